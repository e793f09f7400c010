/*
 * Shows a popup-style screen asking the user to turn on location services. One button hands off to
 * LocationTipsHelper.startGPSSetting and the other just closes the screen. Both
 * startActivityForResult and onActivityResult react only to LocationTipsHelper.GPS_REQUEST_CODE,
 * and close the screen once LocationTipsHelper.isLocationEnable reports that location is on.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.utils.LocationTipsHelper
import com.mivotec.weather.modulesharedsource.base.BaseNoTitleActivity

/**
 * 位置 弹窗
 */
class LocationTipsActivity : BaseNoTitleActivity() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_location_tips
    }

    override fun keepToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the window background means only what the dialog layout itself draws is
        // visible.
        window.setBackgroundDrawable(null)
    }

    override fun initData() {

    }

    override fun initView() {
        // 设置位置服务
        findViewById<TextView>(R.id.location_tips_btn_open).setOnClickListener {
            LocationTipsHelper.startGPSSetting(this)
        }
        findViewById<TextView>(R.id.location_tips_btn_later).setOnClickListener {
            // "Later" closes the screen without touching any location setting.
            finish()
        }
    }

    /**
     * The location check runs right after the settings screen is launched and again when it returns;
     * 1011 is the request code for jumping to location services.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // 跳转到位置服务
        if (requestCode == LocationTipsHelper.GPS_REQUEST_CODE) {
            // 已经打开位置服务，关闭页面
            if (LocationTipsHelper.isLocationEnable(this)){
                // If location is still off, the screen stays open, so the check in
                // onActivityResult can close it on return.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base handling runs first, and then the location check runs only for the
        // location-settings request code.
        super.onActivityResult(requestCode, resultCode, data)
        // 从位置服务返回
        if (requestCode == LocationTipsHelper.GPS_REQUEST_CODE) {
            // 已经打开位置服务，关闭页面
            if (LocationTipsHelper.isLocationEnable(this)){
                finish()
            }
        }
    }
}
