/*
 * Holds one latest message of any type, null until set.
 */
package com.mivotec.android.moduleuser.usercenter.bean

/**
 * 消息
 */
class UserLatestMessageBean {
    var latestMessage: Any? = null
}
