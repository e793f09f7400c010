package com.mivotec.moduleappdatacenter.utils

/**
 * WiPhone
 *
 * 备用扩展字段
 */
object CityAdditionalColumns {
    /**
     * 是否启用气泡，true:启用，false:不启用
     * type INTEGER
     */
    const val FIELD_BUBBLE = "is_bubble_enable"

}
