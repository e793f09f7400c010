/*
 * Binds the top card of the home list from a HomeTopItem. It shows today's and tomorrow's
 * temperature range, weather text and icon, air quality, up to three shortcut blocks and one
 * living-index entry. Each of these gets a click that logs an event and opens a detail screen or a
 * web page. Shortcut clicks go through stepToActivity, which reads the coordinates and description
 * held in this binder, so setCoordinates and setDesc must run before a click for the wind and
 * cloud page to get real values. The binder is also the WebViewCallback for the golf page: it adds
 * or removes a city, lists the added city ids and opens the dialer.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.android.moduleuser.usercenter.repository.UserSharedPreferences
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.application.ZiMiApplication
import com.mivotec.android.weathernchat.background.bean.HomeTopItem
import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityManageModel
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.DailyWeatherDescActivity
import com.mivotec.android.weathernchat.foreground.windcloud.WindCloudActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.model.BlockData
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.callback.WebViewCallback
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

import java.io.Serializable

import org.json.JSONObject

/**
 * @describe 主页首条item
 */
class HomeFirstItemViewBinder : BaseLayoutBinder<HomeTopItem>(R.layout.home_first_item), WebViewCallback {
    /**
     * These stay empty strings until setCoordinates and setDesc are called. They are read only
     * when the block with id "1" is clicked, so a click before the setters run passes empty
     * values.
     */
    private var mLatitude = ""
    private var mLongitude = ""
    private var mDesc = ""
    override fun onBindViewHolder(holder: BaseViewHolder<HomeTopItem>, item: HomeTopItem) {
        // Views are recycled, so every bind calls setOnClickListener again, which replaces the
        // listener left by an earlier item.
        holder.get<ConstraintLayout>(R.id.cvWeatherToady).setOnClickListener {
            MobClickAgentUtil.onEvent(holder.context, "40", "点击今天天气")
            val intent = Intent(holder.context, DailyWeatherDescActivity::class.java)
            // INTENT_CONST_1 tells the detail screen which day to open: 1 here for today, 2 in the
            // tomorrow listener. The nullable casts let a missing forecast or radar value through
            // as a null extra.
            intent.putExtra("INTENT_CONST_1", 1)
            intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
            intent.putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
            holder.context.startActivity(intent)
        }

        holder.get<ConstraintLayout>(R.id.cvWeatherTomorrow).setOnClickListener {
            MobClickAgentUtil.onEvent(holder.context, "40", "点击明天天气")
            val intent = Intent(holder.context, DailyWeatherDescActivity::class.java)
            intent.putExtra("INTENT_CONST_1", 2)
            intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
            intent.putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
            holder.context.startActivity(intent)
        }

        // 今日天气
        if (item.todayWeather != null) {
            val tvWeatherHomeTodayTemper = holder.get<TextView>(R.id.tvWeatherHomeTodayTemper)
            val todayWeather = item.todayWeather?:return
            // sunSetTime must be a numeric string of epoch milliseconds, since toLong throws on
            // anything else. Once the current time passes it, isSunSet makes today's icon use its
            // night form.
            val sunset = todayWeather.sunSetTime.toLong()
            val isSunSet = System.currentTimeMillis() > sunset
            // getLowToHigh joins the two temperatures with "~", so a low of "3" and a high of "12"
            // show as "3~12".
            tvWeatherHomeTodayTemper.text =
                getLowToHigh(
                    todayWeather.baseWFData.lowTemperature,
                    todayWeather.baseWFData.highTemperature)
            val tvWeatherHomeTodayWeather = holder.get<TextView>(R.id.tvWeatherHomeTodayWeather)
            val ivWeatherHomeTodayIcon = holder.get<ImageView>(R.id.ivWeatherHomeTodayIcon)
            val weatherType = todayWeather.baseWFData.weatherType
            tvWeatherHomeTodayWeather.text =
                WeatherResUtil.getWeatherDescFromResource(holder.context, weatherType)
            ivWeatherHomeTodayIcon.setImageResource(WeatherResUtil.getForecastWeatherIcon(weatherType, isSunSet))
        }

        // 明日天气
        if (item.tomorrowWeather != null) {
            Log.d("HomeFirstItemViewBinder", "tomorrowWeather==" + item.tomorrowWeather)
            val tvWeatherHomeTomorrowTemper =
                holder.get<TextView>(R.id.tvWeatherHomeTomorrowTemper)
            val tomorrowWeather = item.tomorrowWeather?:return
            tvWeatherHomeTomorrowTemper.text =
                getLowToHigh(
                    tomorrowWeather.baseWFData.lowTemperature,
                    tomorrowWeather.baseWFData.highTemperature)
            val tvWeatherHomeTomorrowWeather =
                holder.get<TextView>(R.id.tvWeatherHomeTomorrowWeather)
            val ivWeatherHomeTomorrowIcon = holder.get<ImageView>(R.id.ivWeatherHomeTomorrowIcon)
            val weatherType = tomorrowWeather.baseWFData.weatherType
            tvWeatherHomeTomorrowWeather.text =
                WeatherResUtil.getWeatherDescFromResource(holder.context, weatherType)
            // Tomorrow's icon is always asked for with false, so it always shows the day form,
            // whatever the current time.
            ivWeatherHomeTomorrowIcon.setImageResource(WeatherResUtil.getForecastWeatherIcon(weatherType, false))
        }

        // 今日空气质量
        if (item.todayAqi != null) {
            // Each air-quality label is filled only when its data is present. A missing value
            // leaves the view with whatever it showed before.
            WeatherResUtil.setPmView(holder.context, item.todayAqi?.level,
                holder.get<TextView>(R.id.tvWeatherHomeTodayAqi))
        }
        // 明日空气质量
        if (item.tomorrowAqi != null) {
            WeatherResUtil.setPmView(holder.context, item.tomorrowAqi?.level,
                holder.get<TextView>(R.id.tvWeatherHomeTomorrowAqi))
        }
        val llBlockOne = holder.get<LinearLayout>(R.id.llBlockOne)
        val llBlockTwo = holder.get<LinearLayout>(R.id.llBlockTwo)
        val llBlockThree = holder.get<LinearLayout>(R.id.llBlockThree)
        // Each block's position in blockData picks its view slot. Index 0 also loads its icon from
        // iconUrl, with the wind and cloud image as fallback, and uses the name from the data.
        // Indexes 1 and 2 take fixed string resources for their labels. Entries past index 2 match
        // no branch and are not shown.
        for (i in 0 until item.blockData!!.size) {
            val data = item.blockData!![i]
            when (i) {
                0 -> {
                    val ivBlockOne = holder.get<ImageView>(R.id.ivBlockOne)
                    val tvBlockOne = holder.get<TextView>(R.id.tvBlockOne)
                    llBlockOne.visibility = View.VISIBLE
                    GlideImageLoader.create(ivBlockOne)
                        .loadImage(data.iconUrl, R.mipmap.ic_home_wind_and_cloud)
                    tvBlockOne.text = data.name
                    // Each listener captures its own data and item, so a click acts on the block
                    // bound at that moment.
                    llBlockOne.setOnClickListener { stepToActivity(holder.context, data, item.mCityWFData) }
                }
                1 -> {
                    val ivBlockTwo = holder.get<ImageView>(R.id.ivBlockTwo)
                    val tvBlockTwo = holder.get<TextView>(R.id.tvBlockTwo)
                    llBlockTwo.visibility = View.VISIBLE
                    tvBlockTwo.text = holder.getString(R.string.home_perpetual_calendar)
                    llBlockTwo.setOnClickListener { stepToActivity(holder.context, data, item.mCityWFData) }
                }
                2 -> {
                    val ivBlockThree = holder.get<ImageView>(R.id.ivBlockThree)
                    val tvBlockThree = holder.get<TextView>(R.id.tvBlockThree)
                    llBlockThree.visibility = View.VISIBLE
                    tvBlockThree.text = holder.getString(R.string.home_golf)
                    llBlockThree.setOnClickListener { stepToActivity(holder.context, data, item.mCityWFData) }
                }
            }
        }
        val livingIndexData = item.mLivingIndexData
        val llTopIndex = holder.get<LinearLayout>(R.id.llTopIndex)
        val ivWeatherHomeTodayIcon = holder.get<ImageView>(R.id.ivTopIndex)
        val tvWeatherHomeTodayAqi = holder.get<TextView>(R.id.tvTopIndex)
        // The default label is used in the else branch when the item has no living-index data.
        var name = "穿衣指数"
        if (livingIndexData != null) {
            llTopIndex.visibility = View.VISIBLE
            ivWeatherHomeTodayIcon.setImageResource(WeatherResUtil.getIndexRes(livingIndexData.number))
            // Any name that contains the dressing-index label is shortened to that label.
            // Otherwise the server name is shown as is. The same shortened name is later passed to
            // the index page.
            name = if (livingIndexData.name.contains("穿衣指数")) {
                "穿衣指数"
            } else {
                livingIndexData.name
            }
            tvWeatherHomeTodayAqi.text = name
            llTopIndex.setOnClickListener {
                MobClickAgentUtil.onEvent(holder.context, "42", livingIndexData.name)
                // The index number picks the target: "1" opens the calendar at the index's
                // linkUrl, "100" opens the constellation page, and any other number opens the
                // generic index page for that number.
                when (livingIndexData.number) {
                    "1" -> {
                        LivingIndexManager.toChineseCalendar(holder.context, livingIndexData.linkUrl)
                    }
                    "100" -> {
                        LivingIndexManager.toConstellationH5(holder.context)
                    }
                    else -> {//跳转指数H5
                        // The gender is read from shared preferences on each click and defaults to
                        // "0" when unset.
                        val gender = SPUtils.getString(holder.context, "key_gender", "0")
                        LivingIndexManager.toLivingIndexH5(holder.context, livingIndexData.number, name,
                            livingIndexData.cityId, gender)
                    }
                }
            }
        } else {
            // With no living-index data the entry still shows. It gets the dressing icon and
            // label, and opens the generic index page with number "2" for the item's city.
            llTopIndex.visibility = View.VISIBLE
            ivWeatherHomeTodayIcon.setImageResource(R.mipmap.ic_index_dress)
            tvWeatherHomeTodayAqi.setText("穿衣指数")
            llTopIndex.setOnClickListener {
                MobClickAgentUtil.onEvent(holder.context, "42", "穿衣指数")
                val gender = SPUtils.getString(holder.context, "key_gender", "0")
                LivingIndexManager.toLivingIndexH5(holder.context, "2", "穿衣指数", item.mCityWFData?.cityId,
                    gender)
            }
        }
    }

    /**
     * The array needs at least two elements: index 0 is stored as latitude and index 1 as
     * longitude. A shorter array throws.
     */
    fun setCoordinates(coordinates: Array<String>) {
        mLatitude = coordinates[0]
        mLongitude = coordinates[1]
    }

    fun setDesc(desc: String) {
        mDesc = desc
    }

    /**
     * Builds "low~high" from the two strings unchanged, with no unit or number check.
     */
    private fun getLowToHigh(low: String, high: String): String {
        val builder = StringBuffer()
        builder.append(low)
                .append("~")
                .append(high)
        return builder.toString()
    }

    /**
     * Handles a shortcut click. It works out the city id to use, then picks the target from the
     * block id, checked in order "1", "2", "3". Any other id falls through to the block's own
     * jumpUrl.
     */
    private fun stepToActivity(context: Context, data: BlockData, cityWFData: CityWFData?) {
        val blockId = data.id
        var currCityId = cityWFData?.cityId
        // A null cityWFData or unset isLocationCity is treated as not the location city. For the
        // location city, a non-empty locateCityId from BaseData replaces cityWFData.cityId.
        if (cityWFData?.isLocationCity == true) {
            if (!TextUtils.isEmpty(BaseData.getIns(context).locateCityId)) {
                currCityId = BaseData.getIns(context).locateCityId
            }
        }
        when {
            "1" == blockId -> {//风云
                MobClickAgentUtil.onEvent(context, "40", "点击风云")
                // Passes the coordinates and description last given to the setters, which may
                // still be empty strings.
                WindCloudActivity.startWebViewActivity(context, 0, mLatitude, mLongitude, mDesc)
            }
            "2" == blockId -> {//老黄历
                LivingIndexManager.toChineseCalendar(context, "http://calendar.example/index.html?channel=YOUR_CHANNEL_ID")
            }
            "3" == blockId -> {//高尔夫
                // A loaded user whose first value is -1 gets an empty user id. Any other value
                // uses the userId held in BaseData.
                val userId = if ((UserSharedPreferences.get(context).loadUser().first == -1)) "" else BaseData.getIns(
                    context).userId
                val locationCity = DataLayerService.dataService.getLocationCity(context.contentResolver)?.cities?.firstOrNull()
                // Without a location city its place, name and id are sent empty. Passing `this` as
                // the WebViewCallback lets the golf page call back into onSetGolfToHomepage,
                // onGetAddedCityIds and phoneCall.
                LivingIndexManager.toGolfH5(context, context.resources.getString(R.string.home_golf),
                    locationCity?.longitude ?: "", locationCity?.latitude ?: "", currCityId,
                    cityWFData?.cityDisplayInfo?.cityName ?: "", locationCity?.cityFullName ?: "",
                    locationCity?.cityId ?: "", userId, this)
            }
            else -> {
                // An empty or null jumpUrl makes the click do nothing, with no event logged.
                // Otherwise the url and block name go to the web view as its page and title.
                if (!TextUtils.isEmpty(data.jumpUrl)) {
                    MobClickAgentUtil.onEvent(context, "42", data.name)
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", data.jumpUrl)
                    intent.putExtra("title", data.name)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Called by the golf page with a JSON string. optString gives an empty string for any missing
     * key, so absent fields do not throw. An isAdd of "1" adds the city; any other value,
     * including a missing one, deletes by cityId. Malformed JSON throws inside the try, and the
     * exception is only printed, so nothing changes.
     */
    override fun onSetGolfToHomepage(json: String) {
        try {
            // A fresh CityManageModel is built per call, and updateCityWeather runs on it before
            // the city list is changed.
            val mCityManageModel = CityManageModel()
            mCityManageModel.updateCityWeather(ZiMiApplication.getZiMiApplication())
            val obj = JSONObject(json)
            val cityId = obj.optString("cityId")
            val cityName = obj.optString("cityName")
            val lon = obj.optString("lon")
            val lat = obj.optString("lat")
            val info = CityIdentityInfo(cityId = cityId, cityName = cityName,
                timeZone = "Asia/Shanghai", longitude = lon, latitude = lat)
            if (obj.optString("isAdd") == "1") {
                mCityManageModel.addOneCity(ZiMiApplication.getZiMiApplication(), info)
            } else {
                mCityManageModel.deleteCityById(ZiMiApplication.getZiMiApplication(), info.cityId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Like onSetGolfToHomepage, this builds a fresh model and calls updateCityWeather before
     * reading the current city ids that it returns to the page.
     */
    override fun onGetAddedCityIds(): String {
        val manageModel = CityManageModel()
        manageModel.updateCityWeather(ZiMiApplication.getZiMiApplication())
        return manageModel.getCurrCityIds()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    override fun phoneCall(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:$phoneNum"))
        // The start goes through the application context, not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ZiMiApplication.getZiMiApplication().startActivity(intent)
    }

}
