/*
 * Shows one city's weather as a header plus a reorderable list of cards, and keeps both in step
 * with data arriving from HomeWeatherViewModel. A request starts from onViewCreated, a
 * pull-to-refresh or a location fix; the weather observer redraws the header, background animation
 * and warnings, then asks for radar data and living indexes. Each of the later observers (radar,
 * living index, company weather, city comparison) calls setCardConfigs, which rebuilds the card
 * list from the saved card config once both weather and radar data exist. The fragment shares one
 * config list with its parent HomeCardFragment and the drag callback, and it keeps card settings
 * and reminder data in SharedPreferences. Edit mode and card removal are driven by LiveDataBus
 * events.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.CardCommuteItem
import com.mivotec.android.weathernchat.background.bean.CardFortyDaysItem
import com.mivotec.android.weathernchat.background.bean.CardHourlyWeatherItem
import com.mivotec.android.weathernchat.background.bean.CardLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.CardProfessionalItem
import com.mivotec.android.weathernchat.background.bean.CardTodayTomorrowItem
import com.mivotec.android.weathernchat.background.bean.CardTravelItem
import com.mivotec.android.weathernchat.background.bean.CardWindCloudItem
import com.mivotec.android.weathernchat.background.location.LocationControl
import com.mivotec.android.weathernchat.background.location.OnLocatedListener
import com.mivotec.android.weathernchat.background.utils.WeatherRemindDialogHelper
import com.mivotec.android.weathernchat.databinding.FragmentCardListBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.CardItemTouchHelperCallback
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.manager.CardItemManager
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.WeatherWarnActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardCommuteBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardFortyDaysBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardHourlyWeatherBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardLifeIndexBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardProDataBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardTodayTomorrowBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardTravelBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder.CardWindCloudBinder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.HomeWeatherViewModel
import com.mivotec.android.weathernchat.foreground.rainfallmap.activity.RainfallMapActivity
import com.mivotec.android.weathernchat.foreground.splash.dialog.ZMPrivacyDialog
import com.mivotec.android.weathernchat.foreground.weatherapi.activity.WeatherAqiActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.RecyclerItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.WarningMsgEntity
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.VibrationUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Must be hosted inside a HomeCardFragment, because parentFragment is cast to it for the shared
 * card configs and the city list. It is its own listener for refresh, app bar offset, item clicks
 * and recycler child attach events.
 */
class CardListFragment : BaseVMFragment<HomeWeatherViewModel, FragmentCardListBinding>(), View.OnClickListener,
    RecyclerItemClickListener.OnItemClickListener, OnRefreshListener, AppBarLayout.OnOffsetChangedListener,
    RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Picks a binder by the item's class, using the registrations made in initView; setCardConfigs
     * replaces its item list with `items`.
     */
    private var mAdapter = MultiTypeAdapter()
    private lateinit var mItemTouchHelper: ItemTouchHelper
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * The cards now shown, in config order; "key_card_remove" positions and the edit-mode loop
     * index into this same list.
     */
    var items = Items()
    private var topLivingIndex: LivingIndex? = null
    private var cityId = ""
    /**
     * Fraction of the header that has scrolled away, clamped to 0..1 by onOffsetChanged; 0 means
     * the app bar is fully expanded.
     */
    private var ratio = 0f
    private var hourDesc = ""
    private var dialog: ZMPrivacyDialog? = null
    /**
     * Epoch seconds of the last weather request made for cityId; setting it to 0 lets the next
     * pull-to-refresh through the 60-second throttle.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Set by setCityId when the city changes and consumed in onResume, which starts a refresh.
     */
    private var needRefresh = false
    private var needRefreshCityBg = false
    private var isLocationCity = false
    private var mHomeWeatherListener: HomeWeatherListener? = null
    /**
     * Scroll distance in pixels that maps to ratio 1; computed once in initView.
     */
    private var headerHeight = 0
    /**
     * Day/night state behind the background animation now shown; each new weather result is
     * checked against it to decide whether to redraw.
     */
    private var mIsDayTime = false
    /**
     * Every index the view model can supply; refreshLivingIndex filters it by the ids the user has
     * saved.
     */
    private var allLivingIndex: List<LivingIndexItem> = ArrayList()
    /**
     * Indexes for the home card, cached in WeatherCacheManager and used by the life-index and
     * today/tomorrow cards.
     */
    private var mLivingIndexData: List<LivingIndex> = ArrayList()
    private var mLivingIndexBubblePic: LivingIndexBubblePic? = null
    private var allDownloadedTheme: List<ThemeInfo> = ArrayList()
    private var normalThemeId = "1"
    /**
     * Once true, refreshCityBg returns at once, so the themes are read only once.
     */
    private var isRequestBg = false
    /**
     * True from a started refresh until a weather result or weather error arrives; while it is
     * true, onRefresh makes no new request.
     */
    private var isRefresh = false
    /**
     * Tells the living-index observer whether to replace the existing card in place (true) or to
     * take the add path (false).
     */
    private var isUpdateLivingIndex = false

    /**
     * Latest weather for this fragment's city; most builders and click handlers do nothing while
     * it is null.
     */
    private var mCityWFData: CityWFData? = null
    private var mHomeWeather: CityWFData? = null //家的天气
    private var mCompanyWeather: CityWFData? = null //公司的天气
    /**
     * Needed, together with mCityWFData, before setCardConfigs builds any card; it also gates the
     * precipitation click.
     */
    private var mRadarData: RadarData? = null
    private var mComparison: CityComparison? = null //两地天气的对比的结果

    private val animArray = arrayOf("sunny.json")

    /**
     * Set in onDestroy so that the next onResume scrolls the list back to the top and expands the
     * header.
     */
    private var isDestroyed = false

    /**
     * Kept so that every binder can receive the same ItemTouchHelper after registration.
     */
    private val mCardBinderList = arrayListOf<BaseCardBinder<*, *>>()

    /**
     * Rebuilt by makeWarningData on each weather result and saved as JSON under
     * "warning_message_json".
     */
    private val mWarningList = arrayListOf<WarningMsgEntity>()

    /**
     * Changed only by the "key_toggle_card_edit" bus event; it blocks card clicks and
     * pull-to-refresh and is copied onto every item.
     */
    var isEditMode = false

    /**
     * Home, company, departure and arrival settings, loaded from "weather_reminder_json" in
     * onResume or created in startLocation.
     */
    private var mReminderInfo: WeatherReminderInfo? = null

    override fun initView() {
        // Header height is the screen height minus the status bar minus 350dp; for example 2000px
        // - 80px - 1050px (350dp at density 3) = 870px of scroll before ratio reaches 1.
        headerHeight =
            ScreenUtil.getScreenHeight(requireContext()) - ScreenUtil.getStatusHeight(activity as Context) - ScreenUtil.dp2px(requireContext(), 350f)
        binding.rvCardList.apply {
            mLayoutManager = LinearLayoutManager(context).also {
                layoutManager = it
            }
            adapter = mAdapter
            setHasFixedSize(true)
            addOnChildAttachStateChangeListener(this@CardListFragment)
        }

        (parentFragment as HomeCardFragment).getConfigs()

        //拖拽
        mItemTouchHelper = ItemTouchHelper(CardItemTouchHelperCallback(mAdapter,
            (parentFragment as HomeCardFragment).getConfigs()))
        // Attaches drag-to-reorder; the callback gets the adapter and the parent's config list, so
        // a move can reorder the shared configs too.
        mItemTouchHelper.attachToRecyclerView(binding.rvCardList)

        // Each card item class is registered with exactly one binder; an item whose class is not
        // registered here cannot be shown by the adapter.
        val cardTodayTomorrowBinder = CardTodayTomorrowBinder()
        mAdapter.register(CardTodayTomorrowItem::class.java, cardTodayTomorrowBinder)
        mCardBinderList.add(cardTodayTomorrowBinder)

        val cardCommuteBinder = CardCommuteBinder()
        mCardBinderList.add(cardCommuteBinder)
        mAdapter.register(CardCommuteItem::class.java, cardCommuteBinder)

        val cardTravelBinder = CardTravelBinder()
        mCardBinderList.add(cardTravelBinder)
        mAdapter.register(CardTravelItem::class.java, cardTravelBinder)

        val cardHourlyWeatherBinder = CardHourlyWeatherBinder()
        mCardBinderList.add(cardHourlyWeatherBinder)
        mAdapter.register(CardHourlyWeatherItem::class.java, cardHourlyWeatherBinder)

        val cardFortyDaysBinder = CardFortyDaysBinder()
        mCardBinderList.add(cardFortyDaysBinder)
        mAdapter.register(CardFortyDaysItem::class.java, cardFortyDaysBinder)

        val cardProDataBinder = CardProDataBinder()
        mCardBinderList.add(cardProDataBinder)
        mAdapter.register(CardProfessionalItem::class.java, cardProDataBinder)

        val cardLifeIndexBinder = CardLifeIndexBinder()
        mCardBinderList.add(cardLifeIndexBinder)
        mAdapter.register(CardLifeIndexItem::class.java, cardLifeIndexBinder)

        val cardWindCloudBinder = CardWindCloudBinder()
        mCardBinderList.add(cardWindCloudBinder)
        mAdapter.register(CardWindCloudItem::class.java, cardWindCloudBinder)

        // Binders get the touch helper only after all eight are registered, so each can start a
        // drag from its own view.
        mCardBinderList.forEach {
            it.setItemTouchHelper(mItemTouchHelper)
        }

    }

    override fun providerVMClass(): Class<HomeWeatherViewModel> = HomeWeatherViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_card_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set right after autoRefresh; the requests below run whether or not that
        // refresh fires.
        binding.rlCardList.autoRefresh() //SmartRefreshLayout自动刷新（效果同视觉上的下拉刷新）
        binding.rlCardList.setOnRefreshListener(this)

        // A location city with a known located id loads that id right away; a location city
        // without one waits for startLocation during a refresh.
        if (isLocationCity && BaseData.getIns(context).locateCityId != null && BaseData.getIns(context).locateCityId != "") {
            lastRefreshTime = 0
            mViewModel.getWeather(BaseData.getIns(context).locateCityId)
            return
        }
        // A fixed city loads its own cityId; lastRefreshTime is reset so that the first
        // pull-to-refresh is not throttled.
        if (!isLocationCity) {
            lastRefreshTime = 0
            mViewModel.getWeather(cityId)
        }
    }

    override fun initLiveDataBus() {
        LiveDataBus.get().with("stop_tts_voice", Boolean::class.java)
            .observe(this, { isStop ->
                binding.voiceView?.let {
                    it.stopTTSAnim()
                }
            })
        LiveDataBus.get().with("key_home_warning_show", Boolean::class.java)
            .observe(this, { isClick ->
                updateWarning()
            })
        LiveDataBus.get().with("refresh_living_index", Boolean::class.java)
            .observe(this, {
                // Only a true value reloads the living indexes.
                if (it == true) {
                    refreshLivingIndex()
                }
            })
        LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java)
            .observe(this, {
                // Vibrates when the fragment was not yet in edit mode, then applies whatever value
                // the event carries.
                if (!isEditMode) {
                    VibrationUtil.vibrate(requireContext(), 500)
                }
                isEditMode = it
                toggleEditMode()
            })
        LiveDataBus.get().with("key_card_remove", Int::class.java)
            .observe(this, {
                // The item is read before removeAt so that its title can switch off the matching
                // config entry.
                val item: BaseItem = items[it] as BaseItem
                (parentFragment as HomeCardFragment).getConfigs().forEach {
                    if (it.title == item.title) {
                        it.isOn = false
                    }
                }
                //删除后将卡片清单保存
                GSonUtil.gSonString((parentFragment as HomeCardFragment).getConfigs())?.let { json ->
                    SPUtils.put(context, "card_local_config", json)
                    BaseData.getIns(requireContext()).let {
                        if (it.isLogin()) {
                            mViewModel.postSettingJson(it.userId, json)
                        }
                    }
                }
                // Removes only the one row, so the other cards keep their positions without a full
                // rebind.
                items.removeAt(it)
                mAdapter.notifyItemRemoved(it)
            })
    }

    override fun startObserve() {
        super.startObserve()
        // Handles each weather result in order: end the refresh state, redraw the background if
        // needed, store the data, update the precipitation text, reminders and warnings, then
        // request radar and living indexes, whose observers go on to rebuild the cards.
        mViewModel.weatherLiveData.observe(this, { cityWeatherData ->
            mHomeWeatherListener?.onRefreshCompleted()
            isRefresh = false
            val serviceTime = cityWeatherData.receiveTime
            val weatherType = cityWeatherData.currentWFData?.sunRiseTime

            var isDayTime: Boolean

            // Daytime holds when either sun time is missing, or when sunRiseTime <= receiveTime <=
            // sunSetTime as numbers; for example sunrise 1000, sunset 2000 and receiveTime 1500
            // give true, and receiveTime 2500 gives false.
            isDayTime = (weatherType == null || weatherType.isEmpty() || cityWeatherData.currentWFData?.sunSetTime == null
                    || cityWeatherData.currentWFData?.sunSetTime?.isEmpty() == true ||
                    ((cityWeatherData.currentWFData?.sunRiseTime?.toLong()
                        ?: 0) <= serviceTime && (cityWeatherData.currentWFData?.sunSetTime?.toLong() ?: 0) >= serviceTime))
            // The background is redrawn on the first result, when the weather type changes, or
            // when day flips to night or back; otherwise the running animation is kept.
            if (mCityWFData == null) {
                mIsDayTime = isDayTime
                if (cityWeatherData.currentWFData != null) {
                    updateBgAnim(cityWeatherData)
                }
            } else {
                if (cityWeatherData.currentWFData?.baseWFData?.weatherType
                    != mCityWFData?.currentWFData?.baseWFData?.weatherType
                ) {
                    if (cityWeatherData.currentWFData != null) {
                        updateBgAnim(cityWeatherData)
                        mIsDayTime = isDayTime
                    }
                } else {
                    if (mIsDayTime != isDayTime && cityWeatherData.currentWFData != null) {
                        updateBgAnim(cityWeatherData)
                        mIsDayTime = isDayTime
                    }
                }
            }
            mCityWFData = cityWeatherData
            // The flag is copied onto the data object so that later readers of mCityWFData can
            // tell a located city from a chosen one.
            mCityWFData?.isLocationCity = isLocationCity
            binding.tvPrecipitation.text = mCityWFData?.radarData?.description ?: ""
            // ShareUtil keeps only the first data it receives; later results do not replace it.
            if (ShareUtil.mCityWFData == null) {
                ShareUtil.mCityWFData = mCityWFData
            }

            //显示天气提醒
            WeatherRemindDialogHelper.checkShowWeatherRemind(requireContext(), mCityWFData)
            makeWarningData(mCityWFData)

            // Until separate home and company results arrive, both slots hold this city's weather
            // so that the commute card has something to show.
            if (mHomeWeather == null && mCompanyWeather == null) {
                mHomeWeather = cityWeatherData
                mCompanyWeather = cityWeatherData
            }

            // The radar result triggers setCardConfigs, so the first card list appears only after
            // this request returns.
            mViewModel.getRadarInfo(cityId)
            updateHomeWeather()
            initCards()
            // Reset so that the index list requested next goes to addHomeLivingIndex and not to
            // the in-place update.
            isUpdateLivingIndex = false
            mViewModel.getIndexList(cityId, activity as Context)
            binding.voiceView.setData(mCityWFData, isEditMode)
        })
        // Home weather arriving starts the company-location request (isUpdate = false); the
        // company observer then rebuilds the cards.
        mViewModel.homeWeatherLiveData.observe(this, Observer {
            mViewModel.getWeatherByLatLon(requireContext(), mReminderInfo?.companyLocation, isUpdate = false)
            mHomeWeather = it
        })
        mViewModel.companyWeatherLiveData.observe(this, Observer {
            mCompanyWeather = it
            setCardConfigs()
        })
        mViewModel.allLivingIndexLiveData.observe(this, Observer {
            // Unchecked cast; the live data is expected to carry LivingIndexItem elements.
            allLivingIndex = it as List<LivingIndexItem>
        })
        // The index result first patches the life-index card in place, then setCardConfigs
        // rebuilds the whole list again.
        mViewModel.homeLivingIndexLiveData.observe(this, Observer {
            mLivingIndexData = it as List<LivingIndex>
            WeatherCacheManager.setMyLivingIndexes(mLivingIndexData)

            if (isUpdateLivingIndex) {
                updateHomeLivingIndex()
            } else {
                addHomeLivingIndex()
            }
            setCardConfigs()
        })
        // Radar data is the last missing input that setCardConfigs waits for.
        mViewModel.radarLiveData.observe(this, Observer {
            mRadarData = it
            setCardConfigs()
        })
        mViewModel.topLivingIndexLiveData.observe(this, Observer {
            topLivingIndex = it
        })
        // A failed weather load also clears isRefresh, so the next pull-to-refresh can make a new
        // request.
        mViewModel.getWeatherException.observe(this, {
            mHomeWeatherListener?.onRefreshCompleted()
            isRefresh = false
        })
        mViewModel.mCompareResult.observe(this, Observer {
            this.mComparison = it
            setCardConfigs()
        })
        // Any view-model exception ends the refresh animation.
        mViewModel.mException.observe(this, Observer {
            binding.rlCardList.finishRefresh()
        })
    }

    override fun setListener() {
        binding.apply {
            tvPrecipitation.antiDoubleClick {
                // The map opens only when both weather and radar data exist and the list is not in
                // edit mode.
                if (mCityWFData != null && mRadarData != null && !isEditMode) {
                    val i = Intent(context, RainfallMapActivity::class.java)
                    i.putExtra("INTENT_CONST_1", mCityWFData as Serializable?)
                    i.putExtra("INTENT_CONST_2", mRadarData as Serializable?)
                    startActivity(i)
                }
            }
            clAQICard.antiDoubleClick {
                // The inner check repeats the outer pm null test.
                if (mCityWFData?.pm != null && !isEditMode) {
                    if (mCityWFData?.pm != null) {
                        val intent = Intent(activity, WeatherAqiActivity::class.java)
                        intent.putExtra("INTENT_CONST_1", (mCityWFData?.pm) as Serializable?)
                        startActivity(intent)
                    }
                }
            }

        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Coming back after onDestroy resets the list and header to their top, unanimated
        // positions.
        if (isDestroyed) {
            binding.rvCardList.scrollToPosition(0)
            binding.mAppBarLayout.setExpanded(true, false)
        }
        isDestroyed = false
        // Each resume reloads the reminder settings and requests both the city comparison (travel
        // card) and the home-location weather (commute card).
        GSonUtil.gSonToBean(SPUtils.getString(requireContext(), "weather_reminder_json"), WeatherReminderInfo::class.java)?.let {
            mReminderInfo = it
            mViewModel.compareCities(
                cityId1 = mReminderInfo?.departureCity?.cityId,
                name1 = mReminderInfo?.departureCity?.name,
                cityId2 = mReminderInfo?.arrivalCity?.cityId,
                name2 = mReminderInfo?.arrivalCity?.name
            )
            mViewModel.getWeatherByLatLon(requireContext(), mReminderInfo?.homeLocation, isUpdate = true)
        }

        // A city change made through setCityId is applied here by starting a refresh.
        if (needRefresh) {
            needRefresh = false
            binding.rlCardList.autoRefresh()
        }
        if (needRefreshCityBg) {
            needRefreshCityBg = false
            refreshCityBg()
        }
        // Paired with the removal in onPause, so offset updates, and with them ratio, change only
        // while the fragment is resumed.
        binding.mAppBarLayout.addOnOffsetChangedListener(this)
        Handler().postDelayed({
            parentFragment
        }, 300)
    }

    override fun onPause() {
        super.onPause()
        binding.mAppBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }


    fun setCityId(cityId: String) {
        // Only a change from an earlier non-empty id schedules a refresh; the first assignment
        // does not.
        if (!TextUtils.isEmpty(this.cityId) && this.cityId != cityId) {
            lastRefreshTime = 0
            needRefresh = true
        }
        this.cityId = cityId
    }

    fun getCityId(): String {
        return cityId
    }

    fun getRatio(): Float {
        return ratio
    }

    fun getWeatherData(): CityWFData? {
        return mCityWFData
    }

    fun getCityWFData(): CityWFData? {
        return mCityWFData
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {


    }

    override fun onLongClick(view: View?, position: Int) {
        if (!isEditMode) {
            VibrationUtil.vibrate(requireContext(), 500)
            LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java).postValue(true)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        MobClickAgentUtil.onEvent(context, "44", "穿衣指数")
        // True when fewer than 60 seconds have passed since lastRefreshTime; for example, a
        // refresh 30 s after a request is skipped for a fixed city.
        val twoMinuteFlag = System.currentTimeMillis() / 1000 - lastRefreshTime < 60
        refreshCityBg()
        // A skipped refresh still tells the listener that a refresh started and ended; location
        // cities are never throttled, only blocked by isRefresh.
        if (isRefresh || (twoMinuteFlag && !isLocationCity)) {
            mHomeWeatherListener?.onRefresh()
            binding.rlCardList.finishRefresh()
            mHomeWeatherListener?.onRefreshCompleted()
            return
        }
        isRefresh = true
        mHomeWeatherListener?.onRefresh()
        // Location cities refresh through a new location fix; only the fixed-city branch stamps
        // lastRefreshTime.
        if (isLocationCity) {
            startLocation()
        } else {
            lastRefreshTime = System.currentTimeMillis() / 1000
            mViewModel.getWeather(cityId)
        }
        binding.rlCardList.finishRefresh()
    }

    fun onKeyCodeBack(): Boolean {
        // Returns true (back not consumed here) only outside edit mode with the header fully
        // expanded; otherwise it leaves edit mode or scrolls back to the top and returns false.
        if (isEditMode) {
            LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java).postValue(false)
        } else {
            return if (ratio == 0f) {
                true
            } else {
                binding.rvCardList.scrollToPosition(0)
                binding.mAppBarLayout.setExpanded(true, true)
                false
            }
        }
        return false
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is 0 or negative; with headerHeight 870 an offset of -435 gives 0.5 and
        // -1200 gives 1.38, which is clamped to 1.
        ratio = -verticalOffset / headerHeight.toFloat()
        if (ratio > 1) {
            ratio = 1f
        }
        if (ratio < 0) {
            ratio = 0f
        }
        // The white overlay fades in as the header collapses, and the listener gets the same
        // ratio.
        binding.whiteView.alpha = ratio
        mHomeWeatherListener?.onScrollRatio(ratio)
    }

    fun setIsLocationCity(isLocationCity: Boolean) {
        this.isLocationCity = isLocationCity
    }

    fun setHomeWeatherListener(mHomeWeatherListener: HomeWeatherListener) {
        this.mHomeWeatherListener = mHomeWeatherListener
    }

    fun needRefreshCityBg() {
        needRefreshCityBg = true
    }

    fun setLivingIndexBubble(livingIndexBubblePic: LivingIndexBubblePic?) {
        if (livingIndexBubblePic == null) return
        // Only bubbles with id "2" are kept; any other id leaves the stored bubble as it is.
        if ("2" == livingIndexBubblePic.id) {
            mLivingIndexBubblePic = livingIndexBubblePic
        }
    }

    private fun toggleEditMode() {
        // Shows the covers, greys the list and disables pull-to-refresh in edit mode; leaving edit
        // mode restores the gray18 background.
        binding.ivCoverUpper.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.ivCoverDown.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.rvCardList.setEditMode(isEditMode)
        if (isEditMode) {
            binding.rvCardList.setBackgroundColor(Color.parseColor("#5e5f61"))
        } else {
            binding.rvCardList.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray18))
        }
        binding.rlCardList.isEnabled = !isEditMode

        binding.voiceView.setData(mCityWFData, isEditMode)

        // Every item gets the flag before a full rebind, so each binder draws its card in the
        // matching mode.
        for (item: Any in items) {
            item as BaseItem
            item.isEditMode = isEditMode
        }
        mAdapter.notifyDataSetChanged()
    }


    fun refreshCityBg() {
        if (isRequestBg) return
        isRequestBg = true
        DataLayerService.getDataService().getThemes(requireContext().contentResolver)?.let {
            allDownloadedTheme = it
        } ?: run {
            // When the data service returns null, a single theme with id "1" is used instead.
            allDownloadedTheme = mutableListOf(ThemeInfo("1"))
        }
    }


    override fun onChildViewAttachedToWindow(view: View) {}

    override fun onChildViewDetachedFromWindow(view: View) {}

    fun refreshWeather() {
        lastRefreshTime = 0
        binding.rlCardList.autoRefresh()
    }

    private fun initCards() {
        // Called only after the weather observer has assigned mCityWFData, which the non-null
        // assertion relies on.
        mHomeWeatherListener?.onLoadWeather(mCityWFData!!)
    }

    //语音播报是否开启
    private fun initVoiceView() {
        // The voice view is shown unless the "setting_voice_enable" setting was saved as false.
        if (SPUtils.getBoolean(activity, "setting_voice_enable", true)) {
            binding.voiceView.visibility = View.VISIBLE
        } else {
            binding.voiceView.visibility = View.GONE
        }
    }


    private fun refreshLivingIndex() {
        var idList = GSonUtil.getIndexIdsFromJson(requireContext()).toString()

        // No saved ids gives an empty choice list; otherwise the saved ids select entries from
        // allLivingIndex.
        val choosedIndexes: List<LivingIndexItem> = if (TextUtils.isEmpty(idList)) {
            arrayListOf()
        } else {
            mViewModel.getSaveIndex(context, allLivingIndex, idList)
        }

        // Set before the request so that the index observer takes the in-place update path.
        isUpdateLivingIndex = true
        mViewModel.getIndexDataBatch(context, cityId, choosedIndexes, null)
    }

    private fun updateHomeLivingIndex() {
        // An empty index result leaves the current card unchanged.
        if (mLivingIndexData.isEmpty()) {
            return
        }
        // Replaces only the first life-index card and returns; if the builder gives null, the loop
        // goes on to later life-index cards.
        for (i in items.indices) {
            if (items[i] is CardLifeIndexItem) {
                var item = CardItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
                item?.let {
                    items[i] = item
                    mAdapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    private fun addHomeLivingIndex() {
        if (mLivingIndexData.isEmpty()) {
            return
        }

        // The item is built once and put into every life-index slot; with no such card in `items`
        // nothing changes.
        val item = CardItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
        if (item != null) {
            for (i in items.indices) {
                if (items[i] is CardLifeIndexItem) {
                    items[i] = item
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Plays a looping animation in the upper layer; url is the image assets folder and id the
     * animation file.
     */
    private fun setTopAnimation(url: String, id: String) {
        binding.lottieViewTop.visibility = View.VISIBLE
        binding.lottieViewTop.apply {
            clearAnimation()
            setImageAssetsFolder(url)
            setAnimation(id)
            repeatCount = LottieDrawable.INFINITE
            speed = 1f
            playAnimation()
        }
    }


    /**
     * Plays the main looping background and hides the upper layer, so it must run before
     * setTopAnimation whenever both are used.
     */
    private fun setAnimation(url: String, id: String) {
        binding.lottieView.apply {
            clearAnimation()
            setImageAssetsFolder(url)
            setAnimation(id)
            repeatCount = LottieDrawable.INFINITE
            speed = 1f
            playAnimation()
        }
        binding.lottieViewTop.visibility = View.GONE
    }

    private fun updateWarning() {
        if (mCityWFData == null) {
            return
        }
        // The global warning switch defaults to on; turning it off hides the banner whatever
        // alarms exist.
        if (!SPUtils.getBoolean(context, "setting_msg_warning_remind", true)) { // 天气预警推送总开关
            binding.clAlertCard.visibility = View.GONE
            return
        }
        if (mCityWFData?.alarmMessages == null || mCityWFData?.alarmMessages?.isEmpty()!!) {
            binding.clAlertCard.visibility = View.GONE
        } else {
            binding.clAlertCard.visibility = View.VISIBLE
            //顶部banner只有一条预警的时候切换具体名称
            val warningList = mCityWFData?.alarmMessages!!
            // One alarm shows its own type, level and icon; two or more show the general icon and
            // text.
            if (warningList.size == 1) {
                val alarmInfo = warningList[0]
                val warningMsg = alarmInfo.type + alarmInfo.level + "预警"
                val resIcon = WeatherResUtil.getWarningImageNew(alarmInfo.type, alarmInfo.level)
                binding.tvAlertCard.text = warningMsg
                binding.tvAlertCard.setTextColor(ContextCompat.getColor(binding.tvAlertCard.context, R.color.white))
                binding.ivAlertCard.setImageResource(resIcon)
            } else {
                binding.ivAlertCard.setImageResource(R.mipmap.icon_warning_general)
                binding.tvAlertCard.text = getString(R.string.extreme_weather_alert)
                binding.tvAlertCard.setTextColor(ContextCompat.getColor(binding.tvAlertCard.context, R.color.white))
            }
            // The click listener is set on each update and checks the alarms and edit mode again
            // when tapped.
            binding.clAlertCard.setOnClickListener {
                if (mCityWFData?.alarmMessages != null && mCityWFData?.alarmMessages?.isNotEmpty()!! && !isEditMode) {
                    val i = Intent(context, WeatherWarnActivity::class.java)
                    i.putExtra("INTENT_CONST_1", mCityWFData as Serializable?)
                    startActivity(i)
                }
            }
        }

    }

    private fun startLocation() {
        // Uses the Amap location mode; the callback both loads weather and sets up the reminder
        // data.
        LocationControl().startLocation(requireContext(), object : OnLocatedListener {
            override fun onLocated(context: Context, cInfo: CityIdentityInfo?) {
                Log.d(TAG, "startLocation==" + GSonUtil.gSonString(cInfo))
                var cityInfo: CitySelectInfo
                // With no usable city name the first entry of the parent's city list is saved
                // instead, and no weather request is made in this branch; that list must not be
                // empty.
                if (cInfo == null || TextUtils.isEmpty(cInfo?.cityName)) {
                    val cInfo1: CityIdentityInfo =
                        (parentFragment as HomeCardFragment).cityInfoList[0]
                    cityInfo =
                        CitySelectInfo(
                            cInfo1.latitude,
                            cInfo1.longitude,
                            cInfo1.cityName,
                            cInfo1.cityId,
                            cInfo1.provinceName,
                            isLocate = true, isByIp = false
                        )
                } else {
                    // A precise fix becomes this fragment's city and its weather is requested at
                    // once.
                    mHomeWeatherListener?.onLoadLocation(cInfo)
                    cityId = cInfo.cityId
                    mViewModel.getWeather(cityId)
                    cityInfo = CitySelectInfo(
                        cInfo.latitude,
                        cInfo.longitude,
                        cInfo.cityName,
                        cInfo.cityId,
                        cInfo.provinceName,
                        isLocate = true, isByIp = false
                    )
                }
                // The chosen city is saved under "location_city_json" whichever branch ran.
                SPUtils.put(requireContext(), "location_city_json", GSonUtil.gSonString(cityInfo)!!)

                // First run: the located city becomes both the home and company location, and
                // fixed cities fill departure and arrival, before the result is saved.
                if (SPUtils.getString(context, "weather_reminder_json").isEmpty()) {
                    if (cInfo != null && !TextUtils.isEmpty(cInfo?.cityName)) {
                        cityInfo.name = cInfo.cityName
                    }
                    mReminderInfo = WeatherReminderInfo(
                        cityInfo,
                        cityInfo,
                        departureCity = CitySelectInfo(latitude = "31.230416", longitude = "31.230416", name = "上海市", cityId = "01012601"),
                        arrivalCity = CitySelectInfo(latitude = "39.904030", longitude = "39.904030", name = "北京市", cityId = "01010101")
                    )
                    SPUtils.put(
                        requireContext(),
                        "weather_reminder_json",
                        GSonUtil.gSonString(mReminderInfo)!!
                    )
                } else {
                    // An existing reminder is parsed again from storage, replacing the copy loaded
                    // in onResume.
                    mReminderInfo =
                        GSonUtil.gSonToBean(SPUtils.getString(requireContext(), "weather_reminder_json"),
                            WeatherReminderInfo::class.java)!!
                }
                // Refreshes the commute and travel data for the possibly new home location.
                mViewModel.getWeatherByLatLon(requireContext(), mReminderInfo?.homeLocation, isUpdate = true)
                mViewModel.compareCities(
                    cityId1 = mReminderInfo?.departureCity?.cityId,
                    name1 = mReminderInfo?.departureCity?.name,
                    cityId2 = mReminderInfo?.arrivalCity?.cityId,
                    name2 = mReminderInfo?.arrivalCity?.name
                )

                //当定位地址比较准确，则能获取城市ID，用定位到的城市进行一次天气请求
                if (cInfo != null && !TextUtils.isEmpty(cInfo?.cityName)) {
                    DataLayerService.getDataService().updateLocationCity(context.contentResolver, cInfo)
                    mViewModel.getLocationWeather(activity as Context)
                } else {
                    lastRefreshTime = 0
                    mViewModel.getLocationWeather(activity as Context)
                }
            }
        }, LocationControl.LocationMode.AmapLocation)
    }

    private fun updateHomeWeather() {
        // Without current weather the header and AQI keep their old values.
        if (mCityWFData?.currentWFData == null) {
            return
        }
        binding.headerWeather.apply {
            tvTemperature.text = mCityWFData?.currentWFData?.temperature
            val weatherType: String? = mCityWFData?.currentWFData?.baseWFData?.weatherType
            val weatherDesc = WeatherResUtil.getWeatherDescFromResource(requireContext(), weatherType)

            tvWeather.text = weatherDesc
            val senseTemperature: String? = mCityWFData?.currentWFData?.baseWFData?.senseTemperature
            // Feels-like text is the prefix, the value and the unit string; a null value is
            // appended as "null".
            tvWeatherFeel.text = StringBuilder().append("体感 ").append(senseTemperature)
                .append(getString(R.string.weather_str_smart_temperature_unit_simple)).toString()
            val humidity: String? = mCityWFData?.currentWFData?.baseWFData?.humidity
            tvAirHumidity.text = StringBuilder().append("湿度 ").append(humidity).append("%").toString()

            val windVaneRes = WeatherResUtil.getWindVane(requireContext(), mCityWFData?.currentWFData?.baseWFData?.windDirection)
            val windPowerRes = WeatherResUtil.getWindPower(requireContext(), mCityWFData?.currentWFData?.baseWFData?.windPower)
            tvWind.text = StringBuilder(windVaneRes)
                .append(" ")
                .append(windPowerRes).toString()
            lineLeft.visibility = View.VISIBLE
            lineRight.visibility = View.VISIBLE
        }

        mCityWFData?.pm?.let {
            // pm.level must be a numeric string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            val aqiDesc = "${WeatherResUtil.getPmLevelDescShort(requireContext(), Integer.parseInt(it.level))} ${it.airQuality}"
            binding.tvAQICard.text = aqiDesc

            binding.ivAQICard.setImageResource(WeatherResUtil.getAqiIconV2(Integer.parseInt(it.level)))
        }

        // The warning banner is redrawn after the header, from the same data.
        updateWarning()
    }

    private fun updateBgAnim(weatherData: CityWFData?) {
        if (weatherData == null) {
            return
        }
        val currentTimeStamp = weatherData.receiveTime.toString()
        val sunRise = weatherData.currentWFData?.sunRiseTime
        val sunSet = weatherData.currentWFData?.sunSetTime
        // Here the timestamps are compared as strings, so the result matches a numeric comparison
        // only when the values have the same number of digits.
        val isDayTime =
            if (sunRise.isNullOrEmpty() || sunSet.isNullOrEmpty()
                || (currentTimeStamp >= sunRise && currentTimeStamp <= sunSet)
            ) {
                true
            } else false
        var weatherEffect = WeatherResUtil.getMainWeatherEffectRes(
            weatherData.currentWFData?.baseWFData?.weatherType!!, !isDayTime)
        if (weatherEffect == null || weatherEffect.size < 2) {
            return
        }
        if (weatherEffect[0].isEmpty() || weatherEffect[1].isEmpty()) {
            return
        }
        // Weather type "0" picks one pair by time of day: [0] and [2] by day, [1] and [3] at
        // night.
        if ("0" == weatherData.currentWFData?.baseWFData?.weatherType) {
            if (isDayTime) {
                setAnimation(weatherEffect[0], weatherEffect[2])
            } else {
                setAnimation(weatherEffect[1], weatherEffect[3])
            }

        } else {
            // Other types with four entries play a main layer ([0], [2]) plus an upper layer ([1],
            // [3]); with two entries only the main layer plays.
            if (weatherEffect.size == 4) {
                setAnimation(weatherEffect[0], weatherEffect[2])
                setTopAnimation(weatherEffect[1], weatherEffect[3])
            } else {
                setAnimation(weatherEffect[0], weatherEffect[1])
            }
        }
    }

    private fun makeWarningData(weatherData: CityWFData?) {
        if (weatherData == null) {
            return
        }
        // The list is rebuilt from scratch, so warnings from an earlier city or result do not stay
        // behind.
        if (mWarningList.isNotEmpty()) {
            mWarningList.clear()
        }

        // Alarm times are parsed with seconds and written back without them.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        weatherData.alarmMessages?.forEach {
            val warningMsgEntity = WarningMsgEntity(
                warningIcon = WeatherResUtil.getWarningImageNew(it.type, it.level),
                title = it.title,
                time = DateUtil.format(it.time, format, format1),
                desc = it.detail)
            mWarningList.add(warningMsgEntity)
        }
        // A reminder message for this weather, when one is generated, is appended after the
        // alarms.
        WeatherRemindDialogHelper.generateWarningMsg(requireContext(), mCityWFData!!)?.let {
            mWarningList.add(it)
        }
        // Saves an empty string when serialization returns null.
        SPUtils.put(requireContext(), "warning_message_json", GSonUtil.gSonString(mWarningList) ?: "")
    }

    fun setCardConfigs() {
        // Cards are built only once both radar and weather data exist; the observers call this
        // again as other inputs arrive.
        if (mRadarData == null) {
            return
        }
        if (mCityWFData == null) {
            return
        }
        // The saved config list is the source of card order and on/off state; the parent's shared
        // list is replaced with it below.
        val str = SPUtils.getString(context, "card_local_config")
        val list = GSonUtil.configJsonToList(str)

        //判断是否过期或移除
        mReminderInfo?.let {
            // A trip that ended before today switches the "旅途天气" card off and resets the
            // reminder's times and cities to their defaults, saving both.
            if (it.arrivalTime < DateUtil.getTodayStartTimeStamp()) {
                list.forEach {
                    if (it.title == "旅途天气") {
                        it.isOn = false
                    }
                }
                SPUtils.put(context, "card_local_config", GSonUtil.gSonString(list)!!)

                //恢复到默认状态
                mReminderInfo?.departureTime = DateUtil.getTodayStartTimeStamp()
                mReminderInfo?.arrivalTime = DateUtil.getTodayStartTimeStamp()
                mReminderInfo?.departureCity = CitySelectInfo(latitude = "31.230416", longitude = "31.230416", name = "上海市", cityId = "01012601")
                mReminderInfo?.arrivalCity = CitySelectInfo(latitude = "39.904030", longitude = "39.904030", name = "北京市", cityId = "01010101")
                SPUtils.put(
                    requireContext(),
                    "weather_reminder_json",
                    GSonUtil.gSonString(mReminderInfo)!!
                )
            }
        }

        (parentFragment as HomeCardFragment).getConfigs().clear()
        (parentFragment as HomeCardFragment).getConfigs().addAll(list)
        // Rebuilds every card from scratch, in config order.
        items.clear()
        for (it in (parentFragment as HomeCardFragment).getConfigs()) {
            var item: BaseItem? = null
            // A disabled config, or a builder that returns null, adds no card.
            if (it.isOn) {
                when (it.title) {
                    "风云" -> {
                        item = CardItemManager.createWindcloudItem(context)
                    }
                    "今明天气" -> {
                        item = CardItemManager.createTodayTomorrowItem(
                            context, mCityWFData, mLivingIndexData)
                    }
                    "逐小时预报" -> {
                        item = CardItemManager.createHourWeatherItem(context, mCityWFData)
                    }
                    "40天预报" -> {
                        item = CardItemManager.createForecastItem(context, mCityWFData, mRadarData)
                    }
                    "专业数据" -> {
                        item = CardItemManager.createProDataItem(context, mCityWFData)
                    }
                    "旅途天气" -> {
                        val reminderInfo = mReminderInfo
                        if (reminderInfo != null) {
                            // The travel card needs a comparison result and a departure at most 3
                            // days after today's start; for example, a departure two days ahead
                            // gives 2 days <= 3 days and the card is built.
                            if (reminderInfo.departureTime - DateUtil.getTodayStartTimeStamp() <= TimeUnit.DAYS.toMillis(3) && mComparison != null) {
                                item = CardItemManager.createTravelItem(context, mComparison!!, reminderInfo)

                            }
                        }
                    }
                    "上下班天气" -> {
                        item = CardItemManager.createCommuteItem(context, mHomeWeather, mCompanyWeather)
                    }
                    "生活指数" -> {
                        item = CardItemManager.createLifeIndexItem(context, mLivingIndexData, allLivingIndex, mCityWFData)
                    }
                    else -> {}
                }
                // Each card keeps its config entry and title, which card removal later matches
                // against.
                if (item != null) {
                    item.title = it.title
                    item.configuration = it
                    items.add(item)
                }
            }
        }

        // The adapter is given the same list object, so changes made to `items` elsewhere show
        // after a notify call.
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }
}
