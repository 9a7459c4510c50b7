// Stand-in for SmartRefreshLayout: the refresh layout as seen by listeners; ends a running refresh or load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
