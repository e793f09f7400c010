/*
 * Builds the notification settings screen, which mirrors the system notification permission in a
 * switch and opens the system notification settings page when its row is tapped. It also lets the
 * user choose whether the weather notification can be cleared. That choice is stored in shared
 * preferences under "setting_notification_wf_clear" and sent as a local broadcast with the same
 * key as its extra. initStatus reads the same preference back to preselect a radio button, and it
 * runs after the listeners are wired in initView.
 */
package com.mivotec.android.moduleuser.setting.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutNotificationSettingBinding
import com.mivotec.android.moduleuser.view.switchbutton.Switch
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.utils.BroadcastManager
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ShareUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

/**
 * 描述: 通知设置界面
 */
class NotificationSettingsFragment :BaseFragment<LayoutNotificationSettingBinding> () {
    /**
     * Holds the last clear choice made in the radio group; only the group listener sets it, and it
     * is the value the broadcast carries.
     */
    private var mIsNotificationClear: Boolean = false

    override fun getLayoutId(): Int = R.layout.layout_notification_setting

    override fun initView() {
        super.initView()
        (rootView.findViewById<View>(R.id.setting_notification_font_choose) as RelativeLayout).visibility=View.GONE
        (rootView.findViewById<View>(R.id.setting_clear) as RadioGroup).children.forEach {
            // Every child of the setting_clear group is cast to RadioButton, so the group must
            // hold only radio buttons; each one gets the checkbox selector drawn on its right
            // side.
            reDrawButton(it as RadioButton)
        }
        setNotificationSettingsListeners()
        initStatus()
        rootView?.findViewById<View>(R.id.notificationView)!!.setOnClickListener {
            goNotificationSetting(context)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Read on every resume so the switch reflects changes made on the system settings page
            // opened from this screen; if this throws, the stack trace is printed and the switch
            // keeps its previous state.
            val isOpened = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            requireView().findViewById<Switch>(R.id.switch_notification).isChecked=isOpened

        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * 跳转到通知设置界面
     * @param context Context?
     */
    private fun goNotificationSetting(context: Context?) {
        // Returns without doing anything when no context is given, for example when the fragment
        // is not attached.
        if (context == null) return
        // Chooses the intent by API level: 26 and up use the public app notification settings
        // action with the package extra; 21 to 25 use the same action string with "app_package"
        // and "app_uid" extras; 19 opens the app details page for this package; anything else only
        // shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.1
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } else {
            ToastUtils.makeText(context, "请到设置界面设置通知~").show()
        }
    }

    private fun reDrawButton(radio: RadioButton) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.usr_settings_checkbox_selector)
        // Sets the bounds to 32dp square, converted to pixels, because setCompoundDrawables draws
        // a drawable at the bounds it already has rather than at its intrinsic size.
        drawable?.setBounds(0,0, ShareUtil.dip2px(requireActivity(), 32f),ShareUtil.dip2px(requireActivity(), 32f))
        radio.setCompoundDrawables(null,null,drawable,null)
    }

    private fun setNotificationSettingsListeners() {
        (rootView.findViewById<View>(R.id.setting_clear) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.clear) {
                mIsNotificationClear = true
                SPUtils.put(activity, "setting_notification_wf_clear", mIsNotificationClear)
            } else if (checkedId == R.id.no_clear) {
                mIsNotificationClear = false
                SPUtils.put(activity, "setting_notification_wf_clear", mIsNotificationClear)
            }
            // This is sent on every checked change; for an id that is neither clear nor no_clear,
            // the unchanged previous value of mIsNotificationClear is broadcast.
            BroadcastManager.sendLocalBroadCastExtra(requireContext(),
                    "com.mivotec.setting.notification.weather.clear.broadcast",
                    "setting_notification_wf_clear",
                    mIsNotificationClear)
        }
        (rootView.findViewById<View>(R.id.setting_notification_font) as TextView).setOnClickListener {
        }
    }

    companion object {
        const val TAG = "NoteSettingsFragment"
    }

    private fun initStatus() {
        // The default is false, so when no value has been stored the no_clear button is selected.
        if (SPUtils.getBoolean(requireContext(), "setting_notification_wf_clear", false)) {
            (rootView.findViewById<View>(R.id.setting_clear) as RadioGroup).check(R.id.clear)
        } else {
            (rootView.findViewById<View>(R.id.setting_clear) as RadioGroup).check(R.id.no_clear)
        }
    }
}
