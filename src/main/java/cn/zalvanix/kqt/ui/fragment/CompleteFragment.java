/*
 * Shows completed tasks page by page, with pull-to-refresh and load-more. pageNo is shared state:
 * refresh resets it to 1, load-more raises it, and a failed load-more lowers it again. The
 * response callback reads the refresh layout state to choose between appending and replacing rows.
 * getInstance returns a new fragment on every call.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.CompleteTaskAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.TaskListBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CompleteFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    private CompleteTaskAdapter mAdapter;
    /**
     * Pages are 1-based; limitNo is the number of rows asked for per page.
     */
    private int pageNo = 1;
    private int limitNo = 10;

    /**
     *
     * @return 新的实例
     */
    public static CompleteFragment getInstance(){
        return new CompleteFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_complete;
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    protected void onInitData() {
        mAdapter = new CompleteTaskAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the adapter and resets to page 1, so the response replaces the
                // old rows.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getTaskList(pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. For example, after page 2, the next
                // load-more asks for page 3.
                pageNo++;
                getTaskList(pageNo, limitNo);
            }
        });
    }

    @Override
    public void fetchData() {
        mDialog.show();
        getTaskList(pageNo, limitNo);
    }

    /**
     * 通过分页参数获取已完成的任务列表
     * @param pageNo 页码
     * @param limitNo 每页条数
     */
    private void getTaskList(int pageNo, int limitNo) {
        // The parameters shadow the fields, which is why the callback writes
        // CompleteFragment.this.pageNo. Besides openid, it sends type 1, page and limit.
        OkGo.<TaskListBean>post(Urls.TASK_LIST)
                .params("openid", SpUtils.getString("openId"))
                .params("type", 1)
                .params("page", pageNo)
                .params("limit", limitNo)
                .execute(new BeanCallback<TaskListBean>() {
                    @Override
                    public void onSuccess(Response<TaskListBean> response) {
                        if (response.body().code == 0){
                            TaskListBean.DataBean data = response.body().data;
                            if (data.list.size() > 0){
                                // A Loading state appends the page. A None state, meaning the
                                // first fetch, or a Refreshing state replaces the rows.
                                if (mAllRefresh.getState() == RefreshState.Loading){
                                    mAdapter.addData(data.list);
                                    mAllRefresh.finishLoadMore();
                                }else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing){
                                    mAdapter.setNewData(data.list);
                                    mAllRefresh.finishRefresh();
                                }
                                // When last_page equals current_page, for example both 3, the
                                // footer is set to no more data.
                                if (data.last_page == data.current_page){
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                // An empty page shows empty_layout through the adapter.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            CompleteFragment.this.pageNo--;
                        }
                        // Runs after every response, so the dialog and both spinners are closed
                        // whatever the outcome.
                        mDialog.dismiss();
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }
                });
    }
}
