/*
 * Caches the views of one list row built from the item_readers_num layout, so an adapter can fill
 * a reused row without looking its views up again. The inflating constructor hands the new root to
 * the view constructor. That constructor finds ll_item first and then every other child inside it.
 * Each getter returns the same cached instance every time.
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

public class ItemReadersNumHolder extends BaseViewHolder {
    private RoundedImageView itemReadRiv;
    private LinearLayout llItem;
    private TextView itemUserName;
    private TextView itemType;
    private TextView itemAddress;
    private TextView itemReadLabel;
    private ImageView itemReadAdd;
    private TextView itemOpenNum;
    private TextView itemShareNum;
    private TextView itemReadNum;

    public ItemReadersNumHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is still
        // passed so the root's layout params are resolved against it.
        this(layoutInflater.inflate(R.layout.item_readers_num, parent, false));
    }

    public ItemReadersNumHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        // Children are searched under ll_item rather than the row root, so each id must sit inside
        // that container or its field stays null; if ll_item itself is missing, this line throws
        // NullPointerException.
        itemReadRiv = llItem.findViewById(R.id.item_read_riv);
        itemUserName = llItem.findViewById(R.id.item_user_name);
        itemAddress = llItem.findViewById(R.id.item_read_address);
        itemReadAdd = llItem.findViewById(R.id.item_read_add);
        itemOpenNum = llItem.findViewById(R.id.item_open_num);
        itemReadNum = llItem.findViewById(R.id.item_read_num);
        itemShareNum = llItem.findViewById(R.id.item_share_num);
        itemType = llItem.findViewById(R.id.item_type);
        itemReadLabel = llItem.findViewById(R.id.item_read_label);
    }

    public TextView getItemReadLabel() {
        return itemReadLabel;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TextView getItemType() {
        return itemType;
    }

    public TextView getItemAddress() {
        return itemAddress;
    }

    public TextView getItemOpenNum() {
        return itemOpenNum;
    }

    public TextView getItemShareNum() {
        return itemShareNum;
    }

    public TextView getItemUserName() {
        return itemUserName;
    }

    public ImageView getItemReadAdd() {
        return itemReadAdd;
    }

    public TextView getItemReadNum() {
        return itemReadNum;
    }

    public RoundedImageView getItemReadRiv() {
        return itemReadRiv;
    }
}
