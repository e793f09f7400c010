/*
 * Lets the user report a weather code for a city and shows how other people's reports add up, as a
 * chart and a highlighted summary line. initIntent reads the city and whether it is the located
 * city. initView checks the report time stored under "correction_report_time_" plus cityId to
 * choose between the report card and the display card. initData builds that card and requests the
 * aggregated data. The observers in startObserve show the fetched data, and after a successful
 * report they store the report time, switch to the display card and run a countdown through the
 * shared correctInfo, showReportLayout and mTimer fields.
 */
package com.mivotec.android.weathernchat.foreground.weathercorrection.activity

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityWeatherCorrectionBinding
import com.mivotec.android.weathernchat.foreground.weathercorrection.adapter.IconAdapter
import com.mivotec.android.weathernchat.foreground.weathercorrection.view.NewCharView
import com.mivotec.android.weathernchat.foreground.weathercorrection.viewmodel.WeatherCorrectionViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CorrectData
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class WeatherCorrectionActivity : BaseVMActivity<WeatherCorrectionViewModel, ActivityWeatherCorrectionBinding>(),
    View.OnClickListener {
    companion object {
        // 可供上报选择的天气代码
        private val WEATHER_CODE_LIST = arrayOf(
            "0",
            "2",
            "1",
            "4",
            "7",
            "8",
            "9",
            "10",
            "6",
            "14",
            "15",
            "16",
            "18",
            "29",
            "20",
            "53"
        )
        /**
         * 15 × 60 × 1000 = 900000 ms, used both as the cooldown between reports and as the length
         * of the countdown.
         */
        private const val UPLOAD_LIMIT_TIME = 15 * 60 * 1000L
    }

    private lateinit var mCityWFData: CityWFData
    private var isLocCity = false
    /**
     * Set in initView and again after a successful report; showCorrectView branches on it.
     */
    private var showReportLayout = false
    private var cityId = ""
    private lateinit var mAdapter: IconAdapter
    /**
     * Assigned only by the correctLiveData observer; showCorrectView and loadResultLayout read it,
     * so they must not run before that.
     */
    private lateinit var correctInfo: CorrectInfo
    /**
     * A new timer is created on each startTimer call; the old one is cancelled first, and the
     * current one is cancelled in onDestroy.
     */
    private lateinit var mTimer: CountDownTimer

    override fun getLayoutId(): Int = R.layout.activity_weather_correction

    override fun providerVMClass(): Class<WeatherCorrectionViewModel> {
        return WeatherCorrectionViewModel::class.java
    }

    override fun initIntent() {
        // The cast throws if the extra is absent or is not a CityWFData.
        mCityWFData = intent.getSerializableExtra("INTENT_CONST_1") as CityWFData
        cityId = mCityWFData.cityId
        isLocCity = intent.getBooleanExtra("INTENT_CONST_2", false)
    }

    override fun initView() {
        setToolbarTitle(R.string.title_weather_corr)
        // The stored report time is looked up by cityId, so initIntent must have set cityId before
        // this runs.
        showReportLayout = isShowReportLayout()
    }

    override fun initData() {
        // Only the located city, with no report in the last 15 minutes, gets the report card with
        // the grid and submit button; every other case gets the display card only.
        if (isLocCity) {
            if (showReportLayout) {
                binding.cvReport.visibility = View.VISIBLE
                binding.cvDisplay.visibility = View.GONE
                binding.tvReportLocation.text = mCityWFData.cityDisplayInfo?.cityName
                binding.btnSubmit.setOnClickListener(this)

                // One entry per code, in array order, all unchecked, so grid position N maps to
                // WEATHER_CODE_LIST[N].
                val list = mutableListOf<CorrectionWeatherData>()
                for (codeStr in WEATHER_CODE_LIST) {
                    val name = WeatherResUtil.getWeatherCNFromExactCode(this, codeStr.toInt())
                    val iconRes = WeatherResUtil.getForecastWeatherIconDay(codeStr)
                    list.add(CorrectionWeatherData(codeStr.toInt(), name, iconRes, false))
                }
                mAdapter = IconAdapter(this, list)
                binding.gvCorr.adapter = mAdapter
                binding.gvCorr.setOnItemClickListener { parent, view, position, id ->
                    mAdapter.setSelection(position)
                }
            } else {
                binding.cvReport.visibility = View.GONE
                binding.cvDisplay.visibility = View.VISIBLE
                binding.tvDisplayLocation.text = mCityWFData.cityDisplayInfo?.cityName
            }
        } else {
            binding.cvReport.visibility = View.GONE
            binding.cvDisplay.visibility = View.VISIBLE
            binding.tvDisplayLocation.text = mCityWFData.cityDisplayInfo?.cityName
        }

        // Requested in every branch; the result arrives through correctLiveData and is drawn by
        // showCorrectView.
        mViewModel.getCorrectInfo(cityId)
    }

    override fun setListener() {

    }

    override fun onDestroy() {
        // The timer exists only if showCorrectView reached startTimer, so it is checked before
        // cancelling.
        if (::mTimer.isInitialized) mTimer.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnSubmit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // -1 means no grid cell is chosen. mAdapter is only built in the report branch, which is
        // also the only place the submit listener is attached.
        if (mAdapter.getSelection() == -1) {
            ToastUtils.makeText(this@WeatherCorrectionActivity, "请选择天气~").show()
            return
        }
        showDialogLoading()
        mViewModel.doCorrectInfo(cityId, WEATHER_CODE_LIST[mAdapter.getSelection()])
    }

    override fun startObserve() {
        mViewModel.correctLiveData.observe(this, Observer<CorrectInfo> {
            correctInfo = it
            showCorrectView()
        })

        mViewModel.doCorrectLiveData.observe(this, Observer<HttpResult<Any>> {
            hideDialogLoading()
            // Storing the current time starts the cooldown, so isShowReportLayout returns false
            // right after and showCorrectView takes the result-and-countdown path.
            SPUtils.put(this, "correction_report_time_" + cityId, System.currentTimeMillis())
            binding.tvDisplayLocation.text = mCityWFData.cityDisplayInfo?.cityName
            showReportLayout = isShowReportLayout()
            binding.cvReport.visibility = View.GONE
            binding.cvDisplay.visibility = View.VISIBLE
            // Without correctInfo from the fetch in initData, fetch it again; its observer shows it.
            if (::correctInfo.isInitialized) showCorrectView() else mViewModel.getCorrectInfo(cityId)
        })

        mViewModel.doCorrectErrorLiveData.observe(this, Observer<String> {
            hideDialogLoading()
            ToastUtils.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

    }

    private fun showCorrectView() {
        // When the data is null or empty, only a toast is shown and the cards stay as they were.
        if (correctInfo.data.isNullOrEmpty()) {
            ToastUtils.makeText(this, getString(R.string.weather_corr_no_data), Toast.LENGTH_SHORT).show()
            return
        }

        if (isLocCity) {
            if (showReportLayout) {// 显示上报布局
                val list = correctInfo.data!!
                if (list.size > 1)
                    // Sorts the shared list in place by count, parsed as Int, highest first.
                    list.sortByDescending { it.count.toInt() }
                val charView = NewCharView(this, list, "")
                charView.showChart(binding.mReportChart)
                binding.mReportChart.visibility = View.VISIBLE
            } else {
                // 定位城市，并且 不显示上报布局
                loadResultLayout()
                binding.tvCorrectionTips.visibility = View.VISIBLE
                binding.rlCorrTimer.visibility = View.VISIBLE
                startTimer()
            }
        } else {
            // 非定位城市
            loadResultLayout()
            binding.rlCorrTimer.visibility = View.GONE
            binding.tvCorrectionTips.visibility = View.GONE
        }
    }

    /**
     * Timer callback. On finish it hides the countdown and tips and removes the stored report
     * time, but it leaves showReportLayout as it is.
     */
    fun updateTimeLayout(minute: String, second: String, isFinish: Boolean) {
        if (isFinish) {
            binding.rlCorrTimer.visibility = View.GONE
            binding.tvCorrectionTips.visibility = View.GONE
            SPUtils.remove(this, "correction_report_time_" + cityId)
            return
        }
        binding.tvCorrMinuteValue.text = minute
        binding.tvCorrSecondValue.text = second
    }

    private fun startTimer() {

        if (::mTimer.isInitialized) mTimer.cancel()
        var reportTime = SPUtils.getLong(this, "correction_report_time_" + cityId)
        // Time left in the cooldown is 900000 − (now − reportTime); a report made 5 minutes ago
        // gives 900000 − 300000 = 600000 ms.
        var allowTime = UPLOAD_LIMIT_TIME - System.currentTimeMillis() + reportTime
        mTimer = object : CountDownTimer(allowTime, 1000L) {
            override fun onFinish() {
                updateTimeLayout("", "", true)
            }

            override fun onTick(millisUntilFinished: Long) {
                var theTime: Long = millisUntilFinished
                var second: Long
                var minute: Long
                // Splits the remaining milliseconds into minutes and seconds. For 754321 ms,
                // minutes = 754321 / 60000 = 12 and seconds = 34321 / 1000 = 34. Values of an hour
                // or more show as 00:00.
                if (theTime < 1000 * 60) {
                    second = theTime % (1000 * 60) / 1000
                    minute = 0
                } else {
                    if (1000 * 60 <= theTime && theTime < 1000 * 60 * 60) {
                        minute = theTime % (1000 * 60 * 60) / (1000 * 60)
                        second = theTime % (1000 * 60) / 1000
                    } else {
                        second = 0
                        minute = 0
                    }
                }
                var sec = ""
                sec += second
                // Pads to two digits, so 7 becomes "07".
                if (second < 10) {
                    sec = "0" + second
                }
                var min = ""
                min += minute
                if (minute < 10) {
                    min = "0" + minute
                }
                updateTimeLayout(min, sec, false)
            }
        }
        mTimer.start()
    }

    private fun loadResultLayout() {
        var time = getString(R.string.weather_corr_time)
        // correctInfo.time is parsed as epoch milliseconds; a non-numeric value makes toLong
        // throw.
        time += DateUtil.format(correctInfo.time.toLong(), "yyyy-MM-dd HH:mm")
        binding.tvCorrectionTime.text = time

        val list = correctInfo.data!!
        if (list.size > 1)
            list.sortByDescending { it.count.toInt() }
        // After the descending sort, the first entry is the most reported weather. showCorrectView
        // has already ruled out an empty list.
        var data: CorrectData = list[0]
        var content = String.format(
            getString(R.string.weather_corr_content),
            data.count + "",
            WeatherResUtil.getWeatherCNFromExactCode(this, data.weatherType.toInt())
        )

        val wordtoSpan = SpannableStringBuilder(content)
        // The first coloured span starts three characters past where the corr_account text begins
        // and ends where the corr_one text begins.
        val startIndex = content.indexOf(getString(R.string.corr_account)) + 3
        val endIndex = content.indexOf(resources.getString(R.string.corr_one))
        val color = ContextCompat.getColor(this, R.color.main_color)
        wordtoSpan.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second span starts three characters past the corr_wea_is text and stops before the
        // last character of content, so that character keeps the default color.
        val startIndex_tian = content.indexOf(getString(R.string.corr_wea_is)) + 3
        val endIndex_tian = content.length - 1
        val color_tian = ContextCompat.getColor(this, R.color.main_color)
        wordtoSpan.setSpan(ForegroundColorSpan(color_tian), startIndex_tian, endIndex_tian, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCorrectionContent.text = wordtoSpan

        // The chart gets the same list object, which is already sorted above.
        val chartView = NewCharView(this, correctInfo.data, "")
        chartView.showChart(binding.mDisplayChart)
        binding.mDisplayChart.visibility = View.VISIBLE
    }

    private fun isShowReportLayout(): Boolean {
        var reportTime = SPUtils.getLong(this, "correction_report_time_" + cityId)
        // Reporting is allowed once more than 900000 ms have passed; a report 16 minutes ago gives
        // 960000 > 900000, which is true.
        return (System.currentTimeMillis() - reportTime) > UPLOAD_LIMIT_TIME
    }

    /**
     * One grid cell: the numeric code, the name from WeatherResUtil, the day icon and a checked
     * flag that initData always sets to false.
     */
    data class CorrectionWeatherData(
        val code: Int,
        val name: String,
        @DrawableRes val iconResId: Int,
        val checked: Boolean
    )
}
