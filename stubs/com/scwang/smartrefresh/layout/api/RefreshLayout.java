// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): the layout handed to the refresh
// and load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a pull-down refresh. */
    RefreshLayout finishRefresh();

    /** Ends a pull-up load. */
    RefreshLayout finishLoadMore();
}
