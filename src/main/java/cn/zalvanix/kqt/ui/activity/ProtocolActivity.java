/*
 * Shows the privacy agreement web page inside the app, under a title bar whose back arrow closes
 * the screen.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.net.Urls;

/**
 * 隐私协议: the agreement page the server serves at PRIVACY_PROTOCOL.
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.protocol_web)
    WebView mProtocolWeb;

    @Override
    public int bindLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("隐私协议");
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to a browser.
        mProtocolWeb.setWebViewClient(new WebViewClient());
        mProtocolWeb.loadUrl(Urls.PRIVACY_PROTOCOL);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the view is not checked.
        finish();
    }
}
