/*
 * Base fragment that builds its ViewBinding by reflection from the subclass's generic type
 * argument and returns the binding root as the fragment view. It then runs initOperate during view
 * creation, followed by initView, initData, initLiveDataBus and setListener after onViewCreated.
 * Explicit getters and setters, together with the JvmName renames, give Java callers getX/setX
 * methods without clashing with the Kotlin accessors.
 */
package com.mivotec.weather.modulesharedsource.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.InvocationTargetException

abstract class BaseFragment<VB : ViewBinding> :Fragment(), View.OnTouchListener{
    /**
     * The rename keeps the generated property getter from colliding with the explicit getBinding()
     * below, which has the same JVM signature.
     */
    @get:JvmName("bindingOf")
    lateinit var binding: VB
        protected set
    fun getBinding(): VB = binding
    /**
     * The callback is created enabled and forwards back presses to onBackPressed. It has no effect
     * until a caller registers it with an OnBackPressedDispatcher, which this class does not do.
     */
    protected val mBackDispatcher: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@BaseFragment.onBackPressed()
        }
    }
    @get:JvmName("loadMore") @set:JvmName("loadMore")
    var isLoadMore: Boolean = false
    fun isLoadMore(): Boolean = isLoadMore
    fun setLoadMore(loadMore: Boolean) { isLoadMore = loadMore }
    /**
     * 根布局
     */
    @get:JvmName("rootViewOf") @set:JvmName("rootViewOf")
    protected lateinit var rootView: View
    protected fun getRootView(): View = rootView
    protected fun setRootView(view: View) { rootView = view }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = initViewBinding(inflater, container)
        rootView.setOnTouchListener(this)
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
    /**
     * The binding class comes from the direct superclass's type arguments: index 1 when that
     * superclass's name contains BaseVMFragment, otherwise index 0. For example, class A :
     * BaseFragment<FooBinding>() resolves FooBinding and calls its static inflate(inflater,
     * container, false).
     */
    private fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        //getGenericSuperclass获得带有泛型的父类
        val type = javaClass.genericSuperclass
        val superClass = javaClass.superclass
        val VBLogic =
            if (superClass!!.name.contains("BaseVMFragment")) (type as ParameterizedType).actualTypeArguments[1] //是基于ViewModel
                else (type as ParameterizedType).actualTypeArguments[0] // 获取第一个类型参数的真实类型
        val clazz = VBLogic as Class<VB>
        val method: Method
        try {
            method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            binding = method.invoke(null, inflater, container, false) as VB
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return binding.root
    }
    /**
     * Returning false leaves touches on the root view unconsumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    abstract fun getLayoutId(): Int

    open fun initOperate() {}

    open fun initView() {}

    open fun initData() {}

    open fun initLiveDataBus() {}

    open fun setListener() {}

    open fun updateViewData() {

    }
    open fun onBackPressed() {

    }
    open fun isHandleOnBackPressed(): Boolean{
        return false
    }
    var root: View? = null
    @get:JvmName("tag") @set:JvmName("tag")
    var TAG : String = BaseFragment::class.java.simpleName
    fun getTAG(): String = TAG
    fun setComplete() {}

    /**
     * startActivityForResult回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
