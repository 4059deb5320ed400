/*
 * Shows one news page from the "url" extra; the title bar's right text shares it to WeChat with
 * the title, thumb and content extras.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;

/**
 * description：资讯详情
 */
public class NewsWebActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * The page view is filled in init from the "url" extra.
     */
    @BindView(R.id.news_web)
    WebView mNewsWeb;

    @Override
    public int bindLayout() {
        return R.layout.activity_news_web;
    }

    /**
     * JavaScript is switched on for the loaded page, hence the lint suppression above.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("资讯详情");
        mTvRight.setText("分享");
        mNewsWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load inside this WebView instead of handing them
        // to an external browser.
        mNewsWeb.setWebViewClient(new WebViewClient());
        // A missing "url" extra yields null here, and that value is passed straight to loadUrl.
        mNewsWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_title_return, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tv_right:
                // The extras are read again at click time; the shared link is the same url that
                // was loaded in init.
                ArticleWebActivity.shareWx(this, getIntent().getStringExtra("url"),
                        getIntent().getStringExtra("title"), getIntent().getStringExtra("thumb"),
                        getIntent().getStringExtra("content"));
                break;
            default:
                break;
        }
    }
}
