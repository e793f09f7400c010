/*
 * Binds one home feed entry into a recycled row that holds five alternative layouts, and the
 * entry's type string picks which layout is shown. Tapping anywhere on the row opens a web page
 * with the entry's click URL and title. Each bind hides all five layouts first and then fills only
 * the chosen one with the title, source and a short release time. Types 2 to 4 load one image, and
 * type 5 loads up to three.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeInfoFlowItem
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView

class HomeInfoFlowViewBinder :
    BaseLayoutBinder<HomeInfoFlowItem>(R.layout.home_info_flow_item) {
    override fun onBindViewHolder(
        holder: BaseViewHolder<HomeInfoFlowItem>,
        item: HomeInfoFlowItem
    ){
        // A null flowData returns before any view is touched, so a recycled row keeps the
        // visibility, text and click listener left by its previous item.
        val flowData = item.flowData ?: return
        // The listener captures this bind's flowData and replaces the previous listener, so a
        // reused row opens the current entry, not the old one.
        holder.get<ConstraintLayout>(R.id.clItem).setOnClickListener {
            WebViewActivity.startWebViewActivity(holder.context, flowData.clickUrl, flowData.title)
        }
        val clFlow1: ConstraintLayout = holder.get(R.id.clFlow1)
        val clFlow2: ConstraintLayout = holder.get(R.id.clFlow2)
        val clFlow3: ConstraintLayout = holder.get(R.id.clFlow3)
        val clFlow4: ConstraintLayout = holder.get(R.id.clFlow4)
        val clFlow5: ConstraintLayout = holder.get(R.id.clFlow5)
        // Hide every layout, then show only the one matching the item type
        clFlow1.visibility = View.GONE
        clFlow2.visibility = View.GONE
        clFlow3.visibility = View.GONE
        clFlow4.visibility = View.GONE
        clFlow5.visibility = View.GONE
        // Type is matched as a string, so "2" shows only clFlow2. A type such as "6", or a null
        // type, reaches the empty else branch and leaves all five layouts GONE.
        when (flowData.type) {
            "1" -> {
                clFlow1.visibility = View.VISIBLE
                val tvFlowContent1: TextView = holder.get(R.id.tvFlowContent1)
                val tvFlowFrom1: TextView = holder.get(R.id.tvFlowFrom1)
                val tvFlowTime1: TextView = holder.get(R.id.tvFlowTime1)

                tvFlowContent1.text = flowData.title
                tvFlowFrom1.text = flowData.contentSource
                tvFlowTime1.text = DateUtil.getShortTime(flowData.releaseTime)
            }
            "2" -> {
                clFlow2.visibility = View.VISIBLE
                val tvFlowContent2: TextView = holder.get(R.id.tvFlowContent2)
                val tvFlowFrom2: TextView = holder.get(R.id.tvFlowFrom2)
                val tvFlowTime2: TextView = holder.get(R.id.tvFlowTime2)
                val ivFlow2: RoundCornerImageView = holder.get(R.id.ivFlow2)

                tvFlowContent2.text = flowData.title
                tvFlowFrom2.text = flowData.contentSource
                tvFlowTime2.text = DateUtil.getShortTime(flowData.releaseTime)
                val iconSrcList = flowData.iconSrcList
                // Only the first URL in the list is shown. A null or empty list skips the load and
                // leaves the image view as it was.
                if (!iconSrcList.isNullOrEmpty()) {
                    GlideImageLoader.create(ivFlow2).loadImage(iconSrcList[0])
                }
            }
            "3" -> {
                // This layout shows no title and fills only the source, the time and the image.
                clFlow3.visibility = View.VISIBLE
                val tvFlowFrom3: TextView = holder.get(R.id.tvFlowFrom3)
                val tvFlowTime3: TextView = holder.get(R.id.tvFlowTime3)
                val ivFlow3: RoundCornerImageView = holder.get(R.id.ivFlow3)

                tvFlowFrom3.text = flowData.contentSource
                tvFlowTime3.text = DateUtil.getShortTime(flowData.releaseTime)
                val iconSrcList = flowData.iconSrcList
                if (!iconSrcList.isNullOrEmpty()) {
                    GlideImageLoader.create(ivFlow3).loadImage(iconSrcList[0])
                }
            }
            "4" -> {
                clFlow4.visibility = View.VISIBLE
                val tvFlowContent4: TextView = holder.get(R.id.tvFlowContent4)
                val tvFlowFrom4: TextView = holder.get(R.id.tvFlowFrom4)
                val tvFlowTime4: TextView = holder.get(R.id.tvFlowTime4)
                val ivFlow4: RoundCornerImageView = holder.get(R.id.ivFlow4)

                tvFlowContent4.text = flowData.title
                tvFlowFrom4.text = flowData.contentSource
                tvFlowTime4.text = DateUtil.getShortTime(flowData.releaseTime)
                val iconSrcList = flowData.iconSrcList
                if (!iconSrcList.isNullOrEmpty()) {
                    GlideImageLoader.create(ivFlow4).loadImage(iconSrcList[0])
                }
            }
            "5" -> {
                clFlow5.visibility = View.VISIBLE
                val tvFlowContent5: TextView = holder.get(R.id.tvFlowContent5)
                val tvFlowFrom5: TextView = holder.get(R.id.tvFlowFrom5)
                val tvFlowTime5: TextView = holder.get(R.id.tvFlowTime5)
                val ivFlow5_1: RoundCornerImageView = holder.get(R.id.ivFlow5_1)
                val ivFlow5_2: RoundCornerImageView = holder.get(R.id.ivFlow5_2)
                val ivFlow5_3: RoundCornerImageView = holder.get(R.id.ivFlow5_3)
                // All three thumbnails start INVISIBLE, not GONE, so their space is kept. One is
                // made visible for each URL present: with two URLs, the first two appear and the
                // third stays an empty slot.
                ivFlow5_1.visibility = View.INVISIBLE
                ivFlow5_2.visibility = View.INVISIBLE
                ivFlow5_3.visibility = View.INVISIBLE

                tvFlowContent5.text = flowData.title
                tvFlowFrom5.text = flowData.contentSource
                tvFlowTime5.text = DateUtil.getShortTime(flowData.releaseTime)
                flowData.iconSrcList?.let {
                    for (index in it.indices) {
                        // Indexes above 2 stop the loop, so a list of five URLs fills only the
                        // three slots from its first three entries.
                        if (index > 2) {
                            break
                        }
                        if (index == 0) {
                            ivFlow5_1.visibility = View.VISIBLE
                            GlideImageLoader.create(ivFlow5_1).loadImage(it[0])
                        } else if (index == 1) {
                            ivFlow5_2.visibility = View.VISIBLE
                            GlideImageLoader.create(ivFlow5_2).loadImage(it[1])
                        } else if (index == 2) {
                            ivFlow5_3.visibility = View.VISIBLE
                            GlideImageLoader.create(ivFlow5_3).loadImage(it[2])
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
