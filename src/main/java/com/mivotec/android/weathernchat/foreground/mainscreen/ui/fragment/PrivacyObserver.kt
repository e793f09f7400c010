/*
 * Watches the static URL data and shows a privacy dialog when the remote user-agreement or
 * privacy-policy update time is newer than the one saved in shared preferences. A saved time that
 * is missing is treated as 0, so any positive remote time prompts. On agreement, both times, an
 * agreed flag and both URLs are saved, so the same data will not prompt again. On cancel, the
 * fragment's dialog is dismissed and the activity finishes.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import androidx.lifecycle.Observer
import com.mivotec.android.weathernchat.foreground.splash.callback.ZMPrivacyListener
import com.mivotec.android.weathernchat.foreground.splash.dialog.ZMPrivacyDialog
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import java.text.SimpleDateFormat
import java.util.Locale

internal class PrivacyObserver(private val fragment: WeatherFragment) : Observer<StaticURLData> {
    override fun onChanged(it: StaticURLData) {
        // A saved string that is empty means nothing was agreed yet and falls back to 0. A
        // non-empty value must parse as a Long.
        val localUserTermLastUpdate =
            if (SPUtils.getString(fragment.requireContext() ,"user_term_last_update").isNotEmpty()) SPUtils.getString(
                fragment.requireContext() ,"user_term_last_update"
            )
                .toLong() else 0L
        val localPrivacyLastUpdate =
            if (SPUtils.getString(fragment.requireContext() ,"privacy_policy_last_update")
                    .isNotEmpty()
            ) SPUtils.getString(
                fragment.requireContext() , "privacy_policy_last_update"
            )
                .toLong() else 0L

        // Both documents are required. If either is null, no dialog is shown and nothing is saved.
        if (it.userAgreement == null || null == it.privacyPolicy) {
            return
        }
        // Returns only when neither remote time is newer. For example, saved 100 and remote 100
        // for both documents returns here.
        if (it.privacyPolicy!!.updateTime.toLong() <= localPrivacyLastUpdate && it.userAgreement!!.updateTime.toLong() <= localUserTermLastUpdate) {
            // Don't need to tip
            return
        } else {
            var content = ""
            val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            // If both times are newer, the message names both dates. If only one is newer, it
            // names just that document and its date.
            content = if (it.privacyPolicy!!.updateTime.toLong() > localPrivacyLastUpdate && it.userAgreement!!.updateTime.toLong() > localUserTermLastUpdate) {
                "我们的《用户协议》于${
                    DateUtil.format(
                        it.userAgreement!!.updateTime.toLong(),
                        format
                    )
                }进行了更新，" +
                        "《隐私政策》于${DateUtil.format(it.privacyPolicy!!.updateTime.toLong(), format)}" +
                        "进行了更新。"
            } else if (it.privacyPolicy!!.updateTime.toLong() > localPrivacyLastUpdate) {
                "我们的《隐私政策》于${DateUtil.format(it.privacyPolicy!!.updateTime.toLong(), format)}" +
                        "进行了更新。"
            } else if (it.userAgreement!!.updateTime.toLong() > localUserTermLastUpdate) {
                "我们的《用户协议》于${
                    DateUtil.format(
                        it.userAgreement!!.updateTime.toLong(),
                        format
                    )
                }进行了更新。"
            } else {
                ""
            }

            val privacyDialog = ZMPrivacyDialog(fragment.requireActivity(),object : ZMPrivacyListener{
                override fun onCancel() {
                    fragment.dialog?.dismiss()
                    fragment.requireActivity().finish()
                }

                // Saving the remote times makes the next onChanged with the same data take the
                // early return above.
                override fun onAgreed() {
                    SPUtils.put(fragment.requireContext(), "zm_privacy_key", true)
                    SPUtils.put(fragment.requireContext(), "user_term_last_update", it.userAgreement!!.updateTime)
                    SPUtils.put(
                        fragment.requireContext(),
                        "privacy_policy_last_update",
                        it.privacyPolicy!!.updateTime
                    )
                    SPUtils.put(fragment.requireContext(), "user_term_url", it.userAgreement?.url ?: "")
                    SPUtils.put(fragment.requireContext(), "privacy_policy_url", it.privacyPolicy?.url ?: "")
                }
            })
            privacyDialog.setUpdateTimeString(content)
            privacyDialog.setUrls(it.userAgreement!!.url,it.privacyPolicy!!.url)
            privacyDialog.show()
            // Kept on the fragment so that onCancel can dismiss it through fragment.dialog.
            fragment.dialog = privacyDialog

        }
    }
}
