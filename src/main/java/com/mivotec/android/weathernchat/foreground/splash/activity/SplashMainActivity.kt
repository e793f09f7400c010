/*
 * Runs the launch screen: it shows a startup fragment, waits for a stored privacy consent,
 * requests any missing location, storage and phone-state permissions, then routes to a welcome
 * fragment, the city picker or the main screen and finishes itself. Alongside this it reports how
 * the app was entered through DataLayerService, caches a preId in SPUtils and BaseData, and runs
 * Drm.check until a success has been stored. Control reaches afterSplashPage either straight from
 * afterStartupPage or through the "afterWelcomePage" LiveDataBus event. Every exit goes through
 * finish, which turns off the transition animation.
 */
package com.mivotec.android.weathernchat.foreground.splash.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.huawei.android.sdk.drm.Drm
import com.huawei.android.sdk.drm.DrmCheckCallback
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.application.ZiMiProcessLifeCycleImpl
import com.mivotec.android.weathernchat.foreground.citymanager.activity.CityAddActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.android.weathernchat.foreground.splash.callback.ZMPrivacyListener
import com.mivotec.android.weathernchat.foreground.splash.dialog.ZMPrivacyDialog
import com.mivotec.android.weathernchat.foreground.splash.fragment.StartupPageFragment
import com.mivotec.android.weathernchat.foreground.splash.fragment.WelcomePageFragment
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.BaseNoTitleActivity
import com.mivotec.weather.modulesharedsource.param.SPKeys
import com.mivotec.weather.modulesharedsource.utils.FileUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class SplashMainActivity: BaseNoTitleActivity() {
    /**
     * Set at the start of onCreate, before super.onCreate runs, so both logged durations include
     * the base class's own onCreate work.
     */
    private var splashAtyStartTime: Long = 0L

    /**
     * Holds the activity itself from construction onward; the Drm callback uses it as the context
     * for its toasts.
     */
    val mContext: Context = this

    private lateinit var mStartupFragment: StartupPageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        splashAtyStartTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        MobClickAgentUtil.onEvent(this, "1", "启动页展示次数")

        Log.e(TAG, "SplashActivity onCreate run time is ${System.currentTimeMillis() - splashAtyStartTime} =================> ")
    }

    override fun finish() {
        super.finish()
        //禁用页面切换的动画效果
        overridePendingTransition(0, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Logs the time from onCreate to gaining focus; the window regains focus after the
            // privacy dialog or the permission prompt closes, so this line can log again with a
            // larger value.
            Log.e(TAG, "SplashActivity run time is ${System.currentTimeMillis() - splashAtyStartTime} =================> ")
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_splash_activity

    override fun keepToolbar(): Boolean = false

    override fun initView() {
        mStartupFragment = StartupPageFragment.newInstance()
        // commitNow puts the startup page in place synchronously, before the privacy dialog or the
        // permission flow begins.
        supportFragmentManager?.beginTransaction()?.replace(R.id.splash_container, mStartupFragment)?.commitNow()

        //显示隐私政策对话框
        if (SPUtils.getBoolean(this, "zm_privacy_key"))
            checkPermission()
        else {
            // Cancelling finishes the activity without storing consent, so the dialog appears
            // again on the next launch.
            ZMPrivacyDialog(this, object : ZMPrivacyListener {
                override fun onAgreed() {
                    //存入SharedPreferences，下次直接使用
                    SPUtils.put(this@SplashMainActivity, "zm_privacy_key", true)
                    checkPermission()
                }

                override fun onCancel() {
                    finish()
                }
            }).show()
        }
    }

    /**
     * 检查应用所需要的权限，如果已声明的权限在运行时不被允许，则向用户申请授权
     */
    private fun checkPermission() {
        val reqPermissions = getUnGrantedPermission()
        // Null means there is nothing to request, which includes every device below API 23, so
        // startup continues without a prompt.
        if (reqPermissions == null) {
            //稍作延迟后继续启动流程
            delayFewSeconds()
        } else {
            requestPermission(reqPermissions)
        }
    }

    override fun initOperate() {
        // A missing key reads as false, so the first launch always runs the check; once a success
        // is stored, later launches skip it.
        if (!SPUtils.getBoolean(this, "key_paid_huawei", false)) {
            Log.e(TAG, "packageName = ${packageName} ====================> ")
            //华为付费DRM校验
            Drm.check(this, packageName, PAID_HUAWEI_DRM_ID, PAID_HUAWEI_DRM_PUBLIC_KEY,
                ZiMiDrmCheckCallback(mContext))
        }
    }

    override fun initData() {
        //上报启动打点UM
        reportLikeUM()
        //获取preId
        getPreId()
    }

    private fun getPreId() {
        val prefBank = SPUtils.getString(this, "pre_id_key")
        // A stored non-empty preId is used and no request is made; otherwise one is fetched from
        // the data service.
        if (!TextUtils.isEmpty(prefBank)) {
            //使用已存的preId
            BaseData.getIns(this).setPreId(prefBank)
            return
        }

        DataLayerService.getDataService().getPreId(object : ViewDataCallback<HttpResult<*>> {
            override fun onCompleted(responseFromPersist: HttpResult<*>) {
                // Only a String payload is stored; any other payload, and errors, leave the key
                // empty, so the next launch asks again.
                if (responseFromPersist.data is String) {
                    val preId = responseFromPersist.data as String
                    //将preId存入sp中
                    SPUtils.put(this@SplashMainActivity, "pre_id_key", preId)
                    //设置到BaseData中，以供后续使用
                    BaseData.getIns(this@SplashMainActivity).setPreId(preId)
                }
            }

            override fun onError(errorCode: String?) {
            }
        })
    }

    private fun reportLikeUM() {
        // For example, an intent with isFromNotification=false counts as icon type "1", and an
        // intent with from="widget" and no isFromNotification extra gives "2".
        val reqApiAppEnterType = if (intent.hasExtra("isFromNotification")) {
            if (intent.getBooleanExtra("isFromNotification", false)) {
                WEATHER_REQ_APP_ENTER_TYPE_NOTIFICATION
            } else {
                WEATHER_REQ_APP_ENTER_TYPE_ICON
            }
        } else if (intent.hasExtra("from") && intent.getStringExtra("from") == "widget") {
            WEATHER_REQ_APP_ENTER_TYPE_WIDGET
        } else {
            WEATHER_REQ_APP_ENTER_TYPE_ICON
        }

        //非“图标”入口只在应用新启动时上报
        if (reqApiAppEnterType != WEATHER_REQ_APP_ENTER_TYPE_ICON && !ZiMiProcessLifeCycleImpl.isAppNewLaunch())
            // For example, a notification tap while ZiMiProcessLifeCycleImpl.isAppNewLaunch() is
            // false returns here without a report, while icon launches are reported every time.
            return

        Log.e("ChengLaunchTest -> ", "Splash path to report like UM, and type is $reqApiAppEnterType ===================> ")

        DataLayerService.getDataService()
            .appRunStaticsLikeUM(reqApiAppEnterType, object : ViewDataCallback<HttpResult<*>> {
                // Both results are ignored; nothing in startup waits on this report.
                override fun onCompleted(responseFromPersist: HttpResult<*>) {}

                override fun onError(errorCode: String?) {}
            })
    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()

        LiveDataBus.get()
            .with("afterWelcomePage", Boolean::class.java)
            .observe(this, Observer {
                // Only a true value continues, because afterStartupPage does not route onward in
                // the branch that shows WelcomePageFragment.
                if (it) {
                    afterSplashPage()
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults are not read, so startup continues the same way whether the user granted or
        // denied.
        if (requestCode == REQUEST_BASIC_PERMISSION_CODE) {
            //稍作延迟后继续启动流程
            delayFewSeconds()
        }
    }

    /**
     * 获取没有授权的，以及API低于23的，都允许的
     *
     * @return 未被授权的权限
     */
    private fun getUnGrantedPermission(): Array<String>? {
        var unGrantedPermissions: ArrayList<String> = ArrayList()
        // Below API 23 the list stays empty, so null is returned and no prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                for (index in BASIC_PERMISSIONS.indices) {
                    if (ContextCompat.checkSelfPermission(this, BASIC_PERMISSIONS.get(index)) != PERMISSION_GRANTED) {
                        //筛选未授权的权限
                        unGrantedPermissions.add(BASIC_PERMISSIONS.get(index))
                    }
                }
            } catch (e: Exception) {
                // An exception stops the scan, and the permissions found before it are still
                // returned.
                e.printStackTrace()
            }
        }

        if (!unGrantedPermissions.isEmpty()) {
            val reqPermsArray = arrayOfNulls<String>(unGrantedPermissions.size)
            // Returns only the entries that were not granted, in BASIC_PERMISSIONS order.
            return unGrantedPermissions.toTypedArray()
        }
        return null
    }

    /**
     *  申请未被授权的权限
     */
    private fun requestPermission(permissionArray: Array<String>?) {
        // checkPermission only passes a non-empty array, so this guard never skips when called
        // from there.
        if (permissionArray != null && permissionArray.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionArray, REQUEST_BASIC_PERMISSION_CODE)
        }
    }

    /**
     * 延迟5毫秒后，继续启动页之后的流程
     */
    private fun delayFewSeconds() {
        // Every caller runs on the UI thread, so the runnable posts to the main looper; the 5 ms
        // delay lets the current callback return first.
        Handler().postDelayed(Runnable {
            //进入欢迎页或后续页面
            afterStartupPage()
        }, 5.toLong())
    }

    private fun afterStartupPage() {
        // "firstInitial" defaults to true, so with no stored value the card home's default card
        // order is stored and the welcome page is shown instead of navigating on.
        if (SPUtils.getBoolean(applicationContext, "firstInitial", true)) {
            // Seeds the card configuration from FileUtil's default JSON before the welcome page.
            // This method never writes "firstInitial", so this branch repeats on each launch until
            // something sets that key to false.
            SPUtils.put(applicationContext, SPKeys.CARD_LOCAL_CONFIG, FileUtil.getDefaultConfigJson(applicationContext))
            supportFragmentManager.beginTransaction().replace(R.id.splash_container, WelcomePageFragment.newInstance()).commitNow()
        } else {
            afterSplashPage()
        }
    }

    private fun afterSplashPage() {
        val base = BaseData.getIns(applicationContext)
        //如果本地没有定位城市
        if (TextUtils.isEmpty(base.locateCityId)) {
            // With no located city, the user is sent to CityAddActivity in "first_location" mode
            // instead of the main screen.
            val intent = Intent()
            intent.setClass(this@SplashMainActivity, CityAddActivity::class.java)
            intent.putExtra("city_option", "first_location")
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            val intent = Intent(this@SplashMainActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        // Finishing removes the splash screen from the back stack, and the overridden finish
        // suppresses the transition.
        finish()
    }

    /**
     * An inner class, so its callbacks can write preferences and call finish through the outer
     * activity.
     */
    private inner class ZiMiDrmCheckCallback(private val context: Context) : DrmCheckCallback {

        override fun onCheckSuccess() {
            Log.e("HUAWEI_DRM", "HuaWei DRM check pass. ")
            Toast.makeText(context, "收费检查通过", Toast.LENGTH_SHORT).show()
            // Stored so that initOperate skips the check on later launches.
            SPUtils.put(this@SplashMainActivity, "key_paid_huawei", true)
        }

        override fun onCheckFailed() {
            Log.e("HUAWEI_DRM", "HuaWei DRM check fail. ")
            Toast.makeText(context, "收费检查失败", Toast.LENGTH_SHORT).show()
            SPUtils.put(this@SplashMainActivity, "key_paid_huawei", false)
            finish()
            // After storing false and closing the activity, this ends the whole process, so
            // startup stops wherever it had reached.
            System.exit(0)
        }
    }

    companion object {
        /**
         * Enter-type codes passed to appRunStaticsLikeUM; only the icon type is reported on every
         * launch.
         */
        const val WEATHER_REQ_APP_ENTER_TYPE_ICON = "1"
        const val WEATHER_REQ_APP_ENTER_TYPE_WIDGET = "2"
        const val WEATHER_REQ_APP_ENTER_TYPE_NOTIFICATION = "3"

        private const val PAID_HUAWEI_DRM_ID = "YOUR_HUAWEI_DRM_APP_ID"

        private const val PAID_HUAWEI_DRM_PUBLIC_KEY =
            "YOUR_HUAWEI_DRM_PUBLIC_KEY"

        const val REQUEST_CODE_LOCATION_CITY = 2000

        /**
         * Matched in onRequestPermissionsResult to continue startup after the permission prompt
         * closes.
         */
        const val REQUEST_BASIC_PERMISSION_CODE = 2001

        /**
         * Each entry is checked in getUnGrantedPermission, and every one not yet granted is
         * requested together in a single prompt.
         */
        private val BASIC_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)
    }
}
