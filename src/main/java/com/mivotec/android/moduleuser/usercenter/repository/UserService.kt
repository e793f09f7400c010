/*
 * Process-wide holder of the signed-in user and the platform code it logged in with, mirrored to
 * UserSharedPreferences. The readers userId, isLogin and getUser each call init first. init
 * reloads from preferences whenever no user with an id is cached, so a new process picks up the
 * last saved login. onLogin and logout write preferences and BaseData alongside the in-memory
 * fields. A previous Huawei session is signed out through HMSAgent whenever the stored platform is
 * HUAWEI.
 */
package com.mivotec.android.moduleuser.usercenter.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.huawei.android.hms.agent.HMSAgent
import com.mivotec.android.moduleuser.usercenter.activity.UserSettingActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo

class UserService private constructor(private val mContext: Context) {

    companion object {

        private var sInstance: UserService? = null

        private val mLock = Any()

        /**
         * Every call takes the lock, and only the application context is kept, so an Activity
         * passed in is never retained by the singleton.
         */
        fun get(context: Context) : UserService {
            synchronized(mLock) {
                if (sInstance == null) {
                    sInstance = UserService(context.applicationContext)
                }
                return sInstance!!
            }
        } 

        //未知
        const val UNKNOWN = -1

        const val COOL_YUN = 1

        const val WE_CHAT = 2

        const val QQ = 3

        const val WEIBO = 4

        const val ALIPAY = 5

        const val CMIC = 6

        const val HUAWEI = 7

        const val ONE_KEY = 9

        const val SMS = 10

        const val DOUYIN = 11
    }

    /**
     * Platform constant of the cached user; it stays UNKNOWN until a login or a reload from
     * preferences sets it.
     */
    private var mPlatform = UNKNOWN

    private var mUser: UsrInfo? = null

    // Reloads the cached user from preferences when missing or without an id
    private fun init() {
        if (mUser != null) {
            if (TextUtils.isEmpty(mUser!!.id)) {
                        val (first, second) = UserSharedPreferences.get(mContext).loadUser()
                        mPlatform = first
                        mUser = second
            }
        } else {
            val (first, second) = UserSharedPreferences.get(mContext).loadUser()
            mPlatform = first
            mUser = second
        }
        // isLogin is recomputed on every init, so it follows whatever was just loaded rather than
        // only the last explicit assignment.
        isLogin = mUser != null && !TextUtils.isEmpty(mUser!!.id)
    }

    internal fun setUser(mPlatform: Int, mUser: UsrInfo?) {
        this.mPlatform = mPlatform
        this.mUser = mUser
        UserSharedPreferences.get(mContext).saveUser(mPlatform, mUser)
    }

    val userId: String get() {
        init()
        // When nothing is stored, loadUser yields a null user and this throws; callers should
        // check isLogin first.
        return mUser!!.id;
    }

    var isLogin = false
    get() {
        init()
        return field
    }
        internal set

    fun getUser() : UsrInfo? {
        init()
        return mUser
    }

    fun onUpdateUserInfo(user : UsrInfo) {
        // The user is saved under the current platform, and BaseData and isLogin are left as they
        // were.
        UserSharedPreferences.get(mContext).saveUser(mPlatform, user)
        mUser = user
    }

    fun onLogin(platform: Int, user: UsrInfo) {
        // A user with an empty id is ignored completely, and the previous login stays in place.
        if (user.id.isNotEmpty()) {
            if (this.mUser != null) {
                // This runs before mPlatform is overwritten below, so it checks the old platform
                // and signs out a previous Huawei session.
                logoutHuaWeiAccountIfNecessary()
            }
            UserSharedPreferences.get(mContext).saveUser(platform, user)
            BaseData.getIns(mContext).setUserId(user.id)
            mUser = user
            mPlatform = platform
        }
    }

    fun logout(context: Context) {
        logoutHuaWeiAccountIfNecessary()
        // After this, the stored id is empty, so any later init reload returns no user and isLogin
        // stays false.
        BaseData.getIns(context).setUserId("")
        UserSharedPreferences.get(mContext).saveLoginSource("")
        UserSharedPreferences.get(mContext).saveUser(UNKNOWN, null)
        setUser(UNKNOWN, null)
        isLogin = false
    }

    fun startProfileActivity(activity: Activity? , requestCode: Int) {
        if (activity == null) return
        activity!!.startActivityForResult(
                Intent(activity, UserSettingActivity::class.java
            ), requestCode);
    }

    private fun logoutHuaWeiAccountIfNecessary() {
        // Only a HUAWEI login has a remote session to end; the result only reaches
        // HuaweiSignOutHandler, which logs it.
        if (mPlatform != HUAWEI) return
        HMSAgent.Hwid.signOut(HuaweiSignOutHandler)
    }
}
