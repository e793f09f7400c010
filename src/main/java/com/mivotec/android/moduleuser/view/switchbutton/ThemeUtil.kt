/*
 * Converts dp and sp sizes to whole pixels and resolves theme color attributes, falling back to a
 * caller's default. Color lookups reuse one TypedValue held by the object: the theme fills it,
 * then the code reads either inline int data or a referenced color resource.
 */
package com.mivotec.android.moduleuser.view.switchbutton

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.mivotec.android.moduleuser.R

object ThemeUtil {

    /**
     * Created on the first getColor call and then overwritten by each later lookup, so its
     * contents are only valid during a single call.
     */
    private var value: TypedValue? = null

    fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 2.6 px
        // becomes 3, while 2.4 px becomes 2.
        return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                scale
        ) + 0.5f).toInt()
    }

    fun spToPx(context: Context, sp: Int): Int {
        val scale = context.resources.displayMetrics
        return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp.toFloat(),
                scale
        ) + 0.5f).toInt()
    }

    private fun getColor(context: Context, attr: Int, defaultColor: Int): Int {
        if (value == null) {
            value = TypedValue()
        }
        try {
            val theme = context.theme
            if (theme != null && theme.resolveAttribute(attr, value, true)) {
                // Int types hold an inline color. A string type is treated as a reference and
                // resolved through its resourceId. Any other type, or a thrown exception, falls
                // through to defaultColor.
                if (value!!.type >= TypedValue.TYPE_FIRST_INT
                        && value!!.type <= TypedValue.TYPE_LAST_INT
                ) {
                    return value!!.data
                } else if (value!!.type == TypedValue.TYPE_STRING) {
                    return ContextCompat.getColor(
                            context,
                            value!!.resourceId
                    )
                }
            }
        } catch (ignored: Exception) {
        }

        return defaultColor
    }

    fun colorControlHighlight(context: Context, defaultValue: Int): Int {
        return getColor(
                context,
                R.attr.colorControlHighlight,
                defaultValue
        )
    }

    /**
     * Returns 0 when the index holds no value, because peekValue then yields null.
     */
    fun getType(array: TypedArray, index: Int): Int {
        val value = array.peekValue(index)
        return value?.type ?: 0
    }

}
