/*
 * Builds and publishes the rows of a user center screen, and handles login, likes and single-post
 * edits. userDataList holds rows of mixed types in a fixed order: the user header, the
 * latest-message row, the special-function row, then topic rows or one empty UserTopicBean("")
 * placeholder. The whole list goes out on mAllUserLiveData, and single-row changes go out on
 * mUpdateDynamicLiveData as a position. mDynamicIdMap indexes the topic rows by id, so it has to
 * change whenever topic rows are added or removed. A refresh resets the paging cursor
 * mLastTopicTime and rebuilds the list; load-more appends topics after the cursor.
 */
package com.mivotec.android.moduleuser.usercenter.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.umeng.socialize.bean.SHARE_MEDIA
import com.mivotec.android.moduleuser.mymessage.bean.CommentMessage
import com.mivotec.android.moduleuser.mymessage.bean.LikedMessage
import com.mivotec.android.moduleuser.usercenter.bean.SpecialFunctionBean
import com.mivotec.android.moduleuser.usercenter.bean.UserLatestMessageBean
import com.mivotec.android.moduleuser.usercenter.bean.UserTopicBean
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StateData

import kotlin.coroutines.resume

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 描述:用户中心ViewModel
 */
class UserMainModel : BaseViewModel() {
    /**
     * Receives the updated user when the same account changes in updateUserInfoIfChanged, and an
     * optFail tagged "login" when login fails; the row list is not touched in either case.
     */
    val mUserInfoLiveData: MutableLiveData<StateData<UsrInfo>> = MutableLiveData()
    /**
     * Typed List<*> because the rows mix UsrInfo, UserLatestMessageBean, SpecialFunctionBean and
     * UserTopicBean; the view tells them apart by type and index.
     */
    val mAllUserLiveData: MutableLiveData<StateData<List<*>>> = MutableLiveData()
    /**
     * Carries the index of one changed row, -1 after a delete, or null on failure; the op tag
     * ("doLike", "updateDynamic", "deleteDynamic") says which case it is.
     */
    val mUpdateDynamicLiveData: MutableLiveData<StateData<Int>> = MutableLiveData()

    /**
     * Null means logged out; updateUserInfoIfChanged compares it with the user persisted in
     * UserService to decide between a login rebuild, a logout rebuild or a header-only update.
     */
    private var mUserLoginData: UsrInfo? = null
    /**
     * The same list instance is passed in every post, so each mutation here changes what earlier
     * posts referred to.
     */
    private val userDataList: MutableList<Any> = mutableListOf()
    /**
     * Maps topic id to the bean held in userDataList, so update and delete can find a row without
     * scanning; it is cleared only on refresh.
     */
    private val mDynamicIdMap: MutableMap<String, UserTopicBean> = mutableMapOf()
    /**
     * Allows one like/unlike request at a time; both callbacks reset it.
     */
    private var mIsSettingLike = false

    // 上一次获取的说说的时间
    private var mLastTopicTime = "0"

    // 用户最新的一条互动消息
    private var mUserLatestMessage = UserLatestMessageBean()

    /** 第三方登录查询 */
    fun loginWithThirdPartResult(context: Context, platform: SHARE_MEDIA, openId: String, accessToken: String) {
        // QQ, WEIXIN and SINA map to their UserService codes; any other platform is still sent, as
        // UserService.UNKNOWN, with authCode left empty.
        val type = getPlatformCode(platform)
        loginWithThirdPartResult(context, type, openId, accessToken)
    }

    /** 登录查询
     * @param platformCode 登录类型 2:微信 3:QQ 4:微博
     * @param openId  QQ，微信登陆回调返回
     * @param accessToken 授权token
     * @param authCode 授权码
     **/
    fun loginWithThirdPartResult(
        context: Context,
        platformCode: Int,
        openId: String,
        accessToken: String,
        authCode: String = "",
    ) {
        // The result comes back through the callback, not a return value, so the list is rebuilt
        // from onCompleted or onError.
        launch {
            DataLayerService.getDataService().login(
                platformCode,
                "",
                "",
                openId,
                authCode,
                accessToken,
                object :
                    ViewDataCallback<UsrInfo> {
                    override fun onCompleted(responseFromPersist: UsrInfo) {
                        // The user is persisted before the in-memory copy is set, so a later
                        // updateUserInfoIfChanged finds the same user in both places and takes the
                        // header-only path.
                        UserService.get(context).onLogin(platformCode, responseFromPersist)
                        mUserLoginData = responseFromPersist
                        onLoginResult(mUserLoginData)
                    }

                    override fun onError(errorCode: String?) {
                        // A failed login clears the cached user and reports only on
                        // mUserInfoLiveData; the existing rows are left as they are.
                        mUserLoginData = null
                        onLoginResult(null)
                    }
                })
        }
    }

    /** 获取用户信息 */
    fun getUserInfo(context: Context) {
        // Logged out: four placeholder rows are posted at once, with no coroutine. Logged in: a
        // full refresh with no topics gives the user header, mUserLatestMessage, the function row
        // and the empty topic placeholder.
        mUserLoginData = UserService.get(context).getUser()
        if (mUserLoginData == null) {
            userDataList.clear()
            userDataList.add(UsrInfo(""))
            userDataList.add(UserLatestMessageBean())
            userDataList.add(SpecialFunctionBean())
            userDataList.add(UserTopicBean(""))
            mAllUserLiveData.postValue(StateData.success(userDataList))
        } else {
            onDataLoadSuccess(emptyList(), true)
        }
    }

    /** 更新用户信息
     *
     * @param context 上下文
     */
    fun updateUserInfoIfChanged(context: Context) {
        // Four cases: cache empty but persisted user present leads to a login rebuild; cache set
        // but persisted user gone leads to a logout rebuild; both empty does nothing; both present
        // triggers a rebuild only if the ids differ.
        val userService = UserService.get(context)
        val userInfo = userService.getUser()
        if (mUserLoginData == null && userInfo != null) { // 本地没有用户信息但是持久化缓存中有，需要更新一下本地用户信息
            onLoginResult(userInfo)
            return
        }
        if (mUserLoginData != null && userInfo == null) { // 本地有数据但是持久化缓存中没有，需要更新一下用户信息
            mUserLoginData = userInfo
            // Clears the message on the shared bean so the logged-out list does not show the
            // previous user's latest message.
            mUserLatestMessage.latestMessage = null
            onDataLoadSuccess(emptyList(), true)
            return
        }
        if (mUserLoginData == null || userInfo == null) {
            return
        }
        if (mUserLoginData!!.id != userInfo.id) {
            onLoginResult(userInfo)
        } else {
            mUserLoginData = userInfo
            // Index 0 is replaced only when it already holds a UsrInfo, so the user is always
            // inserted as the first row.
            if (userDataList.isNotEmpty() && userDataList[0] is UsrInfo) {
                userDataList.removeAt(0)
            }
            userDataList.add(0, mUserLoginData!!)
            mUserInfoLiveData.postValue(
                StateData.optSuccess(
                    "updateUser",
                    mUserLoginData,
                    "success"
                )
            )
        }
    }

    /** 数据加载成功
     *
     * @param newTopicList 数据列表
     * @param isRefresh 是否刷新
     */
    private fun onDataLoadSuccess(newTopicList: List<WrappedShowData>, isRefresh: Boolean) {
        launch {
            // Refresh order is fixed: header at index 0, message row, function row, then topics;
            // the view relies on these indices.
            if (isRefresh) { //如果是重新刷新数据，需要把之前缓存的数据都清空
                userDataList.clear()
                mDynamicIdMap.clear()
                if (userDataList.isNotEmpty() && userDataList[0] is UsrInfo) {
                    userDataList.removeAt(0)
                }
                if (mUserLoginData != null) {
                    userDataList.add(0, mUserLoginData!!)
                } else {
                    userDataList.add(0, UsrInfo())
                }
                // The same mUserLatestMessage instance is reused, so setting latestMessage changes the
                // row already in the list.
                userDataList.add(mUserLatestMessage)
                userDataList.add(SpecialFunctionBean())
            }
            // Rows are added in the order received. Items whose conversion returns null are
            // skipped and do not move the cursor. Example: with three items where only the third
            // fails, mLastTopicTime ends at the second item's shareTime.
            newTopicList.forEach {
                val bean = UserTopicBean.fromOriginalData(it)
                if (bean != null) {
                    userDataList.add(bean)
                    mDynamicIdMap[bean.mTopicId] = bean
                    mLastTopicTime = it.shareTime
                }
            }
            // The placeholder depends on the input list size, not on how many rows were added; two
            // items that both fail to convert give no placeholder and no topic rows.
            if (isRefresh) { // 如果刷新且说说类型的数据为空， 往列表中插入一条类型为Empty的数据
                if (newTopicList.isEmpty()) {
                    val emptyBean = UserTopicBean("")
                    userDataList.add(emptyBean)
                }
                mAllUserLiveData.postValue(StateData.success(userDataList))
            } else {
                // For load-more, moreEmpty is chosen when the page was empty, which tells the view
                // that paging has reached its end.
                if (newTopicList.isNotEmpty()) {
                    mAllUserLiveData.postValue(StateData.moreSuccess(userDataList))
                } else {
                    mAllUserLiveData.postValue(StateData.moreEmpty(userDataList))
                }
            }
        }
    }

    /** 登陆查询回调 */
    private fun onLoginResult(userInfo: UsrInfo?) {
        // Rebuilds the four base rows with a new UserLatestMessageBean instead of
        // mUserLatestMessage, and posts with the "login" tag so the view can tell this apart from
        // a plain refresh.
        if (userInfo != null) {
            mUserLoginData = userInfo
            if (userDataList.isNotEmpty()) {
                userDataList.clear()
            }
            userDataList.add(mUserLoginData!!)
            userDataList.add(UserLatestMessageBean())
            userDataList.add(SpecialFunctionBean())
            userDataList.add(UserTopicBean(""))
            mAllUserLiveData.postValue(StateData.optSuccess("login", userDataList, ""))
        } else {
            // Failure goes to the user-info channel, not the list channel.
            mUserInfoLiveData.postValue(StateData.optFail("login", null, ""))
        }
    }

    /**
     * 数据加载错误
     * @param isRefresh 是否刷新
     * @param errMsg 错误消息
     */
    private fun onDataLoadFailed(isRefresh: Boolean, errMsg: String) {
        // A failed refresh leaves only the user header when logged in, or an empty list otherwise;
        // a failed load-more keeps every row already loaded.
        if (isRefresh) { // 刷新失败, 清除所有缓存
            userDataList.clear()
        }
        if (isRefresh && mUserLoginData != null) {
            userDataList.add(mUserLoginData!!)
        }
        if (isRefresh) {
            mAllUserLiveData.postValue(StateData.fail(errMsg, userDataList))
        } else {
            mAllUserLiveData.postValue(StateData.moreFail(errMsg, userDataList))
        }
    }

    /** 获取对应平台的登录类型
     * @param platform 平台
     * @return 返回对应的登录类型
     **/
    private fun getPlatformCode(platform: SHARE_MEDIA): Int {
        return when (platform) {
            SHARE_MEDIA.QQ -> UserService.QQ
            SHARE_MEDIA.WEIXIN -> UserService.WE_CHAT
            SHARE_MEDIA.SINA -> UserService.WEIBO
            else -> UserService.UNKNOWN
        }
    }

    /** 点赞/取消点赞说说 */
    fun toggleLikeState(context: Context, bean: UserTopicBean) {
        // Like state and id are read before the guard; while a request is pending, further taps
        // return with no feedback.
        val isLike = bean.mIsLike
        val id = bean.mTopicId
        if (mIsSettingLike) {
            return
        }
        mIsSettingLike = true
        val optype = if (isLike) { // 取消点赞
            "070" // 取消点赞
        } else {
            // The analytics event fires only when liking, not when unliking.
            MobClickAgentUtil.onEvent(context, "87", id)
            "071" // 点赞
        }
        // Called directly, not inside launch; the outcome arrives through the callback.
        DataLayerService.getDataService(
        ).thumbUpOrCancel(
            id,
            optype,
            BaseData.getIns(context).getUserId(),
            "1",
            object : ViewDataCallback<HttpResult<List<ThumbUp>>> {
                override fun onCompleted(responseFromPersist: HttpResult<List<ThumbUp>>) {
                    mIsSettingLike = false
                    // Local like state flips only after the server confirms. indexOf gives -1 if a
                    // refresh has removed this bean from the list in the meantime.
                    bean.toggleLike()
                    val position = userDataList.indexOf(bean)
                    mUpdateDynamicLiveData.postValue(StateData.optSuccess("doLike", position, "success"))
                }

                override fun onError(errorCode: String?) {
                    mIsSettingLike = false
                    // Null position plus the error code; the bean keeps its old like state.
                    mUpdateDynamicLiveData.postValue(StateData.optFail("doLike", null, "errCode: $errorCode"))
                }
            })
    }

    /** 单独更新某一条说说
     * @param data 说说
     **/
    fun updateDynamicData(data: WrappedShowData) {
        // Looks up the row by shareId; nothing is posted for posts that are not loaded.
        val bean = mDynamicIdMap[data.shareId]
        if (bean != null) {
            // The position is taken from the live list, so it matches the row the view is showing.
            val pos = userDataList.indexOf(bean)
            bean.updateByOriginalData(data)
            mUpdateDynamicLiveData.postValue(StateData.optSuccess("updateDynamic", pos, "success"))
        }
    }

    /** 单独删除某一条说说
     * @param id 说说的id
     **/
    fun deleteDynamicData(id: String) {
        val bean = mDynamicIdMap[id]
        if (bean != null) {
            // The entry is dropped from both the map and the list; -1 is posted because the old
            // index is not reported, so the view must re-read the whole list.
            mDynamicIdMap.remove(id)
            userDataList.remove(bean)
            mUpdateDynamicLiveData.postValue(StateData.optSuccess("deleteDynamic", -1, "success"))
        }
    }

    /** 获取用户中心数据
     * @param context 上下文
     * @param isRefresh 是否需要刷新(loadMore)
     **/
    fun getUserCenterData(context: Context, isRefresh: Boolean) {
        launch {
            // Without a user id, a refresh with no topics is posted whether or not a refresh was
            // asked for.
            val userId = UserService.get(context).userId
            if (userId.isEmpty()) {
                onDataLoadSuccess(emptyList(), true)
                return@launch
            }
            // Load-more skips the message fetch and pages from the current mLastTopicTime.
            if (!isRefresh) {
                getUserCenterDataAsync(userId)
                return@launch
            }
            // Resets the cursor before the first page.
            mLastTopicTime = "0"
            val list = mutableListOf<Deferred<Any?>>()
            list.add(async { getLatestComment(userId) })
            // 以下两个任务不请求数据，结果为Unit
            list.add(async { })
            list.add(async { })
            // Waits for all three tasks; a failed message fetch arrives as null, because
            // getLatestComment resumes instead of throwing.
            val res = list.awaitAll()
            if (res.isNotEmpty()) {
                var newMessage: Any? = null
                var newDynamics: List<WrappedShowData> = emptyList()
                var curTime = ""
                // Keeps the message whose time string compares highest, starting from "", so any
                // non-empty time beats no message. Strings compare character by character; for
                // digit strings of equal length, "1700" beats "1650" just as the numbers do.
                res.forEach {
                    if (it == null) {
                        return@forEach
                    }
                    // Null results and results of any other type are skipped, so unrecognised
                    // results leave both picks unchanged.
                    if (it is CommentMessage || it is LikedMessage) {
                        val requestTime = if (it is CommentMessage) {
                            it.mCommentTime
                        } else {
                            (it as LikedMessage).userLikeTime
                        }
                        if (requestTime.compareTo(curTime) > 0) {
                            curTime = requestTime
                            newMessage = it
                        }
                    } else if (it is List<*>) {
                        // Only the first element is checked; a non-empty list that starts with a
                        // WrappedShowData is taken as the topic page.
                        if (it.isEmpty() || it[0] !is WrappedShowData) {
                            newDynamics = emptyList()
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            newDynamics = it as List<WrappedShowData>
                        }
                    } else {
                        return@forEach
                    }
                }
                // Set on the shared bean before the rebuild, so the message row added by
                // onDataLoadSuccess shows it; it becomes null if neither fetch found a message.
                mUserLatestMessage.latestMessage = newMessage
                onDataLoadSuccess(newDynamics, isRefresh)
            } else {
                onDataLoadSuccess(emptyList(), isRefresh)
            }
        }
    }

    /** 获取最新的评论消息
     * @param userId 用户id
     **/
    private suspend fun getLatestComment(userId: String): CommentMessage? {
        // Turns the callback into a suspend call. Every path resumes, with a message or with null,
        // so the awaitAll in getUserCenterData always completes.
        return suspendCancellableCoroutine {  // 获取最新一条评论消息
            DataLayerService.getDataService().getUsrInteractList("", userId,
                1, 0, 0L, arrayListOf(), "1",
                object : ViewDataCallback<List<UsrInteractMsg>> {
                    override fun onCompleted(responseFromPersist: List<UsrInteractMsg>) {
                        val newMessage = if (responseFromPersist.isEmpty()) {
                            null
                        } else {
                            // Only the first returned interaction is converted; if conversion
                            // yields null, the caller sees the same result as for an empty list.
                            CommentMessage.fromOriginalData(responseFromPersist[0])
                        }
                        if (newMessage != null) {
                            it.resume(newMessage)
                        } else {
                            it.resume(null)
                        }
                    }

                    override fun onError(errorCode: String?) {
                        it.resume(null)
                    }
                })
        }
    }

    /** 获取最新的点赞消息
     * @param userId 用户id
     **/
    private suspend fun getLatestLike(userId: String): LikedMessage? {
        return suspendCancellableCoroutine {
            DataLayerService.getDataService().getUsrInteractList("", userId,
                1, 0, 0L, arrayListOf(), "2",
                object : ViewDataCallback<List<UsrInteractMsg>> {
                    override fun onCompleted(responseFromPersist: List<UsrInteractMsg>) {
                        val newMessage = if (responseFromPersist.isEmpty()) {
                            null
                        } else {
                            LikedMessage.fromOriginalData(responseFromPersist[0])
                        }
                        if (newMessage != null) {
                            it.resume(newMessage)
                        } else {
                            it.resume(null)
                        }
                    }

                    override fun onError(errorCode: String?) {
                        it.resume(null)
                    }
                })
        }
    }

    /** 获取个人中心数据-同步
     * @param userId 用户id
     **/
    private suspend fun getUserCenterDataSync(userId: String): List<WrappedShowData> {
        return suspendCancellableCoroutine {
            if (userId.isNotEmpty()) {
                DataLayerService.getDataService().getLifeShowByUser(
                    userId, "", null, 10,
                    0L,
                    object :
                        ViewDataCallback<UsrDailyLife> {
                        override fun onCompleted(responseFromPersist: UsrDailyLife) {
                            val data = responseFromPersist.data
                            if (data.isNullOrEmpty()) {
                                it.resume(emptyList())
                            } else {
                                it.resume(responseFromPersist.data)
                            }
                        }

                        override fun onError(errorCode: String?) {
                            it.resume(emptyList())
                        }

                    }
                )
            }
        }
    }

    /** 获取个人中心数据-异步
     * @param userId 用户id
     **/
    private fun getUserCenterDataAsync(userId: String) {
        // Requests a page of 10 starting from mLastTopicTime parsed to Long. The result is
        // appended through onDataLoadSuccess with isRefresh false, so the base rows stay in place.
        launch {
            if (userId.isNotEmpty()) {
                DataLayerService.getDataService().getLifeShowByUser(
                    userId, "", null, 10,
                    mLastTopicTime.toLong(),
                    object :
                        ViewDataCallback<UsrDailyLife> {
                        override fun onCompleted(responseFromPersist: UsrDailyLife) {
                            val data = responseFromPersist.data
                            onDataLoadSuccess(data, false)
                        }

                        override fun onError(errorCode: String?) {
                            // A load-more failure keeps the loaded rows and posts moreFail.
                            onDataLoadFailed(false,"error: $errorCode")
                        }
                    }
                )
            } else {
                // An empty id here gives the same result as a refresh with no topics.
                onDataLoadSuccess(emptyList(), true)
            }
        }
    }
}
