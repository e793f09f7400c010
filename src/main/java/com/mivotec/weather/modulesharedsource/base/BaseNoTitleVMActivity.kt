/*
 * Adds a view model to BaseNoTitleActivity. onCreate obtains mViewModel before the base onCreate
 * runs its setup hooks, so those hooks can already use it. startObserve then subscribes to
 * mViewModel.mException and passes each non-null error to onError, which shows its message as a
 * toast.
 */
package com.mivotec.weather.modulesharedsource.base

import android.os.Bundle
import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

abstract class BaseNoTitleVMActivity <VM : BaseViewModel> :
    BaseNoTitleActivity(), LifecycleObserver {
    lateinit var mViewModel: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        val beginTime = System.currentTimeMillis()
        initVM()
        super.onCreate(savedInstanceState)
        startObserve()
        Log.e(TAG,"base vm activity oncreate run time is ${System.currentTimeMillis() - beginTime} =================> ")
    }

    /**
     * 初始化VM
     */
    private fun initVM() {
        // Subclasses must return a class from providerVMClass. With null, mViewModel stays unset,
        // and the later reads of it in startObserve and onDestroy cannot succeed. The view model
        // is added here as a lifecycle observer and removed again in onDestroy.
        providerVMClass()?.let {
            ViewModelProvider(this).get(it).apply {
                mViewModel = this
                lifecycle.addObserver(this)
            }
        }
    }

    /**
     * 开启观察
     */
    @CallSuper
    open fun startObserve() {
        mViewModel.mException.observe(this, Observer {
            it?.let {
                onError(it)
            }
        })
    }
    open fun onError(e: Throwable) {
        ToastUtils.makeText(this, e.message).show()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(mViewModel)
        //如果处于加载状态，淘汰处于加载状态
        hideDialogLoading()
        super.onDestroy()
    }

    /**
     * 提供VM类，override
     */
    open fun providerVMClass(): Class<VM>? {
        return null
    }
}
