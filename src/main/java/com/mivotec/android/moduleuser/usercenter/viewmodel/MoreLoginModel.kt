/*
 * A view model that logs a user in through third-party accounts (share-SDK platforms, Alipay, or a
 * phone and SMS variant) and publishes the outcome. Each entry point launches work and calls
 * DataLayerService.dataService.login with a ViewDataCallback. Success and failure both flow into
 * onLoginResult, which saves the user through UserService and posts a StateData to
 * mUserInfoLiveData. Alipay takes a longer path: it fetches a sign string from the server and runs
 * AuthTask on the IO dispatcher. It then parses the returned key=value text and feeds user_id and
 * auth_code into the login call. mUserLoginData must be set before onLoginResult runs, because
 * that method posts the field rather than its own argument.
 */
package com.mivotec.android.moduleuser.usercenter.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.umeng.socialize.bean.SHARE_MEDIA
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.common.network.weather.ZmUtils
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.StateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreLoginModel : BaseViewModel() {
    /**
     * Holds the last logged-in user, or null after any failed attempt; onLoginResult reads this
     * field when posting success, so callers assign it first.
     */
    var mUserLoginData: UsrInfo? = null

    /**
     * Observers get StateData tagged "login": success carries mUserLoginData with "success", and
     * failure carries null with an empty message.
     */
    val mUserInfoLiveData = MutableLiveData<StateData<UsrInfo?>>()
    val privacyPolicyChecked = MutableLiveData<Boolean>()

    companion object {
        const val ONE_KEY_LOGIN_REQUEST_CODE = 7474
    }

    fun loginWithThirdPartResult(
        context: Context,
        platform: SHARE_MEDIA,
        openId: String,
        accessToken: String
    ) {
        // Share-SDK results carry no auth code, so an empty string is passed on to the
        // five-argument overload.
        loginWithThirdPartResult(context, getPlatformCode(platform), openId, accessToken, "")
    }

    // Maps the share platform to the login platform code; 5 is used for Alipay
    private fun getPlatformCode(platform: SHARE_MEDIA): Int {
        // Any platform other than QQ, WeChat or Sina maps to UserService.UNKNOWN instead of
        // throwing.
        return when (platform) {
        SHARE_MEDIA.QQ -> UserService.QQ
        SHARE_MEDIA.WEIXIN -> UserService.WE_CHAT
        SHARE_MEDIA.SINA -> UserService.WEIBO
            else -> UserService.UNKNOWN
        }
    }

    fun loginWithThirdPartResult(
        context: Context,
        platformCode: Int,
        openId: String,
        accessToken: String,
        authCode: String
    ) {
        launch {
            // Phone and the next string are blank; openId, authCode and accessToken fill login's
            // positional arguments in that order.
            DataLayerService.dataService.login(platformCode, "", "", openId, authCode, accessToken,
                object : ViewDataCallback<UsrInfo> {
                    override fun onCompleted(responseFromPersist: UsrInfo) {
                        // The order matters: the login is recorded in UserService, the user is
                        // stored in mUserLoginData, onLoginResult then reads it, and USER_REFRESH
                        // is broadcast last.
                        UserService.get(context).onLogin(platformCode, responseFromPersist)
                        mUserLoginData = responseFromPersist
                        onLoginResult(context,platformCode, responseFromPersist)
                        LiveDataBus.get().with("USER_REFRESH", Boolean::class.java)
                            .postValue(true)
                    }

                    // The error code is discarded, so observers only see a failed StateData.
                    override fun onError(errorCode: String) {
                        mUserLoginData = null
                        onLoginResult(context, platformCode, null)
                    }
                })
        }
    }

    fun loginWithThirdPartResult(
        context: Context,
        platformCode: Int,
        openId: String,
        accessToken: String,
        authCode: String,
        phone: String,
        smsVerify: String,
        zone: String
    ) {
        launch {
            // This follows the same flow as the five-argument overload, except that phone is
            // passed and zone and smsVerify take the positions that overload gives to authCode and
            // accessToken.
            DataLayerService.dataService.login(platformCode, phone, "", openId, zone, smsVerify,
                object : ViewDataCallback<UsrInfo> {
                    override fun onCompleted(responseFromPersist: UsrInfo) {
                        UserService.get(context).onLogin(platformCode, responseFromPersist)
                        mUserLoginData = responseFromPersist
                        onLoginResult(context, platformCode, responseFromPersist)
                        LiveDataBus.get().with("USER_REFRESH", Boolean::class.java)
                            .postValue(true)
                    }

                    override fun onError(errorCode: String) {
                        mUserLoginData = null
                        onLoginResult(context, platformCode, null)
                    }
                })
        }
    }

    fun loginWithAliPay(activity: Activity) {
        launch {
            val context = activity.applicationContext
            ZmUtils.getInstance().requireAliPaySign(context,
                object : ZmCallBack<String> {
                    override fun requestSuccess(requestParams: Params, t: String?) {
                        // A sign is accepted only if it is non-empty and contains both "app_id="
                        // and "pid="; otherwise the login fails, and USER_REFRESH is still posted.
                        if (t != null && t.isNotEmpty() && t.contains("app_id=") && t.contains("pid=")) {
                            // The Activity itself is passed on because AuthTask is constructed
                            // from it.
                            onGetAliPaySign(activity, t)
                        } else {
                            mUserLoginData = null
                            onLoginResult(context, UserService.ALIPAY, null)
                            LiveDataBus.get().with("USER_REFRESH", Boolean::class.java)
                                .postValue(true)
                        }
                    }

                    override fun requestFailure(message: String) {
                        mUserLoginData = null
                        onLoginResult(context, UserService.ALIPAY, null)
                    }
                })
        }
    }

    fun onGetAliPaySign(activity: Activity, sign: String) {
        launch {
            val context = activity.applicationContext
            // doAliPayAuthSync moves the blocking authV2 call onto Dispatchers.IO; a null map is
            // treated as failure.
            val result = doAliPayAuthSync(activity, sign)
            if (result == null) {
                mUserLoginData = null
                onLoginResult(context, UserService.ALIPAY, null)
                return@launch
            }
            val resultCode = result["resultStatus"]
            val resultMap = result["result"]
            // Success requires resultStatus "9000" and a result string containing
            // "result_code=200"; any other combination falls through to the failure below.
            if (resultCode == "9000" && resultMap != null && resultMap.contains("result_code=200")) {
                val authInfo = convertAliPayResultToMap(resultMap)
                // user_id becomes the openId and auth_code the authCode, with an empty access
                // token; a missing key becomes an empty string.
                loginWithThirdPartResult(
                    activity.applicationContext, UserService.ALIPAY,
                    authInfo["user_id"] ?: "",
                    "",
                    authInfo["auth_code"] ?: ""
                )
                return@launch
            }
            mUserLoginData = null
            onLoginResult(context, UserService.ALIPAY, null)
        }
    }

    private fun convertAliPayResultToMap(
        result: String
    ): Map<String, String> {
        // For example, "a=1&b=&=x&c=2=3" yields a -> 1 and c -> "2=3": "b=" is dropped for its
        // empty value, "=x" for its key at index 0, and only the first '=' splits. A later
        // duplicate key overwrites an earlier one.
        val aliResultArray = result.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val tempResultMap = mutableMapOf<String, String>()
        for (content in aliResultArray) {
            val index = content.indexOf("=")
            if (index <= 0) continue
            val formatResultKey = content.substring(0, index)
            val formatResultContent = content.substring(index + 1)
            if (formatResultKey.isNotEmpty() && formatResultContent.isNotEmpty()) {
                tempResultMap[formatResultKey] = formatResultContent
            }
        }
        return tempResultMap
    }

    suspend fun doAliPayAuthSync(activity: Activity, sign: String): Map<String, String>? =
        withContext(Dispatchers.IO) { AuthTask(activity).authV2(sign, true) }

    fun onLoginResult(context: Context, platformCode: Int, userInfo: UsrInfo?) {
        launch {
            if (userInfo != null) {
                // The user is persisted only on success; the failure branch stores nothing.
                UserService.get(context).setUser(platformCode, userInfo)
                mUserInfoLiveData.postValue(
                    StateData.optSuccess(
                        "login",
                        mUserLoginData,
                        "success"
                    )
                )
            } else {
                mUserInfoLiveData.postValue(
                    StateData.optFail(
                        "login",
                        null,
                        ""
                    )
                )
            }
        }
    }
}
