/*
 * Shows a paged list of team articles for the stored openid and loads the first page when the view
 * is set up. A refresh clears the adapter and requests page 1, and a load-more requests the next
 * page. The response callback appends or replaces items depending on the refresh layout's state
 * when the response returns. One shared instance is kept in a static field.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.TeamAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.TeamArticleBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 团队文章
 */
public class TeamFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    private TeamAdapter mAdapter;
    /**
     * 1-based number of the page last requested; lowered again when a load-more response has a
     * non-zero code.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as the limit parameter.
     */
    private int limitNo = 10;
    @SuppressLint("StaticFieldLeak")
    public static TeamFragment sTeamFragment;

    /**
     * Once created, the same fragment is returned on every call, because this class never clears
     * the field.
     */
    public static TeamFragment getInstance() {
        if (sTeamFragment == null) {
            sTeamFragment = new TeamFragment();
        }
        return sTeamFragment;
    }

    @Override
    protected void onInitData() {
        mAdapter = new TeamAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Items are cleared before the request, so the list stays empty while page 1
                // loads.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getTeamArticle(pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getTeamArticle(pageNo, limitNo);
            }
        });
    }

    @Override
    protected void onInitView(View view) {
        // The first page is requested as soon as the view is set up.
        getTeamArticle(pageNo, limitNo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_team;
    }

    private void getTeamArticle(int page, int limitNo) {
        OkGo.<TeamArticleBean>post(Urls.TEAM_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("limit", limitNo)
                .execute(new BeanCallback<TeamArticleBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<TeamArticleBean> response) {
                        if (response.body().code == 0) {
                            TeamArticleBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more, so the page is appended; None or
                                // Refreshing replaces the items.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }
                                // With last_page 2 and current_page 2, for example, the footer
                                // shows no more data and load-more stops.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page leaves the current items in place and only
                                // attaches the empty layout to the recycler's parent.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            TeamFragment.this.pageNo--;
                        }
                        // Runs on every response, whatever its code, so the indicators always stop.
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }
                });
    }
}
