/*
 * Routes every city, share card, theme, host picture, TTS and chat message request, plus
 * weather-data cache calls, to a SQL-backed implementation through one process-wide singleton.
 * Callers pass a ContentResolver with each call. Once setAppContext has run, the stored resolver
 * replaces theirs in almost every method. Calls from the IDatabaseSubApis interface go to one
 * SQLDatabaseImpl instance, and the extra cache methods go to a second instance seen only through
 * IDatabaseCacheApis. No method adds logic of its own beyond choosing the resolver, so every
 * return value and callback behaviour comes from SQLDatabaseImpl.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.sql.SQLDatabaseImpl
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.moduleappdatacenter.utils.ShareCard
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme

/**
 * As a Kotlin object, it is created on first access, and both SQLDatabaseImpl instances below are
 * built then, once per process.
 */
object DataBaseManager : IDatabaseSubApis {
    /**
     * Handles every IDatabaseSubApis override: cities, share cards, themes, host pictures, TTS
     * themes and messages.
     */
    private val mDatabase: IDatabaseSubApis = SQLDatabaseImpl()
    /**
     * A separate SQLDatabaseImpl object, typed to the cache interface, so only the WFD cache
     * methods reach it; anything held inside one instance is not seen by the other.
     */
    private val mCacheDatabase: IDatabaseCacheApis = SQLDatabaseImpl()
    // Application resolver; once set it is used instead of the resolver passed by callers
    private var mCR: ContentResolver? = null
    /**
     * Written by setAppContext and kept for as long as this singleton lives; no method shown here
     * reads it.
     */
    private var mAppContext: Context? = null

    /**
     * Order matters: before this runs, each call uses the caller's resolver; afterwards the stored
     * one wins. For example, with context A set and a caller passing resolver B, storeCities uses
     * A's resolver. Calling it again replaces both fields.
     */
    fun setAppContext(context: Context) {
        mAppContext = context
        mCR = context.contentResolver
    }

    /**
     * Every delegate below follows this pattern, `mCR ?: cr`. Where `cr` is nullable and
     * setAppContext has not run, null is handed on to the implementation unchanged.
     */
    override fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo): Uri? {
        return mDatabase.storeCities(mCR ?: cr, cityBean)
    }

    override fun deleteCity(cr: ContentResolver, cityId: String): Boolean {
        return mDatabase.deleteCity(mCR ?: cr, cityId)
    }

    /**
     * Callback variant: the result goes to responseCallback, and the returned Int is passed back
     * from the implementation as is.
     */
    override fun getCityIdentification(
        cr: ContentResolver?,
        cityId: String?,
        cityName: String?,
        responseCallback: ViewDataCallback<SearchCities>
    ): Int {
        return mDatabase.getCityIdentification(mCR ?: cr, cityId, cityName, responseCallback)
    }

    /**
     * Synchronous variant returning SearchCities directly. Its String `callback` argument is not
     * forwarded; null is passed in that slot.
     */
    override fun getCityIdentification(
        cr: ContentResolver?,
        cityId: String?,
        cityName: String?,
        callback: String?
    ): SearchCities? {
        return mDatabase.getCityIdentification(mCR ?: cr, cityId, cityName, null)
    }

    /**
     * Both a Cursor and a callback come back from the implementation; the overload below returns
     * the parsed SearchCities instead.
     */
    override fun getAllCitiesInDB(
        cr: ContentResolver?,
        responseCallback: ViewDataCallback<SearchCities>
    ): Cursor? {
        return mDatabase.getAllCitiesInDB(mCR ?: cr, responseCallback)
    }

    override fun getAllCitiesInDB(cr: ContentResolver?): SearchCities? {
        return mDatabase.getAllCitiesInDB(mCR ?: cr)
    }

    /**
     * Writes several key/value pairs for one city in a single call; getCityValues below reads back
     * the values for the given key array as a map, or null.
     */
    override fun setCityValue(
        cr: ContentResolver?,
        cityId: String,
        keyValues: Map<String, String>
    ): Boolean {
        return mDatabase.setCityValue(mCR ?: cr, cityId, keyValues)
    }

    override fun getCityValues(
        cr: ContentResolver?,
        cityId: String,
        keys: Array<String>
    ): Map<String, String>? {
        return mDatabase.getCityValues(mCR ?: cr, cityId, keys)
    }

    /**
     * Pairs with getCityBubbleStatus, which reads the flag this sets for the same cityId.
     */
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean): Boolean {
        return mDatabase.enableCityBubble(mCR ?: cr, cityId, isEnable)
    }

    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String): Boolean {
        return mDatabase.getCityBubbleStatus(mCR ?: cr, cityId)
    }

    /**
     * Marks or unmarks a city as resident; getResidentCity reads the result back without a city
     * id.
     */
    override fun setResidentCity(
        cr: ContentResolver?,
        cityId: String,
        isResident: Boolean
    ): Boolean {
        return mDatabase.setResidentCity(mCR ?: cr, cityId, isResident)
    }

    /**
     * Takes a whole SearchCities collection rather than a single CityIdentityInfo, and returns the
     * Uri from the implementation.
     */
    override fun editCities(cr: ContentResolver, cities: SearchCities): Uri? {
        return mDatabase.editCities(mCR ?: cr, cities)
    }

    override fun updateCity(
        cr: ContentResolver,
        cityId: String,
        cityBean: CityIdentityInfo
    ): Boolean {
        return mDatabase.updateCity(mCR ?: cr, cityId, cityBean)
    }

    /**
     * No city id is passed, so the implementation picks the location-city row itself;
     * getLocationCity below reads it, via callback or synchronously.
     */
    override fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo): Boolean {
        return mDatabase.updateLocationCity(mCR ?: cr, cityBean)
    }

    override fun getLocationCity(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<SearchCities>
    ): Int {
        return mDatabase.getLocationCity(mCR ?: cr, responseCallback)
    }

    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        return mDatabase.getLocationCity(mCR ?: cr)
    }

    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        return mDatabase.getResidentCity(mCR ?: cr)
    }

    /**
     * Share-card operations: store, update by id, list via callback or directly, delete all or
     * one.
     */
    override fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri? {
        return mDatabase.storeShareCard(mCR ?: cr, cardInfo)
    }

    override fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean {
        return mDatabase.updateShareCardById(mCR  ?: cr, id, cardInfo)
    }

    override fun getShareCards(
        cr: ContentResolver,
        responseCallback: ViewDataCallback<List<ShareCard>>
    ): Int {
        return mDatabase.getShareCards(mCR ?: cr, responseCallback)
    }

    override fun getShareCards(cr: ContentResolver): List<ShareCard> {
        return mDatabase.getShareCards(mCR ?: cr)
    }

    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return mDatabase.delAllShareCards(mCR ?: cr)
    }

    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return mDatabase.delShareCard(mCR ?: cr, id)
    }

    /**
     * Theme operations keyed by themeId; the callback getTheme variant returns nothing, so results
     * arrive only through responseCallback.
     */
    override fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo): Uri? {
        return mDatabase.storeTheme(mCR ?: cr, themeBean)
    }

    override fun delTheme(cr: ContentResolver, themeId: String): Boolean {
        return mDatabase.delTheme(mCR ?: cr, themeId)
    }

    override fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo): Boolean {
        return mDatabase.updateTheme(mCR ?: cr, themeId, themeBean)
    }

    override fun getTheme(
        cr: ContentResolver,
        themeId: String,
        responseCallback: ViewDataCallback<ThemeInfo>
    ) {
        mDatabase.getTheme(mCR ?: cr, themeId, responseCallback)
    }

    override fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo? {
        return mDatabase.getTheme(mCR ?: cr, themeId)
    }

    override fun getThemes(cr: ContentResolver, responseCallback: ViewDataCallback<List<ThemeInfo>>): Cursor? {
        return mDatabase.getThemes(mCR ?: cr, responseCallback)
    }

    override fun getThemes(cr: ContentResolver): List<ThemeInfo> {
        return mDatabase.getThemes(mCR ?: cr)
    }

    /**
     * Host picture records: store, delete one or all, replace from a list, and read one or all.
     */
    override fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord): Uri? {
        return mDatabase.storeHostThemePic(mCR  ?: cr, picBean)
    }

    override fun delHostThemePic(cr: ContentResolver, picId: String): Boolean {
        return mDatabase.delHostThemePic(mCR ?: cr, picId)
    }

    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        return mDatabase.delAllHostThemePic(mCR ?: cr)
    }

    override fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord>): Boolean {
        return mDatabase.updateAllHostThemePic(mCR ?: cr, pics)
    }

    override fun getHostPic(cr: ContentResolver, picId: String): HostPicRecord? {
        return mDatabase.getHostPic(mCR ?: cr, picId)
    }

    override fun getHostPic(
        cr: ContentResolver,
        picId: String,
        responseCallback: ViewDataCallback<HostPicRecord>
    ) {
        mDatabase.getHostPic(mCR ?: cr, picId, responseCallback)
    }

    override fun getHostPics(cr: ContentResolver, responseCallback: ViewDataCallback<List<HostPicRecord>>) {
        mDatabase.getHostPics(mCR ?: cr, responseCallback)
    }

    override fun getHostPics(cr: ContentResolver): List<HostPicRecord>? {
        return mDatabase.getHostPics(mCR ?: cr)
    }

    /**
     * TTS write operations return an Int from the implementation rather than a Boolean or Uri.
     */
    override fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme): Int {
        return mDatabase.storeTtsTheme(mCR ?: cr, tts)
    }

    override fun updateTtsTheme(cr: ContentResolver, ttsId: String, tts: TtsTheme): Int {
        return mDatabase.updateTtsTheme(mCR ?: cr, ttsId, tts)
    }

    override fun delTtsTheme(cr: ContentResolver, ttsId: String): Int {
        return mDatabase.delTtsTheme(mCR ?: cr, ttsId)
    }

    override fun getTtsTheme(
        cr: ContentResolver,
        ttsId: String,
        responseCallback: ViewDataCallback<TtsTheme>
    ) {
        mDatabase.getTtsTheme(mCR ?: cr, ttsId, responseCallback)
    }

    /**
     * Unlike the other list readers, both getTtsThemes variants are typed to a single TtsTheme.
     */
    override fun getTtsThemes(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        mDatabase.getTtsThemes(mCR ?: cr, responseCallback)
    }

    override fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme? {
        return mDatabase.getTtsTheme(mCR ?: cr, ttsId)
    }

    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        return mDatabase.getTtsThemes(mCR ?: cr)
    }

    /**
     * Selects which TTS theme is active; getTtsPathInUse and getTtsInUse read that choice back.
     */
    override fun setTtsInUse(cr: ContentResolver, ttsId: String): Int {
        return mDatabase.setTtsInUse(mCR ?: cr, ttsId)
    }

    override fun getTtsPathInUse(cr: ContentResolver): String? {
        return mDatabase.getTtsPathInUse(mCR ?: cr)
    }

    override fun getTtsInUse(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        mDatabase.getTtsInUse(mCR ?: cr, responseCallback)
    }

    override fun getTtsInUse(cr: ContentResolver): TtsTheme? {
        return mDatabase.getTtsInUse(mCR ?: cr)
    }

    /**
     * Not part of IDatabaseSubApis; these cache methods go to mCacheDatabase and accept a nullable
     * resolver.
     */
    fun saveWFDtoCache(cr: ContentResolver?, src: CityWFData) {
        mCacheDatabase.saveWFDtoCache(mCR ?: cr, src)
    }

    fun getWFDFromCacheData(
        cr: ContentResolver?,
        cityId: String,
        responseCallback: ViewDataCallback<CityWFData>
    ): Int {
        return mCacheDatabase.getWFDFromCacheData(mCR ?: cr, cityId, responseCallback)
    }

    fun getWFDFromCacheData(
        cr: ContentResolver?,
        cityId: String
    ): CityWFData? {
        return mCacheDatabase.getWFDFromCacheData(mCR ?: cr, cityId)
    }

    /**
     * Update and delete work on the cached weather data for one city, identified by the CityWFData
     * or by cityId.
     */
    fun updateWFDInCache(cr: ContentResolver?, wfData: CityWFData): Boolean {
        return mCacheDatabase.updateWFDInCache(mCR ?: cr, wfData)
    }

    fun deleteWFDInCache(cr: ContentResolver?, cityId: String): Boolean {
        return mCacheDatabase.deleteWFDInCache(mCR ?: cr, cityId)
    }

    /**
     * The message methods pass the caller's `cr` straight through without consulting mCR, so the
     * caller's resolver is used even after setAppContext.
     */
    override fun addMessage(cr: ContentResolver, message: ReportChatEntity): Uri? {
        return mDatabase.addMessage(cr, message)
    }

    /**
     * A nullable `cr` reaches the implementation as is here, since no stored resolver is
     * substituted.
     */
    override fun getAllMessages(cr: ContentResolver?,responseCallback: ViewDataCallback<List<ReportChatEntity>>): Cursor? {
        return mDatabase.getAllMessages(cr,responseCallback)
    }

    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity>? {
        return mDatabase.getAllMessages(cr)
    }
}
