package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database

import android.content.ContentResolver
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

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
interface IDatabaseCacheApis {
    /**
     * Get the weather forecast daily data (WFD) from the personal database
     *
     * @param cr
     * @param cityId
     *
     * @return CityWFData
     * @return Empty CityWFData if no such city resident data
     */
    fun getWFDFromCacheData(cr: ContentResolver, cityId: String): CityWFData

    /**
     * Callback form of the lookup above. responseCallback may be null.
     */
    fun getWFDFromCacheData(cr: ContentResolver, cityId: String, responseCallback: ViewDataCallback<CityWFData>?): Int

    fun saveWFDtoCache(cr: ContentResolver, src: CityWFData)
    
    /**
     * Delete and update report success as a Boolean, while saveWFDtoCache returns nothing.
     */
    fun deleteWFDInCache(cr: ContentResolver, cityId: String): Boolean
    
    fun updateWFDInCache(cr: ContentResolver, wfData: CityWFData): Boolean
}
