/*
 * Searches the articles by a keyword, ten per page, with pull-to-refresh and load-more like the
 * other lists. A new search starts again from page 1 with an empty list; refresh and load-more keep
 * the keyword of the last search. Rows open the editor (drafts) or the article page.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.SearchArticleAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.SearchResultBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * description：搜索文章
 */
public class ArticleSearchActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.search_recycler)
    RecyclerView mSearchRecycler;
    @BindView(R.id.search_refresh)
    SmartRefreshLayout mSearchRefresh;
    /**
     * Page of the next request: reset to 1 on refresh and on a new search, raised by load-more.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as limit.
     */
    private int limitNo = 10;
    /**
     * Keyword of the last accepted search; it is empty until the first search, and refresh and
     * load-more reuse it.
     */
    private String mKeyword = "";
    private SearchArticleAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_article_search;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mAdapter = new SearchArticleAdapter();
        mSearchRecycler.setAdapter(mAdapter);
        // A pull or load-more before any search sends the empty keyword.
        mSearchRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, e.g. from 1 to 2 on the first load-more.
                pageNo++;
                getSearchList(pageNo, limitNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getSearchList(pageNo, limitNo);
            }
        });
    }

    @OnClick({R.id.iv_title_return, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tv_search:
                String keyword = mEtSearch.getText().toString().trim();
                // Empty or blank input only shows a prompt; the previous keyword and results stay.
                if (TextUtils.isEmpty(keyword)) {
                    RxToast.info(this, "请输入搜索内容");
                    return;
                }
                mKeyword = keyword;
                pageNo = 1;
                // Turns load-more back on in case the last page of an earlier search turned it
                // off.
                mSearchRefresh.setNoMoreData(false);
                // The old results go before the new ones arrive, so a search that finds nothing
                // shows the empty view.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mDialog.show();
                getSearchList(pageNo, limitNo);
                break;
            default:
                break;
        }
    }

    private void getSearchList(int page, int limit) {
        OkGo.<SearchResultBean>post(Urls.SEARCH)
                .params("openid", SpUtils.getString("openId"))
                .params("keyword", mKeyword)
                .params("page", page)
                .params("limit", limit)
                .execute(new BeanCallback<SearchResultBean>() {
                    @Override
                    public void onSuccess(Response<SearchResultBean> response) {
                        // Any code other than 0 leaves the list unchanged, but the dialog and
                        // refresh are still ended below.
                        if (response.body().code == 0) {
                            SearchResultBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // The refresh layout's state tells which action asked. Loading
                                // means load-more, so rows are appended. None (a search from the
                                // button) or Refreshing replaces the list.
                                if (mSearchRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mSearchRefresh.finishLoadMore();
                                } else if (mSearchRefresh.getState() == RefreshState.None || mSearchRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mSearchRefresh.finishRefresh();
                                }
                                // If the page just received is the last, e.g. current_page 3 of
                                // last_page 3, load-more is switched off.
                                if (data.last_page == data.current_page) {
                                    mSearchRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // On an empty page the empty layout is set. After a new search has
                                // cleared the list, it shows "no results"; on load-more, the rows
                                // already shown stay.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mSearchRefresh.getParent());
                                mAdapter.notifyDataSetChanged();
                                mSearchRefresh.finishLoadMore();
                            }
                        }
                        mDialog.dismiss();
                        // Runs for every reply, so a pull-to-refresh ends even when code is not 0.
                        mSearchRefresh.finishRefresh();
                    }
                });
    }
}
