/*
 * Lists users for the label id passed in the "label" intent extra, ten per page, with
 * pull-to-refresh and load-more. The first load and both gestures call getUserList, which posts
 * the openId, label, page and limit to the label-user endpoint. Its callback reads the refresh
 * layout's state to choose between appending the page and replacing the list. pageNo is shared by
 * the listener and the first load: load-more increments it, refresh sets it back to 1.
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
import cn.zalvanix.kqt.adapter.DyUserListAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.LabelUserBean;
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
 * description：对应用户列表
 */

public class DyUserListActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.dy_user_recycler)
    RecyclerView mDyUserRecycler;
    @BindView(R.id.dy_user_refresh)
    SmartRefreshLayout mDyUserRefresh;
    /**
     * 1-based; holds the page most recently requested.
     */
    private int pageNo = 1;
    private int limitNo = 10;
    private int mLabel;
    private DyUserListAdapter mAdapter;
    @Override
    public int bindLayout() {
        return R.layout.activity_dy_user;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("对应用户列表");
        // -1 marks a missing extra, and in that case the initial request is skipped.
        mLabel=getIntent().getIntExtra("label",-1);
        mAdapter = new DyUserListAdapter();
        mDyUserRecycler.setAdapter(mAdapter);

        mDyUserRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the call asks for the next page; after page
                // 1, load-more requests page 2.
                pageNo++;
                getUserList(mLabel,pageNo, limitNo);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page; the callback sees Refreshing and swaps in fresh data.
                pageNo = 1;
                getUserList(mLabel,pageNo, limitNo);
            }
        });
        if (mLabel!=-1){
            // Sent while the layout is still in state None, so its result replaces the adapter's
            // contents.
            mDialog.show();
            getUserList(mLabel,pageNo, limitNo);
        }
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getUserList(int label,int page, int limit) {
        OkGo.<LabelUserBean>post(Urls.LABLE_USER)
                .params("openid",SpUtils.getString("openId"))
                .params("lid",label)
                .params("page",page)
                .params("limit",limit)
                .execute(new BeanCallback<LabelUserBean>() {
                    @Override
                    public void onSuccess(Response<LabelUserBean> response) {
                        if (response.body().code==0){
                            LabelUserBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means this response answers a load-more, so it is
                                // appended; None or Refreshing means a first load or refresh, so
                                // it replaces the list.
                                if (mDyUserRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mDyUserRefresh.finishLoadMore();
                                } else if (mDyUserRefresh.getState() == RefreshState.None || mDyUserRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mDyUserRefresh.finishRefresh();
                                }
                                // Equal page numbers, such as current_page 2 and last_page 2, mean
                                // nothing is left, so load-more is turned off with a no-more-data
                                // footer.
                                if (data.last_page == data.current_page) {
                                    mDyUserRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // With no items, the empty layout is set within the refresh
                                // layout's parent (a first load or refresh drops the rows shown
                                // before) and load-more is closed with nothing more to load.
                                if (mDyUserRefresh.getState() != RefreshState.Loading) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mDyUserRefresh.getParent());
                                mAdapter.notifyDataSetChanged();
                                mDyUserRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else if (mDyUserRefresh.getState() == RefreshState.Loading) {
                            // A refused load-more asks for the same page next time.
                            pageNo--;
                            mDyUserRefresh.finishLoadMore();
                        }
                        // Reached for every response, so the dialog and any refresh animation
                        // end whatever the code.
                        mDialog.dismiss();
                        mDyUserRefresh.finishRefresh();
                    }
                });
    }
}
