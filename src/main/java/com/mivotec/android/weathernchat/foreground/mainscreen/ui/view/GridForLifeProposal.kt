/*
 * Grid that lays out every row at full height, never scrolls or takes touches itself, and draws
 * white stroke lines over its cells. onDraw derives the row count from childCount and numColumns
 * and uses the first child's edges as the cell size for the lines.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.GridView
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R

class GridForLifeProposal : GridView {

    private var rownum = 4

    private val mPaint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * An AT_MOST height spec of Integer.MAX_VALUE shr 2 (the largest size a MeasureSpec can hold,
     * since its top two bits carry the mode) makes GridView measure all rows, so it can sit fully
     * expanded inside a scrolling parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //不能滚动
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        try {

            val columnNum = numColumns
            val itemNum = childCount
            // Ceiling division: 10 items in 4 columns give 10 % 4 = 2, so 10 / 4 + 1 = 3 rows.
            rownum = if ((itemNum % columnNum) == 0) itemNum / columnNum else itemNum / columnNum + 1

            mPaint.style = Paint.Style.STROKE
            //设置画笔的颜色
            mPaint.color = ContextCompat.getColor(context, R.color.white)
            //获取子View  （第一个子view）
            val first = getChildAt(0)
            //先画外圈
            if (itemNum >= columnNum){
                //获取第n列的子View（第n列的子view）
                val nColumns = getChildAt(columnNum-1)
                // Index of the first cell in the last row; with 3 rows and 4 columns that is child
                // 8.
                val m = (rownum-1)*columnNum
                val nRows = getChildAt(m)

                //从左往右画 （View 坐标系）
                canvas.drawLine(first.left.toFloat(),0f,nColumns.right.toFloat(),0f,mPaint)
                var i = 1
                var j = 1
                // i and j advance together, so the loop runs max(rownum, columnNum) - 1 times;
                // with 3 rows and 4 columns it runs three times, drawing at multiples of the first
                // cell's bottom and right edges.
                while (i < rownum || j < columnNum) {
                    //画横线 （View坐标系）
                    canvas.drawLine(first.left.toFloat(),(first.bottom*i).toFloat(),nColumns.right.toFloat(),(nColumns.bottom*i).toFloat(),mPaint)
                    //画竖线（View坐标系）
                    canvas.drawLine((first.right*j).toFloat(),first.top.toFloat(),(nRows.right*j).toFloat(),nRows.bottom.toFloat(),mPaint)
                    i++
                    j++
                }
            }else{
                //列项目数少于一行 总是第一列
                canvas.drawLine(first.left.toFloat(),0f,(first.right * columnNum).toFloat(),0f,mPaint)
                // With fewer children than columns, a vertical line is drawn for each column slot
                // at x = 0, one cell width, two cell widths and so on, whether or not the slot
                // holds a child.
                for (j in 0 until columnNum)
                {
                    //画收尾竖线
                    canvas.drawLine((first.right * j).toFloat(), first.top.toFloat(), (first.right * j).toFloat(), first.bottom.toFloat(), mPaint)
                }
            }
        }catch (e:Exception){
            // An exception while drawing, such as a null first child when the grid is empty or a
            // numColumns of 0, is printed and the grid is left without lines.
            e.printStackTrace()
        }
    }

    /**
     * The grid never intercepts or consumes touches, so children still receive them and gestures
     * they leave unhandled pass up to the parent instead of scrolling the grid.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false //禁止Grid的滑动
    }

}
