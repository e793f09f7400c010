/*
 * Shows the user's own theme and the shared weather themes in one list, and lets the user pick
 * which themes are in use or edit their own images. WeatherThemeModel supplies the list as
 * StateData through LiveData, and each state is handled in onChanged. Both view binders send item
 * clicks back through one listener. Editing needs a signed-in user: without one, the login screen
 * opens first, and its result either reloads the own-theme data or shows a toast. Leaving by the
 * toolbar or the back key posts a refresh_weather_theme event on LiveDataBus.
 */
package com.mivotec.android.moduleuser.mytheme.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.binder.CommonThemeViewBinder
import com.mivotec.android.moduleuser.mytheme.binder.MyThemeViewBinder
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeItemClickListener
import com.mivotec.android.moduleuser.mytheme.viewmodel.WeatherThemeModel
import com.mivotec.android.moduleuser.usercenter.activity.LoginMainActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeItem
import com.mivotec.weather.modulesharedsource.databinding.LayoutFullListviewBinding
import com.mivotec.weather.modulesharedsource.utils.CategoryDividerDecoration
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StateData.Status
import com.mivotec.weather.modulesharedsource.view.ZMRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class WeatherThemeActivity : BaseVMActivity<WeatherThemeModel, LayoutFullListviewBinding>() {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: ZMRefreshLayout

    override fun getLayoutId(): Int = R.layout.layout_full_listview

    override fun initOperate() {
        super.initOperate()
        // The application context is used for toasts, BaseData lookups and view-model calls.
        // initView also builds the layout manager and divider from it, so it must be set before
        // initView runs.
        mContext = applicationContext
    }

    private lateinit var mContext: Context

    /**
     * Both binders share this listener. Adding or managing the own theme always takes the
     * login-or-edit path. Using the own theme toggles it only when a user id is stored, and
     * otherwise takes that same path. Shared themes toggle with no login check.
     */
    private val onClickListener = object : OnThemeItemClickListener {
        override fun onClickAddImage() {
            tryToLaunchThemeEdit()
        }

        override fun onClickManageTheme(theme: ThemeImages) {
            tryToLaunchThemeEdit()
        }

        override fun onClickUseMyTheme(theme: ThemeImages) {
            if (TextUtils.isEmpty(BaseData.getIns(mContext).userId)) {
                tryToLaunchThemeEdit()
            } else {
                toggleThemeUseState(mContext, theme)
            }
        }

        override fun onClickUseCommonTheme(theme: ThemeItem) {
            toggleThemeUseState(mContext, theme)
        }
    }

    /**
     * One adapter holds mixed items, and the class of each item (ThemeImages or ThemeItem) picks
     * the binder that draws it.
     */
    private val mAdapter = MultiTypeAdapter()
    private lateinit var mMyThemeBinder: MyThemeViewBinder
    private lateinit var mCommonThemeBinder: CommonThemeViewBinder

    override fun initData() {
        mMyThemeBinder = MyThemeViewBinder(onClickListener)
        mAdapter.register(ThemeImages::class.java, mMyThemeBinder)

        mCommonThemeBinder = CommonThemeViewBinder(onClickListener)
        mAdapter.register(ThemeItem::class.java, mCommonThemeBinder)

        // Every state change of the theme list goes to onChanged below. The autoRefresh call needs
        // mRefreshLayout to have been built in initView, or the lateinit access throws.
        mViewModel.getAllThemeLiveData().observe(this, Observer<StateData<out List<*>>> {
            onChanged(it)
        })
        mRefreshLayout.autoRefresh()
    }

    override fun providerVMClass(): Class<WeatherThemeModel> = WeatherThemeModel::class.java

    /**
     * 界面初始化
     */
    override fun initView() {
        setToolbarTitle(R.string.my_weather_theme)

        mRecyclerView = findViewById(R.id.zmRecyclerView)
        mRecyclerView.adapter = mAdapter
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        val color = ColorUtil.getColor(mRecyclerView.context, R.color.split_line_color)
        val listener = object : CategoryDividerDecoration.OnGetItemOffsetListener {
            // Every item gets the same 6 dp offset from the divider decoration, whatever its
            // position.
            override fun getItemOffsetDP(position: Int): Int {
                return 6
            }
        }
        mRecyclerView.addItemDecoration(
            CategoryDividerDecoration(
                mContext,
                DividerItemDecoration.VERTICAL,
                10,
                color,
                listener
            )
        )

        mRefreshLayout = ZMRefreshLayout(this)
        // With pull and load-more gestures both off, loading starts from code through autoRefresh
        // in initData, which calls onRefresh and so the view-model fetch.
        mRefreshLayout.disableLoadMore(true)
        mRefreshLayout.disablePullRefresh(true)
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getAllThemeData(mContext)
            }
        })
    }

    /**
     * Keeps between one and three themes in use. Turning a theme off is refused while it is the
     * last one in use. Turning one on is refused once three are in use, except for the user's own
     * ThemeImages, which is exempt. For example, with three in use, enabling a ThemeItem only
     * shows a toast, while enabling the own theme still goes through.
     */
    private fun toggleThemeUseState(context: Context, theme: Any) {
        if (mViewModel.isThemeInUse(theme)) {
            val inUsingThemeNum: Int = mViewModel.getInUsingThemeNum()
            if (inUsingThemeNum <= 1) { //至少有一个
                Toast.makeText(
                    mContext,
                    "至少使用一个主题!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            mViewModel.setThemeInUseState(context, theme, false)
        } else {
            if ((theme !is ThemeImages) && (mViewModel.getInUsingThemeNum() >= 3)) { //最多使用3个
                Toast.makeText(
                    mContext,
                    "最多同时使用三个主题!",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            mViewModel.setThemeInUseState(context, theme, true)
        }
    }

    override fun onTitleBackClick() {
        super.onTitleBackClick()
        refreshWeatherTheme()
    }

    /**
     * The refresh event is posted before the base class handles the key, so every back press posts
     * it whether or not the base consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            refreshWeatherTheme()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Posts true on the refresh_weather_theme key for any observer of that key.
     */
    private fun refreshWeatherTheme() {
        LiveDataBus.get().with("refresh_weather_theme", Boolean::class.java).postValue(true)
    }

    /**
     * Code elsewhere can post true on startEditMyTheme to open the editor through the same login
     * check; a false value is ignored.
     */
    override fun initLiveDataBus() {
        super.initLiveDataBus()
        LiveDataBus.get().with("startEditMyTheme", Boolean::class.java)
            .observe(this, object :Observer<Boolean>{
                override fun onChanged(startEdit: Boolean) {
                    if (startEdit == true) {
                        tryToLaunchThemeEdit()
                    }
                }

            })
    }

    /**
     * A SUCCESS state must carry non-null data, or the !! throws. A non-empty list replaces the
     * adapter items. An empty list shows the empty state and leaves the previous items in place.
     * OPT_SUCCESS opens the editor only for the updateMyTheme operation, and other operations are
     * ignored.
     */
    private fun onChanged(it: StateData<out List<*>>) {
        when (it.status) {
            Status.SUCCESS -> {
                val checkedThemeList: List<*> = it.data!!
                if (checkedThemeList.isNotEmpty()) {
                    mRefreshLayout.onLoadDataSuccess()
                    mAdapter.items = checkedThemeList
                    mAdapter.notifyDataSetChanged()
                } else {
                    mRefreshLayout.onLoadDataEmpty(true)
                }
            }

            Status.FAIL -> {
                mRefreshLayout.onLoadDataFailed("")
            }

            Status.OPT_SUCCESS -> {
                if (it.opt == "updateMyTheme") {
                    startThemeEditActivity()
                }
            }

            else -> Log.e(TAG, "Unexpected result.")
        }
    }

    /**
     * resultCode is not checked. When the login screen returns, the stored user info decides
     * between a toast and reloading the own-theme data. When the editor returns, a non-empty
     * image_list extra goes to the view model, and a missing or empty one leaves the theme
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (mViewModel.getUserInfo(applicationContext) == null) {
                Toast.makeText(applicationContext, "请先登录帐号", Toast.LENGTH_SHORT).show()
            } else {
                mViewModel.updateMyThemeData(mContext)
            }
        } else if (requestCode == REQUEST_CODE_EDIT_THEME) {
            val list = data?.getSerializableExtra("image_list")
            list?.let {
                val imageList = list as ArrayList<ImgData>
                if (imageList != null && imageList.size > 0) {
                    mViewModel.updateMyThemeImages(imageList)
                }
            }
        }
    }

    /**
     * Without stored user info, login starts first and onActivityResult continues from there;
     * otherwise the editor opens directly.
     */
    private fun tryToLaunchThemeEdit() {
        if (mViewModel.getUserInfo(applicationContext) == null) {
            try {
                val intent = Intent(this, LoginMainActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_LOGIN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            startThemeEditActivity()
        }
    }

    private fun startThemeEditActivity() {
        try {
            val intent = Intent(this, MyThemeEditActivity::class.java)
            // A null theme or null image list is sent as an empty list, so the editor always
            // receives the image_list extra.
            val list = mViewModel.getMyThemeImageList()?.imgList ?: ArrayList()
            intent.putExtra("image_list", list)
            startActivityForResult(intent, REQUEST_CODE_EDIT_THEME)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * These request codes let onActivityResult tell a returning login screen from a returning
         * editor.
         */
        const val REQUEST_CODE_LOGIN = 10001
        const val REQUEST_CODE_EDIT_THEME = 10002
    }
}
