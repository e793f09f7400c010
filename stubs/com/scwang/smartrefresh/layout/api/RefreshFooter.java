// Stand-in for SmartRefreshLayout 1.x (not served): the view below the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows that no more data will come; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
