/*
 * Fills the subject detail header from a SubjectBean. It shows the cover through Glide with a
 * placeholder, a coloured attender count, a state badge, the title and the description. When
 * prizes exist, it also shows a horizontal prize list and a winner-list button. The prize list
 * runs through one MultiTypeAdapter held by the binder, and each bind replaces its items. When the
 * header sits in a staggered grid, attaching it to the window makes it span every column. The
 * attender text comes from processAttenderNum, which keeps the first number in mSubjectAttenderNum
 * and colours it ahead of a fixed suffix.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectPrizeBean
import com.mivotec.android.weathernchat.foreground.leftscreen.callback.SubjectDetailClickListener
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import me.drakeet.multitype.MultiTypeAdapter
import java.util.regex.Pattern

class SubjectDetailViewBinder(private var mListener: SubjectDetailClickListener?
) : BaseLayoutBinder<SubjectBean>(R.layout.layout_subject_detail_header) {
    /**
     * There is one adapter per binder instance, and every header bound by this binder shares it.
     * Each bind swaps in that subject's prizes.
     */
    private val mAdapter = MultiTypeAdapter()

    override fun onBindViewHolder(holder: BaseViewHolder<SubjectBean>,
                                  data: SubjectBean) {
        val subjectCover = holder.get<ImageView>(R.id.subjectCover)
        Glide.with(holder.context)
                .load(data.mSubjectCoverUrl)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(subjectCover)

        holder.get<TextView>(R.id.attenderNum).text = processAttenderNum(holder.context, data)

        val subjectState = holder.get<TextView>(R.id.subjectState)
        // Only state 1 counts as ongoing; any other value, including unknown codes, shows the
        // completed label and background. Both branches set the text and the background, so a
        // recycled view keeps no earlier badge.
        if (data.mSubjectState == 1) {
            subjectState.setText(R.string.ongoing)
            subjectState.setBackgroundResource(R.drawable.bg_subject_ongoing)
        } else {
            subjectState.setText(R.string.completed)
            subjectState.setBackgroundResource(R.drawable.bg_subject_completed)
        }

        holder.get<TextView>(R.id.subjectTitle).text = data.mSubjectName
        holder.get<TextView>(R.id.subjectDetailDesc).text = data.mSubjectDesc

        val subjectPrizeList = data.mSubjectPrizeList
        // A null or empty prize list hides both the prize section and the winner-list button. The
        // else branch makes both visible again, which matters when a view is recycled from a
        // subject without prizes.
        if (subjectPrizeList.isNullOrEmpty()) {
            holder.get<View>(R.id.subjectPrizeContainer).visibility = View.GONE
            holder.get<TextView>(R.id.subjectPrizeBtn).visibility = View.GONE
        } else {
            holder.get<View>(R.id.subjectPrizeContainer).visibility = View.VISIBLE
            val subjectPrizeListView = holder.get<RecyclerView>(R.id.subjectPrizeList)
            mAdapter.register(SubjectPrizeBean::class.java, PrizeItemViewBinder())
            subjectPrizeListView.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL,
                    false)
            subjectPrizeListView.adapter = mAdapter
            mAdapter.setItems(subjectPrizeList)
            mAdapter.notifyDataSetChanged()

            val prizeBtn = holder.get<TextView>(R.id.subjectPrizeBtn)
            prizeBtn.visibility = View.VISIBLE
            // Before publication the button shows the publish day from mSubjectPrizePublishDay and
            // is disabled just below. So the click listener can only fire once mPrizePublished is
            // true.
            if (data.mPrizePublished) {
                prizeBtn.text = holder.context.getString(R.string.winnerlist_viewable)
            } else {
                prizeBtn.text = holder.context.getString(R.string.winnerlist, data.mSubjectPrizePublishDay)
            }
            prizeBtn.isEnabled = data.mPrizePublished
            prizeBtn.setOnClickListener {
                mListener?.onClickPrizeWinnerList(data)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<SubjectBean>) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only a staggered grid parent gets the full-span flag; with other layout managers the
        // params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    // Keeps the first number, appends the suffix and colours the number part.
    private fun processAttenderNum(context: Context,
                                    data: SubjectBean): SpannableStringBuilder {
        // An empty count yields empty text, without the suffix.
        if (data.mSubjectAttenderNum.isEmpty()) {
            return SpannableStringBuilder("")
        }
        var number = data.mSubjectAttenderNum
        val p = Pattern.compile("\\d+([,.]\\d+)*")
        val m = p.matcher(number)
        // Only the first number, with its separators and decimals, is kept. For example, "1200 joined"
        // becomes "1200" plus the suffix, and "1,200" keeps "1,200". Text without digits is kept whole.
        if (m.find()) {
            number = m.group()
        } else {
            number = data.mSubjectAttenderNum
        }
        number += context.getString(R.string.subject_attend_num_suffix)
        val spannableString = SpannableStringBuilder(number)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#38ACFF"))
        // The span ends where the suffix starts, so only the kept number is coloured. For example,
        // "1,200" with a three-character suffix gives length 8, and the range 0 until 5 is
        // coloured.
        spannableString.setSpan(foregroundColorSpan, 0, number.length -
                context.getString(R.string.subject_attend_num_suffix).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
