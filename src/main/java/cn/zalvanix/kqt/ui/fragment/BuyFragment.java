/*
 * Shows a paged list of buy records for one client id, loaded from the CLIENT_CLINCH endpoint,
 * with pull-to-refresh and load-more through a SmartRefreshLayout. getInstance stores the id in
 * the arguments, and onInitData reads it, registers for EventBus events, and installs the adapter,
 * refresh listeners and item click. fetchData shows the progress dialog and loads the current
 * page, and the response handler appends or replaces rows by reading the refresh layout's state. A
 * RefreshBus event whose message matches the buy tag reloads page 1, and tapping a row opens its
 * details.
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
import cn.zalvanix.kqt.adapter.TransactionAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.MarketBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.CommonDetailsActivity;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：买入 fragment
 */
public class BuyFragment extends BaseFragment {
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
     * This instance's client id, read from its arguments in onInitData; -1 means unset.
     */
    private int mId = -1;
    private TransactionAdapter mAdapter;

    /**
     * Puts the id in the arguments, which the system keeps when it recreates the fragment.
     */
    public static BuyFragment getInstance(int id) {
        BuyFragment fragment = new BuyFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common;
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    protected void onInitData() {
        mId = getArguments().getInt("id");
        // Paired with the unregister in onDestroy; onGetMessage receives events only after this
        // line has run.
        EventBus.getDefault().register(this);

        mAdapter = new TransactionAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1.
                pageNo = 1;
                getBuyList(mId, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request; a failed request rolls it back.
                pageNo += 1;
                getBuyList(mId, pageNo, limitNo);
            }
        });

        // Opens the details screen with a fixed type of 2 and the tapped row's id and money; the
        // cast expects the adapter to hold MarketBean rows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CommonDetailsActivity.class);
            MarketBean.DataBeanX.DataBean item = (MarketBean.DataBeanX.DataBean) adapter.getData().get(position);
            intent.putExtra("type", 2);
            intent.putExtra("id", item.id);
            intent.putExtra("money", item.money);
            startActivity(intent);
        });
    }

    @Override
    public void fetchData() {
        if (mId != -1) {
            // The dialog is closed in the response handler once a reply arrives.
            mDialog.show();
            getBuyList(mId, pageNo, limitNo);
        }
    }

    /**
     * The pageNo parameter hides the field, which is why the rollback below names
     * BuyFragment.this.pageNo.
     */
    private void getBuyList(int client_id, int pageNo, int limitNo) {
        OkGo.<MarketBean>post(Urls.CLIENT_CLINCH)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", client_id)
                .params("page", pageNo)
                .params("limit", limitNo)
                .execute(new BeanCallback<MarketBean>() {
                    @Override
                    public void onSuccess(Response<MarketBean> response) {
                        if (response.body().code == 0) {
                            MarketBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more is in progress, so rows are appended;
                                // None (first load) or Refreshing replaces the list instead.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }

                                // Reaching the last page, for example current_page 2 of last_page
                                // 2, turns off further load-more.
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
                            BuyFragment.this.pageNo--;
                            mAllRefresh.finishLoadMore();
                        }
                        // Dismissed for any code, so no reply leaves the dialog open.
                        mDialog.dismiss();
                        mAllRefresh.finishRefresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus message) {
        // Reloads from page 1 without starting a refresh gesture, so the layout's state stays None
        // and the reply replaces the list.
        if (message.message.equals("购买")) {
            pageNo = 1;
            getBuyList(mId, pageNo, limitNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery when the fragment is destroyed, matching the register in
        // onInitData.
        EventBus.getDefault().unregister(this);
    }
}
