/*
 * Binds users under a label to item_user rows with nickname, last read time, count of opened
 * articles, label and avatar.
 */
package cn.zalvanix.kqt.adapter;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.LabelUserBean;
import cn.zalvanix.kqt.holder.ItemUserHolder;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 动态客户列表适配器
 */
public class DyUserListAdapter extends BaseQuickAdapter<LabelUserBean.DataBeanX.DataBean, ItemUserHolder> {
    public DyUserListAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(ItemUserHolder holder, LabelUserBean.DataBeanX.DataBean item) {
        holder.getItemUserName().setText(item.nick_name);
        // Last-read time and open count get fixed Chinese prefixes. The label text is shown as
        // given.
        holder.getItemTvDate().setText("最后阅读:" + item.last_read);
        holder.getItemUserNum().setText("打开文章数" + item.open_count);
        holder.getItemUserLabel().setText(item.label);
        GlideUtil.into(mContext, item.head_img_url, holder.getItemUserRiv());
    }
}
