/*
 * Implements IDataLayerAPIs as a single front. City, share card, theme, voice theme and report
 * chat storage calls go to the database manager, and nearly all remote calls go to the network
 * manager, with arguments and results passed through unchanged. Weather lookups work differently:
 * they ask the in-memory WFD storage first, then the cache database, and reach the network only
 * when the cached record is too old. Each newer result goes through the same callback, so a caller
 * may be answered more than once. Four mutable fields record the last accepted request's city,
 * coordinates and time, which lets repeat requests within 500 ms be refused.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.strategy

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.mivotec.common.network.weather.model.UploadResult
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata.WFDMemoryStorage
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.IDatabaseSubApis
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.moduleappdatacenter.utils.ShareCard
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.BarrageData
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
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
 * 统一数据存储层 ｜ 统一数据持久层 ｜ 持久化层联合管理者 ｜ 本地存储层联合管理者
 */
internal class ZiMiPstSideDataApiImpl : IDataLayerAPIs {

    /**
     * The network manager object. Every network-only method below hands its arguments and callback
     * to it as they are.
     */
    private val mNetworkApis = NetworkManager
    /**
     * Typed as IDatabaseSubApis, so only that interface's methods are reachable through it. The
     * weather cache reads below call DataBaseManager directly for getWFDFromCacheData instead.
     */
    private val mDataBaseApis: IDatabaseSubApis = DataBaseManager
    /**
     * City id of the last accepted getWeatherData call by city id, and only that overload reads or
     * writes it. The throttle compares it with the new id, so a request for a different city is
     * never refused by it.
     */
    private var mFlagRefreshCityId = ""
    /**
     * Longitude of the last accepted getWeatherData call by params. It is paired with the latitude
     * below, and both must match the new request before the throttle can refuse it.
     */
    private var mFlagRefreshLng = ""
    /**
     * Latitude half of the coordinate pair used by the params overload's throttle.
     */
    private var mFlagRefreshLat = ""
    /**
     * Wall-clock millis of the last accepted request from either single-city weather overload.
     * Starting at 0 makes the first difference about the current epoch time, far above 500, so the
     * first call is never refused. Both overloads write it, so a call by id restarts the 500 ms
     * window for a call by coordinates, and the reverse.
     */
    private var mFlagRefreshTime: Long = 0L

    companion object {
        private const val TAG = "PersistLayerManager"
        /**
         * Minimum gap in milliseconds between accepted weather requests for the same city or
         * coordinates. The check uses <=, so a repeat exactly 500 ms later is still refused, while
         * one at 501 ms is accepted.
         */
        private const val TIME_GAP_REQUIRE_WEATHER = 500
        /**
         * 1000 * 60 * 15 = 900,000 ms. A cached record whose lastUpdateTime is younger than this
         * stops the network request.
         */
        private const val TIME_WFD_NET_PUBLISH_GAP = 1000 * 60 * 15L //云端 weatherData 发布周期 15 分钟
        /**
         * 1000 * 60 = 60,000 ms. Whatever the data's age, a cached record received less than this
         * long ago also stops the network request.
         */
        private const val TIME_WFD_USR_REFRESH_GAP = 1000 * 60L //用户 weatherData 手动刷新间隔 60 秒
    }

    /**
     * 城市信息管理 begin
     */
    override fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo): Uri? {
        // The city methods in this block all delegate to the database layer with the same
        // arguments and return its result unchanged. The resolver's nullability follows each
        // signature as declared.
        return mDataBaseApis.storeCities(cr, cityBean)
    }
    override fun deleteCity(cr: ContentResolver, cityId: String): Boolean {
        return mDataBaseApis.deleteCity(cr, cityId)
    }
    /**
     * This callback overload reports the cities through ViewDataCallback and also returns whatever
     * Cursor the database layer gives back.
     */
    override fun getAllCitiesInDB(cr: ContentResolver?, responseCallback: ViewDataCallback<SearchCities>): Cursor? {
        return mDataBaseApis.getAllCitiesInDB(cr, responseCallback)
    }
    override fun getAllCitiesInDB(cr: ContentResolver?): SearchCities? {
        return mDataBaseApis.getAllCitiesInDB(cr)
    }
    override fun setCityValue(cr: ContentResolver?, cityId: String, keyValues: Map<String, String>): Boolean {
        return mDataBaseApis.setCityValue(cr, cityId, keyValues)
    }
    override fun getCityValues(cr: ContentResolver?, cityId: String, keys: Array<String>): Map<String, String>? {
        return mDataBaseApis.getCityValues(cr, cityId, keys)
    }
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean): Boolean {
        return mDataBaseApis.enableCityBubble(cr, cityId, isEnable)
    }
    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String): Boolean {
        return mDataBaseApis.getCityBubbleStatus(cr, cityId)
    }
    /*
    * 不确定的数据类型，根据实际业务需求会有不同的数据类型，这时，可以使用全称的接口模拟实现
    * */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?, responseCallback: ViewDataCallback<SearchCities>): Int {
        return mDataBaseApis.getCityIdentification(cr, cityId, cityName, responseCallback)
    }
    /**
     * Unlike the overload above, this one answers through its return value. The database layer is
     * called with a null callback.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?, callback: String?): SearchCities? {
        return mDataBaseApis.getCityIdentification(cr, cityId, cityName, null)
    }

    /**
     * The resident and location city flags are kept only by the database layer. This class holds
     * no copy of them, so every read goes back to it.
     */
    override fun setResidentCity(cr: ContentResolver?, cityId: String, isResident: Boolean): Boolean {
        return mDataBaseApis.setResidentCity(cr, cityId, isResident)
    }
    override fun editCities(cr: ContentResolver, cities: SearchCities): Uri? {
        return mDataBaseApis.editCities(cr, cities)
    }

    override fun updateCity(cr: ContentResolver, cityId: String, cityBean: CityIdentityInfo): Boolean {
        return mDataBaseApis.updateCity(cr, cityId, cityBean)
    }
    override fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo): Boolean {
        return mDataBaseApis.updateLocationCity(cr, cityBean)
    }
    /**
     * Returns the database layer's Int status, while the city itself arrives through the callback.
     */
    override fun getLocationCity(cr: ContentResolver, responseCallback: ViewDataCallback<SearchCities>): Int {
        return mDataBaseApis.getLocationCity(cr, responseCallback)
    }
    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        return mDataBaseApis.getLocationCity(cr)
    }
    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        return mDataBaseApis.getResidentCity(cr)
    }
    /**
     * 城市信息管理 end
     */




    /**
     * 分享卡片管理 begin
     */
    override fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri? {
        // Share card records go straight to the database layer, and the Uri or Boolean results
        // come back unchanged.
        return mDataBaseApis.storeShareCard(cr, cardInfo)
    }
    override fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean {
        return mDataBaseApis.updateShareCardById(cr, id, cardInfo)
    }
    override fun getShareCards(cr: ContentResolver, responseCallback: ViewDataCallback<List<ShareCard>>): Int {
        return mDataBaseApis.getShareCards(cr, responseCallback)
    }
    override fun getShareCards(cr: ContentResolver): List<ShareCard> {
        return mDataBaseApis.getShareCards(cr)
    }
    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return mDataBaseApis.delAllShareCards(cr)
    }
    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return mDataBaseApis.delShareCard(cr, id)
    }
    /**
     * 分享卡片管理 end
     */




    /**
     * 主题管理 begin
     */
    override fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo): Uri? {
        // The theme and host picture methods follow the city block's pattern: synchronous
        // overloads return the value, and callback overloads return nothing or a Cursor, as the
        // database layer does.
        return mDataBaseApis.storeTheme(cr, themeBean)
    }
    override fun delTheme(cr: ContentResolver, themeId: String): Boolean {
        return mDataBaseApis.delTheme(cr, themeId)
    }
    override fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo): Boolean {
        return mDataBaseApis.updateTheme(cr, themeId, themeBean)
    }
    override fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo? {
        return mDataBaseApis.getTheme(cr, themeId)
    }
    override fun getTheme(cr: ContentResolver, themeId: String, responseCallback: ViewDataCallback<ThemeInfo>) {
        mDataBaseApis.getTheme(cr, themeId, responseCallback)
    }
    override fun getThemes(cr: ContentResolver, responseCallback: ViewDataCallback<List<ThemeInfo>>): Cursor? {
        return mDataBaseApis.getThemes(cr, responseCallback)
    }
    override fun getThemes(cr: ContentResolver): List<ThemeInfo> {
        return mDataBaseApis.getThemes(cr)
    }
    override fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord): Uri? {
        return mDataBaseApis.storeHostThemePic(cr, picBean)
    }
    override fun delHostThemePic(cr: ContentResolver, picId: String): Boolean {
        return mDataBaseApis.delHostThemePic(cr, picId)
    }
    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        return mDataBaseApis.delAllHostThemePic(cr)
    }
    /**
     * The list may hold null entries, and it is handed on as it is.
     */
    override fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord?>): Boolean {
        return mDataBaseApis.updateAllHostThemePic(cr, pics)
    }
    override fun getHostPic(cr: ContentResolver, picId: String): HostPicRecord? {
        return mDataBaseApis.getHostPic(cr, picId)
    }
    override fun getHostPic(cr: ContentResolver, picId: String, responseCallback: ViewDataCallback<HostPicRecord>) {
        mDataBaseApis.getHostPic(cr, picId, responseCallback)
    }
    override fun getHostPics(cr: ContentResolver, responseCallback: ViewDataCallback<List<HostPicRecord>>) {
        mDataBaseApis.getHostPics(cr, responseCallback)
    }
    override fun getHostPics(cr: ContentResolver): List<HostPicRecord?>? {
        return mDataBaseApis.getHostPics(cr)
    }

    /**
     * Voice theme writes return the database layer's Int result unchanged.
     */
    override fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme): Int {
        return mDataBaseApis.storeTtsTheme(cr, tts)
    }

    override fun updateTtsTheme(cr: ContentResolver, ttsId: String, tts: TtsTheme): Int {
        return mDataBaseApis.updateTtsTheme(cr, ttsId, tts)
    }

    override fun delTtsTheme(cr: ContentResolver, ttsId: String): Int {
        return mDataBaseApis.delTtsTheme(cr, ttsId)
    }

    override fun getTtsTheme(cr: ContentResolver, ttsId: String, responseCallback: ViewDataCallback<TtsTheme>) {
        mDataBaseApis.getTtsTheme(cr, ttsId, responseCallback)
    }

    override fun getTtsThemes(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        mDataBaseApis.getTtsThemes(cr, responseCallback)
    }

    override fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme? {
        return mDataBaseApis.getTtsTheme(cr, ttsId)
    }

    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        return mDataBaseApis.getTtsThemes(cr)
    }

    /**
     * The in-use voice theme is tracked only in the database layer. This class keeps no state for
     * it.
     */
    override fun setTtsInUse(cr: ContentResolver, ttsId: String): Int {
        return mDataBaseApis.setTtsInUse(cr, ttsId)
    }

    override fun getTtsPathInUse(cr: ContentResolver): String? {
        return mDataBaseApis.getTtsPathInUse(cr)
    }

    override fun getTtsInUse(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        mDataBaseApis.getTtsInUse(cr, responseCallback)
    }

    override fun getTtsInUse(cr: ContentResolver): TtsTheme? {
        return mDataBaseApis.getTtsInUse(cr)
    }

    /**
     * Report chat messages are stored locally through the database layer, while report questions
     * and answers are fetched from the network further down.
     */
    override fun addMessage(cr: ContentResolver, message: ReportChatEntity): Uri? {
        return mDataBaseApis.addMessage(cr, message)
    }

    override fun getAllMessages(cr: ContentResolver?, responseCallback: ViewDataCallback<List<ReportChatEntity?>?>): Cursor? {
        return mDataBaseApis.getAllMessages(cr, responseCallback)
    }

    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity?>? {
        return mDataBaseApis.getAllMessages(cr)
    }

    /**
     * 主题管理 end
     */




    /**
     * 网络数据管理 begin
     */
    override fun getCityInfo(cityName: String, responseCallback: ViewDataCallback<SearchCities>): Int {
        // Looks up the city by name in the database first, with no resolver and no id. A return of
        // -1 starts the network search with the same callback. Any other value leaves the answer
        // to the database layer. The method returns 0 either way, so its result carries no lookup
        // status.
        val dbFlag = mDataBaseApis.getCityIdentification(null, null, cityName, responseCallback)
        if (dbFlag == -1) {
            mNetworkApis.getCityInfo(cityName, responseCallback)
            Log.i(TAG, "getCityInfo() seek city from network ============> ")
        }
        return 0
    }
    override fun getStaticURLs(responseCallback: ViewDataCallback<StaticURLData>) {
        // Static URLs are only fetched from the network, and nothing is cached here.
        mNetworkApis.getStaticURLs(responseCallback)
    }

    // The update time of the city's weather that memory answers with, or 0 when it gives none.
    private fun memoryUpdateTime(cityId: String): Long {
        var time = 0L
        // The value set inside onCompleted is read on return, so a real time comes back only if
        // WFDMemoryStorage calls back before getWeatherData returns. A record with no
        // currentWFData or no lastUpdateTime also gives 0.
        WFDMemoryStorage.getWeatherData(cityId, object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                time = responseFromPersist.currentWFData?.lastUpdateTime?.toLong() ?: 0
            }
            override fun onError(errorCode: String) {
            }
        })
        return time
    }

    /**
    * 查询缓存数据，找到一个回调一个
    *
    * return 是否找到了所求数据 - 若为 true，则无需再去联网求取，反之，则需要联网
    * */
    private fun findWeatherInCache(cityId: String, responseCallback: ViewDataCallback<CityWFData>): Boolean {
        // The start time only feeds the elapsed-time logs. It is reset before the cache read so
        // that step is timed on its own.
        var startTime = System.currentTimeMillis()
        // Stays 0 when memory has no record, so any cached record with a positive update time then
        // counts as newer.
        var wfdUpdateTimeInMomory = 0L
        var wfdUpdateTimeInCache = 0L

        //内存中查询是否有符合条件的 WFD 数据，若有回调之
        WFDMemoryStorage.getWeatherData(cityId, object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                // The memory copy goes to the caller before the cache is checked. If the cache
                // holds a newer record, the same callback is called a second time.
                responseCallback.onCompleted(responseFromPersist)
                wfdUpdateTimeInMomory = responseFromPersist.currentWFData?.lastUpdateTime?.toLong() ?: 0
                Log.e(TAG, "getWeatherData() city id: $cityId, success to get data in memory, time = ${System.currentTimeMillis() - startTime} ===========> ")
            }
            override fun onError(errorCode: String) {
                // A memory miss or failure is only logged. The lookup still goes on to the cache
                // database and possibly the network.
                Log.e(TAG, "getWeatherData() city id: $cityId, no data in memory: $errorCode ===========> ")
            }
        })

        //查询顺序内存->缓存数据库->云端，只回调最新的数据
        startTime = System.currentTimeMillis()

        //数据库缓存查询是否符合条件的 WFD 数据，若有回调之
        val dataFromCache: CityWFData? = DataBaseManager.getWFDFromCacheData(null, cityId)
        // The cache read uses a null resolver. With no cached record the method returns false, so
        // the network is asked even when memory already answered.
        if (dataFromCache != null) {
            wfdUpdateTimeInCache = dataFromCache.currentWFData?.lastUpdateTime?.toLong() ?: 0
            // Only a strictly newer record is delivered: with memory at 1,000 and cache at 1,000,
            // the cache record is not sent. A delivered record also replaces the memory copy, so
            // the next lookup starts from it.
            if (wfdUpdateTimeInMomory < wfdUpdateTimeInCache) {
                responseCallback.onCompleted(dataFromCache)
                WFDMemoryStorage.updateStorage(dataFromCache)
                Log.e(TAG, "getWeatherData() city id: $cityId, success to get data in cache db, time = ${System.currentTimeMillis() - startTime} =============> ")
            }

            //数据足够新时直接返回，不再去联网获取天气
            try {
                // The !! operators throw when currentWFData or lastUpdateTime is null. The catch
                // below turns that into a return of false, which means a network request.
                val dataAge = System.currentTimeMillis() - dataFromCache.currentWFData!!.lastUpdateTime!!.toLong()
                val dataPickupGap = System.currentTimeMillis() - dataFromCache.receiveTime
                // Either test alone is enough. For example, a record updated 20 minutes ago has an
                // age of 1,200,000 ms, which is at least 900,000. If it was received 30 seconds
                // ago, its gap is 30,000 ms, under 60,000, so the method still returns true. The
                // check also runs when memory was newer and the cache record was not delivered.
                if (dataAge < TIME_WFD_NET_PUBLISH_GAP || dataPickupGap < TIME_WFD_USR_REFRESH_GAP) {
                    Log.e(TAG, "getWeatherData() city id: $cityId, don't request weather again, the time gap is too short ===========> ")
                    return true
                }
            } catch (e: NullPointerException) {
                // Only the stack trace is printed. Control falls through to return false.
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * @api 查询天气数据
     * 1. 内存中查询是否有符合条件的 WFD 数据，若有回调之
     * 2. 数据库缓存查询是否符合条件的 WFD 数据，若有回调之
     * 3. 查询时间间隔不得小于指定的时间，若大于，则从云端拉取数据
     */
    override fun getWeatherData(cityId: String, responseCallback: ViewDataCallback<CityWFData>, isLocationCity: Boolean) {
        // Location city requests are never throttled by this overload. Other requests are refused
        // when the city id equals the last accepted one and at most 500 ms have passed. For
        // example, the same id at t and t+400 ms refuses the second call, while t+501 ms accepts
        // it.
        Log.e(TAG, "getWeatherData() by city id: $cityId ===================> ")

        //请求间隔不得小于指定的时间范围
        if (!isLocationCity && mFlagRefreshCityId == cityId
                && System.currentTimeMillis() - mFlagRefreshTime <= TIME_GAP_REQUIRE_WEATHER) {
            // A refused call reaches the caller only as onError. The flags are not updated, so the
            // window still counts from the last accepted call.
            responseCallback.onError("getWeatherData() by city id: $cityId, refresh gap is too short =============> ")
            Log.e(TAG, "getWeatherData() by city id: $cityId, refresh gap is too short =============> ")
            return
        }
        // Recorded before the cache and network lookups, so the window starts when the call is
        // accepted, whether or not those lookups succeed.
        mFlagRefreshTime = System.currentTimeMillis()
        mFlagRefreshCityId = cityId

        //先查询缓存数据再联网
        var hasMoreRecent = findWeatherInCache(cityId, responseCallback)

        //若无符合条件的缓存数据，则直接去云端拉取数据
        if (!hasMoreRecent) {
            // The network request reuses the caller's callback. Any memory or cache answers have
            // already been delivered by the time this call is made.
            mNetworkApis.getWeatherDataIntegral(cityId, responseCallback)
        }
    }

    override fun getWeatherData(
        params: SearchCityParams,
        responseCallback: ViewDataCallback<CityWFData>,
        isLocationCity: Boolean
    ) {
        // This overload does not read isLocationCity and throttles on coordinates instead. Both
        // latitude and longitude must equal the stored pair, compared as strings, so "30.1" and
        // "30.10" count as different. At most 500 ms must also have passed.
        Log.e(TAG, "getWeatherData() by params: $params ===================> ")
        //请求间隔不得小于指定的时间范围
        if ((mFlagRefreshLat == params.latitude && mFlagRefreshLng == params.longitude)
            && System.currentTimeMillis() - mFlagRefreshTime <= TIME_GAP_REQUIRE_WEATHER) {
            // A refusal leaves all the flags unchanged.
            responseCallback.onError("getWeatherData() by params: $params, refresh gap is too short =============> ")
            return
        }
        // mFlagRefreshCityId is not touched here. A later call by city id is compared with
        // whatever id was stored before.
        mFlagRefreshTime = System.currentTimeMillis()
        mFlagRefreshLng = params.longitude
        mFlagRefreshLat = params.latitude

        //先查询缓存数据再联网
        val hasMoreRecent = findWeatherInCache(params.cityId, responseCallback)

        //若无符合条件的缓存数据，则直接去云端拉取数据
        if (!hasMoreRecent) {
            // The cache lookup above is keyed by params.cityId even though throttling used the
            // coordinates. The network request receives the whole params object.
            mNetworkApis.getWeatherDataIntegral(params, responseCallback)
        }
    }

    override fun getWeatherDataBatch(citiesParams: List<CitiesReqWFDParam>, responseCallback: ViewDataCallback<List<CityWFData>>) {
        // Used in two phases: first for memory hits, then, after clearing, for cache records newer
        // than memory.
        val response: MutableList<CityWFData> = ArrayList<CityWFData>()

        //内存中查询是否有符合条件的 WFD 数据，若有回调之
        for (param in citiesParams) {
            // Lookups are by cityId only. A miss is logged, and that city has no entry in the
            // first list.
            WFDMemoryStorage.getWeatherData(param.cityId, object : ViewDataCallback<CityWFData> {
                override fun onCompleted(responseFromPersist: CityWFData) {
                    response.add(responseFromPersist)
                }
                override fun onError(errorCode: String) {
                    Log.e(TAG, "getWeatherDataBatch() in memory is wrong ============> ")
                }
            })
        }
        // This callback runs even when no city was found in memory, so the caller can receive an
        // empty list first. The caller gets a copy, so clearing and refilling the list just below
        // does not change what the caller holds.
        responseCallback.onCompleted(ArrayList(response))
        Log.e(TAG, "getWeatherDataBatch() memory get ${response.size} records to caller ============> ")

        //数据库缓存查询是否符合条件的 WFD 数据，若有回调之
        response.clear()
        for (param in citiesParams) {
            // For each city, the memory time is read again through memoryUpdateTime, so a record
            // already in memory blocks an equal or older cache record. For example, memory at
            // 1,000 and cache at 1,200 keeps the cache record, while memory at 1,200 and cache at
            // 1,200 drops it.
            val dataFromCache: CityWFData? = DataBaseManager.getWFDFromCacheData(null, param.cityId)
            if (dataFromCache != null && memoryUpdateTime(param.cityId) <
                    (dataFromCache.currentWFData?.lastUpdateTime?.toLong() ?: 0)) {
                response.add(dataFromCache)
            }
        }
        // An empty second phase sends no callback. The caller may get one list from memory, at
        // most one from the cache, and then the network result.
        if (response.isNotEmpty()) {
            // Unlike the first phase, this passes the working list itself. The method does not
            // change it afterwards.
            responseCallback.onCompleted(response)
            Log.e(TAG, "getWeatherDataBatch() cache db get ${response.size} records to caller ============> ")

            // Only cached records newer than the memory copy are kept, as in the single-city
            // path, and they overwrite memory.
            for (wfd in response) {
                WFDMemoryStorage.updateStorage(wfd)
            }
        }
        // The network batch is always requested. It has no freshness test like the single-city
        // path and no throttling.
        mNetworkApis.getWeatherDataBatch(citiesParams, responseCallback)
    }
    override fun get144HrsWeather(cityCode: String, responseCallback: ViewDataCallback<Weather144HrsData>) {
        // From here to the end, each call passes its arguments and callback to the network manager
        // unchanged and keeps no local state. Results, errors and threading are whatever
        // NetworkManager provides.
        mNetworkApis.get144HrsWeather(cityCode, responseCallback)
    }
    override fun getWeatherTheme(count: Int, responseCallback: ViewDataCallback<ThemeListUpper>) {
        mNetworkApis.getWeatherTheme(count, responseCallback)
    }
    override fun getIndexList(responseCallback: ViewDataCallback<List<LivingIndexItem>>) {
        mNetworkApis.getIndexList(responseCallback)
    }
    override fun getIndexData(cityId: String, indexUpdateTime: Long, selectItems: List<LivingIndexItem>, responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexData(cityId, indexUpdateTime, selectItems, responseCallback)
    }
    override fun getIndexDataBatch(requireList: List<LivingIndexReq>, responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexDataBatch(requireList, responseCallback)
    }
    override fun getIndexBubblePic(indexId: String?, indexType: String?, picType: String?, responseCallback: ViewDataCallback<LivingIndexBubblePic>) {
        mNetworkApis.getIndexBubblePic(indexId, indexType, picType, responseCallback)
    }
    override fun getHotCity(responseCallback: ViewDataCallback<HotCities>) {
        mNetworkApis.getHotCity(responseCallback)
    }
    /**
     * There are two radar overloads, one by Double coordinates and one by city id, and each goes
     * to the matching network method.
     */
    override fun getRadarInfo(longitude: Double, latitude: Double, responseCallback: ViewDataCallback<RadarData>) {
        mNetworkApis.getRadarInfo(longitude, latitude, responseCallback)
    }
    override fun getRadarInfo(cityId: String, responseCallback: ViewDataCallback<RadarData>) {
        mNetworkApis.getRadarInfo(cityId, responseCallback)
    }
    override fun getMoreForecast(cityId: String, responseCallback: ViewDataCallback<MoreDaysWF>) {
        mNetworkApis.getMoreForecast(cityId, responseCallback)
    }
    override fun getPmRank(responseCallback: ViewDataCallback<List<PmRank>>) {
        mNetworkApis.getPmRank(responseCallback)
    }
    override fun getCityBg(cityId: String, themeId: String, responseCallback: ViewDataCallback<List<CityBg>>) {
        mNetworkApis.getCityBg(cityId, themeId, responseCallback)
    }
    override fun getVoiceTheme(count: String, responseCallback: ViewDataCallback<TtsTheme>) {
        mNetworkApis.getVoiceTheme(count, responseCallback)
    }
    override fun getCorrectInfo(cityId: String, responseCallback: ViewDataCallback<CorrectInfo>) {
        mNetworkApis.getCorrectInfo(cityId, responseCallback)
    }

    override fun doCorrectInfo(
        cityId: String,
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResult<Any>>
    ) {
        // Submission results come back wrapped in HttpResult through the callback.
        mNetworkApis.doCorrectInfo(cityId, weatherType, responseCallback)
    }

    override fun getAIRemind(responseCallback: ViewDataCallback<HttpResult<RemindResponse>>) {
        mNetworkApis.getAIRemind(responseCallback)
    }
    override fun getInfoFlow(lstTime: String, mode: Int, responseCallback: ViewDataCallback<HttpResult<InfoFlow>>) {
        mNetworkApis.getInfoFlow(lstTime, mode, responseCallback)
    }
    override fun getUsrModelData(responseCallback: ViewDataCallback<HttpResult<UsrBlocks>>) {
        mNetworkApis.getUsrModelData(responseCallback)
    }
    override fun getAppData(responseCallback: ViewDataCallback<UpperAppData>) {
        mNetworkApis.getAppData(responseCallback)
    }
    override fun uploadThemeImage(filePath: String, responseCallback: ViewDataCallback<HttpResult<ImgData>>) {
        mNetworkApis.uploadThemeImage(filePath, responseCallback)
    }
    override fun delThemeImage(imgId: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.delThemeImage(imgId, responseCallback)
    }
    override fun getThemeImages(responseCallback: ViewDataCallback<HttpResult<ThemeImages>>) {
        mNetworkApis.getThemeImages(responseCallback)
    }

    override fun login(
        source: Int,
        phone: String,
        pwd: String,
        openid: String,
        code: String,
        accessToken: String,
        responseCallback: ViewDataCallback<UsrInfo>
    ) {
        // Every login field is passed through as given, whatever the source value. Which fields
        // the request uses is decided by the network manager.
        mNetworkApis.login(source, phone, pwd, openid, code, accessToken, responseCallback)
    }

    override fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.delAccount(responseCallback)
    }
    override fun updateUsrProfile(usr: UsrInfo, responseCallback: ViewDataCallback<HttpResult<String>>) {
        mNetworkApis.updateUsrProfile(usr, responseCallback)
    }
    override fun uploadFile(filePath: String, type: Int): String {
        // Answers through its return value instead of a callback, so the caller has the uploaded
        // result only once the call returns.
        return mNetworkApis.uploadFile(filePath, type)
    }
    override fun uploadReportFile(filePath: String, fileType: String): UploadResult? {
        // Uses the same direct-return style, and the UploadResult may be null.
        return mNetworkApis.uploadReportFile(filePath, fileType)
    }
    override fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.getPreId(responseCallback)
    }
    override fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>) {
        mNetworkApis.getAlmanacInfo(responseCallback)
    }

    override fun appMarketStatistics3066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        // The three statistics methods differ only in which network method they call, and
        // enterType goes on unchanged.
        mNetworkApis.appMarketStatistics3066(enterType, responseCallback)
    }
    override fun appMarketStatistics2066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkApis.appMarketStatistics2066(enterType, responseCallback)
    }
    override fun appRunStaticsLikeUM(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        mNetworkApis.appRunStaticsLikeUM(enterType, responseCallback)
    }
    override fun getUserProfile(usrId: String, responseCallback: ViewDataCallback<UsrInfo>) {
        mNetworkApis.getUserProfile(usrId, responseCallback)
    }
    override fun setAIRemindCard(
        cardId: String,
        cardName: String,
        remindValues: List<RemindValue>,
        week: String,
        time: String,
        responseCallback: ViewDataCallback<HttpResult<*>>
    ) {
        // Remind values and the week and time strings are forwarded as given, with no validation
        // here.
        mNetworkApis.setAIRemindCard(cardId, cardName, remindValues, week, time, responseCallback)
    }

    override fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) {
        mNetworkApis.getAIRemindData(responseCallback)
    }

    override fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag>>) {
        mNetworkApis.getTagList(responseCallback)
    }

    override fun getOnlineConfigs(keyList: List<String>, responseCallback: ViewDataCallback<HashMap<String, String>>) {
        // The key list is sent as given. The answer arrives as a HashMap of key to value.
        mNetworkApis.getOnlineConfigs(keyList, responseCallback)
    }

    override fun getRadarPoemInfo(
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>
    ) {
        mNetworkApis.getRadarPoemInfo(weatherType, responseCallback)
    }

    override fun getRadarImages(
        responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>
    ) {
        mNetworkApis.getRadarImages(responseCallback)
    }

    override fun getSatelliteImages(
        responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>
    ) {
        mNetworkApis.getSatelliteImages(responseCallback)
    }

    override fun compareCities(
        lftCityCode: String,
        lftCityName: String,
        rightCityCode: String?,
        rightCityName: String?,
        responseCallback: ViewDataCallback<CityComparison>
    ) {
        // The right-hand city code and name may be null and are passed on as null.
        mNetworkApis.compareCities(lftCityCode, lftCityName, rightCityCode, rightCityName, responseCallback)
    }

    override fun getPicsOfShareCard(responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>) {
        mNetworkApis.getPicsOfShareCard(responseCallback)
    }

    override fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>) {
        mNetworkApis.getPicsOf24Fastive(responseCallback)
    }

    override fun getClassicThemeCardSettings(
        usrId: String,
        responseCallback: ViewDataCallback<CardConfigEntity>
    ) {
        mNetworkApis.getClassicThemeCardSettings(usrId, responseCallback)
    }

    override fun uploadClassicThemeCardSettings(
        usrId: String,
        settings: String,
        responseCallback: ViewDataCallback<HttpResultAlias<String>>
    ) {
        // The settings travel as a single String, which is not parsed here.
        mNetworkApis.uploadClassicThemeCardSettings(usrId, settings, responseCallback)
    }

    override fun getCalendarExtraInfo(timestamp: String, responseCallback: ViewDataCallback<CalendarInfo>) {
        mNetworkApis.getCalendarExtraInfo(timestamp, responseCallback)
    }

    /*
      *   事件上传
     */
    override fun postEvent(eventId: String, eventContent: String) {
        // There is no callback, so this layer gives the caller no success or failure signal for
        // the event.
        mNetworkApis.postEvent(eventId, eventContent)
    }

    override fun sendBarrageMsg(
        usrId: String,
        content: String,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>
    ) {
        // Sending and fetching barrage messages both answer with a list of BarrageData. Fetching
        // pages by the page number given.
        mNetworkApis.sendBarrageMsg(usrId, content, responseCallback)
    }

    override fun getBarrageMsg(
        usrId: String,
        page: Int,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>
    ) {
        mNetworkApis.getBarrageMsg(usrId, page, responseCallback)
    }

    override fun getTopicList(
        usrId: String,
        cityId: String,
        responseCallback: ViewDataCallback<List<TopicData>>
    ) {
        mNetworkApis.getTopicList(usrId, cityId, responseCallback)
    }

    override fun getSceneGroupList(
        usrId: String,
        cityId: String,
        type: String,
        responseCallback: ViewDataCallback<List<RealGroup>>
    ) {
        mNetworkApis.getSceneGroupList(usrId, cityId, type, responseCallback)
    }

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
        // All eight ids and the text are passed positionally, so their order must match the
        // network method's parameter order.
        mNetworkApis.sendComments(groupId, shareId, shareUid, text, usrId, rcvId, originId, replyId, responseCallback)
    }

    override fun thumbUpOrCancel(
        shareId: String,
        operateType: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<HttpResult<List<ThumbUp>>>
    ) {
        mNetworkApis.thumbUpOrCancel(shareId, operateType, usrId, shareType, responseCallback)
    }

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
        // This method does not copy relatedIds before passing it on.
        mNetworkApis.getUsrInteractList(groupId, usrId, limitCount, allow, lastTime, relatedIds, type, responseCallback)
    }

    override fun getCommentsByShowId(groupID: String, showId: String, usrId: String, replyIds: String, limitCount: Int, sort: Int, responseCallback: ViewDataCallback<PagingCommentRep>) {
        mNetworkApis.getCommentsByShowId(groupID, showId, usrId, replyIds, limitCount, sort, responseCallback)
    }

    override fun deleteShare(
        groupId: String,
        shareId: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkApis.deleteShare(groupId, shareId, usrId, shareType, responseCallback)
    }

    override fun getLifeShowByUser(usrID: String, groupId: String, showIdArray: ArrayList<String>?, limitCount: Int, lastTime: Long, responseCallback: ViewDataCallback<UsrDailyLife>) {
        // showIdArray may be null, and paging relies on limitCount and lastTime.
        mNetworkApis.getLifeShowByUser(usrID, groupId, showIdArray, limitCount, lastTime, responseCallback)
    }

    override fun getLifeShowOfConvoke(
        cityId: String,
        cvkGroupType: String,
        cvkKeyMap: Map<String, String>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        // cvkKeyMap and the loadMore flag are forwarded unchanged.
        mNetworkApis.getLifeShowOfConvoke(cityId, cvkGroupType, cvkKeyMap, usrId, loadMore, limitCount, responseCallback)
    }

    override fun getMixShowByGroup(
        cityId: String,
        lastTimeMap: Map<String, String>,
        modCountMap: Map<String, Int>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        // Both per-group maps, the last times and the counts, are handed over as the caller built
        // them.
        mNetworkApis.getMixShowByGroup(cityId, lastTimeMap, modCountMap, usrId, loadMore, limitCount, responseCallback)
    }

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
        // Fifteen arguments are forwarded positionally. Adding or reordering a parameter needs the
        // same change in both signatures.
        mNetworkApis.sendMicroVideo(userId, pics, videoPaths, localId, groupIds, subject, content, location, appId, cityId, isHd, validityPeriod, shareMode, receiveIds, responseCallback)
    }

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
        // Works like the sendMicroVideo pass-through, with thirteen arguments and no video paths,
        // app id or validity period.
        mNetworkApis.sendShowThread(usrId, pics, localId, groupIds, subject, content, location, cityId, isHd, type, shareMode, receiveIds, responseCallback)
    }

    override fun sendAdviceMessage(usrId: String, m: QAMsg, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.sendAdviceMessage(usrId, m, responseCallback)
    }

    override fun getMessageFromServer(
        usrId: String,
        lastTime: String,
        responseCallback: ViewDataCallback<ServerMsg>
    ) {
        // lastTime is a String here, as in the signature, not a number.
        mNetworkApis.getMessageFromServer(usrId, lastTime, responseCallback)
    }

    override fun getNegativeVideoInfo(
        usrId: String,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getNegativeVideoInfo(usrId, responseCallback)
    }

    override fun getNegativeEssenceInfo(
        cityId: String,
        modCountMap: Map<String, Int>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getNegativeEssenceInfo(cityId, modCountMap, usrId, loadMore, limitCount, responseCallback)
    }

    override fun getPeopleLife(
        cityId: String?,
        lastTime: String?,
        userId: String?,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        // Every nullable id and time argument is forwarded as null when absent.
        mNetworkApis.getPeopleLife(cityId, lastTime, userId, loadMore, limitCount, responseCallback)
    }

    override fun searchConvokeShowList(
        key: String?,
        lastTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke>>>
    ) {
        // The search by key shares the lastTime and limitCount paging of the convoke list below.
        mNetworkApis.searchConvokeShowList(key, lastTime, limitCount, responseCallback)
    }

    override fun getConvokeShowList(
        cityId: String?,
        lastTime: String?,
        mode: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<ConvokeList>
    ) {
        mNetworkApis.getConvokeShowList(cityId, lastTime, mode, limitCount, responseCallback)
    }

    override fun getShowInfoById(
        usrId: String?,
        showIdArray: ArrayList<String>?,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getShowInfoById(usrId, showIdArray, responseCallback)
    }

    override fun reportUserBehaviour(
        groupId: String?,
        reportId: String?,
        shareId: String?,
        usrId: String?,
        reason: String?,
        responseCallback: ViewDataCallback<HttpResultAlias<*>>
    ) {
        // Each report field may be null, and nothing is checked before the call.
        mNetworkApis.reportUserBehaviour(groupId, reportId, shareId, usrId, reason, responseCallback)
    }

    override fun getSecondaryComment(
        groupID: String?,
        replyId: String?,
        limitCount: Int,
        sort: Int,
        usrId: String?,
        originalId: String?,
        responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkApis.getSecondaryComment(groupID, replyId, limitCount, sort, usrId, originalId, responseCallback)
    }

    override fun getWinnersList(
        usrId: String?,
        groupId: String?,
        responseCallback: ViewDataCallback<WinnersList>
    ) {
        mNetworkApis.getWinnersList(usrId, groupId, responseCallback)
    }

    override fun getNotificationList(
        count: Int,
        id: String?,
        isLoadMore: Boolean,
        responseCallback: ViewDataCallback<EventResult>
    ) {
        // id and isLoadMore pass through for paging.
        mNetworkApis.getNotificationList(count, id, isLoadMore, responseCallback)
    }

    override fun getUsrInteractNewMsgCount(userId: String?, responseCallback: ViewDataCallback<Int>?) {
        // The callback itself is nullable and is passed on even when it is null.
        mNetworkApis.getUsrInteractNewMsgCount(userId, responseCallback)
    }

    override fun getShowListInTalk(
        key: String?,
        lstTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getShowListInTalk(key, lstTime, limitCount, responseCallback)
    }

    override fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.setActiveInfo(responseCallback)
    }

    override fun getReportQuestions(responseCallback: ViewDataCallback<List<ReportQuestionsEntity>>) {
        mNetworkApis.getReportQuestions(responseCallback)
    }

    override fun getReportAnswers(responseCallback: ViewDataCallback<List<ReportChatEntity>>) {
        // Answers come from the network, separate from the locally stored chat messages that
        // getAllMessages reads.
        mNetworkApis.getReportAnswers(responseCallback)
    }

    override fun commitReport(content: String, type: String, attachment: String, locInfo: String, usr: UsrInfo, responseCallback: ViewDataCallback<HttpResultAlias<*>>) {
        // The UsrInfo object is forwarded as is. The content, type, attachment and location
        // strings are not checked here.
        mNetworkApis.commitReport(content, type, attachment, locInfo, usr, responseCallback)
    }
    /**
     * 网络数据管理 end
     */




}
