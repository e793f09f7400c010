/*
 * Publishes a new item and exposes the outcome: success posts the server response on
 * publishLiveData, while transport errors and rejecting return codes go to mException from
 * BaseViewModel. The request also carries the user id, a subject saved in shared preferences and a
 * scene id derived from the content.
 */
package com.mivotec.android.modulesocialshow.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StringUtils

class PublishModel : BaseViewModel() {
    val publishLiveData = MutableLiveData<ResponseForShow>()

    companion object {
        private const val TAG = "PublishModel"
    }

    fun publishDynamic(context: Context, pics: ArrayList<String>, localId: String, groupIds: ArrayList<String>,
                       content: String, location: String, cityId: String) {
        // sceneId is 3 when StringUtils.getWellNumber(content) returns 2 or more and 0 otherwise;
        // e.g. 1 gives 0 and 4 gives 3.
        val sceneId = if (StringUtils.getWellNumber(content) >= 2) {
            3
        } else {
            0
        }
        // Read on every publish, so the subject saved under "publish_subject" at call time is the
        // one sent.
        val subject = SPUtils.getString(context, "publish_subject")
        DataLayerService.getDataService().sendShowThread(BaseData.getIns(context).userId, pics, localId, groupIds,
                subject, content, location, cityId, false, sceneId, "1", "",
                object : ViewDataCallback<ResponseForShow> {
                    override fun onError(errorCode: String) {
                        Log.d(TAG, "publishDynamic=onError=$errorCode")
                        mException.postValue(Throwable(errorCode))
                    }

                    override fun onCompleted(responseFromPersist: ResponseForShow) {
                        Log.d(TAG, "publishDynamic=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                        // An empty or "0" rtnCode counts as success; any other code is posted as
                        // the Throwable's message.
                        if (responseFromPersist.rtnCode != "" && responseFromPersist.rtnCode != "0") {
                            mException.postValue(Throwable(responseFromPersist.rtnCode))
                        } else {
                            publishLiveData.postValue(responseFromPersist)
                        }
                    }
                })
    }

}
