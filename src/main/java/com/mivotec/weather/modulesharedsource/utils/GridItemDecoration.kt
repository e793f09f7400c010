/*
 * Adds equal spacing around RecyclerView grid items so every column ends up the same width.
 * getItemOffsets gives each item the same horizontal total, split between left and right so the
 * gap between neighbours equals the horizontal spacing. Every row after the first gets a top
 * offset. Top and bottom edge space is added only when those flags are set.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration : RecyclerView.ItemDecoration {

    /**
     * 列数
     */
    private var mColumn: Int = 1
    /**
     * 水平间隔
     */
    private var mHSpace: Int = 0
    /**
     * 垂直间隔
     */
    private var mVSpace: Int = 0
    /**
     * 是否包含顶部边距
     */
    private var mIncludeTopEdge: Boolean = false
    /**
     * 是否包含底部边距
     */
    private var mIncludeBottomEdge: Boolean = false

    /**
     * @param context      上下文
     * @param hSpaceDP     内容区横向间隔（dp）
     * @param vSpaceDP     内容区纵向间隔（dp）
     * @param column       网格列数
     */
    constructor(context: Context, hSpaceDP: Int, vSpaceDP: Int, column: Int) {
        // Spacing arrives in dp and is stored in pixels, and both edge flags stay false. column
        // must be at least 1, since getItemOffsets divides by it.
        this.mHSpace =  ScreenUtil.dp2px(context, hSpaceDP)
        this.mVSpace = ScreenUtil.dp2px(context, vSpaceDP)
        this.mColumn = column
    }

    /**
     * @param context              上下文
     * @param hSpaceDP             内容区横向间隔（dp）
     * @param vSpaceDP             内容区纵向间隔（dp）
     * @param showTopEdgeSpace     是否包含顶部边距
     * @param showBottomEdgeSpace  是否包含底部边距
     */
    constructor(context: Context, hSpaceDP:Int, vSpaceDP:Int, showTopEdgeSpace:Boolean, showBottomEdgeSpace:Boolean, column:Int) {
        this.mHSpace =  ScreenUtil.dp2px(context,hSpaceDP)
        this.mVSpace = ScreenUtil.dp2px(context,vSpaceDP)
        this.mIncludeTopEdge = showTopEdgeSpace
        this.mIncludeBottomEdge = showBottomEdgeSpace
        this.mColumn = column
    }

    /**
     * 设置偏移量（实现网格等宽等间距的关键）
     * 思路：竖向间隔为类似于GridLayoutManager的分割线，横向间隔为设置空隙
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 获取当前View的position
        val position = parent.getChildAdapterPosition(view)
        // 总水平间隔
        val hSpace = (this.mHSpace * (this.mColumn + 1) / this.mColumn)
        // 当前View所在列，从0开始
        val column = position % this.mColumn
        // 总item个数
        val size = state.itemCount
        // 总行数
        val lineCount = (size + this.mColumn - 1) / this.mColumn
        // 当前View为第几行，从0开始
        val line = position / this.mColumn
        // 设置横向间隔，左起的count-1个item和count都设置横向间隔
        outRect.left = this.mHSpace * (column + 1) - (column * hSpace)
        // With spacing 10 and 3 columns, hSpace is 13. Columns 0, 1 and 2 get left/right offsets
        // of 10/3, 7/6 and 4/9, so each item gives up 13 and each inner gap is 3+7 or 6+4 = 10.
        outRect.right = hSpace * (column + 1) - (this.mHSpace * (column + 1))
        // 是否包含顶部/左侧
        if ((this.mIncludeTopEdge && position < this.mColumn) || position >= this.mColumn) {
            outRect.top = this.mVSpace
        }
        // 是否包含底部/右侧
        if (this.mIncludeBottomEdge && line == lineCount - 1) {
            outRect.bottom = this.mVSpace
        }
    }
}
