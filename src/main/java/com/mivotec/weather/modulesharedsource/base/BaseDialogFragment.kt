/*
 * Base dialog fragment that inflates getLayoutId() into rootView and then runs the subclass hooks
 * in a fixed order. initOperate runs while the view is being created, and initView, initData,
 * initLiveDataBus and setListener run once onViewCreated is reached. Every hook does nothing by
 * default, so subclasses override only the ones they need.
 */
package com.mivotec.weather.modulesharedsource.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    open val shortName: String = "base"
    var isLoadMore: Boolean = false
    /**
     * 根布局
     */
    protected lateinit var rootView: View
    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself. rootView is assigned before initOperate, so that hook can already use
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        initOperate()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TAG = javaClass.simpleName
        initView()
        initData()
        initLiveDataBus()
        setListener()
    }

    abstract fun getLayoutId(): Int

    open fun initOperate() {}

    open fun initView() {}

    open fun initData() {}

    open fun initLiveDataBus() {}

    open fun setListener() {}

    open fun updateViewData() {

    }
    var root: View? = null
    var TAG : String = BaseFragment::class.java.simpleName
    fun setComplete() {}

    /**
     * startActivityForResult回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
