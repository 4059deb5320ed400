/*
 * Fills client-category rows where the first row is a fixed "all" entry and each later row shows a
 * stage label with its image.
 */
package cn.zalvanix.kqt.adapter;

import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.ClientStageBean;
import cn.zalvanix.kqt.holder.ItemClientLabelLayoutHolder;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 客户分类列表适配器
 */
public class ClientPopWindowAdapter extends BaseQuickAdapter<ClientStageBean.DataBean.ListBean,ItemClientLabelLayoutHolder> {

    public ClientPopWindowAdapter( ) {
        super(R.layout.item_client_label_layout);
    }

    @Override
    protected void convert(ItemClientLabelLayoutHolder holder, ClientStageBean.DataBean.ListBean item) {
        // Position 0 is the "all" row and hides the image. Both branches set visibility because
        // holders are recycled. Later rows get the fixed text 销售阶段 instead of a name from item.
        if(holder.getLayoutPosition()!=0){
            holder.getTvLabel().setText("销售阶段");
            holder.getIvLabelStar().setVisibility(View.VISIBLE);
            GlideUtil.into(mContext,item.img,holder.getIvLabelStar());
        }else {
            holder.getTvLabel().setText("全部");
            holder.getIvLabelStar().setVisibility(View.GONE);
        }

    }
}
