/*
 * Starts as an empty mutable list of user id strings; duplicates are not prevented.
 */
package com.mivotec.android.modulesocialshow.bean

/**
 * 被屏蔽的用户id
 */
class ShieldingUser {
    var userIds: MutableList<String> = ArrayList()
}
