/*
 * The article counterpart of UserTopTwentyActivity: shows the article labels as tags, lets the user
 * choose a sort option from a pop window that reloads them, and opens DyArticleListActivity for a
 * tapped tag with its lid as the "label" extra.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

//热门文章标签top20
public class ArticleTopTwentyActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.top_flow)
    TagFlowLayout mTopFlow;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Parallel: index i holds the name and lid of the same tag.
     */
    private ArrayList<String> mLabelData;
    /**
     * Filled together with mLabelData on each successful label load. The tag layout gets its
     * adapter in that same step, so no tag can be tapped while this list is still null.
     */
    private ArrayList<Integer> mLabelLid;
    /**
     * Created in init with no options; getLabelSort fills its sort choices once the server
     * replies.
     */
    private ArticlePopWindow mPopWindow;

    @Override
    public int bindLayout() {
        return R.layout.activity_to_twenty;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("热门文章标签top20");
        mTopFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // position is the tag's index in the adapter built from mLabelData, so the same
                // index in mLabelLid gives that tag's lid.
                bundle.putInt("label", mLabelLid.get(position));
                startActivity(DyArticleListActivity.class, bundle);
                return false;
            }
        });
        mPopWindow = new ArticlePopWindow(this);
        mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
            @Override
            public void onSelect(String type, int id) {
                // The loading dialog is shown before each reload and dismissed by
                // getMyArticleLabel's success or error callback.
                mDialog.show();
                // The chosen option's text replaces the count label, so the header names the sort
                // now in use.
                mTvCount.setText(type);
                // id goes unchanged into the "id" parameter of the label request, replacing the
                // initial 3.
                getMyArticleLabel(id);
            }
        });
        // The two requests run independently; only the label request shows and dismisses the
        // dialog.
        mDialog.show();
        getMyArticleLabel(3);
        // If this request fails or returns a nonzero code, the pop window keeps no sort options.
        getLabelSort();
    }

    @OnClick({R.id.iv_title_return, R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.ll_filter:
                // Opens the sort choices filled by getLabelSort.
                mPopWindow.showRight();
                break;
        }
    }

    //请求标签排序方式
    private void getLabelSort() {
        OkGo.<LabelSortBean>post(Urls.LABEL_SORT)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<LabelSortBean>() {
                    @Override
                    public void onSuccess(Response<LabelSortBean> response) {
                        // A nonzero code is ignored silently: no toast, and the pop window is left
                        // as it was.
                        if (response.body().code == 0) {
                            ArrayList<String> sortList = new ArrayList<>();
                            ArrayList<Integer> sortLid = new ArrayList<>();
                            // Names and ids are added in one pass, so index i in both lists
                            // describes the same sort option.
                            for (LabelSortBean.DataBean.ListBean bean : response.body().data.list) {
                                sortList.add(bean.name);
                                sortLid.add(bean.id);
                            }
                            mPopWindow.setLabelList(sortList, sortLid, "请选择排序方式");
                        }
                    }
                });
    }

    /**
     * 获取文章标签, sorted by the option id (3 at first).
     */
    private void getMyArticleLabel(int id) {
        OkGo.<MyArticleLabelBean>post(Urls.MY_LABEL)
                .params("openid", SpUtils.getString("openId"))
                .params("id", id)
                .execute(new BeanCallback<MyArticleLabelBean>() {
                    @Override
                    public void onSuccess(Response<MyArticleLabelBean> response) {
                        // On a nonzero code the tags from the previous load stay on screen, and
                        // the dialog is still dismissed below.
                        if (response.body().code == 0) {
                            // New lists are created rather than cleared. The old adapter keeps its
                            // own list until it is replaced below.
                            mLabelData = new ArrayList<>();
                            mLabelLid = new ArrayList<>();
                            for (MyArticleLabelBean.DataBean.ListBean bean : response.body().data.list) {
                                mLabelLid.add(bean.lid);
                                mLabelData.add(bean.label_name);
                            }
                            // A new adapter is set on every successful load, so the layout redraws
                            // every tag from the fresh names.
                            mTopFlow.setAdapter(new TagAdapter<String>(mLabelData) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflated with the flow layout as parent for layout params,
                                    // but not attached; TagFlowLayout adds the view itself.
                                    TextView tv = (TextView) LayoutInflater.from(ArticleTopTwentyActivity.this)
                                            .inflate(R.layout.item_client_flow, mTopFlow, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                        // Runs for both a zero and a nonzero code, so the dialog never stays open
                        // after a reply.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<MyArticleLabelBean> response) {
                        // BeanCallback's own error handling runs first, then the dialog shown
                        // before the request is closed.
                        super.onError(response);
                        mDialog.dismiss();
                    }
                });
    }
}
