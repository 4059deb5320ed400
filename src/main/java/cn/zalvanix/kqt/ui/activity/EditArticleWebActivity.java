/*
 * The web article editor: loads the "editUrl" extra with the article id (0 for a new article) and
 * the user's openid. The page saves the article itself and then calls window.android.saveArticle(),
 * which tells the personal list to reload ("保存文章") and closes the editor.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import org.greenrobot.eventbus.EventBus;

/**
 * description：编辑文章
 */
public class EditArticleWebActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_web)
    WebView mEditWeb;

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_article_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("编辑文章");
        String editUrl = getIntent().getStringExtra("editUrl");
        int id = getIntent().getIntExtra("id", 0);
        mEditWeb.getSettings().setJavaScriptEnabled(true);
        mEditWeb.setWebViewClient(new WebViewClient());
        mEditWeb.addJavascriptInterface(new EditJs(), "android");
        mEditWeb.loadUrl(editUrl + (editUrl.contains("?") ? "&" : "?") + "id=" + id
                + "&openid=" + SpUtils.getString("openId"));
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the editor page; its methods run on a WebView thread.
     */
    public class EditJs {
        @JavascriptInterface
        public void saveArticle() {
            runOnUiThread(() -> {
                RxToast.success(EditArticleWebActivity.this, "保存成功");
                EventBus.getDefault().postSticky(RefreshBus.getInstance("保存文章"));
                finish();
            });
        }
    }
}
