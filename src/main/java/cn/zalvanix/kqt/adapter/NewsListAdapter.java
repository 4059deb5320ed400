/*
 * Binds news items to item_news rows with date, title and thumbnail. Tapping a row opens
 * NewsWebActivity with the item's id, share URL, type, title, thumbnail and content.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.NewBean;
import cn.zalvanix.kqt.holder.ItemNewsHolder;
import cn.zalvanix.kqt.ui.activity.NewsWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 新闻列表适配器
 */
public class NewsListAdapter extends BaseQuickAdapter<NewBean.DataBeanX.DataBean, ItemNewsHolder> {
    public NewsListAdapter() {
        super(R.layout.item_news);
    }

    @Override
    protected void convert(ItemNewsHolder holder, final NewBean.DataBeanX.DataBean item) {
        holder.getItemTvDate().setText(item.time);
        holder.getItemTvTitle().setText(item.title);
        GlideUtil.into(mContext, item.thumb, holder.getItemRiv());
        // A new listener replaces the old one on each bind, so a recycled row never opens an
        // earlier item.
        holder.getItemLl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到其他页面
                Intent intent = new Intent(mContext, NewsWebActivity.class);
                // Unlike CompleteTaskAdapter, no if_task or open, read and share counts are
                // passed. All extras come from the news item itself.
                intent.putExtra("id",item.id);
                intent.putExtra("url",item.share_url);
                intent.putExtra("type",item.article_type);
                intent.putExtra("title",item.title);
                intent.putExtra("thumb", item.thumb);
                intent.putExtra("content",item.content);
                mContext.startActivity(intent);
            }
        });
    }
}
