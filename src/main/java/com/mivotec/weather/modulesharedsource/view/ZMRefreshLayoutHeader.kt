/*
 * Pull-down header for SmartRefreshLayout that inflates an icon and a title and updates them as
 * the library reports state changes. Pull and release states show the drag icon. The refreshing
 * state starts a rotation animation, and the finish state clears it and shows the success icon.
 * onFinish sets the final success or failure text and asks the layout to keep the header shown for
 * 500 ms. The label strings are mutable companion properties shared by all headers.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.mivotec.weather.modulesharedsource.R

/**
 * SmartRefreshLayout 刷新Header封装
 */
class ZMRefreshLayoutHeader @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InternalAbstract(mContext, attrs, defStyleAttr) {
    /**
     * Assigned in the init block at the bottom, which runs after these declarations.
     */
    private val mIcon: ImageView
    private val mTitleText: TextView

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            mTitleText.text = REFRESH_HEADER_FINISH
        } else {
            mTitleText.text = REFRESH_HEADER_FAILED
        }
        super.onFinish(layout, success)
        // The returned value is the delay in milliseconds before the layout collapses the header,
        // so the result text stays visible for half a second.
        return 500
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Other states, such as None or the pull-up states, reach the else branch and are only
        // logged.
        when (newState) {
            RefreshState.PullDownToRefresh -> onPullToRefresh()
            RefreshState.ReleaseToRefresh -> onReleaseToRefresh()
            RefreshState.Refreshing -> onRefreshing()
            RefreshState.RefreshFinish -> onRefreshFinish()
            else -> Log.e("ZMRefreshLayoutHeader", "Unexpected refresh mode.")
        }
    }

    private fun onPullToRefresh() {
        mTitleText.text = REFRESH_HEADER_PULLING
        mIcon.setImageResource(R.drawable.ic_refresh_drag)
    }

    private fun onReleaseToRefresh() {
        mTitleText.text = REFRESH_HEADER_RELEASE
        mIcon.setImageResource(R.drawable.ic_refresh_drag)
    }

    private fun onRefreshing() {
        mTitleText.text = REFRESH_HEADER_LOADING
        mIcon.setImageResource(R.drawable.ic_refreshing)
        // The animation is loaded fresh for each refresh. The duration and interpolator set here
        // take the place of any in the resource, and RESTART has effect only if the resource sets
        // a repeat count.
        val animation =
            AnimationUtils.loadAnimation(mContext, R.anim.refresh_icon_rotate)
        animation.interpolator = LinearInterpolator()
        animation.duration = 1000 //设置动画持续时间
        animation.repeatMode = Animation.RESTART
        mIcon.startAnimation(animation)
    }

    private fun onRefreshFinish() {
        mTitleText.text = REFRESH_HEADER_LOADING
        mIcon.clearAnimation()
        mIcon.setImageResource(R.drawable.ic_refresh_success)
    }

    /**
     * These are mutable vars on the companion, so assigning one changes the text for every header
     * created afterwards and for any later state change.
     */
    companion object {
        var REFRESH_HEADER_PULLING = "下拉刷新"
        var REFRESH_HEADER_LOADING = "刷新中"
        var REFRESH_HEADER_RELEASE = "释放刷新"
        var REFRESH_HEADER_FINISH = "刷新完成"
        var REFRESH_HEADER_FAILED = "刷新失败"
    }

    init {
        // Inflated with this header as parent, so the layout's views become its children and are
        // found through the returned view.
        val view = LayoutInflater.from(mContext).inflate(R.layout.zm_refreshlayout_header, this)
        mTitleText = view.findViewById(R.id.refreshHeaderTtle)
        mIcon = view.findViewById(R.id.refreshHeaderIcon)
    }
}
