/*
 * Sets up process-wide services when the app process starts: analytics and sharing, the
 * push-vendor agent and the route table on the main thread, then a background block that gives the
 * application context to the network and database layers. The process name, looked up from
 * ActivityManager, decides the rest: only the process whose name equals the package name registers
 * the lifecycle observer, push and the router, while other processes get their own WebView data
 * directory. attachBaseContext installs MultiDex before onCreate runs, and onCreate stores the
 * singleton first because later code reads it.
 */
package com.mivotec.android.weathernchat.background.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteMap
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.huawei.android.hms.agent.HMSAgent
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.mivotec.android.push.zmpush.ZmPushManager
import com.mivotec.common.network.weather.ZmUtils
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.network.NetworkManager
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import org.jetbrains.anko.doAsync

class ZiMiApplication : Application() {

    /**
     * Set when the instance is constructed; onCreate logs the elapsed milliseconds, e.g.
     * constructed at 1000 and logged at 1350 gives 350, not counting the background block.
     */
    var applicationStartTime = System.currentTimeMillis()
    companion object {
        private const val TAG = "ZiMiApplication"
        private var mApplication: ZiMiApplication? = null

        // Throws NullPointerException if called before onCreate has assigned the instance.
        fun getZiMiApplication(): ZiMiApplication = mApplication!!
    }

    override fun onCreate() {
        super.onCreate()
        // Must precede doAsync, whose block casts mApplication to Application.
        mApplication = this
        LogUtils.init(this, true)
        initUM()
        //初始化华为HMS
        HMSAgent.init(this)
        RouteMap.save(this)
        // doAsync runs this block on a background thread and onCreate does not wait, so the
        // statements after it may run before or during the block.
        doAsync {
            // Has to run before any WebView is created in this process, since the data directory
            // suffix cannot be set once WebView is initialised.
            setWebViewPathIfNecessary()

            NetworkManager.setAppContext(mApplication as Application)
            DataBaseManager.setAppContext(mApplication as Application)

            ZmUtils.initData(mApplication)

            //  判断是否子进程
            val processName = getCurProcessName()  // com.mivotec.android.weathernchat:pushcore
            val packageName = this@ZiMiApplication.packageName   // com.mivotec.android.weathernchat

            //  主进程
            if (packageName == processName) {
                // The lifecycle takes observers on the main thread only.
                Handler(Looper.getMainLooper()).post {
                    val processLifecycleOwner = ProcessLifecycleOwner.get()
                    processLifecycleOwner.lifecycle.addObserver(ZiMiProcessLifeCycleImpl())
                }

                //  初始化Push
                initPush()

                ARouter.init(mApplication)

            }

            // Runs in every process, not only the main one.
            Logger.addLogAdapter(AndroidLogAdapter())
        }

        ARouter.init(this)

        //  初始化抖音
        DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))

        Log.e(
            TAG,
            "application run time is ${System.currentTimeMillis() - applicationStartTime} =================> "
        )


    }

    /**
     * Configures analytics with the app key and channel, sets share credentials for each platform
     * and the file provider authority used when sharing, then obtains the share instance.
     */
    private fun initUM() {
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobClickAgentUtil.setUMode()
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.mivotec.android.weathernchat.huawei.fileprovider")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html")
        UMShareAPI.get(this)
    }

    private fun initPush() {
        ZmPushManager.getPushManagerHelper(applicationContext).register(this)
    }

    /**
     * Installing MultiDex here lets classes from secondary dex files load before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    private fun setWebViewPathIfNecessary() {
        try {
            // Android 9.0系统使用webView时多进程中需要设置不同路径缓存目录
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return
            }
            val processName = getCurProcessName()
            // Without a known name no suffix can be chosen.
            if (processName.isNullOrEmpty()) {
                return
            }
            val packageName = this.packageName
            // Only child processes get a suffix, e.g. ":pushcore" gets its own directory while the
            // main process keeps the default one; any exception is swallowed so startup continues.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Matches this process's pid in the running process list and returns null when the pid is not
     * listed.
     */
    private fun getCurProcessName(): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

}
