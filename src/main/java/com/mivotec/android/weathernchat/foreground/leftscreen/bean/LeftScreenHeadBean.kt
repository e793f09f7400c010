/*
 * Groups an optional SubjectData and an optional ShortVideoBean into one holder, and either may
 * stay null.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

class LeftScreenHeadBean {

    /**
     * 大会专题，可能无数据
     */
    var mSubject: SubjectData? = null

    /**
     * 短视频，可能无数据
     */
    var mVideo: ShortVideoBean? = null

}
