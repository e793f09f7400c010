/*
 * Converts between date strings, epoch milliseconds and calendar fields for display. The format
 * overloads funnel into two core versions, one parsing a string and re-rendering it, one rendering
 * a millisecond value; overloads taking patterns build a new SimpleDateFormat per call, so no
 * formatter instance is shared. getShortTime builds relative Chinese labels from elapsed time and
 * from calculateDayStatus, which relies on localDayIndex when years differ. The other helpers read
 * hour, weekday or local-midnight values through Calendar or the default TimeZone.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.text.TextUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间转换工具类
 */
object DateUtil {
    private const val ONE_MINUTE_MILLIONS = 60000L
    private const val ONE_HOUR_MILLIONS = 3600000L // 1小时的毫秒值
    private const val DATE_DAY_WEEK="MM.dd"
    private const val DATE_PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm" // 日期格式
    private const val DATE_PATTERN_DATE = "yyyy-MM-dd" // 日期格式
    private const val DATE_PATTERN_DATE_NO_SPILT = "yyyyMMdd" // 日期格式

    /**
     * Null or empty input gives an empty string; a parse failure prints the stack trace and
     * returns source unchanged.
     */
    fun format(source: String, sourceFormat: DateFormat?, targetFormat: DateFormat?): String {
        if (TextUtils.isEmpty(source) || sourceFormat == null || targetFormat == null) {
            return ""
        }
        try {
            val date = sourceFormat.parse(source)
            return targetFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return source
    }

    /**
     * 传入源的日期格式，目标是的对应格式
     *
     * @param source           原日期字符串
     * @param sourcePattern your source string pattern
     * @param destPattern   converted pattern, the date string pattern you wants
     * @return the target date string
     */
    fun format(source: String, sourcePattern: String, destPattern: String): String {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(sourcePattern)
            || TextUtils.isEmpty(destPattern)
        ) {
            return ""
        }
        val sourceFormat = SimpleDateFormat(sourcePattern, Locale.getDefault())
        val destFormat = SimpleDateFormat(destPattern, Locale.getDefault())
        return format(source, sourceFormat, destFormat)
    }

    fun format(millis: Long, destPattern: String): String {
        return format(millis, SimpleDateFormat(destPattern, Locale.getDefault()))
    }

    /**
     * millis is rendered in the formatter's time zone, which is the device default for formatters
     * created in this object.
     */
    fun format(millis: Long, destFormat: DateFormat?): String {
        if (destFormat == null) {
            return ""
        }
        val date = Date(millis)
        return destFormat.format(date)
    }

    fun isCurrentTimeForeNoon(): Boolean {
        // Uses <= 12, so any time from 12:00 to 12:59 also counts as forenoon.
        return getCurrentTimeHour() <= 12
    }

    /**
     * 获取时间的小时
     */
    fun getCurrentTimeHour(): Int {
        var data: Date = Date()
        data.setTime(System.currentTimeMillis())
        var c: Calendar = Calendar.getInstance()
        c.setTime(data)
        return c.get(Calendar.HOUR_OF_DAY)
    }


    /**
     * 获取短时间格式输出
     */
    fun getShortTime(shortTime: Long): String {
        val oldtime = Date(shortTime)
        val standardtime = Date()
        // Negative when shortTime lies in the future, and any negative value falls into the first
        // branch and yields 刚刚.
        val timeNum = standardtime.time - oldtime.time
        val dayStatus = calculateDayStatus(oldtime, Date())
        // Elapsed time is checked before calendar day: 90 minutes ago on the same day gives
        // 5400000 / 3600000 = 1 hour, while 15 minutes ago across midnight still gives minutes
        // rather than yesterday.
        return if (timeNum <= ONE_MINUTE_MILLIONS) {
            "刚刚"
        } else if (timeNum < ONE_HOUR_MILLIONS) { //1个小时以内 以分钟计算为单位
            (timeNum / ONE_MINUTE_MILLIONS).toString() + "分钟前"
        } else if (dayStatus == 0) { // 同一天 只显示时间的小时
            (timeNum / ONE_HOUR_MILLIONS).toString() + "小时前"
        } else if (dayStatus == -1) {
            "昨天" + android.text.format.DateFormat.format(" HH:mm", oldtime).toString()
        } else if (isSameYear(oldtime, standardtime) && dayStatus < -1) { //若为同年，且其他日期
            // Same year and at least two days back gives month-day and time; anything else
            // reaching the end, such as a different year more than a day back, uses the full
            // pattern.
            android.text.format.DateFormat.format("MM-dd HH:mm", oldtime).toString()
        } else {
            android.text.format.DateFormat.format(DATE_PATTERN_DATE_TIME, oldtime).toString()
        }
    }

    private fun isSameYear(targetTime: Date, compareTime: Date): Boolean {
        // 日历
        var calendar1 = Calendar.getInstance()
        calendar1.time = targetTime //传入的时间
        // 年
        var year1 = calendar1.get(Calendar.YEAR)

        // 日历
        var calendar2 = Calendar.getInstance()
        calendar2.time = compareTime //对比的时间
        // 年
        var year2 = calendar2.get(Calendar.YEAR)
        return year1 === year2
    }

    /**
     * Calendar days are compared, across years as well. The result is negative for earlier
     * days, e.g. -1 for yesterday.
     */
    private fun calculateDayStatus(targetTime: Date, compareTime: Date): Int {
        // 日历
        var calendar1 = Calendar.getInstance()
        calendar1.time = targetTime //传入的时间
        // 日（全年中的第几天）
        var day1 = calendar1.get(Calendar.DAY_OF_YEAR)

        // 日历
        var calendar2 = Calendar.getInstance()
        calendar2.time = compareTime // 对比的时间
        // 日（全年中的第几天）
        var day2 = calendar2.get(Calendar.DAY_OF_YEAR)
        // Within one year the day-of-year difference is used, e.g. day 40 against day 42 gives -2;
        // across years both calendars are mapped to local day counts so the year boundary does not
        // distort the result.
        var diffDay = if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) day1 - day2
        else (localDayIndex(calendar1) - localDayIndex(calendar2)).toInt()
        return diffDay
    }

    /**
     * Adds the zone and DST offsets to UTC millis before dividing by one day, giving the count of
     * local days since the epoch; at UTC+8 a moment at 20:00 UTC is already 04:00 local and lands
     * in the next index.
     */
    private fun localDayIndex(c: Calendar): Long =
        (c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / (24 * 60 * 60 * 1000L)
    //获取星期几
    fun getTimeWeek(timeDate:Long):Int{
        //星期（默认从星期日作为第一天）
        var data: Date = Date()
        data.setTime(timeDate)
        var c: Calendar = Calendar.getInstance()
        c.setTime(data)
        return c.get(Calendar.DAY_OF_WEEK)
    }
    //毫秒时间戳转化为时间小时数
    fun getHourByMillisecond(ms: Long): Int {
        var c: Calendar = Calendar.getInstance()
        c.timeInMillis = ms
        return c.get(Calendar.HOUR_OF_DAY)
    }

    //根据格式化时间(yyyy-MM-dd)获取周几
    fun getWeekByDateAll(date: String): Int {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val c = Calendar.getInstance();
            c.time = sdf.parse(date)
            // Remaps to Monday = 1 through Sunday = 7: Calendar's Sunday value 1 becomes 7, and
            // Monday's 2 becomes 1.
            return if (c.get(Calendar.DAY_OF_WEEK) == 1) 7 else c.get(Calendar.DAY_OF_WEEK)-1
        } catch (e: ParseException) {
            e.printStackTrace();
        }
        // An unparseable string also yields 1, the same value as Monday.
        return 1
    }

    //根据格式化时间(yyyy-MM-dd)转换为时间戳
    fun getMillisecondByDate(date: String): Long {
        var ss = stringToDate(date)?.let {
            var calendar = Calendar.getInstance()
            calendar?.time = it
            // This return leaves getMillisecondByDate directly from inside the inline let, so ss
            // is only reached, as null, when parsing failed, giving 0.
            return calendar.getTimeInMillis()
        }
        return ss ?: 0L

    }

    //根据格式化时间(默认yyyy-MM-dd)转换为Date，解析失败返回null
    private fun stringToDate(dateStr: String, formatPattern: String? = DATE_PATTERN_DATE): Date? {
        // The formatter parses in the default time zone, so a yyyy-MM-dd string becomes local
        // midnight of that day.
        val sdf = SimpleDateFormat(formatPattern, Locale.CHINA)
        return try {
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            null
        }

    }

    fun format(millis: Long): String {
        return format(millis, SimpleDateFormat(DATE_DAY_WEEK, Locale.getDefault()))
    }

    fun getCurrentDate(): String {
        var data: Date = Date()
        data.setTime(System.currentTimeMillis())
        var c: Calendar = Calendar.getInstance()
        c.setTime(data)
        return dateToString(DATE_PATTERN_DATE_NO_SPILT, c)
    }

    private fun dateToString(formatPattern: String, calendar: Calendar): String {
        val sdf = SimpleDateFormat(formatPattern, Locale.CHINA)
        return sdf.format(calendar.getTime())
    }

  /**
   * The offset taken at the current instant is applied to the whole day, and the result is epoch
   * millis of today's local midnight.
   */
  fun getTodayStartTimeStamp() :Long {
      val now = System.currentTimeMillis()
      val zone = TimeZone.getDefault()
      // 当前系统时区相对UTC的偏移
      val offset = zone.getOffset(now)
      // getOffset(now) includes any daylight-saving shift. At UTC+8 the offset is 28800000. One second
      // after local midnight, (now + offset) % 86400000 is 1000, so subtracting it lands on local
      // midnight.
      val secondsPast = (now + offset) % (24 * 60 * 60 * 1000L)
      return now - secondsPast
  }
}
