/*
 * Declares the network operations used by the weather features. Every operation takes an Android
 * Context, and nearly all hand their outcome to a ZmCallBack instead of returning it, so callers
 * react inside the callback rather than after the call. The two upload methods return their result
 * directly, and four methods declare a checked Exception the caller must handle. Several names are
 * overloaded with different inputs, and paged listings carry a page number, some with a refresh
 * flag as well.
 */
package com.mivotec.common.network.weather;

import android.content.Context;

import com.mivotec.common.network.weather.model.CalendarExtraInfoBean;
import com.mivotec.common.network.weather.model.CityRequest;
import com.mivotec.common.network.weather.model.ExpItem;
import com.mivotec.common.network.weather.model.ExpRequestBean;
import com.mivotec.common.network.weather.model.RemindCard;
import com.mivotec.common.network.weather.model.ShareCardPicBean;
import com.mivotec.common.network.weather.model.ThemeCardSettingsBean;
import com.mivotec.common.network.weather.model.UploadResult;
import com.mivotec.common.network.weather.model.ZM24DataBean;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.scene.bean.QAMessage;
import com.mivotec.common.network.weather.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DataInterface {
    //api接口
    void requireAliPaySign(Context context, ZmCallBack callBack);

    void getReportQuestions(Context context, ZmCallBack callBack);

    void getReportAnswers(Context context, ZmCallBack callBack);

    void sendBarrageMsg(Context context, String cityCode, String barrageMsg, ZmCallBack callBack);

    /**
     * Returns its String result directly instead of through a ZmCallBack, so the caller gets it
     * only when the call ends. It may also throw any Exception, which the caller must catch or
     * declare.
     */
    String uploadFile(Context context, String filePath, int fileType) throws Exception;

    /**
     * Also returns directly, but declares no checked exception, so any failure can only surface
     * through the returned UploadResult or as an unchecked exception.
     */
    UploadResult uploadReportFile(Context context, String filePath, String fileName);

    void delAccount(Context context, ZmCallBack callBack);

    void getHotCitys(Context context, ZmCallBack callBack);

    /**
     * page selects which slice of the paged list is requested for cityCode; to fetch further
     * slices, call again with another page value.
     */
    void getBarrageMsg(Context context, String cityCode, int page, ZmCallBack callBack);

    /**
     * 获取城市橱窗背景图片
     *
     * @param context
     * @param cityCode
     * @param cityName
     * @param callBack
     */
    void getCityBg(Context context, String cityCode, String cityName, ZmCallBack callBack);

    /**
     * 根据需求获取对应的生活指数图片
     *
     * @param context
     * @param indexCode 必传
     * @param date
     */
    void getIndexPic(Context context, String cityCode, String indexCode, String date, ZmCallBack callBack);

    /**
     * 获取精确到小时带多种天气要素的天气数据
     *
     * @param context      上下文
     * @param params       请求参数
     * @param httpCallBack 回调
     */
    void getCityWeather(Context context, Params params, ZmCallBack httpCallBack);


    /**
     * One call carries several configuration types in the list, so a single callback answers for
     * all of them. The final modifier on an interface parameter does not bind implementations.
     */
    void getConfigs(Context context, final ArrayList<String> type, ZmCallBack httpCallBack);

    /**
     * The profile fields are all positional Strings, so swapping two of them, such as province and
     * city, still compiles. Keep the declared order at every call site.
     */
    void login(Context context, int type, String protocode, String access_token, String openId, String gender,
               String country, String province, String city, ZmCallBack httpCallBack);

    void postEvent(Context context, String eventSys, String eventData, ZmCallBack httpCallBack);

    void updateUserProfile(Context context, User user, ZmCallBack httpCallBack);

    void getUserProfile(Context context, String userId, ZmCallBack httpCallBack);

    /**
     * Overloads the Params form: here the city is given by its code plus a zmTime long, for
     * callers that have not built a Params object.
     */
    void getCityWeather(Context context, String cityCode, long zmTime,
                        ZmCallBack httpCallBack);

    /**
     * This method and the next three take a ZmCallBack typed with a model class, so the caller's
     * callback must be declared for that exact type. A raw ZmCallBack still compiles, but only
     * with an unchecked warning.
     */
    void getBackgroundPicsOfShareCard(Context context, ZmCallBack<ShareCardPicBean> httpCallBack);

    void getBackgroundPicsOf24Festival(Context context, ZmCallBack<ZM24DataBean> httpCallBack);

    void getCardSettingsOfClassicTheme(Context context, String imgCode, ZmCallBack<ThemeCardSettingsBean> httpCallBack);

    /**
     * cardSettingsStr carries the settings already as a String; imgCode is the same key that
     * getCardSettingsOfClassicTheme takes, and both use the same callback type.
     */
    void uploadCardSettingsOfClassicTheme(Context context, String imgCode, String cardSettingsStr,
                                          ZmCallBack<ThemeCardSettingsBean> httpCallBack);

    void getVoiceTheme(Context context, String themeId, ZmCallBack callBack);

    void getWeatherTheme(Context context, int weatherStatus, ZmCallBack callBack);

    void getWinnersList(Context context, String userId, String cityCode, ZmCallBack callBack);

    void getCalendarExtraInfo(Context context, String apiKey, ZmCallBack<CalendarExtraInfoBean> httpCallBack);

    void getEventList(Context context, int page, String procode, boolean isRefresh, ZmCallBack callBack);

    void getNegativeScreenTop(Context context, String cityCode, ZmCallBack callBack);

    /**
     * The business codes arrive twice, as a Map and as businessCodeStr. Nothing in the signature
     * ties the two together, so callers must keep them consistent.
     */
    void getNegativeScreenBusiness(Context context, String cityCode, Map<String, Integer> businessCodeMap,
                                   String businessCodeStr, boolean isRefresh, int page, ZmCallBack callBack);

    void getCorrectInfo(Context context, String cityCode, ZmCallBack callBack);

    void doCorrectInfo(Context context, String cityCode, String wea, ZmCallBack callBack);

    void getCityShareByGroup(Context context, String userId, String groupId, String talkId, boolean isRefresh, int page, ZmCallBack callBack);

    /**
     * Position is given as longitude first, then latitude, both doubles, so passing them in the
     * opposite order compiles without warning. The other getRadar overload takes a url instead.
     */
    void getRadar(Context context, double longitude, double latitude, ZmCallBack callBack);

    void getRadarPoemInfo(Context context, String cityCode, ZmCallBack callBack);

    /**
     * Each city's code is followed by its name: city1, cityName1, then city2, cityName2.
     */
    void compareCity(Context context, String city1, String cityName1, String city2, String cityName2, ZmCallBack callBack);

    /**
     * Batch form of getCityWeather: one call carries the whole list, and one callback answers for
     * every entry.
     */
    void getCityWeatherBatch(Context context, List<CityRequest> cityRequestList, ZmCallBack callBack);

    void getExpDataBatch(Context context, ArrayList<ExpRequestBean> expRequestArrayList, ZmCallBack callBack);

    void getExpData(Context context, String procode, long currTime, List<ExpItem> expItemList, ZmCallBack callBack);

    void get144HrsWeather(Context context, String cityCode, ZmCallBack callBack);

    void getFlowInfo(Context context, String channelId, int page, ZmCallBack callBack);

    void getSatelliteImage(Context context, ZmCallBack callBack);

    void getPreId(Context context, ZmCallBack callBack);

    void getExpList(Context context, ZmCallBack callBack);

    void getRadarImage(Context context, ZmCallBack callBack);

    void getAlmanac(Context context, ZmCallBack callBack);

    void getPmRank(Context context, ZmCallBack callBack);

    void getAppData(Context context, final ZmCallBack callBack);

    void getRadar(Context context, String url, ZmCallBack callBack);

    void getMoreForecast(Context context, String cityCode, ZmCallBack callBack);

    void getThemeImage(Context context, ZmCallBack callBack);

    void uploadThemeImage(Context context, String imgUrl, ZmCallBack callBack);

    void delThemeImage(Context context, String imgCode, ZmCallBack callBack);

    void reportUserBehaviour(Context context, String procCode, String cityCode, String cityName, String millis, String imsi, ZmCallBack callBack);

    void getTagList(Context context, ZmCallBack callBack);

    void getTopicList(Context context, String userId, String cityCode, ZmCallBack callBack);

    void commitReport(Context context, String content, String type, String talkId, String picUrl, User user, ZmCallBack callBack);

    void getMessageFromServer(Context context, String msgId, String token, ZmCallBack callBack);

    /**
     * Besides reporting through callBack, this method can also throw a checked Exception, so
     * callers must handle failure on both paths.
     */
    void sendMessage(Context context, String channel_id, QAMessage message, ZmCallBack callBack) throws Exception;

    void getTalkList(Context context, String userId, String talkIds, String talkType, int page, ZmCallBack callBack);

    void getSceneGroupList(Context context, String userIds, String cityCodes, String sceneType, ZmCallBack callBack);

    /**
     * The long positional list mixes many Strings. latitude and longitude are text here, whereas
     * getRadar takes them as doubles, and since only types are checked, a misplaced String still
     * compiles.
     */
    void sendPictrue(Context context, String groupId, ArrayList<String> pictrues, String templateId, ArrayList<String> cityCodes,
                     String userIds, String content, String day, String address, boolean withWater, int type,
                     String latitude, String longitude, ZmCallBack callBack) throws Exception;

    /**
     * Mirrors sendPictrue, but inserts videos before pictures and weather after address. A call
     * copied from sendPictrue therefore shifts every later argument.
     */
    void sendMicroVideo(Context context, String groupId, ArrayList<String> videos, ArrayList<String> pictures, String templateId,
                        ArrayList<String> cityCodes, String userIds, String content, String day, String address, String weather,
                        boolean withWater, int type, String latitude, String longitude, ZmCallBack callBack) throws Exception;

    void setAIRemindCard(Context context, String cityCode, String time, List<RemindCard.RemindValue> remindCards, String type, String cardId, ZmCallBack callBack);

    void getAIRemind(Context context, ZmCallBack callBack);

    /**
     * This overload adds isReCalculate; the form without it leaves that choice to the
     * implementation.
     */
    void getAIRemind(Context context, boolean isReCalculate, ZmCallBack callBack);

    void getAIRemindData(Context context, final ZmCallBack callBack);

    void searchCity(Context context, String languageType, ZmCallBack callBack);

    void getMessageCount(Context context, String groupId, ZmCallBack callBack);

    /**
     * Every argument after talkId is a String, including limit, so numeric values must be turned
     * into text before the call.
     */
    void sendComments(Context context, String talkId, String content, String control, String url, String attachmentUrl, String attachmentName, String limit, String groupId, ZmCallBack callBack);

    void deleteShare(Context context, String shareId, String shareType, String groupId, String talkId, ZmCallBack callBack);

    void praiseShare(Context context, String shareId, String shareType, String groupId, String talkId, ZmCallBack callBack);

    void getCommentsByShareId(Context context, String shareId, String shareType, String groupId, String talkId, int page, int type, ZmCallBack callBack);

    void getSecondComment(Context context, String floor, String talkId, int page, int type, String startTime, String control, ZmCallBack callBack);

    void getShareByTalk(Context context, String generalStr, String shareType, int nRequestCount, ZmCallBack callBack);

    void searchTalkList(Context context, String talkId, String keyWord, int page, ZmCallBack callBack);

    void getShareByUser(Context context, String userId, String targetUserId, ArrayList<String> groupIds, int page, long time, ZmCallBack callBack);

    /**
     * groupTimeMap maps Strings to Strings. As in getNegativeScreenBusiness, the business codes
     * come both as a Map and as businessCodeStr.
     */
    void getMixShareByGroup(Context context, String userId, Map<String, String> groupTimeMap, Map<String, Integer> businessCodeMap,
                            String businessCodeStr, boolean isRefresh, int page, ZmCallBack callBack);

    void getRelateToMeNew(Context context, String userId, String cityCode, int type, int page, long time,
                          ArrayList<String> groupIds, String language, ZmCallBack callBack);

    void getShareByGroup(Context context, String userId, String groupId, Map<String, String> groupTimeMap, String talkId,
                         boolean isRefresh, int page, ZmCallBack callBack);

    void getShareByShareId(Context context, String userId, ArrayList<String> shareIds, ZmCallBack callBack);

    void appStat(Context context, String uniqueId, ZmCallBack callBack);

    void appStat2066(Context context, String appId, ZmCallBack callBack);

    void getMyFunction(Context context, ZmCallBack callBack);

    void setActiveInfo(Context context, ZmCallBack callBack);

}
