/*
 * Binds article search results: convert fills title, time, thumbnail and the open, read and share
 * counts, then picks the badge and draft marker from article_type. Each bind builds one Intent
 * that holds the article's fields and is shared by the row's click listener. That listener sends
 * type 4 articles to EditArticleWebActivity with an editUrl extra and all others to
 * ArticleWebActivity.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.SearchResultBean;
import cn.zalvanix.kqt.holder.ItemArticleHolder;
import cn.zalvanix.kqt.ui.activity.ArticleWebActivity;
import cn.zalvanix.kqt.ui.activity.EditArticleWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 搜索-文章
 */
public class SearchArticleAdapter extends BaseQuickAdapter<SearchResultBean.DataBeanX.DataBean, ItemArticleHolder> {

    public SearchArticleAdapter() {
        super(R.layout.item_article);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemArticleHolder helper, SearchResultBean.DataBeanX.DataBean item) {
        helper.getItemTvTitle().setText(item.title);
        helper.getItemTvDate().setText(item.time);
        GlideUtil.into(mContext, item.thumb, helper.getItemRiv());
        helper.getItemTvOpenNum().setText("打开" + item.open + "次");
        helper.getItemTvReadNum().setText("阅读" + item.read + "次");
        helper.getItemTvTurnNum().setText("转发" + item.share + "次");
        // Types 1, 2 and 3 each show their own badge and hide the draft marker, and type 5 also
        // shows a badge with the marker hidden. Type 4 shows the draft marker and hides the badge.
        // Any other type falls to default and changes nothing, so a recycled row keeps the badge
        // and marker of its previous item.
        switch (item.article_type){
            case 1:
                helper.getItemTvDraft().setVisibility(View.GONE);
                helper.getItemTaskType().setVisibility(View.VISIBLE);
                helper.getItemTaskType().setImageResource(R.mipmap.image_task_rw);
                break;
            case 2:
                helper.getItemTvDraft().setVisibility(View.GONE);
                helper.getItemTaskType().setVisibility(View.VISIBLE);
                helper.getItemTaskType().setImageResource(R.mipmap.image_task_rc);
                break;
            case 3:
                helper.getItemTvDraft().setVisibility(View.GONE);
                helper.getItemTaskType().setVisibility(View.VISIBLE);
                helper.getItemTaskType().setImageResource(R.mipmap.image_geren);
                break;
            case 4:
                helper.getItemTvDraft().setVisibility(View.VISIBLE);
                helper.getItemTaskType().setVisibility(View.GONE);
                helper.getItemTaskType().setImageResource(R.mipmap.image_redian);
                break;
            case 5:
                helper.getItemTvDraft().setVisibility(View.GONE);
                helper.getItemTaskType().setVisibility(View.VISIBLE);
                helper.getItemTaskType().setImageResource(R.mipmap.image_redian);
                break;
            default:
                break;
        }

        // The Intent is built at bind time, before any click, so its extras hold the item as it
        // was when bound. The listener only adds a target class before starting it, and for type 4
        // also adds editUrl.
        Intent intent=new Intent();
        intent.putExtra("id", item.id);
        intent.putExtra("url", item.share_url);
        intent.putExtra("type", item.article_type);
        intent.putExtra("title", item.title);
        intent.putExtra("thumb", item.thumb);
        intent.putExtra("content", item.content);
        intent.putExtra("open", item.open);
        intent.putExtra("read", item.read);
        intent.putExtra("share", item.share);

        if(item.article_type==4) {
            helper.getLlItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // editUrl is read from SpUtils at each tap, so the value stored at that moment
                    // is the one passed.
                    intent.putExtra("editUrl", SpUtils.getString("editUrl"));
                    intent.setClass(mContext,EditArticleWebActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }else {
            helper.getLlItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, ArticleWebActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
