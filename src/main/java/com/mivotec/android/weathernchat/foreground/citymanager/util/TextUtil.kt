package com.mivotec.android.weathernchat.foreground.citymanager.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.mivotec.weather.modulesharedsource.utils.StringUtils

object TextUtil {
    fun setTextHighlight(textView: TextView?, input: String, highLightColor: Int) {
        if (textView == null) return
        try {
            // Empty input is skipped, and the containment check ignores case.
            if (!TextUtils.isEmpty(input) && textView.text != null && StringUtils.stringIsContainsInsensitive(
                    textView.text.toString(),
                    input
                )
            ) {
                val string = textView.text.toString()
                val highlightedString: Spannable = SpannableStringBuilder(string)
                // Only the first exact-case match is coloured; a match found only in another case
                // gives indexOf -1, setSpan throws, and the catch leaves the text unchanged.
                highlightedString.setSpan(
                    ForegroundColorSpan(highLightColor),
                    string.indexOf(input),
                    string.indexOf(input) + input.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = highlightedString
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
