/*
 * Shows a paged list for one client id, loaded from the READ_ARTICLE endpoint, with
 * pull-to-refresh and load-more through a SmartRefreshLayout. getInstance stores the id in the
 * arguments, onInitData reads it and installs the adapter and refresh listeners, and fetchData
 * loads the current page. The field pageNo is shared between the listeners, which set or advance
 * it before each request, and the response handler, which rolls it back when a load-more fails.
 * The response handler chooses between appending and replacing rows by reading the refresh
 * layout's current state rather than the page number.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.AttentionAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.AttentionBean;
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
 * Describe：关注 fragment
 */
public class AttentionFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    /**
     * The 1-based page last requested; limitNo is the page size sent with every request.
     */
    private int pageNo = 1;
    private int limitNo = 10;
    /**
     * This instance's client id, read from its arguments in onInitData; -1 means none has been
     * given.
     */
    private int mId = -1;
    private AttentionAdapter mAdapter;

    /**
     * Passes the id in the fragment's arguments, which the system keeps when it recreates the
     * fragment.
     */
    public static AttentionFragment getInstance(int id) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    protected void onInitData() {
        // getArguments() returns null unless arguments were set, so this relies on the fragment
        // being built through getInstance.
        mId = getArguments().getInt("id");
        mAdapter = new AttentionAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 so the list is rebuilt from the top.
                pageNo = 1;
                getAttentionList(mId, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request; a failed request rolls it back.
                pageNo += 1;
                getAttentionList(mId, pageNo, limitNo);
            }
        });
    }

    @Override
    public void fetchData() {
        // Skips loading when getInstance was given no id.
        if (mId != -1) {
            getAttentionList(mId, pageNo, limitNo);
        }
    }

    /**
     * The pageNo parameter hides the field, which is why the rollback below names
     * AttentionFragment.this.pageNo.
     */
    private void getAttentionList(int client_id, int pageNo, int limitNo) {
        OkGo.<AttentionBean>post(Urls.READ_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", client_id)
                .params("page", pageNo)
                .params("limit", limitNo)
                .execute(new BeanCallback<AttentionBean>() {
                    @Override
                    public void onSuccess(Response<AttentionBean> response) {
                        if (response.body().code == 0) {
                            AttentionBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more is in progress, so rows are appended;
                                // for example page 2 with 10 rows after page 1 gives 20 rows. None
                                // (first load) or Refreshing replaces the list instead.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }

                                // Reaching the last page, for example current_page 3 of last_page
                                // 3, turns off further load-more.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page or refresh empties the list; an empty page
                                // shows the empty layout inside the list's parent.
                                if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                // Closes any pending load-more so its footer stops spinning on an
                                // empty page.
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            AttentionFragment.this.pageNo--;
                            mAllRefresh.finishLoadMore();
                        }
                        // Called on every response so a pull-to-refresh never stays spinning.
                        mAllRefresh.finishRefresh();
                    }
                });
    }
}
