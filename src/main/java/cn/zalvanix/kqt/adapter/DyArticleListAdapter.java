/*
 * Binds articles under a label to the shared item_article layout, showing thumbnail, title, time
 * and open, reader and share counts. Rows get no click handler.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.LabelArticleListBean;
import cn.zalvanix.kqt.holder.ItemArticleHolder;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 动态文章列表适配器
 */
public class DyArticleListAdapter extends BaseQuickAdapter<LabelArticleListBean.DataBeanX.DataBean, ItemArticleHolder> {
    public DyArticleListAdapter() {
        super(R.layout.item_article);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemArticleHolder holder, LabelArticleListBean.DataBeanX.DataBean item) {
        GlideUtil.into(mContext,item.thumb,holder.getItemRiv());
        holder.getItemTvTitle().setText(item.title);
        holder.getItemTvDate().setText(item.time);
        holder.getItemTvOpenNum().setText("打开"+item.open+"次");
        holder.getItemTvReadNum().setText("阅读人数"+item.read);
        // The share count goes into the same view that ArticleAdapter labels 转发, here worded 分享.
        holder.getItemTvTurnNum().setText("分享"+item.share+"次");
    }
}
