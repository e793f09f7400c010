package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer

import com.mivotec.common.network.weather.model.UploadResult
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.BarrageData
import com.mivotec.weather.modulesharedsource.base.model.CommentData
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.EventResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.QAMsg
import com.mivotec.weather.modulesharedsource.base.model.RealGroup
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow
import com.mivotec.weather.modulesharedsource.base.model.ServerMsg
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.base.model.WinnersList
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

import java.util.ArrayList

//社交相关
interface ISocialSubAPIs {
    //社交--大家说是否点赞
    fun thumbUpOrCancel(
        shareId: String,
        operateType: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<HttpResult<MutableList<ThumbUp>>>
    )

    //社交--大家说获取评论
    fun getCommentsByShowId(
        groupID: String, showId: String, usrId: String,
        replyIds: String, limitCount: Int, sort: Int,
        responseCallback: ViewDataCallback<PagingCommentRep>
    )

    //社交--大家说点击二级评论
    fun getSecondaryComment(
        groupID: String, replyId: String, limitCount: Int,
        sort: Int, usrId: String, originalId: String,
        responseCallback: ViewDataCallback<PagingCommentRep>
    )

    //社交--大家说-发表评论
    fun sendComments(
        groupId: String, shareId: String, shareUid: String,
        text: String, usrId: String, rcvId: String,
        originId: String, replyId: String,
        responseCallback: ViewDataCallback<CommentData>
    )

    // 删除分享
    fun deleteShare(
        groupId: String, shareId: String, usrId: String, shareType: String,
        responseCallback: ViewDataCallback<PagingCommentRep>
    )

    //社交--大家说-发表帖子
    @Throws(Exception::class)
    fun sendShowThread(
        usrId: String,
        pics: ArrayList<String>,
        localId: String,//localId 本地唯一Id
        groupIds: ArrayList<String>,
        subject: String,//主题
        content: String,//内容
        location: String,//地点
        cityId: String,
        isHd: Boolean,
        type: Int,
        shareMode: String,
        receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow>
    )

    //上传反馈文件
    fun uploadReportFile(filePath: String, fileType: String): UploadResult

    //获取上报答案
    fun getReportAnswers(responseCallback: ViewDataCallback<MutableList<ReportChatEntity>>)

    //获取上报问题
    fun getReportQuestions(responseCallback: ViewDataCallback<MutableList<ReportQuestionsEntity>>)

    //提交报告结果
    fun commitReport(
        content: String, type: String, attachment: String, locInfo: String,
        usr: UsrInfo?,
        responseCallback: ViewDataCallback<HttpResultAlias<*>>
    )

    /**
     * All identifiers and the reason are non-null Strings. The reply is HttpResultAlias<*>, the
     * same untyped form that commitReport uses, so success is judged by onCompleted versus onError
     * rather than by reading a typed payload.
     */
    fun reportUserBehaviour(
        groupId: String, reportId: String, shareId: String,
        usrId: String, reason: String,
        responseCallback: ViewDataCallback<HttpResultAlias<*>>
    )

    //发布小视频
    @Throws(Exception::class)
    fun sendMicroVideo(
        userId: String, pics: ArrayList<String>, videoPaths: ArrayList<String>,
        localId: String, groupIds: ArrayList<String>, subject: String, content: String,
        location: String, appId: String, cityId: String, isHd: Boolean,
        validityPeriod: Int, shareMode: String, receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow>
    )

    //获取用户交互历史消息
    fun getUsrInteractList(
        groupId: String, usrId: String, limitCount: Int,
        allow: Int, lastTime: Long, relatedIds: ArrayList<String>,
        type: String, responseCallback: ViewDataCallback<MutableList<UsrInteractMsg>>
    )

    /**
     * Here lastTime is a String, while getUsrInteractList and getLifeShowByUser take lastTime as a
     * Long. Callers must pass the representation each method declares. The result is a single
     * ServerMsg, not a list.
     */
    fun getMessageFromServer(
        usrId: String, lastTime: String,
        responseCallback: ViewDataCallback<ServerMsg>
    )

    //上报活跃信息
    fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>>)

    //获取最新消息数
    fun getUsrInteractNewMsgCount(
        userId: String,
        responseCallback: ViewDataCallback<Int>
    )

    //搜索行知说
    fun searchConvokeShowList(
        key: String,
        lastTime: String,
        limitCount: Int, responseCallback: ViewDataCallback<HttpResult<MutableList<AbstractConvoke>>>
    )

    /**
     * Pages by a String lastTime and limitCount, filtered by cityId and mode. The callback
     * receives a ConvokeList directly, whereas searchConvokeShowList wraps its list in HttpResult.
     * Results from the two calls therefore need separate handling.
     */
    fun getConvokeShowList(
        cityId: String,
        lastTime: String,
        mode: String,
        limitCount: Int,
        responseCallback: ViewDataCallback<ConvokeList>
    )

    //获取行知说
    fun getShowListInTalk(
        key: String,
        lstTime: String,
        limitCount: Int, responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    //获取获奖名单
    fun getWinnersList(
        usrId: String,
        groupId: String, responseCallback: ViewDataCallback<WinnersList>
    )


    //获取弹幕
    fun getBarrageMsg(
        usrId: String,
        page: Int, responseCallback: ViewDataCallback<HttpResultAlias<MutableList<BarrageData>>>
    )

    //发送弹幕
    fun sendBarrageMsg(
        usrId: String,
        content: String, responseCallback: ViewDataCallback<HttpResultAlias<MutableList<BarrageData>>>
    )

    //发送反馈消息
    @Throws(Exception::class)
    fun sendAdviceMessage(
        usrId: String,
        m: QAMsg?, responseCallback: ViewDataCallback<HttpResult<*>>
    )

    //获取话题列表
    fun getTopicList(
        usrId: String,
        cityId: String, responseCallback: ViewDataCallback<MutableList<TopicData>>
    )

    /**
     * Unlike the other list calls, paging here uses count, id and the isLoadMore flag rather than
     * a lastTime value. The whole page arrives as one EventResult.
     */
    fun getNotificationList(
        count: Int,
        id: String,
        isLoadMore: Boolean, responseCallback: ViewDataCallback<EventResult>
    )

    //获取我发的实况
    fun getLifeShowByUser(
        usrID: String, groupId: String,
        showIdArray: ArrayList<String>, limitCount: Int,
        lastTime: Long, responseCallback: ViewDataCallback<UsrDailyLife>
    )

    //获取负面视频信息
    fun getNegativeVideoInfo(
        usrId: String,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    //根据Id获取实况
    fun getShowInfoById(
        usrId: String, showIdArray: ArrayList<String>,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    //获取精华信息
    fun getNegativeEssenceInfo(
        cityId: String, modCountMap: MutableMap<String, Int>, usrId: String,
        loadMore: Boolean, limitCount: Int, responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    /**
     * Takes the same loadMore and limitCount pair as getNegativeEssenceInfo and getMixShowByGroup.
     * cvkKeyMap is declared MutableMap, so the implementation may write to it. Callers should not
     * share one map between concurrent requests.
     */
    fun getLifeShowOfConvoke(
        cityId: String, cvkGroupType: String, cvkKeyMap: MutableMap<String, String>,
        usrId: String, loadMore: Boolean, limitCount: Int, responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    //按分组获取混合实况
    fun getMixShowByGroup(
        cityId: String, lastTimeMap: MutableMap<String, String>, modCountMap: MutableMap<String, Int>,
        usrId: String, loadMore: Boolean, limitCount: Int, responseCallback: ViewDataCallback<MutableList<WrappedShowData>>
    )

    //人生百态
    fun getPeopleLife(
        cityId: String, lastTime: String,
        userId: String, loadMore: Boolean, limitCount: Int, responseCallback:
        ViewDataCallback<MutableList<WrappedShowData>>
    )

    //获取分组列表
    fun getSceneGroupList(
        usrId: String,
        cityId: String, type: String, responseCallback: ViewDataCallback<MutableList<RealGroup>>
    )
}
