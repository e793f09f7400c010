/*
 * Holds a sunrise-to-sunset window and tests times against it, by default the current time from
 * System.currentTimeMillis. getSunTime picks the first forecast whose time string starts with the
 * given day formatted as yyyy-MM-dd and parses its sunrise and sunset strings as longs. It falls
 * back to createDefault when no forecast matches, either field is empty, or parsing fails.
 * getSunTime reads none of the instance's own fields, so any SunTime can call it.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil

import java.util.Calendar

class SunTime(var sunrise: Long = 0,var sunset: Long = 0) {

    fun isDayLight(): Boolean = isDayLight(System.currentTimeMillis())

    fun isDayLight(timeStamp: Long): Boolean {
        // Both bounds are exclusive: a timestamp equal to sunrise or sunset is not daylight.
        return timeStamp > sunrise && timeStamp < sunset
    }

    fun getSunTime(date: Long, multipleDaysWF: List<SimpleDayWFData>?): SunTime{
        val forecast: SimpleDayWFData? = getForecastByDate(date,multipleDaysWF)
        return when {
            forecast != null -> {
                getSunTime(forecast)
            }
            else -> {
                createDefault()
            }
        }
    }

    private fun getForecastByDate(date: Long, multipleDaysWF: List<SimpleDayWFData>?): SimpleDayWFData? {
        var forecast:SimpleDayWFData? =  null
        if (multipleDaysWF != null && !multipleDaysWF.isEmpty()) {
            val weatherDate = DateUtil.format(date, "yyyy-MM-dd")
            val size = multipleDaysWF!!.size
            for (i in 0 until size) {
                val simpleDayWFData = multipleDaysWF!![i]
                // Matching by prefix means any clock time after the day part is ignored.
                if (simpleDayWFData.time.startsWith(weatherDate)) {
                    forecast = simpleDayWFData
                    break
                }
            }

        }
        return forecast

    }

    private fun getSunTime(data: SimpleDayWFData): SunTime {
        return when {
            data.sunRiseTime.isNotEmpty() && data.sunSetTime.isNotEmpty() -> {
                try {
                    val sunriseTime = data.sunRiseTime.toLong()
                    val sunsetTime = data.sunSetTime.toLong()
                    SunTime(sunriseTime,sunsetTime)
                } catch (e: NumberFormatException) {
                    createDefault()
                }
            }
            else -> {
                createDefault()
            }
        }
    }

    companion object {
        // Fallback daylight window: today from 06:00 to 18:00
        fun createDefault(): SunTime {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY,6)
            calendar.set(Calendar.MINUTE,0)
            // Seconds and milliseconds keep the current time's values, so both bounds are not
            // exact to the minute.
            val sunrise = calendar.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY,18)
            calendar.set(Calendar.MINUTE,0)
            val sunset = calendar.timeInMillis
            return SunTime(sunrise,sunset)
        }
    }

}
