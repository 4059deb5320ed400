/*
 * Caches the views of one ranking row: the container, a name text, the serial text, the avatar,
 * the client name and the ranking number. The view constructor resolves rl_item first and looks up
 * the five others only inside it, so each must be nested in that container.
 */
package cn.zalvanix.kqt.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRankingHolder extends BaseViewHolder {

    private RoundedImageView itemRankingRiv;
    private RelativeLayout rlItem;
    private TextView itemClientName;
    private TextView tvRankingSerial;
    private TextView textItemName;

    private TextView itemRankingNum;

    public ItemRankingHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching; the list attaches the row itself.
        this(inflater.inflate(R.layout.item_ranking, parent, false));
    }

    public ItemRankingHolder(View itemView) {
        super(itemView);
        rlItem = itemView.findViewById(R.id.rl_item);
        // From here on lookups go through rlItem; a missing rl_item leaves it null and this line
        // throws NullPointerException.
        textItemName = rlItem.findViewById(R.id.text_item_name);
        tvRankingSerial = rlItem.findViewById(R.id.tv_ranking_serial);
        itemRankingRiv = rlItem.findViewById(R.id.item_ranking_riv);
        itemClientName = rlItem.findViewById(R.id.item_client_name);
        itemRankingNum = rlItem.findViewById(R.id.item_ranking_num);
    }

    public TextView getTextItemName() {
        return textItemName;
    }

    public TextView getItemRankingNum() {
        return itemRankingNum;
    }

    public TextView getTvRankingSerial() {
        return tvRankingSerial;
    }

    public TextView getItemClientName() {
        return itemClientName;
    }

    public RelativeLayout getRlItem() {
        return rlItem;
    }

    public RoundedImageView getItemRankingRiv() {
        return itemRankingRiv;
    }
}
