/*
 * Lists articles for the label id passed in the "label" intent extra, ten per page, with
 * pull-to-refresh and load-more. The first load and both gestures all go through getArticleList,
 * which posts the openId, label, page and limit. Its callback uses the refresh layout's current
 * state to decide whether to append the page or replace the list. pageNo is the shared cursor:
 * load-more increments it before requesting, refresh resets it to 1.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.DyArticleListAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.LabelArticleListBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * description：对应文章列表
 */

public class DyArticleListActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.dy_article_recycler)
    RecyclerView mDyArticleRecycler;
    @BindView(R.id.dy_article_refresh)
    SmartRefreshLayout mDyArticleRefresh;
    /**
     * 1-based and always names the page most recently requested, not the last page received.
     */
    private int pageNo = 1;
    private int limitNo = 10;
    private int mLabel;
    private DyArticleListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_dy_article;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("对应文章列表");
        // -1 means no label was passed; then no initial request is made and no dialog shows.
        mLabel = getIntent().getIntExtra("label", -1);

        mAdapter=new DyArticleListAdapter();
        mDyArticleRecycler.setAdapter(mAdapter);

        mDyArticleRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so it already names the page being fetched; for
                // example, after the first page, load-more asks for page 2.
                pageNo++;
                getArticleList(mLabel, pageNo, limitNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 1 lets the callback, seeing the Refreshing state, replace the list
                // with the first page.
                pageNo = 1;
                getArticleList(mLabel, pageNo, limitNo);
            }
        });
        if (mLabel != -1) {
            mDialog.show();
            // The first load runs while the layout is in state None, which the callback handles
            // like a refresh.
            getArticleList(mLabel, pageNo, limitNo);
        }
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getArticleList(int label, int page, int limit) {
        OkGo.<LabelArticleListBean>post(Urls.ARTICLE_LISTS)
                .params("openid", SpUtils.getString("openId"))
                .params("lid", label)
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<LabelArticleListBean>() {
                    @Override
                    public void onSuccess(Response<LabelArticleListBean> response) {
                        if (response.body().code == 0) {
                            LabelArticleListBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // The layout's state tells which action started the request:
                                // Loading means load-more, so items are appended; None (first
                                // load) or Refreshing means the list is replaced.
                                if (mDyArticleRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mDyArticleRefresh.finishLoadMore();
                                } else if (mDyArticleRefresh.getState() == RefreshState.None || mDyArticleRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mDyArticleRefresh.finishRefresh();
                                }
                                // When the page just received is the last, for example
                                // current_page 3 with last_page 3, the footer switches to
                                // no-more-data and further load-more stops.
                                if (data.last_page == data.current_page) {
                                    mDyArticleRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page installs the empty layout within the refresh
                                // layout's parent and ends any load-more in progress; on a first
                                // load or refresh it also drops the rows shown before.
                                if (mDyArticleRefresh.getState() != RefreshState.Loading) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mDyArticleRefresh.getParent());
                                mAdapter.notifyDataSetChanged();
                                mDyArticleRefresh.finishLoadMore();
                            }
                        } else if (mDyArticleRefresh.getState() == RefreshState.Loading) {
                            // A refused load-more asks for the same page next time.
                            pageNo--;
                            mDyArticleRefresh.finishLoadMore();
                        }
                        // Runs for every response, so the dialog and any running refresh end
                        // whatever the code and whether or not items came back.
                        mDialog.dismiss();
                        mDyArticleRefresh.finishRefresh();
                    }
                });
    }
}
