/*
 * Watches the process lifecycle and sends a relaunch statistic when the app returns from the
 * background after more than 30 seconds. pause stores a timestamp in the companion, and resume
 * compares against it and then resets it to the sentinel. Because the state lives in the
 * companion, every instance and any caller of the getters share it. wakeType defaults to the
 * relaunch code and changes only through markWakeType.
 */
package com.mivotec.android.weathernchat.background.application

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class ZiMiProcessLifeCycleImpl : LifecycleObserver {

    companion object {

        /**
         * 30000 ms, i.e. 30 seconds, is the background gap that counts as a relaunch.
         */
        const val BACKGROUND_INTERNAL_TIME = 30000L //ms
        /**
         * Sentinel for "no background timestamp": a fresh start, or already resumed.
         */
        const val APP_NEW_START = -1L

        private const val WEATHER_REQ_APP_ENTER_RELAUNCH_APP = "8"

        //  记录上一次退到后台的时间戳
        private var snapshotTime = APP_NEW_START

        fun snapBackgroundTime(time: Long) {
            snapshotTime = time
        }

        fun getBackgroundTime() = snapshotTime

        fun isAppNewLaunch() = snapshotTime == APP_NEW_START


        private var wakeType = WEATHER_REQ_APP_ENTER_RELAUNCH_APP

        fun markWakeType(type: String) {
            ZiMiProcessLifeCycleImpl.wakeType = type
        }

        fun getWakeType() = wakeType
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        Log.e("ChengLaunchTest -> ", "Enter background pause() =============> ")
        snapBackgroundTime(System.currentTimeMillis())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Log.e("ChengLaunchTest -> ", "wakeup from background =============> ")
        // Paused at 100000 and resumed at 131000 gives 31000 > 30000, so it reports; resumed at
        // 130000 gives exactly 30000, so it does not.
        if (getBackgroundTime() != APP_NEW_START && System.currentTimeMillis() - getBackgroundTime() > BACKGROUND_INTERNAL_TIME) {
            Log.e("ChengLaunchTest -> ", " Background way to report like UM ===================> ")
            report()
        }
        // Resetting stops a second ON_RESUME without a pause from reporting again.
        snapBackgroundTime(APP_NEW_START)
    }

    private fun report() {
        // Both callbacks are empty, so the result and any error are ignored.
        DataLayerService.getDataService().appRunStaticsLikeUM(WEATHER_REQ_APP_ENTER_RELAUNCH_APP,
            object : ViewDataCallback<HttpResult<*>> {
                override fun onCompleted(responseFromPersist: HttpResult<*>) {

                }

                override fun onError(errorCode: String?) {

                }
            })
    }
}
