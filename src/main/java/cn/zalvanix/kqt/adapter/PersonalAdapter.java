/*
 * Lists the user's own articles: each row gets a thumbnail, title, time and read count, and its
 * share control opens an article page with the article's fields as extras. Rows whose article_type
 * is 4 show the draft marker and open EditArticleWebActivity instead of ArticleWebActivity.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.PersonalArticleBean;
import cn.zalvanix.kqt.holder.ItemPersonalHolder;
import cn.zalvanix.kqt.ui.activity.ArticleWebActivity;
import cn.zalvanix.kqt.ui.activity.EditArticleWebActivity;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 个人相关
 */
public class PersonalAdapter extends BaseQuickAdapter<PersonalArticleBean.DataBeanX.DataBean, ItemPersonalHolder> {

    public PersonalAdapter() {
        super(R.layout.item_personal);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemPersonalHolder helper, PersonalArticleBean.DataBeanX.DataBean item) {
        // Visibility and the listener are set in both branches, so a recycled row never keeps the
        // draft marker or click target of an article of the other kind.
        if (item.article_type != 4) {
            helper.getItemDraft().setVisibility(View.GONE);
            helper.getItemTvShare().setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ArticleWebActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("url", item.share_url);
                intent.putExtra("type", item.article_type);
                intent.putExtra("title", item.title);
                intent.putExtra("thumb", item.thumb);
                intent.putExtra("content", item.content);
                intent.putExtra("open", item.open);
                intent.putExtra("read", item.read);
                intent.putExtra("share", item.share);
                mContext.startActivity(intent);
            });
        } else {
            helper.getItemDraft().setVisibility(View.VISIBLE);
            // This listener passes the same extras as the plain view plus editUrl. That value is
            // read from SpUtils under the key editUrl when the user taps, not when the row is
            // bound.
            helper.getItemTvShare().setOnClickListener(view -> {
                Intent intent = new Intent(mContext, EditArticleWebActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("url", item.share_url);
                intent.putExtra("editUrl", SpUtils.getString("editUrl"));
                intent.putExtra("type", item.article_type);
                intent.putExtra("title", item.title);
                intent.putExtra("thumb", item.thumb);
                intent.putExtra("content", item.content);
                intent.putExtra("open", item.open);
                intent.putExtra("read", item.read);
                intent.putExtra("share", item.share);
                mContext.startActivity(intent);
            });
        }
        GlideUtil.into(mContext, item.thumb, helper.getItemRiv());
        helper.getItemTvTitle().setText(item.title);
        helper.getItemTvDate().setText(item.time);
        // The read count is appended straight after the label with no separator, so a read value
        // of 12 shows as the label followed directly by 12.
        helper.getItemTvNum().setText("阅读人数" + item.read);
    }
}
