/*
 * Loads and pages the topics of one subject into one list: the subject bean comes first, then
 * topic beans built from server data. Each state of that list is published through
 * mSubjectDetailLiveData. initSubjectBean must run before getSubjectDetailData, or the load
 * reports failure. Each request sends the share time of the last item received as a cursor, and a
 * busy flag allows only one request at a time. Like toggles and outside updates find topic beans
 * through an id map and post the changed list position through mTopicUpdateLiveData.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectBean
import com.mivotec.android.weathernchat.foreground.leftscreen.bean.SubjectTopicBean
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import kotlin.random.Random

class SubjectDetailViewModel : BaseViewModel() {
    private lateinit var mSubjectData: SubjectBean

    private lateinit var mRandom: Random

    /**
     * Paging cursor sent with the next request, keyed by subject id; it holds the share time of
     * the last item received and starts at "0".
     */
    private var mLastLoadTime = "0"

    /**
     * Set while a request is running; every exit of the load cycle clears it, because a missed
     * reset would block all later loads.
     */
    private var mIsLoading: Boolean = false

    val mSubjectDetailLiveData: MutableLiveData<StateData<List<Any>>> = MutableLiveData()

    /**
     * List behind both LiveData streams; index 0 is the subject bean once initSubjectBean has run,
     * and the indices that topic updates post refer to this list.
     */
    private var mDataList: MutableList<Any> = mutableListOf()

    /**
     * Maps a topic share id to its bean for updateDynamicData; a repeated share id replaces the
     * map entry while the list keeps both beans.
     */
    private val mDynamicIdMap: MutableMap<String, SubjectTopicBean> = mutableMapOf()

    /**
     * Blocks a second like request until the current request's callback clears it.
     */
    private var mIsSettingLike = false

    val mTopicUpdateLiveData: MutableLiveData<StateData<Int>> = MutableLiveData()

    fun initSubjectBean(bean: SubjectBean) {
        mSubjectData = bean
        // Each call appends another subject bean and reseeds the random generator.
        mDataList.add(bean)
        // Seeded by the subject id so the generated layout stays stable for a subject
        mRandom = Random(bean.mSubjectId.hashCode())
    }

    fun hasInitialized() = this::mSubjectData.isInitialized

    fun getSubjectDetailData(context: Context) {

        if (mIsLoading) {
            return
        }
        mIsLoading = true

        if (!hasInitialized()) {
            mSubjectDetailLiveData.postValue(
                StateData.fail<List<Any>>(
                    "subject data has not initialize",
                    mDataList
                )
            )
            mIsLoading = false
            return
        }

        // True whenever the list holds anything, and that includes the subject bean added by
        // initSubjectBean.
        val isRefresh = mDataList.isNotEmpty()

        val mapValue = mutableMapOf<String, String>()
        mapValue[mSubjectData.mSubjectId] = mLastLoadTime

        DataLayerService.getDataService()
            .getLifeShowOfConvoke(BaseData.getIns(context).locateCityId,
                "7",
                mapValue,
                BaseData.getIns(context).userId,
                isRefresh,
                15,
                object : ViewDataCallback<List<WrappedShowData>> {
                    override fun onCompleted(responseFromPersist: List<WrappedShowData>) {
                        onLoadSubjectDetailSuccess(context, responseFromPersist)
                    }

                    override fun onError(errCode: String?) {
                        onLoadSubjectDetailFail(errCode)
                    }
                })

    }

    private fun onLoadSubjectDetailSuccess(
        context: Context,
        convokeList: List<WrappedShowData>
    ) {
        val imgWidth = ScreenUtil.dp2px(context, 100f)
        val imgHeight = ScreenUtil.dp2px(context, 200f)
        if (convokeList.isNotEmpty()) {
            for (dynamicItem in convokeList) {
                val dynamicData =
                    SubjectTopicBean.fromOriginalData(dynamicItem, mRandom, imgWidth, imgHeight)
                if (dynamicData != null) {
                    mDataList.add(dynamicData)
                    mDynamicIdMap[dynamicData.mTopicShareId] = dynamicData
                }
                // Moves forward even when conversion returns null, so skipped items still advance
                // the cursor; for example, a page whose last item has share time T makes the next
                // request send {subjectId: T}.
                mLastLoadTime = dynamicItem.shareTime
            }
            mSubjectDetailLiveData.postValue(
                StateData.moreSuccess(mDataList)
            )
        } else {
            // For an empty page, the result is a failure with no message only if the list holds
            // nothing; otherwise the list is reported as having no more items.
            if (mDataList.isEmpty()) {
                mSubjectDetailLiveData.postValue(StateData.fail("", mDataList))
            } else {
                mSubjectDetailLiveData.postValue(
                    StateData.moreEmpty(mDataList)
                )
            }
        }
        mIsLoading = false
    }

    private fun onLoadSubjectDetailFail(errCode: String?) {
        mSubjectDetailLiveData.postValue(
            StateData.fail<List<Any>>(errCode, mDataList)
        )
        mIsLoading = false
    }

    fun getSubjectData() = if (hasInitialized()) mSubjectData else null

    fun toggleTopicLike(context: Context, bean: SubjectTopicBean) {
        if (mIsSettingLike) {
            return
        }
        mIsSettingLike = true
        val optType: String
        if (!bean.mIsLikeTopic) {
            optType = "070"
        } else {
            optType = "071"
            // Only the branch for a topic that is already liked records an analytics event.
            MobClickAgentUtil.onEvent(context, "87", bean.mTopicShareId)
        }
        DataLayerService.getDataService()
            .thumbUpOrCancel(
                bean.mTopicShareId,
                optType,
                BaseData.getIns(context).userId,
                "1",
                object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
                    override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                        mIsSettingLike = false
                        // The local like state flips only after the server call succeeds; indexOf
                        // gives -1 if the bean is not in the list.
                        bean.toggleLike()
                        val changedIndex = mDataList.indexOf(bean)
                        mTopicUpdateLiveData.postValue(
                            StateData.optSuccess(
                                "doLike",
                                changedIndex,
                                "success"
                            )
                        )
                    }

                    override fun onError(errCode: String?) {
                        mIsSettingLike = false
                        mTopicUpdateLiveData.postValue(
                            StateData.optFail<Int>("doLike", null, "errCode: $errCode")
                        )
                    }
                })
    }

    fun updateDynamicData(data: WrappedShowData) {
        val dynamic = mDynamicIdMap[data.shareId]
        if (dynamic != null) {
            // Share ids missing from the map are ignored and nothing is posted.
            val changedIndex = mDataList.indexOf(dynamic)
            dynamic.updateByOriginalData(data)
            mTopicUpdateLiveData.postValue(
                StateData.optSuccess(
                    "updateDynamic",
                    changedIndex,
                    "success"
                )
            )
        }
    }
}
