/*
 * Colours the first case-insensitive match of a search string inside a TextView's current text,
 * replacing the text with a spannable copy. A null view or empty input leaves the view as it is.
 * So does text that StringUtils reports as not containing the input.
 */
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
            if (!TextUtils.isEmpty(input) && textView.text != null && StringUtils.stringIsContainsInsensitive(
                    textView.text.toString(),
                    input
                )
            ) {
                // Example: text "Beijing" with input "JING" gives indexOf 3, so the span covers
                // characters 3 to 7.
                val string = textView.text.toString()
                val highlightedString: Spannable = SpannableStringBuilder(string)
                // Only the first match, found ignoring case, is coloured.
                highlightedString.setSpan(
                    ForegroundColorSpan(highLightColor),
                    string.indexOf(input, ignoreCase = true),
                    string.indexOf(input, ignoreCase = true) + input.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The builder is made from the plain string, so calling this again drops any
                // earlier span and keeps only one highlight.
                textView.text = highlightedString
            }
        } catch (e: Exception) {
            // Any failure while building or applying the span is printed and not rethrown, so the
            // view keeps its previous text.
            e.printStackTrace()
        }
    }
}
