/*
 * Hosts the home weather screen: a ViewPager2 of WeatherFragment pages, one per saved city, with a
 * dot indicator, a top bar for the selected city's name, weather icon and temperature, and a
 * slide-in left menu. initData asks MainViewModel for the cities stored in the database. The
 * cityInfoListLiveData observer then builds the pages on first load or reconciles them on later
 * emissions, so `fragments`, `cityInfoList` and pager positions stay aligned by index, with index
 * 0 as the location city. Each page reports refresh, scroll ratio, loaded weather and located city
 * through a HomeWeatherListener, which drives the refresh bar, the header collapse animation and
 * the status bar style. LiveDataBus events reload the cities, refresh page backgrounds or queue a
 * jump to a page, applied after the next reconciliation.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.umeng.socialize.UMShareAPI
import com.mivotec.android.push.zmpush.ZmPushManager
import com.mivotec.android.upgrade.ServerUpgrade
import com.mivotec.android.upgrade.UpgradeManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.application.ZiMiApplication
import com.mivotec.android.weathernchat.background.bean.SunTime
import com.mivotec.android.weathernchat.background.utils.ApiDebug
import com.mivotec.android.weathernchat.background.utils.ViewPager2Helper
import com.mivotec.android.weathernchat.databinding.IndependentScreenBinding
import com.mivotec.android.weathernchat.databinding.LayoutMainFragmentBinding
import com.mivotec.android.weathernchat.databinding.LayoutWeatherFragmentBinding
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityManagerActivity
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.leftscreen.fragment.LeftScreenFragment
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.SharePosterActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.UsrActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.WeatherFragmentStateAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeCircleNavigator
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.ParallaxPagerTransformer
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.MainViewModel
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.view.SliderMenuLayout

import java.util.Calendar

import net.lucode.hackware.magicindicator.MagicIndicator

//Main 界面的 Fragment
class MainFragment : BaseVMFragment<MainViewModel, LayoutMainFragmentBinding>(),
    View.OnClickListener, SliderMenuLayout.SliderCallback, CityChangeListener {

    /**
     * One page per city, in the same order as cityInfoList; position i in the pager, in this list
     * and in cityInfoList all describe the same city. Given to the adapter in initView, and every
     * later change here is followed by a notify call on mAdapter.
     */
    lateinit var fragments: ArrayList<BaseFragment<LayoutWeatherFragmentBinding>>
        private set
    private lateinit var mAdapter: WeatherFragmentStateAdapter
    private lateinit var homeCircleNavigator: HomeCircleNavigator

    /**
     * True while the header is in its collapsed state (page scroll ratio above 0.8). setTopStatus
     * uses it to swap icons and status bar style only when the state flips, not on every scroll
     * tick.
     */
    private var isDirectionUp = false
    /**
     * Taken at the start of onCreate and read only there, to log how long onCreate took.
     */
    private var mainAtyStartTime = 0L
    /**
     * Set by the "refresh_home_city" bus event together with switchCityPosition. The jump waits
     * until the next cityInfoList emission has been reconciled and the position is within the
     * adapter's range, and the flag is cleared only once the jump is made.
     */
    private var isSwitchCity = false
    private var switchCityPosition = 0
    /**
     * Cached so a page 0 created later can receive the bubble. Updates from indexBubbleLiveData
     * are forwarded to page 0 directly.
     */
    private var mLivingIndexBubblePic: LivingIndexBubblePic? = null
    /**
     * Mirrors the last reconciled emission of cityInfoListLiveData. Empty means no pages have been
     * built yet, and the next emission then goes down the first-load path.
     */
    private var cityInfoList = mutableListOf<CityIdentityInfo>()
    /**
     * Last city name shown for index 0. setTopCityName compares against it so the widget broadcast
     * is sent only when the located city's name changes; it starts null, so the first call always
     * broadcasts.
     */
    private var mPreLocCityName: String? = null
    private var removeCityPosition = -1

    // 当前定位城市的信息内容
    var mLatitude = ""
    /**
     * Both coordinates are overwritten in onPageSelected from the selected city and in
     * onLoadLocation from the located city. getCoordinates returns them as [latitude, longitude];
     * they stay empty strings until one of those runs.
     */
    var mLongitude = ""
    /**
     * Kept between calls so showCityChangeWindow can reuse the same dialog instance; onCityChange
     * dismisses it and drops the reference.
     */
    private var mCityChangeDialog: CityChangeFragment? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances and outlives a single
         * fragment. onCreate resets it, so each new MainFragment inflates its left screen again on
         * the first menu slide.
         */
        private var mIsViewStubInflated: Boolean = false
        /**
         * 300 ms, used both for the header slide animations and as the delay before hiding the
         * refresh bar.
         */
        private const val TOP_ANIMATION_DURATION = 300L
    }

    override fun providerVMClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * The timestamp is taken before super.onCreate, so the logged time covers the base class's
     * onCreate as well.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mainAtyStartTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        mIsViewStubInflated = false

        Log.e(getTAG(), "MainFragment onCreate run time is ${System.currentTimeMillis() - mainAtyStartTime} =================> ")
    }

    /**
     * 获取 rom pushId
     */
    override fun initOperate() {
        // Passes the activity's launching intent to the push manager helper.
        super.initOperate()
        // 获取 rom pushId
        ZmPushManager.getPushManagerHelper(ZiMiApplication.getZiMiApplication()).onIntent(requireActivity().intent)
    }

    /**
     * Wires the pager to an adapter built on `fragments` and starts with no pages; pages are added
     * only once the city list arrives in startObserve.
     */
    override fun initView() {
        fragments = arrayListOf()
        mAdapter = WeatherFragmentStateAdapter(
            childFragmentManager,
            requireActivity(),
            fragments
        )
        getRootView().findViewById<ViewPager2>(R.id.vpWeather).adapter = mAdapter
        getRootView().findViewById<ViewPager2>(R.id.vpWeather)
            .setPageTransformer(ParallaxPagerTransformer(R.id.ivCityBg).apply { setSpeed(0.8f) })
        // Keeps one page on each side of the current one alive, so neighbouring cities stay loaded
        // while swiping.
        getRootView().findViewById<ViewPager2>(R.id.vpWeather).offscreenPageLimit = 1

        homeCircleNavigator = HomeCircleNavigator(activity)
        // Opaque light grey as ARGB; the Long literal needs toInt because it exceeds Int's
        // positive range.
        homeCircleNavigator.setCircleColor(0xFFCCCCCC.toInt())
        getRootView().findViewById<MagicIndicator>(R.id.mMagicIndicator).navigator =
            homeCircleNavigator
        // Binds the indicator to the pager so the dots follow page scrolls and selection.
        ViewPager2Helper.bind(
            getRootView().findViewById<MagicIndicator>(R.id.mMagicIndicator),
            getRootView().findViewById<ViewPager2>(R.id.vpWeather)
        )
    }

    override fun setListener() {
        with(getBinding()){
            ivHomeMine.setOnClickListener(this@MainFragment)
            clLocationLayout.setOnClickListener(this@MainFragment)
            ivHomeShare.setOnClickListener(this@MainFragment)
            clWeatherLayout.setOnClickListener(this@MainFragment)
            sliderMenuLayout.sliderCallback = this@MainFragment
            // Every callback reads `fragments` and `cityInfoList` by pager position, so both lists
            // must hold an entry for each page before the pager reports it.
            vpWeather.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // State 0 is ViewPager2.SCROLL_STATE_IDLE. Only when a swipe has settled is
                    // the header synced to the new page's scroll ratio and weather. The warning
                    // popup is hidden on every state change, and that second call casts without a
                    // check, so every page must be a WeatherFragment.
                    val fragment = fragments[vpWeather.currentItem]
                    if(state == 0){
                        if(fragment is WeatherFragment){
                            setTopStatus(fragment.getRatio())
                            setTopWeather(fragment.getWeatherData())
                            // 滑动页面把预警框消除
                            fragment.hideWarningPop()
                        }
                    }
                    // 滑动页面把预警框消除
                    (fragment as WeatherFragment).hideWarningPop()
                }

                // Stores the selected city's coordinates and locks the side menu while paging.
                // Page 0 alone gets the location pin at the end of tvLocation.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mLatitude = cityInfoList[position].latitude
                    mLongitude = cityInfoList[position].longitude

                    // 当ViewPager滑动时, 首先将侧滑状态置为 不能侧滑 false
                    sliderMenuLayout.canScroll(false)
                    if(position == 0){
                        val drawable: Drawable? = ContextCompat.getDrawable(
                            requireActivity(),
                            R.mipmap.home_top_location
                        )
                        // setCompoundDrawables draws with the drawable's own bounds, so the pin
                        // must be given a 12dp by 12dp size first or it would not show.
                        drawable?.setBounds(
                            0,
                            0,
                            ScreenUtil.dp2px(
                                requireActivity(),
                                12f
                            ),
                            ScreenUtil.dp2px(
                                requireActivity(),
                                12f
                            )
                        )
                        tvLocation.setCompoundDrawables(null, null, drawable, null)
                    }else{
                        tvLocation.setCompoundDrawables(null, null, null, null)
                    }
                    setTopCityName(cityInfoList[position], position)
                }
            })
        }
    }

    /**
     * 设置头部的天气信息
     */
    fun setTopWeather(mCityWFData: CityWFData?) {
        // Data is applied only when it belongs to the city of the current page, so a neighbouring
        // page finishing its load cannot overwrite the header. The temperature shows as, for
        // example, "23°", or "-°" when missing.
        if (mCityWFData != null && mCityWFData.cityId == cityInfoList[getBinding().vpWeather.currentItem].cityId) {
            val weatherType = mCityWFData.currentWFData?.baseWFData?.weatherType
            // Uses the current time and the multi-day forecast to decide whether it is daylight,
            // which picks the day or night icon.
            val sunTime = SunTime().getSunTime(Calendar.getInstance().timeInMillis, mCityWFData.multipleDaysWF)
            // Before today's sunrise or after its sunset the night variant of the weather icon is
            // chosen.
            val isNight = !sunTime.isDayLight()
            val forecastWeatherIcon = WeatherResUtil.getForecastWeatherIcon(weatherType, isNight)
            getBinding().ivWeather.setImageResource(forecastWeatherIcon)
            getBinding().tvWeatherTemp.text = "${mCityWFData.currentWFData?.temperature ?: "-"}°"
        }
    }

    /**
     * Each button sends an analytics event under id "40" with a label before starting its screen.
     * A tap on the collapsed weather header is passed to the current page's onKeyCodeBack.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.ivHomeMine -> {
                MobClickAgentUtil.onEvent(
                    this.requireActivity(),
                    "40",
                    "点击我的"
                )
                startActivity(Intent(this.requireActivity(), UsrActivity::class.java))
            }
            R.id.clLocationLayout -> {
                MobClickAgentUtil.onEvent(
                    this.requireActivity(),
                    "40",
                    "点击城市管理"
                )
                startActivity(Intent(this.requireActivity(), CityManagerActivity::class.java))
            }
            R.id.ivHomeShare -> {
                clickShare()
            }
            R.id.clWeatherLayout -> {
                val fragment = fragments[getBinding().vpWeather.currentItem]
                if (fragment is WeatherFragment) {
                    fragment.onKeyCodeBack()
                }
            }
        }
    }

    /**
     * 点击首页分享
     */
    private fun clickShare() {
        // Builds the share poster from the current page: city name, a "low/high°" temperature (for
        // example, low 18 and high 26 give "18/26°"), a weather description and a short air
        // quality level.
        MobClickAgentUtil.onEvent(requireActivity(), "110", "点击分享-首页")
        val currentItem = getBinding().vpWeather.currentItem
        // Casts the current page without a check, so it must be a WeatherFragment. The page's data
        // may be null, hence the safe calls below.
        val cityWFData = (fragments[currentItem] as WeatherFragment).getCityWFData()
        //  当前城市的名称
        val city = cityInfoList[currentItem].cityName
        val intent = Intent(
            getActivity(),
            SharePosterActivity::class.java
        )
        intent.putExtra(
            "location",
            city
        )
        intent.putExtra(
            "temperature",
            "${cityWFData?.currentWFData?.baseWFData?.lowTemperature}/${cityWFData?.currentWFData?.baseWFData?.highTemperature}°"
        )
        intent.putExtra(
            "weather",
            WeatherResUtil.getWeatherDescFromResource(
                requireContext(),
                cityWFData?.currentWFData?.baseWFData?.weatherType
            )
        )
        intent.putExtra(
            "aqi",
            WeatherResUtil.getPmLevelDescShort(
                requireContext(),
                cityWFData?.pm?.level?.toInt()
            )
        )
        startActivity(intent)
    }

    /**
     * Loading the cities here triggers the cityInfoListLiveData observer in startObserve, which
     * builds the pages.
     */
    override fun initData() {
        with(getMViewModel()){
            initAnalytics(requireActivity())   // 初始化友盟统计
            getAllCitiesInDB(requireActivity()) // 获取数据库存储的数据
        }

        // 检查接口网关能否正常使用
        ApiDebug.debugNetworkAbility()

        StatusBarUtil.setTransparentForImageView(this.requireActivity(), getBinding().clTitleBar)

        // The upgrade callback stores the new version name under "setting_new_version" for code 2
        // and "VER_0" for codes 3 and 4; every other code leaves the preference untouched.
        UpgradeManager.checkUpgrade(
            this.requireActivity(),
            object : ServerUpgrade.ShowUpdateTips {
                override fun showUpdateTips(i: Int) {
                    when (i) {
                        2 -> {
                            SPUtils.put(
                                requireActivity(), "setting_new_version",
                                UpgradeManager.getNewVersionName(requireActivity())
                            )
                        }
                        3, 4 -> {
                            SPUtils.put(
                                requireActivity(),
                                "setting_new_version",
                                "VER_0"
                            )
                        }
                        else -> {
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * All three observers are tied to the activity's lifecycle, not the fragment's, so they can
     * fire while this fragment is not attached; the first and third check isAdded first.
     */
    override fun initLiveDataBus() {
        //更新天气
        LiveDataBus.get().with("refresh_home_weather", Boolean::class.java)
            .observe(requireActivity(), Observer {
                if(isAdded) {
                    getMViewModel().getAllCitiesInDB(this.requireActivity())
                }
        })

        // The current page redraws its background at once. Every other page is only marked, so it
        // can redraw later without doing the work while offscreen.
        LiveDataBus.get().with("refresh_weather_theme", Boolean::class.java)
            .observe(requireActivity(), Observer {
                if (fragments.isEmpty()) { return@Observer }
                for (index in 0 until fragments.size) {
                    val fragment = fragments[index]
                    if (fragment is WeatherFragment) {
                        if (index == getBinding().vpWeather.currentItem) {
                            fragment.refreshCityBg()
                        } else {
                            fragment.needRefreshCityBg()
                        }
                    }
                }
            })

        //切换城市
        LiveDataBus.get().with("refresh_home_city", Int::class.java)
            .observe(requireActivity(), Observer {
                // Only records the target and closes the side menu without animation. The page
                // change happens in the city list observer, at its end, once a later emission has
                // been reconciled.
                switchCityPosition = it
                isSwitchCity = true
                if(isAdded) {
                    getBinding().sliderMenuLayout.closeMenuNoAnim()
                }
            })
    }

    override fun startObserve() {
        with(getMViewModel()){
            // Caches the bubble for pages created later and forwards it to page 0, the location
            // city, if pages already exist.
            indexBubbleLiveData.observe(requireActivity(), Observer<LivingIndexBubblePic> {
                mLivingIndexBubblePic = it
                if (fragments.isEmpty()) { return@Observer }
                val fragment = fragments[0]
                if (fragment is WeatherFragment) {
                    fragment.setLivingIndexBubble(it)
                }
            })

            // Reconciles `fragments` with the new city list in one of four ways: first load (no
            // cities yet), same size, fewer cities, or more cities. Each branch ends with
            // `cityInfoList` equal to the emission and page ids aligned to it by index.
            cityInfoListLiveData.observe(requireActivity(), Observer<List<CityIdentityInfo>> {
                if (!cityInfoList.isNullOrEmpty()) {
                    // Same count, for example after a reorder. Every page takes the id at its
                    // index, but only the current page reloads weather and the header, and only if
                    // its id actually changed.
                    if (cityInfoList.size == it.size) {  // 添加或删除相同的city个数
                        for (index in 0 until fragments.size) {
                            val fragment = fragments[index]

                            if (fragment is WeatherFragment) {
                                // 刷新的city name
                                if (index == getBinding().vpWeather.currentItem) {
                                    if(fragment.getCityId() != it[index].cityId){
                                        fragment.setCityId(it[index].cityId)
                                        fragment.refreshWeather()
                                        setTopCityName(it[index], index)
                                    }
                                }
                                fragment.setCityId(it[index].cityId)
                            }
                        }
                        cityInfoList = it.toMutableList()
                    } else if (it.size < cityInfoList.size) {
                        //localCitiesNum > remoteCityNum 删除城市的时候
                        cityInfoList = it.toMutableList()

                        //本地的CityId
                        val localCityIds = mutableListOf<String>()
                        // The ids that remain after the deletion. Pages whose id is not among them
                        // are dropped below.
                        cityInfoList.forEach {info ->
                            localCityIds.add(info.cityId)
                        }
                        homeCircleNavigator.setCircleCount(cityInfoList.size)
                        // 先删除已经不存在的城市
                        val iterator = fragments.iterator()
                        var removedCount = 0
                        // `withIndex` wraps the same iterator, so `iterator.remove()` drops the
                        // item just returned, while `index` keeps counting original positions.
                        // Subtracting removedCount gives its position in the shrinking list.
                        // Example: ids [A,B,C,D] with A and D left: B at 1 is notified as 1, then
                        // C at 2 is also notified as 1.
                        iterator.withIndex().forEach { (index, item) ->
                            item as WeatherFragment
                            if(!localCityIds.contains(item.getCityId())){
                                iterator.remove()
                                mAdapter.notifyItemRemoved(index - removedCount)
                                removedCount++
                            }
                        }

                        val localFragmentIds = mutableListOf<String>()
                        fragments.forEach {item ->
                            item as WeatherFragment
                            localFragmentIds.add(item.getCityId())
                        }

                        // A remaining city with no page gets a new one at the end. The loop below
                        // then rebinds ids by index, so order follows cityInfoList.
                        localCityIds.forEach { id ->
                            if (!localFragmentIds.contains(id)) {
                                val weatherFragment = WeatherFragment()
                                weatherFragment.setCityId(id)
                                addWeatherFragmentListener(weatherFragment)
                                fragments.add(weatherFragment)
                                mAdapter.notifyItemInserted(fragments.size - 1)
                            }
                        }

                        // Example: three cities while on page 2, and one is deleted; the size
                        // becomes 2, so the pager moves to page 1.
                        if (getBinding().vpWeather.currentItem > cityInfoList.size - 1) {
                            //删除最后一个的时候，要把viewpager的capacity向前移动
                            getBinding().vpWeather.setCurrentItem(cityInfoList.size - 1)
                        }

                        //更改底部城市个数的指示器
                        homeCircleNavigator.notifyDataSetChanged()
                        // Rebinds every page to the city at its index and reloads all of them,
                        // since the removals can shift which city each position holds.
                        for (index in 0 until fragments.size) {
                            val fragment = fragments[index]
                            if (fragment is WeatherFragment) {
                                if (index == getBinding().vpWeather.currentItem) {
                                    setTopCityName(cityInfoList[index], index)
                                }
                                fragment.setCityId(cityInfoList[index].cityId)
                                fragment.refreshWeather()
                            }
                        }
                    } else {
                        //localCitiesNum < remoteCityNum 加城市的时候
                        homeCircleNavigator.setCircleCount(it.size)

                        //新增城市没有，马上开始加载
                        for (index in cityInfoList.size - 1..it.size - 2) {
                            // With n old cities and m new ones, the range n-1..m-2 adds m-n pages.
                            // Example: n=2, m=3 gives index 1 only, so one page is appended at
                            // position 2. Its id is then replaced by it[2] in the rebind loop
                            // below.
                            val cityInfo = it[index]
                            val weatherFragment = WeatherFragment()
                            weatherFragment.setCityId(cityInfo.cityId)
                            addWeatherFragmentListener(weatherFragment)
                            fragments.add(weatherFragment)
                            mAdapter.notifyDataSetChanged()
                        }
                        cityInfoList = it.toMutableList()
                        // Jumps to the newly added city at the end unless a switch from the bus
                        // event is pending.
                        if(!isSwitchCity){
                            getBinding().vpWeather.setCurrentItem(it.size - 1)
                        }
                        homeCircleNavigator.notifyDataSetChanged()
                        // Aligns every page's id with the new list by index, which also corrects
                        // the ids given to pages created in the loop above.
                        for (index in 0 until fragments.size) {
                            val fragment = fragments[index]
                            if (fragment is WeatherFragment) {
                                fragment.setCityId(it[index].cityId)
                            }
                        }
                    }

                    // Applies the pending switch only when the position exists in the adapter. An
                    // out-of-range position leaves the flag set for a later emission.
                    if(isSwitchCity && switchCityPosition in 0 until mAdapter.itemCount){
                        getBinding().vpWeather.setCurrentItem(switchCityPosition)
                        isSwitchCity = false
                    }
                    return@Observer
                }
                //----------------------------第一次，DB中没有数据----------------------------
                cityInfoList = it.toMutableList()
                // An empty emission creates no pages and leaves `cityInfoList` empty, so the next
                // emission takes this path again.
                initWeatherFragment()
                // The bubble is requested after the pages exist; the result arrives through
                // indexBubbleLiveData.
                getIndexBubblePic(requireActivity())
            }
        )
        }
    }


    /**
     * 设置头部的城市名称, index 为 0 时是定位城市
     */
    private fun setTopCityName(infoWFData: CityIdentityInfo, index: Int) {
        // Both labels show the name whatever the index. For the location city, a changed name also
        // notifies the home screen widget through a broadcast.
        if (index == 0) {
            getBinding().tvLocation.text = infoWFData.cityName
            getBinding().tvCity.text = infoWFData.cityName
            if (!mPreLocCityName.equals(infoWFData.cityName)) {
                android.util.Log.e("DevSpecialTest -> ", "MainFragment try to bind service ==========>")
                MessageUtil.sendBroadcastForCityChangeWidget(requireActivity())
            }
            mPreLocCityName = infoWFData.cityName
        } else {
            getBinding().tvLocation.text = infoWFData.cityName
            getBinding().tvCity.text = infoWFData.cityName
        }
    }

    /**
     * Creates one page per city and sends analytics event "21" with "cityId-provinceAb" for each.
     * Page 0 is flagged as the location city and receives any cached bubble. A single
     * notifyDataSetChanged at the end publishes all pages at once.
     */
    private fun initWeatherFragment() {
        if(cityInfoList.isEmpty()) return
        setTopCityName(cityInfoList[0], 0)
        homeCircleNavigator.setCircleCount(cityInfoList.size)
        homeCircleNavigator.notifyDataSetChanged()
        for(index in 0 until cityInfoList.size ){
            val cityInfo = cityInfoList[index]
            MobClickAgentUtil.onEvent(requireActivity(), "21", "${cityInfo.cityId}-${cityInfo.provinceAb}")
            val weatherFragment = WeatherFragment()
            if(index == 0){
                weatherFragment.setLivingIndexBubble(mLivingIndexBubblePic)
                weatherFragment.setIsLocationCity(isLocationCity = true)
            } else {
                weatherFragment.setIsLocationCity(isLocationCity = false)
            }
            weatherFragment.setCityId(cityInfo.cityId)
            addWeatherFragmentListener(weatherFragment)
            fragments.add(weatherFragment)
        }
        mAdapter.notifyDataSetChanged()
    }

    //设置头部的状态
    private fun setTopStatus(ratio: Float) {
        // A ratio above 0.8 counts as scrolled up. setCityWeatherShown runs on every call because
        // it checks visibility itself. Icons and status bar change only on a flip: going from 0.5
        // to 0.9 switches to the black icons, and a further 0.95 returns early.
        with(getBinding()){
            if (ratio > 0.8f) {
                //上移
                setCityWeatherShown(true)
                if (isDirectionUp) {
                    return@with
                }
                isDirectionUp = true
                ivHomeShare.setImageResource(R.mipmap.btn_home_share_black)
                ivHomeMine.setImageResource(R.mipmap.btn_home_mine_black)
                StatusBarUtil.setStatusBarTransparent(true, requireActivity())
            } else {
                //下移
                setCityWeatherShown(false)
                if (!isDirectionUp) {
                    return@with
                }
                isDirectionUp = false
                ivHomeShare.setImageResource(R.mipmap.btn_home_share)
                ivHomeMine.setImageResource(R.mipmap.btn_home_mine)
                StatusBarUtil.setStatusBarTransparent(false, requireActivity())
            }
        }
    }

    /**
     * Checking clWeatherLayout's visibility first keeps repeated ratio updates from restarting an
     * animation already in that state.
     */
    private fun setCityWeatherShown(shown: Boolean) {
        with(getBinding()){
            try {
                if (!shown) {
                    if (clWeatherLayout.getVisibility() == View.VISIBLE) {
                        playTopDown(clLocationLayout, clWeatherLayout)
                    }
                } else {
                    if (clWeatherLayout.getVisibility() != View.VISIBLE) {
                        playTopUp(clLocationLayout, clWeatherLayout)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCoordinates(): Array<String> { return arrayOf(mLatitude, mLongitude) }

    /**
     * The location header slides out upward while the weather header slides in from below, both
     * over 300 ms. The weather header is made visible as the slide-out starts and again when the
     * slide-in ends.
     */
    private fun playTopUp(mTarget: View, mTarget2: View) {
        try {
            YoYo.with(Techniques.SlideOutUp).duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        try {
                            mTarget2.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .playOn(mTarget)

            YoYo.with(Techniques.SlideInUp).duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        try {
                            mTarget2.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .playOn(mTarget2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The weather header is hidden right away and again when its slide-out ends, while the
     * location header slides back in from above. The final hide is posted to the UI thread.
     */
    private fun playTopDown(mTarget: View, mTarget2: View) {
        try {
            mTarget2.visibility = View.INVISIBLE
            YoYo.with(Techniques.SlideInDown).duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .playOn(mTarget)

            YoYo.with(Techniques.SlideOutDown).duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        requireActivity().runOnUiThread {
                            try {
                                mTarget2.visibility = View.INVISIBLE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                .playOn(mTarget2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //添加WeatherFragment的回调监听
    private fun addWeatherFragmentListener(weatherFragment: WeatherFragment) {
        // Each page drives the shared header through this listener: refresh bar state, collapse
        // ratio, loaded weather and a newly located city.
        weatherFragment.setHomeWeatherListener(object : HomeWeatherListener {
            //开始刷新
            override fun onRefresh() {
                updateRefreshProgress(true)
            }

            //刷新完成
            override fun onRefreshCompleted() {
                updateRefreshProgress(false)
            }

            //滑动的进度值
            override fun onScrollRatio(ratio: Float) {
                setTopStatus(ratio)
            }

            //第一次加载头部的天气刷新
            override fun onLoadWeather(mCityWFData: CityWFData) {
                setTopWeather(mCityWFData)
            }

            // A location update replaces entry 0 and the stored coordinates even when another page
            // is showing. The header name changes only if page 0 is current.
            override fun onLoadLocation(cInfo: CityIdentityInfo) {
                cityInfoList[0] = cInfo
                mLatitude = cInfo.latitude
                mLongitude = cInfo.longitude
                if (getBinding().vpWeather.currentItem == 0) {
                    requireActivity().runOnUiThread {
                        setTopCityName(
                            cInfo,
                            0
                        )
                    }
                }
            }
        })
    }

    /**
     * Shows the bar with the "updating" text. On completion it shows the success text and hides
     * the bar after 300 ms.
     */
    fun updateRefreshProgress(isShow: Boolean) {
        getBinding().let {
            if (isShow) {
                it.rlRefresh?.visibility = View.VISIBLE
                it.tvRefresh.text = getString(R.string.updating)
            } else {
                it.tvRefresh?.text = getString(R.string.update_success)
                it.rlRefresh?.postDelayed({
                    getBinding().rlRefresh?.visibility = View.GONE
                }, TOP_ANIMATION_DURATION)
            }
        }
    }

    /**
     * Forwards results to UMShareAPI so share flows started from this screen can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this.requireActivity()).onActivityResult(requestCode, resultCode, data)
    }

    override fun canSlider() = false
    override fun onSizeChanged(menuLayout: SliderMenuLayout) {
    }

    /**
     * The first slide with a positive ratio inflates outerLayout and places a LeftScreenFragment
     * in it. commitAllowingStateLoss avoids an exception if this runs after state has been saved.
     */
    override fun onMenuSlider(menuLayout: SliderMenuLayout, ratio: Float, isTouchDown: Boolean) {
        // The left screen is built the first time the menu moves in.
        if (!mIsViewStubInflated && ratio > 0f) {
            mIsViewStubInflated = true
            val leftScreen = IndependentScreenBinding.bind(getBinding().outerLayout.inflate())
            childFragmentManager.beginTransaction().replace(leftScreen.leftScreenContainer.id, LeftScreenFragment()).commitAllowingStateLoss()
        }
        // SliderMenuLayout侧滑菜单滑动过程中的状态栏问题
        if (ratio >= 0.5f) {
            StatusBarUtil.setStatusBarTransparent(true, requireActivity())
        } else {
            // 当位于HomeWeather界面时
            if (fragments.size > 0) {
                val fragment = fragments[getBinding().vpWeather.currentItem]
                if (fragment is WeatherFragment) {
                    StatusBarUtil.setStatusBarTransparent(
                        fragment.getRatio() > 0.8,
                        requireActivity()
                    )
                }
            } else {
                StatusBarUtil.setStatusBarTransparent(false, requireActivity())
            }
        }
    }

    /**
     * Called when a city is picked in the dialog; closes and forgets the dialog, then
     * smooth-scrolls to that page.
     */
    override fun onCityChange(index: Int) {
        mCityChangeDialog?.dismiss()
        mCityChangeDialog = null
        getBinding().vpWeather.setCurrentItem(index, true)
    }

    /**
     * Reuses the existing dialog after dismissing it, or creates one on the first call, then shows
     * it under the tag "changeCity".
     */
    fun showCityChangeWindow() {
        if(mCityChangeDialog != null){
            mCityChangeDialog?.dismiss()
        } else {
            mCityChangeDialog = CityChangeFragment()
        }
        mCityChangeDialog!!.show(childFragmentManager, "changeCity")
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_main_fragment
    }
}
