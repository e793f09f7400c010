/*
 * Binds a SubjectBean into a compact left-screen list item. It shows the cover through
 * GlideImageLoader, a coloured attender count, a state badge and the title. A tap on the item
 * container goes to LeftScreenClickListener.onClickSubject. The attender text is built by its own
 * processAttenderNum, which keeps the first number in mSubjectAttenderNum, appends a fixed suffix
 * and colours only the number.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.binder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.LeftScreenClickListener
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import java.util.regex.Pattern

class SubjectItemViewBinder(
        private var mListener: LeftScreenClickListener?
) : BaseLayoutBinder<SubjectBean>(R.layout.layout_left_screen_subject_item) {
    override fun onBindViewHolder(holder: BaseViewHolder<SubjectBean>,
                                  data: SubjectBean) {
        GlideImageLoader.create(holder.get<ImageView>(R.id.subjectCover)).loadImageForDefault(data.mSubjectCoverUrl)
        Glide.with(holder.context)

        holder.get<TextView>(R.id.attenderNum).text = processAttenderNum(holder.context, data)

        val subjectState = holder.get<TextView>(R.id.subjectState)
        // State 1 alone means ongoing; every other value falls to completed. Both branches set the
        // text and the background, so recycled items show no stale badge.
        if (data.mSubjectState == 1) {
            subjectState.setText(R.string.ongoing)
            subjectState.setBackgroundResource(R.drawable.bg_subject_ongoing)
        } else {
            subjectState.setText(R.string.completed)
            subjectState.setBackgroundResource(R.drawable.bg_subject_completed)
        }

        holder.get<TextView>(R.id.subjectTitle).text = data.mSubjectName
        // The listener is read when tapped, so a null listener leaves taps without effect. The
        // lambda captures this bind's bean.
        holder.get<View>(R.id.subjectItemContainer).setOnClickListener {
            mListener?.onClickSubject(data)
        }
    }

    // Keeps the first number, appends the suffix and colours the number part.
    private fun processAttenderNum(context: Context,
                                   data: SubjectBean): SpannableStringBuilder {
        // Empty input returns empty text without the suffix.
        if (data.mSubjectAttenderNum.isEmpty()) {
            return SpannableStringBuilder("")
        }
        var number = data.mSubjectAttenderNum
        val p = Pattern.compile("\\d+([,.]\\d+)*")
        val m = p.matcher(number)
        // For example, "350 joined" keeps "350" and "1,200" keeps "1,200". Text without digits is
        // kept whole and coloured whole.
        if (m.find()) {
            number = m.group()
        } else {
            number = data.mSubjectAttenderNum
        }
        number += context.getString(R.string.subject_attend_num_suffix)
        val spannableString = SpannableStringBuilder(number)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#38ACFF"))
        // The span end is the full length minus the suffix length. For example, "350" with a
        // four-character suffix gives length 7, and only the range 0 until 3 is coloured.
        spannableString.setSpan(foregroundColorSpan, 0, number.length -
                context.getString(R.string.subject_attend_num_suffix).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
