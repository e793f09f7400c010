/*
 * Converts between epoch milliseconds, Calendar fields and date or time strings, in the device's
 * default time zone and locale, for weather data display and refresh checks. Most methods build a
 * fresh SimpleDateFormat or Calendar on each call and read the clock through
 * System.currentTimeMillis or Calendar.getInstance, so calls share no state beyond the static
 * DEFAULT_FORMAT used by the default-pattern overloads. Formatting a Calendar goes through the
 * private dateToString helper, and parsing goes through stringToDate or the format, string2Date
 * and string2Millis overload chains. The parsing methods mostly catch ParseException and return a
 * fallback value (empty string, 0, 1, -1 or null) instead of throwing. Lunar dates come from
 * ChineseCalendar, and a few methods treat their input as UTC+8 wall time and move it into the
 * device's zone.
 */
package com.mivotec.common.network.weather.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.mivotec.common.basedata.utils.ChineseCalendar;
import com.mivotec.common.basedata.utils.LanguageUtils;
import com.mivotec.common.basedata.utils.StringUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All members are static; the pattern constants are public so callers can pass them to the
 * pattern-taking overloads such as format, formatLongTimeByPattern and
 * getDateAndTimeByMillissecond.
 */
public final class DateUtils implements Serializable {
    /**
     * Parsing a string of this shape yields local midnight of that day, which
     * getMillisecondByDate, isBiggerThanToday and getDateFromString rely on.
     */
    public static final String DATE_PATTERN_DATE = "yyyy-MM-dd";
    /**
     * Digits and colons are not pattern letters in SimpleDateFormat, so the time part is copied
     * literally: formatting any moment of a day prints that day followed by 00:00:00, which is how
     * the forecast-date methods get a midnight string without clearing Calendar fields.
     */
    public static final String DATE_PATTERN_DATE_ZERO = "yyyy-MM-dd 00:00:00";
    /**
     * Minute precision; getWeekByDate and getHourByDateWithoutSecond parse with it, and
     * getDateAndTimeByMillissecond(long) formats with it.
     */
    public static final String DATE_PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * Month, day and 24-hour time without a year; formatUpdateTime and getDayAndTimeByMillissecond
     * produce this shape.
     */
    public static final String DATE_PATTERN_MONTH_TIME = "MM-dd HH:mm";
    public static final String DATE_PATTERN_TIME = "HH:mm";
    /**
     * Lowercase hh is the 1-12 clock hour and the pattern has no am/pm marker, so 13:05 and 01:05
     * both print as 01:05.
     */
    public static final String DATE_PATTERN_TIME_SMALL = "hh:mm";
    /**
     * Two-digit 24-hour hour only; getCurrentHourMillion formats the hour with it and parses the
     * text back to an int.
     */
    public static final String DATE_PATTERN_HOUR = "HH";
    /**
     * The 00 is literal, so only the hour comes from the date: 14:37 prints as 14:00.
     */
    public static final String DATE_PATTERN_HOUR_ZERO = "HH:00";
    /**
     * E prints the locale's short weekday name after the dash-separated date.
     */
    public static final String DATE_PATTERN_DATE_WEEK = "yyyy-MM-dd E";
    /**
     * The seconds-precision shape that most string-parsing methods here expect, and the value of
     * DEFAULT_PATTERN.
     */
    public static final String DATE_PATTERN_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Fourteen digits with no separators; long14ToMillisecond splits a number of this shape back
     * into fields by division.
     */
    public static final String DATE_PATTERN_DATE_TIME_SECOND_NO_POINT = "yyyyMMddHHmmss";
    /**
     * 加一位 ：毫秒.
     */
    public static final String DATE_PATTERN_DATE_TIME_SECOND_EX_NO_POINT = "yyyyMMddHHmmssSSS";
    /**
     * Eight digits; int8ToMillisecond, compareWithSystemToUpdate and getActualDate read or write
     * this shape.
     */
    public static final String DATE_PATTERN_DATE_NO_SPILT = "yyyyMMdd";
    /**
     * Dot-separated date; dateToUtc parses its input with this pattern.
     */
    public static final String DATE_PATTERN_DATE_POINT = "yyyy.MM.dd";
    /**
     * 'T' is a quoted literal and Z is an RFC 822 offset such as +0800, so utcToDateAndTime and
     * utcToMillisecond take the offset from the string itself, while dateToUtc writes the device's
     * own offset.
     */
    public static final String DATE_PATTERN_UTC = "yyyyMMdd'T'HHmmssZ";
    /**
     * formatUpdateTime4 appends +08:00 to its input before parsing with this pattern, so the
     * trailing Z field has an offset to read.
     */
    public static final String DATE_PATTERN_DATE_TIME_SECOND_Z = "yyyy-MM-dd HH:mm:ssZ";
    /**
     * 时间格式为 MM/dd HH:mm 例如：08/20 10:20
     */
    public static final String DATE_PATTERN_MONTH_TIME_SLASH = "MM/dd HH:mm";
    /**
     * Two-digit month and day separated by a slash; getCurrentMonthAndDay formats with it.
     */
    public static final String DATE_PATTERN_MONTH_SLASH = "MM/dd";
    public static final String DATE_PATTERN_MONTH_HLINE = "MM-dd";
    /**
     * EE prints the short weekday name, MMM the short month name in the formatter's locale, and d
     * the day without padding.
     */
    public static final String DATE_PATTERN_ZTE_AMERICAN = "EE, MMM d";
    public static final String DEFAULT_PATTERN = DATE_PATTERN_DATE_TIME_SECOND;
    /**
     * One formatter built at class load with the default locale of that moment; format(String,
     * DateFormat), string2Date(String) and string2Millis(String) parse with it, so a later change
     * of default locale does not reach it.
     */
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());

    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static final String LOG_FILE_NAME = "DateUtils";
    private static final String WEEK = "周";
    /**
     * chinaTime2ZoneTime replaces spaces and colons with this and then splits on it, so it must
     * also be the date separator of the input for every digit group to come apart.
     */
    private static final String SPACE_LINE_STR = "-";

    /**
     * Bound for the zero padding in getTwoMinute and getTwoHour: values 0 to 9 get a leading zero.
     */
    private static final int TEN = 10;


    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int; methods here step days or divide
     * differences by this fixed length.
     */
    public static final int ONE_DAY_MILLISECOND = 1000 * 60 * 60 * 24;

    /**
     * 格式为：XX月XX日
     * 例如：9月14日
     */
    private static final String FORMAT_MONTH_AND_DAY = "MM'月'dd'日'";


    /**
     * Month and day with the same literal suffixes as FORMAT_MONTH_AND_DAY, followed by EE, the
     * short weekday name in the formatter's locale.
     */
    private static final String CHINA_DATE_MONTH_DAY_WEEK = "MM'月'dd'日' EE";

    /**
     * Weekday name first, then the month and day with literal suffixes; getCurrentSolorDate
     * formats with it under Locale.CHINA.
     */
    private static final String CHINA_DATE_MONTH_DAY = "EE MM'月'dd'日'";

    /**
     * getCurrentSolorDate formats with this under Locale.US: weekday name, then two-digit month
     * and day separated by a slash.
     */
    private static final String US_DATE_MONTH_DAY = "EE MM/dd";

    /**
     * 支持的中文星期格式：一
     */
    private static final String[] CHINESE_WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * 支持的中文星期格式：周一
     */
    private static final String[] CHINESE_WEEK2 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 支持的英文星期格式：Sun Mon Tue Wed Thurs Fri Sat
     */
    private static final String[] ENGLISH_WEEK = {"Sun", "Mon", "Tue", "Wed", "Thurs", "Fri", "Sat"};


    /**
     * 24小时制
     */
    private static final String TIME_24 = "24";
    /**
     * 12小时制
     */
    private static final String TIME_12 = "12";

    /**
     * 日期转换为字符串.
     *
     * @param format   格式 例如：yyyyMMdd,yyyy-MM-dd 等。
     * @param calendar 日历
     * @return 字符串时间
     */
    private static String dateToString(String format, Calendar calendar) {
        // A new formatter per call keeps formatter state unshared between callers; only the
        // Calendar's instant is used, printed in the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Get zero moment milliseconds
     *
     * @return Today's zero clock milliseconds.
     */
    public static long getZeroClockMillis() {
        long outPut = 0;
        // Starts from now in the default zone and clears the time fields, giving this day's local
        // midnight; at 14:30 the result is 52,200,000 ms earlier than now, and it equals what
        // getCurrentDayMillion returns.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        outPut = cal.getTimeInMillis();
        LogUtils.i(LOG_FILE_NAME, "getZeroClockMillis output:" + outPut);
        return outPut;
    }

    /**
     * Get the day of week of the given time
     *
     * @param currentTime 时间戳
     * @return 星期
     */
    public static int getTimeWeek(long currentTime) {
        int outPut = 1;
        Date currentDate = new Date();
        currentDate.setTime(currentTime);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Calendar numbering, 1 for Sunday through 7 for Saturday, unlike getWeekByDate, which
        // maps Monday to 1 and Sunday to 7.
        outPut = cl.get(Calendar.DAY_OF_WEEK);
        LogUtils.i(LOG_FILE_NAME, "getTimeWeek ouput:" + outPut);
        return outPut;
    }

    /**
     * 获取当前时间的时分（hour:minute）.
     *
     * @param currentTime 时间戳
     * @return 时间字符串
     */
    public static String getTimeHourAndMinute(long currentTime) {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(currentTime);
        // 24-hour HH:mm of the given instant in the default zone, whatever the device's 12/24
        // setting; 14:05 stays 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm", Locale.getDefault());
        outPut = sdf.format(currentDate);
        return outPut;
    }

    /**
     * 获取月中小于10签名增加0
     *
     * @param minute 月（int)
     * @return 月（字符串）
     */
    public static String getTwoMinute(int minute) {
        // Pads only 0 to 9: 7 gives 07, 12 stays 12, and a negative value such as -3 is returned
        // without padding; getCurrentChinaMonthAndDay pads the lunar month and day with it.
        return minute < TEN && minute >= 0 ? "0" + minute : minute + "";
    }

    /**
     * 获取小时中小于10前面增加0
     *
     * @param hour 时（int）
     * @return 时（字符串）
     */
    public static String getTwoHour(int hour) {
        // Same rule as getTwoMinute: 0 gives 00, 9 gives 09, 23 stays 23.
        return hour < TEN && hour >= 0 ? "0" + hour : hour + "";
    }


    /**
     * Get the current hour.
     *
     * @param context 上下文
     * @return Current hour.
     */
    public static int getHour(Context context) {
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // In 12-hour mode Calendar.HOUR runs 0 to 11, so noon and midnight both return 0 and 13:00
        // returns 1; in 24-hour mode the range is 0 to 23.
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            outPut = cl.get(Calendar.HOUR_OF_DAY);
        } else {
            outPut = cl.get(Calendar.HOUR);
        }
        return outPut;
    }

    /**
     * 获取24小时时间（hour）.
     *
     * @param context 上下文
     * @return 时
     */
    public static int getHour24(Context context) {
        // Ignores the device setting, so unlike getHour(Context) the result is always 0 to 23.
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        outPut = cl.get(Calendar.HOUR_OF_DAY);
        return outPut;
    }

    /**
     * Get the current time and date.
     *
     * @param format 格式 例如：yyyyMMdd,yyyy-MM-dd 等。
     * @return 时间与日期字符串
     */
    public static String getCurrentDateAndTime(String format) {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // format is any SimpleDateFormat pattern, such as the constants above; an invalid pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException out of this
        // method.
        outPut = dateToString(format, cl);
        return outPut;
    }

    /**
     * 获取今天zero clock time.
     *
     * @return yyyy-MM-dd 00:00:00
     */
    public static String getCurrentForecastDateAndTime() {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // The literal 00:00:00 in the pattern supplies the midnight, so no Calendar fields need
        // clearing.
        outPut = dateToString(DATE_PATTERN_DATE_ZERO, cl);
        return outPut;
    }


    /**
     * 获取昨天的zero clock time.
     *
     * @return 昨天 yyyy-MM-dd 00:00:00 格式
     */
    public static String getYesterdayForecastDateAndTime() {
        String outPut = null;
        Date currentDate = new Date();
        // Steps back a fixed 86,400,000 ms rather than one calendar day, then lets the pattern
        // print that date with a literal midnight time.
        currentDate.setTime(System.currentTimeMillis() - ONE_DAY_MILLISECOND);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        outPut = dateToString(DATE_PATTERN_DATE_ZERO, cl);
        return outPut;
    }

    /**
     * 获取当天日期格式yyyy-MM-dd.
     *
     * @return 当天日期字符串（yyyy-MM-dd）
     */
    public static String getTodayFormat() {
        String output = "";
        long currentTime = System.currentTimeMillis();
        // Same text as dateToString with DATE_PATTERN_DATE for now, built directly from a
        // formatter instead of a Calendar.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
        output = sdf.format(new Date(currentTime));
        return output;
    }

    /**
     * Get the UTC time and date.
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getUtcCurrentDateAndTime() {
        String outPut = null;
        Date currentDate = new Date();
        long millisecond = System.currentTimeMillis();
        try {
            // Subtracting the raw offset makes formatting in the default zone print UTC wall time:
            // with a raw offset of +8 hours, local 16:00 is shown as 08:00. If reading the zone
            // throws, the empty catch leaves the local time unchanged.
            int tzo = TimeZone.getDefault().getRawOffset();
            millisecond = millisecond - tzo;
        } catch (Exception e) {
        }
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        outPut = dateToString(DATE_PATTERN_DATE_TIME_SECOND, cl);
        return outPut;
    }

    /**
     * Get the current time strings.
     *
     * @return 时间与小时字符串( hh:mm)
     */
    public static String getCurrentTimeAndHourString() {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        // The 12-hour pattern is applied whatever the device setting;
        // getCurrentTimeAndHourString24 is the 24-hour counterpart.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_TIME_SMALL, Locale.getDefault());
        outPut = sdf.format(currentDate);
        return outPut;
    }

    /**
     * Get the current time strings.
     *
     * @return 时间与小时字符串( HH:mm)
     */
    public static String getCurrentTimeAndHourString24() {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.getDefault());
        outPut = sdf.format(currentDate);
        return outPut;
    }

    /**
     * Get the current time and hour.
     *
     * @return 当前时 分
     */
    public static int[] getCurrentTimeAndHour() {
        // Index 0 is the hour 0 to 23 and index 1 the minute 0 to 59, both read from one Calendar
        // so they belong to the same instant.
        int[] outPut = new int[2];
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        outPut[0] = cl.get(Calendar.HOUR_OF_DAY);
        outPut[1] = cl.get(Calendar.MINUTE);
        return outPut;
    }

    /**
     * 当前小时.
     *
     * @return 当前小时
     */
    public static int getCurrentTimeHour() {
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Same value as getHour24 and getHour(), with no Context needed.
        outPut = cl.get(Calendar.HOUR_OF_DAY);
        return outPut;
    }

    /**
     * 当前分.
     *
     * @return 当前的分钟
     */
    public static int getCurrentTimeMinute() {
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        outPut = cl.get(Calendar.MINUTE);
        return outPut;
    }

    /**
     * Get the minutes by milliseconds.
     *
     * @param currentTime 时间戳
     * @return 时间的分钟
     */
    public static int getTimeMinute(long currentTime) {
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(currentTime);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Minute 0 to 59 of the given instant in the default zone.
        outPut = cl.get(Calendar.MINUTE);
        return outPut;
    }

    /**
     * Get the sun time output.
     *
     * @param input HH:mm
     * @return Input time time long.
     */
    public static long getSunTime(String input) {
        // Expects H:mm or HH:mm; a string without a colon throws ArrayIndexOutOfBoundsException
        // and non-digit parts throw NumberFormatException.
        String[] dataTime = input.split(":");
        int hour = Integer.parseInt(dataTime[0]);
        int minute = Integer.parseInt(dataTime[1]);
        // The Calendar starts at now, so the result is today's date at the given hour and minute,
        // with seconds and milliseconds kept at the current clock's values: 06:12 gives today
        // 06:12 plus the current seconds.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    /**
     * 将毫秒转换成日期时间格式.
     *
     * @param millisecond 时间戳
     * @param format      格式 例如：yyyyMMdd,yyyy-MM-dd 等。
     * @return Date
     */
    public static String getDateAndTimeByMillissecond(long millisecond, String format) {
        // Pattern-taking overload; the one-argument overload below fixes the pattern to yyyy-MM-dd
        // HH:mm.
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(millisecond);
        return dateToString(format, cl);
    }


    /**
     * 精确到秒 yyyy-MM-dd HH:mm:ss.
     *
     * @param millisecond 时间戳
     * @return 时间字符串
     */
    public static String getDateAndTimeSecondByMillissecond(long millisecond) {
        // Seconds-precision text that getMillisecondByDateTime and getActualUpdateTime can parse
        // back to the same second.
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(millisecond);
        return dateToString(DATE_PATTERN_DATE_TIME_SECOND, cl);
    }

    /**
     * yyyy-MM-dd HH:mm.
     *
     * @param millisecond 时间戳
     * @return 时间字符串（yyyy-MM-dd HH:mm）
     */
    public static String getDateAndTimeByMillissecond(long millisecond) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(millisecond);
        // Minute precision, so seconds are dropped: 14:05:59 prints as 14:05.
        return dateToString(DATE_PATTERN_DATE_TIME, cl);
    }

    /**
     * yyyyMMdd.
     *
     * @param millisecond 时间戳
     * @return 日期字符串（yyyyMMdd）
     */
    public static String getDateByMillissecond(long millisecond) {
        // The double-s spelling gives yyyyMMdd, while getDateByMillisecond gives yyyy-MM-dd;
        // chinaDate2ZoneDate uses this one.
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(millisecond);
        return dateToString(DATE_PATTERN_DATE_NO_SPILT, cl);
    }

    /**
     * yyyyMMdd.
     *
     * @return 当前日期字符串（yyyyMMdd）
     */
    public static String getCurrentDateYYYYMMDD() {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Same yyyyMMdd text as getCurrentDate, with the current clock as input.
        outPut = dateToString(DATE_PATTERN_DATE_NO_SPILT, cl);
        return outPut;
    }

    /**
     * Get the current milliseconds.
     *
     * @return Current milliseconds.
     */
    public static long getCurrentMillisecond() {
        return System.currentTimeMillis();
    }

    /**
     * yyyy-MM-dd.
     *
     * @param millisecond 时间戳
     * @return 日期字符串（yyyy-MM-dd）
     */
    public static String getDateByMillisecond(long millisecond) {
        String outPut = null;
        Date currentDate = new Date();
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Dash-separated counterpart of getDateByMillissecond; the result is logged before it is
        // returned.
        outPut = dateToString(DATE_PATTERN_DATE, cl);
        LogUtils.i(LOG_FILE_NAME, "getDateByMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * 获取中文格式的日期（xx月xx日 + 农历日期）.
     *
     * @return date with lunar date.
     */
    public static String getCurrentDateCN() {
        // Joins the solar month and day from getCurrentMonthAndDayCN with the ChineseCalendar text
        // for now, separated by one space.
        return getCurrentMonthAndDayCN() + " " + getChinaDateByMillisecond(System.currentTimeMillis());
    }

    /**
     * 日期字符串转换成日期对象.
     *
     * @param strTime 日期字符串（yyyy-MM-dd HH:mm:ss）
     * @param format  时间格式（eg：yyyy-MM-dd HH:mm:ss）
     * @return 时间对象
     */
    private static Date stringToDate(String strTime, String format) {
        // Only ParseException is caught and turned into null; getMillisecondByDate and
        // getMillisecondByDateTime then turn that null into 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return simpleDateFormat.parse(strTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 将日期转换为毫秒（yyyy-MM-dd）.
     *
     * @param strDate 日期字符串
     * @return 时间戳
     */
    public static long getMillisecondByDate(String strDate) {
        long outPut = 0;
        // Parsing yyyy-MM-dd yields local midnight of that day; an unparsable string gives 0 after
        // an error log.
        Date date = stringToDate(strDate, DATE_PATTERN_DATE);
        if (date == null) {
            LogUtils.e(LOG_FILE_NAME, "stringToDate error:");
            return outPut;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        outPut = cl.getTimeInMillis();
        LogUtils.i(LOG_FILE_NAME, "getMillisecondByDate ouput:" + outPut);
        return outPut;
    }

    /**
     * 字符串日期转换为毫秒.
     *
     * @param strDate 日期时间字符串（yyyy-MM-dd HH:mm:ss）
     * @return 时间戳
     */
    public static long getMillisecondByDateTime(String strDate) {
        long outPut = 0;
        // Needs the seconds field: a string with only hours and minutes fails to parse and gives
        // 0.
        Date date = stringToDate(strDate, DATE_PATTERN_DATE_TIME_SECOND);
        if (date == null) {
            LogUtils.e(LOG_FILE_NAME, "stringToDate error:");
            return outPut;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        outPut = cl.getTimeInMillis();
        LogUtils.i(LOG_FILE_NAME, "getMillisecondByDate ouput:" + outPut);
        return outPut;
    }


    /**
     * 字符串转日期.
     *
     * @param strDate 字符串日期（yyyyMMdd）
     * @return 时间对象
     */
    public static Date getMillisecondByDateForSpecial(String strDate) {
        // Returns a Date rather than milliseconds: the yyyyMMdd string at local midnight, or null
        // when parsing fails.
        return stringToDate(strDate, DATE_PATTERN_DATE_NO_SPILT);
    }

    /**
     * 将毫秒转换成日期(M/d).
     *
     * @param millisecond 时间戳
     * @return 日期字符串（M/d）
     */
    public static String getMonthAndDayByMillisecond(long millisecond) {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Calendar.MONTH is 0-based, hence the +1; neither part is padded, so month 3 and day 9
        // print as 3/9.
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DATE);
        outPut = month + "/" + day;
        LogUtils.i(LOG_FILE_NAME, "getMonthAndDayByMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * 获取日期MM/dd.
     *
     * @param millisecond 时间戳
     * @return 日期字符串（MM/dd）
     */
    public static String getMonthAndDayByMilion(long millisecond) {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DATE);
        // Pads each part below 10 with a leading zero: month 3 and day 9 give 03/09, month 11 and
        // day 20 give 11/20.
        outPut = ((month > 9) ? month : "0" + month) + "/" + ((day > 9) ? day : "0" + day);
        LogUtils.i(LOG_FILE_NAME, "getMonthAndDayByMillisecond ouput:" + outPut);
        return outPut;
    }


    /**
     * 将毫秒转换成hour.
     *
     * @param millisecond 时间戳
     * @return 时
     */
    public static int getHourByMillisecond(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        // Hour 0 to 23 of the instant in the default zone.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 将毫秒转换成时间(HH:mm).
     *
     * @param millisecond 时间戳
     * @return 时间字符串
     */
    public static String getHourAndTimeByMillisecond(long millisecond) {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Same text as getTimeByMillissecond, plus a log line.
        outPut = dateToString(DATE_PATTERN_TIME, cl);
        LogUtils.i(LOG_FILE_NAME, "getHourAndTimeByMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * 比较两个日期时间差大于某个自定义时间（天）.
     *
     * @param source           资源日期（yyyyMMdd）
     * @param currentTime      目标时间戳
     * @param customUpdateTime 自定义更新时间（具体差值）
     * @return 满足自定义更新时间的结果
     */
    public static boolean compareWithSystemToUpdate(String source, long currentTime, int customUpdateTime) {
        Date sourceDate = null;
        long diffdays = 0;
        // An empty or null source leaves nothing to compare, so no update is reported.
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // A zero threshold is raised to one day, so a source from the same day never counts;
        // negative thresholds pass through unchanged.
        if (customUpdateTime == 0) {
            customUpdateTime = 1;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN_DATE_NO_SPILT, Locale.getDefault());
            sourceDate = format.parse(source);
            // Formatting currentTime and parsing it back drops its time of day, so both dates sit
            // at local midnight and the difference is in whole days.
            Date aimDate = format.parse(format.format(new Date(currentTime)));
            long diff = aimDate.getTime() - sourceDate.getTime();
            long days = diff / ONE_DAY_MILLISECOND;
            diffdays = (int) days;
            // A source three days before currentTime's day gives diff 259,200,000 and days 3: true
            // for a threshold of 1 or 3, false for 4; a source on or after that day gives diff of
            // 0 or less and false.
            if (diff > 0 && (diffdays >= customUpdateTime)) {
                return true;
            }
        } catch (ParseException e) {
            // A source that is not yyyyMMdd ends here and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 被比较的日期晚于当前日期超过自定义天数，或早于当前日期至少7天.
     *
     * @param source           被比较的日期（yyyyMMdd）
     * @param currentTime      当前的时间戳
     * @param customUpdateTime 自定义更新时间（具体差值）
     * @return 满足自定义更新时间的结果
     */
    public static boolean compareWithSystemAndToast(String source, long currentTime, int customUpdateTime) {
        Date sourceDate = null;
        long diffdays = 0;
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // Zero selects a default of four days, which applies only to sources after currentTime's
        // day.
        if (customUpdateTime == 0) {
            customUpdateTime = 4;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN_DATE_NO_SPILT, Locale.getDefault());
            sourceDate = format.parse(source);
            Date aimDate = format.parse(format.format(new Date(currentTime)));
            // The sign is reversed from compareWithSystemToUpdate: a positive diff means the
            // source lies after currentTime's day.
            long diff = sourceDate.getTime() - aimDate.getTime();
            long days = diff / ONE_DAY_MILLISECOND;
            diffdays = (int) days;
            // Past sources use a fixed week and ignore the threshold: six days before gives days
            // -6 and false, seven days before gives -7 and true.
            if (diff < 0) {
                if (diffdays <= -7) {
                    return true;
                }
                return false;
            } else if (diffdays > customUpdateTime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get current month.
     *
     * @return 当前月
     */
    public static int getCurrentMonth() {
        int outPut = 0;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // 0-based Calendar.MONTH, with 0 for January, unlike getMonth and getCurrentMonthNow,
        // which add 1; getCurrentSeason depends on this numbering.
        outPut = cl.get(Calendar.MONTH);
        return outPut;
    }

    /**
     * Get current day.
     *
     * @return 当前日
     */
    public static int getCurrentDay() {
        int outPut = 1;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Day of month, starting at 1.
        outPut = cl.get(Calendar.DATE);
        return outPut;
    }

    /**
     * Get the week.
     *
     * @param dateTime yyyy-MM-dd HH:mm
     * @return 星期
     */
    public static int getWeekByDate(String dateTime) {
        try {
            // Input needs the yyyy-MM-dd HH:mm shape; a date-only string fails to parse and
            // returns 1, so getWeekByDateAll is the one for those.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Remaps Calendar's Sunday-first numbering to Monday-first: Monday 2 becomes 1,
            // Saturday 7 becomes 6, and Sunday 1 becomes Calendar.SATURDAY, i.e. 7. A parse
            // failure returns 1, the same as Monday.
            return cl.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY ? cl.get(Calendar.DAY_OF_WEEK) - 1 : Calendar.SATURDAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Get the week.
     *
     * @param dateTime yyyy-MM-dd
     * @return 星期
     */
    public static int getWeekByDateAll(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Same Monday = 1 to Sunday = 7 mapping as getWeekByDate, for yyyy-MM-dd strings; text
            // after the date is ignored by the parser.
            return cl.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY ? cl.get(Calendar.DAY_OF_WEEK) - 1 : Calendar.SATURDAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取日期中的小时.
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return 日期中的小时（hour）
     */
    public static int getHourByDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Hour 0 to 23; 0 is returned both for midnight and for unparsable input.
            return cl.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取日期中的小时.
     *
     * @param dateTime yyyy-MM-dd HH:mm 日期（戳）
     * @return 小时
     */
    public static int getHourByDateWithoutSecond(String dateTime) {
        try {
            // Minute-precision variant; a string that also has seconds still parses, because the
            // parser stops after the minutes and ignores the rest.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            return cl.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取日期中的分钟.
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return 时间的分钟
     */
    public static int getMinByDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Minute 0 to 59, or 0 when parsing fails.
            return cl.get(Calendar.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取日期中的年.
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return 年
     */
    public static int getYearByDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Four-digit year from the string, or 0 when parsing fails.
            return cl.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取实际更新时间.
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return yyyymmdd
     */
    public static String getActualDate(String dateTime) {
        String actualDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            // Reformats yyyy-MM-dd HH:mm:ss to yyyyMMdd, the shape compareWithSystemToUpdate takes
            // as its source; an empty string comes back on failure, which that method answers with
            // false.
            Date oldDate = sdf.parse(dateTime);
            SimpleDateFormat newSdf = new SimpleDateFormat(DATE_PATTERN_DATE_NO_SPILT, Locale.getDefault());
            actualDate = newSdf.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return actualDate;
    }

    /**
     * 获取日期中的月份.
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return month.
     */
    public static int getMonthByDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // 1-based month; parse failure returns 1, so bad input reads as January.
            return cl.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Date-only version of getMonthByDate: parses yyyy-MM-dd and returns the 1-based month, or 1
     * when parsing fails.
     */
    public static int getMonthByDateWithoutTime(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            return cl.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Day of month from a yyyy-MM-dd HH:mm:ss string, or 1 when parsing fails, matching the
     * fallback of getMonthByDate.
     */
    public static int getDayByDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            return cl.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Day of month from a yyyy-MM-dd string, or 1 when parsing fails; a full date-time string also
     * parses, as text after the date is ignored.
     */
    public static int getDayByDateWithoutTime(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            return cl.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取当前是春/夏/秋/冬.
     *
     * @return Current season.
     */
    public static int getCurrentSeason() {
        // Months are 0-based here, so 2 to 4 is March to May (0, spring), 5 to 7 June to August
        // (1), 8 to 10 September to November (2), and 11, 0 and 1 fall through to winter (3).
        int month = getCurrentMonth();
        if (month >= 2 && month <= 4) {
            return 0;//spring
        } else if (month >= 5 && month <= 7) {
            return 1;//summer
        } else if (month >= 8 && month <= 10) {
            return 2;//autumn
        }
        return 3;//winter
    }

    /**
     * Get current month and day (MM/dd).
     *
     * @return month and day（MM/Dd）
     */
    public static String getCurrentMonthAndDay() {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // Two-digit month and day of now, separated by a slash.
        outPut = dateToString(DATE_PATTERN_MONTH_SLASH, cl);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay ouput:" + outPut);
        return outPut;
    }

    /**
     * 中文表示的日期：xx月xx日.
     *
     * @return month and day（MM'月'Dd'日'）
     */
    public static String getCurrentMonthAndDayCN() {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        // Same pattern and output as getCurrentMonthAndDay2.
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(FORMAT_MONTH_AND_DAY, Locale.getDefault());
        outPut = bartDateFormat.format(currentDate);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay2 ouput:" + outPut);
        return outPut;
    }

    /**
     * Appends a 12-hour hh:mm to the month-day text with no am/pm marker, so 09:30 and 21:30 print
     * alike.
     */
    public static String getCurrentMonthAndDay3(long currentTime) {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(currentTime);
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(FORMAT_MONTH_AND_DAY + " hh:mm", Locale.getDefault());
        outPut = bartDateFormat.format(currentDate);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay3 ouput:" + outPut);
        return outPut;
    }

    /**
     * Adds a fixed 86,400,000 ms to now rather than one calendar day before formatting the month
     * and day.
     */
    public static String getTomorrowMonthAndDay() {
        String outPut = "";
        Date currentDate = new Date();
        long currentTime = System.currentTimeMillis();
        long tomorrowTime = currentTime + ONE_DAY_MILLISECOND;
        currentDate.setTime(tomorrowTime);
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(FORMAT_MONTH_AND_DAY, Locale.getDefault());
        outPut = bartDateFormat.format(currentDate);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay2 ouput:" + outPut);
        return outPut;
    }

    /**
     * Month-day text for any instant; getCurrentMonthAndDayCN gives the same for the current time.
     */
    public static String getTimeMonthAndDay(long times) {
        String outPut = "";
        Date currentDate = new Date();
        currentDate.setTime(times);
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(FORMAT_MONTH_AND_DAY, Locale.getDefault());
        outPut = bartDateFormat.format(currentDate);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay2 ouput:" + outPut);
        return outPut;
    }

    /**
     * 获取当前的农历月份和日.
     *
     * @return 当前的农历月份和日 MM - dd（阴历）
     */
    public static String getCurrentChinaMonthAndDay() {
        String outPut = "";
        // Now's solar year, 1-based month and day go to ChineseCalendar; indexes 1 and 2 of its
        // result are used as the lunar month and day and padded by getTwoMinute, so month 1 and
        // day 5 give 01-05.
        Date date = new Date(Long.valueOf(System.currentTimeMillis()).longValue());
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        int[] chinaDate = ChineseCalendar.sCalendarSolarToLundar(cl.get(Calendar.YEAR),
                cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DAY_OF_MONTH));
        outPut = getTwoMinute(chinaDate[1]) + "-" + getTwoMinute(chinaDate[2]);
        LogUtils.i(LOG_FILE_NAME, "getCurrentChinaMonthAndDay ouput:" + outPut);
        return outPut;
    }

    /**
     * 将毫秒转换成农历日期.
     *
     * @param millisecond 时间戳
     * @return 中文日期字符串
     */
    public static String getChinaDateByMillisecond(long millisecond) {
        // The text comes entirely from ChineseCalendar; this method only logs and returns it.
        String outPut = ChineseCalendar.longTimeToChineseCalendar(millisecond);
        LogUtils.i(LOG_FILE_NAME, "getChinaDateByMillisecond ouput:" + outPut);
        return outPut;
    }


    public static String getChinaDate() {
        // Passes the current time to a different ChineseCalendar method than
        // getChinaDateByMillisecond does, while sharing its log label.
        String outPut = ChineseCalendar.longTimeToChineseCalendarFromYear(System.currentTimeMillis());
        LogUtils.i(LOG_FILE_NAME, "getChinaDateByMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * offsetDay=1 表示明天
     *
     * @param offsetDay offsetDay=1 表示明天
     * @return 日期
     */
    public static String getOtherChinaDate(int offsetDay) {
        // No millisecond arithmetic is involved: the offset is applied to the day-of-month number
        // before the conversion.
        String outPut = "";
        Calendar cl = Calendar.getInstance();
        // The month is made 1-based, as ChineseCalendar takes it. The day plus offset may run past
        // the end of the month; ChineseCalendar rolls it into the next one.
        outPut = ChineseCalendar.longTimeToChineseCalendar(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DATE) + offsetDay);
        LogUtils.i(LOG_FILE_NAME, "getChinaDateByMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * 将UTC时间转换为Date time(yyyy-MM-dd HH:mm:ss).
     *
     * @param utcTime UTC时间
     * @return 中国的时间字符串
     */
    public static String utcToDateAndTime(String utcTime) {
        String outPut = "";
        LogUtils.i(LOG_FILE_NAME, "utcToDateAndTime  utcTime:" + utcTime);
        // The pattern's Z field takes the offset from the string, so a time part of T080000+0000
        // is 08:00 UTC, printed by dateToString in the default zone, e.g. as 16:00:00 on a +8
        // device. Parse failure leaves an empty string.
        SimpleDateFormat iso8601Format = new SimpleDateFormat(DATE_PATTERN_UTC, Locale.getDefault());
        TimeZone currentTimeZone = TimeZone.getDefault();
        iso8601Format.setTimeZone(currentTimeZone);
        try {
            Date date = iso8601Format.parse(utcTime);
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            outPut = dateToString(DATE_PATTERN_DATE_TIME_SECOND, cl);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(LOG_FILE_NAME, "utcToDateAndTime ParseException");
        }
        LogUtils.i(LOG_FILE_NAME, "utcToDateAndTime ouput:" + outPut);
        return outPut;
    }

    /**
     * 将UTC时间转换为毫秒.
     *
     * @param utcTime UTC时间
     * @return 时间戳
     */
    public static long utcToMillisecond(String utcTime) {
        long outPut = 0;
        LogUtils.i(LOG_FILE_NAME, "utcToMillisecond utcTime:" + utcTime);
        // Same parse as utcToDateAndTime but returns the epoch value, which does not depend on the
        // device zone; 0 on parse failure.
        SimpleDateFormat iso8601Format = new SimpleDateFormat(DATE_PATTERN_UTC, Locale.getDefault());
        TimeZone currentTimeZone = TimeZone.getDefault();
        iso8601Format.setTimeZone(currentTimeZone);
        try {
            Date date = iso8601Format.parse(utcTime);
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            outPut = cl.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(LOG_FILE_NAME, "utcToMillisecond ParseException");
        }
        LogUtils.i(LOG_FILE_NAME, "utcToMillisecond ouput:" + outPut);
        return outPut;
    }

    /**
     * 将格式yyyyMMdd转换为毫秒.
     *
     * @param int8 yyyyMMdd
     * @return 时间戳
     */
    public static long int8ToMillisecond(int int8) {
        long outPut = 0;
        LogUtils.i(LOG_FILE_NAME, "int8ToMillisecond input:" + int8);
        Calendar cl = Calendar.getInstance();
        // Splits the number by division: the last two digits are the day, the two before them the
        // month, the rest the year, so a value ending in 0315 yields month 3 and day 15;
        // Calendar.MONTH is 0-based, hence month - 1.
        cl.set(Calendar.YEAR, int8 / 10000);
        int month = (int8 % 10000) / 100;
        cl.set(Calendar.MONTH, month - 1);
        cl.set(Calendar.DAY_OF_MONTH, int8 % 100);
        // Clearing the time fields gives local midnight of that day; out-of-range parts such as
        // day 32 are rolled forward by the lenient Calendar instead of failing.
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        outPut = cl.getTimeInMillis();
        LogUtils.i(LOG_FILE_NAME, "int8ToMillisecond output:" + outPut);
        return outPut;
    }

    /**
     * 将格式yyyyMMddHHmmss转换为millisecond.
     *
     * @param long14 yyyyMMddHHmmss
     * @return 时间戳
     */
    public static long long14ToMillisecond(long long14) {
        long outPut = 0;
        Calendar cl = Calendar.getInstance();
        // Fields come from powers of ten: year = value / 10^10, month = (value % 10^10) / 10^8,
        // day = (value % 10^8) / 10^6, hour = (value % 10^6) / 10^4, minute = (value % 10^4) /
        // 100, second = value % 100; a time part of 140530 gives 14:05:30 in the default zone.
        cl.set(Calendar.YEAR, (int) (long14 / 10000000000l));
        long month = (long14 % 10000000000l) / 100000000l;
        cl.set(Calendar.MONTH, (int) (month - 1l));
        cl.set(Calendar.DAY_OF_MONTH, (int) ((long14 % 100000000l) / 1000000l));
        // Milliseconds are cleared, so the same input always maps to the same value; the log label
        // is shared with int8ToMillisecond.
        cl.set(Calendar.MILLISECOND, 0);
        cl.set(Calendar.HOUR_OF_DAY, (int) ((long14 % 1000000l) / 10000l));
        cl.set(Calendar.MINUTE, (int) ((long14 % 10000l) / 100l));
        cl.set(Calendar.SECOND, (int) ((long14 % 100l)));
        outPut = cl.getTimeInMillis();
        LogUtils.i(LOG_FILE_NAME, "int8ToMillisecond output:" + outPut);
        return outPut;
    }


    /**
     * 将日期转换为UTC.
     *
     * @param date yyyy.MM.dd（格式化日期参数）
     * @return UTC时间字符串
     */
    public static String dateToUtc(String date) {
        String outPut = "";
        LogUtils.i(LOG_FILE_NAME, "dateToUtc input:" + date);
        // Parses a dot-separated date at local midnight and writes it in the compact pattern with
        // the device's offset, so on a +8 device the time part reads T000000+0800. Parse failure
        // leaves an empty string.
        SimpleDateFormat iso8601Format = new SimpleDateFormat(DATE_PATTERN_DATE_POINT, Locale.getDefault());
        TimeZone currentTimeZone = TimeZone.getDefault();
        iso8601Format.setTimeZone(currentTimeZone);
        try {
            Date parsedDate = iso8601Format.parse(date);
            Calendar cl = Calendar.getInstance();
            cl.setTime(parsedDate);
            outPut = dateToString(DATE_PATTERN_UTC, cl);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(LOG_FILE_NAME, "dateToUtc ParseException");
        }
        LogUtils.i(LOG_FILE_NAME, "dateToUtc output:" + outPut);
        return outPut;
    }

    /**
     * 判断是否是春节.
     *
     * @param millisecond 时间戳
     * @return boolean
     */
    public static boolean isCurrentDaySpringFestival(long millisecond) {
        boolean outPut = false;
        Calendar cl = Calendar.getInstance();
        // The window starts on the first day of the timestamp's lunar month and is true only in the
        // first lunar month (not a leap one), strictly between local midnight of days 1 and 4, so
        // both endpoints are excluded.
        cl.setTimeInMillis(millisecond);
        int[] chinaDate = ChineseCalendar.sCalendarSolarToLundar(cl.get(Calendar.YEAR),
                cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DAY_OF_MONTH));
        // chinaDate[2] is read as the lunar day; adding 1 - chinaDate[2] days moves back to lunar
        // day 1, so lunar day 3 adds -2 before the time fields are cleared.
        cl.add(Calendar.DAY_OF_MONTH, 1 - chinaDate[2]);
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        long begin = cl.getTimeInMillis();
        cl.add(Calendar.DAY_OF_MONTH, 3);
        long end = cl.getTimeInMillis();
        // chinaDate[1] is read as the lunar month and chinaDate[3] as the leap flag. At noon of
        // lunar day 2 in month 1, begin is day 1 midnight and end is day 4 midnight, so the result
        // is true; exactly at day 1 midnight the value equals begin and gives false.
        if (chinaDate[1] == 1 && chinaDate[3] == 0 && (millisecond > begin) && (millisecond < end)) {
            outPut = true;
        }
        LogUtils.i(LOG_FILE_NAME, "isCurrentDaySpringFestival result:" + outPut);
        return outPut;
    }

    /**
     * 是否是当前日.
     *
     * @param str 时间戳字符串
     * @return the boolean
     */
    public static boolean isCurrentDay(String str) {
        boolean outPut = false;
        try {
            // str must be epoch milliseconds as decimal text; a null or non-numeric string is
            // caught and gives false.
            Long million = Long.parseLong(str);
            long currentDayBeginTime = getCurrentDayMillion();
            long tmp = million - currentDayBeginTime;
            // True for values from today's midnight up to 86,400,000 ms later, exclusive: ten
            // hours after midnight gives tmp 36,000,000 and true, one millisecond before midnight
            // gives -1 and false.
            if (tmp < ONE_DAY_MILLISECOND && tmp >= 0) {
                outPut = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i(LOG_FILE_NAME, "isCurrentDaySpringFestival result:" + outPut);
        return outPut;
    }

    public static long getCurrentDayMillion() {
        //将每天的最小时间加入
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        // Calendar.getInstance starts at now; clearing hour through millisecond gives today's
        // local midnight, the same value getZeroClockMillis returns.
        Calendar cl = Calendar.getInstance();
        long millisecond = System.currentTimeMillis();
        Date currentDate = new Date(millisecond);
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        return cl.getTimeInMillis();
    }

    /**
     * Thi is bigger than today ?
     *
     * @param time 日期
     * @return : boolean
     */
    public static boolean isBiggerThanToday(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Date test = null;
        try {
            // Parses yyyy-MM-dd to its local midnight; an unparsable string returns false before
            // the clock is read.
            test = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return false;
        }
        Calendar cl = Calendar.getInstance();
        long millisecond = System.currentTimeMillis();
        Date currentDate = new Date(millisecond);
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        long todaymillis = cl.getTimeInMillis();
        // The >= comparison with today's midnight makes today count: today and later give true,
        // yesterday false.
        if (test.getTime() >= todaymillis) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将中国的UTC格式时间转换为用户时区的日期时间.
     *
     * @param utcDate 日期字符串
     * @return 日期
     */
    public static String chinaDate2ZoneDate(String utcDate) {
        String localDate = "";
        // Empty input returns an empty string before any parsing.
        if (TextUtils.isEmpty(utcDate)) {
            return "";
        }
        // convertStringToInt turns a yyyyMMdd string into a number, with 0 for non-numeric text,
        // and int8ToMillisecond reads that number as local midnight.
        long utcByLong = int8ToMillisecond(convertStringToInt(utcDate));
        long currentTime = utcByLong;
        try {
            int tzo = TimeZone.getDefault().getRawOffset();
            // Adds the device's raw offset and subtracts 8 hours, moving a UTC+8 wall time into
            // the device's zone before formatting as yyyyMMdd: on a +8 device nothing moves, while
            // with raw offset 0 midnight moves back to 16:00 of the previous day and that earlier
            // date is returned.
            currentTime = utcByLong + tzo - 8 * 60 * 60 * 1000;
            localDate = getDateByMillissecond(currentTime);
        } catch (Exception e) {
        }
        return localDate;
    }

    public static int convertStringToInt(String _str) {
        // Returns 0 for null, empty or non-integer text, logging only the last case; values beyond
        // int range also fail to parse and give 0.
        int _int = 0;
        if (TextUtils.isEmpty(_str)) {
            return 0;
        }
        try {
            _int = Integer.parseInt(_str);
        } catch (NumberFormatException e) {
            LogUtils.e(LOG_FILE_NAME, e, "NumberFormatException, str:" + _str);
        }
        return _int;
    }

    /**
     * 将中国的UTC格式时间转换为用户的时间.
     *
     * @param utcTime 时间（"yyyy-MM-dd HH:mm:ss"）
     * @return 本地时间 字符串
     */
    public static String chinaTime2ZoneTime(String utcTime) {
        String localTime = "";
        if (TextUtils.isEmpty(utcTime)) {
            return "";
        }
        // Spaces and colons become dashes so a single split on SPACE_LINE_STR separates every
        // group; joining them turns yyyy-MM-dd HH:mm:ss into a 14-digit yyyyMMddHHmmss number,
        // where a time of 14:05:30 contributes 140530.
        if (utcTime.contains(" ")) {
            utcTime = utcTime.replace(" ", SPACE_LINE_STR);
        }
        if (utcTime.contains(":")) {
            utcTime = utcTime.replace(":", SPACE_LINE_STR);
        }
        String[] dataTime = utcTime.split(SPACE_LINE_STR);
        String timeStr = "";
        for (int i = 0; i < dataTime.length; i++) {
            timeStr += dataTime[i];
        }
        // Long.parseLong sits outside the try block, so text that does not reduce to digits throws
        // NumberFormatException to the caller.
        long utcByLong = long14ToMillisecond(Long.parseLong(timeStr));
        long currentTime = utcByLong;
        try {
            int tzo = TimeZone.getDefault().getRawOffset();
            // Same UTC+8 to device-zone shift as chinaDate2ZoneDate; with raw offset 0, 14:05
            // becomes 06:05, and the result is printed as yyyy-MM-dd HH:mm without seconds.
            currentTime = utcByLong + tzo - 8 * 60 * 60 * 1000;
            localTime = getDateAndTimeByMillissecond(currentTime);
        } catch (Exception e) {
        }
        return localTime;
    }

    /**
     * format unix time to time and month echo 05/08 22:03
     *
     * @param timelong millisecond 时间戳
     * @return string
     */
    public static String formatUpdateTimelong(long timelong) {
        // Zero is treated as no timestamp and gives an empty string rather than the epoch.
        if (timelong == 0) {
            return "";
        }
        String formatUpdateTime = "";
        try {
            Date date = new Date(timelong);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            formatUpdateTime = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatUpdateTime;
    }

    /**
     * 转换成HH:mm.
     *
     * @param timelong 时间戳
     * @return the string
     */
    public static String formatUpdateTimelongtime(long timelong) {
        // Same zero rule as formatUpdateTimelong, with 24-hour HH:mm output.
        if (timelong == 0) {
            return "";
        }
        String formatUpdateTime = "";
        try {
            Date date = new Date(timelong);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.getDefault());
            formatUpdateTime = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatUpdateTime;
    }

    /**
     * format yyyy-MM-dd HH:mm:ss to  MM-dd HH:mm
     *
     * @param time 日期（yyyy-MM-dd HH:mm:ss）
     * @return datetime（MM-dd HH:mm）
     */
    public static String formatUpdateTime(String time) {
        // Empty text or the string 0 means no update time and gives an empty string.
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());

        try {
            // If parsing fails the input is returned unchanged, so callers may get text in the
            // original shape rather than MM-dd HH:mm.
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat(DATE_PATTERN_MONTH_TIME, Locale.getDefault());
            time = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * format yyyy-MM-dd HH:mm:ss to  MM/dd HH:mm
     *
     * @param time 日期（yyyy-MM-dd HH:mm:ss）
     * @return datetime（MM/dd HH:mm）
     */
    public static String formatUpdateTime2SLASH(String time) {
        // Same flow as formatUpdateTime with a slash between month and day; unparsable input
        // passes through unchanged.
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());

        try {
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat(DATE_PATTERN_MONTH_TIME_SLASH, Locale.getDefault());
            time = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Produces exactly what formatUpdateTime produces for the same input.
     */
    public static String getUpdateTime(String time) {
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());

        try {
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat(DATE_PATTERN_MONTH_TIME, Locale.getDefault());
            time = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * format yyyy-MM-dd HH:mm:ss to yyyymmdd for out data.
     *
     * @param time the time
     * @return the string
     */
    public static String formatExternalTimeFormat(String time) {
        // No empty-input check: an empty string fails to parse and is returned as it came.
        SimpleDateFormat ffNew = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        SimpleDateFormat ffContrast = new SimpleDateFormat(DATE_PATTERN_DATE_NO_SPILT, Locale.getDefault());
        try {
            Date date = ffNew.parse(time);
            time = ffContrast.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Get the current time with am/pm.
     *
     * @param context 上下文
     * @return Current time string array.
     */
    public static String[] getCurrentTime(Context context) {
        // Index 0 holds the clock text and index 1 the am/pm marker, which is empty in 24-hour
        // mode.
        String[] time = new String[2];
        Date currentDate = new Date(System.currentTimeMillis());
        LanguageUtils.SystemLanguage language = LanguageUtils.getLanguage(context);
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        if (language == LanguageUtils.SystemLanguage.EN) {
            if (is24Hour) {
                time[0] = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.US).format(currentDate);
                time[1] = "";
            } else {
                // Splitting the hh:mm a text on its space replaces the array with a new one
                // holding the time and the locale's marker.
                time = new SimpleDateFormat("hh:mm a", Locale.US).format(currentDate).split(" ");
                Log.d("zy", " time[0] =  " + time[0] + " time[1] = " + time[1]);
            }
        } else if (language == LanguageUtils.SystemLanguage.TW || language == LanguageUtils.SystemLanguage.CN) {

            if (is24Hour) {
                time[0] = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.CHINA).format(currentDate);
                time[1] = "";
            } else {
                time = new SimpleDateFormat("hh:mm a", Locale.CHINA).format(currentDate).split(" ");
                Log.d("zy", " time[0] =  " + time[0] + " time[1] = " + time[1]);
            }
        }
        // For languages other than EN, TW and CN no branch runs and both elements are still null.
        return time;
    }

    /**
     * Get the current solar date of the specified day, supporting both Chinese and English.
     *
     * @param context the context
     * @param day     the day
     * @return the current solar date
     */
    public static String getCurrentSolorDate(Context context, int day) {
        String solorDate = "";
        // Negative offsets are refused with the text N/A.
        if (day < 0) {
            return "N/A";
        }
        // day is an offset from now in fixed 24-hour steps: 0 is today, 1 tomorrow.
        long millisecond = System.currentTimeMillis() + day * ONE_DAY_MILLISECOND;
        Date currentDate = new Date(millisecond);
        LanguageUtils.SystemLanguage language = LanguageUtils.getLanguage(context);
        if (language == LanguageUtils.SystemLanguage.EN) {
            solorDate = new SimpleDateFormat(US_DATE_MONTH_DAY, Locale.US).format(currentDate);
        } else if (language == LanguageUtils.SystemLanguage.TW || language == LanguageUtils.SystemLanguage.CN) {
            solorDate = new SimpleDateFormat(CHINA_DATE_MONTH_DAY, Locale.CHINA).format(currentDate);
        }
        // Languages other than EN, TW and CN return an empty string.
        return solorDate;
    }

    public static boolean isTime24(Context mContext) {
        // Reads the system TIME_12_24 setting; only the exact string 24 returns true, while 12, an
        // unset (null) value or any other text returns false. getHour and getCurrentTime ask
        // android.text.format.DateFormat.is24HourFormat instead.
        String timeFormat = android.provider.Settings.System.getString(mContext.getContentResolver(), android.provider.Settings.System.TIME_12_24);
        if (timeFormat != null) {
            if (timeFormat.equals(TIME_24)) {
                return true;
            } else if (timeFormat.equals(TIME_12)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Get current time array of int.
     *
     * @param mContext 上下文
     * @return Int array. Hhmm
     */
    public static int[] getCurrentTimeArray(Context mContext) {
        // Four digits for a clock display: hour tens, hour units, minute tens, minute units.
        final int[] time = new int[]{0, 0, 0, 0};
        Time currentTime = new Time();
        currentTime.setToNow();
        String DATE_PATTERN_TIMESmall = "h:mm";
        // h:mm is the 1-12 hour without padding, so the text is 4 or 5 characters long.
        String date = (String) android.text.format.DateFormat.format(DATE_PATTERN_TIMESmall, System.currentTimeMillis());
        if (isTime24(mContext)) {
            // 24-hour mode splits the hour from Time directly: 7 gives 0 and 7, 19 gives 1 and 9.
            time[0] = currentTime.hour / 10;
            time[1] = currentTime.hour % 10;
        } else {
            // A 4-character string such as 9:05 has one hour digit, so index 0 stays 0; a
            // 5-character one such as 11:05 fills both.
            if (date.length() == 4) {
                time[1] = new Integer(date.substring(0, 1));
            } else if (date.length() == 5) {
                time[0] = new Integer(date.substring(0, 1));
                time[1] = new Integer(date.substring(1, 2));
            }
        }
        // Minutes come from Time in both modes: 47 gives 4 and 7.
        time[2] = currentTime.minute / 10;
        time[3] = currentTime.minute % 10;
        return time;
    }

    /**
     * Get current 12 time array of int.
     *
     * @param mContext 上下文
     * @return Int array. Hhmm
     */
    public static int[] getCurrent12TimeArray(Context mContext) {
        final int[] time = new int[]{0, 0, 0, 0};
        Time currentTime = new Time();
        currentTime.setToNow();
        String DATE_PATTERN_TIMESmall = "h:mm";
        String date = (String) android.text.format.DateFormat.format(DATE_PATTERN_TIMESmall, System.currentTimeMillis());
        // Always uses the 12-hour h:mm text, whatever the device setting; the digit split is the
        // same as in getCurrentTimeArray.
        if (date.length() == 4) {
            time[1] = new Integer(date.substring(0, 1));
        } else if (date.length() == 5) {
            time[0] = new Integer(date.substring(0, 1));
            time[1] = new Integer(date.substring(1, 2));
        }
        time[2] = currentTime.minute / 10;
        time[3] = currentTime.minute % 10;
        return time;
    }

    /**
     * Get current 24 time array.
     *
     * @param mContext 上下文
     * @return the int [ ]
     */
    public static int[] getCurrent24TimeArray(Context mContext) {
        final int[] time = new int[]{0, 0, 0, 0};
        Time currentTime = new Time();
        currentTime.setToNow();
        Date currentDate = new Date(System.currentTimeMillis());
        String date = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.getDefault()).format(currentDate);
        // HH:mm is zero-padded, so 07:45 takes the 5-character branch and gives 0 and 7 for the
        // hour.
        if (date.length() == 4) {
            time[1] = new Integer(date.substring(0, 1));
        } else if (date.length() == 5) {
            time[0] = new Integer(date.substring(0, 1));
            time[1] = new Integer(date.substring(1, 2));
        }
        time[2] = currentTime.minute / 10;
        time[3] = currentTime.minute % 10;
        return time;
    }

    /**
     * format yyyy-MM-dd HH:mm:ss to  HH:mm
     *
     * @param str 日期（yyyy-MM-dd HH:mm:ss）
     * @return datetime(HH:mm)
     */
    public static String formatUpdateTime4(String str) {
        // Empty or 0 input gives an empty string.
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            return "";
        }
        String formatUpdateTime = str;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND_Z, Locale.getDefault());
        // Appending +08:00 marks the text as UTC+8 wall time for the Z field, and the parsed
        // moment is printed as HH:mm in the device's zone; if parsing fails for any reason the
        // input is returned unchanged.
        str += "+08:00";
        try {
            Date date = sdf.parse(str);
            sdf = new SimpleDateFormat(DATE_PATTERN_TIME, Locale.getDefault());
            formatUpdateTime = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatUpdateTime;
    }


    public static long getActualUpdateTime(String gettime) {
        // Epoch milliseconds of a yyyy-MM-dd HH:mm:ss string in the default zone, or -1 when it
        // cannot be parsed.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE_TIME_SECOND, Locale.getDefault());
        long lasttime = -1;
        try {
            Date date = sdf.parse(gettime);
            lasttime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lasttime;
    }

    /**
     * 将毫秒转换成日期时间格式（MM-dd HH:mm）.
     *
     * @param millisecond 时间戳
     * @return 日期字符串
     */
    public static String getDayAndTimeByMillissecond(long millisecond) {
        String ouput = null;
        Date currentDate = new Date();
        currentDate.setTime(millisecond);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // MM-dd HH:mm, the same shape formatUpdateTime makes from a string.
        ouput = dateToString(DATE_PATTERN_MONTH_TIME, cl);
        return ouput;
    }

    /**
     * Get the time by millissecond.
     *
     * @param time 时间戳
     * @return 时间字符串
     */
    public static String getTimeByMillissecond(long time) {
        String ouput = null;
        Date currentDate = new Date();
        currentDate.setTime(time);
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        // 24-hour HH:mm of the instant in the default zone.
        ouput = dateToString(DATE_PATTERN_TIME, cl);
        return ouput;
    }

    public static String getMonthAndDayWithoutTime(String dateTime) {
        // Each part is parsed separately and left unpadded; unparsable input gives 1/1, as both
        // getters fall back to 1.
        int month = getMonthByDateWithoutTime(dateTime);
        int day = getDayByDateWithoutTime(dateTime);
        return month + "/" + day;
    }

    public static String getMonthAndDay(String dateTime) {
        // Full date-time variant: month 3 and day 9 give 3/9, and unparsable input gives 1/1.
        int month = getMonthByDate(dateTime);
        int day = getDayByDate(dateTime);
        return month + "/" + day;
    }

    public static String getHourAndMin(String dateTime) {
        // Only the minute is padded: 9 hours 7 minutes gives 9:07 and 14:30 stays 14:30;
        // unparsable input gives 0:00, as both getters return 0.
        int hour = getHourByDate(dateTime);
        int min = getMinByDate(dateTime);
        if (min < 10) {
            return hour + ":0" + getMinByDate(dateTime);
        }
        return hour + ":" + getMinByDate(dateTime);
    }

    public static String getYearMonthAndDay(String dateTime) {
        // Unpadded year/month/day; unparsable input gives 0/1/1 from the getters' fallbacks.
        int year = getYearByDate(dateTime);
        int month = getMonthByDate(dateTime);
        int day = getDayByDate(dateTime);
        return year + "/" + month + "/" + day;
    }

    /**
     * The current hour of the data.
     *
     * @return the long
     */
    public static long getCurrentHourMillion() {

        long outHourMillion = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_HOUR, Locale.getDefault());

        try {
            Calendar cl = Calendar.getInstance();
            long millisecond = System.currentTimeMillis();
            Date currentDate = new Date(millisecond);
            String beginHourString = simpleDateFormat.format(currentDate);
            // The hour read as HH text is set back on a Calendar for now and the lower fields are
            // cleared, giving the start of the current hour: at 14:37:12 the result is
            // 14:00:00.000 today. Any failure leaves 0.
            cl.set(Calendar.HOUR_OF_DAY, Integer.parseInt(beginHourString));
            cl.set(Calendar.MINUTE, 0);
            cl.set(Calendar.SECOND, 0);
            cl.set(Calendar.MILLISECOND, 0);
            outHourMillion = cl.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outHourMillion;
    }

    /**
     * 获取当天的小时 HH:00.
     *
     * @return Current hour string
     */
    public static String getCurrentHourString() {
        // Computes the start of the current hour as getCurrentHourMillion does, then formats it
        // with HH:00.
        long outHourMillion = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_HOUR, Locale.getDefault());
        try {
            Calendar cl = Calendar.getInstance();
            long millisecond = System.currentTimeMillis();
            Date currentDate = new Date(millisecond);
            String beginHourString = simpleDateFormat.format(currentDate);
            cl.set(Calendar.HOUR_OF_DAY, Integer.parseInt(beginHourString));
            cl.set(Calendar.MINUTE, 0);
            cl.set(Calendar.SECOND, 0);
            cl.set(Calendar.MILLISECOND, 0);
            outHourMillion = cl.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String outHourString = "";
        try {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(DATE_PATTERN_HOUR_ZERO, Locale.getDefault());
            outHourString = simpleDateFormat2.format(new Date(outHourMillion));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outHourString;
    }

    /**
     * 使用自定义时间格式格式化日期.
     *
     * @param millisecond the time
     * @param format      the format
     * @return 时间对象
     */
    public static String formatLongTimeByPattern(long millisecond, String format) {
        String result = "";
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw; that is caught and
            // gives an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            result = formatter.format(new Date(millisecond));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 输入参数是格式化字符串，返回 自定义时间格式格式化日期.
     *
     * @param time   the time
     * @param format the format
     * @return 时间对象
     */
    public static String formatStringTimeByPattern(String time, String format) {
        String result = "";
        try {
            // Parsing and reformatting with the same pattern normalises the text: with HH:mm, 7:5
            // becomes 07:05, and the lenient parser rolls overflowing fields, so 24:30 becomes
            // 00:30. Failure gives an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(formatter.parse(time));
            result = formatter.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Get current year
     *
     * @return Current year.
     */
    public static int getYear() {
        // Four-digit year of now in the default zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Get current month
     *
     * @return Current month.
     */
    public static int getMonth() {//本月
        // 1-based month, unlike getCurrentMonth.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Get current day of month.
     *
     * @return current day of month.
     */
    public static int getCurrentMonthDay() {
        // Day of month of now, starting at 1.
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * Get current month now.
     *
     * @return Current month now.
     */
    public static int getCurrentMonthNow() {
        // Same value as getMonth.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Get current year now.
     *
     * @return Current year now
     */
    public static int getCurrentYeatNow() {
        // Same value as getYear.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 返回今天是星期几.
     *
     * @return The day of our week
     */
    public static int getWeekDay() {
        // Calendar numbering, 1 for Sunday to 7 for Saturday, not the Monday-first mapping of
        // getWeekByDate.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Get current hour.
     *
     * @return Current hour.
     */
    public static int getHour() {
        // Hour 0 to 23, the same as getHour24 without a Context.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Get current minute
     *
     * @return Current minute.
     */
    public static int getMinute() {
        // Minute 0 to 59 of now.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Return a calendar.
     *
     * @return Date.
     */
    public static Calendar getCalendar() {
        // A new Calendar for now in the default zone and locale on each call, so callers may
        // change it freely.
        return Calendar.getInstance();
    }

    /**
     * 获取给定的年月月份天数.
     *
     * @param year  年（yyyy）
     * @param month 月（MM）
     * @return the int
     */
    public static int getMonthDays(int year, int month) {
        // Only one step of overflow is handled: 13 or more becomes January of the next year and 0
        // or less December of the previous one, so month 14 is treated as January, not February.
        if (month > 12) {
            //进到下一年的1月
            month = 1;
            year += 1;
        } else if (month < 1) {
            //退到上一年的12月
            month = 12;
            year -= 1;
        }
        int[] dayArray = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; a year
        // divisible by 100 but not by 400 keeps 28 days in February.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            dayArray[1] = 29;
        }
        try {
            days = dayArray[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return days;
    }

    /**
     * 年，月。获取日期从给定的年月.
     *
     * @param year  年（yyyy）
     * @param month 月（MM）
     * @return 返回日期（从周日到周六，0-6）
     */
    public static int getWeekDayFromDate(int year, int month) {
        // The weekday of the first of the month, from getDateFromString; DAY_OF_WEEK minus 1 gives
        // 0 for Sunday through 6 for Saturday.
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFromString(year, month));
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay < 0) {
            weekDay = 0;
        }
        return weekDay;
    }

    /**
     * 将年月转换成该月1日的日期对象.
     *
     * @param year  年（yyyy）
     * @param month 月（MM）
     * @return 该月1日的日期，解析失败时为null
     */
    public static Date getDateFromString(int year, int month) {
        // The month is padded to two digits but the year is not; the text is parsed as local
        // midnight of day 1, and a month such as 13 is rolled forward by the lenient parser.
        String dateStr = year + "-"
                + (month > 9 ? month : "0" + month)
                + "-01";
        Date myDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
        try {
            myDate = formatter.parse(dateStr);
        } catch (ParseException e) {

        }
        return myDate;
    }

    /**
     * Get the week 2.
     *
     * @param dateTime yyyy-MM-dd
     * @return 星期（周一到周日）
     */
    public static int getWeekByDate2(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_DATE, Locale.getDefault());
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(dateTime));
            // Same Monday = 1 to Sunday = 7 mapping as getWeekByDateAll.
            return cl.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY ? cl.get(Calendar.DAY_OF_WEEK) - 1 : Calendar.SATURDAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    // ------------------------format

    /**
     * 将日期字符串转换成指定格式的日期 字符串.
     *
     * @param strTime       日期字符串（yyyy-MM-dd HH:mm:ss）
     * @param formatPattern 格式 如"yyyy/MM/dd"
     * @return 日期字符窜
     */
    public static String format(String strTime,
                                String formatPattern) {
        // Fixes the input pattern to yyyy-MM-dd HH:mm:ss and delegates to the three-string
        // overload, which checks for empty arguments.
        return format(strTime, DATE_PATTERN_DATE_TIME_SECOND, formatPattern);
    }

    /**
     * Format 1.
     *
     * @param strTime            日期字符串
     * @param simpleDateFromater 格式
     * @return 格式化后的字符串
     */
    public static String format(String strTime,
                                DateFormat simpleDateFromater) {
        // Parses with the shared DEFAULT_FORMAT and writes with the given formatter through the
        // two-DateFormat overload.
        return format(strTime, DEFAULT_FORMAT, simpleDateFromater);
    }

    /**
     * Format 2.
     *
     * @param time   时间戳
     * @param format 格式 例如：yyyyMMdd,yyyy-MM-dd 等。
     * @return 封装好的日期
     */
    public static String format(long time, String format) {
        // Builds a formatter from the pattern in the default locale and hands it to the DateFormat
        // overload.
        return format(time, new SimpleDateFormat(format, Locale.getDefault()));
    }

    /**
     * Format 3.
     *
     * @param time   时间戳
     * @param format 日期格式对象
     * @return 封装好的日期
     */
    public static String format(long time, DateFormat format) {
        // A null formatter gives an empty string; the time is not checked, so 0 prints the epoch
        // in the default zone.
        if (format == null) {
            return "";
        }
        return format.format(new Date(time));
    }

    /**
     * Format 5.
     *
     * @param strTime   时间字符串，为空则返回空字符串
     * @param inFormat  输入字符串的时间日期格式，为空则返回空字符串
     * @param outFormat 输出字符串的日期格式，为空则返回空字符串
     * @return String
     */
    public static String format(String strTime, String inFormat, String outFormat) {

        // Any empty or null argument gives an empty string before formatters are built.
        if (TextUtils.isEmpty(strTime) || TextUtils.isEmpty(inFormat) || TextUtils.isEmpty(outFormat)) {
            return "";
        }
        return format(strTime, new SimpleDateFormat(inFormat, Locale.getDefault()), new SimpleDateFormat(outFormat, Locale.getDefault()));
    }

    /**
     * Format 6.
     *
     * @param strTime            时间字符串，为空则返回空字符串
     * @param inFormat           输入字符串的时间日期格式，为null则返回空字符串
     * @param simpleDateFromater 输出字符串的日期格式，为null则返回空字符串
     * @return 日期格式对应的日期
     */
    public static String format(String strTime, DateFormat inFormat, DateFormat simpleDateFromater) {
        // Only a successful parse returns formatted text; empty or null arguments and a
        // ParseException both end in an empty string.
        if (TextUtils.isEmpty(strTime) || inFormat == null || simpleDateFromater == null) {
            return "";
        }
        try {
            Date date = inFormat.parse(strTime);
            return simpleDateFromater.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Format current time.
     *
     * @param format the format
     * @return  格式化后的日期string
     */
    public static String formatCurrentTime(String format) {
        // Current time through the pattern overload of format.
        return format(System.currentTimeMillis(), format);
    }

    /**
     * Format current time.
     *
     * @param format the format
     * @return the string
     */
    public static String formatCurrentTime(DateFormat format) {
        // Current time through the DateFormat overload, so a null formatter gives an empty string.
        return format(System.currentTimeMillis(), format);
    }

    /**
     * 将日期字符串类型转化为date对象.
     *
     * @param strTime    日期字符串
     * @param dateFormat 格式
     * @return 日期
     */
    public static Date string2Date(String strTime, DateFormat dateFormat) {
        try {
            // Returns null when parsing fails, after printing the stack trace.
            return dateFormat.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将日期字符串类型转化为date对象.
     *
     * @param strTime       日期字符串
     * @param formatPattern 格式
     * @return 日期
     */
    public static Date string2Date(String strTime, String formatPattern) {
        // Builds a formatter from the pattern in the default locale and parses with it.
        return string2Date(strTime, new SimpleDateFormat(formatPattern, Locale.getDefault()));
    }

    /**
     * 将日期字符串类型转化为date对象.
     *
     * @param strTime 日期字符串
     * @return 日期
     */
    public static Date string2Date(String strTime) {
        // Parses with the shared DEFAULT_FORMAT, i.e. yyyy-MM-dd HH:mm:ss.
        return string2Date(strTime, DEFAULT_FORMAT);
    }

    /**
     * Date 2 millis long.
     *
     * @param strTime the str time
     * @param format  the format
     * @return the long
     */
    public static long string2Millis(String strTime, DateFormat format) {
        try {
            // Returns -1 on ParseException.
            Date date = format.parse(strTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Date 2 millis long.
     *
     * @param strTime the str time
     * @param formatPattern the format pattern
     * @return the long
     */
    public static long string2Millis(String strTime, String formatPattern) {
        // Builds a formatter from the pattern in the default locale and delegates.
        return string2Millis(strTime, new SimpleDateFormat(formatPattern, Locale.getDefault()));
    }

    /**
     * Date 2 millis long.
     *
     * @param strTime the str time
     * @return the long
     */
    public static long string2Millis(String strTime) {
        // Parses with the shared DEFAULT_FORMAT, i.e. yyyy-MM-dd HH:mm:ss.
        return string2Millis(strTime, DEFAULT_FORMAT);
    }

    public static boolean isTimeZoneEquals(String timeZoneID1, String timeZoneID2) {
        // Equal ID strings match before any zone lookup.
        if (StringUtils.stringIsEqual(timeZoneID1, timeZoneID2)) {
            return true;
        }

        if (StringUtils.stringIsNull(timeZoneID1) || StringUtils.stringIsNull(timeZoneID2)) {
            return false;
        }

        // TimeZone.getTimeZone returns GMT for an ID it does not know, so such an ID is compared
        // by GMT's offsets.
        TimeZone timeZone1 = TimeZone.getTimeZone(timeZoneID1);
        TimeZone timeZone2 = TimeZone.getTimeZone(timeZoneID2);
        long timeZoneOffset1 = timeZone1.getRawOffset();
        long timeZoneOffset2 = timeZone2.getRawOffset();
        // Each zone's raw offset plus its DST saving is compared, a fixed property of the zone
        // rather than its offset at some instant: two zones at raw +1 hour where only one observes
        // a 1-hour DST give 7,200,000 and 3,600,000 and count as different.
        long timeZoneOffset1_1 = timeZoneOffset1 + timeZone1.getDSTSavings();
        long timeZoneOffset2_1 = timeZoneOffset2 + timeZone2.getDSTSavings();
        if (timeZoneOffset1_1 != timeZoneOffset2_1) {
            return false;
        }
        return true;
    }


    /**
     * Same pattern and output as getCurrentMonthAndDayCN.
     */
    public static String getCurrentMonthAndDay2() {
        String outPut;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        SimpleDateFormat bartDateFormat = new SimpleDateFormat(FORMAT_MONTH_AND_DAY, Locale.getDefault());
        outPut = bartDateFormat.format(currentDate);
        LogUtils.i(LOG_FILE_NAME, "getCurrentMonthAndDay2 ouput:" + outPut);
        return outPut;
    }

    /**
     * Same yyyyMMdd output as getCurrentDateYYYYMMDD.
     */
    public static String getCurrentDate() {
        String ouput = null;
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        ouput = dateToString(DATE_PATTERN_DATE_NO_SPILT, cl);
        return ouput;
    }

    /**
     * Same output as getDateAndTimeByMillissecond(long).
     */
    public static String getDateAndTimeByMillissecond3(long millisecond) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(millisecond);
        return dateToString(DATE_PATTERN_DATE_TIME, cl);
    }

    /**
     * Same output as formatUpdateTimelong, with 0 mapped to an empty string.
     */
    public static String formatUpdateTime2(long timelong) {
        if (timelong == 0) {
            return "";
        }
        String formatUpdateTime = "";
        try {
            Date date = new Date(timelong);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_MONTH_TIME_SLASH, Locale.getDefault());
            formatUpdateTime = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatUpdateTime;
    }


}
