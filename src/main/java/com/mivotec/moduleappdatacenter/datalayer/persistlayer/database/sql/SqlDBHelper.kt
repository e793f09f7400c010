/*
 * Builds and upgrades the app's SQLite schema through one shared SQLiteOpenHelper instance.
 * Callers get the helper from getInstance, and Android then calls onCreate the first time the
 * database is opened, or onUpgrade when the stored version is lower than DBUtils.DB_VER. Each
 * create method builds a "create table if not exists" statement and runs it with execSQL, so
 * calling one again leaves an existing table and its rows as they were. Upgrades only add tables;
 * no step here alters or drops an existing table.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mivotec.moduleappdatacenter.utils.DBUtils

/**
 * The constructor is private, so instances come only from the companion. The fixed database name
 * and DBUtils.DB_VER go to SQLiteOpenHelper, and raising DB_VER makes the next open call
 * onUpgrade.
 */
class SqlDBHelper private constructor(context: Context): SQLiteOpenHelper(context, "DB_ZiMi_WFnChat", null, DBUtils.DB_VER)  {

    companion object {

        private val TAG = SqlDBHelper::class.java.simpleName

        /**
         * Holds the shared helper. It is read and written only inside the synchronized
         * getInstance, so the lock alone keeps it consistent across threads.
         */
        private var mSingleInstance: SqlDBHelper? = null

        /**
         * The lock is on the companion object, so two threads making the first call cannot build
         * two helpers. Only the context passed on the first call is used to build the helper, and
         * contexts passed later are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): SqlDBHelper {
            if (mSingleInstance == null) {
                mSingleInstance = SqlDBHelper(context)
            }
            // The !! cannot fail: the field was set just above, under the same lock, and is never
            // cleared.
            return mSingleInstance!!
        }

        @Volatile
        private var mSingleHelper: SqlDBHelper? = null
        private fun getSingleHelper(context: Context): SqlDBHelper {
            return mSingleHelper ?: synchronized(this){
                mSingleHelper ?: SqlDBHelper(context).also { mSingleHelper = it }
            }
        }

    }

    /**
     * Runs only when the database file has no schema version yet. The tables declare no foreign
     * keys, so the order of these calls does not matter.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        //创建表城市信息
        createCityInfoTable(db)
        createThemeTable(db)
        createHostThemeTable(db)
        createTtsTable(db)
        createWeatherTable(db)
        createReportTable(db)
        createShareCardsTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            // each step upgrades the schema from "version" to "version + 1"
            for(version in oldVersion until newVersion){
                // Each version number runs the step that moves the schema one version up. For
                // example, going from 1 to 3 runs version 1, which adds the report table, then
                // version 2, which adds the share cards table. Going from 2 to 3 runs only the
                // share cards step. A version with no branch, such as going from 3 to 4, runs no
                // statement.
                when(version){
                    1 -> {
                        createReportTable(db)
                    }
                    2 -> {
                        createShareCardsTable(db)
                    }
                }
            }
        }
    }

    /**
     * city_id is the primary key, so inserting a second row with the same city_id fails unless the
     * caller picks a conflict strategy. _id is a plain column, not the rowid. Every other column
     * is TEXT, including coordinates, flags and sort, so values compare as strings; for example,
     * "10" sorts before "9".
     */
    private fun createCityInfoTable(db: SQLiteDatabase?) {
        //构建建表SQL语句
        val creatCityTab =  "create table if not exists Table_City_Info(" +
                "_id INTEGER, " +
                "city_name TEXT," +
                "city_ab_name TEXT," +
                "city_full_name TEXT," +
                "city_id TEXT," +
                "country_name TEXT," +
                "country_full_name TEXT," +
                "province_ab_name TEXT," +
                "province_full_name TEXT," +
                "post_code TEXT," +
                "info_source TEXT," +
                "scenic_level TEXT," +
                "time_zone TEXT," +
                "longitude TEXT," +
                "latitude TEXT," +
                "is_resident TEXT, " +
                "bg_time TEXT," +
                "bg_id TEXT," +
                "bg_url TEXT," +
                "bg_path TEXT," +
                "city_url TEXT," +
                "weather_pic_url TEXT," +
                "weather_pic_path TEXT," +
                "is_default TEXT," +
                "update_time TEXT," +
                "is_located TEXT," +
                "old_id TEXT," +
                "life_time TEXT," +
                "local_update_time TEXT," +
                "extend TEXT," +
                "sort TEXT," +
                "tag TEXT," +
                "custom_tag TEXT," +
                "remind_way TEXT," +
                "is_manual_add TEXT," +
                "is_bubble_enable TEXT," +
                "PRIMARY KEY (city_id)" +
                ")"

        //建表
        db!!.execSQL(creatCityTab)
    }

    private fun createCityIdentityTable(db: SQLiteDatabase?) {
        //构建建表SQL语句

        val creatCityTab= "create table if not exists Table_City_Identity(" +
                "_id INTEGER, " +
                "city_name TEXT," +
                "city_ab_name TEXT," +
                "city_full_name TEXT," +
                "city_id TEXT," +
                "country_name TEXT," +
                "country_full_name TEXT," +
                "province_ab_name TEXT," +
                "province_full_name TEXT," +
                "post_code TEXT," +
                "info_source TEXT," +
                "scenic_level TEXT," +
                "time_zone TEXT," +
                "longitude TEXT," +
                "latitude TEXT," +
                "PRIMARY KEY (city_id)" +
                ")"

        //建表
        db!!.execSQL(creatCityTab)
    }

    private fun createCityExtendTable(db: SQLiteDatabase?) {
        //构建建表SQL语句
        val creatCityTab:String = "create table if not exists Table_City_Extend(" +
                "_id INTEGER, " +
                "city_name TEXT," +
                "city_id TEXT," +
                "bg_time TEXT," +
                "province_full_name TEXT," +
                "bg_id TEXT," +
                "bg_url TEXT," +
                "bg_path TEXT," +
                "city_url TEXT," +
                "weather_pic_url TEXT," +
                "weather_pic_path TEXT," +
                "is_default TEXT," +
                "update_time TEXT," +
                "is_located TEXT," +
                "old_id TEXT," +
                "life_time TEXT," +
                "local_update_time TEXT," +
                "extend TEXT," +
                "sort TEXT," +
                "tag TEXT," +
                "custom_tag TEXT," +
                "remind_way TEXT," +
                "timezone TEXT," +
                "is_manual_add TEXT," +
                "PRIMARY KEY (city_id)" +
                ")"

        //建表
        db!!.execSQL(creatCityTab)
    }

    //表背景主题
    private fun createThemeTable(db: SQLiteDatabase?) {

        // Themes are keyed by theme_id, so each theme has at most one row.
        val creatThemeTab = "create table if not exists Table_Theme(" +
                "_id INTEGER, "+
                "theme_id TEXT,"+
                "theme_name TEXT,"+
                "icon_url TEXT,"+
                "local_path TEXT,"+
                "is_popular TEXT,"+
                "rank TEXT,"+
                "description TEXT,"+
                "recommend TEXT,"+
                "user_number TEXT,"+
                "usr_id TEXT,"+
                "status TEXT,"+
                "PRIMARY KEY (theme_id)"+
                ")"

        //建表
        db!!.execSQL(creatThemeTab)

    }

    //表主持人主题背景
    private fun createHostThemeTable(db: SQLiteDatabase?){

        // The key is pic_id, not theme_id, so one theme can own many picture rows.
        val creatHostThemeTab = "create table if not exists Table_Host_Theme(" +
                "_id INTEGER, "+
                "theme_id TEXT," +
                "theme_name TEXT," +
                "pic_id TEXT," +
                "pic_name TEXT," +
                "pic_url TEXT," +
                "pic_path TEXT," +
                "usr_id TEXT," +
                "PRIMARY KEY (pic_id)" +
                ")"

        //建表
        db!!.execSQL(creatHostThemeTab)
    }

    //表语音
    private fun createTtsTable(db: SQLiteDatabase?){

        // Voice entries are keyed by tts_id, and version, md5 and size are stored as text.
        val creatTtsTab = "create table if not exists Table_Tts("+
                "_id INTEGER, "+
                "tts_id TEXT,"+
                "name TEXT,"+
                "icon TEXT,"+
                "url TEXT,"+
                "size TEXT,"+
                "md5 TEXT,"+
                "update_time TEXT,"+
                "hot TEXT,"+
                "recommend TEXT,"+
                "rank TEXT,"+
                "sort TEXT,"+
                "try_url TEXT,"+
                "usr_count TEXT,"+
                "version TEXT,"+
                "file_name TEXT," +
                "local_path TEXT," +
                "status TEXT," +
                "PRIMARY KEY (tts_id)"+
                ")"

        //建表
        db!!.execSQL(creatTtsTab)

    }

    //天气信息
    private fun createWeatherTable(db: SQLiteDatabase?){

        // There is one weather row per city_id. The whole forecast sits as text in wfd_obj, so a
        // new fetch for the same city has to replace the row rather than insert a new one.
        val creatWeatherTab= "create table if not exists Table_Weather(" +
                "_id INTEGER, "+
                "city_id TEXT," +
                "city_name TEXT," +
                "data_time TEXT," +
                "wfd_obj TEXT," +
                "PRIMARY KEY (city_id)" +
                ")"

        //建表
        db!!.execSQL(creatWeatherTab)
    }

    //消息举报
    private fun createReportTable(db: SQLiteDatabase?){

        // This table declares no primary key, so identical messages can be stored more than once.
        // Unlike the other tables it uses INTEGER columns for flags, type and timestamp. It runs
        // with db?. so a null database skips the statement, while the other create methods throw
        // on null.
        val creatReportTab= "create table if not exists Table_Report_Msg(" +
                "_id INTEGER, "+
                "is_yours INTEGER," +
                "img_url TEXT," +
                "type INTEGER," +
                "msg TEXT," +
                "timestamp INTEGER" +
                ")"

        //建表
        db?.execSQL(creatReportTab)
    }

    //分享
    private fun createShareCardsTable(db: SQLiteDatabase?){

        // Cards are keyed by card_id. This method runs from onCreate on a fresh install and from
        // the version 2 upgrade step, and "if not exists" keeps the two paths from clashing.
        val creatShareCardsTab = "create table if not exists Table_Share_Card("+
                "_id INTEGER, "+
                "card_id TEXT,"+
                "card_name TEXT,"+
                "card_title TEXT,"+
                "card_version TEXT,"+
                "card_path TEXT,"+
                "card_sort TEXT,"+
                "PRIMARY KEY (card_id)"+
                ")"

        //建表
        db!!.execSQL(creatShareCardsTab)

    }

}
