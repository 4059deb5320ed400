/*
 * Supplies only the empty_layout row. convert binds nothing, so each item just shows that fixed
 * layout.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 空适配器
 */
public class EmptyListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmptyListAdapter() {
        super(R.layout.empty_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
