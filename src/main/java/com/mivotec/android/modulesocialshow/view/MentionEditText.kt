package com.mivotec.android.modulesocialshow.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern

/**
 * Text field that colours mentions: every run of text matching a pattern set with setPattern (e.g. a topic
 * "#rain#") is shown in the mention colour, and is re-coloured as the text changes.
 */
class MentionEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val patterns = LinkedHashMap<String, Pattern>()
    private var mentionTextColor = Color.BLUE

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = colourMentions(s)
        })
    }

    fun setMentionTextColor(color: Int) {
        mentionTextColor = color
        text?.let { colourMentions(it) }
    }

    /** The pattern stands under its tag: setting the same tag again replaces it. */
    fun setPattern(tag: String, pattern: String) {
        patterns[tag] = Pattern.compile(pattern)
        text?.let { colourMentions(it) }
    }

    private fun colourMentions(text: Editable) {
        for (span in text.getSpans(0, text.length, MentionSpan::class.java)) {
            text.removeSpan(span)
        }
        for (pattern in patterns.values) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                text.setSpan(MentionSpan(mentionTextColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private class MentionSpan(color: Int) : ForegroundColorSpan(color)
}
