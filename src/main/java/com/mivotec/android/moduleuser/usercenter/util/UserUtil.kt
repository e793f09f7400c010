/*
 * Turns date strings into display values: a constellation string for a "yyyy-MM-dd" birthday, an
 * age in whole years, and calendar fields from a millisecond timestamp. The methods are stateless
 * and independent of each other. Each one swallows parse and index errors and answers null or an
 * empty list instead of throwing.
 */
package com.mivotec.android.moduleuser.usercenter.util

import android.content.Context

import com.mivotec.android.moduleuser.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UserUtil {
    /**
     * Cutoff day per month, indexed by month minus one: a day below it keeps that month's
     * constellationArr entry, and a day on or after it takes the next entry.
     */
    private val dayArr = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
    /**
     * Thirteen entries so that index month (up to 12) stays in range, with constellation_12 at
     * both ends so early January and late December resolve alike.
     */
    private val constellationArr = arrayOf(
        R.string.constellation_12,
        R.string.constellation_1,
        R.string.constellation_2,
        R.string.constellation_3,
        R.string.constellation_4,
        R.string.constellation_5,
        R.string.constellation_6,
        R.string.constellation_7,
        R.string.constellation_8,
        R.string.constellation_9,
        R.string.constellation_10,
        R.string.constellation_11,
        R.string.constellation_12
    )
    fun getConstellation(context: Context,birthday:String?): String? {
        if(birthday.isNullOrEmpty()){
            return null
        }
        val list = birthday.split("-")
        if(list.size == 3){
            try {
                val month = list[1].toInt()
                val day = list[2].toInt()
                // Example: month 3 day 15 gives index 2 and cutoff 21, so constellationArr[2]; day
                // 25 gives constellationArr[3]. A month outside 1..12 or a non-numeric part
                // throws, is caught, and yields null.
                val monthIndex = month - 1
                return if(day < dayArr[monthIndex]){
                    context.getString(constellationArr[monthIndex])
                }else{
                    context.getString(constellationArr[month])
                }
            }catch (e: Exception){
            }
        }
        return null
    }

    fun getAge(birthday: String?): String?{
        if(birthday.isNullOrEmpty()){
            return null
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)
        try {
            val date = simpleDateFormat.parse(birthday)
            val calendar = Calendar.getInstance()
            val nowYear=calendar.get(Calendar.YEAR)
            val nowMonth=calendar.get(Calendar.MONTH)+1
            val nowDay=calendar.get(Calendar.DAY_OF_MONTH)

            calendar.setTime(date)
            val birthYear = calendar.get(Calendar.YEAR)
            val birthMonth = calendar.get(Calendar.MONTH) + 1
            val birthDay = calendar.get(Calendar.DATE)

            var age = nowYear - birthYear
            //还没过生日 就少算一年
            if(age>0 && nowMonth<=birthMonth && !(nowMonth==birthMonth && nowDay>=birthDay)){
                age--
            }
            if(age>0){
                return age.toString()
            }
        }catch (e:Exception){
        }
        return null
    }

    fun parseDateFromTimeStamp(timeStamp:String): MutableList<String> {
        if(timeStamp.isNotEmpty()){
            try {
                val timestamp = timeStamp.toLong()
                val calendar = Calendar.getInstance()
                calendar.time = Date(timestamp)
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val date = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so week runs 0 to 6; month
                // is 1-based and hour is 24-hour, all in the default time zone.
                val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
                return mutableListOf(
                    year.toString(),
                    month.toString(),
                    date.toString(),
                    hour.toString(),
                    minute.toString(),
                    week.toString()
                )
            }catch (e: Exception){
            }
        }

        return mutableListOf()
    }
}
