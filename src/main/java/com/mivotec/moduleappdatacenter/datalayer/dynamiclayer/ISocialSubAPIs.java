/*
 * Declares the social operations of the data layer: likes, comments and replies, posts and micro
 * videos, reports, interaction messages, barrages, topics and group lists. Most calls return void
 * and deliver a model, or an error code, through a ViewDataCallback. uploadReportFile instead
 * returns an UploadResult directly. sendShowThread, sendMicroVideo and sendAdviceMessage declare
 * throws Exception, so callers must handle a thrown failure as well as onError. Many list calls
 * take a limitCount together with either a lastTime value or a loadMore flag.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer;

import com.mivotec.common.network.weather.model.UploadResult;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke;
import com.mivotec.weather.modulesharedsource.base.model.BarrageData;
import com.mivotec.weather.modulesharedsource.base.model.CommentData;
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList;
import com.mivotec.weather.modulesharedsource.base.model.EventResult;
import com.mivotec.weather.modulesharedsource.base.model.HttpResult;
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias;
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep;
import com.mivotec.weather.modulesharedsource.base.model.QAMsg;
import com.mivotec.weather.modulesharedsource.base.model.RealGroup;
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity;
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity;
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow;
import com.mivotec.weather.modulesharedsource.base.model.ServerMsg;
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp;
import com.mivotec.weather.modulesharedsource.base.model.TopicData;
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife;
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo;
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg;
import com.mivotec.weather.modulesharedsource.base.model.WinnersList;
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//社交相关
public interface ISocialSubAPIs {
    //社交--大家说是否点赞
    void thumbUpOrCancel(
            String shareId,
            String operateType,
            String usrId,
            String shareType,
            ViewDataCallback<HttpResult<List<ThumbUp>>> responseCallback
    );

    //社交--大家说获取评论
    void getCommentsByShowId(
            String groupID,
            String showId,
            String usrId,
            String replyIds,
            int limitCount,
            int sort,
            ViewDataCallback<PagingCommentRep> responseCallback
    );

    //社交--大家说点击二级评论
    void getSecondaryComment(
            String groupID,
            String replyId,
            int limitCount,
            int sort,
            String usrId,
            String originalId,
            ViewDataCallback<PagingCommentRep> responseCallback
    );

    //社交--大家说-发表评论
    void sendComments(
            String groupId,
            String shareId,
            String shareUid,
            String text,
            String usrId,
            String rcvId,
            String originId,
            String replyId,
            ViewDataCallback<CommentData> responseCallback
    );

    // 删除分享
    void deleteShare(
            String groupId,
            String shareId,
            String usrId,
            String shareType,
            ViewDataCallback<PagingCommentRep> responseCallback
    );

    //社交--大家说-发表帖子
    void sendShowThread(
            String usrId,
            ArrayList<String> pics,
            String localId, //localId 本地唯一Id
            ArrayList<String> groupIds,
            String subject, //主题
            String content, //内容
            String location, //地点
            String cityId,
            boolean isHd,
            int type,
            String shareMode,
            String receiveIds,
            ViewDataCallback<ResponseForShow> responseCallback
    ) throws Exception;

    //上传反馈文件
    UploadResult uploadReportFile(String filePath, String fileType);

    //获取上报答案
    void getReportAnswers(ViewDataCallback<List<ReportChatEntity>> responseCallback);

    //获取上报问题
    void getReportQuestions(ViewDataCallback<List<ReportQuestionsEntity>> responseCallback);

    //提交报告结果
    void commitReport(
            String content,
            String type,
            String attachment,
            String locInfo,
            UsrInfo usr,
            ViewDataCallback<HttpResultAlias<?>> responseCallback
    );

    /**
     * All five leading parameters are Strings, so the compiler cannot catch swapped groupId,
     * reportId, shareId, usrId or reason arguments. The answer is an HttpResultAlias with an open
     * payload type, the same as commitReport.
     */
    void reportUserBehaviour(
            String groupId,
            String reportId,
            String shareId,
            String usrId,
            String reason,
            ViewDataCallback<HttpResultAlias<?>> responseCallback
    );

    //发布小视频
    void sendMicroVideo(
            String userId,
            ArrayList<String> pics,
            ArrayList<String> videoPaths,
            String localId,
            ArrayList<String> groupIds,
            String subject,
            String content,
            String location,
            String appId,
            String cityId,
            boolean isHd,
            int validityPeriod,
            String shareMode,
            String receiveIds,
            ViewDataCallback<ResponseForShow> responseCallback
    ) throws Exception;

    //获取用户交互历史消息
    void getUsrInteractList(
            String groupId,
            String usrId,
            int limitCount,
            int allow,
            long lastTime,
            ArrayList<String> relatedIds,
            String type,
            ViewDataCallback<List<UsrInteractMsg>> responseCallback
    );

    /**
     * lastTime is a String here, while getUsrInteractList takes it as a long. Callers holding one
     * form must convert it for the other. The result is a single ServerMsg, not a list.
     */
    void getMessageFromServer(
            String usrId,
            String lastTime,
            ViewDataCallback<ServerMsg> responseCallback
    );

    //上报活跃信息
    void setActiveInfo(ViewDataCallback<HttpResult<?>> responseCallback);

    //获取最新消息数
    void getUsrInteractNewMsgCount(
            String userId,
            ViewDataCallback<Integer> responseCallback
    );

    //搜索行知说
    void searchConvokeShowList(
            String key,
            String lastTime,
            int limitCount,
            ViewDataCallback<HttpResult<List<AbstractConvoke>>> responseCallback
    );

    /**
     * Unlike searchConvokeShowList, which takes a search key and returns an HttpResult list of
     * AbstractConvoke, this call is keyed by cityId and returns a ConvokeList model unwrapped.
     * Both mode and lastTime are passed as Strings.
     */
    void getConvokeShowList(
            String cityId,
            String lastTime,
            String mode,
            int limitCount,
            ViewDataCallback<ConvokeList> responseCallback
    );

    //获取行知说
    void getShowListInTalk(
            String key,
            String lstTime,
            int limitCount,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //获取获奖名单
    void getWinnersList(
            String usrId,
            String groupId,
            ViewDataCallback<WinnersList> responseCallback
    );


    //获取弹幕
    void getBarrageMsg(
            String usrId,
            int page,
            ViewDataCallback<HttpResultAlias<List<BarrageData>>> responseCallback
    );

    //发送弹幕
    void sendBarrageMsg(
            String usrId,
            String content,
            ViewDataCallback<HttpResultAlias<List<BarrageData>>> responseCallback
    );

    //发送反馈消息
    void sendAdviceMessage(
            String usrId,
            QAMsg m,
            ViewDataCallback<HttpResult<?>> responseCallback
    ) throws Exception;

    //获取话题列表
    void getTopicList(
            String usrId,
            String cityId,
            ViewDataCallback<List<TopicData>> responseCallback
    );

    /**
     * Unlike getTopicList or getWinnersList, no user id is passed. The request is shaped only by
     * count, an id and the isLoadMore flag, and the result comes back as one EventResult.
     */
    void getNotificationList(
            int count,
            String id,
            boolean isLoadMore,
            ViewDataCallback<EventResult> responseCallback
    );

    //获取我发的实况
    void getLifeShowByUser(
            String usrID,
            String groupId,
            ArrayList<String> showIdArray,
            int limitCount,
            long lastTime,
            ViewDataCallback<UsrDailyLife> responseCallback
    );

    //获取负面视频信息
    void getNegativeVideoInfo(
            String usrId,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //根据Id获取实况
    void getShowInfoById(
            String usrId,
            ArrayList<String> showIdArray,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //获取精华信息
    void getNegativeEssenceInfo(
            String cityId,
            Map<String, Integer> modCountMap,
            String usrId,
            boolean loadMore,
            int limitCount,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    /**
     * Shares its shape with getNegativeEssenceInfo and getMixShowByGroup: a cityId, usrId,
     * loadMore and limitCount that yield a list of WrappedShowData. The difference is the map:
     * cvkKeyMap maps Strings to Strings, while modCountMap in the others maps Strings to Integers.
     * cvkGroupType is passed alongside it.
     */
    void getLifeShowOfConvoke(
            String cityId,
            String cvkGroupType,
            Map<String, String> cvkKeyMap,
            String usrId,
            boolean loadMore,
            int limitCount,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //按分组获取混合实况
    void getMixShowByGroup(
            String cityId,
            Map<String, String> lastTimeMap,
            Map<String, Integer> modCountMap,
            String usrId,
            boolean loadMore,
            int limitCount,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //人生百态
    void getPeopleLife(
            String cityId,
            String lastTime,
            String userId,
            boolean loadMore,
            int limitCount,
            ViewDataCallback<List<WrappedShowData>> responseCallback
    );

    //获取分组列表
    void getSceneGroupList(
            String usrId,
            String cityId,
            String type,
            ViewDataCallback<List<RealGroup>> responseCallback
    );
}
