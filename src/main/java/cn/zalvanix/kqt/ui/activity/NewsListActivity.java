/*
 * Lists the industry news, ten per page, with pull-to-refresh and load-more in the same way as
 * DyUserListActivity. A row opens NewsWebActivity (see NewsListAdapter).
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
import cn.zalvanix.kqt.adapter.NewsListAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.NewBean;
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
 * description：行业资讯
 */
public class NewsListActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.news_recycler)
    RecyclerView mNewsRecycler;
    @BindView(R.id.news_refresh)
    SmartRefreshLayout mNewsRefresh;
    /**
     * 1-based page index: load-more increments it before requesting, and refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Page size sent as "limit"; the server's last_page depends on it.
     */
    private int limitNo = 10;
    /**
     * Created in init before any request, so onSuccess can rely on it being set.
     */
    private NewsListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_news_list;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("行业资讯");
        mAdapter = new NewsListAdapter();
        mNewsRecycler.setAdapter(mAdapter);
        // Both gestures share getNewsList; only pageNo differs, and onSuccess tells them apart by
        // the layout's state.
        mNewsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so page 1 followed by one load-more asks for
                // page 2.
                pageNo++;
                getNewsList(pageNo, limitNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getNewsList(pageNo, limitNo);
            }
        });
        // The dialog covers only the first load; onSuccess dismisses it, and pull gestures don't
        // show it again.
        mDialog.show();
        getNewsList(pageNo, limitNo);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts openid, page and limit to Urls.NEWS, then updates the list and refresh layout in
     * onSuccess.
     */
    private void getNewsList(int page, int limit) {
        OkGo.<NewBean>post(Urls.NEWS)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<NewBean>() {
                    @Override
                    public void onSuccess(Response<NewBean> response) {
                        // A code other than 0 skips every list update but still reaches the
                        // dismiss and finishRefresh below.
                        if (response.body().code == 0) {
                            NewBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more is running, so the page is appended
                                // instead of replacing the list.
                                if (mNewsRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mNewsRefresh.finishLoadMore();
                                } else if (mNewsRefresh.getState() == RefreshState.None || mNewsRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mNewsRefresh.finishRefresh();
                                }
                                // With 25 items and limit 10 the server would report last_page 3;
                                // when page 3 arrives, current_page also equals 3 and load-more is
                                // switched off.
                                if (data.last_page == data.current_page) {
                                    mNewsRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page puts the empty layout over the list's parent
                                // container and ends the load-more spinner.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mNewsRefresh.getParent());
                                mAdapter.notifyDataSetChanged();
                                mNewsRefresh.finishLoadMore();
                            }
                        }
                        // Runs for every successful response, whatever its code, so neither the
                        // dialog nor the refresh header is left spinning.
                        mDialog.dismiss();
                        mNewsRefresh.finishRefresh();
                    }
                });
    }
}
