/*
 * Imports an outside article from a pasted link: the link goes to the spider endpoint, which
 * stores the article as the user's own. The new article then opens, a draft (type 4) in the
 * editor and any other type in the article page, and the personal list reloads ("保存文章").
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.bean.SpliderRunBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * description：粘贴文章链接
 */
public class PasteArticleActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_paste_url)
    EditText mEtPasteUrl;

    @Override
    public int bindLayout() {
        return R.layout.activity_paste_article;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("粘贴文章链接");
    }

    @OnClick({R.id.iv_title_return, R.id.btn_paste})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.btn_paste:
                // Trimming makes a link of only spaces count as empty, so it gets the warning and
                // no request is sent.
                String url = mEtPasteUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    RxToast.warning(this, "请粘贴文章链接");
                    return;
                }
                postSplider(url);
                break;
            default:
                break;
        }
    }

    private void postSplider(String url) {
        // The loading dialog stays up until onSuccess dismisses it.
        mDialog.show();
        OkGo.<SpliderRunBean>post(Urls.SPLIDER_RUN)
                .params("openid", SpUtils.getString("openId"))
                .params("url", url)
                .execute(new BeanCallback<SpliderRunBean>() {
                    @Override
                    public void onSuccess(Response<SpliderRunBean> response) {
                        mDialog.dismiss();
                        // A code of 0 means the import worked; any other code shows the server's
                        // message and keeps this screen open, so the user can paste another link.
                        if (response.body().code == 0) {
                            SpliderRunBean.DataBean data = response.body().data;
                            RxToast.success(PasteArticleActivity.this, data.info.msg);
                            // Posted sticky, so the personal list still gets it if it subscribes
                            // after this screen has closed.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("保存文章"));
                            Intent intent;
                            // A draft (type 4) opens in the editor with the stored "editUrl" base;
                            // EditArticleWebActivity appends the id and the openid to it itself.
                            if (data.article_type == 4) {
                                intent = new Intent(PasteArticleActivity.this, EditArticleWebActivity.class);
                                intent.putExtra("editUrl", SpUtils.getString("editUrl"));
                            } else {
                                intent = new Intent(PasteArticleActivity.this, ArticleWebActivity.class);
                            }
                            // Both targets get the same id, url and type extras; of these the
                            // editor reads only id, together with editUrl.
                            intent.putExtra("id", data.id);
                            intent.putExtra("url", data.share_url);
                            intent.putExtra("type", data.article_type);
                            startActivity(intent);
                            // Closing here means that going back from the opened article skips
                            // this paste screen.
                            finish();
                        } else {
                            RxToast.error(PasteArticleActivity.this, response.body().message);
                        }
                    }
                });
    }
}
