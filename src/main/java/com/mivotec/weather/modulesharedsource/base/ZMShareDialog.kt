/*
 * Shows a bottom-anchored share sheet for the link, title and text in a ZMShareBean, and sends
 * each tapped entry to its target. show() builds the dialog, registers this object as the click
 * listener for the cancel button and all eight share entries, and copies the bean's values into
 * fields that every share path reads. onClick records an analytics event per entry. For WeChat and
 * QQ targets it first checks through UMShareAPI that the client is installed, then hands off to
 * shareToThird, while copyLink and shareMore cover the clipboard and the system chooser. Each path
 * that shares ends by dismissing the dialog, so show() has to run before any click can close it.
 */
package com.mivotec.weather.modulesharedsource.base

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

/**
 * The context is cast to Activity for the install checks and for ShareAction, so callers are
 * expected to pass an Activity.
 */
class ZMShareDialog(private val context:Context, private val zmShareBean: ZMShareBean):
    View.OnClickListener {
    /**
     * Created anew on each show() call; until then it is null, and every dismiss call in this
     * class does nothing.
     */
    private var shareDialog: Dialog? = null   //分享的弹窗

    /**
     * Filled in show(); copyLink may later overwrite it with a fixed default when it is empty, and
     * that value then persists for later taps.
     */
    private var mShareUrl = ""             //分享链接
    private var mShareContent = ""             //分享内容
    private var mShareTitle = ""            //分享标题


    fun show() {
        shareDialog = Dialog(context, R.style.zm_share_dialog_style)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.zm_share_dialog, null) as LinearLayout
        layout.minimumWidth = 10000
        layout.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        layout.findViewById<ConstraintLayout>(R.id.clShareWechatFriend).setOnClickListener(this)      //微信好友
        layout.findViewById<ConstraintLayout>(R.id.clShareWechatCircle).setOnClickListener(this)      //微信朋友圈
        layout.findViewById<ConstraintLayout>(R.id.clShareWeibo).setOnClickListener(this)             //新浪微博
        layout.findViewById<ConstraintLayout>(R.id.clShareQQFriend).setOnClickListener(this)          //qq好友
        layout.findViewById<ConstraintLayout>(R.id.clShareQQZone).setOnClickListener(this)            //qq 空间
        layout.findViewById<ConstraintLayout>(R.id.clShareSms).setOnClickListener(this)               //短信
        layout.findViewById<ConstraintLayout>(R.id.clCopyLink).setOnClickListener(this)               //复制链接
        layout.findViewById<ConstraintLayout>(R.id.clShareMore).setOnClickListener(this)              //更多

        mShareUrl = zmShareBean.mShareUrl
        mShareTitle = zmShareBean.mShareTitle
        // An empty or null title falls back to the app name, so web cards always carry a title;
        // content gets no such fallback.
        if (TextUtils.isEmpty(mShareTitle)) {
            mShareTitle = context.getString(R.string.app_name)
        }
        mShareContent = zmShareBean.mShareContent

        Log.d(TAG, "分享链接==$mShareUrl")
        Log.d(TAG, "分享标题==$mShareTitle")
        Log.d(TAG, "分享内容==$mShareContent")
        // setContentView and show() run inside these blocks, so the dialog only appears when both
        // the window and its attributes are non-null.
        shareDialog?.window?.apply {
            attributes?.apply {
                x = 0
                y = -1000
                gravity = Gravity.BOTTOM
                shareDialog?.setCanceledOnTouchOutside(true)
                shareDialog?.setContentView(layout)
                shareDialog?.show()
            }
        }
    }

    override fun onClick(view: View) {
        // Every branch logs the same event id with a per-target label before acting; the cancel
        // button only dismisses and logs nothing.
        when (view.id) {
            R.id.btnCancel -> {
                shareDialog?.dismiss()
            }
            R.id.clShareWechatFriend -> {
                MobClickAgentUtil.onEvent(context, "111", "微信好友")
                val umShareAPI = UMShareAPI.get(context)
                val isInstall = umShareAPI.isInstall(context as Activity?, SHARE_MEDIA.WEIXIN)
                // When the client is missing, a toast is shown and the dialog stays open, unlike
                // the share paths, which dismiss it.
                if (isInstall) {
                    shareToThird(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils.makeText(context, "未安装微信客户端！").show()
                }
            }

            R.id.clShareWechatCircle -> {
                MobClickAgentUtil.onEvent(context, "111", "朋友圈")
                val umShareAPI = UMShareAPI.get(context)
                // Both WeChat entries show the same missing-client toast; only the checked
                // platform differs.
                val isInstall = umShareAPI.isInstall(context as Activity?, SHARE_MEDIA.WEIXIN_CIRCLE)
                if (isInstall) {
                    shareToThird(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    ToastUtils.makeText(context, "未安装微信客户端！").show()
                }
            }

            // Weibo and SMS skip the install check and go straight to shareToThird.
            R.id.clShareWeibo -> {
                MobClickAgentUtil.onEvent(context, "111", "微博")
                shareToThird(SHARE_MEDIA.SINA)
            }

            R.id.clShareQQFriend -> {
                MobClickAgentUtil.onEvent(context, "111", "QQ好友")
                val umShareAPI = UMShareAPI.get(context)
                val isInstall = umShareAPI.isInstall(context as Activity?, SHARE_MEDIA.QQ)
                if (isInstall) {
                    shareToThird(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils.makeText(context, "未安装QQ客户端！").show()
                }
            }

            R.id.clShareQQZone -> {
                MobClickAgentUtil.onEvent(context, "111", "QQ空间")
                val umShareAPI = UMShareAPI.get(context)
                val isInstall = umShareAPI.isInstall(context as Activity?, SHARE_MEDIA.QZONE)
                if (isInstall) {
                    shareToThird(SHARE_MEDIA.QZONE)
                } else {
                    ToastUtils.makeText(context, "未安装QQ客户端！").show()
                }
            }

            R.id.clShareSms -> {
                MobClickAgentUtil.onEvent(context, "111", "短信")
                shareToThird(SHARE_MEDIA.SMS)
            }

            R.id.clCopyLink -> {
                MobClickAgentUtil.onEvent(context, "111", "复制链接")
                copyLink()
            }

            R.id.clShareMore -> {
                MobClickAgentUtil.onEvent(context, "111","更多")
                shareMore()
            }
        }
    }
    /**
     * For URL type it builds a web card from the link, title, content and the bean's icon as
     * thumbnail. For IMAGEURL it treats mShareUrl as the image source and sends only that image.
     * Any other type shares nothing, but the dialog is still dismissed.
     */
    private fun shareToThird(thirdType:SHARE_MEDIA) {
        when (zmShareBean.type) {
            //分享链接
            ZMShareBean.ShareType.URL ->{
                val web = UMWeb(mShareUrl)
                val thumb = UMImage(context, zmShareBean.icon)
                web.title = mShareTitle
                web.setThumb(thumb)
                web.description = mShareContent

                ShareAction(context as Activity?).apply {
                    setPlatform(thirdType)
                    withMedia(web)
                }.share()
            }

            ZMShareBean.ShareType.IMAGEURL ->{
                val thumb = UMImage(context, mShareUrl)
                ShareAction(context as Activity?).apply {
                    setPlatform(thirdType)
                    withMedia(thumb)
                }.share()
            }

            else -> {}
        }
        shareDialog?.dismiss()
    }

    /**
     * 复制链接
     */
    private fun copyLink() {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty link is replaced with a fixed download page address before copying, so the
        // clipboard never receives an empty string.
        if (TextUtils.isEmpty(mShareUrl)) {
            mShareUrl = "http://share.weather.example/weatherwx/1.0/wx_wechat/wxwechart_down.html"
        }
        cmb.setPrimaryClip(ClipData.newPlainText("url", mShareUrl))
        // The success toast shows before the dialog closes; the clip label "url" is not shown to
        // the user.
        ToastUtils.makeSucceed(context, context.getString(R.string.share_copy)).show()
        shareDialog?.dismiss()
    }

    private fun shareMore() {
        // 纯文本信息分享
        val intent = Intent(Intent.ACTION_SEND)
        // Content and link are joined with no separator. For example, app name "Weather", content
        // "Sunny " and link "u" give "#Weather#Sunny u".
        val text =
            "#" + context.getString(R.string.app_name) + "#" + mShareContent + mShareUrl
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // NEW_TASK lets the chooser start from a context that is not an Activity; the chooser
        // title is the app name.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ContextCompat.startActivity(context, Intent.createChooser(intent, context.getString(R.string.app_name)), null)
        shareDialog?.dismiss()
    }

    companion object {
        const val TAG = "ZMShareDialog"
    }
}
