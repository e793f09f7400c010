/*
 * Describes one short video and its publisher, and is built from a WrappedShowData through
 * fromOriginData. The factory reads the first two pictures as the cover and the video, and copies
 * the share id and the user's avatar, name and id.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class ShortVideoBean {

    /**
     * @brief 视频浏览器的封面url
     */
    var mVideoCoverUrl: String = ""

    /**
     * @brief 视频的URL
     */
    var mVideoUrl: String = ""

    /**
     * @brief 视频的喜爱按钮的状态 -- true : 已喜爱，false : 未喜爱
     */
    var mIsLike: Boolean = false

    /**
     * Like, comment and share counts are kept as display strings, not numbers.
     */
    var mLikeNum: String = ""

    var mCommentNum: String = ""

    var mShareNum: String = ""

    var mVideoDesc: String = ""

    /** The post the video comes from. */
    var mShareId: String = ""

    /**
     * 作者ID
     */
    var mPublisherId: String = ""

    /**
     * 作者头像
     */
    var mPublisherAvatar: String = ""

    /**
     * 作者昵称
     */
    var mPublisherName: String = ""

    companion object {

        /**
         * Returns null unless picture has at least two entries, so a list with a single picture
         * yields no bean.
         */
        fun fromOriginData(originData: WrappedShowData) : ShortVideoBean? {

            val picture = originData.picture
            if (null == picture || picture.size < 2) return null

            val videoBean = ShortVideoBean()
            videoBean.mShareId = originData.shareId

            // TODO ： data to model
            videoBean.mVideoCoverUrl = picture[0].originalUrl
            videoBean.mVideoUrl = picture[1].originalUrl

            // test
            videoBean.mIsLike = true
            videoBean.mLikeNum = "1029"
            videoBean.mCommentNum = "345"
            videoBean.mShareNum = "137"
            videoBean.mVideoDesc = "西安不止有摔完酒和吃毛笔，还有你不敢爬的华山,你敢来吗"

            val usrInfo = originData.usr
            if (picture.isNotEmpty()) {
                videoBean.mPublisherAvatar = usrInfo.iconUrl
                videoBean.mPublisherName = usrInfo.name
                videoBean.mPublisherId = usrInfo.usrId
            }

            return videoBean

        }

    }
}
