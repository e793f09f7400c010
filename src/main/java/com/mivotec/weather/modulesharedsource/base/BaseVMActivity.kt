package com.mivotec.weather.modulesharedsource.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

/**
 * BaseActivity with a ViewModel: the binding is the second type argument (BaseActivity reads it
 * from there for subclasses of this class).
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>(), LifecycleObserver {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which runs initView/initData that use mViewModel.
        initVM()
        super.onCreate(savedInstanceState)
        startObserve()
    }

    private fun initVM() {
        providerVMClass()?.let {
            ViewModelProvider(this).get(it).apply {
                mViewModel = this
                lifecycle.addObserver(this)
            }
        }
    }

    @CallSuper
    open fun startObserve() {
        mViewModel.mException.observe(this, Observer {
            it?.let { onError(it) }
        })
    }

    open fun onError(e: Throwable) {
        ToastUtils.makeText(this, e.message).show()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(mViewModel)
        hideDialogLoading()
        super.onDestroy()
    }

    open fun providerVMClass(): Class<VM>? {
        return null
    }
}
