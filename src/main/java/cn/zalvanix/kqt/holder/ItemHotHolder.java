/*
 * Keeps the image, title, date, share button and relative-layout container of one hot item,
 * resolved once from the inflated item_hot row. Lookups run on the whole row, so item_ll need not
 * enclose the other views.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemHotHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    private TextView itemTvTitle;
    private TextView itemTvDate;
    /**
     * Typed as Button despite the TextView-style name; the view with id item_tv_share must be a
     * Button or subclass, or the assignment in the constructor fails with ClassCastException.
     */
    private Button itemTvShare;
    /**
     * Declared as RelativeLayout, so item_ll in item_hot must be one, although the news and
     * completed-task holders bind that id to LinearLayout.
     */
    private RelativeLayout itemLl;

    public ItemHotHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_hot, parent, false));
    }

    public ItemHotHolder(View itemView) {
        super(itemView);
        itemRiv = itemView.findViewById(R.id.item_riv);
        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
        itemTvShare = itemView.findViewById(R.id.item_tv_share);
        itemLl = itemView.findViewById(R.id.item_ll);
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public RelativeLayout getItemLl() {
        return itemLl;
    }

    public Button getItemTvShare() {
        return itemTvShare;
    }
}
