/*
 * Lets the user sign in with a phone number and an SMS code. initView wires the input fields so
 * that the login button is enabled only when a phone number and a code of at least four characters
 * are present. It sends code requests through SMSSDK and submits logins to the activity-scoped
 * MoreLoginModel. SMSSDK answers through the eh handler, which starts a two-minute countdown after
 * a code is sent, and the login result arrives through mUserInfoLiveData. Both flows share one
 * progress dialog, and onDestroyView stops the timer and unregisters the handler that initView set
 * up.
 */
package com.mivotec.android.moduleuser.usercenter.fragment

import android.app.ProgressDialog
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutSmsLoginBinding
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.android.moduleuser.usercenter.viewmodel.MoreLoginModel
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.weather.modulesharedsource.base.BaseVMFragment
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

import org.json.JSONException
import org.json.JSONObject

class SmsLoginFragment(): BaseVMFragment<MoreLoginModel, LayoutSmsLoginBinding>() {
    private val TAG_ = javaClass.simpleName
    /**
     * Created in initView; showProgressDialog and stopProgressDialog assume that has already
     * happened.
     */
    private lateinit var mProgressDialog: ProgressDialog
    override fun providerVMClass() = MoreLoginModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.layout_sms_login
    }

    override fun initView() {

        // 填入已保存的手机号
        binding.userLoginEtPhoneNumber.setText(SPUtils.getString(activity, "phone_number"))

        // The clear icon shows only while the phone field has focus and holds non-blank text, and
        // losing focus always hides it. Each listener in initView re-runs isLoginBtnEnable, so the
        // button follows every edit or focus change.
        binding.userLoginEtPhoneNumber.onFocusChangeListener =  View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val account = binding.userLoginEtPhoneNumber.text.toString().trim()
                if (!TextUtils.isEmpty(account)) {
                    binding.userLoginIvPhoneNumberClear.visibility = View.VISIBLE
                }else{
                    binding.userLoginIvPhoneNumberClear.visibility = View.INVISIBLE
                }
            }else{
                binding.userLoginIvPhoneNumberClear.visibility = View.INVISIBLE
            }
            binding.btnLogin.isEnabled = isLoginBtnEnable(binding.userLoginEtPhoneNumber, binding.userLoginEtAuthCode)
        }
        binding.userLoginEtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Unlike the focus listener, this checks the untrimmed text, so a field holding
                // only spaces still shows the icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.userLoginIvPhoneNumberClear.visibility = View.VISIBLE
                }else{
                    binding.userLoginIvPhoneNumberClear.visibility = View.INVISIBLE
                }
                binding.btnLogin.isEnabled = isLoginBtnEnable(binding.userLoginEtPhoneNumber, binding.userLoginEtAuthCode)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.userLoginIvPhoneNumberClear.setOnClickListener {
            // Setting empty text fires the watcher above, which hides the icon and disables the
            // login button.
            binding.userLoginEtPhoneNumber.setText("")
        }

        binding.userLoginEtAuthCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Editing the code also refreshes the phone clear icon from the phone field's
                // current text.
                if (!TextUtils.isEmpty(binding.userLoginEtPhoneNumber.text.toString())) {
                    binding.userLoginIvPhoneNumberClear.visibility = View.VISIBLE
                }else{
                    binding.userLoginIvPhoneNumberClear.visibility = View.INVISIBLE
                }
                binding.btnLogin.isEnabled = isLoginBtnEnable(binding.userLoginEtPhoneNumber, binding.userLoginEtAuthCode)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.userLoginEtAuthCode.onFocusChangeListener =  View.OnFocusChangeListener { view, hasFocus ->

            binding.btnLogin.isEnabled = isLoginBtnEnable(binding.userLoginEtPhoneNumber, binding.userLoginEtAuthCode)
        }

        // This is a second watcher on the code field; both recompute the button state after each
        // edit.
        binding.userLoginEtAuthCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.btnLogin.isEnabled = isLoginBtnEnable(binding.userLoginEtPhoneNumber, binding.userLoginEtAuthCode)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.userLoginTvSendAuthCode.setOnClickListener {
            val phoneNumber = binding.userLoginEtPhoneNumber.text.toString().trim()
            // Only the length is checked. Any trimmed entry of 11 or more characters passes, while
            // a 10-character entry gets the toast. The result arrives later in eh, which closes
            // the dialog opened here.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length >= 11) {
                SMSSDK.getVerificationCode("YOUR_SMS_TEMPLATE_ID", "86",
                        binding.userLoginEtPhoneNumber.text.toString().trim { it <= ' ' })
                showProgressDialog()
            } else {
                ToastUtils.makeText(activity,"请输入正确的手机号", Toast.LENGTH_SHORT).show()
            }
        }

        mProgressDialog = ProgressDialog(context, R.style.Theme_UserModule_ProgressDialog)
        mProgressDialog.setCanceledOnTouchOutside(false)

        // The model is scoped to the activity, so any component that requests MoreLoginModel from
        // the same activity gets this instance, including its privacyPolicyChecked state.
        val mViewModel = ViewModelProvider(requireActivity()).get(MoreLoginModel::class.java)

        binding.btnLogin.setOnClickListener {
            // Login proceeds only when the flag is exactly true, so null counts as unchecked.
            // Otherwise false is posted again, which notifies observers of the flag even when its
            // value does not change.
            if (mViewModel.privacyPolicyChecked.value == true) {
                showProgressDialog()
                // 验证码登录
                val authCode = binding.userLoginEtAuthCode.text.toString() //验证码
                val phoneNum = binding.userLoginEtPhoneNumber.text.toString() //手机号
                // The empty strings fill the parameters that the SMS type does not take from this
                // screen. The result comes back through mUserInfoLiveData below.
                mViewModel.loginWithThirdPartResult(context!!,UserService.SMS, "", "", "", phoneNum, authCode, "86")
            } else {
                mViewModel.privacyPolicyChecked.postValue(false)
            }
        }
        //用户信息监听
        mViewModel.mUserInfoLiveData.observe(this, Observer {
            // The dialog closes on every status. On success the resend countdown is cancelled;
            // cancel does not run onFinish, so the send label keeps its last countdown text.
            stopProgressDialog()
            when (it.status) {
                StateData.Status.OPT_SUCCESS -> {
                    timer.cancel()
                }
                StateData.Status.OPT_FAIL -> {
                    Toast.makeText(activity, "登录失败!", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Log.e(TAG, "Unexpected result.")
                }
            }
        })
        // This is registered after mProgressDialog exists, because the handler calls
        // stopProgressDialog. It is unregistered in onDestroyView.
        SMSSDK.registerEventHandler(eh) //注册短信回调
    }

    /**
     * 短信回调
     */
    private val eh = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any) {
            // The callback is not assumed to run on the main thread, so all UI work is posted to
            // the activity. If the fragment is detached, the event is dropped.
            val act = activity ?: return
            act.runOnUiThread {
                stopProgressDialog()
                if (result == SMSSDK.RESULT_COMPLETE) {

                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) { // 提交验证码成功

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        ToastUtils.makeText(activity,"验证码已发送", Toast.LENGTH_SHORT).show()
                        getAuthCode() //获取验证码
                    }
                } else {
                    //出错时 data 为 Throwable，其 message 为 json 格式的错误信息
                    try {
                        // Sending is re-enabled so that the user can retry after a failed request.
                        requireView().findViewById<TextView>(R.id.user_login_tv_send_auth_code).isEnabled = true
                        val throwable = data as Throwable
                        // The error message is parsed as JSON, and its status field chooses which
                        // toast to show. A message that is not valid JSON falls through to the
                        // catch and shows the generic failure toast.
                        val jsonObject = JSONObject(throwable.message)
                        if (603 == jsonObject.optInt("status")) {
                            ToastUtils.makeText(activity,"请填写正确的手机号码", Toast.LENGTH_SHORT).show()
                        } else if (477 == jsonObject.optInt("status")) {
                            ToastUtils.makeText(activity,"当前手机号发送短信的数量超过限额", Toast.LENGTH_SHORT).show()
                        } else {
                            ToastUtils.makeText(activity,"验证码已发送失败", Toast.LENGTH_SHORT).show()
                            LogUtils.wtf("SmsLoginFragment", throwable.message)
                        }
                    } catch (e: JSONException) {
                        ToastUtils.makeText(activity,"验证码已发送失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////
    //短信相关
    /////////////////////////////////////////////////////////////////////////
    /**
     * 禁用发送按钮并开始验证码倒计时
     */
    fun getAuthCode() {
        // The button stays disabled for the whole countdown, and onFinish re-enables it.
        requireView().findViewById<TextView>(R.id.user_login_tv_send_auth_code).isEnabled = false
        timer.start()
    }

    /**
     * The timer runs 120000 ms and ticks every 1000 ms. The label shows whole seconds left, for
     * example 119500 / 1000 = 119. Each tick looks the view up through requireView, which is why
     * onDestroyView cancels the timer.
     */
    private val timer = object : CountDownTimer((2 * 60 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val textView = requireView().findViewById<TextView>(R.id.user_login_tv_send_auth_code)
            textView?.text = "（" + millisUntilFinished / 1000 + "）重新发送"
        }

        override fun onFinish() {
            requireView().findViewById<TextView>(R.id.user_login_tv_send_auth_code)?.text = "获取验证码"
            requireView().findViewById<TextView>(R.id.user_login_tv_send_auth_code)?.isEnabled = true
        }
    }

    /**
     * 手机号登录的界面，按钮是否可用
     * @param etAccount 账号输入框
     * @param etPwd     验证码输入框
     */
    private fun isLoginBtnEnable(etAccount: EditText?, etPwd: EditText?): Boolean {
        // Returns true only for a non-blank account and a code of at least four characters after
        // trimming. For example, " 1234 " passes, while "123" does not.
        if (etAccount == null || etPwd == null) {
            return false
        }
        val account = etAccount.text.toString()
        if (TextUtils.isEmpty(account.trim())) {
            return false
        }
        val pwd = etPwd.text.toString()
        return pwd.trim().length >= 4
    }

    private fun showProgressDialog() {
        // Returns early when the dialog is already visible, so the send and login flows do not
        // show it twice. The message is left empty.
        if (mProgressDialog.isShowing) return
        mProgressDialog.setMessage("")
        mProgressDialog.show()
    }

    internal fun stopProgressDialog() {
        // Does nothing when the dialog is already hidden, so the observer and eh may both call
        // this.
        if (mProgressDialog.isShowing) {
            mProgressDialog.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer and unregistering the handler here keeps their callbacks from
        // reaching requireView, which throws once the view is gone.
        timer.cancel()
        SMSSDK.unregisterEventHandler(eh)
        stopProgressDialog()
    }
}
