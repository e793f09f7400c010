// Stand-in for SmartRefreshLayout 1.x (not served): the states of the pull-to-refresh container.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad,
    Refreshing, Loading, RefreshReleased, LoadReleased, RefreshFinish, LoadFinish
}
