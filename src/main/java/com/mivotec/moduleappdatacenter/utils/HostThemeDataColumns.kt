/*
 * Column names for the host theme picture table: one per HostPicRecord field, plus the BaseColumns
 * row id.
 */
package com.mivotec.moduleappdatacenter.utils

import android.provider.BaseColumns

object HostThemeDataColumns {
    const val FIELD_ID = BaseColumns._ID
    const val FIELD_THEME_ID = "theme_id"
    const val FIELD_THEME_NAME = "theme_name"
    const val FIELD_USR_ID = "usr_id"
    const val FIELD_PIC_ID = "pic_id"
    const val FIELD_PIC_NAME = "pic_name"
    const val FIELD_PIC_URL = "pic_url"
    const val FIELD_PIC_PATH = "pic_path"
}
