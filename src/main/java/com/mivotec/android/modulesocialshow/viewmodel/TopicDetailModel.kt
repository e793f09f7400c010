/*
 * Loads the posts under a topic and sends like or unlike requests for a post, each through
 * DataLayerService callbacks whose results are posted to LiveData. Before posts reach
 * dynamicListLiveData, they are filtered against a blocked-user list that is read as JSON from
 * SPUtils under "shielding_user_list". Like requests share the isRequestPraise flag, which is set
 * before the call and cleared in both onCompleted and onError, so a second tap is dropped until
 * the earlier request finishes. Failures from either request go to mException.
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
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

/**
 * Description： 话题详情ViewModel
 */
class TopicDetailModel : BaseViewModel() {

    companion object {
        private const val TAG = "TopicDetailModel"
    }

    /**
     * Cleared only in the request callbacks, so it stays set until the server answers or the
     * request fails.
     */
    private var isRequestPraise = false  //防止多次点赞
    val praiseLiveData = MutableLiveData<ThumbUp>()
    val dynamicListLiveData = MutableLiveData<MutableList<WrappedShowData>>()

    //获取某话题下的动态
    fun getDynamicListFromTopic(context: Context, key: String, lstTime: String) {
        DataLayerService.dataService.getShowListInTalk(key, lstTime, 20, object : ViewDataCallback<List<WrappedShowData>> {
            override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                Log.d(TAG, "getDynamicListFromTopic=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                // A missing or empty value skips filtering, and the full list is posted.
                val userIDJson = SPUtils.getString(context, "shielding_user_list")
                var data = responseFromPersist.toMutableList()
                if (!TextUtils.isEmpty(userIDJson)) {
                    try {
                        // Any parse failure, including a null bean reaching !!, is caught below
                        // and leaves data unfiltered.
                        val tmpUserList = GSonUtil.gSonToBean(userIDJson, ShieldingUser::class.java)
                        val userIdList = tmpUserList!!.userIds
                        //屏蔽掉userIdList里的数据
                        data = data.filter { !userIdList.contains(it.usrId) }.toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // For example, posts from users A, B and A with a blocked list of [A] leave only
                // B's post; the order is kept.
                dynamicListLiveData.postValue(data)
            }

            override fun onError(errorCode: String) {
                Log.d(TAG, "getDynamicListFromTopic=onError=$errorCode")
                mException.postValue(Throwable(errorCode))
            }
        })
    }

    fun thumbUpOrCancel(context: Context, shareId: String, isLike: Boolean) {
        //防止多次点赞
        if (isRequestPraise) return
        isRequestPraise = true

        var socialSource = ""
        if (isLike) {
            socialSource = "070" //点赞
        } else {
            //取消赞
            MobClickAgentUtil.onEvent(context, "87", shareId)
            socialSource = "071"
        }

        // Sends the post id, the chosen source code and the current user's id from BaseData.
        DataLayerService.dataService.thumbUpOrCancel(shareId, socialSource, BaseData.getIns(context).userId, "1", object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
            override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                // Reset first, so a new tap is accepted even if the response turns out to be
                // empty.
                isRequestPraise = false
                Log.d(TAG, "thumbUpOrCancel=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                //取第一个元素
                val thumbUp = responseFromPersist.data?.firstOrNull()
                // A null data field or an empty list is reported as an error instead of being
                // posted to praiseLiveData.
                if (thumbUp != null) praiseLiveData.postValue(thumbUp) else mException.postValue(Throwable("thumbUp data is empty"))
            }

            override fun onError(errorCode: String) {
                isRequestPraise = false
                Log.d(TAG, "thumbUpOrCancel=onError=$errorCode")
                mException.postValue(Throwable(errorCode))
            }
        })

    }

}
