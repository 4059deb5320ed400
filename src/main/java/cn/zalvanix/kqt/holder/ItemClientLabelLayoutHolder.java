/*
 * Caches the label text and star icon of one client label cell, both found once in the inflated
 * item_client_label_layout view and returned as is by the getters.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemClientLabelLayoutHolder extends BaseViewHolder {

    private TextView tvLabel;
    private ImageView ivLabelStar;

    public ItemClientLabelLayoutHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_client_label_layout, parent, false));
    }

    public ItemClientLabelLayoutHolder(View itemView) {
        super(itemView);
        tvLabel = itemView.findViewById(R.id.tv_label);
        // Both ids are searched in the whole row; a missing one yields a null field, not an
        // exception.
        ivLabelStar = itemView.findViewById(R.id.iv_label_star);
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public ImageView getIvLabelStar() {
        return ivLabelStar;
    }
}
