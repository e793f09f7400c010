/*
 * Routes the city-weather and social requests declared by ICityWeatherSubAPIs and ISocialSubAPIs
 * to the single ZmUtils instance. Most methods follow one path: take the caller's arguments,
 * convert some of them through BeansConverter or a Gson round trip, then call ZmUtils with the
 * stored app context and a new wrapper callback built around the caller's ViewDataCallback. The
 * only state shared across calls is the app context from setAppContext, which every request reads,
 * so it should be set before the first request. A few methods hand back a value directly instead
 * of through a callback: getCityInfo, uploadFile and uploadReportFile.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.content.Context

import com.google.gson.Gson
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.ZmUtils
import com.mivotec.common.network.weather.model.UploadResult
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.user.User
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ISocialSubAPIs
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata.WFDMemoryStorage
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.BarrageData
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CommentData
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.EventResult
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
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.base.model.QAMsg
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData
import com.mivotec.weather.modulesharedsource.base.model.RadarImages
import com.mivotec.weather.modulesharedsource.base.model.RealGroup
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse
import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.base.model.ServerMsg
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.base.model.Tag
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData
import com.mivotec.weather.modulesharedsource.base.model.WinnersList
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data

/**
 * A Kotlin object, so all callers share one instance and the same stored context and repository.
 * Each override builds a fresh wrapper callback per call, so concurrent requests never share a
 * callback object.
 */
object NetworkManager : ICityWeatherSubAPIs, ISocialSubAPIs {

    private const val TAG = "NetworkManager"
    /**
     * Taken once, when the object is first initialised, and reused by every request below.
     */
    private val mNetworkRepository: ZmUtils = ZmUtils.getInstance()
    /**
     * Stays null until setAppContext runs, and every request passes its current value as the first
     * argument. Any call made before setAppContext therefore sends a null context to ZmUtils and
     * to BaseData.getIns in saveId.
     */
    private var mAppContext: Context? = null

    //设置网络层使用的 app context
    fun setAppContext(context: Context) {
        // Stores the given Context exactly as passed, with no switch to applicationContext. A
        // later call replaces it for all requests made after that point, but not for requests
        // already handed to the repository.
        mAppContext = context
    }

    /**
     * The search result reaches the caller only through the CityInfoCallback wrapper. The Int
     * return gives no outcome.
     */
    override fun getCityInfo(
        cityName: String,
        responseCallback: ViewDataCallback<SearchCities>
    ): Int {
        mNetworkRepository.searchCity(mAppContext, cityName, CityInfoCallback(responseCallback))
        // Always 0, whether the search works or fails, so callers cannot tell the outcome from the
        // return value.
        return 0
    }

    override fun getStaticURLs(
        responseCallback: ViewDataCallback<StaticURLData>
    ) {
        mNetworkRepository.getStaticURLs(mAppContext, StaticUrlsCallback(responseCallback))
    }

    /**
     * Requests by city id and wraps the caller in WeatherDataCallback. isLocationCity does not
     * change the request sent.
     */
    override fun getWeatherData(
        cityId: String,
        responseCallback: ViewDataCallback<CityWFData>,
        isLocationCity: Boolean
    ) {
        // The fixed 0 third argument is the same one getWeatherDataIntegral(cityId, ...) sends, so
        // the two id-based requests differ only in the wrapper that gets the result.
        mNetworkRepository.getCityWeather(
            mAppContext,
            cityId,
            0,
            WeatherDataCallback(responseCallback)
        )
    }

    override fun get144HrsWeather(
        cityCode: String,
        responseCallback: ViewDataCallback<Weather144HrsData>
    ) {
        mNetworkRepository.get144HrsWeather(mAppContext, cityCode, Get144HrsWeatherCallback(responseCallback))
    }


    /**
     * Not part of either interface. It sends the same id-based request as getWeatherData, but it
     * also hands cityId to WeatherDataIntegralCallback together with the caller's callback.
     */
    fun getWeatherDataIntegral(
        cityId: String,
        responseCallback: ViewDataCallback<CityWFData>
    ) {
        mNetworkRepository.getCityWeather(
            mAppContext,
            cityId,
            0,
            WeatherDataIntegralCallback(cityId, responseCallback)
        )
    }

    /**
     * Looks up the weather data held in WFDMemoryStorage for cityId and passes wfd along to
     * CompleteNetworkWFDataCallback. The network result and the stored copy meet only inside that
     * callback. cityId may be null and is passed to the storage unchecked.
     */
    internal fun completeNetworkWFData(cityId: String?, wfd: CityWFData) {
        WFDMemoryStorage.getWeatherData(
            cityId,
            CompleteNetworkWFDataCallback(wfd)
        )
    }

    /**
     * Overload keyed by SearchCityParams. The params go to the repository in the form
     * BeansConverter.toCityParams gives, but WeatherDataIntegralCallback gets the original params
     * object, not the converted one.
     */
    fun getWeatherDataIntegral(
        params: SearchCityParams,
        responseCallback: ViewDataCallback<CityWFData>
    ) {
        mNetworkRepository.getCityWeather(
            mAppContext,
            BeansConverter.toCityParams(params),
            WeatherDataIntegralCallback(params, responseCallback)
        )
    }


    /**
     * The params-based counterpart of getWeatherData. It uses WeatherDataSecondCallback instead of
     * the WeatherDataCallback used by the id overload, so the two overloads can handle their
     * results differently.
     */
    override fun getWeatherData(
        params: SearchCityParams,
        responseCallback: ViewDataCallback<CityWFData>,
        isLocationCity: Boolean
    ) {

        mNetworkRepository.getCityWeather(
            mAppContext,
            BeansConverter.toCityParams(params),
            WeatherDataSecondCallback(responseCallback)
        )
    }

    override fun getWeatherTheme(
        count: Int,
        responseCallback: ViewDataCallback<ThemeListUpper>
    ) {

        mNetworkRepository.getWeatherTheme(mAppContext, count, WeatherThemeCallback(responseCallback))
    }

    /**
     * Maps to the repository's getExpList. The living-index names in this object map to "Exp"
     * names in ZmUtils.
     */
    override fun getIndexList(responseCallback: ViewDataCallback<List<LivingIndexItem>>) {
        mNetworkRepository.getExpList(mAppContext, IndexListCallback(responseCallback))
    }

    /**
     * indexUpdateTime goes through unchanged. selectItems is converted to the repository's bean
     * list first, so any new field on LivingIndexItem needs matching support in
     * BeansConverter.toExpItemListBean before the server sees it.
     */
    override fun getIndexData(
        cityId: String,
        indexUpdateTime: Long,
        selectItems: List<LivingIndexItem>,
        responseCallback: ViewDataCallback<List<LivingIndexData>>
    ) {
        mNetworkRepository.getExpData(
            mAppContext,
            cityId,
            indexUpdateTime,
            BeansConverter.toExpItemListBean(selectItems),
            IndexDataCallback(responseCallback)
        )
    }

    /**
     * Batch form of getIndexData. Every LivingIndexReq is converted in one call to
     * BeansConverter.toExpRequestListBean, and the whole batch comes back through one
     * IndexDataBatchCallback.
     */
    override fun getIndexDataBatch(
        requireList: List<LivingIndexReq>,
        responseCallback: ViewDataCallback<List<LivingIndexData>>
    ) {
        mNetworkRepository.getExpDataBatch(
            mAppContext,
            BeansConverter.toExpRequestListBean(requireList),
            IndexDataBatchCallback(responseCallback)
        )
    }

    /**
     * All three identifiers are nullable and go to getIndexPic unchecked. Any handling of null is
     * left to the repository.
     */
    override fun getIndexBubblePic(
        indexId: String?,
        indexType: String?,
        picType: String?,
        responseCallback: ViewDataCallback<LivingIndexBubblePic>
    ) {
        mNetworkRepository.getIndexPic(
            mAppContext,
            indexId,
            indexType,
            picType,
            IndexBubblePicCallback(responseCallback)
        )
    }

    /**
     * Maps to the repository's getHotCitys.
     */
    override fun getHotCity(responseCallback: ViewDataCallback<HotCities>) {
        mNetworkRepository.getHotCitys(mAppContext, HotCityCallback(responseCallback))
    }

    /**
     * Longitude comes before latitude both here and in the repository call. Since both are Double,
     * swapping them would still compile but would query another point.
     */
    override fun getRadarInfo(
        longitude: Double,
        latitude: Double,
        responseCallback: ViewDataCallback<RadarData>
    ) {
        mNetworkRepository.getRadar(mAppContext, longitude, latitude, RadarInfoCallback(responseCallback))
    }

    /**
     * City-id overload of the radar request. It uses RadarInfoAltCallback instead of
     * RadarInfoCallback, so the two overloads do not share result handling.
     */
    override fun getRadarInfo(
        cityId: String,
        responseCallback: ViewDataCallback<RadarData>
    ) {
        mNetworkRepository.getRadar(mAppContext, cityId, RadarInfoAltCallback(responseCallback))
    }

    override fun getMoreForecast(
        cityId: String,
        responseCallback: ViewDataCallback<MoreDaysWF>
    ) {
        mNetworkRepository.getMoreForecast(mAppContext, cityId, MoreForecastCallback(responseCallback))
    }

    override fun getPmRank(responseCallback: ViewDataCallback<List<PmRank>>) {
        mNetworkRepository.getPmRank(mAppContext, PmRankCallback(responseCallback))
    }

    override fun getCityBg(
        cityId: String,
        themeId: String,
        responseCallback: ViewDataCallback<List<CityBg>>
    ) {
        mNetworkRepository.getCityBg(mAppContext, cityId, themeId, CityBgCallback(responseCallback))
    }

    /**
     * count is a String here, while getWeatherTheme takes an Int count. Each is passed on in its
     * own type.
     */
    override fun getVoiceTheme(
        count: String,
        responseCallback: ViewDataCallback<TtsTheme>
    ) {
        mNetworkRepository.getVoiceTheme(mAppContext, count, VoiceThemeCallback(responseCallback))
    }

    override fun getCorrectInfo(
        cityId: String,
        responseCallback: ViewDataCallback<CorrectInfo>
    ) {
        mNetworkRepository.getCorrectInfo(mAppContext, cityId, CorrectInfoCallback(responseCallback))
    }

    /**
     * Sends the chosen weatherType for cityId. The raw HttpResult<Any> reaches the caller only
     * through DoCorrectInfoCallback.
     */
    override fun doCorrectInfo(
        cityId: String,
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResult<Any>>
    ) {
        mNetworkRepository.doCorrectInfo(mAppContext, cityId, weatherType, DoCorrectInfoCallback(responseCallback))
    }

    /**
     * Every CitiesReqWFDParam is converted in one call to BeansConverter.toCityRequestBean. All
     * cities share one request and one WeatherDataBatchCallback, which returns a single
     * List<CityWFData>.
     */
    override fun getWeatherDataBatch(
        citiesParams: List<CitiesReqWFDParam>,
        responseCallback: ViewDataCallback<List<CityWFData>>
    ) {
        mNetworkRepository.getCityWeatherBatch(
            mAppContext,
            BeansConverter.toCityRequestBean(citiesParams),
            WeatherDataBatchCallback(responseCallback)
        )
    }

    override fun getAIRemind(responseCallback: ViewDataCallback<HttpResult<RemindResponse>>) {

        mNetworkRepository.getAIRemind(mAppContext, GetAIRemindCallback(responseCallback))
    }

    /**
     * Maps to the repository's getFlowInfo. lstTime and mode pass through unchanged.
     */
    override fun getInfoFlow(
        lstTime: String,
        mode: Int,
        responseCallback: ViewDataCallback<HttpResult<InfoFlow>>
    ) {

        mNetworkRepository.getFlowInfo(mAppContext, lstTime, mode, InfoFlowCallback(responseCallback))
    }

    /**
     * Maps to the repository's getMyFunction, which supplies the UsrBlocks.
     */
    override fun getUsrModelData(responseCallback: ViewDataCallback<HttpResult<UsrBlocks>>) {
        mNetworkRepository.getMyFunction(mAppContext, UsrModelDataCallback(responseCallback))
    }

    override fun getAppData(responseCallback: ViewDataCallback<UpperAppData>) {

        mNetworkRepository.getAppData(mAppContext, GetAppDataCallback(responseCallback))
    }

    /**
     * filePath goes to the repository as given. Reading the file happens there, not here.
     */
    override fun uploadThemeImage(
        filePath: String,
        responseCallback: ViewDataCallback<HttpResult<ImgData>>
    ) {
        mNetworkRepository.uploadThemeImage(
            mAppContext,
            filePath,
            NetworkManagerUploadThemeImageCallback(responseCallback)
        )
    }

    /**
     * Deletes by imgId. The result type is HttpResult<*>, so callers get only the generic result.
     */
    override fun delThemeImage(
        imgId: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkRepository.delThemeImage(
            mAppContext,
            imgId,
            DelThemeImageCallback(responseCallback)
        )
    }

    override fun getThemeImages(responseCallback: ViewDataCallback<HttpResult<ThemeImages>>) {
        mNetworkRepository.getThemeImage(
            mAppContext,
            ThemeImagesCallback(responseCallback)
        )
    }

    /**
     * The six caller values go to ZmUtils.login by position, followed by the two fixed strings
     * "61" and "3601". Because most of the arguments are Strings, reordering phone, pwd, openid,
     * code or accessToken would still compile but would send the wrong values.
     */
    override fun login(
        source: Int,
        phone: String,
        pwd: String,
        openid: String,
        code: String,
        accessToken: String,
        responseCallback: ViewDataCallback<UsrInfo>
    ) {

        // The two fixed string arguments are the same for every login and cannot be changed by
        // callers.
        mNetworkRepository.login(
            mAppContext,
            source,
            phone,
            pwd,
            openid,
            code,
            accessToken,
            "61",
            "3601",
            LoginCallback(responseCallback)
        )
    }

    override fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkRepository.delAccount(mAppContext, DelAccountCallback(responseCallback))

    }

    /**
     * Fetches any user's profile by usrId. Nothing here stores the result, and saveId is a
     * separate call.
     */
    override fun getUserProfile(
        usrId: String,
        responseCallback: ViewDataCallback<UsrInfo>
    ) {
        mNetworkRepository.getUserProfile(
            mAppContext,
            usrId,
            UserProfileCallback(responseCallback)
        )
    }

    /**
     * Writes id as the user id in the BaseData instance got with the stored context. It does
     * nothing with the network, and it is internal, so only code in this module can call it.
     */
    internal fun saveId(id: String){
        BaseData.getIns(mAppContext).userId = id
    }

    /**
     * The profile is sent as a User, not as a UsrInfo.
     */
    override fun updateUsrProfile(
        usr: UsrInfo,
        responseCallback: ViewDataCallback<HttpResult<String>>
    ) {
        // Converts UsrInfo to User by serialising it to JSON and parsing that JSON as User. Fields
        // are matched by their JSON names, so UsrInfo fields with no same-named User field are
        // dropped, and User fields that UsrInfo lacks get whatever Gson creates them with. A new
        // Gson is made for each direction on every call.
        mNetworkRepository.updateUserProfile(
            mAppContext,
            Gson().fromJson(Gson().toJson(usr), User::class.java),
            UpdateUsrProfileCallback(responseCallback)
        )
    }

    /**
     * Returns the repository's String directly instead of using a callback, so the caller gets the
     * result only when the repository call returns.
     */
    override fun uploadFile(filePath: String, type: Int): String {
        return mNetworkRepository.uploadFile(mAppContext, filePath, type)
    }

    /**
     * The pre id comes back only inside the generic HttpResult<*> passed to PreIdCallback.
     */
    override fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkRepository.getPreId(mAppContext, PreIdCallback(responseCallback))
    }

    /**
     * Maps to the repository's getAlmanac.
     */
    override fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>) {
        mNetworkRepository.getAlmanac(mAppContext, GetAlmanacInfoCallback(responseCallback))
    }

    /**
     * Maps to the repository's appStat. enterType is the only value the caller controls.
     */
    override fun appMarketStatistics3066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkRepository.appStat(
            mAppContext,
            enterType,
            AppMarketStatistics3066Callback(responseCallback)
        )
    }

    /**
     * Maps to appStat2066. appRunStaticsLikeUM sends this same request.
     */
    override fun appMarketStatistics2066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkRepository.appStat2066(
            mAppContext,
            enterType,
            AppMarketStatistics2066Callback(responseCallback)
        )
    }

    /**
     * Delegates to appMarketStatistics2066, so it sends the same appStat2066 request and passes
     * the caller's callback through AppMarketStatistics2066Callback.
     */
    override fun appRunStaticsLikeUM(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        appMarketStatistics2066(enterType, responseCallback)
    }

    /**
     * week and time go through as strings unchanged. remindValues is converted through
     * BeansConverter.toRemindValueList before it is sent.
     */
    override fun setAIRemindCard(
        cardId: String,
        cardName: String,
        remindValues: List<RemindValue>,
        week: String,
        time: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkRepository.setAIRemindCard(
            mAppContext,
            cardId,
            cardName,
            BeansConverter.toRemindValueList(remindValues),
            week,
            time,
            SetAIRemindCardCallback(responseCallback)
        )
    }

    /**
     * The chart data arrives as a list inside one HttpResult, through GetAIRemindDataCallback.
     */
    override fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) {
        mNetworkRepository.getAIRemindData(mAppContext, GetAIRemindDataCallback(responseCallback))
    }

    override fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag>>) {
        mNetworkRepository.getTagList(mAppContext, TagListCallback(responseCallback))
    }

    /**
     * Requests the extra radar data for one weatherType. The reply uses HttpResultAlias instead of
     * HttpResult.
     */
    override fun getRadarPoemInfo(
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>
    ) {
        mNetworkRepository.getRadarPoemInfo(
            mAppContext,
            weatherType,
            RadarPoemInfoCallback(responseCallback)
        )
    }

    /**
     * Maps to the repository's getRadarImage.
     */
    override fun getRadarImages(responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>) {
        mNetworkRepository.getRadarImage(mAppContext, RadarImagesCallback(responseCallback))
    }

    /**
     * Maps to the repository's getSatelliteImage.
     */
    override fun getSatelliteImages(responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>) {
        mNetworkRepository.getSatelliteImage(mAppContext, SatelliteImagesCallback(responseCallback))
    }

    override fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>>) {
        // 空实现
    }

    /**
     * The left city's code and name are required, while the right city's may be null. All four go
     * to compareCity in left-then-right order.
     */
    override fun compareCities(
        lftCityCode: String,
        lftCityName: String,
        rightCityCode: String?,
        rightCityName: String?,
        responseCallback: ViewDataCallback<CityComparison>
    ) {
        mNetworkRepository.compareCity(
            mAppContext,
            lftCityCode,
            lftCityName,
            rightCityCode,
            rightCityName,
            CompareCitiesCallback(responseCallback)
        )
    }

    /**
     * Maps to getBackgroundPicsOfShareCard.
     */
    override fun getPicsOfShareCard(responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>) {
        mNetworkRepository.getBackgroundPicsOfShareCard(
            mAppContext,
            PicsOfShareCardCallback(responseCallback)
        )
    }

    /**
     * Maps to getBackgroundPicsOf24Festival.
     */
    override fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>) {
        mNetworkRepository.getBackgroundPicsOf24Festival(
            mAppContext,
            PicsOf24FastiveCallback(responseCallback)
        )
    }

    /**
     * Reads the classic-theme card settings for usrId. uploadClassicThemeCardSettings is the
     * matching write.
     */
    override fun getClassicThemeCardSettings(
        usrId: String,
        responseCallback: ViewDataCallback<CardConfigEntity>
    ) {
        mNetworkRepository.getCardSettingsOfClassicTheme(
            mAppContext,
            usrId,
            ClassicThemeCardSettingsCallback(responseCallback)
        )
    }

    /**
     * settings is sent as one String, so any structure inside it must be built by the caller. The
     * reply is an HttpResultAlias<String>.
     */
    override fun uploadClassicThemeCardSettings(
        usrId: String,
        settings: String,
        responseCallback: ViewDataCallback<HttpResultAlias<String>>
    ) {
        mNetworkRepository.uploadCardSettingsOfClassicTheme(
            mAppContext,
            usrId,
            settings,
            UploadClassicThemeCardSettingsCallback(responseCallback)
        )
    }

    /**
     * timestamp is a String and is passed on without parsing.
     */
    override fun getCalendarExtraInfo(
        timestamp: String,
        responseCallback: ViewDataCallback<CalendarInfo>
    ) {
        mNetworkRepository.getCalendarExtraInfo(
            mAppContext,
            timestamp,
            GetCalendarExtraInfoCallback(responseCallback)
        )
    }

    /**
     * Takes no callback from the caller. The no-argument PostEventCallback is the only receiver of
     * the outcome, so callers cannot learn whether the event was posted.
     */
    override fun postEvent(eventId: String, eventContent: String) {
        mNetworkRepository.postEvent(
            mAppContext,
            eventId,
            eventContent,
            PostEventCallback()
        )
    }

    /**
     * Sends one barrage message. The reply, delivered through SendBarrageMsgCallback, is a list of
     * BarrageData.
     */
    override fun sendBarrageMsg(
        usrId: String,
        content: String,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>
    ) {
        mNetworkRepository.sendBarrageMsg(
            mAppContext,
            usrId,
            content,
            SendBarrageMsgCallback(responseCallback)
        )
    }

    /**
     * page passes through unchanged as the paging value for the barrage list.
     */
    override fun getBarrageMsg(
        usrId: String,
        page: Int,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>
    ) {
        mNetworkRepository.getBarrageMsg(
            mAppContext,
            usrId,
            page,
            GetBarrageMsgCallback(responseCallback)
        )
    }

    /**
     * Both usrId and cityId are sent, and the topics come back as a plain List<TopicData> through
     * TopicListCallback.
     */
    override fun getTopicList(
        usrId: String,
        cityId: String,
        responseCallback: ViewDataCallback<List<TopicData>>
    ) {
        mNetworkRepository.getTopicList(
            mAppContext,
            usrId,
            cityId,
            TopicListCallback(responseCallback)
        )
    }

    /**
     * type goes on as a String, with no checking here.
     */
    override fun getSceneGroupList(
        usrId: String,
        cityId: String,
        type: String,
        responseCallback: ViewDataCallback<List<RealGroup>>
    ) {
        mNetworkRepository.getSceneGroupList(
            mAppContext,
            usrId,
            cityId,
            type,
            SceneGroupListCallback(responseCallback)
        )
    }

    /**
     * Eight positional String parameters go to sendComments in the same order. Because they share
     * one type, a swapped pair such as rcvId and replyId would still compile but would send a
     * wrong comment.
     */
    override fun sendComments(
        groupId: String,
        shareId: String,
        shareUid: String,
        text: String,
        usrId: String,
        rcvId: String,
        originId: String,
        replyId: String,
        responseCallback: ViewDataCallback<CommentData>
    ) {
        mNetworkRepository.sendComments(
            mAppContext,
            groupId,
            shareId,
            shareUid,
            text,
            usrId,
            rcvId,
            originId,
            replyId,
            SendCommentsCallback(responseCallback)
        )
    }

    /**
     * Maps to praiseShare. operateType decides between liking and cancelling, and is passed on
     * unchanged.
     */
    override fun thumbUpOrCancel(
        shareId: String,
        operateType: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<HttpResult<List<ThumbUp>>>
    ) {
        mNetworkRepository.praiseShare(
            mAppContext,
            shareId,
            operateType,
            usrId,
            shareType,
            ThumbUpOrCancelCallback(responseCallback)
        )
    }

    /**
     * Maps to getRelateToMeNew. relatedIds is passed as the same ArrayList, and limitCount, allow
     * and lastTime go through unchanged.
     */
    override fun getUsrInteractList(
        groupId: String,
        usrId: String,
        limitCount: Int,
        allow: Int,
        lastTime: Long,
        relatedIds: ArrayList<String>,
        type: String,
        responseCallback: ViewDataCallback<List<UsrInteractMsg>>
    ) {
        mNetworkRepository.getRelateToMeNew(
            mAppContext,
            groupId,
            usrId,
            limitCount,
            allow,
            lastTime,
            relatedIds,
            type,
            UsrInteractListCallback(responseCallback)
        )
    }

    /**
     * Maps to getCommentsByShareId. showId here is sent in the share-id position.
     */
    override fun getCommentsByShowId(
        groupID: String,
        showId: String,
        usrId: String,
        replyIds: String,
        limitCount: Int,
        sort: Int,
        responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkRepository.getCommentsByShareId(
            mAppContext,
            groupID,
            showId,
            usrId,
            replyIds,
            limitCount,
            sort,
            CommentsByShowIdCallback(responseCallback)
        )
    }

    /**
     * Delivers its result as PagingCommentRep through DeleteShareCallback, the same type the
     * comment-paging calls use.
     */
    override fun deleteShare(
        groupId: String,
        shareId: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkRepository.deleteShare(
            mAppContext,
            groupId,
            shareId,
            usrId,
            shareType,
            DeleteShareCallback(responseCallback)
        )
    }

    /**
     * Maps to getShareByUser. showIdArray may be null and is passed on unchecked, together with
     * the paging values limitCount and lastTime.
     */
    override fun getLifeShowByUser(
        usrID: String,
        groupId: String,
        showIdArray: ArrayList<String>?,
        limitCount: Int,
        lastTime: Long,
        responseCallback: ViewDataCallback<UsrDailyLife>
    ) {
        mNetworkRepository.getShareByUser(
            mAppContext,
            usrID,
            groupId,
            showIdArray,
            limitCount,
            lastTime,
            LifeShowByUserCallback(responseCallback)
        )
    }

    /**
     * Maps to getShareByGroup. cvkKeyMap goes on as given, and loadMore with limitCount controls
     * the paging.
     */
    override fun getLifeShowOfConvoke(
        cityId: String,
        cvkGroupType: String,
        cvkKeyMap: Map<String, String>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getShareByGroup(
            mAppContext,
            cityId,
            cvkGroupType,
            cvkKeyMap,
            usrId,
            loadMore,
            limitCount,
            LifeShowOfConvokeCallback(responseCallback)
        )
    }

    /**
     * Maps to getMixShareByGroup. lastTimeMap and modCountMap go on unchanged, so their keys must
     * match what the repository expects.
     */
    override fun getMixShowByGroup(
        cityId: String,
        lastTimeMap: Map<String, String>,
        modCountMap: Map<String, Int>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getMixShareByGroup(
            mAppContext,
            cityId,
            lastTimeMap,
            modCountMap,
            usrId,
            loadMore,
            limitCount,
            MixShowByGroupCallback(responseCallback)
        )
    }


    /**
     * All fifteen caller values go to sendMicroVideo in the same order. Many of them are Strings
     * or ArrayLists of Strings, so keeping this order is what stops values from landing in the
     * wrong field.
     */
    override fun sendMicroVideo(
        userId: String,
        pics: ArrayList<String>,
        videoPaths: ArrayList<String>,
        localId: String,
        groupIds: ArrayList<String>,
        subject: String,
        content: String,
        location: String,
        appId: String,
        cityId: String,
        isHd: Boolean,
        validityPeriod: Int,
        shareMode: String,
        receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow>
    ) {
        mNetworkRepository.sendMicroVideo(
            mAppContext,
            userId,
            pics,
            videoPaths,
            localId,
            groupIds,
            subject,
            content,
            location,
            appId,
            cityId,
            isHd,
            validityPeriod,
            shareMode,
            receiveIds,
            SendMicroVideoCallback(responseCallback)
        )
    }

    /**
     * Maps to the repository's sendPictrue, with the same in-order forwarding rule as
     * sendMicroVideo. Unlike sendMicroVideo it takes a type Int and has no video paths, appId or
     * validityPeriod.
     */
    override fun sendShowThread(
        usrId: String,
        pics: ArrayList<String>,
        localId: String,
        groupIds: ArrayList<String>,
        subject: String,
        content: String,
        location: String,
        cityId: String,
        isHd: Boolean,
        type: Int,
        shareMode: String,
        receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow>
    ) {
        mNetworkRepository.sendPictrue(
            mAppContext,
            usrId,
            pics,
            localId,
            groupIds,
            subject,
            content,
            location,
            cityId,
            isHd,
            type,
            shareMode,
            receiveIds,
            SendShowThreadCallback(responseCallback)
        )
    }

    /**
     * Converts the QAMsg through BeansConverter.toQAMsgBean before it is sent, so new QAMsg fields
     * reach the server only if that converter copies them.
     */
    override fun sendAdviceMessage(
        usrId: String,
        m: QAMsg,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkRepository.sendMessage(
            mAppContext,
            usrId,
            BeansConverter.toQAMsgBean(m),
            SendAdviceMessageCallback(responseCallback)
        )
    }

    /**
     * lastTime is a String and is passed on unparsed as the starting point for server messages.
     */
    override fun getMessageFromServer(
        usrId: String,
        lastTime: String,
        responseCallback: ViewDataCallback<ServerMsg>
    ) {
        mNetworkRepository.getMessageFromServer(
            mAppContext,
            usrId,
            lastTime,
            MessageFromServerCallback(responseCallback)
        )
    }


    /**
     * Maps to getNegativeScreenTop, keyed only by usrId.
     */
    override fun getNegativeVideoInfo(
        usrId: String,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getNegativeScreenTop(
            mAppContext,
            usrId,
            NegativeVideoInfoCallback(responseCallback)
        )
    }

    /**
     * Maps to getNegativeScreenBusiness. It has the same paging arguments as getMixShowByGroup but
     * no lastTimeMap.
     */
    override fun getNegativeEssenceInfo(
        cityId: String,
        modCountMap: Map<String, Int>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getNegativeScreenBusiness(
            mAppContext,
            cityId,
            modCountMap,
            usrId,
            loadMore,
            limitCount,
            NegativeEssenceInfoCallback(responseCallback)
        )
    }

    /**
     * Maps to getCityShareByGroup. cityId, lastTime and userId may each be null and are passed on
     * unchecked.
     */
    override fun getPeopleLife(
        cityId: String?,
        lastTime: String?,
        userId: String?,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getCityShareByGroup(
            mAppContext,
            cityId,
            lastTime,
            userId,
            loadMore,
            limitCount,
            PeopleLifeCallback(responseCallback)
        )
    }

    /**
     * Maps to searchTalkList. The convoke methods in this object map to "Talk" names in ZmUtils.
     */
    override fun searchConvokeShowList(
        key: String?,
        lastTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke>>>
    ) {
        mNetworkRepository.searchTalkList(
            mAppContext,
            key,
            lastTime,
            limitCount,
            SearchConvokeShowListCallback(responseCallback)
        )
    }

    /**
     * Maps to getTalkList. mode may be null and is sent as given.
     */
    override fun getConvokeShowList(
        cityId: String?,
        lastTime: String?,
        mode: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<ConvokeList>
    ) {
        mNetworkRepository.getTalkList(
            mAppContext,
            cityId,
            lastTime,
            mode,
            limitCount,
            ConvokeShowListCallback(responseCallback)
        )
    }

    /**
     * keyList is passed on as is when it is an ArrayList at run time. Any other List type, such as
     * the results of emptyList() or listOf("a"), is copied into a new ArrayList first.
     */
    override fun getOnlineConfigs(
        keyList: List<String>,
        responseCallback: ViewDataCallback<HashMap<String, String>>
    ) {
        mNetworkRepository.getConfigs(
            mAppContext,
            keyList as? ArrayList<String> ?: ArrayList(keyList),
            OnlineConfigsCallback(responseCallback)
        )
    }

    /**
     * Maps to getShareByShareId. Both usrId and the id list may be null.
     */
    override fun getShowInfoById(
        usrId: String?,
        showIdArray: ArrayList<String>?,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getShareByShareId(
            mAppContext,
            usrId,
            showIdArray,
            ShowInfoByIdCallback(responseCallback)
        )
    }

    /**
     * Every field of the report is nullable and goes to the repository unchecked.
     */
    override fun reportUserBehaviour(
        groupId: String?,
        reportId: String?,
        shareId: String?,
        usrId: String?,
        reason: String?,
        responseCallback: ViewDataCallback<HttpResultAlias<*>>
    ) {
        mNetworkRepository.reportUserBehaviour(
            mAppContext,
            groupId,
            reportId,
            shareId,
            usrId,
            reason,
            ReportUserBehaviourCallback(responseCallback)
        )
    }

    /**
     * Maps to getSecondComment. Its argument order is groupID, replyId, limitCount, sort, usrId,
     * originalId, which is not the same as getCommentsByShowId, so parameters should not be copied
     * across between the two.
     */
    override fun getSecondaryComment(
        groupID: String?,
        replyId: String?,
        limitCount: Int,
        sort: Int,
        usrId: String?,
        originalId: String?,
        responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkRepository.getSecondComment(
            mAppContext,
            groupID,
            replyId,
            limitCount,
            sort,
            usrId,
            originalId,
            SecondaryCommentCallback(responseCallback)
        )
    }

    override fun getWinnersList(
        usrId: String?,
        groupId: String?,
        responseCallback: ViewDataCallback<WinnersList>
    ) {
        mNetworkRepository.getWinnersList(
            mAppContext,
            usrId,
            groupId,
            WinnersListCallback(responseCallback)
        )
    }

    /**
     * Maps to getEventList. id together with isLoadMore selects the page.
     */
    override fun getNotificationList(
        count: Int,
        id: String?,
        isLoadMore: Boolean,
        responseCallback: ViewDataCallback<EventResult>
    ) {
        mNetworkRepository.getEventList(
            mAppContext,
            count,
            id,
            isLoadMore,
            NotificationListCallback(responseCallback)
        )
    }

    /**
     * The only method here whose callback may be null. The nullable callback is passed into
     * UsrInteractNewMsgCountCallback as given.
     */
    override fun getUsrInteractNewMsgCount(
        userId: String?,
        responseCallback: ViewDataCallback<Int>?
    ) {
        mNetworkRepository.getMessageCount(
            mAppContext,
            userId,
            UsrInteractNewMsgCountCallback(responseCallback)
        )
    }

    /**
     * Maps to getShareByTalk. key picks the talk, and lstTime with limitCount page through it.
     */
    override fun getShowListInTalk(
        key: String?,
        lstTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkRepository.getShareByTalk(
            mAppContext,
            key,
            lstTime,
            limitCount,
            ShowListInTalkCallback(responseCallback)
        )
    }

    override fun getReportQuestions(responseCallback: ViewDataCallback<List<ReportQuestionsEntity>>) {
        mNetworkRepository.getReportQuestions(
            mAppContext,
            ReportQuestionsCallback(responseCallback)
        )
    }

    /**
     * Takes no arguments beyond the callback, like getReportQuestions.
     */
    override fun getReportAnswers(responseCallback: ViewDataCallback<List<ReportChatEntity>>) {
        mNetworkRepository.getReportAnswers(mAppContext, ReportAnswersCallback(responseCallback))
    }

    /**
     * The UsrInfo goes through the same Gson round trip to User as in updateUsrProfile, so the
     * same field-matching rules apply. The other four values go on as Strings in order.
     */
    override fun commitReport(
        content: String,
        type: String,
        attachment: String,
        locInfo: String,
        usr: UsrInfo,
        responseCallback: ViewDataCallback<HttpResultAlias<*>>
    ) {
        mNetworkRepository.commitReport(
            mAppContext,
            content,
            type,
            attachment,
            locInfo,
            Gson().fromJson(Gson().toJson(usr), User::class.java),
            CommitReportCallback(responseCallback)
        )
    }

    /**
     * Returns the repository's result directly and may give null. The caller must check for null,
     * since no callback reports the outcome.
     */
    override fun uploadReportFile(filePath: String, fileType: String): UploadResult? {
        return mNetworkRepository.uploadReportFile(mAppContext, filePath, fileType)
    }

}
