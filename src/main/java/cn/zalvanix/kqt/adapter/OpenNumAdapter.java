package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.holder.ItemOpenNumHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The layout is bound with no data, so every row looks the same whatever String it is given.
 */
public class OpenNumAdapter extends BaseQuickAdapter<String, ItemOpenNumHolder> {
    public OpenNumAdapter() {
        super(R.layout.item_open_num);
    }

    @Override
    protected void convert(ItemOpenNumHolder helper, String item) {
    }
}
