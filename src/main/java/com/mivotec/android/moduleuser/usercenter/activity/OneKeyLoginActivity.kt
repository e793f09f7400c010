/*
 * Shows a login screen that hosts either an SMS or an account login fragment, plus buttons for
 * third-party sign-in, and turns each provider's callback into a MoreLoginModel login call. The
 * Umeng flows report through mAuthListener, which only receives results because onActivityResult
 * forwards them to UMShareAPI. The HMS flow reports through its own SignInHandler, and the Douyin
 * flow answers to a separate entry activity. The screen closes with RESULT_OK when
 * mUserInfoLiveData reports success or when a "USER_REFRESH" bus event arrives. Every listener
 * reads the lateinit mContext, so initOperate must have run before any of them fires.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.android.hms.agent.hwid.handler.SignInHandler
import com.huawei.hms.support.api.hwid.SignInHuaweiId
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutOneKeyLoginBinding
import com.mivotec.android.moduleuser.usercenter.fragment.AccountLoginFragment
import com.mivotec.android.moduleuser.usercenter.fragment.SmsLoginFragment
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.android.moduleuser.usercenter.viewmodel.MoreLoginModel
import com.mivotec.weather.modulesharedsource.activity.WebViewActivity
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick

/**
 *  一键登录
 */
class OneKeyLoginActivity : BaseVMActivity<MoreLoginModel, LayoutOneKeyLoginBinding>() {
    private var mFragmentManager: FragmentManager? = null
    /**
     * Both fragments are created once in initView and reused by goSMSLogin and goAccountLogin.
     */
    private var mSmsLoginFragment: SmsLoginFragment? = null
    private var mAccountLoginFragment: AccountLoginFragment? = null
    /**
     * Created in onCreate; the Douyin button skips authorize through ?. if this is null.
     */
    private var douYinOpenApi: DouYinOpenApi? = null

    /**
     * Holds the application context rather than the activity; reading it before initOperate
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    override fun getLayoutId(): Int = R.layout.layout_one_key_login
    override fun providerVMClass(): Class<MoreLoginModel> = MoreLoginModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the window's default background drawable, so only the layout draws the screen
        // background.
        window.setBackgroundDrawable(null)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
    }


    override fun initData() = Unit


    override fun initView() {
        // Both fragments must exist before goSMSLogin, which dereferences mSmsLoginFragment with
        // !!.
        mAccountLoginFragment = AccountLoginFragment()
        mSmsLoginFragment = SmsLoginFragment()
        //默认显示短信登录
        goSMSLogin()
        (findViewById<CheckBox>(R.id.user_cb_privacy_policy)).setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.privacyPolicyChecked.value = isChecked
        }
        (findViewById<Button>(R.id.user_login_btn_huawei)).antiDoubleClick {
            // Each login button first logs event "70" with its provider label, then starts that
            // provider's flow.
            MobClickAgentUtil.onEvent(this, "70", "华为")
            startHuaWeiLogin()
        }
        (findViewById<Button>(R.id.user_login_btn_wechat)).antiDoubleClick {
            MobClickAgentUtil.onEvent(this, "70", "微信")

            // The Umeng result arrives at mAuthListener, which shows the loading dialog in
            // onStart.
            UMShareAPI.get(mContext)
                    .doOauthVerify(this, SHARE_MEDIA.WEIXIN, mAuthListener)
        }
        (findViewById<Button>(R.id.user_login_btn_alipay)).antiDoubleClick {
            MobClickAgentUtil.onEvent(this, "70", "支付宝")
            // The ViewModel handles the whole Alipay login, and this click waits on no callback
            // here.
            mViewModel.loginWithAliPay(this)
        }

        (findViewById<Button>(R.id.user_login_btn_qq)).antiDoubleClick {
            MobClickAgentUtil.onEvent(this, "70", "QQ")
            UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, mAuthListener)
        }

        (findViewById<Button>(R.id.user_login_btn_douyin)).antiDoubleClick {
            MobClickAgentUtil.onEvent(this, "70", "抖音")
            val request = Authorization.Request()
            request.scope = "user_info" // 用户授权时必选权限授权码
            request.state = "ww"  // 用于保持请求和回调的状态，授权请求后原样带回给第三方，该字段可用于防止 csrf 攻击（跨站请求伪造攻击）
            // The Douyin SDK delivers the authorization response to this entry class, not to this
            // activity.
            request.callerLocalEntry = "com.mivotec.android.moduleuser.usercenter.activity.DouYinEntryActivity" // 切换应用
            // If douYinOpenApi is null, the click does nothing, with no loading dialog and no
            // toast.
            douYinOpenApi?.authorize(request)
        }
    }


    override fun startObserve() {
        super.startObserve()
        mViewModel.mUserInfoLiveData.observe(
                this,
                Observer {
                    // Hides the loading dialog for every status, including the ones that only get
                    // logged.
                    hideDialogLoading()
                    when (it.status) {
                        StateData.Status.OPT_SUCCESS -> {
                            // RESULT_OK is set before finish so the caller sees the successful
                            // login.
                            this.setResult(Activity.RESULT_OK)
                            finish()
                        }
                        StateData.Status.OPT_FAIL -> {
                            Toast.makeText(mContext, "登录失败!", Toast.LENGTH_SHORT).show()

                        }
                        else -> {

                            Log.e(TAG, "Unexpected result.")
                        }
                    }
                })

        mViewModel.privacyPolicyChecked.observe(this, Observer {
            Log.d(TAG, "startObserve: ${it}")
            // LiveData also delivers any value it already holds when observing starts, so a stored
            // false shakes the policy row as soon as the screen starts.
            if (!it) {
                showPolicyAnimation()
            }
        })

        // The observer ignores the Boolean payload, so even a posted false closes the screen with
        // RESULT_OK.
        LiveDataBus.get()
            .with("USER_REFRESH", Boolean::class.java)
            .observe(this, Observer {
                this.setResult(Activity.RESULT_OK)
                finish()
            })
        buildPrivacySpanString()
    }

    override fun initOperate() {
        super.initOperate()
        val applicationContext = applicationContext
        this.mContext = applicationContext
        setToolbarTitle("登录")
    }

    private var mAuthListener: UMAuthListener =
        object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                showDialogLoading()
            }

            override fun onComplete(
                platform: SHARE_MEDIA,
                action: Int,
                data: Map<String, String>
            ) {
                hideDialogLoading()
                // SINA keys its id as "uid"; every other platform is read from "openid".
                val openId = if (platform == SHARE_MEDIA.SINA) data.get(
                    "uid"
                ) else data.get("openid")
                var access_token = data.get("access_token")
                // Falls back to the camelCase key; for example, a map holding only
                // "accessToken"="t1" gives null on the first get, then "t1".
                if (access_token.isNullOrEmpty()) {
                    access_token = data.get("accessToken")
                }

                // If either value is null or empty, failure event "71" is logged and a toast
                // shown, and the ViewModel is never called.
                if (openId.isNullOrEmpty() || access_token.isNullOrEmpty()) {
                    MobClickAgentUtil.onEvent(this@OneKeyLoginActivity, "71", "登录失败-解析失败")
                    Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                } else {
                    mViewModel.loginWithThirdPartResult(mContext, platform, openId, access_token)
                    // Logged as a success right after dispatch, before the ViewModel's login has
                    // any result.
                    MobClickAgentUtil.onEvent(this@OneKeyLoginActivity, "71", "登录成功")
                }
                // data是返回来的数据，进行解析，platform 授权平台
            }

            override fun onError(
                platform: SHARE_MEDIA,
                action: Int,
                t: Throwable
            ) {
                hideDialogLoading()
                // The throwable's message becomes part of the event label, for example
                // "登录失败-timeout".
                MobClickAgentUtil.onEvent(this@OneKeyLoginActivity, "71", "登录失败-${t.message}")
                Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                hideDialogLoading()
                Toast.makeText(mContext, R.string.login_canceled, Toast.LENGTH_SHORT).show()
            }
        }

    private fun onUserInfoChanged(userInfo: UsrInfo?) {
        hideDialogLoading()
        if (userInfo != null) {
            this.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets UMShareAPI match the result to a pending authorization and invoke
        // mAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 建立隐私策略用户协议说明
     */
    private fun buildPrivacySpanString() {
        val str = getString(R.string.user_policy_tips)
        val isLogin = Color.parseColor("#FF808080")
        val highLightColor = Color.parseColor("#0099e5")
        // First paints the whole string grey; the link colours set later cover their own ranges
        // inside it.
        val builder = SpannableString(str)
        builder.setSpan(
            ForegroundColorSpan(isLogin),
            0,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var startPos = 0
        var endPos: Int
        // The resource must contain this marker, because a missing marker gives -1 and setSpan
        // rejects a negative start. For "同意《用户协议》", startPos is 2 and endPos is 2+6=8.
        startPos = str.indexOf("《用户协议》", startPos, false)
        endPos = startPos + "《用户协议》".length
        builder.setSpan(
            ForegroundColorSpan(highLightColor),
            startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each ClickableSpan drops the default underline and opens WebViewActivity with a URL read
        // from SPUtils under its own key.
        builder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val url = SPUtils.getString(this@OneKeyLoginActivity, "user_term_url")
                val intent =
                    Intent(this@OneKeyLoginActivity, WebViewActivity::class.java)
                // Stripping the brackets turns "《用户协议》" into the page title "用户协议".
                val string = "《用户协议》".replace("》", "").replace("《", "")
                intent.putExtra("url", url)
                intent.putExtra("title", string)
                startActivity(intent)
            }
        }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Searches from index 0 again, so this lookup does not depend on where the first marker
        // was found.
        startPos = str.indexOf("《隐私政策》", 0, false)
        endPos = startPos + "《隐私政策》".length
        builder.setSpan(
            ForegroundColorSpan(highLightColor),
            startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val url = SPUtils.getString(this@OneKeyLoginActivity, "privacy_policy_url")
                val intent =
                    Intent(this@OneKeyLoginActivity, WebViewActivity::class.java)
                val string = "《隐私政策》".replace("》", "").replace("《", "")
                intent.putExtra("url", url)
                intent.putExtra("title", string)
                startActivity(intent)
            }
        }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.user_login_tv_privacy_policy).text = builder

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // transparent highlight hides the pressed-link tint.
        findViewById<TextView>(R.id.user_login_tv_privacy_policy).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.user_login_tv_privacy_policy).highlightColor =
            resources.getColor(android.R.color.transparent)
    }

    /**
     * 显示隐私政策抖动动画
     */
    private fun showPolicyAnimation() {
        // CycleInterpolator(3f) runs the 0-to-10 translation as three sine cycles, so the row
        // swings between -10 and +10 pixels three times in 500 ms, about 167 ms per swing.
        val interpolator: Interpolator = CycleInterpolator(3f)
        val animation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
        animation.interpolator = interpolator
        animation.duration = 500
        findViewById<LinearLayout>(R.id.user_ll_privacy_policy)?.startAnimation(animation)
    }

    /**
     * Swaps in the SMS fragment with no animation; plain commit() throws if it runs after the
     * activity has saved its state.
     */
    protected fun goSMSLogin() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, mSmsLoginFragment!!)
        ft.commit()
    }

    protected fun goAccountLogin() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        // In order, the four animations are enter, exit, popEnter and popExit.
        ft.setCustomAnimations(
                R.anim.fragment_slide_right_in,
                R.anim.fragment_slide_left_out,
                R.anim.fragment_slide_left_in,
                R.anim.fragment_slide_right_out
        )
        // If the cached fragment is null, a new instance is used.
        ft.replace(R.id.fragment_container, mAccountLoginFragment ?: AccountLoginFragment())
        // Unlike commit(), this does not throw after state is saved, but the transaction can be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss()
    }

    private fun startHuaWeiLogin() {
        // On success the dialog stays up until the mUserInfoLiveData observer hides it; only the
        // failure branch hides it here.
        showDialogLoading()
        HMSAgent.Hwid.signIn(true, object : SignInHandler {
            override fun onResult(status: Int, signInHuaweiId: SignInHuaweiId?) {
                // A success code alone is not enough; signInHuaweiId must also be non-null before
                // any field is read.
                if (status == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && signInHuaweiId != null) {
                    // The account's unionId is passed as authCode alongside the openId and access
                    // token.
                    mViewModel.loginWithThirdPartResult(
                            mContext,
                            platformCode = UserService.HUAWEI,
                            openId = signInHuaweiId.openId,
                            accessToken = signInHuaweiId.accessToken,
                            authCode = signInHuaweiId.unionId
                    )
                } else {
                    hideDialogLoading()
                    Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                    Log.e(
                            "UserMainFragment", "HuaWei Login failed: $status"
                    )
                }
            }

        })
    }
}
