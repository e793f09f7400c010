/*
 * Draws one swipeable chart card that shows a forecast two ways: an hourly histogram covering 24
 * hours and a daily histogram covering seven days, each with its own axis labels.
 * onViewHolderCreated loads the weekday names into mWeeks, and every date label is built from that
 * array. onBindViewHolder builds both bar lists and both label lists up front from the item's
 * hourResult and dayResult, then shows the hourly pair. The two buttons switch the HistogramView
 * between the two prebuilt pairs. With complete data, each list holds 120 bars: 24 hours × 5 and 7
 * days × 17 plus one.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.widget.Button
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HistogramView
import com.mivotec.weather.modulesharedsource.base.model.DayResult
import com.mivotec.weather.modulesharedsource.base.model.HourResult
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class IntelligentForecastItemHeaderItemViewBinder : BaseLayoutBinder<RemindAIDataOfChart>(R.layout.intelligent_forecast_header_item) {

    /**
     * Weekday names, looked up by DateUtil.getTimeWeek minus one. Each holder creation reassigns
     * this single field, which every holder of this binder instance reads.
     */
    private lateinit var mWeeks: Array<String>
    override fun onViewHolderCreated(holder: BaseViewHolder<RemindAIDataOfChart>) {
        // Must be assigned before onBindViewHolder runs, because reading a lateinit field before
        // assignment throws.
        mWeeks = holder.context.resources.getStringArray(R.array.week_EEE)
        super.onViewHolderCreated(holder)
    }

    /**
     * Both result lists must be non-empty, since element 0 of each is read. The first day's
     * timestamp sets the subtitle as the weekday name and the formatted date joined by a space.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<RemindAIDataOfChart>, item: RemindAIDataOfChart) {
        val hourTitle = adjustHourTitleName(item.hourResult.get(0))
        val histogramDatasList = adjustHourProgress(item.hourResult)

        val dayTitle = adjustDayTitleName(item.dayResult.get(0))
        val dayProgressList = adjustDayProgress(item.dayResult)

        val tempDay = DateUtil.getTimeWeek(item.dayResult.get(0).day)
        // getTimeWeek is treated as 1-based here, so a result of 1 selects mWeeks[0].
        val day = mWeeks[tempDay - 1]
        val date = DateUtil.format(item.dayResult.get(0).day)
        val weatherDay = "$day $date"

        holder.get<TextView>(R.id.item_name).text = item.cardName
        holder.get<TextView>(R.id.cycle_name).text = weatherDay

        // The hourly chart is what appears after every bind, whichever view was showing before.
        holder.get<HistogramView>(R.id.progressView).setHistogramData(histogramDatasList,hourTitle)

        // The listeners reuse the lists built above, so a tap swaps data without recomputing it.
        // invalidate requests a redraw after the swap.
        holder.get<Button>(R.id.btn_left).setOnClickListener {
            holder.get<HistogramView>(R.id.progressView).setHistogramData(histogramDatasList,hourTitle)
            holder.get<TextView>(R.id.cycle_name).text = weatherDay
            holder.get<HistogramView>(R.id.progressView).invalidate()
        }

        holder.get<Button>(R.id.btn_right).setOnClickListener {
            holder.get<HistogramView>(R.id.progressView).setHistogramData(dayProgressList ,dayTitle)
            // The weekly view replaces the date subtitle with a fixed label.
            holder.get<TextView>(R.id.cycle_name).text = "一周内"
            holder.get<HistogramView>(R.id.progressView).invalidate()
        }

    }

    // Twelve labels two hours apart, wrapping past midnight
    private fun adjustHourTitleName(hourItem: HourResult) : ArrayList<String>{
        // Steps by two from the first entry's hour while the value is at most 24, then continues
        // from the overflow past 24. Starting at 20 gives 20:00, 22:00, 24:00, 02:00, 04:00 and so
        // on up to 18:00. Starting at 21 gives 21:00, 23:00, 01:00 and so on up to 19:00.
        val ret = ArrayList<String>()
        var curHourData = DateUtil.getHourByMillisecond(hourItem.hour)
        var tempHourData = 0
        var i = 0
        while(i < 12){
            if(curHourData <= 24){
                ret.add(i, hourFormat(curHourData))
                curHourData += 2
                tempHourData = curHourData - 24
            }else{
                ret.add(i, hourFormat(tempHourData))
                tempHourData += 2
            }
            i++
        }
        return ret
    }

    // Each hour with data becomes five bars; hours without data get placeholder bars
    private fun adjustHourProgress(hourProgressList: List<HourResult>) : ArrayList<HistogramView.Histogram>{
        // Only the first 24 entries are matched. data must be non-empty, because data[0] supplies
        // the starting hour.
        val data = ArrayList<HourResult>()
        for(i in 0 until hourProgressList.size){
            if(i < 24){
                data.add(hourProgressList[i])
            }
        }

        val histogramDatasList = ArrayList<HistogramView.Histogram>()

        val tmpArray = ArrayList<Int>()
        var curHourData = DateUtil.getHourByMillisecond(data[0].hour)
        var tempHourData = 0
        var i = 0
        // Fills 24 slots with consecutive hours that wrap at midnight. Starting at 22 gives 22,
        // 23, 0, 1 and so on up to 21.
        while(i < 24){
            if(curHourData < 24){
                tmpArray.add(i, curHourData)
                curHourData += 1
                tempHourData = curHourData - 24
            }else{
                tmpArray.add(i, tempHourData)
                tempHourData += 1
            }
            i++
        }
        // Each entry whose hour matches the slot adds five bars, so duplicate hours add more. A
        // zero value is drawn at the 10.10 placeholder height. A slot with no match gets five
        // placeholder bars, so every hour takes the same width.
        for (n in 0 until tmpArray.size){
            val hour = tmpArray[n]
            var count = 0
            for(j in 0 until data.size){
                val hourItem = data[j]
                if(hour == DateUtil.getHourByMillisecond(hourItem.hour)){
                    var barValue = 10.10f
                    if (hourItem.value != 0){
                        barValue = hourItem.value.toFloat()
                    }
                    histogramDatasList.add(HistogramView.Histogram(barValue))
                    histogramDatasList.add(HistogramView.Histogram(barValue))
                    histogramDatasList.add(HistogramView.Histogram(barValue))
                    histogramDatasList.add(HistogramView.Histogram(barValue))
                    histogramDatasList.add(HistogramView.Histogram(barValue))
                }else{
                    count += 1
                }
            }
            if(count == data.size){
                histogramDatasList.add(HistogramView.Histogram(10.10f))
                histogramDatasList.add(HistogramView.Histogram(10.10f))
                histogramDatasList.add(HistogramView.Histogram(10.10f))
                histogramDatasList.add(HistogramView.Histogram(10.10f))
                histogramDatasList.add(HistogramView.Histogram(10.10f))
            }
        }
        return histogramDatasList
    }

    /**
     * Produces seven labels, one per day from the first day's timestamp. Each label is the weekday
     * name and the formatted date joined by a space, and the timestamp advances 86,400,000 ms per
     * day.
     */
    private fun adjustDayTitleName(dayItem: DayResult): ArrayList<String>{
        var tempDay = dayItem.day
        val ret = ArrayList<String>()
        var i = 0
        while (i < 7) {
            val tempDate = DateUtil.format(tempDay)
            val tempWeekData = DateUtil.getTimeWeek(tempDay)
            val weekData = mWeeks[tempWeekData - 1]
            ret.add(weekData + ' ' + tempDate)
            tempDay += 86400L * 1000L
            i++
        }
        return ret
    }

    // Seventeen bars per day for seven days
    private fun adjustDayProgress(dayProgress: List<DayResult>): ArrayList<HistogramView.Histogram>{
        val histogramDatasList = ArrayList<HistogramView.Histogram>()
        // Days match only on exact timestamp equality. An entry counts only if it lies a whole
        // number of 86,400,000 ms steps from the first entry's day; any other day gets placeholder
        // bars.
        var tempDay = dayProgress[0].day
        var i = 0
        while(i <= 6){
            var count = 0
            for(j in 0 until dayProgress.size){
                val dayItem = dayProgress[j]
                if(tempDay == dayItem.day){
                    var bar = 0
                    while(bar <= 16){
                        histogramDatasList.add(HistogramView.Histogram(if(dayItem.value != 0){
                            dayItem.value.toFloat()
                        }else{
                            10.10f
                        }))
                        bar++
                    }
                    // After the seventh day's bars, one extra bar is added: 100 if that day
                    // matched, 10.10 if it did not. This gives 7 × 17 + 1 = 120 bars, the same
                    // count as the hourly chart.
                    if(i == 6){
                        histogramDatasList.add(HistogramView.Histogram(100f))
                    }
                }else {
                    count += 1
                }
            }
            if(count == dayProgress.size){
                var bar = 0
                while(bar <= 16){
                    histogramDatasList.add(HistogramView.Histogram(10.10f))
                    bar++
                }
                if(i == 6){
                    histogramDatasList.add(HistogramView.Histogram(10.10f))
                }
            }
            tempDay += 86400L * 1000L
            i++
        }
        return histogramDatasList
    }
    /**
     * Pads single-digit hours to two digits, so 2 gives 02:00 and 24 gives 24:00.
     */
    private fun hourFormat(hourData: Int): String{
        if(hourData < 10){
            return "0$hourData:00"
        }
        return "$hourData:00"
    }

}
