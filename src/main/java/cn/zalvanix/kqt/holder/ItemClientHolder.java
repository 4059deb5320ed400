/*
 * Keeps the avatar, name, star icon, success icon and row container of one client entry, resolved
 * once from the inflated item_client row. Every lookup here runs on the whole item view, so none
 * depends on ll_item existing or enclosing the others.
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

public class ItemClientHolder extends BaseViewHolder {

    private RoundedImageView itemClientRiv;
    private TextView itemClientName;
    private ImageView itemClientStar;
    private ImageView itemSuccess;
    private LinearLayout mLlItem;

    public ItemClientHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the row detached; the parent is used only for layout parameters.
        this(inflater.inflate(R.layout.item_client, parent, false));
    }

    public LinearLayout getLlItem() {
        return mLlItem;
    }

    public ItemClientHolder(View itemView) {
        super(itemView);
        itemClientRiv = itemView.findViewById(R.id.item_client_riv);
        itemClientName = itemView.findViewById(R.id.item_client_name);
        itemClientStar = itemView.findViewById(R.id.item_client_star);
        itemSuccess = itemView.findViewById(R.id.item_success);
        // An id absent from item_client leaves its field null, and the matching getter then
        // returns null rather than throwing.
        mLlItem = itemView.findViewById(R.id.ll_item);
    }

    public TextView getItemClientName() {
        return itemClientName;
    }

    public ImageView getItemClientStar() {
        return itemClientStar;
    }

    public RoundedImageView getItemClientRiv() {
        return itemClientRiv;
    }

    public ImageView getItemSuccess() {
        return itemSuccess;
    }
}
