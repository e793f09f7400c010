/*
 * Shows one swipeable weather page per saved city and keeps the city and province header in step
 * with the selected page. initView attaches the adapter to the shared `fragments` list, and
 * initData asks MainViewModel for the stored cities. startObserve then reconciles each emitted
 * city list against `cityInfoList` and `fragments`, which are kept index-aligned so page i shows
 * city i. LiveDataBus events either reload the cities or queue a page to jump to after the next
 * reload. The page-change callback is active only between onStart and onStop, and the header
 * buttons open city management, the user screen or a share dialog.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSundialFragmentBinding
import com.mivotec.android.weathernchat.databinding.LayoutSundialHolderFragmentBinding
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityManagerActivity
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.HomeWeatherListener
import com.mivotec.android.weathernchat.foreground.mainscreen.manager.HomeItemManager
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.UsrActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.SundialFragmentStateAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.MainViewModel
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil

class SundialHolderFragment :
    BaseVMFragment<MainViewModel, LayoutSundialHolderFragmentBinding>(),
    View.OnClickListener {

    /**
     * Built over the same `fragments` instance, so every edit to that list is followed by a
     * matching notify call on this adapter.
     */
    private lateinit var mAdapter: SundialFragmentStateAdapter
    /**
     * Pages in display order, where index i is meant to show cityInfoList[i].
     */
    private var fragments: ArrayList<BaseFragment<LayoutSundialFragmentBinding>> = ArrayList()
    /**
     * Last city list applied; whether it is empty decides if startObserve builds all pages from
     * scratch or updates them in place.
     */
    private var cityInfoList = mutableListOf<CityIdentityInfo>()
    /**
     * Set together with switchCityPosition by the "refresh_home_city" event, and cleared only when
     * a later non-first list update actually moves the pager.
     */
    private var isSwitchCity: Boolean = false
    private var switchCityPosition: Int =0
    private lateinit var callback: SundialPageChangeCallback
    /**
     * City name last shown for position 0; the widget broadcast is sent only when this changes,
     * and starting at null means the first name shown there triggers it.
     */
    private var mPreLocCityName : String? = null

    override fun providerVMClass(): Class<MainViewModel>? {
        return MainViewModel::class.java
    }

    /**
     * The adapter starts with no pages; they are added once the view model emits the city list.
     */
    override fun initView() {
        StatusBarUtil.setStatusBarTransparent(true, requireActivity())
        mAdapter = SundialFragmentStateAdapter(requireActivity(),fragments)
        callback = SundialPageChangeCallback()
        binding.vpSundial.adapter = mAdapter
        binding.llSundialCity.setOnClickListener(this)
        binding.ivSundialSetting.setOnClickListener(this)
        binding.ivSundialShare.setOnClickListener(this)
    }

    /**
     * The database load publishes its result to cityInfoListLiveData, which startObserve handles.
     */
    override fun initData() {
        mViewModel.initAnalytics(requireActivity())
        mViewModel.getAllCitiesInDB(requireActivity())
    }


    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so page selections are not handled while the
        // fragment is stopped.
        binding.vpSundial.registerOnPageChangeCallback(callback)
    }

    override fun onStop() {
        super.onStop()
        binding.vpSundial.unregisterOnPageChangeCallback(callback)
    }

    inner class SundialPageChangeCallback:ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            // Relies on cityInfoList holding an entry for every page index.
            setTopCityName(cityInfoList[position],position)
        }
    }

    /**
     * The observer uses the activity as lifecycle owner, and the three branches are chosen by
     * comparing the new list size with the old one.
     */
    override fun startObserve() {
        mViewModel.cityInfoListLiveData.observe(requireActivity()) { newCityList ->
            if (cityInfoList.isNotEmpty()) {
                // Equal sizes are treated as an in-place change such as a reorder; only the
                // visible page is refreshed, and only if its city ID differs.
                if (cityInfoList.size == newCityList.size) {
                    // 相同，说明是更新操作
                    for ((index, any) in fragments.withIndex()) {
                        if (any is SundialFragment){
                            if (index == binding.vpSundial.currentItem){
                                if (any.getCityId() != newCityList[index].cityId){
                                    any.setCityId(newCityList[index].cityId)
                                    any.refreshWeather()
                                    setTopCityName(newCityList[index],index)
                                }
                            }
                            // Every page, the visible one included, takes the city ID at its index
                            // in the new list.
                            any.setCityId(newCityList[index].cityId)
                        }
                    }
                    cityInfoList = newCityList.toMutableList()
                } else if (newCityList.size < cityInfoList.size) {
                    // 新的小于旧的， 说明删除了
                    //1 删除旧的， 2 循环新的，生成新的， 3 替换当前city名称， 4 重新获取天气

                    cityInfoList = newCityList.toMutableList()

                    // Holds the IDs of the cities that survive; pages whose ID is missing from it
                    // are removed.
                    val newRelationCityList = mutableListOf<String>()
                    for (c in cityInfoList) {
                        newRelationCityList.add(c.cityId)
                    }

                    val iterator = fragments.iterator()
                    // Indexes come from the unmodified sequence, so removedCount turns them into
                    // current adapter positions. Example: pages A,B,C,D with new list A,C remove B
                    // at 1 (notify 1) and then D at 3, notifying 3-1=2.
                    val itemData = iterator.withIndex()
                    var removedCount = 0
                    while (itemData.hasNext()) {
                        val data = itemData.next()
                        val index = data.index
                        val fragment = data.value
                        if (!newRelationCityList.contains((fragment as SundialFragment).getCityId())) {
                            iterator.remove()
                            mAdapter.notifyItemRemoved(index - removedCount)
                            removedCount++
                        }
                    }

                    // IDs of the pages left after removal; any surviving city without a page gets
                    // a new one.
                    val oldRelationCityList = mutableListOf<String>()
                    for (c in fragments) {
                        oldRelationCityList.add((c as SundialFragment).getCityId())
                    }
                    // Cities without a page are appended at the end of the list.
                    for (nd in newRelationCityList) {
                        if (!oldRelationCityList.contains(nd)) {
                            val fg = SundialFragment()
                            fg.setCityId(nd)
                            fragments.add(fg)
                            mAdapter.notifyItemInserted(fragments.size - 1)
                        }
                    }

                    // Keeps the pager in range. Example: on index 3 of four pages, deleting one
                    // leaves size 3, so it moves to index 2.
                    val temp = binding.vpSundial.currentItem
                    if (temp > cityInfoList.size - 1) {
                        //当前页数大于size
                        binding.vpSundial.currentItem = cityInfoList.size - 1
                    }

                    // Removals can shift positions, so each page is re-bound to the city at its
                    // index and refreshed.
                    for ((index,any) in fragments.withIndex()) {
                        if (any is SundialFragment) {
                            if (index == binding.vpSundial.currentItem) {
                                setTopCityName(cityInfoList[index], index)
                            }
                            any.setCityId(cityInfoList[index].cityId)
                            any.refreshWeather()
                        }
                    }
                } else {
                    //新的大于旧的，说明在里面添加了城市
                    // 1 添加新的， 2 重新初始化cityInfoList， 3 切换到新城市的位置
                    for (i in cityInfoList.size until newCityList.size) {
                        val newCity = newCityList[i]
                        val fragment = SundialFragment()
                        fragment.setCityId(newCity.cityId)
                        //添加天气数据监听
                        addWeatherFragmentListener(fragment)
                        fragments.add(fragment)
                        mAdapter.notifyItemInserted(i)
                    }
                    cityInfoList = newCityList.toMutableList()
                    // Jumps to the last page.
                    binding.vpSundial.currentItem = newCityList.size - 1

                    // 按新列表顺序重新设置每个页面的城市
                    for ((index,any) in fragments.withIndex()) {
                        if (any is SundialFragment) {
                            any.setCityId(newCityList[index].cityId)
                        }
                    }
                }
                // Applies a pending switch only when the stored position is within the current
                // page count.
                if (isSwitchCity && switchCityPosition>=0 && switchCityPosition < mAdapter.itemCount){
                    binding.vpSundial.currentItem = switchCityPosition
                    isSwitchCity = false
                }
            } else {
                // First emission: stores the list and builds every page at once.
                cityInfoList = newCityList.toMutableList()
                initSundialFragment()
            }
        }
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.llSundialCity ->{
                MobClickAgentUtil.onEvent(
                    requireActivity(),
                    "40",
                    "点击城市管理"
                )
                startActivity(Intent(requireActivity(), CityManagerActivity::class.java))
            }
            R.id.ivSundialSetting ->{
                MobClickAgentUtil.onEvent(requireActivity(), "40", "点击我的")
                startActivity(Intent(requireActivity(), UsrActivity::class.java))

            }
            R.id.ivSundialShare ->{
                launchShare()
            }
        }
    }

    /**
     * Both subscriptions are tied to the activity lifecycle, and the isAdded checks skip events
     * while the fragment is not attached.
     */
    override fun initLiveDataBus() {
        LiveDataBus.get().with("refresh_home_weather", Boolean::class.java)
            .observe(requireActivity()) {
                if (isAdded) {
                    mViewModel.getAllCitiesInDB(requireActivity())
                }
            }
        LiveDataBus.get().with("refresh_home_city", Int::class.java)
            .observe(requireActivity()) {
                if (isAdded) {
                    // Only records the target; the jump happens in the observer after the next
                    // city list arrives.
                    isSwitchCity = true
                    switchCityPosition = it
                }
            }

    }

    /**
     * Does nothing for an empty list; otherwise sets the header from the first city and rebuilds
     * the page list.
     */
    private fun initSundialFragment() {
        if (cityInfoList.isEmpty()) return
        setTopCityName(cityInfoList[0], 0)
        fragments.clear()
        for ((i,cityId) in cityInfoList.withIndex()) {
            MobClickAgentUtil.onEvent(
                requireActivity(),
                "21",
                cityId.cityId + "-" + cityId.provinceAb
            )
            val sundialFragment = SundialFragment()
            // Only the page at index 0 is flagged as the location city.
            if (i == 0) {
                sundialFragment.setIsLocationCity(true)
            } else {
                sundialFragment.setIsLocationCity(false)
            }
            sundialFragment.setCityId(cityId.cityId)
            //添加天气数据监听
            addWeatherFragmentListener(sundialFragment)
            fragments.add(sundialFragment)
        }
        // A single full refresh after all pages are added, instead of per-item inserts.
        mAdapter.notifyDataSetChanged()
    }

     fun setTopCityName(cityInfo: CityIdentityInfo,position: Int) {
        // Falls back to the country name when the province name is blank.
        val prov: String =
            if (!cityInfo.provinceName.isBlank()) {
                cityInfo.provinceName
            } else {
                cityInfo.countryName
            }
        // Only position 0 updates the widget tracking; every position sets the same header text.
        if (position == 0) {
            binding.tvSundialLocation.text = cityInfo.cityName
            binding.tvSundialProvince.text = prov
            if (!mPreLocCityName.equals(cityInfo.cityName)) {
                MessageUtil.sendBroadcastForCityChangeWidget(requireActivity())
            }
                mPreLocCityName = cityInfo.cityName
        } else {
            binding.tvSundialLocation.text = cityInfo.cityName
            binding.tvSundialProvince.text = prov
        }
    }

    /**
     * Returns without showing a dialog when the current index is past the list, the city ID is
     * empty, or that page has no weather data yet.
     */
    private fun launchShare() {
        MobClickAgentUtil.onEvent(requireActivity(), "110", "点击分享-首页")
        val currentPosition = binding.vpSundial.currentItem
        if (currentPosition >= cityInfoList.size || TextUtils.isEmpty(cityInfoList[currentPosition].cityId)) return
        val cityWFData = (fragments[currentPosition] as SundialFragment).getCityWFData() ?: return
        val sundialFragment = fragments[currentPosition] as SundialFragment
        val mCityWFData: CityWFData? = sundialFragment.getCityWFData()
        val shareBean = ZMShareBean()
        // The link ends with the current city's ID, and the title is built from its provinceAb.
        shareBean.mShareUrl =
            "https://web.weather-share.example/weatherweb/weather.html?chl=50024&cityId=" + cityInfoList[currentPosition].cityId
        shareBean.mShareTitle = cityInfoList[currentPosition].provinceAb + "天气"
        shareBean.mShareContent =
            HomeItemManager.getMainShareMessage(requireActivity(), mCityWFData)
        val dialog = ZMShareDialog(requireActivity(), shareBean)
        dialog.show()
    }

    /**
     * onLoadLocation is the only callback here with a body; the others are empty.
     */
    private fun addWeatherFragmentListener(sundialFragment: SundialFragment) {
        sundialFragment.setHomeWeatherListener(object : HomeWeatherListener {

            override fun onLoadLocation(cInfo: CityIdentityInfo) {
                // 定位城市固定在第一位
                cityInfoList[0] = cInfo
                if (binding.vpSundial.currentItem==0){
                    // Header updates go through runOnUiThread, so this callback may be invoked off
                    // the main thread.
                    requireActivity().runOnUiThread {
                        setTopCityName(cInfo,0)
                    }
                }
            }

            override fun onLoadWeather(mCityWFData: CityWFData) {

            }

            override fun onScrollRatio(ratio: Float) {

            }

            override fun onRefresh() {

            }

            override fun onRefreshCompleted() {

            }
        })
    }

    /**
     * Inflated layout that holds vpSundial and the header views bound in initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_sundial_holder_fragment
    }

}
