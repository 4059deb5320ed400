/*
 * Shows one article page from the "url" extra with its open, read and share counts. The counts
 * start from the extras and are then fetched from the detail-total endpoint. Sharing first turns
 * the article into the user's own copy (article turn), then shares that copy's link to WeChat.
 * A personal article (type 3) can be deleted from the title bar.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ArticleTrunBean;
import cn.zalvanix.kqt.bean.CurrentBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.bean.ShareNumBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.CommomDialog;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * description：文章详情
 */
public class ArticleWebActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.article_web)
    WebView mArticleWeb;
    @BindView(R.id.tv_open_num)
    TextView mTvOpenNum;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_share_num)
    TextView mTvShareNum;
    /**
     * Sent as "id" to the detail-total, turn and remove requests; 0 when the extra is missing.
     */
    private int mId;
    /**
     * article_type: 1 task, 2 daily, 3 personal, 5 hot (4, drafts, open in the editor instead).
     */
    private int mType;
    /**
     * Used only by turnArticle, as the "if_task" parameter.
     */
    private int mIfTask;
    /**
     * mTitle, mThumb and mContent feed only the WeChat share card built in shareWx.
     */
    private String mTitle;
    private String mThumb;
    private String mContent;

    @Override
    public int bindLayout() {
        return R.layout.activity_article_web;
    }

    /**
     * The lint suppression covers the setJavaScriptEnabled call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("文章详情");
        Intent intent = getIntent();
        mId = intent.getIntExtra("id", 0);
        mType = intent.getIntExtra("type", 0);
        mIfTask = intent.getIntExtra("if_task", 0);
        mTitle = intent.getStringExtra("title");
        mThumb = intent.getStringExtra("thumb");
        mContent = intent.getStringExtra("content");
        // Counts from the extras show at once, and missing extras show 0. getTotal later
        // overwrites them with the server's numbers.
        showNum(intent.getIntExtra("open", 0), intent.getIntExtra("read", 0), intent.getIntExtra("share", 0));
        // Only the user's own articles can be deleted.
        if (mType == 3) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("删除");
        }
        mArticleWeb.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load inside this WebView rather than
        // being handed to a browser.
        mArticleWeb.setWebViewClient(new WebViewClient());
        mArticleWeb.loadUrl(intent.getStringExtra("url"));
        // Runs after the page starts loading. Its reply replaces the counts shown from the extras.
        getTotal();
    }

    /**
     * Formats each count into its label; for example, open 12 shows as "打开12次".
     */
    private void showNum(int open, int read, int share) {
        mTvOpenNum.setText("打开" + open + "次");
        mTvReadNum.setText("阅读" + read + "次");
        mTvShareNum.setText("转发" + share + "次");
    }

    @OnClick({R.id.iv_title_return, R.id.tv_right, R.id.tv_share_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tv_right:
                // The dialog is dismissed on both answers; only a confirm calls removeArticle.
                new CommomDialog(this, R.style.dialog, "是否删除这篇文章？", (dialog, confirm) -> {
                    if (confirm) {
                        removeArticle();
                    }
                    dialog.dismiss();
                }).setShowTitle(false).show();
                break;
            case R.id.tv_share_wx:
                // Sharing does not use the loaded url; it waits for turnArticle to return a
                // share_url.
                turnArticle();
                break;
            default:
                break;
        }
    }

    private void getTotal() {
        // type is sent with the id here, but not in removeArticle. A nonzero code leaves the
        // current counts with no message.
        OkGo.<ShareNumBean>post(Urls.DETAIL_TOTAL)
                .params("openid", SpUtils.getString("openId"))
                .params("id", mId)
                .params("type", mType)
                .execute(new BeanCallback<ShareNumBean>() {
                    @Override
                    public void onSuccess(Response<ShareNumBean> response) {
                        if (response.body().code == 0) {
                            ShareNumBean.DataBean data = response.body().data;
                            showNum(data.open, data.read, data.share);
                        }
                    }
                });
    }

    /**
     * Makes the user's own trackable copy of the article; its share_url is the link shared.
     */
    private void turnArticle() {
        // Dismissed at the start of onSuccess, before the code is checked, so both outcomes close
        // it.
        mDialog.show();
        OkGo.<ArticleTrunBean>post(Urls.ARTICLE_TURN)
                .params("openid", SpUtils.getString("openId"))
                .params("id", mId)
                .params("type", mType)
                .params("if_task", mIfTask)
                .execute(new BeanCallback<ArticleTrunBean>() {
                    @Override
                    public void onSuccess(Response<ArticleTrunBean> response) {
                        mDialog.dismiss();
                        if (response.body().code == 0) {
                            // postSticky keeps the event, so a subscriber that registers later
                            // still receives it.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("分享文章"));
                            // Counts are requested again after a successful turn, while the share
                            // runs, so the labels follow the server's totals.
                            getTotal();
                            // The share link is the copy's share_url from the turn response, not
                            // the url shown in the WebView.
                            shareWx(response.body().data.share_url);
                        } else {
                            RxToast.error(ArticleWebActivity.this, response.body().message);
                        }
                    }
                });
    }

    private void shareWx(String url) {
        // Passes this activity and the title, thumb and content read from the extras in init.
        shareWx(this, url, mTitle, mThumb, mContent);
    }

    /**
     * Shares a page link to WeChat and tells how it went.
     */
    static void shareWx(Activity activity, String url, String title, String thumb, String content) {
        // The card carries the link, title, a thumbnail built from the thumb string, and the
        // content as its description.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, thumb));
        web.setDescription(content);
        // The platform is always WeChat. Only a result or an error shows a toast; start and cancel
        // do nothing.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        RxToast.success(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        RxToast.error(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    private void removeArticle() {
        // Only the openid and the article id are sent; the type is not.
        OkGo.<CurrentBean>post(Urls.REMOVE)
                .params("openid", SpUtils.getString("openId"))
                .params("id", mId)
                .execute(new BeanCallback<CurrentBean>() {
                    @Override
                    public void onSuccess(Response<CurrentBean> response) {
                        if (response.body().code == 0) {
                            RxToast.success(ArticleWebActivity.this, response.body().message);
                            // The sticky event is posted before finish, so a screen shown after
                            // this one can still pick it up.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("删除文章"));
                            finish();
                        } else {
                            // On failure the page stays open and shows the server's message.
                            RxToast.error(ArticleWebActivity.this, response.body().message);
                        }
                    }
                });
    }
}
