/*
 * Holds the views of one attention row, found once when the holder is built so binding code can
 * reach them through getters. The inflating constructor feeds a freshly inflated row to the view
 * constructor. That constructor resolves ll_item and then looks up the image, title, date,
 * address, three counters and type label inside it. Each getter returns the cached view.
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

public class ItemAttentionHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    private TextView itemAttentionTitle;
    private TextView itemAttentionDate;
    private TextView itemAttentionAddress;
    private TextView itemOpenNum;
    private TextView itemReadNum;
    private TextView itemShareNum;
    private TextView itemType;
    private LinearLayout llItem;

    public ItemAttentionHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, leaving the list to place the row; the parent only decides
        // the layout parameters.
        this(inflater.inflate(R.layout.item_attention, parent, false));
    }

    public ItemAttentionHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        // Searching within llItem rather than itemView means a view placed outside ll_item gives
        // null here, and a missing ll_item makes this call throw.
        itemRiv = llItem.findViewById(R.id.item_riv);
        itemAttentionTitle = llItem.findViewById(R.id.item_attention_title);
        itemAttentionDate = llItem.findViewById(R.id.item_attention_date);
        itemAttentionAddress = llItem.findViewById(R.id.item_attention_address);
        itemOpenNum = llItem.findViewById(R.id.item_open_num);
        itemReadNum = llItem.findViewById(R.id.item_read_num);
        itemShareNum = llItem.findViewById(R.id.item_share_num);
        // The generic findViewById result is cast to the field type on assignment, so a layout
        // view of another class fails here with ClassCastException at construction.
        itemType = llItem.findViewById(R.id.item_type);

    }

    public TextView getItemAttentionTitle() {
        return itemAttentionTitle;
    }

    public TextView getItemAttentionAddress() {
        return itemAttentionAddress;
    }

    public TextView getItemShareNum() {
        return itemShareNum;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TextView getItemAttentionDate() {
        return itemAttentionDate;
    }

    public TextView getItemOpenNum() {
        return itemOpenNum;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public TextView getItemReadNum() {
        return itemReadNum;
    }

    public TextView getItemType() {
        return itemType;
    }
}
