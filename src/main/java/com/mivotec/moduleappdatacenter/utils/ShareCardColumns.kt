/*
 * Column names for the share card table, mapping each ShareCard property to a card_-prefixed
 * column alongside the row id.
 */
package com.mivotec.moduleappdatacenter.utils

import android.provider.BaseColumns

object ShareCardColumns {
    const val FIELD_ID = BaseColumns._ID
    const val FIELD_CARD_ID = "card_id"
    const val FIELD_CARD_NAME = "card_name"
    const val FIELD_CARD_VER = "card_version"
    const val FIELD_CARD_PATH = "card_path"
    const val FIELD_CARD_SORT = "card_sort"
    const val FIELD_CARD_TITLE = "card_title"
}
