/*
 * Shows a multi-day forecast for one city as swipeable pages, with a scrolling date indicator
 * above them. Intent extras give the starting page index, the city data and optional radar data;
 * when no radar data is passed, the city's own radar data is used. initData asks
 * MoreWeatherViewModel for the daily list, and the observers then fill the indicator, the pages
 * and the almanac data. Each page change requests the almanac for that page's date after a short
 * delay. The observers use mAdapter and dailyNavigatorAdapter, which initView creates.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.moredayweather.adapter.DailyNavigatorAdapter
import com.mivotec.android.weathernchat.foreground.moredayweather.adapter.DailyWeatherAdapter
import com.mivotec.android.weathernchat.foreground.moredayweather.viewmodel.MoreWeatherViewModel
import com.mivotec.android.weathernchat.databinding.ActivityDailyWeatherBinding
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 未来天气描述Activity
 */
class DailyWeatherDescActivity :
    BaseVMActivity<MoreWeatherViewModel, ActivityDailyWeatherBinding>(),
    ViewPager.OnPageChangeListener {
    /**
     * Index of the page to open first, from the intent (default 0); it also picks the starting
     * date out of mDateList in the date observer.
     */
    private var position: Int = 0
    private lateinit var mCityWFData: CityWFData
    private var mRadarData: RadarData? = null
    private lateinit var mAdapter: DailyWeatherAdapter
    override fun providerVMClass(): Class<MoreWeatherViewModel> =MoreWeatherViewModel::class.java

    override fun initIntent() {
        position = intent.getIntExtra("INTENT_CONST_1", 0)
        mCityWFData = intent.getSerializableExtra("INTENT_CONST_2") as CityWFData
        // The type check skips a missing or differently typed extra, so the cast below cannot
        // fail.
        if (intent.getSerializableExtra("INTENT_CONST_3") is RadarData) {
            mRadarData = intent.getSerializableExtra("INTENT_CONST_3") as RadarData
        }
        // Fills in the city's radar data only when the intent gave none; the result can still be
        // null.
        mRadarData ?: run { mRadarData = mCityWFData.radarData }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //清除window背景
        window.setBackgroundDrawable(null)
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#E4F0F6"))
    }

    override fun getLayoutId(): Int = R.layout.activity_daily_weather

    override fun initView() {
        hideToolbar()
        // Throws if cityDisplayInfo is null.
        binding.tvTitle.text = mCityWFData.cityDisplayInfo!!.cityName
        mAdapter = DailyWeatherAdapter(mRadarData)
        binding.vpWeatherDesc.adapter = mAdapter
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Kept in a field so the date observer can hand it the date list later.
        dailyNavigatorAdapter = DailyNavigatorAdapter(binding.vpWeatherDesc)
        commonNavigator.setAdapter(dailyNavigatorAdapter)
        commonNavigator.isAdjustMode = false
        binding.mMagicIndicator.navigator = commonNavigator
        // Keeps the indicator's selected tab in step with the pager as it scrolls and settles.
        ViewPagerHelper.bind(binding.mMagicIndicator, binding.vpWeatherDesc)
    }

    override fun setListener() {
        ivTitleRight.setOnClickListener {
        }
        binding.ivLeft.setOnClickListener {
            finish()
        }
        // Registers this activity so that onPageSelected runs on each page change.
        binding.vpWeatherDesc.addOnPageChangeListener(this)
        binding.ivShare.antiDoubleClick {
            ShareUtil.launchShare(this)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Page index and date index are taken to line up, so mDateList must already hold this
        // index.
        val currDate = DateUtil.getMillisecondByDate(mDateList[position])
        // The almanac request is sent 240 ms after selection, with the date in seconds, e.g.
        // 1700000000000 ms becomes "1700000000".
        Handler().postDelayed({
            //延迟获取当前选中日期的黄历数据
            mViewModel.getWeatherAlmanac((currDate / 1000).toString())
        }, 240)

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Holds the date strings of the pages; it is replaced on each date emission.
     */
    private var mDateList: ArrayList<String> = ArrayList()
    override fun initData() {
        mViewModel.getDailyWeatherList(mCityWFData)
    }

    private lateinit var dailyNavigatorAdapter : DailyNavigatorAdapter
    override fun startObserve() {
        super.startObserve()
        mViewModel.mDateListLiveData.observe(this, Observer {
            // The cast assumes the emitted list is an ArrayList.
            mDateList=it as ArrayList<String>
            val currDate = DateUtil.getMillisecondByDate(mDateList[position])
            // 更新导航页ViewPage数据
            dailyNavigatorAdapter.setDataList(it ,this,1)
            dailyNavigatorAdapter.notifyDataSetChanged()
            // Asks for the starting date's almanac directly, so the first page gets data without a
            // page change.
            mViewModel.getWeatherAlmanac((currDate / 1000).toString())
        })
        mViewModel.forecastsLiveData.observe(this, Observer {
            // 更新分页ViewPage数据
            mAdapter.setDataList(it)
            mAdapter.notifyDataSetChanged()
            // Jumps to the starting page without animation once the pages exist; jumping earlier
            // would have no page to land on.
            binding.vpWeatherDesc.setCurrentItem(position,false)
        })
        mViewModel.almanacBeanLiveData.observe(this, Observer {
            // 更新分页历法数据
            mAdapter.setAlmanacData(it)
            mAdapter.notifyDataSetChanged()
        })
    }
}
