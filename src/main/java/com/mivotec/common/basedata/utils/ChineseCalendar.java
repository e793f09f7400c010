package com.mivotec.common.basedata.utils;

import java.util.Calendar;

/**
 * Solar to lunar dates, and their Chinese texts ("农历八月十五", the year's stem-branch "甲辰年"),
 * worked out with the platform's ICU Chinese calendar. Months are 1-based; a day past the month's
 * end rolls over into the next month.
 */
public class ChineseCalendar {

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * @return {lunar year, lunar month (1-12), lunar day, 1 when the month is a leap month else 0}
     */
    public static int[] sCalendarSolarToLundar(int year, int month, int day) {
        Calendar solar = Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        return toLunar(solar.getTimeInMillis());
    }

    public static String longTimeToChineseCalendar(long millis) {
        return "农历" + monthDayText(toLunar(millis));
    }

    public static String longTimeToChineseCalendar(int year, int month, int day) {
        return "农历" + monthDayText(sCalendarSolarToLundar(year, month, day));
    }

    public static String longTimeToChineseCalendarFromYear(long millis) {
        int[] lunar = toLunar(millis);
        return getGanZhi(lunar[0]) + monthDayText(lunar);
    }

    public static String longTimeToChineseCalendarWidget(long millis) {
        return monthDayText(toLunar(millis));
    }

    /**
     * The stem-branch name of a (lunar) year, e.g. 2024 gives "甲辰年".
     */
    public static String getGanZhi(int year) {
        int offset = ((year - 4) % 60 + 60) % 60;
        return STEMS[offset % 10] + BRANCHES[offset % 12] + "年";
    }

    private static int[] toLunar(long millis) {
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();
        lunar.setTimeInMillis(millis);
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(millis);
        int solarYear = solar.get(Calendar.YEAR);
        int month = lunar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        // The lunar year starts at the new year, so the first lunar months of a solar year still
        // belong to the year before.
        int lunarYear = month >= 11 && solar.get(Calendar.MONTH) < 6 ? solarYear - 1 : solarYear;
        return new int[]{lunarYear, month, lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH),
                lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH)};
    }

    private static String monthDayText(int[] lunar) {
        String month = (lunar[3] == 1 ? "闰" : "") + MONTHS[lunar[1] - 1] + "月";
        return month + dayText(lunar[2]);
    }

    private static String dayText(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }
}
