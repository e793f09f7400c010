/*
 * Turns each DataInterface call into one outbound request and hands the server's answer to a
 * parser, whose result reaches the caller's ZmCallBack. Four private senders (postZm, getOld,
 * postSh, postScene) do the sending, while the public methods only assemble field maps with map()
 * or fill scene request objects. pagingShareReq, pagingCommentsReq and sendShareReq supply the
 * fields many of those requests share. The class keeps no per-request state, and its one shared
 * value is the lazily made singleton. Methods that send an uploaded file's url upload the file
 * first, either inside the upload's success callback or on a new worker thread.
 */
package com.mivotec.common.network.weather;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mivotec.common.basedata.BaseData;
import com.mivotec.common.basedata.utils.DataCrypt;
import com.mivotec.common.basedata.utils.DeviceIdUtils;
import com.mivotec.common.basedata.utils.DeviceInfo;
import com.mivotec.common.basedata.utils.MD5Util;
import com.mivotec.common.basedata.utils.NetDataNew;
import com.mivotec.common.basedata.utils.NetDataUtils;
import com.mivotec.common.basedata.utils.SystemUtils;
import com.mivotec.common.network.weather.contant.BaseUrl;
import com.mivotec.common.network.weather.contant.ProtocalCode;
import com.mivotec.common.network.weather.error.ErrorMessage;
import com.mivotec.common.network.weather.http.HttpOldRequest;
import com.mivotec.common.network.weather.http.HttpRequest;
import com.mivotec.common.network.weather.model.CalendarExtraInfoBean;
import com.mivotec.common.network.weather.model.CityRequest;
import com.mivotec.common.network.weather.model.ExpItem;
import com.mivotec.common.network.weather.model.ExpRequestBean;
import com.mivotec.common.network.weather.model.RemindCard;
import com.mivotec.common.network.weather.model.ShareCardPicBean;
import com.mivotec.common.network.weather.model.ThemeCardSettingsBean;
import com.mivotec.common.network.weather.model.UploadImage;
import com.mivotec.common.network.weather.model.UploadResult;
import com.mivotec.common.network.weather.model.ZM24DataBean;
import com.mivotec.common.network.weather.parser.AlmanacParser;
import com.mivotec.common.network.weather.parser.AliPaySignParser;
import com.mivotec.common.network.weather.parser.AnswerParser;
import com.mivotec.common.network.weather.parser.AppDataParser;
import com.mivotec.common.network.weather.parser.BarrageParser;
import com.mivotec.common.network.weather.parser.BaseParser;
import com.mivotec.common.network.weather.parser.BaseSHParser;
import com.mivotec.common.network.weather.parser.ActiveParser;
import com.mivotec.common.network.weather.parser.CalendarExtInfoParser;
import com.mivotec.common.network.weather.parser.CityBgParser;
import com.mivotec.common.network.weather.parser.CityCompareParser;
import com.mivotec.common.network.weather.parser.ConfigsParser;
import com.mivotec.common.network.weather.parser.CorrectParser;
import com.mivotec.common.network.weather.parser.DelAccountParser;
import com.mivotec.common.network.weather.parser.ExpDataParser;
import com.mivotec.common.network.weather.parser.ExpListParser;
import com.mivotec.common.network.weather.parser.FiveDaysWeatherParser;
import com.mivotec.common.network.weather.parser.FlowParser;
import com.mivotec.common.network.weather.parser.HotCitysParser;
import com.mivotec.common.network.weather.parser.IParser;
import com.mivotec.common.network.weather.parser.IndexPicParser;
import com.mivotec.common.network.weather.parser.LoginParser;
import com.mivotec.common.network.weather.parser.MoreForecastParser;
import com.mivotec.common.network.weather.parser.MyFuncParser;
import com.mivotec.common.network.weather.parser.PmRankParser;
import com.mivotec.common.network.weather.parser.PushEventParser;
import com.mivotec.common.network.weather.parser.RadarExtraInfoParser;
import com.mivotec.common.network.weather.parser.RadarImageParser;
import com.mivotec.common.network.weather.parser.RadarParser;
import com.mivotec.common.network.weather.parser.RemindAIDataParser;
import com.mivotec.common.network.weather.parser.RemindResultParser;
import com.mivotec.common.network.weather.parser.ReportQuestionsParser;
import com.mivotec.common.network.weather.parser.ReportUploadParser;
import com.mivotec.common.network.weather.parser.SatelliteImageParser;
import com.mivotec.common.network.weather.parser.SearchCityParser;
import com.mivotec.common.network.weather.parser.ShareCardPicParser;
import com.mivotec.common.network.weather.parser.TagListParser;
import com.mivotec.common.network.weather.parser.ThemeCardSettingsParser;
import com.mivotec.common.network.weather.parser.ThemeImageParser;
import com.mivotec.common.network.weather.parser.ThemeParser;
import com.mivotec.common.network.weather.parser.URLParser;
import com.mivotec.common.network.weather.parser.UploadImageParser;
import com.mivotec.common.network.weather.parser.UserPreIdParser;
import com.mivotec.common.network.weather.parser.UserUpdateParser;
import com.mivotec.common.network.weather.parser.VoiceThemeParser;
import com.mivotec.common.network.weather.parser.WeatherBatchParser;
import com.mivotec.common.network.weather.parser.WeatherParser;
import com.mivotec.common.network.weather.parser.ZM24DataPaser;
import com.mivotec.common.network.weather.request.Params;
import com.mivotec.common.network.weather.request.RequestType;
import com.mivotec.common.network.weather.request.ZmCallBack;
import com.mivotec.common.network.weather.scene.AccuseItem;
import com.mivotec.common.network.weather.scene.Attachments;
import com.mivotec.common.network.weather.scene.DelShareItem;
import com.mivotec.common.network.weather.scene.FavOrZanItem;
import com.mivotec.common.network.weather.scene.SceneHttpRequest;
import com.mivotec.common.network.weather.scene.SceneParserUtils;
import com.mivotec.common.network.weather.scene.SceneUrl;
import com.mivotec.common.network.weather.scene.UploadPic;
import com.mivotec.common.network.weather.scene.bean.QAMessage;
import com.mivotec.common.network.weather.scene.parser.ChatGetContentParser;
import com.mivotec.common.network.weather.scene.parser.ChatSendContentParser;
import com.mivotec.common.network.weather.scene.parser.SceneGetCommentParser;
import com.mivotec.common.network.weather.scene.parser.SceneGetShareParser;
import com.mivotec.common.network.weather.scene.parser.SceneGroupParser;
import com.mivotec.common.network.weather.scene.parser.SceneNewsCountParser;
import com.mivotec.common.network.weather.scene.parser.ScenePraiseParser;
import com.mivotec.common.network.weather.scene.parser.SceneRelateToMeNewParser;
import com.mivotec.common.network.weather.parser.SceneReportParser;
import com.mivotec.common.network.weather.scene.parser.SceneSendCommentParser;
import com.mivotec.common.network.weather.scene.parser.SceneSendPicParser;
import com.mivotec.common.network.weather.scene.parser.SceneSendVideoParser;
import com.mivotec.common.network.weather.scene.parser.SceneTalkListParser;
import com.mivotec.common.network.weather.scene.parser.SceneTopicParser;
import com.mivotec.common.network.weather.scene.parser.SceneWinnerParser;
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep;
import com.mivotec.common.network.weather.scene.req.DelShareReq;
import com.mivotec.common.network.weather.scene.req.FavShareReq;
import com.mivotec.common.network.weather.scene.req.GetUserCountReq;
import com.mivotec.common.network.weather.scene.req.PagingCommentsReq;
import com.mivotec.common.network.weather.scene.req.PagingShareReq;
import com.mivotec.common.network.weather.scene.req.PagingUserShareReq;
import com.mivotec.common.network.weather.scene.req.ReportAccuseReq;
import com.mivotec.common.network.weather.scene.req.SearchTalkReq;
import com.mivotec.common.network.weather.scene.req.SendCommentReq;
import com.mivotec.common.network.weather.scene.req.SendShareReq;
import com.mivotec.common.network.weather.scene.req.TalkReq;
import com.mivotec.common.network.weather.scene.req.TomeRelateReq;
import com.mivotec.common.network.weather.upload.ShareFileUploader;
import com.mivotec.common.network.weather.user.User;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The app's server requests (DataInterface). Each method builds its request the way the client it
 * goes through expects it and hands the answer to the parser for it, which calls back the caller:
 * <ul>
 * <li>the zm servers of BaseUrl (3.0 paths) take a POST of NetDataNew's encrypted fields, with the
 * ProtocalCode in procCode, through HttpRequest;</li>
 * <li>the "?p=" servers (BaseUrl.getBaseUrl's codes, barrage, 2066 statistics) take NetDataUtils'
 * fields, DataEncoder-encoded, after "?p=", through HttpOldRequest;</li>
 * <li>the card, picture and event servers (BaseUrl.URL_SH_*, URL_24_FESTIVAL) take the plain JSON
 * of NetDataNew.getRequestParamsOfSh, through HttpRequest.requestPostNoInterceptor;</li>
 * <li>the social ("scene") server takes the JSON of a scene request class, through
 * SceneHttpRequest.</li>
 * </ul>
 * Parameter names follow what NetworkManager passes in each position, where DataInterface's names
 * say otherwise.
 */
public class ZmUtils implements DataInterface {

    /**
     * Operations of the zm database server that ProtocalCode has no number for: they are named in
     * procCode.
     */
    private static final String CODE_LOGIN = "login";
    private static final String CODE_DEL_ACCOUNT = "delAccount";
    private static final String CODE_GET_USER = "getUserInfo";
    private static final String CODE_UPDATE_USER = "updateUserInfo";
    private static final String CODE_PRE_ID = "getPreId";
    private static final String CODE_ALIPAY_SIGN = "aliPaySign";
    private static final String CODE_REPORT_QUESTIONS = "reportQuestions";
    private static final String CODE_REPORT_ANSWERS = "reportAnswers";
    private static final String CODE_COMMIT_REPORT = "commitReport";

    /**
     * These three go into the scene requests' proto_version, sesid and os_type fields wherever
     * those are set, so a change here reaches every social call that sets them.
     */
    private static final String SCENE_PROTO_VERSION = "2";
    private static final String SCENE_SESSION = "1";
    private static final String SCENE_OS_TYPE = "android";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance;
     * without it another thread could see a non-null reference before construction ends.
     */
    private static volatile ZmUtils sInstance;

    /**
     * The second null check inside the lock keeps two racing threads from each building an
     * instance; ZmUtils has no instance fields, so all callers share one stateless object.
     */
    public static ZmUtils getInstance() {
        if (sInstance == null) {
            synchronized (ZmUtils.class) {
                if (sInstance == null) {
                    sInstance = new ZmUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the device identifiers (OAID and the ids derived from it) that every request sends.
     */
    public static void initData(Context context) {
        // Nothing in this class calls this, so it has to be run from outside before requests that
        // rely on those identifiers are built; the second argument is passed as null.
        DeviceIdUtils.init(context, null);
    }

    // ---- request helpers --------------------------------------------------------------------

    private static Map<String, String> map(String... keyValues) {
        // Pairs the arguments as key, value, key, value: a null value is sent as "" and an odd
        // trailing key is dropped, so map("a", null, "b") gives {a=""}. A repeated key keeps its
        // last value, and the HashMap keeps no order.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    private static String join(List<String> list) {
        // Null and an empty list both give "", and ["a","b"] gives "a,b".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** POST of NetDataNew's encrypted fields to a zm server. */
    private void postZm(Context context, String url, String procCode, Map<String, String> fields, IParser parser, ZmCallBack callBack) {
        String body;
        try {
            // procCode may be null where the url alone names the operation (weather, search,
            // 144-hour and static-url calls), and fields may be null for calls without arguments;
            // both go to NetDataNew as given.
            body = NetDataNew.getRequestParams(context, procCode, fields);
        } catch (Exception e) {
            e.printStackTrace();
            // An encoding failure is reported as ERROR_PARAM_ENCODE_ERROR at once, on the calling
            // thread, and no request is sent; with a null callback the failure is only printed.
            if (callBack != null) {
                callBack.requestFailure(ErrorMessage.ERROR_PARAM_ENCODE_ERROR);
            }
            return;
        }
        // Only a successful encode reaches this point; the encrypted body, the parser and the
        // callback go to HttpRequest unchanged.
        HttpRequest.getInstance().requestPost(url, body, parser, callBack);
    }

    /** GET of NetDataUtils' encoded fields after a "?p=" base. */
    private void getOld(Context context, String baseUrl, String procCode, Map<String, String> fields, IParser parser, ZmCallBack callBack) {
        String p;
        try {
            // The fields are first built into NetDataUtils' request text and then encoded, and the
            // result is appended directly after baseUrl, so baseUrl must already end where the
            // encoded value begins.
            p = NetDataUtils.getEncodeParams(NetDataUtils.getRequestParams(context, procCode, fields));
        } catch (Exception e) {
            e.printStackTrace();
            // Same failure handling as postZm: the caller hears ERROR_PARAM_ENCODE_ERROR and no
            // GET is made.
            if (callBack != null) {
                callBack.requestFailure(ErrorMessage.ERROR_PARAM_ENCODE_ERROR);
            }
            return;
        }
        HttpOldRequest.getInstance().requestGet(baseUrl + p, parser, callBack);
    }

    /** POST of the plain JSON fields of the card, picture and event servers. */
    private void postSh(Context context, String url, Map<String, String> fields, IParser parser, ZmCallBack callBack) {
        String body;
        try {
            // Unlike postZm, no procCode is passed, so the url alone names the operation on these
            // servers.
            body = NetDataNew.getRequestParamsOfSh(context, fields);
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.requestFailure(ErrorMessage.ERROR_PARAM_ENCODE_ERROR);
            }
            return;
        }
        // These servers go through requestPostNoInterceptor rather than the requestPost that
        // postZm uses, so the two paths stay separate when either one changes.
        HttpRequest.getInstance().requestPostNoInterceptor(url, body, parser, callBack);
    }

    private void postScene(Context context, String url, Object request, IParser parser, ZmCallBack callBack) {
        // The body is request.toString(), so each scene request class must render its JSON there;
        // for the weibo4j JSONObject that the chat calls pass, toString gives the JSON text.
        SceneHttpRequest.getInstance().requestPost(context, url, request.toString(), parser, callBack);
    }

    /** Share lists come back as IdsPagingShareRep and go on as RealBean lists. */
    private static IParser shareListParser(final String cityCode) {
        return new IParser() {
            @Override
            public Object parse(String json) {
                // The answer is first read into an IdsPagingShareRep by SceneTalkListParser and
                // then converted with the given city code; the id-, talk- and video-based lists
                // pass "" for the city.
                IdsPagingShareRep rep = new com.mivotec.common.network.weather.scene.parser.SceneTalkListParser().parse(json);
                // A null parse result goes on as null rather than as an empty list; the third
                // argument to convertShareBean is false for every list built here.
                return rep == null ? null : SceneParserUtils.convertShareBean(rep, cityCode, false);
            }
        };
    }

    private static PagingShareReq pagingShareReq(Context context, String userId) {
        // Fills the fields every paging share request here carries: protocol, session, user, app
        // id and version, os, and screen size as "width,height" (for example, a 1080 by 2340
        // screen gives "1080,2340"). Callers then add their group, city, time or count fields.
        PagingShareReq req = new PagingShareReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        req.setReso(DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        return req;
    }

    private static String mode(boolean loadMore) {
        // true gives "1" and false gives "0"; the value is used for the scene get_mode field and
        // for getEventList's isLoadMore.
        return loadMore ? "1" : "0";
    }

    // ---- user --------------------------------------------------------------------------------

    @Override
    public void requireAliPaySign(Context context, ZmCallBack callBack) {
        // The user calls go to BASE_DB_URL with one of the CODE_ strings as procCode; calls
        // without arguments pass a null field map.
        postZm(context, BaseUrl.BASE_DB_URL, CODE_ALIPAY_SIGN, null, new AliPaySignParser(), callBack);
    }

    @Override
    public void login(Context context, int source, String phone, String pwd, String openId, String code,
                      String accessToken, String province, String city, ZmCallBack httpCallBack) {
        // Every credential slot is sent, with null ones as "", so one request shape serves every
        // source value; source goes as its decimal text, for example 2 as "2".
        postZm(context, BaseUrl.BASE_DB_URL, CODE_LOGIN,
                map("source", String.valueOf(source), "phone", phone, "pwd", pwd, "openId", openId, "code", code,
                        "accessToken", accessToken, "province", province, "city", city),
                new LoginParser(), httpCallBack);
    }

    @Override
    public void delAccount(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_DB_URL, CODE_DEL_ACCOUNT, null, new DelAccountParser(), callBack);
    }

    @Override
    public void getUserProfile(Context context, String userId, ZmCallBack httpCallBack) {
        // The profile is read back with LoginParser, the same parser login uses, so both hand the
        // caller the same kind of result.
        postZm(context, BaseUrl.BASE_DB_URL, CODE_GET_USER, map("userId", userId), new LoginParser(), httpCallBack);
    }

    /**
     * Sends the profile under the names LoginParser reads it back with.
     */
    @Override
    public void updateUserProfile(Context context, User user, ZmCallBack httpCallBack) {
        // Names differ from User's fields: nickName goes as nickname, gender as sex and profession
        // as job, and name, phone and address go as the prize fields. Tags are comma-joined, so
        // ["a","b"] goes as "a,b" and a null list as "".
        postZm(context, BaseUrl.BASE_DB_URL, CODE_UPDATE_USER,
                map("userId", user.userId, "nickname", user.nickName, "headUrl", user.headUrl, "sex", user.gender,
                        "city", user.city, "birthday", user.birthday, "job", user.profession, "prizeName", user.name,
                        "prizePhone", user.phone, "prizeAddress", user.address, "tags", join(user.tags),
                        "sign", user.sign, "source", user.source),
                new UserUpdateParser(), httpCallBack);
    }

    @Override
    public void getPreId(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_DB_URL, CODE_PRE_ID, null, new UserPreIdParser(), callBack);
    }

    /**
     * Uploads a picture (fileType ShareFileUploader.TYPE_PICTURE) or another file to the share file
     * server and returns its url, "" when the upload failed.
     */
    @Override
    public String uploadFile(Context context, String filePath, int fileType) throws Exception {
        // The upload runs on the calling thread and its url is returned directly. Pictures go
        // without the HD flag (false), and any fileType other than TYPE_PICTURE is uploaded as a
        // video.
        ShareFileUploader uploader = new ShareFileUploader(context);
        ShareFileUploader.UploadField field = fileType == ShareFileUploader.TYPE_PICTURE
                ? uploader.uploadPic(filePath, false) : uploader.uploadVideo(filePath);
        return field.fileUrl == null ? "" : field.fileUrl;
    }

    // ---- cities and weather ------------------------------------------------------------------

    @Override
    public void searchCity(Context context, String cityName, ZmCallBack callBack) {
        // No procCode is sent: the search url names the operation, and cityName travels inside the
        // encrypted body.
        postZm(context, BaseUrl.BASE_SEARCH_CITY, null, map("cityName", cityName), new SearchCityParser(), callBack);
    }

    @Override
    public void getHotCitys(Context context, ZmCallBack callBack) {
        // Hot cities are asked for under the hot-scenic protocol code on the zm database server,
        // with no fields of their own.
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_HOT_SCENIC, null, new HotCitysParser(), callBack);
    }

    public void getStaticURLs(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_GET_STATIC_URLS, null, null, new URLParser(), callBack);
    }

    @Override
    public void getCityWeather(Context context, Params params, ZmCallBack httpCallBack) {
        // All four Params values are sent as given, with null ones as ""; longitude and latitude
        // go alongside the city code, not instead of it.
        postZm(context, BaseUrl.BASE_URL_WEATHER_TEST, null,
                map("cityCode", params.getCityCode(), "lastUpdateTime", params.getLastUpdateTime(),
                        "longitude", params.getLongitude(), "latitude", params.getLatitude()),
                new WeatherParser(), httpCallBack);
    }

    @Override
    public void getCityWeather(Context context, String cityCode, long zmTime, ZmCallBack httpCallBack) {
        // zmTime goes as its decimal text under "zmTime", not under the "lastUpdateTime" key that
        // the Params overload uses.
        postZm(context, BaseUrl.BASE_URL_WEATHER_TEST, null,
                map("cityCode", cityCode, "zmTime", String.valueOf(zmTime)), new WeatherParser(), httpCallBack);
    }

    @Override
    public void getCityWeatherBatch(Context context, List<CityRequest> cityRequestList, ZmCallBack callBack) {
        // The whole list goes as one Gson JSON array in cityList, for example two requests as
        // "[{...},{...}]"; Gson writes a null list as "null".
        postZm(context, BaseUrl.BASE_URL_WEATHER_TEST, null, map("cityList", new Gson().toJson(cityRequestList)),
                new WeatherBatchParser(), callBack);
    }

    @Override
    public void get144HrsWeather(Context context, String cityCode, ZmCallBack callBack) {
        // The 144-hour answer is read by FiveDaysWeatherParser, with the city code as the only
        // field.
        postZm(context, BaseUrl.BASE_144_HRS, null, map("cityCode", cityCode), new FiveDaysWeatherParser(), callBack);
    }

    @Override
    public void getMoreForecast(Context context, String cityCode, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_MORE_FORECAST, map("cityCode", cityCode),
                new MoreForecastParser(), callBack);
    }

    @Override
    public void getPmRank(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_AQI_RANK, null, new PmRankParser(), callBack);
    }

    @Override
    public void compareCity(Context context, String city1, String cityName1, String city2, String cityName2, ZmCallBack callBack) {
        // Both cities go with their codes and names side by side under the numbered keys, in the
        // order the caller gave them.
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_CITY_COMPARE,
                map("city1", city1, "cityName1", cityName1, "city2", city2, "cityName2", cityName2),
                new CityCompareParser(), callBack);
    }

    @Override
    public void getCorrectInfo(Context context, String cityCode, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_GET_CORRECT, map("cityCode", cityCode),
                new CorrectParser(), callBack);
    }

    @Override
    public void doCorrectInfo(Context context, String cityCode, String wea, ZmCallBack callBack) {
        // BaseParser reads the answer, as it does for the other write-only calls here
        // (delThemeImage, setAIRemindCard, the statistics calls and commitReport).
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_CORRECT, map("cityCode", cityCode, "wea", wea),
                new BaseParser(), callBack);
    }

    // ---- life indexes ------------------------------------------------------------------------

    @Override
    public void getExpList(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_EXP_LIST, null, new ExpListParser(), callBack);
    }

    @Override
    public void getExpData(Context context, String cityCode, long currTime, List<ExpItem> expItemList, ZmCallBack callBack) {
        // One city is wrapped as a one-item batch so that both calls share getExpDataBatch's
        // request and parser. currTime goes as decimal text in serUpdateTime, and the item list is
        // copied, so later changes to the caller's list don't reach the bean.
        ExpRequestBean bean = new ExpRequestBean();
        bean.city = cityCode;
        bean.serUpdateTime = String.valueOf(currTime);
        bean.data = expItemList == null ? null : new ArrayList<>(expItemList);
        ArrayList<ExpRequestBean> list = new ArrayList<>();
        list.add(bean);
        getExpDataBatch(context, list, callBack);
    }

    @Override
    public void getExpDataBatch(Context context, ArrayList<ExpRequestBean> expRequestArrayList, ZmCallBack callBack) {
        // The cityList JSON comes from ExpRequestBean.toJsonString, not from Gson as in
        // getCityWeatherBatch.
        postZm(context, BaseUrl.BASE_URL_INDEX_TEST, null, map("cityList", ExpRequestBean.toJsonString(expRequestArrayList)),
                new ExpDataParser(), callBack);
    }

    @Override
    public void getIndexPic(Context context, String indexId, String indexType, String picType, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_INDEX_PIC,
                map("indexId", indexId, "indexType", indexType, "picType", picType), new IndexPicParser(), callBack);
    }

    // ---- radar and satellite: the radar server by place; radar extras and images from the zm
    // ---- weather server (BASE_RADAR_WEA) -----------------------------------------------------

    @Override
    public void getRadar(Context context, double longitude, double latitude, ZmCallBack callBack) {
        // A plain GET with the coordinates in the query instead of the encrypted POST; doubles
        // print in Java's decimal form, so 116.4 becomes "116.4". BASE_RADAR must end where a
        // query parameter can start, since nothing is inserted before "longitude=".
        HttpRequest.getInstance().requestGet(BaseUrl.BASE_RADAR + "longitude=" + longitude + "&latitude=" + latitude,
                new RadarParser(), callBack);
    }

    /**
     * Its one caller hands a city id here.
     */
    @Override
    public void getRadar(Context context, String cityCode, ZmCallBack callBack) {
        // The value goes unencoded under cityCode, to the same radar url and parser as the
        // coordinate overload.
        HttpRequest.getInstance().requestGet(BaseUrl.BASE_RADAR + "cityCode=" + cityCode, new RadarParser(), callBack);
    }

    @Override
    public void getRadarPoemInfo(Context context, String weatherType, ZmCallBack callBack) {
        // Radar extras and the radar and satellite images all use the encrypted POST to
        // BASE_RADAR_WEA, not the BASE_RADAR GET above.
        postZm(context, BaseUrl.BASE_RADAR_WEA, ProtocalCode.PROTOCODE_CODE_RADAR_EXTRA, map("weatherType", weatherType),
                new RadarExtraInfoParser(), callBack);
    }

    @Override
    public void getRadarImage(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_RADAR_WEA, ProtocalCode.PROTOCODE_CODE_RADAR_IMAGE, null, new RadarImageParser(), callBack);
    }

    @Override
    public void getSatelliteImage(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_RADAR_WEA, ProtocalCode.PROTOCODE_CODE_SATELLITE_IMAGE, null,
                new SatelliteImageParser(), callBack);
    }

    // ---- forecast feed, calendar, reminders --------------------------------------------------

    @Override
    public void getFlowInfo(Context context, String lastTime, int mode, ZmCallBack callBack) {
        // lastTime and mode are joined with "&", so BASE_FLOW_INFO has to carry a query string
        // already; mode goes as its int text.
        HttpRequest.getInstance().requestGet(BaseUrl.BASE_FLOW_INFO + "&lastTime=" + lastTime + "&mode=" + mode,
                new FlowParser(), callBack);
    }

    @Override
    public void getAlmanac(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_GET_ALMANAC, null, new AlmanacParser(), callBack);
    }

    @Override
    public void getCalendarExtraInfo(Context context, String timestamp, ZmCallBack<CalendarExtraInfoBean> httpCallBack) {
        // The same "&"-joined query form; the null second argument is handed to
        // requestGetNoInterceptor as is.
        HttpRequest.getInstance().requestGetNoInterceptor(BaseUrl.URL_SH_CALENDAR_EXTRA_INFO + "&timestamp=" + timestamp,
                null, new CalendarExtInfoParser(), httpCallBack);
    }

    @Override
    public void getAIRemind(Context context, ZmCallBack callBack) {
        // The one-argument form asks without recalculation, so isReCalculate is sent as "0".
        getAIRemind(context, false, callBack);
    }

    @Override
    public void getAIRemind(Context context, boolean isReCalculate, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_WARNNING_AI,
                map("isReCalculate", isReCalculate ? "1" : "0"), new RemindResultParser(), callBack);
    }

    @Override
    public void setAIRemindCard(Context context, String cardId, String cardName, List<RemindCard.RemindValue> remindValues,
                                String week, String time, ZmCallBack callBack) {
        // The rule list goes as Gson JSON in cardRules, and week and time are sent exactly as the
        // caller formats them.
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_WARNNING_SAVE_CARD,
                map("cardId", cardId, "cardName", cardName, "cardRules", new Gson().toJson(remindValues),
                        "week", week, "time", time),
                new BaseParser(), callBack);
    }

    @Override
    public void getAIRemindData(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_WARNNING_AI_DATA, null,
                new RemindAIDataParser(), callBack);
    }

    // ---- themes, pictures and card settings --------------------------------------------------

    /** The theme ("subject") list. */
    @Override
    public void getWeatherTheme(Context context, int count, ZmCallBack callBack) {
        // The same code picks the base url through getBaseUrl and names the operation in procCode;
        // count goes as decimal text.
        getOld(context, BaseUrl.getBaseUrl(RequestType.NORMAL, ProtocalCode.PROTOCODE_CODE_GET_SUBJECT_LIST),
                ProtocalCode.PROTOCODE_CODE_GET_SUBJECT_LIST, map("count", String.valueOf(count)), new ThemeParser(), callBack);
    }

    @Override
    public void getVoiceTheme(Context context, String count, ZmCallBack callBack) {
        // count is already a String here and is sent unchanged, unlike getWeatherTheme's int.
        getOld(context, BaseUrl.getBaseUrl(RequestType.NORMAL, ProtocalCode.WEATHER_TTS_RES),
                ProtocalCode.WEATHER_TTS_RES, map("count", count), new VoiceThemeParser(), callBack);
    }

    /** The city's background picture, from the picture server. */
    @Override
    public void getCityBg(Context context, String cityCode, String themeId, ZmCallBack callBack) {
        // cityCode is sent as a field and is also handed to CityBgParser's constructor.
        getOld(context, BaseUrl.getBaseUrl(RequestType.NORMAL, ProtocalCode.PROTOCODE_CODE_BACKGROUND_IMG),
                ProtocalCode.PROTOCODE_CODE_BACKGROUND_IMG, map("cityCode", cityCode, "themeId", themeId),
                new CityBgParser(cityCode), callBack);
    }

    @Override
    public void getThemeImage(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_THEME_GET_IMAGE, null, new ThemeImageParser(), callBack);
    }

    /**
     * Uploads the picture at filePath to the file server, then adds it to the user's theme pictures.
     */
    @Override
    public void uploadThemeImage(final Context context, String filePath, final ZmCallBack callBack) {
        // Two requests in a row: the file goes to BASE_URL_FILE_UPLOAD first, and only its success
        // callback starts the theme-add post, so the caller's callback is reached through one of
        // the two requests, never both.
        HttpRequest.getInstance().requestPostFile(BaseUrl.BASE_URL_FILE_UPLOAD, filePath, new UploadImageParser(),
                new ZmCallBack<UploadImage>() {
                    @Override
                    public void requestSuccess(Params params, UploadImage image) {
                        // A missing answer or any rtnCode other than 0 counts as a failed upload
                        // and ends the chain with ERROR_NET_FILE_UPLOAD_ERROR.
                        if (image == null || image.rtnCode != 0) {
                            callBack.requestFailure(ErrorMessage.ERROR_NET_FILE_UPLOAD_ERROR);
                            return;
                        }
                        // The file server's code, url and md5 are registered under imgCode, imgUrl
                        // and imgMd5, and the answer is read with ThemeImageParser, as in
                        // getThemeImage.
                        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_THEME_ADD_IMAGE,
                                map("imgCode", image.imageCode, "imgUrl", image.imageUrl, "imgMd5", image.imageMd5),
                                new ThemeImageParser(), callBack);
                    }

                    @Override
                    public void requestFailure(String errorMessage) {
                        // Upload failures reach the caller with the upload's own message,
                        // unchanged.
                        callBack.requestFailure(errorMessage);
                    }
                });
    }

    @Override
    public void delThemeImage(Context context, String imgCode, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_THEME_DEL_IMAGE, map("imgCode", imgCode),
                new BaseParser(), callBack);
    }

    @Override
    public void getBackgroundPicsOfShareCard(Context context, ZmCallBack<ShareCardPicBean> httpCallBack) {
        // Neither the share-card pictures nor the festival pictures send fields of their own, so
        // postSh gets a null map.
        postSh(context, BaseUrl.URL_SH_DOWNLOAD_SHARE_CARD, null, new ShareCardPicParser(), httpCallBack);
    }

    @Override
    public void getBackgroundPicsOf24Festival(Context context, ZmCallBack<ZM24DataBean> httpCallBack) {
        postSh(context, BaseUrl.URL_24_FESTIVAL, null, new ZM24DataPaser(), httpCallBack);
    }

    @Override
    public void getCardSettingsOfClassicTheme(Context context, String userId, ZmCallBack<ThemeCardSettingsBean> httpCallBack) {
        // The user id goes under the snake_case key user_id that these servers use.
        postSh(context, BaseUrl.URL_SH_GET_THEME_CARD_SETTINGS, map("user_id", userId), new ThemeCardSettingsParser(), httpCallBack);
    }

    /**
     * The card text goes gzipped and Base64-encoded, the form ThemeCardSettingsParser reads back.
     */
    @Override
    public void uploadCardSettingsOfClassicTheme(Context context, String userId, String cardSettingsStr,
                                                 ZmCallBack<ThemeCardSettingsBean> httpCallBack) {
        String card;
        try {
            // An encode failure is reported through httpCallBack with ERROR_PARAM_ENCODE_ERROR,
            // and nothing is sent.
            card = DataCrypt.encode(cardSettingsStr);
        } catch (Exception e) {
            httpCallBack.requestFailure(ErrorMessage.ERROR_PARAM_ENCODE_ERROR);
            return;
        }
        postSh(context, BaseUrl.URL_SH_UP_THEME_CARD_SETTINGS, map("user_id", userId, "card", card),
                new ThemeCardSettingsParser(), httpCallBack);
    }

    // ---- app data, configuration, statistics, events ------------------------------------------

    @Override
    public void getAppData(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_APP_DATA, null, new AppDataParser(), callBack);
    }

    @Override
    public void getMyFunction(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_MY_FUNCTION, null, new MyFuncParser(), callBack);
    }

    @Override
    public void getTagList(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_ZMDB_URL, ProtocalCode.PROTOCODE_CODE_TAG_LIST, null, new TagListParser(), callBack);
    }

    @Override
    public void getConfigs(Context context, ArrayList<String> keys, ZmCallBack httpCallBack) {
        // The requested keys go as one comma-joined string; a null list sends "".
        getOld(context, BaseUrl.getBaseUrl(RequestType.NORMAL, ProtocalCode.PROTOCODE_CODE_ONLINEPARAM),
                ProtocalCode.PROTOCODE_CODE_ONLINEPARAM, map("keys", join(keys)), new ConfigsParser(), httpCallBack);
    }

    @Override
    public void getEventList(Context context, int count, String id, boolean isLoadMore, ZmCallBack callBack) {
        // count goes as decimal text, id as given (null as ""), and isLoadMore as "1" or "0"
        // through mode().
        getOld(context, BaseUrl.getBaseUrl(RequestType.NORMAL, ProtocalCode.PROTOCODE_CODE_BIGEVENT_LIST),
                ProtocalCode.PROTOCODE_CODE_BIGEVENT_LIST, map("count", String.valueOf(count), "id", id, "isLoadMore", mode(isLoadMore)),
                new PushEventParser(), callBack);
    }

    @Override
    public void appStat(Context context, String enterType, ZmCallBack callBack) {
        // The same enterType is counted by two servers: this 3066 code through the encrypted POST,
        // and appStat2066 through the "?p=" GET. Calling one does not call the other.
        postZm(context, BaseUrl.BASE_STAT_URL, ProtocalCode.PROTOCODE_CODE_APP_ENTER_3066, map("enterType", enterType),
                new BaseParser(), callBack);
    }

    @Override
    public void appStat2066(Context context, String enterType, ZmCallBack callBack) {
        getOld(context, BaseUrl.BASE_STAT_URL_2066, ProtocalCode.PROTOCODE_CODE_APP_ENTER_2066, map("enterType", enterType),
                new BaseParser(), callBack);
    }

    @Override
    public void setActiveInfo(Context context, ZmCallBack callBack) {
        // NetDataUtils' common text, built with no code and no fields, is appended as returned,
        // without the getEncodeParams step that getOld applies.
        HttpRequest.getInstance().requestGet(BaseUrl.BASE_URL_ACTIVE + NetDataUtils.getRequestParams(context, null, null),
                new ActiveParser(), callBack);
    }

    @Override
    public void postEvent(Context context, String eventId, String eventContent, ZmCallBack httpCallBack) {
        // event_id and event_content go as plain JSON fields through postSh, and BaseSHParser
        // reads the answer.
        postSh(context, BaseUrl.URL_SH_POST_EVENT, map("event_id", eventId, "event_content", eventContent),
                new BaseSHParser(), httpCallBack);
    }

    // ---- barrage -----------------------------------------------------------------------------

    @Override
    public void getBarrageMsg(Context context, String userId, int page, ZmCallBack callBack) {
        // Both barrage calls go to BASE_BARRAGE as "?p=" GETs, with different codes and the same
        // parser; page goes as decimal text.
        getOld(context, BaseUrl.BASE_BARRAGE, ProtocalCode.PROTOCODE_CODE_GET_BARRAGE,
                map("userId", userId, "page", String.valueOf(page)), new BarrageParser(), callBack);
    }

    @Override
    public void sendBarrageMsg(Context context, String userId, String content, ZmCallBack callBack) {
        getOld(context, BaseUrl.BASE_BARRAGE, ProtocalCode.PROTOCODE_CODE_SEND_BARRAGE,
                map("userId", userId, "content", content), new BarrageParser(), callBack);
    }

    // ---- opinion reports ---------------------------------------------------------------------

    @Override
    public void getReportQuestions(Context context, ZmCallBack callBack) {
        // The report calls name their operation on BASE_OPINION_REPORT with CODE_REPORT_QUESTIONS,
        // CODE_REPORT_ANSWERS and CODE_COMMIT_REPORT.
        postZm(context, BaseUrl.BASE_OPINION_REPORT, CODE_REPORT_QUESTIONS, null, new ReportQuestionsParser(), callBack);
    }

    @Override
    public void getReportAnswers(Context context, ZmCallBack callBack) {
        postZm(context, BaseUrl.BASE_OPINION_REPORT, CODE_REPORT_ANSWERS, null, new AnswerParser(), callBack);
    }

    @Override
    public void commitReport(Context context, String content, String type, String attachment, String locInfo, User user,
                             ZmCallBack callBack) {
        // A null user still sends the report, with userId and phone as ""; attachment and locInfo
        // are sent as the caller formats them.
        postZm(context, BaseUrl.BASE_OPINION_REPORT, CODE_COMMIT_REPORT,
                map("content", content, "type", type, "attachment", attachment, "locInfo", locInfo,
                        "userId", user == null ? "" : user.userId, "phone", user == null ? "" : user.phone),
                new BaseParser(), callBack);
    }

    /**
     * Waits for the upload's answer; ReportUploadParser's result, null when the upload failed.
     */
    @Override
    public UploadResult uploadReportFile(Context context, String filePath, String fileName) {
        // The one-slot array lets the anonymous callback hand its result back, and the latch makes
        // this call wait until either callback has run, so the calling thread is blocked for the
        // whole upload.
        final UploadResult[] result = new UploadResult[1];
        final CountDownLatch done = new CountDownLatch(1);
        HttpRequest.getInstance().requestPostFile(BaseUrl.BASE_REPORT_UPLOAD, filePath, new ReportUploadParser(),
                new ZmCallBack<UploadResult>() {
                    @Override
                    public void requestSuccess(Params params, UploadResult data) {
                        // Success may still carry null data, and that null is returned as is.
                        result[0] = data;
                        done.countDown();
                    }

                    @Override
                    public void requestFailure(String s) {
                        // Failure leaves result[0] null, which is what the caller gets; the error
                        // message itself is dropped.
                        done.countDown();
                    }
                });
        try {
            done.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends early and the flag is set again for the caller to see;
            // result[0] is then null unless the success callback has already run.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    // ---- social: groups, topics, shares ------------------------------------------------------

    @Override
    public void getTopicList(Context context, String userId, String cityCode, ZmCallBack callBack) {
        // getGroupReq gets a null group type for topics, while getSceneGroupList passes its own
        // groupType.
        postScene(context, SceneUrl.SCENE_TOPIC,
                SceneParserUtils.getGroupReq(cityCode, userId, SystemUtils.getAppId(context), null),
                new SceneTopicParser(), callBack);
    }

    @Override
    public void getSceneGroupList(Context context, String userId, String cityCode, String groupType, ZmCallBack callBack) {
        postScene(context, SceneUrl.SCENE_GROUP,
                SceneParserUtils.getGroupReq(cityCode, userId, SystemUtils.getAppId(context), groupType),
                new SceneGroupParser(), callBack);
    }

    @Override
    public void getWinnersList(Context context, String userId, String groupId, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        req.setGroup_id(groupId);
        // Only group_id is added to the common paging fields; no time or count is sent.
        postScene(context, SceneUrl.SCENE_SECOND_WINNERS_LIST, req, new SceneWinnerParser(), callBack);
    }

    @Override
    public void getTalkList(Context context, String cityCode, String lastTime, String mode, int limitCount, ZmCallBack callBack) {
        // This request sets no proto_version or sesid, unlike searchTalkList, and its uid is the
        // signed-in user from BaseData rather than a parameter.
        TalkReq req = new TalkReq();
        req.setCity_id(cityCode);
        req.setLast_time(lastTime);
        // mode goes into get_mode as the caller's string, not through mode().
        req.setGet_mode(mode);
        req.setLimit_count(String.valueOf(limitCount));
        req.setUid(BaseData.getIns(context).getUserId());
        req.setReso(DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_TALK_LIST, req, new SceneTalkListParser(), callBack);
    }

    @Override
    public void searchTalkList(Context context, String key, String lastTime, int limitCount, ZmCallBack callBack) {
        // The answer is read with SceneTalkListParser, the same as getTalkList's.
        SearchTalkReq req = new SearchTalkReq();
        req.setKey(key);
        req.setLast_time(lastTime);
        req.setLimit_count(String.valueOf(limitCount));
        req.setUid(BaseData.getIns(context).getUserId());
        req.setSesid(SCENE_SESSION);
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_SEARCH_TALK_LIST, req, new SceneTalkListParser(), callBack);
    }

    /** Shares of one topic (talk), by its id. */
    @Override
    public void getShareByTalk(Context context, String talkId, String lastTime, int limitCount, ZmCallBack callBack) {
        // The talk id is sent as group_id, and the uid is the signed-in user from BaseData.
        PagingShareReq req = pagingShareReq(context, BaseData.getIns(context).getUserId());
        req.setGroup_id(talkId);
        req.setLast_time(lastTime);
        req.setLimit_count(String.valueOf(limitCount));
        postScene(context, SceneUrl.SCENE_SHARE_GROUD, req, shareListParser(""), callBack);
    }

    @Override
    public void getShareByGroup(Context context, String cityCode, String groupType, Map<String, String> lastTimeMap,
                                String userId, boolean loadMore, int limitCount, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        req.setCity_id(cityCode);
        req.setGroup_type(groupType);
        // last_time is the whole map as a JSON object, for example {"a":"100"}, giving one
        // last-time per key; Gson writes a null map as "null".
        req.setLast_time(new Gson().toJson(lastTimeMap));
        req.setGet_mode(mode(loadMore));
        req.setLimit_count(String.valueOf(limitCount));
        postScene(context, SceneUrl.SCENE_SHARE_GROUD, req, shareListParser(cityCode), callBack);
    }

    /** People's shares in a city. */
    @Override
    public void getCityShareByGroup(Context context, String cityCode, String lastTime, String userId, boolean loadMore,
                                    int limitCount, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        req.setCity_id(cityCode);
        // Here last_time is one plain string, not the JSON map that getShareByGroup sends.
        req.setLast_time(lastTime);
        req.setGet_mode(mode(loadMore));
        req.setLimit_count(String.valueOf(limitCount));
        postScene(context, SceneUrl.SCENE_SHARE_GROUD, req, shareListParser(cityCode), callBack);
    }

    @Override
    public void getMixShareByGroup(Context context, String cityCode, Map<String, String> lastTimeMap, Map<String, Integer> modCountMap,
                                   String userId, boolean loadMore, int limitCount, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        req.setCity_id(cityCode);
        req.setLast_time(new Gson().toJson(lastTimeMap));
        // The count map goes as Gson JSON; for example, key "2" with value 5 becomes {"2":5}.
        req.setMod_id(new Gson().toJson(modCountMap));
        req.setGet_mode(mode(loadMore));
        req.setLimit_count(String.valueOf(limitCount));
        postScene(context, SceneUrl.SCENE_MIX_GROUD, req, shareListParser(cityCode), callBack);
    }

    /**
     * The left screen's top: the video shares (msg_type 10) of the mixed list. Its one caller hands
     * the user id here.
     */
    @Override
    public void getNegativeScreenTop(Context context, String userId, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        // Only msg_type "10" is added, the same type sendMicroVideo gives its shares; no city,
        // time or count is sent.
        req.setMsg_type("10");
        postScene(context, SceneUrl.SCENE_MIX_GROUD, req, shareListParser(""), callBack);
    }

    /** The left screen's picked shares: the mixed list by business (mod) counts. */
    @Override
    public void getNegativeScreenBusiness(Context context, String cityCode, Map<String, Integer> modCountMap, String userId,
                                          boolean loadMore, int limitCount, ZmCallBack callBack) {
        // Unlike getMixShareByGroup, no last_time is sent, only the mod counts, the mode and the
        // limit.
        PagingShareReq req = pagingShareReq(context, userId);
        req.setCity_id(cityCode);
        req.setMod_id(new Gson().toJson(modCountMap));
        req.setGet_mode(mode(loadMore));
        req.setLimit_count(String.valueOf(limitCount));
        postScene(context, SceneUrl.SCENE_MIX_GROUD, req, shareListParser(cityCode), callBack);
    }

    @Override
    public void getShareByShareId(Context context, String userId, ArrayList<String> shareIds, ZmCallBack callBack) {
        PagingShareReq req = pagingShareReq(context, userId);
        // The ids go comma-joined in share_ids; a null list sends "".
        req.setShare_ids(join(shareIds));
        postScene(context, SceneUrl.SCENE_GET_SHARE_BY_SHARE_ID, req, shareListParser(""), callBack);
    }

    @Override
    public void getShareByUser(Context context, String userId, String groupId, ArrayList<String> shareIds, int limitCount,
                               long lastTime, ZmCallBack callBack) {
        // The uid is the signed-in user from BaseData, and userId is sent as from. lastTime goes
        // as decimal text, and the answer is read by SceneGetShareParser, not shareListParser.
        PagingUserShareReq req = new PagingUserShareReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(BaseData.getIns(context).getUserId());
        req.setSesid(SCENE_SESSION);
        req.setFrom(userId);
        req.setGroup_id(groupId);
        req.setShare_ids(join(shareIds));
        req.setLimit_count(String.valueOf(limitCount));
        req.setLast_time(String.valueOf(lastTime));
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_GET_SHARE_BY_UID, req, new SceneGetShareParser(), callBack);
    }

    // ---- social: likes, comments, deletion, reports ------------------------------------------

    @Override
    public void praiseShare(Context context, String shareId, String operateType, String userId, String shareType, ZmCallBack callBack) {
        // shareId is sent twice: once in share_ids and once in the single FavOrZanItem with
        // shareType and operateType, so one call acts on one share.
        FavShareReq req = new FavShareReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setShare_ids(shareId);
        ArrayList<FavOrZanItem> items = new ArrayList<>();
        items.add(new FavOrZanItem(shareId, shareType, operateType));
        req.setData(items);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_PRAISE, req, new ScenePraiseParser(), callBack);
    }

    /**
     * The answer goes on as a comment page (PagingCommentsRep), which is what the delete callback
     * takes.
     */
    @Override
    public void deleteShare(Context context, String groupId, String shareId, String userId, String shareType, ZmCallBack callBack) {
        // The group id travels inside the DelShareItem rather than as a request field.
        DelShareReq req = new DelShareReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        ArrayList<DelShareItem> items = new ArrayList<>();
        items.add(new DelShareItem(shareId, shareType, groupId));
        req.setData(items);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_DELETE_SHARE, req, new SceneGetCommentParser(), callBack);
    }

    @Override
    public void getCommentsByShareId(Context context, String groupId, String shareId, String userId, String replyIds,
                                     int limitCount, int sort, ZmCallBack callBack) {
        // pagingCommentsReq fills the shared fields. This call adds the share id and reply ids,
        // while getSecondComment adds a reply id and the first reply's id.
        PagingCommentsReq req = pagingCommentsReq(context, userId, groupId, limitCount, sort);
        req.setShare_ids(shareId);
        req.setReply_ids(replyIds);
        postScene(context, SceneUrl.SCENE_COMMENTS_BY_SHAREID, req, new SceneGetCommentParser(), callBack);
    }

    @Override
    public void getSecondComment(Context context, String groupId, String replyId, int limitCount, int sort, String userId,
                                 String originalId, ZmCallBack callBack) {
        PagingCommentsReq req = pagingCommentsReq(context, userId, groupId, limitCount, sort);
        req.setReply_ids(replyId);
        req.setOrgi_reply_id(originalId);
        postScene(context, SceneUrl.SCENE_SECOND_COMMENT, req, new SceneGetCommentParser(), callBack);
    }

    private static PagingCommentsReq pagingCommentsReq(Context context, String userId, String groupId, int limitCount, int sort) {
        // limitCount and sort go as decimal text, so 20 and 1 give "20" and "1"; callers add the
        // share or reply ids.
        PagingCommentsReq req = new PagingCommentsReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setGroup_id(groupId);
        req.setLimit_count(String.valueOf(limitCount));
        req.setSort(String.valueOf(sort));
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        return req;
    }

    @Override
    public void sendComments(Context context, String groupId, String shareId, String shareUid, String text, String userId,
                             String receiverId, String originId, String replyId, ZmCallBack callBack) {
        // The share's owner goes as sharer, and originId and replyId go as orgi_reply_id and
        // pre_reply_id.
        SendCommentReq req = new SendCommentReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setGroup_id(groupId);
        req.setRef_share_id(shareId);
        req.setSharer(shareUid);
        req.setContent(text);
        req.setReceiver(receiverId);
        req.setOrgi_reply_id(originId);
        req.setPre_reply_id(replyId);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_COMMENT, req, new SceneSendCommentParser(), callBack);
    }

    @Override
    public void getRelateToMeNew(Context context, String groupId, String userId, int limitCount, int allow, long lastTime,
                                 ArrayList<String> relatedIds, String type, ZmCallBack callBack) {
        // allow is sent as get_mode and lastTime as decimal text; relatedIds go comma-joined in
        // relate_ids, and type goes as get_type.
        TomeRelateReq req = new TomeRelateReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setGroup_id(groupId);
        req.setLimit_count(String.valueOf(limitCount));
        req.setGet_mode(String.valueOf(allow));
        req.setLast_time(String.valueOf(lastTime));
        req.setRelate_ids(join(relatedIds));
        req.setGet_type(type);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_RELATE_TO_ME_NEW, req, new SceneRelateToMeNewParser(), callBack);
    }

    @Override
    public void getMessageCount(Context context, String userId, ZmCallBack callBack) {
        // Only the common scene fields are sent, and SceneNewsCountParser reads the answer.
        GetUserCountReq req = new GetUserCountReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_GET_NEWS_BY_UID, req, new SceneNewsCountParser(), callBack);
    }

    @Override
    public void reportUserBehaviour(Context context, String groupId, String reportedUserId, String shareId, String userId,
                                    String reason, ZmCallBack callBack) {
        ReportAccuseReq req = new ReportAccuseReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        // One AccuseItem carries the reported user, the share, the group and the reason, and it is
        // sent as a one-item list.
        AccuseItem item = new AccuseItem();
        item.setReport_uid(reportedUserId);
        item.setShare_id(shareId);
        item.setGroup_id(groupId);
        item.setReport_reason(reason);
        ArrayList<AccuseItem> items = new ArrayList<>();
        items.add(item);
        req.setData(items);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        postScene(context, SceneUrl.SCENE_REPORT, req, new SceneReportParser(), callBack);
    }

    // ---- social: sending shares ----------------------------------------------------------------

    /**
     * Uploads the pictures to the share file server (off the caller's thread), then sends the
     * share naming them.
     */
    @Override
    public void sendPictrue(final Context context, final String userId, final ArrayList<String> pics, final String localId,
                            final ArrayList<String> groupIds, final String subject, final String content, final String location,
                            final String cityCode, final boolean isHd, final int type, final String shareMode,
                            final String receiverIds, final ZmCallBack callBack) {
        // Each call starts its own thread, so the uploads and the final post never run on the
        // caller's thread, and the upload-failure callback below runs on that worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SendShareReq req = sendShareReq(context, userId, localId, groupIds, subject, content, location, cityCode,
                        shareMode, receiverIds);
                // msg_type "1" is set for picture shares, where getNegativeScreenTop and
                // sendMicroVideo use "10"; type goes as decimal text.
                req.setMsg_type("1");
                req.setType(String.valueOf(type));
                ShareFileUploader uploader = new ShareFileUploader(context);
                ArrayList<UploadPic> uploaded = new ArrayList<>();
                // A null list uploads nothing and sends a share with an empty pic list; pictures
                // are uploaded one at a time, in list order.
                for (String pic : pics == null ? new ArrayList<String>() : pics) {
                    ShareFileUploader.UploadField field = uploader.uploadPic(pic, isHd);
                    // The first picture without a url stops the share: the failure is reported
                    // once and no post is made, and nothing removes pictures already uploaded.
                    if (TextUtils.isEmpty(field.fileUrl)) {
                        callBack.requestFailure(ErrorMessage.ERROR_NET_FILE_UPLOAD_ERROR);
                        return;
                    }
                    // org_index and index both get the uploaded url, and detail gets the
                    // uploader's jsonString; a null jsonString becomes "" through sceneJson.
                    uploaded.add(new UploadPic(sceneJson("org_index", field.fileUrl, "index", field.fileUrl,
                            "detail", field.jsonString)));
                }
                req.setPic(uploaded);
                // The post is made only after every picture has an url.
                postScene(context, SceneUrl.SCENE_SHARE_PIC, req, new SceneSendPicParser(), callBack);
            }
        }).start();
    }

    /**
     * Uploads the cover pictures and the videos (off the caller's thread), then sends the share:
     * each video is an attachment whose detail names its download url and md5 and whose index is
     * its cover.
     */
    @Override
    public void sendMicroVideo(final Context context, final String userId, final ArrayList<String> pics,
                               final ArrayList<String> videos, final String localId, final ArrayList<String> groupIds,
                               final String subject, final String content, final String location, final String appId,
                               final String cityCode, final boolean isHd, final int validityPeriod, final String shareMode,
                               final String receiverIds, final ZmCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SendShareReq req = sendShareReq(context, userId, localId, groupIds, subject, content, location, cityCode,
                        shareMode, receiverIds);
                req.setMsg_type("10");
                // The caller's appId replaces the app id that sendShareReq set, because it is set
                // afterwards; validityPeriod goes as decimal text in expire_date.
                req.setApp_id(appId);
                req.setExpire_date(String.valueOf(validityPeriod));
                ShareFileUploader uploader = new ShareFileUploader(context);
                ArrayList<Attachments> attachments = new ArrayList<>();
                List<String> videoList = videos == null ? new ArrayList<String>() : videos;
                // Pictures pair with videos by index: with two videos and one picture, video 0
                // gets the uploaded cover and video 1 an empty index. Pictures beyond the video
                // count are never uploaded.
                for (int i = 0; i < videoList.size(); i++) {
                    String cover = "";
                    if (pics != null && i < pics.size()) {
                        ShareFileUploader.UploadField coverField = uploader.uploadPic(pics.get(i), isHd);
                        // The cover url is used as the upload gave it; a null url becomes "" in
                        // sceneJson, and the video still goes.
                        cover = coverField.fileUrl;
                    }
                    ShareFileUploader.UploadField field = uploader.uploadVideo(videoList.get(i));
                    // Only the video's url decides failure; as with pictures, the first failed
                    // video ends the share with a single failure report.
                    if (TextUtils.isEmpty(field.fileUrl)) {
                        callBack.requestFailure(ErrorMessage.ERROR_NET_FILE_UPLOAD_ERROR);
                        return;
                    }
                    String md5 = "";
                    try {
                        // The md5 is taken from the local file; if it can't be computed, detail
                        // sends "" for it and the share still goes.
                        md5 = MD5Util.getFileMD5String(new File(videoList.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // detail is a JSON object turned into text, so it is nested as a string value;
                    // for example, {"downloadUrl":"u","md5":"m"} becomes one string field.
                    String detail = sceneJson("downloadUrl", field.fileUrl, "md5", md5).toString();
                    attachments.add(new Attachments(sceneJson("index", cover, "type", "video", "detail", detail,
                            "url", field.fileUrl)));
                }
                req.setAttachments(attachments);
                postScene(context, SceneUrl.SCENE_SHARE_VIDEO, req, new SceneSendVideoParser(), callBack);
            }
        }).start();
    }

    private static SendShareReq sendShareReq(Context context, String userId, String localId, ArrayList<String> groupIds,
                                             String subject, String content, String location, String cityCode,
                                             String shareMode, String receiverIds) {
        // groupIds go comma-joined as t_header, cityCode goes as third_part_extend, and send_sms
        // is always "0"; the screen size goes as "width,height", as in pagingShareReq.
        SendShareReq req = new SendShareReq();
        req.setProto_version(SCENE_PROTO_VERSION);
        req.setUid(userId);
        req.setSesid(SCENE_SESSION);
        req.setLocalid(localId);
        req.setT_header(join(groupIds));
        req.setSubject(subject);
        req.setContent(content);
        req.setLocation(location);
        req.setThird_part_extend(cityCode);
        req.setShare_mode(shareMode);
        req.setSend_sms("0");
        req.setReceiver(receiverIds);
        req.setApp_id(SystemUtils.getAppId(context));
        req.setApp_ver(DeviceInfo.getAppVersionName(context));
        req.setOs_type(SCENE_OS_TYPE);
        req.setReso(DeviceInfo.getScreenWidth(context) + "," + DeviceInfo.getScreenHeight(context));
        return req;
    }

    private static weibo4j.org.json.JSONObject sceneJson(String... keyValues) {
        // Same pairing rule as map(): null values become "" and an odd trailing key is dropped; a
        // JSONException is printed, and the object filled so far is returned.
        weibo4j.org.json.JSONObject json = new weibo4j.org.json.JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (weibo4j.org.json.JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // ---- advice chat -------------------------------------------------------------------------

    @Override
    public void sendMessage(Context context, String userId, QAMessage message, ZmCallBack callBack) throws Exception {
        // type is added after the string fields as an int: 0 when the message has no type,
        // otherwise its toInt(). A JSONException from that put reaches the caller through the
        // throws clause.
        weibo4j.org.json.JSONObject json = sceneJson("uid", userId, "content", message.content,
                "app_id", SystemUtils.getAppId(context), "os_type", SCENE_OS_TYPE);
        json.put("type", message.type == null ? 0 : message.type.toInt());
        postScene(context, SceneUrl.SCENE_CHAT_SEND_CONTENT, json, new ChatSendContentParser(), callBack);
    }

    @Override
    public void getMessageFromServer(Context context, String userId, String lastTime, ZmCallBack callBack) {
        // lastTime goes as given in last_time, with the same uid, app id and os fields as
        // sendMessage but without content or type.
        postScene(context, SceneUrl.SCENE_CHAT_GET_CONTENT,
                sceneJson("uid", userId, "last_time", lastTime, "app_id", SystemUtils.getAppId(context), "os_type", SCENE_OS_TYPE),
                new ChatGetContentParser(), callBack);
    }
}
