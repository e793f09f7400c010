/*
 * Turns parsed weather data into the bean objects behind the main screen's cards: live conditions,
 * today/tomorrow, commute, travel, hourly, multi-day trend, professional data, wind/cloud map and
 * life index, plus the hourly summary sentence and the share text. Most builders return null when
 * the input they rely on is missing. When an input is present but a field inside it is absent,
 * they fill the field with a placeholder such as "--" or "0". The live, professional and share
 * builders all pick the daily entry for the receive date through getForecast. The hourly card
 * hands each hourly entry to createHourViewData, which lines up AQI, night flags and
 * sunrise/sunset markers. The object holds no mutable state, and every date formatter is created
 * inside the call that uses it.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.manager

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.CardCommuteItem
import com.mivotec.android.weathernchat.background.bean.CardFortyDaysItem
import com.mivotec.android.weathernchat.background.bean.CardHourlyWeatherItem
import com.mivotec.android.weathernchat.background.bean.CardLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.CardLiveWeatherItem
import com.mivotec.android.weathernchat.background.bean.CardProfessionalItem
import com.mivotec.android.weathernchat.background.bean.CardTodayTomorrowItem
import com.mivotec.android.weathernchat.background.bean.CardTravelItem
import com.mivotec.android.weathernchat.background.bean.CardWindCloudItem
import com.mivotec.android.weathernchat.background.bean.SunTime
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataView
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.HourWFData
import com.mivotec.weather.modulesharedsource.base.model.HoursAqi
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.abs
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CardItemManager {
    /**
     * Milliseconds in 24 hours (86,400,000). Day counts and "tomorrow" times built from it treat
     * every day as exactly this long.
     */
    const val one_day = 1000 * 60 * 60 * 24L

    /**
     * Returns null only when context or the weather data is null. Wind comes from the daily
     * forecast for the receive date, not from current conditions. Precipitation text comes from
     * the weather data's own radarData, while the radarData parameter is only stored on the item.
     */
    fun createLiveWeatherItem(
        context: Context?,
        weatherWithAirResp: CityWFData?,
        radarData: RadarData?
    ): CardLiveWeatherItem? {
        context ?: return null
        weatherWithAirResp ?: return null
        val liveWeatherItem = CardLiveWeatherItem().apply {
            temp = weatherWithAirResp.currentWFData?.temperature ?: "--"
            feelTemp = weatherWithAirResp.currentWFData?.baseWFData?.senseTemperature ?: "--"
            aqi = weatherWithAirResp.pm?.airQuality ?: "0"
            aqiDesc = weatherWithAirResp.pm?.tip ?: "--"
            // If no daily entry's time equals the receive date, forecast is null and null
            // direction and power are passed on to WeatherResUtil.
            val forecast = getForecast(weatherWithAirResp.multipleDaysWF, weatherWithAirResp.receiveTime)
            wind = WeatherResUtil.getWindVane(
                context,
                forecast?.baseWFData?.windDirection
            ) + " " + WeatherResUtil.getWindPower(
                context,
                forecast?.baseWFData?.windPower
            )
            humidity = weatherWithAirResp.currentWFData?.baseWFData?.humidity ?: "--"
            pressure = weatherWithAirResp.currentWFData?.pressure ?: "--"
            visibility = weatherWithAirResp.currentWFData?.visibility ?: "--"
            precipitation = weatherWithAirResp.radarData?.description ?: "--"
            mCityWFData = weatherWithAirResp
            mRadarData = radarData
        }
        return liveWeatherItem
    }

    /**
     * Needs a non-empty daily list and a non-empty livingIndex, otherwise returns null. Context is
     * only used later, when the clothing advice is built, and must be non-null by then.
     */
    fun createTodayTomorrowItem(
        context: Context?,
        weatherWithAirResp: CityWFData?,
        livingIndex: List<LivingIndex>
    ): CardTodayTomorrowItem? {
        if (weatherWithAirResp?.multipleDaysWF == null || weatherWithAirResp.multipleDaysWF!!.isEmpty() || livingIndex.isEmpty()) return null
        val ttItem = CardTodayTomorrowItem()

        ttItem.mCityWFData = weatherWithAirResp

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var todayIndex = 1
        try {
            val date = sdf.parse(weatherWithAirResp.multipleDaysWF!![0].time)
            val startDay = date.time
            // The first daily entry parses to local midnight of its date. Example: list starts
            // yesterday and receiveTime is today 10:00, so the difference is 1 day 10 h, which
            // divides to 1, and shift is 0. Today is then index 1 and tomorrow index 2. If the
            // list starts today, shift is -1 and today is index 0.
            val shift = ((weatherWithAirResp.receiveTime - startDay) / one_day).toInt() - 1
            todayIndex = 1 + shift
            // The bounds checks leave todayWeather or tomorrowWeather unset when the shifted index
            // falls outside the list, for example when receiveTime is earlier than the first
            // entry.
            if (weatherWithAirResp.multipleDaysWF!!.size > (1 + shift) && (1 + shift) >= 0) {
                ttItem.todayWeather = weatherWithAirResp.multipleDaysWF!![1 + shift]
            }
            if (weatherWithAirResp.multipleDaysWF!!.size > (2 + shift) && (2 + shift) >= 0) {
                ttItem.tomorrowWeather = weatherWithAirResp.multipleDaysWF!![2 + shift]
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            // An unparsable first date discards the whole card rather than guessing the day
            // offset.
            return null
        }
        // AQI days are matched by exact string equality between the receive date, formatted
        // yyyy-MM-dd, and each entry's date. Example: dates [yesterday, today, tomorrow] give pos
        // 1, so today uses entry 1 and tomorrow uses entry 2.
        if (weatherWithAirResp.radarData?.daysAqi != null && weatherWithAirResp.radarData!!.daysAqi.isNotEmpty()) {
            val day1 = sdf.format(Date(weatherWithAirResp.receiveTime))
            var pos = weatherWithAirResp.radarData!!.daysAqi.indexOfFirst {
                day1 == it.date
            }
            // With no date match, the first AQI entry is taken as today and the second as
            // tomorrow.
            if (pos == -1) pos = 0
            if (pos < weatherWithAirResp.radarData!!.daysAqi.size) {
                ttItem.todayAqi = weatherWithAirResp.radarData!!.daysAqi[pos]
            }
            pos += 1
            if (pos < weatherWithAirResp.radarData!!.daysAqi.size) {
                ttItem.tomorrowAqi = weatherWithAirResp.radarData!!.daysAqi[pos]
            }
        }

        // 穿衣指数
        var chuanyiLevel = -1
        // Every entry whose name has the clothing-index prefix overwrites the level, so the last
        // match in the list wins. With no match, the level stays -1.
        livingIndex.forEach {
            if (it.name.startsWith("穿衣指数")) {
                chuanyiLevel = it.levelId.toInt()
            }
        }
        // Levels outside 1–7, including the -1 used when no entry matched, give an empty type. The
        // empty type selects the branch that emits only the temperature comparison.
        val chuanyiType = when (chuanyiLevel) {
            1 -> "羽绒服"
            2 -> "厚外套"
            3 -> "毛衣"
            4 -> "薄外套"
            5 -> "长袖"
            6, 7 -> "短袖"
            else -> ""
        }
        // Compares today's high, located by the shift found above, with the previous day's.
        // Clothing advice is added only for known levels 1–7.
        ttItem.clothAdvice = if (chuanyiType.isEmpty()) buildString {
            // todayIndex - 1 is the day before today. getOrNull yields null for index -1 or past
            // the end, and calculateDeltaTemperature then returns its no-change text. Example: a
            // list starting today gives todayIndex 0, so the previous day is missing.
            append(
                calculateDeltaTemperature(
                    context!!,
                    weatherWithAirResp.multipleDaysWF?.getOrNull(todayIndex - 1)?.baseWFData?.highTemperature,
                    weatherWithAirResp.multipleDaysWF?.getOrNull(todayIndex)?.baseWFData?.highTemperature
                )
            ); append(' ')
        } else buildString {
            append(
                calculateDeltaTemperature(
                    context!!,
                    weatherWithAirResp.multipleDaysWF?.getOrNull(todayIndex - 1)?.baseWFData?.highTemperature,
                    weatherWithAirResp.multipleDaysWF?.getOrNull(todayIndex)?.baseWFData?.highTemperature
                )
            ); append(" 建议穿$chuanyiType")
        }
        return ttItem
    }

    /**
     * 返回上/下班数据 profile,指上班或者下班某个时间段的预览
     */
    fun createCommuteItem(
        context: Context?,
        weatherHomeWithAirResp: CityWFData?,
        weatherCompanyWithAirResp: CityWFData?
    ): CardCommuteItem? {
        // 数据是否正确
        weatherHomeWithAirResp?.hoursWF ?: return null
        // Both home and company hourly lists must be present and non-empty. The current hour,
        // night flag and window indices all come from the company list and are then applied by
        // index to the home list as well. The two lists are therefore expected to hold the same
        // hours in the same order.
        if (weatherHomeWithAirResp.hoursWF!!.isEmpty()) return null
        weatherCompanyWithAirResp?.hoursWF ?: return null
        if (weatherCompanyWithAirResp.hoursWF!!.isEmpty()) return null

        val commuteItem = CardCommuteItem()

        // Commute hours come from a JSON string saved in SPUtils. The parsed bean is forced
        // non-null, so the setting must already exist. Its start and end fields are compared with
        // hours of the day, 0–23.
        val weatherReminder = GSonUtil.gSonToBean(
            SPUtils.getString(context, "weather_reminder_json"), WeatherReminderInfo::class.java
        )!!
        // 接收时间晚于日落时间时使用夜间图标（明天的上班时段除外）
        val isNight = if (weatherCompanyWithAirResp.currentWFData!!.sunSetTime.isNotEmpty()) {
            // sunSetTime is a string of epoch milliseconds. An empty value counts as daytime.
            weatherCompanyWithAirResp.receiveTime > weatherCompanyWithAirResp.currentWFData!!.sunSetTime.toLong()
        } else {
            false
        }

        val home = weatherHomeWithAirResp.hoursWF!!
        val company = weatherCompanyWithAirResp.hoursWF!!
        // "H" formats the receive time as an hour of the day without a leading zero, 0–23.
        val currHour =
            DateUtil.format(weatherCompanyWithAirResp.receiveTime, "H").toInt()

        val workHourIdx = mutableListOf<Int>() // 上班时段序号
        val offHourIdx = mutableListOf<Int>()

        var currIdx = -1
        // A start hour is never taken from the last entry, and an end hour never from the first
        // entry, so a window found this way spans at least two entries. Starts are inserted at the
        // front and ends appended, so with one of each, index 0 is the start and index 1 the end.
        // currIdx keeps the last non-final entry whose hour equals the current hour.
        for ((i, c) in company.withIndex()) {
            val hour = DateUtil.format(c.time, "H").toInt()
            if (hour == currHour && i != company.size - 1) currIdx = i
            if (hour == weatherReminder.startTimeGoWork && i != company.size - 1) workHourIdx.add(
                0,
                i
            )
            if (hour == weatherReminder.endTimeGoWork && i != 0) workHourIdx.add(i)
            if (hour == weatherReminder.startTimeGoHome && i != company.size - 1) offHourIdx.add(0, i)
            if (hour == weatherReminder.endTimeGoHome && i != 0) offHourIdx.add(i)
        }
        // 处于时段内而起始小时已不在列表中时，以当前位置作为起点
        if (workHourIdx.size == 1 && weatherReminder.startTimeGoWork <= currHour && weatherReminder.endTimeGoWork >= currHour) workHourIdx.add(0, currIdx)
        if (offHourIdx.size == 1 && weatherReminder.startTimeGoHome <= currHour && weatherReminder.endTimeGoHome >= currHour) offHourIdx.add(0, currIdx)
        // Distinct precipitation groups across the work window. The home walk below and the
        // company walk both add to this one list.
        val workRainType = mutableListOf<Int>() // 上班时段降水类型
        val homeWorkResBuilder = StringBuilder()
        // subList's end is exclusive, so +1 keeps the end hour. While the current hour is inside
        // the window, the slice starts at currIdx and drops hours already past. Both ends need
        // workHourIdx to hold at least two indices.
        val commuteAtWork = home.subList(
            if (weatherReminder.startTimeGoWork <= currHour && weatherReminder.endTimeGoWork >= currHour) currIdx else workHourIdx[0],
            workHourIdx[1] + 1
        )
        // The first hour of the slice supplies the card's icon code and temperature. prevResCode
        // -1 means no hour has been read yet.
        var homeWorkTemp = ""
        var homeWorkIconV2 = ""
        var prevResCode = -1
        // Adjacent hours with the same code are collapsed, and each change adds the separator and
        // the new name. Example: codes 1, 1, 7, 1 give name(1), separator, name(7), separator,
        // name(1).
        commuteAtWork.forEachIndexed { i, commute ->
            if (homeWorkIconV2.isEmpty()) {
                homeWorkIconV2 = commute.weatherType
            }
            if (homeWorkTemp.isEmpty()) {
                homeWorkTemp = commute.temperature
            }
            val resCode = commute.weatherType.toInt()
            if (prevResCode == -1) { // 中间第一个
                homeWorkResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            } else if (resCode != prevResCode) { // 与上一个小时不同时，在描述中新增多一段
                homeWorkResBuilder.append(
                    "转"
                )
                homeWorkResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            }
            // Each rain or snow hour adds its group number once, so workRainType ends up a set in
            // insertion order.
            if (WeatherResUtil.isRainOrSnowWeather(commute.weatherType)) {
                val group = WeatherResUtil.findGroupByWeatherCode(
                    context!!,
                    commute.weatherType.toInt()
                )
                if (!workRainType.contains(group)) workRainType.add(group)
            }
            prevResCode = resCode
        }
        val companyWorkResBuilder = StringBuilder()
        // Uses the same start and end indices as the home slice, so the company list must be at
        // least as long as the home slice.
        val commuteCompanyAtWork = company.subList(
            if (weatherReminder.startTimeGoWork <= currHour && weatherReminder.endTimeGoWork >= currHour) currIdx else workHourIdx[0],
            workHourIdx[1] + 1
        )
        var companyWorkTemp = ""
        var companyWorkIconV2 = ""
        var prevResCode1 = -1
        commuteCompanyAtWork.forEachIndexed { i, commute ->
            if (companyWorkIconV2.isEmpty()) {
                companyWorkIconV2 = commute.weatherType
            }
            if (companyWorkTemp.isEmpty()) {
                companyWorkTemp = commute.temperature
            }
            val resCode = commute.weatherType.toInt()
            if (prevResCode1 == -1) { // 中间第一个
                companyWorkResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            } else if (resCode != prevResCode1) { // 与上一个小时不同时，在描述中新增多一段
                companyWorkResBuilder.append(
                    "转"
                )
                companyWorkResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            }
            if (WeatherResUtil.isRainOrSnowWeather(commute.weatherType)) {
                val group = WeatherResUtil.findGroupByWeatherCode(
                    context!!,
                    commute.weatherType.toInt()
                )
                if (!workRainType.contains(group)) workRainType.add(group)
            }
            prevResCode1 = resCode
        }
        // Distinct precipitation groups across the off-work window, filled by both the home and
        // the company walk below.
        val offRainType = mutableListOf<Int>() // 下班时段降水类型
        val homeOffResBuilder = StringBuilder()
        // Same rule as the work slice: begin at currIdx while inside the off window, otherwise at
        // its start, and include the end hour.
        val commuteAtOff = home.subList(
            if (weatherReminder.startTimeGoHome <= currHour && weatherReminder.endTimeGoHome >= currHour) currIdx else offHourIdx[0],
            offHourIdx[1] + 1
        )
        var homeOffTemp = ""
        var homeOffIconV2 = ""
        var prevResCode2 = -1
        commuteAtOff.forEachIndexed { i, commute ->
            if (homeOffIconV2.isEmpty()) {
                homeOffIconV2 = commute.weatherType
            }
            if (homeOffTemp.isEmpty()) {
                homeOffTemp = commute.temperature
            }
            val resCode = commute.weatherType.toInt()
            if (prevResCode2 == -1) { // 中间第一个
                homeOffResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            } else if (resCode != prevResCode2) { // 与上一个小时不同时，在描述中新增多一段
                homeOffResBuilder.append(
                    "转"
                )
                homeOffResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            }
            if (WeatherResUtil.isRainOrSnowWeather(commute.weatherType)) {
                val group = WeatherResUtil.findGroupByWeatherCode(
                    context!!,
                    commute.weatherType.toInt()
                )
                if (!offRainType.contains(group)) offRainType.add(group)
            }
            prevResCode2 = resCode
        }
        val companyOffResBuilder = StringBuilder()
        val commuteCompanyAtOff = company.subList(
            if (weatherReminder.startTimeGoHome <= currHour && weatherReminder.endTimeGoHome >= currHour) currIdx else offHourIdx[0],
            offHourIdx[1] + 1
        )
        var companyOffTemp = ""
        var companyOffIconV2 = ""
        var prevResCode3 = -1
        commuteCompanyAtOff.forEachIndexed { i, commute ->
            if (companyOffIconV2.isEmpty()) {
                companyOffIconV2 = commute.weatherType
            }
            if (companyOffTemp.isEmpty()) {
                companyOffTemp = commute.temperature
            }
            val resCode = commute.weatherType.toInt()
            if (prevResCode3 == -1) { // 中间第一个
                companyOffResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            } else if (resCode != prevResCode3) { // 与上一个小时不同时，在描述中新增多一段
                companyOffResBuilder.append(
                    "转"
                )
                companyOffResBuilder.append(
                    WeatherResUtil.getWeatherCNFromExactCode(
                        context!!,
                        resCode
                    )
                )
            }
            if (WeatherResUtil.isRainOrSnowWeather(commute.weatherType)) {
                val group = WeatherResUtil.findGroupByWeatherCode(
                    context!!,
                    commute.weatherType.toInt()
                )
                if (!offRainType.contains(group)) offRainType.add(group)
            }
            prevResCode3 = resCode
        }
        // 0: 无降水，1: 仅有第1组降水，2: 其他降水情况
        val workRainLevel = when (workRainType.size) {
            // One group equal to 1 gives 1. One other group, or any two groups, give 2. Three or
            // more distinct groups fall to else and give 0, the same as no precipitation.
            0 -> 0
            1 -> if (workRainType[0] == 1) 1 else 2
            2 -> 2
            else -> 0
        }
        val offRainLevel = when (offRainType.size) {
            0 -> 0
            1 -> if (offRainType[0] == 1) 1 else 2
            2 -> 2
            else -> 0
        }

        // These prefixes are used only when the work and off levels differ and both windows are
        // reported together.
        val commuteWorkRainHint = when (workRainLevel) {
            0 -> ""
            1 -> "上班时有雨，"
            2 -> "上班时有降雪,"
            else -> ""
        }
        val offCommuteRainHint = when (offRainLevel) {
            0 -> ""
            1 -> "下班时有雨，"
            2 -> "下班时有降雪,"
            else -> ""
        }
        // The outer test holds when the current index is outside the work window and the work
        // window does not start before the off window. In that case only the off window is
        // described, or "--" when the current index is also outside it and both windows start at
        // the same index. Otherwise equal levels get one combined sentence, and unequal levels
        // join both prefixes. Example: work 1, off 0 gives the work rain prefix plus the rain-gear
        // ending.
        val reminder =
            if ((workHourIdx[0] > currIdx || workHourIdx[1] < currIdx) && workHourIdx[0] >= offHourIdx[0]) {
                // 非上班时间中，且下班时段不在上班时段之后
                if ((offHourIdx[0] > currIdx || offHourIdx[1] < currIdx) && offHourIdx[0] >= workHourIdx[0]) {
                    "--"
                } else {
                    when (offRainLevel) {
                        0 -> "下班途中不下雨，请放心出门吧"
                        1 -> "下班途中有雨，请带雨具"
                        2 -> "下班途中有降雪，出行请注意安全"
                        else -> ""
                    }
                }
            } else if (workRainLevel == offRainLevel) {
                when (workRainLevel) {
                    0 -> "上下班途中不下雨，请放心出门吧"
                    1 -> "上下班时都有雨，请带雨具"
                    2 -> "上下班时都有降雪，出行请注意安全"
                    else -> ""
                }
            } else {
                commuteWorkRainHint + offCommuteRainHint + if (workRainLevel != 2 && offRainLevel != 2) "请带雨具" else "出行请注意安全"
            }
        commuteItem.reminderInfo = reminder

        // The end hour is exclusive here but inclusive in the slice selection above. Example: end
        // hour 9 and current hour 9 means the slice starts at currIdx, yet the label comes from
        // the branches below.
        if (weatherReminder.startTimeGoWork <= currHour && weatherReminder.endTimeGoWork > currHour) {
            // 上班时间中
            commuteItem.timeHint = "今天上班时间"
            commuteItem.homeWeather = homeWorkResBuilder.toString()
            commuteItem.companyWeather = companyWorkResBuilder.toString()
            commuteItem.homeWeatherIcon =
                WeatherResUtil.getForecastWeatherIconV2(homeWorkIconV2, isNight)
            commuteItem.homeTemp = "${homeWorkTemp}°"
            commuteItem.companyWeatherIcon =
                WeatherResUtil.getForecastWeatherIconV2(companyWorkIconV2, isNight)
            commuteItem.companyTemp = "${companyWorkTemp}°"
        } else if (weatherReminder.startTimeGoHome <= currHour && weatherReminder.endTimeGoHome > currHour) {
            // 下班时间中
            commuteItem.timeHint = "今天下班时间"
            commuteItem.homeWeather = homeOffResBuilder.toString()
            commuteItem.companyWeather = companyOffResBuilder.toString()
            commuteItem.homeWeatherIcon =
                WeatherResUtil.getForecastWeatherIconV2(homeOffIconV2, isNight)
            commuteItem.homeTemp = "${homeOffTemp}°"
            commuteItem.companyWeatherIcon =
                WeatherResUtil.getForecastWeatherIconV2(companyOffIconV2, isNight)
            commuteItem.companyTemp = "${companyOffTemp}°"
        } else {
            // 非上下班时间中
            when {
                // Outside both windows, the one whose start index comes first in the list is
                // shown. When both starts are equal, neither branch runs and the time hint,
                // weather texts, icons and temperatures stay unset.
                workHourIdx[0] < offHourIdx[0] -> {// 上班时段在前，处理上班时间逻辑
                    // The work start hour has already passed today, so the shown window is
                    // tomorrow's. The night icon is then suppressed. Example: current hour 20 and
                    // start 8 give "tomorrow" with day icons.
                    val workTomorrow = currHour < 0 || weatherReminder.startTimeGoWork < currHour
                    commuteItem.timeHint =
                        if (workTomorrow) "明天上班时间" else "今天上班时间"
                    commuteItem.homeWeather = homeWorkResBuilder.toString()
                    commuteItem.companyWeather = companyWorkResBuilder.toString()
                    commuteItem.homeWeatherIcon =
                        WeatherResUtil.getForecastWeatherIconV2(homeWorkIconV2, isNight && !workTomorrow)
                    commuteItem.homeTemp = "${homeWorkTemp}°"
                    commuteItem.companyWeatherIcon =
                        WeatherResUtil.getForecastWeatherIconV2(companyWorkIconV2, isNight && !workTomorrow)
                    commuteItem.companyTemp = "${companyWorkTemp}°"
                }
                offHourIdx[0] < workHourIdx[0] -> {// 下班时段在前，处理下班时间逻辑
                    // The off window comes first in the list. Comparing its calendar date with the
                    // receive date decides whether the label says today or tomorrow.
                    val offCalendar = company[offHourIdx[0]].time.toLong()
                    val currCalendar = weatherCompanyWithAirResp.receiveTime
                    // The yyyyMMdd text read as an integer grows with the calendar date, so a
                    // larger value means a later day.
                    val offTime = DateUtil.format(offCalendar, "yyyyMMdd").toInt()
                    val currTime = DateUtil.format(currCalendar, "yyyyMMdd").toInt()
                    commuteItem.timeHint =
                        (if (offTime > currTime) "明天" else "今天") + "下班时间"
                    commuteItem.homeWeather = homeOffResBuilder.toString()
                    commuteItem.companyWeather = companyOffResBuilder.toString()
                    commuteItem.homeWeatherIcon =
                        WeatherResUtil.getForecastWeatherIconV2(homeOffIconV2, isNight)
                    commuteItem.homeTemp = "${homeOffTemp}°"
                    commuteItem.companyWeatherIcon =
                        WeatherResUtil.getForecastWeatherIconV2(companyOffIconV2, isNight)
                    commuteItem.companyTemp = "${companyOffTemp}°"
                }
            }

        }
        return commuteItem
    }

    /**
     * Only the first entry of each side of the comparison is read, so leftCity must be non-empty
     * and rightCity non-null and non-empty. City names come from the reminder settings, not from
     * the comparison result.
     */
    fun createTravelItem(
        context: Context?,
        result: CityComparison,
        reminderInfo: WeatherReminderInfo
    ): CardTravelItem {
        val travelItem = CardTravelItem()
        val cityA = result.leftCity[0]
        val cityB = result.rightCity!![0]
        travelItem.cityA = reminderInfo.departureCity?.name ?: ""
        travelItem.cityB = reminderInfo.arrivalCity?.name ?: ""
        travelItem.weatherA = cityA.weatherTypeOfDay
        travelItem.weatherB = cityB.weatherTypeOfDay
        travelItem.aqiA = cityA.aqiValue
        travelItem.aqiB = cityB.aqiValue
        travelItem.aqiLevelA = cityA.aqiGrade
        travelItem.aqiLevelB = cityB.aqiGrade
        travelItem.temperatureA = "${cityA.lowTemperature}/${cityA.highTemperature}°"
        travelItem.temperatureB = "${cityB.lowTemperature}/${cityB.highTemperature}°"

        return travelItem
    }

    /**
     * Returns null for a missing context, missing data or an empty hourly list. It finds sunrise
     * and sunset for today and for the next day, then has createHourViewData fill item.hourData.
     * The summary text is copied from hoursWFDesc, and the item is flagged as changed.
     */
    fun createHourWeatherItem(context: Context?, result: CityWFData?): CardHourlyWeatherItem? {
        if (context == null || result == null)
            return null
        val item = CardHourlyWeatherItem()
        if (result.hoursWF.isNullOrEmpty()) {
            return null
        }
        item.cityId = result.cityId
        //当前日期，比如8-20
        val currTime = result.receiveTime
        //明天日期，比如8-21
        //计算当前时间基准的明天
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        // The next day is the receive time plus exactly one_day, and SunTime looks up its sun
        // times in the same daily list.
        val tomorrowTime = result.receiveTime + one_day
        val todaySunTime = SunTime().getSunTime(currTime, result.multipleDaysWF)
        val tomorrowSunTime = SunTime().getSunTime(tomorrowTime, result.multipleDaysWF)
        item.todaySunTime = todaySunTime
        createHourViewData(
            item,
            result.hoursWF,
            result.radarData?.daysHoursAqi,
            context,
            todaySunTime,
            tomorrowSunTime,
            result.receiveTime
        )
        item.shortDesc = result.hoursWFDesc
        item.isDataChanged = true
        return item
    }

    /**
     * Builds up to 16 WeatherTrendView.Data entries, one per daily forecast, with AQI attached
     * where a date matches. The entry for the receive date is labelled today, and its neighbours
     * yesterday and tomorrow. Returns null without context, data or daily entries.
     */
    fun createForecastItem(context: Context?, weatherResp: CityWFData?,mRadarData: RadarData?): CardFortyDaysItem? {
        context ?: return null
        weatherResp ?: return null
        val item = CardFortyDaysItem()
        if (weatherResp.multipleDaysWF.isNullOrEmpty()) {
            return null
        }
        item.mCityWFData=weatherResp
        item.mRadarData=mRadarData
        item.cityId = weatherResp.cityId

        val fullDayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateFormat2 = SimpleDateFormat("EEE", Locale.CHINA)
        val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        val time = DateUtil.format(weatherResp.receiveTime, "yyyy-MM-dd")
        var pos = 0
        // Example: entries [day-2, day-1, today, …]. The third entry is today, so the first is
        // dropped and the shown list starts at yesterday.
        if (weatherResp.multipleDaysWF!!.size > 3) {
            if (!TextUtils.isEmpty(weatherResp.multipleDaysWF!![2].time)) {
                if (weatherResp.multipleDaysWF!![2].time.startsWith(time)) {
                    pos = 1 // 第三条数据即为今天时，跳过第一条
                }
            }
        }

        val datas = weatherResp.multipleDaysWF?.subList(pos, weatherResp.multipleDaysWF!!.size)
        // 生成每日天气趋势数据
        val dailyWeatherDatas: MutableList<SimpleDayWFData> = mutableListOf()
        // After the optional skip, at most the first 16 days are kept.
        if (datas!!.size > 16) {
            dailyWeatherDatas.addAll(datas.subList(0, 16))  // 逾16日数据，则只展示16日
        } else {
            dailyWeatherDatas.addAll(datas)
        }
        // forecastDataStartIndex is set to the entry whose time starts with the receive date. If
        // no entry matches, it keeps the value the item already had.
        for ((index, data) in dailyWeatherDatas.withIndex()) {
            val trendData = WeatherTrendView.Data()
            if (!TextUtils.isEmpty(data.time)) {
                if (data.time.startsWith(time)) {
                    item.forecastDataStartIndex = index
                }
            }
            // The same weatherType produces both the day and the night code; only the boolean flag
            // differs.
            val dayResCode =
                WeatherResUtil.getForecastWeatherCode(data.baseWFData!!.weatherType, true)
            val nightResCode =
                WeatherResUtil.getForecastWeatherCode(data.baseWFData!!.weatherType, false)
            // The yyyy-MM-dd text is reformatted to MM/dd and to a weekday name in the CHINA
            // locale.
            trendData.time = DateUtil.format(data.time, fullDayFormat, dateFormat)
            trendData.week = DateUtil.format(data.time, fullDayFormat, dateFormat2)
            trendData.highTemper = StringUtils.convertStringToInt(data.baseWFData!!.highTemperature)
            trendData.lowTemper = StringUtils.convertStringToInt(data.baseWFData!!.lowTemperature)
            trendData.unit = context.getString(R.string.weather_str_smart_temperature_unit_simple)
            trendData.itemSelector =
                ContextCompat.getDrawable(context, R.drawable.home_forecast_trend_selector)
            trendData.windPower = WeatherResUtil.getWindPower(context, data.baseWFData!!.windPower)
            trendData.windDirection =
                WeatherResUtil.getWindVane(context, data.baseWFData!!.windDirection)
            // 白天描述
            trendData.dayWeatherDesc =
                WeatherResUtil.getWeatherCNFromExactCode(context, dayResCode)
            trendData.dayWeatherIcon = ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconDayV2(data.baseWFData!!.weatherType)
            )
            trendData.dayWeatherIconRes =
                WeatherResUtil.getForecastWeatherIconDayV2(data.baseWFData!!.weatherType)
            // 夜晚描述
            trendData.nightWeatherDesc =
                WeatherResUtil.getWeatherCNFromExactCode(context, nightResCode)
            trendData.nightWeatherIcon = ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconNightV2(data.baseWFData!!.weatherType)
            )
            // Aqi数据
            if (weatherResp.radarData != null && !weatherResp.radarData!!.daysAqi.isNullOrEmpty()) {
                // Every day searches the whole AQI list for its date, whatever its position.
                for (airData in weatherResp.radarData!!.daysAqi) {
                    if (data.time.startsWith(airData.date)) {
                        trendData.aqiLevelDesc =
                            WeatherResUtil.getPmLevelDescShort(context, airData.level)
                        trendData.aqiLevelIcon = ContextCompat.getDrawable(
                            context, WeatherResUtil.getAqiRoundResIdV2(
                                airData.level
                            )
                        )
                        // Fixed 46 × 17 dp bounds, converted to pixels, set the drawable's size
                        // wherever it is drawn.
                        trendData.aqiLevelIcon.setBounds(
                            0,
                            0,
                            ScreenUtil.dp2px(context, 46f),
                            ScreenUtil.dp2px(context, 17f)
                        )
                        trendData.aqiLevel = airData.level
                        trendData.aqiValue = airData.aqi
                        break
                    }
                }
            }
            item.forecastDataSet.add(trendData)
        }
        // These labels replace the weekday names of the today entry and its two neighbours. Only
        // the neighbours are bounds-checked, so the start index must point inside forecastDataSet.
        if (item.forecastDataStartIndex - 1 >= 0)
            item.forecastDataSet[item.forecastDataStartIndex - 1].week = "昨天"
        item.forecastDataSet[item.forecastDataStartIndex].week = "今天"
        if (item.forecastDataStartIndex + 1 < item.forecastDataSet.size)
            item.forecastDataSet[item.forecastDataStartIndex + 1].week = "明天"

        return item
    }


    /**
     * Returns null only without context or data. Missing wind power and sun times default to "0",
     * and other missing values to "--".
     */
    fun createProDataItem(context: Context?, weatherResp: CityWFData?): CardProfessionalItem? {
        context ?: return null
        weatherResp ?: return null
        val item = CardProfessionalItem()

        // As in the live card, the forecast here is picked by the receive date.
        val forecast = getForecast(weatherResp.multipleDaysWF, weatherResp.receiveTime)

        item.feelTemperature = weatherResp.currentWFData?.baseWFData?.senseTemperature ?: "--"
        item.humidity = weatherResp.currentWFData?.baseWFData?.humidity ?: "--"
        item.pressure = weatherResp.currentWFData?.pressure ?: "--"
        item.visibility = weatherResp.currentWFData?.visibility ?: "--"
        item.windDirection = forecast?.baseWFData?.windDirection ?: "--"
        item.windPower = forecast?.baseWFData?.windPower ?: "0"
        item.sunriseTime = weatherResp.currentWFData?.sunRiseTime ?: "0"
        item.sunsetTime = weatherResp.currentWFData?.sunSetTime ?: "0"
        item.serverTime = weatherResp.receiveTime

        return item
    }

    /**
     * The coordinates come from the location city JSON saved in SPUtils. The parsed bean is forced
     * non-null, so a stored location must exist.
     */
    fun createWindcloudItem(context: Context?): CardWindCloudItem? {
        context ?: return null
        val currentCity = GSonUtil.gSonToBean(
            SPUtils.getString(context, "location_city_json"),
            CitySelectInfo::class.java
        )

        val item = CardWindCloudItem().apply {
            latitude = currentCity!!.latitude
            longitude = currentCity.longitude
        }
        return item
    }

    /**
     * Returns null for an empty index list. Otherwise it stores all three inputs on the item
     * unchanged.
     */
    fun createLifeIndexItem(
        context: Context?,
        list: List<LivingIndex>,
        allLiveIndex: List<LivingIndexItem>,
        mCityWFData: CityWFData?
    ): CardLifeIndexItem? {
        context ?: return null
        if (list.isEmpty()) return null
        val item = CardLifeIndexItem()
        item.dataSet = list
        item.allLivingIndex = allLiveIndex
        item.mCityWFData=mCityWFData
        return item
    }

    /**
     * Appends one HourDataView.Data to hourWeatherItem.hourData per hourly entry, in list order.
     * It returns without changes when the item or the list is null or empty.
     */
    private fun createHourViewData(
        hourWeatherItem: CardHourlyWeatherItem?, list: List<HourWFData>?, daysHoursAqi: List<HoursAqi>?, context: Context,
        todaySunTime: SunTime, tomorrowSunTime: SunTime, currTime: Long
    ) {
        hourWeatherItem ?: return
        list ?: return
        if (list.isEmpty()) return
        // Times reduced to "yyyy-MM-dd HH:00" act as hour keys. They are compared with AQI time
        // strings, the current hour and the sunrise and sunset hours.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:00", Locale.getDefault())
        val showSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        // The entry whose hour key equals this one is labelled as the current hour and sets
        // hourDataStartIndex. If none matches, the index is left as it was.
        val hourWf = DateUtil.format(currTime, sdf)

        // pos becomes the AQI index of the first hourly entry whose hour-truncated time appears in
        // the AQI list, and posHour that entry's index. Entry i then takes AQI entry
        // pos + i - posHour, which assumes both lists advance one hour per step from that point.
        var pos = -1
        var posHour = 0
        if (daysHoursAqi != null && daysHoursAqi.isNotEmpty()) {
            // The pos check sits at the top of the outer loop, so the scan ends on the entry after
            // the first match.
            for ((j, data) in list.withIndex()) {
                val time1 = DateUtil.format(data.time, sdf)
                if (pos != -1) break
                for (i in daysHoursAqi.indices) {
                    if (time1 == daysHoursAqi[i].time) {
                        pos = i
                        posHour = j
                        break
                    }
                }
            }
        }
        // With no matching hour, pos and posHour are both 0, so entry i simply takes AQI entry i.
        if (pos == -1) pos = 0
        for (i in list.indices) {
            val data = list[i]
            val weatherId = data.weatherType
            val currHour = DateUtil.format(data.time, sdf)

            val hourData = HourDataView.Data()
            hourData.temper = StringUtils.convertStringToInt(data.temperature)
            hourData.unit = "°"
            hourData.wp = WeatherResUtil.getWindPower(context, data.windPower)
            hourData.wd = WeatherResUtil.getWindVane(context, data.windDirection)
            // An empty rainfall value is shown as "0".
            if (TextUtils.isEmpty(data.rainfall)) {
                hourData.rainfall = "0"
            } else {
                hourData.rainfall = data.rainfall
            }

            var weatherIconResId: Int? = null
            // The codes "-1" and "-2" pick the sunrise and sunset icons and skip the night
            // calculation for that hour.
            when (weatherId) {
                "-1" -> weatherIconResId = R.mipmap.icon_sunrise_v2
                "-2" -> weatherIconResId = R.mipmap.icon_sunset_v2
            }
            if (weatherIconResId == null) {
                // 今天日出之前，今天日落到明天日出之间，或明天日落之后，视为夜间
                hourData.isNight = data.time < todaySunTime.sunrise
                        || (data.time > todaySunTime.sunset && data.time <= tomorrowSunTime.sunrise)
                        || data.time > tomorrowSunTime.sunset
                weatherIconResId = WeatherResUtil.getForecastWeatherIconV2(data.weatherType, hourData.isNight)
            }
            hourData.weatherIcon = AppCompatResources.getDrawable(context, weatherIconResId)


            // Example: pos 5 and posHour 2 give AQI entry 3 for hourly entry 0 and AQI entry 7 for
            // entry 4. Indices below 0 or past the AQI list use the fallback below.
            val index = pos + i - posHour
            // Hours outside the AQI data fall back to level 1 with an empty value, so every hour
            // still gets an AQI icon.
            if (daysHoursAqi != null && index >= 0 && index < daysHoursAqi.size) {
                val aqi = daysHoursAqi[index]
                hourData.aqiLevelDesc = WeatherResUtil.getPmLevelDescShort(context, aqi.level)
                hourData.aqiLevelIcon = AppCompatResources.getDrawable(
                    context, WeatherResUtil.getAqiRoundResIdV2(aqi.level)
                )
                hourData.aqiLevel = aqi.level
                hourData.aqiValue = aqi.aqi.toString()
            } else {
                hourData.aqiLevelDesc = WeatherResUtil.getPmLevelDescShort(context, 1)
                hourData.aqiLevelIcon = AppCompatResources.getDrawable(
                    context, WeatherResUtil.getAqiRoundResIdV2(1)
                )
                hourData.aqiLevel = 1
                hourData.aqiValue = ""
            }

            // Entries at midnight show their date as MM/dd, and other hours show the text after
            // the space, such as "14:00". The current hour's label wins over both.
            hourData.time =
                if (hourWf == currHour) {
                    hourWeatherItem.hourDataStartIndex = i
                    context.getString(R.string.weather_hour_current_hour)
                } else {
                    if (currHour.contains("00:00")) {
                        DateUtil.format(data.time, dateFormat)
                    } else {
                        val spiltTime = currHour.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (spiltTime.size > 1) spiltTime[1] else "00:00"
                    }
                }
            // The sunTime flags below are set after the add, on the same object, so they still
            // reach the list entry.
            hourWeatherItem.hourData.add(hourData)
            // An entry is marked as a sun-event hour when its hour key equals the hour of today's
            // or tomorrow's sunrise or sunset. The four checks only set true, so any one match is
            // enough.
            if (DateUtil.format(data.time, sdf) == DateUtil.format(
                    todaySunTime.sunrise,
                    sdf
                )
            ) {
                hourData.sunTime = true
            }
            if (DateUtil.format(data.time, sdf) == DateUtil.format(
                    todaySunTime.sunset,
                    sdf
                )
            ) {
                hourData.sunTime = true
            }
            if (DateUtil.format(data.time, sdf) == DateUtil.format(
                    tomorrowSunTime.sunrise,
                    sdf
                )
            ) {
                hourData.sunTime = true
            }
            if (DateUtil.format(data.time, sdf) == DateUtil.format(
                    tomorrowSunTime.sunset,
                    sdf
                )
            ) {
                hourData.sunTime = true
            }
        }
    }

    /**
     * Describes up to two weather changes across the hourly list. An empty string is returned for
     * a missing context or an empty list.
     */
    fun getHourDesc(context: Context?, list: List<HourWFData>?): String {
        if (context == null || list.isNullOrEmpty()) {
            return ""
        }

        // 找出第一次和第二次天气变化
        var first = ""
        var second = ""
        var firstData: HourWFData? = null
        var secondData: HourWFData? = null
        val oneDay = list[0].weatherType
        // first is the first type that differs from entry 0. second is the next type that differs
        // from first, and it may equal entry 0's type again. Example: A, A, B, B, C gives first B
        // at index 2 and second C at index 4. The loop stops one entry after second is found.
        for (i in list.indices) {
            if (TextUtils.isEmpty(first)) {
                if (oneDay != list[i].weatherType) {
                    first = list[i].weatherType
                    firstData = list[i]
                }
            }
            if (TextUtils.isEmpty(second) && !TextUtils.isEmpty(first) && first != list[i].weatherType) {
                second = list[i].weatherType
                secondData = list[i]
            } else if (!TextUtils.isEmpty(second)) {
                break
            }
        }
        var desc = ""
        try {
            // No change anywhere uses the single-weather template with entry 0's description.
            if (firstData == null) {
                desc = String.format(
                    context.getString(R.string.weather_hour_desc_oneday),
                    WeatherResUtil.getWeatherDescFromResource(context, oneDay)
                )
            } else {
                // "Today" here is the device clock, not the data's receive time.
                val currentDate = DateUtils.getDateByMillissecond(System.currentTimeMillis())
                val dataDate = DateUtils.getDateByMillissecond(firstData.time)
                if (currentDate == dataDate) {
                    //变化发生在当天
                    val tempDate = firstData.time
                    val hour = DateUtils.getHourByMillisecond(tempDate)
                    // Changes before 18:00 today use the daytime template; later ones use the
                    // tonight template. Both receive the hour of the change.
                    desc = String.format(
                        context.getString(if (hour < 18) R.string.weather_hour_desc_twodays_today else R.string.weather_hour_desc_twodays_tonight),
                        WeatherResUtil.getWeatherDescFromResource(context, oneDay),
                        DateUtils.getHourByMillisecond(tempDate).toString(),
                        WeatherResUtil.getWeatherDescFromResource(context, firstData.weatherType)
                    )
                } else {
                    //变化发生在第二天
                    val tempDate = firstData.time
                    val hour = DateUtils.getHourByMillisecond(tempDate)
                    // Changes on a later day before 06:00 use a template without the hour.
                    // Otherwise the hour selects the template: before 12:00, before 18:00, or
                    // evening.
                    if (hour < 6) {
                        desc = String.format(
                            context.getString(R.string.weather_hour_desc_twodays_tomorrow_morning),
                            WeatherResUtil.getWeatherDescFromResource(context, oneDay),
                            WeatherResUtil.getWeatherDescFromResource(context, firstData.weatherType)
                        )
                    } else {
                        desc = String.format(
                            context.getString(if (hour < 12) R.string.weather_hour_desc_twodays_tomorrow else if (hour < 18) R.string.weather_hour_desc_twodays_tomorrow_afternoon else R.string.weather_hour_desc_twodays_tomorrow_night),
                            WeatherResUtil.getWeatherDescFromResource(context, oneDay),
                            DateUtils.getHourByMillisecond(tempDate).toString(),
                            WeatherResUtil.getWeatherDescFromResource(context, firstData.weatherType)
                        )
                    }
                }
                // The second change only appends its new weather description to the sentence
                // already built.
                if (secondData != null) {
                    //第二次天气变化
                    desc += String.format(
                        context.getString(R.string.weather_hour_desc_third_change),
                        WeatherResUtil.getWeatherDescFromResource(context, secondData.weatherType)
                    )
                }
            }
        } catch (e: Exception) {
            // On any formatting failure, the text built so far is returned, possibly empty.
            e.printStackTrace()
        }
        return desc
    }

    /**
     * Fills the share template with five values: date label, city name, weather description,
     * temperature range and current temperature. Null data, or no daily entry for the receive
     * date, returns an empty string. Any other failure returns the template unformatted.
     */
    fun getMainShareMessage(context: Context, weatherResp: CityWFData?): String {
        var message = context.getString(R.string.share_message_actual)
        if (weatherResp == null) {
            return ""
        }
        try {
            val cityName: String? = weatherResp.cityDisplayInfo!!.cityName
            val weatherInfo = getForecast(weatherResp.multipleDaysWF, weatherResp.receiveTime)?: return ""
            val weatherDesc = WeatherResUtil.getWeatherDescFromResource(
                context,
                weatherInfo.baseWFData!!.weatherType
            )
            val temperatureRange =
                weatherInfo.baseWFData!!.lowTemperature + "~" + weatherInfo.baseWFData!!.highTemperature
            // The date label is the fixed "today" prefix followed by the forecast date as MM/dd.
            val time = "今天" + DateUtil.format(weatherInfo.time, "yyyy-MM-dd", "MM/dd")
            val currTemp: String = "当前温度" + (weatherResp.currentWFData?.temperature ?: "--")
            message = String.format(message, time, cityName, weatherDesc, temperatureRange, currTemp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return message
    }

    /**
     * Returns the first entry whose time equals the currTime date, formatted yyyy-MM-dd in the
     * default zone. Matching is exact equality, so a time with extra text never matches. The
     * default currTime 0 stands for the epoch date.
     */
    fun getForecast(mForecastList: List<SimpleDayWFData>?, currTime: Long = 0): SimpleDayWFData? {
        mForecastList ?: return null
        if (mForecastList.isEmpty()) return null

        val day = DateUtils.format(currTime, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        for (i in mForecastList.indices) {
            if (day == mForecastList[i].time) return mForecastList[i]
        }
        return null
    }

    /**
     * Both strings are parsed as integers, and delta is today minus yesterday. Example: "20" and
     * "23" give the higher-by-3 text, "23" and "20" give the lower-by-3 text using abs, and equal
     * values give the no-change text. A null on either side returns the no-change text with a
     * leading space.
     */
    private fun calculateDeltaTemperature(context: Context, yesterDayTemp: String?, todayTemp: String?): String {
        if (yesterDayTemp != null && todayTemp != null) {
            val yesterDay = yesterDayTemp.toInt()
            val today = todayTemp.toInt()
            val delta = today - yesterDay

            return when {
                delta > 0 -> "${context.resources.getString(R.string.compare_yesterday)}高$delta °"
                delta == 0 -> "${context.resources.getString(R.string.compare_yesterday)}${context.resources.getString(
                            R.string.temp_no_change
                        )}"
                delta < 0 -> "${context.resources.getString(R.string.compare_yesterday)}低${abs(delta)} °"
                else -> " ${context.resources.getString(R.string.temp_no_change)}"
            }
        } else
            return " ${context.resources.getString(R.string.temp_no_change)}"
    }
}
