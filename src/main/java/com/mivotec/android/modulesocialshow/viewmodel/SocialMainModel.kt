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
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

/**
 * Exposes the results of data-layer calls as LiveData. Results arrive through postValue, so
 * callbacks may run on any thread. Failures go to the inherited mException, except the unread
 * count.
 */
class SocialMainModel : BaseViewModel() {

    companion object {
        private const val TAG = "SocialMainModel"
    }

    /**
     * Set before a like or unlike request and cleared in both callbacks. While it is true, further
     * taps are ignored, so this model sends only one praise request at a time.
     */
    private var isRequestPraise = false
    val bannerLiveData = MutableLiveData<MutableList<TopicData>>()
    val wrappedShowLiveData = MutableLiveData<MutableList<WrappedShowData>>()
    val praiseLiveData = MutableLiveData<ThumbUp>()
    val topicListLiveData = MutableLiveData<MutableList<LifeShowData>>()
    val redCountLiveData = MutableLiveData<Int>()

    /**
     * 获取话题列表
     */
    fun getTopicList(cityId: String, context: Context?) {
        // A null context returns early. No request is sent and no LiveData changes.
        if (context == null) return
        DataLayerService.dataService.getTopicList(BaseData.getIns(context).userId, cityId, object : ViewDataCallback<List<TopicData>> {
            override fun onCompleted(responseFromPersist: List<TopicData>) {
                Log.d(TAG, "getTopicList=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                //最多显示5个
                val mTopicList = if (responseFromPersist.size > 5) {
                    responseFromPersist.toMutableList().subList(0, 5)
                } else {
                    responseFromPersist.toMutableList()
                }
                bannerLiveData.postValue(mTopicList)
            }

            override fun onError(errorCode: String) {
                Log.d(TAG, "getTopicList=onError=$errorCode")
                mException.postValue(Throwable(errorCode))
            }
        })
    }

    /**
     * 获取人物动态列表
     */
    fun getPeopleLife(context: Context?, cityId: String, lastTime: String?, loadMore: Boolean) {
        if(context == null) return
        Log.d(TAG, "cityId==$cityId")
        // Pages of 20. lastTime and loadMore are passed through to choose the page.
        DataLayerService.dataService.getPeopleLife(cityId, lastTime, BaseData.getIns(context).userId, loadMore, 20, object : ViewDataCallback<List<WrappedShowData>> {
            override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                Log.d(TAG, "getPeopleLife=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                // Blocked user ids are stored as ShieldingUser JSON under this key. An empty value
                // skips filtering.
                val userIDJson = SPUtils.getString(context, "shielding_user_list")
                var data = responseFromPersist.toMutableList()
                if (!TextUtils.isEmpty(userIDJson)) {
                    // Any failure while parsing or reading the ids is caught, and the unfiltered
                    // list is posted. Bad stored JSON therefore shows every post rather than none.
                    try {
                        val tmpUserList = GSonUtil.gSonToBean(userIDJson, ShieldingUser::class.java)
                        val userIdList = tmpUserList!!.userIds
                        //屏蔽掉userIdList里的数据
                        data = data.filter { !userIdList.contains(it.usrId) }.toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                wrappedShowLiveData.postValue(data)
            }

            override fun onError(errorCode: String) {
                mException.postValue(Throwable(errorCode))
                Log.d(TAG, "getPeopleLife=onError=$errorCode")
            }
        })
    }

    /**
     * With isLike false, the analytics event is recorded before the request is sent. It is
     * recorded only for cancels.
     */
    fun thumbUpOrCancel(shareId: String, isLike: Boolean, context: Context) {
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

        DataLayerService.dataService.thumbUpOrCancel(shareId, socialSource, BaseData.getIns(context).userId, "1", object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
            override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                // Released before anything else, so the guard is cleared on every completion.
                isRequestPraise = false
                Log.d(TAG, "thumbUpOrCancel=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                // Only the first ThumbUp in the result is posted.
                val thumbUp = responseFromPersist.data?.firstOrNull()
                if (thumbUp != null) praiseLiveData.postValue(thumbUp) else mException.postValue(Throwable("thumbUp data is empty"))
            }

            override fun onError(errorCode: String) {
                isRequestPraise = false
                Log.d(TAG, "thumbUpOrCancel=onError=$errorCode")
                mException.postValue(Throwable(errorCode))
            }
        })

    }

    fun getConvokeShowList(lastTime: String?, loadMore: Boolean) {
        // loadMore is sent as "1" or "0". The first argument is always an empty string.
        DataLayerService.dataService.getConvokeShowList("", lastTime, if (loadMore) "1" else "0", 20, object : ViewDataCallback<ConvokeList> {
            override fun onCompleted(responseFromPersist: ConvokeList) {
                Log.d(TAG, "getConvokeShowList=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                topicListLiveData.postValue(responseFromPersist.showData.toMutableList())
            }

            override fun onError(errorCode: String) {
                mException.postValue(Throwable(errorCode))
                Log.d(TAG, "getConvokeShowList=onError=$errorCode")
            }
        })
    }

    /**
     * Errors are ignored: redCountLiveData keeps its previous value and mException is not touched.
     */
    fun getUsrInteractNewMsgCount(context: Context) {
        DataLayerService.dataService.getUsrInteractNewMsgCount(BaseData.getIns(context).userId, object : ViewDataCallback<Int> {
            override fun onCompleted(responseFromPersist: Int) {
                Log.d(TAG, "getUsrInteractNewMsgCount=onCompleted=$responseFromPersist")
                redCountLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String) {
            }
        })
    }

}
