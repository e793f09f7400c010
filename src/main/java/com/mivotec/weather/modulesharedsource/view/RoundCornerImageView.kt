/*
 * An image view that, when constructed, calls the setRadius extension with 6dp passed through
 * ScreenUtil.dp2px.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.setRadius

/** An ImageView whose picture is clipped to rounded corners (6dp). */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setRadius(ScreenUtil.dp2px(context, 6f))
    }
}
