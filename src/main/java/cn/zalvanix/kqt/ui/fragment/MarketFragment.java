/*
 * Shows a paged list for one client id, fetched from Urls.CLIENT_ACTIVITY, with pull-to-refresh,
 * load-more and tap-to-open details. onInitData reads the id, registers with EventBus and wires
 * the listeners. fetchData, the refresh and load-more listeners and a matching RefreshBus message
 * all call getMarketList, sharing the pageNo field. The callback appends rows when the layout is
 * Loading and replaces them when it is None or Refreshing. onDestroy removes the EventBus
 * registration.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.CommonAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.MarketBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.CommonDetailsActivity;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment
{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    /**
     * Holds the rows; a tapped row is cast to MarketBean.DataBeanX.DataBean.
     */
    private CommonAdapter mAdapter;
    /**
     * This instance's client id, read from its arguments in onInitData; -1 means none has been
     * given.
     */
    private int mId = -1;
    /**
     * Next page to request: reset to 1 by a refresh or a RefreshBus message, raised by load-more,
     * lowered after a failed load-more.
     */
    private int pageNo = 1;
    private int limitNo = 10;

    /**
     * Creates a new fragment per call, with the client id stored in its arguments under "id" for
     * onInitData to read back.
     */
    public static MarketFragment getInstance(int id)
    {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData()
    {
        mId = getArguments().getInt("id");
        // Registering lets onGetMessage receive RefreshBus events.
        EventBus.getDefault().register(this);
        mAdapter = new CommonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Unlike HotFragment's refresh, the rows are not cleared here; the response
                // replaces them because the state is Refreshing.
                pageNo = 1;
                getMarketList(mId, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                pageNo++;
                getMarketList(mId, pageNo, limitNo);
            }
        });
        // The tapped position indexes the adapter's current rows; the details screen gets type 3
        // along with that row's id and money.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            Intent intent = new Intent(getActivity(), CommonDetailsActivity.class);
            MarketBean.DataBeanX.DataBean itemData = (MarketBean.DataBeanX.DataBean) adapter.getData().get(position);
            intent.putExtra("type", 3);
            intent.putExtra("id", itemData.id);
            intent.putExtra("money", itemData.money);
            startActivity(intent);
        });
    }

    @Override
    protected void onInitView(View view)
    {

    }

    @Override
    public void fetchData()
    {
        // An id of -1 means getInstance was given no id, so nothing is fetched.
        if (mId != -1)
        {
            mDialog.show();
            getMarketList(mId, pageNo, limitNo);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_common;
    }

    /**
     * The parameters shadow the fields, so the page sent is the one passed in.
     */
    private void getMarketList(int id, int pageNo, int limitNo)
    {
        PostRequest<MarketBean> commonRequest = OkGo.<MarketBean>post(Urls.CLIENT_ACTIVITY)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", id)
                .params("page", pageNo)
                .params("limit", limitNo);
        commonRequest.execute(new BeanCallback<MarketBean>()
        {
            @Override
            public void onSuccess(Response<MarketBean> response)
            {
                if (response.body().code == 0)
                {
                    MarketBean.DataBeanX dataBeanX = response.body().data;
                    if (dataBeanX.data.size() > 0)
                    {
                        // Example: a load-more of page 2 appends its rows after those of page 1,
                        // while a first fetch or a refresh replaces the rows with the page.
                        if (mAllRefresh.getState() == RefreshState.Loading)
                        {
                            mAdapter.addData(dataBeanX.data);
                            mAllRefresh.finishLoadMore();
                        } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing)
                        {
                            mAdapter.setNewData(dataBeanX.data);
                            mAllRefresh.finishRefresh();
                        }
                        // Matching page numbers, such as 4 of 4, mark the footer as having no more
                        // data.
                        if (dataBeanX.last_page == dataBeanX.current_page)
                        {
                            mAllRefresh.finishLoadMoreWithNoMoreData();
                        }
                    } else
                    {
                        // An empty first page or reload empties the list; an empty page shows the
                        // empty layout inside the list's parent and ends any pending load-more.
                        if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing)
                        {
                            mAdapter.setNewData(null);
                        }
                        mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                        mAdapter.notifyDataSetChanged();
                        mAllRefresh.finishLoadMore();
                    }
                } else if (mAllRefresh.getState() == RefreshState.Loading)
                {
                    // A failed load-more asks for the same page next time.
                    MarketFragment.this.pageNo--;
                    // Only this failure branch finishes load-more itself; the finishRefresh below
                    // runs for every response.
                    mAllRefresh.finishLoadMore();
                }
                mDialog.dismiss();
                mAllRefresh.finishRefresh();
            }
        });
    }

    /**
     * Delivered on the main thread, so it may update the views. A message equal to the compared
     * text reloads page 1, and if the layout is idle (None) when the response arrives, the new
     * rows replace the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus refreshBus)
    {
        if (refreshBus.message.equals("市场"))
        {
            pageNo = 1;
            getMarketList(mId, pageNo, limitNo);
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering here pairs with the register call in onInitData, so the bus stops
        // delivering events to a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
