/*
 * Shows the user's article labels as tappable tags and lets a sort popup choose which set is
 * loaded. Two POST requests, each carrying the stored openId, feed the screen. One fills the
 * ArticlePopWindow with sort options, and the other fills the tag layout with the labels for a
 * sort id. Picking an option writes its text into mTvCount and reloads the labels with its id.
 * Tapping a tag opens DyArticleListActivity with that tag's lid.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.LabelSortBean;
import cn.zalvanix.kqt.bean.MyArticleLabelBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.DyArticleListActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.ArticlePopWindow;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MyArticleFragment extends BaseFragment {
    @BindView(R.id.article_top_flow)
    TagFlowLayout mArticleTopFlow;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    //排序方式
    private ArrayList<String> mSortList;
    /**
     * Parallel to mSortList, so index i in one matches index i in the other.
     */
    private ArrayList<Integer> mSortLid;
    //文章标签Label
    private ArrayList<String> mLabelData;
    /**
     * Parallel to mLabelData. The tag click looks up the lid here by the tapped position, so both
     * lists must come from the same response.
     */
    private ArrayList<Integer> mLabelLid;
    private ArticlePopWindow mPopWindow;

    public static MyArticleFragment getInstance() {
        MyArticleFragment fragment = new MyArticleFragment();

        return fragment;
    }

    @Override
    protected void onInitData() {
        // The dialog shown here is dismissed by the label request's callback.
        mDialog.show();
        mArticleTopFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // Position indexes the adapter's mLabelData. For example, tapping the third tag
                // sends mLabelLid.get(2) under the key "label".
                bundle.putInt("label", mLabelLid.get(position));
                startActivity(DyArticleListActivity.class, bundle);
                return false;
            }
        });
        mPopWindow = new ArticlePopWindow(getActivity());
        PopWindowListener();
    }

    /**
     * Does nothing if the popup has not been created yet.
     */
    private void PopWindowListener() {
        if (mPopWindow != null) {
            mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, int id) {
                    // Each choice shows the dialog again and reloads the tags, and the new
                    // response replaces both label lists and the adapter.
                    mDialog.show();
                    mTvCount.setText(content);
                    getMyArticleLabel(id);
                }
            });
        }
    }

    @Override
    protected void onInitView(View view) {
        // Starts with sort id 3 and loads the sort options alongside it. Both calls are
        // asynchronous, so their callbacks may arrive in either order.
        getMyArticleLabel(3);
        getLabelSort();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_article;
    }

    @OnClick(R.id.ll_filter)
    public void onViewClicked() {
        // The popup opens only after a sort response has created mSortList; until then the click
        // does nothing.
        if (mPopWindow != null && mSortList != null) {
            mPopWindow.showRight();
        }
    }

    private void getLabelSort() {
        OkGo.<LabelSortBean>post(Urls.LABEL_SORT)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<LabelSortBean>() {
                    @Override
                    public void onSuccess(Response<LabelSortBean> response) {
                        // The lists are recreated on every response, even when code is not 0, so a
                        // non-zero reply leaves them empty rather than null.
                        mSortList = new ArrayList<>();
                        mSortLid = new ArrayList<>();
                        // A code of 0 is the only case in which the options reach the popup, along
                        // with its title text.
                        if (response.body().code == 0) {
                            for (LabelSortBean.DataBean.ListBean bean : response.body().data.list) {
                                mSortList.add(bean.name);
                                mSortLid.add(bean.id);
                            }
                            mPopWindow.setLabelList(mSortList, mSortLid, "请选择排序方式");
                        }
                    }
                });
    }

    private void getMyArticleLabel(int id) {
        OkGo.<MyArticleLabelBean>post(Urls.MY_LABEL)
                .params("openid", SpUtils.getString("openId"))
                .params("id", id)
                .execute(new BeanCallback<MyArticleLabelBean>() {
                    @Override
                    public void onSuccess(Response<MyArticleLabelBean> response) {
                        if (response.body().code == 0) {
                            MyArticleLabelBean.DataBean data = response.body().data;
                            // New lists replace the old ones, so a reload never mixes tags from
                            // two responses.
                            mLabelData = new ArrayList<>();
                            mLabelLid = new ArrayList<>();
                            for (MyArticleLabelBean.DataBean.ListBean bean : data.list) {
                                mLabelLid.add(bean.lid);
                                mLabelData.add(bean.label_name);
                            }

                            mArticleTopFlow.setAdapter(new TagAdapter<String>(mLabelData) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // The item is inflated against the flow layout with
                                    // attachToRoot false, so it gets that parent's layout params
                                    // but is not added. The tag layout adds the returned view
                                    // itself.
                                    TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_client_flow, mArticleTopFlow, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                        // Runs whether or not code was 0, so any successful response ends the
                        // loading dialog.
                        mDialog.dismiss();
                    }
                });
    }
}
