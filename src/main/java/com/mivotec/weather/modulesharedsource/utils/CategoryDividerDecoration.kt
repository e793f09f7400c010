/*
 * Adds per-item spacing and draws a divider band in a vertical or horizontal RecyclerView list.
 * getItemOffsets asks the supplied listener for a dp offset per adapter position and reserves that
 * many pixels below or to the right of each item. onDraw then paints, for every attached child, a
 * band of mDividerHeight pixels just past its margin, using a theme drawable, a custom drawable, a
 * filled Paint or a mix of these, depending on the constructor. Reserved space and drawn thickness
 * come from separate sources.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * RecyclerView/ItemDecoration
 */
class CategoryDividerDecoration : RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of the drawn band: 10dp by default, the image's intrinsic height, or the
     * given dp value, depending on the constructor used.
     */
    private var mDividerHeight: Int

    //item体偏移监听器
    private val mListener: OnGetItemOffsetListener

    //Item偏移监听器
    interface OnGetItemOffsetListener {
        //获取Item的偏移
        fun getItemOffsetDP(position: Int): Int
    }

    //画笔
    private lateinit var mPaint: Paint

    //分隔线
    private var mDivider: Drawable? = null

    //列表的显示方向
    private val mOrientation: Int

    /**
     * 默认分隔线
     */
    constructor(context: Context, mOrientation: Int, mListener: OnGetItemOffsetListener) {
        this.mOrientation = mOrientation
        this.mListener = mListener
        mDividerHeight = DensityUtil.dp2px(10f)
        // Only LinearLayoutManager.VERTICAL (1) and HORIZONTAL (0) are accepted; any other value
        // throws IllegalArgumentException.
        if (mOrientation != LinearLayoutManager.VERTICAL && mOrientation != LinearLayoutManager.HORIZONTAL) {
            throw IllegalArgumentException("请输入正确的参数！")
        }
        // Reads android:listDivider from the context's theme; index 0 because ATTRS has one entry,
        // and a null result makes the draw loops skip the drawable.
        val array = context.obtainStyledAttributes(ATTRS)
        mDivider = array.getDrawable(0)
        array.recycle()
    }

    /**
     * 自定义分隔线（图片）
     *
     * @param orientation 传入的时线性布局管理器的方向
     * @param drawableId  图片id,默认高度为图片的高度
     */
    constructor(
        context: Context, orientation: Int,
        @DrawableRes drawableId: Int,
        listener: OnGetItemOffsetListener
    ) : this(context, orientation, listener) {
        mDivider = ContextCompat.getDrawable(context, drawableId)
        mDividerHeight = mDivider!!.intrinsicHeight
    }

    /**
     * 自定义分隔线(颜色)
     *
     * @param orientation       传入的时线性布局管理器的方向
     * @param dividerHeightInDp 分隔线高度,单位DP
     * @param dividerColor      分隔线颜色
     */
    constructor(
        context: Context,
        orientation: Int,
        dividerHeightInDp: Int,
        @ColorInt dividerColor: Int,
        listener: OnGetItemOffsetListener
    ) : this(context, orientation, listener) {
        // The primary constructor already loaded the theme drawable and it is not cleared here, so
        // both that drawable and this colored rectangle are painted at the same bounds, the
        // rectangle last.
        mDividerHeight = DensityUtil.dp2px(dividerHeightInDp.toFloat())
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = dividerColor
        mPaint.style = Paint.Style.FILL
    }

    /**
     * 设置条目偏移值
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For a view being removed this can be RecyclerView.NO_POSITION (-1), which is passed to
        // the listener as is.
        val position = parent.getChildAdapterPosition(view)
        val mItemOffsetDP = mListener.getItemOffsetDP(position)
        val mItemOffsetPX = DensityUtil.dp2px(mItemOffsetDP.toFloat())
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Kotlin's index-set maps to Rect.set(left, top, right, bottom), so this is set(0, 0,
            // 0, px): space below only; e.g. a listener value of 8 on a 3.0-density screen gives
            // 24 px.
            outRect[0, 0, 0] = mItemOffsetPX
        } else {
            outRect[0, 0, mItemOffsetPX] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    //绘制垂直分隔线
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The band starts below the child's bottom margin; if the listener's offset is smaller
            // than mDividerHeight, the band extends into the next item's area.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDividerHeight
            if (mDivider != null) {
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(c)
            }
            //绘制自定义分隔线
            if (::mPaint.isInitialized) {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + mDividerHeight
            if (mDivider != null) {
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(c)
            }
            //绘制自定义分隔线
            if (::mPaint.isInitialized) {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
            }
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
