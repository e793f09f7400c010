/*
 * Drives a weather home page built around a dial of one day's hourly forecast, with rows of
 * current conditions, a life-index popup and a hint comparing today with the next day that falls
 * in a different weather group. Requests go out through the view model from onViewCreated,
 * initData and onRefresh, and every result comes back through the observers registered in
 * startObserve. A weather result stores mCityWFData, rebuilds the live-info rows, asks for
 * indices, radar and 144-hour data, and then runs genCompareObj. The 144-hour result is split into
 * per-day lists by makeSundialData and handed to sundialView and legendView. The group id arrays
 * must be loaded in onViewCreated, and mCityWFData must be assigned before any method reads them,
 * while the live-info and theme choices persist through SPUtils.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeAllLivingIndex
import com.mivotec.android.weathernchat.background.bean.HomeLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.MLivingIndex
import com.mivotec.android.weathernchat.background.location.LocationControl
import com.mivotec.android.weathernchat.background.location.OnLocatedListener
import com.mivotec.android.weathernchat.databinding.HomeLifeIndexItemBinding
import com.mivotec.android.weathernchat.databinding.LayoutPopSundialLiveInfoBinding
import com.mivotec.android.weathernchat.databinding.LayoutPopSundialThemeSelectBinding
import com.mivotec.android.weathernchat.databinding.LayoutSundialFragmentBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.manager.HomeItemManager
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LifeManagerActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.HomeLifeIndexAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.OnItemClickListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialForecastAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialLiveInfoAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialLiveInfoEditAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialLiveInfoEntity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialThemeAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialThemeEntity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.SundialData
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.HomeWeatherViewModel
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.FortyDaysForecastActivity
import com.mivotec.android.weathernchat.foreground.rainfallmap.activity.RainfallMapActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.BaseWFData
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsEntity
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.abs
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the listener for its own views and adapters. View taps go to onClick, and adapter rows
 * go to onItemClick(position, layoutId), which tells the sources apart by layout id. Grid taps in
 * the life-index popup go to the AdapterView overload, and pull-to-refresh goes to onRefresh.
 */
class SundialFragment: BaseVMFragment<HomeWeatherViewModel, LayoutSundialFragmentBinding>(),
    View.OnClickListener,
    OnItemClickListener,
    AdapterView.OnItemClickListener, OnRefreshListener {

    override fun getLayoutId() = R.layout.layout_sundial_fragment

    override fun providerVMClass() = HomeWeatherViewModel::class.java

    /**
     * The array length sets how many display levels the shifter cycles through, and mCurrDisplayLv
     * indexes into it, so it stays between 0 and size - 1.
     */
    private val mShifterIcons = arrayOf(
        R.mipmap.icon_transm_2_1,
        R.mipmap.icon_transm_2_2
    )
    /**
     * Gates homeLivingIndexLiveData. The adapter is refreshed only after refreshLivingIndex sets
     * this to true, and each new weather result resets it to false.
     */
    private var isUpdateLivingIndex = false
    private var mLivingIndexData: List<LivingIndex> = mutableListOf()
    private lateinit var mLifeIndexAdapter: HomeLifeIndexAdapter
    /**
     * Stays null until updateHomeLivingIndex sees a non-empty index list.
     */
    private var mLifeIndexItem: HomeLifeIndexItem? = null
    private var mLifeIndexWindow: PopupWindow? = null
    private var allLivingIndex: List<LivingIndexItem> = mutableListOf()
    /**
     * Holds the millisecond start of the current day. It is refreshed in onResume and onRefresh,
     * and makeSundialData measures each hour's dial angle from it.
     */
    private var todayStartTime = 0L
    /**
     * Starts at -1, which matches no group key, so no group is excluded in genCompareObj until a
     * today entry has been classified.
     */
    private var todayGroup = -1
    /**
     * These lists are buckets for forecast days by weather group 0 to 3, in the order A to D. All
     * four are cleared at the start of each genCompareObj.
     */
    private val groupA = ArrayList<SimpleDayWFData>()
    private val groupB = ArrayList<SimpleDayWFData>()
    private val groupC = ArrayList<SimpleDayWFData>()
    private val groupD = ArrayList<SimpleDayWFData>()
    /**
     * Holds the earliest forecast day whose weather group differs from today's, or null when no
     * such day exists.
     */
    private var compareToData: SimpleDayWFData? = null
    private var todayData: SimpleDayWFData? = null

    /**
     * These are loaded in onViewCreated. addGroupInfo reads them, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupIdsA: IntArray
    private lateinit var groupIdsB: IntArray
    private lateinit var groupIdsC: IntArray
    private lateinit var groupIdsD: IntArray

    private lateinit var mForecastAdapter: SundialForecastAdapter
    private lateinit var mLiveInfoAdapter: SundialLiveInfoAdapter
    private lateinit var mThemeAdapter: SundialThemeAdapter
    private lateinit var mLiveInfoEditAdapter: SundialLiveInfoEditAdapter
    /**
     * Assigned only by the weather observer. getCityWFData, calculateLiveInfo, toFortyDaysWeather
     * and clickHomeRainMap throw UninitializedPropertyAccessException if they run before the first
     * weather result.
     */
    private lateinit var mCityWFData: CityWFData
    /**
     * Assigned by the radar observer, which only fires after a weather result has requested radar
     * data.
     */
    private lateinit var mRadarData: RadarData

    /**
     * Stored in seconds, not milliseconds. Setting it to 0 lets the next pull-to-refresh get past
     * the 60-second throttle in onRefresh.
     */
    private var lastRefreshTime: Long = 0
    private var cityId = ""
    private var isLocationCity = false

    private var mCurrDataIndex = 0 // 表盘数据索引
    /**
     * Ranges from 0 to mShifterIcons.size - 1 and is pushed to both sundialView and legendView.
     */
    private var mCurrDisplayLv = 0  // 当前表盘的转译位置

    /**
     * Set when onRefresh starts a real request and cleared by a weather result or
     * getWeatherException. While it is true, further pulls return early.
     */
    private var isRefreshing = false
    private var mHomeWeatherListener: HomeWeatherListener? = null
    /**
     * Holds one list of hourly points per day. Index 0 is replaced by the first 24 hours of the
     * 144-hour data.
     */
    private val mSundialData = ArrayList<ArrayList<SundialData>>()
    /**
     * Recounted by initShifter. A badCount of 0 hides the legend when the shifter is back at level
     * 0.
     */
    private var goodCount = 0
    private var badCount = 0

    /**
     * Set by setCityId when the city changes and consumed once by onResume.
     */
    private var needRefresh = false

    private lateinit var mLiveInfoList: ArrayList<SundialLiveInfoEntity>
    private lateinit var mThemeList: ArrayList<SundialThemeEntity>
    private var mLiveInfoWindow: PopupWindow? = null
    private var mThemeWindow: PopupWindow? = null

    /**
     * The group arrays are loaded before anything that classifies weather can run. For a location
     * city, weather is requested only when a located city id is already stored. Otherwise this
     * waits for the refresh path, which runs startLocation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupIdsA = resources.getIntArray(R.array.group_a)
        groupIdsB = resources.getIntArray(R.array.group_b)
        groupIdsC = resources.getIntArray(R.array.group_c)
        groupIdsD = resources.getIntArray(R.array.group_d)
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setOnRefreshListener(this)
        if (isLocationCity && BaseData.getIns(context).locateCityId != null && BaseData.getIns(context).locateCityId != "") {
            lastRefreshTime = 0
            mViewModel.getWeather(BaseData.getIns(context).locateCityId)
        } else if (!isLocationCity) {
            lastRefreshTime = 0
            mViewModel.getWeather(cityId)
        }
    }

    /**
     * Recomputing the day start here keeps dial angles right after the app resumes on a new day.
     * needRefresh is cleared before autoRefresh, so a city switch triggers exactly one refresh.
     */
    override fun onResume() {
        super.onResume()
        todayStartTime = DateUtil.getTodayStartTimeStamp()
        if (needRefresh) {
            needRefresh = false
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Creates every adapter. initWeatherThemeData, called from initData, calls
     * mThemeAdapter.setData, so it relies on this having run first. The theme, live-info edit and
     * forecast adapters all report taps to onItemClick(position, layoutId).
     */
    override fun initView() {
        with(binding) {
            rvForecast.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mForecastAdapter = SundialForecastAdapter(requireContext())
            rvForecast.adapter = mForecastAdapter

            rvLiveInfo.layoutManager = LinearLayoutManager(requireContext())
            mLiveInfoAdapter = SundialLiveInfoAdapter(requireContext())
            rvLiveInfo.adapter = mLiveInfoAdapter
            mThemeAdapter = SundialThemeAdapter(requireContext())
            mThemeAdapter.setItemOnClickListener(this@SundialFragment)
            mLiveInfoEditAdapter = SundialLiveInfoEditAdapter(requireContext())
            mLiveInfoEditAdapter.setItemOnClickListener(this@SundialFragment)
            mLifeIndexAdapter = HomeLifeIndexAdapter(requireContext())

            mForecastAdapter.setItemOnClickListener(this@SundialFragment)

            ivSundialTheme.setOnClickListener(this@SundialFragment)
            ivAddLiveInfo.setOnClickListener(this@SundialFragment)
            tvSundialIndex.setOnClickListener(this@SundialFragment)

            ivShifter.setOnClickListener(this@SundialFragment)
            // Shows the level-0 icon to match the initial mCurrDisplayLv.
            ivShifter.setImageDrawable(ContextCompat.getDrawable(requireContext(), mShifterIcons[0]))
        }
    }

    /**
     * The requests only start loading. Their results arrive through the observers in startObserve.
     */
    override fun initData() {
        mViewModel.getWeather(cityId)
        mViewModel.get144HrsWeather(cityId)
        initWeatherThemeData()
    }

    override fun startObserve() {
        with(mViewModel) {
            // Clearing the flag here keeps a failed load from blocking every later
            // pull-to-refresh.
            getWeatherException.observe(this@SundialFragment, Observer {
                isRefreshing = false
            })

            // Order matters here. mCityWFData must be assigned before initLiveInfoData, because
            // calculateLiveInfo reads it, and before genCompareObj. The follow-up index, radar and
            // 144-hour requests use cityId, not mData.cityId.
            weatherLiveData.observe(this@SundialFragment, Observer { mData ->
                isRefreshing = false
                // For a location city, the returned id, name and province are written to BaseData,
                // and onViewCreated reads locateCityId back on a later creation.
                if (isLocationCity) {
                    BaseData.getIns(activity).locateCityId = mData.cityId
                    BaseData.getIns(context).locateCityName = mData.cityDisplayInfo?.cityName
                    BaseData.getIns(context).locateProvinceName = mData.cityDisplayInfo?.province
                }
                mCityWFData = mData
                mCityWFData.isLocationCity = isLocationCity
                if (isLocationCity) {
                    BaseData.getIns(activity).locateCityId = mData.cityId
                    BaseData.getIns(context).locateCityName = mData.cityDisplayInfo?.cityName
                    BaseData.getIns(context).locateProvinceName = mData.cityDisplayInfo?.province
                }
                // Recording the time in seconds starts the 60-second window that onRefresh checks.
                lastRefreshTime = System.currentTimeMillis() / 1000

                initLiveInfoData()
                mLiveInfoAdapter.setData(mLiveInfoList)

                // The index list requested next only updates mLivingIndexData. It does not refresh
                // the popup adapter, because the flag is false.
                isUpdateLivingIndex = false
                mViewModel.getIndexList(cityId, activity)

                mViewModel.getRadarInfo(cityId)
                // Re-requesting the 144-hour data means makeSundialData rebuilds the dial after
                // every weather result.
                mViewModel.get144HrsWeather(cityId)
                genCompareObj()
            })

            weather144HrsLiveData.observe(this@SundialFragment, Observer { data144Hrs ->
                makeSundialData(data144Hrs)
            })

            radarLiveData.observe(this@SundialFragment, Observer { mData ->
                mRadarData = mData
                binding.sundialView.setRadarData(mRadarData)
            })

            // The data is always stored, but the popup grid is rebuilt only when a refresh was
            // asked for through refreshLivingIndex.
            homeLivingIndexLiveData.observe(this@SundialFragment, Observer { mData ->
                mLivingIndexData = mData
                if (isUpdateLivingIndex) {
                    updateHomeLivingIndex()
                }
            })

            allLivingIndexLiveData.observe(this@SundialFragment, Observer {
                allLivingIndex = it
            })

            // This only stops the refresh animation and leaves isRefreshing untouched.
            mException.observe(this@SundialFragment, Observer {
                binding.refreshLayout.finishRefresh()
            })
        }
    }

    /**
     * The "refresh_living_index" key reloads only on a true value, while any value posted to
     * "set_index_constellation" triggers a reload.
     */
    override fun initLiveDataBus() {
        LiveDataBus.get().with("refresh_living_index", Boolean::class.java).observe(this, Observer {
            if (it!=null && it) refreshLivingIndex()
        })
        LiveDataBus.get().with("set_index_constellation", String::class.java).observe(this, Observer {
            refreshLivingIndex()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSundialIndex -> showLifeIndexPop()
            R.id.ivShifter -> {
                // With two icons, a tap at level 0 moves to level 1 and shows the legend. A tap at
                // level 1 wraps to 0, and the legend then shows only if badCount is non-zero.
                if (mCurrDisplayLv < mShifterIcons.size - 1) {
                    binding.legendView.visibility = View.VISIBLE
                    mCurrDisplayLv++
                } else {
                    mCurrDisplayLv = 0
                    binding.legendView.visibility = if (badCount == 0) View.GONE else View.VISIBLE
                }

                binding.ivShifter.setImageDrawable(ContextCompat.getDrawable(requireContext(), mShifterIcons[mCurrDisplayLv]))
                binding.sundialView.setDisplayLevel(mCurrDisplayLv)
                binding.legendView.setDisplayLevel(mCurrDisplayLv)
            }

            R.id.ivSundialTheme -> {
                // Writes the same preference key that initWeatherThemeData and the theme list use,
                // then applies the theme. The cast requires the host activity to be MainActivity,
                // and any other host throws ClassCastException.
                SPUtils.put(requireContext(), "weather_theme_id", 1000)
                (requireActivity() as MainActivity).setWeatherTheme(1000)
            }

            R.id.ivAddLiveInfo -> showLiveInfoSelectPop()
            // The confirm button of the live-info popup is wired to this listener in
            // showLiveInfoSelectPop. Edits are committed only here.
            R.id.tvLiveInfoEditConfirm -> {
                mLiveInfoWindow?.dismiss()
                refreshLiveInfo()
            }
        }
    }

    /**
     * layoutId tells which adapter reported the tap, because several adapters share this callback.
     */
    override fun onItemClick(position: Int, layoutId: Int) {
        when (layoutId) {
            R.layout.layout_sundial_theme_select_item -> {
                // Tapping a theme that is already checked leaves every flag as it is, but its id
                // is still stored and applied.
                if (!mThemeList[position].isChecked) {
                    mThemeList.forEach { it.isChecked = !it.isChecked }
                }
                mThemeAdapter.setData(mThemeList)
                val themeId = mThemeList[position].id
                SPUtils.put(requireContext(), "weather_theme_id", themeId)
                mThemeWindow?.dismiss()
                (requireActivity() as MainActivity).setWeatherTheme(themeId)
            }
            R.layout.layout_sundial_forecat_item_last -> {
                toFortyDaysWeather(requireActivity())
            }

            R.layout.layout_sundial_live_info_edit -> {
                // This only toggles the pending flag in the edit list. The shown rows and the
                // saved ids change when refreshLiveInfo runs on confirm.
                mLiveInfoEditAdapter.adapterDataList[position].isAdded = !mLiveInfoEditAdapter.adapterDataList[position].isAdded
                mLiveInfoEditAdapter.notifyDataSetChanged()
            }
        }
    }

    // 生活指数
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null view means there is no context for navigation, so the tap is ignored. Index
        // numbers "1" and "100" open dedicated pages, and any other number opens the generic index
        // page with the stored gender preference, which defaults to "0".
        if (view == null) return
        val livingIndex = mLifeIndexAdapter.getItem(position) as LivingIndex
        MobClickAgentUtil.onEvent(view.context, "43", livingIndex.name)
        when(livingIndex.number) {
            "1"-> LivingIndexManager.toChineseCalendar(view.context, livingIndex.linkUrl)
            "100"-> LivingIndexManager.toConstellationH5(view.context)
            else -> LivingIndexManager.toLivingIndexH5(view.context, livingIndex.number, livingIndex.name, livingIndex.cityId, SPUtils.getString(view.context, "key_gender", "0"))
        }

    }

    /**
     * Throttles pulls. For example, with lastRefreshTime at 1000 s and the clock at 1030 s, the
     * gap of 30 is under 60, so a non-location city skips the reload. A location city always
     * reloads unless a request is in flight. Both paths call the listener's onRefresh and then
     * onRefreshCompleted, and the animation is finished at once instead of waiting for data.
     */
    override fun onRefresh(rl: RefreshLayout) {
        MobClickAgentUtil.onEvent(context, "44", "穿衣指数")
        val interval = System.currentTimeMillis() / 1000 - lastRefreshTime < 60
        if (isRefreshing || (interval && !isLocationCity)) {
            mHomeWeatherListener?.onRefresh()
            binding.refreshLayout.finishRefresh()
            mHomeWeatherListener?.onRefreshCompleted()
            return
        }
        isRefreshing = true
        mHomeWeatherListener?.onRefresh()

        if (isLocationCity) {
            startLocation()
        } else {
            mViewModel.getWeather(cityId)
        }
        // The day start is re-read so a refresh after midnight computes angles against the new
        // day.
        todayStartTime = DateUtil.getTodayStartTimeStamp()
        binding.refreshLayout.finishRefresh()
        mHomeWeatherListener?.onRefreshCompleted()
    }

    /**
     * Builds one row per entry of live_info_list and keeps the row index as indexId. The saved
     * preference is a comma-separated list of those indices.
     */
    private fun initLiveInfoData() {
        val lifeItems = requireContext().resources.getStringArray(R.array.live_info_list)
        val selected = SPUtils.getString(requireContext(), "selected_live_info_id")
        val initialIds = mutableListOf<String>()
        if (!selected.isNullOrBlank()) initialIds.addAll(selected.split(","))

        mLiveInfoList = ArrayList<SundialLiveInfoEntity>().apply {
            var defaultAdded = false
            lifeItems.forEachIndexed { index, s ->
                if (initialIds.isEmpty()) defaultAdded = (index == 0 || index == 1 || index == 3)

                add(
                    SundialLiveInfoEntity(
                        getLiveIconByIndex(index),
                        s,
                        calculateLiveInfo(index),
                        index,
                        defaultAdded
                    )
                )
            }
        }

        // For example, a saved value of "0,4" turns on exactly rows 0 and 4. Ids that match no row
        // are ignored.
        if (initialIds.isNotEmpty()) mLiveInfoList.forEach {
            it.isAdded = initialIds.contains(it.indexId.toString())
        }
    }

    /**
     * Pairs names and ids by position, so the id array needs at least as many entries as the name
     * array, or the lookup throws an index error.
     */
    private fun initWeatherThemeData() {
        val themeNames = requireContext().resources.getStringArray(R.array.weather_theme_names)
        val themeIds = requireContext().resources.getIntArray(R.array.weather_theme_ids)
        mThemeList = ArrayList<SundialThemeEntity>().apply {
            var index = 0
            val selectedId = SPUtils.getInt(requireContext(), "weather_theme_id")
            themeNames.forEach { name ->
                add(SundialThemeEntity(themeIds[index], name, selectedId == themeIds[index]))
                index ++
            }

            // A stored id of 0 checks the first theme in addition to any match.
            if (selectedId == 0) get(0).isChecked = true
        }
        mThemeAdapter.setData(mThemeList)
    }

    /**
     * Both branches end with getLocationWeather, and the result comes back through
     * weatherLiveData.
     */
    private fun startLocation() {
        LocationControl().startLocation(requireContext(), object : OnLocatedListener {
            override fun onLocated(context: Context, cityIdentityInfo: CityIdentityInfo?) {
                Log.d(TAG, "startLocation==" + GSonUtil.gSonString(cityIdentityInfo))
                // When no city name is resolved, the stored city is left alone. Zeroing
                // lastRefreshTime keeps the next pull from being throttled.
                if (cityIdentityInfo == null || TextUtils.isEmpty(cityIdentityInfo.cityName)) {
                    lastRefreshTime = 0
                    mViewModel.getLocationWeather(activity)
                } else {
                    // A resolved city replaces cityId, so the follow-up requests in the weather
                    // observer target it.
                    cityId = cityIdentityInfo.cityId
                    DataLayerService.getDataService().updateLocationCity(context.contentResolver, cityIdentityInfo)
                    mViewModel.getLocationWeather(activity)
                }
            }
        }, LocationControl.LocationMode.AmapLocation)
    }

    private fun refreshLiveInfo() {
        // For example, rows 0 and 3 marked as added build "0,3,", which is saved as "0,3".
        val updatedIds = StringBuilder()

        mLiveInfoList.clear()
        // The edit list becomes the source of truth, and both adapters are then reset to it so
        // they show the same flags.
        mLiveInfoList.addAll(mLiveInfoEditAdapter.adapterDataList)
        mLiveInfoList.forEach {
            if (it.isAdded) updatedIds.append(it.indexId).append(",")
        }

        mLiveInfoAdapter.setData(mLiveInfoList)
        mLiveInfoEditAdapter.setData(mLiveInfoList)

        // drop the trailing separator; nothing selected stores an empty string
        SPUtils.put(requireContext(), "selected_live_info_id", if (updatedIds.isEmpty()) "" else updatedIds.substring(0, updatedIds.length - 1).toString())
    }

    /**
     * Zeroing the timestamp first makes the triggered refresh get past the 60-second throttle.
     */
    fun refreshWeather() {
        lastRefreshTime = 0
        if (null == binding.refreshLayout) return
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 刷新生活指数
     */
    private fun refreshLivingIndex() {
        // With no saved ids, an empty selection is sent. Setting the flag before the request makes
        // the batch result rebuild the popup grid.
        val idsStr = SPUtils.getString(context, "key_home_living_index_ids2")

        val saveIndex = if (TextUtils.isEmpty(idsStr))
            ArrayList<LivingIndexItem>()
        else
            mViewModel.getSaveIndex(context, allLivingIndex, idsStr)


        isUpdateLivingIndex = true
        mViewModel.getIndexDataBatch(context, cityId, saveIndex, null)
    }

    private fun updateHomeLivingIndex() {
        // mLifeIndexItem stays unassigned until a non-empty index list has arrived, so later reads
        // of it allow for null.
        if (mLivingIndexData.isEmpty()) return

        // 把该界面数据封装成一个item，HomeLifeIndexAdapter用
        mLifeIndexItem = HomeItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
        // Only dataSet is handed to the adapter, and the item is also kept for the manager button
        // and for showLifeIndexPop.
        mLifeIndexAdapter.setData(mLifeIndexItem!!.dataSet)

        // listview更新数据后调用
        mLifeIndexAdapter.notifyDataSetChanged()
    }

    // Switching to a different city forces a refresh on the next resume.
    fun setCityId(id: String) {
        // For example, going from an empty id to "A", or from "A" to "A", only stores the id.
        // Going from "A" to "B" also schedules a refresh on the next onResume and clears the
        // throttle.
        if (TextUtils.isEmpty(cityId) || cityId == id) {
            cityId = id
            return
        }
        lastRefreshTime = 0
        needRefresh = true
        cityId = id
    }

    fun setHomeWeatherListener(mHomeWeatherListener: HomeWeatherListener) {
        this.mHomeWeatherListener = mHomeWeatherListener
    }

    fun getCityId() = cityId

    /**
     * Throws UninitializedPropertyAccessException before the first weather result.
     */
    fun getCityWFData() = mCityWFData

    /**
     * Must be set before onViewCreated and onRefresh, because both branch on it.
     */
    fun setIsLocationCity(isLocationCity: Boolean) {
        this.isLocationCity = isLocationCity
    }

    /**
     * The window is built once and reused. Each call re-reads the anchor's screen position and
     * shows the window 100 dp above it.
     */
    private fun showThemeSelectPop() {
        val pos = IntArray(2)
        binding.ivSundialTheme.getLocationOnScreen(pos)

        if (null == mThemeWindow) {
            val popBinding = LayoutPopSundialThemeSelectBinding.inflate(LayoutInflater.from(requireContext()))
            mThemeWindow = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                popBinding.rvSundialTheme.layoutManager = LinearLayoutManager(requireContext())
                popBinding.rvSundialTheme.adapter = mThemeAdapter
                contentView = popBinding.root
                isFocusable = true
                isOutsideTouchable = true
            }
        }

        mThemeWindow?.showAtLocation(binding.ivSundialTheme, Gravity.NO_GRAVITY, pos[0], pos[1] - ScreenUtil.dp2px(requireContext(), 100f))
    }

    /**
     * The window is built once. The confirm button routes to onClick through
     * tvLiveInfoEditConfirm, and the edit list is reloaded from mLiveInfoList on every show.
     */
    private fun showLiveInfoSelectPop() {
        if (null == mLiveInfoWindow) {
            val popBinding = LayoutPopSundialLiveInfoBinding.inflate(LayoutInflater.from(requireContext()))
            popBinding.rvLiveInfoEdit.layoutManager = LinearLayoutManager(requireContext())
            popBinding.rvLiveInfoEdit.adapter = mLiveInfoEditAdapter
            popBinding.tvLiveInfoEditConfirm.setOnClickListener(this)
            mLiveInfoWindow = PopupWindow(popBinding.root).apply {
                isFocusable = true
                isOutsideTouchable = true
                width = ScreenUtil.dp2px(requireContext(), 150f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        mLiveInfoEditAdapter.setData(mLiveInfoList)
        // The window opens below the add icon, shifted up by 200 pixels.
        mLiveInfoWindow?.showAsDropDown(binding.ivAddLiveInfo, 0, -200)
    }

    /**
     * The window is built once. Its grid shares mLifeIndexAdapter, so later index updates reach
     * the open popup through that adapter. Grid taps go to the AdapterView onItemClick overload.
     */
    private fun showLifeIndexPop() {
        val pos = intArrayOf(0, 0)
        binding.tvSundialIndex.getLocationOnScreen(pos)

        if (mLifeIndexWindow == null) {
            val popBinding = HomeLifeIndexItemBinding.inflate(LayoutInflater.from(requireContext()))

            popBinding.ivManager.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The manager screen needs the full index catalogue, so the tap does nothing
                    // until allLivingIndexLiveData has delivered a non-empty list.
                    if (allLivingIndex == null || allLivingIndex!!.isEmpty()) return

                    val intent = Intent(requireContext(), LifeManagerActivity::class.java)
                    intent.putExtra("INTENT_CONST_1", HomeAllLivingIndex(allLivingIndex) as Serializable)
                    // Passes the shown indices, or an empty list while mLifeIndexItem is still
                    // null.
                    intent.putExtra("INTENT_CONST_3", MLivingIndex(mLifeIndexItem?.dataSet ?: emptyList()) as Serializable)
                    intent.putExtra("INTENT_CONST_2", mCityWFData as Serializable)
                    startActivity(intent)
                }
            })

            mLifeIndexAdapter.setOnItemClickListener(this)
            popBinding.gvLifeIndex.adapter = mLifeIndexAdapter

            updateHomeLivingIndex()

            if (mLifeIndexItem?.dataSet?.isEmpty() == false) {
                mLifeIndexAdapter.setData(mLifeIndexItem!!.dataSet)
                mLifeIndexAdapter.notifyDataSetChanged()
                popBinding.gvLifeIndex.requestLayout()
            }

            mLifeIndexWindow = PopupWindow(popBinding.root).apply {
                isFocusable = true
                isOutsideTouchable = true
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Positioned 130 dp above the index label's screen position.
        mLifeIndexWindow?.showAtLocation(binding.ivSundialTheme, Gravity.NO_GRAVITY, pos[0], pos[1] - ScreenUtil.dp2px(requireContext(), 130f))
    }

    private fun makeForecastData() {
        val forecastData = ArrayList<Any>()
        mSundialData.forEach { subList ->
            var maxTemp = Int.MIN_VALUE
            var minTemp = Int.MAX_VALUE
            subList.forEach { element->
                val temp = element.temperature.toInt()
                if (temp < minTemp) minTemp = temp
                if (temp > maxTemp) maxTemp = temp
            }
        }
    }

    /**
     * Expects a non-empty list, because with no entries mSundialData stays empty and removeAt(0)
     * throws IndexOutOfBoundsException. Old day lists are dropped first, so the result reflects
     * only this call's data.
     */
    private fun makeSundialData(data144Hrs: List<Weather144HrsEntity>) {
        if (mSundialData.isNotEmpty()) mSundialData.clear()

        var forecastStamp = DateUtil.getTodayStartTimeStamp()
        var dayData = ArrayList<SundialData>()
        val todayData = ArrayList<SundialData>()
        data144Hrs.forEachIndexed { index, entity ->
            val sundialData = SundialData().also { wfD ->
                wfD.temperature = entity.temp.toString()
                wfD.weatherType = entity.weatherId
                wfD.timestamp = entity.date
                // Scales rainfall to a fraction at 4 decimals. For example, 35 becomes 0.35.
                wfD.rainfallProbability = div(entity.rainfall.toLong(), 100.toLong(), 4)
                wfD.weatherGroup = getWeatherGroupCode(entity.weatherId)
                wfD.wind = "${WeatherResUtil.getWindVane(requireContext(), entity.windDirection)} ${WeatherResUtil.getWindPower(requireContext(), entity.windPower)}"
                // Gives the share of a day elapsed since todayStartTime, scaled to degrees. For
                // example, an hour 6 hours after the start gives 21600000 / 86400000 = 0.25, which
                // becomes 90.0.
                wfD.degree = div(entity.date - todayStartTime, 1000L*60*60*24, 4) * 360.0
                wfD.aqi = entity.aqi
            }

            // The first 24 entries make up today's dial whatever their dates.
            if (index < 24) todayData.add(sundialData)

            // An entry joins the current list when its time lies in the window (forecastStamp,
            // forecastStamp + one day]. Otherwise the current list is closed, the window moves on
            // one day and a new list starts with this entry. The last list is closed only when the
            // final entry falls inside a window.
            if (entity.date > forecastStamp && entity.date <= forecastStamp + 1000 * 60 * 60 * 24) {
                dayData.add(sundialData)
                if (index == data144Hrs.size -1) mSundialData.add(dayData)
            } else {
                mSundialData.add(dayData)
                dayData = ArrayList()
                forecastStamp += 1000 * 60 * 60 * 24
                dayData.add(sundialData)
            }
        }

        // The first grouped list is replaced by the 24-hour list built above.
        mSundialData.removeAt(0)
        mSundialData.add(0, todayData)
        // mCurrDataIndex picks which day both views show.
        binding.sundialView.setData(mSundialData[mCurrDataIndex])
        binding.legendView.setData(mSundialData[mCurrDataIndex])
        initShifter()
        makeForecastData()
    }

    /**
     * Goes through BigDecimal with HALF_UP rounding. For example, div(1, 3, 4) is 0.3333 and
     * div(2, 3, 4) is 0.6667. A zero divisor throws ArithmeticException, and the callers pass only
     * the constants 100 and one day in milliseconds.
     */
    private fun div(v1: Long, v2: Long, scale: Int): Double {
        if (scale < 0) throw IllegalArgumentException("The scale must be a positive integer or zero")

        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Counts are reset and rebuilt from the legend's current data, where group 0 counts as good.
     * For example, 24 hours with 3 outside group 0 give a badCount of 3, which makes the legend
     * visible at level 0.
     */
    private fun initShifter() {
        goodCount = 0
        badCount = 0
        binding.legendView.getOriginalData().forEach {
            if (it.weatherGroup == 0) goodCount++ else badCount++
        }

        binding.legendView.visibility = if (badCount == 0) View.GONE else View.VISIBLE
        if (badCount != 0) binding.legendView.setDisplayLevel(0)
    }

    /**
     * The arrays are checked in order A, B, C, D and the first match wins. Codes found in none of
     * them fall back to group 0.
     */
    private fun getWeatherGroupCode(weatherType: Int): Int {
        val groupIdsA = resources.getIntArray(R.array.group_a)
        val groupIdsB = resources.getIntArray(R.array.group_b)
        val groupIdsC = resources.getIntArray(R.array.group_c)
        val groupIdsD = resources.getIntArray(R.array.group_d)
        return when {
            groupIdsA.contains(weatherType) -> 0
            groupIdsB.contains(weatherType) -> 1
            groupIdsC.contains(weatherType) -> 2
            groupIdsD.contains(weatherType) -> 3
            else -> 0
        }
    }

    /**
     * Needs both mCityWFData and mRadarData to be assigned. Radar data arrives only after a
     * weather result, and earlier calls throw UninitializedPropertyAccessException.
     */
    fun clickHomeRainMap() {
        val cityWFData = mCityWFData
        val radarData = mRadarData
        MobClickAgentUtil.onEvent(requireContext(), "40", "点击短临")
        val intent = Intent(activity, RainfallMapActivity::class.java)
        intent.putExtra("INTENT_CONST_1", cityWFData as Serializable)
        intent.putExtra("INTENT_CONST_2", radarData as Serializable)
        startActivity(intent)
    }

    fun setRefreshEnable(isEnable: Boolean) {
        binding.refreshLayout.isEnabled = isEnable
    }

    /**
     * Sends the current city's id and display name to the 40-day forecast screen.
     */
    private fun toFortyDaysWeather(context: Context) {
        val intent = Intent(context, FortyDaysForecastActivity::class.java).apply {
            putExtra(
                "INTENT_CONST_1",
                mCityWFData.cityId
            )
            putExtra(
                "INTENT_CONST_2",
                mCityWFData.cityDisplayInfo?.cityName
            )
        }

        context.startActivity(intent)
    }

    /**
     * Positions follow the order of live_info_list, so adding a row there needs a matching branch.
     * Indices past 6 return -1.
     */
    private fun getLiveIconByIndex(index: Int): Int {
        return when (index) {
            0 -> R.mipmap.icon_sundial_customize_uv
            1 -> R.mipmap.icon_sundial_customize_wind
            2 -> R.mipmap.icon_sundial_customize_pressure
            3 -> R.mipmap.icon_sundial_customize_air
            4 -> R.mipmap.icon_sundial_customize_sunriseset
            5 -> R.mipmap.icon_sundial_customize_feel
            6 -> R.mipmap.icon_sundial_customize_visibility
            else -> -1
        }
    }

    /**
     * Each index builds the text for the same row position. A blank pressure or air quality shows
     * "--", and index 1 takes wind from the forecast that HomeItemManager picks out of the
     * multi-day data.
     */
    private fun calculateLiveInfo(index: Int): String {
        return when (index) {
            0 -> "紫外线 ${mCityWFData.currentWFData?.uvIndex}级"
            1 -> {
                val forecast = HomeItemManager.getForecast(mCityWFData.multipleDaysWF)
                "${WeatherResUtil.getWindVane(requireContext(), forecast?.baseWFData?.windDirection)} ${WeatherResUtil.getWindPower(requireContext(), forecast?.baseWFData?.windPower)}"
            }
            2 -> "${mCityWFData.currentWFData?.pressure.takeUnless { it.isNullOrBlank() } ?: "--"} ${getString(R.string.weather_pressure)}"
            3 -> {
                "${mCityWFData.pm?.airQuality ?: "--"} ${
                    WeatherResUtil.getPmLevelDescLong(requireContext(), mCityWFData.pm?.level?.toInt())
                }"
            }
            // Sunrise and sunset are stored as millisecond strings and formatted as HH:mm. Each
            // missing value shows "--" on its own side of the slash.
            4 -> {
                val locationSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                (if (!mCityWFData.currentWFData?.sunRiseTime.isNullOrBlank()) DateUtil.format(mCityWFData.currentWFData!!.sunRiseTime!!.toLong(), locationSdf) else "--") + " / " +
                        if (!mCityWFData.currentWFData?.sunSetTime.isNullOrBlank()) DateUtil.format(mCityWFData.currentWFData!!.sunSetTime!!.toLong(), locationSdf) else "--"
            }
            5 -> "体感 ${mCityWFData.currentWFData?.baseWFData?.senseTemperature}°"
            6 -> "能见度 ${mCityWFData.currentWFData?.visibility} km"
            else -> ""
        }
    }

    /**
     * Skips the first multi-day entry, classifies the rest and treats entry 1 as today. It then
     * takes the first day of each group other than today's and picks the earliest. For example, if
     * the rest run sunny, sunny, rain, snow and today is group 0, the candidates are the rain day
     * and the snow day, so the rain day wins.
     */
    private fun genCompareObj() {
        val forecastWFData = mutableListOf<SimpleDayWFData>()
        listOf(groupA, groupB, groupC, groupD).forEach { it.clear() }

        // When the list is non-null, subList needs at least one element and get(1) needs at least
        // two, or the call throws.
        mCityWFData.multipleDaysWF?.subList(1, mCityWFData.multipleDaysWF!!.size)?.let { forecastWFData.addAll(it) }
        todayData = mCityWFData.multipleDaysWF?.get(1)
        forecastWFData.forEach { addGroupInfo(it.baseWFData); groupByWeatherType(it) }
        // todayGroup keeps its previous value when no today entry exists.
        todayData?.baseWFData?.let { todayGroup = it.weatherGroup }
        val bestForecast = mutableListOf<SimpleDayWFData>()
        val groupMap = SparseArray<ArrayList<SimpleDayWFData>>().apply {
            put(0, groupA)
            put(1, groupB)
            put(2, groupC)
            put(3, groupD)
        }
        // SparseArray walks keys in ascending order, so candidates are collected in group order
        // before sorting.
        for (i in 0 until groupMap.size()) {
            val group = groupMap.keyAt(i)
            val forecastList = groupMap.valueAt(i)
            if (forecastList.isNotEmpty() && group != todayGroup) {
                bestForecast.add(forecastList[0])
            }
        }

        // The dates are "yyyy-MM-dd" strings, as genEarlyWarning parses them, so string order
        // matches date order.
        if (bestForecast.size > 1) bestForecast.sortWith(Comparator { o1, o2 -> o1.time.compareTo(o2.time) })

        compareToData = if (bestForecast.isNotEmpty()) bestForecast[0] else null
        genEarlyWarning(todayData, compareToData)
        calculateDeltaTemperature(compareToData, todayData)
    }

    /**
     * Sets the dial's forecast label and icon. When either day is missing, it shows a generic
     * future-weather label with the icon for code "0".
     */
    private fun genEarlyWarning(today: SimpleDayWFData?, compareTo: SimpleDayWFData?) {
        var forecastDayName = ""
        var forecastIcon = 0
        if (today == null || compareTo == null) {
            forecastDayName = resources.getString(R.string.future_weather) + "转"
            forecastIcon = WeatherResUtil.getForecastWeatherIconDay("0")
        } else {
            val format = SimpleDateFormat("yyyy-MM-dd")

            val ts1 = format.parse(today.time).time
            val ts2 = format.parse(compareTo.time).time
            // A gap of one day gives the "tomorrow" string and two gives "day after tomorrow". For
            // example, a gap of 5 gives "5" followed by days_later.
            val daysSchedule = ((ts2 - ts1) / 24 / 3600 / 1000).toInt()
            val dayName = when(daysSchedule) {
                1 -> resources.getString(R.string.home_date_tomorrow)
                2 -> resources.getString(R.string.home_date_day_after_tomorrow)
                else -> daysSchedule.toString() + resources.getString(R.string.days_later)
            }
            forecastDayName = "${dayName}转"
            val groupIds = findWeatherGroupIdsByGroupId(todayGroup)
            var weatherId = -1
            // The last code not in today's group wins. For "a/b", where b is in today's group, a
            // is picked. If every code is in today's group, -1 is used.
            compareTo.baseWFData.weatherType.split("/").forEach {
                if (!groupIds.contains(it.toInt())) weatherId = it.toInt()
            }

            forecastIcon = WeatherResUtil.getForecastWeatherIconDay(weatherId.toString())
        }

        binding.sundialView.setForecastInfo(forecastDayName, forecastIcon)
    }

    /**
     * Sends the dial an empty string when either day is missing or both deltas are zero.
     */
    private fun calculateDeltaTemperature(compareTo: SimpleDayWFData?, today: SimpleDayWFData?) {
        var deltaTemperature = ""

        if (compareTo != null && today != null) {
            val maxDelta = compareTo.baseWFData.highTemperature.toInt() - today.baseWFData.highTemperature.toInt()
            val minDelta = compareTo.baseWFData.lowTemperature.toInt() - today.baseWFData.lowTemperature.toInt()
            val lowHighDiff = maxDelta.abs().coerceAtLeast(minDelta.abs())
            // Takes the sign of whichever delta is larger in size, checking the high first on a
            // tie. For example, a high delta of +3 and a low delta of -5 give "↓5°". A high delta
            // of 0 and a low delta of +4 give "↑4°".
            val direction =
                if (if (lowHighDiff == maxDelta.abs()) maxDelta < 0 else minDelta < 0) "↓" else "↑"

            deltaTemperature = when {
                // When both move the same way, up shows the high delta and down shows the low
                // delta. For example, highs 20→25 with lows 10→12 give " ↑5°", and highs 25→20
                // with lows 12→10 give " ↓2°".
                maxDelta > 0 && minDelta > 0 -> " ↑$maxDelta°"
                maxDelta < 0 && minDelta < 0 -> " ↓${minDelta.abs()}°"
                maxDelta == 0 && minDelta == 0 -> ""
                else -> "$direction$lowHighDiff°"
            }
        }

        binding.sundialView.setCompareInfo(deltaTemperature)
    }

    /**
     * Parses "/"-separated weather codes, where a non-numeric part throws NumberFormatException.
     * Groups B, C and D are checked in that order, so the later group wins. For example, codes in
     * both B and D give 3. With no match, weatherGroup keeps whatever value it already held.
     */
    private fun addGroupInfo(ele: BaseWFData) {
        val weatherTypes = ele.weatherType
        val weathers = ArrayList<Int>()

        if (weatherTypes.contains("/")) {
            weatherTypes.split("/").forEach { weathers.add(it.toInt()) }
        } else {
            weathers.add(weatherTypes.toInt())
        }

        for (i in groupIdsB) if (weathers.contains(i)) ele.weatherGroup = 1
        for (i in groupIdsC) if (weathers.contains(i)) ele.weatherGroup = 2
        for (i in groupIdsD) if (weathers.contains(i)) ele.weatherGroup = 3
    }

    /**
     * Days with any other group value are left out of every bucket.
     */
    private fun groupByWeatherType(ele: SimpleDayWFData) {
        when (ele.baseWFData.weatherGroup) {
            0 -> groupA.add(ele)
            1 -> groupB.add(ele)
            2 -> groupC.add(ele)
            3 -> groupD.add(ele)
        }
    }

    /**
     * Returns a fresh array each call. Any other id, including the initial -1, gives an empty
     * array, so every code passes the filter in genEarlyWarning.
     */
    private fun findWeatherGroupIdsByGroupId(groupId: Int) : IntArray {
        return when (groupId) {
            0 -> resources.getIntArray(R.array.group_a)
            1 -> resources.getIntArray(R.array.group_b)
            2 -> resources.getIntArray(R.array.group_c)
            3 -> resources.getIntArray(R.array.group_d)
            else -> IntArray(0)
        }
    }
}
