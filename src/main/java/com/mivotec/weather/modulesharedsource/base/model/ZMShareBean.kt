/*
 * Mutable holder for a share's link, text, title, logo resource and URL-or-image type, each
 * starting from a default.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.mivotec.weather.modulesharedsource.R

class ZMShareBean {
    /**
     * JvmName renames each generated setter so it does not clash on the JVM with the matching
     * explicit setX method below.
     */
    @set:JvmName("assignMShareUrl")
    var mShareUrl: String = ""//分享的链接
    @set:JvmName("assignMShareContent")
    var mShareContent: String = ""//分享内容
    @set:JvmName("assignMShareTitle")
    var mShareTitle: String = ""//分享标题

    var icon = R.mipmap.ic_weather_share_logo //分享的logo
    @set:JvmName("assignType")
    var type: ShareType = ShareType.URL   //IMAGEURL,URL

    /**
     * URL->链接
     * IMAGEURL->图片
     */
    fun setMShareUrl(url: String) { mShareUrl = url }
    fun setMShareContent(content: String) { mShareContent = content }
    fun setMShareTitle(title: String) { mShareTitle = title }
    fun setType(type: ShareType) { this.type = type }

    enum class ShareType {
        URL, IMAGEURL
    }
}
