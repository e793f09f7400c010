/*
 * Loads the signed-in user's interaction messages page by page, turns them into CommentMessage
 * items and publishes the growing list through a LiveData. getLikedMessage reads the user id from
 * UserService and asks the data layer for one page, passing the literal "1" and a time cursor. The
 * callback then updates the shared list and cursor and posts a StateData.
 * getCommentMessageLiveData gives observers that LiveData. A refresh starts again from cursor 0,
 * and a load-more goes on from the time of the last item received, so a refresh should come before
 * any load-more.
 */
package com.mivotec.android.moduleuser.mymessage.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.mymessage.bean.CommentMessage
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.utils.StateData

class CommentViewModel : BaseViewModel() {

    /**
     * Paging cursor: the time string of the last item received. Load-more parses it with toLong,
     * so it must stay a decimal number. "0" matches the value a refresh sends.
     */
    private var mLastLoadTime = "0"

    /**
     * Holds the messages from every page loaded so far. This same object is posted to the
     * LiveData, so observers hold a reference that later pages keep mutating.
     */
    private var mCommentMessageList: MutableList<CommentMessage> = mutableListOf()

    private var mCommentMessageLiveData = MutableLiveData<StateData<List<CommentMessage>>>()


    /**
     * Requests one page inside BaseViewModel's launch. A refresh sends 0 and cursor 0L, and a
     * load-more sends 1 and the stored cursor. If the user id is empty, no request is made and
     * nothing is posted.
     */
    fun getLikedMessage(context: Context, isRefresh: Boolean) {
        this.launch {
            UserService.get(context).userId.takeIf {
                // 有UserId信息才进行接下来的动作
                it.isNotEmpty()
            }?.also {
                // Asks for 15 items for this user id, with an empty first argument and an empty
                // list argument.
                DataLayerService.getDataService()
                    .getUsrInteractList(
                        "",
                        it,
                        15,
                        if (isRefresh) 0 else 1,
                        if (isRefresh) 0L else mLastLoadTime.toLong(),
                        arrayListOf(),
                        "1",
                        object : ViewDataCallback<List<UsrInteractMsg>> {
                            // State changes only here and in onError, so a refresh clears the old
                            // list only after a response has arrived.
                            override fun onCompleted(responseFromPersist: List<UsrInteractMsg>) {
                                if (isRefresh) {
                                    mCommentMessageList.clear()
                                    mLastLoadTime = "0"
                                }
                                if (responseFromPersist.isNotEmpty()) {
                                    for (item in responseFromPersist) {
                                        // When conversion returns null the item is dropped, but
                                        // the cursor still moves to its time. Example: a page
                                        // whose item times are "1700" and "1750" leaves the cursor
                                        // at "1750" even if the second item was dropped, and the
                                        // next load-more sends 1750L.
                                        CommentMessage.fromOriginalData(item)
                                            .also { message ->
                                                message?.let {
                                                    mCommentMessageList.add(message)
                                                }
                                            }

                                        mLastLoadTime = item.time
                                    }
                                    // The non-empty and empty branches post the same thing:
                                    // success for a refresh, moreSuccess for a load-more. An empty
                                    // page leaves the cursor and the list unchanged.
                                    if (isRefresh) {
                                        mCommentMessageLiveData.postValue(StateData.success(
                                            mCommentMessageList))
                                    } else {
                                        mCommentMessageLiveData.postValue(StateData.moreSuccess(
                                            mCommentMessageList))
                                    }
                                } else {
                                    if (isRefresh) {
                                        mCommentMessageLiveData.postValue(StateData.success(
                                            mCommentMessageList))
                                    } else {
                                        mCommentMessageLiveData.postValue(StateData.moreSuccess(
                                            mCommentMessageList))
                                    }
                                }
                            }

                            // On error nothing is cleared or reset. The current list is posted
                            // with the same success or moreSuccess state that a completed load
                            // would use.
                            override fun onError(errorCode: String?) {
                                if (isRefresh) {
                                    mCommentMessageLiveData.postValue(StateData.success(
                                        mCommentMessageList))
                                } else {
                                    mCommentMessageLiveData.postValue(StateData.moreSuccess(
                                        mCommentMessageList))
                                }
                            }
                        })
            }



        }
    }

    /**
     * Returns the mutable LiveData itself, not a read-only view, so callers can post to it as
     * well.
     */
    fun getCommentMessageLiveData(): MutableLiveData<StateData<List<CommentMessage>>> {
        return mCommentMessageLiveData
    }

}
