/*
 * Binds a list item that hosts a web page view and docks that item at the top of the list while it
 * scrolls. Binding keeps the holder and the web view in fields, loads the page, and sizes the
 * item's container to the host list's height. OnScrollListener reads those same fields on every
 * scroll event, so it only acts after a bind has happened. The caller must attach scrollListener
 * to the RecyclerView for any docking to happen.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.YLWebViewItem
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.YLNewsWebView
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class YLWebViewBinder : BaseLayoutBinder<YLWebViewItem>(R.layout.yl_webview_item) {
    /**
     * Only the most recently bound holder is kept; each bind replaces it, and the scroll listener
     * compares its adapter position against what is visible.
     */
    private var mViewHolder: BaseViewHolder<YLWebViewItem>? = null
    override fun onBindViewHolder(holder: BaseViewHolder<YLWebViewItem>, item: YLWebViewItem) {
        mViewHolder = holder
        // Cached so the scroll listener can report the docking state to this view; it stays null
        // until the first bind.
        mYLJsWebView = holder[R.id.mYLJsWebView]
        // 加载js页面
        mYLJsWebView?.loadUrlWithJSSetup("https://sdk-test.example/web/")

        val clWebView = holder.get<ConstraintLayout>(R.id.clWebView)
        // Giving the container the full list height makes the web item fill one screen of the
        // list.
        calculateSize(clWebView, item)
    }

    private fun calculateSize(clWebView: ConstraintLayout?, item: YLWebViewItem) {
        // Without a list reference on the item, the container keeps its layout height.
        if (item.mRecyclerView != null) {
            val recyclerViewHeight =
                if (item.mRecyclerView == null) null else item.mRecyclerView!!.height
            ScreenUtil.setViewHeight(clWebView, recyclerViewHeight!!)
        }
    }

    inner class OnScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Example: the web item is at adapter position 5 and item 5 becomes the last completely
         * visible one, so scrolling stops and position 5 is pinned with offset 0 at the top.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            linearLayoutManager!!.findFirstVisibleItemPosition()
            if (mYLJsWebView != null) {
                val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (mViewHolder != null && lastPosition == mViewHolder!!.adapterPosition) {
                    recyclerView.stopScroll()
                    val position: Int = mViewHolder!!.adapterPosition
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                    // The flag is true only while the item is docked; every other scroll event
                    // sets it false.
                    mYLJsWebView?.setInPosition(true)
                } else {
                    mYLJsWebView?.setInPosition(false)
                }
            }
        }
    }

    private var mYLJsWebView: YLNewsWebView? = null
    /**
     * One listener per binder instance, sharing this binder's holder and web view fields.
     */
    val scrollListener: OnScrollListener = OnScrollListener()

    companion object {
        const val TAG: String = "YLWebViewBinder"
    }
}
