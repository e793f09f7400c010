/*
 * Shows the login screen and runs several sign-in paths: Umeng OAuth for WeChat, QQ and Weibo,
 * Huawei HMS sign-in, Alipay through the view model, and a carrier one-tap page from Mob SecVerify
 * that can itself start those logins or a Douyin authorization. Every successful path hands an id
 * and token to MoreLoginModel, through loginWithThirdPartResult or loginWithAliPay. The activity
 * then waits on mUserInfoLiveData and finishes with RESULT_OK on success. State shared across
 * callbacks is mContext, set in initOperate, isPrivacyChecked, written by the one-tap page's
 * checkbox, and douYinOpenApi, created at the end of initOnkeyLogin. A USER_REFRESH event on
 * LiveDataBus also closes the screen with RESULT_OK.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.android.hms.agent.hwid.handler.SignInHandler
import com.huawei.hms.support.api.hwid.SignInHuaweiId
import com.mob.MobSDK
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.CustomViewClickListener
import com.mob.secverify.OAuthPageEventCallback
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.UiSettings
import com.mob.secverify.datatype.VerifyResult
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutLoginMainActivityBinding
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.android.moduleuser.usercenter.viewmodel.MoreLoginModel
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.ARouterUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick

/**
 * Login activity bound to MoreLoginModel and its generated layout binding; the base class calls
 * the overridden initView, initOperate, initData, startObserve and providerVMClass hooks.
 */
class LoginMainActivity : BaseVMActivity<MoreLoginModel, LayoutLoginMainActivityBinding>() {
    /**
     * Douyin authorization client. It stays null until initOnkeyLogin reaches its last step, and
     * the Douyin button calls it with a safe call, so a tap before then does nothing.
     */
    private var douYinOpenApi: DouYinOpenApi? = null

    /**
     * Application context, assigned only in initOperate. Every toast and Umeng call in the
     * callbacks reads it, so those callbacks need initOperate to have run first; using the
     * application context also keeps listeners from holding the activity through it.
     */
    lateinit var mContext: Context

    /**
     * Mirrors the one-tap page's agreement checkbox. Only the checkboxStatusChangedCallback writes
     * it, and only the custom-view click handler reads it. It starts false, which matches
     * setCheckboxDefaultState(false).
     */
    var  isPrivacyChecked = false

    /**
     * Log tag shared by every SecVerify callback in initOnkeyLogin.
     */
    val TAG_VERIFY = "verify"

    /**
     * Shared result listener for the Umeng OAuth logins (WeChat, QQ, Weibo). onStart shows the
     * loading dialog, and each other callback hides it again, so the dialog never stays up after
     * an auth attempt ends.
     */
    private var mAuthListener  = object: UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            showDialogLoading()
        }

        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            // Hidden here, but on success loginWithThirdPartResult starts a request whose result
            // is handled by the mUserInfoLiveData observer.
            hideDialogLoading()

            // 注意, 新浪微博 openId 字段是 uid
            val openId = if (platform == SHARE_MEDIA.SINA) data["uid"] else data["openid"]
            // Platforms do not all use the same key for the token, so the snake_case key is read
            // first and camelCase is the fallback. For example, a map with only accessToken still
            // yields a token.
            var accessToken = data["access_token"]
            // isNullOrEmpty treats an empty string like a missing key, so a present but blank
            // access_token also triggers the fallback.
            if (accessToken.isNullOrEmpty()) {
                accessToken = data["accessToken"]
            }

            // Both values are required. For example, a Weibo result with an access_token but no
            // uid stops here: the failure event is logged, a toast is shown, and no login request
            // is sent.
            if (openId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                MobClickAgentUtil.onEvent(this@LoginMainActivity,"71","登录失败-解析失败" )

                Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                return
            }

            // Passes the platform enum itself as the login type, while the Huawei and one-tap
            // paths pass UserService constants instead.
            mViewModel.loginWithThirdPartResult(mContext, platform, openId, accessToken)

            // This event is logged once the request is handed to the view model, before the server
            // has answered, so it counts completed third-party authorizations rather than
            // confirmed logins.
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"71","登录成功" )
        }

        // The throwable's message is added to the failure event label; a null message shows up as
        // the text "null" in the label.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            hideDialogLoading()
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"71","登录失败-" + t.message )
            Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
        }

        // Cancelling only hides the dialog and shows a toast. No analytics event is sent on this
        // path.
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            hideDialogLoading()
            Toast.makeText(mContext, R.string.login_canceled, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_login_main_activity
    /**
     * The window background is removed after super.onCreate, so the layout's own background is
     * drawn without an extra layer painted under it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉默认背景色
        window.setBackgroundDrawable(null)
    }
    /**
     * Wires the main-screen login buttons. Each one logs a click event labelled by platform and
     * then starts its flow, and antiDoubleClick guards against repeated taps starting a second
     * flow.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.huaWeiLogin).antiDoubleClick {
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","华为" )

            startHuaWeiLogin()
        }
        findViewById<LinearLayout>(R.id.weChatLogin).antiDoubleClick {
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","微信" )
            // Starts Umeng OAuth for WeChat. The result arrives in mAuthListener, which relies on
            // onActivityResult forwarding to UMShareAPI.
            UMShareAPI.get(mContext).doOauthVerify(this@LoginMainActivity, SHARE_MEDIA.WEIXIN, mAuthListener);
        }
        findViewById<LinearLayout>(R.id.aliPayLogin).antiDoubleClick {
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","支付宝" )
            // Alipay login is run entirely by the view model, and its outcome comes back through
            // mUserInfoLiveData.
            mViewModel.loginWithAliPay(this)
        }
        findViewById<LinearLayout>(R.id.qqLogin).antiDoubleClick {
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","QQ" )
            UMShareAPI.get(mContext).doOauthVerify(this@LoginMainActivity, SHARE_MEDIA.QQ, mAuthListener);
        }
        findViewById<LinearLayout>(R.id.sinaLogin).antiDoubleClick {
            MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","微博" )
            UMShareAPI.get(mContext).doOauthVerify(this@LoginMainActivity, SHARE_MEDIA.SINA, mAuthListener);
        }

        // The carrier one-tap login needs a SIM. hasSim reports false when TelephonyManager gives
        // an empty operator code, and in that case the button is hidden and gets no click handler
        // at all.
        if (!hasSim(this)) {
            // INVISIBLE rather than GONE, so the button row keeps its layout spacing.
            findViewById<LinearLayout>(R.id.cmccLogin).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.cmccLogin).antiDoubleClick {
                MobClickAgentUtil.onEvent(this@LoginMainActivity,"70","运营商" )
                initOnkeyLogin()
            }
        }
    }

    /**
     * Two ways to end the screen: the view model's login result, and a USER_REFRESH broadcast that
     * may come from another screen. Either one sets RESULT_OK before finishing, so the caller can
     * react.
     */
    override fun startObserve() {
        super.startObserve()
        // Each emission hides the loading dialog first, whatever its status, because every login
        // path shows it and relies on this observer to clear it.
        mViewModel.mUserInfoLiveData.observe(this) {
            hideDialogLoading()
            // Only OPT_SUCCESS closes the screen. OPT_FAIL shows a toast and keeps the user on the
            // page to try another method, and any other status is only logged.
            when (it.status) {
                StateData.Status.OPT_SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                StateData.Status.OPT_FAIL -> {
                    Toast.makeText(mContext, "登录失败!", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Log.e(TAG, "Unexpected result.")
                }
            }
        }
        // The Boolean value is ignored, so any post on this key, true or false, finishes the
        // activity.
        LiveDataBus.get().with("USER_REFRESH", Boolean::class.java).observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun providerVMClass(): Class<MoreLoginModel> = MoreLoginModel::class.java

    /**
     * Sets mContext before anything else here. All later callbacks read it.
     */
    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
        this.setToolbarTitle("登录")
    }

    override fun initData() {
    }

    /**
     * Umeng's auth flow receives its result through onActivityResult, so the call is forwarded to
     * UMShareAPI. Without this forwarding, mAuthListener would not be called for WeChat, QQ or
     * Weibo.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the loading dialog, and finishes with RESULT_OK only when a non-null user is given. A
     * null user leaves the screen open.
     */
    private fun onUserInfoChanged(userInfo: UsrInfo?) {
        hideDialogLoading()
        if (userInfo != null) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the loading dialog and asks HMS to sign in. The first argument to signIn is passed as
     * true. The dialog is hidden here only on failure; on success it stays up until
     * mUserInfoLiveData reports a result.
     */
    private fun startHuaWeiLogin() {
        showDialogLoading()
        HMSAgent.Hwid.signIn(true, object : SignInHandler {
            override fun onResult(retCode: Int, signInHuaweiId: SignInHuaweiId?) {
                // Success needs both the agent success code and a non-null account. A success code
                // with a null account is treated as a failure and shows the error toast.
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && signInHuaweiId != null) {//登录成功
                    // Unlike the Umeng path, this call also passes the unionId along with the
                    // openId and accessToken.
                    mViewModel.loginWithThirdPartResult(mContext, UserService.HUAWEI,
                        signInHuaweiId.openId, signInHuaweiId.accessToken, signInHuaweiId.unionId)
                } else {//登录失败
                    hideDialogLoading()
                    Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                    Log.e("UserMainFragment", "HuaWei Login failed: $retCode")
                }
            }
        })
    }

    /**
     * Treats an empty simOperator string as having no SIM. TextUtils.isEmpty is also true for
     * null.
     */
    private fun hasSim(context: Context): Boolean{
        val manager = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        return !TextUtils.isEmpty(manager.simOperator)
    }

    /**
     * Sets up and opens the carrier one-tap page, in this order: it reports that the privacy
     * policy was granted, sets when the page closes itself, registers event callbacks, adds custom
     * views with a click handler, applies UiSettings, and then calls preVerify, which chains into
     * verify. The Douyin client is created last.
     */
    private fun initOnkeyLogin() {
        /* 设置隐私条款是否为同意 */
        MobSDK.submitPolicyGrantResult(true,null);

        /* 设置在手机中选择登录时，是否自动调用finishOAuthPage */
        SecVerify.autoFinishOAuthPage(true);
        /* 设置在其他登录时，是否自动调用finishOAuthPage */
        SecVerify.otherLoginAutoFinishOAuthPage(false);

        /* 设置授权页事件回调接口 */
        SecVerify.OtherOAuthPageCallBack(object : OAuthPageEventCallback {
            // Apart from the checkbox callback, every callback registered here only writes a log
            // line.
            override fun initCallback(cb: OAuthPageEventCallback.OAuthPageEventResultCallback) {
                cb.pageOpenCallback(object : OAuthPageEventCallback.PageOpenedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " pageOpened")
                    }
                })

                cb.loginBtnClickedCallback(object : OAuthPageEventCallback.LoginBtnClickedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " loginBtnClicked")

                    }
                })

                cb.agreementPageClosedCallback(object : OAuthPageEventCallback.AgreementPageClosedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " agreementPageClosed")

                    }
                })

                cb.agreementPageOpenedCallback(object : OAuthPageEventCallback.AgreementClickedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " agreementPageOpened")

                    }
                    
                })

                cb.cusAgreement1ClickedCallback(object : OAuthPageEventCallback.CusAgreement1ClickedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " cusAgreement1ClickedCallback")
                    }

                })

                cb.cusAgreement2ClickedCallback(object : OAuthPageEventCallback.CusAgreement2ClickedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " cusAgreement2ClickedCallback")

                    }
                })

                cb.checkboxStatusChangedCallback(object : OAuthPageEventCallback.CheckboxStatusChangedCallback {
                    override fun handle(checked: Boolean) {
                        // This is the only place where isPrivacyChecked changes. The custom-view
                        // buttons below read it to decide whether to run their login.
                        isPrivacyChecked = checked
                        LogUtils.i(TAG_VERIFY, " current status is $checked")

                    }

                })

                cb.pageCloseCallback(object : OAuthPageEventCallback.PageClosedCallback {
                    override fun handle() {
                        LogUtils.i(TAG_VERIFY, " pageClosed")

                    }
                })

            }
        })
        //----------------------------自定义UI部分----------------------------//
        //设置自定义view
        val views: MutableList<View> = ArrayList()
        //标题
        val mTextTitle = TextView(this)
        // The ids set on these views matter for two reasons: RelativeLayout rules refer to them as
        // anchors, and the click handler tells the views apart by id.
        mTextTitle.id = R.id.one_key_tv_login_title
        mTextTitle.text = "欢迎登录最美天气"
        mTextTitle.setTextColor(Color.WHITE)
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val textTitleParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // A 22dp top margin, centred horizontally, places the title near the top of the page.
        textTitleParams.topMargin = ScreenUtil.dp2px(this, 22f)
        textTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mTextTitle.layoutParams = textTitleParams
        views.add(mTextTitle)

        // 其他登录方式
        val mTextOtherLogin = TextView(this)
        mTextOtherLogin.id = R.id.one_key_other_login
        mTextOtherLogin.text = "手机验证码登录"
        mTextOtherLogin.setTextColor(Color.parseColor("#FF2c2c2c"))
        mTextOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        val textOtherLoginParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 118dp from the bottom matches setSwitchAccOffsetBottomY(118). That built-in switch link
        // is hidden, and this TextView takes its place and routes through the click handler.
        textOtherLoginParams.bottomMargin = ScreenUtil.dp2px(this, 118f)
        textOtherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textOtherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mTextOtherLogin.layoutParams = textOtherLoginParams
        views.add(mTextOtherLogin)

        // 其他登录方式
        val mTextOtherLoginTips = TextView(this)
        mTextOtherLoginTips.id = R.id.one_key_tv_other_login_tips
        mTextOtherLoginTips.text = "其它登录方式"
        mTextOtherLoginTips.setTextColor(Color.parseColor("#FF808080"))
        mTextOtherLoginTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        val textOtherLoginTipsParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The tips label sits 76dp above the bottom, and the two divider lines sit at 84dp, next
        // to it.
        textOtherLoginTipsParams.bottomMargin = ScreenUtil.dp2px(this, 76f)
        textOtherLoginTipsParams.leftMargin = ScreenUtil.dp2px(this, 8f)
        textOtherLoginTipsParams.rightMargin = ScreenUtil.dp2px(this, 8f)
        textOtherLoginTipsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        textOtherLoginTipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mTextOtherLoginTips.layoutParams = textOtherLoginTipsParams
        views.add(mTextOtherLoginTips)

        // This line is 48dp wide and 1px tall. LEFT_OF places it to the left of the tips label,
        // and the second line mirrors it on the right.
        val mLine1 = View(this)
        mLine1.id = R.id.one_key_login_line1
        mLine1.setBackgroundColor(Color.parseColor("#FF808080"))
        val line1Params = RelativeLayout.LayoutParams(
            ScreenUtil.dp2px(this, 48f),
            1
        )
        line1Params.bottomMargin = ScreenUtil.dp2px(this, 84f)
        line1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        line1Params.addRule(RelativeLayout.LEFT_OF, R.id.one_key_tv_other_login_tips)
        mLine1.layoutParams = line1Params
        views.add(mLine1)

        val mLine2 = View(this)
        mLine2.id = R.id.one_key_login_line2
        mLine2.setBackgroundColor(Color.parseColor("#FF808080"))
        val line2Params = RelativeLayout.LayoutParams(
            ScreenUtil.dp2px(this, 48f),
            1
        )
        line2Params.bottomMargin = ScreenUtil.dp2px(this, 84f)
        line2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        line2Params.addRule(RelativeLayout.RIGHT_OF, R.id.one_key_tv_other_login_tips)
        mLine2.layoutParams = line2Params
        views.add(mLine2)

        // The centre split is 1px wide and 40dp tall, 24dp above the bottom. It anchors the icon
        // row: every icon is top-aligned to it, and WeChat and Douyin are placed on either side of
        // it.
        val mSplitCenter = View(this)
        mSplitCenter.id = R.id.one_key_split_center
        mSplitCenter.setBackgroundResource(R.color.black)
        mSplitCenter.visibility = View.VISIBLE
        val formatCenterParams = RelativeLayout.LayoutParams(
            1,
            ScreenUtil.dp2px(this, 40f)
        )
        formatCenterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        formatCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        formatCenterParams.bottomMargin = ScreenUtil.dp2px(this, 24f)
        mSplitCenter.layoutParams = formatCenterParams
        views.add(mSplitCenter)

        //华为
        val mImageViewHuaWei = ImageView(this)
        // The Huawei icon is 40dp square and centred horizontally, so it sits over the split in
        // the middle of the row.
        mImageViewHuaWei.id = R.id.one_key_huawei
        mImageViewHuaWei.setImageResource(R.drawable.user_login_huawei_btn_sel)
        val huaweiLoginBtnWidth = ScreenUtil.dp2px(this, 40f)
        val huaweiLoginBtnHeight = ScreenUtil.dp2px(this, 40f)
        val imgHuaWeiViewParams = RelativeLayout.LayoutParams(
            huaweiLoginBtnWidth, huaweiLoginBtnHeight
        )
        imgHuaWeiViewParams.addRule(RelativeLayout.ALIGN_TOP, R.id.one_key_split_center)
        imgHuaWeiViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mImageViewHuaWei.layoutParams = imgHuaWeiViewParams
        views.add(mImageViewHuaWei)

        //微信
        val mImageViewWechat = ImageView(this)
        mImageViewWechat.id = R.id.one_key_wechat
        mImageViewWechat.setImageResource(R.drawable.user_login_wechat_btn_sel)
        val weChatLoginBtnWidth = ScreenUtil.dp2px(this, 40f)
        val weChatLoginBtnHeight = ScreenUtil.dp2px(this, 40f)
        // Resulting row from left to right: Alipay, WeChat, Huawei in the centre, Douyin, QQ.
        // WeChat and Douyin each keep a 47dp gap to the split and 35dp toward their outer
        // neighbour.
        val imageViewParams = RelativeLayout.LayoutParams(weChatLoginBtnWidth, weChatLoginBtnHeight)
        imageViewParams.addRule(RelativeLayout.ALIGN_TOP, R.id.one_key_split_center)
        imageViewParams.addRule(RelativeLayout.LEFT_OF, R.id.one_key_split_center)
        imageViewParams.rightMargin = ScreenUtil.dp2px(this, 47f)
        imageViewParams.leftMargin = ScreenUtil.dp2px(this, 35f)
        mImageViewWechat.layoutParams = imageViewParams
        views.add(mImageViewWechat)
        //支付宝
        val mImageAlipay = ImageView(this)
        mImageAlipay.id = R.id.one_key_alipay
        mImageAlipay.setImageResource(R.drawable.user_login_alipay_btn_sel2)
        val aliPayLoginBtnWidth = ScreenUtil.dp2px(this, 40f)
        val aliPayLoginBtnHeight = ScreenUtil.dp2px(this, 40f)
        val alipayImageViewParams = RelativeLayout.LayoutParams(aliPayLoginBtnWidth, aliPayLoginBtnHeight)
        alipayImageViewParams.addRule(RelativeLayout.ALIGN_TOP, R.id.one_key_split_center)
        // Alipay has no horizontal rule of its own apart from LEFT_OF WeChat, so it moves whenever
        // WeChat's position or margins change.
        alipayImageViewParams.addRule(RelativeLayout.LEFT_OF, R.id.one_key_wechat)
        mImageAlipay.layoutParams = alipayImageViewParams
        views.add(mImageAlipay)

        //抖音
        val mImageDouYin = ImageView(this)
        mImageDouYin.id = R.id.one_key_douyin
        mImageDouYin.setImageResource(R.drawable.user_login_douyin_btn_sel)
        val douyinLoginBtnWidth = ScreenUtil.dp2px(this, 40f)
        val douyinLoginBtnHeight = ScreenUtil.dp2px(this, 40f)
        val douyinImageViewParams = RelativeLayout.LayoutParams(douyinLoginBtnWidth, douyinLoginBtnHeight)
        douyinImageViewParams.addRule(RelativeLayout.ALIGN_TOP, R.id.one_key_split_center)
        douyinImageViewParams.addRule(RelativeLayout.RIGHT_OF, R.id.one_key_split_center)
        douyinImageViewParams.leftMargin = ScreenUtil.dp2px(this, 47f)
        douyinImageViewParams.rightMargin = ScreenUtil.dp2px(this, 35f)
        mImageDouYin.layoutParams = douyinImageViewParams
        views.add(mImageDouYin)

        //QQ
        val mImageQQ = ImageView(this)
        mImageQQ.id = R.id.one_key_qq
        mImageQQ.setImageResource(R.drawable.user_login_qq_btn_sel)
        val qqLoginBtnWidth = ScreenUtil.dp2px(this, 40f)
        val qqLoginBtnHeight = ScreenUtil.dp2px(this, 40f)
        val qqImageViewParams = RelativeLayout.LayoutParams(qqLoginBtnWidth, qqLoginBtnHeight)
        qqImageViewParams.addRule(RelativeLayout.ALIGN_TOP, R.id.one_key_split_center)
        // QQ is the mirror of Alipay and is placed RIGHT_OF Douyin.
        qqImageViewParams.addRule(RelativeLayout.RIGHT_OF, R.id.one_key_douyin)
        mImageQQ.layoutParams = qqImageViewParams
        views.add(mImageQQ)

        // Handles taps on the custom views by id. A login starts only when isPrivacyChecked is
        // true. After the branch, an unchecked box shows a hint toast, and a checked box closes
        // the one-tap page. For example, tapping WeChat with the box unchecked starts nothing and
        // shows the toast.
        CustomUIRegister.addCustomizedUi(views, object : CustomViewClickListener {
            override fun onClick(view: View) {
                val id = view.id
                if (id == R.id.one_key_alipay) {
                    if (this@LoginMainActivity != null && !this@LoginMainActivity.isFinishing) {
                        if (isPrivacyChecked) {
                            mViewModel.loginWithAliPay(this@LoginMainActivity)
                        }
                    }
                } else if (id == R.id.one_key_wechat) {
                    if (this@LoginMainActivity != null && !this@LoginMainActivity.isFinishing) {
                        if (isPrivacyChecked) {
                            UMShareAPI.get(mContext).doOauthVerify(this@LoginMainActivity, SHARE_MEDIA.WEIXIN, mAuthListener)
                        }
                    }
                }  else if (id == R.id.one_key_huawei) {
                    // The Huawei branch checks only the privacy flag. It has no isFinishing check.
                    if (isPrivacyChecked) {
                        startHuaWeiLogin()
                    }
                }  else if (id == R.id.one_key_douyin) {
                    if (this@LoginMainActivity != null && !this@LoginMainActivity.isFinishing) {
                        if (isPrivacyChecked) {
                            // Builds a Douyin authorization request for the user_info scope.
                            // callerLocalEntry names the activity class that receives the
                            // authorization result.
                            val request = Authorization.Request()
                            request.scope = "user_info"
                            request.state = "ww"
                            request.callerLocalEntry =
                                "com.mivotec.android.moduleuser.usercenter.activity.DouYinEntryActivity"
                            douYinOpenApi?.authorize(request)
                            // Returns early, so the Douyin branch skips the close-page step below
                            // and the one-tap page stays open while Douyin authorizes.
                            return
                        }
                    }
                } else if (id == R.id.one_key_qq) { //QQ
                    if (this@LoginMainActivity != null && !this@LoginMainActivity.isFinishing) {
                        if (isPrivacyChecked) {
                            UMShareAPI.get(mContext).doOauthVerify(this@LoginMainActivity, SHARE_MEDIA.QQ, mAuthListener)
                        }
                    }
                }   else if (id == R.id.one_key_other_login) { //更多登录
                    // The verification-code link opens the other login activity and returns, so
                    // neither the privacy check nor the close-page step applies to it.
                    ARouterUtil.toOneKeyLoginActivity()
                    return
                }


                // This runs for every branch that did not return early. With the box checked, the
                // page is closed after the chosen login has been started.
                if (!isPrivacyChecked) {
                    Toast.makeText(this@LoginMainActivity, "请阅读并勾选隐私协议", Toast.LENGTH_SHORT).show()
                } else {
                    //关闭授权页面
                    SecVerify.finishOAuthPage()
                }

            }

        })


        // The agreement URLs are read from preferences and passed to the two custom agreements in
        // UiSettings below.
        val terUserUrl = SPUtils.getString(this, "user_term_url")
        val privacyPolicyUrl = SPUtils.getString(this, "privacy_policy_url")


        // Offsets and sizes are passed as plain numbers to the SDK builder. The switch-account
        // link is hidden and replaced by the custom view, the checkbox starts unchecked to match
        // isPrivacyChecked, and the login button and agreement positions are given as vertical
        // offsets.
        SecVerify.setUiSettings(
            UiSettings.Builder()
                .setAgreementUncheckHintType(0)
                .setFullScreen(false)
                .setNavTransparent(true)
                .setNavHidden(false)
                .setBackgroundImgId(R.drawable.one_key_login_bg)
                .setNavCloseImgId(R.drawable.one_key_btn_title_return_normal)
                .setNavCloseImgHidden(false)
                .setLogoHidden(true)
                .setNumberColorId(R.color.one_key_text_color_phone)
                .setNumberSizeId(R.dimen.one_key_text_size_phone)
                .setNumberBold(true)
                .setNumberOffsetY(160)
                .setSwitchAccText("手机验证码登录")
                .setSwitchAccColorId(R.color.one_key_text_color_other_login)
                .setSwitchAccTextSize(R.dimen.one_key_text_size_other_login)
                .setSwitchAccHidden(true) //隐藏后，使用自定义回传
                .setSwitchAccOffsetBottomY(118)
                .setLoginBtnImgId(R.drawable.user_login_btn_sel)
                .setLoginBtnTextId(R.string.one_key_login_text)
                .setLoginBtnTextColorId(R.color.one_key_text_color_login)
                .setLoginBtnTextSize(R.dimen.one_key_text_size_login)
                .setLoginBtnWidth(280)
                .setLoginBtnHeight(44)
                .setLoginBtnOffsetY(237)
                .setCheckboxHidden(false)
                .setCheckboxImgId(R.drawable.user_login_policy_checkbox_sel)
                .setCheckboxDefaultState(false)
                .setAgreementBaseTextColorId(R.color.one_key_text_color_agreement)
                .setAgreementTextStart("已阅读并同意")
                .setAgreementTextEnd("")
                .setCusAgreementNameId1(R.string.one_key_custom_agreement_name1)
                .setCusAgreementUrl1(terUserUrl)
                .setCusAgreementColor1(R.color.one_key_text_color_custom_agreement)
                .setCusAgreementNameId2(R.string.one_key_custom_agreement_name2)
                .setCusAgreementUrl2(privacyPolicyUrl)
                .setCusAgreementColor2(R.color.one_key_text_color_custom_agreement)
                .setAgreementUncheckHintText("请阅读并勾选隐私协议")
                .setAgreementCmccText("《移动统一认证服务条款》")
                .setAgreementCuccText("《联通统一认证服务条款》")
                .setAgreementCtccText("《电信统一认证服务条款》")
                .setAgreementColorId(R.color.one_key_text_color_custom_agreement)
                .setAgreementTextAnd1("和最美天气")
                .setAgreementTextAnd2("、")
                .setAgreementGravityLeft(true)
                .setAgreementOffsetX(30)
                .setAgreementOffsetRightX(30)
                .setAgreementOffsetY(307)
                .setSloganTextSize(R.dimen.one_key_text_size_slogan)
                .setSloganTextColor(R.color.one_key_text_color_slogan)
                .setSloganOffsetY(196)
                .setImmersiveTheme(true)
                .setImmersiveStatusTextColorBlack(true)
                .setTranslateAnim(false)
                .build())
        //预取号调用
        SecVerify.preVerify(object : OperationCallback<Any>() {
            // verify is called only after preVerify succeeds, so the authorization page opens only
            // when pre-fetching the number worked.
            override fun onComplete(data: Any?) {
                Log.d(TAG_VERIFY, data.toString())
                // The verify callbacks report how the authorization page ends: another login was
                // chosen, the user went back, a token was obtained, or verification failed.
                SecVerify.verify(object : VerifyCallback() {
                    override fun onOtherLogin() {
                        //选择了其他登录方式
                    }

                    // Hides the loading dialog when the user leaves the authorization page with
                    // its back control.
                    override fun onUserCanceled() {
                        //用户点击授权页‘返回’触发

                        hideDialogLoading()
                    }

                    // The one-tap login sends token, opToken and operator through the same
                    // view-model entry point as the third-party logins, tagged
                    // UserService.ONE_KEY, and the result comes back through mUserInfoLiveData.
                    override fun onComplete(t: VerifyResult) {
                        val token = t.token
                        val opToken = t.opToken
                        val operator = t.operator
                        //用户点击授权页登录，校验返回成功，执行用户自己的登录逻辑
                        mViewModel.loginWithThirdPartResult(mContext, UserService.ONE_KEY, token, opToken, operator)

                    }

                    // A verify failure is only logged here. The user stays on the main login
                    // screen.
                    override fun onFailure(e: VerifyException) {
                        Log.d(TAG_VERIFY, "verify err:${e.message}")
                    }
                })


            }

            // When preVerify fails, both the message and the code are logged, and the user is sent
            // to the other login activity instead of seeing the one-tap page.
            override fun onFailure(e: VerifyException) {
                Log.d(TAG_VERIFY, "err:${e.message}")
                Log.d(TAG_VERIFY, "err:${e.code}")

                // This is the same route as the custom "other login" link, so a failed pre-fetch
                // still leaves the user with a way to log in.
                ARouterUtil.toOneKeyLoginActivity()

            }
        })
        //注册douYin
        douYinOpenApi = DouYinOpenApiFactory.create(this)

    }

}
