/*
 * Builds one swipeable page for each day in the list set through setDataList, showing that day's
 * weather icon, description, temperature range, wind, an optional air-quality badge and sun and
 * moon rise and set times. The pager calls instantiateItem for a position, which inflates the
 * page, fills it from that day's data and the radar data given to the constructor, adds it to the
 * container and returns the page view itself as the key. isViewFromObject and destroyItem rely on
 * that key being the view. getCount and instantiateItem both read the list most recently set.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

/**
 * Source of the per-day AQI entries; when it is null, no page shows an AQI badge.
 */
class DailyWeatherAdapterOrigin(val mRadarData: RadarData?) : PagerAdapter() {

    private var mDataList: List<SimpleDayWFData> = ArrayList()

    /**
     * Only the list reference is stored; later calls to getCount and instantiateItem read
     * whichever list was set last.
     */
    fun setDataList(mDataList: List<SimpleDayWFData>) {
        this.mDataList = mDataList
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    /**
     * The key returned by instantiateItem is the root view itself, so an identity check is enough
     * to match a page to its key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val context = container.context
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        val rootView = LayoutInflater.from(context).inflate(R.layout.more_day_weather_item, container, false)

        val dailyWeatherData = mDataList[position]

        val ivWeather = rootView.findViewById<ImageView>(R.id.ivWeather)
        val tvWeatherTemper = rootView.findViewById<TextView>(R.id.tvWeatherTemper)
        val tvWeatherDesc = rootView.findViewById<TextView>(R.id.tvWeatherDesc)
        val tvWind = rootView.findViewById<TextView>(R.id.tvWind)
        val tvApi = rootView.findViewById<TextView>(R.id.tvApi)
        val tvSunriseTime = rootView.findViewById<TextView>(R.id.tvSunriseTime)
        val tvSunsetTime = rootView.findViewById<TextView>(R.id.tvSunsetTime)
        val tvMoonriseTime = rootView.findViewById<TextView>(R.id.tvMoonriseTime)
        val tvMoonsetTime = rootView.findViewById<TextView>(R.id.tvMoonsetTime)

        var weatherIcon = 0
        // Only the page at index 1 can get the night icon, and only when sunSetTime parses as a
        // number below System.currentTimeMillis(). An empty or non-numeric sunset string falls
        // back to the day icon, as every other page does.
        if (position == 1) {
            val time: Long? = dailyWeatherData.sunSetTime.toLongOrNull()
            weatherIcon = WeatherResUtil.getForecastWeatherIcon(dailyWeatherData.baseWFData.weatherType, time != null && System.currentTimeMillis() > time)
        } else {
            weatherIcon = WeatherResUtil.getForecastWeatherIcon(dailyWeatherData.baseWFData.weatherType, false)
        }
        ivWeather.setImageResource(weatherIcon)

        //天气描述
        val weatherDesc = WeatherResUtil.getWeatherDesc(context, dailyWeatherData.baseWFData.weatherType)
        tvWeatherDesc.text = weatherDesc


        val unit = context.getString(R.string.weather_str_smart_temperature_unit_simple)
        //天气温度,最高温度，最低温度
        val weatherTemper: StringBuilder
        val weatherMaxTemper = dailyWeatherData.baseWFData.highTemperature
        // The low temperature gets the short unit and the high the full unit, so low 12 and high
        // 20 render as 12, short unit, ~, 20, full unit.
        val weatherMinTemper = dailyWeatherData.baseWFData.lowTemperature + unit
        weatherTemper = StringBuilder(weatherMinTemper)
                .append("~")
                .append(weatherMaxTemper).append(context
                        .getString(R.string.weather_str_smart_temperature_unit))
        tvWeatherTemper.text = weatherTemper


        //天气风级
        val wind = WeatherResUtil.getWindPower(context, dailyWeatherData.baseWFData.windPower)
        val windVan = WeatherResUtil.getWindVane(context, dailyWeatherData.baseWFData.windDirection)
        // Wind direction comes first, then a single space, then the wind power text.
        val w = StringBuilder(windVan).append(" ").append(wind)
        tvWind.text = w

        // the AQI entry whose date prefixes this day's time
        var daysAqi: DaysAqi? = null
        if (mRadarData != null) {
            val aqiList = mRadarData.daysAqi
            if (aqiList != null && aqiList.isNotEmpty()) {
                for (aqi in aqiList) {
                    // The first entry whose date is a prefix of this day's time string wins. An
                    // entry with an empty date would match every day.
                    if (dailyWeatherData.time.startsWith(aqi.date)) {
                        daysAqi = aqi
                        break
                    }
                }
            }
        }
        if (daysAqi == null) {
            // INVISIBLE rather than GONE keeps the badge's space, so the rest of the layout does
            // not shift between pages.
            tvApi.visibility = View.INVISIBLE
        } else {
            tvApi.visibility = View.VISIBLE
            val aqiDesc = WeatherResUtil.getPmLevelDescShort(context, daysAqi.level)
            val aqiBg = WeatherResUtil.getAqiSolidResId(daysAqi.level)
            val aqi = daysAqi.aqi
            // %d requires the aqi to be an integer type. For example, aqi 75 is followed directly
            // by the short level text.
            val aqiStr = String.format("%d%s", aqi, aqiDesc)
            tvApi.text = aqiStr
            tvApi.setBackgroundResource(aqiBg)
        }

        //日出
        if (TextUtils.isEmpty(dailyWeatherData.sunRiseTime) || TextUtils.equals(dailyWeatherData.sunRiseTime, "0")) {
            tvSunriseTime.text = "--:--"
        } else {
            tvSunriseTime.text = DateUtil.format(dailyWeatherData.sunRiseTime.toLong(), "HH:mm")
        }

        //日落
        if (TextUtils.isEmpty(dailyWeatherData.sunSetTime) || TextUtils.equals(dailyWeatherData.sunSetTime, "0")) {
            tvSunsetTime.text = "--:--"
        } else {
            tvSunsetTime.text = DateUtil.format(dailyWeatherData.sunSetTime.toLong(), "HH:mm")
        }

        //月出
        if (TextUtils.isEmpty(dailyWeatherData.moonRiseTime) || TextUtils.equals(dailyWeatherData.moonRiseTime, "0")) {
            tvMoonriseTime.text = "--:--"
        } else {
            tvMoonriseTime.text = DateUtil.format(dailyWeatherData.moonRiseTime.toLong(), "HH:mm")
        }

        //月落
        if (TextUtils.isEmpty(dailyWeatherData.moonSetTime) || TextUtils.equals(dailyWeatherData.moonSetTime, "0")) {
            tvMoonsetTime.text = "--:--"
        } else {
            tvMoonsetTime.text = DateUtil.format(dailyWeatherData.moonSetTime.toLong(), "HH:mm")
        }


        // The view is added here and also returned as the key, and destroyItem later removes that
        // same object.
        container.addView(rootView)
        return rootView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view that instantiateItem returned for this position.
        container.removeView(obj as View)
    }
}
