/*
 * Supplies a generic base activity that inflates a subclass's ViewBinding by reflection, wraps its
 * root in a RelativeLayout with a shared toolbar layout, and then drives subclass setup through a
 * fixed sequence of hook calls. onCreate is the entry path: an API 26 orientation workaround,
 * super.onCreate, status bar styling, building the binding and root view, then initIntent,
 * initOperate, initView, initData, initLiveDataBus and setListener in that order. The toolbar
 * helper methods act through mToolbar with safe calls, so they do nothing when keepToolbar returns
 * false. The show and hide loading methods share one lazily created ProgressLoading, which
 * onDestroy releases.
 */
package com.mivotec.weather.modulesharedsource.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StatusBarUtil
import com.mivotec.weather.modulesharedsource.view.ProgressLoading
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * VB must be the concrete ViewBinding class named in the subclass's own extends clause, because
 * initViewBinding reads it from the generic superclass at runtime.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {
        /**
         * 主题属性：ActionBar是否覆盖在内容上、ActionBar高度
         */
        private val ATTRS = intArrayOf(
            R.attr.windowActionBarOverlay,
            R.attr.actionBarSize
        )
    }

    /**
     * Assigned only in initViewBinding, so it stays uninitialized, and reading it throws, when
     * getLayoutId() returns -1 or the reflective inflate fails.
     */
    lateinit var binding: VB             //由于直接使用T表示当前类的泛型，所以也需要在继承时指定泛型
        protected set
    private var mProgressLoading: ProgressLoading? = null
    protected lateinit var mContentView: View
    private lateinit var mInflater: LayoutInflater
    /**
     * The accessors are renamed on the JVM because their default names isLoadMore and setLoadMore
     * would clash with the explicit functions declared below.
     */
    @get:JvmName("loadMore") @set:JvmName("loadMore")
    var isLoadMore: Boolean = false
    /**
     * The renamed getter avoids a JVM signature clash with the explicit getMRootView(); the view
     * is set only when getLayoutId() is not -1.
     */
    @get:JvmName("rootViewOf")
    protected lateinit var mRootView: View
    /**
     * Renamed accessors avoid clashing with getTAG(); onCreate overwrites this default with the
     * runtime subclass's simple name.
     */
    @get:JvmName("tag") @set:JvmName("tag")
    var TAG = "BaseActivity"
    fun isLoadMore(): Boolean = isLoadMore
    fun setLoadMore(loadMore: Boolean) { isLoadMore = loadMore }
    fun getTAG(): String = TAG
    protected fun getMRootView(): View = mRootView

    private lateinit var mTitleBack: ImageView
    private lateinit var mTitleClose: ImageView
    lateinit var ivTitleRight: ImageView
    private lateinit var mTitle: TextView
    /**
     * Null until initRootView runs with keepToolbar() true; every helper that reaches the toolbar
     * through it uses a safe call, so those helpers are no-ops otherwise.
     */
    private var mToolbar: View? = null
    private lateinit var mTitleMenu: TextView
    /**
     * Captured when the instance is constructed, so the durations logged in onCreate, onStart and
     * onResume count from construction.
     */
    private  val setViewTime = System.currentTimeMillis();

    override fun onCreate(savedInstanceState: Bundle?) {
        TAG = this::class.java.simpleName
        // Runs before super.onCreate so the activity's stored orientation is already reset to
        // unspecified when the superclass creation step runs; only API 26 exactly is covered, and
        // setRequestedOrientation below blocks later changes for the same case.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {//8.0下透明或浮动主题时重置屏幕方向
            try {
                val isTranslucentOrFloating: Boolean = isTranslucentOrFloating()
                if (isTranslucentOrFloating) {
                    val result = fixOrientation()
                    Log.i(TAG, "onCreate fixOrientation when Oreo, result = $result")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
        // On API 23 and above this replaces the whole systemUiVisibility value with the
        // light-status-bar flag, which asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0或以上，使状态栏（Status bar）文字颜色变为暗
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // A subclass returning -1 gets no binding, root view or content view from here and must
        // set its own; mInflater must be ready before initRootView, which uses it to inflate the
        // toolbar.
        if (getLayoutId() != -1) {
            mInflater = LayoutInflater.from(this)
            // initViewBinding runs first, and its binding root becomes the content that
            // initRootView wraps with the toolbar.
            mRootView = initRootView(initViewBinding())
            setContentView(mRootView)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(ContextCompat.getColor(this@BaseActivity, R.color.white))
        }
        // These hooks run in a fixed order after the content view exists, so initView can rely on
        // binding and the toolbar views, and setListener runs last.
        initIntent()
        initOperate()
        initView()
        initData()
        initLiveDataBus()
        setListener()
        Log.e(TAG,"base activity oncreate run time is ${System.currentTimeMillis()-setViewTime} =================> ")

    }
    override fun onStart() {
        super.onStart()
        Log.e(TAG,"base activity oncreate 2 onstart run time is ${System.currentTimeMillis()-setViewTime} =================> ")

    }

    override fun onResume() {
        super.onResume()
        // Paired with the MobClickAgentUtil.onPause call in onPause for every activity in this
        // hierarchy.
        MobClickAgentUtil.onResume(this)
        Log.e(TAG,"base activity oncreate 2 onresume run time is ${System.currentTimeMillis()-setViewTime} =================> ")

    }

    fun setStatusBarColor(color:Int){
        StatusBarUtil.setColorNoTranslucent(this,color)
    }

    open fun onTitleCloseClick() {

    }

    override fun onPause() {
        super.onPause()
        MobClickAgentUtil.onPause(this)
    }

    override fun onDestroy() {
        // Dismisses any dialog still showing and drops the reference so the dialog is not kept
        // past this activity's destruction.
        mProgressLoading?.dismiss()
        mProgressLoading = null
        super.onDestroy()
    }

    open fun initIntent() {

    }

    open fun onTitleMenuClick() {

    }

    open fun onTitleRightClick(view: View) {

    }

    /**
     * The default back-arrow behaviour goes through onBackPressed, so the task-root rule below
     * applies to it too.
     */
    open fun onTitleBackClick() {
        onBackPressed()
    }

    open fun setListener() {

    }

    override fun onBackPressed() {
        // At the root of its task the activity is only moved to the background, not finished;
        // otherwise normal back handling applies.
        if (isTaskRoot)
            moveTaskToBack(false)
        else
            super.onBackPressed()
    }

    fun showDialogLoading() {
        // Created once and reused; hideDialogLoading is a no-op before the first show.
        if (mProgressLoading == null) {
            mProgressLoading = ProgressLoading(this@BaseActivity)
        }
        // Skips showing while the activity is finishing or destroyed, so no dialog is opened on a
        // window that is going away.
        if (!isFinishing && !isDestroyed)
            mProgressLoading?.showLoading()
    }

    fun hideDialogLoading() {
        mProgressLoading?.hideLoading()
    }

    /**
     * Read once in initRootView; overriding it to false keeps the toolbar out of the layout and
     * leaves mToolbar null.
     */
    open fun keepToolbar(): Boolean {
        return true
    }

    protected fun hideToolbar() {
        mToolbar?.visibility = View.GONE
    }

    protected fun showToolbar() {
        mToolbar?.visibility = View.VISIBLE
    }

    protected fun isToolbarShowing():Boolean{
        return mToolbar?.visibility == View.VISIBLE
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initOperate() {

    }

    open fun initLiveDataBus(){

    }

    open fun setComplete() {

    }

    protected fun setToolbarBackground(drawable: Drawable) {
        mToolbar?.background = drawable
    }

    protected fun setToolbarBackgroundColor(color: Int) {
        mToolbar?.setBackgroundColor(color)
    }

    protected fun hideToolbarBack() {
        mToolbar?.findViewById<ImageView>(R.id.ivLeft)?.visibility = View.GONE
    }

    protected fun showToolbarBack() {
        mToolbar?.findViewById<ImageView>(R.id.ivLeft)?.visibility = View.VISIBLE
    }

    protected fun setToolbarTitle(resId: Int) {
        mToolbar?.findViewById<TextView>(R.id.tvTitle)?.setText(resId)
    }

    protected fun setToolbarTitleColor(colorInt: Int = Color.WHITE) {
        mToolbar?.findViewById<TextView>(R.id.tvTitle)?.setTextColor(colorInt)
    }

    protected fun setToolbarTitle(title: String) {
        mToolbar?.findViewById<TextView>(R.id.tvTitle)?.text = title
    }

    protected fun hideToolbarClose() {
        mToolbar?.findViewById<ImageView>(R.id.ivClose)?.visibility = View.GONE
    }

    protected fun showToolbarClose() {
        mToolbar?.findViewById<ImageView>(R.id.ivClose)?.visibility = View.VISIBLE
    }

    protected fun hideToolbarTitle() {
        mToolbar?.findViewById<TextView>(R.id.tvTitle)?.visibility = View.GONE
    }

    protected fun showToolbarTitle() {
        mToolbar?.findViewById<TextView>(R.id.tvTitle)?.visibility = View.VISIBLE
    }

    /**
     * Passing null for colorInt keeps the current text color; the menu is made visible only after
     * its text is set.
     */
    protected fun showToolbarTxtMenu(title: String, colorInt: Int?) {
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.text = title
        colorInt?.let { mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.setTextColor(it) }
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.visibility = View.VISIBLE
    }

    protected fun showToolbarTxtMenu(resId: Int, colorInt: Int?) {
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.setText(resId)
        colorInt?.let { mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.setTextColor(it) }
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.visibility = View.VISIBLE
    }

    protected fun hideToolbarMenu() {
        // INVISIBLE rather than GONE keeps the menu's space reserved in the toolbar layout.
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.visibility = View.INVISIBLE
    }

    fun showToolbarImgMenu(resId: Int) {
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.setImageResource(resId)
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.visibility = View.VISIBLE
    }

    protected fun showToolbarImgMenu(resId: Int, filter: ColorFilter) {
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.setImageResource(resId)
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.visibility = View.VISIBLE
        // Below API 21 ContextCompat loads the drawable; from 21 on, the theme-aware
        // Resources.getDrawable overload is used.
        val drawable: Drawable? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ContextCompat.getDrawable(this, resId)
        } else {
            resources.getDrawable(resId, theme)
        }
        // mutate() gives this drawable its own state so the color filter does not tint other
        // drawables loaded from the same resource; this tinted copy then replaces the image set
        // above.
        drawable?.mutate()?.colorFilter = filter
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.setImageDrawable(drawable)
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.visibility = View.VISIBLE
    }

    protected fun hideToolbarImgMenu() {
        mToolbar?.findViewById<AppCompatImageView>(R.id.ivRight)?.visibility = View.INVISIBLE
    }

    protected fun hideToolbarDivider() {
        mToolbar?.findViewById<View>(R.id.tvUnderline)?.visibility = View.GONE
    }

    protected fun setBackgroundDrawable(@ColorRes colorRes: Int) {
        // Requires the root view built in onCreate, that is getLayoutId() not -1; otherwise
        // mRootView is uninitialized and this throws.
        mRootView.setBackgroundResource(colorRes)
    }

    protected fun setBackgroundDrawable(drawable: Drawable) {
        mRootView.background = drawable
    }

    protected fun setToolbarBackgroundResource(@DrawableRes resId: Int) {
        mToolbar?.setBackgroundResource(resId)
    }


    protected fun setToolbarBackBtnDrawable(@Nullable drawable: Drawable?, filter: ColorFilter) {
        // With a null argument the back button's current drawable is re-tinted instead; if neither
        // exists nothing happens.
        val drawableToSet: Drawable? = drawable ?: mToolbar?.findViewById<ImageView>(R.id.ivLeft)?.drawable
        drawableToSet?.mutate()?.run {
            colorFilter = filter
            mToolbar?.findViewById<ImageView>(R.id.ivLeft)?.setImageDrawable(this)
        }

    }

    protected fun setToolbarBackBtnImgResource(@DrawableRes imageResource: Int){
        mToolbar?.findViewById<ImageView>(R.id.ivLeft)?.setImageResource(imageResource)
    }

    protected fun setRightTextSize(textSize: Float){
        // The size is read in scaled pixels, so 14f means 14sp and follows the user's font scale.
        mToolbar?.findViewById<AppCompatTextView>(R.id.tvRightMenu)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
    }

    protected fun getToolbarView(): View? {
        return mToolbar
    }

    /**
     * Returns the same value as getToolbarView(); the getter's JVM name is changed so the two do
     * not clash.
     */
    protected val toolbarView: View?
        @JvmName("toolbarViewOf") get() = mToolbar

    /**
     * 隐藏键盘
     */
    protected fun hideIME() { //隐藏键盘
        val imm = this
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
    }

// =================================================ViewBinding================================================

    /**
     * 通过反射调用ViewBinding的inflate(LayoutInflater)方法创建binding对象，
     * 继承BaseVMActivity时取第二个泛型参数，否则取第一个泛型参数。
     */
    private fun initViewBinding(): View{
        // The generic superclass is read from the runtime class, so this works only when the
        // concrete activity directly extends BaseActivity, or a class whose name contains
        // BaseVMActivity, with a concrete binding class as the type argument; otherwise one of the
        // casts below throws.
        val userType = javaClass.genericSuperclass
        val superclass = javaClass.superclass
        //判断该类是否继承BaseVMActivity
        val isSubClassOfBaseVMActivity = superclass?.name?.contains("BaseVMActivity")!!
        // For class Home : BaseActivity<ActivityHomeBinding>() index 0 gives ActivityHomeBinding;
        // for a direct subclass of a BaseVMActivity class with arguments <M, B>, index 1 gives B.
        val viewBindingClass: Class<*> = if (isSubClassOfBaseVMActivity)
            (userType as ParameterizedType).actualTypeArguments[1] as Class<*>  //如果继承BaseVMActivity就取第二个泛型参数
        else
            (userType as ParameterizedType).actualTypeArguments[0] as Class<*>  //如果不是继承BaseVMActivity，取第一个泛型参数
        try {
            // Generated ViewBinding classes expose a static inflate(LayoutInflater), so invoke
            // gets a null receiver; the activity's layoutInflater is used here, not mInflater.
            val inflateMethod = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)  //获取ViewBinding的inflate(LayoutInflater)
            //使用上面的ViewBinding#inflate方法初始化binding对象
            @Suppress("UNCHECKED_CAST")
            binding = inflateMethod.invoke(null, layoutInflater) as VB
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // After any of the caught reflection failures binding is still uninitialized, so this
        // access throws UninitializedPropertyAccessException.
        return binding.root
    }

    protected fun initRootView(contentView: View): View {
        // A fresh RelativeLayout is the root so the content can be placed relative to the toolbar
        // with a BELOW rule.
        val rootView = RelativeLayout(this)
        rootView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mContentView = contentView
        // Inflated with rootView as parent but not attached, so its layout attributes resolve
        // against RelativeLayout; it is inflated, and its click listeners wired, even when
        // keepToolbar() is false.
        val toolbarView =
            inflaterToolbarView(
                mInflater,
                rootView,
                false
            )
        if (keepToolbar()) {
            // Prefers the child with id rlToolbar and falls back to the inflated root, so the
            // show, hide and background helpers act on that view.
            mToolbar = toolbarView.findViewById(R.id.rlToolbar) ?: toolbarView
            val attrsArray = theme.obtainStyledAttributes(ATTRS)
            // Index 0 is windowActionBarOverlay; when the theme sets it true the content fills the
            // window under the toolbar instead of starting below it.
            val overlay = attrsArray.getBoolean(0, false)
            attrsArray.recycle()
            val lp =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            if (!overlay) lp.addRule(RelativeLayout.BELOW, toolbarView.id)
            // The content is added before the toolbar so that, in the overlay case, the toolbar is
            // drawn on top of it.
            rootView.addView(mContentView, lp)
            rootView.addView(toolbarView)
        } else {
            // The binding is inflated without a parent, so the content gets its size here as in
            // the toolbar case: the whole window.
            rootView.addView(mContentView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        }
        return rootView
    }

    private fun inflaterToolbarView(
        inflater: LayoutInflater, container: ViewGroup,
        attachToRoot: Boolean
    ): View {
        val toolbarView =
            inflater.inflate(
                R.layout.layout_toolbar,
                container,
                attachToRoot
            )
        // These fields and their click listeners are set on every inflation, each button
        // forwarding to an open hook that subclasses can override.
        mTitleBack = toolbarView.findViewById(R.id.ivLeft)
        mTitleClose = toolbarView.findViewById(R.id.ivClose)
        ivTitleRight = toolbarView.findViewById(R.id.ivRight)
        mTitle = toolbarView.findViewById(R.id.tvTitle)
        mTitleMenu = toolbarView.findViewById(R.id.tvRightMenu)
        mTitleBack.setOnClickListener { onTitleBackClick() }
        mTitleClose.setOnClickListener { onTitleCloseClick() }
        mTitleMenu.setOnClickListener { onTitleMenuClick() }
        ivTitleRight.setOnClickListener { view -> onTitleRightClick(view) }
        return toolbarView
    }


    //判断当前主题是否为透明或浮动
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating  = false
        try {
            // Reads the hidden platform styleable array for window attributes and calls the
            // non-public ActivityInfo.isTranslucentOrFloating(TypedArray) by reflection; any
            // Exception or Error is logged and the answer stays false.
            val styleableRClass =
                Class.forName("com.android.internal.R\$styleable")
            val windowStyleableField = styleableRClass.getField("Window")
            val windowStyleable = windowStyleableField[null] as IntArray
            val ta = obtainStyledAttributes(windowStyleable)
            try {
                val method = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                method.isAccessible = true
                isTranslucentOrFloating = method.invoke(null, ta) as Boolean
                method.isAccessible = false
            } finally {
                // Recycled in finally so the TypedArray is released even when the reflective
                // lookup or call throws.
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    private fun fixOrientation(): Boolean {
        val startTime = System.currentTimeMillis()
        try {
            // Writes the private mActivityInfo field of Activity directly, setting the stored
            // orientation on the live ActivityInfo object to unspecified.
            val field =
                Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[this] as ActivityInfo
            activityInfo.screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        // Reached only after a caught failure, since the success path returns true above, so this
        // timing is logged only when the reset fails.
        Log.e(TAG,"base activity fixOrientation run time is ${System.currentTimeMillis()-startTime} =================> ")

        return false
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // For the same API 26 translucent or floating case handled in onCreate, any requested
        // orientation is dropped without reaching the superclass.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { //8.0下透明或浮动主题时不设置屏幕方向
            try {
                val isTranslucentOrFloating: Boolean =
                    isTranslucentOrFloating()
                if (isTranslucentOrFloating) {
                    Log.i(
                        TAG,
                        "avoid calling setRequestedOrientation when Oreo."
                    )
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
