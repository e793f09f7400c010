/*
 * Describes one menu button through chained setters that each return the same item. Resource ids
 * are resolved through the context as soon as they are set, so the stored drawables and text are
 * ready when SwipeMenuView builds the button from them.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * One button of a swipe menu: background, image, text and size.
 */
class SwipeMenuItem(private val mContext: Context) {
    var background: Drawable? = null
        private set
    var image: Drawable? = null
        private set
    /**
     * Left, top, right and bottom margins in dp; SwipeMenuView multiplies each by the screen
     * density, so 8f becomes 24 px at density 3.
     */
    var imageMargin = FloatArray(4)
        private set
    var text: String? = null
        private set
    /**
     * Zero means unset for both color and size: SwipeMenuView keeps the TextView's default color
     * and size while these stay 0.
     */
    var textColor = 0
        private set
    var textSize = 0
        private set
    var width = 0
        private set
    var height = 0
        private set

    fun setBackground(resId: Int): SwipeMenuItem {
        background = ContextCompat.getDrawable(mContext, resId)
        return this
    }

    fun setImage(resId: Int): SwipeMenuItem {
        image = ContextCompat.getDrawable(mContext, resId)
        return this
    }

    fun setImageMargin(left: Float, top: Float, right: Float, bottom: Float): SwipeMenuItem {
        imageMargin = floatArrayOf(left, top, right, bottom)
        return this
    }

    fun setText(resId: Int): SwipeMenuItem {
        text = mContext.getString(resId)
        return this
    }

    fun setTextColor(color: Int): SwipeMenuItem {
        textColor = color
        return this
    }

    fun setTextSizeSP(size: Int): SwipeMenuItem {
        textSize = size
        return this
    }

    fun setWidth(width: Int): SwipeMenuItem {
        this.width = width
        return this
    }

    fun setHeight(height: Int): SwipeMenuItem {
        this.height = height
        return this
    }
}
