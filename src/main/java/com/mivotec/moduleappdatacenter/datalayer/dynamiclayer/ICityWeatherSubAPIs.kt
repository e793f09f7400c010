package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.HotCities
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData
import com.mivotec.weather.modulesharedsource.base.model.RadarImages
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse
import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.base.model.Tag
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data

import java.util.HashMap

//城市及天气相关
interface ICityWeatherSubAPIs {

    /**
     * 登录
     */
    fun login(
        source: Int,
        phone: String,
        pwd: String,
        openid: String,
        code: String,
        accessToken: String,
        responseCallback: ViewDataCallback<UsrInfo>
    )

    /**
     * 获取日历额外信息
     */
    fun getCalendarExtraInfo(
        timestamp: String, responseCallback: ViewDataCallback<CalendarInfo>
    )


    /**
     * 获取天气数据
     * @param isLocationCity 标记是否为定位城市，默认为false
     */
    fun getWeatherData(
        cityId: String?,
        responseCallback: ViewDataCallback<CityWFData>,
        isLocationCity: Boolean = false
    )

    /**
     * 获取天气数据
     * @param params 天气搜索参数
     * @param isLocationCity 标记是否为定位城市，默认为false
     */
    fun getWeatherData(
        params: SearchCityParams,
        responseCallback: ViewDataCallback<CityWFData>,
        isLocationCity: Boolean = false
    )

    //获取144小时天气信息
    fun get144HrsWeather(
        cityCode: String?,
        responseCallback: ViewDataCallback<Weather144HrsData>
    )

    //获取生活指数
    fun getIndexData(
        cityId: String?,
        indexUpdateTime: Long,
        selectItems: MutableList<LivingIndexItem>,
        responseCallback: ViewDataCallback<MutableList<LivingIndexData>>
    )

    //获取生活指数列表
    fun getIndexList(
        responseCallback: ViewDataCallback<MutableList<LivingIndexItem>>
    )

    //获取生活指数气泡图
    fun getIndexBubblePic(
        indexId: String?,
        indexType: String?,
        picType: String?,
        responseCallback: ViewDataCallback<LivingIndexBubblePic>
    )

    //获取空气质量排行
    fun getPmRank(responseCallback: ViewDataCallback<MutableList<PmRank>>)

    //获取雷达数据
    fun getRadarInfo(cityId: String?, responseCallback: ViewDataCallback<RadarData>)

    //获取雷达数据-使用经纬度
    fun getRadarInfo(
        longitude: Double,//经度
        latitude: Double,//纬度
        responseCallback: ViewDataCallback<RadarData>
    )

    //更多天气预报
    fun getMoreForecast(cityId: String?, responseCallback: ViewDataCallback<MoreDaysWF>)

    //获取用户详细信息
    fun getUserProfile(usrId: String?, responseCallback: ViewDataCallback<UsrInfo>)

    //更新用户信息
    fun updateUsrProfile(usr: UsrInfo?, responseCallback: ViewDataCallback<HttpResult<String>>)

    //获取信息流
    fun getInfoFlow(
        lstTime: String, mode: Int, responseCallback:
        ViewDataCallback<HttpResult<InfoFlow>>
    )

    //设置AI提醒数据
    fun setAIRemindCard(
        cardId: String, cardName: String,
        remindValues: MutableList<RemindValue>,
        week: String,
        time: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    )


    //AI提醒数据
    fun getAIRemind(responseCallback: ViewDataCallback<HttpResult<RemindResponse>>)


    //热门城市
    fun getHotCity(responseCallback: ViewDataCallback<HotCities>)


    //搜索城市数据
    fun getCityInfo(
        cityName: String?,
        responseCallback: ViewDataCallback<SearchCities>
    ): Int

    //从服务器获取静态资源URL
    fun getStaticURLs(responseCallback: ViewDataCallback<StaticURLData>)

    //获取应用数据
    fun getAppData(responseCallback: ViewDataCallback<UpperAppData>)

    //获取在线配置
    fun getOnlineConfigs(keyList: MutableList<String>, responseCallback: ViewDataCallback<HashMap<String, String>>)

    /**
     * The name is used as it stands. The reply arrives only through the callback, wrapped in
     * HttpResultAlias<ZM24Data>, so callers unwrap the alias type rather than HttpResult.
     */
    fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>)

    //获取分享卡片图
    fun getPicsOfShareCard(responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>)

    /**
     * usrId is non-null here, unlike getUserProfile, which accepts null. The callback receives a
     * bare CardConfigEntity, not a wrapped result, so there is no server status to inspect on
     * success.
     */
    fun getClassicThemeCardSettings(
        usrId: String,
        responseCallback: ViewDataCallback<CardConfigEntity>
    )

    /**
     * Counterpart of getClassicThemeCardSettings. The settings travel as a single String, so
     * callers serialize them first. The reply is HttpResultAlias<String>, not the CardConfigEntity
     * that the getter returns.
     */
    fun uploadClassicThemeCardSettings(
        usrId: String,
        settings: String,
        responseCallback: ViewDataCallback<HttpResultAlias<String>>
    )

    /**
     * cityId and themeId are both non-null, unlike getWeatherData, which takes a nullable cityId.
     * The callback receives a plain list of CityBg without an HttpResult wrapper.
     */
    fun getCityBg(
        cityId: String,
        themeId: String,
        responseCallback: ViewDataCallback<MutableList<CityBg>>
    )

    //上传文件
    @Throws(Exception::class)
    fun uploadFile(filePath: String, type: Int): String

    //获取主题图片
    fun getThemeImages(responseCallback: ViewDataCallback<HttpResult<ThemeImages>>)

    //上传主题图片
    fun uploadThemeImage(filePath: String, responseCallback: ViewDataCallback<HttpResult<ImgData>>)

    //删除主题图片
    fun delThemeImage(imgId: String, responseCallback: ViewDataCallback<HttpResult<*>>)

    //获取雷达图卡片图标
    fun getRadarImages(responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>)

    //获取卫星图卡片图标
    fun getSatelliteImages(responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>)


    /**
     * The callback is typed HttpResult<*>, so callers get no typed payload and must cast or read
     * the result generically. The call takes no arguments besides the callback.
     */
    fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>>)

    /**
     * This call has no callback and no return value, so callers cannot learn whether the event was
     * delivered. Both eventId and eventContent may be null.
     */
    fun postEvent(eventId: String?, eventContent: String?)

    /**
     * Same signature as appMarketStatistics2066, but the two are separate calls, so invoking one
     * does not trigger the other. The reply is untyped HttpResult<*>.
     */
    fun appMarketStatistics3066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>)

    /**
     * Mirrors appMarketStatistics3066 with the same enterType argument and an untyped
     * HttpResult<*> reply. Each report must be requested on its own.
     */
    fun appMarketStatistics2066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>)

    /**
     * No date or city is passed, so the request carries only the callback. The result comes as
     * HttpResult<AlmanacBeanData>.
     */
    fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>)

    //获取雷达附加信息
    fun getRadarPoemInfo(
        weatherType: String?,
        responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>
    )

    //注销
    fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>>)

    //获取AI数据
    fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<MutableList<RemindAIDataOfChart>>>)

    // 语音-主题列表数据
    fun getVoiceTheme(count: String, responseCallback: ViewDataCallback<TtsTheme>)

    // 主题运营数据
    fun getWeatherTheme(count: Int, responseCallback: ViewDataCallback<ThemeListUpper>)


    //获取用户模块数据
    fun getUsrModelData(responseCallback: ViewDataCallback<HttpResult<UsrBlocks>>)

    //获取标签列表
    fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag>>)

    //点赞准确
    fun doCorrectInfo(
        cityId: String,
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResult<Any>>
    )

    //应用运行统计
    fun appRunStaticsLikeUM(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>)

    /**
     * 是否点过赞
     */
    fun getCorrectInfo(cityId: String, responseCallback: ViewDataCallback<CorrectInfo>)

    // 批量获取天气数据
    fun getWeatherDataBatch(
        citiesParams: MutableList<CitiesReqWFDParam>,
        responseCallback: ViewDataCallback<MutableList<CityWFData?>>
    )

    // 批量获取生活指数
    fun getIndexDataBatch(
        requireList: MutableList<LivingIndexReq>,
        responseCallback: ViewDataCallback<MutableList<LivingIndexData>>
    )

    // 比较城市数据
    fun compareCities(
        lftCityCode: String,
        lftCityName: String,
        rightCityCode: String,
        rightCityName: String,
        responseCallback: ViewDataCallback<CityComparison>
    )
}
