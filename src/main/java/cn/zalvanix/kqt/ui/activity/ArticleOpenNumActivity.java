/*
 * Shows how the article whose id arrives as the "aid" extra was opened: one row per way of
 * opening (name and count), loaded once from the article-open endpoint.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.OpenNumAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.OpenNumBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * description：打开人数
 */
public class ArticleOpenNumActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.open_num_recycler)
    RecyclerView mOpenNumRecycler;
    /**
     * Filled once, from the reply's info rows.
     */
    private OpenNumAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_article_open_num;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("打开人数");
        mAdapter = new OpenNumAdapter();
        mOpenNumRecycler.setAdapter(mAdapter);
        // -1 marks a missing extra; then no request is sent and the list stays empty.
        int aid = getIntent().getIntExtra("aid", -1);
        if (aid != -1) {
            // The dialog is shown only when a request goes out; onSuccess dismisses it.
            mDialog.show();
            getOpenNum(aid);
        }
    }

    /**
     * ArticleOpenNumActivity_ViewBinding links this to the return icon.
     */
    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getOpenNum(int aid) {
        // Sends the stored openId and the article id; BeanCallback parses the reply into
        // OpenNumBean.
        OkGo.<OpenNumBean>post(Urls.ARTICLE_OPEN)
                .params("openid", SpUtils.getString("openId"))
                .params("aid", aid)
                .execute(new BeanCallback<OpenNumBean>() {
                    @Override
                    public void onSuccess(Response<OpenNumBean> response) {
                        // Code 0 means success. Any other code leaves the list empty, but the
                        // dialog is still dismissed.
                        if (response.body().code == 0) {
                            mAdapter.setNewData(response.body().data.info);
                        }
                        mDialog.dismiss();
                    }
                });
    }
}
