package com.mivotec.moduleappdatacenter.utils

/**
 * 数据库表字段
 */
object TtsColumns {
    const val FIELD_ID = "_id"
    const val FIELD_TTS_ID = "tts_id" //TTS包id
    const val FIELD_ICON = "icon"//图片icon链接
    const val FIELD_NAME = "name"//TTS包名
    const val FIELD_URL = "url" //TTS包下载链接
    /**
     * The MD5 and size are kept as TEXT, so any comparison must parse or format them first.
     */
    const val FIELD_MD5 = "md5"//TTS包MD5
    const val FIELD_SIZE = "size"//TTS包大小
    const val FIELD_UPDATE_TIME = "update_time"//TTS更新时间
    const val FIELD_HOT = "hot"//TTS热度
    const val FIELD_RECOMMEND = "recommend"//TTS推荐指数
    const val FIELD_RANK = "rank"
    /**
     * Stored as TEXT, so ordering by sort is lexical.
     */
    const val FIELD_SORT = "sort"//TTS包顺序
    const val FIELD_TRY_URL = "try_url"//TTS试听地址
    const val FIELD_USR_COUNT = "usr_count"//TTS使用人数
    const val FIELD_VER = "version"//TTS版本
    const val FIELD_FILE_NAME = "file_name"//TTS包文件名
    const val FIELD_PATH = "local_path"//本地路径
    const val FIELD_STATUS = "status"//当前用户使用状态
}
