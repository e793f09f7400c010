/*
 * Fills the user-center header layout from a UsrInfo. It shows a logged-in card or a login prompt,
 * depending on whether the user id is empty. For a logged-in user it loads the avatar with Glide,
 * shows the nickname and sends card taps to the listener's user-detail callback. Otherwise it
 * wires each login button to the listener and shows a notice built by buildPrivacySpanString. That
 * notice has two tappable ranges, and each opens WebViewActivity with a URL read from SPUtils when
 * it is tapped.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * Every callback is called through ?., so with a null listener taps do nothing apart from the
 * analytics event.
 */
class UserInfoViewBinder(val mClickListener: OnUserCenterClickListener?) :
    BaseLayoutBinder<UsrInfo>(R.layout.layout_user_main_info) {

    /**
     * Each branch sets the visibility of all three containers, so a holder reused from the other
     * state does not keep stale visibility.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<UsrInfo>, user: UsrInfo) {
        // TextUtils.isEmpty treats both null and "" as logged out.
        if (!TextUtils.isEmpty(user.id)) {
            holder.get<View>(R.id.notLoginUserContainer).visibility = View.GONE
            holder.get<View>(R.id.notLoginNeedLoginContainer).visibility = View.GONE
            holder.get<View>(R.id.loginUserContainer).visibility = View.VISIBLE

            // The handler is set again on every bind and captures the current user, so the detail
            // callback gets the most recently bound data.
            holder.get<View>(R.id.loginUserContainer).antiDoubleClick {
                MobClickAgentUtil.onEvent(holder.context, "72", "点击进入用户详情")
                mClickListener?.onClickUserDetail(user)
            }

            Glide.with(holder.context).load(user.portraitUrl)
                .placeholder(R.drawable.ic_avatar_default).into(holder.get<ImageView>(R.id.userAvatar))
            holder.get<TextView>(R.id.userName).text = user.nickName
            when (user.gender) {
                "0", "1" -> {
                }
                else -> {
                    holder.getString(R.string.default_gender_tag)
                }
            }
        } else {
            holder.get<View>(R.id.loginUserContainer).visibility = View.GONE
            holder.get<View>(R.id.notLoginUserContainer).visibility = View.GONE
            holder.get<View>(R.id.notLoginNeedLoginContainer).visibility = View.VISIBLE

            holder.get<View>(R.id.huaWeiLoginBtn).antiDoubleClick {
                mClickListener?.onClickHuaWeiLogin()
            }
            holder.get<View>(R.id.wechatLoginBtn).antiDoubleClick {
                mClickListener?.onClickWechatLogin()
            }
            holder.get<View>(R.id.otherLoginBtn).antiDoubleClick {
                mClickListener?.onClickOtherWayLogin()
            }
            // This button uses the same other-way login callback as otherLoginBtn.
            holder.get<View>(R.id.needLoginBtn).antiDoubleClick {
                mClickListener?.onClickOtherWayLogin()
            }
            val spannableString = buildPrivacySpanString(holder.context)
            holder.get<TextView>(R.id.needLoginTips).text = spannableString
            // Without LinkMovementMethod the ClickableSpans are only colored and do not receive
            // taps.
            holder.get<TextView>(R.id.needLoginTips).movementMethod =
                LinkMovementMethod.getInstance()
        }
    }


    /**
     * Builds a gray notice with two blue, tappable titles. In the 20-char text, the first title
     * covers indices 7 to 13 and the second covers 14 to 20.
     */
    fun buildPrivacySpanString(context: Context): SpannableString {
        val normColor = Color.parseColor("#FF808080")
        val privacyColor = Color.parseColor("#0099e5")

        val mPrivacyText = "登录即表示同意《用户协议》和《隐私政策》"
        val spanString = SpannableString(mPrivacyText)
        // Length of the whole notice text
        val normIndex = 20

        // Colors the whole text gray. Each title range then gets a blue span added after this one.
        spanString.setSpan(
            ForegroundColorSpan(normColor),
            0,
            normIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val cusPrivacy1 = "《用户协议》"
        // indexOf gives 7 here, so the end is 7 + 6 = 13. If the title were missing, indexOf would
        // return -1 and setSpan would throw.
        val cusPrivacy1Start = mPrivacyText.indexOf(cusPrivacy1)
        val cusPrivacy1End = cusPrivacy1Start + cusPrivacy1.length
        spanString.setSpan(
            ForegroundColorSpan(privacyColor),
            cusPrivacy1Start,
            cusPrivacy1End,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {


                // The URL is read on each tap rather than when the text is built, so a stored
                // value changed later is still used.
                val usrUrl = SPUtils.getString(context, "user_term_url")
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", usrUrl)
                    // Strips the brackets for the page title, so 《用户协议》 becomes 用户协议.
                    putExtra("title", cusPrivacy1.replace("》", "").replace("《", ""))
                }
                context.startActivity(intent)
            }

            // Skipping super keeps the default link color and underline off, so the blue
            // ForegroundColorSpan shows without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, cusPrivacy1Start, cusPrivacy1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        val cusPrivacy2 = "《隐私政策》"
        // Gives 14, so the end is 20, which is exactly the text length.
        val cusPrivacy2Start = mPrivacyText.indexOf(cusPrivacy2)
        val cusPrivacy2End = cusPrivacy2Start + cusPrivacy2.length
        spanString.setSpan(
            ForegroundColorSpan(privacyColor),
            cusPrivacy2Start,
            cusPrivacy2End,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacyUrl = SPUtils.getString(context, "privacy_policy_url")
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", privacyUrl)
                    putExtra("title", cusPrivacy2.replace("》", "").replace("《", ""))
                }
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, cusPrivacy2Start, cusPrivacy2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }
}
