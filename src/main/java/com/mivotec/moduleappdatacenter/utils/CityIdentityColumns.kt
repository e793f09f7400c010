package com.mivotec.moduleappdatacenter.utils

import android.provider.BaseColumns

/**
 *  WiPhone
 *
 * 城市基本信息字段定义,独立表
 *
 */
object CityIdentityColumns {
    /**
     * 城市ID
     * type TEXT
     */
    const val FIELD_CITY_ID="city_id"

    /**
     * 城市名称
     * type TEXT
     */
    const val FIELD_CITY_NAME="city_name"

    /**
     * 城市英文名称
     * type TEXT
     */
    const val FIELD_CITY_AB_NAME="city_ab_name"

    /**
     * 城市全名称
     * type TEXT
     */
    const val FIELD_CITY_FULL_NAME="city_full_name"

    /**
     * 所属省名称
     * type TEXT
     */
    const val FIELD_PROVINCE_FULL_NAME="province_full_name"

    /**
     * 所属省英文名称
     * type TEXT
     */
    const val FIELD_PROVINCE_AB_NAME= "province_ab_name"

    /**
     * 所属国家名称
     * type TEXT
     */
    const val FIELD_COUNTRY_NAME="country_name"
    /**
     * 所属国家全名称
     * type TEXT
     */
    const val FIELD_COUNTRY_FULL_NAME="country_full_name"

    /**
     * 经度
     * type DOUBLE
     */
    const val FIELD_LONGITUDE="longitude"

    /**
     * 纬度
     * type DOUBLE
     */
    const val FIELD_LATITUDE="latitude"

    /**
     * 天气数据信源,取值范围【0，表示智米内部数据源，1表示彩云， 2表示和风】
     * type INTEGER
     */
    const val FIELD_INFO_SOURCE="info_source"

    /**
     * 该城市是否常驻，0非常驻城市，1常驻城市
     * type INTEGER
     */
    const val FIELD_IS_RESIDENT="is_resident"

    /**
     * 城市时区
     * type DOUBLE
     */
    const val FIELD_TIME_ZONE="time_zone"
    /**
     * 城市邮政编码
     * type TEXT
     */
    const val FIELD_POST_CODE="post_code"

    /**
     * 景区级别
     * type INTEGER
     */
    const val FIELD_SCENIC_LEVEL="scenic_level"
    /**
     * Android's standard "_id" row key. The time zone column is "time_zone" here but "timezone" in
     * CityExtendColumns, and city_id, city_name and province_full_name repeat there, so a query
     * over both column sets needs table-qualified names.
     */
    const val FIELD_ID=BaseColumns._ID
}
