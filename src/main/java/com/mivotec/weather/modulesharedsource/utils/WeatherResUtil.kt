/*
 * Turns raw weather data into Android resources: integer weather codes and combined "day/night"
 * code strings become icons, colors, descriptions and animation names, AQI levels become
 * backgrounds, colors and labels, and alert type and level names become warning icons. Most
 * lookups read tables that the object's init blocks fill once, in source order, on first access;
 * the rest are when-chains with a fixed fallback. Code strings containing "/" are split, and each
 * method picks its own segment: day icons take the first, night icons the second,
 * getWeatherCodeFromString the first or the last depending on the time of day. A few resource
 * string arrays are loaded on first use and kept in object fields. Malformed codes, unknown levels
 * and unknown types fall back to a default resource, the no-data text, 0 or -1.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivotec.weather.modulesharedsource.R

/**
 * Singleton, so every caller shares the same tables. The lookup tables are private and are written
 * only by the init blocks. The only fields that methods write are the nullable cached arrays, and
 * each of those is loaded from resources on first use.
 */
object WeatherResUtil {
    /**
     * Keys are integer weather codes and values are drawable ids. The last init block fills it
     * with codes 0 to 31, 53 and 99, and getForecastWeatherIconDay reads it.
     */
    private val weatherPicMap = SparseIntArray()//白天      预报天气天气大类 对应图片
    /**
     * Same key set as weatherPicMap, holding the new-style drawables; getForecastWeatherIconDayV2
     * reads it.
     */
    private val weatherPicMapNew = SparseIntArray()//白天新图      预报天气天气大类 对应图片
    /**
     * The first init block fills it with only 21 codes. Codes missing here, such as 11, 12 or 17,
     * fall back to w_color_99 in getWeatherColorByCode.
     */
    private val weatherColorMap = SparseIntArray()//天气大类 对应温度颜色
    /**
     * Keys 0 to 3 match the group numbers returned by findGroupByWeatherCode;
     * getWeatherGroupColorByCode reads it.
     */
    private val weatherGroupColorMap = SparseIntArray()//温度组对应整体温度曲线颜色
    /**
     * Its keys decide which codes isRainOrSnowWeather reports as rain or snow: 3 to 17, 19, and 21
     * to 28. Fog 18, sandstorm 20 and the dust codes are not in it.
     */
    private val weatherRainOrSnowPicMap = SparseIntArray()//雨雪天气通用图标
    /**
     * New-style copy holding the same keys as weatherRainOrSnowPicMap.
     */
    private val weatherRainOrSnowPicMapNew = SparseIntArray()//雨雪天气通用图标
    /**
     * Same key set as weatherPicMap: 0 to 31, 53 and 99. getForecastWeatherIconNight reads it
     * after choosing the second segment of a split code.
     */
    private val nightWeatherPicMap = SparseIntArray()//夜间      预报天气天气大类 对应图片
    /**
     * Read by getForecastWeatherIconNightV2.
     */
    private val nightWeatherPicMapNew = SparseIntArray()//夜间新图      预报天气天气大类 对应图片
    /**
     * Maps a wind direction abbreviation to a Chinese description. It starts empty and is assigned
     * in the init block that fills WARN_TYPE_MAP. The values are fixed strings, not resources, so
     * getWindVane returns them unchanged whatever the Context's locale.
     */
    private var windVanesMap: Map<String, String> = emptyMap()
    /**
     * Marks a missing or unparseable code in convertWeatherCode. Used as an index into the
     * weather_style array it is out of range, so getWeatherCNFromExactCode turns it into the
     * no-data text.
     */
    private const val INVALID_CODE = -99


    /**
     * Keyed by an effect index, not by a weather code. getWeatherEffectRes first maps the code to
     * an index from 0 to 13, or -1, and then looks that index up here.
     */
    private val WEATHER_EFFECT_MAP = SparseArray<Array<String>>()
    /**
     * Also keyed by an effect index, here 0 to 8 or -1, as chosen by getMainWeatherEffectRes.
     */
    private val MAIN_WEATHER_EFFECT_MAP = SparseArray<Array<String>>()

    /**
     * Init blocks in an object run in source order during class initialization. This one touches
     * only the two color tables declared above it. Any table an init block fills has to be
     * declared above that block.
     */
    init {
        weatherColorMap.put(0, R.color.w_color_0)//晴
        weatherColorMap.put(1, R.color.w_color_1)//多云
        weatherColorMap.put(2, R.color.w_color_2)//阴
        weatherColorMap.put(3, R.color.w_color_3)//阵雨
        weatherColorMap.put(4, R.color.w_color_4)//雷阵雨
        weatherColorMap.put(5, R.color.w_color_5)//雷阵雨伴有冰雹
        weatherColorMap.put(6, R.color.w_color_6)//雨夹雪
        weatherColorMap.put(7, R.color.w_color_7)//小雨
        weatherColorMap.put(8, R.color.w_color_8)//中雨
        weatherColorMap.put(9, R.color.w_color_9)//大雨
        weatherColorMap.put(10, R.color.w_color_10)//暴雨
        weatherColorMap.put(13, R.color.w_color_13)//阵雪
        weatherColorMap.put(14, R.color.w_color_14)//小雪
        weatherColorMap.put(15, R.color.w_color_15)//中雪
        weatherColorMap.put(16, R.color.w_color_16)//大雪
        weatherColorMap.put(18, R.color.w_color_18)//雾
        weatherColorMap.put(19, R.color.w_color_19)//冻雨
        weatherColorMap.put(20, R.color.w_color_20)//沙尘暴
        weatherColorMap.put(29, R.color.w_color_29)//浮尘
        weatherColorMap.put(53, R.color.w_color_53)//霾
        // Code 99 has its own color. The same color is the fallback getWeatherColorByCode returns
        // for every code not listed.
        weatherColorMap.put(99, R.color.w_color_99)//无

        // Group 0 is also the fallback in getWeatherGroupColorByCode, so an unknown group id is
        // drawn like group 0.
        weatherGroupColorMap.put(0, R.color.g_color_0)
        weatherGroupColorMap.put(1, R.color.g_color_1)
        weatherGroupColorMap.put(2, R.color.g_color_2)
        weatherGroupColorMap.put(3, R.color.g_color_3)
    }

    /**
     * Caches the forecast_wind_degree array; initialData fills it.
     */
    private var windDegrees: Array<String>? = null
    /**
     * Loads the array only when the cache is null or empty. An empty resource array is therefore
     * read again on every call.
     */
    private fun initialData(context: Context) {
        if (windDegrees?.isNotEmpty() == true) {
            return
        }
        windDegrees = context.resources.getStringArray(R.array.forecast_wind_degree)
    }

    /**
     * Reduces a wind power string to a label. A split value uses its last segment, which is parsed
     * as an integer. Values below 3 return the forecast_wind_vane string, and 3 and above are
     * inserted into the home_trend_wind_degree format. Example: "3/5" splits into ["3","5"],
     * giving index 5, so the format receives "5"; "2" returns forecast_wind_vane. Null, empty and
     * non-numeric input all end at forecast_wind_vane. So does a bare "/": it leaves no segments,
     * the size-minus-one index is -1, and the access throws.
     */
    fun getWindPower(context: Context, powerVal: String?): String {
        // A null input returns here, before initialData runs.
        var powerStr = powerVal ?: return context.getString(R.string.forecast_wind_vane)
        try {
            initialData(context)
            // An empty string leaves index at 0, which takes the below-3 branch.
            var index = 0
            if (!TextUtils.isEmpty(powerStr)) {
                if (powerStr.contains(WEATHER_SPLIT)) {
                    // dropLastWhile removes trailing empty segments, so "4/" yields just ["4"].
                    val winds = powerStr.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    powerStr = winds[winds.size - 1]//取当前风力
                }
                index = powerStr.toInt()
            }

            if (index < 3) {
                return context.getString(R.string.forecast_wind_vane)
            } else {
                val format = context.getString(R.string.home_trend_wind_degree)
                return String.format(format, index.toString())
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return context.getString(R.string.forecast_wind_vane)
    }

    /**
     * Looks the abbreviation up in windVanesMap. Only exact, case-sensitive keys such as "NW"
     * match. "nw", unknown codes, null and empty input all return weather_no_data_desc.
     */
    fun getWindVane(context: Context, windVane: String?): String {
        try {
            if (TextUtils.isEmpty(windVane)) {
                return context.getString(R.string.weather_no_data_desc)
            }
            return windVanesMap[windVane] ?: context.getString(R.string.weather_no_data_desc)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return context.getString(R.string.weather_no_data_desc)
    }

    /**
     * 内部转换获取 weatherCode
     * 规则： 夜间，取第二个；其他，取第一个
     */
    fun getForecastWeatherIcon(weatherCode: String?, isNight: Boolean): Int {
        // Only chooses day or night. Segment selection, parsing and the sunrise and sunset codes
        // -1 and -2 are handled in the day and night methods.
        return if (isNight) {
            getForecastWeatherIconNight(weatherCode)
        } else {
            getForecastWeatherIconDay(weatherCode)
        }
    }

    /**
     * 内部转换获取 weatherCode
     * 规则： 夜间，取第二个；其他，取第一个
     */
    fun getForecastWeatherIconV2(weatherCode: String?, isNight: Boolean): Int {
        // Same choice as getForecastWeatherIcon, but it calls the V2 methods, which read the
        // new-style tables.
        return if (isNight) {
            getForecastWeatherIconNightV2(weatherCode)
        } else {
            getForecastWeatherIconDayV2(weatherCode)
        }
    }

    /**
     * 夜间      预报天气天气大类 对应图片
     */
    fun getForecastWeatherIconNight(weatherCode: String?): Int {
        // Returned for null input, a split that leaves no segments, non-numeric text, and codes
        // not in nightWeatherPicMap.
        val defaultRes = R.mipmap.ic_default
        if (weatherCode == null) {
            return defaultRes
        }

        // 先拆分, 夜间取第二个
        var weather: Int
        // A split code uses its second segment when there is one, otherwise its first. Examples:
        // "1/0" gives 0 and ic_nightsunny; "7/" trims to ["7"] and gives 7; "/3" keeps the empty
        // first segment and gives 3; "/" leaves no segments and returns the default.
        if (weatherCode.contains(WEATHER_SPLIT)) {
            val s = weatherCode.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (s.isEmpty()) return defaultRes
            weather = try {
                if (s.size > 1) s[1].toInt() else s[0].toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
        } else {
            weather = try {
                weatherCode.toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }

            // The markers -1 and -2 map to sunrise and sunset only when the code has no "/".
            // "-1/-1" reaches the table lookup, finds no key and returns the default.
            when (weather) {
                -1 -> return R.mipmap.ic_sunrise
                -2 -> return R.mipmap.ic_sunset
            }
        }

        // indexOfKey is checked first because SparseIntArray.get returns 0 for a missing key, and
        // 0 is not a valid drawable id.
        if (nightWeatherPicMap.indexOfKey(weather) >= 0) {
            return nightWeatherPicMap.get(weather)
        }
        return defaultRes
    }

    /**
     * 夜间新图      预报天气天气大类 对应图片
     * V2
     */
    fun getForecastWeatherIconNightV2(weatherCode: String?): Int {
        // This V2 night variant falls back to ic_default, and below it returns ic_sunrise and
        // ic_sunset. getForecastWeatherIconDayV2 uses ic_default_new and the _v2 sunrise and
        // sunset icons instead.
        val defaultRes = R.mipmap.ic_default
        if (weatherCode == null) {
            return defaultRes
        }

        // 先拆分, 夜间取第二个
        var weather: Int
        // Segment choice matches getForecastWeatherIconNight: the second segment if present,
        // otherwise the first.
        if (weatherCode.contains(WEATHER_SPLIT)) {
            val s = weatherCode.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (s.isEmpty()) return defaultRes
            weather = try {
                if (s.size > 1) s[1].toInt() else s[0].toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
        } else {
            weather = try {
                weatherCode.toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }

            when (weather) {
                -1 -> return R.mipmap.ic_sunrise
                -2 -> return R.mipmap.ic_sunset
            }
        }

        // Looked up in the new-style night table. Code 99 is a key there and returns
        // ic_default_new, which differs from this method's fallback.
        if (nightWeatherPicMapNew.indexOfKey(weather) >= 0) {
            return nightWeatherPicMapNew.get(weather)
        }
        return defaultRes
    }


    /**
     * 白天      预报天气天气大类 对应图片
     */
    fun getForecastWeatherIconDay(weatherCode: String?): Int {
        // Fallback for null, unparseable and unmapped codes. Code 99 is mapped explicitly to the
        // same image.
        val defaultRes = R.mipmap.ic_default
        if (weatherCode == null) {
            return defaultRes
        }
        // 先拆分, 白天取第一个
        val weather: Int
        // Day always takes the first segment, so "3/7" gives 3 and ic_shower. "/3" keeps an empty
        // first segment, fails to parse and returns the default.
        if (weatherCode.contains(WEATHER_SPLIT)) {
            val s = weatherCode.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (s.isEmpty()) {
                return defaultRes
            }
            weather = try {
                s[0].toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
        } else {
            weather = try {
                weatherCode.toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
            // As in the night methods, -1 and -2 map to sunrise and sunset only when the code has
            // no "/".
            when (weather) {
                -1 -> return R.mipmap.ic_sunrise
                -2 -> return R.mipmap.ic_sunset
            }
        }

        if (weatherPicMap.indexOfKey(weather) >= 0) {
            return weatherPicMap.get(weather)
        }
        return defaultRes
    }

    /**
     * 白天 新图      预报天气天气大类 对应图片
     */
    fun getForecastWeatherIconDayV2(weatherCode: String?): Int {
        // The V2 day variant falls back to the new-style default, and the sunrise and sunset icons
        // below are the _v2 ones.
        val defaultRes = R.mipmap.ic_default_new
        if (weatherCode == null) {
            return defaultRes
        }
        // 先拆分, 白天取第一个
        val weather: Int
        if (weatherCode.contains(WEATHER_SPLIT)) {
            val s = weatherCode.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (s.isEmpty()) {
                return defaultRes
            }
            weather = try {
                s[0].toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
        } else {
            weather = try {
                weatherCode.toInt()
            } catch (e: NumberFormatException) {
                return defaultRes
            }
            when (weather) {
                -1 -> return R.mipmap.icon_sunrise_v2
                -2 -> return R.mipmap.icon_sunset_v2
            }
        }

        // Same indexOfKey guard as the other icon lookups, applied to weatherPicMapNew.
        if (weatherPicMapNew.indexOfKey(weather) >= 0) {
            return weatherPicMapNew.get(weather)
        }
        return defaultRes
    }

    /**
     * 是否是雨雪天气
     */
    fun isRainOrSnowWeather(weatherCode: String): Boolean {
        // Accepts only a plain integer string. A split value such as "3/7" fails toInt and returns
        // false; its halves are never examined. Only the keys of weatherRainOrSnowPicMap are
        // consulted.
        return try {
            weatherRainOrSnowPicMap.indexOfKey(weatherCode.toInt()) >= 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * 设置 PM 状态
     */
    fun setPmView(context: Context, level: Int?, textView: TextView) {
        // Background and text color both come from the same level. Levels 0 and 1 share the first
        // style, 2 to 5 each have their own, and null or any other value gets the sixth. The label
        // comes from getPmLevelDescShort, which reads index level minus one. So level 0 gets the
        // first style but the no-data text, and null gets the sixth style with the no-data text.
        var resId = R.drawable.aqi_level_06
        when (level) {
            1, 0 -> resId = R.drawable.aqi_level_01
            2 -> resId = R.drawable.aqi_level_02
            3 -> resId = R.drawable.aqi_level_03
            4 -> resId = R.drawable.aqi_level_04
            5 -> resId = R.drawable.aqi_level_05
        }
        var pmColorRes = R.color.main_pm_color_6
        when (level) {
            1, 0 -> pmColorRes = R.color.main_pm_color_1
            2 -> pmColorRes = R.color.main_pm_color_2
            3 -> pmColorRes = R.color.main_pm_color_3
            4 -> pmColorRes = R.color.main_pm_color_4
            5 -> pmColorRes = R.color.main_pm_color_5
        }
        // Background, text color and text are all overwritten on every call, so nothing from an
        // earlier call remains.
        textView.setBackgroundResource(resId)
        textView.setTextColor(ContextCompat.getColor(context, pmColorRes))

        textView.text = getPmLevelDescShort(context, level)

    }

    /**
     * 设置 PM 状态
     * V2 版本
     */
    fun setPmViewV2(context: Context, level: Int?, textView: TextView) {
        // Same level mapping as setPmView, using the bg_aqi_level_* backgrounds and the aqi_text_*
        // colors.
        var resId = R.drawable.bg_aqi_level_6
        when (level) {
            1, 0 -> resId = R.drawable.bg_aqi_level_1
            2 -> resId = R.drawable.bg_aqi_level_2
            3 -> resId = R.drawable.bg_aqi_level_3
            4 -> resId = R.drawable.bg_aqi_level_4
            5 -> resId = R.drawable.bg_aqi_level_5
        }
        var pmColorRes = R.color.aqi_text_6
        when (level) {
            1, 0 -> pmColorRes = R.color.aqi_text_1
            2 -> pmColorRes = R.color.aqi_text_2
            3 -> pmColorRes = R.color.aqi_text_3
            4 -> pmColorRes = R.color.aqi_text_4
            5 -> pmColorRes = R.color.aqi_text_5
        }
        textView.setBackgroundResource(resId)
        textView.setTextColor(ContextCompat.getColor(context, pmColorRes))

        textView.text = getPmLevelDescShort(context, level)
    }

    /**
     * Label arrays cached on first use. The Context passed on that first call decides their
     * content for as long as the object lives.
     */
    private var mAqiLevelShort: Array<String>? = null
    private var mAqiLevelLong: Array<String>? = null
    /**
     * Level n reads entry n minus one, so level 3 reads index 2. A null level throws at the !!,
     * and level 0 or a level past the end of the array throws out of range. Either exception is
     * caught and the no-data text is returned.
     */
    fun getPmLevelDescShort(context: Context, level: Int?): String {
        var desc = context.getString(R.string.weather_no_data_desc)
        if (mAqiLevelShort == null) {
            mAqiLevelShort = context.resources.getStringArray(R.array.pm_trend_level)
        }
        try {
            desc = mAqiLevelShort?.get(level!! - 1) ?: context.getString(R.string.weather_no_data_desc)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return desc
    }

    /**
     * Same lookup as getPmLevelDescShort, but against pm_trend_level_long, with its own cache.
     */
    fun getPmLevelDescLong(context: Context, level: Int?): String {
        var desc = context.getString(R.string.weather_no_data_desc)
        if (mAqiLevelLong == null) {
            mAqiLevelLong = context.resources.getStringArray(R.array.pm_trend_level_long)
        }
        try {
            desc = mAqiLevelLong?.get(level!! - 1) ?: context.getString(R.string.weather_no_data_desc)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return desc
    }

    /**
     * Despite its name this returns a resolved color value from ContextCompat.getColor, not a
     * resource id. Pass the result straight to setTextColor, not back into getColor.
     */
    fun getAqiColorResId(context: Context, level: Int): Int {
        return when (level) {
            1, 0 -> ContextCompat.getColor(context, R.color.main_pm_color_1)
            2 -> ContextCompat.getColor(context, R.color.main_pm_color_2)
            3 -> ContextCompat.getColor(context, R.color.main_pm_color_3)
            4 -> ContextCompat.getColor(context, R.color.main_pm_color_4)
            5 -> ContextCompat.getColor(context, R.color.main_pm_color_5)
            else -> ContextCompat.getColor(context, R.color.main_pm_color_6)
        }
    }

    /**
     * V2 palette. Like getAqiColorResId, it returns the resolved color, not the id.
     */
    fun getAqiColorResIdV2(context: Context, level: Int): Int {
        return when (level) {
            1, 0 -> ContextCompat.getColor(context, R.color.aqi_text_1)
            2 -> ContextCompat.getColor(context, R.color.aqi_text_2)
            3 -> ContextCompat.getColor(context, R.color.aqi_text_3)
            4 -> ContextCompat.getColor(context, R.color.aqi_text_4)
            5 -> ContextCompat.getColor(context, R.color.aqi_text_5)
            else -> ContextCompat.getColor(context, R.color.aqi_text_6)
        }
    }

    /**
     * 空气质量指数
     */
    fun getAqiIconV2(level: Int): Int {
        // Icon names are offset by one from the level: 2 gives icon_aqi_1 and 5 gives icon_aqi_4.
        // Levels 0 and 1 both give icon_aqi_0, and every other value gives icon_aqi_5.
        return when (level) {
            1, 0 -> R.mipmap.icon_aqi_0
            2 -> R.mipmap.icon_aqi_1
            3 -> R.mipmap.icon_aqi_2
            4 -> R.mipmap.icon_aqi_3
            5 -> R.mipmap.icon_aqi_4
            else -> R.mipmap.icon_aqi_5
        }
    }

    /**
     * Levels 0 and 1 share the first drawable, and any level outside 0 to 5 gets the sixth. The
     * methods from here down to getAqiRingResId all follow this pattern.
     */
    fun getAqiVerticalResId(level: Int): Int {
        return when (level) {
            1, 0 -> R.drawable.aqi_vertical_level_01
            2 -> R.drawable.aqi_vertical_level_02
            3 -> R.drawable.aqi_vertical_level_03
            4 -> R.drawable.aqi_vertical_level_04
            5 -> R.drawable.aqi_vertical_level_05
            else -> R.drawable.aqi_vertical_level_06
        }
    }

    fun getAqiHorizontalResId(level: Int): Int {
        return when (level) {
            1, 0 -> R.drawable.aqi_horizontal_level_01
            2 -> R.drawable.aqi_horizontal_level_02
            3 -> R.drawable.aqi_horizontal_level_03
            4 -> R.drawable.aqi_horizontal_level_04
            5 -> R.drawable.aqi_horizontal_level_05
            else -> R.drawable.aqi_horizontal_level_06
        }
    }

    /**
     * Returns the same backgrounds setPmView applies, for callers that style the view themselves;
     * null gives aqi_level_06.
     */
    fun getAqiRoundResId(level: Int?): Int {
        var res = R.drawable.aqi_level_06
        when (level) {
            1, 0 -> res = R.drawable.aqi_level_01
            2 -> res = R.drawable.aqi_level_02
            3 -> res = R.drawable.aqi_level_03
            4 -> res = R.drawable.aqi_level_04
            5 -> res = R.drawable.aqi_level_05
        }
        return res
    }

    /**
     * Matches the backgrounds chosen by setPmViewV2.
     */
    fun getAqiRoundResIdV2(level: Int?): Int {
        var res = R.drawable.bg_aqi_level_6
        when (level) {
            1, 0 -> res = R.drawable.bg_aqi_level_1
            2 -> res = R.drawable.bg_aqi_level_2
            3 -> res = R.drawable.bg_aqi_level_3
            4 -> res = R.drawable.bg_aqi_level_4
            5 -> res = R.drawable.bg_aqi_level_5
        }
        return res
    }

    /**
     * The level is nullable. Null falls to the sixth drawable, like any value outside 0 to 5.
     */
    fun getAqiSolidResId(level: Int?): Int {
        var resId = R.drawable.aqi_solid_level_06
        when (level) {
            0, 1 -> resId = R.drawable.aqi_solid_level_01
            2 -> resId = R.drawable.aqi_solid_level_02
            3 -> resId = R.drawable.aqi_solid_level_03
            4 -> resId = R.drawable.aqi_solid_level_04
            5 -> resId = R.drawable.aqi_solid_level_05
        }
        return resId
    }

    fun getWidgetAqiSolidResId(level: Int?): Int {
        var resId = R.drawable.aqi_widget_level_06
        when (level) {
            0, 1 -> resId = R.drawable.aqi_widget_level_01
            2 -> resId = R.drawable.aqi_widget_level_02
            3 -> resId = R.drawable.aqi_widget_level_03
            4 -> resId = R.drawable.aqi_widget_level_04
            5 -> resId = R.drawable.aqi_widget_level_05
        }
        return resId
    }

    /**
     * The leaf and ring icons below come from the mipmap set and are numbered 1 to 6 right after
     * the level, with level 0 sharing the icon for 1.
     */
    fun getAqiLeafResId(level: Int?): Int {
        var resId = R.mipmap.ic_leaf_aqi_6
        when (level) {
            0, 1 -> resId = R.mipmap.ic_leaf_aqi_1
            2 -> resId = R.mipmap.ic_leaf_aqi_2
            3 -> resId = R.mipmap.ic_leaf_aqi_3
            4 -> resId = R.mipmap.ic_leaf_aqi_4
            5 -> resId = R.mipmap.ic_leaf_aqi_5
        }
        return resId
    }

    fun getAqiRingResId(level: Int?): Int {
        var resId = R.mipmap.ic_ring_aqi_6
        when (level) {
            0, 1 -> resId = R.mipmap.ic_ring_aqi_1
            2 -> resId = R.mipmap.ic_ring_aqi_2
            3 -> resId = R.mipmap.ic_ring_aqi_3
            4 -> resId = R.mipmap.ic_ring_aqi_4
            5 -> resId = R.mipmap.ic_ring_aqi_5
        }
        return resId
    }

    /**
     * Separator between the day and night halves of a combined code such as "1/7". It is a const,
     * so its position after the methods that use it does not matter. It is compiled with toRegex
     * before each split, and "/" is a literal character in regex syntax.
     */
    private const val WEATHER_SPLIT = "/"
    /**
     * Builds a readable description from a code string. A plain code becomes its weather_style
     * entry. A split code joins each segment's entry with the weather_type_change text, and stops
     * early when the second segment equals the first. Examples: "1/7" gives desc(1), then the
     * change text, then desc(7); "7/7" gives just desc(7); "3/7/9" joins all three.
     */
    fun getWeatherDescFromResource(context: Context, weatherCode: String?): String {
        var weatherDesc = context.getString(R.string.weather_no_data_desc)
        if (weatherCode == null) {
            return weatherDesc
        }

        // 拆分, 两段天气不同时用“转”连接
        if (weatherCode.contains(WEATHER_SPLIT)) {
            val s = weatherCode.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val sb = StringBuffer()
            for (i in s.indices) {
                val code: Int
                try {
                    // A non-numeric segment is skipped by the catch. If the first segment is the
                    // bad one, the i == 1 comparison throws as well and skips the second. So "x/7"
                    // and "/" both yield an empty string, not the no-data text.
                    code = s[i].toInt()
                    if (i == 1) {
                        if (code == s[0].toInt()) {
                            break
                        }
                    }
                    // The change text goes before every segment after the first, so it always sits
                    // between two descriptions.
                    if (i != 0) {
                        sb.append(context.getString(R.string.weather_type_change))
                    }
                    val weatherCN = getWeatherCNFromExactCode(context, code)
                    sb.append(weatherCN)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            weatherDesc = sb.toString()
        } else {
            // Unparseable plain input keeps the no-data text set at the top.
            try {
                val code = weatherCode.toInt()
                weatherDesc = getWeatherCNFromExactCode(context, code)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        return weatherDesc
    }

    private var weather_trend_desc: Array<String>? = null
    /**
     * Indexes the weather_style array directly by code, so entry positions must line up with code
     * numbers. Code 53 is special-cased to read the last entry instead of index 53. Negative codes
     * such as -99, and codes past the end, throw; the exception is caught and the no-data text
     * returned. The array is loaded once and cached.
     */
    fun getWeatherCNFromExactCode(context: Context, code: Int?): String {
        var des = context.getString(R.string.weather_no_data_desc)
        if (code == null) {
            return des
        }
        try {
            if (weather_trend_desc == null) {
                weather_trend_desc = context.resources.getStringArray(R.array.weather_style)
            }
            des = if (code == 53) {//53 取最后一项
                weather_trend_desc?.get(weather_trend_desc!!.size - 1).toString()
            } else {
                weather_trend_desc?.get(code).toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return des
    }


    /**
     * 获取天气码所在的分组
     */
    fun findGroupByWeatherCode(context: Context, weatherCode: Int): Int {
        // The three int arrays are read from resources on every call, not cached. Groups are
        // tested in the order B, C, D, so a code listed in several arrays gets the number of the
        // first match, and codes in none return 0. The possible results, 0 to 3, are exactly the
        // keys of weatherGroupColorMap.
        val groupB = context.resources.getIntArray(R.array.group_b)
        val groupC = context.resources.getIntArray(R.array.group_c)
        val groupD = context.resources.getIntArray(R.array.group_d)

        if (groupB.contains(weatherCode)) {
            return 1
        }
        if (groupC.contains(weatherCode)) {
            return 2
        }
        if (groupD.contains(weatherCode)) {
            return 3
        }
        return 0
    }

    //直接使用weatherCode: String
    fun getWeatherDesc(context: Context, codeStr: String): String {
        // convertWeatherCode yields [day, night]. The night description is appended after the
        // change text only when the two codes differ and the night text is non-empty. Example:
        // "1/7" gives desc(1), the change text, then desc(7); "7" or "7/7" gives desc(7). An
        // unparseable input yields [-99, -99], and getWeatherCNFromExactCode returns the no-data
        // text for -99. So the empty-builder branch below is reached only when the looked-up
        // strings are themselves empty.
        val code = convertWeatherCode(codeStr)
        val weatherCN = getWeatherCNFromExactCode(context, code[0])
        val weatherCN_temp = getWeatherCNFromExactCode(context, code[1])
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(weatherCN)) {
            sb.append(weatherCN)
        }
        if (sb.isNotEmpty() && code[0] != code[1] && !TextUtils.isEmpty(weatherCN_temp)) {
            sb.append(context.getString(R.string.weather_type_change))
            sb.append(weatherCN_temp)
        }
        var desc = context.getString(R.string.weather_no_data_desc)
        if (sb.isEmpty()) {
        } else {
            desc = sb.toString()
        }

        return desc
    }

    //return code[0]=白天, code[1] = 夜间
    private fun convertWeatherCode(codeStr: String?): IntArray {
        // Both slots start at INVALID_CODE. A numeric first segment fills both slots, so a single
        // code serves as both day and night. A numeric second segment then replaces the night
        // slot. Examples: "3" gives [3, 3], "3/7" gives [3, 7], "3/x" gives [3, 3], and "x/7"
        // gives [-99, 7].
        val code = intArrayOf(INVALID_CODE, INVALID_CODE)
        if (codeStr != null && codeStr.isNotEmpty()) {
            val s = codeStr.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            try {
                // When the split leaves no segments, as with "/", getOrNull gives null. The return
                // inside the elvis then exits the function with both slots still INVALID_CODE.
                code[0] = s.getOrNull(0)?.toInt() ?: return code
                code[1] = code[0]
            } catch (e: NumberFormatException) {
            }
            if (s.size > 1) {
                try {
                    code[1] = s[1].toInt()
                } catch (e: NumberFormatException) {
                }
            }
        }
        return code
    }

    fun getForecastWeatherCode(code: String?, isDay: Boolean): Int {
        // Picks the day or night integer from a code string. Two or more segments give the first
        // for day and the second for night. One segment, or a plain code, is used for both. Every
        // failure leaves the result at 0, the same value as code 0, so the two cannot be told
        // apart. Examples: "2/7" gives 2 by day and 7 by night; "/7" by day tries to parse the
        // empty first segment, fails and gives 0.
        var weatherCode = 0
        if (code != null && !TextUtils.isEmpty(code)) {
            try {
                if (code.contains(WEATHER_SPLIT)) {
                    val codes = code.split(WEATHER_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (codes.isNotEmpty()) {
                        if (codes.size >= 2) {
                            if (isDay) {
                                try {
                                    weatherCode = codes[0].toInt()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            } else {
                                try {
                                    weatherCode = codes[1].toInt()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }
                        } else {
                            try {
                                weatherCode = codes[0].toInt()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                        }
                    }
                } else {
                    try {
                        weatherCode = code.toInt()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return weatherCode
    }

    /**
     * Matches the alert level by its exact Chinese color name. Null, or any other string, gets the
     * purple color.
     */
    fun getAlertTextColor(level: String?): Int {
        when (level) {
            "蓝色" -> return R.color.alert_text_blue
            "黄色" -> {
                return R.color.alert_text_yellow
            }
            "橙色" -> {
                return R.color.alert_text_orange
            }
            "红色" -> {
                return R.color.alert_text_red
            }
            "白色" -> {
                return R.color.alert_text_white
            }
        }
        return R.color.alert_text_purple
    }

    /**
     * Uses the same level names as getAlertTextColor, with the light-blue background as the
     * fallback.
     */
    fun getWarnBgResId(level: String?): Int {
        when (level) {
            "蓝色" -> return R.mipmap.alert_blue_bg
            "黄色" -> {
                return R.mipmap.alert_yellow_bg
            }
            "橙色" -> {
                return R.mipmap.alert_orange_bg
            }
            "红色" -> {
                return R.mipmap.alert_red_bg
            }
            "白色" -> {
                return R.mipmap.alert_white_bg
            }
        }
        return R.mipmap.alert_lightblue_bg
    }

    private const val WARN_LEVEL_1 = "红色" //红
    private const val WARN_LEVEL_2 = "橙色" //橙
    private const val WARN_LEVEL_3 = "黄色" //黄
    private const val WARN_LEVEL_4 = "蓝色" //蓝
    private const val WARN_LEVEL_5 = "白色"
    private const val WARN_LEVEL_OTHER = "其他"

    /**
     * Maps an alert type name to a generic icon and is filled in the init block below. Several
     * alias names share one icon. A name put twice keeps its last value.
     */
    private val WARN_TYPE_MAP: MutableMap<String, Int> = HashMap()

    /**
     * Looks up the type name only and ignores the level. Null or an unlisted name returns
     * ic_alert_other, the same icon stored under the other key.
     */
    fun getWarningImage(type: String?): Int {
        return WARN_TYPE_MAP[type] ?: R.mipmap.ic_alert_other
    }

    /**
     * Picks an icon by type, then by level within that type. If a type has no icon for the given
     * level, the result is the icon of that type's first listed level: drought with blue gives the
     * orange icon, sandstorm with blue gives yellow. Only typhoon has a white icon. A type with no
     * branch here falls to the default icon for its level; this includes alias names known only to
     * WARN_TYPE_MAP.
     */
    fun getWarningImage(type: String, level: String): Int {
        when (type) {
            "台风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_typhoon_blue
                    "黄色" -> {
                        return R.mipmap.ic_alert_typhoon_yellow
                    }
                    "橙色" -> {
                        return R.mipmap.ic_alert_typhoon_orange
                    }
                    "红色" -> {
                        return R.mipmap.ic_alert_typhoon_red
                    }
                    "白色" -> {
                        return R.mipmap.ic_alert_typhoon_white
                    }
                }
                // Reached for any level not listed above.
                return R.mipmap.ic_alert_typhoon_blue
            }
            "暴雨" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_rainstorm_blue
                    "黄色" -> {
                        return R.mipmap.ic_alert_rainstorm_yellow
                    }
                    "橙色" -> {
                        return R.mipmap.ic_alert_rainstorm_orange
                    }
                    "红色" -> {
                        return R.mipmap.ic_alert_rainstorm_red
                    }
                }
                return R.mipmap.ic_alert_rainstorm_blue
            }
            "暴雪" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_snowstorm_blue
                    "黄色" -> return R.mipmap.ic_alert_snowstorm_yellow
                    "橙色" -> return R.mipmap.ic_alert_snowstorm_orange
                    "红色" -> return R.mipmap.ic_alert_snowstorm_red
                }
                return R.mipmap.ic_alert_snowstorm_blue
            }
            "寒潮" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_coldwave_blue
                    "黄色" -> return R.mipmap.ic_alert_coldwave_yellow
                    "橙色" -> return R.mipmap.ic_alert_coldwave_orange
                    "红色" -> return R.mipmap.ic_alert_coldwave_red
                }
                return R.mipmap.ic_alert_coldwave_blue
            }
            "大风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_gale_blue
                    "黄色" -> return R.mipmap.ic_alert_gale_yellow
                    "橙色" -> return R.mipmap.ic_alert_gale_orange
                    "红色" -> return R.mipmap.ic_alert_gale_red
                }
                return R.mipmap.ic_alert_gale_blue
            }
            "沙尘暴" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_sandstorm_yellow
                    "橙色" -> return R.mipmap.ic_alert_sandstorm_orange
                    "红色" -> return R.mipmap.ic_alert_sandstorm_red
                }
                return R.mipmap.ic_alert_sandstorm_yellow
            }
            "高温" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_heatwave_blue
                    "黄色" -> return R.mipmap.ic_alert_heatwave_yellow
                    "橙色" -> return R.mipmap.ic_alert_heatwave_orange
                    "红色" -> return R.mipmap.ic_alert_heatwave_red
                }
                return R.mipmap.ic_alert_heatwave_blue
            }
            "干旱" -> {
                when (level) {
                    "橙色" -> return R.mipmap.ic_alert_drought_orange
                    "红色" -> return R.mipmap.ic_alert_drought_red
                }
                return R.mipmap.ic_alert_drought_orange
            }
            "雷电" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_lightning_yellow
                    "橙色" -> return R.mipmap.ic_alert_lightning_orange
                    "红色" -> return R.mipmap.ic_alert_lightning_red
                }
                return R.mipmap.ic_alert_lightning_yellow
            }
            "冰雹" -> {
                when (level) {
                    "橙色" -> return R.mipmap.ic_alert_hail_orange
                    "红色" -> return R.mipmap.ic_alert_hail_red
                }
                return R.mipmap.ic_alert_hail_orange
            }
            "霜冻" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_frost_blue
                    "黄色" -> return R.mipmap.ic_alert_frost_yellow
                    "橙色" -> return R.mipmap.ic_alert_frost_orange
                }
                return R.mipmap.ic_alert_frost_blue
            }
            "大雾" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_heavyfog_yellow
                    "橙色" -> return R.mipmap.ic_alert_heavyfog_orange
                    "红色" -> return R.mipmap.ic_alert_heavyfog_red
                }
                return R.mipmap.ic_alert_heavyfog_yellow
            }
            "霾" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_haze_yellow
                    "橙色" -> return R.mipmap.ic_alert_haze_orange
                    "红色" -> return R.mipmap.ic_alert_haze_red
                }
                return R.mipmap.ic_alert_haze_yellow
            }
            "道路结冰" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_roadicing_yellow
                    "橙色" -> return R.mipmap.ic_alert_roadicing_orange
                    "红色" -> return R.mipmap.ic_alert_roadicing_red
                }
                return R.mipmap.ic_alert_roadicing_yellow
            }
            "森林火险" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_forestfire_yellow
                    "橙色" -> return R.mipmap.ic_alert_forestfire_orange
                    "红色" -> return R.mipmap.ic_alert_forestfire_red
                }
                return R.mipmap.ic_alert_forestfire_yellow
            }
            "雷电大风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_lightinggale_blue
                    "黄色" -> return R.mipmap.ic_alert_lightinggale_yellow
                    "橙色" -> return R.mipmap.ic_alert_lightinggale_orange
                    "红色" -> return R.mipmap.ic_alert_lightinggale_red
                }
                return R.mipmap.ic_alert_lightinggale_blue
            }
        }
        // Types without their own branch end up here. White and unknown levels both give the
        // default blue icon.
        return when (level) {
            "蓝色" -> R.mipmap.ic_alert_default_blue
            "黄色" -> R.mipmap.ic_alert_default_yellow
            "橙色" -> R.mipmap.ic_alert_default_orange
            "红色" -> R.mipmap.ic_alert_default_red
            else -> R.mipmap.ic_alert_default_blue
        }
    }

    /**
     * 天气预警图标规则
     *  预警灾害类型/预警等级
     */
    fun getWarningImageNew(type: String, level: String): Int {
        // Same type and level rules as getWarningImage(type, level), including each type's
        // fallback, but every result is the _new variant.
        when (type) {
            "台风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_typhoon_blue_new
                    "黄色" -> {
                        return R.mipmap.ic_alert_typhoon_yellow_new
                    }
                    "橙色" -> {
                        return R.mipmap.ic_alert_typhoon_orange_new
                    }
                    "红色" -> {
                        return R.mipmap.ic_alert_typhoon_red_new
                    }
                    "白色" -> {
                        return R.mipmap.ic_alert_typhoon_white_new
                    }
                }
                return R.mipmap.ic_alert_typhoon_blue_new
            }
            "暴雨" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_rainstorm_blue_new
                    "黄色" -> {
                        return R.mipmap.ic_alert_rainstorm_yellow_new
                    }
                    "橙色" -> {
                        return R.mipmap.ic_alert_rainstorm_orange_new
                    }
                    "红色" -> {
                        return R.mipmap.ic_alert_rainstorm_red_new
                    }
                }
                return R.mipmap.ic_alert_rainstorm_blue_new
            }
            "暴雪" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_snowstorm_blue_new
                    "黄色" -> return R.mipmap.ic_alert_snowstorm_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_snowstorm_orange_new
                    "红色" -> return R.mipmap.ic_alert_snowstorm_red_new
                }
                return R.mipmap.ic_alert_snowstorm_blue_new
            }
            "寒潮" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_coldwave_blue_new
                    "黄色" -> return R.mipmap.ic_alert_coldwave_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_coldwave_orange_new
                    "红色" -> return R.mipmap.ic_alert_coldwave_red_new
                }
                return R.mipmap.ic_alert_coldwave_blue_new
            }
            "大风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_gale_blue_new
                    "黄色" -> return R.mipmap.ic_alert_gale_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_gale_orange_new
                    "红色" -> return R.mipmap.ic_alert_gale_red_new
                }
                return R.mipmap.ic_alert_gale_blue_new
            }
            "沙尘暴" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_sandstorm_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_sandstorm_orange_new
                    "红色" -> return R.mipmap.ic_alert_sandstorm_red_new
                }
                return R.mipmap.ic_alert_sandstorm_yellow_new
            }
            "高温" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_heatwave_blue_new
                    "黄色" -> return R.mipmap.ic_alert_heatwave_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_heatwave_orange_new
                    "红色" -> return R.mipmap.ic_alert_heatwave_red_new
                }
                return R.mipmap.ic_alert_heatwave_blue_new
            }
            "干旱" -> {
                when (level) {
                    "橙色" -> return R.mipmap.ic_alert_drought_orange_new
                    "红色" -> return R.mipmap.ic_alert_drought_red_new
                }
                return R.mipmap.ic_alert_drought_orange_new
            }
            "雷电" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_lightning_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_lightning_orange_new
                    "红色" -> return R.mipmap.ic_alert_lightning_red_new
                }
                return R.mipmap.ic_alert_lightning_yellow_new
            }
            "冰雹" -> {
                when (level) {
                    "橙色" -> return R.mipmap.ic_alert_hail_orange_new
                    "红色" -> return R.mipmap.ic_alert_hail_red_new
                }
                return R.mipmap.ic_alert_hail_orange_new
            }
            "霜冻" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_frost_blue_new
                    "黄色" -> return R.mipmap.ic_alert_frost_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_frost_orange_new
                }
                return R.mipmap.ic_alert_frost_blue_new
            }
            "大雾" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_heavyfog_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_heavyfog_orange_new
                    "红色" -> return R.mipmap.ic_alert_heavyfog_red_new
                }
                return R.mipmap.ic_alert_heavyfog_yellow_new
            }
            "霾" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_haze_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_haze_orange_new
                    "红色" -> return R.mipmap.ic_alert_haze_red_new
                }
                return R.mipmap.ic_alert_haze_yellow_new
            }
            "道路结冰" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_roadicing_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_roadicing_orange_new
                    "红色" -> return R.mipmap.ic_alert_roadicing_red_new
                }
                return R.mipmap.ic_alert_roadicing_yellow_new
            }
            "森林火险" -> {
                when (level) {
                    "黄色" -> return R.mipmap.ic_alert_forestfire_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_forestfire_orange_new
                    "红色" -> return R.mipmap.ic_alert_forestfire_red_new
                }
                return R.mipmap.ic_alert_forestfire_yellow_new
            }
            "雷电大风" -> {
                when (level) {
                    "蓝色" -> return R.mipmap.ic_alert_lightinggale_blue_new
                    "黄色" -> return R.mipmap.ic_alert_lightinggale_yellow_new
                    "橙色" -> return R.mipmap.ic_alert_lightinggale_orange_new
                    "红色" -> return R.mipmap.ic_alert_lightinggale_red_new
                }
                return R.mipmap.ic_alert_lightinggale_blue_new
            }
        }
        // Default for unhandled types, the same as in getWarningImage but with _new icons.
        return when (level) {
            "蓝色" -> R.mipmap.ic_alert_default_blue_new
            "黄色" -> R.mipmap.ic_alert_default_yellow_new
            "橙色" -> R.mipmap.ic_alert_default_orange_new
            "红色" -> R.mipmap.ic_alert_default_red_new
            else -> R.mipmap.ic_alert_default_blue_new
        }
    }

    /**
     * PM 2.5 旗帜
     */
    fun getPMIconV2(level: String?): Int {
        return 0
    }

    /**
     * PM 2.5 旗帜
     */
    fun getPMFlagImageId(level: String?): Int {
        // Takes the level as a string. "6" and "7" share the sixth flag. Null or any other string,
        // including "0", gets the first flag, not the sixth as in the numeric level methods.
        var pm_flag = R.drawable.home_ic_aqi_01
        when (level) {
            "1" -> pm_flag = R.drawable.home_ic_aqi_01
            "2" -> pm_flag = R.drawable.home_ic_aqi_02
            "3" -> pm_flag = R.drawable.home_ic_aqi_03
            "4" -> pm_flag = R.drawable.home_ic_aqi_04
            "5" -> pm_flag = R.drawable.home_ic_aqi_05
            "6" -> pm_flag = R.drawable.home_ic_aqi_06
            "7" -> pm_flag = R.drawable.home_ic_aqi_06
        }
        return pm_flag
    }

    /**
     * Holds the same seventeen ids as INDEX_MAP_V2, but as string keys.
     */
    private val INDEX_MAP: MutableMap<String, Int> = HashMap()
    private val INDEX_MAP_V2: SparseIntArray = SparseIntArray()

    /**
     * An unknown or null id returns the dress icon, the same one stored for id "2". A missing
     * entry therefore looks like that index.
     */
    fun getIndexRes(id: String?): Int {
        return INDEX_MAP[id] ?: R.mipmap.ic_index_dress
    }

    /**
     * 获取服务指数 ICON
     * V2
     */
    fun getIndexResV2(id: Int): Int {
        // Guarded with indexOfKey because SparseIntArray.get would return 0 for a missing key. The
        // fallback is the same icon stored for id 2.
        return if (INDEX_MAP_V2.indexOfKey(id) >= 0) {
            INDEX_MAP_V2.get(id)
        } else R.mipmap.icon_life_index_clothing
    }

    /**
     * Parses one integer from a code string for the effect lookups and returns -1 on any failure.
     * At night it uses the second segment when present, otherwise the first; by day it uses the
     * first. Examples: "1/7" gives 7 at night and 1 by day. "" gives -1 either way: at night
     * through a failed parse, by day through the isNotEmpty guard. -1 matches no effect case, so
     * it leads to the empty effect entry.
     */
    private fun getWeatherCode(weatherCode: String, isNight: Boolean): Int {
        var weather = -1
        if (isNight) {
            if (weatherCode.contains("/")) {
                val s = weatherCode.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val length = s.size
                if (length > 1) {
                    try {
                        weather = s[1].toInt()
                    } catch (ignored: NumberFormatException) {
                    }
                } else if (length > 0) {
                    try {
                        weather = s[0].toInt()
                    } catch (ignored: NumberFormatException) {
                    }
                }
            } else {
                try {
                    weather = weatherCode.toInt()
                } catch (ignored: NumberFormatException) {
                }
            }
        } else {
            if (weatherCode.isNotEmpty()) {
                if (weatherCode.contains("/")) {
                    val s = weatherCode.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (s.isNotEmpty()) {
                        try {
                            weather = s[0].toInt()
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                } else {
                    try {
                        weather = weatherCode.toInt()
                    } catch (ignored: NumberFormatException) {
                    }
                }
            }
        }
        return weather
    }

    /**
     * 内部转换获取 weatherCode
     * 规则： 上午，取第一个；其他，取最后一个
     */
    fun getWeatherCodeFromString(weatherCode: String): Int {
        // Here the segment depends on the current time, not on a day or night flag. When
        // DateUtil.isCurrentTimeForeNoon() returns true the first segment is used, otherwise the
        // last one, not the second. Example: "1/7/3" gives 1 or 3. Empty input, a split with no
        // segments, or a failed plain parse give -1.
        if (TextUtils.isEmpty(weatherCode)) return -1

        var weather = -1
        if (weatherCode.contains("/")) {
            val s = weatherCode.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (s.isEmpty()) return weather
            if (DateUtil.isCurrentTimeForeNoon()) {
                try {
                    weather = s[0].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // If the last segment is not numeric, the first segment is tried instead:
                    // "3/x" after noon gives 3, and "x/y" gives -1.
                    weather = s.last().toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    weather = s[0].toIntOrNull() ?: -1
                }
            }
        } else {
            try {
                weather = weatherCode.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
        return weather
    }

    /**
     * 天气效果 图片与动画 对应
     * @param weatherCode 天气码
     * @param isNight 是否是晚上
     * @return 非空字符串数组，可直接用
     */
    fun getWeatherEffectRes(weatherCode: String, isNight: Boolean): Array<String>? {
        // The code is first reduced to one integer, then grouped into an effect index; the night
        // flag only decides which segment is used. Each index this when can produce, 0 to 13 or
        // -1, has an entry in WEATHER_EFFECT_MAP, so the lookup never returns null for these keys.
        val weatherCodeNIsNightEffect = getWeatherCode(weatherCode, isNight)
        var ret = -1
        when (weatherCodeNIsNightEffect) {
            // Code 19 shares the sunny effect with code 0 here, whereas getMainWeatherEffectRes
            // puts 19 in the rain group.
            0, 19 -> ret = 0   //晴
            1 -> ret = 6       //多云

            4, 7 -> ret = 7    //雨（小雨）
            5, 8, 21, 22 -> ret = 8    //雨（中雨）
            // Code 3 joins the heavy-rain group along with 9 to 12 and 23 to 25. Unlisted codes
            // such as 99 or -1 leave ret at -1.
            3, 9, 10, 11, 12, 23, 24, 25 -> ret = 9    //雨（大雨）

            14, 13 -> ret = 10    //雪（小雪）
            15, 26 -> ret = 11    //雪（中雪）
            16, 17, 27, 28 -> ret = 12    //雪（大雪）
            6 -> ret = 13       //雨夹雪

            18 -> ret = 4    //雾
            53 -> ret = 3   //霾
            2 -> ret = 2    //阴

            29, 30 -> ret = 5    //浮尘
            20, 31 -> ret = 1  //沙尘（扬沙 沙尘暴）
        }
        // Entries come in two shapes. Indexes 0 to 6 hold an image name and two animation file
        // names, the second with a _night suffix. Indexes 7 to 13 hold an effect kind (rain, snow
        // or rainsnow) and an intensity digit. Index -1 holds three empty strings.
        return WEATHER_EFFECT_MAP[ret]
    }


    /**
     * 天气效果 图片与动画 对应
     * @param weatherCode 天气码
     * @param isNight 是否是晚上
     * @return 非空字符串数组，可直接用
     */
    fun getMainWeatherEffectRes(weatherCode: String, isNight: Boolean): Array<String>? {
        // Parses the code the same way as getWeatherEffectRes but uses coarser groups. All rain
        // intensities share index 5, and all snow codes plus sleet 6 share index 6. Codes 4 and 5
        // get the separate thunder effect, index 7.
        val weatherCodeNIsNightEffect = getWeatherCode(weatherCode, isNight)

        var ret = -1
        when (weatherCodeNIsNightEffect) {
            0 -> ret = 0   //晴
            2 -> ret = 2    //阴

            4, 5 -> ret = 7    //闪电
            3, 7, 8, 9, 10, 11, 12, 19, 21, 22, 23, 24, 25 -> ret = 5    //雨（小雨、中雨、大雨、冻雨）
            6, 13, 14, 15, 16, 17, 26, 27, 28 -> ret = 6    //雪
            20, 29, 30, 31 -> ret = 1    //沙尘、浮尘
            18 -> ret = 8   //雾

            53 -> ret = 3   //霾
            1 -> ret = 4    //多云
        }
        // Every index set above, 0 to 8 or -1, has an entry in MAIN_WEATHER_EFFECT_MAP. Entries 0
        // and 5 carry four strings and the others two, so the returned array has no fixed length.
        return MAIN_WEATHER_EFFECT_MAP[ret]
    }

    /**
     * Codes missing from weatherColorMap, for instance 11, 12, 17 or 21 to 28, return w_color_99,
     * not the color of a related code.
     */
    fun getWeatherColorByCode(weatherCode: Int): Int {
        return if (weatherColorMap.indexOfKey(weatherCode) >= 0) {
            weatherColorMap.get(weatherCode)
        } else {
            R.color.w_color_99
        }
    }

    /**
     * Ids other than 0 to 3 return group 0's color.
     */
    fun getWeatherGroupColorByCode(groupId: Int): Int {
        return if (weatherGroupColorMap.indexOfKey(groupId) >= 0) {
            weatherGroupColorMap.get(groupId)
        } else {
            R.color.g_color_0
        }
    }

    /**
     * Runs after every field above has been initialized, so WARN_TYPE_MAP and windVanesMap already
     * exist when this block writes them. It stores the canonical alert names plus aliases that
     * reuse an existing icon. It also replaces windVanesMap with the eight compass abbreviations.
     */
    init {
        WARN_TYPE_MAP["台风"] = R.mipmap.ic_alert_typhoon//台风
        WARN_TYPE_MAP["暴雨"] = R.mipmap.ic_alert_rainstorm//暴雨
        WARN_TYPE_MAP["暴雪"] = R.mipmap.ic_alert_snowstorm//暴雪
        WARN_TYPE_MAP["寒潮"] = R.mipmap.ic_alert_coldwave//寒潮
        WARN_TYPE_MAP["大风"] = R.mipmap.ic_alert_gale//大风
        WARN_TYPE_MAP["沙尘暴"] = R.mipmap.ic_alert_sandstorm//沙尘暴
        WARN_TYPE_MAP["高温"] = R.mipmap.ic_alert_heatwave//高温
        WARN_TYPE_MAP["干旱"] = R.mipmap.ic_alert_drought//干旱
        WARN_TYPE_MAP["雷电"] = R.mipmap.ic_alert_lightning//雷电
        WARN_TYPE_MAP["冰雹"] = R.mipmap.ic_alert_hail//冰雹
        WARN_TYPE_MAP["霜冻"] = R.mipmap.ic_alert_frost//霜冻
        WARN_TYPE_MAP["大雾"] = R.mipmap.ic_alert_heavyfog//大雾
        WARN_TYPE_MAP["霾"] = R.mipmap.ic_alert_haze//霾
        WARN_TYPE_MAP["道路结冰"] = R.mipmap.ic_alert_roadicing//道路结冰
        // This key stores the same icon that getWarningImage(type) returns for unknown names, so
        // passing this name cannot be told apart from a miss.
        WARN_TYPE_MAP["其他"] = R.mipmap.ic_alert_other//其他
        WARN_TYPE_MAP["雷电大风"] = R.mipmap.ic_alert_lightinggale//雷电大风

        WARN_TYPE_MAP["森林火险"] = R.mipmap.ic_alert_forestfire//森林火险
        // From here on the entries are mostly alias names that point at icons already used above,
        // such as the cold-spell names sharing the coldwave icon.
        WARN_TYPE_MAP["寒冷"] = R.mipmap.ic_alert_coldwave//寒冷
        WARN_TYPE_MAP["灰霾"] = R.mipmap.ic_alert_haze//灰霾
        WARN_TYPE_MAP["强降温"] = R.mipmap.ic_alert_coldwave//强降温
        WARN_TYPE_MAP["道路冰雪"] = R.mipmap.ic_alert_roadicing//道路冰雪
        // A few entries have icons of their own that getWarningImage(type, level) has no branch
        // for. These are the hot wind, heavy air pollution, dust, tornado, low-temperature frost,
        // convective and ozone icons.
        WARN_TYPE_MAP["干热风"] = R.mipmap.ic_alert_hotwind//干热风
        WARN_TYPE_MAP["空气重污染"] = R.mipmap.ic_alert_airheavypollution//空气重污染
        WARN_TYPE_MAP["冰冻"] = R.mipmap.ic_alert_snowstorm//冰冻
        WARN_TYPE_MAP["海上大雾"] = R.mipmap.ic_alert_heavyfog//海上大雾
        WARN_TYPE_MAP["雷暴大风"] = R.mipmap.ic_alert_lightinggale//雷暴大风
        WARN_TYPE_MAP["持续低温"] = R.mipmap.ic_alert_coldwave//持续低温
        WARN_TYPE_MAP["浓浮尘"] = R.mipmap.ic_alert_dust//浓浮尘
        WARN_TYPE_MAP["龙卷风"] = R.mipmap.ic_alert_tornado//龙卷风

        WARN_TYPE_MAP["低温冻害"] = R.mipmap.ic_alert_lowtempfrost//低温冻害
        WARN_TYPE_MAP["海上大风"] = R.mipmap.ic_alert_gale//海上大风
        WARN_TYPE_MAP["低温雨雪冰冻"] = R.mipmap.ic_alert_lowtempfrost//低温雨雪冰冻
        WARN_TYPE_MAP["强对流"] = R.mipmap.ic_alert_convective//强对流
        WARN_TYPE_MAP["臭氧"] = R.mipmap.ic_alert_ozone//臭氧
        WARN_TYPE_MAP["大雪"] = R.mipmap.ic_alert_snowstorm//大雪
        WARN_TYPE_MAP["强降雨"] = R.mipmap.ic_alert_rainstorm//强降雨
        // This key was already put above with the same icon. The second put overwrites it with an
        // identical value and leaves the map size unchanged.
        WARN_TYPE_MAP["强降温"] = R.mipmap.ic_alert_coldwave//强降温
        WARN_TYPE_MAP["雪灾"] = R.mipmap.ic_alert_snowstorm//雪灾
        WARN_TYPE_MAP["森林（草原）火险"] = R.mipmap.ic_alert_forestfire//森林（草原）火险

        WARN_TYPE_MAP["雷暴"] = R.mipmap.ic_alert_lightning//雷暴
        WARN_TYPE_MAP["严寒"] = R.mipmap.ic_alert_coldwave//严寒
        WARN_TYPE_MAP["沙尘"] = R.mipmap.ic_alert_sandstorm//沙尘
        WARN_TYPE_MAP["海上雷雨大风"] = R.mipmap.ic_alert_lightinggale//海上雷雨大风
        WARN_TYPE_MAP["海上雷电"] = R.mipmap.ic_alert_lightning//海上雷电
        WARN_TYPE_MAP["海上台风"] = R.mipmap.ic_alert_typhoon//海上台风
        // Last alert alias. The wind direction table is assigned right after it, inside the same
        // block.
        WARN_TYPE_MAP["低温"] = R.mipmap.ic_alert_coldwave//低温

        //风向缩写 对应 风向描述
        windVanesMap = mapOf(
            "N" to "北风", "S" to "南风",
            "W" to "西风", "E" to "东风",
            "NW" to "西北风", "NE" to "东北风",
            "SE" to "东南风", "SW" to "西南风"
        )
    }


    /**
     * Fills the index tables, every weather picture table and both effect tables. It comes after
     * all of their declarations, as the init order requires.
     */
    init {

        // Keys are strings here because getIndexRes takes a String id. The same numbers appear
        // again as ints in INDEX_MAP_V2 further down.
        INDEX_MAP["10"] = R.mipmap.ic_index_ultravioletrays//"10"紫外线
        INDEX_MAP["2"] = R.mipmap.ic_index_dress//"2"穿衣指数
        INDEX_MAP["3"] = R.mipmap.ic_index_cold//"3"感冒指数
        INDEX_MAP["4"] = R.mipmap.ic_index_carwash//"4"洗车指数
        INDEX_MAP["5"] = R.mipmap.ic_index_sport//"5"运动指数

        INDEX_MAP["6"] = R.mipmap.ic_index_tour//"6"旅游指数
        INDEX_MAP["7"] = R.mipmap.ic_index_makeup//"7"化妆指数
        INDEX_MAP["8"] = R.mipmap.ic_index_umbrella//"8"雨伞指数
        INDEX_MAP["9"] = R.mipmap.ic_index_control//"9"限行指数

        INDEX_MAP["1"] = R.mipmap.ic_index_calendar//"1"intro节气

        INDEX_MAP["11"] = R.mipmap.ic_index_condition//"11"空调开启
        INDEX_MAP["64"] = R.mipmap.ic_index_date//"64农历
        INDEX_MAP["100"] = R.mipmap.ic_index_constellation//"100"今日宜忌
        INDEX_MAP["55"] = R.mipmap.ic_index_sunscreen//"55"防晒指数
        INDEX_MAP["16"] = R.mipmap.ic_index_fishing//"16"钓鱼指数
        INDEX_MAP["51"] = R.mipmap.ic_index_exercise//"51"晨练指数
        INDEX_MAP["13"] = R.mipmap.ic_index_traffic//"13"交通指数
        /*天气预报天气大类 对应图片*/
        /*初始化大图*/
        weatherPicMap.put(0, R.mipmap.ic_sunny)//晴
        weatherPicMap.put(1, R.mipmap.ic_cloudy)//多云
        weatherPicMap.put(2, R.mipmap.ic_overcast)//阴
        weatherPicMap.put(3, R.mipmap.ic_shower)//阵雨
        weatherPicMap.put(4, R.mipmap.ic_thundeshower)//雷阵雨
        weatherPicMap.put(5, R.mipmap.ic_thundeshowerhail)//雷阵雨伴有冰雹
        weatherPicMap.put(6, R.mipmap.ic_rainsnow)//雨夹雪
        weatherPicMap.put(7, R.mipmap.ic_lightrain)//小雨
        weatherPicMap.put(8, R.mipmap.ic_moderraterain)//中雨
        weatherPicMap.put(9, R.mipmap.ic_heavyrain)//大雨
        weatherPicMap.put(10, R.mipmap.ic_rainstorm)//暴雨
        // Several codes share one picture: 10 to 12 all use the rainstorm image, and each range
        // code from 21 to 28 reuses the image of a neighbouring single intensity.
        weatherPicMap.put(11, R.mipmap.ic_rainstorm)//大暴雨
        weatherPicMap.put(12, R.mipmap.ic_rainstorm)//特大暴雨
        weatherPicMap.put(13, R.mipmap.ic_showersnow)//阵雪
        weatherPicMap.put(14, R.mipmap.ic_lightsnow)//小雪
        weatherPicMap.put(15, R.mipmap.ic_moderatesnow)//中雪
        weatherPicMap.put(16, R.mipmap.ic_heavysnow)//大雪
        weatherPicMap.put(17, R.mipmap.ic_heavysnow)//暴雪
        weatherPicMap.put(18, R.mipmap.ic_fog)// 雾
        weatherPicMap.put(19, R.mipmap.ic_sleet)//冻雨
        weatherPicMap.put(20, R.mipmap.ic_sandstorm)//沙尘暴
        weatherPicMap.put(21, R.mipmap.ic_moderraterain)//小到中雨
        weatherPicMap.put(22, R.mipmap.ic_heavyrain)//中到大雨
        weatherPicMap.put(23, R.mipmap.ic_rainstorm)//大到暴雨
        weatherPicMap.put(24, R.mipmap.ic_rainstorm)//暴雨到大暴雨
        weatherPicMap.put(25, R.mipmap.ic_rainstorm)//大暴雨到特大暴雨
        weatherPicMap.put(26, R.mipmap.ic_moderatesnow)//小到中雪
        weatherPicMap.put(27, R.mipmap.ic_heavysnow)//中到大雪
        weatherPicMap.put(28, R.mipmap.ic_heavysnow)//大到暴雪
        weatherPicMap.put(29, R.mipmap.ic_dust)//浮尘
        weatherPicMap.put(30, R.mipmap.ic_dust)//扬沙
        weatherPicMap.put(31, R.mipmap.ic_sandstorm)//强沙尘暴
        weatherPicMap.put(53, R.mipmap.ic_haze)//霾
        // Code 99 is mapped explicitly to the default image, so it returns the same resource as an
        // unmapped code.
        weatherPicMap.put(99, R.mipmap.ic_default)//无
        /*初始化新图*/
        weatherPicMapNew.put(0, R.mipmap.ic_sunny_new)//晴
        weatherPicMapNew.put(1, R.mipmap.ic_cloudy_new)//多云
        weatherPicMapNew.put(2, R.mipmap.ic_overcast_new)//阴
        weatherPicMapNew.put(3, R.mipmap.ic_shower_new)//阵雨
        weatherPicMapNew.put(4, R.mipmap.ic_thundershower_new)//雷阵雨
        weatherPicMapNew.put(5, R.mipmap.ic_thundershowerhail_new)//雷阵雨伴有冰雹
        weatherPicMapNew.put(6, R.mipmap.ic_rainsnow_new)//雨夹雪
        weatherPicMapNew.put(7, R.mipmap.ic_lightrain_new)//小雨
        weatherPicMapNew.put(8, R.mipmap.ic_moderraterain_new)//中雨
        weatherPicMapNew.put(9, R.mipmap.ic_heavyrain_new)//大雨
        weatherPicMapNew.put(10, R.mipmap.ic_rainstorm_new)//暴雨
        weatherPicMapNew.put(11, R.mipmap.ic_rainstorm_new)//大暴雨
        weatherPicMapNew.put(12, R.mipmap.ic_rainstorm_new)//特大暴雨
        weatherPicMapNew.put(13, R.mipmap.ic_showersnow_new)//阵雪
        weatherPicMapNew.put(14, R.mipmap.ic_lightsnow_new)//小雪
        weatherPicMapNew.put(15, R.mipmap.ic_moderatesnow_new)//中雪
        weatherPicMapNew.put(16, R.mipmap.ic_heavysnow_new)//大雪
        weatherPicMapNew.put(17, R.mipmap.ic_heavysnow_new)//暴雪
        weatherPicMapNew.put(18, R.mipmap.ic_fog_new)// 雾
        weatherPicMapNew.put(19, R.mipmap.ic_sleet_new)//冻雨
        weatherPicMapNew.put(20, R.mipmap.ic_sandstorm_new)//沙尘暴
        weatherPicMapNew.put(21, R.mipmap.ic_moderraterain_new)//小到中雨
        weatherPicMapNew.put(22, R.mipmap.ic_heavyrain_new)//中到大雨
        weatherPicMapNew.put(23, R.mipmap.ic_rainstorm_new)//大到暴雨
        weatherPicMapNew.put(24, R.mipmap.ic_rainstorm_new)//暴雨到大暴雨
        weatherPicMapNew.put(25, R.mipmap.ic_rainstorm_new)//大暴雨到特大暴雨
        weatherPicMapNew.put(26, R.mipmap.ic_moderatesnow_new)//小到中雪
        weatherPicMapNew.put(27, R.mipmap.ic_heavysnow_new)//中到大雪
        weatherPicMapNew.put(28, R.mipmap.ic_heavysnow_new)//大到暴雪
        weatherPicMapNew.put(29, R.mipmap.ic_dust_new)//浮尘
        weatherPicMapNew.put(30, R.mipmap.ic_dust_new)//扬沙
        weatherPicMapNew.put(31, R.mipmap.ic_sandstorm_new)//强沙尘暴
        weatherPicMapNew.put(53, R.mipmap.ic_haze_new)//霾
        // Likewise, 99 maps to ic_default_new, which is also the fallback of
        // getForecastWeatherIconDayV2.
        weatherPicMapNew.put(99, R.mipmap.ic_default_new)//无
        /*初始化，雨雪天气的小天气图*/
        weatherRainOrSnowPicMap.put(3, R.mipmap.ic_shower)
        weatherRainOrSnowPicMap.put(4, R.mipmap.ic_thundeshower)//雷阵雨
        weatherRainOrSnowPicMap.put(5, R.mipmap.ic_thundeshowerhail)
        weatherRainOrSnowPicMap.put(6, R.mipmap.ic_rainsnow)

        weatherRainOrSnowPicMap.put(7, R.mipmap.ic_lightrain)
        weatherRainOrSnowPicMap.put(8, R.mipmap.ic_moderraterain)
        weatherRainOrSnowPicMap.put(9, R.mipmap.ic_heavyrain)
        weatherRainOrSnowPicMap.put(10, R.mipmap.ic_rainstorm)
        weatherRainOrSnowPicMap.put(11, R.mipmap.ic_rainstorm)
        weatherRainOrSnowPicMap.put(12, R.mipmap.ic_rainstorm)

        weatherRainOrSnowPicMap.put(13, R.mipmap.ic_showersnow)
        weatherRainOrSnowPicMap.put(14, R.mipmap.ic_lightsnow)
        weatherRainOrSnowPicMap.put(15, R.mipmap.ic_moderatesnow)
        weatherRainOrSnowPicMap.put(16, R.mipmap.ic_heavysnow)
        weatherRainOrSnowPicMap.put(17, R.mipmap.ic_heavysnow)
        weatherRainOrSnowPicMap.put(19, R.mipmap.ic_sleet)

        weatherRainOrSnowPicMap.put(21, R.mipmap.ic_moderraterain)
        weatherRainOrSnowPicMap.put(22, R.mipmap.ic_heavyrain)
        weatherRainOrSnowPicMap.put(23, R.mipmap.ic_rainstorm)
        weatherRainOrSnowPicMap.put(24, R.mipmap.ic_rainstorm)
        weatherRainOrSnowPicMap.put(25, R.mipmap.ic_rainstorm)
        weatherRainOrSnowPicMap.put(26, R.mipmap.ic_moderatesnow)
        weatherRainOrSnowPicMap.put(27, R.mipmap.ic_heavysnow)
        weatherRainOrSnowPicMap.put(28, R.mipmap.ic_heavysnow)
        /*初始化，雨雪天气的小天气图     新图*/
        weatherRainOrSnowPicMapNew.put(3, R.mipmap.ic_shower_new)
        weatherRainOrSnowPicMapNew.put(4, R.mipmap.ic_thundershower_new)//雷阵雨
        weatherRainOrSnowPicMapNew.put(5, R.mipmap.ic_thundershowerhail_new)
        weatherRainOrSnowPicMapNew.put(6, R.mipmap.ic_rainsnow_new)
        weatherRainOrSnowPicMapNew.put(7, R.mipmap.ic_lightrain_new)
        weatherRainOrSnowPicMapNew.put(8, R.mipmap.ic_moderraterain_new)
        weatherRainOrSnowPicMapNew.put(9, R.mipmap.ic_heavyrain_new)
        weatherRainOrSnowPicMapNew.put(10, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(11, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(12, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(13, R.mipmap.ic_showersnow_new)
        weatherRainOrSnowPicMapNew.put(14, R.mipmap.ic_lightsnow_new)
        weatherRainOrSnowPicMapNew.put(15, R.mipmap.ic_moderatesnow_new)
        weatherRainOrSnowPicMapNew.put(16, R.mipmap.ic_heavysnow_new)
        weatherRainOrSnowPicMapNew.put(17, R.mipmap.ic_heavysnow_new)
        weatherRainOrSnowPicMapNew.put(19, R.mipmap.ic_sleet_new)
        weatherRainOrSnowPicMapNew.put(21, R.mipmap.ic_moderraterain_new)
        weatherRainOrSnowPicMapNew.put(22, R.mipmap.ic_heavyrain_new)
        weatherRainOrSnowPicMapNew.put(23, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(24, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(25, R.mipmap.ic_rainstorm_new)
        weatherRainOrSnowPicMapNew.put(26, R.mipmap.ic_moderatesnow_new)
        weatherRainOrSnowPicMapNew.put(27, R.mipmap.ic_heavysnow_new)
        weatherRainOrSnowPicMapNew.put(28, R.mipmap.ic_heavysnow_new)
        /*初始化小图      夜间      预报天气天气大类 对应图片*/
        nightWeatherPicMap.put(0, R.mipmap.ic_nightsunny)//晴
        nightWeatherPicMap.put(1, R.mipmap.ic_nightcloudy)//多云
        nightWeatherPicMap.put(2, R.mipmap.ic_overcast)//阴
        nightWeatherPicMap.put(3, R.mipmap.ic_nightrain)//阵雨
        nightWeatherPicMap.put(4, R.mipmap.ic_thundeshower)//雷阵雨
        nightWeatherPicMap.put(5, R.mipmap.ic_thundeshowerhail)//雷阵雨伴有冰雹
        nightWeatherPicMap.put(6, R.mipmap.ic_rainsnow)//雨夹雪
        nightWeatherPicMap.put(7, R.mipmap.ic_nightrain)//小雨
        nightWeatherPicMap.put(8, R.mipmap.ic_nightrain)//中雨
        nightWeatherPicMap.put(9, R.mipmap.ic_nightrain)//大雨
        nightWeatherPicMap.put(10, R.mipmap.ic_nightrain)//暴雨
        nightWeatherPicMap.put(11, R.mipmap.ic_nightrain)//大暴雨
        nightWeatherPicMap.put(12, R.mipmap.ic_nightrain)//特大暴雨
        nightWeatherPicMap.put(13, R.mipmap.ic_nightsown)//阵雪
        nightWeatherPicMap.put(14, R.mipmap.ic_nightsown)//小雪
        nightWeatherPicMap.put(15, R.mipmap.ic_nightsown)//中雪
        nightWeatherPicMap.put(16, R.mipmap.ic_nightsown)//大雪
        nightWeatherPicMap.put(17, R.mipmap.ic_nightsown)//暴雪
        nightWeatherPicMap.put(18, R.mipmap.ic_nightfog)//雾
        nightWeatherPicMap.put(19, R.mipmap.ic_sleet)//冻雨
        nightWeatherPicMap.put(20, R.mipmap.ic_sandstorm)//沙尘暴
        // From code 21 on, the night table reuses the day images for the range, dust and sandstorm
        // codes.
        nightWeatherPicMap.put(21, R.mipmap.ic_moderraterain)//小到中雨
        nightWeatherPicMap.put(22, R.mipmap.ic_heavyrain)//中到大雨
        nightWeatherPicMap.put(23, R.mipmap.ic_rainstorm)//大到暴雨
        nightWeatherPicMap.put(24, R.mipmap.ic_rainstorm)//暴雨到大暴雨
        nightWeatherPicMap.put(25, R.mipmap.ic_rainstorm)//大暴雨到特大暴雨
        nightWeatherPicMap.put(26, R.mipmap.ic_moderatesnow)//小到中雪
        nightWeatherPicMap.put(27, R.mipmap.ic_heavysnow)//中到大雪
        nightWeatherPicMap.put(28, R.mipmap.ic_heavysnow)//大到暴雪
        nightWeatherPicMap.put(29, R.mipmap.ic_dust)//浮尘
        nightWeatherPicMap.put(30, R.mipmap.ic_dust)//扬沙
        nightWeatherPicMap.put(31, R.mipmap.ic_sandstorm)//强沙尘暴
        nightWeatherPicMap.put(53, R.mipmap.ic_nighthaze)//霾
        // Code 99 uses the old default image, which is also the night fallback.
        nightWeatherPicMap.put(99, R.mipmap.ic_default)
        //--------------------夜间新图--------------------
        nightWeatherPicMapNew.put(0, R.mipmap.ic_nightsunny_new)//晴
        nightWeatherPicMapNew.put(1, R.mipmap.ic_nightcloudy_new)//多云
        nightWeatherPicMapNew.put(2, R.mipmap.ic_overcast_new)//阴
        nightWeatherPicMapNew.put(3, R.mipmap.ic_nightrain_new)//阵雨
        nightWeatherPicMapNew.put(4, R.mipmap.ic_thundershower_new)//雷阵雨
        nightWeatherPicMapNew.put(5, R.mipmap.ic_thundershowerhail_new)//雷阵雨伴有冰雹
        nightWeatherPicMapNew.put(6, R.mipmap.ic_rainsnow_new)//雨夹雪
        nightWeatherPicMapNew.put(7, R.mipmap.ic_nightrain_new)//小雨
        nightWeatherPicMapNew.put(8, R.mipmap.ic_nightrain_new)//中雨
        nightWeatherPicMapNew.put(9, R.mipmap.ic_nightrain_new)//大雨
        nightWeatherPicMapNew.put(10, R.mipmap.ic_nightrain_new)//暴雨
        nightWeatherPicMapNew.put(11, R.mipmap.ic_nightrain_new)//大暴雨
        nightWeatherPicMapNew.put(12, R.mipmap.ic_nightrain_new)//特大暴雨
        nightWeatherPicMapNew.put(13, R.mipmap.ic_nightsnow_new)//阵雪
        nightWeatherPicMapNew.put(14, R.mipmap.ic_nightsnow_new)//小雪
        nightWeatherPicMapNew.put(15, R.mipmap.ic_nightsnow_new)//中雪
        nightWeatherPicMapNew.put(16, R.mipmap.ic_nightsnow_new)//大雪
        nightWeatherPicMapNew.put(17, R.mipmap.ic_nightsnow_new)//暴雪
        nightWeatherPicMapNew.put(18, R.mipmap.ic_nightfog_new)//雾
        nightWeatherPicMapNew.put(19, R.mipmap.ic_sleet_new)//冻雨
        nightWeatherPicMapNew.put(20, R.mipmap.ic_sandstorm_new)//沙尘暴
        nightWeatherPicMapNew.put(21, R.mipmap.ic_moderraterain_new)//小到中雨
        nightWeatherPicMapNew.put(22, R.mipmap.ic_heavyrain_new)//中到大雨
        nightWeatherPicMapNew.put(23, R.mipmap.ic_rainstorm_new)//大到暴雨
        nightWeatherPicMapNew.put(24, R.mipmap.ic_rainstorm_new)//暴雨到大暴雨
        nightWeatherPicMapNew.put(25, R.mipmap.ic_rainstorm_new)//大暴雨到特大暴雨
        nightWeatherPicMapNew.put(26, R.mipmap.ic_moderatesnow_new)//小到中雪
        nightWeatherPicMapNew.put(27, R.mipmap.ic_heavysnow_new)//中到大雪
        nightWeatherPicMapNew.put(28, R.mipmap.ic_heavysnow_new)//大到暴雪
        nightWeatherPicMapNew.put(29, R.mipmap.ic_dust_new)//浮尘
        nightWeatherPicMapNew.put(30, R.mipmap.ic_dust_new)//扬沙
        nightWeatherPicMapNew.put(31, R.mipmap.ic_sandstorm_new)//强沙尘暴
        nightWeatherPicMapNew.put(53, R.mipmap.ic_nighthaze_new)//霾
        // Code 99 maps to ic_default_new here, while getForecastWeatherIconNightV2 falls back to
        // ic_default for unmapped codes.
        nightWeatherPicMapNew.put(99, R.mipmap.ic_default_new)


        //------------------- 生活指数 -------------------
        INDEX_MAP_V2.put(10, R.mipmap.icon_life_index_uv)//紫外线
        INDEX_MAP_V2.put(2, R.mipmap.icon_life_index_clothing)//穿衣指数
        INDEX_MAP_V2.put(3, R.mipmap.icon_life_index_cold)//感冒指数
        INDEX_MAP_V2.put(4, R.mipmap.icon_life_index_wash_car)//洗车指数
        INDEX_MAP_V2.put(5, R.mipmap.icon_life_index_sports)//运动指数

        INDEX_MAP_V2.put(6, R.mipmap.icon_life_index_travel)//旅游指数
        INDEX_MAP_V2.put(7, R.mipmap.icon_life_index_make)//化妆指数
        INDEX_MAP_V2.put(8, R.mipmap.icon_life_index_umbrella)//雨伞指数
        INDEX_MAP_V2.put(9, R.mipmap.icon_life_index_limit)//限行指数

        INDEX_MAP_V2.put(1, R.mipmap.icon_life_index_calendar)//intro节气

        INDEX_MAP_V2.put(11, R.mipmap.icon_life_index_aircon)//空调开启
        INDEX_MAP_V2.put(64, R.mipmap.icon_life_index_date)//农历
        INDEX_MAP_V2.put(100, R.mipmap.icon_life_index_constellation)//今日宜忌
        INDEX_MAP_V2.put(55, R.mipmap.icon_life_index_sunsrceen)//防晒指数
        INDEX_MAP_V2.put(16, R.mipmap.icon_life_index_fishing)//钓鱼指数
        INDEX_MAP_V2.put(51, R.mipmap.icon_life_index_morning_exer)//晨练指数

        INDEX_MAP_V2.put(13, R.mipmap.icon_life_index_traffic)//交通指数

        /*初始化天气 动画文件*/
        //------------------------ 天气动图 ------------------------
        WEATHER_EFFECT_MAP.put(0, arrayOf("image_sunny", "sunny.json", "sunny_night.json"))//晴
        WEATHER_EFFECT_MAP.put(1, arrayOf("image_sandstorm", "sandstorm.json", "sandstorm_night.json"))//沙尘天气
        WEATHER_EFFECT_MAP.put(2, arrayOf("image_overcast", "overcast.json", "overcast_night.json"))     //阴
        WEATHER_EFFECT_MAP.put(3, arrayOf("image_haze", "haze.json", "haze_night.json"))//霾
        WEATHER_EFFECT_MAP.put(4, arrayOf("image_fog", "fog.json", "fog_night.json"))//雾天
        WEATHER_EFFECT_MAP.put(5, arrayOf("image_dust", "dust.json", "dust_night.json"))//浮尘天气
        WEATHER_EFFECT_MAP.put(6, arrayOf("image_cloudy", "cloudy.json", "cloudy_night.json"))//多云

        // Entries 7 to 13 pair an effect kind with an intensity digit: per the comments, 0, 1 and
        // 2 are light, moderate and heavy. rainsnow uses only 0.
        WEATHER_EFFECT_MAP.put(7, arrayOf("rain", "0"))//雨天 小雨
        WEATHER_EFFECT_MAP.put(8, arrayOf("rain", "1"))//雨天 中雨
        WEATHER_EFFECT_MAP.put(9, arrayOf("rain", "2"))//雨天 大雨

        WEATHER_EFFECT_MAP.put(10, arrayOf("snow", "0"))//雪天 小雪
        WEATHER_EFFECT_MAP.put(11, arrayOf("snow", "1"))//雪天 中雪
        WEATHER_EFFECT_MAP.put(12, arrayOf("snow", "2"))//雪天 大雪

        WEATHER_EFFECT_MAP.put(13, arrayOf("rainsnow", "0"))//雨夹雪
        // getWeatherEffectRes keeps ret at -1 for unmatched codes. This entry's three empty
        // strings give callers an array of the same length as entries 0 to 6 instead of null.
        WEATHER_EFFECT_MAP.put(-1, arrayOf("", "", ""))//无动画

        //------------------------ 主界面动图 ------------------------
        MAIN_WEATHER_EFFECT_MAP.put(0, arrayOf("image_sunny_new", "image_sunny_night", "sunny_new.json", "sunny_night_new.json"))//晴
        MAIN_WEATHER_EFFECT_MAP.put(1, arrayOf("image_sandstorm_new", "sandstorm_new.json"))//沙尘天气
        MAIN_WEATHER_EFFECT_MAP.put(2, arrayOf("image_overcast_new", "overcast_new.json"))     //阴
        MAIN_WEATHER_EFFECT_MAP.put(3, arrayOf("image_haze_new", "haze_new.json"))//霾
        MAIN_WEATHER_EFFECT_MAP.put(4, arrayOf("image_cloudy_new", "cloudy_new.json"))//多云

        // Rain also carries four strings: an image, a top-layer image, and their two animation
        // files.
        MAIN_WEATHER_EFFECT_MAP.put(5, arrayOf("image_rain", "image_rain_top", "rain.json", "rain_top.json"))//雨天
        MAIN_WEATHER_EFFECT_MAP.put(6, arrayOf("image_snow", "snow.json"))//雪天

        MAIN_WEATHER_EFFECT_MAP.put(7, arrayOf("image_thunderstorm", "thunderstorm.json"))//闪电
        MAIN_WEATHER_EFFECT_MAP.put(8, arrayOf("image_fog_new", "fog_new.json"))//雾

        // The -1 entry for unmatched codes holds two empty strings, the same length as most main
        // entries.
        MAIN_WEATHER_EFFECT_MAP.put(-1, arrayOf("", ""))//无动画
    }
}
