/*
 * Shows articles in a paged list that can be re-sorted through a popup, with pull-to-refresh and
 * load-more. fetchData makes the first article request and fetches the sort labels that fill the
 * popup. A choice in the popup stores its id in mLid and reloads from page 1, and later refreshes
 * and load-mores reuse that mLid. Every article request goes through getClueArticle, whose
 * callback picks append or replace from the refresh layout's state, winds pageNo back on a failed
 * load-more, and closes the dialog and indicators.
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
import cn.zalvanix.kqt.adapter.ArticleAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.ClueArticleBean;
import cn.zalvanix.kqt.bean.LabelSortBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.ArticlePopWindow;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class PressArticleFragment extends BaseFragment {
    @SuppressLint("StaticFieldLeak")
    public static PressArticleFragment sPressArticleFragment;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_refresh)
    SmartRefreshLayout mAllRefresh;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    private ArticleAdapter mAdapter;
    private ArticlePopWindow mPopWindow;
    /**
     * Parallel lists filled by getLabelSort: the name at any index belongs to the sort id at the
     * same index in mSortLid.
     */
    private ArrayList<String> mSortList;
    private ArrayList<Integer> mSortLid;
    //  请求的页数
    private int pageNo = 1;
    //  每页请求的数量
    private int limitNo = 10;
    //  筛选条件的lid
    private int mLid = 1;

    /**
     * Lazily creates a single instance held in the static field; every later call returns it.
     */
    public static PressArticleFragment getInstance() {
        if (sPressArticleFragment == null) {
            sPressArticleFragment = new PressArticleFragment();
        }
        return sPressArticleFragment;
    }

    @Override
    protected void onInitData() {
        mAdapter = new ArticleAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The popup is built on the host activity and exists before showPopWindow attaches the
        // select listener to it.
        mPopWindow = new ArticlePopWindow(mActivity);

        showPopWindow();
        mAllRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike PersonalFragment, the old rows are not cleared here; the response
                // replaces them, through setNewData or, when empty, the empty view.
                pageNo = 1;
                getClueArticle(mLid, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                // Uses the current mLid, so later pages follow the chosen sort.
                getClueArticle(mLid, pageNo, limitNo);
            }
        });
    }

    @Override
    protected void onInitView(View view) {
    }

    @Override
    public void fetchData() {
        // The dialog opened here is dismissed in getClueArticle's callback; getLabelSort does not
        // touch it.
        mDialog.show();
        // Requests with sort id 1, which is mLid's starting value.
        getClueArticle(1, pageNo, limitNo);
        getLabelSort();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_article;
    }

    /**
     * 显示popwindow并回调选择结果
     */
    private void showPopWindow() {
        if (null != mPopWindow) {
            mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
                @Override
                public void onSelect(String result, int lid) {
                    // Storing lid makes later refreshes and load-mores keep this sort.
                    mLid = lid;
                    mTvCount.setText(result);
                    mDialog.show();
                    // A new sort starts from page 1; with no gesture active the layout state is
                    // None, so the callback replaces the rows.
                    pageNo = 1;
                    getClueArticle(mLid, pageNo, limitNo);
                }
            });
        }
    }

    @OnClick(R.id.ll_filter)
    public void onViewClicked() {
        if (null != mPopWindow) {
            // Opens the sort popup; a selection comes back through the listener set in
            // showPopWindow.
            mPopWindow.showRight();
        }
    }

    /**
     * 获取文章数据
     *
     * @param lid
     * @param page
     */
    private void getClueArticle(int lid, int page, int limit) {
        OkGo.<ClueArticleBean>post(Urls.CLUE_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("sort_id", lid)
                .params("limit", limit)
                .execute(new BeanCallback<ClueArticleBean>() {
                    @Override
                    public void onSuccess(Response<ClueArticleBean> response) {
                        if (response.body().code == 0) {
                            ClueArticleBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // The layout state when the response arrives picks the branch:
                                // Loading appends, None or Refreshing replaces, and any other
                                // state leaves the rows unchanged.
                                if (mAllRefresh.getState() == RefreshState.Loading) {
                                    //  加载更多
                                    mAdapter.addData(data.data);
                                    mAllRefresh.finishLoadMore();
                                } else if (mAllRefresh.getState() == RefreshState.None || mAllRefresh.getState() == RefreshState.Refreshing) {
                                    //  下拉刷新
                                    mAdapter.setNewData(data.data);
                                    mAllRefresh.finishRefresh();
                                }
                                // When current_page equals last_page, e.g. both 4, the layout
                                // stops offering load-more.
                                if (data.last_page == data.current_page) {
                                    mAllRefresh.finishLoadMoreWithNoMoreData();
                                }

                            } else {
                                // An empty first page (first load, refresh or new filter) drops the
                                // old rows, so the empty view shows.
                                if (mAllRefresh.getState() != RefreshState.Loading) {
                                    mAdapter.setNewData(null);
                                }
                                // The empty view is placed in the RecyclerView's parent; on an
                                // empty load-more page the rows already shown stay in the adapter.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent());
                                mAdapter.notifyDataSetChanged();
                                mAllRefresh.finishLoadMore();
                            }
                        } else if (mAllRefresh.getState() == RefreshState.Loading) {
                            // A failed load-more asks for the same page next time.
                            PressArticleFragment.this.pageNo--;
                        }
                        // Reached after every response; finishing both indicators covers whichever
                        // gesture started the request.
                        mDialog.dismiss();
                        mAllRefresh.finishRefresh();
                        mAllRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * 获取排序标签
     */
    private void getLabelSort() {
        OkGo.<LabelSortBean>post(Urls.SORT_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<LabelSortBean>() {
                    @Override
                    public void onSuccess(Response<LabelSortBean> response) {
                        // Both lists are rebuilt on every response, even one with a nonzero code,
                        // but the popup only receives them on code 0.
                        mSortList = new ArrayList<>();
                        mSortLid = new ArrayList<>();
                        if (response.body().code == 0) {
                            for (LabelSortBean.DataBean.ListBean listBean : response.body().data.list) {
                                mSortList.add(listBean.name);
                                mSortLid.add(listBean.id);
                            }
                            // The two lists reach the popup together, so their indexes stay
                            // aligned name to id.
                            mPopWindow.setLabelList(mSortList, mSortLid, "请选择排序方式");
                        }
                    }
                });
    }

}
