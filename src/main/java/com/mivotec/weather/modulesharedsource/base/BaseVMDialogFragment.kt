package com.mivotec.weather.modulesharedsource.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

/**
 * BaseDialogFragment with a ViewModel made for the dialog.
 */
abstract class BaseVMDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {
    lateinit var mViewModel: VM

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
