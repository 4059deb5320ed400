/*
 * Caches the container, icon, red number text and caption of one material navigation cell. The
 * view constructor finds item_nav_ll first and searches only inside it for the other three views,
 * so they must be nested in that container.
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

public class ItemMaterialNavHolder extends BaseViewHolder {

    private TextView tvItemNav;
    private ImageView ivItemIcon;
    private LinearLayout itemNavLl;
    private TextView itemRedNum;

    public ItemMaterialNavHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached; the parent only provides layout parameters.
        this(inflater.inflate(R.layout.item_material_nav, parent, false));
    }

    public ItemMaterialNavHolder(View itemView) {
        super(itemView);
        itemNavLl = itemView.findViewById(R.id.item_nav_ll);
        ivItemIcon = itemNavLl.findViewById(R.id.iv_item_icon);
        // If item_nav_ll is missing, itemNavLl is null and this and the neighbouring lookups throw
        // NullPointerException.
        itemRedNum = itemNavLl.findViewById(R.id.item_red_num);
        tvItemNav = itemNavLl.findViewById(R.id.tv_item_nav);
    }

    public TextView getItemRedNum() {
        return itemRedNum;
    }

    public TextView getTvItemNav() {
        return tvItemNav;
    }

    public ImageView getIvItemIcon() {
        return ivItemIcon;
    }

    public LinearLayout getItemNavLl() {
        return itemNavLl;
    }
}
