/*
 * Binds one prize row in a subject detail list: Glide loads the prize icon, and the prize name is
 * shown only when it is present.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectPrizeBean
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class PrizeItemViewBinder : BaseLayoutBinder<SubjectPrizeBean>(R.layout.layout_subject_detail_prize_item) {
    override fun onBindViewHolder(holder: BaseViewHolder<SubjectPrizeBean>, data: SubjectPrizeBean) {
        // The placeholder image shows while the icon loads.
        Glide.with(holder.context).load(data.mPrizeIcon)
            .placeholder(R.drawable.ic_placeholder_image)
            .into(holder.get<ImageView>(R.id.subjectPrizeIcon))

        // An empty name hides the text view, and a non-empty name sets the text and makes it
        // visible again, which a reused row that was hidden earlier needs.
        if (data.mPrizeName.isEmpty()) {
            holder.get<TextView>(R.id.subjectPrizeName).visibility = View.GONE
        } else {
            holder.get<TextView>(R.id.subjectPrizeName).text = data.mPrizeName
            holder.get<TextView>(R.id.subjectPrizeName).visibility = View.VISIBLE
        }
    }
}
