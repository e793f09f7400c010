/*
 * Shows the air quality details of a PMData object passed in by intent, and asks the view model
 * for a national ranking list so the city's position can be shown. initView must run before
 * initData, setListener and the observer, because pmData is lateinit and each of them reads it.
 * When the ranking arrives, the observer stores the list, works out the city's 1-based rank and
 * shows the rank row only when that rank is non-zero. Tapping the row opens the ranking page with
 * the list and the same PMData.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.PmRankList
import com.mivotec.android.weathernchat.databinding.ActivityWeatherAqiBinding
import com.mivotec.android.weathernchat.foreground.weatherapi.view.PmProgressDrawable
import com.mivotec.android.weathernchat.foreground.weatherapi.viewmodel.WeatherAqiViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.PMData
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 空气质量页
 */
class WeatherAqiActivity : BaseVMActivity<WeatherAqiViewModel, ActivityWeatherAqiBinding>() {

    /**
     * Filled only by the pmRankLiveData observer and empty until then, so taps on the row do
     * nothing before the ranking loads.
     */
    private var mPmRankList: List<PmRank> = ArrayList()
    private lateinit var pmData: PMData
    /**
     * A value of 0 means the city has no rank; otherwise it is its 1-based place in mPmRankList.
     */
    private var mRank: Int = 0

    override fun providerVMClass(): Class<WeatherAqiViewModel> {
        return WeatherAqiViewModel::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        pmData = intent.getSerializableExtra("INTENT_CONST_1") as PMData
        setToolbarTitle(R.string.title_weather_api)
    }

    override fun setListener() {
        binding.rlPmRank.setOnClickListener {
            // Uses the same minimum of 10 entries as getCityRank, so the page opens only for a
            // list that could produce a rank.
            if(mPmRankList.isNotEmpty() && mPmRankList.size >= 10){
                MobClickAgentUtil.onEvent(this,"40","点击全国排行")
                val i = Intent(this, WeatherAqiRankActivity::class.java)
                i.putExtra("INTENT_CONST_1",PmRankList(mPmRankList))
                i.putExtra("INTENT_CONST_2", pmData)
                startActivity(i)
            }

        }
    }

    override fun initData() {
        mViewModel.getPmRank()
        val noDataDesc = getString(R.string.weather_no_data_desc)
        binding.tvPm10Value.text =
            if (TextUtils.isEmpty(pmData.pmValue10)) noDataDesc else pmData.pmValue10
        binding.tvPm25Value.text =
            if (TextUtils.isEmpty(pmData.pmValue2)) noDataDesc else pmData.pmValue2
        try {
            binding.tvPmCoValue.text =
                if (TextUtils.isEmpty(pmData.pmCO)) noDataDesc else String.format(
                    "%.1f",
                    pmData.pmCO.toDouble()
                )
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvPmCoValue.text = if (TextUtils.isEmpty(pmData.pmCO)) noDataDesc else pmData.pmCO
        }
        binding.tvPmNo2Value.text =
            if (TextUtils.isEmpty(pmData.pmNO2)) noDataDesc else pmData.pmNO2
        binding.tvPmSO2Value.text =
            if (TextUtils.isEmpty(pmData.pmSO2)) noDataDesc else pmData.pmSO2
        binding.tvPmO3Value.text = if (TextUtils.isEmpty(pmData.pmO3)) noDataDesc else pmData.pmO3
        binding.tvSuggest.text =
            if (TextUtils.isEmpty(pmData.aqiDesc)) noDataDesc else pmData.aqiDesc
        binding.tvAqiValue.text =
            if (TextUtils.isEmpty(pmData.airQuality)) noDataDesc else pmData.airQuality
        binding.ivAqiLevel.setImageResource(WeatherResUtil.getAqiLeafResId(pmData.level.toInt()))
        binding.tvApiDesc.text = pmData.tip
        setTime()
        showAqiProgress()

    }

    /**
     * Reformats updateTime by passing DateUtil.format a "yyyy-MM-dd HH:mm:ss" pattern and a "MM/dd
     * HH:mm" pattern, then adds the 发布 suffix.
     */
    private fun setTime() {
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val format2 = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        val time = DateUtil.format(pmData.updateTime, format1, format2)
        binding.tvTime.text = "$time 发布"
    }

    private fun showAqiProgress() {
        val pmProgressDrawable = PmProgressDrawable(this,binding.aqiProgressView)
        binding.aqiProgressView.background = pmProgressDrawable
        val percent = getAqiPercent(pmData.airQuality)
        // Sets the progress 500 ms after the drawable is attached, passing true as the second
        // argument.
        binding.aqiProgressView.postDelayed({
            pmProgressDrawable.setProgress(percent,true)
        },500)

    }

    /**
     * 获取指定aqi值在进度条上的百分比
     * 0-200对应0到2/3，200-300对应2/3到5/6，300-500对应5/6到1
     */
     private fun getAqiPercent(aqiValue:String): Float {
        // Any non-integer value, including an empty string, counts as 0 and gives 0 percent.
        val aqi =  try {
            aqiValue.toInt()
        } catch (e :Exception){
            e.printStackTrace()
            0
        }
        // Worked values: 150 gives 150/300 = 0.5; 250 gives (40 + 5)/60 = 0.75; 400 gives (50 +
        // 5)/60 ≈ 0.917; 500 gives 1.0.
        if(aqi <= 200){
            return aqi/300f
        } else if(aqi <= 300){
            return (40 + (aqi-200f)/10)/60f
        } else {
            return (50 + (aqi-300f)/20)/60f
        }
    }


    override fun startObserve() {
        mViewModel.pmRankLiveData.observe(this) {
            mPmRankList = it
            mRank = getCityRank()
            setCityRank()
        }
    }

    private fun setCityRank() {
        // With a rank of 0 the row's visibility is left untouched.
        if(mRank == 0){
            return
        } else {
            binding.rlPmRank.visibility = View.VISIBLE
            binding.tvRanking.text = "${getString(R.string.weather_pm_rank_name)} $mRank" + "名"
        }
    }

    /**
     * Returns 0 if the list is empty, has fewer than 10 entries, or pmData has no cityId. It also
     * returns 0 when no entry matches. The cityId is cut to its first 8 characters before it is
     * compared, and the first match gives index + 1.
     */
    private fun getCityRank(): Int {
        if (mPmRankList.isNullOrEmpty()) {
            return 0
        }
        if (TextUtils.isEmpty(pmData.cityId) || mPmRankList.size < 10) {
            return 0
        }
        var cityId = pmData.cityId
        if (cityId.length > 8) {
            cityId = cityId.subSequence(0, 8).toString()
        }
        val size = mPmRankList.size
        for (iIndex in 0 until size) {
            val pmRank = mPmRankList[iIndex]
            if (pmRank.cityId == cityId) {
                return iIndex + 1
            }
        }
        return 0
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_weather_aqi
    }


}
