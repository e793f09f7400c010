/*
 * Shows a ranked air-quality list for cities, built from two serialized intent extras: the rank
 * list and the current city's PM data. initView reads these extras into the fields, and initData
 * relies on those fields. initData fills the best and worst header views from the first and last
 * entries. It then passes the list and the trimmed current city id to WeatherAqiRankAdapter, and
 * scrolls to the row for that city.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.PmRankList
import com.mivotec.android.weathernchat.databinding.ActivityWeatherAqiRankBinding
import com.mivotec.android.weathernchat.foreground.weatherapi.adapter.WeatherAqiRankAdapter
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.base.model.PMData
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class WeatherAqiRankActivity : BaseActivity<ActivityWeatherAqiRankBinding>() {

    /**
     * Entries are shown in list order. Index 0 is the best city, the last index is the worst, and
     * each row's rank is its position plus one.
     */
    private var mPmRankList: List<PmRank> = arrayListOf()
    private lateinit var pmRankList: PmRankList
    private lateinit var pmData: PMData

    private var cityId: String = ""

    override fun initView() {
        pmRankList = intent.getSerializableExtra("INTENT_CONST_1") as PmRankList
        pmData = intent.getSerializableExtra("INTENT_CONST_2") as PMData
        cityId = pmData.cityId
        // Only the first 8 characters are kept, and this trimmed id is what both initData and the
        // adapter compare against each entry's cityId. For example, a 10-character id 1234567890
        // becomes 12345678, and ids of 8 characters or fewer stay unchanged.
        if (cityId.length > 8) {
            cityId = cityId.subSequence(0, 8).toString()
        }
        mPmRankList = pmRankList.pmRank
        setToolbarTitle(R.string.title_weather_api_rank)
    }

    override fun initData() {
        setBestCity()
        setWorstCity()
        val adapter = WeatherAqiRankAdapter(this)
        adapter.setData(mPmRankList, cityId)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        // Stops at the first entry whose cityId equals the trimmed id. If no entry matches, no
        // scroll happens and the list stays at its top.
        loop@ for (i in mPmRankList.indices) {
            if (mPmRankList[i].cityId == cityId) {
                binding.mRecyclerView.scrollToPosition(i)
                break@loop
            }
        }
    }

    /**
     * 设置第一名的城市信息
     */
    private fun setBestCity() {
        // The list must be non-empty, because index 0 is read directly.
        val bestCity = mPmRankList[0]
        binding.tvBestCity.text = bestCity.cityName
        // The level string is parsed to Int once per use. It picks both the short description,
        // shown on a second line under the AQI, and the ring drawable behind it.
        val levelDescShort = WeatherResUtil.getPmLevelDescShort(this, bestCity.level.toInt())
        binding.tvBestAqiValue.text = "${bestCity.aqi}\n${levelDescShort}"
        val resId = WeatherResUtil.getAqiRingResId(bestCity.level.toInt())
        binding.tvBestAqiValue.background = ContextCompat.getDrawable(this, resId)
    }

    /**
     * 设置最后一名的城市信息
     */
    private fun setWorstCity() {
        // Reads the last index, so a one-entry list shows the same city as both best and worst.
        val bestCity = mPmRankList[mPmRankList.size - 1]
        binding.tvWorstCity.text = bestCity.cityName
        val levelDescShort = WeatherResUtil.getPmLevelDescShort(this, bestCity.level.toInt())
        binding.tvWorstAqiValue.text = "${bestCity.aqi}\n${levelDescShort}"
        val resId = WeatherResUtil.getAqiRingResId(bestCity.level.toInt())
        binding.tvWorstAqiValue.background = ContextCompat.getDrawable(this, resId)
    }

    override fun getLayoutId(): Int = R.layout.activity_weather_aqi_rank

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

}
