/*
 * Runs background work on a process-wide, lazily built scheduler and hands work back to the main
 * thread. Any companion call builds the single instance first; its init binds a handler to the
 * main looper and then creates the executors, so both are set before any use. Runnables and Tasks
 * go to the cached pool, while main-thread work runs inline or is posted.
 */
package com.mivotec.weather.modulesharedsource.task

import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 任务调度器
 */
class TaskScheduler private constructor() {
    /**
     * 线程池
     */
    private var mCacheExecutor: ExecutorService? = null
    private var mIoExecutor: ExecutorService? = null

    /**
     * 主线程Handler
     */
    private val mMainHandler: SafeDispatchHandler
    private fun createExecutors() {
        // A cached pool reuses idle threads and starts new ones when all are busy, so submitted
        // tasks do not wait behind each other.
        mCacheExecutor =
            Executors.newCachedThreadPool(
                ThreadFactory.TASKSCHEDULER_FACTORY
            )
        mIoExecutor = Executors.newSingleThreadExecutor()
    }

    companion object {
        /**
         * 任务调度器
         */
        @Volatile
        private var sTaskScheduler: TaskScheduler? = null

        /**
         * 获取TaskScheduler
         *
         * @return TaskScheduler
         */
        private fun getInstance(): TaskScheduler {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each building one.
            if (sTaskScheduler == null) {
                synchronized(TaskScheduler::class.java) {
                    if (sTaskScheduler == null) {
                        sTaskScheduler =
                            TaskScheduler()
                    }
                }
            }
            return sTaskScheduler!!
        }

        /**
         * 执行简单任务（无返回值）
         *
         * @param task Runnable
         */
        fun execute(task: Runnable) {
            getInstance().mCacheExecutor!!.execute(task)
        }

        /**
         * 执行高级任务
         *
         * @param task 高级任务
         */
        fun <R> execute(task: Task<R>) {
            getInstance().mCacheExecutor!!.execute(task as Runnable?)
        }

        /**
         * 取消任务
         *
         * @param task 高级任务
         */
        fun cancelTask(task: Task<*>?) {
            if (task != null) {
                task.cancel()
            }
        }

        /**
         * 一个最简单的在主线程中执行Runnable的方法
         */
        fun runOnUIThread(runnable: Runnable) {
            // On the main thread the runnable finishes before this call returns; from any other
            // thread it is only queued and this returns at once.
            if (isMainThread()) {
                runnable.run()
            } else {
                getInstance().mMainHandler.post(runnable)
            }
        }

        /**
         * @return 当前线程是否为主线程
         */
        fun isMainThread(): Boolean {
            return Thread.currentThread() === getInstance().mMainHandler.looper.thread
        }
    }

    /**
     * 调度器初始化
     */
    init {
        val mainLooper = Looper.getMainLooper()
        mMainHandler =
            SafeDispatchHandler(mainLooper)
        createExecutors()
    }
}
