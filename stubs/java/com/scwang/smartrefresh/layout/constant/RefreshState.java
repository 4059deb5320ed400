// Stand-in for SmartRefreshLayout 1.x's RefreshState: what the layout is doing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Idle. */
    None,
    /** A pull-to-refresh has started and finishRefresh has not been called yet. */
    Refreshing,
    /** A load-more has started and finishLoadMore has not been called yet. */
    Loading
}
