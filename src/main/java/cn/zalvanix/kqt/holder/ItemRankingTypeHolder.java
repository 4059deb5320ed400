/*
 * Holds the title text and relative-layout container of one ranking-type cell. Both are found once
 * in the whole inflated item_ranking_type view and returned by the getters.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemRankingTypeHolder extends BaseViewHolder {

    private TextView itemTitle;
    private RelativeLayout itemRl;

    public ItemRankingTypeHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached; the parent only decides layout parameters.
        this(inflater.inflate(R.layout.item_ranking_type, parent, false));
    }

    public ItemRankingTypeHolder(View itemView) {
        super(itemView);
        // Lookups run on the whole row, so item_title need not sit inside the container.
        itemTitle = itemView.findViewById(R.id.item_title);
        // The id is rl_item but the field is itemRl.
        itemRl = itemView.findViewById(R.id.rl_item);
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public RelativeLayout getItemRl() {
        return itemRl;
    }
}
