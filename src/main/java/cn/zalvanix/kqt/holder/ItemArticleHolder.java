/*
 * Caches the child views of one inflated article row so an adapter can fill them through the
 * getters without repeated lookups. The inflating constructor passes the new row to the view
 * constructor. That constructor finds the ll_item container first, then searches only inside it
 * for the image, title, date, three counters, draft label and task-type icon. The getters return
 * the same instances for the holder's whole life, so values set while binding one item stay on the
 * row when it is reused for another.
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

public class ItemArticleHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    private TextView itemTvTitle;
    private TextView itemTvDate;
    private TextView itemTvOpenNum;
    private TextView itemTvReadNum;
    private TextView itemTvTurnNum;
    private TextView itemTvDraft;
    private ImageView itemTaskType;
    private LinearLayout llItem;

    public ItemArticleHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list adds the row to the parent itself; the parent
        // here only supplies layout parameters.
        this(inflater.inflate(R.layout.item_article, parent, false));
    }


    public ItemArticleHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        // Lookups from here on are scoped to llItem, so these ids must sit inside ll_item. If
        // ll_item is absent, llItem is null and this line throws NullPointerException.
        itemRiv = llItem.findViewById(R.id.item_riv);
        itemTvTitle = llItem.findViewById(R.id.item_tv_title);
        itemTvDate = llItem.findViewById(R.id.item_tv_date);
        itemTvOpenNum = llItem.findViewById(R.id.item_tv_open_num);
        itemTvReadNum = llItem.findViewById(R.id.item_tv_read_num);
        itemTvTurnNum = llItem.findViewById(R.id.item_tv_turn_num);
        itemTvDraft = llItem.findViewById(R.id.item_draft);
        itemTaskType = llItem.findViewById(R.id.item_task_type);

    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public TextView getItemTvOpenNum() {
        return itemTvOpenNum;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TextView getItemTvReadNum() {
        return itemTvReadNum;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }


    public TextView getItemTvTurnNum() {
        return itemTvTurnNum;
    }

    public ImageView getItemTaskType() {
        return itemTaskType;
    }

    public TextView getItemTvDraft() {
        return itemTvDraft;
    }
}
