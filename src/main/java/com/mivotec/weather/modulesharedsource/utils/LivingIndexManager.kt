/*
 * Builds H5 page addresses for the index, constellation, golf and calendar pages and opens each
 * one in WebViewActivity with url and title extras. toLivingIndexH5 and toGolfH5 store the index
 * id and name in this object's fields. setToNativeIndex later reads those fields, saves them to
 * preferences and posts the id on LiveDataBus, so it gives the intended result only after a
 * toLivingIndexH5 call. Constellation codes are saved in preferences as the server code minus 101
 * and turned back by adding 101.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.callback.WebViewCallback

object LivingIndexManager {
    const val TAG = "LivingIndexManager"
    /**
     * Shared between calls: set when a page is opened and read when that page asks to pin its
     * index; both fields stay empty until then.
     */
    private var liveIndexId = ""
    private var liveIndexName = ""
    // 跳转到星座h5
    fun toConstellationH5(context: Context) {
        var code = SPUtils.getString(context, "key_constellation")
        // The saved value is offset by 101: a saved "3" gives code 104, and nothing saved gives
        // 101.
        code = if (!TextUtils.isEmpty(code)) {
            (101 + code.toInt()).toString()
        } else {
            "101"
        }
        val finalUrl = UrlManager.getConstellationUrl(Integer.valueOf(code))
        val toWebIntent = Intent()
        toWebIntent.setClass(context, WebViewActivity::class.java)
        toWebIntent.putExtra("url", finalUrl)
        toWebIntent.putExtra("title", "星座运势")
        toWebIntent.putExtra("topBg", R.mipmap.living_index_h5_bg)
        toWebIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(toWebIntent)
    }

    // 跳转生活指数h5
    fun toLivingIndexH5(context: Context, liveIndexId: String, liveIndexName: String, cityId: String?, indexType:String) {
        if (cityId == null) {
            return
        }
        this.liveIndexId = liveIndexId
        this.liveIndexName = liveIndexName

        // Id of the pinned index, or "2" when none has been saved.
        val currentTopId = SPUtils.getString(context, "key_living_index_top").ifEmpty { "2" }

        val isTopLiveIndex: Boolean = currentTopId == liveIndexId

        // Passes 1 when the opened index is the pinned one, otherwise 0.
        val finalUrl = UrlManager.getIndexUrl(liveIndexId, cityId, if (isTopLiveIndex) 1 else 0, indexType)
        val toWebIntent = Intent()
        toWebIntent.setClass(context, WebViewActivity::class.java)
        toWebIntent.putExtra("url", finalUrl)
        toWebIntent.putExtra("title", liveIndexName)
        toWebIntent.putExtra("topBg", R.mipmap.living_index_h5_bg)
        toWebIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(toWebIntent)
    }

    // 跳转到高尔夫h5
    fun toGolfH5(context: Context, liveIndexName: String, longitude: String, latitude: String, cityId: String?, cityName: String,
                 addressCityName: String, addressCityCode: String, userId: String, callback: WebViewCallback){
        if (cityId == null || cityId == "") {
            return
        }
        // Only the name is updated here, so liveIndexId still holds the last index opened by
        // toLivingIndexH5.
        this.liveIndexName = liveIndexName

        val finalUrl = UrlManager.getGolfUrl(userId, cityId, cityName, addressCityName, addressCityCode, longitude, latitude, System.currentTimeMillis())
        val toWebIntent = Intent()
        toWebIntent.setClass(context, WebViewActivity::class.java)
        toWebIntent.putExtra("url", finalUrl)
        toWebIntent.putExtra("title", liveIndexName)
        toWebIntent.putExtra("topBg", R.mipmap.living_index_h5_bg)
        toWebIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // 绑定高尔夫页面的回调
        WebViewActivity.setCallBack(callback)
        context.startActivity(toWebIntent)
    }

    // 跳转万年历
    fun toChineseCalendar(context: Context, url: String) {
        // Opens a fixed calendar address without a top background or the single-top flag.
        val toWebIntent = Intent(context, WebViewActivity::class.java)
        toWebIntent.putExtra("url", "https://calendar.example/calendarh5/index.html")
        toWebIntent.putExtra("title", "万年历")
        context.startActivity(toWebIntent)
    }

    // 设置生活指数
    fun setToNativeIndex(context: Context, status: Int): Boolean {
        if (status == 0) {
            // A status of 0 changes nothing and returns false.
            return false
        }
        // Records event "102" labelled with the index name, then saves the index as the pinned one
        // and notifies listeners on the refresh key.
        MobClickAgentUtil.onEvent(context, "102", liveIndexName)
        SPUtils.put(context, "key_living_index_top", liveIndexId)
        SPUtils.put(context, "setting_homepage_index", liveIndexName)
        // 将liveIndexId发送出去
        LiveDataBus.get().with("refresh_living_index_from_h5", String::class.java).postValue(liveIndexId)
        return true
    }

    // 设置为我的星座
    fun setAsMyStar(context: Context, code: Int){
        // Inverse of the offset in toConstellationH5: code 104 is saved as "3".
        val i = code-101
        SPUtils.put(context, "key_constellation", i.toString())
        // 将星座code发送出去 (服务器星座code - 101)
        LiveDataBus.get().with("set_index_constellation", String::class.java).postValue(i.toString())
    }

}
