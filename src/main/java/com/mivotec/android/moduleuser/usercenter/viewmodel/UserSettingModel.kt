/*
 * Holds the signed-in user's profile for the settings screen and reports every operation through
 * one LiveData of StateData, tagged "getUserInfo", "updateUserInfo" or "logout". getUserInfo reads
 * the stored user from UserService into mUserInfo, and the getters return "" while that field is
 * null. A profile update replaces mUserInfo and the UserService copy only when the server reports
 * success. An avatar change uploads the file first and then reuses the profile update. Logout
 * removes themes, logs out of UserService and clears the cached profile.
 */
package com.mivotec.android.moduleuser.usercenter.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.StateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSettingModel : BaseViewModel() {

    /**
     * Every operation posts here, and observers tell results apart by the tag string. postValue
     * lets the data-layer callbacks post from any thread.
     */
    private var mutableUserInfoLiveData = MutableLiveData<StateData<UsrInfo>>()

    fun getUserInfoLiveData(): LiveData<StateData<UsrInfo>> {
        return mutableUserInfoLiveData
    }


    /**
     * Null before getUserInfo runs and after logout.
     */
    private var mUserInfo: UsrInfo? = null

    /**
     * Edits made to the returned copy leave mUserInfo unchanged until an update succeeds.
     */
    fun getUserInfoCopy(): UsrInfo? {
        return mUserInfo?.copy()
    }

    fun getNickName(): String {
        return mUserInfo?.nickName ?: ""
    }

    fun getGender(): String {
        return mUserInfo?.gender ?: ""
    }

    fun getBirthday(): String {
        return mUserInfo?.birthday ?: ""
    }

    fun getUserCity(): String {
        return mUserInfo?.city ?: ""
    }

    fun getUserJob(): String {
        return mUserInfo?.profession ?: ""
    }

    fun getUserSign(): String {
        return mUserInfo?.sign ?: ""
    }

    fun logout(context: Context) {
        launch {
            val dataService = DataLayerService.getDataService()
            // The theme refresh event is posted only when delTheme reports a deletion.
            if(dataService.delTheme(context.contentResolver, "-1")){
                val cancelLight = LiveDataBus.get().with("refresh_weather_theme", Boolean::class.java)
                cancelLight.postValue(true)
            }
            DataLayerService.getDataService().delAllHostThemePic(context.contentResolver)
            UserService.get(context).logout(context)
            // Cleared after the UserService logout, so every getter returns "" and the "logout"
            // state carries null data.
            mUserInfo = null
            mutableUserInfoLiveData.postValue(
                StateData.optSuccess(
                    "logout",
                    null, ""
                )
            )
        }

    }

    fun updateUserInfo(context: Context, userInfo: UsrInfo) {
        launch {
            DataLayerService.getDataService().updateUsrProfile(userInfo, object : ViewDataCallback<HttpResult<String>> {
                override fun onCompleted(responseFromPersist: HttpResult<String>) {
                    // Success needs both resultCode and data to equal "0". A response with
                    // resultCode "0" and data "1" goes to the else branch, which keeps the old
                    // profile and passes the server's rtnMsg.
                    if ("0" == responseFromPersist.resultCode && "0" == responseFromPersist.data) {
                        UserService.get(context).onUpdateUserInfo(userInfo)
                        // The cache is replaced only after UserService has stored the new profile.
                        mUserInfo = userInfo
                        mutableUserInfoLiveData.postValue(
                            StateData.optSuccess(
                                "updateUserInfo",
                                mUserInfo, ""
                            )
                        )
                    } else {
                        mutableUserInfoLiveData.postValue(
                            StateData.optFail(
                                "updateUserInfo",
                                mUserInfo,
                                responseFromPersist.rtnMsg
                            )
                        )
                    }
                }

                // On a failed request the previous profile stays cached and errorCode becomes the
                // message.
                override fun onError(errorCode: String?) {
                    mutableUserInfoLiveData.postValue(
                        StateData.optFail(
                            "updateUserInfo",
                            mUserInfo, errorCode
                        )
                    )
                }
            })
        }

    }

    fun updateUserAvatar(context: Context, localPath: String, userInfo: UsrInfo) {
        launch {
            val portraitUrl = uploadUserAvatar(localPath)
            // An empty upload URL counts as failure. No profile update is sent, and the failure
            // carries an empty message under the "updateUserInfo" tag.
            if (!TextUtils.isEmpty(portraitUrl)) {
                // Changes the caller's object in place before the server has accepted the update.
                userInfo.portraitUrl = portraitUrl
                updateUserInfo(context, userInfo)
            } else {
                mutableUserInfoLiveData.postValue(
                    StateData.optFail(
                        "updateUserInfo",
                        mUserInfo, ""
                    )
                )
            }
        }
    }

    private suspend fun uploadUserAvatar(localPath: String): String {
        // Runs the upload on the IO dispatcher and returns its result string to the launched
        // coroutine.
        return withContext(Dispatchers.IO) {
            DataLayerService.getDataService().uploadFile(localPath, 0)
        }
    }

    fun getUserInfo(context: Context) {
        // Runs on the calling thread, without launch, unlike the other operations.
        mUserInfo = UserService.get(context).getUser()
        mutableUserInfoLiveData.postValue(
            StateData.optSuccess(
                "getUserInfo",
                mUserInfo, ""
            )
        )
    }

}
