/*
 * Declares the city and weather operations of the data layer: login and profile, forecasts, living
 * indexes, radar and satellite images, themes and voice packs, uploads, online configuration and
 * usage statistics. Most calls return void and hand their outcome to a ViewDataCallback, either as
 * onCompleted with the parsed model or as onError with an error code string. Some calls answer
 * directly instead: getCityInfo returns an int, and uploadFile returns a String and may throw. The
 * two default getWeatherData overloads fill in isLocationCity as false, so an implementation only
 * has to supply the three-argument forms.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer;

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData;
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo;
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity;
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam;
import com.mivotec.weather.modulesharedsource.base.model.CityBg;
import com.mivotec.weather.modulesharedsource.base.model.CityComparison;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo;
import com.mivotec.weather.modulesharedsource.base.model.HotCities;
import com.mivotec.weather.modulesharedsource.base.model.HttpResult;
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias;
import com.mivotec.weather.modulesharedsource.base.model.ImgData;
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem;
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq;
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF;
import com.mivotec.weather.modulesharedsource.base.model.PmRank;
import com.mivotec.weather.modulesharedsource.base.model.RadarData;
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData;
import com.mivotec.weather.modulesharedsource.base.model.RadarImages;
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart;
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse;
import com.mivotec.weather.modulesharedsource.base.model.RemindValue;
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages;
import com.mivotec.weather.modulesharedsource.base.model.SearchCities;
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams;
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList;
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData;
import com.mivotec.weather.modulesharedsource.base.model.Tag;
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages;
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper;
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme;
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData;
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks;
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo;
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData;
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data;

import java.util.HashMap;
import java.util.List;

//城市及天气相关
public interface ICityWeatherSubAPIs {

    /**
     * 登录
     */
    void login(
            int source,
            String phone,
            String pwd,
            String openid,
            String code,
            String accessToken,
            ViewDataCallback<UsrInfo> responseCallback
    );

    /**
     * 获取日历额外信息
     */
    void getCalendarExtraInfo(
            String timestamp,
            ViewDataCallback<CalendarInfo> responseCallback
    );


    /**
     * 获取天气数据
     * @param isLocationCity 标记是否为定位城市，默认为false
     */
    void getWeatherData(
            String cityId,
            ViewDataCallback<CityWFData> responseCallback,
            boolean isLocationCity
    );

    /**
     * Convenience form for an ordinary, non-location city. A literal null first argument with a
     * callback would not compile, because it matches both this overload and the SearchCityParams
     * one.
     */
    default void getWeatherData(String cityId, ViewDataCallback<CityWFData> responseCallback) {
        // The false here is the default named in the abstract method's doc. A location city must
        // call the three-argument form with true itself.
        getWeatherData(cityId, responseCallback, false);
    }

    /**
     * 获取天气数据
     * @param params 天气搜索参数
     * @param isLocationCity 标记是否为定位城市，默认为false
     */
    void getWeatherData(
            SearchCityParams params,
            ViewDataCallback<CityWFData> responseCallback,
            boolean isLocationCity
    );

    /**
     * Same shortcut as the cityId form, but for a search-parameter request. It delegates to the
     * abstract SearchCityParams overload.
     */
    default void getWeatherData(SearchCityParams params, ViewDataCallback<CityWFData> responseCallback) {
        // It passes false for isLocationCity, just as the cityId shortcut does.
        getWeatherData(params, responseCallback, false);
    }

    //获取144小时天气信息
    void get144HrsWeather(
            String cityCode,
            ViewDataCallback<Weather144HrsData> responseCallback
    );

    //获取生活指数
    void getIndexData(
            String cityId,
            long indexUpdateTime,
            List<LivingIndexItem> selectItems,
            ViewDataCallback<List<LivingIndexData>> responseCallback
    );

    //获取生活指数列表
    void getIndexList(
            ViewDataCallback<List<LivingIndexItem>> responseCallback
    );

    //获取生活指数气泡图
    void getIndexBubblePic(
            String indexId,
            String indexType,
            String picType,
            ViewDataCallback<LivingIndexBubblePic> responseCallback
    );

    //获取空气质量排行
    void getPmRank(ViewDataCallback<List<PmRank>> responseCallback);

    //获取雷达数据
    void getRadarInfo(String cityId, ViewDataCallback<RadarData> responseCallback);

    //获取雷达数据-使用经纬度
    void getRadarInfo(
            double longitude, //经度
            double latitude, //纬度
            ViewDataCallback<RadarData> responseCallback
    );

    //更多天气预报
    void getMoreForecast(String cityId, ViewDataCallback<MoreDaysWF> responseCallback);

    //获取用户详细信息
    void getUserProfile(String usrId, ViewDataCallback<UsrInfo> responseCallback);

    //更新用户信息
    void updateUsrProfile(UsrInfo usr, ViewDataCallback<HttpResult<String>> responseCallback);

    //获取信息流
    void getInfoFlow(
            String lstTime,
            int mode,
            ViewDataCallback<HttpResult<InfoFlow>> responseCallback
    );

    //设置AI提醒数据
    void setAIRemindCard(
            String cardId,
            String cardName,
            List<RemindValue> remindValues,
            String week,
            String time,
            ViewDataCallback<HttpResult<?>> responseCallback
    );


    //AI提醒数据
    void getAIRemind(ViewDataCallback<HttpResult<RemindResponse>> responseCallback);


    //热门城市
    void getHotCity(ViewDataCallback<HotCities> responseCallback);


    //搜索城市数据
    int getCityInfo(
            String cityName,
            ViewDataCallback<SearchCities> responseCallback
    );

    //从服务器获取静态资源URL
    void getStaticURLs(ViewDataCallback<StaticURLData> responseCallback);

    //获取应用数据
    void getAppData(ViewDataCallback<UpperAppData> responseCallback);

    //获取在线配置
    void getOnlineConfigs(List<String> keyList, ViewDataCallback<HashMap<String, String>> responseCallback);

    /**
     * Takes no arguments, so nothing about the city or date is sent. The outcome arrives as
     * ZM24Data inside HttpResultAlias rather than HttpResult, so callers unwrap it through that
     * type.
     */
    void getPicsOf24Fastive(ViewDataCallback<HttpResultAlias<ZM24Data>> responseCallback);

    //获取分享卡片图
    void getPicsOfShareCard(ViewDataCallback<HttpResultAlias<ShareCardPicList>> responseCallback);

    /**
     * Reads the stored card settings of one user. They come back as a CardConfigEntity model,
     * while uploadClassicThemeCardSettings sends them as a single String. The caller therefore
     * converts between the two forms.
     */
    void getClassicThemeCardSettings(
            String usrId,
            ViewDataCallback<CardConfigEntity> responseCallback
    );

    /**
     * Writes the settings that getClassicThemeCardSettings reads back. The interface fixes no
     * format for the settings text, and the answer is an HttpResultAlias wrapping a String.
     */
    void uploadClassicThemeCardSettings(
            String usrId,
            String settings,
            ViewDataCallback<HttpResultAlias<String>> responseCallback
    );

    /**
     * Asks for backgrounds by both a city id and a theme id. The result is a plain List of CityBg,
     * not wrapped in HttpResult or HttpResultAlias.
     */
    void getCityBg(
            String cityId,
            String themeId,
            ViewDataCallback<List<CityBg>> responseCallback
    );

    //上传文件
    String uploadFile(String filePath, int type) throws Exception;

    //获取主题图片
    void getThemeImages(ViewDataCallback<HttpResult<ThemeImages>> responseCallback);

    //上传主题图片
    void uploadThemeImage(String filePath, ViewDataCallback<HttpResult<ImgData>> responseCallback);

    //删除主题图片
    void delThemeImage(String imgId, ViewDataCallback<HttpResult<?>> responseCallback);

    //获取雷达图卡片图标
    void getRadarImages(ViewDataCallback<HttpResultAlias<RadarImages>> responseCallback);

    //获取卫星图卡片图标
    void getSatelliteImages(ViewDataCallback<HttpResultAlias<SatelliteImages>> responseCallback);


    /**
     * Takes only a callback. The payload type of HttpResult is left open as a wildcard, so a
     * caller cannot read a typed body from it without a cast.
     */
    void getPreId(ViewDataCallback<HttpResult<?>> responseCallback);

    /**
     * Returns void and takes no callback, so the signature gives the caller no way to learn
     * whether the event was delivered.
     */
    void postEvent(String eventId, String eventContent);

    /**
     * Same parameters and callback type as appMarketStatistics2066 and appRunStaticsLikeUM. Only
     * the method chosen tells the calls apart, not the arguments.
     */
    void appMarketStatistics3066(String enterType, ViewDataCallback<HttpResult<?>> responseCallback);

    /**
     * Twin of appMarketStatistics3066 with an identical signature. Callers must pick the intended
     * method by name, since enterType alone does not select between them.
     */
    void appMarketStatistics2066(String enterType, ViewDataCallback<HttpResult<?>> responseCallback);

    /**
     * Takes no date or city, unlike getCalendarExtraInfo, which passes a timestamp string. The
     * almanac model arrives wrapped in HttpResult.
     */
    void getAlmanacInfo(ViewDataCallback<HttpResult<AlmanacBeanData>> responseCallback);

    //获取雷达附加信息
    void getRadarPoemInfo(
            String weatherType,
            ViewDataCallback<HttpResultAlias<RadarExtraData>> responseCallback
    );

    //注销
    void delAccount(ViewDataCallback<HttpResult<?>> responseCallback);

    //获取AI数据
    void getAIRemindData(ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>> responseCallback);

    // 语音-主题列表数据
    void getVoiceTheme(String count, ViewDataCallback<TtsTheme> responseCallback);

    // 主题运营数据
    void getWeatherTheme(int count, ViewDataCallback<ThemeListUpper> responseCallback);


    //获取用户模块数据
    void getUsrModelData(ViewDataCallback<HttpResult<UsrBlocks>> responseCallback);

    //获取标签列表
    void getTagList(ViewDataCallback<HttpResult<Tag>> responseCallback);

    //点赞准确
    void doCorrectInfo(
            String cityId,
            String weatherType,
            ViewDataCallback<HttpResult<Object>> responseCallback
    );

    //应用运行统计
    void appRunStaticsLikeUM(String enterType, ViewDataCallback<HttpResult<?>> responseCallback);

    /**
     * 是否点过赞
     */
    void getCorrectInfo(String cityId, ViewDataCallback<CorrectInfo> responseCallback);

    // 批量获取天气数据
    void getWeatherDataBatch(
            List<CitiesReqWFDParam> citiesParams,
            ViewDataCallback<List<CityWFData>> responseCallback
    );

    // 批量获取生活指数
    void getIndexDataBatch(
            List<LivingIndexReq> requireList,
            ViewDataCallback<List<LivingIndexData>> responseCallback
    );

    // 比较城市数据
    void compareCities(
            String lftCityCode,
            String lftCityName,
            String rightCityCode,
            String rightCityName,
            ViewDataCallback<CityComparison> responseCallback
    );
}
