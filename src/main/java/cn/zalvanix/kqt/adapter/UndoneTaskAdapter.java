/*
 * Binds each unfinished task row: the thumbnail, date and title come from the task's nested
 * article, the prompt from the task's own description, and a tap on the row opens
 * ArticleWebActivity with the task and article fields as extras.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.TaskListBean;
import cn.zalvanix.kqt.holder.ItemUndoneTaskHolder;
import cn.zalvanix.kqt.ui.activity.ArticleWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 未完成任务列表适配器
 */
public class UndoneTaskAdapter extends BaseQuickAdapter<TaskListBean.DataBean.ListBean, ItemUndoneTaskHolder> {

    /**
     * Rows are tasks still to do; each item nests its article, which must be non-null when binding.
     */
    public UndoneTaskAdapter() {
        // Every row inflates item_undone_task, and ItemUndoneTaskHolder supplies its views.
        super(R.layout.item_undone_task);
    }

    @Override
    protected void convert(ItemUndoneTaskHolder holder, final TaskListBean.DataBean.ListBean item) {
        // Each of these lines reads item.article, so binding needs it to be non-null.
        GlideUtil.into(mContext, item.article.thumb, holder.getItemRiv());
        holder.getItemTvDate().setText(item.article.time);
        holder.getItemTvPrompt().setText("任务说明:" + item.task_des);
        holder.getItemTvTitle().setText(item.article.title);
        holder.getItemLl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as a completed task, so the article page can share it to finish the
                // task.
                Intent intent = new Intent(mContext, ArticleWebActivity.class);
                // Only id, url and type come from the task itself (its id, share_url and
                // article_type); every other extra comes from its article.
                intent.putExtra("id", item.id);
                intent.putExtra("url", item.share_url);
                intent.putExtra("type", item.article_type);
                intent.putExtra("title", item.article.title);
                intent.putExtra("if_task", item.article.if_task);
                intent.putExtra("thumb", item.article.thumb);
                intent.putExtra("content", item.article.content);
                intent.putExtra("open", item.article.open);
                intent.putExtra("read", item.article.read);
                intent.putExtra("share", item.article.share);
                mContext.startActivity(intent);
            }
        });
    }
}
