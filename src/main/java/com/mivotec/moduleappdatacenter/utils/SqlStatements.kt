/*
 * Holds the column definitions for the app's SQLite tables, one string per table. Each string
 * starts at the opening parenthesis and has no CREATE TABLE keyword or table name, so the caller
 * must put both in front of it. Every table has an _id INTEGER column, but in all of them except
 * the report table the primary key is a TEXT id column, so a row's identity comes from its server
 * id.
 */
package com.mivotec.moduleappdatacenter.utils

/*
建表语句
*/

object SqlStatements {
    /**
     * The key is pic_id, not theme_id, so one theme can have many picture rows, and inserting a
     * pic_id that is already stored conflicts.
     */
    const val CREATE_HOST_THEME_TABLE = "(_id INTEGER, theme_id TEXT,theme_name TEXT,pic_id TEXT,pic_name TEXT,pic_url TEXT,pic_path TEXT,usr_id TEXT,PRIMARY KEY (pic_id))"
    /**
     * Holds the identity columns of CREATE_CITY_IDENTITY_TABLE and most extend columns of
     * CREATE_CITY_EXTEND_TABLE in one row per city_id, plus is_bubble_enable.
     */
    const val CREATE_CITY_INFO_TABLE = "(_id INTEGER, city_name TEXT,city_ab_name TEXT,city_full_name TEXT,city_id TEXT,country_name TEXT,country_full_name TEXT,province_ab_name TEXT,province_full_name TEXT,post_code TEXT,info_source TEXT,scenic_level TEXT,time_zone TEXT,longitude TEXT,latitude TEXT,is_resident TEXT, bg_time TEXT,bg_id TEXT,bg_url TEXT,bg_path TEXT,city_url TEXT,weather_pic_url TEXT,weather_pic_path TEXT,is_default TEXT,update_time TEXT,is_located TEXT,old_id TEXT,life_time TEXT,local_update_time TEXT,extend TEXT,sort TEXT,tag TEXT,custom_tag TEXT,remind_way TEXT,is_manual_add TEXT,is_bubble_enable TEXT,PRIMARY KEY (city_id))"
    const val CREATE_CITY_IDENTITY_TABLE = "(_id INTEGER, city_name TEXT,city_ab_name TEXT,city_full_name TEXT,city_id TEXT,country_name TEXT,country_full_name TEXT,province_ab_name TEXT,province_full_name TEXT,post_code TEXT,info_source TEXT,scenic_level TEXT,time_zone TEXT,longitude TEXT,latitude TEXT,PRIMARY KEY (city_id))"
    const val CREATE_CITY_EXTEND_TABLE = "(_id INTEGER, city_name TEXT,city_id TEXT,bg_time TEXT,province_full_name TEXT,bg_id TEXT,bg_url TEXT,bg_path TEXT,city_url TEXT,weather_pic_url TEXT,weather_pic_path TEXT,is_default TEXT,update_time TEXT,is_located TEXT,old_id TEXT,life_time TEXT,local_update_time TEXT,extend TEXT,sort TEXT,tag TEXT,custom_tag TEXT,remind_way TEXT,timezone TEXT,is_manual_add TEXT,PRIMARY KEY (city_id))"
    const val CREATE_TTS_TABLE = "(_id INTEGER, tts_id TEXT,name TEXT,icon TEXT,url TEXT,size TEXT,md5 TEXT,update_time TEXT,hot TEXT,recommend TEXT,rank TEXT,sort TEXT,try_url TEXT,usr_count TEXT,version TEXT,file_name TEXT,local_path TEXT,status TEXT,PRIMARY KEY (tts_id))"
    const val CREATE_SHARE_CARD_TABLE = "(_id INTEGER, card_id TEXT,card_name TEXT,card_title TEXT,card_version TEXT,card_path TEXT,card_sort TEXT,PRIMARY KEY (card_id))"
    const val CREATE_THEME_TABLE = "(_id INTEGER, theme_id TEXT,theme_name TEXT,icon_url TEXT,local_path TEXT,is_popular TEXT,rank TEXT,description TEXT,recommend TEXT,user_number TEXT,usr_id TEXT,status TEXT,PRIMARY KEY (theme_id))"
    /**
     * There is one row per city_id; wfd_obj holds the whole weather payload as a single text
     * value, stamped by data_time.
     */
    const val CREATE_WEATHER_TABLE = "(_id INTEGER, city_id TEXT,city_name TEXT,data_time TEXT,wfd_obj TEXT,PRIMARY KEY (city_id))"
    /**
     * This table has no primary key, so identical messages are stored as separate rows; is_yours,
     * type and timestamp are integers, not text.
     */
    const val CREATE_REPORT_MSG_TABLE = "(_id INTEGER, is_yours INTEGER,img_url TEXT,type INTEGER,msg TEXT,timestamp INTEGER)"
}
