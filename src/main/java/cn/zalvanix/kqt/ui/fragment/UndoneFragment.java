/*
 * Shows a paged list of tasks, fetched with type 2, in a RecyclerView inside a pull-to-refresh
 * layout. onInitView sends the request for page 1, and onInitData sets up the adapter and the
 * loading dialog and wires pull-to-refresh and load-more to the same getTaskList call. The reply
 * handler reads the refresh layout's current state to choose between appending rows and replacing
 * them. pageNo and the layout state together decide where each page lands.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.UndoneTaskAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.TaskListBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 未完成
 */
public class UndoneFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    private UndoneTaskAdapter mAdapter;
    /**
     * The 1-based page last requested: reset to 1 on refresh, raised on load-more, and lowered
     * again when a load-more reply carries a nonzero code.
     */
    private int pageNo = 1;
    /**
     * Page size sent as limit, fixed at 10 rows.
     */
    private int limitNo = 10;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_undone;
    }

    /**
     * Factory with no arguments; each call returns a new fragment.
     */
    public static UndoneFragment getInstance() {
        return new UndoneFragment();
    }

    @Override
    protected void onInitData() {
        mAdapter = new UndoneTaskAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first request starts from onInitView, and this dialog is dismissed when a reply
        // comes back, whatever its code.
        mDialog.show();
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared before the request, so the list is empty while page 1 loads;
                // the reply then fills it through setNewData.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getTaskList(pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, e.g. with pages 1 and 2 shown, pageNo becomes 3 and
                // page 3 is asked for.
                pageNo++;
                getTaskList(pageNo, limitNo);
            }
        });
    }

    @Override
    protected void onInitView(View v) {
        getTaskList(pageNo, limitNo);
    }

    /**
     * Posts the stored openid, type 2, page and limit to the task list URL; the callback below
     * handles every reply for both the first load and later pages.
     */
    private void getTaskList(int page, int limit) {
        OkGo.<TaskListBean>post(Urls.TASK_LIST)
                .params("openid", SpUtils.getString("openId"))
                .params("type", 2)
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<TaskListBean>() {
                    @Override
                    public void onSuccess(Response<TaskListBean> response) {
                        if (response.body().code == 0) {
                            TaskListBean.DataBean data = response.body().data;
                            if (data.list.size() > 0) {
                                // Loading means a load-more is under way, so the page is appended;
                                // None (first load) or Refreshing means the list is replaced.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.list);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.list);
                                    mAllRefresh.finishRefresh();
                                }
                                // When the server's last page equals the page just received, e.g.
                                // both 3, the footer is marked as having no more data.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page shows empty_layout, placed using the
                                // RecyclerView's parent.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            UndoneFragment.this.pageNo--;
                        }
                        mDialog.dismiss();
                        // Called on every reply so a spinner stops even when the page came back
                        // empty or the code is not 0.
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }
                });
    }
}
