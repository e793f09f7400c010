package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database;

import android.content.ContentResolver;
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback;
import com.mivotec.weather.modulesharedsource.base.model.CityWFData;

/**
 * The interface of caching database
 *
 * Features:
 *
 * 1.WFDResidentData, weather type data storage.
 * 2.SettingsConfig, system settings storage.
 * 3.HistoryInfo, report historical storage.
 * 4.DefaultConfig, system default configure.
 * 5.Location history?
 */
public interface IDatabaseCacheApis {
    /**
     * Get the weather forecast daily data (WFD) from the personal database
     *
     * @param cr
     * @param cityId
     *
     * @return CityWFData
     * @return Empty CityWFData if no such city resident data
     */
    CityWFData getWFDFromCacheData(ContentResolver cr, String cityId);

    /**
     * Callback form of the lookup above. responseCallback may be null.
     */
    int getWFDFromCacheData(ContentResolver cr, String cityId, ViewDataCallback<CityWFData> responseCallback);

    void saveWFDtoCache(ContentResolver cr, CityWFData src);
    
    /**
     * Delete and update report success as a Boolean, while saveWFDtoCache returns nothing.
     */
    boolean deleteWFDInCache(ContentResolver cr, String cityId);
    
    boolean updateWFDInCache(ContentResolver cr, CityWFData wfData);
}
