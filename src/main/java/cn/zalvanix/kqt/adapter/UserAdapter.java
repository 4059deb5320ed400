package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.ClueUserBean;
import cn.zalvanix.kqt.holder.ItemUserHolder;
import cn.zalvanix.kqt.ui.activity.UserDataDetailsActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 潜客列表适配器
 */
public class UserAdapter extends BaseQuickAdapter<ClueUserBean.DataBeanX.DataBean, ItemUserHolder> {

    /**
     * Rows are prospects (readers); count is the red dot of clicks not yet looked at.
     */
    public UserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(ItemUserHolder holder, final ClueUserBean.DataBeanX.DataBean item) {
        holder.getItemUserName().setText(item.wxname);
        holder.getItemTvDate().setText("最后阅读:" + item.last_read);
        holder.getItemUserNum().setText("打开文章数" + item.open);
        holder.getItemUserLabel().setText(item.label);
        GlideUtil.into(mContext, item.wxpic, holder.getItemUserRiv());
        // Both branches set visibility, since recycled rows may carry the other state.
        if (item.count > 0) {
            holder.getTvNum().setVisibility(View.VISIBLE);
            holder.getTvNum().setText(String.valueOf(item.count));
        } else {
            holder.getTvNum().setVisibility(View.GONE);
        }
        holder.getLlItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details page clears this prospect's red dot.
                Intent intent = new Intent(mContext, UserDataDetailsActivity.class);
                intent.putExtra("id", item.openid);
                mContext.startActivity(intent);
            }
        });
    }
}
