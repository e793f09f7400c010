package com.mivotec.weather.modulesharedsource.base.model

import com.mivotec.weather.modulesharedsource.R

class ZMShareBean {
    var mShareUrl: String = ""//分享的链接
    var mShareContent: String = ""//分享内容
    var mShareTitle: String = ""//分享标题

    var icon = R.mipmap.ic_weather_share_logo //分享的logo
    /**
     * Defaults to URL; set IMAGEURL to share an image instead of a link.
     */
    var type: ShareType = ShareType.URL   //IMAGEURL,URL

    /**
     * URL->链接
     * IMAGEURL->图片
     */
    enum class ShareType {
        URL, IMAGEURL
    }
}
