package com.mivotec.weather.modulesharedsource.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

/**
 * BaseFragment with a ViewModel: the binding is the second type argument (BaseFragment reads it
 * from there for subclasses of this class).
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {
    @get:JvmName("viewModelOf")
    lateinit var mViewModel: VM
    fun getMViewModel(): VM = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        providerVMClass()?.let {
            mViewModel = ViewModelProvider(this).get(it)
            lifecycle.addObserver(mViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startObserve()
    }

    @CallSuper
    open fun startObserve() {
        mViewModel.mException.observe(viewLifecycleOwner, Observer {
            it?.let { onError(it) }
        })
    }

    open fun onError(e: Throwable) {
        context?.let { ToastUtils.makeText(it, e.message).show() }
    }

    override fun onDestroy() {
        if (this::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }

    open fun providerVMClass(): Class<VM>? {
        return null
    }
}
