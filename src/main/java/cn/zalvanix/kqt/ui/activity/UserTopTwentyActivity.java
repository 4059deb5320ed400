/*
 * Shows a set of labels as tags, lets the user choose a sort option from a pop window that reloads
 * the labels, and opens DyUserListActivity for a tapped tag. init wires the tag click listener and
 * the pop window, shows the progress dialog, then fires two independent requests: labels with an
 * initial id of 3, and the sort options. Each label response rebuilds the parallel lists and the
 * adapter. The sort response fills the pop window's choices.
 */
package cn.zalvanix.kqt.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.LabelSortBean;
import cn.zalvanix.kqt.bean.MyArticleLabelBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.ArticlePopWindow;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//热门标签top20
public class UserTopTwentyActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.top_flow)
    TagFlowLayout mTopFlow;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * mLabelData and mLabelLid are parallel: index i holds the name and lid of the same tag, and
     * both are replaced on every successful label response.
     */
    private ArrayList<String> mLabelData;
    private ArrayList<Integer> mLabelLid;
    private ArticlePopWindow mPopWindow;
    /**
     * Parallel names and ids of the sort options, handed together to the pop window.
     */
    private ArrayList<String> mSortList;
    private ArrayList<Integer> mSortLid;

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("热门标签top20");
        // The tag position indexes mLabelLid because that list is filled in the same order as the
        // adapter's labels.
        mTopFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putInt("label",mLabelLid.get(position));
                startActivity(DyUserListActivity.class,bundle);
                return false;
            }
        });
        // The pop window must exist before PopWindowListener runs, since that method does nothing
        // when it is null.
        mPopWindow = new ArticlePopWindow(this);
        // The select listener is attached before any request, so it is ready by the time the sort
        // options arrive.
        PopWindowListener();
        //展示进度框
        mDialog.show();
        //获取标签数据
        getMyReaderLabel(3);
        //获取排序方式数据
        getLabelSort();
    }

    /**
     * onSelect receives the option's name and id. It shows the dialog, puts the name in mTvCount
     * and reloads the labels with that id. The dialog is closed again in getMyReaderLabel's
     * callback.
     */
    private void PopWindowListener() {
        if (mPopWindow != null) {
            mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
                @Override
                public void onSelect(String type, int id) {
                    mDialog.show();
                    mTvCount.setText(type);
                    getMyReaderLabel(id);
                }
            });
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_to_twenty;
    }

    @OnClick({R.id.iv_title_return, R.id.ll_filter})
    //点击事件
    public void onViewClicked(View view) {
        // Both ids are routed here by the click listeners set in the generated binding class.
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.ll_filter:
                if (mPopWindow!=null){
                    mPopWindow.showRight();
                }
                break;

        }
    }
    //请求标签排序方式
    private void getLabelSort() {
        // Posts only the openid stored in SpUtils.
        PostRequest postRequest = OkGo.<LabelSortBean>post(Urls.LABEL_SORT)
                .params("openid", SpUtils.getString("openId"));
        postRequest.execute(new BeanCallback<LabelSortBean>() {
            @Override
            public void onSuccess(Response<LabelSortBean> response) {
                // The lists are recreated before the code is checked, so a non-zero code leaves
                // them empty and the pop window unchanged.
                mSortList = new ArrayList<>();
                mSortLid = new ArrayList<>();
                // A code of 0 counts as success.
                if (response.body().code == 0) {
                    List<LabelSortBean.DataBean.ListBean> list = response.body().data.list;
                    for (LabelSortBean.DataBean.ListBean listBean : list) {
                        mSortList.add(listBean.name);
                        mSortLid.add(listBean.id);
                    }
                    mPopWindow.setLabelList(mSortList,mSortLid,"请选择排序方式");
                }
            }
        });
    }

    /**
     * 获取标签内容
     */
    private void getMyReaderLabel(int id) {
        // id is 3 on the first call and the chosen option's id after a selection.
        PostRequest postRequest = OkGo.<MyArticleLabelBean>post(Urls.MY_READER)
                .params("openid", SpUtils.getString("openId"))
                .params("id", id);
        postRequest.execute(new BeanCallback<MyArticleLabelBean>() {
            @Override
            public void onSuccess(Response<MyArticleLabelBean> response) {
                // When the code is non-zero, the earlier lists and adapter stay as they were.
                if (response.body().code == 0) {
                    MyArticleLabelBean.DataBean data = response.body().data;
                    mLabelData = new ArrayList<>();
                    mLabelLid = new ArrayList<>();
                    for (MyArticleLabelBean.DataBean.ListBean datum : data.list) {
                        mLabelLid.add(datum.lid);
                        mLabelData.add(datum.label_name);
                    }
                    // A new adapter replaces every tag shown; the data list is the one just built.
                    mTopFlow.setAdapter(new TagAdapter<String>(mLabelData) {
                        @Override
                        public View getView(FlowLayout parent, int position, String data) {
                            // attachToRoot is false because TagFlowLayout adds the returned view
                            // itself, and the cast needs item_client_flow's root to be a TextView.
                            TextView inflate = (TextView) LayoutInflater.from(UserTopTwentyActivity.this)
                                    .inflate(R.layout.item_client_flow, mTopFlow, false);
                            inflate.setText(data);
                            return inflate;
                        }
                    });
                }
                // The dialog is dismissed whatever code came back, and when the request fails.
                mDialog.dismiss();
            }

            @Override
            public void onError(Response<MyArticleLabelBean> response) {
                super.onError(response);
                mDialog.dismiss();
            }
        });
    }
}
