/*
 * Caches the views of one row inflated from item_team for an adapter to bind. The views are the
 * container, rounded image, task-type icon, title and date. The inflating constructor delegates to
 * the view constructor, which resolves each child once; the getters only hand back those
 * references.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemTeamHolder extends BaseViewHolder {
    private LinearLayout itemLl;
    private RoundedImageView itemRiv;
    private ImageView itemTaskType;
    private TextView itemTvTitle;
    private TextView itemTvDate;

    public ItemTeamHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflated with attachToRoot false, since the list attaches the row when it is shown.
        this(layoutInflater.inflate(R.layout.item_team, parent, false));
    }

    public ItemTeamHolder(View itemView) {
        super(itemView);
        itemLl = itemView.findViewById(R.id.item_ll);
        // Lookups start from item_ll, so all four children must live inside it; a missing item_ll
        // throws NullPointerException here.
        itemRiv = itemLl.findViewById(R.id.item_riv);
        itemTaskType = itemLl.findViewById(R.id.item_task_type);
        itemTvTitle = itemLl.findViewById(R.id.item_tv_title);
        itemTvDate = itemLl.findViewById(R.id.item_tv_date);
    }

    public LinearLayout getItemLl() {
        return itemLl;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public ImageView getItemTaskType() {
        return itemTaskType;
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }
}
