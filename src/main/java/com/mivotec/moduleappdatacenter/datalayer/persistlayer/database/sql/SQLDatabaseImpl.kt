/*
 * Stores and reads cities, share cards, themes, host theme pictures, TTS entries, cached weather
 * data and report messages through a ContentResolver, addressing each table by a URI from SqlUrls.
 * Writes pass through private compose helpers that map model fields to column names, and reads
 * copy the current cursor row back into a model through matching extract helpers; each cursor is
 * closed in a finally block. Most reads come in pairs: a callback form that reports through
 * onCompleted or onError and usually returns a status code, and a direct form that returns the
 * object or null. Inserts and updates run an existence check on the key column first, and deleting
 * a city also drops its cached weather row. The class keeps no state between calls, so the caller
 * passes the ContentResolver each time.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.sql

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import android.util.Log

import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.IDatabaseCacheApis
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.IDatabaseSubApis
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.moduleappdatacenter.utils.ShareCard
import com.mivotec.moduleappdatacenter.utils.SqlUrls
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.TtsRes
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme

/**
 * @Description SQL Database
 */
class SQLDatabaseImpl : IDatabaseSubApis, IDatabaseCacheApis {

    /**
     * TAG labels every Log.e call in the class; ERR_EXCEPTION is the onError message when a query
     * throws, and ERR_NO_RECORD is used when a table or key yields no row.
     */
    companion object {
        const val TAG = "SqlDatabaseOperation"
        const val ERR_EXCEPTION = "Database exception."
        const val ERR_NO_RECORD = "Not any record in the database."
    }

    /**
     * Inserts only when isCityExistByID finds no row with the bean's city_id. Null is returned for
     * an existing city, for a failed lookup (the check reports true on exceptions) and for a null
     * insert result. Exceptions from insert itself are not caught here. is_resident and
     * update_time are not part of the composed values, so this call does not set them.
     */
    override fun storeCities(cr: ContentResolver, cityBean: CityIdentityInfo): Uri? {
        if (!isCityExistByID(cr, cityBean.cityId)) {
            val uri = cr.insert(SqlUrls.URI_TABLE_CITY_ALL_INFO, composeCityContentValues(cityBean))
            if (uri != null)
                return uri
        } else return null
        return null
    }

    /**
     * The cached weather row is removed through deleteWFDInCache only after at least one city row
     * was deleted, and that call's result is ignored. Exceptions from delete are not caught here.
     */
    override fun deleteCity(cr: ContentResolver, cityId: String): Boolean {
        if (cr.delete(SqlUrls.URI_TABLE_CITY_ALL_INFO, "city_id = ?", arrayOf(cityId)) > 0) {
            deleteWFDInCache(cr, cityId)
            return true
        }
        Log.e(TAG, "deleteCity() failed ===========> ")
        return false
    }

    /**
     * @Description Check if contains the city record by cityId
     */
    private fun isCityExistByID(cr: ContentResolver, cityId: String): Boolean {
        // Returns true when at least one city row has this city_id. A query error also yields
        // true, so insert paths such as storeCities back off, while update paths such as
        // setCityValue go on to the update.
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "city_id = ?", arrayOf(cityId), null)
            if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
                return true
            }
            return false
        } catch (e: SQLException) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } catch (e: Exception) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } finally {
            cursor?.close()
        }
    }

    /**
     * Unlike isCityExistByID, every error here yields false. The result is whether the first
     * matching row could be reached.
     */
    private fun isCityExistByName(cr: ContentResolver, cityName: String): Boolean {
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "city_name = ?"
                    , arrayOf(cityName), null)
            if (cursor != null) {
                return cursor.moveToFirst()
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return false
    }

    /**
     * Status codes are 0 when the city is found and onCompleted is called, -1 when it is not
     * found, and 1 when a query throws after onError(ERR_EXCEPTION). A -1 from the pre-check
     * returns without calling the callback, while a -1 from an empty cursor calls onError first.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?
                                       , responseCallback: ViewDataCallback<SearchCities>): Int {
        var cursor: Cursor? = null
        // A non-null cityId takes precedence over cityName, and the key and the selection below
        // are chosen by the same test so they always agree. Example: cityId="101", cityName="X"
        // selects on city_id with "101".
        val getCityIdBy = cityId ?: cityName
        val selection = if (cityId != null) "city_id = ?" else "city_name = ?"
        val cityBeans = SearchCities()
        // If a name is given and found, the ID is not checked at all. Otherwise the ID must exist,
        // or the method logs and returns -1 without calling the callback. Example: cityName="X" is
        // not in the table and cityId=null, so the result is -1.
        if (cityName == null || !isCityExistByName(cr!!, cityName)) {
            if (cityId == null || (cityId != null && !isCityExistByID(cr!!, cityId))) {
                Log.e(TAG, "getCityIdentification() 1 the city is not exist ===========> ")
                return -1
            }
        }
        try {
            cursor = cr!!.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, selection, arrayOf(getCityIdBy), null)

            // Only the first matching row is read, even when several rows share the same
            // city_name.
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                cityBeans.resultCode = "0"
                // update_time may be NULL in the table, and the elvis operator then turns it into
                // "" so receiveTime is never null.
                cityBeans.receiveTime = cursor.getString(cursor.getColumnIndex("update_time")) ?: ""
                val cityIdentifyInfo = CityIdentityInfo()
                extractIdentify(cityIdentifyInfo, cursor)
                cityBeans.cities.add(cityIdentifyInfo)

                responseCallback.onCompleted(cityBeans)
                return 0
            } else {
                responseCallback.onError("The city $cityName is not exist ==========> ")
                return -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
            return 1
        } finally {
            cursor?.close()
        }
    }

    /**
     * In this direct form an empty string counts as absent, unlike the callback form where "" is a
     * real key. Example: cityId="" and cityName="Paris" select on city_name with "Paris". Every
     * miss or exception returns null.
     */
    override fun getCityIdentification(cr: ContentResolver?, cityId: String?, cityName: String?, callback: String?): SearchCities? {
        var cursor: Cursor? = null
        val getCityIdBy = if (cityId == null || cityId == "") cityName else cityId
        val selection = if (cityId == null || cityId == "") "city_name = ?" else "city_id = ?"
        val cityBeans = SearchCities()
        // The gate matches the callback form: a found name skips the ID check, and otherwise the
        // ID must be non-empty and present.
        if (cityName == null || cityName == "" || !isCityExistByName(cr!!, cityName)) {
            if (cityId == null || cityId == "" || !isCityExistByID(cr!!, cityId)) {
                Log.e(TAG, "getCityIdentification() 2 the city is not exist ===========> ")
                return null
            }
        }
        try {
            cursor = cr!!.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, selection, arrayOf(getCityIdBy), null)

            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                cityBeans.resultCode = "0"
                cityBeans.receiveTime = cursor.getString(cursor.getColumnIndex("update_time")) ?: ""
                val cityIdentifyInfo = CityIdentityInfo()
                extractIdentify(cityIdentifyInfo, cursor)
                cityBeans.cities.add(cityIdentifyInfo)
                return cityBeans
            } else {
                Log.e(TAG, "getCityIdentification() the cursor is not correct ===========> ")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * @Description Get all cities info from database
     */
    override fun getAllCitiesInDB(cr: ContentResolver?, responseCallback: ViewDataCallback<SearchCities>): Cursor? {
        // Collects every city row, ordered by _id, into one SearchCities and hands it to
        // onCompleted. A null resolver returns null without calling the callback, and an empty
        // table calls onError and returns null.
        val cityIds = SearchCities()
        var allCityCursor: Cursor? = null
        if (cr == null) {
            Log.e(TAG, "getAllCitiesInDB() cr is null =============> ")
            return null
        }
        try {
            // The sort order "_id" keeps the list in insertion order, so the row with _id 1, which
            // the location-city methods use, comes first when it exists.
            allCityCursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, null, null, "_id")
            if (allCityCursor == null || !allCityCursor.moveToFirst() || allCityCursor.count == 0) {
                responseCallback.onError("there is not any city ==========> ")
                return null
            }
            // A resultCode of "0" marks success. List reads leave receiveTime empty, while
            // single-city reads copy update_time into it.
            cityIds.resultCode = "0"
            cityIds.receiveTime = ""

            // The moveToFirst in the check above already moved onto row 0, so the cursor is reset
            // to -1. Without the reset, the first moveToNext would land on row 1 and the first
            // city would be skipped.
            allCityCursor.moveToPosition(-1)
            while (allCityCursor.moveToNext()) {
                val cityIdCache = CityIdentityInfo()
                extractIdentify(cityIdCache, allCityCursor)
                cityIds.cities.add(cityIdCache)
            }

            responseCallback.onCompleted(cityIds)
            return allCityCursor

        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
            return allCityCursor
        } finally {
            allCityCursor?.close()
        }
    }

    /**
     * @Description Get all cities info from database
     */
    override fun getAllCitiesInDB(cr: ContentResolver?): SearchCities? {
        // Follows the same steps as the callback form, but an empty table, a null cursor or an
        // exception all return null instead of an empty list.
        val cityIds = SearchCities()
        var allCityCursor: Cursor? = null
        if (cr == null) {
            Log.e(TAG, "getAllCitiesInDB() cr is null =============> ")
            return null
        }
        try {
            allCityCursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, null, null, "_id")
            // For a list read, the check order does not change the result: an empty cursor fails
            // at moveToFirst before count is tested.
            if (allCityCursor != null && allCityCursor.moveToFirst() && allCityCursor.count != 0) {
                cityIds.resultCode = "0"
                cityIds.receiveTime = ""

                allCityCursor.moveToPosition(-1)
                while (allCityCursor.moveToNext()) {
                    val cityIdCache = CityIdentityInfo()
                    extractIdentify(cityIdCache, allCityCursor)
                    cityIds.cities.add(cityIdCache)
                }
                return cityIds
            }
            Log.e(TAG, "getAllCitiesInDB() cursor is null =============> ")
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            allCityCursor?.close()
        }
    }

    /**
     * Copies the city columns of the cursor's current row into the bean, so the caller must have
     * the cursor positioned on a row. update_time is not copied; callers read it separately into
     * receiveTime.
     */
    private fun extractIdentify(cityIdentifyInfo: CityIdentityInfo, cursor: Cursor) {
        with(cityIdentifyInfo) {
            cityName = cursor.getString(cursor.getColumnIndex("city_name"))
            cityAb = cursor.getString(cursor.getColumnIndex("city_ab_name"))
            cityFullName = cursor.getString(cursor.getColumnIndex("city_full_name"))
            cityId = cursor.getString(cursor.getColumnIndex("city_id"))
            countryName = cursor.getString(cursor.getColumnIndex("country_name"))
            countryFullName = cursor.getString(cursor.getColumnIndex("country_full_name"))
            provinceAb = cursor.getString(cursor.getColumnIndex("province_ab_name"))
            provinceName = cursor.getString(cursor.getColumnIndex("province_full_name"))
            postCode = cursor.getString(cursor.getColumnIndex("post_code"))
            sourceId = cursor.getString(cursor.getColumnIndex("info_source"))
            scenicLevel = cursor.getString(cursor.getColumnIndex("scenic_level"))
            timeZone = cursor.getString(cursor.getColumnIndex("time_zone"))
            longitude = cursor.getString(cursor.getColumnIndex("longitude"))
            latitude = cursor.getString(cursor.getColumnIndex("latitude"))
            // NULL flags fall back to "false" and "0", the same text forms that setResidentCity
            // and enableCityBubble write. Code that compares these fields never sees null.
            isResident = cursor.getString(cursor.getColumnIndex("is_resident")) ?: "false"
            isBubbleEnable = cursor.getString(cursor.getColumnIndex("is_bubble_enable")) ?: "0"
        }
    }

    /**
     * Maps bean fields to city columns. is_resident and update_time are left out, so updateCity
     * and updateLocationCity do not write the resident flag. city_id is taken from the bean, so an
     * update with this content rewrites the key too.
     */
    private fun composeCityContentValues(cityBean: CityIdentityInfo): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("city_name", cityBean.cityName)
        contentValues.put("city_ab_name", cityBean.cityAb)
        contentValues.put("city_full_name", cityBean.cityFullName)
        contentValues.put("city_id", cityBean.cityId)
        contentValues.put("country_full_name", cityBean.countryFullName)
        contentValues.put("country_name", cityBean.countryName)
        contentValues.put("province_ab_name", cityBean.provinceAb)
        contentValues.put("province_full_name", cityBean.provinceName)
        contentValues.put("post_code", cityBean.postCode)
        contentValues.put("time_zone", cityBean.timeZone)
        contentValues.put("scenic_level", cityBean.scenicLevel)
        contentValues.put("info_source", cityBean.sourceId)
        contentValues.put("longitude", cityBean.longitude)
        contentValues.put("latitude", cityBean.latitude)
        contentValues.put("is_bubble_enable", cityBean.isBubbleEnable)
        return contentValues
    }

    /**
     * Each map key must be a column name in the city table. The call succeeds only when exactly
     * one row is updated, so several rows sharing the city_id give false even though all of them
     * changed.
     */
    override fun setCityValue(cr: ContentResolver?, cityId: String, keyValues: Map<String, String>): Boolean {
        if (cr == null) {
            Log.e(TAG, "setCityValue() cr is null =============> ")
            return false
        }
        if (!isCityExistByID(cr, cityId)) {
            Log.e(TAG, "setCityValue() cityId is not exist in db =============> ")
            return false
        }
        try {
            val contentValues = ContentValues()
            for ((key, value) in keyValues) {
                contentValues.put(key, value)
            }
            // Every pair in the map goes into a single update for the row, so the call either
            // writes all the columns or none of them.
            val updateRows = cr.update(SqlUrls.URI_TABLE_CITY_ALL_INFO, contentValues, "city_id = ?", arrayOf(cityId))
            return updateRows == 1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns a map from each requested key to its text value in the first matching row. Null is
     * returned for a null resolver, an unknown city, an empty cursor or an exception.
     */
    override fun getCityValues(cr: ContentResolver?, cityId: String, keys: Array<String>): Map<String, String>? {
        if (cr == null) {
            Log.e(TAG, "getCityValues() cr is null =============> ")
            return null
        }
        if (!isCityExistByID(cr, cityId)) {
            Log.e(TAG, "getCityValues() cityId is not exist in db =============> ")
            return null
        }
        var cursor: Cursor? = null
        try {
            // The keys double as the projection, so the cursor holds only the requested columns
            // and getColumnIndex in the loop below looks them up by the same names.
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, keys, "city_id = ?", arrayOf(cityId), null)
            if (cursor == null || !cursor.moveToFirst() || cursor.count == 0) {
                Log.e(TAG, "getCityBubbleStatus() cursor is null =============> ")
                return null
            }
            val result = hashMapOf<String, String>()
            // Keys are read in the order given. A repeated key simply overwrites its own map entry
            // with the same value.
            for (k in keys) {
                val temp = cursor.getString(cursor.getColumnIndex(k))
                result[k] = temp
            }
            return result
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * The flag is stored as the text "1" or "0", and getCityBubbleStatus treats only "1" as
     * enabled. The result is true only when exactly one row is updated.
     */
    override fun enableCityBubble(cr: ContentResolver?, cityId: String, isEnable: Boolean): Boolean {
        if (cr == null) {
            Log.e(TAG, "enableCityBubble() cr is null =============> ")
            return false
        }
        if (!isCityExistByID(cr, cityId)) {
            Log.e(TAG, "enableCityBubble() cityId is not exist in db =============> ")
            return false
        }
        try {
            val contentValues = ContentValues()
            // Example: isEnable=false writes "0", which getCityBubbleStatus and the
            // is_bubble_enable default in extractIdentify both read as disabled.
            contentValues.put("is_bubble_enable", if (isEnable) "1" else "0")
            val updateRows = cr.update(SqlUrls.URI_TABLE_CITY_ALL_INFO, contentValues, "city_id = ?", arrayOf(cityId))
            return updateRows == 1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns false for a null resolver, an unknown city, an empty cursor, an exception and any
     * stored value other than "1". That includes NULL when the inserted bean carried no
     * isBubbleEnable.
     */
    override fun getCityBubbleStatus(cr: ContentResolver?, cityId: String): Boolean {
        if (cr == null) {
            Log.e(TAG, "getCityBubbleStatus() cr is null =============> ")
            return false
        }
        if (!isCityExistByID(cr, cityId)) {
            Log.e(TAG, "getCityBubbleStatus() cityId is not exist in db =============> ")
            return false
        }
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, arrayOf("is_bubble_enable")
                    , "city_id = ?", arrayOf(cityId), null)
            if (cursor == null || !cursor.moveToFirst() || cursor.count == 0) {
                Log.e(TAG, "getCityBubbleStatus() cursor is null =============> ")
                return false
            }
            // The projection holds only is_bubble_enable, and the text compare is exact, so "1" is
            // enabled while "true" or " 1" are not.
            val result = cursor.getString(cursor.getColumnIndex("is_bubble_enable"))
            return result == "1"
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return false
    }

    override fun setResidentCity(cr: ContentResolver?, cityId: String, isResident: Boolean): Boolean {
        // Clears the resident flag of every city first, then marks the given city as resident if requested.
        if (cr == null) {
            Log.e(TAG, "setResidentCity() cr is null =============> ")
            return false
        }
        // updateRows keeps the count from the clearing step. When isResident is false, the result
        // says whether any city lost the flag. Example: if no city was resident before, the count
        // is 0 and the result is false although the end state is as requested.
        var updateRows = 0
        try {
            val contentValues = ContentValues()
            // The flag is stored as the text "true"/"false", matching getResidentCity's "true"
            // selection and the "false" default in extractIdentify. Only rows currently "true" are
            // touched.
            contentValues.put("is_resident", "false")
            updateRows = cr.update(SqlUrls.URI_TABLE_CITY_ALL_INFO, contentValues
                    , "is_resident =?", arrayOf("true"))
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // The set step runs after the clear step. If cityId matches no row, the old resident flag
        // is already gone and the result is false, leaving no resident city.
        if (isResident) {
            try {
                val contentValues = ContentValues()
                contentValues.put("is_resident", "true")
                updateRows = cr.update(SqlUrls.URI_TABLE_CITY_ALL_INFO, contentValues, "city_id = ?",
                        arrayOf(cityId))
                return updateRows > 0
            } catch (e: SQLException) {
                e.printStackTrace()
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            // No row is marked in this branch, so the method ends with every city cleared of the
            // resident flag.
            return updateRows > 0
        }
    }

    /**
     * Replaces the whole city table: it deletes every row, then stores each city in list order
     * through storeCities, which skips a repeated city_id. The URI of the last store is returned,
     * so an empty list or a skipped last city gives null even when earlier inserts succeeded.
     */
    override fun editCities(cr: ContentResolver, cities: SearchCities): Uri? {
        var uri: Uri? = null
        try {
            // The delete and the inserts are separate resolver calls. If an insert throws, the
            // method returns null and the rows stored so far stay in the table.
            cr.delete(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, null)
            for (city in cities.cities) {
                uri = storeCities(cr, city)
            }
            return uri
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Overwrites every composed column of the row keyed by cityId, including city_id itself from
     * the bean. Example: a bean whose cityId is "202", updated under "101", renames that row to
     * "202". The result is true only when exactly one row changed.
     */
    override fun updateCity(cr: ContentResolver, cityId: String, cityBean: CityIdentityInfo): Boolean {
        val isExist = isCityExistByID(cr, cityId)
        if (!isExist) {
            Log.e(TAG, "updateCity(), the city is not exist ==========> ")
            return false
        }
        try {
            // The cityId argument chooses the row, while the bean supplies all the new values.
            val result = cr.update(
                    SqlUrls.URI_TABLE_CITY_ALL_INFO,
                    composeCityContentValues(cityBean), "city_id = ?", arrayOf(cityId))
            return result == 1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Updates the row at _id 1 if it exists, and otherwise inserts the bean. The insert goes
     * through storeCities, so it is skipped, and false returned, when a row with the bean's
     * city_id already exists. The result is false for any exception.
     */
    override fun updateLocationCity(cr: ContentResolver, cityBean: CityIdentityInfo): Boolean {
        var cursor: Cursor? = null
        try {
            // primary key = 1 refers to the location city
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "_id = ?", arrayOf("1"), null)
            if (cursor == null || cursor.count == 0 || !cursor.moveToFirst()) {//not exist, then insert
                return storeCities(cr, cityBean) != null
            } else {//exist then update
                // The whole composed column set replaces the location row, so its city_id becomes
                // the bean's. is_resident is not part of these values and so is not written.
                val result = cr.update(SqlUrls.URI_TABLE_CITY_ALL_INFO,
                        composeCityContentValues(cityBean), "_id = ?", arrayOf("1"))
                return result == 1
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return false
    }

    /**
     * Reads the row at _id 1 and uses the same codes as getCityIdentification: 0 after
     * onCompleted, -1 after onError when no row exists, and 1 after onError(ERR_EXCEPTION).
     */
    override fun getLocationCity(cr: ContentResolver, responseCallback: ViewDataCallback<SearchCities>): Int {
        var cursor: Cursor? = null
        val cityBeans = SearchCities()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "_id = ?", arrayOf("1"), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                cityBeans.resultCode = "0"
                cityBeans.receiveTime = cursor.getString(cursor.getColumnIndex("update_time")) ?: ""
                val cityIdentifyInfo = CityIdentityInfo()
                extractIdentify(cityIdentifyInfo, cursor)
                cityBeans.cities.add(cityIdentifyInfo)

                responseCallback.onCompleted(cityBeans)
                return 0
            } else {
                responseCallback.onError("The city location city is not exist ==========> ")
                return -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
            return 1
        } finally {
            cursor?.close()
        }
    }

    /**
     * The direct form returns null on a missing row or an exception instead of calling back.
     */
    override fun getLocationCity(cr: ContentResolver): SearchCities? {
        var cursor: Cursor? = null
        val cityBeans = SearchCities()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "_id = ?", arrayOf("1"), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                cityBeans.resultCode = "0"
                cityBeans.receiveTime = cursor.getString(cursor.getColumnIndex("update_time")) ?: ""
                val cityIdentifyInfo = CityIdentityInfo()
                extractIdentify(cityIdentifyInfo, cursor)
                cityBeans.cities.add(cityIdentifyInfo)

                return cityBeans
            } else {
                Log.e(TAG, "getLocationCity() the cursor is not correct ===========> ")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * setResidentCity clears every other flag before setting one, so normally at most one row
     * holds "true". If several do, only the first returned is read.
     */
    override fun getResidentCity(cr: ContentResolver): SearchCities? {
        var cursor: Cursor? = null
        val cityBeans = SearchCities()
        try {
            // The text "true" must match exactly what setResidentCity writes. A row with NULL
            // is_resident never matches, although extractIdentify would show it as "false".
            cursor = cr.query(SqlUrls.URI_TABLE_CITY_ALL_INFO, null, "is_resident = ?", arrayOf("true"), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                cityBeans.resultCode = "0"
                cityBeans.receiveTime = cursor.getString(cursor.getColumnIndex("update_time")) ?: ""
                val cityIdentifyInfo = CityIdentityInfo()
                extractIdentify(cityIdentifyInfo, cursor)
                cityBeans.cities.add(cityIdentifyInfo)

                return cityBeans
            } else {
                Log.e(TAG, "getLocationCity() the cursor is not correct ===========> ")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    // share op
    private fun isShareCardExistById(cr: ContentResolver, cardId: String): Boolean {
        // Uses the same error-as-exists rule as isCityExistByID. After a failed lookup,
        // storeShareCard skips the insert while updateShareCardById goes on to update.
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_SHARE, null, "card_id = ?", arrayOf(cardId), null)
            if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
                return true
            }
            return false
        } catch (e: SQLException) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } catch (e: Exception) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } finally {
            cursor?.close()
        }
    }

    /**
     * These six columns are the ones extractShareCardInfo reads back, so a stored card round-trips
     * through both helpers.
     */
    private fun composeShareCardContentValues(cardInfo: ShareCard): ContentValues {
        val values = ContentValues()
        values.put("card_id", cardInfo.id)
        values.put("card_name", cardInfo.name)
        values.put("card_version", cardInfo.ver)
        values.put("card_path", cardInfo.path)
        values.put("card_sort", cardInfo.sort)
        values.put("card_title", cardInfo.title)
        return values
    }

    /**
     * Reads the current row only, so the caller must position the cursor first.
     */
    private fun extractShareCardInfo(sc: ShareCard, cursor: Cursor) {
        sc.id = cursor.getString(cursor.getColumnIndex("card_id"))
        sc.name = cursor.getString(cursor.getColumnIndex("card_name"))
        sc.ver = cursor.getString(cursor.getColumnIndex("card_version"))
        sc.path = cursor.getString(cursor.getColumnIndex("card_path"))
        sc.sort = cursor.getString(cursor.getColumnIndex("card_sort"))
        sc.title = cursor.getString(cursor.getColumnIndex("card_title"))
    }

    /**
     * The insert is not wrapped in a try, so provider exceptions reach the caller. Null means
     * either the card exists or insert returned null.
     */
    override fun storeShareCard(cr: ContentResolver, cardInfo: ShareCard): Uri? {
        if (!isShareCardExistById(cr, cardInfo.id)) {
            return cr.insert(SqlUrls.URI_TABLE_SHARE, composeShareCardContentValues(cardInfo))
        } else return null
    }

    /**
     * The id argument chooses the row, and the bean's id is written into card_id, so a different
     * bean id renames the card. Success requires exactly one updated row.
     */
    override fun updateShareCardById(cr: ContentResolver, id: String, cardInfo: ShareCard): Boolean {
        val isExist = isShareCardExistById(cr, id)
        if (!isExist) {
            Log.e(TAG, "updateCity(), the city is not exist ==========> ")
            return false
        }
        try {
            // The update runs only after the existence check has passed. If that check failed with
            // an error it reported true, so the update still runs.
            val result = cr.update(
                    SqlUrls.URI_TABLE_SHARE,
                    composeShareCardContentValues(cardInfo), "card_id = ?", arrayOf(id))
            return result == 1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The result is false when the table was already empty, since it reflects whether rows were
     * deleted, not whether the call worked.
     */
    override fun delAllShareCards(cr: ContentResolver): Boolean {
        return cr.delete(SqlUrls.URI_TABLE_SHARE, null, null) > 0
    }

    /**
     * Deletes by card_id. The result is false when no card had that id.
     */
    override fun delShareCard(cr: ContentResolver, id: String): Boolean {
        return cr.delete(SqlUrls.URI_TABLE_SHARE, "card_id = ?", arrayOf(id)) > 0
    }

    /**
     * Returns cards sorted by card_sort through onCompleted with 0. An empty table calls
     * onError(ERR_NO_RECORD) and returns -1. An exception calls onError(ERR_EXCEPTION) and falls
     * through to 1.
     */
    override fun getShareCards(cr: ContentResolver, responseCallback: ViewDataCallback<List<ShareCard>>): Int {
        var cursor: Cursor? = null
        val shareCards = arrayListOf<ShareCard>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_SHARE, null, null, null, "card_sort")
            if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                Log.e(TAG, "getThemes() the record is null ============> ")
                responseCallback.onError(ERR_NO_RECORD)
                return -1
            } else {
                // The cursor is reset to -1 so the moveToNext loop starts at row 0 again after the
                // moveToFirst check.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val sc = ShareCard()
                    extractShareCardInfo(sc, cursor)
                    shareCards.add(sc)
                }
                responseCallback.onCompleted(shareCards)
                return 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
        return 1
    }

    /**
     * Never returns null. An empty table, a null cursor or an exception yields the list built so
     * far, which may be empty or partly filled.
     */
    override fun getShareCards(cr: ContentResolver): List<ShareCard> {
        var cursor: Cursor? = null
        val shareCards = arrayListOf<ShareCard>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_SHARE, null, null, null, "card_sort")
            // Without a count test, an empty cursor simply fails moveToFirst and the empty list is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val sc = ShareCard()
                    extractShareCardInfo(sc, cursor)
                    shareCards.add(sc)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return shareCards
    }

    // Theme Op
    private fun composeThemeValues(themeBean: ThemeInfo): ContentValues {
        // Eleven columns are written. extractThemeInfo reads only theme_id and theme_name back, so
        // themes read from this table carry just those two fields.
        val values = ContentValues()
        values.put("theme_id", themeBean.themeId)
        values.put("theme_name", themeBean.name)
        values.put("icon_url", themeBean.picUrl)
        values.put("local_path", themeBean.localPath)
        values.put("is_popular", themeBean.isPopular)
        values.put("rank", themeBean.rank)
        values.put("description", themeBean.description)
        values.put("recommend", themeBean.isRecommended)
        values.put("user_number", themeBean.userNumber)
        values.put("usr_id", themeBean.usrId)
        values.put("status", themeBean.status)
        return values
    }

    /**
     * Here every error counts as not existing, the opposite of the city and share-card checks.
     * storeTheme therefore still tries an insert after a failed lookup.
     */
    private fun isThemeExist(cr: ContentResolver, id: String): Boolean {
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_THEME, arrayOf("theme_id")
                    , "theme_id = ?", arrayOf(id), null, null)
            if (cursor != null && cursor.moveToFirst()) {
                return true
            } else {
                Log.e(TAG, "the theme record is not exist ===========> ")
                return false
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns null when the theme already exists. Otherwise it returns insert's URI, and
     * exceptions from insert reach the caller.
     */
    override fun storeTheme(cr: ContentResolver, themeBean: ThemeInfo): Uri? {
        if (isThemeExist(cr, themeBean.themeId)) {
            Log.e(TAG, "storeTheme() the theme is already exist =========> ")
            return null
        } else return cr.insert(SqlUrls.URI_TABLE_THEME, composeThemeValues(themeBean))
    }

    override fun delTheme(cr: ContentResolver, themeId: String): Boolean {
        return cr.delete(SqlUrls.URI_TABLE_THEME, "theme_id = ?", arrayOf(themeId)) > 0
    }

    /**
     * Works as an upsert. When themeId is absent, the bean is inserted under its own themeId
     * rather than the argument. Example: updateTheme(cr, "5", bean with themeId "7") with neither
     * present inserts theme "7" and returns true. When themeId is present, the result is whether
     * any row changed.
     */
    override fun updateTheme(cr: ContentResolver, themeId: String, themeBean: ThemeInfo): Boolean {
        if (!isThemeExist(cr, themeId)) {
            if (storeTheme(cr, themeBean) == null) {
                Log.e(TAG, "updateTheme() error, and storeTheme() fail ===========> ")
            } else return true
            return false
        } else return cr.update(SqlUrls.URI_TABLE_THEME
                , composeThemeValues(themeBean), "theme_id = ?", arrayOf(themeId)) > 0
    }

    /**
     * Only the two identifying columns are copied, so the other ThemeInfo fields keep whatever the
     * constructor set.
     */
    private fun extractThemeInfo(themeInfo: ThemeInfo, cursor: Cursor) {
        themeInfo.themeId = cursor.getString(cursor.getColumnIndex("theme_id"))
        themeInfo.name = cursor.getString(cursor.getColumnIndex("theme_name"))
    }

    /**
     * A missing theme only logs and returns, so the callback is never called in that case. A
     * vanished row calls onError(ERR_NO_RECORD), and an exception calls onError(ERR_EXCEPTION).
     */
    override fun getTheme(cr: ContentResolver, themeId: String, responseCallback: ViewDataCallback<ThemeInfo>) {
        if (!isThemeExist(cr, themeId)) {
            Log.e(TAG, "getTheme() the theme record is not exist =========> ")
            return
        }
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_THEME, null, "theme_id = ?"
                    , arrayOf(themeId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                val themeInfo = ThemeInfo()
                extractThemeInfo(themeInfo, cursor)

                responseCallback.onCompleted(themeInfo)
            } else {
                responseCallback.onError(ERR_NO_RECORD)
                Log.e(TAG, "getTheme() cursor is not valid ==========> ")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * The direct form returns null for a missing theme, an empty cursor or an exception.
     */
    override fun getTheme(cr: ContentResolver, themeId: String): ThemeInfo? {
        if (!isThemeExist(cr, themeId)) {
            Log.e(TAG, "getTheme() the theme record is not exist =========> ")
            return null
        }
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_THEME, null, "theme_id = ?"
                    , arrayOf(themeId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                val themeInfo = ThemeInfo()
                extractThemeInfo(themeInfo, cursor)

                return themeInfo
            } else {
                Log.e(TAG, "getTheme() cursor is not valid ==========> ")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Sends every theme ordered by _id to onCompleted. An empty table calls onError(ERR_NO_RECORD)
     * and returns null, and an exception calls onError(ERR_EXCEPTION).
     */
    override fun getThemes(cr: ContentResolver, responseCallback: ViewDataCallback<List<ThemeInfo>>): Cursor? {
        var cursor: Cursor? = null
        val themeList = arrayListOf<ThemeInfo>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_THEME, null, null, null, "_id")
            if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                Log.e(TAG, "getThemes() the record is null ============> ")
                responseCallback.onError(ERR_NO_RECORD)
                return null
            } else {
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val themeInfo = ThemeInfo()
                    extractThemeInfo(themeInfo, cursor)
                    themeList.add(themeInfo)
                }
                responseCallback.onCompleted(themeList)
                return cursor
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
        return cursor
    }

    /**
     * Unlike the callback form, this never returns an empty list. If no row could be read, whether
     * the table was empty or the query failed, a single ThemeInfo("1") is added.
     */
    override fun getThemes(cr: ContentResolver): List<ThemeInfo> {
        var cursor: Cursor? = null
        val themeList = arrayListOf<ThemeInfo>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_THEME, null, null, null, "_id")
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val themeInfo = ThemeInfo()
                    extractThemeInfo(themeInfo, cursor)
                    themeList.add(themeInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        // Example: an empty theme table gives a one-element list holding ThemeInfo("1"). A failure
        // after two rows were read keeps those two and adds nothing.
        if (themeList.isEmpty())
            themeList.add(ThemeInfo("1"))

        return themeList
    }
    /////////////////////////////////////////////theme op end//////////////////////////////////////////////

    /////////////////////////////////////////////host theme pic op///////////////////////////////////////////
    private fun composeHostThemeValue(picBean: HostPicRecord): ContentValues {
        // The seven columns here match the inline ContentValues built in updateAllHostThemePic and
        // the columns read by extractHostPic.
        val contentValues = ContentValues()
        contentValues.put("theme_id", picBean.themeId)
        contentValues.put("theme_name", picBean.themeName)
        contentValues.put("usr_id", picBean.usrId)
        contentValues.put("pic_id", picBean.picId)
        contentValues.put("pic_name", picBean.picName)
        contentValues.put("pic_url", picBean.picUrl)
        contentValues.put("pic_path", picBean.picPath)
        return contentValues
    }

    /**
     * @Description Check if the host theme pic exists in database
     */
    private fun isHostThemeExist(cr: ContentResolver, picId: String): Boolean {
        // Only pic_name is projected because the check needs just row presence. Every error yields
        // false, so storeHostThemePic then still tries an insert.
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_HOST_THEME, arrayOf("pic_name")
                    , "pic_id = ?", arrayOf(picId), null)
            if (cursor != null && cursor.moveToFirst()) {
                return true
            } else Log.e(TAG, "isHostThemeExist() cursor can not get record ===========> ")
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return false
    }

    /**
     * @Description Insert one host theme pic to database
     */
    override fun storeHostThemePic(cr: ContentResolver, picBean: HostPicRecord): Uri? {
        //check is already exist
        if (isHostThemeExist(cr, picBean.picId)) {
            Log.e(TAG, "storeHostThemePic() the pic is already exist =============> ")
            return null
        }
        // Exceptions from insert are caught, so null covers an existing pic, a null insert result
        // and a provider error alike.
        try {
            return cr.insert(SqlUrls.URI_TABLE_HOST_THEME, composeHostThemeValue(picBean))
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * @Description Delete one host theme pic from database
     */
    override fun delHostThemePic(cr: ContentResolver, picId: String): Boolean {
        // Deletes by pic_id. The result is false when no picture had that id.
        return cr.delete(SqlUrls.URI_TABLE_HOST_THEME, "pic_id = ?", arrayOf(picId)) > 0

    }

    /**
     * @Description Delete all host theme pics from database
     */
    override fun delAllHostThemePic(cr: ContentResolver): Boolean {
        // The result is false when the table was already empty.
        return cr.delete(SqlUrls.URI_TABLE_HOST_THEME, null, null) > 0
    }

    /**
     * @Description To update all host theme pics to database
     */
    override fun updateAllHostThemePic(cr: ContentResolver, pics: List<HostPicRecord>): Boolean {
        //step 1 , delete all origin records
        cr.delete(SqlUrls.URI_TABLE_HOST_THEME, null, null)
        //step 2 , bulk insert the updatingPics
        val valuess = arrayOfNulls<ContentValues>(pics.size)
        // The table was cleared before this loop, so it is empty even if the bulk insert fails.
        // One ContentValues per record is built in list order with the same columns as
        // composeHostThemeValue. For an empty list, 0..-1 is an empty range.
        for (i in 0..pics.size - 1) {
            val temp = ContentValues()
            temp.put("theme_id", pics[i].themeId)
            temp.put("theme_name", pics[i].themeName)
            temp.put("usr_id", pics[i].usrId)
            temp.put("pic_id", pics[i].picId)
            temp.put("pic_name", pics[i].picName)
            temp.put("pic_url", pics[i].picUrl)
            temp.put("pic_path", pics[i].picPath)
            valuess[i] = temp
        }
        // True only when the provider reports inserting exactly pics.size rows. The result of the
        // earlier delete is not checked.
        return cr.bulkInsert(SqlUrls.URI_TABLE_HOST_THEME, valuess) == pics.size
    }

    /**
     * Fills all seven picture fields from the current row, mirroring composeHostThemeValue.
     */
    private fun extractHostPic(result: HostPicRecord, cursor: Cursor) {
        result.picId = cursor.getString(cursor.getColumnIndex("pic_id"))
        result.themeId = cursor.getString(cursor.getColumnIndex("theme_id"))
        result.themeName = cursor.getString(cursor.getColumnIndex("theme_name"))
        result.usrId = cursor.getString(cursor.getColumnIndex("usr_id"))
        result.picName = cursor.getString(cursor.getColumnIndex("pic_name"))
        result.picUrl = cursor.getString(cursor.getColumnIndex("pic_url"))
        result.picPath = cursor.getString(cursor.getColumnIndex("pic_path"))
    }

    /**
     * @Description Get one designed host theme pic from database
     */
    override fun getHostPic(cr: ContentResolver, picId: String, responseCallback: ViewDataCallback<HostPicRecord>) {
        // A missing pic calls onError(ERR_NO_RECORD). If the pre-check passes but the second query
        // finds nothing, it only logs, and the callback is not called on that path.
        var cursor: Cursor? = null
        if (!isHostThemeExist(cr, picId)) {
            Log.e(TAG, "getHostPic() the pic record is not exist =========> ")
            responseCallback.onError(ERR_NO_RECORD)
            return
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_HOST_THEME, null, "pic_id = ?", arrayOf(picId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                val result = HostPicRecord()
                extractHostPic(result, cursor)
                responseCallback.onCompleted(result)
            } else Log.e(TAG, "getHostPic() can't get any record ============> ")
        } catch (e: SQLException) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * @Description Get one designed host theme pic from database
     */
    override fun getHostPic(cr: ContentResolver, picId: String): HostPicRecord? {
        // The direct form returns null for a missing pic, an empty cursor or an exception.
        var cursor: Cursor? = null
        if (!isHostThemeExist(cr, picId)) {
            Log.e(TAG, "getHostPic() the pic record is not exist =========> ")
            return null
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_HOST_THEME, null, "pic_id = ?", arrayOf(picId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                val result = HostPicRecord()
                extractHostPic(result, cursor)

                return result
            } else {
                Log.e(TAG, "getHostPic() can't get any record ============> ")
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return null
    }

    /**
     * @Description Get all host theme pics from database
     */
    override fun getHostPics(cr: ContentResolver, responseCallback: ViewDataCallback<List<HostPicRecord>>) {
        // No sort order is given, so list order is whatever the provider returns. An empty table
        // calls onError(ERR_NO_RECORD), and exceptions call onError(ERR_EXCEPTION).
        var cursor: Cursor? = null
        val results = arrayListOf<HostPicRecord>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_HOST_THEME, null, null, null, null)
            if (cursor == null || cursor.count <= 0 || !cursor.moveToFirst()) {
                Log.e(TAG, "getHostPic() can't get any record ============> ")
                responseCallback.onError(ERR_NO_RECORD)
                return
            }
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val result = HostPicRecord()
                extractHostPic(result, cursor)
                results.add(result)
            }
            responseCallback.onCompleted(results)

        } catch (e: SQLException) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * @Description Get all host theme pics from database
     */
    override fun getHostPics(cr: ContentResolver): List<HostPicRecord>? {
        // Returns null rather than an empty list when the table has no rows or a query fails.
        var cursor: Cursor? = null
        val results = arrayListOf<HostPicRecord>()
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_HOST_THEME, null, null, null, null)
            if (cursor == null || cursor.count <= 0 || !cursor.moveToFirst()) {
                Log.e(TAG, "getHostPic() can't get any record ============> ")
                return null
            }
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val result = HostPicRecord()
                extractHostPic(result, cursor)
                results.add(result)
            }
            return results

        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }
    /////////////////////////////////////////////host theme pic op end/////////////////////////////////////

    ///////////////////////////////////////tts op///////////////////////////////////////////////
    /**
     * @Description Check if the tts is already exist
     */
    private fun isTtsExist(cr: ContentResolver, ttsId: String): Boolean {
        // Every error counts as absent. storeTtsTheme then tries an insert, and updateTtsTheme
        // takes its insert branch.
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, arrayOf("tts_id")
                    , "tts_id = ?", arrayOf(ttsId), null, null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                return true
            } else {
                Log.e(TAG, "the tts record is not exist ===========> ")
                return false
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Only the first element of tts.data is stored, and refreshTime goes into update_time, which
     * the read methods copy back into refreshTime. An empty data list throws
     * IndexOutOfBoundsException here.
     */
    private fun composeTtsValues(tts: TtsTheme): ContentValues {
        val values = ContentValues()
        val updateTime = tts.refreshTime
        // Any further elements of tts.data are ignored, so storing a multi-entry TtsTheme writes
        // one row.
        val data = tts.data[0]
        values.put("tts_id", data.id)
        values.put("name", data.name)
        values.put("icon", data.icon)
        values.put("url", data.url)
        values.put("size", data.size)
        values.put("md5", data.md5)
        values.put("update_time", updateTime)
        values.put("hot", data.hot)
        values.put("recommend", data.isRecommended)
        values.put("rank", data.rank)
        values.put("sort", data.sort)
        values.put("try_url", data.url)
        values.put("usr_count", data.usrCount)
        values.put("version", data.ver)
        values.put("file_name", data.fileName)
        values.put("local_path", data.localPath)
        values.put("status", data.status)
        return values
    }

    /**
     * Returns 2 when an entry with data[0].id exists, 0 after a successful insert, -1 when insert
     * returns null and 1 on an exception. The existence check reads data[0] outside the try, so an
     * empty data list throws to the caller.
     */
    override fun storeTtsTheme(cr: ContentResolver, tts: TtsTheme): Int {
        if (isTtsExist(cr, tts.data[0].id)) {
            Log.e(TAG, "storeTtsTheme() the tts is already exist ==============> ")
            return 2
        }
        try {
            val uri = cr.insert(SqlUrls.URI_TABLE_TTS, composeTtsValues(tts))
            if (uri != null) return 0
            else return -1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * Works as an upsert keyed by ttsId. The result is 0 on success, -1 when the insert fails or
     * the update touches no row, and 1 when the update throws. The inserted row is keyed by the
     * bean's data[0].id, not the argument.
     */
    override fun updateTtsTheme(cr: ContentResolver, ttsId: String, tts: TtsTheme): Int {
        if (!isTtsExist(cr, ttsId)) {
            Log.e(TAG, "updateTtsTheme() the record is not exist ==========> ")
            // Any non-zero store code, including 2 for an existing entry and 1 for an exception,
            // collapses to -1 here.
            if (storeTtsTheme(cr, tts) == 0) {
                return 0
            } else {
                Log.e(TAG, "updateTtsTheme() insert fail =========> ")
                return -1
            }
        } else {
            try {
                val result = cr.update(SqlUrls.URI_TABLE_TTS, composeTtsValues(tts), "tts_id = ?", arrayOf(ttsId))
                if (result > 0) {
                    return 0
                } else return -1
            } catch (e: SQLException) {
                e.printStackTrace()
                return 1
            } catch (e: Exception) {
                e.printStackTrace()
                return 1
            }

        }
    }

    /**
     * @Description Delete one tts from database
     */
    override fun delTtsTheme(cr: ContentResolver, ttsId: String): Int {
        // The delete count is returned as is, so 0 means no entry matched. A return of 1 comes
        // both from one deleted row and from a caught exception.
        try {
            return cr.delete(SqlUrls.URI_TABLE_TTS, "tts_id = ?", arrayOf(ttsId))
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * @Description Get one designed tts from database
     */
    override fun getTtsTheme(cr: ContentResolver, ttsId: String, responseCallback: ViewDataCallback<TtsTheme>) {
        // Builds a TtsTheme whose only data element is the matching row, with refreshTime from
        // update_time, rtnMsg "OK" and rtnCode "0". A missing entry or an empty cursor calls
        // onError(ERR_NO_RECORD), and errors call onError(ERR_EXCEPTION).
        var cursor: Cursor? = null
        if (!isTtsExist(cr, ttsId)) {
            Log.e(TAG, "getTtsTheme() the tts record is not exist =========> ")
            responseCallback.onError(ERR_NO_RECORD)
            return
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, "tts_id = ?"
                    , arrayOf(ttsId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                val res = TtsRes()
                val tts = TtsTheme()
                extractTtsRes(res, cursor)
                tts.data.add(res)
                // refreshTime comes from the same row that extractTtsRes just read, since the
                // cursor has not moved.
                tts.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
                tts.rtnMsg = "OK"
                tts.rtnCode = "0"

                responseCallback.onCompleted(tts)
            } else {
                responseCallback.onError(ERR_NO_RECORD)
                Log.e(TAG, "getTtsTheme() cursor is not valid ==========> ")
                return
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * @Description Get one designed tts from database
     */
    override fun getTtsTheme(cr: ContentResolver, ttsId: String): TtsTheme? {
        // The direct form returns null for a missing entry, an empty cursor or an exception.
        var cursor: Cursor? = null
        if (!isTtsExist(cr, ttsId)) {
            Log.e(TAG, "getTtsTheme() the tts record is not exist =========> ")
            return null
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, "tts_id = ?"
                    , arrayOf(ttsId), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                val res = TtsRes()
                val tts = TtsTheme()
                extractTtsRes(res, cursor)
                tts.data.add(res)
                tts.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
                tts.rtnMsg = "OK"
                tts.rtnCode = "0"

                return tts
            } else {
                Log.e(TAG, "getTtsTheme() cursor is not valid ==========> ")
                return null
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @Description Get all ttses from database
     */
    override fun getTtsThemes(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        // Collects every TTS row into one TtsTheme in provider order. An empty table calls
        // onError(ERR_NO_RECORD) before any field is set.
        val ttses = TtsTheme()
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, null, null, null)
            if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                Log.e(TAG, "getTtsThemes() the record is null ============> ")
                responseCallback.onError(ERR_NO_RECORD)
                return
            }
            cursor.moveToFirst()
            // The whole list gets the update_time of the first returned row only. The cursor is
            // then reset to -1 so the loop reads from row 0.
            ttses.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val res = TtsRes()
                extractTtsRes(res, cursor)
                ttses.data.add(res)
            }
            ttses.rtnMsg = "OK"
            ttses.rtnCode = "0"

            responseCallback.onCompleted(ttses)
        } catch (e: SQLException) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * @Description Get all ttses from database
     */
    override fun getTtsThemes(cr: ContentResolver): TtsTheme? {
        // The direct form returns null when the table is empty or a query throws, and never
        // returns a TtsTheme with no data.
        val ttses = TtsTheme()
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, null, null, null)
            if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                Log.e(TAG, "getTtsThemes() the record is null ============> ")
                return null
            }
            cursor.moveToFirst()
            ttses.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                val res = TtsRes()
                extractTtsRes(res, cursor)
                ttses.data.add(res)
            }
            ttses.rtnMsg = "OK"
            ttses.rtnCode = "0"

            return ttses
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Marks one TTS entry as in use by setting its status to "1", the value getTtsPathInUse and
     * getTtsInUse select on. The result is 0 when a row was marked, -1 when ttsId matched nothing
     * and 1 when the marking update throws.
     */
    override fun setTtsInUse(cr: ContentResolver, ttsId: String): Int {
        try {
            val value = ContentValues()
            value.put("status", "0")
            // Every row holding "1" is cleared first, and errors here are swallowed. If ttsId then
            // matches nothing, no entry is left in use and the result is -1.
            cr.update(SqlUrls.URI_TABLE_TTS, value, "status=?", arrayOf("1"))
        } catch (e: Exception) {
        }
        try {
            val value = ContentValues()
            value.put("status", "1")
            // The update runs with the given ttsId after the clear step. If ttsId is shared by
            // several rows, all of them get status "1".
            val res = cr.update(SqlUrls.URI_TABLE_TTS, value, "tts_id=?", arrayOf(ttsId))
            if (res > 0) {
                return 0
            } else {
                return -1
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return 1
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }

    }

    /**
     * Copies the TTS columns of the current row into the TtsRes. update_time is not copied because
     * it belongs to TtsTheme, and callers read it into refreshTime themselves.
     */
    private fun extractTtsRes(ttsRes: TtsRes, cursor: Cursor) {
        ttsRes.id = cursor.getString(cursor.getColumnIndex("tts_id"))
        ttsRes.name = cursor.getString(cursor.getColumnIndex("name"))
        ttsRes.icon = cursor.getString(cursor.getColumnIndex("icon"))
        ttsRes.url = cursor.getString(cursor.getColumnIndex("url"))
        ttsRes.size = cursor.getString(cursor.getColumnIndex("size"))
        ttsRes.md5 = cursor.getString(cursor.getColumnIndex("md5"))
        ttsRes.hot = cursor.getString(cursor.getColumnIndex("hot"))
        ttsRes.isRecommended = cursor.getString(cursor.getColumnIndex("recommend"))
        ttsRes.rank = cursor.getString(cursor.getColumnIndex("rank"))
        ttsRes.sort = cursor.getString(cursor.getColumnIndex("sort"))
        ttsRes.url = cursor.getString(cursor.getColumnIndex("try_url"))
        ttsRes.usrCount = cursor.getString(cursor.getColumnIndex("usr_count"))
        ttsRes.ver = cursor.getString(cursor.getColumnIndex("version"))
        ttsRes.fileName = cursor.getString(cursor.getColumnIndex("file_name"))
        ttsRes.localPath = cursor.getString(cursor.getColumnIndex("local_path"))
        ttsRes.status = cursor.getString(cursor.getColumnIndex("status"))
    }

    /**
     * Returns local_path of the first row with status "1". Null comes back when no entry is in use
     * or a query throws, and also when that column is NULL.
     */
    override fun getTtsPathInUse(cr: ContentResolver): String? {
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, arrayOf("local_path"), "status = ?", arrayOf("1"), null)
            if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                Log.e(TAG, "getTtsPathInUse() cursor is not valid ==========> ")
                return null
            }
            cursor.moveToFirst()
            return cursor.getString(cursor.getColumnIndex("local_path"))
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Delivers the first in-use entry wrapped in a TtsTheme with rtnMsg "OK" and rtnCode "0". No
     * in-use row calls onError(ERR_NO_RECORD), and exceptions call onError(ERR_EXCEPTION).
     */
    override fun getTtsInUse(cr: ContentResolver, responseCallback: ViewDataCallback<TtsTheme>) {
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, "status = ?", arrayOf("1"), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                val res = TtsRes()
                val tts = TtsTheme()
                extractTtsRes(res, cursor)
                tts.data.add(res)
                tts.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
                tts.rtnMsg = "OK"
                tts.rtnCode = "0"

                responseCallback.onCompleted(tts)
            } else {
                responseCallback.onError(ERR_NO_RECORD)
                Log.e(TAG, "getTtsInUse() callback cursor is not valid ==========> ")
                return
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * The direct form returns null when no row has status "1" or a query throws.
     */
    override fun getTtsInUse(cr: ContentResolver): TtsTheme? {
        var cursor: Cursor? = null
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_TTS, null, "status = ?", arrayOf("1"), null)
            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                val res = TtsRes()
                val tts = TtsTheme()
                extractTtsRes(res, cursor)
                tts.data.add(res)
                tts.refreshTime = cursor.getString(cursor.getColumnIndex("update_time"))
                tts.rtnMsg = "OK"
                tts.rtnCode = "0"

                return tts
            } else {
                Log.e(TAG, "getTtsInUse() cursor is not valid ==========> ")
                return null
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    ///////////////////////////////////////tts op///////////////////////////////////////////////////
    override fun saveWFDtoCache(cr: ContentResolver?, src: CityWFData) {
        // Stores at most one cache row per city. An existing row is rewritten only when its
        // data_time differs from the new currentWFData.lastUpdateTime, and a city with no row is
        // inserted. A failed existence lookup reports true, so that case takes the update path.
        if (isCacheCityExistByID(cr!!, src.cityId)) {
            var cursor: Cursor? = null
            try {
                cursor = cr.query(SqlUrls.URI_TABLE_WEATHER, arrayOf("data_time")
                        , "city_id = ?", arrayOf(src.cityId), null)
                if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
                    cursor.moveToFirst()
                    val lastUpdateTime = cursor.getString(cursor.getColumnIndex("data_time"))
                    // Example: cached "10:00" and new "10:00" means nothing is written, while new
                    // "11:00" rewrites the row through updateWFDInCache. Two nulls compare equal
                    // in Kotlin, so a row without data_time plus data without currentWFData also
                    // skips the write.
                    if (lastUpdateTime == src.currentWFData?.lastUpdateTime) {
                        Log.e(TAG, "saveWFDtoCache unnecessary, the data are same ============> ")
                        return
                    } else {
                        // A failed update is only logged. This method returns nothing, so callers
                        // cannot see whether the write happened.
                        if (!updateWFDInCache(cr, src))
                            Log.e(TAG, "saveWFDtoCache error, update the cache data fail ============> ")
                        return
                    }
                } else {
                    Log.e(TAG, "saveWFDtoCache error, when check the data time ============> ")
                    return
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        } else {
            try {
                // The insert result is ignored, and exceptions are printed and swallowed.
                cr.insert(SqlUrls.URI_TABLE_WEATHER, composeWFDContentValues(src))
            } catch (e: SQLException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns -1 without calling back when the city has no cache row. Otherwise it turns the
     * stored wfd_obj string back into a CityWFData, with 0 after onCompleted, -1 after onError on
     * an empty cursor and 1 after onError(ERR_EXCEPTION).
     */
    override fun getWFDFromCacheData(cr: ContentResolver?, cityId: String, responseCallback: ViewDataCallback<CityWFData>): Int {
        var cursor: Cursor? = null
        if (!isCacheCityExistByID(cr!!, cityId)) {
            Log.e(TAG, "getWFDFromCacheData() the city is not exist ===========> ")
            return -1
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_WEATHER, arrayOf("wfd_obj")
                    , "city_id = ?", arrayOf(cityId), null)

            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()
                // toWfdBean turns the string written by composeWFDContentValues back into a
                // CityWFData. Parse errors land in the catch below and give 1.
                val result = BeansConverter.toWfdBean(cursor.getString(cursor.getColumnIndex("wfd_obj")))
                responseCallback.onCompleted(result)
                return 0
            } else {
                responseCallback.onError("The city $cityId is not exist ==========> ")
                return -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
            return 1
        } finally {
            cursor?.close()
        }
    }

    /**
     * The direct form returns null for a missing row, an empty cursor or an exception, including a
     * string that toWfdBean cannot turn back.
     */
    override fun getWFDFromCacheData(cr: ContentResolver?, cityId: String): CityWFData? {
        var cursor: Cursor? = null
        if (!isCacheCityExistByID(cr!!, cityId)) {
            Log.e(TAG, "getWFDFromCacheData() the city is not exist ===========> ")
            return null
        }
        try {
            cursor = cr.query(SqlUrls.URI_TABLE_WEATHER, arrayOf("wfd_obj")
                    , "city_id = ?", arrayOf(cityId), null)

            if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                cursor.moveToFirst()

                return BeansConverter.toWfdBean(cursor.getString(cursor.getColumnIndex("wfd_obj")))
            } else {
                Log.e(TAG, "The city $cityId is not exist ==========> ")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Rewrites city_name, data_time and the serialized object for the city. The result is true
     * only when exactly one row changed, and false when the city has no cache row.
     */
    override fun updateWFDInCache(cr: ContentResolver?, wfData: CityWFData): Boolean {
        val isExist = isCacheCityExistByID(cr!!, wfData.cityId)
        if (!isExist) {
            Log.e(TAG, "updateWFDInCache(), the city is not exist ==========> ")
            return false
        }
        try {
            val result = cr.update(
                    SqlUrls.URI_TABLE_WEATHER,
                    composeWFDContentValues(wfData), "city_id = ?", arrayOf(wfData.cityId))
            return result == 1
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses the same error-as-exists rule as isCityExistByID. saveWFDtoCache then takes the update
     * path rather than inserting a second row.
     */
    private fun isCacheCityExistByID(cr: ContentResolver?, cityId: String): Boolean {
        var cursor: Cursor? = null
        try {
            cursor = cr!!.query(SqlUrls.URI_TABLE_WEATHER, null, "city_id = ?", arrayOf(cityId), null)
            if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
                return true
            }
            return false
        } catch (e: SQLException) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } catch (e: Exception) {
            e.printStackTrace()
            return true//means stop to do inserting operation
        } finally {
            cursor?.close()
        }
    }

    /**
     * data_time mirrors currentWFData.lastUpdateTime, which saveWFDtoCache compares to skip
     * identical data. The safe calls put NULL when cityDisplayInfo or currentWFData is missing.
     */
    private fun composeWFDContentValues(src: CityWFData): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("city_id", src.cityId)
        contentValues.put("city_name", src.cityDisplayInfo?.cityName)
        contentValues.put("data_time", src.currentWFData?.lastUpdateTime)
        // The whole CityWFData is kept as one string from toWfdJsonString, and getWFDFromCacheData
        // turns it back with toWfdBean.
        contentValues.put("wfd_obj", BeansConverter.toWfdJsonString(src))
        return contentValues
    }

    //delete the cached weather data of the city
    override fun deleteWFDInCache(cr: ContentResolver?, cityId: String): Boolean {
        // Called by deleteCity after a city row is removed. The result is false and a failure is
        // logged both when the city had no cache row and when delete throws.
        try {
            if (cr!!.delete(SqlUrls.URI_TABLE_WEATHER, "city_id = ?", arrayOf(cityId)) > 0
            ) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e(TAG, "deleteWFDInCache() failed ===========> ")
        return false
    }

    ////////////////////////////////////////////////Report Message op begin///////////////////////////////
    override fun addMessage(cr: ContentResolver, message: ReportChatEntity): Uri? {
        // There is no duplicate check, so each call adds a row. Exceptions from insert reach the
        // caller.
        return cr.insert(SqlUrls.URI_TABLE_REPORT_MSG, composeReportMessageContentValues(message))
    }

    /**
     * Unlike the other list reads, an empty table counts as success and calls onCompleted with an
     * empty list. Messages are ordered by _id.
     */
    override fun getAllMessages(cr: ContentResolver?, responseCallback: ViewDataCallback<List<ReportChatEntity>>): Cursor? {
        val result = arrayListOf<ReportChatEntity>()
        var msgCursor: Cursor? = null
        if (cr == null) {
            Log.e(TAG, "getAllMessages() cr is null =============> ")
            return null
        }
        try {
            msgCursor = cr.query(SqlUrls.URI_TABLE_REPORT_MSG, null, null, null, "_id")
            // A null cursor only logs, so no callback is made on that path.
            if (msgCursor == null) {
                Log.e(TAG, "getAllMessages() cursor is null =============> ")
            } else if (msgCursor.count == 0 || !msgCursor.moveToFirst()) {//success but no data in db
                responseCallback.onCompleted(result)
            } else {
                msgCursor.moveToPosition(-1)
                while (msgCursor.moveToNext()) {
                    val chatEntity = ReportChatEntity()
                    extractReportMsg(chatEntity, msgCursor)
                    result.add(chatEntity)
                }
                responseCallback.onCompleted(result)
                return msgCursor
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseCallback.onError(ERR_EXCEPTION)
            return msgCursor
        } finally {
            msgCursor?.close()
        }
        return msgCursor
    }

    /**
     * The direct form returns null, not an empty list, when the table is empty, the cursor is null
     * or a query throws.
     */
    override fun getAllMessages(cr: ContentResolver?): List<ReportChatEntity>? {
        val result = arrayListOf<ReportChatEntity>()
        var msgCursor: Cursor? = null
        if (cr == null) {
            Log.e(TAG, "getAllMessages() cr is null =============> ")
            return null
        }
        try {
            msgCursor = cr.query(SqlUrls.URI_TABLE_REPORT_MSG, null, null, null, "_id")
            // Example: zero stored messages give null here, while the callback form reports an
            // empty list.
            if (msgCursor == null || !msgCursor.moveToFirst() || msgCursor.count == 0) {
                Log.e(TAG, "getAllMessages()() cursor is null =============> ")
            } else {
                msgCursor.moveToPosition(-1)
                while (msgCursor.moveToNext()) {
                    val chatEntity = ReportChatEntity()
                    extractReportMsg(chatEntity, msgCursor)
                    result.add(chatEntity)
                }
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            msgCursor?.close()
        }
        return null
    }

    /**
     * isYours is stored as the integer 1 or 0, and extractReportMsg turns it back with == 1, so
     * any other stored value reads as false.
     */
    private fun composeReportMessageContentValues(entity: ReportChatEntity): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("img_url", entity.imgUrl)
        contentValues.put("is_yours", if (entity.isYours) 1 else 0)
        contentValues.put("timestamp", entity.timeStamp)
        contentValues.put("type", entity.type)
        contentValues.put("msg", entity.msg)
        return contentValues
    }

    /**
     * Unlike the other tables, timestamp is read with getLong and type and is_yours with getInt.
     * _id is not copied into the entity.
     */
    private fun extractReportMsg(chatEntity: ReportChatEntity, cursor: Cursor) {
        chatEntity.msg = cursor.getString(cursor.getColumnIndex("msg"))
        chatEntity.timeStamp = cursor.getLong(cursor.getColumnIndex("timestamp"))
        chatEntity.isYours = cursor.getInt(cursor.getColumnIndex("is_yours")) == 1
        chatEntity.type = cursor.getInt(cursor.getColumnIndex("type"))
        chatEntity.imgUrl = cursor.getString(cursor.getColumnIndex("img_url"))
    }
    ////////////////////////////////////////////////Report Message op end/////////////////////////////////
}
