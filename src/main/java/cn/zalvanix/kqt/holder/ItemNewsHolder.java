/*
 * Holds the image, title, date and container of one news row, each found once in the whole
 * inflated item_news view. The getters return the cached views.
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

public class ItemNewsHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    private TextView itemTvTitle;
    private TextView itemTvDate;
    /**
     * Typed LinearLayout, so item_ll in item_news must be one; the hot and personal holders cast
     * the same id to RelativeLayout for their layouts.
     */
    private LinearLayout itemLl;

    public ItemNewsHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching; the list places the row itself.
        this(inflater.inflate(R.layout.item_news, parent, false));
    }

    public ItemNewsHolder(View itemView) {
        super(itemView);
        itemRiv = itemView.findViewById(R.id.item_riv);

        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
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

    public LinearLayout getItemLl() {
        return itemLl;
    }
}
