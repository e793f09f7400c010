/*
 * Turns a WrappedShowData share record into display strings for the user center: a publish date
 * split by UserUtil, the text, picture URLs, a longitude/latitude/address triple and four
 * counters. The companion factory builds a new bean and rejects records without a share time,
 * while updateByOriginalData refreshes an existing bean. The source record is kept so that
 * toggleLike can write the new like state back into it.
 */
package com.mivotec.android.moduleuser.usercenter.bean

import com.mivotec.android.moduleuser.usercenter.util.UserUtil
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

/**
 * 个人中心 -> UI展示所需的动态数据
 */
class UserTopicBean(val mTopicId: String) {

    /**
     * Set by both the factory and updateByOriginalData; toggleLike writes into it, and does
     * nothing to it while it is null.
     */
    var mSrcData: WrappedShowData? = null  // 原始数据内容

    // 发布时间
    var mPublishDate: List<String> = ArrayList()

    // 动态朋友圈内容
    var mTopicContent: String = ""

    // 动态朋友圈图片内容
    var mTopicPictures: List<String> = ArrayList()

    // 定位地理位置经度
    var mTopicLongitude: String = ""

    // 定位地理位置纬度
    var mTopicLatitude: String = ""

    // 地址
    var mTopicAddress: String = ""

    // 阅读数
    var mReadCount: String = ""

    // 转发数
    var mShareCount: String = ""

    // 评论数
    var mCommentCount: String = ""

    // 点赞数
    var mLikeCount: String = ""

    // 是否为点赞者
    var mIsLike: Boolean = false

    // 更新作为本地缓存使用
    fun updateByOriginalData(srcData: WrappedShowData) {
        mSrcData = srcData

        /**
         * 时间
         * 年-月-日-星期
         */
        if (srcData.shareTime.isNotEmpty()) {
            // Unlike fromOriginalData, an empty shareTime does not abort here; the old date is
            // kept and the other fields still refresh.
            mPublishDate = UserUtil.parseDateFromTimeStamp(srcData.shareTime)
        }

        mTopicContent = srcData.shareContent

        /**
         * 分享照片内容
         */
        srcData.picture?.let { it ->
            if (it.isNotEmpty()) {
                // A null or empty picture list leaves the old mTopicPictures in place; each
                // picture gives its thumbnail URL, else its original URL, and pictures with
                // neither are dropped.
                val temp = mutableListOf<String>()
                for (e in it) {
                    getPicture(e)?.let {
                        // 剔除为空的逻辑
                        temp.add(it)
                    }
                }
                mTopicPictures = temp
            }
        }

        /**
         * Location : 分享定位 - >数据格式:{经度},{纬度},{地址}
         */
        if (srcData.location.isNotEmpty()) {
            val split = srcData.location.split(",")
            // Only exactly three parts are accepted: "116.4,39.9,Home" gives longitude 116.4,
            // latitude 39.9 and address Home; an address containing a comma yields more parts, and
            // all three fields keep their old values.
            if (split.size == 3) {
                mTopicLongitude = split[0]
                mTopicLatitude = split[1]
                mTopicAddress = split[2]
            }
        }

        // 阅读/转发/评论/点赞
        mReadCount = srcData.browseCount
        mShareCount = srcData.extend7
        mCommentCount = srcData.comments
        mLikeCount = srcData.thumbUp

        mIsLike = srcData.extend5 == "1"
    }

    // 切换点赞状态
    fun toggleLike() {
        // The flag flips first, so its new value decides whether the count goes up or down.
        mIsLike = !mIsLike
        mLikeCount = addOrDecreaseStringNumber(mLikeCount , mIsLike)
        // Writes back in the same form the parsing reads, so rebuilding from this record
        // reproduces the toggled state.
        mSrcData?.thumbUp = mLikeCount
        mSrcData?.extend5 = if (mIsLike) { "1" } else { "0" }
    }


    /**
     * "5" gives "6" when adding and "4" when removing; "0" when removing stays "0"; a non-integer
     * such as "1.2k" fails toInt and is returned unchanged.
     */
    private fun addOrDecreaseStringNumber(num : String, isAdd : Boolean) : String {
        return try {
            val count = num.toInt()
            if (isAdd) {
                (count + 1).toString()
            } else {
                val decreased =  count - 1
                if (decreased < 0) { "0" }  else decreased .toString()
            }
        } catch (e : Exception) {
           e.printStackTrace()
           num
        }
    }

    companion object {

        // 原始数据 - > UI数据(初始化)
        fun fromOriginalData(srcData: WrappedShowData): UserTopicBean? {
            // The id comes from shareId; the other fields are filled only when shareTime is
            // non-empty, and null is returned otherwise.
            val bean = UserTopicBean(srcData.shareId)
            bean.mSrcData = srcData

            /**
             * 时间 - 内容
             * 年-月-日-星期
             */
            if (srcData.shareTime.isNotEmpty()) {
                bean.mPublishDate = UserUtil.parseDateFromTimeStamp(srcData.shareTime)
                bean.mTopicContent = srcData.shareContent

                /**
                 * 分享照片内容
                 */
                srcData.picture?.let { it ->
                    if (it.isNotEmpty()) {
                        val temp = mutableListOf<String>()
                        for (e in it) {
                            getPicture(e)?.let {
                                // 剔除为空的逻辑
                                temp.add(it)
                            }
                        }
                        bean.mTopicPictures = temp
                    }
                }

                /**
                 * Location : 分享定位 - >数据格式:{经度},{纬度},{地址}
                 */
                if (srcData.location.isNotEmpty()) {
                    val split = srcData.location.split(",")
                    if (split.size == 3) {
                        bean.mTopicLongitude = split[0]
                        bean.mTopicLatitude = split[1]
                        bean.mTopicAddress = split[2]
                    }
                }

                // 阅读/转发/评论/点赞
                bean.mReadCount = srcData.browseCount
                bean.mShareCount = srcData.extend7
                bean.mCommentCount = srcData.comments
                bean.mLikeCount = srcData.thumbUp

                bean.mIsLike = srcData.extend5 == "1"

                return bean
            }
            return null
        }

        // 优先缩略图，其次原图，都为空返回null
        private fun getPicture(disPicture: VisionPicture): String? {
            if (disPicture.thumbUrl.isNotEmpty()) {
                return disPicture.thumbUrl
            }
            if (disPicture.originalUrl.isNotEmpty()) {
                return disPicture.originalUrl
            }
            return null
        }
    }

}
