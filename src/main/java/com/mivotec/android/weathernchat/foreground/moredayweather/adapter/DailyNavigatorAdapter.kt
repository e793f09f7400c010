/*
 * Builds the tab strip of the day-detail pager for a CommonNavigator. setDataList stores the date
 * strings, the index of today, and the localised week names and today label. getTitleView then
 * makes one DayTitleView per index, formatting the date and choosing either today's label or a
 * weekday name. Each DayTitleView switches both of its texts between white and translucent white
 * as the navigator selects and deselects it, and a tap sets the pager's current item.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.DailyDetailTabItemBinding
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * One tab per day of the day-detail pager: the date (MM/dd) over the weekday; the tab at todayIndex says today.
 * A tap on a tab turns the pager to that day.
 */
class DailyNavigatorAdapter(private val mViewPager: ViewPager) : CommonNavigatorAdapter() {
    private var mDateList: List<String?> = ArrayList()
    private var mTodayIndex = -1
    private var mWeekNames: Array<String> = emptyArray()
    private var mToday = ""

    /**
     * This only stores the data; the week names and the today label are read from resources once,
     * here.
     */
    fun setDataList(dateList: List<String?>, context: Context, todayIndex: Int) {
        mDateList = dateList
        mTodayIndex = todayIndex
        mWeekNames = context.resources.getStringArray(R.array.week_EEE)
        mToday = context.getString(R.string.daily_tab_today)
    }

    override fun getCount(): Int = mDateList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = DayTitleView(context)
        val date = mDateList[index] ?: ""
        // For a yyyy-MM-dd string, characters 5 to 9 are the MM-dd part, which is shown as MM/dd.
        // Strings shorter than 10 characters are shown as they are.
        titleView.binding.tvDate.text = if (date.length >= 10) date.substring(5, 10).replace('-', '/') else date
        titleView.binding.tvWeek.text = if (index == mTodayIndex) {
            mToday
        } else {
            // The weekday from DateUtil, less one, is used as an index into week_EEE. An index
            // outside the array shows empty text.
            val week = DateUtil.getTimeWeek(DateUtil.getMillisecondByDate(date)) - 1
            mWeekNames.getOrElse(week) { "" }
        }
        titleView.setOnClickListener { mViewPager.currentItem = index }
        return titleView
    }

    /**
     * There is no indicator, so the selected tab is marked only by its text colour.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    private class DayTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
        val binding = DailyDetailTabItemBinding.inflate(LayoutInflater.from(context), this, true)

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(Color.WHITE)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            // Unselected tabs use white at alpha 0x99, which is about 60 percent opacity.
            setTextColor(Color.parseColor("#99FFFFFF"))
        }

        private fun setTextColor(color: Int) {
            binding.tvDate.setTextColor(color)
            binding.tvWeek.setTextColor(color)
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }
}
