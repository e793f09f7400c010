/*
 * Builds content URIs that all share one provider authority, with the last path segment naming a
 * table. A ContentResolver call that takes one of these URIs is routed by that segment to the
 * matching table.
 */
package com.mivotec.moduleappdatacenter.utils

import android.net.Uri

/*
数据库URI
*/
object SqlUrls {
    /**
     * 数据库操作uri
     */
    val URI_TABLE_CITY_ALL_INFO: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_City_Info")
    /**
     * The identity and extend URIs reach the narrower city tables, whose columns partly overlap
     * Table_City_Info.
     */
    val URI_TABLE_CITY_IDENTITY: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_City_Identity")
    val URI_TABLE_CITY_EXTEND: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_City_Extend")
    val URI_TABLE_THEME: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Theme")
    val URI_TABLE_HOST_THEME: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Host_Theme")
    val URI_TABLE_TTS: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Tts")
    val URI_TABLE_WEATHER: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Weather")
    val URI_TABLE_REPORT_MSG: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Report_Msg")
    val URI_TABLE_SHARE: Uri = Uri.parse("content://com.mivotec.android.weathernchat.provider/Table_Share_Card")
}
