/*
 * Shows a clothing-advice card made of three parts: a bubble picture loaded through
 * GlideImageLoader, a description split into a temperature line and an advice line, and a
 * low-to-high temperature range from the current forecast. Each constructor inflates the layout
 * into this RelativeLayout before binding to its first child. setData fills the card and installs
 * the click handler, which passes the index data to LivingIndexManager.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.HomeDressGuideViewBinding
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class HomeDressGuideView : RelativeLayout {
    private val mBinding: HomeDressGuideViewBinding

    constructor(context: Context) : super(context) {
        initView()
        // bind reads getChildAt(0), which exists only because initView has just inflated the
        // layout into this view, so initView must run first.
        mBinding = HomeDressGuideViewBinding.bind(getChildAt(0))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        mBinding = HomeDressGuideViewBinding.bind(getChildAt(0))
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.home_dress_guide_view, this)
    }

    fun setData(
        dressLivingIndex: LivingIndex?,
        mLivingIndexBubblePic: LivingIndexBubblePic?,
        mCityWFData: CityWFData?
    ) {
        // If any input is null the call does nothing, and the previous image, texts and click
        // listener stay as they were.
        if (dressLivingIndex == null || mLivingIndexBubblePic == null || mCityWFData == null) return
        GlideImageLoader.create(mBinding.ivDressGuide).loadImage(mLivingIndexBubblePic.pic)

        val description = dressLivingIndex.description
        val length = description.length
        if (length > 0) {
            // Splits on the full-width comma, and dropLastWhile removes trailing empty pieces. A
            // description with two phrases fills both text views, while any further phrases are
            // ignored. With a single phrase, or a single phrase plus a trailing comma, neither
            // text view changes.
            val strings = description.split(Regex("，")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (strings.size > 1) {
                mBinding.tvDressGuideTempDesc.text = strings[0]
                mBinding.tvDressGuideAdvise.text = strings[1]
            }
        }

        val baseWFData = mCityWFData.currentWFData?.baseWFData
        val temp = StringBuffer()
        // With low 12 and high 20 the view shows 12-20°.
        temp.append(baseWFData?.lowTemperature).append("-")
            .append(baseWFData?.highTemperature)
            .append("°")
        mBinding.tvDressGuideTemp.text = temp

        // Each call replaces the previous listener, and the lambda captures this call's
        // dressLivingIndex. Number "1" goes to toChineseCalendar with linkUrl. Every other number
        // goes to toLivingIndexH5 with the stored key_gender preference, which defaults to "0".
        setOnClickListener {
            if (dressLivingIndex.number == "1") {
                LivingIndexManager.toChineseCalendar(context, dressLivingIndex.linkUrl)
            } else {
                LivingIndexManager.toLivingIndexH5(
                    context,
                    dressLivingIndex.number,
                    dressLivingIndex.name,
                    dressLivingIndex.cityId,
                    SPUtils.getString(context, "key_gender", "0")
                )
            }
        }
    }
}
