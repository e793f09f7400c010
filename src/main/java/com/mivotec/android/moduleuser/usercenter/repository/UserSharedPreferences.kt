/*
 * Persists one user record, its platform code, a previous id and a login source in the private
 * "account" SharedPreferences file. The store is a process-wide singleton, built from the
 * application context. saveUser writes every field in one editor and applies it once; a null user
 * is stored as blanks with an UNKNOWN platform. loadUser treats an empty stored id as "no user"
 * and otherwise rebuilds a UsrInfo. Tags are stored as one comma-joined string and split back on
 * load.
 */
package com.mivotec.android.moduleuser.usercenter.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo

class UserSharedPreferences private constructor(context: Context) {

    companion object {

        private const val SHARE_PREFERENCE_FILE_NAME = "account";
        private const val USER_INFO_ID = "UID"
        private const val USER_INFO_PRE_ID = "preUID"
        private const val PLATFORM_CODE = "platform"
        private const val USER_INFO_TAGS = "tags"
        private const val USER_INFO_NICKNAME = "nickname"
        private const val USER_INFO_HEAD_URL = "headimage"
        private const val USER_INFO_GENDER = "gender"
        private const val USER_INFO_BIRTHDAY = "birthday"
        private const val USER_INFO_CITY = "city"
        private const val USER_INFO_PROFESSION = "profession"
        private const val USER_INFO_NAME = "name"
        private const val USER_INFO_PHONE = "phone"
        private const val USER_INFO_ADDRESS = "address"
        private const val USER_INFO_SIGN = "sign"
        private const val USER_LOGIN_SOURCE = "login_source"

        private var sInstance: UserSharedPreferences? = null

        private val mLock = Any()

        fun get(context: Context): UserSharedPreferences {
            synchronized(mLock) {
                if (sInstance == null) {
                    sInstance = UserSharedPreferences(context.applicationContext)
                }
                return sInstance!!
            }
        }
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("account", Context.MODE_PRIVATE)

    /**
     * Each access creates a new Editor, so the methods below keep one in a local variable and
     * apply it once.
     */
    val editor: SharedPreferences.Editor
        get() = preferences.edit()

    fun saveUser(platform: Int, userInfo: UsrInfo?) {
        val edit = editor
        if (userInfo != null) {
            edit.putInt(PLATFORM_CODE, platform)
            edit.putString(USER_INFO_ID, userInfo.id)
            edit.putString(USER_INFO_NICKNAME, userInfo.nickName)
            edit.putString(USER_INFO_HEAD_URL, userInfo.portraitUrl)
            edit.putString(USER_INFO_GENDER, userInfo.gender)
            edit.putString(USER_INFO_BIRTHDAY, userInfo.birthday);
            edit.putString(USER_INFO_CITY, userInfo.city)
            edit.putString(USER_INFO_PROFESSION, userInfo.profession)
            edit.putString(USER_INFO_NAME, userInfo.name)
            edit.putString(USER_INFO_PHONE, userInfo.phone)
            edit.putString(USER_INFO_ADDRESS, userInfo.address)
            edit.putString(USER_INFO_SIGN, userInfo.sign)

            // Tags are joined with commas and no trailing separator, for example ["rain","wind"]
            // becomes "rain,wind"; an empty list is stored as "".
            if (userInfo.tags.isEmpty()) {
                edit.putString(USER_INFO_TAGS, "")
            } else {
                val s = StringBuilder()
                var i = 0
                val len = userInfo.tags.size
                while (i < len) {
                    if (i != 0) s.append(",")
                    s.append(userInfo.tags[i])
                    i++
                }
                edit.putString(USER_INFO_TAGS, s.toString())
            }
        } else {
            // The platform argument is ignored here and UNKNOWN is stored, and the empty id makes
            // loadUser report no user.
            edit.putInt(PLATFORM_CODE, UserService.UNKNOWN)
            edit.putString(USER_INFO_ID, "")
            edit.putString(USER_INFO_NICKNAME, "")
            edit.putString(USER_INFO_HEAD_URL, "")
            edit.putString(USER_INFO_GENDER, "")
            edit.putString(USER_INFO_BIRTHDAY, "");
            edit.putString(USER_INFO_CITY, "")
            edit.putString(USER_INFO_PROFESSION, "")
            edit.putString(USER_INFO_NAME, "")
            edit.putString(USER_INFO_PHONE, "")
            edit.putString(USER_INFO_ADDRESS, "")
            edit.putString(USER_INFO_SIGN, "")
            edit.putString(USER_INFO_TAGS, "")
        }
        // apply commits the in-memory map at once and writes to disk in the background, so an
        // immediate loadUser already sees the change.
        edit.apply()
    }

    fun loadUser(): Pair<Int, UsrInfo?> {
        // A missing key and an empty id are treated alike and return the UNKNOWN/null pair.
        if (TextUtils.isEmpty(preferences.getString(USER_INFO_ID, ""))) {
            return Pair(UserService.UNKNOWN, null);
        }
        val tags = emptyList<String>()
        val _tags: String? = preferences.getString(USER_INFO_TAGS, "")
        // If a record has an id but no platform key, the platform is reported as UNKNOWN.
        val platform: Int = preferences.getInt(PLATFORM_CODE, UserService.UNKNOWN)
        // The arguments are positional and must follow the UsrInfo constructor order: tags come
        // before sign.
        val info = UsrInfo(
            preferences.getString(USER_INFO_ID, "") ?: "",
            preferences.getString(USER_INFO_NICKNAME, "") ?: "",
            preferences.getString(USER_INFO_HEAD_URL, "") ?: "",
            preferences.getString(USER_INFO_GENDER, "") ?: "",
            preferences.getString(USER_INFO_BIRTHDAY, "") ?: "",
            preferences.getString(USER_INFO_CITY, "") ?: "",
            preferences.getString(USER_INFO_PROFESSION, "") ?: "",
            preferences.getString(USER_INFO_NAME, "") ?: "",
            preferences.getString(USER_INFO_PHONE, "") ?: "",
            preferences.getString(USER_INFO_ADDRESS, "") ?: "",
            _tags.takeUnless { it.isNullOrEmpty() }?.split(",") ?: tags,
            preferences.getString(USER_INFO_SIGN, "") ?: ""
        );
        return Pair(platform, info);
    }

    /**
     * The previous id is kept under its own key, and saveUser with a null user leaves it
     * untouched.
     */
    fun savePreId(preId: String) {
        val edit = editor
        edit.putString(USER_INFO_PRE_ID, preId);
        edit.apply();
    }

    /**
     * Returns "" when no previous id was ever saved.
     */
    fun loadPreId(): String = preferences.getString(USER_INFO_PRE_ID, "")?:""

    fun saveLoginSource(source: String) {
        val edit = editor;
        edit.putString(USER_LOGIN_SOURCE, source);
        edit.apply();
    }

    /**
     * Returns "" when no source was saved; logout also stores "" here.
     */
    fun loadLoginSource(): String? = preferences.getString(USER_LOGIN_SOURCE, "")
}
