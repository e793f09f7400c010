/*
 * Edits and stores a user's travel and commute weather reminders. It loads a WeatherReminderInfo
 * and the local card configuration as JSON through SPUtils and shows them in the layout. Clicks
 * reach onClick, which opens an hour-wheel popup for the commute ranges, a city popup for
 * departure or arrival, or a DatePickerDialog whose pick arrives in onDateSet; home and company
 * places come back from JourneyActivity through onActivityResult. Every editor changes the shared
 * mReminderInfo in memory, and only saveCurrConfig writes it back; it runs on either switch change
 * and on back press.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityTravelSettingBinding
import com.mivotec.android.weathernchat.databinding.PopupCitySelectBinding
import com.mivotec.android.weathernchat.databinding.PopupTimeSelectorBinding
import com.mivotec.android.weathernchat.foreground.journey.activity.JourneyActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityMunicipalityAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CityProvinceAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel.TravelSettingViewModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo
import com.mivotec.weather.modulesharedsource.base.model.WeatherReminderInfo
import com.mivotec.weather.modulesharedsource.utils.AnimUtil
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity is its own click listener and date-set listener. The one onDateSet callback serves
 * both date fields, so isSetDeparture must be set before each dialog is shown.
 */
class TravelSettingActivity : BaseVMActivity<TravelSettingViewModel, ActivityTravelSettingBinding>(), View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Only entries whose title equals one of the two fixed titles below are tied to the switches;
     * all other entries are written back unchanged by saveCurrConfig.
     */
    private lateinit var mCardConfigurations: ArrayList<BaseCardConfiguration>
    private lateinit var mCityList: ArrayList<ProvinceSelectInfo>
    /**
     * Null when nothing is stored under "location_city_json" or it does not parse; its cityId and
     * city are then passed to JourneyActivity as null extras.
     */
    private var mLocCity: CitySelectInfo? = null
    /**
     * The reminder being edited. Popups, dialogs and activity results change this object directly,
     * and nothing is persisted until saveCurrConfig runs.
     */
    private lateinit var mReminderInfo: WeatherReminderInfo
    /**
     * Chooses which field onDateSet updates: true for departure, false for arrival.
     */
    private var isSetDeparture: Boolean = true

    /**
     * Filled in initData with "0:00" through "23:00", so a wheel index over this full list is the
     * hour itself and is stored as-is.
     */
    private var mStartTimeList = arrayListOf<String>()
    private var mEndTimeList: ArrayList<List<String>> = ArrayList()

    /**
     * Both adapters are built fresh each time showCitySelectWindow runs and replace these fields,
     * so they are unset until the city popup has been opened once.
     */
    private lateinit var mProvinceAdapter: CityProvinceAdapter
    private lateinit var mMunicipalityAdapter: CityMunicipalityAdapter

    override fun providerVMClass(): Class<TravelSettingViewModel>? {
        return TravelSettingViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_travel_setting
    }

    override fun initView() {
        setToolBar()
        setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.v2_bg_gray))
        mLocCity =
            GSonUtil.gSonToBean(
                SPUtils.getString(this, "location_city_json"),
                CitySelectInfo::class.java
            )
        // With no stored reminder, home and company both start from the stored location city, read
        // once for each, and no departure or arrival city is set.
        mReminderInfo =
            GSonUtil.gSonToBean(
                SPUtils.getString(this, "weather_reminder_json"),
                WeatherReminderInfo::class.java
            ) ?: WeatherReminderInfo(readLocCity(), readLocCity(), departureCity = null, arrivalCity = null)

        mCardConfigurations = ArrayList<BaseCardConfiguration>()
        mCardConfigurations.addAll(
            GSonUtil.configJsonToList(
                SPUtils.getString(
                    this,
                    "card_local_config"
                )
            )
        )
        // The switches get their stored state before their listeners are attached, so loading does
        // not trigger a save.
        binding.apply {
            // If a title occurs more than once, the last entry decides the switch; if it is
            // absent, the switch keeps its layout default.
            for (i in mCardConfigurations) {
                if (i.title == "\u65c5\u9014\u5929\u6c14") {
                    swTravel.isChecked = i.isOn
                }
                if (i.title == "\u4e0a\u4e0b\u73ed\u5929\u6c14") {
                    swCommute.isChecked = i.isOn
                }
            }
            swTravel.setOnCheckedChangeListener { _, _ ->
                saveCurrConfig()
            }
            swCommute.setOnCheckedChangeListener { _, _ ->
                saveCurrConfig()
            }
            tvHomeLocation.text = mReminderInfo.homeLocation?.name ?: ""
            tvCompanyLocation.text = mReminderInfo.companyLocation?.name ?: ""
            tvDepartureLoc.text = mReminderInfo.departureCity?.name ?: ""
            tvArrivalLoc.text = mReminderInfo.arrivalCity?.name ?: ""

            val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Commute times are stored as whole hours. Adding hour × 3,600,000 ms to today's start
            // and formatting as HH:mm yields the label, e.g. 18 → 64,800,000 ms → "18:00".
            tvHomeFrom.text = DateUtil.format(
                mReminderInfo.startTimeGoHome * 3600 * 1000L + DateUtil.getTodayStartTimeStamp(),
                timeFormat
            )
            tvHomeTo.text = DateUtil.format(
                mReminderInfo.endTimeGoHome * 3600 * 1000L + DateUtil.getTodayStartTimeStamp(),
                timeFormat
            )
            tvWorkFrom.text = DateUtil.format(
                mReminderInfo.startTimeGoWork * 3600 * 1000L + DateUtil.getTodayStartTimeStamp(),
                timeFormat
            )
            tvWorkTo.text = DateUtil.format(
                mReminderInfo.endTimeGoWork * 3600 * 1000L + DateUtil.getTodayStartTimeStamp(),
                timeFormat
            )

            // Zero means unset. Both dates are replaced by today's start, so the date pickers'
            // limits and the five-day rule in onDateSet have a base.
            if (mReminderInfo.departureTime == 0L) {
                mReminderInfo.departureTime = DateUtil.getTodayStartTimeStamp()
            }
            if (mReminderInfo.arrivalTime == 0L) {
                mReminderInfo.arrivalTime = DateUtil.getTodayStartTimeStamp()
            }
            tvDepartureTime.text = DateUtil.format(mReminderInfo.departureTime, dateFormat)
            tvArrivalTime.text = DateUtil.format(mReminderInfo.arrivalTime, dateFormat)
        }
    }

    /**
     * Builds the 24 hour labels used by both time wheels and loads the province and city tree
     * shown in the city popup.
     */
    override fun initData() {
        for (i in 0..23) {
            mStartTimeList.add("$i:00")
            mEndTimeList.add(resources.getStringArray(R.array.hours).toList())
        }
        mCityList = ArrayList()
        mCityList.addAll(GSonUtil.getCityList(this@TravelSettingActivity))
    }

    override fun initLiveDataBus() {
        // When a city selection changes, both adapters are refreshed from mCityList. They exist
        // only after showCitySelectWindow has run, so this observer expects the popup to have been
        // opened first.
        LiveDataBus.get().with("key_city_select_changed", Boolean::class.java)
            .observe(this) {
                mMunicipalityAdapter.setData(mCityList)
                mProvinceAdapter.setData(mCityList)
            }
    }

    override fun setListener() {
        binding.apply {
            // Both place buttons open JourneyActivity with the same extras. Only the request code
            // differs, and onActivityResult uses it to tell whether the pick is home or company.
            tvSetHome.antiDoubleClick {
                val intent = Intent()
                intent.setClass(this@TravelSettingActivity, JourneyActivity::class.java)
                intent.putExtra("INTENT_CONST_1", mLocCity?.cityId)
                intent.putExtra("INTENT_CONST_2", true)
                intent.putExtra("INTENT_CONST_3", mLocCity?.city)
                startActivityForResult(intent, CODE_SET_HOME)
            }
            tvSetCompany.antiDoubleClick {
                val intent = Intent()
                intent.setClass(this@TravelSettingActivity, JourneyActivity::class.java)
                intent.putExtra("INTENT_CONST_1", mLocCity?.cityId)
                intent.putExtra("INTENT_CONST_2", true)
                intent.putExtra("INTENT_CONST_3", mLocCity?.city)
                startActivityForResult(intent, CODE_SET_COMPANY)
            }
            tvHomeFrom.setOnClickListener(this@TravelSettingActivity)
            tvHomeTo.setOnClickListener(this@TravelSettingActivity)
            tvWorkFrom.setOnClickListener(this@TravelSettingActivity)
            tvWorkTo.setOnClickListener(this@TravelSettingActivity)
            tvSetDeparture.setOnClickListener(this@TravelSettingActivity)
            tvSetArrival.setOnClickListener(this@TravelSettingActivity)
            tvDepartureTime.setOnClickListener(this@TravelSettingActivity)
            tvArrivalTime.setOnClickListener(this@TravelSettingActivity)
        }
    }

    /**
     * Back press always saves whatever is in mReminderInfo and the switches, including edits made
     * in popups and dialogs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveCurrConfig()
    }

    /**
     * Each "from" and "to" label opens the same popup for its range, since the popup edits both
     * ends at once; the boolean picks home (true) or work (false).
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvHomeFrom -> {
                showTimeSelector(this, true)
            }
            R.id.tvHomeTo -> {
                showTimeSelector(this, true)
            }
            R.id.tvWorkFrom -> {
                showTimeSelector(this, false)
            }
            R.id.tvWorkTo -> {
                showTimeSelector(this, false)
            }
            R.id.tvSetDeparture -> {
                // Before the popup opens, isChecked marks the current departure and
                // isAlreadySelected marks the arrival. A listed city matches when its cityId is a
                // prefix of the stored one, e.g. a stored "12345" matches listed ids "123" and
                // "12345". If neither city is set, the flags are left as they are.
                if (mReminderInfo.departureCity != null || mReminderInfo.arrivalCity != null) {
                    for (j in mCityList) {
                        for (k in j.city) {
                            k.isChecked =
                                mReminderInfo.departureCity?.cityId?.startsWith(k.cityId) == true
                            if (mReminderInfo.arrivalCity != null) {
                                k.isAlreadySelected =
                                    mReminderInfo.arrivalCity!!.cityId.startsWith(k.cityId)
                            }
                        }
                    }
                }
                showCitySelectWindow(this, true)
            }
            R.id.tvSetArrival -> {
                // The mirror of the departure case: isChecked follows the arrival city and
                // isAlreadySelected follows the departure city.
                if (mReminderInfo.arrivalCity != null || mReminderInfo.departureCity != null) {
                    for (j in mCityList) {
                        for (k in j.city) {
                            k.isChecked =
                                mReminderInfo.arrivalCity?.cityId?.startsWith(k.cityId) == true
                            if (mReminderInfo.departureCity != null) {
                                k.isAlreadySelected =
                                    mReminderInfo.departureCity!!.cityId.startsWith(k.cityId)
                            }
                        }
                    }
                }
                showCitySelectWindow(this, false)
            }
            R.id.tvDepartureTime -> {
                isSetDeparture = true
                val calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.CustomizedTimePickerTheme,
                    this,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // The departure picker cannot go earlier than the start of today.
                datePickerDialog.datePicker.minDate = DateUtil.getTodayStartTimeStamp()
                datePickerDialog.show()
            }
            R.id.tvArrivalTime -> {
                isSetDeparture = false
                val calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.CustomizedTimePickerTheme,
                    this,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // The arrival window runs from the departure midnight to five days after it (5 ×
                // 86,400,000 = 432,000,000 ms).
                datePickerDialog.datePicker.minDate = mReminderInfo.departureTime
                datePickerDialog.datePicker.maxDate =
                    mReminderInfo.departureTime + 1000 * 3600 * 24 * 5L
                datePickerDialog.show()
            }
        }
    }

    /**
     * Builds "yyyy-MM-dd 00:00:00" from the picked day and parses it in the default time zone, so
     * stored dates are always local midnights. DatePicker months start at 0, hence month + 1:
     * month 0, day 5 gives the label "01/05".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val longDate = StringBuilder()
        longDate.append(year)
        longDate.append("-")
        longDate.append(String.format("%02d", month + 1))
        longDate.append("-")
        longDate.append(String.format("%02d", dayOfMonth))
        val longDateString = longDate.toString()
        val shortDate = "${String.format("%02d", month + 1)}/${String.format("%02d", dayOfMonth)}"
        val timeStamp = dateFormat1.parse("$longDateString 00:00:00").time
        binding.apply {
            if (isSetDeparture) {
                tvDepartureTime.text = shortDate
                mReminderInfo.departureTime = timeStamp
                // A departure later than the arrival pulls the arrival to the same day. A
                // departure more than five days before the arrival caps it, e.g. an arrival seven
                // days later becomes five days later. After the first case the gap is zero, so the
                // second never also applies.
                if (timeStamp > mReminderInfo.arrivalTime) {
                    tvArrivalTime.text = shortDate
                    mReminderInfo.arrivalTime = timeStamp
                }
                if (mReminderInfo.arrivalTime - timeStamp > 1000 * 3600 * 24 * 5L) {
                    mReminderInfo.arrivalTime = timeStamp + 1000 * 3600 * 24 * 5L
                    val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
                    tvArrivalTime.text = DateUtil.format(mReminderInfo.arrivalTime, dateFormat)
                }
            } else {
                // An arrival needs no checks here because its picker was already bounded by the
                // departure.
                tvArrivalTime.text = shortDate
                mReminderInfo.arrivalTime = timeStamp
            }
        }
    }

    /**
     * Only RESULT_OK with a non-null "address" PoiItem changes anything; a cancelled or empty
     * result leaves the place as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        val address: PoiItem? = data?.getParcelableExtra("address")
        when (requestCode) {
            CODE_SET_HOME -> {
                if (address != null) {
                    // Coordinates are stored as strings, converted from the PoiItem's LatLonPoint.
                    // With no location city there is no place yet, so an empty one takes the pick.
                    mReminderInfo.homeLocation = mReminderInfo.homeLocation ?: CitySelectInfo("", "", "", "")
                    mReminderInfo.homeLocation?.name = address.title
                    mReminderInfo.homeLocation?.longitude = address.latLonPoint.longitude.toString()
                    mReminderInfo.homeLocation?.latitude = address.latLonPoint.latitude.toString()
                    binding.tvHomeLocation.text = address.title
                }
            }
            // Same as the home case, applied to the company place and its label.
            CODE_SET_COMPANY -> {
                if (address != null) {
                    mReminderInfo.companyLocation = mReminderInfo.companyLocation ?: CitySelectInfo("", "", "", "")
                    mReminderInfo.companyLocation?.name = address.title
                    mReminderInfo.companyLocation?.longitude =
                        address.latLonPoint.longitude.toString()
                    mReminderInfo.companyLocation?.latitude =
                        address.latLonPoint.latitude.toString()
                    binding.tvCompanyLocation.text = address.title
                }
            }
        }
    }

    /**
     * Parses the stored location city on each call, separately from mLocCity.
     */
    private fun readLocCity(): CitySelectInfo? =
        GSonUtil.gSonToBean(SPUtils.getString(this, "location_city_json"), CitySelectInfo::class.java)

    private fun setToolBar() {
        setToolbarBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.v2_bg_gray
            )
        )
        hideToolbarDivider()
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)
        setToolbarTitle(getString(R.string.travel_reminder))
        setToolbarTitleColor(ContextCompat.getColor(applicationContext, R.color.gray10))
    }

    /**
     * Writes the reminder first, then copies the two switch states into the matching card entries
     * and stores and posts the card list with the user id. Each write is skipped when gSonString
     * returns null.
     */
    private fun saveCurrConfig() {
        GSonUtil.gSonString(mReminderInfo)?.let {
            SPUtils.put(this, "weather_reminder_json", it)
        }

        for (i in mCardConfigurations) {
            if (i.title == "\u65c5\u9014\u5929\u6c14") {
                i.isOn = binding.swTravel.isChecked
            }
            if (i.title == "\u4e0a\u4e0b\u73ed\u5929\u6c14") {
                i.isOn = binding.swCommute.isChecked
            }
        }
        val cardJson = GSonUtil.gSonString(mCardConfigurations)
        cardJson?.let {
            SPUtils.put(this, "card_local_config", GSonUtil.gSonString(mCardConfigurations)!!)
            mViewModel.postSettingJson(BaseData.getIns(this).userId, it)
        }
    }

    /**
     * Works on local copies of the four hours, so wheel changes reach mReminderInfo only through a
     * confirm that passes the overlap check; dismissing in any other way discards them. The window
     * is dimmed while the popup shows, and dismissing restores alpha 1 and clears the dim flag.
     */
    private fun showTimeSelector(context: Activity, isGoHome: Boolean) {
        val binding: PopupTimeSelectorBinding = PopupTimeSelectorBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val attributes: WindowManager.LayoutParams = context.window.attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        AnimUtil.popupBackgroundFade(500, 1f, 0.5f) {
            attributes.alpha = it.animatedValue as Float
            context.window.attributes = attributes
        }

        var currWorkStart = mReminderInfo.startTimeGoWork
        var currWorkEnd = mReminderInfo.endTimeGoWork
        var currHomeStart = mReminderInfo.startTimeGoHome
        var currHomeEnd = mReminderInfo.endTimeGoHome
        // The right wheel's offset into the hour list. It starts at 0 because the right wheel
        // first shows all 24 hours, and it becomes the start hour once the left wheel moves.
        var rightStart = 0

        val pupWindow: PopupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dp2px(context, 240F)
        )
        pupWindow.isFocusable = true
        pupWindow.isOutsideTouchable = true
        pupWindow.animationStyle = R.style.pop_bottom_animation
        pupWindow.setBackgroundDrawable(BitmapDrawable())
        pupWindow.setOnDismissListener {
            val lp = context.window.attributes
            lp.alpha = 1f
            context.window.attributes = lp
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        binding.apply {
            tvTitle.text = resources.getString(if (isGoHome) R.string.select_go_home_time else R.string.select_go_work_time)
            wheelLeft.setCyclic(true);
            wheelLeft.setAdapter(ArrayWheelAdapter<String>(mStartTimeList));
            wheelLeft.setTextColorCenter(
                ContextCompat.getColor(
                    context, R.color.yellow1
                )
            )
            wheelLeft.setCurrentItem(if (isGoHome) currHomeStart else currWorkStart)
            wheelLeft.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    if (isGoHome) currHomeStart = index else currWorkStart = index
                    rightStart = index
                    // The right wheel is rebuilt to list only hours from the chosen start, e.g.
                    // start 17 gives "17:00" to "23:00" with index 0 meaning 17.
                    wheelRight.setAdapter(ArrayWheelAdapter<String>(mStartTimeList.subList(index, mStartTimeList.size)))
                    // The right wheel is positioned at the end minus the start, clamped to 0..5,
                    // e.g. start 17 and end 20 → 3, end 15 → 0, end 23 → 5. This only moves the
                    // wheel; the stored end is not changed here.
                    wheelRight.setCurrentItem(if (isGoHome) {
                        if (currHomeEnd < currHomeStart) 0
                        else if (currHomeEnd - currHomeStart > 5) 5
                        else currHomeEnd - currHomeStart
                    } else {
                        if (currWorkEnd < currWorkStart) 0
                        else if (currWorkEnd - currWorkStart > 5) 5
                        else currWorkEnd - currWorkStart
                    })
                    if (isGoHome) {
                        val from = currHomeStart * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        val to = currHomeEnd * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        tvFrom.text = DateUtil.format(
                            from, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                        tvTo.text = DateUtil.format(
                            to, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                    } else {
                        val from = currWorkStart * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        val to = currWorkEnd * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        tvFrom.text = DateUtil.format(
                            from, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                        tvTo.text = DateUtil.format(
                            to, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                    }
                }
            })
            wheelRight.setCyclic(true);
            wheelRight.setAdapter(ArrayWheelAdapter<String>(mStartTimeList));
            wheelRight.setTextColorCenter(
                ContextCompat.getColor(
                    context, R.color.yellow1
                )
            )
            wheelRight.setCurrentItem(if (isGoHome) currHomeEnd else currWorkEnd)
            wheelRight.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // The end hour is the right index plus rightStart, but never below the start,
                    // e.g. rightStart 17 and index 2 → 19.
                    if (isGoHome) currHomeEnd = if (index + rightStart > currHomeStart) index + rightStart else currHomeStart
                    else currWorkEnd = if (index + rightStart > currWorkStart) index + rightStart else currWorkStart
                    if (isGoHome) {
                        val from = currHomeStart * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        val to = currHomeEnd * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        tvFrom.text = DateUtil.format(
                            from, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                        tvTo.text = DateUtil.format(
                            to, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                    } else {
                        val from = currWorkStart * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        val to = currWorkEnd * 3600 * 1000L + DateUtil.getTodayStartTimeStamp()
                        tvFrom.text = DateUtil.format(
                            from, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                        tvTo.text = DateUtil.format(
                            to, SimpleDateFormat("HH:mm", Locale.getDefault())
                        )
                    }
                }
            })
            // Labels are formatted before the check but applied, with the hours, only when the new
            // range passes it.
            tvConfirm.setOnClickListener {
                val from = (if (isGoHome) currHomeStart else currWorkStart) * 3600 * 1000L
                val to = (if (isGoHome) currHomeEnd else currWorkEnd) * 3600 * 1000L
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val fromStamp = DateUtil.format(
                    DateUtil.getTodayStartTimeStamp() + from,
                    timeFormat
                )
                val toStamp = DateUtil.format(
                    DateUtil.getTodayStartTimeStamp() + to,
                    timeFormat
                )

                if (isGoHome) {
                    // A home range is rejected if either of its endpoints falls inside the work
                    // range, or if it encloses the work range, with both ends inclusive. For
                    // example, work 8–9 against home 9–10 is
                    // rejected because they share 9. A rejection keeps the popup open.
                    if ((currWorkStart <= currHomeStart && currWorkEnd >= currHomeStart) ||
                        (currWorkStart <= currHomeEnd && currWorkEnd >= currHomeEnd) ||
                        (currHomeStart <= currWorkStart && currHomeEnd >= currWorkEnd)
                    ) {
                        ToastUtils.makeFailed(
                            this@TravelSettingActivity,
                            resources.getString(R.string.warning_commute_time_setting)
                        ).show()
                    } else {
                        this@TravelSettingActivity.binding.apply {
                            tvHomeFrom.text = fromStamp
                            tvHomeTo.text = toStamp
                        }
                        mReminderInfo.startTimeGoHome = currHomeStart
                        mReminderInfo.endTimeGoHome = currHomeEnd
                        pupWindow.dismiss()
                    }
                } else {
                    // This is the same inclusive test with the two ranges swapped,
                    // applied to a new work range.
                    if ((currHomeStart <= currWorkStart && currHomeEnd >= currWorkStart) ||
                        (currHomeStart <= currWorkEnd && currHomeEnd >= currWorkEnd) ||
                        (currWorkStart <= currHomeStart && currWorkEnd >= currHomeEnd)
                    ) {
                        ToastUtils.makeFailed(
                            this@TravelSettingActivity,
                            resources.getString(R.string.warning_commute_time_setting)
                        ).show()
                    } else {
                        this@TravelSettingActivity.binding.apply {
                            tvWorkFrom.text = fromStamp
                            tvWorkTo.text = toStamp
                        }
                        mReminderInfo.startTimeGoWork = currWorkStart
                        mReminderInfo.endTimeGoWork = currWorkEnd
                        pupWindow.dismiss()
                    }
                }
            }
            // The popup is anchored to the bottom of the activity's content view.
            pupWindow.showAtLocation(context.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Any dismissal, whether from the close button, an outside touch or back, runs
     * confirmSelectCity. Closing the popup always commits the checked city, using the flags
     * onClick set on mCityList.
     */
    private fun showCitySelectWindow(context: Activity, isDeparture: Boolean) {
        val binding = PopupCitySelectBinding.inflate(LayoutInflater.from(context), null, false)
        val attributes: WindowManager.LayoutParams = context.window.attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        AnimUtil.popupBackgroundFade(500, 1f, 0.5f) {
            attributes.alpha = it.animatedValue as Float
            context.window.attributes = attributes
        }

        // Fixed height of 493dp; the popup's city lists are laid out inside this height.
        val pupWindow: PopupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dp2px(context, 493F)
        )
        pupWindow.isFocusable = true
        pupWindow.isOutsideTouchable = true
        pupWindow.animationStyle = R.style.pop_bottom_animation
        pupWindow.setBackgroundDrawable(BitmapDrawable())
        pupWindow.setOnDismissListener {
            confirmSelectCity(isDeparture)
            val lp = context.window.attributes
            lp.alpha = 1f
            context.window.attributes = lp
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // The city list scrolls horizontally in rvMunicipality and vertically in rvProvince, and
        // both adapters are fed the same mCityList.
        mMunicipalityAdapter = CityMunicipalityAdapter(context)
        binding.rvMunicipality.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvMunicipality.adapter = mMunicipalityAdapter
        mMunicipalityAdapter.setData(mCityList)
        mProvinceAdapter = CityProvinceAdapter(context)
        binding.rvProvince.layoutManager = LinearLayoutManager(context)
        binding.rvProvince.adapter = mProvinceAdapter
        mProvinceAdapter.setData(mCityList)
        binding.ivClose.setOnClickListener {
            pupWindow.dismiss()
        }
        pupWindow.showAtLocation(context.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    /**
     * Scans every city and assigns each checked one in turn, so with several checked the last in
     * list order wins; with none checked, the current city and label stay. The stored value is the
     * list's own object, not a copy.
     */
    fun confirmSelectCity(isDeparture: Boolean) {
        for (j in mCityList) {
            for (k in j.city) {
                if (k.isChecked) {
                    if (isDeparture) {
                        binding.tvDepartureLoc.text = k.name
                        mReminderInfo.departureCity = k
                    } else {
                        binding.tvArrivalLoc.text = k.name
                        mReminderInfo.arrivalCity = k
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request codes that tell onActivityResult whether JourneyActivity returned a home or a
         * company place.
         */
        private const val CODE_SET_HOME = 1001
        private const val CODE_SET_COMPANY = 1002
    }
}
