/*
 * Shows one settings fragment, chosen by the "setting_type" intent extra, which defaults to 0 when
 * absent. initIntent reads the extra, then initView sets the toolbar title and swaps the matching
 * fragment into the settings container. The extra therefore has to be read before initView runs.
 * Values 0, 1, 2, 4 and 5 select the notification, auto refresh, message reminder, about and
 * opinion report pages. Any other value adds no fragment and sets no title.
 */
package com.mivotec.android.moduleuser.setting.activity

import android.os.Bundle
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.SettingsActivityBinding
import com.mivotec.android.moduleuser.setting.fragment.AboutFragment
import com.mivotec.android.moduleuser.setting.fragment.AutoRefreshSettingFragment
import com.mivotec.android.moduleuser.setting.fragment.MsgRemindFragment
import com.mivotec.android.moduleuser.setting.fragment.NotificationSettingsFragment
import com.mivotec.android.moduleuser.setting.fragment.OpinionReportFragment
import com.mivotec.weather.modulesharedsource.base.BaseActivity

class SubSettingsActivity : BaseActivity<SettingsActivityBinding>() {
    /**
     * Fragment selector; stays 0 unless initIntent finds the extra.
     */
    private var mFragmentType = 0
    override fun initIntent() {
        super.initIntent()
        mFragmentType = intent.getIntExtra("setting_type", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun initView() {
        getFragment(this, mFragmentType)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initData() {}

    /**
     * Every branch uses replace, so a repeated call swaps out the fragment already in
     * R.id.settings instead of stacking a second one.
     */
    private fun getFragment(activity: SubSettingsActivity, type: Int) {
        when (type) {
            0 -> {
                setToolbarTitle(R.string.setting_item_notification)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, NotificationSettingsFragment()).commit()
            }
            1 -> {
                setToolbarTitle(R.string.update_settings)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, AutoRefreshSettingFragment()).commit()
            }
            2 -> {
                setToolbarTitle(R.string.msg_remind)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, MsgRemindFragment()).commit()
            }
            4 -> {
                setToolbarTitle(R.string.about)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, AboutFragment()).commit()
            }
            5 -> {
                setToolbarTitle(R.string.opinion_report)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, OpinionReportFragment()).commit()
            }
        }
    }

    companion object {
        const val TAG = "SubSettingsActivity"
    }
}
