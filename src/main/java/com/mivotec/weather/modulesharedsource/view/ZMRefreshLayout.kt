/*
 * SmartRefreshLayout subclass that installs its own header and footer and switches a list body
 * between list, progress, empty and failed views. Callers start a load with autoRefresh and then
 * report the result through onLoadDataSuccess, onLoadDataEmpty or onLoadDataFailed. Each of these
 * finishes the refresh and load-more animations, sets which gestures are enabled, and makes one
 * state view visible. The two disable flags hold the caller's choices, so onLoadDataSuccess and
 * onLoadDataEmpty do not turn back on a gesture the caller switched off. The state views are
 * looked up lazily on the first autoRefresh.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.mivotec.weather.modulesharedsource.R

/**
 * SmartRefreshLayout 刷新布局封装
 */
class ZMRefreshLayout : SmartRefreshLayout {

    /**
     * Set only by disablePullRefresh and disableLoadMore, and read by autoRefresh and the result
     * callbacks.
     */
    private var mDisableRefresh = false
    private var mDisableLoadMore = false

    private var mListView: RecyclerView? = null
    private var mLoadProgressView: View? = null
    private var mLoadFailedView: View? = null
    private var mLoadEmptyView: View? = null

    /**
     * Kotlin runs init before any secondary constructor body, so all three constructors get the
     * custom header and footer.
     */
    init {
        setRefreshHeader(ZMRefreshLayoutHeader(context))
        setRefreshFooter(ZMRefreshLayoutFooter(context))
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Searches only inside the child with id zmRefreshListBody. After mListView is found, later
     * calls do nothing; while it stays null, the lookup and the listener setup run again on each
     * call.
     */
    private fun initViewsIfNecessary() {
        if (mListView == null) {
            findViewById<View>(R.id.zmRefreshListBody)?.let {
                mLoadEmptyView = it.findViewById(R.id.zmLoadEmptyView)
                mLoadFailedView = it.findViewById(R.id.zmLoadFailedView)
                mListView = it.findViewById(R.id.zmRecyclerView)
                mLoadProgressView = it.findViewById(R.id.zmLoadProgressView)
            }
            mLoadFailedView?.let {
                // A tap on the failed or empty view starts loading again through autoRefresh.
                it.setOnClickListener { autoRefresh() }
            }
            mLoadEmptyView?.let {
                it.setOnClickListener { autoRefresh() }
            }
            // Load more stays off until a result callback turns it on.
            setEnableLoadMore(false)
        }
    }

    /**
     * 关闭下拉刷新
     * @param disable
     */
    fun disablePullRefresh(disable: Boolean) {
        mDisableRefresh = disable
        setEnableRefresh(!disable)
    }

    /**
     * 关闭上滑加载
     * @param disable
     */
    fun disableLoadMore(disable: Boolean) {
        mDisableLoadMore = disable
        setEnableLoadMore(!disable)
    }

    /**
     * With pull refresh disabled, the library's animated refresh is skipped: the progress view is
     * shown and the listener is called directly. Otherwise refresh is enabled again, since
     * onLoadDataFailed may have turned it off, and the header animation leads to the listener.
     */
    override fun autoRefresh(): Boolean {
        initViewsIfNecessary()
        hide(mLoadFailedView)
        hide(mLoadEmptyView)
        show(mListView)
        hide(mLoadProgressView)
        if (mDisableRefresh) {
            show(mLoadProgressView)
            // The listener comes from the superclass; if none is set, nothing loads but true is
            // still returned.
            mRefreshListener?.onRefresh(this)
            return true
        } else {
            hide(mLoadProgressView)
            setEnableRefresh(true)
            return super.autoRefresh()
        }
    }

    /**
     * 加载数据失败
     * @param msg
     */
    fun onLoadDataFailed(msg: String) {
        finishLoadMore()
        finishRefresh()
        if (mListView != null) {
            val adapter = mListView?.adapter
            // The failed view replaces the list only when there is nothing to show. For example,
            // with 20 items already loaded the list stays and the failure is only logged. Both
            // gestures are turned off here, so the retry goes through a tap on the failed view.
            if (adapter == null || adapter.itemCount == 0) {
                setEnableRefresh(false)
                setEnableLoadMore(false)
                hide(mLoadEmptyView)
                hide(mListView)
                hide(mLoadProgressView)
                show(mLoadFailedView)
                return
            }
        }
        Log.e("ZMRefreshLayout", "load data failed: $msg")
    }

    /**
     * 加载数据为空
     * @param isFirstPage
     */
    fun onLoadDataEmpty(isFirstPage: Boolean) {
        finishRefresh()
        finishLoadMore()
        // An empty first page shows the empty view; an empty later page only makes the footer
        // report that there is no more data.
        if (isFirstPage) {
            if (!mDisableRefresh) {
                setEnableRefresh(true)
            }
            setEnableLoadMore(false)
            hide(mListView)
            hide(mLoadFailedView)
            hide(mLoadProgressView)
            show(mLoadEmptyView)
        } else {
            finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 加载数据成功
     * @param enableRefresh
     * @param enableLoadMore
     */
    @JvmOverloads
    fun onLoadDataSuccess(enableRefresh: Boolean = true, enableLoadMore: Boolean = true) {
        finishRefresh()
        finishLoadMore()
        // The arguments apply only to gestures the caller has not disabled.
        if (!mDisableRefresh) {
            setEnableRefresh(enableRefresh)
        }
        if (!mDisableLoadMore) {
            setEnableLoadMore(enableLoadMore)
        }
        hide(mLoadFailedView)
        hide(mLoadEmptyView)
        hide(mLoadProgressView)
        show(mListView)
    }

    private fun show(view: View?) {
        if (view != null && view.visibility != VISIBLE) {
            view.visibility = VISIBLE
        }
    }

    private fun hide(view: View?) {
        // INVISIBLE, not GONE, so hidden views keep their layout space; the check skips setting a
        // visibility that is already in place.
        if (view != null && view.visibility != INVISIBLE) {
            view.visibility = INVISIBLE
        }
    }

}
