/*
 * Keeps the icon, prompt text and open-number text of one row from item_open_num, all found once
 * in the whole row and returned unchanged.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class ItemOpenNumHolder extends BaseViewHolder {

    private TextView tvPrompt;
    private TextView itemOpenNum;
    private ImageView ivOpen;

    public ItemOpenNumHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached from parent, which only supplies layout parameters.
        this(inflater.inflate(R.layout.item_open_num, parent, false));
    }

    public ItemOpenNumHolder(View itemView) {
        super(itemView);
        ivOpen = itemView.findViewById(R.id.iv_open);
        tvPrompt = itemView.findViewById(R.id.tv_prompt);
        // Each lookup searches the entire row; an id missing from the layout leaves its field
        // null, and callers of the getter then receive null.
        itemOpenNum = itemView.findViewById(R.id.item_open_num);
    }

    public ImageView getIvOpen() {
        return ivOpen;
    }

    public TextView getTvPrompt() {
        return tvPrompt;
    }

    public TextView getItemOpenNum() {
        return itemOpenNum;
    }
}
