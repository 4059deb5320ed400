/*
 * Lists the system notices, ten per page, with pull-to-refresh and load-more in the same way as
 * DyUserListActivity. A row opens NoticeWebActivity (see NoticeListAdapter), which marks the
 * notice read; the list reloads from page 1 in onResume, so a read notice shows greyed out on
 * return.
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
import cn.zalvanix.kqt.adapter.NoticeListAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.NoticeBean;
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
 * description：系统公告
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.notice_recycler)
    RecyclerView mNoticeRecycler;
    @BindView(R.id.notice_refresh)
    SmartRefreshLayout mNoticeRefresh;
    /**
     * 1-based page index: reset to 1 by refresh and by onResume, and incremented by load-more.
     */
    private int pageNo = 1;
    private int limitNo = 10;
    private NoticeListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_notice_list;
    }

    /**
     * init only wires the adapter and gestures; the first request comes from onResume.
     */
    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("系统公告");
        mAdapter = new NoticeListAdapter();
        mNoticeRecycler.setAdapter(mAdapter);
        // Both gestures call getNoticeList; onSuccess uses the layout state to tell appending from
        // replacing.
        mNoticeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getNoticeList(pageNo, limitNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getNoticeList(pageNo, limitNo);
            }
        });
    }

    /**
     * onResume runs on first display and again on every return from NoticeWebActivity, so the list
     * is always rebuilt from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here discards pages loaded before leaving; on return only page 1 is shown
        // again.
        pageNo = 1;
        // The dialog shows on each resume and is dismissed in onSuccess.
        mDialog.show();
        getNoticeList(pageNo, limitNo);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts openid, page and limit to Urls.NOTICE, the endpoint NoticeWebActivity also calls with
     * an id.
     */
    private void getNoticeList(int page, int limit) {
        OkGo.<NoticeBean>post(Urls.NOTICE)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<NoticeBean>() {
                    @Override
                    public void onSuccess(Response<NoticeBean> response) {
                        // Any code other than 0 leaves the list untouched, but the dialog and
                        // refresh header are still stopped below.
                        if (response.body().code == 0) {
                            NoticeBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means load-more is running, so the page is appended.
                                if (mNoticeRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mNoticeRefresh.finishLoadMore();
                                } else if (mNoticeRefresh.getState() == RefreshState.None || mNoticeRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mNoticeRefresh.finishRefresh();
                                }
                                // With 12 notices and limit 10 the server would report last_page
                                // 2; once page 2 arrives, load-more is disabled.
                                if (data.last_page == data.current_page) {
                                    mNoticeRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page shows the empty layout in the refresh layout's
                                // parent and ends the load-more spinner.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mNoticeRefresh.getParent());
                                mAdapter.notifyDataSetChanged();
                                mNoticeRefresh.finishLoadMore();
                            }
                        }
                        // Runs for every successful response, whatever its code.
                        mDialog.dismiss();
                        mNoticeRefresh.finishRefresh();
                    }
                });
    }
}
