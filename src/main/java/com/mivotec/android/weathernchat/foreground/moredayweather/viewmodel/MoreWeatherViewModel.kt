/*
 * Loads multi-day forecast and almanac data through DataLayerService callbacks and republishes
 * them as LiveData. getWeatherAlmanacRequest chains the two requests: it stores the CalendarInfo
 * in almanacBeanData and then calls getMoreForecast. getMoreForecast removes duplicate dates and
 * turns each day into a calendar-library Calendar that carries its SingleDayWF as a scheme, then
 * posts the shared result list. getDailyWeatherList works synchronously on CityWFData that is
 * already loaded: it may drop the first day, caps the list at 16 entries and posts it. Forecast
 * errors reach mException, while almanac errors are ignored.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.base.model.SingleDayWF
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoreWeatherViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "MoreWeatherViewModel"
    }

    val moreDaysCalendarLiveData = MutableLiveData<List<SingleDayWF>>()
    val moreDaysListLiveData = MutableLiveData<List<SingleDayWF>>()

    var almanacBeanData: CalendarInfo = CalendarInfo()
    /**
     * One mutable list is cleared and refilled by each forecast response, and this same instance
     * is posted to resultLiveData.
     */
    var result: MutableList<Calendar> = ArrayList()

    val resultLiveData = MutableLiveData<List<Calendar>>()

    var almanacBeanLiveData = MutableLiveData<CalendarInfo>()

    val mDateListLiveData = MutableLiveData<ArrayList<String?>>()
    val forecastsLiveData = MutableLiveData<ArrayList<SimpleDayWFData>>()

    fun getMoreForecast(cityId: String) {
        Log.d(TAG, "getMoreForecast=cityId=，$cityId")
        DataLayerService.getDataService().getMoreForecast(cityId, object : ViewDataCallback<MoreDaysWF> {

                override fun onCompleted(responseFromPersist: MoreDaysWF) {
                    Log.d(TAG, "getMoreForecast==，$responseFromPersist")

                    val wfList = responseFromPersist.wfList
                    // The first entry per date string is kept and order is preserved, so dates a,
                    // b, a become a, b.
                    val temp = HashSet<String>()
                    val newWfList: ArrayList<SingleDayWF> = ArrayList()
                    for (bean in wfList) {
                        val id: String = bean.date //将bean的date属性作为判断依据
                        if (temp.add(id)) {
                            //利用HashSet对date进行去重
                            newWfList.add(bean)
                        }
                    }

                    val finalMoreDayList = newWfList.toMutableList()
                    // Dates are parsed as yyyy-MM-dd. A single java.util.Calendar instance is
                    // reused and overwritten for each day.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    var date: Date?
                    var calendar = java.util.Calendar.getInstance()
                    val size = finalMoreDayList.size
                    result.clear()
                    for (i in 0 until size) {

                        date = DateUtils.string2Date(finalMoreDayList[i].date, format)

                        calendar.time = date

                        val year: Int = calendar.get(java.util.Calendar.YEAR)
                        // java.util.Calendar counts months from zero, so 1 is added to get the
                        // one-based month that getSchemeCalendar stores.
                        val month: Int = calendar.get(java.util.Calendar.MONTH) + 1
                        val day: Int = calendar.get(java.util.Calendar.DAY_OF_MONTH)

                        val calendarItem = getSchemeCalendar(
                            year, month, day, finalMoreDayList[i]
                        )
                        result.add(calendarItem)

                        // postValue runs inside the loop and sends the same list object after each
                        // addition. LiveData merges pending posts, so observers may see only the
                        // latest state.
                        resultLiveData.postValue(result)

                    }

                }

            override fun onError(errorCode: String) {
                mException.postValue(Throwable(errorCode))
                Log.d(TAG, "getMoreForecast==onError==$errorCode")
            }
        })
    }

    fun getDailyWeatherList(mCityWFData: CityWFData) {
        // Nothing is posted when there are no days.
        if (mCityWFData.multipleDaysWF == null || mCityWFData.multipleDaysWF!!.isEmpty()) {
            return
        }
        val mDateList = ArrayList<String?>()

        for (dayWeather in mCityWFData.multipleDaysWF!!) {
            mDateList.add(dayWeather.time)

        }
        mDateListLiveData.postValue(mDateList)
        val format = "yyyy-MM-dd"
        val todayDateStr: String = DateUtil.format(System.currentTimeMillis(), format)
        var secondDayTime: String? = null
        // The third entry (index 2) is checked only when there are more than three days. If its
        // time starts with today's date, the first entry is skipped. For example, with four days
        // whose third starts with today, index is 1 and the list begins at the second day.
        if (mCityWFData.multipleDaysWF!!.size > 3) {
            secondDayTime = mCityWFData.multipleDaysWF!![2].time
        }
        val index: Int = if (TextUtils.isEmpty(secondDayTime)) {
            0
        } else {
            if (secondDayTime!!.startsWith(todayDateStr)) 1 else 0
        }

        val finalDayList = mCityWFData.multipleDaysWF!!.subList(index, mCityWFData.multipleDaysWF!!.size)
        val moreDayList = ArrayList<SimpleDayWFData>()
        // At most 16 days are copied, so a 20-day list yields its first 16.
        if (finalDayList.size > 16) {
            moreDayList.addAll(finalDayList.subList(0, 16))
        } else {
            moreDayList.addAll(finalDayList)
        }

        forecastsLiveData.postValue(moreDayList)
    }



    /**
     * The almanac for ts is requested first, and the forecast for cityId only after it succeeds.
     * If the almanac request fails, the forecast is never requested.
     */
    fun getWeatherAlmanacRequest(cityId: String, ts: String) {
        DataLayerService.getDataService().getCalendarExtraInfo(ts, object : ViewDataCallback<CalendarInfo> {
            override fun onCompleted(responseFromPersist: CalendarInfo) {
                almanacBeanData = responseFromPersist
                getMoreForecast(cityId)
            }

            override fun onError(errorCode: String) {

            }
        })
    }

    /**
     * Builds a library Calendar with a one-based month. A non-null item is attached as its only
     * scheme, which MoreForecastMonthView reads as schemes[0].
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, item: SingleDayWF?): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        if (item != null) {
            val scheme = Calendar.Scheme()
            scheme.obj = item
            calendar.addScheme(scheme)
        }
        return calendar
    }

    /**
     * Unlike getWeatherAlmanacRequest, this publishes the almanac through almanacBeanLiveData and
     * requests no forecast.
     */
    fun getWeatherAlmanac(ts: String) {
        DataLayerService.getDataService().getCalendarExtraInfo(ts, object : ViewDataCallback<CalendarInfo> {
            override fun onCompleted(responseFromPersist: CalendarInfo) {
                almanacBeanData = responseFromPersist
                almanacBeanLiveData.postValue(almanacBeanData)
            }

            override fun onError(errorCode: String) {

            }
        })
    }



}
