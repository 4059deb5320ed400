/*
 * Binds follow-up records to item_common rows, copying each record's title, content and time into
 * text views, with no click handling.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.MarketBean;
import cn.zalvanix.kqt.holder.ItemFollowHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 跟进列表适配器
 */
public class CommonAdapter extends BaseQuickAdapter<MarketBean.DataBeanX.DataBean, ItemFollowHolder> {
    public CommonAdapter() {
        super(R.layout.item_common);
    }

    @Override
    protected void convert(ItemFollowHolder holder, MarketBean.DataBeanX.DataBean item) {
        holder.getItemTvContent().setText(item.content);
        holder.getItemTvDate().setText(item.time);
        holder.getItemTvTitle().setText(item.title);
    }
}
