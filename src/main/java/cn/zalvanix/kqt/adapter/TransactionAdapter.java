/*
 * Shows transaction records with content, time, title and an amount; rows have no click handling.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.MarketBean;
import cn.zalvanix.kqt.holder.ItemTransactionHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 交易记录
 */
public class TransactionAdapter extends BaseQuickAdapter<MarketBean.DataBeanX.DataBean, ItemTransactionHolder> {

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemTransactionHolder helper, MarketBean.DataBeanX.DataBean item) {
        helper.getItemTvContent().setText(item.content);
        helper.getItemTvDate().setText(item.time);
        helper.getItemTvTitle().setText(item.title);
        // The money value is printed as it is with a yuan suffix and no rounding or formatting, so
        // money 12.5 shows as 12.5元.
        helper.getItemTvMoney().setText(item.money + "元");
    }
}
