package com.mivotec.weather.modulesharedsource.utils

import com.mivotec.common.basedata.utils.StringUtils as CommonStringUtils

/**
 * String helpers of the screens: the common ones are those of the data layer's StringUtils, plus the
 * emoji check and the "#topic#" helpers of the social posts.
 */
object StringUtils {
    private val TOPIC = Regex("#[^@#]+?#")

    @JvmStatic
    fun convert(s: String?): String? = CommonStringUtils.convert(s)

    @JvmStatic
    fun convertStringToInt(s: String?): Int = CommonStringUtils.convertStringToInt(s)

    @JvmStatic
    fun stringIsNull(s: String?): Boolean = CommonStringUtils.stringIsNull(s)

    @JvmStatic
    fun stringIsEqual(a: String?, b: String?): Boolean = CommonStringUtils.stringIsEqual(a, b)

    @JvmStatic
    fun stringIsContainsInsensitive(source: String?, search: String?): Boolean =
        CommonStringUtils.stringIsContainsInsensitive(source, search)

    @JvmStatic
    fun isNumber(s: String?): Boolean = CommonStringUtils.isNumber(s)

    /** True when the text holds a character outside the Basic Multilingual Plane or a symbol/dingbat emoji. */
    @JvmStatic
    fun containsEmoji(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            if (cp > 0xFFFF || cp in 0x2600..0x27BF || cp in 0x2300..0x23FF || cp in 0x2B00..0x2BFF ||
                cp == 0x200D || cp in 0xFE00..0xFE0F) return true
            i += Character.charCount(cp)
        }
        return false
    }

    /** Number of '#' in the text: two or more make a topic ("#topic#"). */
    @JvmStatic
    fun getWellNumber(s: String?): Int = s?.count { it == '#' } ?: 0

    /** The post's text without its "#topic#" marks. */
    @JvmStatic
    fun getWellContent(s: String?): String = s?.replace(TOPIC, "")?.trim() ?: ""
}
