/*
 * Shows the automatic-refresh settings: a switch that turns updating on or off and a radio group
 * of update intervals in hours. Each change is saved through SPUtils and announced with a local
 * broadcast. The interval broadcast carries the chosen hour count. initView styles the radio
 * buttons and attaches both listeners, and only then calls initStatus to restore the saved values
 * into the views.
 */
package com.mivotec.android.moduleuser.setting.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutUpgradeSettingBinding
import com.mivotec.android.moduleuser.view.switchbutton.Switch
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.utils.BroadcastManager
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ShareUtil

/**
 * 自动更新设置
 */
class AutoRefreshSettingFragment : BaseFragment<LayoutUpgradeSettingBinding>() {
    companion object {
        const val TAG = "AutoRefreshFragment"
    }

    private lateinit var mTimeGroup: RadioGroup
    /**
     * Holds the last chosen interval in hours (1, 3, 6 or 24). It starts at 0 and is sent by the
     * interval broadcast even when the checked id matches no option.
     */
    private var mUpgradeGap = 0

    override fun getLayoutId(): Int {
        return com.mivotec.android.moduleuser.R.layout.layout_upgrade_setting
    }

    override fun initView() {
        super.initView()
        mTimeGroup = rootView.findViewById(com.mivotec.android.moduleuser.R.id.upgrade_time)
        // Every child of the group is cast to RadioButton, so the layout must hold only radio
        // buttons here.
        mTimeGroup.children.forEach {
            reDrawButton(it as RadioButton)
        }
        val switchView = rootView.findViewById<Switch>(com.mivotec.android.moduleuser.R.id.switch_upgrade)
        switchView.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.put(activity, "setting_update_enable", isChecked)
            mTimeGroup.children.forEach {
                // Disabling the options only greys them out; the saved interval stays unchanged.
                it.isEnabled = isChecked
            }
            BroadcastManager.sendLocalBroadCast(activity!!, "com.mivotec.setting.upgrade.broadcast")
        }

        //选择更新时间
        mTimeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                com.mivotec.android.moduleuser.R.id.one_hour -> {
                    SPUtils.put(activity, "setting_update_gap", 1)
                    mUpgradeGap = 1
                }
                com.mivotec.android.moduleuser.R.id.three_hour -> {
                    SPUtils.put(activity, "setting_update_gap", 3)
                    mUpgradeGap = 3
                }
                com.mivotec.android.moduleuser.R.id.six_hour -> {
                    SPUtils.put(activity, "setting_update_gap", 6)
                    mUpgradeGap = 6
                }
                com.mivotec.android.moduleuser.R.id.day_hour -> {
                    SPUtils.put(activity, "setting_update_gap", 24)
                    mUpgradeGap = 24
                }
                else -> {
                    // RadioGroup reports -1 after clearCheck, which lands here. This branch saves
                    // nothing, but the broadcast below still goes out with the previous
                    // mUpgradeGap, for example 0 on a fresh screen.
                    Log.e(TAG, "The auto upgrade time is invalid =============> ")
                }
            }
            BroadcastManager.sendLocalBroadCastExtra(activity!!, "com.mivotec.setting.upgrade.time.broadcast", "setting_update_gap", mUpgradeGap)

        }
        // initStatus runs after the listeners are attached, so RadioGroup.check inside it triggers
        // the interval listener. Each opening of the screen therefore re-saves the gap and sends
        // the interval broadcast.
        initStatus()
    }

    private fun reDrawButton(radio: RadioButton) {
        val drawable1 = ContextCompat.getDrawable(requireContext(), com.mivotec.android.moduleuser.R.drawable.usr_settings_checkbox_selector)
        // setCompoundDrawables needs explicit bounds, so the selector is sized to 32dp square. It
        // is placed at the right of each button, replacing any drawables set earlier.
        drawable1?.setBounds(0, 0, ShareUtil.dip2px(activity!!, 32f), ShareUtil.dip2px(activity!!, 32f))
        radio.setCompoundDrawables(null, null, drawable1, null)
    }

    private fun initStatus() {
        val enable = SPUtils.getBoolean(activity, "setting_update_enable", true)
        val gapInt = SPUtils.getInt(activity!!, "setting_update_gap")
        val switchView = rootView.findViewById<Switch>(com.mivotec.android.moduleuser.R.id.switch_upgrade)
        switchView.isChecked = enable
        when (gapInt) {
            // A stored gap of 0 is shown as the daily option and rewritten as 24, so later reads
            // find a valid interval.
            0 -> {
                mTimeGroup.check(com.mivotec.android.moduleuser.R.id.day_hour)
                SPUtils.put(activity, "setting_update_gap", 24)
            }
            1 -> mTimeGroup.check(com.mivotec.android.moduleuser.R.id.one_hour)
            3 -> mTimeGroup.check(com.mivotec.android.moduleuser.R.id.three_hour)
            6 -> mTimeGroup.check(com.mivotec.android.moduleuser.R.id.six_hour)
            24 -> mTimeGroup.check(com.mivotec.android.moduleuser.R.id.day_hour)
            else -> {
                // A stored value other than 0, 1, 3, 6 or 24, say 12, leaves no option checked.
                // clearCheck then fires the listener with -1.
                mTimeGroup.clearCheck()
            }
        }
    }
}
