/*
 * Turns a user-profile response into the view model. The User is logged, converted by
 * BeansConverter.toUserBean into UsrInfo and delivered through onCompleted. On failure the message
 * is logged and delivered through onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.user.User
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo

class UserProfileCallback internal constructor(
        private val responseCallback: ViewDataCallback<UsrInfo>) : ZmCallBack<User> {

    override fun requestSuccess(requestParams: Params?, t: User) {
        // The whole User object is written to the info log through its string form on each
        // success.
        Log.i("NetworkManager", "r.getUserProfile() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toUserBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getUserProfile() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
