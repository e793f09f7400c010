package com.mivotec.moduleappdatacenter.utils

import android.provider.BaseColumns

/**
 * WiPhone
 *
 * 城市相关信息扩展表字段定义
 *
 */
object CityExtendColumns {
    /**
     * 以下属性为中华GPS城市属性扩展
     */

    /**
     * 城市ID,外键关联城市信息表
     * type TEXT
     */
    const val FIELD_CITY_ID = "city_id"

    /**
     * 城市图片地址
     * type TEXT
     */
    const val FIELD_PIC_URL = "bg_url"

    /**
     * 城市图片的缓存地址
     * type TEXT
     */
    const val FIELD_PIC_PATH = "bg_path"

    /**
     * 城市主页订阅的天气数据列表【订阅的如日出日落、气压数据可在添加城市曲线图中进行编辑】
     * type TEXT
     */
    const val FIELD_TAG = "tag"

    /**
     * 已提醒的时间集合【zimi8:06&12:15&15:22】
     * type TEXT
     */
    const val FIELD_REMIND_IDS = "remind_way"

    /**
     * 城市图片路径ID
     * type TEXT
     */
    const val FIELD_PIC_ID = "bg_id"

    /**
     * 城市图片的更新时间
     * type TEXT
     */
    const val FIELD_PIC_TIME = "bg_time"

    /**
     * 该城市时区
     * type DOUBLE
     */
    const val FIELD_TIMEZONE = "timezone"

    /**
     * 城市定位状态；true:定位获取的城市,false:手动添加城市
     * type INTEGER
     */
    const val FIELD_LOCATED = "is_located"


    /**
     * 城市列表手动编辑的自定义名称
     * type TEXT
     */
    const val FIELD_CUSTOM_TAG = "custom_tag"
    /**
     * 城市图片地址
     * type TEXT
     */
    const val FIELD_CITY_URL = "city_url"

    /**
     * 城市的图片本地缓存地址
     * type TEXT
     */
    const val FIELD_WEATHER_PIC_PATH = "weather_pic_path"
    /**
     * 城市的图片的网址
     * type TEXT
     */
    const val FIELD_WEATHER_PIC_URL = "weather_pic_url"

    /**
     * 城市天气数据更新时间
     * type TEXT
     */
    const val FIELD_UPDATE_TIME = "update_time"



    /**
     * Same column name as CityIdentityColumns.FIELD_CITY_NAME.
     */
    const val FIELD_CITY_NAME = "city_name"
    /**
     * Same column name as CityIdentityColumns.FIELD_PROVINCE_FULL_NAME.
     */
    const val FIELD_PROVINCE_NAME = "province_full_name"

    const val FIELD_IS_DEFAULT = "is_default"//0:首页顶部按天滚动的城市，1：城市列表城市
    const val FIELD_SORT = "sort"//城市排列顺序

    const val FIELD_OLD_ID = "old_id"//旧版本的city_id
    /**
     * Android's standard "_id" row key.
     */
    const val FIELD_ID = BaseColumns._ID


    /**
     * By their docs this is the reverse of FIELD_LOCATED (1 here means not located), so keep both
     * consistent when writing a row.
     */
    const val FIELD_IS_MANUAL = "is_manual_add"//是否手动添加城市，1:手动添加0.自动定位
    /**
     * Seconds, while Constant.MAX_CACHE_TIME is milliseconds: 600 here equals MAX_CACHE_TIME's
     * 600000.
     */
    const val FIELD_LIFE_TIME = "life_time"//城市天气数据的有效时间 秒数
    /**
     * Separate column from FIELD_UPDATE_TIME ("update_time").
     */
    const val FIELD_LOCAL_UPDATE_TIME = "local_update_time"


}
