/*
 * Settings screen that shows stored preference values read through SPUtils and sends each row to
 * another screen, the system settings, the store page, sharing or a local action. initData loads
 * the values into fields and views. initView attaches the click listeners and can forward straight
 * to SubSettingsActivity when the activity is started with a "dest" extra. A pending new version
 * name is kept under "setting_new_version", with "VER_0" meaning none; checkVersion writes this
 * key and initView reads it to show the version text and alert icon. The update on/off label is
 * set in initData and refreshed by a local broadcast receiver registered in onResume and removed
 * in onDestroy.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutMainSettingBinding
import com.mivotec.android.upgrade.ServerUpgrade
import com.mivotec.android.upgrade.UpgradeManager
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.utils.FileUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

class AppSettingActivity : BaseActivity<LayoutMainSettingBinding>() {
    /**
     * Self reference used where a context is needed inside the anonymous receiver and the upgrade
     * callback, where this would mean the inner object.
     */
    private val mContext: AppSettingActivity = this
    /**
     * Flags cached from SPUtils in initData; of these, only mbUpdate is written again later, by
     * the broadcast receiver.
     */
    private var mbUpdate = false
    private var mbVoice = false
    private var mbMsgRemind = false
    private var mbBubble = false
    private var mbVersionRemind = false
    private var mbNoteWeather = false
    private var mbTopIndexName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_main_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window background, so only the layout draws behind the content.
        window.setBackgroundDrawable(null)
    }

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the upgrade action has a branch. It rereads setting_update_enable (default
            // true) and sets the label to on or off. The notification action, also in the filter,
            // matches nothing here.
            when (intent?.action) {
                "com.mivotec.setting.upgrade.broadcast" -> {
                    mbUpdate = SPUtils.getBoolean(mContext, "setting_update_enable", true)
                    val stateTxt: TextView = findViewById(R.id.setting_update_state_text)
                    if (mbUpdate) {
                        stateTxt.text = getString(R.string.setting_on)
                    } else {
                        stateTxt.text = getString(R.string.setting_off)
                    }
                }
            }
        }
    }

    override fun onResume() {
        val iFilter = IntentFilter()
        iFilter.addAction("com.mivotec.setting.upgrade.broadcast")
        iFilter.addAction("com.mivotec.setting.notification.weather.broadcast")

        // The receiver is registered in onResume and paired with the unregister in onDestroy
        // rather than onPause.
        mContext.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mBroadcastReceiver, iFilter)
        }
        var sw = findViewById<Switch>(R.id.swNotificationWeather)
        // The switch mirrors the system notification permission on each resume, so coming back
        // from the system notification page shows the new state. Tapping it opens that page and
        // does not toggle a stored setting.
        sw.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled())
        try {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onResume()
    }

    override fun onDestroy() {
        mContext.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mBroadcastReceiver)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    private fun setToolBar() {
        setToolbarBackgroundColor(
            ContextCompat.getColor(getApplicationContext(), R.color.v2_bg_gray)
        )
        hideToolbarDivider()
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)

        setToolbarTitle(getString(R.string.title))
        setToolbarTitleColor(ContextCompat.getColor(getApplicationContext(), R.color.gray10))
    }

    override fun initView() {
        setToolBar()
        setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.v2_bg_gray))

        // -1 is the default when no "dest" extra is present and means stay on this screen. Any
        // other value is passed on as the setting type; for example, dest=4 (SETTING_TYPE_ABOUT)
        // opens SubSettingsActivity on top of this screen.
        val value = intent.getIntExtra("dest", -1)

        if (value != -1) {
            activityRouter(value)
        }

        val settingBinding = binding

        settingBinding.rlCardSetting.setOnClickListener {
            val intent = Intent(this, CardSettingActivity::class.java)
            startActivity(intent)
        }

        settingBinding.swNotificationWeather.setOnClickListener {
            goNotificationSetting(this)
        }

        settingBinding.settingNotificationWeatherItem.setOnClickListener {
            goNotificationSetting(this)
        }

        settingBinding.rlTravelReminder.setOnClickListener {
            ARouter.getInstance().build("/app/TravelSettingActivity")
                .navigation()
        }

        settingBinding.rlSettingPermission.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI points the system settings at this app's own details page.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
        settingBinding.settingVersionSwitchLayout.setOnClickListener {
            checkVersion()
        }
        // VER_0 marks that no newer version is known. Any other string is treated as a version
        // name and shown with the alert icon.
        val newVersion = SPUtils.getString(this, "setting_new_version", "VER_0")
        if ("VER_0" != newVersion) {
            val versionState = findViewById<TextView>(R.id.setting_version_state)
            versionState.text = newVersion
            val versionAlert = findViewById<ImageView>(R.id.setting_version_alert)
            versionAlert.visibility = View.VISIBLE
        } else {
            val versionState = findViewById<TextView>(R.id.setting_version_state)
            versionState.text = ""
            val versionAlert = findViewById<ImageView>(R.id.setting_version_alert)
            versionAlert.visibility = View.GONE
        }
        settingBinding.settingClearCacheItem.setOnClickListener {
            clearCache()
        }
        settingBinding.rlSettingReport.setOnClickListener {
            activityRouter(SETTING_TYPE_REPORT)
        }
        settingBinding.settingAboutSwitchLayout.setOnClickListener {
            activityRouter(SETTING_TYPE_ABOUT)
        }
        settingBinding.rlShare.setOnClickListener {
            ShareUtil.launchShare(this)
        }
        settingBinding.rlCommentUs.setOnClickListener {
            val uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }


        // 查看缓存
        setCacheSize()

    }

    private fun setCacheSize() {
        val cacheSize = findViewById<TextView>(R.id.tvCacheSize)
        // FileUtil builds the display text. This runs once during initView and again after each
        // clear-cache success event.
        cacheSize.text = FileUtil.getCacheSize(this)
    }

    override fun initLiveDataBus() {
        // Both observers are bound to this activity's lifecycle through observe(this). The top
        // index event replaces the label set in initData with the chosen item's name.
        LiveDataBus.get()
            .with("set_top_living_index", LivingIndexItem::class.java)
            .observe(this) {
                val settingIndex: TextView = findViewById(R.id.setting_living_index)
                settingIndex.text = it.name
            }

        // The Boolean payload is not read: any value arriving on key_clear_cache_success hides the
        // loading dialog, shows a success toast and recomputes the cache size.
        LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java)
            .observe(this) {
                hideDialogLoading()
                ToastUtils.makeSucceed(
                    this, "清除成功"
                ).show()
                setCacheSize()
            }
    }

    override fun initData() {
        // Every Boolean defaults to true when its key has never been written. An empty top index
        // name falls back to a fixed label below.
        mbNoteWeather = SPUtils.getBoolean(this, "setting_notification_wf_enable", true)
        mbVoice = SPUtils.getBoolean(this, "setting_voice_enable", true)
        mbUpdate = SPUtils.getBoolean(this, "setting_update_enable", true)
        mbMsgRemind = SPUtils.getBoolean(this, "setting_msg_remind", true)
        mbBubble = SPUtils.getBoolean(this, "setting_homepage_bubble", true)
        mbTopIndexName = SPUtils.getString(this, "setting_homepage_index")
        mbVersionRemind = SPUtils.getBoolean(this, "setting_version_remind", true)

        val voiceSwitch: com.mivotec.android.moduleuser.view.switchbutton.Switch =
            findViewById<com.mivotec.android.moduleuser.view.switchbutton.Switch>(R.id.setting_voice_play_switch)
        voiceSwitch.setChecked(mbVoice)

        val stateTxt: TextView = findViewById(R.id.setting_update_state_text)
        if (mbUpdate) {
            stateTxt.text = getString(R.string.setting_on)
        } else {
            stateTxt.text = getString(R.string.setting_off)
        }

        val barrageSwitch: com.mivotec.android.moduleuser.view.switchbutton.Switch =
            findViewById<com.mivotec.android.moduleuser.view.switchbutton.Switch>(R.id.setting_home_barrage_switch)
        barrageSwitch.setChecked(mbBubble)

        if (!TextUtils.isEmpty(mbTopIndexName)) {
            val settingIndex: TextView = findViewById(R.id.setting_living_index)
            settingIndex.text = mbTopIndexName
        } else {
            val settingIndex: TextView = findViewById(R.id.setting_living_index)
            settingIndex.text = "穿衣指数"
        }

        val versionSwitch: com.mivotec.android.moduleuser.view.switchbutton.Switch =
            findViewById<com.mivotec.android.moduleuser.view.switchbutton.Switch>(R.id.setting_update_reminder_switch)
        versionSwitch.setChecked(mbVersionRemind)
    }

    override fun initOperate() {
        super.initOperate()
        // Sets the title from the resource id after the base class's initOperate, so it replaces
        // any title the base setup applied.
        setToolbarTitle(R.string.title)
    }

    private fun checkVersion() {
        // Each handled status runs inside runOnUiThread, so view and dialog changes happen on the
        // main thread whichever thread UpgradeManager calls back on. Status 1 shows the loading
        // dialog; 2, 3 and 4 hide it; other codes are ignored.
        UpgradeManager.checkUpgrade(
            mContext,
            object : ServerUpgrade.ShowUpdateTips {
                override fun showUpdateTips(status: Int) {
                    when (status) {
                        // 网络不可用
                        0 -> runOnUiThread {
                            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT)
                                .show()
                        }

                        1 -> runOnUiThread {
                            showDialogLoading()
                        }

                        2 -> runOnUiThread {
                            hideDialogLoading()
                            // Status 2 updates the views and stores the version name only if
                            // UpgradeManager reports a newer version. Otherwise the dialog just
                            // closes and the previous state stays.
                            if (UpgradeManager.hasNewVersion(applicationContext)) {
                                val version = UpgradeManager.getNewVersionName(applicationContext)
                                val versionState = findViewById<TextView>(R.id.setting_version_state)
                                versionState.text = version
                                val versionAlert = findViewById<ImageView>(R.id.setting_version_alert)
                                versionAlert.visibility = View.VISIBLE
                                SPUtils.put(mContext, "setting_new_version", version)
                            }
                        }

                        3, 4 -> runOnUiThread {
                            hideDialogLoading()
                            ToastUtils.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show()
                            val versionState = findViewById<TextView>(R.id.setting_version_state)
                            versionState.text = ""
                            val versionAlert = findViewById<ImageView>(R.id.setting_version_alert)
                            versionAlert.visibility = View.INVISIBLE
                            // Writing VER_0 resets the marker, so the next initView shows no
                            // version text and hides the alert.
                            SPUtils.put(mContext, "setting_new_version", "VER_0")
                        }

                        else -> {}
                    }
                }

            },
            false
        )
    }

    /**
     * Picks the intent by API level. 26 and up passes the package in the platform extra; 21 to 25
     * pass app_package and app_uid; 19 opens the app details page; older levels only show a toast.
     * A null context returns without doing anything.
     */
    private fun goNotificationSetting(context: Context?) {
        if (context == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } else {
            ToastUtils.makeText(context, "请到设置界面设置通知~").show()
        }
    }


    /**
     * Every sub-page goes through SubSettingsActivity, and the int under setting_type selects the
     * page. Callers must therefore pass one of the SETTING_TYPE constants below.
     */
    private fun activityRouter(router: Int) {
        val accountIntent = Intent(this, SubSettingsActivity::class.java)
        accountIntent.putExtra(EXTRA_KEY_SETTING_TYPE, router)
        startActivity(accountIntent)
    }

    private fun clearCache() {
        // The size label is not refreshed here; setCacheSize runs from the key_clear_cache_success
        // observer.
        FileUtil.clearImageAllCache(this)
    }

    companion object {
        const val TAG = "AppSettingActivity"
        /**
         * Key under which activityRouter passes the setting type.
         */
        const val EXTRA_KEY_SETTING_TYPE: String = "setting_type"

        /**
         * Setting type values 0 to 5. Clicks in this screen route only ABOUT and REPORT, but any
         * of these values can arrive through the "dest" extra.
         */
        const val SETTING_TYPE_NOTIFICATION: Int = 0

        const val SETTING_TYPE_UPDATE: Int = 1

        const val SETTING_TYPE_MSG_REMIND: Int = 2

        /**
         * 首页顶部生活指数设置项
         */
        const val SETTING_TYPE_TOP_INDEX: Int = 3

        /**
         * 关于
         */
        const val SETTING_TYPE_ABOUT: Int = 4

        /**
         * 反馈
         */
        const val SETTING_TYPE_REPORT: Int = 5


    }
}
