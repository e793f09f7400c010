/*
 * Shared codes for database state, network errors, weather cache lifetime and the persistence
 * request policy.
 */
package com.mivotec.moduleappdatacenter.utils

object Constant {
    const val CODE_MEM_DB_ERR_IS_NOT_READY_SYNC = "memory data base is updating"
    /**
     * Has the same value, -1, as DB_ERR_UPDATE_FAIL.
     */
    const val DB_NONE_DATA = -1
    const val DB_NORMAL = 0
    const val DB_EXCEPTION = 1
    const val DB_ERR_DUPLICATE = 2
    const val DB_ERR_UPDATE_FAIL = -1
    /**
     * The numeric and string forms of the disconnected-network error.
     */
    const val CODE_NET_ERR_DISCONNECTED = 1
    const val CODE_NET_ERR_DISCONNECTED_STR = "net work disconnected"
    const val DB_LOCATION_CITY = 1

    /**
     * 缓存天气数据的时效，单位：毫秒
     */
    const val MAX_CACHE_TIME = 10 * 60 * 1000 // 10 minutes

    /**
     * 持久层请求策略:
     * 0：默认策略，优先从缓存文件获取数据，无数据的时候才调网络
     * 1：优先从缓存文件获取数据，无数据的时候调彩云网络，不调天气局网络
     * 2：优先从缓存文件获取数据，无数据的时候调天气局网络，不调彩云网络
     */
    const val TYPE_PERSIST_SIDE_POLICY_DEFAULT = 0
    const val TYPE_PERSIST_SIDE_POLICY_ZIMI = 1
    const val TYPE_PERSIST_SIDE_POLICY_NET = 2

}
