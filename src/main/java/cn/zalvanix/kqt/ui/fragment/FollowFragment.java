/*
 * Shows a paged list of one client's follow-up records, loaded from the server ten at a time into
 * a refreshable list. Pull to refresh and load more both go through getFollowList, which reads the
 * refresh layout's current state to decide whether to append or replace items, then closes the
 * matching animation. onInitData reads the client id from the arguments and registers the fragment
 * on the event bus; onDestroy unregisters it. A refresh event with the follow message, posted by
 * the follow form after saving, reloads from page 1, and tapping an item opens the details screen.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    /**
     * This instance's client id, read from its arguments in onInitData. The value -1 means no
     * client was given, and fetchData sends no request while it holds.
     */
    private int mId = -1;
    private CommonAdapter mAdapter;
    /**
     * The page to request next; it is shared by refresh, load more, the event handler and the
     * failure rollback in getFollowList.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as limit.
     */
    private int limitNo = 10;

    public static FollowFragment getInstance(int id) {
        FollowFragment fragment = new FollowFragment();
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
    protected void onInitData() {
        // Overwrites the -1 default with the id stored by getInstance.
        mId = getArguments().getInt("id");
        // 注册EventBus
        EventBus.getDefault().register(this);
        // The adapter must be set before the list loads, because getFollowList writes into it.
        mAdapter = new CommonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Refresh resets to page 1. Load more increments the page before requesting it, so after
        // the first load it asks for page 2; a failed request rolls it back.
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getFollowList(mId, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getFollowList(mId, pageNo, limitNo);
            }
        });
        // Opens the details screen with type 1 and the tapped record's id and money; the cast
        // holds because this adapter is filled only with follow records from getFollowList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CommonDetailsActivity.class);
            MarketBean.DataBeanX.DataBean bean = (MarketBean.DataBeanX.DataBean) adapter.getData().get(position);
            intent.putExtra("type", 1);
            intent.putExtra("id", bean.id);
            intent.putExtra("money", bean.money);
            startActivity(intent);
        });
    }

    @Override
    protected void onInitView(View view) {
    }

    /**
     * Requests pageNo as it stands, which stays 1 until a refresh or load more changes it.
     */
    @Override
    public void fetchData() {
        // Skips loading when getInstance was given no client id.
        if (mId != -1) {
            getFollowList(mId, pageNo, limitNo);
        }
    }

    /**
     * Runs on the main thread because it touches the list. The event is posted sticky, but this
     * subscriber is not sticky, so it only sees events posted while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus bus) {
        // Other messages, such as those from the buy and market forms, are ignored.
        if (bus.message.equals("跟进")) {
            pageNo = 1;
            getFollowList(mId, pageNo, limitNo);
        }
    }

    /**
     * 获取跟进列表
     */
    private void getFollowList(int id, int page, int limit) {
        // Example: on the first load pageNo is 1 and the state is None, so page 1 replaces the
        // list; a load more then sends page 2 in the Loading state and appends it.
        OkGo.<MarketBean>post(Urls.CLIENT_FOLLOW)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", id)
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<MarketBean>() {
                    @Override
                    public void onSuccess(Response<MarketBean> response) {
                        if (response.body().code == 0) {
                            MarketBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Any other state adds nothing but still reaches the last-page
                                // check below.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }
                                // With last_page 3, reaching current_page 3 turns off further load
                                // more.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page or refresh empties the list; an empty page
                                // shows the empty layout and ends any load more in progress.
                                if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load more asks for the same page next time.
                            pageNo--;
                            mAllRefresh.finishLoadMore();
                        }
                        // Ends the refresh animation whichever branch ran.
                        mAllRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onInitData, so the bus keeps no reference
        // to a destroyed fragment.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
