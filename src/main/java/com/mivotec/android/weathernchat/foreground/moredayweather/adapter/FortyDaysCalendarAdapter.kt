/*
 * Binds the cells of a month-style calendar grid that is seven cells wide, since neighbours are
 * judged by position % 7. Each cell's type decides what it shows: type 0 is an empty cell, type 1
 * is a forecast day with a weather icon, selection background and rain or snow connectors, and
 * type 2 is a date label only, in a muted colour. onBindView first hides every sub-view, because
 * holders are reused, and then shows only what the cell's type needs. Rain or snow connectors link
 * a cell to its left and right neighbours in the same row when those neighbours are also rain or
 * snow forecast days.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.FortyDaysBean
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class FortyDaysCalendarAdapter(private val mContext: Context) : BaseRecyclerAdapter<FortyDaysBean>(mContext) {

    /**
     * Computed once when the adapter is created, so the today label and highlight stay on that day
     * for as long as this adapter instance exists.
     */
    private val today = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")

    override fun getItemLayoutId(): Int {
        return R.layout.forty_days_calendar_item
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val fortyDaysBean = mDatas[position]

        val tvDate = holder.getView(R.id.tvDate) as TextView
        val ivWeather = holder.getView(R.id.ivWeather) as ImageView
        val ivTodayBg = holder.getView(R.id.ivTodayBg) as ImageView
        val tvDateBg = holder.getView(R.id.tvDateBg) as ImageView
        val clRainOrSnow = holder.getView(R.id.clRainOrSnow) as ConstraintLayout
        val ivRainCenter = holder.getView(R.id.ivRainCenter) as ImageView
        val ivRainRight = holder.getView(R.id.ivRainRight) as ImageView
        val ivRainLeft = holder.getView(R.id.ivRainLeft) as ImageView

        // Every sub-view is hidden first, so that state left over from a previous binding of a
        // reused holder never shows through.
        tvDate.visibility = View.GONE
        ivWeather.visibility = View.GONE
        ivTodayBg.visibility = View.GONE
        tvDateBg.visibility = View.GONE
        clRainOrSnow.visibility = View.GONE
        ivRainCenter.visibility = View.GONE
        ivRainLeft.visibility = View.GONE
        ivRainRight.visibility = View.GONE

        // Type 0 leaves the cell blank, type 1 is a forecast day, and type 2 is a date without
        // weather. Any other value stays fully hidden.
        when (fortyDaysBean.type) {
            0 -> {
                tvDate.visibility = View.GONE
                ivWeather.visibility = View.GONE
            }
            1 -> {
                tvDate.visibility = View.VISIBLE
                ivWeather.visibility = View.VISIBLE
                //适配01-30格式的日期
                val splitDate = fortyDaysBean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitDate.size > 2) {
                    if (splitDate[2] == "01") {
                        val sb = StringBuffer(if (splitDate[1].startsWith("0")) splitDate[1].replace("0", "") else splitDate[1])
                        sb.append("月")
                        tvDate.text = sb
                    } else {
                        tvDate.text = if (splitDate[2].startsWith("0")) splitDate[2].replace("0", "") else splitDate[2]
                    }
                } else {
                    tvDate.text = fortyDaysBean.date
                }
                ivWeather.setImageResource(WeatherResUtil.getForecastWeatherIconDay(fortyDaysBean.weatherType))
                // An exact match with today's yyyy-MM-dd string replaces whatever label was set
                // above.
                if (today == fortyDaysBean.date) {
                    //今天
                    tvDate.text = "今天"
                }
                // A selected cell gets white text. It uses ivTodayBg when it is today or shows a
                // month label ending in 月, and tvDateBg for an ordinary day number. An unselected
                // cell uses the sub-text colour and shows neither background.
                if (fortyDaysBean.isSelect) {
                    tvDate.setTextColor(Color.WHITE)
                    if (today != fortyDaysBean.date) {
                        if (tvDate.text.endsWith("月")) {
                            ivTodayBg.visibility = View.VISIBLE
                            tvDateBg.visibility = View.GONE
                        } else {
                            ivTodayBg.visibility = View.GONE
                            tvDateBg.visibility = View.VISIBLE
                        }
                    } else {
                        ivTodayBg.visibility = View.VISIBLE
                        tvDateBg.visibility = View.GONE
                    }
                } else {
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.sub_text_color))
                    ivTodayBg.visibility = View.GONE
                    tvDateBg.visibility = View.GONE
                }
                // The centre rain mark is always shown for a rain or snow day, and the side
                // connectors are added only toward neighbours that qualify.
                if (WeatherResUtil.isRainOrSnowWeather(fortyDaysBean.weatherType)) {
                    clRainOrSnow.visibility = View.VISIBLE
                    ivRainCenter.visibility = View.VISIBLE
                    if (position > 0) {
                        //不是第一项
                        if (position % 7 != 0) {
                            //不是每行第一项
                            val preFortyDaysBean = mDatas[position - 1]
                            if (preFortyDaysBean.type == 1) {
                                //前个日期也是真正的日期
                                if (WeatherResUtil.isRainOrSnowWeather(preFortyDaysBean.weatherType)) {
                                    //前个天气也是雨雪天气，显示有左边
                                    ivRainLeft.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    if (position < mDatas.size - 1) {
                        //不是最后一项
                        if (position % 7 != 6) {
                            //不是每行最后一项
                            val nextFortyDaysBean = mDatas[position + 1]
                            if (nextFortyDaysBean.type == 1) {
                                //后个日期也是真正的日期
                                if (WeatherResUtil.isRainOrSnowWeather(nextFortyDaysBean.weatherType)) {
                                    //后个天气也是雨雪天气，显示有右边
                                    ivRainRight.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            // Type 2 shows the date text in the muted colour only. The icon, backgrounds and
            // connectors stay hidden from the reset at the top of this method.
            2 -> {
                tvDate.visibility = View.VISIBLE
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_c))
                //适配01-30格式的日期
                val splitDate = fortyDaysBean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitDate.size > 2) {
                    if (splitDate[2] == "01") {
                        val sb = StringBuffer(if (splitDate[1].startsWith("0")) splitDate[1].replace("0", "") else splitDate[1])
                        sb.append("月")
                        tvDate.text = sb
                    } else {
                        tvDate.text = if (splitDate[2].startsWith("0")) splitDate[2].replace("0", "") else splitDate[2]
                    }
                } else {
                    tvDate.text = fortyDaysBean.date
                }
            }
        }
    }

}
