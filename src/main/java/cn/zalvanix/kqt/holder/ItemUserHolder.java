/*
 * Caches the views of one item_user row: avatar, name, date, two number fields and a label, all
 * inside the ll_item container. The inflating constructor passes the new root to the view
 * constructor, which resolves each view once. The getters hand out those references, and getTvNum
 * returns the field kept as mTvNum.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemUserHolder extends BaseViewHolder {
    private RoundedImageView itemUserRiv;               //头像
    private LinearLayout llItem;
    private TextView itemUserName;                      //名字
    private TextView itemTvDate;
    private TextView itemUserNum;
    private TextView itemUserLabel;
    private TextView mTvNum;

    public ItemUserHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflated without attaching, as the list adds the row when it is laid out.
        this(layoutInflater.inflate(R.layout.item_user, parent, false));
    }

    public ItemUserHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        // Searching under llItem means every child id must be inside ll_item; a missing ll_item
        // throws NullPointerException here.
        itemUserRiv = llItem.findViewById(R.id.item_user_riv);
        itemUserName = llItem.findViewById(R.id.item_user_name);
        itemTvDate = llItem.findViewById(R.id.item_tv_date);
        itemUserNum = llItem.findViewById(R.id.item_user_num);
        itemUserLabel = llItem.findViewById(R.id.item_user_label);
        // This is the only field with an m prefix, and its getter drops it; tv_num is a different
        // id from item_user_num.
        mTvNum = llItem.findViewById(R.id.tv_num);
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public TextView getItemUserLabel() {
        return itemUserLabel;
    }

    public TextView getItemUserNum() {
        return itemUserNum;
    }

    public RoundedImageView getItemUserRiv() {
        return itemUserRiv;
    }

    public TextView getItemUserName() {
        return itemUserName;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TextView getTvNum() {
        return mTvNum;
    }
}
