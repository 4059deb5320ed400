/*
 * Shows a paged list of clue users for the stored openid, ordered by a sort id picked in a popup
 * filter. Pull-to-refresh, load-more, resume and a new popup choice all call getClueUser. It posts
 * the page, page size and sort id, and its callback replaces or appends adapter items depending on
 * the refresh layout's state when the response arrives. getLabelSort fetches the sort options and
 * hands their names and ids to the popup. One shared instance is kept in a static field until the
 * fragment is destroyed.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.UserAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.ClueUserBean;
import cn.zalvanix.kqt.bean.LabelSortBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.ArticlePopWindow;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PressUserFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;

    @BindView(R.id.tv_count)
    TextView mTvCount;
    private UserAdapter mAdapter;
    /**
     * 1-based number of the page last requested; reset to 1 for a fresh list, raised on load-more
     * and lowered again when a load-more response carries a non-zero code.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as the limit parameter.
     */
    private int limitNo = 10;
    private ArticlePopWindow mPopWindow;
    /**
     * Sort id sent with every request except the one in fetchData; starts at 1 and changes only
     * when the popup reports a selection.
     */
    private int mLid = 1;
    /**
     * Names and ids of the sort options, kept parallel by index so entry i of one belongs to entry
     * i of the other; both are rebuilt from scratch on each sort-options response.
     */
    private ArrayList<String> mSortList;
    private ArrayList<Integer> mSortLid;
    @SuppressLint("StaticFieldLeak")
    public static PressUserFragment sPressUserFragment;

    /**
     * Lazily created shared instance; later calls return the same fragment, until it is destroyed.
     */
    public static PressUserFragment getInstance() {
        // The field is cleared in onDestroy, so a call after that builds a fresh fragment.
        if (sPressUserFragment == null) {
            sPressUserFragment = new PressUserFragment();
        }
        return sPressUserFragment;
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    protected void onInitData() {
        mAdapter = new UserAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The popup must exist before showPopWindow runs, because that method attaches its
        // listener only to a non-null popup.
        mPopWindow = new ArticlePopWindow(mActivity);
        showPopWindow();

        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with the current sort id.
                pageNo = 1;
                getClueUser(mLid, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getClueUser(mLid, pageNo, limitNo);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 with the current sort, dropping any later pages that had
        // been loaded.
        pageNo = 1;
        getClueUser(mLid, pageNo, limitNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sPressUserFragment = null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    public void fetchData() {
        // The dialog is dismissed when a clue-user response arrives, whatever its code.
        mDialog.show();
        // Uses sort id 1, the value mLid starts with.
        getClueUser(1, pageNo, limitNo);
        getLabelSort();
    }

    private void showPopWindow() {
        if (mPopWindow != null) {
            mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
                @Override
                public void onSelect(String popMessage, int lid) {
                    // The choice is kept so later refreshes, load-mores and resumes use the same
                    // sort, and the list restarts from page 1.
                    mLid = lid;
                    mTvCount.setText(popMessage);
                    mDialog.show();
                    pageNo = 1;
                    getClueUser(mLid, pageNo, limitNo);
                }
            });
        }
    }

    @OnClick(R.id.ll_filter)
    public void onViewClicked() {
        if (mPopWindow != null) {
            // The selection comes back through the listener set in showPopWindow.
            mPopWindow.showRight();
        }
    }

    /**
     * The limitNo parameter shadows the field of the same name. The callback decides whether to
     * append or replace from the refresh layout's state when the response arrives, not when the
     * request was made.
     */
    private void getClueUser(int sortId, int page, int limitNo) {
        OkGo.<ClueUserBean>post(Urls.CLUE_USER)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("sort_id", sortId)
                .params("limit", limitNo)
                .execute(new BeanCallback<ClueUserBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ClueUserBean> response) {
                        if (response.body().code == 0) {
                            ClueUserBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // Loading means a load-more is running, so the page is appended;
                                // None (first load, resume or new sort) or Refreshing replaces the
                                // list, and any other state changes no items.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }
                                // With last_page 3 and current_page 3, for example, the footer
                                // switches to no-more-data and further load-mores stop.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page shows the empty layout in the recycler's parent;
                                // on a first load, refresh or new sort the old items go first.
                                if (mAllRefresh.getState() != RefreshState.Loading) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            PressUserFragment.this.pageNo--;
                        }
                        mDialog.dismiss();
                        // Called on every response so a pull-to-refresh or load-more indicator
                        // ends even when the page is empty or the code is not 0.
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }

                });
    }

    private void getLabelSort() {
        OkGo.<LabelSortBean>post(Urls.SORT_USER)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<LabelSortBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LabelSortBean> response) {
                        // New lists on every response keep options from piling up across calls; on
                        // a non-zero code they stay empty and the popup keeps the options it
                        // already had.
                        mSortList = new ArrayList<>();
                        mSortLid = new ArrayList<>();
                        if (response.body().code == 0) {
                            List<LabelSortBean.DataBean.ListBean> list = response.body().data.list;
                            for (LabelSortBean.DataBean.ListBean listBean : list) {
                                mSortList.add(listBean.name);
                                mSortLid.add(listBean.id);
                            }
                            // The popup receives names and ids in the same order, plus a title
                            // prompt.
                            mPopWindow.setLabelList(mSortList, mSortLid, "请选择排序方式");
                        }
                    }
                });
    }

}
