/*
 * Column names for report message rows: row id, type, image URL, timestamp, the is_yours flag and
 * the message text.
 */
package com.mivotec.moduleappdatacenter.utils

import android.provider.BaseColumns

object ReportMsgColumns {
    const val FIELD_ID = BaseColumns._ID
    const val FIELD_TYPE = "type"
    const val FIELD_IMG_URL = "img_url"
    const val FIELD_TIMESTAMP = "timestamp"
    const val FIELD_IS_YOURS = "is_yours"
    const val FIELD_MSG = "msg"
}
