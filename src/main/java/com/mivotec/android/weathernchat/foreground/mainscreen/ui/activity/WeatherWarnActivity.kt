/*
 * Shows a list of weather alarms in a RecyclerView. The alarms come from one of two intent
 * sources: a JSON string under "data", which yields a single AlarmInfo, or otherwise a serialized
 * CityWFData whose alarmMessages supplies the list. initView fills alarmInfoList and initData
 * hands it to a WeatherWarnAdapter, so initData depends on initView having already run.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ActivityWeatherWarnBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.WeatherWarnAdapter
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.base.model.AlarmInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

import org.json.JSONObject

class WeatherWarnActivity : BaseActivity<ActivityWeatherWarnBinding>() {
    /**
     * Assigned only on the non-JSON path and not read anywhere else here.
     */
    private lateinit var mCityWFData: CityWFData
    /**
     * Starts empty, so a failed parse or a null alarm list leads to an empty list rather than a
     * crash.
     */
    private var alarmInfoList: MutableList<AlarmInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        if (intent.hasExtra("data")){
            Log.d(TAG,"data==" +intent.getStringExtra("data"))
            try {
                // Any failure here, including a null string, JSON that can't be parsed or a wrong
                // field type, is caught below and leaves the list empty.
                val jsonObject = JSONObject(intent.getStringExtra("data")!!)
                var url = ""
                // Every key is optional. A missing key leaves an empty string in that field.
                if (jsonObject.has("url")) {
                    url = jsonObject.getString("url")
                }
                var title = ""
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title")
                }
                var type = ""
                if (jsonObject.has("type")) {
                    type = jsonObject.getString("type")
                }
                var lv = ""
                if (jsonObject.has("lv")) {
                    lv = jsonObject.getString("lv")
                }
                var desc = ""
                if (jsonObject.has("desc")) {
                    desc = jsonObject.getString("desc")
                }
                var ptm = ""
                if (jsonObject.has("PTm")) {
                    ptm = jsonObject.getString("PTm")
                }
                var cityId = ""
                if (jsonObject.has("cityId")) {
                    cityId = jsonObject.getString("cityId")
                }
                var id = ""
                if (jsonObject.has("id")) {
                    id = jsonObject.getString("id")
                }


                // ptm is passed in two positions. All fields with no value in the JSON are filled
                // with empty strings or 0.
                val info =  AlarmInfo(cityId, "", type, 0, lv, 0,"","",ptm,desc,title,"",id,ptm,url,"")
                alarmInfoList.add(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            // A missing extra gives null, and the cast to the non-null CityWFData throws at that
            // point.
            mCityWFData = intent.getSerializableExtra("INTENT_CONST_1") as CityWFData
            // 天气预警信息
            alarmInfoList = mCityWFData.alarmMessages ?: ArrayList()
        }
        setToolbarTitle(R.string.title_weather_warning_list)
    }

    override fun initData() {
        val mAdapter = WeatherWarnAdapter(this)
        // Reads the list built by initView, so an empty list produces an empty page.
        mAdapter.updateData(alarmInfoList)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_weather_warn
    }
}
