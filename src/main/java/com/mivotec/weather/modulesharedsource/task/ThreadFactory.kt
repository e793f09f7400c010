package com.mivotec.weather.modulesharedsource.task

import java.util.concurrent.atomic.AtomicInteger

/** Thread factories of TaskScheduler's pools. */
object ThreadFactory {
    @JvmField
    val TASKSCHEDULER_FACTORY: java.util.concurrent.ThreadFactory = object : java.util.concurrent.ThreadFactory {
        private val count = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread =
            Thread(r, "TaskScheduler #" + count.getAndIncrement()).apply { isDaemon = true }
    }
}
