/*
 * Shows a paged list of the articles opened by one user, whose openid arrives as the "user_openid"
 * extra. init wires the refresh layout so that pull-to-refresh resets pageNo to 1 and load-more
 * increments it, then makes the first request itself behind mDialog. getClueArticle posts the
 * stored "openId", the target openid, the page and the limit. Its callback reads the refresh
 * layout's current state to decide whether to replace or append the returned rows. pageNo and
 * limitNo are the paging state shared by the listener and the request.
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
import cn.zalvanix.kqt.adapter.ArticleAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ClueArticleBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TaOpenArticleActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ta_open_recycler)
    RecyclerView mTaOpenRecycler;
    @BindView(R.id.ta_open_refresh)
    SmartRefreshLayout mTaOpenRefresh;

    private ArticleAdapter mAdapter;
    /**
     * Page counter shared by the listener and getClueArticle; it starts at 1, so the first request
     * fetches the first page.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as "limit" with every request.
     */
    private int limitNo = 10;
    private String mUserOpenid;

    @Override
    public int bindLayout() {
        return R.layout.activity_ta_open;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("TA打开的文章列表");

        // Read once here; every later refresh and load-more reuses this value.
        mUserOpenid = getIntent().getStringExtra("user_openid");

        mAdapter = new ArticleAdapter();
        mTaOpenRecycler.setAdapter(mAdapter);


        mTaOpenRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes a refresh always refetch from page 1; the
                // callback then replaces the adapter data because the state is Refreshing.
                pageNo = 1;
                getClueArticle(mUserOpenid, pageNo, limitNo);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, e.g. after pages 1 and 2 are shown, the next
                // load-more asks for page 3.
                pageNo++;
                getClueArticle(mUserOpenid, pageNo, limitNo);
            }
        });

        // The first load is called directly rather than through a refresh gesture, so the layout
        // state is None and the callback takes the replace branch.
        mDialog.show();
        getClueArticle(mUserOpenid, pageNo, limitNo);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getClueArticle(String userOpenid, int page, int limit) {
        OkGo.<ClueArticleBean>post(Urls.CLUE_ARTICLE)
                .params("openid", SpUtils.getString("openId"))
                .params("page", page)
                .params("user_openid", userOpenid)
                .params("limit", limit)
                .execute(new BeanCallback<ClueArticleBean>() {
                    @Override
                    public void onSuccess(Response<ClueArticleBean> response) {
                        // A non-zero code skips the list update, but the dialog and the refresh or
                        // load-more animation still end.
                        if (response.body().code == 0) {
                            ClueArticleBean.DataBeanX data = response.body().data;
                            if (data.data.size() > 0) {
                                // The layout state tells which gesture started this request:
                                // Loading appends the page, while None or Refreshing replaces the
                                // list.
                                if (mTaOpenRefresh.getState() == RefreshState.Loading) {
                                    mAdapter.addData(data.data);
                                    mTaOpenRefresh.finishLoadMore();
                                } else if (mTaOpenRefresh.getState() == RefreshState.None || mTaOpenRefresh.getState() == RefreshState.Refreshing) {
                                    mAdapter.setNewData(data.data);
                                    mTaOpenRefresh.finishRefresh();
                                }
                                // When the server reports the last page, e.g. current_page 3 of
                                // last_page 3, the footer switches to no-more-data and stops
                                // offering load-more.
                                if (data.last_page == data.current_page) {
                                    mTaOpenRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // The empty layout is attached under the recycler's parent view.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mTaOpenRecycler.getParent());
                                mAdapter.notifyDataSetChanged();
                                mTaOpenRefresh.finishLoadMore();
                            }
                        } else if (mTaOpenRefresh.getState() == RefreshState.Loading) {
                            // A refused load-more asks for the same page next time.
                            pageNo--;
                            mTaOpenRefresh.finishLoadMore();
                        }
                        mDialog.dismiss();
                        // Called for every response whatever its code and whatever branch ran
                        // above, so a refresh spinner never stays open after a reply.
                        mTaOpenRefresh.finishRefresh();
                    }
                });
    }
}
