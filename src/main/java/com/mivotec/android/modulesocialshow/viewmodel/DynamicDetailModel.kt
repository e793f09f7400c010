/*
 * Loads and changes one shared item and its comments: each public method starts one request
 * through the data service and turns its callback into a value posted on a LiveData field, which
 * observers receive on the main thread. Comments arrive flat and are grouped into top-level
 * entries with nested replies, while secondary replies, likes, deletion and item lookup each have
 * their own result or error LiveData. isRequest and isRequestPraise block a second call until the
 * running request's callback clears them. Blocking a user needs no request; it updates a list kept
 * in shared preferences and announces the id on a bus.
 */
package com.mivotec.android.modulesocialshow.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.modulesocialshow.bean.ShieldingUser
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CommentObject
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

class DynamicDetailModel : BaseViewModel() {
    /**
     * Set while a secondary comment request is running; calls arriving meanwhile return without
     * requesting.
     */
    private var isRequest: Boolean = false
    /**
     * The same guard for like and unlike requests, cleared in both callbacks.
     */
    private var isRequestPraise: Boolean = false
    val praiseLiveData = MutableLiveData<ThumbUp>()
    val commentLiveData = MutableLiveData<MutableList<CommentObject>>()
    val secondaryCommentLiveData = MutableLiveData<MutableList<CommentObject>>()
    /**
     * Carries errors from getComments only; the other methods use mException from BaseViewModel or
     * their own channel.
     */
    val mCommentException = MutableLiveData<Throwable>()
    val deleteDynamicLiveData = MutableLiveData<Boolean>()
    val wrappedShowLiveData = MutableLiveData<WrappedShowData>()
    val wrappedShowException = MutableLiveData<Throwable>()

    companion object {
        private const val TAG = "DynamicDetailModel"
    }

    fun getComments(groupID: String, shareId: String, replyIds: String, context: Context) {
        DataLayerService.getDataService().getCommentsByShowId(
            groupID, shareId, BaseData.getIns(context).userId,
            replyIds, 20, 2, object : ViewDataCallback<PagingCommentRep> {
                override fun onError(errorCode: String) {
                    Log.d(TAG, "getComments=onError=$errorCode")
                    mCommentException.postValue(Throwable(errorCode))
                }

                override fun onCompleted(responseFromPersist: PagingCommentRep) {
                    Log.d(TAG, "getComments=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                    val mutableList = mutableListOf<CommentObject>()
                    // Only the first data element's items are used. An item with originalReplyId
                    // "0" is top-level; any other is appended to the comments of the already
                    // collected top-level item with that replyId, so a reply listed before its
                    // parent, or whose parent is absent, is dropped.
                    responseFromPersist.data!![0].item.forEach {
                        if (it.originalReplyId == "0") {
                            mutableList.add(it)
                        } else {
                            for (comObj in mutableList) {
                                if (comObj.replyId == it.originalReplyId) {
                                    // The reply is added to a mutable copy, which then replaces
                                    // comments.
                                    val list = comObj.comments.toMutableList()
                                    list.add(it)
                                    comObj.comments = list
                                    break
                                }
                            }
                        }
                    }
                    // Example: items A(replyId 1, original "0"), B(original 1) and C(original 9)
                    // give one entry, A, holding B; C is dropped.
                    commentLiveData.postValue(mutableList)
                }
            })
    }

    fun getSecondaryComment(context: Context, groupID: String, replyId: String, originalId: String?) {
        if (isRequest) {
            return
        }
        isRequest = true
        DataLayerService.getDataService().getSecondaryComment(groupID, replyId,20, 2,
            BaseData.getIns(context).userId, originalId, object : ViewDataCallback<PagingCommentRep> {
                override fun onError(errorCode: String) {
                    Log.d(TAG, "getSecondaryComment=onError=$errorCode")
                    // The guard is cleared on error, but nothing is posted, so observers get no
                    // error for this request.
                    isRequest = false
                }

                override fun onCompleted(responseFromPersist: PagingCommentRep) {
                    Log.d(TAG, "getSecondaryComment=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                    isRequest = false
                    // Posted as a flat list, with no grouping by originalReplyId as in
                    // getComments.
                    secondaryCommentLiveData.postValue(responseFromPersist.data!![0].item.toMutableList())
                }
            })
    }

    fun thumbUpOrCancel(shareId: String, isLike: Boolean, context: Context) {
        if (isRequestPraise) {
            return
        }
        isRequestPraise = true
        // The action code sent depends on isLike; only the non-like branch also logs an event with
        // shareId through MobClickAgentUtil.
        val action: String
        if (isLike) {
            action = "070"
        } else {
            MobClickAgentUtil.onEvent(context, "87", shareId)
            action = "071"
        }
        DataLayerService.getDataService().thumbUpOrCancel(shareId, action,
            BaseData.getIns(context).userId, "1", object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
                override fun onError(errorCode: String) {
                    isRequestPraise = false
                    Log.d(TAG, "thumbUpOrCancel=onError=$errorCode")
                    mException.postValue(Throwable(errorCode))
                }

                override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                    isRequestPraise = false
                    Log.d(TAG, "thumbUpOrCancel=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                    // Only the first returned ThumbUp is posted; a null or empty data list is
                    // reported through mException instead.
                    val thumbUp = responseFromPersist.data?.firstOrNull()
                    if (thumbUp != null) praiseLiveData.postValue(thumbUp) else mException.postValue(Throwable("thumbUp data is empty"))
                }
            })
    }

    fun shieldingUser(context: Context, userId: String) {
        // The success toast is shown before anything is read or written.
        ToastUtils.makeSucceed(context, "屏蔽成功").show()
        val userStr = SPUtils.getString(context, "shielding_user_list")
        var shieldingUserData: ShieldingUser = ShieldingUser()
        // Stored as JSON of a ShieldingUser. An existing list gets userId appended without a
        // duplicate check, so blocking the same user twice stores the id twice.
        if (!TextUtils.isEmpty(userStr)) {
            shieldingUserData = GSonUtil.gSonToBean(userStr, ShieldingUser::class.java)!!
            val ids = shieldingUserData.userIds
            ids.add(userId)
            shieldingUserData.userIds = ids
        } else {
            val ids = mutableListOf<String>()
            ids.add(userId)
            shieldingUserData.userIds = ids
        }
        SPUtils.put(context, "shielding_user_list", GSonUtil.gSonString(shieldingUserData)!!)
        // Observers of the "shielding_user_success" bus channel learn the blocked id after the
        // preference is written.
        LiveDataBus.get().with("shielding_user_success", String::class.java).postValue(userId)
    }

    fun deleteShare(context: Context, groupId: String, shareId: String) {
        DataLayerService.getDataService().deleteShare(groupId, shareId, BaseData.getIns(context).userId,
                "1", object : ViewDataCallback<PagingCommentRep> {
            override fun onError(errorCode: String) {
                Log.d(TAG, "deleteShare=onError=$errorCode")
                // A transport error and a rejecting rtnCode both post false, so observers cannot
                // tell them apart.
                deleteDynamicLiveData.postValue(false)
            }

            override fun onCompleted(responseFromPersist: PagingCommentRep) {
                Log.d(TAG, "deleteShare=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                //rtnCode 为空或"0"表示成功，否则为错误码
                if (responseFromPersist.rtnCode != "" && responseFromPersist.rtnCode != "0") {
                    deleteDynamicLiveData.postValue(false)
                } else {
                    deleteDynamicLiveData.postValue(true)
                }
            }
        })
    }

    fun getShowInfoById(context: Context, dynamicId: String) {
        // The service takes a list of ids; here it holds only dynamicId, and only the first result
        // is used.
        val shareIds = arrayListOf<String>()
        shareIds.add(dynamicId)
        DataLayerService.getDataService().getShowInfoById(BaseData.getIns(context).userId, shareIds,
            object : ViewDataCallback<List<WrappedShowData>> {
                override fun onError(errorCode: String) {
                    Log.d(TAG, "getShowInfoById=onError=$errorCode")
                    wrappedShowException.postValue(Throwable(errorCode))
                }

                override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                    Log.d(TAG, "getShowInfoById=onCompleted=" + GSonUtil.gSonString(responseFromPersist))
                    if (responseFromPersist.isEmpty()) {
                        // An empty result is reported as an error with an empty message.
                        wrappedShowException.postValue(Throwable(""))
                        return
                    }
                    wrappedShowLiveData.postValue(responseFromPersist[0])
                }
            })
    }
}
