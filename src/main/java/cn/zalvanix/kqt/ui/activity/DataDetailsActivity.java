/*
 * Shows statistics for the article whose id arrives as the "aid" intent extra, and lets the user
 * open lists of the people behind each count. When an id was passed, init shows the loading
 * dialog and posts it with the stored openId to the detail endpoint. The success callback fills the
 * title and counters, stores the article id in mAid and closes the dialog. The click handler reads
 * mAid rather than the intent extra, so the drill-down rows do nothing until a successful response
 * has set it.
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.DataDetailsBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * description：数据详情
 */

public class DataDetailsActivity extends BaseActivity {

    @BindView(R.id.data_tv_title)
    TextView mDataTvTitle;
    @BindView(R.id.tv_data_open_num)
    TextView mTvDataOpenNum;
    @BindView(R.id.tv_data_read_num)
    TextView mTvDataReadNum;
    @BindView(R.id.tv_data_collection_num)
    TextView mTvDataCollectionNum;
    @BindView(R.id.tv_data_share_num)
    TextView mTvDataShareNum;
    /**
     * Stays -1 until a response with code 0 arrives; every drill-down branch treats -1 as "not
     * loaded yet".
     */
    private int mAid=-1;//文章ID


    @Override
    public int bindLayout() {
        return R.layout.activity_data_details;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        int aid = getIntent().getIntExtra("aid", -1);
        if (aid!=-1){
            // Shown before the request so it covers the wait; only the callback in getDataDetail
            // dismisses it.
            mDialog.show();
            getDataDetail(aid);
        }
    }

    @OnClick({R.id.iv_title_return, R.id.rl_data_open_num, R.id.rl_data_read_num, R.id.rl_data_collection_num, R.id.rl_data_share_num})
    public void onViewClicked(View view) {
        // One Intent per click, configured and launched only in the branch for the tapped row; the
        // return branch never uses it.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
                //打开人数
            case R.id.rl_data_open_num:
                if (mAid!=-1){
                    intent.setClass(DataDetailsActivity.this,ArticleOpenNumActivity.class);
                    intent.putExtra("aid",mAid);
                    startActivity(intent);
                }
                break;
                //阅读人数
            case R.id.rl_data_read_num:
                if (mAid!=-1){
                    intent.setClass(DataDetailsActivity.this,ReadersNumActivity.class);
                    intent.putExtra("aid",mAid);
                    // ReadersNumActivity serves several lists: the "url" extra selects the
                    // endpoint it loads and "title" the heading it shows.
                    intent.putExtra("url", Urls.ARTICLE_USER);
                    intent.putExtra("title","阅读人数");
                    startActivity(intent);
                }
                break;
                //收藏人数
            case R.id.rl_data_collection_num:
                if (mAid!=-1){
                    intent.setClass(DataDetailsActivity.this,ReadersNumActivity.class);
                    intent.putExtra("aid",mAid);
                    intent.putExtra("url", Urls.ARTICLE_SHARE);
                    intent.putExtra("title","收藏人数");
                    startActivity(intent);
                }
                break;
                //分享人数
            case R.id.rl_data_share_num:
                if (mAid!=-1){
                    intent.setClass(DataDetailsActivity.this,ReadersNumActivity.class);
                    intent.putExtra("aid",mAid);
                    intent.putExtra("url", Urls.ARTICLE_SHARE);
                    intent.putExtra("title","转发人数");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The request runs asynchronously through OkGo, so the fields written in onSuccess are filled
     * only after init has already returned.
     */
    private void getDataDetail(final int aid) {
        OkGo.<DataDetailsBean>post(Urls.DATA_DETAIL)
                .params("openid", SpUtils.getString("openId"))
                .params("aid",aid)
                .execute(new BeanCallback<DataDetailsBean>() {
                    @Override
                    public void onSuccess(Response<DataDetailsBean> response) {
                        // Code 0 marks success; for any other code the views and mAid keep their
                        // old values, but the dialog is still dismissed below.
                        if (response.body().code==0){
                            DataDetailsBean.DataBean data = response.body().data;
                            mAid=data.info.aid;
                            // Appending "" turns each value into a String; if a value is an int,
                            // setText would otherwise take it as a string resource id.
                            mDataTvTitle.setText(data.info.title+"");
                            mTvDataOpenNum.setText(data.info.open+"");
                            mTvDataReadNum.setText(data.info.read+"");
                            mTvDataShareNum.setText(data.info.share+"");
                        }
                        mDialog.dismiss();
                    }
                });
    }

}
