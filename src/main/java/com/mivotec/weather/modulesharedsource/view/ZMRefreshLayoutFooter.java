/*
 * Supplies the load-more footer for a SmartRefreshLayout by switching between three child views:
 * loading, failed and no more data. Each switch makes one of them visible and the other two
 * invisible. onStateChanged shows the loading view while the user pulls up or loading runs,
 * onFinish with success false shows the failed view, and setNoMoreData(true) shows the empty view.
 * The constructor inflates zm_refreshlayout_footer into this view, so that layout must contain all
 * three ids or the later visibility calls throw NullPointerException.
 */
package com.mivotec.weather.modulesharedsource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.mivotec.weather.modulesharedsource.R;

public class ZMRefreshLayoutFooter extends InternalAbstract implements RefreshFooter {


    private View mLoadingView;
    private View mLoadFailView;
    private View mLoadEmptyView;
    private Context mContext;

    public ZMRefreshLayoutFooter(Context context) {
        this(context, null);
    }


    public ZMRefreshLayoutFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZMRefreshLayoutFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as root attaches the layout's children directly to the footer.
        View view = LayoutInflater.from(context).inflate(R.layout.zm_refreshlayout_footer, this);
        mLoadingView = view.findViewById(R.id.dataLoading);
        mLoadFailView = view.findViewById(R.id.dataLoadFail);
        mLoadEmptyView = view.findViewById(R.id.dataLoadEmpty);
    }

    /**
     * 结束刷新动画以及得到加载结果
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // On success the views stay as they were; a failure shows the failed view before the base
        // class finishes.
        if (!success) {
            onLoadFail();
        }
        super.onFinish(layout, success);
        // The failed or loading view stays on screen for that delay.
        return 500;//延迟500毫秒之后再弹回
    }

    /**
     * 刷新状态改变
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only PullUpToLoad and Loading change the views; every other state leaves the current
        // view in place.
        switch (newState) {
            case None:
                break;
            case PullUpToLoad:
                //上拉
                onPullUpToLoad();
                break;
            case Loading:
                //加载中
                onPullUpToLoad();
                break;
            case LoadReleased:
                break;
            case ReleaseToLoad:
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    private void onPullUpToLoad() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadFailView.setVisibility(View.INVISIBLE);
        mLoadEmptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载失败
     */
    private void onLoadFail() {
        mLoadFailView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadEmptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载为空
     */
    private void onLoadEmpty() {
        mLoadEmptyView.setVisibility(View.VISIBLE);
        mLoadFailView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * 是否没有更多数据
     */
    private boolean mNoMoreData = false;

    /**
     * Acts only when the flag changes; clearing it does not bring back the loading view, which
     * returns on the next pull-up or loading state.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                onLoadEmpty();
            }
        }
        // Always reports the call as handled, whether or not the flag changed.
        return true;
    }
}
