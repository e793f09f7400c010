/*
 * Turns a login response into a UsrInfo for the wrapped ViewDataCallback and then stores the
 * user's id; a null user or a failed request ends in onError instead.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.user.User
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo

class LoginCallback(private val responseCallback: ViewDataCallback<UsrInfo>) : ZmCallBack<User> {

    override fun requestSuccess(requestParams: Params?, t: User?) {
        Log.i("NetworkManager", "r.login() lower bean : $t ============> ")
        // A null user is routed through requestFailure, so it is logged and reported through
        // onError like a network failure; the return keeps onCompleted and saveId from running.
        if (t == null) {
            requestFailure("The User is null ===========> ")
            return
        }
        responseCallback.onCompleted(BeansConverter.toUserBean(t))

        //保存 id
        val userId = t.userId
        NetworkManager.saveId(userId)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.login() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
