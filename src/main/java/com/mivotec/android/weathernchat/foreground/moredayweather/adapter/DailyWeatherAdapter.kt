/*
 * Builds one ViewPager page per forecast day. instantiateItem inflates a fresh layout, fills it
 * from the matching SimpleDayWFData, from the radar data's per-day AQI list and from the shared
 * almanac info, then attaches it to the container, and destroyItem detaches it. setDataList and
 * setAlmanacData only replace fields, so they affect pages built afterwards. Because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.mivotec.android.weathernchat.R
import com.mivotec.common.basedata.utils.ChineseCalendar
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mRadarData is fixed at construction and may be null, in which case no page shows an AQI label.
 */
class DailyWeatherAdapter(val mRadarData: RadarData?) : PagerAdapter() {


    /**
     * Starts empty, so getCount is 0 until setDataList is called.
     */
    private var mDataList: List<SimpleDayWFData> = ArrayList()
    /**
     * One almanac entry is shared by every page rather than stored per day.
     */
    private var mAlmanacInfo: CalendarInfo? = null
    /**
     * Keeps the caller's list as given; the pager needs notifyDataSetChanged before a new size is
     * seen.
     */
    fun setDataList(mDataList: List<SimpleDayWFData>) {
        this.mDataList = mDataList
    }

    override fun getCount(): Int = mDataList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the inflated view itself, as returned by instantiateItem.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    var mPos = -1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.more_day_weather_item, container, false)
        val data = mDataList[position]
        val ivWeather = view.findViewById<ImageView>(R.id.ivWeather)
        val tvWeatherTemper = view.findViewById<TextView>(R.id.tvWeatherTemper)
        val tvWeatherDesc = view.findViewById<TextView>(R.id.tvWeatherDesc)
        val tvWind = view.findViewById<TextView>(R.id.tvWind)
        val tvApi = view.findViewById<TextView>(R.id.tvApi)
        val tvSunriseTime = view.findViewById<TextView>(R.id.tvSunriseTime)
        val tvSunsetTime = view.findViewById<TextView>(R.id.tvSunsetTime)
        val tvMoonriseTime = view.findViewById<TextView>(R.id.tvMoonriseTime)
        val tvMoonsetTime = view.findViewById<TextView>(R.id.tvMoonsetTime)

        val almanacRL = view.findViewById<ConstraintLayout>(R.id.cl_deatil_almanac)
        //宜 忌
        val tvAlmanacGood = view.findViewById<TextView>(R.id.tv_almanac_good)
        val tvAlmanacBad = view.findViewById<TextView>(R.id.tv_almanac_bad)

        val tvLunarDate = view.findViewById<TextView>(R.id.tv_sel_lunar_date)
        val tvBottomSelDate = view.findViewById<TextView>(R.id.tv_bottom_sel_date)

        val clDeatil = view.findViewById<TextView>(R.id.cl_deatil)

        // 第二页按是否已过日落选择图标
        val iconRes = if (position == 1)
            // Only page index 1 can show a night icon, and only when the current time is past
            // sunSetTime; an unparsable sunset becomes Long.MAX_VALUE, so the day icon is used.
            // All other pages always get the day icon.
            WeatherResUtil.getForecastWeatherIconV2(data.baseWFData.weatherType,System.currentTimeMillis()>(data.sunSetTime.toLongOrNull() ?: Long.MAX_VALUE))
        else WeatherResUtil.getForecastWeatherIconV2(data.baseWFData.weatherType,false)
        ivWeather.setImageResource(iconRes)


        val weatherDesc: String = WeatherResUtil.getWeatherDesc(context, data.baseWFData.weatherType)
        tvWeatherDesc.text = weatherDesc

        val unitTag = context.getString(R.string.weather_str_smart_temperature_unit_simple)

        val maxTemp = data.baseWFData.highTemperature
        val minTem = data.baseWFData.lowTemperature

        // For example, low 12 and high 20 produce "12/20" followed by the unit string.
        tvWeatherTemper.text = "$minTem/$maxTemp" + unitTag



        val windDesc = WeatherResUtil.getWindVane(
            context,
            data.baseWFData.windDirection
        )


        tvWind.text = StringBuilder().append(windDesc)

        var tempAqi: DaysAqi? = null
        // The first AQI entry whose date is a prefix of this day's time string is used; later
        // matches are ignored.
        if (mRadarData != null && mRadarData.daysAqi != null && mRadarData.daysAqi.isNotEmpty()) {
            for (it in mRadarData.daysAqi) {
                if (data.time.startsWith(it.date)) {
                    tempAqi = it
                    break
                }
            }
        }

        if (tempAqi == null) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // between days.
            tvApi.visibility = View.INVISIBLE
        } else {
            tvApi.visibility = View.VISIBLE
            val aqiStr = WeatherResUtil.getPmLevelDescShort(context, tempAqi!!.level)
            tvApi.text = String.format("%s", aqiStr)
        }


        // Empty or "0" shows a placeholder; any other value goes through toLong, which throws
        // NumberFormatException on non-numeric text. The same rule applies to the three blocks
        // below.
        if (TextUtils.isEmpty(data.sunRiseTime) || data.sunRiseTime == "0") {
            tvSunriseTime.text = "--:--";
        } else {
            tvSunriseTime.text = DateUtil.format(data.sunRiseTime.toLong(), "HH:mm")
        }

        if (TextUtils.isEmpty(data.sunSetTime) || data.sunSetTime=="0") {
            tvSunsetTime.text = "--:--"
        } else {
            tvSunsetTime.text = DateUtil.format(data.sunSetTime.toLong(), "HH:mm")
        }



        if (TextUtils.isEmpty(data.moonRiseTime) || data.moonRiseTime=="0") {
            tvMoonriseTime.text = "--:--";
        } else {
            tvMoonriseTime.text = DateUtil.format(data.moonRiseTime.toLong(), "HH:mm")
        }

        if (TextUtils.isEmpty(data.moonSetTime) || data.moonSetTime=="0") {
            tvMoonsetTime.text = "--:--"
        } else {
            tvMoonsetTime.text = DateUtil.format(data.moonSetTime.toLong(), "HH:mm")
        }


        // 黄历
        if (mAlmanacInfo != null) {
            tvAlmanacBad.setText(mAlmanacInfo!!.forbiddenThings)
            tvAlmanacGood.setText(mAlmanacInfo!!.rightThings)

            // 底部农历日期
           try {

               // Expects time to split on "-" into at least three numeric parts (year, month,
               // day); a parse or index failure jumps to the catch. The result is stored in the
               // shared month field, which each page overwrites.
               month = ChineseCalendar.longTimeToChineseCalendar(
                   mDataList[position].time.split("-")[0].toInt(),
                   mDataList[position].time.split("-")[1].toInt(),
                   mDataList[position].time.split("-")[2].toInt()
               )
               year = ChineseCalendar.getGanZhi(
                   mDataList[position].time.split("-")[0].toInt()
               )
               // substring(2) drops the first two characters of the lunar string before the year's
               // ganzhi name is appended.
               tvLunarDate.text = "${month.substring(2)} $year"
               tvBottomSelDate.text=mDataList[position].time.split("-")[2]

            }catch (e:Exception){

                // On failure the lunar and day labels keep their layout defaults, while the good
                // and bad texts set above remain.
                e.printStackTrace()
            }

        }
        clDeatil.setOnClickListener {
            // Every page opens the same calendar screen with an empty argument.
            LivingIndexManager.toChineseCalendar(context, "")
        }

        // The view must be added before returning, because isViewFromObject matches pages by this
        // exact instance.
        container.addView(view)
        return view
    }

    /**
     * Working fields written by each instantiateItem call; they hold only the values from the most
     * recently built page.
     */
    lateinit var month: String
    lateinit var year: String
    var simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd")
    var date: Date = Date()

    fun setAlmanacData(info: CalendarInfo) {
        this.mAlmanacInfo = info
    }


    override fun getItemPosition(obj: Any): Int {

        // Makes the pager treat every existing page as stale, so all pages are recreated on
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
