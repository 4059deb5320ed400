/*
 * Caches the title, content, date and container of one notice row, resolved once over the whole
 * inflated item_notice view. The getters return those views unchanged for binding.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 系统公告布局
 */

public class ItemNoticeHolder extends BaseViewHolder {

    private TextView itemTvTitle;
    private TextView itemTvContent;
    private TextView itemTvDate;
    private LinearLayout itemNotice;

    public ItemNoticeHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching to the list; the parent supplies layout parameters only.
        this(inflater.inflate(R.layout.item_notice, parent, false));
    }

    public ItemNoticeHolder(View itemView) {
        super(itemView);
        itemTvTitle = itemView.findViewById(R.id.item_tv_title);
        itemTvContent = itemView.findViewById(R.id.item_tv_content);
        itemTvDate = itemView.findViewById(R.id.item_tv_date);
        // The field name differs from the id: itemNotice is filled from ll_notice, so search for
        // that id when editing the layout.
        itemNotice = itemView.findViewById(R.id.ll_notice);
    }

    public TextView getItemTvTitle() {
        return itemTvTitle;
    }

    public TextView getItemTvDate() {
        return itemTvDate;
    }

    public TextView getItemTvContent() {
        return itemTvContent;
    }

    public LinearLayout getItemNotice() {
        return itemNotice;
    }
}
