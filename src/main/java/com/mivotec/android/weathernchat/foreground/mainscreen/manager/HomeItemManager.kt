/*
 * Builds the home screen's display models from one city's weather data (CityWFData) and optional
 * air-quality data (RadarData): a multi-day forecast trend, the life index card, an hourly strip
 * with extra sunrise and sunset rows, and a today/tomorrow top card. It also builds the hourly
 * summary text, the share message and a publish subject string. Each builder checks its inputs and
 * returns null or an empty string when required data is missing. Days and hours are matched to AQI
 * entries and to "now" by comparing formatted date text, so results follow the device clock and
 * default locale. The object keeps no state besides one constant; savePublishSubject writes its
 * result through SPUtils.put.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.manager

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeDayForecastItem
import com.mivotec.android.weathernchat.background.bean.HomeLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.HomeTopItem
import com.mivotec.android.weathernchat.background.bean.HomeWeatherHourItem
import com.mivotec.android.weathernchat.background.bean.SunTime
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataView
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.model.CityDisplayInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.HourWFData
import com.mivotec.weather.modulesharedsource.base.model.HoursAqi
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object HomeItemManager {

    /**
     * Milliseconds in 24 hours (86,400,000). createHomeTopItem divides by it to count whole days
     * between the list's first date and now.
     */
    const val one_day = 3600 * 1000 * 24L

    /**
     * 创建首页预报卡片的数据集
     */
    fun createForecastItem(context: Context?, weather: CityWFData?, mRadarData: RadarData?): HomeDayForecastItem? {
        // Without a context or weather data there is nothing to build, so no card is returned.
        if (context == null || weather == null) {
            return null
        }
        var forecastItem = HomeDayForecastItem()
        val simpleDayWFs = weather.multipleDaysWF
        // An absent or empty multi-day list also yields no card rather than an empty trend.
        if (simpleDayWFs == null || simpleDayWFs.isEmpty()) {
            return null
        }
        forecastItem.mCityWFData = weather
        forecastItem.mRadarData = mRadarData
        forecastItem.cityId = weather.cityId

        // dateSdf parses the stored "yyyy-MM-dd" day text. weekSdf is fixed to Locale.CHINA, so
        // weekday names come out in Chinese whatever the device locale is. timeSdf gives the short
        // "MM/dd" label.
        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val weekSdf = SimpleDateFormat("EEE", Locale.CHINA)
        val timeSdf = SimpleDateFormat("MM/dd", Locale.getDefault())
        // Today's date as "yyyy-MM-dd". An entry whose time starts with this text is treated as
        // today.
        val nowDate = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        var needSkipDayDataSet: List<SimpleDayWFData> = ArrayList()
        val forecastDataSet = forecastItem.forecastDataSet

        var skipNum: Int = 0
        // When the list has more than three days and its third entry (index 2) is today, the first
        // entry is dropped. Example: [day-2, day-1, today, ...] becomes [day-1, today, ...], which
        // leaves exactly one past day before today.
        skipNum = if (simpleDayWFs.size > 3
                && !simpleDayWFs[2].time.isNullOrEmpty() && simpleDayWFs[2].time.startsWith(nowDate)
        ) {
            1
        } else {
            0
        }
        // subList is a view over the original list. limitDayDataSet below copies from it into a
        // new list.
        needSkipDayDataSet = simpleDayWFs.subList(skipNum, simpleDayWFs.size)

        var limitDayDataSet = mutableListOf<SimpleDayWFData>()
        //最多取16天
        if (needSkipDayDataSet.size > 16) {
            limitDayDataSet.addAll(needSkipDayDataSet.subList(0, 16))
        } else {
            limitDayDataSet.addAll(needSkipDayDataSet)
        }

        for (i in limitDayDataSet.indices) {
            val data = WeatherTrendView.Data()
            val dayWF = limitDayDataSet[i]
            // Each entry dated today overwrites forecastDataStartIndex, so the last match wins. If
            // no entry matches, the index keeps whatever value HomeDayForecastItem starts with.
            if (!dayWF.time.isNullOrEmpty() && dayWF.time.startsWith(nowDate)) {
                forecastItem.forecastDataStartIndex = i
            }
            // Day and night codes come from the same weatherType and differ only in the boolean
            // flag.
            val forecastDayWC = WeatherResUtil.getForecastWeatherCode(dayWF.baseWFData.weatherType, true)
            val forecastNightWC = WeatherResUtil.getForecastWeatherCode(dayWF.baseWFData.weatherType, false)

            data.time = DateUtil.format(dayWF.time, dateSdf, timeSdf)
            data.week = DateUtil.format(dayWF.time, dateSdf, weekSdf)
            data.highTemper = StringUtils.convertStringToInt(dayWF.baseWFData.highTemperature)
            data.lowTemper = StringUtils.convertStringToInt(dayWF.baseWFData.lowTemperature)
            data.unit = context.getString(R.string.weather_str_smart_temperature_unit_simple)
            data.itemSelector = ContextCompat.getDrawable(context, R.drawable.home_forecast_trend_selector)
            data.windPower = WeatherResUtil.getWindPower(context, dayWF.baseWFData.windPower)
            data.windDirection = WeatherResUtil.getWindVane(context, dayWF.baseWFData.windDirection)
            data.dayWeatherDesc = WeatherResUtil.getWeatherCNFromExactCode(context, forecastDayWC)
            data.dayWeatherIcon = ContextCompat.getDrawable(context, WeatherResUtil.getForecastWeatherIconDay(dayWF.baseWFData.weatherType))
            data.dayWeatherIconRes = WeatherResUtil.getForecastWeatherIconDay(dayWF.baseWFData.weatherType)
            data.nightWeatherDesc = WeatherResUtil.getWeatherCNFromExactCode(context, forecastNightWC)
            data.nightWeatherIcon = ContextCompat.getDrawable(context, WeatherResUtil.getForecastWeatherIconNight(dayWF.baseWFData.weatherType))
            // AQI fields are filled only when radar data is present. Without a match, a day keeps
            // Data's initial AQI values.
            if (mRadarData != null) {
                val daysAqi = mRadarData.daysAqi
                // Every day searches the whole AQI list for its date, whatever its position.
                if (daysAqi != null && daysAqi.isNotEmpty()) { // 防止空指针
                    for (daysAqiItem in daysAqi) {
                        // A prefix match is used, so a day time with extra text after the date
                        // still matches an AQI date given as "yyyy-MM-dd".
                        if (dayWF.time.startsWith(daysAqiItem.date)) {
                            data.aqiLevelDesc = WeatherResUtil.getPmLevelDescShort(context, daysAqiItem.level)
                            data.aqiLevelIcon = ContextCompat.getDrawable(context, WeatherResUtil.getAqiRoundResId(daysAqiItem.level))
                            // Gives the AQI badge explicit 46 by 14 dp bounds, converted to
                            // pixels. The hourly AQI icons built below get no such bounds.
                            data.aqiLevelIcon.setBounds(0, 0, ScreenUtil.dp2px(context, 46f), ScreenUtil.dp2px(context, 14f))
                            data.aqiLevel = daysAqiItem.level
                            data.aqiValue = daysAqiItem.aqi
                            break
                        }
                    }
                }
            }
            forecastDataSet.add(data)
        }

        // Relabels the neighbours of today's column: the day before becomes "yesterday" and the
        // day after becomes "tomorrow", each only when that position exists. Today's own index is
        // written without a bounds check, so it must point inside forecastDataSet.
        if (forecastItem.forecastDataStartIndex - 1 >= 0) {
            forecastDataSet[forecastItem.forecastDataStartIndex - 1].week = "昨天"
        }
        forecastDataSet[forecastItem.forecastDataStartIndex].week = "今天"
        if (forecastItem.forecastDataStartIndex + 1 < forecastDataSet.size) {
            forecastDataSet[forecastItem.forecastDataStartIndex + 1].week = "明天"
        }
        return forecastItem
    }

    /**
     * Wraps the living-index lists and city data in a card. toMutableList gives the card its own
     * list instead of the caller's. allLiveIndex and mCityWFData are stored as given, even when
     * the city data is null.
     */
    fun createLifeIndexItem(context: Context?, list: List<LivingIndex>,
                            allLiveIndex: List<LivingIndexItem>, mCityWFData: CityWFData?): HomeLifeIndexItem? {
        if (context == null || list.isEmpty()) {
            return null
        }
        val lifeIndexItem = HomeLifeIndexItem()
        lifeIndexItem.dataSet = list.toMutableList()
        lifeIndexItem.allLivingIndex = allLiveIndex
        lifeIndexItem.mCityWFData = mCityWFData
        return lifeIndexItem
    }

    /**
     * 首页逐小时页的数据更新
     */
    fun createHourWeatherItem(context: Context?, result: CityWFData?, mRadarData: RadarData?): HomeWeatherHourItem? {

        // Returns null without a context or weather result, and again below when there are no
        // hourly entries.
        if (context == null || result == null) {
            return null
        }
        val hourWeatherItem = HomeWeatherHourItem()
        val difHourData = result.hoursWF

        if (difHourData == null || difHourData.isEmpty()) {
            return null
        }

        hourWeatherItem.cityId = result.cityId
        var sunTime: SunTime? = null
        // Despite the variable names, the two timestamps are now and the same time one calendar
        // day later. SunTime().getSunTime resolves sunrise and sunset for each of them from
        // multipleDaysWF.
        val cal = Calendar.getInstance()
        val todaySunrise = cal.timeInMillis
        cal.add(Calendar.DATE, 1)
        val tomorrowSunrise = cal.timeInMillis
        sunTime = SunTime().getSunTime(todaySunrise, result.multipleDaysWF)
        val tomorrowSunTime = SunTime().getSunTime(tomorrowSunrise, result.multipleDaysWF)
        hourWeatherItem.todaySunTime = sunTime
        hourWeatherItem.visibility = result.currentWFData?.visibility
        // Builds the rows into hourWeatherItem. daysHoursAqi may be null, in which case every hour
        // takes the default AQI values.
        createHourViewData(hourWeatherItem, result.hoursWF, mRadarData?.daysHoursAqi, context, sunTime, tomorrowSunTime)
        // isDataChanged is set to true on every build, whether or not the content differs from
        // earlier data.
        hourWeatherItem.isDataChanged = true
        return hourWeatherItem
    }

    /**
     * 首页逐小时页的数据填充
     */
    private fun createHourViewData(hourWeatherItem: HomeWeatherHourItem?, hourWeathers: List<HourWFData>?, hoursAqi: List<HoursAqi>?,
                                   context: Context, todaySunTime: SunTime, tomorrowSunTime: SunTime) {
        if (hourWeatherItem == null) return
        if (hourWeathers == null || hourWeathers.isEmpty()) {
            return
        }

        // "yyyy-MM-dd HH:00" cuts any time down to its hour. Hours are matched by this text
        // against AQI times, against the current hour, and against sunrise and sunset.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:00", Locale.getDefault())
        val sdtHm = SimpleDateFormat("HH:mm", Locale.getDefault())//格式化日期时间
        val sdfDate = SimpleDateFormat("MM/dd", Locale.getDefault())
        val nowDate = DateUtil.format(System.currentTimeMillis(), simpleDateFormat)

        // aqiSlot is the AQI index of the first matched hour (-1 while nothing has matched), and
        // aqiHour is that hour's index in hourWeathers.
        var aqiSlot = -1
        var aqiHour = 0

        // Finds the first hour whose "yyyy-MM-dd HH:00" text equals an AQI entry's time. That
        // entry's position less that hour's position becomes the offset for every hour.
        if (hoursAqi != null && hoursAqi.isNotEmpty()) {
            for ((k, hourWF) in hourWeathers.withIndex()) {
                val thisHour = DateUtil.format(hourWF.time, simpleDateFormat)
                // Once a match is found, the outer loop stops at the next hour, so only the
                // earliest matching hour sets the offset.
                if (aqiSlot != -1) {
                    break
                }
                for (j in 0 until hoursAqi.size) {
                    if (thisHour == hoursAqi[j].time) {
                        aqiSlot = j
                        aqiHour = k
                        break
                    }
                }
            }
        }
        // Example of the offset: if hour 0 (10:00) matches AQI index 2 (10:00 in a list starting
        // at 08:00), hour i reads AQI index 2+i. With no match, both values stay 0, so hour i
        // simply reads AQI index i.
        if (aqiSlot == -1) { // 如果没找到最近的空气质量点
            aqiSlot = 0
        }

        for (i in 0 until hourWeathers.size) {
            val hourWF = hourWeathers[i]
            val thisHour = DateUtil.format(hourWF.time, simpleDateFormat)
            val data = HourDataView.Data()
            data.temper = StringUtils.convertStringToInt(hourWF.temperature)
            data.unit = context.getString(R.string.weather_str_smart_temperature_unit)
            data.wp = WeatherResUtil.getWindPower(context, hourWF.windPower)
            data.wd = WeatherResUtil.getWindVane(context, hourWF.windDirection)
            // A missing or empty rainfall value is shown as "0".
            if (hourWF.rainfall.isNullOrEmpty()) {
                data.rainfall = "0"
            } else {
                data.rainfall = hourWF.rainfall
            }
            var weatherIconId: Int
            // weatherType "-1" and "-2" rows take the fixed sunrise and sunset icons instead of a
            // forecast icon.
            when (hourWF.weatherType) {
                "-1" -> {
                    weatherIconId = R.mipmap.ic_sunrise
                }
                "-2" -> {
                    weatherIconId = R.mipmap.ic_sunset
                }
                else -> {
                    // Night means before today's sunrise, after today's sunset and up to tomorrow's
                    // sunrise, or after tomorrow's sunset. Only this branch sets isNight; the
                    // "-1"/"-2" types take the fixed sunrise/sunset icons.
                    val isNight = hourWF.time < todaySunTime.sunrise
                            || (hourWF.time > todaySunTime.sunset && hourWF.time <= tomorrowSunTime.sunrise)
                            || (hourWF.time > tomorrowSunTime.sunset)
                    // Example: with sunrise at 06:12 and sunset at 18:40, an hour at 05:00 or at
                    // 20:00 counts as night, and an hour at 12:00 does not.
                    data.isNight = isNight
                    weatherIconId = WeatherResUtil.getForecastWeatherIcon(hourWF.weatherType, isNight)
                }
            }
            // The icon is resolved per row. The sunrise and sunset copies below replace it with
            // their own icon.
            data.weatherIcon = AppCompatResources.getDrawable(context, weatherIconId)

            // Hour i reads hoursAqi[aqiSlot - aqiHour + i], so the AQI list is treated as
            // consecutive hours aligned with the matched hour.
            val hourAqi = aqiSlot - aqiHour + i
            // Outside the AQI list, or with no AQI list at all, an hour shows level 1 with
            // an empty value.
            if (hoursAqi != null && hourAqi >= 0 && hourAqi < hoursAqi.size) {
                val aqi = hoursAqi[hourAqi]
                data.aqiLevelDesc = WeatherResUtil.getPmLevelDescShort(context, aqi.level)
                data.aqiLevelIcon = AppCompatResources.getDrawable(context, WeatherResUtil.getAqiRoundResId(aqi.level))
                data.aqiLevel = aqi.level
                data.aqiValue = aqi.aqi.toString()
            } else {
                data.aqiLevelDesc = WeatherResUtil.getPmLevelDescShort(context, 1)
                data.aqiLevelIcon = AppCompatResources.getDrawable(context, WeatherResUtil.getAqiRoundResId(1))
                data.aqiLevel = 1
                data.aqiValue = ""
            }
            // The row for the current hour is labelled with the "current hour" string and its
            // index is kept as the visible start point. i counts positions in hourWeathers, while
            // the sunrise and sunset rows already added make hourData longer before this point. If
            // no hour matches, hourDataStartIndex is not touched.
            if (nowDate == thisHour) {
                data.time = context.getString(R.string.weather_hour_current_hour)
                //记录首页可见起始点
                hourWeatherItem.hourDataStartIndex = i
            } else {
                // Midnight rows show the "MM/dd" date to mark a day change. Other rows show the
                // part after the space, for example "14:00".
                data.time = if (thisHour.contains("00:00")) {
                    DateUtil.format(hourWF.time, sdfDate)
                } else {
                    val split = thisHour.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Falls back to "00:00" when the formatted text has no time part.
                    if (split.size > 1) split[1] else "00:00"
                }
            }
            hourWeatherItem.hourData.add(data)

            // When this hour contains today's sunrise, a copy of the row is appended right after
            // it, showing the exact "HH:mm" time, the sunrise icon and sunTime set to true.
            // Example: sunrise at 06:12 gives a "06:00" row followed by a "06:12" row.
            if (DateUtil.format(hourWF.time, simpleDateFormat) == DateUtil.format(todaySunTime.sunrise, simpleDateFormat)) {
                val copy = data.copy()
                copy.time = DateUtil.format(todaySunTime.sunrise, sdtHm)
                copy.weatherIcon = AppCompatResources.getDrawable(context, R.mipmap.ic_sunrise)
                copy.sunTime = true
                hourWeatherItem.hourData.add(copy)
            }
            // A sunset copy works the same way but also sets isNight to true, so the inserted row
            // is drawn as night.
            if (DateUtil.format(hourWF.time, simpleDateFormat) == DateUtil.format(todaySunTime.sunset, simpleDateFormat)) {
                val copy = data.copy()
                copy.time = DateUtil.format(todaySunTime.sunset, sdtHm)
                copy.weatherIcon = AppCompatResources.getDrawable(context, R.mipmap.ic_sunset)
                copy.sunTime = true
                copy.isNight = true
                hourWeatherItem.hourData.add(copy)
            }
            // Tomorrow's sunrise and sunset are checked separately, so a strip that runs into the
            // next day gets its own sun rows as well.
            if (DateUtil.format(hourWF.time, simpleDateFormat) == DateUtil.format(tomorrowSunTime.sunrise, simpleDateFormat)) {
                val copy = data.copy()
                copy.time = DateUtil.format(tomorrowSunTime.sunrise, sdtHm)
                copy.weatherIcon = AppCompatResources.getDrawable(context, R.mipmap.ic_sunrise)
                copy.sunTime = true
                hourWeatherItem.hourData.add(copy)
            }
            if (DateUtil.format(hourWF.time, simpleDateFormat) == DateUtil.format(tomorrowSunTime.sunset, simpleDateFormat)) {
                val copy = data.copy()
                copy.time = DateUtil.format(tomorrowSunTime.sunset, sdtHm)
                copy.weatherIcon = AppCompatResources.getDrawable(context, R.mipmap.ic_sunset)
                copy.sunTime = true
                copy.isNight = true
                hourWeatherItem.hourData.add(copy)
            }
        }
    }

    /**
     * 今天、明天的的卡片数据填充
     */
    fun createHomeTopItem(weather: CityWFData?, mRadarData: RadarData?): HomeTopItem? {
        // Returns null unless weather has a non-empty multi-day list.
        val dataSet = weather?.multipleDaysWF
        if (weather == null || dataSet.isNullOrEmpty()) {
            return null
        }
        val homeTopItem = HomeTopItem()
        homeTopItem.mCityWFData = weather
        homeTopItem.mRadarData = mRadarData
        homeTopItem.blockData = weather.blockData
        // The first entry's "yyyy-MM-dd" date is parsed as local midnight and serves as the base
        // for the day offset.
        val todayTime = dataSet[0].time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val todayTimeMillis = simpleDateFormat.parse(todayTime).time
            //根据列表第一天的时间戳和系统当前时间计算出当前日期在列表中的位置
            val dayIndex: Int = ((System.currentTimeMillis() - todayTimeMillis) / one_day).toInt() - 1
            // Example: if the list starts two days before today and it is now 10:00, the elapsed
            // time / one_day is 2, so dayIndex is 1. Today is then dataSet[2] and tomorrow is
            // dataSet[3]. An index outside the list leaves that field unset.
            if (dataSet.size > dayIndex + 1 && dayIndex + 1 >= 0) {
                homeTopItem.todayWeather = dataSet[dayIndex + 1]
            }
            if (dataSet.size > dayIndex + 2 && dayIndex + 2 >= 0) {
                homeTopItem.tomorrowWeather = dataSet[dayIndex + 2]
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
        if (mRadarData != null) {
            val daysAqi: List<DaysAqi>? = mRadarData.daysAqi
            if (!daysAqi.isNullOrEmpty()) {
                // index starts at 0, so when no AQI entry is dated today, the first AQI entry is
                // used as today's.
                var index = 0
                val format = simpleDateFormat.format(Date(System.currentTimeMillis()))
                for (daysAqiItem in daysAqi) {
                    if (format == daysAqiItem.date) {
                        index = daysAqi.indexOf(daysAqiItem)
                        break
                    }
                }
                if (index < daysAqi.size) {
                    homeTopItem.todayAqi = daysAqi[index]
                }
                // Tomorrow's AQI is the entry right after today's, and only when one exists.
                if (index + 1 < daysAqi.size) {
                    homeTopItem.tomorrowAqi = daysAqi[index + 1]
                }
            }
        }
        return homeTopItem
    }

    /**
     * 功能描述：首页逐小时页面文案生成
     */
    fun getHourDesc(context: Context?, hourWeathers: List<HourWFData>?): String {
        // Empty input gives an empty summary.
        if (context == null || hourWeathers == null || hourWeathers.isEmpty()) {
            return ""
        }
        var hourDesc = ""
        // The scan records the first hour whose type differs from the first hour's type, then the
        // first later hour whose type differs from that change. Example: types
        // ["1","1","3","3","7"] give a first change "3" at index 2 and a second change "7" at
        // index 4. ["1","3","1"] gives a second change "1".
        var firstChange: String? = ""// 有变化就有记录
        var firstChangeHour: HourWFData? = null// 第一次变化的整点
        var secondChange: String? = ""
        var secondChangeHour: HourWFData? = null// 第二次变化的整点
        val now = hourWeathers[0].weatherType

        for (i in hourWeathers.indices) {
            if (firstChange.isNullOrEmpty()) {
                if (now != hourWeathers[i].weatherType) {
                    firstChange = hourWeathers[i].weatherType
                    firstChangeHour = hourWeathers[i]
                    // continue skips the second check for the hour that has just set firstChange.
                    continue
                }
            }

            if (!firstChange.isNullOrEmpty() && secondChange.isNullOrEmpty()) {
                if (firstChange != hourWeathers[i].weatherType) {
                    secondChange = hourWeathers[i].weatherType
                    secondChangeHour = hourWeathers[i]
                    break
                }
            }
        }

        try {
            // With no change in the whole list, the one-day template describes only the current
            // weather.
            if (firstChangeHour == null) { // 无变化
                val desc = context.getString(R.string.weather_hour_desc_oneday)
                hourDesc = String.format(desc, WeatherResUtil.getWeatherDescFromResource(context, now))
                return hourDesc
            }
            val nowYMDDate = DateUtils.getDateByMillissecond(System.currentTimeMillis())
            val changeYMDDate = DateUtils.getDateByMillissecond(firstChangeHour.time)
            // The change falls on today's date: from hour 18 on, the "tonight" template is used,
            // and otherwise the "today" template. Both take the current weather, the change hour
            // and the new weather.
            if (nowYMDDate == changeYMDDate) { // 变化发生在今天

                var resId = R.string.weather_hour_desc_twodays_today
                if (DateUtils.getHourByMillisecond(firstChangeHour.time) >= 18) {
                    resId = R.string.weather_hour_desc_twodays_tonight
                }
                val desc = context.getString(resId)
                hourDesc = String.format(desc, WeatherResUtil.getWeatherDescFromResource(context, now),
                        DateUtils.getHourByMillisecond(firstChangeHour.time).toString(), WeatherResUtil.getWeatherDescFromResource(context, firstChangeHour.weatherType))
            } else {
                // Any change not on today's date uses the "tomorrow" templates, split into before
                // 6, before 12, before 18, and later.
                val firstChangeHourString = DateUtils.getHourByMillisecond(firstChangeHour.time)
                if (firstChangeHourString < 6) {
                    // The early-morning template takes only the two weather descriptions, with no
                    // hour.
                    val desc = context.getString(R.string.weather_hour_desc_twodays_tomorrow_morning)
                    hourDesc = String.format(desc, WeatherResUtil.getWeatherDescFromResource(context, now),
                            WeatherResUtil.getWeatherDescFromResource(context, firstChangeHour.weatherType))
                } else {
                    val resId: Int
                    if (firstChangeHourString < 12) {
                        resId = R.string.weather_hour_desc_twodays_tomorrow
                    } else if (firstChangeHourString < 18) {
                        resId = R.string.weather_hour_desc_twodays_tomorrow_afternoon
                    } else {
                        resId = R.string.weather_hour_desc_twodays_tomorrow_night
                    }
                    val desc = context.getString(resId)
                    hourDesc = String.format(desc, WeatherResUtil.getWeatherDescFromResource(context, now),
                            DateUtils.getHourByMillisecond(firstChangeHour.time).toString(), WeatherResUtil.getWeatherDescFromResource(context, firstChangeHour.weatherType))
                }
            }
            // A second change adds one more clause naming the later weather.
            if (secondChangeHour != null) {
                val desc = context.getString(R.string.weather_hour_desc_third_change)
                hourDesc += String.format(desc, WeatherResUtil.getWeatherDescFromResource(context, secondChangeHour.weatherType))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hourDesc
    }

    fun getMainShareMessage(context: Context, weather: CityWFData?): String {
        // 分享文案模板
        var sharedCity: String = context.getString(R.string.share_message_actual)
        if (weather == null) return ""
        try {
            // A null cityDisplayInfo throws here. The exception is caught below, so the raw
            // template is returned.
            val cityDisplayInfo: CityDisplayInfo = weather.cityDisplayInfo!!
            // 城市名称
            val cityName: String? = cityDisplayInfo.cityName
            // 天气
            val tomorrowWF = getForecast(weather.multipleDaysWF) ?: return ""
            // tomorrowWF is the entry getForecast finds for today's date. Without one, the message
            // is an empty string.
            val wf = WeatherResUtil.getWeatherDescFromResource(context,
                    tomorrowWF.baseWFData.weatherType)
            // 气温
            val temperature = (tomorrowWF.baseWFData.lowTemperature + "~"
                    + tomorrowWF.baseWFData.highTemperature)
            // 时间
            val time = ("今天" + DateUtil.format(tomorrowWF.time,
                    "yyyy-MM-dd", "MM/dd"))
            // Template arguments, in order: date label, city name, weather text, "low~high" range,
            // and the current temperature with "--" when it is absent.
            sharedCity = String.format(sharedCity, time, cityName, wf,
                    temperature,
                    "当前温度" + (weather.currentWFData?.temperature ?: "--"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sharedCity
    }

    /**
     * Returns the first entry whose time equals today's "yyyy-MM-dd" exactly, or null. Unlike the
     * prefix match in createForecastItem, a time with extra text after the date does not match
     * here.
     */
    fun getForecast(forecastList: List<SimpleDayWFData>?) : SimpleDayWFData? {
        if (forecastList == null || forecastList.isEmpty()) {
            return null
        }
        val simpleDateformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val nowDate = DateUtils.format(System.currentTimeMillis(), simpleDateformat)
        for (i in forecastList.indices) {
            if (nowDate == forecastList[i].time) {
                return forecastList[i]
            }
        }
        return null
    }

    /**
     * 保存发布主题
     */
    fun savePublishSubject(context: Context?, weather: CityWFData?) {
        // A missing context or weather skips saving entirely.
        if (context == null || weather == null) return
        val locationCity = DataLayerService.getDataService().getLocationCity(context.contentResolver)
        var provinceAb: String? = null
        // The first located city's provinceAb is preferred. Without a location city or a province
        // in weather, nothing is saved.
        if (null != locationCity && null != locationCity.cities && locationCity.cities?.isNotEmpty() == true) {
            provinceAb = locationCity.cities!![0].provinceAb
        } else {
            provinceAb = weather.cityDisplayInfo?.province ?: return
        }
        // The subject starts with the province abbreviation chosen above, not with a city name.
        val cityName = provinceAb
        val temper = weather.currentWFData?.temperature

        // The weather description comes from the current conditions, while the wind below comes
        // from today's forecast entry.
        val weatherDesc = WeatherResUtil.getWeatherDescFromResource(context, weather.currentWFData?.baseWFData?.weatherType)
        val forecastWF = getForecast(weather.multipleDaysWF)
        var windDesc = ""
        // Without an entry for today, the wind part stays empty.
        if (forecastWF != null) {
            val windVane = WeatherResUtil.getWindVane(context, forecastWF.baseWFData.windDirection)
            val windPower = WeatherResUtil.getWindPower(context, forecastWF.baseWFData.windPower)
            windDesc = windVane + " " + windPower
        }
        // Produces "province,weather,temperature℃,wind" and stores it through SPUtils.put under
        // the key "publish_subject".
        val publishSubject = StringBuilder(cityName)
        publishSubject.append(",")
        publishSubject.append(weatherDesc)
        publishSubject.append(",")
        publishSubject.append(temper)
        publishSubject.append("℃,")
        publishSubject.append(windDesc)
        // 将相关数据存起来
        SPUtils.put(context, "publish_subject", publishSubject)
    }
}
