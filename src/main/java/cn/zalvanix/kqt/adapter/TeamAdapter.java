/*
 * Lists department articles with two layouts, chosen by article_type through the multi-type
 * delegate. Task articles use item_team_task and get a task description line, and all others use
 * item_team. Every row gets a title, time, badge background and thumbnail, plus a share listener
 * that opens ArticleWebActivity with the article's fields, including if_task.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.TeamArticleBean;
import cn.zalvanix.kqt.ui.activity.ArticleWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 部门相关
 */
public class TeamAdapter extends BaseQuickAdapter<TeamArticleBean.DataBeanX.DataBean, BaseViewHolder> {

    public TeamAdapter() {
        // A null layout id is passed because each row's layout comes from the item types
        // registered below, not from one shared layout.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<TeamArticleBean.DataBeanX.DataBean>() {
            @Override
            protected int getItemType(TeamArticleBean.DataBeanX.DataBean entity) {
                // A task article (type 1) has its own layout; every other type takes the plain
                // row of type 2.
                return entity.article_type == 1 ? 1 : 2;
            }
        });
        // The ids registered here must match the values getItemType returns, which are 1 and 2.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_team_task)
                .registerItemType(2, R.layout.item_team);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamArticleBean.DataBeanX.DataBean item) {
        int itemType = helper.getItemViewType();
        // Only type 1 rows show the task description; both types bind the thumbnail and the
        // share listener further down.
        switch (itemType) {
            case 1:
                // The description is read from item.task, so a type 1 row needs task to be
                // non-null.
                helper.setText(R.id.item_tv_title, item.title).
                        setText(R.id.item_tv_prompt, "任务说明:" + item.task.txt)
                        .setText(R.id.item_tv_date, item.time);
                helper.setBackgroundRes(R.id.item_task_type, R.mipmap.image_task_rw);

                break;
            case 2:
                helper.setText(R.id.item_tv_title, item.title)
                        .setText(R.id.item_tv_date, item.time);
                helper.setBackgroundRes(R.id.item_task_type, R.mipmap.image_task_rc);
                break;
            // The delegate only returns 1 or 2, so this branch is never reached.
            default:
        }
        // The thumbnail view is found through the generic holder, because this adapter binds views
        // by id rather than through a dedicated holder class.
        RoundedImageView riv = helper.getView(R.id.item_riv);
        GlideUtil.into(mContext, item.thumb, riv);
        helper.setOnClickListener(R.id.item_tv_share, view -> {
            Intent intent = new Intent(mContext, ArticleWebActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("url", item.share_url);
            intent.putExtra("type", item.article_type);
            intent.putExtra("title", item.title);
            intent.putExtra("if_task", item.if_task);
            intent.putExtra("thumb", item.thumb);
            intent.putExtra("content", item.content);
            intent.putExtra("open", item.open);
            intent.putExtra("read", item.read);
            intent.putExtra("share", item.share);
            mContext.startActivity(intent);
        });

    }
}
