/*
 * Holds compile-time constants shared across the module: string codes and defaults for weather
 * life entries, a default top index name, a list limit, a living index cap and a run of named
 * integers. There is no logic or state. Because they are const val, their values are inlined where
 * they are used, so changing one requires recompiling the callers.
 */
package com.mivotec.weather.modulesharedsource.utils

object InvariantUtils {

    /**
     * These codes and defaults are strings, so comparisons against them must use string values,
     * not numbers.
     */
    const val WEATHER_LIFE_CHINESE_CALENDAR = "1"
    const val WEATHER_LIFE_WARE = "2"
    const val WEATHER_LIFE_WARE_VALUE_DEFAULT = "0"
    const val WEATHER_LIFE_CONSTELLATION = "100"
    const val WEATHER_LIFE_CONSTELLATION_VALUE_DEFAULT = "0"
    const val TOP_INDEX_NAME_DEFAULT = "穿衣指数"

    const val LIST_LIMIT_COUNT = 20

    const val MAX_LIVING_INDEX_NUM = 6  //生活指数最大包含数量

    //各种数字定义
    const val NUMBER_INVARIANT_0 = 0
    /**
     * Each constant's name repeats its own value. The run covers 0 to 31 without gaps, then only
     * 53 and 99.
     */
    const val NUMBER_INVARIANT_1 = 1
    const val NUMBER_INVARIANT_2 = 2
    const val NUMBER_INVARIANT_3 = 3
    const val NUMBER_INVARIANT_4 = 4
    const val NUMBER_INVARIANT_5 = 5
    const val NUMBER_INVARIANT_6 = 6
    const val NUMBER_INVARIANT_7 = 7
    const val NUMBER_INVARIANT_8 = 8
    const val NUMBER_INVARIANT_9 = 9
    const val NUMBER_INVARIANT_10 = 10
    const val NUMBER_INVARIANT_11 = 11
    const val NUMBER_INVARIANT_12 = 12
    const val NUMBER_INVARIANT_13 = 13
    const val NUMBER_INVARIANT_14 = 14
    const val NUMBER_INVARIANT_15 = 15
    const val NUMBER_INVARIANT_16 = 16
    const val NUMBER_INVARIANT_17 = 17
    const val NUMBER_INVARIANT_18 = 18
    const val NUMBER_INVARIANT_19 = 19
    const val NUMBER_INVARIANT_20 = 20
    const val NUMBER_INVARIANT_21 = 21
    const val NUMBER_INVARIANT_22 = 22
    const val NUMBER_INVARIANT_23 = 23
    const val NUMBER_INVARIANT_24 = 24
    const val NUMBER_INVARIANT_25 = 25
    const val NUMBER_INVARIANT_26 = 26
    const val NUMBER_INVARIANT_27 = 27
    const val NUMBER_INVARIANT_28 = 28
    const val NUMBER_INVARIANT_29 = 29
    const val NUMBER_INVARIANT_30 = 30
    const val NUMBER_INVARIANT_31 = 31
    const val NUMBER_INVARIANT_53 = 53
    const val NUMBER_INVARIANT_99 = 99

}
