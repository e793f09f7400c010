/*
 * Text view that can apply a bundled asset font and fake bold styling from XML attributes. The
 * constructor reads numFonts and numTextStyle. It asks getCacheTypeface for the font, which
 * recognises only the single asset path in mediumFont.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mivotec.weather.modulesharedsource.R

class NumberTypefaceTextViewV2 @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    companion object {
        const val mediumFont = "fonts/BarlowCondensed-Medium.ttf"
    }
    private var mNumberTypeface: Typeface? = null

    init {
        // Attributes are applied only outside the layout editor's preview mode.
        if (!isInEditMode) {
            try {
                val array =
                    context.obtainStyledAttributes(
                        attrs,
                        R.styleable.NumberTypefaceTextViewV2,
                        defStyle,
                        0
                    )
                var fontType = array.getString(R.styleable.NumberTypefaceTextViewV2_numFonts)
                // An unrecognised font name yields null, which leaves the current typeface in
                // place.
                if (!TextUtils.isEmpty(fontType)) {
                    val tf = getCacheTypeface(context, fontType)
                    if (tf != null) {
                        typeface = tf
                    }
                }
                var hasType =
                    array.getString(R.styleable.NumberTypefaceTextViewV2_numTextStyle)
                if (!TextUtils.isEmpty(hasType)) {
                    // Only the value "bold" is acted on, by making the paint draw fake bold. Any
                    // other value is ignored.
                    when  (hasType ) {
                        "bold" -> paint.isFakeBoldText = true

                    }
                }
                array.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getCacheTypeface(context: Context, typeFace: String?): Typeface? {
        try {
            if (TextUtils.isEmpty(typeFace)) {
                return null
            }
            val type=typeFace
            // The name match ignores case, but loading always uses the constant path. The loaded
            // typeface is cached in this instance, so each view reads the asset at most once.
            if (type.equals(mediumFont, true)) {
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

}
