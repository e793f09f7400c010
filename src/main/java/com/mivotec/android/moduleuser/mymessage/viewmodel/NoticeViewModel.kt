/*
 * Loads notification events ten at a time and keeps them in one list exposed through a LiveData.
 * getNoticeList calls the data layer with the id of the last event held as cursor, and
 * onLoadListSuccess merges the result and posts a StateData. Posts use success or fail for a
 * refresh and the more variants for a load-more. A response whose resultCode is not "0" changes
 * nothing and posts nothing.
 */
package com.mivotec.android.moduleuser.mymessage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.EventData
import com.mivotec.weather.modulesharedsource.base.model.EventResult
import com.mivotec.weather.modulesharedsource.utils.StateData

class NoticeViewModel : BaseViewModel() {

    /**
     * Id of the last event in the list. It stays "" until the first non-empty page arrives.
     */
    private var mLastEventId = ""

    private var mNoticeMessageList: MutableList<EventData> = mutableListOf()

    private var mNoticeMessageLiveData = MutableLiveData<StateData<List<EventData>>>()

    fun getNoticeMessageLiveData(): MutableLiveData<StateData<List<EventData>>> {
        return mNoticeMessageLiveData
    }

    /**
     * Sends the current cursor on every call. The third argument is false for a refresh and true
     * for a load-more.
     */
    fun getNoticeList(isRefresh: Boolean) {
        DataLayerService.getDataService()
            .getNotificationList(10, mLastEventId, !isRefresh, object :
                ViewDataCallback<EventResult> {
                override fun onCompleted(responseFromPersist: EventResult) {
                    onLoadListSuccess(responseFromPersist, isRefresh)
                }

                // Failure posts fail or moreFail with an empty message and the list as it is.
                override fun onError(errorCode: String?) {
                    if (isRefresh) {
                        getNoticeMessageLiveData().postValue(StateData.fail("", mNoticeMessageList))
                    } else {
                        getNoticeMessageLiveData().postValue(StateData.moreFail("", mNoticeMessageList))
                    }
                }
            })
    }

    private fun onLoadListSuccess(responseFromPersist: EventResult, isRefresh: Boolean) {
        if ("0" == responseFromPersist.resultCode) {
            val mEventDataList = responseFromPersist.data
            // A null or empty data list falls to the else branch, so the cursor is not touched.
            if (mEventDataList != null && mEventDataList.isNotEmpty()) {
                // A refresh replaces the list, and a load-more appends to it.
                if (isRefresh) mNoticeMessageList.clear()
                mNoticeMessageList.addAll(mEventDataList)
                if (isRefresh) {
                    getNoticeMessageLiveData().postValue(StateData.success(mNoticeMessageList))
                } else {
                    getNoticeMessageLiveData().postValue(StateData.moreSuccess(mNoticeMessageList))
                }
                // The cursor is taken after the list has been merged. Example: if the list already
                // holds 10 events and 3 more arrive, the cursor becomes the id of the 13th.
                mLastEventId = mNoticeMessageList[mNoticeMessageList.size - 1].id
            } else {
                if (isRefresh) {
                    mNoticeMessageList.clear()
                    getNoticeMessageLiveData().postValue(StateData.success(mNoticeMessageList))
                } else {
                    // An empty load-more leaves the list as it is and posts moreEmpty. An empty
                    // refresh clears the list and posts success.
                    getNoticeMessageLiveData().postValue(StateData.moreEmpty(mNoticeMessageList))
                }
            }
        }
    }
}
