/*
 * Mutable record of one host theme picture, with an empty-string default for every field.
 */
package com.mivotec.moduleappdatacenter.utils

data class HostPicRecord(
    var themeId: String?="",
    var themeName: String?="",
    var usrId: String="",
    var picId: String="",
    var picName: String?="",
    var picUrl: String="",
    var picPath: String?=""
)
