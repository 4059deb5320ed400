/*
 * Caches the four text views of one item_transaction row: title, content, date and money. The
 * inflating constructor passes the new root to the view constructor, which finds each view once;
 * the getters return those references.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemTransactionHolder extends BaseViewHolder {
    private TextView itemTvTitle;
    private TextView itemTvContent;
    private TextView itemTvDate;
    private TextView itemTvMoney;

    public ItemTransactionHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_transaction, parent, false));
    }

    public ItemTransactionHolder(View itemView) {
        super(itemView);
        // Each view is found from the row root with no container step, so these ids may sit
        // anywhere in the inflated tree; a missing id leaves its getter returning null.
        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemTvContent = itemView.findViewById(R.id.item_tv_content);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
        itemTvMoney = itemView.findViewById(R.id.item_tv_money);
    }

    public TextView getItemTvMoney() {
        return itemTvMoney;
    }

    public TextView getItemTvContent() {
        return itemTvContent;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }
}
