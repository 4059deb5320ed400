/*
 * Binds notice rows into the item_notice layout: convert colors the text by read state, fills in
 * content, title and time, and makes the whole row open NoticeWebActivity for that notice with its
 * id, share_url as url and article_type as type.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.NoticeBean;
import cn.zalvanix.kqt.holder.ItemNoticeHolder;
import cn.zalvanix.kqt.ui.activity.NoticeWebActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 通知公告
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean.DataBeanX.DataBean, ItemNoticeHolder> {
    public NoticeListAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(ItemNoticeHolder helper, final NoticeBean.DataBeanX.DataBean item) {
        // An is_read of 1 marks a read notice and gets the lighter gray, and any other value,
        // including 0, counts as unread and gets the darker gray. Both branches set both colors
        // because a recycled holder keeps the color of its previous item.
        if (item.is_read == 1) {
            helper.getItemTvContent().setTextColor(mContext.getResources().getColor(R.color.textGray9));
            helper.getItemTvTitle().setTextColor(mContext.getResources().getColor(R.color.textGray9));
        } else {
            helper.getItemTvContent().setTextColor(mContext.getResources().getColor(R.color.textGray3));
            helper.getItemTvTitle().setTextColor(mContext.getResources().getColor(R.color.textGray3));
        }
        helper.getItemTvContent().setText(item.content);
        helper.getItemTvTitle().setText(item.title);
        helper.getItemTvDate().setText(item.time);

        helper.getItemNotice().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeWebActivity.class);
                intent.putExtra("id",item.id);
                intent.putExtra("url", item.share_url);
                intent.putExtra("type",item.article_type);
                mContext.startActivity(intent);
            }
        });
    }
}
