/*
 * Caches the title, content and date texts of one follow entry, each found once in the item_common
 * layout. The three views are searched in the whole row and returned unchanged by the getters.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemFollowHolder extends BaseViewHolder {

    private TextView itemTvTitle;
    private TextView itemTvContent;
    private TextView itemTvDate;

    public ItemFollowHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached from parent, which only supplies layout parameters.
        this(inflater.inflate(R.layout.item_common, parent, false));
    }

    public ItemFollowHolder(View itemView) {
        super(itemView);
        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemTvContent = itemView.findViewById(R.id.item_tv_content);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
    }

    public TextView getItemTvContent() {
        return itemTvContent;
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }
}
