/*
 * Binds ranking rows with nickname, avatar and count, and numbers each row from its layout
 * position rather than from any field of the item.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.RankingListBean;
import cn.zalvanix.kqt.holder.ItemRankingHolder;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RankingListAdapter extends BaseQuickAdapter<RankingListBean.DataBean.ListBean, ItemRankingHolder> {


    public RankingListAdapter() {
        super(R.layout.item_ranking);
    }

    @Override
    protected void convert(ItemRankingHolder helper, RankingListBean.DataBean.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // The shown rank is the layout position plus 4, so the row at position 0 shows 4, position
        // 1 shows 5, and so on.
        helper.getTvRankingSerial().setText("" + (layoutPosition + 4));
        helper.getItemClientName().setText(item.nick_name);
        GlideUtil.into(mContext, item.head_img_url, helper.getItemRankingRiv());
        helper.getItemRankingNum().setText(item.num);
    }
}
