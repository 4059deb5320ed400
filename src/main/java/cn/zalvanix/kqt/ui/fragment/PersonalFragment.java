/*
 * Shows the current user's own articles in a paged list with pull-to-refresh and load-more. Every
 * load goes through getPersonalArticle, and its callback reads the refresh layout's state to
 * decide whether rows are appended or replaced, then closes the indicators and the dialog. pageNo
 * is shared by the refresh listener, the event handler and the callback, and the callback winds it
 * back when a load-more fails. The fragment also listens on the default EventBus for RefreshBus
 * messages and reloads page 1 when articles change elsewhere.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.PersonalAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.PersonalArticleBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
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

public class PersonalFragment extends BaseFragment {
    @SuppressLint("StaticFieldLeak")
    public static PersonalFragment sPersonalFragment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;

    private PersonalAdapter mAdapter;
    private int pageNo = 1;
    private int limitNo = 10;

    /**
     * Lazily creates one instance and keeps it in the static field, so every later call returns
     * that same fragment object.
     */
    public static PersonalFragment getInstance() {
        if (sPersonalFragment == null) {
            sPersonalFragment = new PersonalFragment();
        }
        return sPersonalFragment;
    }

    @Override
    protected void onInitData() {
        // This registration pairs with the unregister in onDestroy; from here on onGetMessage
        // receives RefreshBus posts.
        EventBus.getDefault().register(this);
        mAdapter = new PersonalAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying empties the list at once, before the response arrives, so
                // stale rows do not show during the refresh.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getPersonalArticle(pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request, so with pages 1 and 2 already shown this asks for
                // page 3.
                pageNo++;
                getPersonalArticle(pageNo, limitNo);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void onInitView(View view) {
        // First request, for page 1 with 10 rows; with no gesture in progress the state is None,
        // so the callback replaces rows rather than appending.
        getPersonalArticle(pageNo, limitNo);
    }

    /**
     * The parameters shadow the fields of the same names, which is why the callback writes
     * PersonalFragment.this.pageNo; the openid sent is the value SpUtils holds under openId.
     */
    private void getPersonalArticle(int pageNo, int limitNo) {
        OkGo.<PersonalArticleBean>post(Urls.MY_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .params("page", pageNo)
                .params("limit", limitNo)
                .execute(new BeanCallback<PersonalArticleBean>() {
                    @Override
                    public void onSuccess(Response<PersonalArticleBean> response) {
                        // Only code 0 counts as success; any other code leaves the list as it is.
                        if (response.body().code == 0) {
                            PersonalArticleBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // The layout state when the response arrives picks the branch:
                                // Loading appends, None or Refreshing replaces, and any other
                                // state leaves the rows untouched.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    //  加载更多
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    //  下拉刷新
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }
                                // On the final page, e.g. current_page 3 and last_page 3, the
                                // layout is told there is no more data, so further pull-ups stop
                                // requesting.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page shows empty_layout inside the RecyclerView's
                                // parent; rows from earlier pages stay in the adapter.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            PersonalFragment.this.pageNo--;
                        }
                        // Runs on every response, whatever its code and even when the dialog was
                        // not shown, and closes the refresh or load-more indicator.
                        mDialog.dismiss();
                        // Finishing both indicators covers whichever gesture started the request.
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }
                });
    }

    //  重写fragment销毁方法，解绑eventbus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default bus keeps a reference to the destroyed fragment and goes on
        // calling onGetMessage.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收数据更改后的刷新广播
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus bus) {
        // Only these three exact messages trigger a reload, from page 1.
        if (bus.message.equals("删除文章") || bus.message.equals("保存文章") || bus.message.equals("分享文章")) {
            // The dialog shown here is dismissed by the request's callback.
            mDialog.show();
            pageNo = 1;
            getPersonalArticle(pageNo, limitNo);
        }
    }
}
