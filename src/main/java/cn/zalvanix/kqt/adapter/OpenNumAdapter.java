/*
 * Shows one row per entry in the open-count data, putting each entry's name in the prompt text and
 * its num field in the count text; rows have no click handling.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.OpenNumBean;
import cn.zalvanix.kqt.holder.ItemOpenNumHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 打开人数: one row per way of opening, with its name and count.
 */
public class OpenNumAdapter extends BaseQuickAdapter<OpenNumBean.DataBean.InfoBean, ItemOpenNumHolder> {
    public OpenNumAdapter() {
        super(R.layout.item_open_num);
    }

    @Override
    protected void convert(ItemOpenNumHolder helper, OpenNumBean.DataBean.InfoBean item) {
        helper.getTvPrompt().setText(item.name);
        helper.getItemOpenNum().setText(item.num);
    }
}
