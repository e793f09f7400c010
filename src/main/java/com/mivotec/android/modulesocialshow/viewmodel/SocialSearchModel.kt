/*
 * Backs a social search screen with two flows: getHotTopicList fetches a list and publishes at
 * most its first five entries to topicListLiveData, while searchConvokeShowList sends a keyword
 * query and publishes the results to searchListLiveData. Both run asynchronously through
 * DataLayerService callbacks and deliver with postValue, so observers get values on the main
 * thread whatever thread the callback runs on. Hot-list failures go to mException and search
 * failures go to the separate mSearchException, so a screen can tell the two apart.
 */
package com.mivotec.android.modulesocialshow.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils

class SocialSearchModel : BaseViewModel() {

    companion object {
        private const val TAG = "SocialSearchModel"
    }

    /**
     * Holds at most five entries, because getHotTopicList trims the list before posting it.
     */
    val topicListLiveData = MutableLiveData<List<LifeShowData>>()
    val searchListLiveData = MutableLiveData<List<AbstractConvoke>>()
    /**
     * Error channel for search only; getHotTopicList does not use it.
     */
    val mSearchException = MutableLiveData<Throwable>()

    /**
     * 获取热榜列表
     */
    fun getHotTopicList() {
        DataLayerService.dataService.getConvokeShowList("", "0", "0", 20, object : ViewDataCallback<ConvokeList> {
            override fun onCompleted(responseFromPersist: ConvokeList) {
                Log.d(TAG, "getHotTopicList=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                // With eight items, the list is copied and subList(0, 5) keeps indices 0 to 4;
                // with five or fewer items, the whole copy is posted.
                if(responseFromPersist.showData.size > 5) {
                    topicListLiveData.postValue(responseFromPersist.showData.toMutableList().subList(0, 5))
                } else {
                    topicListLiveData.postValue(responseFromPersist.showData.toMutableList())
                }
            }

            override fun onError(errorCode: String) {
                // Hot-list errors go to mException, not mSearchException, with the raw error code
                // as the message.
                mException.postValue(Throwable(errorCode))
                Log.d(TAG, "getHotTopicList=onError=$errorCode")
            }
        })
    }

    /**
     * @param key 搜索的关键字
     * @param lastTime 最后一个时间戳
     * @param isAddTopic 是否添加关键字话题
     */
    fun searchConvokeShowList(key: String, lastTime: String, isAddTopic: Boolean) {
        DataLayerService.dataService.searchConvokeShowList(key, lastTime, 20, object : ViewDataCallback<HttpResult<List<AbstractConvoke>>> {
            override fun onCompleted(responseFromPersist: HttpResult<List<AbstractConvoke>>) {
                Log.d(TAG, "searchConvokeShowList=onCompleted=${GSonUtil.gSonString(responseFromPersist)}")
                // Only this branch filters; the other branch posts the server data unchanged.
                if (isAddTopic) {
                    val list = ArrayList<AbstractConvoke>()
                    for (item in responseFromPersist.data!!) {
                        if (StringUtils.getWellNumber(item.title) >= 2) {
                            //标题中含有至少两个#，即为话题
                            list.add(item)
                        }
                    }

                    //lastTime不为0表示分页加载，不再添加关键字话题#aa#
                    if (list.isEmpty() && lastTime == "0") {
                        //添加关键字
                        list.add(AbstractConvoke("#$key#", "", "", "", "", ""))
                    }
                    // For the key "rain" on the first page (lastTime "0") with no titles that
                    // qualify, the list holds one entry titled "#rain#"; later pages with no
                    // matches post an empty list.
                    searchListLiveData.postValue(list)
                } else {
                    searchListLiveData.postValue(responseFromPersist.data!!.toMutableList())
                }
            }

            override fun onError(errorCode: String) {
                mSearchException.postValue(Throwable(errorCode))
                Log.d(TAG, "searchConvokeShowList=onError=$errorCode")
            }
        })
    }
}
