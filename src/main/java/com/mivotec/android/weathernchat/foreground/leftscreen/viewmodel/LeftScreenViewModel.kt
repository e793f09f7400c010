/*
 * Collects the data for the left screen list and publishes it through one LiveData. A load starts
 * several data-layer requests for a short video, the subject list and strategy items, and counts
 * them down in mLoadCallNum. Every success or error callback calls onLoadFinished, which counts
 * back up and merges the results only when the count reaches zero. mOperateType records whether
 * the running load is a refresh (-1) or a strategy-only load (1). A new load is ignored until both
 * fields are back at zero. The merged list starts with a head item holding the video and subjects,
 * when either is available, followed by strategy items.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.mivotec.android.weathernchat.foreground.leftscreen.bean.LeftScreenHeadBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.ShortVideoBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.StrategyBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectData
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StateData

import kotlin.random.Random

class LeftScreenViewModel : BaseViewModel() {
    private var mLoadCallNum = 0
    private var mOperateType = 0

    private var mHeadData: LeftScreenHeadBean? = null
    private var mShortVideo: ShortVideoBean? = null
    private var mSubjectData: SubjectData? = null
    //获取策划时使用的随机因子
    private var mRandom = Random(20191123)
    //已经获取到的策划组id记录
    private var mStrategyGroupIdMap = mutableMapOf<String, Int>()
    //从服务端获取到的策划缓存
    private var mStrategyList = mutableListOf<Any>()
    //上屏数据集合
    private val mAllLeftScreenData = mutableListOf<Any>()
    /**
     * Updated only with postValue, which may be called from any thread and delivers the value to
     * observers on the main thread.
     */
    private val mLeftScreenLiveData = MutableLiveData<StateData<List<*>>>()

    fun getLeftScreenLiveData(): MutableLiveData<StateData<List<*>>> = mLeftScreenLiveData

    /**
     * True only when no load is counting down and nothing has been loaded yet, so automatic
     * loading happens only for an empty screen.
     */
    fun canAutoLoadData(): Boolean {
        return mLoadCallNum == 0 && mAllLeftScreenData.isEmpty()
    }

    /**
     * 左屏数据获取
     */
    fun loadLeftScreenData(context: Context, forceRefresh: Boolean) {
        //mLoadCallNum recall
        if (mLoadCallNum == 0 && mOperateType == 0) {
            // Without forceRefresh, a refresh still happens when the list is empty; otherwise the
            // call only fetches more strategy items in the else branch.
            var needRefresh = forceRefresh
            if (!needRefresh) {
                needRefresh = mAllLeftScreenData.isEmpty()
            }
            // Size bounds in pixels, handed to StrategyBean.fromOriginalData for each parsed
            // strategy item.
            val minHeight = ScreenUtil.dp2px(context, 100f)
            val maxHeight = ScreenUtil.dp2px(context, 200f)
            // All decrements happen before any request starts, so an early callback cannot bring
            // mLoadCallNum to zero before every request is counted. Example: an empty screen with
            // no subject data sets the count to -3, and the third callback merges.
            if (needRefresh) {
                mOperateType = -1
                //短视频回调
                mLoadCallNum--
                var needLoadStrategy = false
                var needLoadSubjectData = false
                // A refresh fetches strategy items only when the list holds at most 2 entries;
                // with 3 or more, only the video and any missing subjects are reloaded.
                if (mAllLeftScreenData.size <= 2) {
                    //策划过少，触发策划获取
                    needLoadStrategy = true
                    mLoadCallNum--
                }
                // Subjects are fetched only while mSubjectData is null, so once a subject list has
                // been parsed it is kept for later refreshes.
                if (mSubjectData == null) {
                    needLoadSubjectData = true
                    mLoadCallNum--
                }
                val userId = BaseData.getIns(context).getUserId()
                //强制刷新，短视频需要重新获取
                loadShortVideo(userId)
                if (needLoadSubjectData) {
                    loadSubjectData(context)
                }
                if (needLoadStrategy) {
                    loadSelectedStrategy(context, minHeight, maxHeight)
                }
            } else {
                mOperateType = 1
                //预期回调为1次
                mLoadCallNum -= 1
                loadSelectedStrategy(context, minHeight, maxHeight)
            }
        }
    }

    /**
     * 从服务端获取缓存中已经选中的二选一策划数据
     */
    private fun loadSelectedStrategy(context: Context, minHeight: Int, maxHeight: Int) {
        // True only when strategy items from an earlier response are still waiting in
        // mStrategyList to be merged.
        val needLike = mStrategyList.isNotEmpty()
        // Passes 10 together with the per-group counts of the items received so far.
        DataLayerService.getDataService().getNegativeEssenceInfo(
            BaseData.getIns(context).getLocateCityId(),
            mStrategyGroupIdMap,
            BaseData.getIns(context).getUserId(),
            needLike,
            10,
            object : ViewDataCallback<List<WrappedShowData>> {
                override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                    if (responseFromPersist.isNotEmpty()) {
                        for (data in responseFromPersist) {
                            val strategy = StrategyBean.fromOriginalData(
                                mRandom,
                                data, minHeight, maxHeight
                            )
                            // An item that fails to parse is dropped and is not counted toward any
                            // group.
                            if (strategy != null) {
                                mStrategyList.add(strategy)
                            }
                            val groupId = strategy?.mGroupId
                            if (!groupId.isNullOrEmpty()) {
                                // Counts the received items per group id; for example, a second
                                // item of group "a" raises its count from 1 to 2.
                                val count = mStrategyGroupIdMap[groupId] ?: 0
                                mStrategyGroupIdMap[groupId] = count + 1
                            }
                        }
                    }
                    onLoadFinished()
                }

                // Failures still call onLoadFinished, so the countdown reaches zero and the load
                // can finish.
                override fun onError(errorCode: String) {
                    //ignore failure
                    onLoadFinished()
                }
            }
        )
    }

    private fun loadShortVideo(userId: String) {
        DataLayerService.getDataService().getNegativeVideoInfo(userId,
            object : ViewDataCallback<List<WrappedShowData>> {
                override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                    if (responseFromPersist.isNotEmpty()) {
                        // Only the first returned item is used; if it does not parse, any earlier
                        // video that has not been merged yet is kept.
                        mShortVideo =
                            ShortVideoBean.fromOriginData(responseFromPersist[0]) ?: mShortVideo
                    }
                    onLoadFinished()
                }

                override fun onError(errorCode: String) {
                    //ignore failure
                    onLoadFinished()
                }
            }
        )
    }

    private fun loadSubjectData(context: Context) {
        DataLayerService.getDataService().getTopicList(BaseData.getIns(context).getUserId(),
            BaseData.getIns(context).getLocateCityId(), object : ViewDataCallback<List<TopicData>> {
                override fun onCompleted(responseFromPersist: List<TopicData>) {
                    // An empty response leaves mSubjectData unchanged; a non-empty one replaces
                    // it, or sets it to null when no item parses, so the next refresh fetches
                    // subjects again.
                    if (responseFromPersist.isNotEmpty()) {
                        val subjectList = mutableListOf<SubjectBean>()
                        for (data in responseFromPersist) {
                            val subject = SubjectBean.fromOriginalData(data)
                            if (subject != null) {
                                subjectList.add(subject)
                            }
                        }
                        mSubjectData = if (subjectList.isNotEmpty()) {
                            SubjectData(subjectList)
                        } else {
                            null
                        }
                    }
                    onLoadFinished()
                }

                override fun onError(errorCode: String) {
                    //ignore failure
                    onLoadFinished()
                }
            })
    }

    /**
     * Synchronized so that callbacks arriving on different threads update the counter and the list
     * one at a time.
     */
    @Synchronized
    private fun onLoadFinished() {
        ++mLoadCallNum
        // Only the final callback of a load merges the results; earlier callbacks just count up.
        if (mLoadCallNum == 0) {
            if (mOperateType == -1) {//更新数据 or 新增刷新数据
                if (mAllLeftScreenData.isEmpty()) {
                    // On the first load, the head item is created only if a video or subjects
                    // arrived; it goes to index 0, and any strategy items follow it.
                    if (mShortVideo != null || mSubjectData != null) {
                        //首次进入获取数据，短视频或主题获取成功
                        val headData = mHeadData ?: LeftScreenHeadBean()
                        mHeadData = headData
                        if (mShortVideo != null) {
                            headData.mVideo = mShortVideo
                            // Cleared after it moves into the head item, so a later merge sees a
                            // video only if the next request supplies one.
                            mShortVideo = null
                        }
                        if (mSubjectData != null) {
                            headData.mSubject = mSubjectData
                        }
                        mAllLeftScreenData.add(0, headData)
                    }
                    if (mStrategyList.isNotEmpty()) {
                        mAllLeftScreenData.addAll(mStrategyList)
                        mStrategyList.clear()
                    }
                    // A load that produced nothing at all is reported as a failure with no data.
                    if (mAllLeftScreenData.isEmpty()) {
                        //当刷新数据都没有，定性为刷新错误
                        mLeftScreenLiveData.postValue(StateData.fail("", null))
                    } else {
                        mLeftScreenLiveData.postValue(StateData.success(mAllLeftScreenData))
                    }
                } else if (mShortVideo != null) {
                    //刷新数据成功，短视频获取成功
                    val firstItem = mAllLeftScreenData[0]
                    // Reuses an existing head item and keeps its previous subjects when none were
                    // loaded; otherwise a new head item is inserted in front of the strategy
                    // items.
                    if (firstItem is LeftScreenHeadBean) {
                        firstItem.mVideo = mShortVideo
                        firstItem.mSubject = mSubjectData ?: firstItem.mSubject
                        mShortVideo = null
                    } else {
                        val headBean = LeftScreenHeadBean()
                        headBean.mVideo = mShortVideo
                        headBean.mSubject = mSubjectData
                        mShortVideo = null
                        mAllLeftScreenData.add(0, headBean)
                    }
                    //刷新短视频单项
                    mLeftScreenLiveData.postValue(StateData.success(mAllLeftScreenData))
                } else {
                    //刷新数据成功，短视频获取失败
                    val firstItem = mAllLeftScreenData[0]
                    // Without a new video the refresh is reported as failed, but newly loaded
                    // subjects are still applied to the head item and the current list is sent.
                    if (firstItem is LeftScreenHeadBean) {
                        firstItem.mSubject = mSubjectData ?: firstItem.mSubject
                    } else if (mSubjectData != null) {
                        mAllLeftScreenData.add(0, LeftScreenHeadBean().apply { mSubject = mSubjectData })
                    }
                    mLeftScreenLiveData.postValue(StateData.fail("refresh failed", mAllLeftScreenData))
                }
            } else {//加载二选一策划
                // In a strategy-only load, new items are appended to the end of the list; an empty
                // result is reported as a failure that still carries the current list.
                if (mStrategyList.isNotEmpty()) {
                    //刷新数据成功，二选一获取成功
                    mAllLeftScreenData.addAll(mStrategyList)
                    mLeftScreenLiveData.postValue(StateData.success(mAllLeftScreenData))
                    mStrategyList.clear()
                } else {
                    //刷新数据成功，二选一获取失败
                    mLeftScreenLiveData.postValue(StateData.fail("", mAllLeftScreenData))
                }
            }
            // Returns to idle, which lets loadLeftScreenData start the next load.
            mOperateType = 0
        }
    }

}
