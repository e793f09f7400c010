/*
 * Keeps one process-wide map from string keys to MutableLiveData, so components that use the same
 * key post to and observe the same instance.
 */
package com.mivotec.weather.modulesharedsource.utils

import androidx.lifecycle.MutableLiveData

/**
 * @Description: LiveDataBus实现不同组件之间的通讯
 */
class LiveDataBus private constructor() {

    private object SingletonHolder {
        internal val LIVE_DATA_BUS = LiveDataBus()
    }

    companion object {
        fun get(): LiveDataBus {
            return SingletonHolder.LIVE_DATA_BUS
        }
    }

    private val bus: MutableMap<String, MutableLiveData<Any>>

    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        // Creates the entry on first use of a key; later calls with that key return that same
        // object whatever type is passed.
        if (!bus.containsKey(key)) {
            bus[key] = BusMutableLiveData()
        }
        return bus[key] as MutableLiveData<T>
    }

    init {
        bus = HashMap()
    }
}
