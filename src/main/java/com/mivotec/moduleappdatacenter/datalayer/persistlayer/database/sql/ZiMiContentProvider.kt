/*
 * Exposes seven local SQLite tables through a content provider. onCreate obtains the shared
 * SqlDBHelper, opens one writable database kept in a field, and registers two URIs on a UriMatcher
 * for each table: the table path and a "/#" item path. Every insert, query, update and delete
 * first matches the URI, maps the matched code to a fixed table name, and then runs the
 * corresponding SQLiteDatabase call on that single handle. Inserts assign their own _ID as the
 * current maximum plus one before writing. Item URIs are served only by query, and only for the
 * city table; the other operations accept table URIs alone.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.sql

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.provider.BaseColumns
import android.util.Log
import com.mivotec.moduleappdatacenter.utils.DBUtils

/**
 * Describe：本地内容提供者，管理所有需要本地即时固化存储的数据表
 */

class ZiMiContentProvider : ContentProvider() {
    private var mDBHelper: SqlDBHelper? = null
    /**
     * Opened once in onCreate and used by every operation. The !! uses in insert, update and
     * delete throw if it is still null.
     */
    private var mSqlDataBase: SQLiteDatabase? = null

    companion object {
        private const val TAG = "ZiMiContentProvider"
        private const val ERROR = -1
        /**
         * Returned by getType, so no MIME type is reported for any URI.
         */
        private val UNDO = null
        /**
         * Lives in the companion, so every instance of the provider shares it. ERROR (-1) is the
         * code match returns for any URI that was never added.
         */
        private val mUriMatcher = UriMatcher(ERROR)
    }

    override fun onCreate(): Boolean {
        mDBHelper = SqlDBHelper.getInstance(context!!)
        mSqlDataBase = mDBHelper?.writableDatabase
        //组装内容提供者的UriMatcher
        assembleUriMatcher()
        return false
    }

    /**
     * 组装内容提供者的UriMatcher
     */
    private fun assembleUriMatcher() {
        // Each table gets a bare path for whole-table operations and a path plus "/#" for a
        // numeric row id, such as Table_Theme/5. The codes come from DBUtils.
        with(mUriMatcher) {
            addURI("com.mivotec.android.weathernchat.provider", "Table_City_Info", DBUtils.ID_CITY_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_City_Info" + "/#", DBUtils.ID_CITY_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Theme", DBUtils.ID_THEME_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Theme" + "/#", DBUtils.ID_THEME_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Host_Theme", DBUtils.ID_HOST_THEME_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Host_Theme" + "/#", DBUtils.ID_HOST_THEME_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Tts", DBUtils.ID_TTS_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Tts" + "/#", DBUtils.ID_TTS_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Weather", DBUtils.ID_WFD_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Weather" + "/#", DBUtils.ID_WFD_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Report_Msg", DBUtils.ID_REPORT_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Report_Msg" + "/#", DBUtils.ID_REPORT_ITEM)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Share_Card", DBUtils.ID_SHARE_TABLE)
            addURI("com.mivotec.android.weathernchat.provider", "Table_Share_Card" + "/#", DBUtils.ID_SHARE_ITEM)
        }
    }

    /**
     * Reads MAX(_id) and stores one more than it in values. For example, a maximum of 41 puts _id
     * 42 into values. If the cursor has no row, id stays 0. The cursor is returned open so the
     * caller can close it after the insert.
     */
    private fun generateId(tableName: String, values: ContentValues): Pair<Cursor?, Long> {
        val cursor = mSqlDataBase!!.query(tableName, arrayOf("MAX(${BaseColumns._ID})"), null, null, null, null, null)
        var id = 0L
        if (null != cursor && cursor.moveToFirst()) {
            id = cursor.getLong(0)
            id += 1
        }
        // Replaces any _ID the caller put in values, so the stored id always comes from this
        // calculation.
        values.put(BaseColumns._ID, id)
        return Pair(cursor, id)
    }

    /**
     * Synchronized so that, among calls on this instance, no other insert can read the same
     * maximum between generateId and the insert that follows it.
     */
    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val match = mUriMatcher.match(uri)
        val tableName: String
        val insertUri: Uri

        // Only whole-table codes are accepted. An item URI such as Table_Tts/3 still matches, but
        // it falls into else and yields null.
        when (match) {
            DBUtils.ID_CITY_TABLE -> tableName = "Table_City_Info"
            DBUtils.ID_THEME_TABLE -> tableName = "Table_Theme"
            DBUtils.ID_HOST_THEME_TABLE -> tableName = "Table_Host_Theme"
            DBUtils.ID_TTS_TABLE -> tableName = "Table_Tts"
            DBUtils.ID_WFD_TABLE -> tableName = "Table_Weather"
            DBUtils.ID_REPORT_TABLE -> tableName = "Table_Report_Msg"
            DBUtils.ID_SHARE_TABLE -> tableName = "Table_Share_Card"
            else -> {
                Log.e(TAG, "zimi provider insert sequence's uri is wrong ============> ")
                return null
            }
        }

        var cursor: Cursor? = null
        try {
            //for query next insert id
            val idPairs = generateId(tableName, values!!)
            cursor = idPairs.first
            //when generate id, insert in database meanwhile
            val id = mSqlDataBase!!.insert(tableName, null, values)
            // The row id returned by SQLiteDatabase.insert (-1 when SQLite rejects the row) is
            // appended to the caller's URI. For example, .../Table_Weather with id 42 becomes
            // .../Table_Weather/42.
            insertUri = ContentUris.withAppendedId(uri, id)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closes the MAX cursor on success and on each failure path, since generateId leaves
            // it open.
            cursor?.close()
        }
        return insertUri
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val match = mUriMatcher.match(uri)
        // Table URIs pass projection, selection, arguments and sort order straight through, with
        // no grouping. Any unmatched URI logs and returns null.
        when (match) {
            DBUtils.ID_CITY_TABLE -> return mSqlDataBase?.query("Table_City_Info", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_THEME_TABLE -> return mSqlDataBase?.query("Table_Theme", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_HOST_THEME_TABLE -> return mSqlDataBase?.query("Table_Host_Theme", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_TTS_TABLE -> return mSqlDataBase?.query("Table_Tts", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_WFD_TABLE -> return mSqlDataBase?.query("Table_Weather", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_REPORT_TABLE -> return mSqlDataBase?.query("Table_Report_Msg", projection, selection, selectionArgs, null, null, sortOrder)
            DBUtils.ID_SHARE_TABLE -> return mSqlDataBase?.query("Table_Share_Card", projection, selection, selectionArgs, null, null, sortOrder)
            // The numeric id in the URI is never read. Rows are chosen by the selection alone, and
            // only the first projected column is returned.
            DBUtils.ID_CITY_ITEM -> try {
                //query on the city info table, matching the selection case-insensitively
                if (null != projection) {
                    val builder = SQLiteQueryBuilder()
                    builder.tables = "Table_City_Info"
                    builder.setStrict(true)
                    // The selection is suffixed with COLLATE NOCASE, so "name = ?" runs as "name =
                    // ? COLLATE NOCASE" and an argument "abc" also matches "ABC". No sort order is
                    // applied on this path.
                    return builder.query(mSqlDataBase!!, arrayOf(projection[0]), "$selection COLLATE NOCASE", selectionArgs, null, null, null)
                } else {
                    Log.e(TAG, "zimi provider query sequence's projection is wrong ============> ")
                    return null
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            else -> {
                Log.e(TAG, "zimi provider query sequence's uri is wrong ============> ")
                return null
            }
        }
    }

    /**
     * Returns the number of rows SQLiteDatabase.update changed. Item and unknown URIs return ERROR
     * (-1), which callers can tell apart from a valid count of 0.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val match = mUriMatcher.match(uri)
        when (match) {
            DBUtils.ID_CITY_TABLE -> return mSqlDataBase!!.update("Table_City_Info", values, selection, selectionArgs)
            DBUtils.ID_THEME_TABLE -> return mSqlDataBase!!.update("Table_Theme", values, selection, selectionArgs)
            DBUtils.ID_HOST_THEME_TABLE -> return mSqlDataBase!!.update("Table_Host_Theme", values, selection, selectionArgs)
            DBUtils.ID_TTS_TABLE -> return mSqlDataBase!!.update("Table_Tts", values, selection, selectionArgs)
            DBUtils.ID_WFD_TABLE -> return mSqlDataBase!!.update("Table_Weather", values, selection, selectionArgs)
            DBUtils.ID_REPORT_TABLE-> return mSqlDataBase!!.update("Table_Report_Msg", values, selection, selectionArgs)
            DBUtils.ID_SHARE_TABLE-> return mSqlDataBase!!.update("Table_Share_Card", values, selection, selectionArgs)
            else -> {
                Log.e(TAG, "zimi provider update sequence's uri is wrong ============> ")
                return ERROR
            }
        }
    }

    /**
     * Returns the number of rows deleted. Item and unknown URIs return ERROR (-1) instead of
     * touching any table.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val match = mUriMatcher.match(uri)
        when (match) {
            DBUtils.ID_CITY_TABLE -> return mSqlDataBase!!.delete("Table_City_Info", selection, selectionArgs)
            DBUtils.ID_THEME_TABLE -> return mSqlDataBase!!.delete("Table_Theme", selection, selectionArgs)
            DBUtils.ID_HOST_THEME_TABLE -> return mSqlDataBase!!.delete("Table_Host_Theme", selection, selectionArgs)
            DBUtils.ID_TTS_TABLE -> return mSqlDataBase!!.delete("Table_Tts", selection, selectionArgs)
            DBUtils.ID_WFD_TABLE -> return mSqlDataBase!!.delete("Table_Weather", selection, selectionArgs)
            DBUtils.ID_REPORT_TABLE-> return mSqlDataBase!!.delete("Table_Report_Msg", selection, selectionArgs)
            DBUtils.ID_SHARE_TABLE-> return mSqlDataBase!!.delete("Table_Share_Card", selection, selectionArgs)
            else -> {
                Log.e(TAG, "zimi provider delete sequence's uri is wrong ============> ")
                return ERROR
            }
        }
    }

    override fun getType(uri: Uri): String? {
        return UNDO
    }
}
