/*
 * Loads the user's interaction messages page by page, turns them into LikedMessage items and
 * exposes the growing list through a LiveData. getLikedMessage needs a non-empty user id from
 * UserService, requests a page with the literal "2" and a time cursor, and the callback updates
 * the list, an id list kept beside it, and the cursor before posting a StateData. A refresh resets
 * everything once its response arrives. A load-more continues from the last item's time, so the
 * refresh should run first.
 */
package com.mivotec.android.moduleuser.mymessage.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.mymessage.bean.LikedMessage
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.utils.StateData

class LikedViewModel : BaseViewModel() {

    /**
     * Time string of the last item received. toLong turns it into the load-more cursor, so it must
     * hold a decimal number.
     */
    private var mLastLoadTime = "0"

    /**
     * All LikedMessage items loaded so far. This instance is posted each time, so observers see
     * later appends to it.
     */
    private var mLikedMessageList: MutableList<LikedMessage> = mutableListOf()

    private var mLikedMessageLiveData = MutableLiveData<StateData<List<LikedMessage>>>()

    /**
     * Index-aligned with mLikedMessageList: both get an entry for each converted item, and both
     * are cleared together on refresh.
     */
    private var mLikedMessageIds:ArrayList<String> = arrayListOf()


    /**
     * A refresh sends 0 and cursor 0L, and a load-more sends 1 and the stored cursor. The whole
     * call is skipped, with nothing posted, when the user id is empty.
     */
    fun getLikedMessage(context: Context, isRefresh: Boolean) {
        this.launch {
            UserService.get(context).userId.takeIf {
                // 有UserId信息才进行接下来的动作
                it.isNotEmpty()
            }?.also {
                // Page size is 15. The first argument is empty and an empty list is passed.
                DataLayerService.getDataService()
                    .getUsrInteractList("",
                        it,
                        15,
                        if (isRefresh) 0 else 1,
                        if (isRefresh) 0L else mLastLoadTime.toLong(),
                        arrayListOf(),
                        "2",
                        object: ViewDataCallback<List<UsrInteractMsg>> {
                            override fun onCompleted(responseFromPersist: List<UsrInteractMsg>) {
                                if (isRefresh) {
                                    // Clearing happens only when a response arrives, so if a
                                    // refresh fails the old items stay.
                                    mLikedMessageList.clear()
                                    mLikedMessageIds.clear()
                                    mLastLoadTime = "0"
                                }
                                if (responseFromPersist.isNotEmpty()) {
                                    for (item in responseFromPersist) {
                                        // The item's id is recorded only when conversion gives a
                                        // non-null message. The cursor moves for every item,
                                        // whether or not it was kept.
                                        LikedMessage.fromOriginalData(item)
                                            .also { message->
                                                message?.let {
                                                    mLikedMessageList.add(message)
                                                    mLikedMessageIds.add(item.id)
                                                }
                                            }

                                        mLastLoadTime = item.time
                                    }
                                    // Both branches post success for a refresh and moreSuccess for
                                    // a load-more. An empty page keeps the cursor where it was.
                                    if (isRefresh) {
                                        mLikedMessageLiveData.postValue(StateData.success(mLikedMessageList))
                                    } else {
                                        mLikedMessageLiveData.postValue(StateData.moreSuccess(mLikedMessageList))
                                    }
                                } else {
                                    if (isRefresh) {
                                        mLikedMessageLiveData.postValue(StateData.success(mLikedMessageList))
                                    } else {
                                        mLikedMessageLiveData.postValue(StateData.moreSuccess(mLikedMessageList))
                                    }
                                }
                            }

                            // Errors post the unchanged list under the same success states, with
                            // no failure state.
                            override fun onError(errorCode: String?) {
                                if (isRefresh){
                                    mLikedMessageLiveData.postValue(StateData.success(mLikedMessageList))
                                }else{
                                    mLikedMessageLiveData.postValue(StateData.moreSuccess(mLikedMessageList))
                                }
                            }

                        })
            }
        }
    }

    /**
     * Exposes the mutable LiveData directly.
     */
    fun getLikedMessageLiveData(): MutableLiveData<StateData<List<LikedMessage>>> {
        return mLikedMessageLiveData
    }

}
