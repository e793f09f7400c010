package com.mivotec.android.moduleuser.usercenter.callback

import com.mivotec.android.moduleuser.usercenter.bean.UserTopicBean
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo

/**
 * @desc    : 回调函数设计
 */
interface OnUserCenterClickListener {

    /**
     * 微信授权登录
     */
    fun onClickWechatLogin()

    /**
     * 华为授权登录
     */
    fun onClickHuaWeiLogin()

    /**
     * 其它方式登录
     */
    fun onClickOtherWayLogin()

    /**
     * 用户个人中心
     */
    fun onClickUserDetail(uInfo: UsrInfo)

    /**
     * 话题分享
     */
    fun onClickTopicShare(bean: UserTopicBean)

    /**
     * 话题点赞
     */
    fun onClickTopicLike(bean: UserTopicBean)

    /**
     * 展示我的话题详细
     */
    fun showMyTopicDetail(bean: UserTopicBean)

    /**
     * 点击我的留言
     */
    fun onClickMyMessage(index: Int)

    /**
     * 特殊功能响应
     */
    fun onClickSpecialFunction(index: Int)

}
