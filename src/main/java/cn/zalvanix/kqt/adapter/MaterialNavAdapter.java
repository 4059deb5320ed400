/*
 * Builds the material library's navigation menu. Each entry shows an icon, a name and a red count
 * badge, and tapping it opens the screen chosen by the entry's numeric id.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.MenuBean;
import cn.zalvanix.kqt.holder.ItemMaterialNavHolder;
import cn.zalvanix.kqt.ui.activity.MyLabelActivity;
import cn.zalvanix.kqt.ui.activity.NewsListActivity;
import cn.zalvanix.kqt.ui.activity.NoticeListActivity;
import cn.zalvanix.kqt.ui.activity.RankingTypeActivity;
import cn.zalvanix.kqt.ui.activity.TaskAimsActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 素材库列表适配器
 */
public class MaterialNavAdapter extends BaseQuickAdapter<MenuBean.DataBean, ItemMaterialNavHolder> {
    public MaterialNavAdapter() {super(R.layout.item_material_nav);}

    @Override
    protected void convert(ItemMaterialNavHolder holder, final MenuBean.DataBean item) {
        GlideUtil.into(mContext,item.icon,holder.getIvItemIcon());
        holder.getTvItemNav().setText(item.name);
        // The badge hides when count is null, empty or exactly "0". For example, "3" shows the
        // badge with 3, while "00" fails the equals check and is shown. Text is set in both
        // branches.
        if (TextUtils.isEmpty(item.count) || item.count.equals("0")) {
            holder.getItemRedNum().setVisibility(View.GONE);
            holder.getItemRedNum().setText(item.count);
        } else {
            holder.getItemRedNum().setVisibility(View.VISIBLE);
            holder.getItemRedNum().setText(item.count);
        }
        // item is final so this listener can read its id when tapped.
        holder.getItemNavLl().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The intent is created without a target, and each case sets one before starting
                // it.
                Intent intent=new Intent();
                // ids 1 to 5 open RankingTypeActivity, MyLabelActivity, TaskAimsActivity,
                // NewsListActivity and NoticeListActivity, in that order. Any other id leaves the
                // tap with no effect, so a new menu id needs its own case here.
                switch (item.id){
                    case 1://排行榜
                        intent.setClass(mContext,RankingTypeActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext,MyLabelActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext,TaskAimsActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(mContext,NewsListActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 5://系统公告
                        intent.setClass(mContext,NoticeListActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

    }
}
