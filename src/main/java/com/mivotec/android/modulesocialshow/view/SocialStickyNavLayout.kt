/*
 * Lets a header, tab bar and ViewPager stacked in a vertical layout scroll as one, with the layout
 * scrolling itself by up to the header's height before the nested scrolling child scrolls its own
 * content. onFinishInflate finds the three views, onMeasure sizes the pager, and onSizeChanged
 * stores the scroll limit. The nested scroll callbacks move the layout through scrollBy, which
 * reaches the overridden scrollTo; scrollTo clamps the position and reports progress to an
 * optional listener.
 */
package com.mivotec.android.modulesocialshow.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.mivotec.android.modulesocialshow.R

/**
 * 监听滑动
 * 通过NestedScrollingParent2与子View实现嵌套滑动,识别自己需要的滑动
 */
class SocialStickyNavLayout: LinearLayout,NestedScrollingParent2{
    private var mNavView: View? = null
    private var mScrollChangeListener: ScrollChangeListener? = null
    private var mTopView: View? = null
    private var mViewPager: ViewPager? = null
    /**
     * Largest allowed scrollY, taken from the header's measured height in onSizeChanged; it is 0
     * until then.
     */
    private var mCanScrollDistance: Float = 0f
    private val mNestedScrollingParentHelper = NestedScrollingParentHelper(this)

    /**
     * Receives scroll progress as a ratio from 0 (header fully shown) to 1 (header fully scrolled
     * away).
     */
    interface ScrollChangeListener {
        fun onScroll(moveRatio: Float)
    }
    constructor(context: Context):this(context,null)

    constructor(context: Context, attrs: AttributeSet?):this(context,attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = LinearLayout.VERTICAL
    }

    /**
     * 只关心竖向滚动的
     * @param target 嵌套滑动的子View
     * @param type 触摸屏：0，非触摸屏（鼠标滚轮，滚动条）：1
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type:Int)
            =  (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type:Int) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * 向下滑：dy < 0
     * 向上滑：dy > 0
     * 顶部View未完全隐藏时上滑，或子View已到顶时下滑，由parent滑动全部距离并记录在consumed[1]中
     * @param target 响应嵌套滚动的View
     * @param dx 用户本次在x方向上已滚动的像素距离
     * @param dy 用户本次在y方向上已滚动的像素距离
     * @param consumed 输出参数，记录父View消耗的滑动距离
     * @param type 触摸屏：0，非触摸屏（鼠标滚轮，滚动条）：1
     *
     */
    override fun onNestedPreScroll(target: View, dx:Int, dy:Int, consumed:IntArray, type:Int) {
        // Example: with limit 300, scrollY 250 and dy 80, hidden is true; scrollBy clamps the
        // position to 300, yet consumed[1] still reports all 80, so the child scrolls none of it.
        val hidden = dy > 0 && scrollY < mCanScrollDistance
        val shown  = dy < 0 && scrollY >= 0 && !target.canScrollVertically(-1)
        if (hidden || shown) {
            scrollBy(0, dy)         // 父View来嵌套滑动
            consumed[1] = dy        // 父View来消耗滑动,则子View不需要再滑动
        }
    }

    /**
     * 向下滑：dyUnconsumed < 0 时由parent滑动剩下的距离
     * @param target 响应嵌套滚动的View
     * @param dxUnconsumed 由target本身消费后，剩下的未消耗的在x方向的像素距离
     * @param dyUnconsumed 由target本身消费后，剩下的未消耗的在y方向的像素距离
     * @param type 触摸屏：0，非触摸屏（鼠标滚轮，滚动条）：1
     *
     */
    override fun onNestedScroll(target:View, dxConsumed:Int, dyConsumed:Int, dxUnconsumed:Int, dyUnconsumed:Int, type:Int) {
        // Only downward leftovers move the parent, revealing the header once the child has reached
        // its top; upward leftovers are dropped.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed)
        }
    }

    override fun getNestedScrollAxes() = mNestedScrollingParentHelper.nestedScrollAxes

    override fun onStopNestedScroll(target: View, type: Int) {
        mNestedScrollingParentHelper.onStopNestedScroll(target, type)
    }

    /**
     * Both fling hooks return false, so the parent never consumes a fling here.
     */
    override fun onNestedFling(target:View, velocityX:Float, velocityY:Float, consumed:Boolean) = false

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTopView = findViewById(R.id.topView)
        mNavView = findViewById(R.id.clTab)
        mViewPager = findViewById(R.id.mViewPager)
    }

    /**
     * 1.先是获取viewpager的布局参数，重新给它的height布局设置高度，其值等于“父类的height”-“tabLayout的height”
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass gives this layout's and the tab bar's heights, and the pager is set to
        // the difference (e.g. 1920 − 120 = 1800) so that the tab bar and pager exactly fill the
        // layout; the second pass measures with that height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var lp = mViewPager!!.layoutParams
        lp.height = measuredHeight - mNavView!!.measuredHeight
        mViewPager!!.layoutParams = lp
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // With the header height as the limit, scrolling fully leaves only the tab bar and pager
        // visible.
        mCanScrollDistance = mTopView!!.measuredHeight.toFloat()
    }

    /**
     * 优化滑动区域，限制上下滑动范围(0,mCanScrollDistance)
     */
    override fun scrollTo(x:Int, y:Int) {
        var sY = y
        if (sY < 0) {
            sY = 0
        }
        if (sY > mCanScrollDistance) {
            sY = mCanScrollDistance.toInt()
        }
        // The listener is told on every call, even when the clamped position equals the current
        // one; e.g. sY 150 with limit 300 reports 0.5.
        mScrollChangeListener?.onScroll(sY / mCanScrollDistance )

        if (scrollY != sY) {
            super.scrollTo(x, sY)
        }
    }

    fun setScrollChangeListener(scrollChangeListener: ScrollChangeListener) {
        this.mScrollChangeListener = scrollChangeListener
    }
}
