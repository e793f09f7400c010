/*
 * Shows a calendar of forecast days for one city and fills its panels for whichever day is
 * selected. The city id from the intent drives a forecast request in the view model. Its calendar
 * list sets the selectable range and per-day schemes, and each selected day fills the weather,
 * lunar-date and almanac panels. resultLiveData feeds setData and an almanac request, while
 * almanacBeanLiveData writes the good and bad almanac text. A worker thread separately looks up
 * the city's country and shows a toast when it matches neither China name.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.FortyDaysBean
import com.mivotec.android.weathernchat.databinding.FortyDaysForecastLayoutBinding
import com.mivotec.android.weathernchat.foreground.moredayweather.view.FortyDaysExplainDialog
import com.mivotec.android.weathernchat.foreground.moredayweather.viewmodel.MoreWeatherViewModel
import com.mivotec.common.basedata.utils.ChineseCalendar
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SingleAlmanac
import com.mivotec.weather.modulesharedsource.base.model.SingleDayWF
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements the calendar's select, year and month listeners itself, but setListener registers
 * only the select and month ones.
 */
class FortyDaysForecastActivity : BaseVMActivity<MoreWeatherViewModel, FortyDaysForecastLayoutBinding>(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener{

    /**
     * Set from INTENT_CONST_1 in initIntent; used for both the forecast request and the country
     * lookup.
     */
    var cityId: String = ""
    private var cityName: String= ""
    private var mRadarData: RadarData? = null
    private lateinit var mWeeks: Array<String>
    private var pageOneSelectPos = 0

    private var pageTwoSelectPos = 0

    val mContext = this

    //显示当前日期或选择日期
    private val CUR_DATE_FORMAT_STRING = "%d年%d月"
    private var page = 1
    private var moreDays: MutableList<SingleDayWF> = ArrayList()
    private var weatherTrendList: MutableList<SingleDayWF> = ArrayList()
    private var firstCalendar: MutableList<FortyDaysBean>? = ArrayList()
    private var secondCalendar: MutableList<FortyDaysBean>? = ArrayList()
    private val today: String? = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Written by the worker thread in runnable; it becomes empty when the lookup returns null.
     */
    var mCountryName = "China"
    override fun getLayoutId(): Int = R.layout.forty_days_forecast_layout

    override fun providerVMClass(): Class<MoreWeatherViewModel> {
        return MoreWeatherViewModel::class.java
    }

    /**
     * Reads the city id and name; the third extra is kept only when it is a RadarData, so a
     * missing or differently typed extra leaves mRadarData null.
     */
    override fun initIntent() {
        cityId = intent.getStringExtra("INTENT_CONST_1")
        cityName = intent.getStringExtra("INTENT_CONST_2")
        if(intent.getSerializableExtra("INTENT_CONST_3") is RadarData){
            mRadarData = intent.getSerializableExtra("INTENT_CONST_3") as RadarData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background and tints the status bar with the same #F4F5F7 that
        // initView gives the toolbar.
        window.setBackgroundDrawable(null)
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#F4F5F7"))
    }
    override fun initView() {
        mWeeks = resources.getStringArray(R.array.forty_week)
        setToolbarTitle("${cityName}40天预报")
        setToolbarBackgroundColor(Color.parseColor("#F4F5F7"))
        hideToolbarDivider()
        hideToolbarClose()
        binding.ivMonthPrev.isEnabled = true
        binding.ivMonthNext.isEnabled = true
        // Seeds the header from the calendar's current year and month; onMonthChange keeps it in
        // step afterwards.
        binding.tvCurMonthYear.text =  String.format(CUR_DATE_FORMAT_STRING, binding.calendarView.curYear, binding.calendarView.curMonth)
    }


    override fun setListener() {

        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnMonthChangeListener(this)

        // The arrows page the month pager with animation; onCalendarSelect updates their icons and
        // enabled state.
        binding.ivMonthPrev.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }

        binding.ivMonthNext.setOnClickListener{
            binding.calendarView.scrollToNext(true)
        }
        // Hands off to LivingIndexManager.toChineseCalendar, passing an empty string as the second
        // argument.
        binding.clDeatil.setOnClickListener {
            LivingIndexManager.toChineseCalendar(this, "")
        }
    }

    override fun onTitleRightClick(view: View) {
        FortyDaysExplainDialog(this).show()
    }
    override fun initData(){
        // The country check runs on its own thread, so the forecast request below is sent without
        // waiting for it.
        isInChina()
        mViewModel.getMoreForecast(cityId)
    }
    /**
     * Runs off the main thread, so the lookup does not block the UI and the toast must be posted
     * back with runOnUiThread.
     */
    private val runnable = Runnable {
        val cityInfo = DataLayerService.getDataService().getCityIdentification(null, cityId,null,  null)
        mCountryName = if (cityInfo != null) cityInfo.cities[0].countryName else ""
        // A null lookup yields an empty name, which also takes the toast branch.
        if (mCountryName != "中国" && mCountryName != "China") {
            runOnUiThread { ToastUtils.makeText(mContext, getString(R.string.forty_days_support), Toast.LENGTH_SHORT).show() }
        }
    }
    private fun isInChina(){
        // Each call starts a new thread.
        var thread = Thread(runnable)
        thread.start()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.let{
            it.resultLiveData.observe(this){ calendars ->
                setData(calendars)
                // With at least two entries, the second one's toString() is parsed as yyyyMMdd,
                // reformatted to yyyy-MM-dd and cut to whole epoch seconds, e.g. 1700000000123 ms
                // becomes "1700000000", which keys the almanac request; a single-entry list
                // requests no almanac.
                if(calendars.size > 1){
                    var summary = calendars[1].toString();
                    var dayForecastDate = DateUtil.format(summary, "yyyyMMdd", "yyyy-MM-dd");
                    var ts = (DateUtil.getMillisecondByDate(dayForecastDate)/1000).toString();
                    mViewModel.getWeatherAlmanac(ts);
                }

            }

            // Overwrites the almanac text whenever a fetched almanac arrives, including after
            // onCalendarSelect has already shown one taken from a scheme.
            it.almanacBeanLiveData.observe(this){ calendarInfo->

                binding.tvAlmanacGood.text = calendarInfo.rightThings
                binding.tvAlmanacBad.text = calendarInfo.forbiddenThings
            }

        }

    }

    /**
     * Null or empty input changes nothing. Each Calendar is keyed by its toString() for
     * setSchemeDate, so a repeated date keeps the later entry. The first and last entries bound
     * the selectable range, after which the view scrolls to the current date.
     */
    private fun setData(calendars: List<Calendar>?) {
        if (calendars.isNullOrEmpty()) {
            return
        }
        val year = calendars[0].year
        val month = calendars[0].month
        val day = calendars[0].day
        val endYear = calendars[calendars.size - 1].year
        val endMonth = calendars[calendars.size - 1].month
        val endDay = calendars[calendars.size - 1].day

        val map : MutableMap<String, Calendar> = HashMap()
        for (i in calendars.indices) {
            map[calendars[i].toString()] = calendars[i]
        }
        binding.calendarView.setSchemeDate(map)

        binding.calendarView.setRange(year, month, day, endYear, endMonth, endDay)
        binding.calendarView.scrollToCurrent()
    }


    private fun setYearAndMonth(curDate: String) {
        // 拆分日期
        val split = curDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (split.size > 2) {
            binding.tvCurMonthYear.text = with(StringBuffer()) {
                append(if (split[1].startsWith("0")) split[1].replace("0", "") else split[1])
                append("月")
            }

        }
    }

    /**
     * Requests the almanac for the selected day, using the same epoch-seconds conversion as
     * startObserve, then refreshes the arrows, date labels, lunar date and weather panel.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if(calendar == null)return;

        // 选中日期
        var summary = calendar.toString();
        var selectedDate = DateUtil.format(summary, "yyyyMMdd", "yyyy-MM-dd");
        var ts = (DateUtil.getMillisecondByDate(selectedDate)/1000).toString();
        mViewModel.getWeatherAlmanac(ts);

        // Page 0 disables previous and the last page disables next; any other page enables both.
        // With a single page the first branch wins, so next stays enabled.
        if (binding.calendarView.monthViewPager.adapter != null) {
            val currentItem = binding.calendarView.monthViewPager.currentItem
            val count = binding.calendarView.monthViewPager.adapter!!.count
            if (currentItem == 0) {
                binding.ivMonthPrev.setImageResource(R.drawable.ic_btn_date_previous_enable)
                binding.ivMonthNext.setImageResource(R.drawable.ic_btn_date_next)
                binding.ivMonthPrev.isEnabled = false
                binding.ivMonthNext.isEnabled = true
            } else if (currentItem >= (count - 1)) {
                binding.ivMonthPrev.setImageResource(R.drawable.ic_btn_date_previous)
                binding.ivMonthNext.setImageResource(R.drawable.ic_btn_date_next_enable)
                binding.ivMonthNext.isEnabled = false
                binding.ivMonthPrev.isEnabled = true
            } else {
                binding.ivMonthNext.setImageResource(R.drawable.ic_btn_date_next)
                binding.ivMonthPrev.setImageResource(R.drawable.ic_btn_date_previous)
                binding.ivMonthPrev.isEnabled = true
                binding.ivMonthNext.isEnabled = true
            }
        }
        // The same millis feed three labels: MM月dd日, the full weekday name in the Chinese locale,
        // and the bare two-digit day.
        var sdf = SimpleDateFormat("MM月dd日", Locale.CHINA)
        binding.tvSelDate.text = DateUtils.format(calendar.getTimeInMillis(), sdf)

        sdf = SimpleDateFormat("EEEE", Locale.CHINA)
        binding.tvSelWeek.text = DateUtils.format(calendar.getTimeInMillis(), sdf);

        sdf = SimpleDateFormat("dd", Locale.CHINA)
        binding.tvBottomSelDate.text = DateUtils.format(calendar.getTimeInMillis(), sdf)

        //lunardate
        var lunardate = ChineseCalendar.longTimeToChineseCalendar(calendar.year, calendar.month, calendar.day);
        var ganzhi = ChineseCalendar.getGanZhi(calendar.year);

        // Drops the first two characters of the lunar string and appends the year's getGanZhi text
        // after a space.
        binding.tvSelLunarDate.text = "${lunardate.substring(2)} ${ganzhi}"

        // A day without schemes leaves the weather panel showing the previous day's values.
        if (calendar.schemes == null || calendar.schemes.size < 1) {
        }else{
            // Scheme 0 is always cast to SingleDayWF.
            val scheme = calendar.schemes[0] as Calendar.Scheme
            var wf = scheme.obj as SingleDayWF;
            var img = WeatherResUtil.getForecastWeatherIconDayV2(wf.dayWeatherType);
            binding.ivWeatherIcon.setImageResource(img)

            // Low, slash, high, then the unit string; for example, low 3 and high 12 give "3/12"
            // followed by the unit.
            var tmp = wf.lowTemperature.toString() +"/" + wf.highTemperature +
                getString(R.string.weather_str_smart_temperature_unit_simple);
            binding.tvWeatherTemp?.text = tmp
            // The description is looked up by day type and night type joined with a slash, e.g.
            // "1/2".
            var weatherType = WeatherResUtil.getWeatherDesc(this, ""+wf.dayWeatherType + "/"+wf.nightWeatherType)
            binding.tvWeatherType?.text = weatherType
            // A non-empty airLevel is parsed as an integer and mapped to a short description; an
            // empty one hides the AQI view.
            if(!TextUtils.isEmpty(wf.airLevel)){
                binding.tvWeatherAqi?.visibility = View.VISIBLE

                var airLevel= wf.airLevel.toInt()
                var aqiString = WeatherResUtil.getPmLevelDescShort(this, airLevel)
                binding.tvWeatherAqi?.text = "空气质量 $aqiString"
            }else{
                binding.tvWeatherAqi!!.visibility = View.GONE
            }
            // Scheme 1, when present, is cast to SingleAlmanac and shown at once; a later
            // almanacBeanLiveData result can replace it.
            var almanac : SingleAlmanac?= if(calendar.schemes.size>1){
                val scheme = calendar.schemes[1] as Calendar.Scheme
                scheme.obj as SingleAlmanac;
            }else{
                null;
            }
            if (almanac != null){
                binding.tvAlmanacGood.text = almanac.good
                binding.tvAlmanacBad.text = almanac.bad
            }
        }
    }

    /**
     * Rewrites the header in the same year-then-month format that initView uses.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.tvCurMonthYear.text = String.format(CUR_DATE_FORMAT_STRING, year, month)
    }

    /**
     * Selecting a day outside the range that setData set triggers nothing.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onYearChange(year: Int) {

    }

}
