package com.mivotec.moduleappdatacenter.utils

object DBUtils {

    //SQL 数据库中打开 content provider 对应的 authority
    const val DB_AUTHORITY = "com.mivotec.android.weathernchat.provider"

    //SQL数据库名称, 我们使用 android 本地 内置数据库 SQL db 的概念，所以我们用这个字符串 作为 db 的 name
    const val DB_NAME = "DB_ZiMi_WFnChat"

    //Uri 链接的 schema， public 的属性
    const val URI_SCHEMA = "content://"
    const val DB_VER = 3

    const val TABLE_CITY_ALL_INFO = "Table_City_Info" // table - 1
    /**
     * Match codes come in pairs: even for the whole table, odd for one row. Each must stay unique
     * across all tables.
     */
    const val ID_CITY_TABLE = 0 //type
    const val ID_CITY_ITEM = 1 //type

    const val TABLE_THEME = "Table_Theme" //table - 2
    const val ID_THEME_TABLE = 2 //type
    const val ID_THEME_ITEM = 3 //type

    const val TABLE_HOST_THEME = "Table_Host_Theme" //table - 3
    const val ID_HOST_THEME_TABLE = 4 //type
    const val ID_HOST_THEME_ITEM = 5 //type

    const val TABLE_TTS = "Table_Tts" //table - 4
    const val ID_TTS_TABLE = 6 //type
    const val ID_TTS_ITEM = 7 //type

    const val TABLE_WEATHER = "Table_Weather" //table - 5
    const val ID_WFD_TABLE = 8 //type
    const val ID_WFD_ITEM = 9 //type


    const val TABLE_REPORT_MSG = "Table_Report_Msg" //table - 6
    const val ID_REPORT_TABLE = 10 //type
    const val ID_REPORT_ITEM = 11 //type


    const val TABLE_SHARE_CARD = "Table_Share_Card" //table - 7
    const val ID_SHARE_TABLE = 12 //type
    const val ID_SHARE_ITEM = 13 //type

    /**
     * Tables 8 and 9 have no match codes, unlike tables 1 to 7.
     */
    const val TABLE_CITY_EXTEND_INFO = "Table_City_Extend" // table - 8
    const val TABLE_CITY_IDENTITY_INFO = "Table_City_Identity" // table - 9
}
