/*
 * Describes one strategy card built from WrappedShowData. The first picture's thumbnail becomes
 * the cover, shareContent the jump URL, the weather field the name and groupId the id, and the
 * image height is chosen at random.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import kotlin.random.Random

class StrategyBean {
    /**
     * @brief 攻略的封面图Url
     */
    var mCoverUrl: String = ""

    /**
     * @brief 攻略名
     */
    var mName: String = ""

    /**
     * @brief 攻略详细页跳转时的URL
     */
    var mJumpUrl: String = ""

    /**
     * @brief 该攻略的id
     */
    var mGroupId: String = ""

    /**
     * @brief: 攻略图片的高度
     */
    var imageHeight = 300


    companion object {

        /**
         * 利用服务器访问返回的数据构建出对应的逻辑数据
         * @brief 主要是非逻辑的地方统一放这里处理
         * @param[in] data : 访问结果的老数据
         */
        fun fromOriginalData(random:Random, data: WrappedShowData, minHeight:Int, maxHeight:Int): StrategyBean? {

            val picture = data.picture
            // A missing or empty picture list yields null, so callers must skip such items.
            if (null == picture || picture.isEmpty()) {
                return null
            }
            val strategyBean = StrategyBean()
            strategyBean.mCoverUrl = picture[0].thumbUrl
            strategyBean.mJumpUrl = data.shareContent
            strategyBean.mName = data.weather
            strategyBean.mGroupId = data.groupId
            // Random.nextInt excludes the upper bound, so minHeight 200 and maxHeight 400 give 200
            // to 399, and maxHeight must exceed minHeight or the call throws.
            strategyBean.imageHeight = random.nextInt(minHeight, maxHeight)  // 随机高
            return strategyBean
        }
    }
}
