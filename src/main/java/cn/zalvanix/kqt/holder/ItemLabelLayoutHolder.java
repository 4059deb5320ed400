/*
 * Holds the single text view of a plain label cell, found once in the inflated item_label_layout
 * row. The getter returns that cached view so the binder can set the label text.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemLabelLayoutHolder extends BaseViewHolder {

    private TextView normalLabelTv;

    public ItemLabelLayoutHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_label_layout, parent, false));
    }

    public ItemLabelLayoutHolder(View itemView) {
        super(itemView);
        // A missing normal_label_tv id leaves this field null.
        normalLabelTv = itemView.findViewById(R.id.normal_label_tv);
    }

    public TextView getNormalLabelTv() {
        return normalLabelTv;
    }
}
