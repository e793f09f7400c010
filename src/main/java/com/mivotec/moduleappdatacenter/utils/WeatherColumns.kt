/*
 * Lists the column names of CREATE_WEATHER_TABLE; FIELD_WFD_TIME maps to data_time.
 */
package com.mivotec.moduleappdatacenter.utils

/**
 * 数据库表字段
 */
object WeatherColumns {
    const val FIELD_ID = "_id"
    const val FIELD_CITY_ID = "city_id"
    const val FIELD_CITY_NAME = "city_name"
    const val FIELD_WFD_TIME = "data_time"
    const val FIELD_WFD_OBJ = "wfd_obj"
}
