/*
 * Builds a display model for one topic card from a WrappedShowData item, taking the first
 * picture's thumbnail, share text, like count and flag, publisher details and a location/weather
 * pair split out of the comma-separated weather string. fromOriginalData creates a new instance
 * with a random height, and updateByOriginalData refreshes an existing one in place; both ignore
 * data that has no picture or an empty usrId. mSrcData keeps the source item so toggleLike can
 * write the new like state and count back to it.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import java.io.Serializable
import kotlin.random.Random

class SubjectTopicBean : Serializable {
    // 用于沉浸式瀑布流的item高度
    var itemHeight = 300

    var mTopicCoverUrl = ""
    var mTopicTitle = ""
    var mTopicLikeNum = ""

    var mIsLikeTopic = false

    var mTopicLoc = ""
    var mTopicWeather = ""
    var mTopicPublisherAvatar = ""
    var mTopicPublisherName = ""
    var mTopicShareId = ""

    /**
     * Stays null until a copy succeeds; while it is null, toggleLike changes only this object's
     * fields.
     */
    var mSrcData: WrappedShowData? = null

    /**
     * If there is no picture or the usrId is empty, nothing changes and the old values stay;
     * itemHeight is not touched here.
     */
    fun updateByOriginalData(srcData: WrappedShowData) {
        val pictures = srcData.picture

        var vp: VisionPicture? = null
        if (pictures != null && pictures.isNotEmpty()) {
            vp = pictures[0]
        }

        val vu = srcData.usr
        if (vp != null && vu.usrId.isNotEmpty()) {
            mTopicCoverUrl = vp.thumbUrl
            mTopicTitle = srcData.shareContent
            mTopicLikeNum = srcData.thumbUp
            mIsLikeTopic = "1" == srcData.extend5

            val location = srcData.weather
            if (location.isNotEmpty()) {
                // For example "Beijing,Sunny,25°" gives location "Beijing" and weather "Sunny
                // 25°"; with fewer than three parts the weather keeps its previous value.
                val splits = location.split(",")
                if (splits.isNotEmpty()) {
                    mTopicLoc = splits[0]
                }
                if (splits.size >= 3) {
                    mTopicWeather = "${splits[1]} ${splits[2]}"
                }
            }

            mTopicPublisherAvatar = vu.iconUrl
            mTopicPublisherName = vu.name

            mTopicShareId = srcData.shareId
            mSrcData = srcData
        }
    }

    fun toggleLike() {
        mIsLikeTopic = !mIsLikeTopic
        mTopicLikeNum = addOrDecreaseStringNumber(mTopicLikeNum, mIsLikeTopic)

        mSrcData?.let {
            it.thumbUp = mTopicLikeNum
            it.extend5 = if (mIsLikeTopic) "1" else "0"
        }
    }

    /**
     * "5" becomes "6" when adding and "4" when removing, while "0" stays "0" because results below
     * zero are clamped; a value that does not parse as an Int has its stack trace printed and is
     * returned unchanged.
     */
    private fun addOrDecreaseStringNumber(num: String, add: Boolean): String {
        try {
            val number = Integer.parseInt(num)
            if (add) {
                return (number + 1).toString()
            } else {
                val target = number - 1
                return (if (target < 0) 0 else target).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return num
    }

    companion object {
        fun fromOriginalData(
            srcData: WrappedShowData, random: Random,
            minHeight: Int, maxHeight: Int
        ): SubjectTopicBean? {
            val pictures = srcData.picture

            var vp: VisionPicture? = null
            if (pictures != null && pictures.isNotEmpty()) {
                vp = pictures[0]
            }

            val vu = srcData.usr
            // Returns null for data without a picture or with an empty usrId, so callers must drop
            // nulls; the publisher name falls back to nickName when name is empty.
            if (vp != null && vu.usrId.isNotEmpty()) {
                val topicData = SubjectTopicBean()
                topicData.itemHeight = getItemHeight(minHeight, maxHeight, random)
                topicData.mTopicCoverUrl = vp.thumbUrl
                topicData.mTopicTitle = srcData.shareContent
                topicData.mTopicLikeNum = srcData.thumbUp
                topicData.mIsLikeTopic = "1" == srcData.extend5

                val location = srcData.weather
                if (location.isNotEmpty()) {
                    val splits = location.split(",")
                    if (splits.isNotEmpty()) {
                        topicData.mTopicLoc = splits[0]
                    }
                    if (splits.size >= 3) {
                        topicData.mTopicWeather = "${splits[1]} ${splits[2]}"
                    }
                }

                topicData.mTopicPublisherAvatar = vu.iconUrl
                topicData.mTopicPublisherName = vu.name

                if (topicData.mTopicPublisherName.isEmpty()) {
                    topicData.mTopicPublisherName = vu.nickName
                }
                topicData.mTopicShareId = srcData.shareId

                topicData.mSrcData = srcData

                return topicData
            } else {
                return null
            }
        }

        private fun getItemHeight(minHeight: Int, maxHeight: Int, random: Random): Int {
            // The upper bound is excluded, so 200 and 400 give a height from 200 to 399, and
            // maxHeight must be greater than minHeight or Kotlin's Random throws.
            return random.nextInt(minHeight, maxHeight)
        }

    }
}
