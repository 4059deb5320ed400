/*
 * Binds article entries to item_article rows, filling in the title, thumbnail, send time and the
 * open, share and reader counts. Tapping a row opens DataDetailsActivity for that article.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.ClueArticleBean;
import cn.zalvanix.kqt.holder.ItemArticleHolder;
import cn.zalvanix.kqt.ui.activity.DataDetailsActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 文章列表适配器
 */
public class ArticleAdapter extends BaseQuickAdapter<ClueArticleBean.DataBeanX.DataBean, ItemArticleHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemArticleHolder holder, final ClueArticleBean.DataBeanX.DataBean item) {
        holder.getItemTvTitle().setText(item.title);
        GlideUtil.into(mContext, item.thumb, holder.getItemRiv());
        holder.getItemTvDate().setText(item.send_time);
        // Counts are joined to fixed Chinese labels in code, which is why SetTextI18n is
        // suppressed.
        holder.getItemTvOpenNum().setText("打开" + item.open + "次");
        holder.getItemTvTurnNum().setText("转发" + item.share + "次");
        holder.getItemTvReadNum().setText("阅读人数" + item.read);
        // The listener is set again on each bind because rows are recycled. item is final so the
        // anonymous listener captures this row's entry.
        holder.getLlItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DataDetailsActivity.class);
                // Only the article's aid is passed to the detail screen.
                intent.putExtra("aid", item.aid);
                mContext.startActivity(intent);
            }
        });
    }
}
