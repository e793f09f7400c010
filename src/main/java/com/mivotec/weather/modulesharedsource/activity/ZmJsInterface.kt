/*
 * Bridge registered under the name "zm_js". Page JavaScript calls its annotated methods on a
 * WebView background thread. They forward to LivingIndexManager, write the activity's share
 * fields, or call the static WebViewActivity callback.
 */
package com.mivotec.weather.modulesharedsource.activity

import android.webkit.JavascriptInterface

import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager

import org.json.JSONObject

class ZmJsInterface(private val activity: WebViewActivity) {
    @JavascriptInterface
    fun setAsMyStar(code: Int): Boolean {
        LivingIndexManager.setAsMyStar(activity, code)
        return true
    }

    @JavascriptInterface
    fun setToNativeIndex(status: Int): Boolean {
        return LivingIndexManager.setToNativeIndex(activity, status)
    }

    @JavascriptInterface
    fun setWebShareInfo(jsonStr: String) {
        try {
            val jsonObject = JSONObject(jsonStr)
            if (jsonObject.has("webpageUrl")) {
                activity.shareJson = jsonStr
                activity.rightType = WebViewActivity.Companion.RightType.SHARE
                activity.runOnUiThread(Runnable {
                    activity.showToolbarImgMenu(
                        R.drawable.btn_share
                    )
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setGolfToHomePage(json: String) {
        // With no callback registered this does nothing.
        val callback = WebViewActivity.Companion.callback
        callback?.onSetGolfToHomepage(json)
    }

    @JavascriptInterface
    fun getAddedCityIds(): String? {
        // Returns null to the page when no callback is registered.
        val callback = WebViewActivity.Companion.callback
        return callback?.onGetAddedCityIds()
    }

    @JavascriptInterface
    fun phoneCallFromH5(tel: String) {
        val callback = WebViewActivity.Companion.callback
        if (callback != null) {
            callback.phoneCall(tel)
        }
    }

}
