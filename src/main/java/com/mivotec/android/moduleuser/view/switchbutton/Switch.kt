package com.mivotec.android.moduleuser.view.switchbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * On/off button drawn by [SwitchDrawable], which reads its size and colours from the
 * SwitchDrawable attributes of the layout.
 */
class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    init {
        val drawable = SwitchDrawable.Builder(context, attrs, defStyleAttr, 0).build()
        drawable.setInEditMode(isInEditMode)
        buttonDrawable = drawable
    }
}
