/*
 * Shows a list of plain strings as labels in a popup window, one item_label_layout row per string.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.holder.ItemLabelLayoutHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 弹窗标签列表适配器
 */
public class WindowLabelAdapter extends BaseQuickAdapter<String, ItemLabelLayoutHolder> {

    public WindowLabelAdapter() {
        super(R.layout.item_label_layout);
    }

    @Override
    protected void convert(ItemLabelLayoutHolder holder, String item) {
        // The row's only content is the string itself.
        holder.getNormalLabelTv().setText(item);
    }
}
