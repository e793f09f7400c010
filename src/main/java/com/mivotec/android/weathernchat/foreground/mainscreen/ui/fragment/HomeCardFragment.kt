/*
 * Hosts the home screen's weather pages in a ViewPager2, one CardListFragment per saved city, with
 * a circle indicator and a top bar showing either the city name or a compact weather readout.
 * MainViewModel delivers city lists through cityInfoListLiveData after loads requested on data
 * init, on resume and on a "refresh_home_weather" bus event. Each list is reconciled against
 * cityInfoList and fragments, which are kept index-aligned with each other and with the adapter.
 * Pages report back through the HomeWeatherListener from addChildFragmentListener, driving the top
 * bar, refresh banner and coordinates. Card configuration lives in mCardConfigurations, loaded
 * from preferences and saved back on edit completion.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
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
import com.mivotec.android.weathernchat.databinding.FragmentCardListBinding
import com.mivotec.android.weathernchat.databinding.FragmentHomeCardBinding
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityManagerActivity
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.UsrActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.WeatherFragmentStateAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeCircleNavigator
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.ParallaxPagerTransformer
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.MainViewModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.basedata.utils.NetworkUtils
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import java.util.Calendar

/**
 * Implements View.OnClickListener itself so the title-bar views registered in setListener share
 * one onClick dispatcher.
 */
class HomeCardFragment : BaseVMFragment<MainViewModel, FragmentHomeCardBinding>(),
    View.OnClickListener {

    /**
     * The adapter is given this same list instance, so page i should show cityInfoList[i]. Code
     * throughout indexes both lists with the pager's currentItem, so every add or remove must be
     * followed by the matching adapter notification.
     */
    lateinit var fragments: ArrayList<BaseFragment<FragmentCardListBinding>>
    private lateinit var mAdapter: WeatherFragmentStateAdapter
    private lateinit var homeCircleNavigator: HomeCircleNavigator
    /**
     * Last city list accepted from the view model. While it is empty the observer treats a
     * delivery as the first load and builds every page; otherwise it reconciles pages. Entry 0 is
     * treated as the location city and is overwritten by onLoadLocation.
     */
    var cityInfoList: MutableList<CityIdentityInfo> = ArrayList()
    /**
     * Cached so a bubble that arrives before the pages exist can still be handed to page 0 when
     * initChildFragment builds it.
     */
    private var mLivingIndexBubblePic: LivingIndexBubblePic? = null
    /**
     * Coordinates of the selected city, updated on page selection and on location callbacks;
     * getCoordinates returns them together.
     */
    var mLatitude = ""
    var mLongitude = ""
    private var mainAtyStartTime = 0L
    /**
     * Set by the "refresh_home_city" bus event. The next city-list delivery jumps to
     * switchCityPosition and clears the flag. While the flag is set, a grown list does not jump to
     * the last page.
     */
    private var isSwitchCity = false
    private var switchCityPosition = 0
    /**
     * Records which side of the 0.8 scroll-ratio threshold the top bar was last on, so icon and
     * status-bar updates run once per crossing rather than on every scroll event.
     */
    private var isDirectionUp: Boolean = false
    /**
     * getConfigs returns this instance directly, so edits made through it are what tvEditComplete
     * serializes and saves.
     */
    private val mCardConfigurations = ArrayList<BaseCardConfiguration>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_card
    }

    override fun providerVMClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * Passes the hosting activity's launch intent to the push helper, so a push that opened the
     * app is handled when this fragment initializes.
     */
    override fun initOperate() {
        ZmPushManager.getPushManagerHelper(ZiMiApplication.getZiMiApplication())
            .onIntent(requireActivity().intent)
    }

    /**
     * Forwards activity results to the share SDK so share flows started from this fragment can
     * finish their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(requireActivity()).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the pager and indicator before any city data arrives. fragments starts empty here;
     * later mutations of that list are what the adapter sees.
     */
    override fun initView() {
        val configJsonToList =
            GSonUtil.configJsonToList(
                SPUtils.getString(
                    context,
                    "card_local_config"
                )
            )
        // Clear-then-addAll keeps the same list instance that getConfigs has already handed out,
        // instead of replacing it.
        mCardConfigurations.clear()
        mCardConfigurations.addAll(configJsonToList)
        fragments = ArrayList()
        mAdapter = WeatherFragmentStateAdapter(childFragmentManager, requireActivity(), fragments)
        binding.apply {
            vpHomeCard.adapter = mAdapter
            // Keeps one page on each side alive so neighbouring cards are ready during a swipe.
            vpHomeCard.offscreenPageLimit = 1
            val mPagerTransformer = ParallaxPagerTransformer(R.id.lottieView)
            mPagerTransformer.setSpeed(0.8f)
            vpHomeCard.setPageTransformer(mPagerTransformer)
            homeCircleNavigator = HomeCircleNavigator(activity)
            homeCircleNavigator.setIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            indicatorHome.navigator = homeCircleNavigator
            // Links the indicator to page changes; the circle count is set separately whenever the
            // city list changes.
            ViewPager2Helper.bind(indicatorHome, vpHomeCard)
        }
    }

    companion object {
        /**
         * Request code for the UsrActivity launch in setListener; results come back through
         * onActivityResult.
         */
        private const val REQUEST_CODE = 299
        /**
         * Duration in milliseconds shared by both halves of the top-bar slide animations.
         */
        private const val TOP_ANIMATION_DURATION = 300L
    }

    /**
     * Starts the first city-list load. Its result reaches the cityInfoListLiveData observer
     * registered in startObserve, which builds the pages.
     */
    override fun initData() {
        mViewModel.initAnalytics(requireActivity())
        mViewModel.getAllCitiesInDB(requireActivity())
        ApiDebug.debugNetworkAbility()
        // Makes the status bar transparent over the custom title bar.
        StatusBarUtil.setTransparentForImageView(requireActivity(), binding.clTitleBarHome)
        /** 升级检查  */
        UpgradeManager.checkUpgrade(requireActivity(), object : ServerUpgrade.ShowUpdateTips {
            // For result 2 the new version name from UpgradeManager is stored under
            // "setting_new_version". For 3 or 4 the fixed value "VER_0" is stored. Any other
            // result leaves the preference unchanged.
            override fun showUpdateTips(checkResult: Int) {
                when (checkResult) {
                    2 -> {
                        SPUtils.put(
                            requireActivity(),
                            "setting_new_version",
                            UpgradeManager.getNewVersionName(requireActivity())
                        )
                    }
                    3, 4 -> SPUtils.put(
                        requireActivity(),
                        "setting_new_version",
                        "VER_0"
                    )
                }
            }
        }, true)
    }

    /**
     * Reloads settings and cities on every resume, so changes made while this screen was hidden
     * are picked up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        val baseData = BaseData.getIns(requireContext())
        // Server card settings are fetched only for a logged-in user; the result lands in
        // mSettingJsonLiveData.
        if (baseData.isLogin) {
            mViewModel.getSettingJson(baseData.userId)
        }
        // requireActivity throws when the fragment is not attached, so the reload only runs while
        // added.
        if (isAdded) {
            mViewModel.getAllCitiesInDB(requireActivity())
        }
    }

    /**
     * Every bus observer here is bound to the hosting activity's lifecycle, not the fragment's
     * view.
     */
    override fun initLiveDataBus() {
        // The posted value is ignored; any event on this channel triggers a full city reload.
        LiveDataBus.get().with("refresh_home_weather", Boolean::class.java).observe(
            requireActivity(),
            object : Observer<Boolean> {
                override fun onChanged(boolean: Boolean) {
                    if (isAdded) {
                        mViewModel.getAllCitiesInDB(requireActivity())
                    }
                }
            }
        )
        // Only the visible page redraws its background at once. The others are flagged through
        // needRefreshCityBg so they can redo it later.
        LiveDataBus.get().with("refresh_weather_theme", Boolean::class.java).observe(
            requireActivity(),
            object : Observer<Boolean> {
                override fun onChanged(boolean: Boolean) {
                    if (fragments.isEmpty()) {
                        return
                    }
                    val mSize = fragments.size
                    for (i in 0 until mSize) {
                        val fragment = fragments[i]
                        if (fragment is CardListFragment) {
                            if (i == binding.vpHomeCard.currentItem) {
                                fragment.refreshCityBg()
                            } else {
                                fragment.needRefreshCityBg()
                            }
                        }
                    }
                }
            }
        )
        // Only records the target. The page switch happens in the next cityInfoListLiveData
        // delivery, which also clears the flag.
        LiveDataBus.get().with("refresh_home_city", Int::class.java).observe(
            requireActivity(),
            object : Observer<Int> {
                override fun onChanged(position: Int) {
                    switchCityPosition = position
                    isSwitchCity = true
                }
            })
        // Edit mode hides the title bar, shows the cover group and locks swiping so the page
        // cannot change during editing. Posting false, as tvEditComplete does, restores all three.
        LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java).observe(
            requireActivity(),
            object : Observer<Boolean> {
                override fun onChanged(isEdit: Boolean) {
                    binding.apply {
                        clTitleBarHome.visibility = if (isEdit) View.GONE else View.VISIBLE
                        groupCover.visibility = if (isEdit) View.VISIBLE else View.GONE
                        vpHomeCard.isUserInputEnabled = !isEdit
                    }
                }
            })
    }

    override fun startObserve() {
        mViewModel.apply {
            // An empty cardJson leaves the local config untouched. A non-empty one is saved and
            // only the visible page reloads its cards. getOrNull plus the safe cast make this a
            // no-op when no page exists at the current index.
            mSettingJsonLiveData.observe(requireActivity(), object : Observer<CardConfigEntity> {
                override fun onChanged(cardConfigEntity: CardConfigEntity) {
                    if (cardConfigEntity.cardJson.isNotEmpty()) {
                        SPUtils.put(
                            context,
                            "card_local_config",
                            cardConfigEntity.cardJson
                        )
                        (fragments.getOrNull(binding.vpHomeCard.currentItem) as? CardListFragment)?.setCardConfigs()
                    }
                }
            })
            // The bubble is always cached first, then passed only to page 0, the location city's
            // page.
            indexBubbleLiveData.observe(requireActivity(), object : Observer<LivingIndexBubblePic> {
                override fun onChanged(livingIndexBubblePic: LivingIndexBubblePic) {
                    mLivingIndexBubblePic = livingIndexBubblePic
                    if (fragments.isEmpty()) {
                        return
                    }
                    val fragment = fragments[0]
                    if (fragment is CardListFragment) {
                        fragment.setLivingIndexBubble(livingIndexBubblePic)
                    }
                }
            })
            // Reconciles the new list with the pages. With the same count, page ids are updated in
            // place. With fewer cities, pages of vanished cities are removed and missing ones
            // added. With more, pages are appended. An empty cityInfoList means first load,
            // handled by initChildFragment.
            cityInfoListLiveData.observe(requireActivity(), object : Observer<List<CityIdentityInfo>> {
                override fun onChanged(cityInfos: List<CityIdentityInfo>) {
                    // The indicator is shown only for two or more cities.
                    homeCircleNavigator.visibility = if (cityInfos.size > 1) View.VISIBLE else View.GONE
                    if (cityInfoList.isNotEmpty()) {
                        // Same count: page i is re-pointed to cityInfos[i]. Only the visible page
                        // reloads weather and the top bar, and only if its id changed. Example:
                        // cities A,B reordered to B,A while on page 0; page 0 switches to B and
                        // refreshes, and page 1 silently takes A's id.
                        if (cityInfoList.size == cityInfos.size) {
                            //更新城市列表为最新的数据
                            val mSize = fragments.size
                            for (i in 0 until mSize) {
                                val fragment = fragments[i]
                                if (fragment is CardListFragment) {
                                    if (i == binding.vpHomeCard.currentItem) {
                                        //如果城市变化了就刷新当前页面
                                        if (fragment.getCityId() != cityInfos[i].cityId) {
                                            fragment.setCityId(cityInfos[i].cityId)
                                            fragment.refreshWeather()
                                            setTopCityName(cityInfos[i], i)
                                        }
                                    }
                                    // Pages other than the visible one get the new id without a
                                    // refresh.
                                    fragment.setCityId(cityInfos[i].cityId)
                                }
                            }
                            cityInfoList = cityInfos.toMutableList()
                        } else {
                            // Shrunk list, e.g. three cities to two. serverIds holds the new
                            // list's ids, and pages are matched by city id rather than by
                            // position.
                            if (cityInfos.size < cityInfoList.size) {
                                //最新城市数据的CityId
                                cityInfoList = cityInfos.toMutableList()
                                val serverIds = ArrayList<String>()
                                for (info in cityInfoList) {
                                    serverIds.add(info.cityId)
                                }
                                homeCircleNavigator.setCircleCount(cityInfoList.size)
                                //将被删除的城市从HomeFragment中remove掉
                                val iterator = fragments.iterator()
                                // Every page is cast to CardListFragment, so any other page type
                                // would throw here. The wrapped iterator's index counts items
                                // visited, including removed ones, so earlier removals are
                                // subtracted.
                                var removedCount = 0
                                for (item in iterator.withIndex()) {
                                    val index = item.index - removedCount
                                    val fragment = item.value as CardListFragment
                                    if (!serverIds.contains(fragment.getCityId())) {
                                        iterator.remove()
                                        mAdapter.notifyItemRemoved(index)
                                        removedCount++
                                    }
                                }
                                // 已加载的城市与最新数据比对，补充缺失的城市
                                val localCityIds = ArrayList<String>()
                                for (f in fragments) {
                                    localCityIds.add((f as CardListFragment).getCityId())
                                }
                                for (id in serverIds) {
                                    if (!localCityIds.contains(id)) {
                                        val fragment = CardListFragment()
                                        fragment.setCityId(id)
                                        addChildFragmentListener(fragment)
                                        fragments.add(fragment)
                                        mAdapter.notifyItemInserted(fragments.size - 1)
                                    }
                                }
                                // If the visible page lay past the new end, clamp to the last
                                // city. Example: on page 2 of three when one city is deleted, the
                                // pager moves to page 1.
                                if (binding.vpHomeCard.currentItem > (cityInfoList.size - 1)) {
                                    binding.vpHomeCard.setCurrentItem(cityInfoList.size - 1, false)
                                }
                                homeCircleNavigator.notifyDataSetChanged()
                                // Redraws the top bar and re-sets the id for whichever page is now
                                // current.
                                for (i in 0 until fragments.size){
                                    val fragment = fragments[i]
                                    if (fragment is CardListFragment) {
                                        if (i == binding.vpHomeCard.currentItem) {
                                            setTopCityName(cityInfoList[i], i)
                                            fragment.setCityId(cityInfoList[i].cityId)
                                            binding.vpHomeCard.setCurrentItem(i, false)
                                        }
                                    }
                                }
                            } else {
                                // Grown list: the indicator count is raised first, then new pages
                                // are created with listeners attached.
                                homeCircleNavigator.setCircleCount(cityInfos.size)
                                /** 新增了城市 */
                                for (i in cityInfoList.size - 1 until cityInfos.size - 1) {
                                    val newInfo = cityInfos[i]
                                    val fragment = CardListFragment()
                                    fragment.setCityId(newInfo.cityId)
                                    addChildFragmentListener(fragment)
                                    fragments.add(fragment)
                                    mAdapter.notifyDataSetChanged()
                                }
                                cityInfoList = cityInfos.toMutableList()
                                //切换城市时无需切换viewPager
                                if (!isSwitchCity) {
                                    binding.vpHomeCard.setCurrentItem(cityInfos.size - 1, false)
                                }
                                homeCircleNavigator.notifyDataSetChanged()
                                //增加个保护, 认为是目前只有添加城市时才操作
                                for (i in fragments.indices) {
                                    val fragment = fragments[i]
                                    if (fragment is CardListFragment) {
                                        fragment.setCityId(cityInfos[i].cityId)
                                    }
                                }
                            }
                        }
                        //切换到指定城市的页面
                        if (isSwitchCity && switchCityPosition in 0 until mAdapter.itemCount) {
                            binding.vpHomeCard.setCurrentItem(switchCityPosition, false)
                            //防止再次刷新相同position
                            isSwitchCity = false
                        }
                    } else {
                        cityInfoList = cityInfos.toMutableList()
                        //首次加载城市列表
                        cityInfoList.firstOrNull()?.let { ShareUtil.setLocation(it.cityName) }
                        initChildFragment()
                    }
                }
            })
        }
    }

    /**
     * Builds one page per city in list order and notifies the adapter once at the end. Page 0 is
     * marked as the location city and gets any cached bubble; the rest are marked non-location.
     * Returns without building anything when the list is empty.
     */
    private fun initChildFragment() {
        if (cityInfoList.isEmpty()) {
            return
        }
        setTopCityName(cityInfoList[0], 0)
        homeCircleNavigator.setCircleCount(cityInfoList.size)
        homeCircleNavigator.notifyDataSetChanged()
        /** NOTE 初始化加入ViewPager2的子View */
        for (i in cityInfoList.indices) {
            val cityInfo = cityInfoList[i]
            val cardListFragment = CardListFragment()
            if (i == 0) {
                cardListFragment.setLivingIndexBubble(mLivingIndexBubblePic)
                cardListFragment.setIsLocationCity(true)
            } else {
                cardListFragment.setIsLocationCity(false)
            }
            cardListFragment.setCityId(cityInfo.cityId)
            addChildFragmentListener(cardListFragment)
            fragments.add(cardListFragment)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Location city name last shown. setTopCityName broadcasts a widget city change only when the
     * name differs from this. It starts null, so the first location-page call always broadcasts.
     */
    private var mPreLocCityName : String? = null
    override fun onClick(v: View) {
        when (v.id) {
            // Logs an analytics event before opening city management.
            R.id.clLocationLayout -> {
                MobClickAgentUtil.onEvent(
                    requireActivity(),
                    "40",
                    "点击城市管理"
                )
                startActivity(Intent(requireActivity(), CityManagerActivity::class.java))
            }
            R.id.clWeatherLayout -> {
                val clWeatherLayout =
                    fragments[binding.vpHomeCard.currentItem] is CardListFragment
            }
            R.id.ivHomeShare -> {
                ShareUtil.launchShare(requireContext())
            }
            // Leaves edit mode through the bus, handled in initLiveDataBus. Then
            // mCardConfigurations is saved as JSON locally and, for a logged-in user, posted to
            // the server. If serialization yields null, nothing is saved.
            R.id.tvEditComplete -> {
                LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java)
                    .postValue(false)
                val localJson = GSonUtil.gSonString(mCardConfigurations)
                if (localJson != null) {
                    SPUtils.put(context, "card_local_config", localJson)
                    val baseData = BaseData.getIns(requireContext())
                    if (baseData.isLogin) {
                        mViewModel.postSettingJson(baseData.userId, localJson)
                    }
                }
            }
        }
    }

    /**
     * ivHomeMine goes through the antiDoubleClick wrapper and opens UsrActivity for a result. The
     * other views route through onClick.
     */
    override fun setListener() {
        binding.apply {
            ivHomeMine.antiDoubleClick {
                MobClickAgentUtil.onEvent(
                    requireActivity(),
                    "40",
                    "点击我的"
                )
                val intent = Intent(requireActivity(), UsrActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE)
            }
            clLocationLayout.setOnClickListener(this@HomeCardFragment)
            ivHomeShare.setOnClickListener(this@HomeCardFragment)
            clWeatherLayout.setOnClickListener(this@HomeCardFragment)
            tvEditComplete.setOnClickListener(this@HomeCardFragment)
            vpHomeCard.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // When a swipe settles, the top bar is synced to the newly visible card's scroll
                // ratio and weather. This reads fragments[currentItem], so a page must exist at
                // that index whenever the pager scrolls.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    val fragment =
                        fragments[vpHomeCard.currentItem]
                    if (state == ViewPager2.SCROLL_STATE_IDLE && fragment is CardListFragment) {
                        setTopStatus(fragment.getRatio())
                        setTopWeather(fragment.getWeatherData())
                    }
                }

                // position indexes cityInfoList and fragments directly, relying on both lists
                // being aligned with the adapter. Selection updates coordinates, share data, the
                // location icon, the top city name and the cached current city id.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mLatitude = cityInfoList[position].latitude
                    mLongitude = cityInfoList[position].longitude

                    ShareUtil.setLocation(cityInfoList[position].cityName)
                    ShareUtil.setMCityWFData((fragments[position] as CardListFragment).getCityWFData())

                    //定位城市显示定位图标
                    if (position == 0) {
                        // Sized to 9dp square. setCompoundDrawables uses the drawable's bounds as
                        // set, unlike the WithIntrinsicBounds variant.
                        val drawable = ContextCompat.getDrawable(
                            requireActivity(),
                            R.mipmap.icon_location_white
                        )
                        if (drawable != null) {
                            drawable.setBounds(
                                0,
                                0,
                                ScreenUtil.dp2px(requireActivity(), 9F),
                                ScreenUtil.dp2px(requireActivity(), 9F)
                            )
                        }
                        tvLocationAddress.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvLocationAddress.setCompoundDrawables(null, null, null, null)
                    }
                    setTopCityName(cityInfoList[position], position)
                    WeatherCacheManager.setCurrCityId(cityInfoList[position].cityId)
                }
            })
        }
    }

    /**
     * A ratio above 0.8 switches the top bar to the weather readout; 0.8 or below switches back.
     * Example: 0.85 shows the weather, and exactly 0.8 shows the city. Icon and status-bar changes
     * run only when isDirectionUp flips.
     */
    fun setTopStatus(ratio: Float) {
        if (ratio > 0.8f) {
            setCityWeatherShown(true)
            if (!isDirectionUp) {
                isDirectionUp = true
                binding.ivHomeShare.setImageResource(R.mipmap.icon_radius_share)
                binding.ivHomeMine.setImageResource(R.mipmap.icon_radius_user)
                StatusBarUtil.setStatusBarTransparent(true, requireActivity())
            }
        } else {
            setCityWeatherShown(false)
            if (isDirectionUp) {
                isDirectionUp = false
                binding.apply {
                    ivHomeShare.setImageResource(R.mipmap.icon_radius_share)
                    ivHomeMine.setImageResource(R.mipmap.icon_radius_user)
                    StatusBarUtil.setStatusBarTransparent(false, requireActivity())
                }
            }
        }
    }

    /**
     * Each animation starts only from the opposite state, judged by clWeatherLayout's visibility,
     * so repeated calls with the same value do nothing. Exceptions are caught and printed.
     */
    private fun setCityWeatherShown(isShow: Boolean) {
        try {
            if (!isShow) {
                //显示城市，隐藏当前天气
                if (binding.clWeatherLayout.visibility == View.VISIBLE) {
                    playTopDown(binding.clLocationLayout, binding.clWeatherLayout)
                }
            } else {
                //显示当前天气，隐藏城市
                if (binding.clWeatherLayout.visibility != View.VISIBLE) {
                    playTopUp(binding.clLocationLayout, binding.clWeatherLayout)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * District name for the location city, set by setTopCityDistrict; empty until that page loads
     * weather.
     */
    private var mDistrict: String = ""
    /**
     * On page 0 the district is the main label, and the city name is added only when the district
     * doesn't start with it. Example: district "Harbor West" with city "Harbor" leaves the second
     * label blank; city "Bay" shows "Bay". Other pages show only the city name.
     */
    fun setTopCityName(info: CityIdentityInfo, position: Int) {
        if (position == 0) {
            binding.tvLocationCity.text = mDistrict
            binding.tvLocationAddress.visibility = View.VISIBLE
            if (!mDistrict.startsWith(info.cityName)) {
                binding.tvLocationAddress.text = info.cityName
            } else {
                binding.tvLocationAddress.text = ""
            }
            binding.tvCityHome.text = info.cityName

            if(!mPreLocCityName.equals(info.cityName)) {
                Log.e(
                    "WidgetSpecialTest -> ",
                    "HomeCardFragment is trying to bind service ==========>"
                )
                MessageUtil.sendBroadcastForCityChangeWidget(ZiMiApplication.getZiMiApplication())
            }
            mPreLocCityName = info.cityName

        } else {
            binding.tvLocationCity.text = info.cityName
            binding.tvLocationAddress.visibility = View.GONE
            binding.tvCityHome.text = info.cityName
        }
    }

    /**
     * Accepted when no district is set yet or the data belongs to cityInfoList[0]. Missing display
     * info gives the "正在定位" placeholder. The listener in this class calls this only while page 0
     * is showing.
     */
    fun setTopCityDistrict(info: CityWFData) {
        if (mDistrict.isEmpty() || info.cityDisplayInfo?.cityId == cityInfoList[0].cityId) {
            mDistrict = info.cityDisplayInfo?.cityName ?: "正在定位"
            binding.tvLocationCity.text = mDistrict
        }
    }

    /**
     * Every page reports its loads here, so data for any city other than the visible page's is
     * ignored. The icon depends on weather type and whether the current time falls in daylight.
     * Temperature falls back to "-" and always gets a degree sign, e.g. "23°".
     */
    fun setTopWeather(mCityWFData: CityWFData?) {
        mCityWFData?.run {
            if (cityId == cityInfoList[binding.vpHomeCard.currentItem].cityId) {
                val weatherType = this.currentWFData?.baseWFData?.weatherType
                val mSunTime = SunTime()
                val calendar: Calendar = Calendar.getInstance()
                val sunTime = mSunTime.getSunTime(calendar.timeInMillis, multipleDaysWF)
                // Night means the current time is outside today's sunrise-to-sunset window, as
                // worked out from multipleDaysWF.
                val isNight = !sunTime.isDayLight()
                val icon = WeatherResUtil.getForecastWeatherIconV2(weatherType, isNight)
                binding.ivWeatherHome.setImageResource(icon)
                binding.tvWeatherTempHome.text = (this.currentWFData?.temperature ?: "-") + "°"
            }
        }
    }

    /**
     * Latitude first, then longitude, as last set by page selection or a location callback.
     */
    fun getCoordinates(): Array<String> {
        return arrayOf<String>(mLatitude, mLongitude)
    }

    /**
     * Returns the field itself, so callers edit the same list that tvEditComplete saves.
     */
    fun getConfigs(): ArrayList<BaseCardConfiguration> {
        return mCardConfigurations
    }

    /**
     * 向上平移动画
     */
    private fun playTopUp(mTarget: View, mTarget2: View) {
        // mTarget slides out upward while mTarget2 slides in from below. mTarget2 is made visible
        // when the first animation starts, so it shows during its slide, and again when its own
        // slide ends.
        try {
            YoYo.with(Techniques.SlideOutUp)
                .duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(anim: Animator) {
                        try {
                            mTarget2.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .playOn(mTarget)

            YoYo.with(Techniques.SlideInUp)
                .duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(anim: Animator) {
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
     * 向下平移動畫
     */
    private fun playTopDown(mTarget: View, mTarget2: View) {
        // mTarget2 is hidden at once, mTarget slides back down into view, and mTarget2's slide-out
        // ends by setting it invisible on the UI thread. setCityWeatherShown reads that visibility
        // to pick the next direction.
        try {
            mTarget2.visibility = View.INVISIBLE
            YoYo.with(Techniques.SlideInDown)
                .duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .playOn(mTarget)

            YoYo.with(Techniques.SlideOutDown)
                .duration(TOP_ANIMATION_DURATION)
                .interpolate(AccelerateDecelerateInterpolator())
                .withListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(anim: Animator) {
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

    /**
     * Wires a page's callbacks into the top bar and refresh banner. A page created without this
     * never reports to the top bar.
     */
    private fun addChildFragmentListener(childFragment: CardListFragment) {
        childFragment.setHomeWeatherListener(object : HomeWeatherListener {
            override fun onRefreshCompleted() {
                updateRefreshProgress(false)
            }

            override fun onRefresh() {
                updateRefreshProgress(true)
            }


            // The district is taken only while page 0 is showing; setTopWeather does its own
            // visible-city check.
            override fun onLoadWeather(cityWFData: CityWFData) {
                setTopWeather(cityWFData)
                if (binding.vpHomeCard.currentItem == 0) {
                    setTopCityDistrict(cityWFData)
                }
            }

            override fun onScrollRatio(ratio: Float) {
                setTopStatus(ratio)
            }

            // Overwrites entry 0 of cityInfoList and the coordinates in place. The top bar is
            // redrawn on the UI thread only if page 0 is visible.
            override fun onLoadLocation(info: CityIdentityInfo) {
                cityInfoList[0] = info
                mLatitude = info.latitude
                mLongitude = info.longitude
                if (binding.vpHomeCard.currentItem == 0) {
                    requireActivity().runOnUiThread {
                        setTopCityName(info, 0)
                    }
                }
            }
        })
    }

    /**
     * While refreshing, shows "updating". On completion it shows success or a network error,
     * depending on connectivity at that moment, then hides the banner 300 ms later.
     */
    fun updateRefreshProgress(isShow: Boolean) {
        binding.apply {
            if (isShow) {
                rlRefreshHome.visibility = View.VISIBLE
                tvRefreshHome.text = getString(R.string.updating)
            } else {
                tvRefreshHome.text = getString(
                    if (NetworkUtils.isConnected(requireContext())) {
                        R.string.update_success
                    } else {
                        R.string.network_ng
                    }
                )
                rlRefreshHome.postDelayed({
                    rlRefreshHome.visibility = View.GONE
                }, 300)
            }
        }
    }
}
