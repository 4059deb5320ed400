// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a layout around one scrolling content
// view (a list). Dragging down while the content is at its top starts a refresh; dragging up while
// it is at its end, or scrolling a RecyclerView content to its end, starts a load-more. The state
// stays Refreshing or Loading until the app calls finishRefresh or finishLoadMore; after
// finishLoadMoreWithNoMoreData no load-more starts until a refresh has finished or
// setNoMoreData(false) is called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far (in dp) a drag must go to start a refresh or load-more. */
    private static final int TRIGGER_DP = 60;

    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private boolean mDownAtTop;
    private boolean mDownAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            // The list was reloaded from its start, so there may be more to load again.
            mNoMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            // Scrolling the list to its end loads more, as the load-more footer coming into view does.
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtTop = content == null || !content.canScrollVertically(-1);
                mDownAtEnd = content == null || !content.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                float trigger = TRIGGER_DP * getResources().getDisplayMetrics().density;
                if (dy >= trigger && mDownAtTop) {
                    startRefresh();
                } else if (-dy >= trigger && mDownAtEnd) {
                    startLoadMore();
                }
                break;
            default:
        }
        // The layout follows the whole gesture, even where the content does not take it.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void startRefresh() {
        if (mState == RefreshState.None && mRefreshListener != null) {
            mState = RefreshState.Refreshing;
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState == RefreshState.None && mLoadMoreListener != null && !mNoMoreData) {
            mState = RefreshState.Loading;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
