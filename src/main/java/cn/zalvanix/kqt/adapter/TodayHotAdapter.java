/*
 * Shows today's hot articles with thumbnail, time and title. The share control opens
 * ArticleWebActivity with the article's id, share_url as url, article_type as type, and its title,
 * thumb, content and open, read and share counts.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.TodayHotBean;
import cn.zalvanix.kqt.holder.ItemHotHolder;
import cn.zalvanix.kqt.ui.activity.ArticleWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TodayHotAdapter extends BaseQuickAdapter<TodayHotBean.DataBeanX.DataBean, ItemHotHolder> {

    public TodayHotAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(ItemHotHolder helper, TodayHotBean.DataBeanX.DataBean item) {

        GlideUtil.into(mContext, item.thumb, helper.getItemRiv());
        helper.getItemTvDate().setText(item.time);
        helper.getItemTvTitle().setText(item.title);
        // The listener is set on each bind and captures this item, so a recycled row always opens
        // the article it currently shows.
        helper.getItemTvShare().setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ArticleWebActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("url", item.share_url);
            intent.putExtra("type", item.article_type);
            intent.putExtra("title", item.title);
            intent.putExtra("thumb", item.thumb);
            intent.putExtra("content", item.content);
            intent.putExtra("open", item.open);
            intent.putExtra("read", item.read);
            intent.putExtra("share", item.share);
            mContext.startActivity(intent);
        });

    }
}
