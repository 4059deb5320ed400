/*
 * Caches the views of one item_undone_task row for an adapter to fill. Compared with the team row
 * it adds a prompt text. The inflating constructor delegates to the view constructor, which finds
 * item_ll and then each child under it once. The getters return those same references on every
 * bind.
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

public class ItemUndoneTaskHolder extends BaseViewHolder {
    private LinearLayout itemLl;
    private TextView itemTvTitle;
    private TextView itemTvPrompt;
    private TextView itemTvDate;
    private RoundedImageView itemRiv;
    private ImageView itemTaskType;

    public ItemUndoneTaskHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false: the list attaches the row itself, and parent only supplies layout
        // params.
        this(layoutInflater.inflate(R.layout.item_undone_task, parent, false));
    }

    public ItemUndoneTaskHolder(View itemView) {
        super(itemView);
        itemLl = itemView.findViewById(R.id.item_ll);
        // All five children are searched inside item_ll, so they must be its descendants; without
        // item_ll this line throws NullPointerException.
        itemRiv = itemLl.findViewById(R.id.item_riv);
        itemTaskType = itemLl.findViewById(R.id.item_task_type);
        itemTvTitle = itemLl.findViewById(R.id.item_tv_title);
        itemTvPrompt = itemLl.findViewById(R.id.item_tv_prompt);
        itemTvDate = itemLl.findViewById(R.id.item_tv_date);
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public TextView getItemTvPrompt() {
        return itemTvPrompt;
    }

    public ImageView getItemTaskType() {
        return itemTaskType;
    }

    public LinearLayout getItemLl() {
        return itemLl;
    }
}
