package com.mivotec.weather.modulesharedsource.task

/**
 * Work run by TaskScheduler: doInBackground on a pool thread, then onSuccess (or onFail) on the
 * main thread, unless the task was cancelled meanwhile.
 */
abstract class Task<R> : Runnable {
    @Volatile
    var isCanceled = false
        private set

    abstract fun doInBackground(): R

    abstract fun onSuccess(result: R)

    open fun onFail(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun cancel() {
        isCanceled = true
    }

    override fun run() {
        if (isCanceled) return
        try {
            val result = doInBackground()
            TaskScheduler.runOnUIThread(Runnable { if (!isCanceled) onSuccess(result) })
        } catch (e: Throwable) {
            TaskScheduler.runOnUIThread(Runnable { if (!isCanceled) onFail(e) })
        }
    }
}
