/*
 * Acts as the data-layer facade that callers use in place of separate storage and network code.
 * Every method forwards its arguments unchanged to one of two shared singletons: the database
 * sub-API, for cities, themes, host pictures, TTS themes, share cards and chat messages, or the
 * network manager, for weather, indexes, radar, accounts, statistics and social content. Only
 * getCityInfo combines the two: it asks the database first and goes to the network only when that
 * lookup returns -1. The class keeps no state of its own, so any instance behaves the same as any
 * other and calls need no particular order.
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
 * Implements IDataLayerAPIs purely by delegation; results, nulls and error values come straight
 * from the delegate, so a change in behaviour belongs in DataBaseManager or NetworkManager rather
 * than here.
 */
class NetworkPersistSideApiImpl : IDataLayerAPIs {

    companion object {
        /**
         * Log tag used by the network fallback message in getCityInfo; no other method here writes
         * to the log.
         */
        private const val TAG = "NetPstStgStrategyImpl"
    }

    /**
     * Holds the NetworkManager object itself, so every instance of this class shares one network
     * layer and whatever state it keeps.
     */
    private val mNetworkApis : NetworkManager = NetworkManager

    /**
     * Holds the DataBaseManager object through the IDatabaseSubApis interface, so only that
     * interface's members are reachable here and all instances share the same database layer.
     */
    private val mDataBaseApis : IDatabaseSubApis = DataBaseManager

    /**
     * Inserts a city through the given ContentResolver and returns the Uri the database layer
     * produced, or null when it produced none.
     */
    override fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo) : Uri?  {
        return mDataBaseApis.storeCities(cr, cityBean)
    }

    /**
     * Removes the city with this id; the Boolean is the database layer's own success flag, passed
     * back unchanged.
     */
    override fun deleteCity(cr: ContentResolver, cityId:String) : Boolean  {
        return mDataBaseApis.deleteCity(cr, cityId)
    }

    /**
     * Callback overload: it passes responseCallback down and returns the Cursor that the database
     * layer hands back, so the caller receives both the callback and that cursor from one call.
     */
    override fun getAllCitiesInDB(cr: ContentResolver?, responseCallback: ViewDataCallback<SearchCities>): Cursor? {
        return mDataBaseApis.getAllCitiesInDB(cr, responseCallback)
    }

    /**
     * Blocking overload of the city listing: it returns the SearchCities value directly, or null,
     * instead of using a callback or a cursor.
     */
    override fun getAllCitiesInDB(cr: ContentResolver?) : SearchCities? {
        return mDataBaseApis.getAllCitiesInDB(cr)
    }

    /**
     * Writes several column values for one city in a single call; the map reaches the database
     * layer as is, so an empty map or an unknown key is handled entirely there.
     */
    override fun setCityValue(cr: ContentResolver?,cityId:String,keyValues : Map<String, String>) : Boolean {
        return mDataBaseApis.setCityValue(cr, cityId, keyValues)
    }


    /**
     * Reads only the columns named in keys for one city; the result map, or null, is whatever the
     * database layer returns.
     */
    override fun getCityValues(cr: ContentResolver?,cityId: String,keys :  Array<String>) : Map<String, String>? {
        return mDataBaseApis.getCityValues(cr, cityId, keys)
    }

    /**
     * Turns the bubble flag of one city on or off and reports the database layer's success flag.
     */
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean) : Boolean {
        return mDataBaseApis.enableCityBubble(cr, cityId, isEnable)
    }

    /**
     * Reads back the flag set by enableCityBubble for the same cityId.
     */
    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String) : Boolean {
        return mDataBaseApis.getCityBubbleStatus(cr, cityId)
    }

    /**
     * The city can be found by id, by name or by both, since each may be null; the Int result is
     * what getCityInfo compares with -1 to decide whether a network lookup is needed.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId:String?, cityName:String?, responseCallback : ViewDataCallback<SearchCities>
    ): Int {
        return mDataBaseApis.getCityIdentification(cr, cityId,cityName, responseCallback)
    }



    /**
     * The String callback parameter is never read; the call below passes null as the callback and
     * returns the SearchCities result directly.
     */
    override fun getCityIdentification(
        cr: ContentResolver?,
        cityId: String?,
        cityName: String?,
        callback: String?
    ): SearchCities? {
        return mDataBaseApis.getCityIdentification(cr, cityId,cityName, null)
    }

    /**
     * Marks a city as resident or clears that mark; getResidentCity reads the result back.
     */
    override fun setResidentCity(cr: ContentResolver?, cityId: String, isResident: Boolean): Boolean {
        return mDataBaseApis.setResidentCity(cr, cityId, isResident)
    }

    /**
     * Writes a whole SearchCities collection through the resolver and returns the Uri the database
     * layer produced.
     */
    override fun editCities(cr: ContentResolver, cities: SearchCities) : Uri? {
        return mDataBaseApis.editCities(cr, cities)
    }

    /**
     * Replaces the stored record whose id is cityId with cityBean; the Boolean is the database
     * layer's result.
     */
    override fun updateCity(cr: ContentResolver, cityId:String, cityBean: CityIdentityInfo) : Boolean  {
        return mDataBaseApis.updateCity(cr, cityId, cityBean)
    }

    /**
     * Takes no city id, unlike updateCity, so the database layer alone decides which record counts
     * as the location city.
     */
    override fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo) : Boolean  {
        return mDataBaseApis.updateLocationCity(cr, cityBean)
    }

    /**
     * Callback form of the location-city read; the Int status comes from the database layer
     * unchanged.
     */
    override fun getLocationCity(cr: ContentResolver, responseCallback: ViewDataCallback<SearchCities>
    ): Int {
        return mDataBaseApis.getLocationCity(cr, responseCallback)
    }

    /**
     * Direct form of the location-city read; it returns null when the database layer finds
     * nothing.
     */
    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        return mDataBaseApis.getLocationCity(cr)
    }

    /**
     * Returns the city marked by setResidentCity, or null, exactly as the database layer reports
     * it.
     */
    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        return  mDataBaseApis.getResidentCity(cr)
    }



    /**
     * Theme records follow the same store, delete, update and read pattern as cities, keyed by
     * themeId.
     */
    override fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo) : Uri? {
        return mDataBaseApis.storeTheme(cr, themeBean)
    }

    /**
     * Deletes one theme by id and passes back the database layer's Boolean.
     */
    override fun delTheme(cr: ContentResolver, themeId: String) : Boolean {
        return mDataBaseApis.delTheme(cr, themeId)
    }

    /**
     * Overwrites the theme stored under themeId with themeBean.
     */
    override fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo) : Boolean {
        return mDataBaseApis.updateTheme(cr, themeId, themeBean)
    }

    /**
     * Direct read of a single theme; it returns null when none matches themeId.
     */
    override fun getTheme(cr: ContentResolver, themeId: String) : ThemeInfo? {
        return mDataBaseApis.getTheme(cr, themeId)
    }

    /**
     * Returns Unit; the theme reaches the caller only through responseCallback.
     */
    override fun getTheme(cr: ContentResolver, themeId: String, responseCallback : ViewDataCallback<ThemeInfo>) {
        return mDataBaseApis.getTheme(cr, themeId, responseCallback)
    }

    /**
     * Like the city listing, this callback form also hands back the Cursor from the database
     * layer.
     */
    override fun getThemes(cr: ContentResolver, responseCallback : ViewDataCallback<List<ThemeInfo>>): Cursor? {
        return mDataBaseApis.getThemes(cr, responseCallback)
    }

    /**
     * Returns a non-null List, so the caller never needs a null check here, although the list may
     * be empty.
     */
    override fun getThemes(cr: ContentResolver) : List<ThemeInfo> {
        return mDataBaseApis.getThemes(cr)
    }




    /**
     * Stores one host theme picture record and returns its Uri from the database layer.
     */
    override fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord) : Uri? {
        return mDataBaseApis.storeHostThemePic(cr, picBean)
    }

    /**
     * Deletes the single host picture identified by picId.
     */
    override fun delHostThemePic(cr: ContentResolver, picId: String): Boolean {
        return mDataBaseApis.delHostThemePic(cr, picId)
    }

    /**
     * Clears every host picture record in one call.
     */
    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        return mDataBaseApis.delAllHostThemePic(cr)
    }

    /**
     * Hands the whole list over at once; how existing rows are replaced, and what an empty list
     * does, is decided by the database layer.
     */
    override fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord>): Boolean {
        return mDataBaseApis.updateAllHostThemePic(cr,pics)
    }

    /**
     * Direct read of one host picture; it returns null when picId has no match.
     */
    override fun getHostPic(cr: ContentResolver, picId: String): HostPicRecord? {
        return mDataBaseApis.getHostPic(cr, picId)
    }

    /**
     * Callback read of one host picture; nothing is returned directly.
     */
    override fun getHostPic(cr: ContentResolver, picId: String, responseCallback : ViewDataCallback<HostPicRecord>) {
        return mDataBaseApis.getHostPic(cr, picId, responseCallback)
    }

    /**
     * Callback read of all host pictures; the list is delivered only through responseCallback.
     */
    override fun getHostPics(cr: ContentResolver, responseCallback : ViewDataCallback<List<HostPicRecord>>) {
        return mDataBaseApis.getHostPics(cr, responseCallback)
    }

    /**
     * Direct read of all host pictures; the result may be null as well as empty.
     */
    override fun getHostPics(cr: ContentResolver) : List<HostPicRecord>? {
        return mDataBaseApis.getHostPics(cr)
    }


    /**
     * TTS writes return an Int status from the database layer instead of a Uri or Boolean, so
     * callers must read that value as the database layer defines it.
     */
    override fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme) : Int {
        return mDataBaseApis.storeTtsTheme(cr, tts)
    }

    /**
     * Updates the TTS theme stored under ttsId with the given object.
     */
    override fun updateTtsTheme(cr: ContentResolver,ttsId:String, tts: TtsTheme) : Int {
        return mDataBaseApis.updateTtsTheme(cr,ttsId, tts)
    }

    /**
     * Deletes one TTS theme and returns the database layer's Int status.
     */
    override fun delTtsTheme(cr: ContentResolver,ttsId: String) : Int {
        return mDataBaseApis.delTtsTheme(cr, ttsId)
    }

    /**
     * Callback read of one TTS theme by id.
     */
    override fun getTtsTheme(cr: ContentResolver,ttsId: String ,  responseCallback : ViewDataCallback<TtsTheme>
    ) {
        return mDataBaseApis.getTtsTheme(cr,ttsId, responseCallback)
    }

    /**
     * The callback is typed for a single TtsTheme even though every stored theme is requested; the
     * value is passed through unchanged.
     */
    override fun getTtsThemes(cr: ContentResolver,responseCallback : ViewDataCallback<TtsTheme>
    ) {
        return mDataBaseApis.getTtsThemes(cr, responseCallback)
    }

    /**
     * Direct read of one TTS theme; it returns null when ttsId is not found.
     */
    override fun getTtsTheme(cr: ContentResolver, ttsId: String) : TtsTheme? {
        return mDataBaseApis.getTtsTheme(cr, ttsId)
    }

    /**
     * Direct read of the stored TTS themes, typed as a single nullable TtsTheme.
     */
    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        return mDataBaseApis.getTtsThemes(cr)
    }

    /**
     * Marks ttsId as the theme in use; getTtsPathInUse and getTtsInUse read that choice back.
     */
    override fun setTtsInUse(cr: ContentResolver,ttsId:String): Int {
        return mDataBaseApis.setTtsInUse(cr,ttsId)
    }

    /**
     * Returns only the path of the in-use TTS theme, or null, without loading the whole record.
     */
    override fun getTtsPathInUse(cr: ContentResolver): String? {
        return  mDataBaseApis.getTtsPathInUse(cr)
    }

    /**
     * Callback form of reading the TTS theme selected by setTtsInUse.
     */
    override fun getTtsInUse(cr: ContentResolver,responseCallback : ViewDataCallback<TtsTheme>) {
        return mDataBaseApis.getTtsInUse(cr, responseCallback)
    }

    /**
     * Direct form of the in-use TTS read; it returns null when the database layer has no
     * selection.
     */
    override fun getTtsInUse(cr: ContentResolver) : TtsTheme? {
        return mDataBaseApis.getTtsInUse(cr)
    }


    /**
     * Share cards use a Uri for inserts and Booleans for updates and deletes, as cities do.
     */
    override fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri? {
        return mDataBaseApis.storeShareCard(cr, cardInfo)
    }

    /**
     * Updates the share card whose id is given and reports the database layer's success flag.
     */
    override fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean {
        return mDataBaseApis.updateShareCardById(cr, id, cardInfo)
    }

    /**
     * Callback read of every share card, with an Int status returned directly.
     */
    override fun getShareCards(cr: ContentResolver
                               , responseCallback: ViewDataCallback<List<ShareCard>>): Int {
        return mDataBaseApis.getShareCards(cr, responseCallback)
    }

    /**
     * The non-null List return means an empty table shows up as an empty list, not as null.
     */
    override fun getShareCards(cr: ContentResolver): List<ShareCard> {
        return mDataBaseApis.getShareCards(cr)
    }

    /**
     * Removes every stored share card at once.
     */
    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return mDataBaseApis.delAllShareCards(cr)
    }

    /**
     * Removes a single share card by id.
     */
    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return mDataBaseApis.delShareCard(cr, id)
    }


    /**
     * Appends one chat message through the resolver and returns its Uri.
     */
    override fun addMessage(cr: ContentResolver, message : ReportChatEntity) : Uri?  {
        return  mDataBaseApis.addMessage(cr, message)
    }
    /**
     * As with the other listings, the callback form also returns the database Cursor, and the
     * resolver may be null here.
     */
    override fun getAllMessages(cr: ContentResolver?, responseCallback: ViewDataCallback<List<ReportChatEntity>>): Cursor? {
        return  mDataBaseApis.getAllMessages(cr, responseCallback)
    }

    /**
     * Direct read of all chat messages; the result may be null.
     */
    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity>?  {
        return  mDataBaseApis.getAllMessages(cr)
    }


    /**
     * The local check passes a null ContentResolver and a null cityId, so the database layer must
     * find the city by cityName alone; responseCallback goes to both layers, so a network answer
     * arrives through the same callback as a database one.
     */
    override fun getCityInfo(cityName: String, responseCallback: ViewDataCallback<SearchCities> ):Int {
        // Look the city up locally first, fall back to the network when it is unknown
        var dbFlag =  mDataBaseApis.getCityIdentification(null,null,cityName,responseCallback)
        // Only the exact value -1 triggers the network request. Any other status, for example 0,
        // means the database layer has already handled the callback, and the network is not
        // touched.
        if (dbFlag == -1) {
            // Sends the same cityName and callback to the network manager; this method does not
            // wait for or check its outcome.
            mNetworkApis.getCityInfo(cityName, responseCallback)
            Log.i(TAG, "getCityInfo() seek city from network ============> ")
        }
        // Returns 0 on both paths, so callers cannot tell from the return value whether the city
        // came from the database or from the network.
        return  0
    }

    /**
     * All methods from here on are served by the network manager alone, with nothing cached in the
     * database by this class; results reach the caller only through responseCallback unless a
     * method returns a value.
     */
    override fun getWeatherData(cityId: String, responseCallback: ViewDataCallback<CityWFData>, isLocationCity : Boolean){
         mNetworkApis.getWeatherData(cityId, responseCallback, isLocationCity)
    }


     /**
      * Same request as the cityId form, but the location is described by a SearchCityParams
      * object; isLocationCity is forwarded unchanged in both forms.
      */
     override fun getWeatherData(params: SearchCityParams, responseCallback: ViewDataCallback<CityWFData>, isLocationCity : Boolean) {
        mNetworkApis.getWeatherData(params, responseCallback, isLocationCity)
    }

    /**
     * Requests the 144-hour forecast by city code rather than city id.
     */
    override fun get144HrsWeather(cityCode: String, responseCallback: ViewDataCallback<Weather144HrsData>) {
        mNetworkApis.get144HrsWeather(cityCode, responseCallback)
    }

    /**
     * Forwards count unchanged; how many themes come back is decided by the network layer.
     */
    override fun getWeatherTheme(count: Int, responseCallback: ViewDataCallback<ThemeListUpper>) {
        mNetworkApis.getWeatherTheme(count, responseCallback)
    }



    /**
     * Fetches the list of available living-index items, which can then be passed as selectItems to
     * getIndexData.
     */
    override fun getIndexList(responseCallback: ViewDataCallback<List<LivingIndexItem>>) {
        mNetworkApis.getIndexList(responseCallback)
    }

    /**
     * indexUpdateTime and selectItems go to the network layer together with cityId; the result
     * arrives as a list of LivingIndexData.
     */
    override fun getIndexData(cityId: String, indexUpdateTime: Long, selectItems: List<LivingIndexItem> ,  responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexData(cityId, indexUpdateTime, selectItems, responseCallback)
    }

    /**
     * Batch form: one request carries many LivingIndexReq entries, and the callback receives one
     * combined list.
     */
    override fun getIndexDataBatch(requireList: List<LivingIndexReq>, responseCallback: ViewDataCallback<List<LivingIndexData>>) {
        mNetworkApis.getIndexDataBatch(requireList, responseCallback)
    }




/**
 * indexId       指数id
 * indexType     指数值
 * picType       图片的规格
 * */
    override fun getIndexBubblePic(indexId: String?,
                                   indexType: String?,
                                   picType: String?,
                                   responseCallback: ViewDataCallback<LivingIndexBubblePic>){
        // The three nullable ids are forwarded even when null; any check on them happens in the
        // network layer.
        mNetworkApis.getIndexBubblePic(indexId, indexType, picType, responseCallback)
    }

    /**
     * Fetches the hot-city list with no parameters.
     */
    override fun getHotCity(responseCallback: ViewDataCallback<HotCities>) {
        mNetworkApis.getHotCity(responseCallback)
    }


    /**
     * Radar lookup by coordinates; note the order is longitude before latitude, which must match
     * at every call site.
     */
    override fun getRadarInfo(longitude: Double, latitude : Double
                    , responseCallback : ViewDataCallback<RadarData> ) {
        mNetworkApis.getRadarInfo(longitude, latitude, responseCallback)
    }


    /**
     * Radar lookup by city id instead of coordinates; both overloads deliver RadarData.
     */
    override fun getRadarInfo(cityId: String
                    , responseCallback : ViewDataCallback<RadarData> ) {
        mNetworkApis.getRadarInfo(cityId,responseCallback)
    }

    /**
     * Extended forecast for one city id.
     */
    override fun getMoreForecast(cityId: String, responseCallback: ViewDataCallback<MoreDaysWF>) {
        mNetworkApis.getMoreForecast(cityId, responseCallback)
    }

    /**
     * PM ranking needs no parameters; the whole ranked list arrives through the callback.
     */
    override fun getPmRank(responseCallback: ViewDataCallback<List<PmRank>>) {
        mNetworkApis.getPmRank(responseCallback)
    }

    /**
     * Background pictures are requested for a city and theme pair, and the callback receives a
     * list.
     */
    override fun getCityBg(cityId: String, themeId: String, responseCallback: ViewDataCallback<List<CityBg>>) {
        mNetworkApis.getCityBg(cityId, themeId, responseCallback)
    }

    /**
     * count is a String here, unlike getWeatherTheme, and is forwarded as is.
     */
    override fun getVoiceTheme(count: String, responseCallback: ViewDataCallback<TtsTheme>) {
        mNetworkApis.getVoiceTheme(count, responseCallback)
    }

    /**
     * Reads correction information for a city; doCorrectInfo sends the user's choice back.
     */
    override fun getCorrectInfo(cityId: String, responseCallback: ViewDataCallback<CorrectInfo>) {
        mNetworkApis.getCorrectInfo(cityId, responseCallback)
    }

    /**
     * Sends a weatherType correction for a city; the callback receives the raw HttpResult.
     */
    override fun doCorrectInfo(cityId: String, weatherType: String, responseCallback: ViewDataCallback<HttpResult<Any>>) {
        mNetworkApis.doCorrectInfo(cityId, weatherType, responseCallback)
    }

    /**
     * One request for many cities; the callback receives a list of CityWFData.
     */
    override fun getWeatherDataBatch(citiesParams : List<CitiesReqWFDParam>,  responseCallback: ViewDataCallback<List<CityWFData>>) {
        mNetworkApis.getWeatherDataBatch(citiesParams, responseCallback)
    }

    /**
     * Fetches AI reminder content wrapped in HttpResult, so callers must unwrap the envelope
     * themselves.
     */
    override fun getAIRemind(responseCallback: ViewDataCallback<HttpResult<RemindResponse>>) {
        mNetworkApis.getAIRemind(responseCallback)
    }


    /**
     * lstTime and mode are passed straight through for paging or mode selection decided by the
     * network layer.
     */
    override fun getInfoFlow(lstTime: String, mode: Int, responseCallback: ViewDataCallback<HttpResult<InfoFlow>>) {
        mNetworkApis.getInfoFlow(lstTime, mode, responseCallback)
    }

    /**
     * Fetches user block data with no parameters.
     */
    override fun getUsrModelData(responseCallback: ViewDataCallback<HttpResult<UsrBlocks>>) {
        mNetworkApis.getUsrModelData(responseCallback)
    }


    /**
     * Fetches app data with no parameters.
     */
    override fun getAppData(responseCallback: ViewDataCallback<UpperAppData>) {
        mNetworkApis.getAppData(responseCallback)
    }

    /**
     * Uploads the file at filePath as a theme image; the resulting ImgData arrives in an
     * HttpResult.
     */
    override fun uploadThemeImage(filePath: String, responseCallback: ViewDataCallback<HttpResult<ImgData>>) {
        mNetworkApis.uploadThemeImage(filePath, responseCallback)
    }


    /**
     * Deletes a previously uploaded theme image by the id the server returned.
     */
    override fun delThemeImage(imgId: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.delThemeImage(imgId, responseCallback)
    }


    /**
     * Lists theme images uploaded through uploadThemeImage.
     */
    override fun getThemeImages(responseCallback: ViewDataCallback<HttpResult<ThemeImages>> ) {
        mNetworkApis.getThemeImages(responseCallback)
    }

    /**
     * All login fields are forwarded together with the source code; which of them the server uses
     * depends on source, and that choice is made outside this class.
     */
    override fun login(source: Int, phone: String, pwd: String,
                       openid: String, code: String ,
                       accessToken: String,
                       responseCallback: ViewDataCallback<UsrInfo>) {
        mNetworkApis.login(source,phone, pwd , openid, code, accessToken, responseCallback)
    }

    /**
     * Requests deletion of the current account; no user id is passed, so the network layer must
     * already know who is signed in.
     */
    override fun delAccount(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.delAccount(responseCallback)
    }

    /**
     * Sends the whole UsrInfo object; the callback receives a String payload in HttpResult.
     */
    override fun updateUsrProfile(usr: UsrInfo, responseCallback: ViewDataCallback<HttpResult<String>>) {
        mNetworkApis.updateUsrProfile(usr, responseCallback)
    }

    /**
     * Unlike the callback methods, this returns the network layer's String result directly, so the
     * caller waits until the upload call returns.
     */
    override fun uploadFile(filePath: String, type: Int): String {
        return mNetworkApis.uploadFile(filePath, type)
    }

    /**
     * Direct-return upload for report attachments; a null result comes straight from the network
     * layer.
     */
    override fun uploadReportFile(filePath: String, fileType: String): UploadResult? {
        return  mNetworkApis.uploadReportFile(filePath, fileType)
    }


    /**
     * Callback-only request with no parameters.
     */
    override fun getPreId(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.getPreId(responseCallback);

    }


    /**
     * Fetches almanac data wrapped in HttpResult.
     */
    override fun getAlmanacInfo(responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>) {
        mNetworkApis.getAlmanacInfo(responseCallback)
    }

    /**
     * The statistics calls forward only enterType; the number in each method name selects a
     * different network-layer method and is not a parameter.
     */
    override fun appMarketStatistics3066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appMarketStatistics3066(enterType, responseCallback)
    }


    /**
     * Same shape as appMarketStatistics3066 but routed to a separate network method.
     */
    override fun appMarketStatistics2066(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appMarketStatistics2066(enterType, responseCallback)
    }

    /**
     * Run statistics report with the same enterType and callback shape.
     */
    override fun appRunStaticsLikeUM(enterType: String, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.appRunStaticsLikeUM(enterType,responseCallback)
    }

    /**
     * Reads a profile for any usrId, not only for the signed-in user.
     */
    override fun getUserProfile(usrId: String, responseCallback: ViewDataCallback<UsrInfo>) {
        mNetworkApis.getUserProfile(usrId, responseCallback)
    }

    /**
     * All reminder settings, including week and time strings, are forwarded as given; any format
     * check is done elsewhere.
     */
    override fun setAIRemindCard(cardId: String, cardName: String, remindValues: List<RemindValue>, week: String, time: String
                        , responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.setAIRemindCard(cardId, cardName, remindValues, week, time, responseCallback)
    }

    /**
     * Fetches chart data for AI reminders as a list inside HttpResult.
     */
    override fun getAIRemindData(responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) {
        mNetworkApis.getAIRemindData(responseCallback)
    }

    /**
     * Fetches the tag list inside HttpResult.
     */
    override fun getTagList(responseCallback: ViewDataCallback<HttpResult<Tag>>) {
        mNetworkApis.getTagList(responseCallback)
    }

    /**
     * Asks for the listed config keys; the callback receives a key-to-value HashMap.
     */
    override fun getOnlineConfigs(keyList: List<String>, responseCallback: ViewDataCallback<HashMap<String, String>>) {
        mNetworkApis.getOnlineConfigs(keyList, responseCallback)
    }

    /**
     * Fetches extra radar data for a weather type, wrapped in HttpResultAlias rather than
     * HttpResult.
     */
    override fun getRadarPoemInfo(
            weatherType: String,
            responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>
    ) {
        mNetworkApis.getRadarPoemInfo(weatherType, responseCallback)
    }

    /**
     * Fetches radar images inside HttpResultAlias.
     */
    override fun getRadarImages(responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>) {
        mNetworkApis.getRadarImages(responseCallback)
    }

    /**
     * Fetches satellite images inside HttpResultAlias.
     */
    override fun getSatelliteImages(responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>) {
        mNetworkApis.getSatelliteImages(responseCallback)
    }

    /**
     * The right-hand city code and name may be null while the left city is required; nulls are
     * forwarded for the network layer to handle.
     */
    override fun compareCities(
            lftCityCode: String,
            lftCityName: String,
            rightCityCode: String?,
            rightCityName: String?,
            responseCallback: ViewDataCallback<CityComparison>
    ) {
        mNetworkApis.compareCities(lftCityCode, lftCityName, rightCityCode, rightCityName, responseCallback)
    }
    /**
     * Fetches the picture list for share cards.
     */
    override fun getPicsOfShareCard(
        responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>) {
        mNetworkApis.getPicsOfShareCard(responseCallback)
    }

    /**
     * Fetches the festival picture data carried in ZM24Data.
     */
    override fun getPicsOf24Fastive(responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>) {
        mNetworkApis.getPicsOf24Fastive(responseCallback)
    }
    /**
     * Reads card settings stored on the server for one user.
     */
    override fun getClassicThemeCardSettings(usrId: String,
                                             responseCallback: ViewDataCallback<CardConfigEntity>) {
        mNetworkApis.getClassicThemeCardSettings(usrId, responseCallback)
    }
    /**
     * settings is sent as one opaque String; this class does not parse or check it.
     */
    override fun uploadClassicThemeCardSettings(usrId: String,
                                                settings: String,
                                                responseCallback: ViewDataCallback<HttpResultAlias<String>>) {
        mNetworkApis.uploadClassicThemeCardSettings(usrId, settings, responseCallback)
    }
    /**
     * timestamp is passed as a String, in whatever form the network layer expects.
     */
    override fun getCalendarExtraInfo(timestamp: String, responseCallback: ViewDataCallback<CalendarInfo>) {
        mNetworkApis.getCalendarExtraInfo(timestamp, responseCallback)
    }
    /**
     * Sends no callback and returns nothing, so the caller never learns whether the event was
     * delivered.
     */
    override fun postEvent(eventId: String, eventContent: String) {
        mNetworkApis.postEvent(eventId, eventContent)
    }

    /**
     * Sending a barrage message returns the updated list of barrage entries through the callback.
     */
    override fun sendBarrageMsg(usrId: String, content: String, responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) {
        mNetworkApis.sendBarrageMsg(usrId, content, responseCallback)
    }

    /**
     * page selects which slice of barrage messages to fetch for the user.
     */
    override fun getBarrageMsg(usrId: String, page: Int, responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) {
        mNetworkApis.getBarrageMsg(usrId, page, responseCallback)
    }

    /**
     * Topic list for one user in one city.
     */
    override fun getTopicList(usrId: String, cityId: String, responseCallback: ViewDataCallback<List<TopicData>>) {
        mNetworkApis.getTopicList(usrId, cityId, responseCallback)
    }

    /**
     * type is forwarded to choose which scene groups are returned for the user and city.
     */
    override fun getSceneGroupList(usrId: String, cityId: String, type: String, responseCallback: ViewDataCallback<List<RealGroup>>) {
        mNetworkApis.getSceneGroupList(usrId, cityId, type, responseCallback)
    }

    /**
     * Every id for the comment thread is forwarded in the same order the network method declares;
     * swapping two String arguments would still compile, so keep the order aligned.
     */
    override fun sendComments(
            groupId: String, shareId: String, shareUid: String, text: String,
            usrId: String, rcvId: String, originId: String, replyId: String,
            responseCallback: ViewDataCallback<CommentData>
    ) {
        mNetworkApis.sendComments(groupId, shareId, shareUid, text, usrId,
                rcvId, originId, replyId, responseCallback)
    }

    /**
     * operateType decides whether the thumb-up is added or removed; the updated list comes back in
     * HttpResult.
     */
    override fun thumbUpOrCancel(shareId: String,operateType: String, usrId:String, shareType: String, responseCallback: ViewDataCallback<HttpResult<List<ThumbUp>>>) {
        mNetworkApis.thumbUpOrCancel(shareId,operateType, usrId,shareType, responseCallback)
    }

    /**
     * limitCount, allow and lastTime control paging, and relatedIds narrows the result; all are
     * passed unchanged.
     */
    override fun getUsrInteractList(groupId: String, usrId: String, limitCount: Int, allow: Int, lastTime: Long, relatedIds: ArrayList<String>, type: String, responseCallback: ViewDataCallback<List<UsrInteractMsg>>) {
        mNetworkApis.getUsrInteractList(groupId,usrId,limitCount,allow,lastTime, relatedIds, type, responseCallback)
    }

    /**
     * limitCount and sort control the page size and order of the comments returned for one show.
     */
    override fun getCommentsByShowId(
            groupID: String, showId: String, usrId: String,
            replyIds: String, limitCount: Int, sort: Int,
            responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkApis.getCommentsByShowId(groupID, showId, usrId, replyIds,
                limitCount, sort, responseCallback)
    }

    /**
     * Deletes a share; the callback type is PagingCommentRep, the same as for comment paging.
     */
    override fun deleteShare(
            groupId: String, shareId: String, usrId: String, shareType: String,
            responseCallback: ViewDataCallback<PagingCommentRep>
    ) {
        mNetworkApis.deleteShare(groupId, shareId, usrId, shareType, responseCallback)
    }

    /**
     * showIdArray may be null; limitCount and lastTime page through one user's posts.
     */
    override fun getLifeShowByUser(
            usrID: String, groupId: String, showIdArray: ArrayList<String>?,
            limitCount: Int, lastTime: Long,
            responseCallback: ViewDataCallback<UsrDailyLife>
    ) {
        mNetworkApis.getLifeShowByUser(usrID, groupId, showIdArray, limitCount,
                lastTime, responseCallback)
    }

    /**
     * cvkKeyMap and loadMore are passed through so the network layer can continue from earlier
     * results.
     */
    override fun getLifeShowOfConvoke(
            cityId: String, cvkGroupType: String, cvkKeyMap: Map<String,
            String>, usrId: String, loadMore: Boolean, limitCount: Int,
            responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getLifeShowOfConvoke(cityId, cvkGroupType, cvkKeyMap, usrId, loadMore,
                limitCount, responseCallback)
    }

    /**
     * lastTimeMap and modCountMap carry per-group paging state, which the caller must keep between
     * calls when loadMore is true.
     */
    override fun getMixShowByGroup(
            cityId: String, lastTimeMap: Map<String, String>,
            modCountMap: Map<String, Int>, usrId: String, loadMore: Boolean,
            limitCount: Int, responseCallback: ViewDataCallback<List<WrappedShowData>>
    ) {
        mNetworkApis.getMixShowByGroup(cityId, lastTimeMap, modCountMap, usrId,
                loadMore, limitCount, responseCallback)
    }

    /**
     * Fourteen values are forwarded positionally to the network layer; several are Strings or
     * ArrayLists, so any reordering must be made on both sides together.
     */
    override fun sendMicroVideo(
            userId: String, pics: ArrayList<String>, videoPaths: ArrayList<String>,
            localId: String, groupIds: ArrayList<String>, subject: String,
            content: String, location: String, appId: String,
            cityId: String, isHd: Boolean, validityPeriod: Int,
            shareMode: String, receiveIds: String,
            responseCallback: ViewDataCallback<ResponseForShow>
    ) {
        mNetworkApis.sendMicroVideo(userId, pics, videoPaths, localId, groupIds, subject,
                content, location, appId, cityId, isHd, validityPeriod,
                shareMode, receiveIds, responseCallback)
    }

    /**
     * Same pattern as sendMicroVideo but without video paths or appId, and with an extra type Int.
     */
    override fun sendShowThread(
            usrId: String, pics: ArrayList<String>, localId: String,
            groupIds: ArrayList<String>, subject: String, content: String,
            location: String, cityId: String, isHd: Boolean,
            type: Int, shareMode: String, receiveIds: String,
            responseCallback: ViewDataCallback<ResponseForShow>
    ) {
        mNetworkApis.sendShowThread(usrId, pics, localId, groupIds, subject, content, location,
                cityId, isHd, type, shareMode, receiveIds, responseCallback)
    }

    /**
     * Sends a QAMsg on behalf of usrId.
     */
    override fun sendAdviceMessage(usrId: String, m: QAMsg, responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.sendAdviceMessage(usrId, m, responseCallback)
    }

    /**
     * lastTime limits the server messages to those after the given point.
     */
    override fun getMessageFromServer(usrId: String, lastTime: String, responseCallback: ViewDataCallback<ServerMsg>) {
        mNetworkApis.getMessageFromServer(usrId, lastTime, responseCallback)
    }

    /**
     * Fetches video shows for one user.
     */
    override fun getNegativeVideoInfo(usrId: String, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getNegativeVideoInfo(usrId, responseCallback)
    }

    /**
     * Same paging inputs as getMixShowByGroup, minus lastTimeMap.
     */
    override fun getNegativeEssenceInfo(cityId: String, modCountMap: Map<String, Int>, usrId: String, loadMore: Boolean, limitCount: Int, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getNegativeEssenceInfo(cityId, modCountMap, usrId, loadMore, limitCount, responseCallback)
    }

    /**
     * Every String input here may be null and is forwarded unchanged.
     */
    override fun getPeopleLife(cityId: String?, lastTime: String?, userId: String?, loadMore: Boolean, limitCount: Int, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getPeopleLife(cityId, lastTime, userId, loadMore, limitCount, responseCallback)
    }

    /**
     * Searches convoke shows by key, with lastTime and limitCount for paging.
     */
    override fun searchConvokeShowList(key: String?, lastTime: String?, limitCount: Int, responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke>>>) {
        mNetworkApis.searchConvokeShowList(key, lastTime, limitCount, responseCallback)
    }

    /**
     * mode is a String chosen by the caller and passed through.
     */
    override fun getConvokeShowList(cityId: String?, lastTime: String?, mode: String?, limitCount: Int, responseCallback: ViewDataCallback<ConvokeList>) {
        mNetworkApis.getConvokeShowList(cityId, lastTime, mode, limitCount, responseCallback)
    }

    /**
     * Looks up specific shows by id; the id list may be null.
     */
    override fun getShowInfoById(usrId: String?, showIdArray: ArrayList<String>?, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getShowInfoById(usrId, showIdArray, responseCallback)
    }

    /**
     * Every field of the report may be null when forwarded; any check happens in the network
     * layer.
     */
    override fun reportUserBehaviour(groupId: String?, reportId: String?, shareId: String?, usrId: String?, reason: String?, responseCallback: ViewDataCallback<HttpResultAlias<*>>) {
        mNetworkApis.reportUserBehaviour(groupId, reportId, shareId, usrId, reason, responseCallback)
    }

    /**
     * Fetches replies under replyId, paged and sorted by limitCount and sort.
     */
    override fun getSecondaryComment(groupID: String?, replyId: String?, limitCount: Int, sort: Int, usrId: String?, originalId: String?, responseCallback: ViewDataCallback<PagingCommentRep>) {
        mNetworkApis.getSecondaryComment(groupID, replyId, limitCount, sort, usrId, originalId, responseCallback)
    }

    /**
     * Fetches the winners list for a user and group.
     */
    override fun getWinnersList(usrId: String?, groupId: String?, responseCallback: ViewDataCallback<WinnersList>) {
        mNetworkApis.getWinnersList(usrId, groupId, responseCallback)
    }

    /**
     * count, id and isLoadMore together drive paging of notifications.
     */
    override fun getNotificationList(count: Int, id: String?, isLoadMore: Boolean, responseCallback: ViewDataCallback<EventResult>) {
        mNetworkApis.getNotificationList(count, id, isLoadMore, responseCallback)
    }

    /**
     * The callback itself is nullable here, unlike the other methods, and is forwarded even when
     * null.
     */
    override fun getUsrInteractNewMsgCount(userId: String?, responseCallback: ViewDataCallback<Int>?) {
        mNetworkApis.getUsrInteractNewMsgCount(userId, responseCallback)
    }

    /**
     * Fetches shows in a talk by key, paged by lstTime and limitCount.
     */
    override fun getShowListInTalk(key: String?, lstTime: String?, limitCount: Int, responseCallback: ViewDataCallback<List<WrappedShowData>>) {
        mNetworkApis.getShowListInTalk(key, lstTime, limitCount, responseCallback)
    }

    /**
     * Reports activation with no parameters.
     */
    override fun setActiveInfo(responseCallback: ViewDataCallback<HttpResult<*>>) {
        mNetworkApis.setActiveInfo(responseCallback)
    }

    /**
     * Fetches the static URL set from the server.
     */
    override fun getStaticURLs(responseCallback: ViewDataCallback<StaticURLData>) {
        mNetworkApis.getStaticURLs(responseCallback)
    }

    /**
     * Fetches the report question list; the answers come from getReportAnswers.
     */
    override fun getReportQuestions(responseCallback: ViewDataCallback<List<ReportQuestionsEntity>>) {
        mNetworkApis.getReportQuestions(responseCallback)
    }

    /**
     * Report answers are delivered as ReportChatEntity, the same type that addMessage stores
     * locally, although nothing here saves them.
     */
    override fun getReportAnswers(responseCallback: ViewDataCallback<List<ReportChatEntity>>) {
        mNetworkApis.getReportAnswers(responseCallback)
    }

    /**
     * The whole UsrInfo is forwarded with the report; attachment and locInfo are opaque Strings.
     */
    override fun commitReport(content: String, type: String, attachment: String, locInfo: String, usr: UsrInfo, responseCallback: ViewDataCallback<HttpResultAlias<*>>) {
        mNetworkApis.commitReport(content, type, attachment, locInfo, usr, responseCallback)
    }


}
