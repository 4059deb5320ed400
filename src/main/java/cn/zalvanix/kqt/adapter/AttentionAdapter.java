/*
 * Binds articles of a followed user to item_attention rows with thumbnail, title, send time and
 * open and share counts. Rows have no click handling.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.AttentionBean;
import cn.zalvanix.kqt.holder.ItemAttentionHolder;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 关注用户文章列表适配器
 */
public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.DataBeanX.DataBean,ItemAttentionHolder> {

    public AttentionAdapter() {
        super(R.layout.item_attention);
    }

    @Override
    protected void convert(ItemAttentionHolder holder, AttentionBean.DataBeanX.DataBean item) {
        GlideUtil.into(mContext, item.thumb, holder.getItemRiv());
        holder.getItemAttentionTitle().setText(item.title);
        holder.getItemAttentionDate().setText(item.send_time);
        holder.getItemOpenNum().setText("打开"+item.open+"次");
        holder.getItemShareNum().setText("转发"+item.share+"次");
        // The third figure here is reading duration in minutes, not a reader count as in
        // ArticleAdapter.
        holder.getItemReadNum().setText("阅读"+item.duration+"分钟");

    }
}
