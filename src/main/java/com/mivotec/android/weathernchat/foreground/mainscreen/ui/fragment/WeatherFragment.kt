/*
 * Runs one city's weather page: a collapsing header of current conditions plus a RecyclerView of
 * top, hourly, daily-forecast, living-index and info-flow cards. A refresh asks
 * HomeWeatherViewModel for weather, or locates the device first for the location city. The
 * weatherLiveData observer then fills the header, rebuilds the list and requests radar and index
 * data, whose observers patch list entries in place. The `items` list is the adapter's own list,
 * so each insert or replace here is paired with a notify call at the same index. It also picks a
 * random downloaded theme for the background and builds an early-warning line by sorting forecast
 * days into weather-code groups read from resources.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeDayForecastItem
import com.mivotec.android.weathernchat.background.bean.HomeInfoFlowItem
import com.mivotec.android.weathernchat.background.bean.HomeLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.HomeTopItem
import com.mivotec.android.weathernchat.background.bean.HomeWeatherHourItem
import com.mivotec.android.weathernchat.background.bean.YLWebViewItem
import com.mivotec.android.weathernchat.background.location.LocationControl
import com.mivotec.android.weathernchat.background.location.OnLocatedListener
import com.mivotec.android.weathernchat.databinding.LayoutPopSundialThemeSelectBinding
import com.mivotec.android.weathernchat.databinding.LayoutPopupEarlyWarningBinding
import com.mivotec.android.weathernchat.databinding.LayoutWeatherFragmentBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.manager.HomeItemManager
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.WeatherWarnActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.OnItemClickListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialThemeAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialThemeEntity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeBarrageView
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeVoiceBroadcastView
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.HomeFirstItemViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.HomeForecastViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.HomeHourViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.HomeLeftIndexViewBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.HomeWeatherViewModel
import com.mivotec.android.weathernchat.foreground.rainfallmap.activity.RainfallMapActivity
import com.mivotec.android.weathernchat.foreground.splash.dialog.ZMPrivacyDialog
import com.mivotec.android.weathernchat.foreground.weatherapi.activity.WeatherAqiActivity
import com.mivotec.android.weathernchat.foreground.weathercorrection.activity.WeatherCorrectionActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.BaseWFData
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.InfoFlowData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.param.SPKeys
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.abs
import java.text.SimpleDateFormat
import java.util.Random
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Host code reaches this page through setCityId, setIsLocationCity and setHomeWeatherListener;
 * onViewCreated reads cityId and isLocationCity to make the first request, so both should be set
 * before the view is created. parentFragment is cast to MainFragment and the activity to
 * MainActivity.
 */
class WeatherFragment : BaseVMFragment<HomeWeatherViewModel, LayoutWeatherFragmentBinding>() ,View.OnClickListener, OnRefreshListener, AppBarLayout.OnOffsetChangedListener,OnItemClickListener {

    /**
     * Gets its item binders in initData and its item list in buildItems, which hands it `items`
     * itself rather than a copy.
     */
    private val mAdapter = MultiTypeAdapter()
    /**
     * After buildItems the adapter renders this same list, so any add, set or clear must be
     * followed by the matching notify call or the RecyclerView goes out of step.
     */
    var items = Items()
    /**
     * Ranges from 0 (header fully expanded) to 1 (collapsed past headerHeight); onKeyCodeBack and
     * the host listener both read it.
     */
    private var ratio = 0f   //滚动比例
    /**
     * Set in initView to screen height minus status bar minus the 294 dp term; it sizes the header
     * views and is the divisor in onOffsetChanged.
     */
    private var headerHeight = 0
    /**
     * Filled by topLivingIndexLiveData and copied into each HomeTopItem as it is built or
     * replaced.
     */
    private var topLivingIndex: LivingIndex? = null //顶部穿衣指数展示数据
    private lateinit var mThemeAdapter: SundialThemeAdapter
    private var mThemeWindow: PopupWindow? = null
    private var mWarningWindow: PopupWindow? = null
    /**
     * Stays null until radarLiveData delivers; clickHomeRainMap does nothing while it is null.
     */
    private var mRadarData: RadarData? = null
    /**
     * Full catalogue of indexes from allLivingIndexLiveData, used to match ids sent over
     * LiveDataBus and to build the life-index card.
     */
    private var allLivingIndex = listOf<LivingIndexItem>()
    private var mLivingIndexData: List<LivingIndex> = listOf()
    /**
     * True from the start of a real fetch in onRefresh until weatherLiveData or
     * getWeatherException answers; while true, further pulls only run the short-circuit path.
     */
    private var isRefresh = false
    /**
     * Empty until setCityId; setCityId uses emptiness to tell a first assignment from a change of
     * city.
     */
    private var cityId = ""
    private var hourDesc = ""
    /**
     * Seconds since the epoch of the last weather result; 0 makes the next onRefresh skip the
     * 60-second throttle.
     */
    private var lastRefreshTime: Long = 0
    private var mHomeWeatherListener: HomeWeatherListener? = null
    /**
     * For the location city, refreshes go through startLocation and results are copied into
     * BaseData.
     */
    private var isLocationCity = false
    /**
     * Set by setCityId when the city changes, and consumed by onResume, which triggers autoRefresh
     * once.
     */
    private var needRefresh = false
    private var homeTopItem: HomeTopItem? = null
    private var defaultBg: Drawable? = null
    /**
     * Cleared by either Glide callback in loadCityBg or by cityBgFailLiveData; refreshCityBg does
     * nothing while it is set.
     */
    private var isRequestBg = false  // 城市背景是否在请求状态
    private lateinit var mThemeList: ArrayList<SundialThemeEntity>
    private var needRefreshCityBg = false   //是否需要刷新背景
    private var mCityWFData: CityWFData? = null
    /**
     * Decides whether the next homeLivingIndexLiveData result replaces the existing index card or
     * is appended as a new one.
     */
    private var isUpdateLivingIndex = false   // 是否更新指数
    private var mLivingIndexBubblePic: LivingIndexBubblePic? = null
    private lateinit var mHomeFirstItemViewBinder : HomeFirstItemViewBinder
    private var allDownloadedTheme = listOf<ThemeInfo>() // 首页全部已下载背景类
    /**
     * Fallback theme id used when no downloaded theme is available.
     */
    private val normalThemeId = "1" // 普通天气主题id

    private var todayData: SimpleDayWFData? = null   //今天的数据
    private var compareToData: SimpleDayWFData? = null // 需要对比的数据
    /**
     * Stored by calculateDeltaTemperature as today's high minus the previous day's high.
     */
    private var deltaTemperature = 0

    internal var dialog: ZMPrivacyDialog? = null


    /**
     * Weather group of todayData, 0 to 3, or -1 when unknown; genCompareObj skips the group that
     * equals it.
     */
    private var todayGroup = -1
    /**
     * groupA to groupD hold forecast days by weatherGroup 0 to 3; genCompareObj clears and refills
     * them on each weather result.
     */
    private val groupA: ArrayList<SimpleDayWFData> = ArrayList()
    private val groupB: ArrayList<SimpleDayWFData> = ArrayList()
    private val groupC: ArrayList<SimpleDayWFData> = ArrayList()
    private val groupD: ArrayList<SimpleDayWFData> = ArrayList()
    /**
     * Set by genEarlyWarning and reused as the first line of the warning popup.
     */
    private var mWarningWeather: String = "" // 将要出现的天气


    override fun getLayoutId(): Int {
        return R.layout.layout_weather_fragment
    }

    /**
     * Makes the first request directly and resets lastRefreshTime so the throttle does not apply
     * to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mZMRefreshLayout.autoRefresh()
        binding.mZMRefreshLayout.setOnRefreshListener(this)
        // A location city with a saved locateCityId loads that id; one without a saved id falls
        // through with no request here.
        if (isLocationCity && BaseData.getIns(context).locateCityId != null && BaseData.getIns(context).locateCityId != "") {
            lastRefreshTime = 0
            mViewModel.getWeather(BaseData.getIns(context).locateCityId)
            return
        }
        if (!isLocationCity) {
            lastRefreshTime = 0
            mViewModel.getWeather(cityId)
            return
        }
    }

    /**
     * Also catches up on work postponed while the page was hidden: a city change sets needRefresh
     * and needRefreshCityBg asks for a new background.
     */
    override fun onResume() {
        super.onResume()
        // Cleared before autoRefresh, so one city change triggers only one refresh.
        if (needRefresh) {
            needRefresh = false
            binding.mZMRefreshLayout.autoRefresh()
        }

        //判断是否需要刷新天气背景
        if (needRefreshCityBg){
            needRefreshCityBg = false
            refreshCityBg()
        }
        //添加监听
        binding.mAppBarLayout.addOnOffsetChangedListener(this)
        //延迟把父页面的坐标重新传给首项
        Handler().postDelayed({
            (parentFragment as MainFragment?)?.let { mHomeFirstItemViewBinder.setCoordinates(it.getCoordinates()) }
        },300)
    }

    /**
     * Paired with the add in onResume, so header offset changes are only handled while the page is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        binding.mAppBarLayout.removeOnOffsetChangedListener(this)
    }

    /**
     * Sizes the header from the screen: for example a 2000 px screen, an 80 px status bar and 882
     * px for the 294 dp term give a headerHeight of 1038 px, which is applied to both
     * clWeatherTemp and clHeader.
     */
    override fun initView() {
        val statusHeight = ScreenUtil.getStatusHeight(activity)
        // On KITKAT and below the top bar gets no status-bar height added.
        val statusBarHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            0
        } else {
            statusHeight
        }
        headerHeight =
            ScreenUtil.getScreenHeight(activity) - ScreenUtil.getStatusHeight(activity) - ScreenUtil.dp2px(
                activity,
                294F
            )
        // The top bar is the status-bar height plus 48 dp.
        ScreenUtil.setViewHeight(rootView.findViewById(R.id.topView), statusBarHeight + ScreenUtil.dp2px(activity, 48F))
        ScreenUtil.setViewHeight(rootView.findViewById(R.id.clWeatherTemp), headerHeight)
        ScreenUtil.setViewHeight(rootView.findViewById(R.id.clHeader), headerHeight)
        lastRefreshTime = 0
        // With change animations off (set just below), notifyItemChanged rebinds the row in place
        // and does not cross-fade it.
        rootView.findViewById<RecyclerView>(R.id.rvHomeWeather).layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<RecyclerView>(R.id.rvHomeWeather).adapter = mAdapter
        //取消内部动画
        (rootView.findViewById<RecyclerView>(R.id.rvHomeWeather).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The default image stays until loadCityBg succeeds.
        defaultBg = ContextCompat.getDrawable(requireContext(), R.mipmap.default_city_bg)
        rootView.findViewById<ImageView>(R.id.ivCityBg).setImageDrawable(defaultBg)
        initVoiceView()
        // The barrage view needs the city id before initBarrage; setCityId passes on later
        // changes.
        rootView.findViewById<HomeBarrageView>(R.id.mHomeBarrageView).setCityId(cityId)
        rootView.findViewById<HomeBarrageView>(R.id.mHomeBarrageView).initBarrage()

        // mThemeAdapter is lateinit and created only here, so onItemClick must not run before
        // initView.
        mThemeAdapter = SundialThemeAdapter(requireContext())
        mThemeAdapter.setItemOnClickListener(this)
    }

    /**
     * Registers one binder per list item type; mHomeFirstItemViewBinder is kept in a field because
     * the radar observer and onResume call it directly.
     */
    override fun initData() {
        mHomeFirstItemViewBinder = HomeFirstItemViewBinder()
        mAdapter.register(HomeTopItem::class.java, mHomeFirstItemViewBinder)
        mAdapter.register(HomeWeatherHourItem::class.java, HomeHourViewBinder())
        mAdapter.register(HomeDayForecastItem::class.java, HomeForecastViewBinder())
        mAdapter.register(HomeLifeIndexItem::class.java, HomeLeftIndexViewBinder())
        // Needs a context, as it reads the theme names and ids from resources and the saved id
        // from preferences.
        initWeatherThemeData()
        mViewModel.checkTermUpdate()
    }

    /**
     * Each handler is keyed by a string channel name and tied to this fragment's lifecycle through
     * observe(this, ...).
     */
    override fun initLiveDataBus() {
        // Only the first index whose id equals the sent string is requested; an id that is not in
        // allLivingIndex is ignored.
        LiveDataBus.get().with("refresh_living_index_from_h5", String::class.java)
            .observe(this, Observer {
                for (livingIndexItem in allLivingIndex) {
                    if (livingIndexItem.id == it) {
                        mViewModel.getTopIndexData(context, cityId, livingIndexItem)
                        break
                    }
                }
            })


        // Only a true value refreshes; false and null do nothing.
        LiveDataBus.get().with("refresh_living_index", Boolean::class.java).observe(this, Observer {
            if (it != null && it) {
                refreshLivingIndex()
            }
        })

        // Any value refreshes the index card, since the payload is not read.
        LiveDataBus.get().with("set_index_constellation", String::class.java).observe(this, Observer {
            refreshLivingIndex()
        })

        LiveDataBus.get().with("set_top_living_index", LivingIndexItem::class.java).observe(this, Observer {
            mViewModel.getTopIndexData(context, cityId, it)
        })

        // Re-reads the voice setting from preferences instead of using the Boolean sent.
        LiveDataBus.get().with("key_home_voice_show", Boolean::class.java).observe(this, Observer {
            initVoiceView()
        })
        LiveDataBus.get().with("key_home_barrage_show", Boolean::class.java).observe(this, Observer {
            //弹幕开关
            binding.mHomeBarrageView.initBarrage()
        })
        // Stops the broadcast view's TTS animation whenever this channel fires.
        LiveDataBus.get().with("stop_tts_voice", Boolean::class.java).observe(this, Observer {
            if (binding.mHomeVoiceBroadcastView != null) {
                binding.mHomeVoiceBroadcastView.stopTTSAnim()
            }
        })
        // updateWarning and updateAqi read their on/off settings from preferences, so a settings
        // change takes effect without new data.
        LiveDataBus.get().with("key_home_warning_show", Boolean::class.java).observe(this, Observer {
            updateWarning()
        })
        LiveDataBus.get().with("key_home_aqi_show", Boolean::class.java).observe(this, Observer {
            updateAqi()
        })

    }


    /**
     * Connects every ViewModel LiveData to the UI; observers stop at the end of this fragment's
     * lifecycle.
     */
    override fun startObserve() {
        mViewModel.let { vm ->
            // A newer policy or agreement asks for consent again (PrivacyObserver).
            vm.termsData.observe(this, PrivacyObserver(this))

            // A failed fetch still tells the host the refresh ended and clears isRefresh, so the
            // next pull can fetch again.
            vm.getWeatherException.observe(this, Observer {
                mHomeWeatherListener?.onRefreshCompleted()
                isRefresh = false
            })
            // Order matters here: the header is filled first (which also runs genCompareObj), then
            // the list is rebuilt with whatever radar data is held, and only then are radar and
            // index requests sent, whose observers patch the new list.
            vm.weatherLiveData.observe(this, Observer { cityWFData ->
                mHomeWeatherListener?.onRefreshCompleted()
                isRefresh = false
                mCityWFData = cityWFData
                LogUtils.wtf("MAIN_WEATHER_DATA", cityWFData.toString())
                mCityWFData?.isLocationCity = isLocationCity
                if (isLocationCity) {
                    // The location city's resolved id, name and province are copied into BaseData
                    // for the rest of the app.
                    BaseData.getIns(activity).locateCityId = cityWFData.cityId
                    BaseData.getIns(context).locateCityName = cityWFData.cityDisplayInfo?.cityName
                    BaseData.getIns(context).locateProvinceName = cityWFData.cityDisplayInfo?.province
                }
                // Stored in seconds to match the throttle check in onRefresh.
                lastRefreshTime = System.currentTimeMillis() / 1000
                updateHomeWeather()
                buildItems()
                mViewModel.getRadarInfo(cityId)
                // Resets the flag so the coming index result is appended to the freshly rebuilt
                // list and does not replace an existing card.
                isUpdateLivingIndex = false
                mViewModel.getIndexList(cityId,activity)
                binding.mHomeVoiceBroadcastView.setData(mCityWFData)
            })
            // New radar data updates the header animation and then rebuilds the top, hourly and
            // forecast items in place.
            vm.radarLiveData.observe(this, Observer { radarData ->
                mRadarData = radarData
                mHomeFirstItemViewBinder.setDesc(mRadarData?.description!!)
                updateHomeRadar()
                setItemRadarData()

            })
            // Only caches the catalogue; it does not redraw anything.
            vm.allLivingIndexLiveData.observe(this, Observer { livingIndexData ->
                allLivingIndex = livingIndexData
            })
            // Uses isUpdateLivingIndex to choose between replacing the index card
            // (refreshLivingIndex path) and appending one (weather-load path).
            vm.homeLivingIndexLiveData.observe(this, Observer { livingIndexData ->
                mLivingIndexData = livingIndexData
                if (isUpdateLivingIndex) {//更新指数
                    updateHomeLivingIndex()
                } else {
                    addHomeLivingIndex()
                }
            })
            // The top index can arrive after or before buildItems; updateTopItem only patches an
            // existing top item, and buildItems copies the held value when it builds one.
            vm.topLivingIndexLiveData.observe(this, Observer { livingIndex ->
                topLivingIndex = livingIndex
                updateTopItem()
                showHomeDressGuideView()
            })
            // Both a city background and a theme image end up in loadCityBg, which clears
            // isRequestBg when Glide finishes.
            vm.mCityBgLiveData.observe(this, Observer {
                loadCityBg(it.imgUrl)
            })
            vm.mThemeImageLiveData.observe(this, Observer {
                loadCityBg(it)
            })
            // Clearing the flag lets the next refresh request a background again.
            vm.cityBgFailLiveData.observe(this, Observer {
                isRequestBg = false
            })
            // Only stops the pull animation; isRefresh is not touched here.
            vm.mException.observe(this, Observer {
                binding.mZMRefreshLayout.finishRefresh()
            })
            // Info-flow entries are appended after whatever the list already holds.
            vm.mFlowLiveData.observe(this, Observer {
                addHomeFlowData(it)
            })

        }
    }

    /**
     * Each click target is wired in setListener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // While the warning popup is open, a tap on the header only closes it; otherwise the
            // parent opens its city change window.
            R.id.clHeader -> {
                if (mWarningWindow != null) {
                    hideWarningPop()
                } else {
                    (parentFragment as MainFragment).showCityChangeWindow()
                }
            }
            // Toggles the warning popup; nothing opens while compareToData is null.
            R.id.clWarning -> {
                if (mWarningWindow != null) {
                    hideWarningPop()
                } else {
                    compareToData?.let { showWarningPop(it) }
                }
            }
            R.id.clWeatherAqi -> clickHomeAqi()
            // Saves theme id 1001 under weather_theme_id and applies it through MainActivity.
            R.id.ivClassicTheme -> {
                SPUtils.put(requireContext(), "weather_theme_id", 1001)
                (requireActivity() as MainActivity).setWeatherTheme(1001)
            }
            R.id.tvPrecipitationForecast -> clickHomeRainMap()
        }
    }

    override fun onItemClick(position: Int, layoutId: Int) {
        if (!mThemeList[position].isChecked ) {
            for (theme in mThemeList) {
                theme.isChecked = !theme.isChecked
            }
        }

        // The tapped entry's id is saved under weather_theme_id, the popup is closed and
        // MainActivity applies the theme.
        mThemeAdapter.setData(mThemeList)
        val themeId = mThemeList[position].id
        SPUtils.put(requireContext(), "weather_theme_id", themeId)
        mThemeWindow?.dismiss()
        (requireActivity() as MainActivity).setWeatherTheme(themeId)
    }

    //隐藏warning pop
    fun hideWarningPop() {
        // Setting the field to null is what lets onClick treat the popup as closed; dismiss alone
        // would leave it non-null.
        mWarningWindow?.dismiss()
        mWarningWindow = null
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows negative as it collapses.
     * With headerHeight 1000, an offset of -250 gives 0.25 and -1200 gives 1.2, clamped to 1; the
     * white overlay fades in with it, the host gets the same value and any open warning popup is
     * closed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        ratio = -verticalOffset.toFloat() / headerHeight
        if (ratio > 1) {
            ratio = 1f
        }
        if (ratio < 0) {
            ratio = 0f
        }
        binding.whiteView.alpha = ratio
        mHomeWeatherListener?.onScrollRatio(ratio)
        hideWarningPop()
    }

    /**
     * Each pull also asks for a background, and then either fetches or ends at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        MobClickAgentUtil.onEvent(context, "44", "穿衣指数")
        // For example a last load at 1000 s and a pull at 1030 s gives 30 < 60, a fast refresh.
        val isFastRefresh = System.currentTimeMillis() / 1000 - lastRefreshTime < 60
        refreshCityBg()
        // A fetch already running, or a fast repeat for a fixed city, still sends onRefresh and
        // onRefreshCompleted to the host so its state stays balanced, but requests nothing; the
        // location city is never throttled.
        if (isRefresh || (isFastRefresh && !isLocationCity)) {
            mHomeWeatherListener?.onRefresh()
            binding.mZMRefreshLayout.finishRefresh()
            mHomeWeatherListener?.onRefreshCompleted()
            return
        }
        isRefresh = true
        mHomeWeatherListener?.onRefresh()
        // The location city finds its position first; startLocation then requests its weather.
        if (isLocationCity) {
            startLocation()
        } else {
            mViewModel.getWeather(cityId)
        }
        // The animation ends right away; data comes later through the observers, which also end
        // isRefresh.
        binding.mZMRefreshLayout.finishRefresh()

    }

    /**
     * Returns true when the header is already fully expanded (ratio 0) or the views are absent.
     * Otherwise it scrolls the list to the top, expands the app bar and returns false, so a back
     * press first brings the header back.
     */
    fun onKeyCodeBack(): Boolean {
        val binding = this.binding
        return if (ratio == 0f || binding.mAppBarLayout == null || binding.rvHomeWeather == null) {
            true
        } else {
            binding.rvHomeWeather.scrollToPosition(0)
            binding.mAppBarLayout.setExpanded(true, true)
            false
        }
    }

    //跳转到降水图
    private fun clickHomeRainMap() {
        // Needs both weather and radar data, passed as Serializable extras under INTENT_CONST_1
        // and INTENT_CONST_2.
        if (mCityWFData == null || mRadarData == null) {
            return
        }
        MobClickAgentUtil.onEvent(requireContext(), "40", "点击短临")
        val intent = Intent(activity, RainfallMapActivity::class.java)
        intent.putExtra("INTENT_CONST_1", mCityWFData as java.io.Serializable)
        intent.putExtra("INTENT_CONST_2", mRadarData as java.io.Serializable)
        startActivity(intent)

    }

    //跳转到空气质量
    private fun clickHomeAqi() {
        // Opens only when air data exists; the analytics event is sent only when airQuality is
        // non-null.
        if (mCityWFData == null || mCityWFData!!.pm == null) {
            return
        }
        val airQuality = mCityWFData!!.pm?.airQuality
        if (airQuality != null) {
            MobClickAgentUtil.onEvent(requireContext(), "41", airQuality)
        }
        val intent = Intent(activity, WeatherAqiActivity::class.java)
        intent.putExtra("INTENT_CONST_1", mCityWFData!!.pm as java.io.Serializable)
        startActivity(intent)
    }

    /**
     * 跳转到天气纠错页面
     * @param mCityWFData CityWFData
     */
    private fun toCorrectionActivity(mCityWFData: CityWFData?) {
        // Passes the weather data, which may be null, and the location-city flag to the correction
        // screen.
        MobClickAgentUtil.onEvent(context, "40", "点击天气纠错")
        val intent = Intent(context, WeatherCorrectionActivity::class.java)
        intent.putExtra("INTENT_CONST_1", mCityWFData as java.io.Serializable?)
        intent.putExtra("INTENT_CONST_2", isLocationCity)
        startActivity(intent)
    }

    override fun providerVMClass(): Class<HomeWeatherViewModel> {
        return HomeWeatherViewModel::class.java
    }

    /**
     * Every view listed here is handled by onClick.
     */
    override fun setListener() {
        binding.apply {
            clWeatherAqi.setOnClickListener(this@WeatherFragment)
            clHeader.setOnClickListener(this@WeatherFragment)
            ivClassicTheme.setOnClickListener(this@WeatherFragment)
            weatherHeader.clWarning.setOnClickListener(this@WeatherFragment)
            weatherHeader.tvPrecipitationForecast.setOnClickListener(this@WeatherFragment)
        }
    }

    //显示 warning pop
    private fun showWarningPop(compareTo: SimpleDayWFData?) {
        // Any earlier popup is closed first, so at most one warning popup is shown.
        hideWarningPop()
        val warningPopBinding = LayoutPopupEarlyWarningBinding.inflate(LayoutInflater.from(context))
        val dateFormat = SimpleDateFormat("M.d")
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd")
        // compareTo.time is a yyyy-MM-dd string reformatted as month.day without leading zeros,
        // followed by the weather chosen in genEarlyWarning.
        val warning1 = dateFormat.format(dateFormat2.parse(compareTo?.time ?: "")).toString() + "  " + mWarningWeather
        val warning2 = resources.getString(R.string.highest_temperature) + "  " + compareTo?.baseWFData?.highTemperature + "°C"
        val warning3 = resources.getString(R.string.lowest_temperature) + "  " + compareTo?.baseWFData?.lowTemperature + "°C"
        val warning4 = StringBuilder().apply {
            append(WeatherResUtil.getWindVane(requireContext(), compareTo?.baseWFData?.windDirection)).apply {
                append("  ")
            }.apply {
                append(WeatherResUtil.getWindPower(requireContext(), compareTo?.baseWFData?.windPower))
            }
        }.toString()

        // The AQI row uses radar daysAqi entries whose date equals the compared day; if several
        // match, the last one wins, and none leaves warning5 empty so the row is hidden.
        var warning5 = ""
        if (mRadarData != null && mRadarData!!.daysAqi != null) {
            for (day in mRadarData!!.daysAqi!!) {
                if (day.date == compareTo?.time) {
                    warning5 = resources.getString(R.string.title_weather_api) + " " + WeatherResUtil.getPmLevelDescShort(requireContext(), day.level)
                }
            }
        }
        warningPopBinding.tvWarning1.text = warning1
        warningPopBinding.tvWarning2.text = warning2
        warningPopBinding.tvWarning3.text = warning3
        warningPopBinding.tvWarning4.text = warning4


        if (warning5.isEmpty()) {
            warningPopBinding.tvWarning5.visibility = View.GONE
        } else {
            warningPopBinding.tvWarning5.visibility = View.VISIBLE
            warningPopBinding.tvWarning5.text = warning5
        }
        // The popup wraps its content and drops below clWarning; the field is kept so a later tap,
        // header tap or scroll can close it.
        mWarningWindow = PopupWindow(warningPopBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        mWarningWindow?.showAsDropDown(binding.weatherHeader.clWarning)
    }




    //显示天气主题选定框
    private fun showThemeSelectPop() {
        val location = IntArray(2)
        binding.ivClassicTheme.getLocationOnScreen(location)
        val binding = LayoutPopSundialThemeSelectBinding.inflate(LayoutInflater.from(requireContext()))
        if (mThemeWindow == null) {
            mThemeWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isFocusable = true
                isOutsideTouchable = true
            }
            binding.rvSundialTheme.layoutManager = LinearLayoutManager(requireContext())
            binding.rvSundialTheme.adapter = mThemeAdapter
            rootView.measure(0, 0)
            mThemeAdapter.setData(mThemeList)
        }


    }


    //显示指引
    private fun showHomeDressGuideView() {
        // Shows the dressing guide at most once: it needs a top index whose number is "2", a
        // bubble picture, weather data, the location city and the preference flag still unset. It
        // is called both here and from setLivingIndexBubble because either piece may arrive last.
        if (topLivingIndex?.number != "2") {
            return
        }

        if (mLivingIndexBubblePic == null) {
            return
        }

        if(mCityWFData == null){
            return
        }

        if(!isLocationCity){
            return
        }
        val guideShow = SPUtils.getBoolean(activity, SPKeys.homeDressIndexGuideKey)
        if (guideShow) {
            return
        }
        if(binding.mHomeDressGuideView == null){
            return
        }
        // The flag is saved before showing, so the guide is not shown again even if this page is
        // left early.
        SPUtils.put(activity, SPKeys.homeDressIndexGuideKey, true)
        binding.mHomeDressGuideView?.setData(topLivingIndex, mLivingIndexBubblePic, mCityWFData)
        mViewModel.showHomeDressGuideView(activity, binding.mHomeDressGuideView)
        // Hides the guide after 6000 ms unless the view is gone by then.
        Handler().postDelayed({
             if(binding.mHomeDressGuideView == null){
                 return@postDelayed
             }
            mViewModel.hideHomeDressGuideView(activity, binding.mHomeDressGuideView)
        }, 6000)

    }

    private fun initVoiceView() {
        // Voice is shown when the setting has never been saved, since the default is true.
        val voiceEnable = SPUtils.getBoolean(activity, "setting_voice_enable", true)
        if (voiceEnable) {
            rootView.findViewById<HomeVoiceBroadcastView>(R.id.mHomeVoiceBroadcastView).visibility = View.VISIBLE
        } else {
            rootView.findViewById<HomeVoiceBroadcastView>(R.id.mHomeVoiceBroadcastView).visibility = View.GONE
        }
    }



    //初始化正常天气主题资源
    private fun initWeatherThemeData() {
        // Pairs names with ids by position, so the ids array must be at least as long as the names
        // array. With ids [1001, 1002] and a saved id of 1002 the second entry is checked; a saved
        // id of 0 checks the first entry.
        val themeNames = requireContext().resources.getStringArray(R.array.weather_theme_names)
        val themeIds = requireContext().resources.getIntArray(R.array.weather_theme_ids)
        mThemeList = ArrayList()
        val currentThemeId = SPUtils.getInt(requireContext(), "weather_theme_id")
        var i = 0
        for (name in themeNames) {
            mThemeList.add(SundialThemeEntity(themeIds[i], name, currentThemeId == themeIds[i]))
            if (currentThemeId == 0) {
                mThemeList[0].isChecked = true
            }
            i++
        }

    }

    /**
     * 背景图加载
     * @param url String
     */
    private fun loadCityBg(url: String) {
        // Loads with full disk caching and no fade into a custom target on ivCityBg; both success
        // and failure clear isRequestBg.
        Glide.with(requireContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(url)
            .dontAnimate()
            .into(object : CustomViewTarget<ImageView, Drawable>(binding.ivCityBg) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    isRequestBg = false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    isRequestBg = false
                    // The default image's scale type is replaced by CENTER_CROP only once a loaded
                    // image is set.
                    binding.ivCityBg.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.ivCityBg.setImageDrawable(resource)
                }

                // Left empty, so the current background stays when Glide clears the request.
                override fun onResourceCleared(placeholder: Drawable?) {

                }
            })
    }

    // 添加首页生活指数模块
    private fun addHomeLivingIndex() {
        // The card is appended only when the list ends with the forecast item, which puts it right
        // after the forecast and keeps it from being added twice; an empty list, or one ending in
        // another type, gets nothing.
        if (mLivingIndexData.isEmpty()) {
            return
        }
        val item = HomeItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
        if (item != null && !items.isNullOrEmpty()) {
            if (items[items.size - 1] is HomeDayForecastItem) {
                items.add(item)
                mAdapter.notifyItemInserted(items.size - 1)
            }
        }
    }

    //更新生活指数气泡
    fun setLivingIndexBubble(livingIndexBubblePic: LivingIndexBubblePic?) {

        if (livingIndexBubblePic == null) {
            return
        }
        // Only the bubble with id "2" is kept; other ids are dropped.
        if(livingIndexBubblePic.id == "2"){
            mLivingIndexBubblePic = livingIndexBubblePic
            showHomeDressGuideView()
        }

    }

    /**
     * Wraps each entry in a HomeInfoFlowItem and appends them all.
     */
    private fun addHomeFlowData(infoFlowData: List<InfoFlowData>) {
        val itemList = ArrayList<HomeInfoFlowItem>()
        for (data in infoFlowData) {
            val homeInfoFlowItem = HomeInfoFlowItem()
            homeInfoFlowItem.flowData = data
            itemList.add(homeInfoFlowItem)
        }
        items.addAll(itemList)
        // The range starts at the old size: 4 items plus 3 new ones gives a start of 4 and a count
        // of 3; an empty input gives a count of 0.
        mAdapter.notifyItemRangeInserted(items.size - itemList.size, itemList.size)
    }

    //add item webview
    private fun addWebViewItem() {
        if (!items.isNullOrEmpty() && items[items.size - 1] is YLWebViewItem) {
            return
        }
        //只能添加在生活指数下面
        if (!items.isNullOrEmpty() && items[items.size - 1] !is HomeLifeIndexItem) {
            return
        }
        val item = YLWebViewItem()
        item.mRecyclerView = binding.rvHomeWeather
        items.add(item)
        mAdapter.notifyItemInserted(items.size - 1)
    }

    /**
     * Location is asynchronous; isRefresh stays true until the weather observers answer.
     */
    private fun startLocation() {
        LocationControl().apply {
            startLocation(requireContext(), object : OnLocatedListener {
                override fun onLocated(context: Context, cInfo: CityIdentityInfo?) {
                    Log.d(TAG, "startLocation==${GSonUtil.gSonString(cInfo)}")
                    // With no city, or an empty name, the throttle is reset and the ViewModel's
                    // location weather request is still made, with cityId left unchanged.
                    if (cInfo == null || TextUtils.isEmpty(cInfo.cityName)) {
                        lastRefreshTime = 0
                        mViewModel.getLocationWeather(activity)
                        return
                    } else {
                        // A resolved city becomes this page's cityId, is passed to the host and is
                        // saved in the data layer before the weather request.
                        cityId = cInfo.cityId
                        mHomeWeatherListener?.onLoadLocation(cInfo)
                        DataLayerService.getDataService().updateLocationCity(context.contentResolver, cInfo)
                        mViewModel.getLocationWeather(activity)
                    }
                }
            }, LocationControl.LocationMode.AmapLocation)
        }
    }


    /**
     * 根据已下载主题id获取随机主题id
     * @return String
     */

    private fun getThemeId(): String {
        if (allDownloadedTheme.isNullOrEmpty()) {
            return normalThemeId
        }
        val themeIds = ArrayList<String>()
        for (theme in allDownloadedTheme) {
            themeIds.add(theme.themeId)
        }
        if (themeIds.isNullOrEmpty()) {
            return normalThemeId
        }
        val random = Random()
        val index: Int = kotlin.math.abs(random.nextInt()) % themeIds.size
        return themeIds[index]
    }

    //添加顶部数据
    private fun buildItems() {
        mHomeWeatherListener?.onLoadWeather(mCityWFData!!)
        items.clear()
        homeTopItem = HomeItemManager.createHomeTopItem(mCityWFData, mRadarData)
        if (homeTopItem != null) {
            homeTopItem?.mLivingIndexData = topLivingIndex
            items.add(homeTopItem!!)
        }
        val hourWeatherItem = HomeItemManager.createHourWeatherItem(context, mCityWFData, mRadarData)
        if (hourWeatherItem != null) {
            items.add(hourWeatherItem)
        }
        val forecastItem = HomeItemManager.createForecastItem(context, mCityWFData, mRadarData)
        if (forecastItem != null) {
            items.add(forecastItem)
        }
        // The adapter gets the same list object, then a full redraw.
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
        binding.ivShadow.visibility = View.VISIBLE
    }

    //刷新雷达数据
    private fun setItemRadarData() {
        // Walks the list by position and replaces the top, forecast and hourly items with ones
        // built from the new radar data; when a builder returns null the old item stays and is
        // only rebound. Index and flow items are left alone.
        var i = 0
        for (item in items) {
            if (item is HomeTopItem) {
                homeTopItem = HomeItemManager.createHomeTopItem(mCityWFData, mRadarData)
                if (homeTopItem != null) {
                    homeTopItem?.mLivingIndexData = topLivingIndex
                    items[i] = homeTopItem!!
                }
                mAdapter.notifyItemChanged(i)
            } else if (item is HomeDayForecastItem) {
                val forecastItem = HomeItemManager.createForecastItem(context, mCityWFData, mRadarData)
                if (forecastItem != null) {
                    items[i] = forecastItem
                }
                mAdapter.notifyItemChanged(i)
            } else if (item is HomeWeatherHourItem) {
                val hourWeatherItem = HomeItemManager.createHourWeatherItem(context, mCityWFData, mRadarData)
                if (hourWeatherItem != null) {
                    items[i] = hourWeatherItem
                }
                mAdapter.notifyItemChanged(i)
            }
            i++
        }
    }

    //更新首页数据
    private fun updateHomeWeather() {
        // The return inside the inline apply block leaves updateHomeWeather itself when there is
        // no data.
        binding.apply {
            if (mCityWFData == null) {
                return
            }
            if (isLocationCity) {
                // Only the location city's data is passed to savePublishSubject.
                HomeItemManager.savePublishSubject(context, mCityWFData)
            }
            //空气质量指数
            updateAqi()
            //气压
            updatePressure()
            // 当前温度与天气
            weatherHeader.tvTemperature.text = mCityWFData?.currentWFData?.temperature
            val nowTextRes: String? = WeatherResUtil.getWeatherDescFromResource(requireContext(), mCityWFData?.currentWFData?.baseWFData?.weatherType)
            weatherHeader.tvWeatherType.text = nowTextRes
            // Both correction taps read mCityWFData when tapped, so they pass the latest data and
            // not the data at bind time.
            weatherHeader.tvWeatherType.setOnClickListener {
                toCorrectionActivity(mCityWFData)
            }
            weatherHeader.ivCorrection.setOnClickListener {
                toCorrectionActivity(mCityWFData)
            }
            updateWarning()
            // Feels-like temperature and humidity use fixed Chinese labels around the raw values.
            tvBodyFeelingTemperature.text = "体感 ${mCityWFData?.currentWFData?.baseWFData?.senseTemperature}${getString(R.string.weather_str_smart_temperature_unit_simple)}"
            tvAirHumidity.text = "湿度 ${mCityWFData?.currentWFData?.baseWFData?.humidity}%"
            //风力
            val forecast: SimpleDayWFData? = HomeItemManager.getForecast(mCityWFData?.multipleDaysWF)
            val windDirection = WeatherResUtil.getWindVane(requireContext(), forecast?.baseWFData?.windDirection)
            val windPower = WeatherResUtil.getWindPower(requireContext(), forecast?.baseWFData?.windPower)
            tvWind.text = "$windDirection $windPower"
            // 昨天vs今天气温比对 ==> "比昨日降温 5°C" or "和昨日气温持平"
            lineLeft.visibility = View.VISIBLE
            lineRight.visibility = View.VISIBLE
            // Compares the high temperature of day 0 with day 1, the day genCompareObj treats as
            // today.
            weatherHeader.tvCompareYesterday.text =
                calculateDeltaTemperature(
                    mCityWFData?.multipleDaysWF?.get(0)?.baseWFData?.highTemperature, mCityWFData?.multipleDaysWF?.get(
                        1
                    )?.baseWFData?.highTemperature
                )
            // Runs after the header is filled so the early-warning text uses the same data.
            genCompareObj()
        }
    }

    //空气质量指数
    private fun updateAqi() {
        // Hidden when the pollution setting is off (on by default) or when level or airQuality is
        // empty.
        if (mCityWFData == null) {
            return
        }
        if (!SPUtils.getBoolean(context, "setting_msg_pollution_remind", true)) {
            binding.clWeatherAqi.visibility = View.GONE
            return
        }
        if (TextUtils.isEmpty(mCityWFData?.pm?.level) || TextUtils.isEmpty(mCityWFData?.pm?.airQuality)) {
            binding.clWeatherAqi.visibility = View.GONE
        } else {
            binding.clWeatherAqi.visibility = View.VISIBLE
            val levelImgResId = WeatherResUtil.getPMFlagImageId(mCityWFData?.pm?.level)
            binding.ivWeatherAqiLevel.setImageResource(levelImgResId)
            binding.tvWeatherAqiValue.text = mCityWFData?.pm?.airQuality
            binding.tvWeatherAqiDesc.text = mCityWFData?.pm?.tip
        }
    }

    //大气压
    private fun updatePressure() {
        if (mCityWFData == null) {
            Log.e(TAG, "updatePressure() fail, mCityWFData is null. ")
            return
        }
        // The row shows only when pressure text exists, followed by the unit string.
        if (TextUtils.isEmpty(mCityWFData?.currentWFData?.pressure)) {
            binding.clWeatherPressure.visibility = View.GONE
        } else {
            binding.clWeatherPressure.visibility = View.VISIBLE
            binding.tvWeatherPressure.text = String.format(
                "%s %s",
                mCityWFData?.currentWFData?.pressure,
                getString(R.string.weather_pressure)
            )
        }
    }

    //气象预警消息卡片更新
    private fun updateWarning() {
        // Returns early with no data; the card is then hidden when the warning setting is off (on
        // by default) or there are no alarm messages.
        if (mCityWFData == null) {
            return
        }
        binding.weatherHeader.apply {
            if (!SPUtils.getBoolean(context, "setting_msg_warning_remind", true)) {
                clAlert.visibility = View.GONE
                return
            }
            //气象预警消息卡片
            if (!mCityWFData?.alarmMessages.isNullOrEmpty()) {
                clAlert.visibility = View.VISIBLE
                // Only the first alarm message decides the badge background, icon and text.
                val level = mCityWFData?.alarmMessages?.get(0)?.level
                val imgResId = WeatherResUtil.getWarnBgResId(level)
                ivWeatherAlertType.setBackgroundResource(imgResId)
                val type = mCityWFData?.alarmMessages?.get(0)?.type
                val warningImage = WeatherResUtil.getWarningImage(type)
                ivWeatherAlertType.setImageResource(warningImage)
                tvWeatherAlertDesc.text = type
                // The click re-checks the alarm list at tap time before opening the warning screen
                // with the full weather data.
                clAlert.setOnClickListener {
                    if (mCityWFData?.alarmMessages.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    val intent = Intent(context, WeatherWarnActivity::class.java)
                    intent.putExtra("INTENT_CONST_1", mCityWFData as java.io.Serializable)
                    startActivity(intent)
                }
            } else {
                clAlert.visibility = View.GONE
            }
        }
    }

    //更新雷达
    private fun updateHomeRadar() {
        binding.apply {

            // setData reports whether the radar animation can be shown, and the view's visibility
            // follows that result.
            mRadarAnimView.setData(mRadarData).also {
                if (it) {
                    mRadarAnimView.visibility = View.VISIBLE
                    weatherHeader.tvPrecipitationForecast.text = mRadarData?.description
                } else {
                    mRadarAnimView.visibility = View.GONE
                    if (!TextUtils.isEmpty(mRadarData?.description)) {
                        weatherHeader.tvPrecipitationForecast.text = mRadarData?.description
                    }
                }
            }

            // Whatever branch ran, this line leaves the forecast text set to the description, null
            // included.
            weatherHeader.tvPrecipitationForecast.text = mRadarData?.description

        }


    }


    /**
     * Patches only an existing top item at position 0 and only with a non-null index; otherwise
     * buildItems copies topLivingIndex later.
     */
    private fun updateTopItem() {
        if (items.isNullOrEmpty()) {
            return
        }
        val topItem = items[0]
        if (topItem is HomeTopItem) {
            if (topLivingIndex != null) {
                topItem.mLivingIndexData = topLivingIndex
                mAdapter.notifyItemChanged(0)
            }
        }
    }


    /**
     * Replaces the first HomeLifeIndexItem with a newly built one; if the list has none, nothing
     * is added.
     */
    private fun updateHomeLivingIndex() {
        if (mLivingIndexData.isEmpty()) {
            return
        }
        for (i in items.indices) {
            if (items[i] is HomeLifeIndexItem) {
                val item = HomeItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
                if (item != null) {
                    items[i] = item
                    mAdapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }



    // 刷新城市背景
    fun refreshCityBg() {
        //防止重复请求
        if (isRequestBg) {
            return
        }
        isRequestBg = true
        // A null theme list from the data layer becomes a single entry holding normalThemeId.
        allDownloadedTheme = DataLayerService.getDataService().getThemes(requireContext().contentResolver) ?: mutableListOf(ThemeInfo(normalThemeId))
        mViewModel.getCityBg(cityId, getThemeId(), requireContext())
    }

    private fun refreshLivingIndex() {
        // The saved ids string is handed to the ViewModel to resolve index items; when it is
        // empty, an empty list is sent.
        val indexIdsStr: String = SPUtils.getString(context, "key_home_living_index_ids2")
        val ids: MutableList<LivingIndexItem> = ArrayList()
        if (!TextUtils.isEmpty(indexIdsStr)) {
            //获取保存的指数
            ids.addAll(
                mViewModel.getSaveIndex(
                    context,
                    allLivingIndex,
                    indexIdsStr
                )
            )
        }
        // Set before the request so the result replaces the current card and does not append one.
        isUpdateLivingIndex = true
        mViewModel.getIndexDataBatch(context, cityId, ids, null)
    }

    fun refreshWeather() {
        // Reset first so the pull this triggers is not cut short by the 60-second throttle.
        lastRefreshTime = 0
        if (binding.mZMRefreshLayout == null) {
            return
        }
        binding.mZMRefreshLayout.autoRefresh()
    }

    /**
     * Returns the same field as getWeatherData.
     */
    fun getCityWFData(): CityWFData? {
        return mCityWFData
    }

    //主页的监听
    fun setHomeWeatherListener(mHomeWeatherListener: HomeWeatherListener) {
        this.mHomeWeatherListener = mHomeWeatherListener
    }

    fun getWeatherData(): CityWFData? {
        return mCityWFData
    }

    /**
     * Marks a refresh only when a non-empty id changes: "" to "A" marks nothing, "A" to "B" marks
     * one, "A" to "A" marks nothing.
     */
    fun setCityId(cityId: String) {
        Log.d(TAG, "setCityId==$cityId")
        if (!TextUtils.isEmpty(this.cityId) && this.cityId != cityId) {
            lastRefreshTime = 0
            needRefresh = true
        }
        this.cityId = cityId
        // The page's views exist only once it is shown; initView hands the id on then.
        if (view != null) {
            binding.mHomeBarrageView.setCityId(cityId)
        }
    }

    fun getCityId(): String {
        return cityId
    }

    /**
     * Only sets a flag; the background request runs in the next onResume.
     */
    fun needRefreshCityBg() {
        needRefreshCityBg = true
    }

    fun setIsLocationCity(isLocationCity: Boolean) {
        this.isLocationCity = isLocationCity
    }

    /**
     * 计算两个温度的差值
     * @param t1 前一天的温度
     * @param t2 后一天的温度
     */
    private fun calculateDeltaTemperature(t1: String?, t2: String?): String {

        return if (t1 != null && t2 != null) {
            //保存气温差
            deltaTemperature = t2.toInt() - t1.toInt()
            if (deltaTemperature > 0) {
                " " + resources.getString(R.string.goes_up_by) + " " + deltaTemperature + " °C"
            } else if (deltaTemperature == 0) {
                " " + resources.getString(R.string.temp_no_change)
            } else if (deltaTemperature < 0) {
                " " + resources.getString(R.string.goes_down_by) + " " + (abs(
                    deltaTemperature
                )) + " °C"
            } else {
                " " + resources.getString(R.string.temp_no_change)
            }
        } else {
            " " + resources.getString(R.string.temp_no_change)
        }
    }

    /**
     * Chooses the first upcoming day whose weather group differs from today's. Days from index 1
     * onward are grouped, the first day of each group other than today's is kept, and the earliest
     * by time wins. For example with today in group 0 and later days in groups 0, 2 and 1 at +1,
     * +2 and +4, the candidates are the +2 and +4 days and +2 is chosen.
     */
    private fun genCompareObj() {
        val needCompareSortList = ArrayList<SimpleDayWFData>()
        // The sublist starts at index 1, so today is included and ends up in its own group, which
        // is then skipped.
        mCityWFData?.multipleDaysWF?.let {
            needCompareSortList.addAll(it.subList(1, it.size))
        }
        todayData = mCityWFData?.multipleDaysWF?.get(1)
        //组织数据
        groupA.clear()
        groupB.clear()
        groupC.clear()
        groupD.clear()
        needCompareSortList.forEach { ele ->
            addGroupInfo(ele.baseWFData)
            groupByWeatherType(ele)
        }
        todayGroup = todayData?.baseWFData?.weatherGroup ?: -1
        val noSortList = ArrayList<SimpleDayWFData>()
        val weatherGroup = SparseArray<ArrayList<SimpleDayWFData>>().apply {
            this.put(0, groupA)
            this.put(1, groupB)
            this.put(2, groupC)
            this.put(3, groupD)
        }
        for (n in 0 until weatherGroup.size()) {
            val key = weatherGroup.keyAt(n)
            val dayList = weatherGroup.valueAt(n)
            if (dayList.isNotEmpty() && key != todayGroup) {
                noSortList.add(dayList[0])
            }
        }
        if (noSortList.size > 1) {
            // Times are yyyy-MM-dd strings, so sorting the text also sorts by date.
            noSortList.sortBy { it.time }
        }
        compareToData = if (noSortList.isNotEmpty()) {
            noSortList[0]
        } else null
        // 代入数据
        genEarlyWarning(todayData, compareToData)
    }

    //预警数据计算
    private fun genEarlyWarning(today: SimpleDayWFData?, compareTo: SimpleDayWFData?) {
        val warningDay: String
        mWarningWeather = if (today === null || compareTo === null) {
            warningDay = resources.getString(R.string.future_weather)
            resources.getString(R.string.almost_no_change)
        } else {
            val todayTimeMilli = SimpleDateFormat("yyyy-MM-dd").parse(today.time).time
            val compareToTimeMilli = SimpleDateFormat("yyyy-MM-dd").parse(compareTo.time).time
            // Milliseconds divided down to whole days: three days apart gives 3 and the "3
            // days_later" text.
            val spendDay = (compareToTimeMilli - todayTimeMilli) / 24 / 3600 / 1000
            // 获取预告日期
            warningDay = when (spendDay.toInt()) {
                1 -> resources.getString(R.string.home_date_tomorrow)
                2 -> resources.getString(R.string.home_date_day_after_tomorrow)
                else -> spendDay.toString() + " " + resources.getString(R.string.days_later)
            }
            // 获取预告天气
            val reg = Regex("/")
            val weatherArray = reg.split(compareTo.baseWFData.weatherType, 0)
            val todayWGids = findWeatherGroupIdsByGroupId(todayGroup)
            // Stays -1 when every code of the comparison day belongs to today's group; if two
            // codes are both outside it, the second one wins.
            var warningType = -1
            for (weather in weatherArray) {
                if (!todayWGids.contains(weather.toInt())) {
                    warningType = weather.toInt()
                }
            }
            WeatherResUtil.getWeatherCNFromExactCode(requireContext(), warningType)
        }

        binding.weatherHeader.tvForecastDays.text = warningDay
        binding.weatherHeader.tvForecastWeather.text = mWarningWeather
    }

    /**
     * Splits a type such as "a/b" into integer codes and sets weatherGroup by resource arrays
     * checked in the order b, c, d, so a later match overwrites: a code found in both group_b and
     * group_d gives 3. With no match, weatherGroup is left as it was.
     */
    private fun addGroupInfo(ele: BaseWFData) {
        val weatherCodeArray = ArrayList<Int>()
        val topWeatherCode = ele.weatherType
        if (topWeatherCode.contains("/")) {
            //去掉"/"
            val reg = Regex("/")
            val weatherArray = reg.split(topWeatherCode, 0)
            weatherArray.forEach { weather -> weatherCodeArray.add(weather.toInt()) }
        } else weatherCodeArray.add(topWeatherCode.toInt())
        val bCodes: IntArray = resources.getIntArray(R.array.group_b)
        val cCodes: IntArray = resources.getIntArray(R.array.group_c)
        val dCodes: IntArray = resources.getIntArray(R.array.group_d)

        bCodes.forEach { b -> if (weatherCodeArray.contains(b)) ele.weatherGroup = 1 }
        cCodes.forEach { c -> if (weatherCodeArray.contains(c)) ele.weatherGroup = 2 }
        dCodes.forEach { d -> if (weatherCodeArray.contains(d)) ele.weatherGroup = 3 }
    }

    /**
     * Sorts a day into the group list that matches its weatherGroup; values outside 0 to 3 are
     * dropped.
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
     * An unknown group gives an empty array, so genEarlyWarning treats no code as shared with
     * today.
     */
    private fun findWeatherGroupIdsByGroupId(groupId: Int): IntArray {
        return when (groupId) {
            0 -> resources.getIntArray(R.array.group_a)
            1 -> resources.getIntArray(R.array.group_b)
            2 -> resources.getIntArray(R.array.group_c)
            3 -> resources.getIntArray(R.array.group_d)
            else -> IntArray(0)
        }
    }

    /**
     * Returns the latest collapse fraction from onOffsetChanged, 0 to 1.
     */
    fun getRatio(): Float {
        return ratio
    }



}
