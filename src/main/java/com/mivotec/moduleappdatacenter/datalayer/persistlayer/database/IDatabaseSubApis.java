package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.moduleappdatacenter.utils.HostPicRecord;
import com.mivotec.moduleappdatacenter.utils.ShareCard;
import com.mivotec.moduleappdatacenter.utils.ThemeInfo;
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo;
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity;
import com.mivotec.weather.modulesharedsource.base.model.SearchCities;
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme;
import java.util.List;
import java.util.Map;

/**
 *
 * The database interface for cities, messages, host pictures, TTS themes, themes and share cards.
 *
 */
public interface IDatabaseSubApis {

    SearchCities getLocationCity(ContentResolver cr);

    /**
     * Callback forms here differ in return type. Int here and for city identification and share
     * cards. Cursor for all cities, messages and the theme list. Unit for host pictures, TTS
     * themes and a single theme.
     */
    int getLocationCity(ContentResolver cr, ViewDataCallback<SearchCities> responseCallback);

    /**
     * Enable or disable the corresponding locationCityID
     */
    boolean updateLocationCity(ContentResolver cr, CityIdentityInfo cityBean);

    /**
     *  Get all cities in location city database
     */
    SearchCities getAllCitiesInDB(ContentResolver cr);

    Cursor getAllCitiesInDB(ContentResolver cr, ViewDataCallback<SearchCities> responseCallback);

    /**
     * Update the the properties of the city by the city identity id.
     *
     * @return Return false if the city is invalid, otherwise update and return true.
     */
    boolean updateCity(ContentResolver cr, String cityId, CityIdentityInfo cityBean);

    /**
     * Delete the specified city(Including the resident city) by the city id.
     *
     * @return Return false if the city is invalid, otherwise delete and return true.
     */
    boolean deleteCity(ContentResolver cr, String cityId);

    /**
     * storage the cities.
     *
     * @param cr [ContentResolver].
     * @param cityBean the data to storage.
     * @return [Uri]
     */
    Uri storeCities(ContentResolver cr, CityIdentityInfo cityBean);

    /**
     * based on the city resident search city list.
     *
     * @param cr [ContentResolver].
     * @param cityId the city_id which will be used to query.
     */
    int getCityIdentification(ContentResolver cr, String cityId, String cityName, @NonNull ViewDataCallback<SearchCities> responseCallback);

    /**
     * Here callback is a String, not a ViewDataCallback, and defaults to null, so three arguments
     * are enough. Passing a ViewDataCallback selects the overload above instead.
     */
    SearchCities getCityIdentification(ContentResolver cr, String cityId, String cityName, String callback);

    default SearchCities getCityIdentification(ContentResolver cr, String cityId, String cityName) {
        return getCityIdentification(cr, cityId, cityName, (String) null);
    }

    Uri editCities(ContentResolver cr, SearchCities cities);

    /**
     * Get a city record storage in resident list
     *
     * @param cr [ContentResolver].
     *
     * @return SearchCities
     */
    SearchCities getResidentCity(ContentResolver cr);

    boolean setResidentCity(ContentResolver cr, String cityId, boolean isResident);

    boolean enableCityBubble(ContentResolver cr, String cityId, boolean isEnable);

    boolean getCityBubbleStatus(ContentResolver cr, String cityId);

    /**
     * Per-city key-value access. getCityValues reads the listed keys, and setCityValue writes the
     * given map for cityId.
     */
    Map<String, String> getCityValues(ContentResolver cr, String cityId, String[] keys);

    boolean setCityValue(ContentResolver cr, String cityId, Map<String, String> keyValues);

    // HistoryInfo interface
    Uri addMessage(ContentResolver cr, ReportChatEntity message);

    List<ReportChatEntity> getAllMessages(ContentResolver cr);

    Cursor getAllMessages(ContentResolver cr, ViewDataCallback<List<ReportChatEntity>> responseCallback);

    // Host Picture
    Uri storeHostThemePic(ContentResolver cr, HostPicRecord picBean);

    /**
     * Takes the whole list in one call and reports a single Boolean for all of it.
     */
    boolean updateAllHostThemePic(ContentResolver cr, List<HostPicRecord> pics);

    boolean delHostThemePic(ContentResolver cr, String picId);

    HostPicRecord getHostPic(ContentResolver cr, String picId);

    void getHostPic(ContentResolver cr, String picId, ViewDataCallback<HostPicRecord> responseCallback);

    List<HostPicRecord> getHostPics(ContentResolver cr);

    void getHostPics(ContentResolver cr, ViewDataCallback<List<HostPicRecord>> responseCallback);

    boolean delAllHostThemePic(ContentResolver cr);

    TtsTheme getTtsTheme(ContentResolver cr, String ttsId);

    void getTtsTheme(ContentResolver cr, String ttsId, ViewDataCallback<TtsTheme> responseCallback);

    /**
     * TTS writes report an Int, unlike the Boolean or Uri results of the other stores.
     */
    int storeTtsTheme(ContentResolver cr, TtsTheme tts);

    int delTtsTheme(ContentResolver cr, String ttsId);

    int updateTtsTheme(ContentResolver cr, String ttsId, TtsTheme tts);

    /**
     * Returns the whole TtsTheme, while getTtsPathInUse returns only a String.
     */
    TtsTheme getTtsInUse(ContentResolver cr);

    String getTtsPathInUse(ContentResolver cr);

    void getTtsInUse(ContentResolver cr, ViewDataCallback<TtsTheme> responseCallback);

    int setTtsInUse(ContentResolver cr, String ttsId);

    /**
     * Returns one TtsTheme, not a list, in both forms.
     */
    TtsTheme getTtsThemes(ContentResolver cr);
    void getTtsThemes(ContentResolver cr, ViewDataCallback<TtsTheme> responseCallback);

    // ThemeInfo
    ThemeInfo getTheme(ContentResolver cr, String themeId);
    void getTheme(ContentResolver cr, String themeId, ViewDataCallback<ThemeInfo> responseCallback);
    List<ThemeInfo> getThemes(ContentResolver cr);
    Cursor getThemes(ContentResolver cr, ViewDataCallback<List<ThemeInfo>> responseCallback);
    Uri storeTheme(ContentResolver cr, ThemeInfo themeBean);
    boolean updateTheme(ContentResolver cr, String themeId, ThemeInfo themeBean);
    boolean delTheme(ContentResolver cr, String themeId);

    // ShareCard
    Uri storeShareCard(ContentResolver cr, ShareCard cardInfo);
    /**
     * Share cards are addressed by a String id. storeShareCard returns a Uri instead.
     */
    boolean updateShareCardById(ContentResolver cr, String id, ShareCard cardInfo);
    List<ShareCard> getShareCards(ContentResolver cr);
    int getShareCards(ContentResolver cr, ViewDataCallback<List<ShareCard>> responseCallback);

    boolean delShareCard(ContentResolver cr, String id);
    boolean delAllShareCards(ContentResolver cr);
}
