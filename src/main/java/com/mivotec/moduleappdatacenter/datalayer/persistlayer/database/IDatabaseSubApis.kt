package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.moduleappdatacenter.utils.ShareCard
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme

/**
 *
 * The database interface for cities, messages, host pictures, TTS themes, themes and share cards.
 *
 */
interface IDatabaseSubApis {

    fun getLocationCity(cr: ContentResolver) : SearchCities

    /**
     * Callback forms here differ in return type. Int here and for city identification and share
     * cards. Cursor for all cities, messages and the theme list. Unit for host pictures, TTS
     * themes and a single theme.
     */
    fun getLocationCity(cr: ContentResolver, responseCallback: ViewDataCallback<SearchCities>) : Int

    /**
     * Enable or disable the corresponding locationCityID
     */
    fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo) : Boolean

    /**
     *  Get all cities in location city database
     */
    fun getAllCitiesInDB(cr: ContentResolver): SearchCities

    fun getAllCitiesInDB(cr:ContentResolver, responseCallback: ViewDataCallback<SearchCities>): Cursor

    /**
     * Update the the properties of the city by the city identity id.
     *
     * @return Return false if the city is invalid, otherwise update and return true.
     */
    fun updateCity(cr: ContentResolver, cityId: String, cityBean: CityIdentityInfo): Boolean

    /**
     * Delete the specified city(Including the resident city) by the city id.
     *
     * @return Return false if the city is invalid, otherwise delete and return true.
     */
    fun deleteCity(cr: ContentResolver, cityId: String): Boolean

    /**
     * storage the cities.
     *
     * @param cr [ContentResolver].
     * @param cityBean the data to storage.
     * @return [Uri]
     */
    fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo): Uri

    /**
     * based on the city resident search city list.
     *
     * @param cr [ContentResolver].
     * @param cityId the city_id which will be used to query.
     */
    fun getCityIdentification(cr: ContentResolver, cityId: String, cityName: String, responseCallback: ViewDataCallback<SearchCities>): Int

    /**
     * Here callback is a String, not a ViewDataCallback, and defaults to null, so three arguments
     * are enough. Passing a ViewDataCallback selects the overload above instead.
     */
    fun getCityIdentification(cr: ContentResolver, cityId: String, cityName: String, callback: String?=null): SearchCities

    fun editCities(cr: ContentResolver, cities: SearchCities): Uri

    /**
     * Get a city record storage in resident list
     *
     * @param cr [ContentResolver].
     *
     * @return SearchCities
     */
    fun getResidentCity(cr: ContentResolver) : SearchCities

    fun setResidentCity(cr: ContentResolver, cityId: String, isResident: Boolean): Boolean

    fun enableCityBubble(cr: ContentResolver, cityId: String, isEnable: Boolean): Boolean

    fun getCityBubbleStatus(cr: ContentResolver, cityId: String): Boolean

    /**
     * Per-city key-value access. getCityValues reads the listed keys, and setCityValue writes the
     * given map for cityId.
     */
    fun getCityValues(cr: ContentResolver, cityId: String, keys: Array<String>): Map<String, String>

    fun setCityValue(cr: ContentResolver, cityId: String, keyValues: Map<String, String>): Boolean

    // HistoryInfo interface
    fun addMessage(cr: ContentResolver, message: ReportChatEntity): Uri

    fun getAllMessages(cr: ContentResolver): List<ReportChatEntity>

    fun getAllMessages(cr: ContentResolver, responseCallback: ViewDataCallback<List<ReportChatEntity>>): Cursor

    // Host Picture
    fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord): Uri

    /**
     * Takes the whole list in one call and reports a single Boolean for all of it.
     */
    fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord>): Boolean

    fun delHostThemePic(cr: ContentResolver, picId: String): Boolean

    fun getHostPic(cr: ContentResolver,  picId: String): HostPicRecord

    fun getHostPic(cr: ContentResolver,  picId: String, responseCallback: ViewDataCallback<HostPicRecord>)

    fun getHostPics(cr: ContentResolver): List<HostPicRecord>

    fun getHostPics(cr: ContentResolver, responseCallback: ViewDataCallback<List<HostPicRecord>>)

    fun delAllHostThemePic(cr: ContentResolver): Boolean

    fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme

    fun getTtsTheme(cr: ContentResolver, ttsId: String, responseCallback: ViewDataCallback<TtsTheme>)

    /**
     * TTS writes report an Int, unlike the Boolean or Uri results of the other stores.
     */
    fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme): Int

    fun delTtsTheme(cr: ContentResolver, ttsId: String): Int

    fun updateTtsTheme(cr: ContentResolver, ttsId: String, tts: TtsTheme): Int

    /**
     * Returns the whole TtsTheme, while getTtsPathInUse returns only a String.
     */
    fun getTtsInUse(cr: ContentResolver): TtsTheme

    fun getTtsPathInUse(cr: ContentResolver): String

    fun getTtsInUse(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>)

    fun setTtsInUse(cr: ContentResolver, ttsId: String): Int

    /**
     * Returns one TtsTheme, not a list, in both forms.
     */
    fun getTtsThemes(cr: ContentResolver): TtsTheme
    fun getTtsThemes(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>)

    // ThemeInfo
    fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo
    fun getTheme(cr: ContentResolver, themeId: String, responseCallback: ViewDataCallback<ThemeInfo>)
    fun getThemes(cr: ContentResolver): List<ThemeInfo>
    fun getThemes(cr: ContentResolver, responseCallback: ViewDataCallback<List<ThemeInfo>>): Cursor
    fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo): Uri
    fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo): Boolean
    fun delTheme(cr: ContentResolver, themeId: String): Boolean

    // ShareCard
    fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri
    /**
     * Share cards are addressed by a String id. storeShareCard returns a Uri instead.
     */
    fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean
    fun getShareCards(cr: ContentResolver): List<ShareCard>
    fun getShareCards(cr: ContentResolver, responseCallback: ViewDataCallback<List<ShareCard>>): Int

    fun delShareCard(cr: ContentResolver, id: String): Boolean
    fun delAllShareCards(cr: ContentResolver): Boolean
}
