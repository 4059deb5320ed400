/*
 * Holds the views of one personal item row: image, title, draft label, date, number text, share
 * button and container. All seven are found once over the whole inflated item_personal view and
 * returned as is by the getters.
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

public class ItemPersonalHolder extends BaseViewHolder {

    private RoundedImageView itemRiv;
    private TextView itemTvTitle;
    private TextView itemDraft;
    private TextView itemTvDate;
    private TextView itemTvNum;
    /**
     * A Button field, so item_tv_share in item_personal must be a Button or subclass; another type
     * fails at the assignment in the constructor.
     */
    private Button itemTvShare;
    /**
     * RelativeLayout here, matching the hot holder but not the LinearLayout typing of item_ll in
     * the news and completed-task holders.
     */
    private RelativeLayout itemLl;

    public ItemPersonalHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_personal, parent, false));
    }

    public ItemPersonalHolder(View itemView) {
        super(itemView);
        itemRiv = itemView.findViewById(R.id.item_riv);
        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemDraft = itemView.findViewById(R.id.item_draft);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
        itemTvNum = itemView.findViewById(R.id.item_tv_num);
        itemTvShare = itemView.findViewById(R.id.item_tv_share);
        // Views are cached once, so on recycling the previous item's text and visibility remain
        // until binding sets them again.
        itemLl = itemView.findViewById(R.id.item_ll);
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public Button getItemTvShare() {
        return itemTvShare;
    }

    public TextView getItemTvNum() {
        return itemTvNum;
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public RoundedImageView getItemRiv() {
        return itemRiv;
    }

    public TextView getItemDraft() {
        return itemDraft;
    }

    public RelativeLayout getItemLl() {
        return itemLl;
    }
}
