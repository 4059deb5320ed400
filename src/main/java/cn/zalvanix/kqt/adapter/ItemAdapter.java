/*
 * Binds the A-Z client list to item_client rows. Each entry wraps a client record read through
 * getValue, and the row shows the client's name, avatar, level star and a clinched badge. Tapping
 * a row opens ClientDetailsActivity for that client.
 */
package cn.zalvanix.kqt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.AZItemEntity;
import cn.zalvanix.kqt.bean.ClientListBean;
import cn.zalvanix.kqt.holder.ItemClientHolder;
import cn.zalvanix.kqt.ui.activity.ClientDetailsActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import java.util.List;

/**
 * 客户列表适配器
 */
public class ItemAdapter extends AZBaseAdapter<ClientListBean.DataBean.ListBean,ItemClientHolder > {
    /**
     * The activity serves as Glide's context and also starts the details screen.
     */
    private Activity mActivity;
    public ItemAdapter(List<AZItemEntity<ClientListBean.DataBean.ListBean>> dataList, Activity mActivity) {
        super(dataList);
        this.mActivity = mActivity;
    }
    @Override
    public ItemClientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView can attach it itself.
        return new ItemClientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemClientHolder holder, final int position) {
        holder.getItemClientName().setText(mDataList.get(position).getValue().client_name);
        GlideUtil.into(mActivity,mDataList.get(position).getValue().head_img_url,holder.getItemClientRiv());
        GlideUtil.into(mActivity,mDataList.get(position).getValue().level_img,holder.getItemClientStar());
        // A clinch value of 0 hides the badge and any other value shows it. Both branches run
        // because holders are recycled.
        if(mDataList.get(position).getValue().clinch==0){
            holder.getItemSuccess().setVisibility(View.GONE);
        }else {
            holder.getItemSuccess().setVisibility(View.VISIBLE);
        }

        holder.getLlItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到其他页面
                Intent intent = new Intent(mActivity, ClientDetailsActivity.class);
                // The client id is read from mDataList when tapped, using the position captured at
                // bind time.
                intent.putExtra("user_id",mDataList.get(position).getValue().id);
                mActivity.startActivity(intent);
            }
        });

    }
}
