/*
 * Keeps a process-wide, lock-guarded list of per-city weather records (CityWFData) and serves them
 * as the in-memory tier of the IDataLayerAPIs contract. updateStorage writes a city's record under
 * the write lock, replacing any record that has the same cityId rather than adding a second one.
 * getWeatherData checks the network first, then takes the read lock and answers only when
 * isDataValid finds the record both fresh (last update no more than fifteen minutes ago) and
 * complete (all nine sections present). Every other interface method has an empty body or returns
 * a fixed false, null, 0 or similar value, so this object serves no data for them.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.mivotec.common.network.weather.model.UploadResult
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.StrategyCenter
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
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
import com.mivotec.weather.modulesharedsource.utils.NetworkUtil

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Singleton, so one list is shared by all callers in the process. getWeatherData and updateStorage
 * guard the list with mRWLock. size, isDataValid and the private helpers they call take no lock of
 * their own, so they depend on the caller already holding one.
 */
object WFDMemoryStorage : IDataLayerAPIs {

    private const val TAG = "WFDMemoryStorage"

    /**
     * Backing list of cached records, searched linearly by cityId. ArrayList is not thread-safe,
     * which is why reads and writes go through mRWLock.
     */
    private val mWFDataStorage = ArrayList<CityWFData>()

    private val mPersistDataStorage = StrategyCenter.getPstSideDataSourcePolicy()

    /**
     * Freshness window in milliseconds: 15 * 60 * 1000 = 900,000 ms. A record whose lastUpdateTime
     * is at most this far behind System.currentTimeMillis() counts as up to date.
     */
    private const val TIME_WFD_NET_PUBLISH_GAP = 15 * 60 * 1000L

    /**
     * Fair mode grants the lock roughly in arrival order, so a waiting writer is not starved by a
     * steady stream of readers. Many readers may hold the read lock at once, while the write lock
     * is exclusive.
     */
    private val mRWLock = ReentrantReadWriteLock(true)

    /**
     * Answers from memory only. The network must be reachable, and the city's record must pass
     * isDataValid. onCompleted receives the stored object itself, not a copy.
     */
    override fun getWeatherData(
        cityId: String,
        responseCallback: ViewDataCallback<CityWFData?>,
        isLocationCity: Boolean
    ) {
        // The network check runs before the cache is consulted. With no network the caller gets
        // onError even if a fresh record for cityId is cached.
        if (!isNetworkAvailable()) {
            Log.e(TAG, "network is unavailable.")
            responseCallback.onError("net work disconnected")
            return
        }
        // onCompleted runs while this read lock is held. A callback that calls updateStorage on
        // the same thread would block forever, because a ReentrantReadWriteLock read lock cannot
        // be upgraded to the write lock.
        mRWLock.readLock().lock()
        try {
            // isDataValid scans the list up to three times (size, freshness, completeness). The
            // lookup loop below then runs only for a record already known to be fresh and
            // complete.
            if (!isDataValid(cityId)) {
                Log.e(TAG, "fail to get data in memory =============> ")
                return
            }
            // Returns at the first record whose cityId matches. updateStorage keeps one record per
            // id, so this is the same record the checks above inspected.
            for (data in mWFDataStorage) {
                if (data.cityId == cityId) {
                    responseCallback.onCompleted(data)
                    return
                }
            }

        } catch (e: Exception) {
            // Any exception from the validity checks or from onCompleted itself lands here. It is
            // logged and is not forwarded to responseCallback.
            Log.e(TAG, "error get memory weather data ")
        } finally {
            // Released in finally, so the early returns inside the try and thrown exceptions all
            // give the read lock back.
            mRWLock.readLock().unlock()
        }
    }

    /**
     * Thin wrapper around NetworkUtil, giving getWeatherData a single point for its connectivity
     * check.
     */
    private fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isNetworkAvailable()
    }

    /**
     * Upsert keyed by cityId. A record for a known city replaces the old one at the same index; an
     * unknown city is appended. Holds the write lock, so it waits until all readers inside
     * getWeatherData have finished.
     */
    fun updateStorage(newData: CityWFData) {
        // The exclusive lock keeps readers from iterating the list while it is being changed.
        mRWLock.writeLock().lock()
        try {
            for (data in mWFDataStorage) {
                if (data.cityId == newData.cityId) {
                    // Replacing by index keeps the list's size and order unchanged, and the
                    // immediate return ends the iteration right after the change.
                    mWFDataStorage[mWFDataStorage.indexOf(data)] = newData
                    return
                }
            }
            // Reached only when no stored record has newData's cityId. For example, after storing
            // cities A and B, writing A again replaces A, and writing C makes the size 3.
            mWFDataStorage.add(newData)
        } catch (e: Exception) {
            // A failed write is logged and swallowed. The caller gets no signal, and the list
            // keeps whatever state it had.
            Log.e(TAG, "error set memory weather data ")
        } finally {
            mRWLock.writeLock().unlock()
        }
    }

    /**
     * All three checks must hold, evaluated left to right with short-circuiting. An empty list
     * fails at size() > 0 before any lookup. A stale record fails at isNeedUpdate before
     * completeness is checked. A null cityId can pass only if a stored record's cityId satisfies
     * both helpers' lookups.
     */
    fun isDataValid(cityId: String?): Boolean {
        return size() > 0 && !isNeedUpdate(cityId) && isDataIntegral(cityId)
    }

    /**
     * Returns false ("no update needed") only when a record with this cityId is found and is
     * within TIME_WFD_NET_PUBLISH_GAP. It returns true for an empty list, an unknown city, or a
     * stale record.
     */
    private fun isNeedUpdate(cityId: String?): Boolean {
        if (size() == 0) {
            return true
        }

        for (data in mWFDataStorage) {
            if (data.cityId == cityId) {
                val currentTime = System.currentTimeMillis()
                // lastUpdateTime is converted with toLong() and compared with
                // System.currentTimeMillis(), so it has to hold epoch milliseconds for the window
                // to mean fifteen minutes. The record's currentWFData is dereferenced with !!.
                val lastUpdateTime = data.currentWFData!!.lastUpdateTime.toLong()
                // Boundary example: with lastUpdateTime 1,000,000 and now 1,900,000, the
                // difference is exactly 900,000, so the record is fresh. One millisecond later it
                // is stale, and the loop moves on.
                if (currentTime - lastUpdateTime <= TIME_WFD_NET_PUBLISH_GAP) {
                    Log.e(TAG, "weather data in memory is on time ===========> ")
                    return false
                }
            }
        }
        // Reached when no record matched cityId or the matching record was older than the window.
        // Both cases report that an update is needed.
        return true
    }

    /**
     * 判断内存中的天气数据是否完整
     */
    private fun isDataIntegral(cityId: String?): Boolean {
        // A null cityId is searched as an empty id instead of throwing. It matches only if a
        // record is stored under that id.
        val data = findCityWFData(cityId ?: "")
        // A record counts as complete only when it exists and all nine sections are non-null. One
        // missing section (for example, pm) makes isDataValid false even for a fresh record.
        return (data != null && data.alarmMessages != null && data.blockData != null && data.cityDisplayInfo != null && data.currentWFData != null && data.hoursWF != null && data.livingIndex != null && data.multipleDaysWF != null && data.pm != null)
    }

    /**
     * Linear search returning the first record whose cityId equals the argument, or null when none
     * matches.
     */
    private fun findCityWFData(cityId: String): CityWFData? {
        for (data in mWFDataStorage) {
            if (cityId == data.cityId) {
                return data
            }
        }
        return null
    }

    /**
     * Reads the list size without taking mRWLock, so the value is exact only while the caller
     * holds a lock or no writer is active.
     */
    fun size(): Int {
        return mWFDataStorage.size
    }

    /**
     * This memory tier keeps no per-city bubble setting. It always reports false, and the
     * ContentResolver is not used.
     */
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean): Boolean {
        return false
    }

    /**
     * Chat messages are not stored here; the call always returns null and stores nothing.
     */
    override fun addMessage(
        cr: ContentResolver,
        message: ReportChatEntity
    ): Uri? {
        return null
    }

    /**
     * Statistics reporting is a no-op here; responseCallback is never invoked.
     */
    override fun appMarketStatistics2066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    override fun appMarketStatistics3066(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    override fun appRunStaticsLikeUM(
        enterType: String,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    /**
     * The report content and attachments are not sent or kept; neither callback method is called.
     */
    override fun commitReport(
        content: String,
        type: String,
        attachment: String,
        locInfo: String,
        usr: UsrInfo,
        responseCallback: ViewDataCallback<HttpResultAlias<*>?>
    ) {

    }

    override fun compareCities(
        lftCityCode: String,
        lftCityName: String,
        rightCityCode: String?,
        rightCityName: String?,
        responseCallback: ViewDataCallback<CityComparison?>
    ) {

    }

    override fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>?>) {

    }

    /**
     * Every ContentResolver-backed delete in this object returns a fixed result (false here, 0 for
     * delTtsTheme) without touching the resolver.
     */
    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        return false
    }

    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return false
    }

    override fun delHostThemePic(
        cr: ContentResolver,
        picId: String
    ): Boolean {
        return false
    }

    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return false
    }

    override fun delTheme(cr: ContentResolver, themeId: String): Boolean {
        return false
    }

    /**
     * Returns 0 regardless of ttsId.
     */
    override fun delTtsTheme(cr: ContentResolver, ttsId: String): Int {
        return 0
    }

    override fun deleteCity(cr: ContentResolver, cityId: String): Boolean {
        return false
    }

    override fun deleteShare(
        groupId: String,
        shareId: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<PagingCommentRep?>
    ) {

    }

    override fun delThemeImage(
        imgId: String,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    override fun doCorrectInfo(
        cityId: String,
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResult<Any?>?>
    ) {

    }

    /**
     * No city edit is persisted; returns null instead of a Uri.
     */
    override fun editCities(cr: ContentResolver, cities: SearchCities): Uri? {
        return null
    }

    override fun get144HrsWeather(
        cityCode: String,
        responseCallback: ViewDataCallback<Weather144HrsData?>
    ) {

    }

    override fun getAIRemind(responseCallback: ViewDataCallback<HttpResult<RemindResponse?>?>) {

    }

    override fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) {

    }

    /**
     * Both getAllCitiesInDB overloads return null without querying, and the callback form never
     * invokes responseCallback.
     */
    override fun getAllCitiesInDB(
        cr: ContentResolver?,
        responseCallback: ViewDataCallback<SearchCities?>
    ): Cursor? {
        return null
    }

    override fun getAllCitiesInDB(cr: ContentResolver?): SearchCities? {
        return null
    }

    override fun getAllMessages(
        cr: ContentResolver?,
        responseCallback: ViewDataCallback<List<ReportChatEntity>?>
    ): Cursor? {
        return null
    }

    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity?>? {
        return null
    }

    override fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData?>?>) {

    }

    override fun getAppData(responseCallback: ViewDataCallback<UpperAppData?>) {

    }

    override fun getBarrageMsg(
        usrId: String,
        page: Int,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>?>
    ) {

    }

    override fun getCalendarExtraInfo(
        timestamp: String,
        responseCallback: ViewDataCallback<CalendarInfo?>
    ) {

    }

    override fun getCityBg(
        cityId: String,
        themeId: String,
        responseCallback: ViewDataCallback<List<CityBg>?>
    ) {

    }

    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String): Boolean {
        return false
    }

    /**
     * Returns 0 and never calls responseCallback. The overload below returns null.
     */
    override fun getCityIdentification(
        cr: ContentResolver?,
        cityId: String?,
        cityName: String?,
        responseCallback: ViewDataCallback<SearchCities?>
    ): Int {
        return 0
    }

    override fun getCityIdentification(
        cr: ContentResolver?,
        cityId: String?,
        cityName: String?,
        callback: String?
    ): SearchCities? {
        return null
    }

    override fun getCityInfo(
        cityName: String,
        responseCallback: ViewDataCallback<SearchCities?>
    ): Int {
        return 0
    }

    /**
     * No per-city key/value data is kept in memory, so every key lookup yields a null map.
     */
    override fun getCityValues(
        cr: ContentResolver?,
        cityId: String,
        keys: Array<out String>
    ): Map<String?, String?>? {
        return null
    }

    override fun getClassicThemeCardSettings(
        usrId: String,
        responseCallback: ViewDataCallback<CardConfigEntity?>
    ) {

    }

    override fun getCommentsByShowId(
        groupID: String,
        showId: String,
        usrId: String,
        replyIds: String,
        limitCount: Int,
        sort: Int,
        responseCallback: ViewDataCallback<PagingCommentRep?>
    ) {

    }

    override fun getConvokeShowList(
        cityId: String?,
        lastTime: String?,
        mode: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<ConvokeList?>
    ) {

    }

    override fun getCorrectInfo(
        cityId: String,
        responseCallback: ViewDataCallback<CorrectInfo?>
    ) {

    }

    /**
     * Host picture lookups, synchronous or callback-based, return null or do nothing here.
     */
    override fun getHostPic(
        cr: ContentResolver,
        picId: String
    ): HostPicRecord? {
        return null
    }

    override fun getHostPic(
        cr: ContentResolver,
        picId: String,
        responseCallback: ViewDataCallback<HostPicRecord?>
    ) {

    }

    override fun getHostPics(cr: ContentResolver): MutableList<HostPicRecord?>? {
        return null
    }

    override fun getHostPics(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<List<HostPicRecord?>?>
    ) {

    }

    override fun getHotCity(responseCallback: ViewDataCallback<HotCities?>) {

    }

    override fun getIndexBubblePic(
        indexId: String?,
        indexType: String?,
        picType: String?,
        responseCallback: ViewDataCallback<LivingIndexBubblePic?>
    ) {

    }

    /**
     * Living-index data is not cached by this tier, so neither the single-city nor the batch
     * request produces a result.
     */
    override fun getIndexData(
        cityId: String,
        indexUpdateTime: Long,
        selectItems: List<LivingIndexItem?>,
        responseCallback: ViewDataCallback<List<LivingIndexData?>?>
    ) {

    }

    override fun getIndexDataBatch(
        requireList: List<LivingIndexReq?>,
        responseCallback: ViewDataCallback<List<LivingIndexData?>?>
    ) {

    }

    override fun getIndexList(responseCallback: ViewDataCallback<List<LivingIndexItem?>?>) {

    }

    override fun getInfoFlow(
        lstTime: String,
        mode: Int,
        responseCallback: ViewDataCallback<HttpResult<InfoFlow?>?>
    ) {

    }

    override fun getLifeShowByUser(
        usrID: String,
        groupId: String,
        showIdArray: ArrayList<String?>?,
        limitCount: Int,
        lastTime: Long,
        responseCallback: ViewDataCallback<UsrDailyLife?>
    ) {

    }

    override fun getLifeShowOfConvoke(
        cityId: String,
        cvkGroupType: String,
        cvkKeyMap: Map<String?, String?>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData?>?>
    ) {

    }

    /**
     * Location-city queries return 0 or null without reading the resolver.
     */
    override fun getLocationCity(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<SearchCities?>
    ): Int {
        return 0
    }

    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        return null
    }

    override fun getMessageFromServer(
        usrId: String,
        lastTime: String,
        responseCallback: ViewDataCallback<ServerMsg?>
    ) {

    }

    override fun getMixShowByGroup(
        cityId: String,
        lastTimeMap: Map<String?, String?>,
        modCountMap: Map<String?, Int?>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData?>?>
    ) {

    }

    /**
     * Only the current weather record is cached, not extended forecasts, so nothing is delivered
     * for this request.
     */
    override fun getMoreForecast(
        cityId: String,
        responseCallback: ViewDataCallback<MoreDaysWF?>
    ) {

    }

    override fun getNegativeEssenceInfo(
        cityId: String,
        modCountMap: MutableMap<String?, Int?>,
        usrId: String,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData?>?>
    ) {

    }

    override fun getNegativeVideoInfo(
        usrId: String,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData?>?>
    ) {

    }

    override fun getNotificationList(
        count: Int,
        id: String?,
        isLoadMore: Boolean,
        responseCallback: ViewDataCallback<EventResult?>
    ) {

    }

    override fun getOnlineConfigs(
        keyList: List<String?>,
        responseCallback: ViewDataCallback<HashMap<String?, String?>?>
    ) {

    }

    override fun getPeopleLife(
        cityId: String?,
        lastTime: String?,
        userId: String?,
        loadMore: Boolean,
        limitCount: Int,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData?>?>
    ) {

    }

    override fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data?>?>) {

    }

    override fun getPicsOfShareCard(responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList?>?>) {

    }

    override fun getPmRank(responseCallback: ViewDataCallback<List<PmRank?>?>) {

    }

    override fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>?>) {

    }

    override fun getRadarImages(responseCallback: ViewDataCallback<HttpResultAlias<RadarImages?>?>) {

    }

    /**
     * Both getRadarInfo overloads, by coordinates and by city id, are empty.
     */
    override fun getRadarInfo(
        longitude: Double,
        latitude: Double,
        responseCallback: ViewDataCallback<RadarData?>
    ) {

    }

    override fun getRadarInfo(cityId: String, responseCallback: ViewDataCallback<RadarData?>) {

    }

    override fun getRadarPoemInfo(
        weatherType: String,
        responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData?>?>
    ) {

    }

    override fun getReportAnswers(responseCallback: ViewDataCallback<List<ReportChatEntity?>?>) {

    }

    override fun getReportQuestions(responseCallback: ViewDataCallback<List<ReportQuestionsEntity?>?>) {

    }

    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        return null
    }

    override fun getSatelliteImages(responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages?>?>) {

    }

    override fun getSceneGroupList(
        usrId: String,
        cityId: String,
        type: String,
        responseCallback: ViewDataCallback<List<RealGroup?>?>
    ) {

    }

    override fun getSecondaryComment(
        groupID: String?,
        replyId: String?,
        limitCount: Int,
        sort: Int,
        usrId: String?,
        originalId: String?,
        responseCallback: ViewDataCallback<PagingCommentRep?>
    ) {

    }

    /**
     * Returns 0 and never invokes responseCallback; the synchronous overload below returns null.
     */
    override fun getShareCards(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<List<ShareCard?>?>
    ): Int {
        return 0
    }

    override fun getShareCards(cr: ContentResolver): MutableList<ShareCard?>? {
        return null
    }

    override fun getShowInfoById(
        usrId: String?,
        showIdArray: ArrayList<String?>?,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData>?>
    ) {

    }

    override fun getShowListInTalk(
        key: String?,
        lstTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<MutableList<WrappedShowData>?>
    ) {

    }

    override fun getStaticURLs(responseCallback: ViewDataCallback<StaticURLData?>) {

    }

    override fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag?>?>) {

    }

    /**
     * Theme lookups in every form here return null or do nothing.
     */
    override fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo? {
        return null
    }

    override fun getTheme(
        cr: ContentResolver,
        themeId: String,
        responseCallback: ViewDataCallback<ThemeInfo?>
    ) {

    }

    override fun getThemeImages(responseCallback: ViewDataCallback<HttpResult<ThemeImages?>?>) {

    }

    override fun getThemes(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<List<ThemeInfo?>?>
    ): Cursor? {
        return null
    }

    override fun getThemes(cr: ContentResolver): MutableList<ThemeInfo?>? {
        return null
    }

    override fun getTopicList(
        usrId: String,
        cityId: String,
        responseCallback: ViewDataCallback<MutableList<TopicData?>?>
    ) {

    }

    /**
     * TTS getters return null and their callback forms stay silent, independent of the resolver's
     * contents.
     */
    override fun getTtsInUse(cr: ContentResolver): TtsTheme? {
        return null
    }

    override fun getTtsInUse(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<TtsTheme?>
    ) {

    }

    override fun getTtsPathInUse(cr: ContentResolver): String? {
        return null
    }

    override fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme? {
        return null
    }

    override fun getTtsTheme(
        cr: ContentResolver,
        ttsId: String,
        responseCallback: ViewDataCallback<TtsTheme?>
    ) {

    }

    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        return null
    }

    override fun getTtsThemes(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<TtsTheme?>
    ) {

    }

    override fun getUserProfile(
        usrId: String,
        responseCallback: ViewDataCallback<UsrInfo?>
    ) {

    }

    override fun getUsrInteractList(
        groupId: String,
        usrId: String,
        limitCount: Int,
        allow: Int,
        lastTime: Long,
        relatedIds: ArrayList<String?>,
        type: String,
        responseCallback: ViewDataCallback<List<UsrInteractMsg?>?>
    ) {

    }

    override fun getUsrInteractNewMsgCount(
        userId: String?,
        responseCallback: ViewDataCallback<Int?>?
    ) {

    }

    override fun getUsrModelData(responseCallback: ViewDataCallback<HttpResult<UsrBlocks?>?>) {

    }

    override fun getVoiceTheme(
        count: String,
        responseCallback: ViewDataCallback<TtsTheme?>
    ) {

    }

    /**
     * Unlike the cityId overload above, this SearchCityParams overload performs no lookup, not
     * even the network check, so responseCallback is never called.
     */
    override fun getWeatherData(
        params: SearchCityParams,
        responseCallback: ViewDataCallback<CityWFData?>,
        isLocationCity: Boolean
    ) {

    }

    /**
     * Batch weather requests are not served from memory, and responseCallback is not invoked for
     * any city in citiesParams.
     */
    override fun getWeatherDataBatch(
        citiesParams: List<CitiesReqWFDParam?>,
        responseCallback: ViewDataCallback<List<CityWFData?>?>
    ) {

    }

    override fun getWeatherTheme(
        count: Int,
        responseCallback: ViewDataCallback<ThemeListUpper?>
    ) {
    }

    override fun getWinnersList(
        usrId: String?,
        groupId: String?,
        responseCallback: ViewDataCallback<WinnersList?>
    ) {

    }

    /**
     * No credentials are checked or kept here; the callback stays uncalled.
     */
    override fun login(
        source: Int,
        phone: String,
        pwd: String,
        openid: String,
        code: String,
        accessToken: String,
        responseCallback: ViewDataCallback<UsrInfo?>
    ) {

    }

    /**
     * Event posting is a no-op at this tier.
     */
    override fun postEvent(eventId: String, eventContent: String) {

    }

    override fun reportUserBehaviour(
        groupId: String?,
        reportId: String?,
        shareId: String?,
        usrId: String?,
        reason: String?,
        responseCallback: ViewDataCallback<HttpResultAlias<*>?>
    ) {

    }

    override fun searchConvokeShowList(
        key: String?,
        lastTime: String?,
        limitCount: Int,
        responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke?>?>?>
    ) {

    }

    override fun sendAdviceMessage(
        usrId: String,
        m: QAMsg,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    override fun sendBarrageMsg(
        usrId: String,
        content: String,
        responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>?>
    ) {

    }

    /**
     * Comment submission is not forwarded; no CommentData is produced.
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
        responseCallback: ViewDataCallback<CommentData?>
    ) {

    }

    /**
     * Media publishing takes no action in this tier; none of the pics or video paths are read.
     */
    override fun sendMicroVideo(
        userId: String,
        pics: ArrayList<String?>,
        videoPaths: ArrayList<String?>,
        localId: String,
        groupIds: ArrayList<String?>,
        subject: String,
        content: String,
        location: String,
        appId: String,
        cityId: String,
        isHd: Boolean,
        validityPeriod: Int,
        shareMode: String,
        receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow?>
    ) {

    }

    override fun sendShowThread(
        usrId: String,
        pics: ArrayList<String?>,
        localId: String,
        groupIds: ArrayList<String?>,
        subject: String,
        content: String,
        location: String,
        cityId: String,
        isHd: Boolean,
        type: Int,
        shareMode: String,
        receiveIds: String,
        responseCallback: ViewDataCallback<ResponseForShow?>
    ) {

    }

    override fun setAIRemindCard(
        cardId: String,
        cardName: String,
        remindValues: List<RemindValue?>,
        week: String,
        time: String,
        responseCallback: ViewDataCallback<HttpResult<*>?>
    ) {

    }

    override fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>?>) {

    }

    /**
     * Writes nothing and reports false for every keyValues map, including an empty one.
     */
    override fun setCityValue(
        cr: ContentResolver?,
        cityId: String,
        keyValues: Map<String?, String?>
    ): Boolean {
        return false
    }

    /**
     * Resident-city flags are not kept in memory, so the call always returns false.
     */
    override fun setResidentCity(
        cr: ContentResolver?,
        cityId: String,
        isResident: Boolean
    ): Boolean {
        return false
    }

    /**
     * Returns 0 for any ttsId.
     */
    override fun setTtsInUse(cr: ContentResolver, ttsId: String): Int {
        return 0
    }

    /**
     * Every store* method here returns a fixed null or 0 and does not write through cr.
     */
    override fun storeCities(
        cr: ContentResolver,
        cityBean: CityIdentityInfo
    ): Uri? {
        return null
    }

    override fun storeHostThemePic(
        cr: ContentResolver,
        picBean: HostPicRecord
    ): Uri? {
        return null
    }

    override fun storeShareCard(
        cr: ContentResolver,
        cardInfo: ShareCard
    ): Uri? {
        return null
    }

    override fun storeTheme(
        cr: ContentResolver,
        themeBean: ThemeInfo
    ): Uri? {
        return null
    }

    override fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme): Int {
        return 0
    }

    override fun thumbUpOrCancel(
        shareId: String,
        operateType: String,
        usrId: String,
        shareType: String,
        responseCallback: ViewDataCallback<HttpResult<MutableList<ThumbUp>?>?>
    ) {

    }

    /**
     * Every update* method from here returns false or 0 without modifying anything.
     */
    override fun updateAllHostThemePic(
        cr: ContentResolver,
        pics: List<HostPicRecord?>
    ): Boolean {
        return false
    }

    override fun updateCity(
        cr: ContentResolver,
        cityId: String,
        cityBean: CityIdentityInfo
    ): Boolean {
        return false
    }

    override fun updateLocationCity(
        cr: ContentResolver,
        cityBean: CityIdentityInfo
    ): Boolean {
        return false
    }

    override fun updateShareCardById(
        cr: ContentResolver,
        id: String,
        cardInfo: ShareCard
    ): Boolean {
        return false
    }

    override fun updateTheme(
        cr: ContentResolver,
        themeId: String,
        themeBean: ThemeInfo
    ): Boolean {
        return false
    }

    override fun updateTtsTheme(cr: ContentResolver, ttsId: String, tts: TtsTheme): Int {
        return 0
    }

    override fun updateUsrProfile(
        usr: UsrInfo,
        responseCallback: ViewDataCallback<HttpResult<String?>?>
    ) {

    }

    override fun uploadClassicThemeCardSettings(
        usrId: String,
        settings: String,
        responseCallback: ViewDataCallback<HttpResultAlias<String?>?>
    ) {

    }

    /**
     * Does not upload; returns a fixed string for any filePath and type.
     */
    override fun uploadFile(filePath: String, type: Int): String? {
        return ""
    }

    /**
     * No upload takes place; the result is always null.
     */
    override fun uploadReportFile(filePath: String, fileType: String): UploadResult? {
        return null
    }

    /**
     * The image at filePath is not read or sent, and responseCallback is not invoked.
     */
    override fun uploadThemeImage(
        filePath: String,
        responseCallback: ViewDataCallback<HttpResult<ImgData?>?>
    ) {

    }
}
