/*
 * Shows one notice page from the "url" extra. Opening it also posts the notice's id to the notice
 * endpoint, which marks that notice read for this user, so NoticeListActivity greys it out on
 * return.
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
import cn.zalvanix.kqt.bean.NoticeBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * description：公告详情
 */
public class NoticeWebActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.notice_web)
    WebView mNoticeWeb;

    @Override
    public int bindLayout() {
        return R.layout.activity_notice_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("公告详情");
        mNoticeWeb.getSettings().setJavaScriptEnabled(true);
        mNoticeWeb.setWebViewClient(new WebViewClient());
        mNoticeWeb.loadUrl(getIntent().getStringExtra("url"));
        OkGo.<NoticeBean>post(Urls.NOTICE)
                .params("openid", SpUtils.getString("openId"))
                .params("id", getIntent().getIntExtra("id", 0))
                .execute(new BeanCallback<NoticeBean>() {
                    @Override
                    public void onSuccess(Response<NoticeBean> response) {
                        // Only the read mark matters here; the list itself is not shown.
                    }
                });
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }
}
