// Stand-in for SmartRefreshLayout 1.x (not served): a header or footer view shown by the container.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh or load ends; returns how long (ms) to keep showing before moving back. */
    int onFinish(RefreshLayout layout, boolean success);
}
