/*
 * Lists the column names of the theme table in CREATE_THEME_TABLE, one constant per column. They
 * line up with the ThemeInfo fields, except that icon_url is called picUrl there.
 */
package com.mivotec.moduleappdatacenter.utils

/**
 * 数据库表字段
 */
object ThemeInfoColumns {
    const val FIELD_ID = "_id"
    const val FIELD_THEME_ID = "theme_id"
    const val FIELD_THEME_NAME = "theme_name"
    const val FIELD_ICON_URL = "icon_url"
    const val FIELD_LOCAL_PATH = "local_path"
    const val FIELD_POPULAR = "is_popular"
    const val FIELD_RANK = "rank"
    const val FIELD_DESC = "description"
    const val FIELD_RECOMMEND = "recommend"
    const val FIELD_USER_NUMBER = "user_number"
    const val FIELD_USR_ID = "usr_id"
    const val FIELD_STATUS = "status"
}
