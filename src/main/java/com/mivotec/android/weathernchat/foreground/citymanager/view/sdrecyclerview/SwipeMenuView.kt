/*
 * Turns a SwipeMenu into clickable vertical button layouts, one per item, clearing the old buttons
 * first so a recycled row keeps none from its last bind. A click reports the controller, the given
 * direction and the item's index to the listener, together with the holder's adapter position.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One side's menu of a row: a button per SwipeMenuItem; a click tells the listener which button of which side.
 */
class SwipeMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    fun createMenu(holder: RecyclerView.ViewHolder, swipeMenu: SwipeMenu, controller: Controller,
                   direction: Int, itemClickListener: OnItemMenuClickListener?) {
        removeAllViews()
        // Image margins are kept in dp and converted here with truncation: 2.5 dp at density 1.5
        // gives 3 px.
        val density = resources.displayMetrics.density
        swipeMenu.menuItems.forEachIndexed { index, item ->
            val button = LinearLayout(context)
            button.orientation = VERTICAL
            button.gravity = Gravity.CENTER
            // Item width and height are used directly as layout parameters, in pixels.
            button.layoutParams = LayoutParams(item.width, item.height)
            button.background = item.background
            button.isClickable = true
            item.image?.let {
                val image = ImageView(context)
                image.setImageDrawable(it)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val m = item.imageMargin
                params.setMargins((m[0] * density).toInt(), (m[1] * density).toInt(),
                        (m[2] * density).toInt(), (m[3] * density).toInt())
                button.addView(image, params)
            }
            item.text?.let {
                val text = TextView(context)
                text.text = it
                text.gravity = Gravity.CENTER
                if (item.textSize > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
                if (item.textColor != 0) text.setTextColor(item.textColor)
                button.addView(text)
            }
            button.setOnClickListener {
                // The position is read when the click happens, not when the menu is built, so it
                // follows rows moved or removed since; it is -1 while the row has no adapter
                // position.
                itemClickListener?.onItemClick(SwipeMenuBridge(controller, direction, index), holder.adapterPosition)
            }
            addView(button)
        }
    }

    /**
     * One entry per button, 1 shown and 0 hidden; null shows all.
     */
    fun setMenuItemsVisible(mask: IntArray?) {
        for (i in 0 until childCount) {
            // A missing or short mask leaves the remaining buttons shown: mask [1, 0] on three
            // buttons hides only the second.
            val shown = mask == null || i >= mask.size || mask[i] != 0
            getChildAt(i).visibility = if (shown) View.VISIBLE else View.GONE
        }
    }
}
