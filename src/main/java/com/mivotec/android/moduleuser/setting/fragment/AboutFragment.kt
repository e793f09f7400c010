/*
 * Builds the about screen. Two policy hint texts get bold, clickable ranges that open an in-app
 * web page. A site link and a contact entry launch external views, and the app version name is
 * shown. Each clickable range is a PolicyClickableSpan whose id picks the URL and title passed to
 * WebViewActivity. The texts only react to taps because LinkMovementMethod is installed on them.
 */
package com.mivotec.android.moduleuser.setting.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutAboutBinding
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.utils.AppUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

import java.lang.ref.WeakReference

class AboutFragment : BaseFragment<LayoutAboutBinding>() {

    override fun getLayoutId(): Int {
        return com.mivotec.android.moduleuser.R.layout.layout_about
    }

    override fun initView() {
        super.initView()
        val policyTips1 = rootView.findViewById<TextView>(com.mivotec.android.moduleuser.R.id.policy_tips1)
        val policyTips2 = rootView.findViewById<TextView>(com.mivotec.android.moduleuser.R.id.policy_tips2)

        // The ranges 0–4 and 5–9 are fixed offsets into the string resource, so they must change
        // if its text changes. End indices are exclusive, so 0–4 covers the first four characters.
        val builder1 = SpannableString(getString(com.mivotec.android.moduleuser.R.string.policy_tips1))
        builder1.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder1.setSpan(StyleSpan(Typeface.BOLD), 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Span ids 0 and 1 select the user-terms page and the privacy page in
        // PolicyClickableSpan.onClick. The bold and clickable spans cover the same ranges.
        builder1.setSpan(PolicyClickableSpan(activity!!, "#1e90ff", 0), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder1.setSpan(PolicyClickableSpan(activity!!, "#1e90ff", 1), 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        policyTips1.text = builder1
        // A transparent highlight hides the background that LinkMovementMethod draws over a
        // pressed span.
        policyTips1.highlightColor = ContextCompat.getColor(activity!!, android.R.color.transparent)
        policyTips1.movementMethod = LinkMovementMethod.getInstance()

        val builder2 = SpannableString(getString(com.mivotec.android.moduleuser.R.string.policy_tips3))
        // Here the bold and clickable range is characters 2 to 5 of the second string, and id 3
        // opens the fixed qualification page.
        builder2.setSpan(StyleSpan(Typeface.BOLD), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder2.setSpan(PolicyClickableSpan(activity!!, "#1e90ff", 3), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        policyTips2.text = builder2
        policyTips2.highlightColor = ContextCompat.getColor(activity!!, android.R.color.transparent)
        policyTips2.movementMethod = LinkMovementMethod.getInstance()

        val webText = rootView.findViewById<TextView>(com.mivotec.android.moduleuser.R.id.about_web_text)
        webText.text = HtmlCompat.fromHtml("<u>www.app-site.example</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Any failure to start the view intent, such as no app handling it, is only logged.
        webText.setOnClickListener {
            try {
                val uri = Uri.parse("http://m.app-site.example/index.html?chl=")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val qqNumView: View = rootView.findViewById(com.mivotec.android.moduleuser.R.id.about_qq)
        qqNumView.setOnClickListener {
            try {
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no app can handle this intent, startActivity throws, and the catch shows a
                // short "not installed" toast instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (e: Exception) {
                ToastUtils.makeText(requireContext(), com.mivotec.android.moduleuser.R.string.weather_about_qq_uninstalled, Toast.LENGTH_SHORT).show()
            }
        }

        // Wrapping the lookup means a failure to read the version name leaves the view's layout
        // text in place rather than aborting initView.
        try {
            val appVersionView = rootView.findViewById<TextView>(com.mivotec.android.moduleuser.R.id.about_version)
            val appVersion = String.format("%s %s", resources.getString(com.mivotec.android.moduleuser.R.string.about_activity_version), AppUtil.getAppVersionName(requireContext()))
            appVersionView.text = appVersion
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class PolicyClickableSpan(activity: FragmentActivity,
                                      private val mColor: String,
                                      private val mId: Int) : ClickableSpan() {
        /**
         * The span lives inside the TextView's text, so holding the activity weakly keeps the span
         * from keeping a finished activity reachable.
         */
        private val mActivityRef: WeakReference<FragmentActivity> = WeakReference(activity)

        override fun onClick(widget: View) {
            if (mActivityRef.get() != null) {
                mActivityRef.get()?.let {
                    if (!it.isFinishing) {
                        // An id other than 0, 1 or 3 leaves url and title at these initial values
                        // and still starts WebViewActivity with them.
                        var url = ""
                        var title = ""
                        if (mId == 0) {
                            // The terms and privacy URLs come from whatever SPUtils holds under
                            // these keys, not from constants in this class.
                            url = SPUtils.getString(widget.context, "user_term_url")
                            title = "用户协议"
                        } else if (mId == 1) {
                            url = SPUtils.getString(widget.context, "privacy_policy_url")
                            title = "隐私政策"
                        } else if (mId == 3) {
                            url = "https://static.app-site.example/web/privacy/prove-pro.html"
                            title = "资质证明"
                        }
                        val intent = Intent(widget.context, WebViewActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("title", title)
                        widget.context.startActivity(intent)
                    }
                }
            }
        }

        /**
         * Keeps the default link drawing but sets the color from mColor and removes the underline.
         * Color.parseColor throws if mColor is malformed.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(mColor)
            ds.isUnderlineText = false
        }
    }
}
