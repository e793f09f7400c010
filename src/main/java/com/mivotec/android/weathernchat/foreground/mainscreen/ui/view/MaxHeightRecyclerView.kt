/*
 * Caps a RecyclerView's height at the value of the android:maxHeight attribute from its layout.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R

class MaxHeightRecyclerView : RecyclerView {

    private var mMaxHeight = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension also accepts match_parent or wrap_content, which come back negative
        // and, like a missing value, leave the cap off. The one-argument constructor never reads
        // attributes, so its cap stays 0.
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_android_maxHeight, mMaxHeight)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap, the parent's height spec is replaced by AT_MOST of the cap, e.g. a 300 px
        // cap with 500 px of items measures 300 px; the parent's own limit is not used.
        super.onMeasure(widthMeasureSpec, if (mMaxHeight > 0)
            MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        else
            heightMeasureSpec)
    }
}
