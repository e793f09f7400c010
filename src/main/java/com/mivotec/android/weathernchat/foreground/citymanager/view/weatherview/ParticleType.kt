/*
 * Describes each weather animation as a constant with a particle emission rate, a fall speed and a
 * day or night background color, and maps a weather tag and level to a constant. The order of the
 * constants matters: six snow constants come first, then six rain constants, then two mixed ones.
 * Each group lists day before night, and little, medium, heavy within that, so the range checks
 * and index arithmetic below depend on this order.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview

import android.graphics.Color

/**
 * The confetti classes read speed as hundredths of a dp for the starting vertical velocity, and
 * isDay only picks backgroundColor and is not stored.
 */
enum class ParticleType(
    var emissionRate: Float,
    var speed: Int,
    isDay: Boolean
) {
    /**
     * 下小雪，白天
     */
    LITTLE_SNOW_DAY(10f, 10, true),

    /**
     * 下中雪，白天
     */
    MEDIUM_SNOW_DAY(30f, 17, true),

    /**
     * 下大雪，白天
     */
    HEAVY_SNOW_DAY(80f, 17, true),

    /**
     * 下小雪，黑夜
     */
    LITTLE_SNOW_NIGHT(10f, 10, false),

    /**
     * 下中雪，黑夜
     */
    MEDIUM_SNOW_NIGHT(30f, 17, false),

    /**
     * 下大雪，黑夜
     */
    HEAVY_SNOW_NIGHT(80f, 17, false),

    /**
     * 下小雨，白天
     */
    LITTLE_RAIN_DAY(20f, 26, true),

    /**
     * 下中雨，白天
     */
    MEDIUM_RAIN_DAY(50f, 33, true),

    /**
     * 下大雨，白天
     */
    HEAVY_RAIN_DAY(100f, 33, true),

    /**
     * 下小雨，黑夜
     */
    LITTLE_RAIN_NIGHT(20f, 26, false),

    /**
     * 下中雨，黑夜
     */
    MEDIUM_RAIN_NIGHT(50f, 33, false),

    /**
     * 下大雨，黑夜
     */
    HEAVY_RAIN_NIGHT(100f, 33, false),

    /**
     * 下雨下雪，白天
     */
    RAIN_SNOW_DAY(50f, 0, true),

    /**
     * 下雨下雪，黑夜
     */
    RAIN_SNOW_NIGHT(50f, 0, false);

    /**
     * 白天配色#4c4c51
     * <p>
     * 黑夜配色#02122e
     */
    var backgroundColor: Int = if (isDay) Color.parseColor("#4c4c51") else Color.parseColor("#02122e")

    /**
     * True for all six snow constants, night ones included, since they hold ordinals 0 to 5.
     */
    fun isSnowDay(): Boolean {
        return ordinal <= HEAVY_SNOW_NIGHT.ordinal
    }

    fun isRainDay(): Boolean {
        return ordinal >= LITTLE_RAIN_DAY.ordinal && ordinal <= HEAVY_RAIN_NIGHT.ordinal
    }

    fun isRainSnowDay(): Boolean {
        return ordinal >= RAIN_SNOW_DAY.ordinal
    }



    companion object {
        fun getParticleType(tag: String, level: String, isDay: Boolean): ParticleType? {
            return when (tag) {
                "rain" -> {
                    // Example: rain at night with level "2" gives 6 + 3 + 2 = 11, which is
                    // HEAVY_RAIN_NIGHT. Level is expected as "0" to "2", and a non-numeric level
                    // makes parseInt throw NumberFormatException.
                    values()[6 + (if (!isDay) 1 else 0) * 3 + Integer.parseInt(level)]
                }
                "snow" -> {
                    values()[(if (!isDay) 1 else 0) * 3 + Integer.parseInt(level)]
                }
                "rainsnow" -> {
                    if (isDay) RAIN_SNOW_DAY else RAIN_SNOW_NIGHT
                }
                else -> null
            }
        }
    }
}
