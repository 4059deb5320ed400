/*
 * Shows a paged list of users for one article, fetched from the URL passed in the intent, with
 * pull-to-refresh and load-more. init reads the "aid", "url" and "title" extras, registers with
 * EventBus and loads page 1 when aid is set. getClueArticleUser is the single request path:
 * refresh and RefreshBus messages reset pageNo to 1, load-more increments it, and the refresh
 * layout's state when the reply arrives decides whether rows are appended or replace the list.
 * EventBus registration lasts from init to onDestroy.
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
import cn.zalvanix.kqt.adapter.ReadersNumAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ClueArticleUserBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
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

public class ReadersNumActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.readers_recycler)
    RecyclerView mReadersRecycler;
    @BindView(R.id.readers_refresh)
    SmartRefreshLayout mReadersRefresh;
    /**
     * Endpoint for every request, taken from the "url" extra and posted to as is.
     */
    private String mUrl;
    private ReadersNumAdapter mAdapter;
    private String mTitle;
    /**
     * 1-based page to request next; reset to 1 on refresh, incremented on load-more and stepped
     * back when a load-more is refused.
     */
    private int pageNo = 1;
    /**
     * Page size sent as "limit", fixed at 10.
     */
    private int limitNo = 10;
    /**
     * Article id sent as "aid"; -1 means the extra was missing, which skips the first load in init
     * but not loads from refresh or events.
     */
    private int mAid = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_readers_num;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mAid = getIntent().getIntExtra("aid", -1);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        // onGetMessage receives nothing unless this registration has run.
        EventBus.getDefault().register(this);
        mAdapter = new ReadersNumAdapter();
        mReadersRecycler.setAdapter(mAdapter);
        mReadersRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getClueArticleUser(mAid, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 loaded, pageNo is 2, so this asks for page 3.
                pageNo++;
                getClueArticleUser(mAid, pageNo, limitNo);
            }
        });
        // With no aid the dialog is not shown and the list stays empty until the user pulls to
        // refresh.
        if (mAid != -1) {
            mDialog.show();
            getClueArticleUser(mAid, pageNo, limitNo);
        }
    }

    /**
     * A "客户" message reloads from page 1. With the layout idle, the reply replaces the list;
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus refreshBus) {
        if (refreshBus.message.equals("客户")) {
            pageNo = 1;
            getClueArticleUser(mAid, pageNo, limitNo);
        }
    }

    private void getClueArticleUser(int aid, int page, int limit) {
        OkGo.<ClueArticleUserBean>post(mUrl)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("aid", aid)
                .params("limit", limit)
                .execute(new BeanCallback<ClueArticleUserBean>() {
                    @Override
                    public void onSuccess(Response<ClueArticleUserBean> response) {
                        if (response.body().code == 0) {
                            ClueArticleUserBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more, whose rows are appended; None, from
                                // the first load or an event, and Refreshing replace the list.
                                if (mReadersRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mReadersRefresh.finishLoadMore();
                                } else if (mReadersRefresh.getState() == RefreshState.None || mReadersRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mReadersRefresh.finishRefresh();
                                }
                                // Equal page numbers mean the last page arrived, so load-more is
                                // turned off; for example last_page 3 and current_page 3 after the
                                // third load.
                                if (data.last_page == data.current_page) {
                                    mReadersRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page shows empty_layout and ends any pending load-more;
                                // a first load, event or refresh drops the rows shown before.
                                if (mReadersRefresh.getState() != RefreshState.Loading) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mReadersRecycler.getParent());
                                mAdapter.notifyDataSetChanged();
                                mReadersRefresh.finishLoadMore();
                            }
                        } else if (mReadersRefresh.getState() == RefreshState.Loading) {
                            // A refused load-more asks for the same page next time.
                            pageNo--;
                            mReadersRefresh.finishLoadMore();
                        }
                        // Both calls run for every reply, whatever its code, so neither the
                        // dialog nor the refresh spinner stays up.
                        mDialog.dismiss();
                        mReadersRefresh.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.iv_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops RefreshBus messages from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
