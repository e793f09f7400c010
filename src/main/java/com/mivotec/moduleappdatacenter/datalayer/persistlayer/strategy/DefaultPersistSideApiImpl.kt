/*
 * Gives one entry point for the data layer by forwarding each IDataLayerAPIs call to one of two
 * shared back ends. The database manager, reached only through its IDatabaseSubApis interface,
 * takes ContentResolver-based storage of cities, themes, host pictures, TTS themes, share cards
 * and report messages. The network manager takes weather, index, radar, account, statistics,
 * community and report requests. Most operations come in pairs: a callback overload that delivers
 * its data through ViewDataCallback, and a synchronous overload that returns it. getCityInfo is
 * the one method that uses both back ends, trying storage first and falling back to the network.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.strategy

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.mivotec.common.network.weather.model.UploadResult
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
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

import java.util.ArrayList
import java.util.HashMap

/**
 * Default persist-side API bridge (composition of [DataBaseManager] + [NetworkManager]).
 */
class DefaultPersistSideApiImpl : IDataLayerAPIs {

    /**
     * TAG is read only by the log call in getCityInfo; no other method here logs.
     */
    companion object {
        private val TAG = "DefPstStgStrategyImpl"
    }

    /**
     * The field refers to NetworkManager itself rather than to a new instance, so every instance
     * of this class shares the same network object and whatever state it keeps.
     */
    private val mNetworkApis = NetworkManager
    /**
     * The declared type limits this class to the IDatabaseSubApis members of DataBaseManager. Like
     * the network field, it points at one shared object, not a per-instance copy.
     */
    private val mDataBaseApis : IDatabaseSubApis = DataBaseManager

    /**
     * Store cities info to storage
     */
    override fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo): Uri? {
        // The Uri comes straight from the database layer; this class adds no validation and no
        // null handling of its own.
        return mDataBaseApis.storeCities(cr, cityBean)
    }

    /**
     * Delete specific city by cityId
     */
    override fun deleteCity(cr: ContentResolver, cityId: String): Boolean {
        // The Boolean outcome of the delete is passed back unchanged.
        return mDataBaseApis.deleteCity(cr, cityId)
    }

    /**
     * Get all cities stored in db
     */
    override fun getAllCitiesInDB(cr: ContentResolver?, responseCallback: ViewDataCallback<SearchCities>): Cursor? {
        // This overload accepts a nullable resolver and passes it on as is. The Cursor the
        // database layer returns is handed back untouched; nothing here reads or closes it, and
        // the city data itself reaches the caller through responseCallback.
        return mDataBaseApis.getAllCitiesInDB(cr, responseCallback)
    }

    /**
     * get all cities sync
     */
    override fun getAllCitiesInDB(cr: ContentResolver?): SearchCities? {
        // This is the synchronous counterpart of the callback overload above, and Kotlin picks
        // between them by the presence of the callback argument. The SearchCities value, or null,
        // is returned exactly as the database layer produced it.
        return mDataBaseApis.getAllCitiesInDB(cr)
    }

    /**
     * Set value of city column in db
     */
    override fun setCityValue(cr: ContentResolver?, cityId: String, keyValues: Map<String, String>): Boolean {
        // The whole key-to-value map goes to the database layer in one call; its Boolean result is
        // returned directly.
        return mDataBaseApis.setCityValue(cr, cityId, keyValues)
    }

    /**
     * Get value of city column by key
     */
    override fun getCityValues(cr: ContentResolver?, cityId: String, keys: Array<String>): Map<String, String>? {
        // The keys array is forwarded as given, and the map, or null, comes back without
        // filtering, so missing keys are whatever the database layer reports.
        return mDataBaseApis.getCityValues(cr, cityId, keys)
    }

    /**
     * Set bubble enable switch
     */
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean): Boolean {
        // The bubble switch for the city is stored through the database layer, and
        // getCityBubbleStatus reads it back by the same cityId.
        return mDataBaseApis.enableCityBubble(cr, cityId, isEnable)
    }

    /**
     * Get bubble switch in upon enable or not
     */
    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String ): Boolean {
        // The stored switch value is returned as given; this class applies no default when the
        // city is absent.
        return mDataBaseApis.getCityBubbleStatus(cr, cityId)
    }

    /**
     * The Int returned here is the database layer's status code. getCityInfo treats -1 from this
     * call as the signal to query the network instead.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?, responseCallback: ViewDataCallback<SearchCities>): Int {
        return mDataBaseApis.getCityIdentification(cr, cityId, cityName, responseCallback)
    }

    /**
     * The callback parameter is never used. The explicit null as String? cast is what selects the
     * database layer's synchronous overload that returns SearchCities. A bare null would fit both
     * the ViewDataCallback and the String? overloads and could not be resolved.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?, callback: String?): SearchCities? {
        return mDataBaseApis.getCityIdentification(cr, cityId, cityName, null as String?)
    }

    /**
     * set current resident city
     */
    override fun setResidentCity(cr: ContentResolver?, cityId: String, isResident: Boolean): Boolean {
        // The resident flag for cityId is written through the database layer; getResidentCity
        // reads the result back.
        return mDataBaseApis.setResidentCity(cr, cityId, isResident)
    }

    /**
     * Update stored cities info to storage
     */
    override fun editCities(cr: ContentResolver, cities: SearchCities): Uri? {
        // The whole SearchCities set is sent in one call, and the Uri result is returned
        // unchanged.
        return mDataBaseApis.editCities(cr, cities)
    }

    /**
     * Update specific city to storage
     */
    override fun updateCity(cr: ContentResolver, cityId: String, cityBean: CityIdentityInfo): Boolean {
        // The city is matched by cityId and its record is replaced with cityBean's values by the
        // database layer. The Boolean reports the outcome.
        return mDataBaseApis.updateCity(cr, cityId, cityBean)
    }

    /**
     * Update location city
     */
    override fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo): Boolean {
        // No cityId is taken here, so which record counts as the location city is decided inside
        // the database layer.
        return mDataBaseApis.updateLocationCity(cr, cityBean)
    }

    /**
     * Get current location city from storage
     */
    override fun getLocationCity(cr: ContentResolver, responseCallback: ViewDataCallback<SearchCities>): Int {
        // The Int is the database layer's status. The location city itself arrives only through
        // responseCallback.
        return mDataBaseApis.getLocationCity(cr, responseCallback)
    }

    /**
     * Get current location city from storage,
     * this invoke will block caller's thread until
     * request has reach result
     */
    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        // This overload differs from the callback one only in returning SearchCities directly; the
        // blocking behaviour described above belongs to the database layer's call.
        return mDataBaseApis.getLocationCity(cr)
    }

    /**
     * Get current resident city from storage.
     */
    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        // There is only a synchronous form for the resident city, and null comes back when the
        // database layer returns null.
        return mDataBaseApis.getResidentCity(cr)
    }

    /**
     * The themes group follows the same pattern as cities: store returns a Uri, while delete and
     * update return Booleans, all taken unchanged from the database layer.
     */
    override fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo): Uri? {
        return mDataBaseApis.storeTheme(cr, themeBean)
    }

    /**
     * Only themeId is needed to delete a theme; the Boolean result is forwarded as is.
     */
    override fun delTheme(cr: ContentResolver, themeId: String): Boolean {
        return mDataBaseApis.delTheme(cr, themeId)
    }

    /**
     * themeId selects the record and themeBean supplies the new values.
     */
    override fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo): Boolean {
        return mDataBaseApis.updateTheme(cr, themeId, themeBean)
    }

    /**
     * This synchronous lookup returns null when the database layer finds nothing.
     */
    override fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo? {
        return mDataBaseApis.getTheme(cr, themeId)
    }

    /**
     * This overload returns Unit, so the theme reaches the caller only through responseCallback.
     */
    override fun getTheme(cr: ContentResolver, themeId: String, responseCallback: ViewDataCallback<ThemeInfo>) {
        mDataBaseApis.getTheme(cr, themeId, responseCallback)
    }

    /**
     * As with getAllCitiesInDB, the Cursor is passed back untouched while the list arrives through
     * the callback.
     */
    override fun getThemes(cr: ContentResolver, responseCallback: ViewDataCallback<List<ThemeInfo>>): Cursor? {
        return mDataBaseApis.getThemes(cr, responseCallback)
    }

    /**
     * The synchronous list form is declared non-null, so callers get a List rather than null.
     */
    override fun getThemes(cr: ContentResolver): List<ThemeInfo> {
        return mDataBaseApis.getThemes(cr)
    }

    /**
     * store host bg pic path
     */
    override fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord): Uri? {
        // Host picture records use the same store, delete and update pattern as themes, keyed by
        // picId.
        return mDataBaseApis.storeHostThemePic(cr, picBean)
    }

    /**
     * delete one host pic path record
     */
    override fun delHostThemePic(cr: ContentResolver, picId: String): Boolean {
        // Removes the single record whose id is picId; delAllHostThemePic below clears every
        // record.
        return mDataBaseApis.delHostThemePic(cr, picId)
    }

    /**
     * delete all host bg pic records
     */
    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        // Clears all host picture records in one database call. The Boolean is the database
        // layer's result.
        return mDataBaseApis.delAllHostThemePic(cr)
    }

    /**
     * Update host bg images in db
     */
    override fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord>): Boolean {
        // The whole list is handed over at once, and how existing records are replaced is decided
        // by the database layer.
        return mDataBaseApis.updateAllHostThemePic(cr, pics)
    }

    /**
     * get host bg pic by pic id
     */
    override fun getHostPic(cr: ContentResolver, picId: String): HostPicRecord? {
        // This synchronous lookup by picId returns null when no record is found.
        return mDataBaseApis.getHostPic(cr, picId)
    }

    /**
     * The callback form returns nothing; the record is delivered through responseCallback.
     */
    override fun getHostPic(cr: ContentResolver, picId: String, responseCallback: ViewDataCallback<HostPicRecord>) {
        mDataBaseApis.getHostPic(cr, picId, responseCallback)
    }

    /**
     * Get all host theme pic records
     */
    override fun getHostPics(cr: ContentResolver, responseCallback: ViewDataCallback<List<HostPicRecord>>) {
        // Unlike getThemes, this callback form returns no Cursor, so the result exists only in the
        // callback.
        mDataBaseApis.getHostPics(cr, responseCallback)
    }

    /**
     * The synchronous list may be null, unlike the theme list.
     */
    override fun getHostPics(cr: ContentResolver): List<HostPicRecord>? {
        return mDataBaseApis.getHostPics(cr)
    }

    /**
     * The TTS operations return Int codes rather than Uri or Boolean, and each code is passed
     * through without interpretation.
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

    /**
     * The single TTS theme, looked up by ttsId, arrives through responseCallback.
     */
    override fun getTtsTheme(cr: ContentResolver, ttsId: String, responseCallback: ViewDataCallback<TtsTheme>) {
        mDataBaseApis.getTtsTheme(cr, ttsId, responseCallback)
    }

    /**
     * The callback is typed with a single TtsTheme, not a list, and that type is kept unchanged
     * here.
     */
    override fun getTtsThemes(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        mDataBaseApis.getTtsThemes(cr, responseCallback)
    }

    override fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme? {
        return mDataBaseApis.getTtsTheme(cr, ttsId)
    }

    /**
     * The synchronous form likewise returns one nullable TtsTheme.
     */
    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        return mDataBaseApis.getTtsThemes(cr)
    }

    /**
     * Marks ttsId as the theme in use. getTtsPathInUse and getTtsInUse read back whatever the
     * database layer recorded.
     */
    override fun setTtsInUse(cr: ContentResolver, ttsId: String): Int {
        return mDataBaseApis.setTtsInUse(cr, ttsId)
    }

    /**
     * Returns only the stored path string, or null, rather than the whole theme.
     */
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
     * Share card storage returns the database layer's Uri unchanged.
     */
    override fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri? {
        return mDataBaseApis.storeShareCard(cr, cardInfo)
    }

    /**
     * The Int is a status code, and the cards come through responseCallback.
     */
    override fun getShareCards(cr: ContentResolver, responseCallback: ViewDataCallback<List<ShareCard>>): Int {
        return mDataBaseApis.getShareCards(cr, responseCallback)
    }

    /**
     * The synchronous list is declared non-null.
     */
    override fun getShareCards(cr: ContentResolver): List<ShareCard> {
        return mDataBaseApis.getShareCards(cr)
    }

    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return mDataBaseApis.delAllShareCards(cr)
    }

    /**
     * Removes one card by id; delAllShareCards above removes them all.
     */
    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return mDataBaseApis.delShareCard(cr, id)
    }

    override fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean {
        return false
    }

    /**
     * Report chat messages are stored locally through the database layer, and the Uri comes back
     * unchanged.
     */
    override fun addMessage(cr: ContentResolver, message: ReportChatEntity): Uri? {
        return mDataBaseApis.addMessage(cr, message)
    }

    /**
     * As with other callback reads that return a Cursor, the Cursor is passed back as is and the
     * messages arrive in the callback.
     */
    override fun getAllMessages(cr: ContentResolver?, responseCallback: ViewDataCallback<List<ReportChatEntity>>): Cursor? {
        return mDataBaseApis.getAllMessages(cr, responseCallback)
    }

    /**
     * The synchronous message list may be null.
     */
    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity>? {
        return mDataBaseApis.getAllMessages(cr)
    }

    /**
     * get city info by cityName
     */
    override fun getCityInfo(cityName: String, responseCallback: ViewDataCallback<SearchCities>): Int {
        // The lookup runs locally first, using cityName only, since cityId is null. Only a -1
        // status sends the request on to the network with the same callback. Any other status
        // means the database layer answered through responseCallback itself.
        if (mDataBaseApis.getCityIdentification(Object() as? ContentResolver, null, cityName, responseCallback) == -1) {
            // get data from network
            mNetworkApis.getCityInfo(cityName, responseCallback)
            // The log line is written only on the network path, after the request has been handed
            // to NetworkManager.
            Log.i(TAG, "getCityInfo() seek city from network ============> ")
        }

        // The method returns 0 on both paths, so callers cannot tell from the return value whether
        // storage or the network answered.
        return 0
    }

    /**
     * get weather data by cityId,
     * params [isLocationCity] indicates that it's a location upon city info
     */
    override fun getWeatherData(cityId: String, responseCallback: ViewDataCallback<CityWFData>, isLocationCity: Boolean) {
        // From here on, each request goes to the network manager with its arguments in the same
        // order; isLocationCity is passed through untouched.
        mNetworkApis.getWeatherData(cityId, responseCallback, isLocationCity)
    }

    /**
     * This overload takes SearchCityParams instead of a bare cityId, and the rest matches the
     * overload above.
     */
    override fun getWeatherData(params: SearchCityParams, responseCallback: ViewDataCallback<CityWFData>, isLocationCity: Boolean) {
        mNetworkApis.getWeatherData(params, responseCallback, isLocationCity)
    }

    override fun getStaticURLs(responseCallback: ViewDataCallback<StaticURLData>) {
        mNetworkApis.getStaticURLs(responseCallback)
    }

    /**
     * The cityCode parameter name differs from the cityId used elsewhere, but it is forwarded
     * without conversion.
     */
    override fun get144HrsWeather(cityCode: String, responseCallback: ViewDataCallback<Weather144HrsData>) {
        mNetworkApis.get144HrsWeather(cityCode, responseCallback)
    }

    /**
     * count is passed as an Int here, while getVoiceTheme below takes its count as a String.
     */
    override fun getWeatherTheme(count: Int, responseCallback: ViewDataCallback<ThemeListUpper>) {
        mNetworkApis.getWeatherTheme(count, responseCallback)
    }

    override fun getIndexList(responseCallback: ViewDataCallback<List<LivingIndexItem>>) {
        mNetworkApis.getIndexList(responseCallback)
    }

    /**
     * The update time and the selected items go to the network manager with cityId, and the
     * resulting list arrives through the callback.
     */
    override fun getIndexData(cityId: String, indexUpdateTime: Long, selectItems: List<LivingIndexItem>, responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexData(cityId, indexUpdateTime, selectItems, responseCallback)
    }

    /**
     * The batch form sends one list of requests and receives one combined list back.
     */
    override fun getIndexDataBatch(requireList: List<LivingIndexReq>, responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexDataBatch(requireList, responseCallback)
    }

    /**
     * All three identifiers are nullable and are forwarded as given, null included.
     */
    override fun getIndexBubblePic(indexId: String?, indexType: String?, picType: String?, responseCallback: ViewDataCallback<LivingIndexBubblePic>) {
        mNetworkApis.getIndexBubblePic(indexId, indexType, picType, responseCallback)
    }

    override fun getHotCity(responseCallback: ViewDataCallback<HotCities>) {
        mNetworkApis.getHotCity(responseCallback)
    }

    /**
     * Radar data by coordinates; the overload below looks it up by cityId instead.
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

    override fun doCorrectInfo(cityId: String, weatherType: String, responseCallback: ViewDataCallback<HttpResult<Any>>) {
        mNetworkApis.doCorrectInfo(cityId, weatherType, responseCallback)
    }

    /**
     * Batch weather takes a list of per-city parameters, and the callback receives a list of
     * CityWFData.
     */
    override fun getWeatherDataBatch(citiesParams: List<CitiesReqWFDParam>, responseCallback: ViewDataCallback<List<CityWFData>>) {
        mNetworkApis.getWeatherDataBatch(citiesParams, responseCallback)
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

    /**
     * All six login arguments go to the network manager in declaration order. The user info is
     * delivered through responseCallback.
     */
    override fun login(source: Int, phone: String, pwd: String,
                       openid: String, code: String, accessToken: String,
                       responseCallback: ViewDataCallback<UsrInfo>) {
        mNetworkApis.login(source, phone, pwd, openid, code, accessToken, responseCallback)
    }

    override fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.delAccount(responseCallback)
    }

    override fun updateUsrProfile(usr: UsrInfo, responseCallback: ViewDataCallback<HttpResult<String>>) {
        mNetworkApis.updateUsrProfile(usr, responseCallback)
    }

    /**
     * Unlike the surrounding callback methods, this one returns its String directly to the calling
     * thread.
     */
    override fun uploadFile(filePath: String, type: Int) : String {
        return mNetworkApis.uploadFile(filePath, type)
    }

    /**
     * This is also synchronous, returning the network manager's UploadResult, which may be null.
     */
    override fun uploadReportFile(filePath: String, fileType: String) : UploadResult? {
        return mNetworkApis.uploadReportFile(filePath, fileType)
    }

    override fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.getPreId(responseCallback)
    }

    override fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>) {
        mNetworkApis.getAlmanacInfo(responseCallback)
    }

    /**
     * Both statistics calls take an enterType and forward it with the callback unchanged.
     */
    override fun appMarketStatistics3066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appMarketStatistics3066(enterType, responseCallback)
    }
    override fun appMarketStatistics2066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appMarketStatistics2066(enterType, responseCallback)
    }

    override fun appRunStaticsLikeUM(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appRunStaticsLikeUM(enterType, responseCallback)
    }

    override fun getUserProfile(usrId: String, responseCallback: ViewDataCallback<UsrInfo>) {
        mNetworkApis.getUserProfile(usrId, responseCallback)
    }

    /**
     * The remind values list, the week and the time are forwarded together as one card setting.
     */
    override fun setAIRemindCard(cardId: String, cardName: String, remindValues: List<RemindValue>,
                                 week: String, time: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.setAIRemindCard(cardId, cardName, remindValues, week, time, responseCallback)
    }

    override fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) {
        mNetworkApis.getAIRemindData(responseCallback)
    }


    override fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag>>) {
        mNetworkApis.getTagList(responseCallback)
    }

    /**
     * The requested keys go out as a list, and the values come back as a HashMap through the
     * callback.
     */
    override fun getOnlineConfigs(keyList: List<String>, responseCallback: ViewDataCallback<HashMap<String, String>>) {
        mNetworkApis.getOnlineConfigs(keyList, responseCallback)
    }

    override fun getRadarPoemInfo(weatherType: String, responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>) {
        mNetworkApis.getRadarPoemInfo(weatherType, responseCallback)
    }

    override fun getRadarImages(responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>) {
        mNetworkApis.getRadarImages(responseCallback)
    }

    override fun getSatelliteImages(responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>) {
        mNetworkApis.getSatelliteImages(responseCallback)
    }

    /**
     * The left city is required, while the right city's code and name may be null and are passed
     * on as null.
     */
    override fun compareCities(lftCityCode: String, lftCityName: String, rightCityCode: String?, rightCityName: String?,
                               responseCallback: ViewDataCallback<CityComparison>) {
        mNetworkApis.compareCities(lftCityCode, lftCityName, rightCityCode, rightCityName, responseCallback)
    }

    override fun getPicsOfShareCard(responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>) {
        mNetworkApis.getPicsOfShareCard(responseCallback)
    }

    override fun getClassicThemeCardSettings(usrId: String, responseCallback: ViewDataCallback<CardConfigEntity>) {
        mNetworkApis.getClassicThemeCardSettings(usrId, responseCallback)
    }

    /**
     * The settings String is sent as given with usrId; no encoding happens here.
     */
    override fun uploadClassicThemeCardSettings(usrId: String, settings: String, responseCallback: ViewDataCallback<HttpResultAlias<String>>) {
        mNetworkApis.uploadClassicThemeCardSettings(usrId, settings, responseCallback)
    }

    override fun getCalendarExtraInfo(timestamp: String, responseCallback: ViewDataCallback<CalendarInfo>) {
        mNetworkApis.getCalendarExtraInfo(timestamp, responseCallback)
    }

    /**
     * postEvent takes no callback and returns nothing, so the caller receives no result from it.
     */
    override fun postEvent(eventId: String, eventContent: String) {
        mNetworkApis.postEvent(eventId, eventContent)
    }

    override fun sendBarrageMsg(usrId: String, content: String, responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) {
        mNetworkApis.sendBarrageMsg(usrId, content, responseCallback)
    }

    /**
     * page is forwarded unchanged, and the paging rules belong to the network manager.
     */
    override fun getBarrageMsg(usrId: String, page: Int, responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) {
        mNetworkApis.getBarrageMsg(usrId, page, responseCallback)
    }

    override fun getTopicList(usrId: String, cityId: String, responseCallback: ViewDataCallback<List<TopicData>>) {
        mNetworkApis.getTopicList(usrId, cityId, responseCallback)
    }

   // ********************************* Community interface begin *************************************
    override fun getSceneGroupList(usrId: String, cityId: String, type: String,
                                   responseCallback: ViewDataCallback<List<RealGroup>>) {
        // The community methods that follow forward long argument lists in the same order they are
        // declared. Reordering parameters here would silently swap values of the same type.
        mNetworkApis.getSceneGroupList(usrId, cityId, type, responseCallback)
    }

    override fun sendComments(groupId: String, shareId: String, shareUid: String,
                              text: String, usrId: String, rcvId: String,
                              originId: String, replyId: String, responseCallback: ViewDataCallback<CommentData>) {
        // All eight String arguments are positional and share a type, so their order must match
        // the network manager's signature exactly.
        mNetworkApis.sendComments(groupId, shareId, shareUid, text,
                usrId, rcvId, originId, replyId, responseCallback)
    }

    override fun thumbUpOrCancel(shareId: String, operateType: String, usrId: String, shareType: String,
                                 responseCallback: ViewDataCallback<HttpResult<List<ThumbUp>>>) {
        mNetworkApis.thumbUpOrCancel(shareId, operateType, usrId, shareType, responseCallback)
    }

    override fun getUsrInteractList(groupId: String, usrId: String, limitCount: Int, allow: Int, lastTime: Long,
                                    relatedIds: ArrayList<String>, type: String,
                                    responseCallback: ViewDataCallback<List<UsrInteractMsg>>) {
        // The paging inputs limitCount, allow and lastTime are passed through, along with the
        // relatedIds list itself.
        mNetworkApis.getUsrInteractList(groupId, usrId, limitCount, allow, lastTime, relatedIds, type, responseCallback)
    }

    override fun getCommentsByShowId(groupID: String, showId: String, usrId: String, replyIds: String,
                                     limitCount: Int, sort: Int, responseCallback: ViewDataCallback<PagingCommentRep>) {
        mNetworkApis.getCommentsByShowId(groupID, showId, usrId, replyIds, limitCount, sort, responseCallback)
    }

    override fun deleteShare(groupId: String, shareId: String, usrId: String, shareType: String,
                             responseCallback: ViewDataCallback<PagingCommentRep>) {
        mNetworkApis.deleteShare(groupId, shareId, usrId, shareType, responseCallback)
    }

    override fun getLifeShowByUser(usrID: String, groupId: String, showIdArray: ArrayList<String>?, limitCount: Int,
                                   lastTime: Long, responseCallback: ViewDataCallback<UsrDailyLife>) {
        // showIdArray may be null and is forwarded as null.
        mNetworkApis.getLifeShowByUser(usrID, groupId, showIdArray, limitCount, lastTime, responseCallback)
    }

    override fun getLifeShowOfConvoke(cityId: String, cvkGroupType: String, cvkKeyMap: Map<String, String>,
                                      usrId: String, loadMore: Boolean, limitCount: Int,
                                      responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        // Both the convoke key map and the loadMore flag go on to the network manager unchanged.
        mNetworkApis.getLifeShowOfConvoke(cityId, cvkGroupType, cvkKeyMap, usrId,
                loadMore, limitCount, responseCallback)
    }

    override fun getMixShowByGroup(cityId: String, lastTimeMap: Map<String, String>, modCountMap: Map<String, Int>,
                                   usrId: String, loadMore: Boolean, limitCount: Int,
                                   responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        // Two maps, per-group last times and per-group counts, are sent alongside the paging
        // flags.
        mNetworkApis.getMixShowByGroup(cityId, lastTimeMap, modCountMap, usrId, loadMore, limitCount, responseCallback)
    }

    override fun sendMicroVideo(userId: String, pics: ArrayList<String>, videoPaths: ArrayList<String>,
                                localId: String, groupIds: ArrayList<String>, subject: String,
                                content: String, location: String, appId: String, cityId: String,
                                isHd: Boolean, validityPeriod: Int,shareMode:String, receiveIds:String, responseCallback: ViewDataCallback<ResponseForShow>) {
        // Fourteen values go to the network manager in declared order, including both the picture
        // and the video path lists.
        mNetworkApis.sendMicroVideo(userId, pics, videoPaths, localId, groupIds, subject, content,
                location, appId, cityId, isHd, validityPeriod,shareMode,receiveIds, responseCallback)
    }

    override fun sendShowThread(usrId: String, pics: ArrayList<String>, localId: String, groupIds: ArrayList<String>,
                                subject: String, content: String, location: String, cityId: String,
                                isHd: Boolean, type: Int,shareMode:String, receiveIds:String,responseCallback: ViewDataCallback<ResponseForShow>) {
        // Similar to sendMicroVideo, but without video paths or appId, and with a type Int in
        // place of validityPeriod.
        mNetworkApis.sendShowThread(usrId, pics, localId, groupIds, subject, content, location, cityId,
                isHd, type,shareMode,receiveIds, responseCallback)
    }

    override fun sendAdviceMessage(usrId: String, m: QAMsg, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.sendAdviceMessage(usrId, m, responseCallback)
    }

    override fun getMessageFromServer(usrId: String, lastTime: String, responseCallback: ViewDataCallback<ServerMsg>) {
        mNetworkApis.getMessageFromServer(usrId, lastTime, responseCallback)
    }

    override fun getNegativeVideoInfo(usrId: String, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getNegativeVideoInfo(usrId, responseCallback)
    }

    override fun getNegativeEssenceInfo(cityId: String, modCountMap: Map<String, Int>, usrId: String, loadMore: Boolean, limitCount: Int,
                                        responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getNegativeEssenceInfo(cityId, modCountMap, usrId, loadMore, limitCount, responseCallback)
    }

    override fun getPeopleLife(cityId: String?, lastTime: String?, userId: String?, loadMore: Boolean,
                               limitCount: Int, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getPeopleLife(cityId, lastTime, userId, loadMore, limitCount, responseCallback)
    }

    override fun searchConvokeShowList(key: String?, lastTime: String?, limitCount: Int,
                                       responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke>>>) {
        // The search key and lastTime may be null; limitCount sets the page size requested.
        mNetworkApis.searchConvokeShowList(key, lastTime, limitCount, responseCallback)
    }

    override fun getConvokeShowList(cityId: String?, lastTime: String?, mode: String?, limitCount: Int,
                                    responseCallback: ViewDataCallback<ConvokeList>) {
        mNetworkApis.getConvokeShowList(cityId, lastTime, mode, limitCount, responseCallback)
    }

    override fun getShowInfoById(usrId: String?, showIdArray: ArrayList<String>?, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getShowInfoById(usrId, showIdArray, responseCallback)
    }

    override fun reportUserBehaviour(groupId: String?, reportId: String?, shareId: String?, usrId: String?, reason: String?,
                                     responseCallback: ViewDataCallback<HttpResultAlias<*>>) {
        // All report fields are nullable and forwarded as given.
        mNetworkApis.reportUserBehaviour(groupId, reportId, shareId, usrId, reason, responseCallback)
    }

    override fun getSecondaryComment(groupID: String?, replyId: String?, limitCount: Int, sort: Int, usrId: String?, originalId: String?,
                                     responseCallback: ViewDataCallback<PagingCommentRep>) {
        mNetworkApis.getSecondaryComment(groupID, replyId, limitCount, sort, usrId, originalId, responseCallback)
    }

    override fun getWinnersList(usrId: String?, groupId: String?, responseCallback: ViewDataCallback<WinnersList>) {
        mNetworkApis.getWinnersList(usrId, groupId, responseCallback)
    }

    override fun getNotificationList(count: Int, id: String?, isLoadMore: Boolean, responseCallback: ViewDataCallback<EventResult>) {
        // The count, the id and the isLoadMore flag are passed together, and the id may be null.
        mNetworkApis.getNotificationList(count, id, isLoadMore, responseCallback)
    }

    override fun getUsrInteractNewMsgCount(userId: String?, responseCallback: ViewDataCallback<Int>?) {
        // The callback itself is nullable here and is passed on even when null.
        mNetworkApis.getUsrInteractNewMsgCount(userId, responseCallback)
    }

    override fun getShowListInTalk(key: String?, lstTime: String?, limitCount: Int,
                                   responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getShowListInTalk(key, lstTime, limitCount, responseCallback)
    }
    /**
     * Only a callback is taken; no parameters are sent from this layer.
     */
    override fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.setActiveInfo(responseCallback)
    }

    //获取举报选项
    override fun getReportQuestions(responseCallback: ViewDataCallback<List<ReportQuestionsEntity>>) {
        // The report options come from the network manager, not from local storage.
        mNetworkApis.getReportQuestions(responseCallback)
    }

    //获取举报聊天答案
    override fun getReportAnswers(responseCallback: ViewDataCallback<List<ReportChatEntity>>) {
        // These answers come over the network, while addMessage and getAllMessages keep chat
        // messages in local storage.
        mNetworkApis.getReportAnswers(responseCallback)
    }

    //提交举报
    override fun commitReport(content: String, type: String, attachment: String,
                              locInfo: String, usr: UsrInfo,
                              responseCallback: ViewDataCallback<HttpResultAlias<*>>) {
        // The content, type, attachment and location strings are sent together with the whole
        // UsrInfo object.
        mNetworkApis.commitReport(content, type, attachment, locInfo, usr, responseCallback)
    }

    override fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>) {

    }

}
