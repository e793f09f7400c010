/*
 * Loads the living index list from the data layer and exposes it as LiveData. getIndexList hands
 * the data service a callback. On success the list is posted to allLivingIndexLiveData. On error
 * the code is wrapped in a Throwable and posted to the inherited mException.
 */
package com.mivotec.android.moduleuser.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem

class TopIndexSettingViewModel : BaseViewModel() {

    val allLivingIndexLiveData = MutableLiveData<List<LivingIndexItem>>()

    fun getIndexList() {
        DataLayerService.getDataService().getIndexList(object : ViewDataCallback<List<LivingIndexItem>> {
            override fun onCompleted(responseFromPersist: List<LivingIndexItem>) {
                // postValue can be called from any thread. Observers receive the most recent
                // posted list on the main thread.
                allLivingIndexLiveData.postValue(responseFromPersist)
                Log.v(TAG, "getIndexList onCompleted, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String) {
                mException.postValue(Throwable(errorCode))
                Log.e(TAG, "getIndexList onError, $errorCode")
            }
        })
    }

    companion object {
        private const val TAG = "IndexSettingViewModel"
    }
}
