/*
 * Lists ranking categories by name; tapping a row opens RankingListActivity for that category, so
 * this list leads into the ranking list screen.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.RankingTypeBean;
import cn.zalvanix.kqt.holder.ItemRankingTypeHolder;
import cn.zalvanix.kqt.ui.activity.RankingListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 排行榜-分类
 */
public class RankingTypeAdapter extends BaseQuickAdapter<RankingTypeBean.DataBean.ListBean, ItemRankingTypeHolder> {


    public RankingTypeAdapter() {
        super(R.layout.item_ranking_type);
    }

    @Override
    protected void convert(ItemRankingTypeHolder helper, final RankingTypeBean.DataBean.ListBean item) {
        helper.getItemTitle().setText(item.name);
        // A new listener is attached on each bind and captures the current item, replacing the one
        // left on a recycled row; the category id goes out under the extra key sortId.
        helper.getItemRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RankingListActivity.class);
                intent.putExtra("sortId",item.id);
                mContext.startActivity(intent);
            }
        });
    }
}
