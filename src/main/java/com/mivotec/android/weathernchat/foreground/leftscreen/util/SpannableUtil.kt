/*
 * Builds styled text for a two-line block made of a title and its content. The title and content
 * are joined with a newline into one SpannableStringBuilder. Bold and black color spans are then
 * applied to the title part only, so the content keeps the view's default style.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableUtil {

    /**
     * 创建一段标题黑色加粗+内容的CharSequence
     */
    fun createBoldBlackTitleSpan(title: String, content: String): SpannableStringBuilder {
        val soure = "$title\n$content"
        val spannableStringBuilder = SpannableStringBuilder(soure)
        //标题字体加粗
        val boldSpan = StyleSpan(Typeface.BOLD)
        //标题字体颜色
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        // The end index is exclusive, so title.length + 1 covers the title plus the newline; for
        // title "Rain" and content "Today", both spans cover 0 until 5, which is "Rain\n".
        spannableStringBuilder.setSpan(
            boldSpan,
            0,
            title.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            colorSpan,
            0,
            title.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

}
