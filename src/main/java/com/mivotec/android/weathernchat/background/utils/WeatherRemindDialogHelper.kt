/*
 * Decides whether to show a once-a-day weather reminder in a bottom dialog, and builds the
 * reminder text from a city forecast. checkShowWeatherRemind checks a saved timestamp, builds the
 * dialog, then runs checkWeather. checkWeather first scans today's remaining hourly forecast for
 * rain, snow or haze, then falls back to comparing today's and yesterday's daily temperatures.
 * Each check that finds something also calls startAnimation, which writes the title and Lottie
 * assets into the shared viewBinding, so initDialog has to run before checkWeather for those
 * settings to land. The dialog and binding live in the companion object and are cleared on
 * dismiss.
 */
package com.mivotec.android.weathernchat.background.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.os.CountDownTimer
import com.airbnb.lottie.LottieDrawable
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.DialogWeatherRemindBinding
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.HourWFData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.base.model.WarningMsgEntity
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

/**
 * 天气通知底部弹窗
 */
class WeatherRemindDialogHelper {
    /**
     * All state is held here, so the whole process shares at most one reminder dialog and one
     * binding.
     */
    companion object {

        private val TAG = WeatherRemindDialogHelper::class.simpleName
        /**
         * Preference key holding the epoch millis of the last shown reminder, written by
         * setRemindTimestamp and read by isRemindToday.
         */
        private const val WEATHER_REMIND_TIME_STAMP = "WEATHER_REMIND_TIME_STAMP"

        //判断是否下雪的集合
        private val SOWN_LIST = arrayOf("13", "14", "15", "16", "17", "26", "27", "28")

        //判断雾霾的集合
        private val HAZE_LIST = arrayOf("53")

        //降温、升温提示摄氏度
        private const val TEMPERATURE_MINIMUM = 5
        /**
         * Set by initDialog and cleared by the dismiss listener or by checkShowWeatherRemind when
         * there is nothing to show. While it is null, every viewBinding?. call in this object does
         * nothing.
         */
        var dialog: AlertDialog? = null
        var viewBinding: DialogWeatherRemindBinding? = null
        /**
         * Parses SimpleDayWFData.time as a date at midnight in the default time zone. The one
         * instance is shared by every call to checkDaysWeather.
         */
        private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        /**
         * @param context
         * @param cityWFData 检测天气数据
         */
        fun checkShowWeatherRemind(context: Context, cityWFData: CityWFData?) {
            if (cityWFData == null) return
            // Limits the reminder to one per calendar day, judged by the stored timestamp.
            if (!isRemindToday(context)) {
                // Runs before checkWeather so that the startAnimation calls made during the check
                // have a binding to write into.
                initDialog(context)
                val remindTips = checkWeather(cityWFData)
                if (remindTips.isNotEmpty()) {
                    showDialog(context, remindTips)
                    // The timestamp is saved only when a reminder is shown, so a day with no tips
                    // is checked again on each later call.
                    setRemindTimestamp(context)
                } else if (dialog?.isShowing != true) {
                    // Drops the dialog that was just built but never shown. A dialog already on
                    // screen is kept.
                    dialog = null
                    viewBinding = null
                }

            }
        }

        /**
         * @param context
         * @param cityWFData
         * @return 生成预警信息
         */
        fun generateWarningMsg(
            context: Context,
            cityWFData: CityWFData
        ): WarningMsgEntity? {
            // This also runs startAnimation against whatever binding is currently held, so it can
            // change the title and animation of an open dialog.
            val remindTips = checkWeather(cityWFData)
            if (remindTips.isEmpty()) return null
            return WarningMsgEntity(
                R.mipmap.icon_reminder_default,
                context.getString(R.string.smart_reminder),
                DateUtil.format(cityWFData.receiveTime, "yyyy.MM.dd HH:mm"),
                remindTips
            )
        }

        fun initDialog(context: Context) {
            // The dialog and binding are built for the given context unless one is showing. The
            // context must be an Activity, or the cast throws.
            if (dialog?.isShowing != true) {
                dialog = AlertDialog.Builder(context, R.style.Theme_CustomDialog).create()
                dialog?.setCanceledOnTouchOutside(false)
                // Every way of closing the dialog ends here: the close button, the countdown, or
                // any other dismissal. This nulls the shared state so that the next initDialog
                // builds a fresh dialog.
                dialog?.setOnDismissListener {
                    dialog = null
                    viewBinding = null
                }
                val layoutInflater = (context as Activity).layoutInflater
                viewBinding = DialogWeatherRemindBinding.inflate(layoutInflater)
                viewBinding?.weatherRemindCloseBtn?.setOnClickListener { dialog?.dismiss() }
            }
        }


        /**
         * @param context
         * 显示dialog
         */
        fun showDialog(context: Context, tips: String) {
            // Content, gravity and size are applied to the window after show(), with the binding
            // root replacing the window's content.
            dialog?.show()
            // The width leaves a 5dp margin on each side. Example: a 1080 px screen at density 3
            // gives 1080 - 15*2 = 1050 px, and the height becomes 322*3 + 0.5 = 966 px.
            val width = ScreenUtil.getScreenWidth(context) - dp2px(context, 5) * 2
            val height = dp2px(context, 322)
            val window = dialog?.window
            window?.setContentView(viewBinding?.root)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(width, height)
            window?.decorView?.setPadding(0, 0, 0, 0)
            // Four-second countdown that ticks each second. The button label shows the whole
            // seconds left, truncated (3990 ms shows 3), and onFinish closes the dialog.
            val timer = object : CountDownTimer(4 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewBinding?.weatherRemindCloseBtn?.text =
                        "知道了（${millisUntilFinished / 1000}s）"
                }

                override fun onFinish() {
                    dialog?.dismiss()
                }
            }
            timer.start()
            // The animation played here is whichever asset startAnimation selected during
            // checkWeather.
            viewBinding?.weatherRemindDesc?.text = tips
            viewBinding?.weatherRemindAnimator?.playAnimation()
        }

        /**
         * @param type 根据类型渲染各项UI数据
         */
        fun startAnimation(type: Int) {
            Log.d(TAG, "startAnimation: ")
            viewBinding?.weatherRemindAnimator?.visibility = View.VISIBLE
            viewBinding?.weatherRemindAnimator?.clearAnimation()
            // Rain assets are the defaults. TYPE_RAIN only sets the title, and an unmatched type
            // keeps the rain assets and leaves the title unchanged.
            var imagePath = "images_remind_rain/"
            var jsonPath = "remind_rain.json"
            when (type) {
                RemindType.TYPE_SNOW -> {
                    viewBinding?.weatherRemindTitle?.text = "降雪提醒"
                    imagePath = "images_remind_snow/"
                    jsonPath = "remind_snow.json"
                }
                RemindType.TYPE_RAIN -> {
                    viewBinding?.weatherRemindTitle?.text = "降雨提醒"
                }
                RemindType.TYPE_HAZE -> {
                    viewBinding?.weatherRemindTitle?.text = "雾霾提醒"
                    imagePath = "images_remind_haze/"
                    jsonPath = "remind_haze.json"
                }
                RemindType.TYPE_TEMP_CHANGE_DOWN -> {
                    viewBinding?.weatherRemindTitle?.text = "降温提醒"
                    imagePath = "images_remind_temp_down/"
                    jsonPath = "remind_temp_down.json"
                }
                RemindType.TYPE_TEMP_CHANGE_UP -> {
                    viewBinding?.weatherRemindTitle?.text = "升温提醒"
                    imagePath = "images_remind_temp_up/"
                    jsonPath = "remind_temp_up.json"
                }
            }
            // The image folder is set before the JSON so that Lottie resolves the frames from it.
            // Playback itself starts in showDialog.
            viewBinding?.weatherRemindAnimator?.imageAssetsFolder = imagePath
            viewBinding?.weatherRemindAnimator?.setAnimation(jsonPath)
            viewBinding?.weatherRemindAnimator?.repeatCount = LottieDrawable.INFINITE
        }


        /**
         * @param cityWFData 检测函数
         * @return 返回要显示的文字，如果为空就不显示
         */
        fun checkWeather(cityWFData: CityWFData): String {
            val currentTimeMillis = System.currentTimeMillis()
            var isHaze = false
            val todayWFList: ArrayList<HourWFData> = ArrayList()

            //检测雨雪天气
            val hoursWF = cityWFData.hoursWF
            hoursWF?.let {
                for (hourWFData in hoursWF) {
                    // Only hours later than now and still within today count. Past hours and
                    // tomorrow's hours are skipped.
                    if (hourWFData.time > currentTimeMillis) {
                        if (DateUtils.isToday(hourWFData.time)) {
                            if (WeatherResUtil.isRainOrSnowWeather(hourWFData.weatherType)) {
                                todayWFList.add(hourWFData)
                            }
                            if (HAZE_LIST.contains(hourWFData.weatherType)) {
                                isHaze = true
                            }
                        }
                    }
                }
                // Priority is rain or snow first, then haze, then the day-over-day temperature
                // check.
                if (todayWFList.size > 0) {
                    return makeSnowOrRain(todayWFList)
                }

                if (isHaze) {
                    startAnimation(RemindType.TYPE_HAZE)
                    return "今天有雾霾，出行请戴口罩"
                }
            }
            // Also reached when hoursWF is null or nothing relevant turned up in it.
            return checkDaysWeather(cityWFData.multipleDaysWF)
        }

        private fun checkDaysWeather(daysWFList: ArrayList<SimpleDayWFData>?): String {
            daysWFList?.let {
                if (daysWFList.size > 0) {
                    var yesterday: SimpleDayWFData? = null
                    var today: SimpleDayWFData? = null
                    var dayMillis: Long
                    for (simpleDayWFData in daysWFList) {
                        // A time string that does not match yyyy-MM-dd makes parse throw, and the
                        // exception leaves checkWeather uncaught.
                        dayMillis = simpleDateFormat.parse(simpleDayWFData.time).time
                        if (isYesterday(dayMillis)) {
                            yesterday = simpleDayWFData
                        }
                        if (DateUtils.isToday(dayMillis)) {
                            today = simpleDayWFData
                        }
                        // Stops once both days are found. A later duplicate entry for either day
                        // is then ignored.
                        if (yesterday != null && today != null) {
                            break
                        }
                    }
                    if (today != null && yesterday != null) {
                        val subLow =
                            today.baseWFData.lowTemperature.toInt() - yesterday.baseWFData.lowTemperature.toInt()
                        val subHigh =
                            today.baseWFData.highTemperature.toInt() - yesterday.baseWFData.highTemperature.toInt()
                        // No reminder unless at least one change reaches 5 degrees. Example: low
                        // +3 and high -4 gives "".
                        if (abs(subLow) < TEMPERATURE_MINIMUM && abs(subHigh) < TEMPERATURE_MINIMUM) {
                            return ""
                        }
                        // When both changes go the same way, the larger change is reported.
                        // Example: low -7 and high -5 gives "降温7度".
                        if (subLow > 0 && subHigh > 0) {
                            startAnimation(RemindType.TYPE_TEMP_CHANGE_UP)
                            return "今天比昨天升温${maxOf(subLow, subHigh)}度，记得照顾好自己"
                        }

                        if (subLow < 0 && subHigh < 0) {
                            startAnimation(RemindType.TYPE_TEMP_CHANGE_DOWN)
                            return "今天比昨天降温${maxOf(abs(subLow), abs(subHigh))}度，记得照顾好自己"
                        }

                        // Reached when the signs differ or one change is zero; the larger
                        // magnitude wins with its own direction. Example: low +6 and high -2 gives
                        // "升温6度". When the magnitudes are equal, as with +5 and -5, neither branch
                        // matches and "" is returned.
                        if (abs(subLow) > abs(subHigh)) {
                            if (subLow < 0) {
                                startAnimation(RemindType.TYPE_TEMP_CHANGE_DOWN)
                                return "今天比昨天降温${abs(subLow)}度，记得照顾好自己"
                            } else {
                                startAnimation(RemindType.TYPE_TEMP_CHANGE_UP)
                                return "今天比昨天升温${abs(subLow)}度，记得照顾好自己"
                            }
                        } else if (abs(subLow) < abs(subHigh)) {
                            if (subHigh < 0) {
                                startAnimation(RemindType.TYPE_TEMP_CHANGE_DOWN)
                                return "今天比昨天降温${abs(subHigh)}度，记得照顾好自己"
                            } else {
                                startAnimation(RemindType.TYPE_TEMP_CHANGE_UP)
                                return "今天比昨天升温${abs(subHigh)}度，记得照顾好自己"
                            }
                        }
                    }
                }
            }
            return ""
        }

        private fun makeSnowOrRain(todayWFList: ArrayList<HourWFData>?): String {
            todayWFList?.let {
                if (todayWFList.size > 0) {
                    val calendar = Calendar.getInstance()
                    var startHour: Int
                    var endHour: Int
                    var desc: String
                    var rainType = "会下雪哦，一起期待吧"
                    // With more than two hours, only the first and last hour form a range, even if
                    // the hours have gaps. Example: 14, 15 and 18 gives "今天14点至18点有雨，出行请带伞".
                    if (todayWFList.size > 2) {
                        calendar.timeInMillis = todayWFList[0].time
                        startHour = calendar[Calendar.HOUR_OF_DAY]
                        calendar.timeInMillis = todayWFList.last().time
                        endHour = calendar[Calendar.HOUR_OF_DAY]
                        // Snow or rain is decided by the first collected hour alone, which also
                        // picks the animation.
                        if (SOWN_LIST.contains(todayWFList[0].weatherType)) {
                            startAnimation(RemindType.TYPE_SNOW)
                        } else {
                            startAnimation(RemindType.TYPE_RAIN)
                            rainType = "有雨，出行请带伞"
                        }
                        desc = "今天${startHour}点至${endHour}点$rainType"
                        return desc
                    }

                    // One or two hours are listed one by one. Example: 14 and 16 builds
                    // "今天14点、16点、", and the trailing 、 is then cut before the suffix is added.
                    desc = "今天"
                    for (hourWFData in todayWFList) {
                        calendar.timeInMillis = hourWFData.time
                        desc = desc + calendar[Calendar.HOUR_OF_DAY] + "点、"
                    }
                    desc = desc.substring(0, desc.length - 1)
                    if (SOWN_LIST.contains(todayWFList[0].weatherType)) {
                        startAnimation(RemindType.TYPE_SNOW)
                    } else {
                        startAnimation(RemindType.TYPE_RAIN)
                        rainType = "有雨，出行请带伞"
                    }
                    desc += rainType
                    return desc
                }
            }
            return ""
        }

        /**
         * Truncates now to midnight and steps back one day, then truncates the given timestamp to
         * its own midnight. Both use the default time zone, and the two midnights must match.
         */
        fun isYesterday(timestamp: Long): Boolean {
            val calendar = Calendar.getInstance()
            clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val yesterdayStartTimestamp = calendar.timeInMillis

            calendar.timeInMillis = timestamp
            clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            val todayStartTimestamp = calendar.timeInMillis
            return yesterdayStartTimestamp == todayStartTimestamp
        }

        private fun clearCalendar(c: Calendar, vararg fields: Int) {
            for (i in 0 until fields.size) {
                c[fields[i]] = 0
            }
        }

        /**
         * @param context
         * @return 今天是否提醒过
         */
        fun isRemindToday(context: Context): Boolean {
            // DateUtils.isToday compares this timestamp against the current local date.
            val lastRemindTimeStamp = SPUtils.getLong(context, WEATHER_REMIND_TIME_STAMP)
            return DateUtils.isToday(lastRemindTimeStamp)
        }

        /**
         * @param context
         * 当天提醒完之后将现在的时间保存到SP里
         */
        fun setRemindTimestamp(context: Context) {
            val currentTimeMillis = System.currentTimeMillis()
            SPUtils.put(context, WEATHER_REMIND_TIME_STAMP, currentTimeMillis)
        }

        private fun dp2px(context: Context, dp: Int): Int {
            val resources: Resources = context.resources
            val scale = resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel. Example: 5dp at density
            // 2.625 is 13.125 + 0.5 = 13.625, which gives 13.
            return (dp * scale + 0.5f).toInt()
        }

    }
}
