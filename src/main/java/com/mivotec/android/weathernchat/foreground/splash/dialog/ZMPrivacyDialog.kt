/*
 * Builds and shows a dialog anchored to the bottom of the screen. It holds a notice text with two
 * tappable links and cancel and agree buttons. Each link opens WebViewActivity with a URL and a
 * title. Each button dismisses the dialog and then notifies the listener. setUpdateTimeString must
 * be called before show(), because show() reads that text while building the notice. The link URLs
 * are read when a link is tapped. Each call to show() creates a new Dialog and replaces the
 * reference that dismiss() acts on.
 */
package com.mivotec.android.weathernchat.foreground.splash.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.splash.callback.ZMPrivacyListener
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity

class ZMPrivacyDialog(private val context: Context, private val mListener: ZMPrivacyListener) {
    private var shareDialog: Dialog? = null
    private var mUserTermUrl = ""
    private var mPrivacyPolicyUrl = ""
    /**
     * Spliced into the notice text just before its closing sentence, so set it before show().
     */
    private var sUpdateTime = ""

    companion object {
        const val TAG = "ZMPrivacyDialog"
    }

    fun setUrls(userTermUrl: String, privacyPolicyUrl: String) {
        mUserTermUrl = userTermUrl
        mPrivacyPolicyUrl = privacyPolicyUrl
    }

    fun setUpdateTimeString(updateTime: String) {
        sUpdateTime = updateTime
    }

    fun show() {
        shareDialog = Dialog(context, R.style.zm_share_dialog_style)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.zm_privacy_dialog, null) as LinearLayout
        // A very large minimum width makes the content stretch as wide as the dialog window
        // allows.
        view.minimumWidth = 10000
        // Both buttons dismiss the dialog first and only then call the listener.
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            shareDialog?.dismiss()
            mListener.onCancel()
        }
        view.findViewById<Button>(R.id.btnAgreed).setOnClickListener {
            shareDialog?.dismiss()
            mListener.onAgreed()
        }

        val textView = view.findViewById<TextView>(R.id.tvPrivacyContent)
        val realColor = ContextCompat.getColor(context, R.color.main_color)

        //first, create SpannableStringBuilder
        val spanBuilder = SpannableStringBuilder()
        val part1 = "本应用是一款提供天气信息的应用。使用此应用过程中需要使用网络权限、位置权限等相应权限，我们会严格保密你的个人信息并不会向第三方共享你的信息。${sUpdateTime}要了解更多内容，请阅读"
        // The span offsets below depend on each bracketed title being six characters long and the
        // joining word being one character, all measured from part1.length.
        spanBuilder.append(part1).append("《用户协议》")
        spanBuilder.append("和").append("《隐私政策》")

        //set clickable text
        val clickableSpan1 = object : ClickableSpan() {
            // Reads mUserTermUrl at tap time, so a URL set after show() is still used.
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", mUserTermUrl)
                intent.putExtra("title", "用户协议")
                context.startActivity(intent)
            }

            // Draws the link underlined in the app's main colour instead of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true //set text underline
                ds.color = realColor
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", mPrivacyPolicyUrl)
                intent.putExtra("title", "隐私政策")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true //set text underline
                ds.color = realColor
            }
        }

        // With p = part1.length, the first link covers [p, p+6). The joining character sits at
        // p+6. The second link covers [p+7, p+13).
        spanBuilder.setSpan(clickableSpan1, part1.length, part1.length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(clickableSpan2, part1.length + 7, part1.length + 7 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spanBuilder
        //set text color
        spanBuilder.setSpan(ForegroundColorSpan(realColor), part1.length, part1.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(ForegroundColorSpan(realColor), part1.length + 7, part1.length + 7 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what passes taps on the ClickableSpans to onClick; without it the
        // links would be drawn but would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The text is assigned again after the colour spans and the movement method are set, so
        // the displayed text carries the final spans.
        textView.text = spanBuilder

        val window: Window? = shareDialog?.window
        val lp = window?.attributes
        // The dialog is configured and shown only when its window attributes are available;
        // otherwise show() builds the view but displays nothing.
        if (lp != null) {
            lp.x = 0
            lp.y = -1000
            lp.gravity = Gravity.BOTTOM
            with(shareDialog) {
                // Taps outside the dialog do not close it, so the two buttons are how a choice
                // reaches the listener.
                this?.setCanceledOnTouchOutside(false)
                this?.setContentView(view)
                this?.show()
            }
        }
    }

    /**
     * Does nothing if show() has not created a dialog yet.
     */
    fun dismiss() {
        shareDialog?.dismiss()
    }
}
