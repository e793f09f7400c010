/*
 * Shows daily forecast pages for one city, with a date indicator bound to the pager and the city
 * name in the toolbar. Intent extras give the starting page index, the city data and optional
 * radar data. initData asks the view model for the daily list. One observer fills the indicator
 * with dates, and the other fills the pages and then moves to the starting index. No click or page
 * listeners are set, and no almanac data is loaded.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.activity

import androidx.lifecycle.Observer
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityDailyWeatherBinding
import com.mivotec.android.weathernchat.foreground.moredayweather.adapter.DailyNavigatorAdapter
import com.mivotec.android.weathernchat.foreground.moredayweather.adapter.DailyWeatherAdapter
import com.mivotec.android.weathernchat.foreground.moredayweather.viewmodel.MoreWeatherViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 未来天气描述Activity
 */
class DailyWeatherDescActivityOrigin :
    BaseVMActivity<MoreWeatherViewModel, ActivityDailyWeatherBinding>() {
    /**
     * Index of the page shown once the forecast list arrives, from the intent (default 0).
     */
    private var position: Int = 0
    private lateinit var mCityWFData: CityWFData
    private var mRadarData: RadarData? = null
    private lateinit var mAdapter: DailyWeatherAdapter
    override fun providerVMClass(): Class<MoreWeatherViewModel> =MoreWeatherViewModel::class.java

    override fun initIntent() {
        position = intent.getIntExtra("INTENT_CONST_1", 0)
        mCityWFData = intent.getSerializableExtra("INTENT_CONST_2") as CityWFData
        // The type check skips a missing or differently typed extra, so mRadarData stays null in
        // that case.
        if (intent.getSerializableExtra("INTENT_CONST_3") is RadarData) {
            mRadarData = intent.getSerializableExtra("INTENT_CONST_3") as RadarData
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_daily_weather_origin

    override fun initView() {
        // Throws if cityDisplayInfo is null.
        setToolbarTitle(mCityWFData.cityDisplayInfo!!.cityName)
        mAdapter = DailyWeatherAdapter(mRadarData)
        binding.vpWeatherDesc.adapter = mAdapter
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Kept in a field so the date observer can give it the date list.
        dailyNavigatorAdapter = DailyNavigatorAdapter(binding.vpWeatherDesc)
        commonNavigator.setAdapter(dailyNavigatorAdapter)
        commonNavigator.isAdjustMode = false
        binding.mMagicIndicator.navigator = commonNavigator
        // Links the indicator's selection to the pager's scrolling.
        ViewPagerHelper.bind(binding.mMagicIndicator, binding.vpWeatherDesc)
    }

    override fun setListener() {
    }

    override fun initData() {
        mViewModel.getDailyWeatherList(mCityWFData)
    }

    private lateinit var dailyNavigatorAdapter : DailyNavigatorAdapter
    override fun startObserve() {
        super.startObserve()
        // Each emission replaces the indicator's dates and redraws its tabs.
        mViewModel.mDateListLiveData.observe(this, Observer {
            // 更新导航页ViewPage数据
            dailyNavigatorAdapter.setDataList(it ,this,1)
            dailyNavigatorAdapter.notifyDataSetChanged()
        })
        mViewModel.forecastsLiveData.observe(this, Observer {
            // 更新分页ViewPage数据
            mAdapter.setDataList(it)
            // The page index is applied only after the adapter holds the forecasts, so the target
            // page exists when the pager moves.
            mAdapter.notifyDataSetChanged()
            // 指定选中位置
            binding.vpWeatherDesc.currentItem = position
        })
    }
}
