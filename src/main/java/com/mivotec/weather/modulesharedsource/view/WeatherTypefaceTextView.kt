/*
 * Text view that reads a font asset path and a text style from its XML attributes once, in the
 * constructor, and skips this in the layout editor preview. A path equal to one of the two
 * companion constants, ignoring case, is loaded from the app assets and applied as the typeface.
 * The value "bold" turns on fake bold on the paint. Errors while reading attributes or loading the
 * font are printed, and the view keeps its default look.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mivotec.weather.modulesharedsource.R

/**
 * 自定义TextView 可以配置字体类型和加粗
 */
class WeatherTypefaceTextView : AppCompatTextView {
    /**
     * Per-instance cache that getCacheTypeface fills on the first asset load and returns on later
     * lookups.
     */
    private var mNumberTypeface: Typeface? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // isInEditMode is true in the layout editor preview, so styled attributes are not read and
        // no asset is loaded there.
        if (!isInEditMode) {
            try {
                val a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.WeatherTypefaceTextView,
                    defStyle,
                    0
                )
                val typeface = a.getString(R.styleable.WeatherTypefaceTextView_typeface)
                if (!TextUtils.isEmpty(typeface)) {
                    val tf = getCacheTypeface(context, typeface)
                    tf?.let {
                        setTypeface(it)
                    }
                }
                val fakeBold = a.getString(R.styleable.WeatherTypefaceTextView_textStyle)
                if (!TextUtils.isEmpty(fakeBold)) {
                    // Only the exact lowercase string "bold" enables fake bold; "Bold" or any
                    // other value is ignored.
                    if ("bold" == fakeBold) {
                        val gsPaint = getPaint()
                        gsPaint.setFakeBoldText(true)
                    }
                }

                //一定要回收
                a.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取字体
     * @param context
     * @param typeFace 字体资源路径
     * @return
     */
    private fun getCacheTypeface(context: Context, typeFace: String?): Typeface? {
        try {
            // Any other path, such as "fonts/other.ttf", matches neither branch and falls through
            // to return null, so the constructor leaves the default typeface.
            if (TextUtils.isEmpty(typeFace)) return null
            if (typeFace.equals(regularFont, ignoreCase = true)) {
                if (mNumberTypeface == null) {
                    mNumberTypeface = Typeface.createFromAsset(context.assets, regularFont)
                }
                return mNumberTypeface
            } else if (typeFace.equals(mediumFont, ignoreCase = true)) {
                if (mNumberTypeface == null) {
                    mNumberTypeface = Typeface.createFromAsset(context.assets, mediumFont)
                }
                return mNumberTypeface
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * Paths relative to the assets folder, used as is by Typeface.createFromAsset.
         */
        const val regularFont = "fonts/dincond-regular.otf"
        const val mediumFont = "fonts/weather-medium-font.otf"
    }
}
