/*
 * Holds the views of one completed-task row: the row container, image, task-type icon, title,
 * prompt, date and type text. The view constructor finds item_ll first and resolves every other
 * view inside it, so all of them must be descendants of item_ll in item_complete_task. The getters
 * hand back these cached views for binding.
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

/**
 * description: 完成任务列表
 */

public class ItemCompleteTaskHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    /**
     * The root of every later lookup in the constructor; if it is null, each following
     * findViewById call throws NullPointerException.
     */
    private LinearLayout itemLl;
    private TextView itemTvTitle;
    private TextView itemTvPrompt;
    private TextView itemTvDate;
    private ImageView itemTaskType;
    private TextView itemTvType;

    public ItemCompleteTaskHolder(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to parent on inflation; the list attaches the row when it is shown.
        this(inflater.inflate(R.layout.item_complete_task, parent, false));
    }

    public ItemCompleteTaskHolder(View itemView) {
        super(itemView);

        itemLl = itemView.findViewById(R.id.item_ll);
        itemRiv = itemLl.findViewById(R.id.item_riv);
        itemTaskType = itemLl.findViewById(R.id.item_task_type);

        itemTvTitle = itemLl.findViewById(R.id.item_tv_title);
        itemTvPrompt = itemLl.findViewById(R.id.item_tv_prompt);
        itemTvDate = itemLl.findViewById(R.id.item_tv_date);
        // The cached views are reused when the holder is recycled, so whatever binding sets on
        // them remains until it is set again.
        itemTvType = itemLl.findViewById(R.id.item_tv_type);
    }

    public ImageView getItemTaskType() {
        return itemTaskType;
    }

    public TextView getItemTvType() {
        return itemTvType;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public LinearLayout getItemLl() {
        return itemLl;
    }

    public TextView getItemTvPrompt() {
        return itemTvPrompt;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }



}
