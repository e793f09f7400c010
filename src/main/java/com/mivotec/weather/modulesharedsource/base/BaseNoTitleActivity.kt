/*
 * Base activity that sets the content view from getLayoutId(), colors the status bar white and
 * then calls initIntent, initOperate, initView, initData, initLiveDataBus and setListener in that
 * order. It logs inflation time and the time until the window gains focus, and reports resume and
 * pause to MobClickAgentUtil. It also owns a lazily created ProgressLoading dialog, which
 * onDestroy dismisses.
 */
package com.mivotec.weather.modulesharedsource.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.view.ProgressLoading

abstract class BaseNoTitleActivity : AppCompatActivity(){
    var isLoadMore: Boolean = false
    protected lateinit var mContentView: View
    private var mProgressLoading: ProgressLoading ? = null
    protected lateinit var mRootView: View //框架根view
    /**
     * Recorded at the start of onCreate; onWindowFocusChanged measures the elapsed time against
     * it.
     */
    private var startTime : Long = 0
    var TAG : String = "BaseActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        try {
            // Only API 26 with a translucent or floating theme is patched. This runs before
            // super.onCreate so the cleared orientation is already in place when the framework's
            // onCreate runs, and any failure is only logged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) { //Android 8.0
                val result = fixOrientation()
                Log.i(TAG, "onCreate fixOrientation when Oreo, result = $result")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        TAG = javaClass.simpleName
        val layoutId = getLayoutId()
        // A subclass that returns -1 gets no content view from this class, but the status bar
        // color and all hooks still run.
        if (layoutId != -1) {
            val inflateBegin = System.currentTimeMillis()
            setContentView(layoutId)
            Log.d("ActivityTime", "$TAG=time=${System.currentTimeMillis()-inflateBegin}")
        }
        //修改状态栏背景
        setStatusBarColor(ContextCompat.getColor(this, R.color.white))
        initIntent()
        initOperate()
        initView()
        initData()
        initLiveDataBus()
        setListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The log is written on every focus gain, not only the first, so later refocuses report a
        // larger total.
        if (hasFocus){
            Log.d("ActivityTime", "${TAG}总共耗时=${System.currentTimeMillis() - startTime}")
        }
    }

    override fun onResume() {
        super.onResume()
        MobClickAgentUtil.onResume(this)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        StatusBarUtil.setColorNoTranslucent(this, color)
    }
    /**
     * 是否保留原toolbar（一些自定义页面需要）
     */
    open fun keepToolbar(): Boolean {return true}

    override fun onPause() {
        super.onPause()
        MobClickAgentUtil.onPause(this)
    }

    override fun onDestroy() {
        // Dismisses any loading dialog and drops the reference before the framework teardown.
        if (mProgressLoading != null){
            mProgressLoading!!.dismiss()
        }
        mProgressLoading = null
        super.onDestroy()
    }
    /**
     * 初始化Intent数据
     */
    open fun initIntent() {}

    /**
     * 获取布局 资源ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 操作行为方法
     */
    open fun initOperate() {}

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    open fun initLiveDataBus() {}
    /**
     * 设置事件监听方法
     */
    open fun setListener() {}

    open fun setComplete() {}

    /**
     * 点击关闭
     */
    open fun onTitleCloseClick() {
    }

    open fun onTitleBackClick() {
        onBackPressed()
    }

    /**
     * 点击右侧文字按钮事件
     */
    open fun onTitleRightClick(view: View) {
    }

    open fun onTitleMenuClick() {
    }

    /**
     * When this activity is the root of its task, back sends the whole task to the background
     * instead of finishing, so the activity stays alive.
     */
    override fun onBackPressed() {
        if (isTaskRoot){
            moveTaskToBack(false)
        }else{
            super.onBackPressed()
        }
    }

    /**
     * 显示加载弹框
     */
    protected fun showDialogLoading() {
        // The dialog is created on first use. showLoading is skipped while the activity is
        // finishing or destroyed, though the instance is still kept for later calls.
        if (mProgressLoading == null){
            mProgressLoading = ProgressLoading(this)
        }
        if (!isFinishing && !isDestroyed && mProgressLoading != null){
            mProgressLoading!!.showLoading()
        }
    }

    /**
     * 加载弹框消失
     */
    protected fun hideDialogLoading() {
        if (mProgressLoading != null){
            mProgressLoading!!.hideLoading()
        }
    }

    /**
     * Finds out, that the theme is translucent or floating
     * 判断该Activity的theme透明或者悬浮,8.0需要特殊处理
     */
    private fun isTranslucentOrFloating(): Boolean {
        // Reads the platform's internal Window styleable array and passes the resulting TypedArray
        // to the hidden ActivityInfo.isTranslucentOrFloating. Any Exception or Error, such as a
        // missing class or method, yields false. The TypedArray is recycled in finally even when
        // invoke throws.
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyleable = styleableClass.getField("Window").get(null) as IntArray
            val a = obtainStyledAttributes(windowStyleable)
            try {
                val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating",
                    TypedArray::class.java)
                m.isAccessible = true
                isTranslucentOrFloating = m.invoke(null, a) as Boolean
                m.isAccessible = false
            } finally {
                a.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * 8.0修复透明的activity 在方向异常的bug
     */
    private fun fixOrientation(): Boolean {
        try {
            // Writes SCREEN_ORIENTATION_UNSPECIFIED into the activity's private mActivityInfo by
            // reflection. It returns false when the field cannot be reached, and onCreate only
            // logs that result.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this)
            (o as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return false
    }
}
