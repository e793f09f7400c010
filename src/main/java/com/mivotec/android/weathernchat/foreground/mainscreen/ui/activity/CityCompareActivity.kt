/*
 * Shows a side-by-side weather comparison of two cities for today, tomorrow and the day after, and
 * lets the user pick or swap either city. initData loads the province/city tree and the saved
 * reminder settings, flags their departure and arrival cities as taken, and asks the view model
 * for a comparison. startObserve caches each result, and setContents draws the day chosen by the
 * tabs. Tapping a city name sets flags on the shared mCityList tree and opens a bottom popup whose
 * adapters display that same list. Closing the popup runs confirmSelectCity, which moves the
 * checked city into the left or right slot and requests a new comparison.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityCityCompareBinding
import com.mivotec.android.weathernchat.databinding.PopupCitySelectBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityCompareInfoAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityMunicipalityAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityProvinceAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.CityCompareViewModel
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo
import com.mivotec.weather.modulesharedsource.utils.AnimUtil
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class CityCompareActivity: BaseVMActivity<CityCompareViewModel, ActivityCityCompareBinding>(), View.OnClickListener  {
    /**
     * Besides choosing the tab, this value is the index into leftCity, rightCity and suggestions
     * of the cached comparison, so setContents needs each of those lists to hold at least three
     * entries.
     */
    private var currSelectedDate = 0    // 当前选择的日期：0-今天、1-明天、2-后天

    // 两个比较城市
    private lateinit var mCityList: ArrayList<ProvinceSelectInfo>  // 城市数据
    /**
     * Parsed from the "weather_reminder_json" preference. Its departure and arrival cities seed
     * the two slots, and in confirmSelectCity they decide whether a newly picked city is also
     * flagged as taken.
     */
    private lateinit var mReminderInfo: WeatherReminderInfo
    private var mCityL: CitySelectInfo? = null  //左侧城市
    private var mCityR: CitySelectInfo? = null  //右侧城市
    /**
     * Used only while swapping the two slots in onClick.
     */
    private var mCityTemp: CitySelectInfo? = null  //替换
    
    // 天气数据缓存
    private var compareResult: CityComparison? = null

    // 建议器适配器
    private lateinit var mSuggestionAdapter: CityCompareInfoAdapter

    /**
     * Tells BaseVMActivity which view model class to create for mViewModel.
     */
    override fun providerVMClass(): Class<CityCompareViewModel> = CityCompareViewModel::class.java


    override fun getLayoutId() = R.layout.activity_city_compare

    override fun initView() {

        // toolbar设置
        setToolBar()

        // 初始化状态栏颜色
        setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))

        // 初始时间显示
        val mToday = System.currentTimeMillis()
        val mTodayStr = DateUtil.format(mToday)
        // 86400000 ms is 24 hours, so tomorrow is now plus one day and the day after is now plus
        // 172800000 ms. Each label comes from DateUtil.format.
        val mTomorrow = mToday + 86400000
        val mTomorrowStr = DateUtil.format(mTomorrow)
        val mDAT = mToday + 86400000 * 2
        val mDATStr = DateUtil.format(mDAT)
        with(binding) {
            tvTodayDate.text = mTodayStr
            tvTomorrowDate.text = mTomorrowStr
            tvDATDate.text = mDATStr
        }

        // 初始化建议器
        mSuggestionAdapter = CityCompareInfoAdapter(context = this@CityCompareActivity)
        // This list shows the three advice lines for the selected day that setContents builds.
        with(binding.rvComparison) {
            layoutManager = LinearLayoutManager(this@CityCompareActivity)
            adapter = mSuggestionAdapter
        }
    }

    override fun initData() {

        // The list is rebuilt on every initData. Its ProvinceSelectInfo objects are the same ones
        // later handed to both popup adapters, so flag changes made here and in onClick show up in
        // the popup.
        mCityList = arrayListOf()
        // If no reminder JSON is stored, the stored location city becomes both the departure and
        // the arrival city. The `!!` on it throws if the location JSON is missing as well.
        mCityList.addAll(GSonUtil.getCityList(context = this@CityCompareActivity))

        // 获取定位城市
        val mLocationCitySelectInfo = GSonUtil.gSonToBean(
            SPUtils.getString(context = this@CityCompareActivity, key = "location_city_json"),
            CitySelectInfo::class.java
        )

        // 提醒配置数据
        mReminderInfo = GSonUtil.gSonToBean(
            SPUtils.getString(context = this@CityCompareActivity, key = "weather_reminder_json"), WeatherReminderInfo::class.java
        ) ?: WeatherReminderInfo(
            mLocationCitySelectInfo!!,
            mLocationCitySelectInfo,
            0,
            0,
            0,
            0,
            null,
            null,
            0,
            0
        )

        // 已有比较城市的处理
        if (mReminderInfo.departureCity != null) {
            // Matching is by prefix: an entry is flagged when the saved city id starts with the
            // entry's id. For example, a saved id "10101" flags an entry with id "101".
            mCityL = mReminderInfo.departureCity
            mCityList.forEach {
                it.city.forEach{
                    if (mCityL!!.cityId.startsWith(it.cityId)) {
                        it.isAlreadySelected = true
                    }
                }
            }
        }
        // After both slots are filled, compareCities is called with the left id and name, which
        // may be null. The right id and name fall back to empty strings when there is no arrival
        // city.
        if (mReminderInfo.arrivalCity != null) {
            mCityR = mReminderInfo.arrivalCity
            mCityList.forEach {
                it.city.forEach{
                    if (mCityR!!.cityId.startsWith(it.cityId)) {
                        it.isAlreadySelected = true
                    }
                }
            }
        }

        // 请求比较城市天气数据
        mViewModel.compareCities(mCityL?.cityId, mCityL?.name, mCityR?.cityId?: "", mCityR?.name?: "")
    }

    override fun startObserve() {
        super.startObserve()
        // Each new result replaces the cache and redraws the tab currently selected, so a swap or
        // a new pick keeps the chosen day.
        mViewModel.mCompareResult.observe(this, { result ->
            this.compareResult = result
            setContents(currSelectedDate)
        })
    }

    override fun initLiveDataBus() {
        // 城市选择变化
        LiveDataBus.get().with("key_city_select_changed", Boolean::class.java).observe(this, {
            // 两个列表重新设置数据
            mMunicipalityAdapter.setData(mCityList)
            mProvinceAdapter.setData(mCityList)
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each tab stores its index, gives only itself the left, centre or right tab
            // background, clears the other two, and redraws from the cached result.
            R.id.llToday -> {
                currSelectedDate = 0
                binding.llToday.setBackgroundResource(R.mipmap.bg_tab_left)
                binding.llTomorrow.setBackgroundResource(android.R.color.transparent)
                binding.llDAT.setBackgroundResource(android.R.color.transparent)
                setContents(currSelectedDate)
            }
            R.id.llTomorrow -> {
                currSelectedDate = 1
                binding.llToday.setBackgroundResource(android.R.color.transparent)
                binding.llTomorrow.setBackgroundResource(R.mipmap.bg_tab_center)
                binding.llDAT.setBackgroundResource(android.R.color.transparent)
                setContents(currSelectedDate)
            }
            R.id.llDAT -> {
                currSelectedDate = 2
                binding.llToday.setBackgroundResource(android.R.color.transparent)
                binding.llTomorrow.setBackgroundResource(android.R.color.transparent)
                binding.llDAT.setBackgroundResource(R.mipmap.bg_tab_right)
                setContents(currSelectedDate)
            }
            // Before the popup opens for the left slot, isChecked marks the current left city for
            // highlighting and isAlreadySelected marks the right city as taken. Each flag is
            // rewritten on every city only when its slot is non-null; otherwise earlier flag
            // values stay as they were.
            R.id.tvCityFrom -> {
                mCityList.forEach { province ->
                    province.city.forEach { city ->
                        mCityL?.let {
                            //isChecked为true表示被选中，需要高亮,这里true表示选中的为左侧城市
                            city.isChecked = it.cityId.startsWith(city.cityId)
                        }
                        //已经被选中的城市
                        mCityR?.let {
                            city.isAlreadySelected = it.cityId.startsWith(city.cityId)
                        }
                    }
                }
                // 弹出地区选择
                showCitySelectInfo(this, true)
            }
            // This mirrors the left case for the right slot. ivAddCity opens the same picker and
            // is the button shown when no right city is set.
            R.id.tvCityTo, R.id.ivAddCity -> {
                mCityList.forEach { province ->
                    province.city.forEach { city ->
                        mCityR?.let {
                            //isChecked为true表示被选中，需要高亮,这里false表示选中的为右侧城市
                            city.isChecked = it.cityId.startsWith(city.cityId)
                        }
                        //已经被选中的城市
                        mCityL?.let {
                            city.isAlreadySelected = it.cityId.startsWith(city.cityId)
                        }
                    }
                }
                // 弹出地区选择
                showCitySelectInfo(this, false)
            }
            // A swap happens only when both slots are filled. mCityTemp holds the left city while
            // the slots trade places, and the new comparison reaches the screen through the
            // observer in startObserve.
            R.id.ivDoubleArrow -> {
                //交换城市，并重新拉取数据
                if (mCityL != null && mCityR != null){
                    mCityTemp = mCityL
                    mCityL = mCityR
                    mCityR = mCityTemp
                    mViewModel.compareCities(mCityL?.cityId, mCityL?.name, mCityR?.cityId?: "", mCityR?.name?: "")
                }
            }
        }
    }


    /**
     * All seven clickable views route to the single onClick above.
     */
    override fun setListener() {
        with(binding) {
            llToday.setOnClickListener(this@CityCompareActivity)
            llTomorrow.setOnClickListener(this@CityCompareActivity)
            llDAT.setOnClickListener(this@CityCompareActivity)
            tvCityFrom.setOnClickListener(this@CityCompareActivity)
            tvCityTo.setOnClickListener(this@CityCompareActivity)
            ivAddCity.setOnClickListener(this@CityCompareActivity)
            ivDoubleArrow.setOnClickListener(this@CityCompareActivity)
        }
    }

    /**
     * 设置title
     */
    private fun setToolBar() {
        // 设置toolbar背景色
        setToolbarBackgroundColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))
        // 设置toolbar底线隐藏
        hideToolbarDivider()
        // 设置toolbar背景按钮样式
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)
        // 设置toolbar标题
        setToolbarTitle(getString(R.string.city_compare))
        // 设置toolbar标题文字颜色
        setToolbarTitleColor(ContextCompat.getColor(applicationContext, R.color.gray10))

    }

    private fun setContents(selectedDate: Int) {
        // Nothing is drawn until the first comparison arrives.
        val compareResult = compareResult ?: return
        val leftForecast = compareResult.leftCity[selectedDate]
        // rightCity is nullable, and a null value switches the screen to single-city mode in the
        // else branch below.
        val rightForecast = compareResult.rightCity?.get(selectedDate)
        val suggestion = compareResult.suggestions[selectedDate]
        with(binding) {
            tvCityFrom.text = mCityL?.name ?: ""
            // The dash stands in for the name when no right city is chosen.
            tvCityTo.text = mCityR?.name ?: "—"

            // 主要数据区域
            tvTempFrom.text = "${leftForecast.lowTemperature}/${leftForecast.highTemperature}°"
            ivWeatherFrom.setImageResource(
                WeatherResUtil.getForecastWeatherIconDayV2(leftForecast.weatherTypeOfDay)
            )
            tvAqiFrom.apply {
                // The AQI grade, converted to Int, selects the short level text, the rounded
                // background and the text colour. The raw AQI value follows the text.
                text = "${WeatherResUtil.getPmLevelDescShort(this@CityCompareActivity, leftForecast.aqiGrade.toInt())} ${leftForecast.aqiValue}"
                setBackgroundResource(WeatherResUtil.getAqiRoundResIdV2(leftForecast.aqiGrade.toInt()))
                setTextColor(WeatherResUtil.getAqiColorResIdV2(this@CityCompareActivity, leftForecast.aqiGrade.toInt()))
            }
            tvUVFrom.text = "紫外线指数: ${leftForecast.uvDesc}"

            // With right data, the right name gets an arrow drawable, the add button is hidden and
            // the right group is shown. Without it, the drawable is cleared and only the add
            // button remains.
            if (rightForecast != null) {
                // 右侧文本
                tvCityTo.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(this@CityCompareActivity, R.mipmap.icon_arrow_with_bg), null
                )

                ivAddCity.visibility = View.GONE
                groupRight.visibility = View.VISIBLE
                tvTempTo.text = "${rightForecast.lowTemperature}/${rightForecast.highTemperature}°"
                ivWeatherTo.setImageResource(
                    WeatherResUtil.getForecastWeatherIconDayV2(rightForecast.weatherTypeOfDay)
                )
                tvAqiTo.apply {
                    text = "${WeatherResUtil.getPmLevelDescShort(this@CityCompareActivity, rightForecast.aqiGrade.toInt())} ${rightForecast.aqiValue}"
                    setBackgroundResource(WeatherResUtil.getAqiRoundResIdV2(rightForecast.aqiGrade.toInt()))
                    setTextColor(WeatherResUtil.getAqiColorResIdV2(this@CityCompareActivity, rightForecast.aqiGrade.toInt()))
                }
                tvUVTo.text = "紫外线指数: ${rightForecast.uvDesc}"
            } else {
                // 右侧文本
                tvCityTo.setCompoundDrawables(null, null, null, null)
                groupRight.visibility = View.GONE
                ivAddCity.visibility = View.VISIBLE
            }

            // 建议器
            val suggestionList = ArrayList<String>().apply {
                // The order is fixed: temperature, then AQI, then UV advice.
                add(suggestion.temperatureDesc)
                add(suggestion.aqiDesc)
                add(suggestion.uvDesc)
            }
            mSuggestionAdapter.setData(suggestionList)

            // 物品建议
            tvSuggestion.text = suggestion.goods

        }

    }

    /**
     * Both are reassigned each time a popup is built, so initLiveDataBus always updates the most
     * recent popup's lists.
     */
    private lateinit var mMunicipalityAdapter: CityMunicipalityAdapter
    private lateinit var mProvinceAdapter: CityProvinceAdapter

    /**
     * 显示城市选择弹出框
     * @param activity 当前Activity
     * @param isLeft 是否是左侧城市
     */
    private fun showCitySelectInfo(activity: Activity, isLeft:Boolean) {
        // A new popup and binding are built on every call.
        val mPopupCitySelectBinding = PopupCitySelectBinding.inflate(LayoutInflater.from(activity), null, false)
        // lp is the activity window's attributes object. The fade rewrites its alpha from 1.0 to
        // 0.5 over 500 ms and reassigns it on each frame, and the dismiss listener runs the
        // reverse fade.
        val lp = activity.window.attributes
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //背景渐变
        AnimUtil.popupBackgroundFade(duration = 500, start = 1.0f, end = 0.5f) { animation ->
            lp.alpha = animation.animatedValue as Float
            activity.window.attributes = lp
        }
        // The popup is full width and 493 dp tall, and it is shown at the bottom of the content
        // view below.
        val mPopupWindow = PopupWindow(mPopupCitySelectBinding.root, LinearLayout.LayoutParams.MATCH_PARENT,
            ScreenUtil.dp2px(activity, 493f))
        //获取焦点
        mPopupWindow.isFocusable = true
        //点击弹窗外部可关闭
        mPopupWindow.isOutsideTouchable = true
        //设置弹出动画
        mPopupWindow.animationStyle = R.style.pop_bottom_animation
        //设置背景透明
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        //弹窗被dismiss的时被调用
        mPopupWindow.setOnDismissListener {
            //背景恢复
            AnimUtil.popupBackgroundFade(duration = 500, start = 0.5f, end = 1.0f) { animation ->
                lp.alpha = animation.animatedValue as Float
                activity.window.attributes = lp
            }

            // Every way of dismissing the popup ends here: the close icon, an outside touch, or
            // back while focused. Each one commits the selection through confirmSelectCity.
            confirmSelectCity(isLeft)

        }

        mMunicipalityAdapter = CityMunicipalityAdapter(context = activity)
        with(mPopupCitySelectBinding.rvMunicipality) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mMunicipalityAdapter
        }
        // Both adapters receive the same mCityList, so they share its isChecked and
        // isAlreadySelected flags.
        mMunicipalityAdapter.setData(mCityList)

        mProvinceAdapter = CityProvinceAdapter(context = activity)
        with(mPopupCitySelectBinding.rvProvince) {
            layoutManager = LinearLayoutManager(activity)
            adapter = mProvinceAdapter
        }
        mProvinceAdapter.setData(mCityList)

        mPopupCitySelectBinding.ivClose.setOnClickListener {
            mPopupWindow.dismiss()
        }
        mPopupWindow.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    // 确认所选城市并重新请求数据
     fun confirmSelectCity(isLeft:Boolean){
        // Every city in the tree is scanned. Each checked city is written into the slot in turn,
        // so the last checked one in list order wins, and its isChecked flag is cleared. A new
        // comparison is requested even when nothing was checked.
        mCityList.forEach {
            it.city.forEach{
                if (it.isChecked) {
                    //点击确定的时候，需要判断。确定赋值，并且拉取数据
                    if (isLeft){
                        mCityL = it
                    }else{
                        mCityR = it
                    }
                    it.isChecked = false
                    // The new pick is flagged as taken only while the saved reminder lacks a
                    // departure or an arrival city.
                    if (mReminderInfo.departureCity == null || mReminderInfo.arrivalCity == null){
                        it.isAlreadySelected = true
                    }
                }
            }
        }
        //请求数据
         mViewModel.compareCities(mCityL?.cityId, mCityL?.name, mCityR?.cityId?: "", mCityR?.name?: "")
    }
}
