/*
 * Shows a paged list fetched by POST from Urls.TODAY_HOT, with pull-to-refresh and load-more
 * driven by a SmartRefreshLayout. The shared pageNo field is set to 1 by a refresh, raised by a
 * load-more and lowered when a load-more gets a non-zero code. getTodayHot sends pageNo with the
 * fixed page size and the stored openId. Its callback reads the layout's refresh state to append
 * rows (Loading) or replace them (None or Refreshing), then dismisses the dialog that fetchData
 * showed.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.TodayHotAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.TodayHotBean;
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

public class HotFragment extends BaseFragment
{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    /**
     * Page number sent as "page"; starts at 1.
     */
    private int pageNo = 1;
    /**
     * Rows per page, sent as "limit".
     */
    private int limitNo = 10;
    private TodayHotAdapter mAdapter;
    /**
     * Single shared instance that getInstance creates; the annotation silences lint's warning
     * about a static field holding it.
     */
    @SuppressLint("StaticFieldLeak")
    public static HotFragment sHotFragment;

    /**
     * Creates the instance only while sHotFragment is still null, so every later call returns the
     * same object.
     */
    public static HotFragment getInstance()
    {
        if (sHotFragment == null)
        {
            sHotFragment = new HotFragment();
        }
        return sHotFragment;
    }

    @Override
    protected void onInitData()
    {
        mAdapter = new TodayHotAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitView(View view)
    {
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Existing rows are dropped and the view is told at once, so the list is blank
                // while page 1 loads.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getTodayHot(pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is raised before the request is sent, so the callback, seeing the
                // Loading state, appends that page below the rows already shown.
                pageNo++;
                getTodayHot(pageNo, limitNo);
            }
        });
    }

    @Override
    public void fetchData()
    {
        // The dialog shown here is dismissed at the end of the response callback.
        mDialog.show();
        getTodayHot(pageNo, limitNo);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_hot;
    }

    /**
     * The parameters shadow the fields of the same names, so the request sends exactly the values
     * passed in.
     */
    private void getTodayHot(int pageNo, int limitNo)
    {
        PostRequest<TodayHotBean> commonRequest = OkGo.<TodayHotBean>post(Urls.TODAY_HOT)
                .params("openid", SpUtils.getString("openId"))
                .params("page", pageNo)
                .params("limit", limitNo);
        commonRequest.execute(new BeanCallback<TodayHotBean>()
        {
            @Override
            public void onSuccess(Response<TodayHotBean> response)
            {
                // Only a code of 0 touches the list; any other code leaves the rows as they are.
                if (response.body().code == 0)
                {
                    TodayHotBean.DataBeanX dataBeanX = response.body().data;
                    if (dataBeanX.data.size() > 0)
                    {
                        // Example: a load-more of page 2 with 10 rows arrives in the Loading state
                        // and grows the list from 10 to 20; a first fetch (None) or a
                        // pull-to-refresh (Refreshing) replaces the list with the page instead.
                        if (mAllRefresh.getState() == RefreshState.Loading)
                        {
                            mAdapter.addData(dataBeanX.data);
                            mAllRefresh.finishLoadMore();
                        } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing)
                        {
                            mAdapter.setNewData(dataBeanX.data);
                            mAllRefresh.finishRefresh();
                        }
                        // When current_page reaches last_page, say 3 of 3, the footer switches to
                        // no-more-data and stops offering load-more.
                        if (dataBeanX.last_page == dataBeanX.current_page)
                        {
                            mAllRefresh.finishLoadMoreWithNoMoreData();
                        }
                    } else
                    {
                        // An empty page puts the empty layout into the list's parent and ends a
                        // pending load-more; rows already shown stay.
                        mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                        mAdapter.notifyDataSetChanged();
                        mAllRefresh.finishLoadMore();
                    }
                } else if (mAllRefresh.getState() == RefreshState.Loading)
                {
                    // A failed load-more asks for the same page next time.
                    HotFragment.this.pageNo--;
                }
                // The dialog is dismissed and the spinners are finished whatever the code.
                mDialog.dismiss();
                mAllRefresh.finishRefresh();
                mAllRefresh.finishLoadMore();
            }
        });
    }
}
