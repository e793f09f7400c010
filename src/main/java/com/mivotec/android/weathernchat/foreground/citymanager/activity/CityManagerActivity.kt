/*
 * Shows the user's saved cities with their weather in a list whose rows can be swiped and dragged,
 * and lets the user open, reorder, delete, add or compare cities and set a resident city. initData
 * asks CityManageModel for the city weather. Whole-list results on mCityWeatherLiveData replace
 * the adapter's data through onChanged. Results on mCityOperationLiveData carry row positions, so
 * only the affected rows are notified. The toolbar text menu toggles edit mode, and a reorder made
 * by dragging rows is sent to the view model only when edit mode ends. Leaving the screen posts
 * "refresh_home_weather" on LiveDataBus.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutEditCityBinding
import com.mivotec.android.weathernchat.foreground.citymanager.bean.CityWeather
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickDeleteCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnClickResidentCityListener
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.MyCityItemMovementListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.OnItemClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.OnItemMenuClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SlideDragListItemHolder
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenu
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuBridge
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuCreator
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuItem
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeRecyclerView
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch.OnItemMoveListener
import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityManageModel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CityCompareActivity
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.antiDoubleClick
import java.util.Collections

/**
 * Besides the screen itself, the activity serves as the listener for row taps, the resident-city
 * toggle and the delete button of each holder. The AdapterView, AbsListView and
 * View.OnClickListener callbacks have empty bodies, and onItemLongClick returns false.
 */
class CityManagerActivity :
    BaseVMActivity<CityManageModel, LayoutEditCityBinding>(),
    View.OnClickListener, AdapterView.OnItemClickListener,
    AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, OnItemClickListener, OnClickResidentCityListener,
    OnClickDeleteCityListener {

    /**
     * Assigned in initView2, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: SwipeRecyclerView
    private lateinit var mAdapter: CityListAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    /**
     * Holds the application context, set in initOperate; initView2 and the swipe menu creator read
     * it, so initOperate must run before them.
     */
    private lateinit var mContext: Context
    /**
     * Read when rows are bound and when rows are tapped; while it is true, tapping a row does
     * nothing.
     */
    private var mEditMode = false
    /**
     * Set by each accepted drag swap and cleared when edit mode ends and the new order is saved.
     */
    private var mCityOrderHasChanged = false

    override fun providerVMClass(): Class<CityManageModel> = CityManageModel::class.java

    /**
     * Starts every creation out of edit mode, matching the "edit" label that initView puts on the
     * toolbar menu.
     */
    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
        mEditMode = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    /**
     * The toolbar text menu starts as "edit" because mEditMode starts false; tapping it reaches
     * onTitleMenuClick.
     */
    override fun initView() {
        setToolbarTitle(R.string.city_manager)
        showToolbarTxtMenu(R.string.edit, null)
        setRightTextSize(12f)
        hideToolbarDivider()
        setToolbarBackBtnImgResource(R.mipmap.icon_back_arrow_black_v2)
        initView2()
        // Starts the add-city screen for a result, which comes back through onActivityResult with
        // REQUEST_CODE_ADD_CITY.
        binding.tvCitySearch.antiDoubleClick {
            try {
                MobClickAgentUtil.onEvent(this@CityManagerActivity, "50", "点击添加城市")
                val intent = Intent(
                    this@CityManagerActivity,
                    CityAddActivity::class.java
                )
                intent.putExtra("city_option", "add_city")
                startActivityForResult(intent, REQUEST_CODE_ADD_CITY)
            } catch (e: Exception) {
            }
        }
        binding.tvCityComparison.antiDoubleClick {
            startActivity(Intent(this@CityManagerActivity, CityCompareActivity::class.java))
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            // Hides the loading dialog that initData shows, then hands the state to onChanged.
            mCityWeatherLiveData.observe(this@CityManagerActivity) {
                hideDialogLoading()
                onChanged(it)
            }
            // Each result is handled by its opt string, and an opt not listed here is ignored.
            mCityOperationLiveData.observe(this@CityManagerActivity) {
                when (it.opt) {
                    "delCity" -> {
                        val positions = it.data
                        // A null or empty position list returns from the observer lambda only, so
                        // no row is notified.
                        if (positions.isNullOrEmpty()) return@observe
                        mAdapter.notifyItemRemoved(positions[0])
                        // Rows after the removed one shift up, so they are rebound too. For
                        // example, with 4 rows left and positions[0] = 1, rows 1 to 3 are refreshed.
                        mAdapter.notifyItemRangeChanged(positions[0], mAdapter.allData.size - positions[0])
                    }
                    "addCity" -> {
                        val data = it.data
                        if (data.isNullOrEmpty()) return@observe
                        // Only the first position is used, so a result holding several positions
                        // notifies only one inserted row.
                        mAdapter.notifyItemInserted(data[0])
                    }
                    "setResidentCity" -> {
                        val positions = it.data
                        // Two positions are expected here, so positions must hold at least two elements. A
                        // negative value means there is no row to refresh for that slot.
                        if (positions !== null) {
                            if (positions[0] >= 0) {
                                mAdapter.notifyItemChanged(positions[0])
                            }
                            if (positions[1] >= 0) {
                                mAdapter.notifyItemChanged(positions[1])
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The loading dialog stays up until mCityWeatherLiveData first emits.
     */
    override fun initData() {
        showDialogLoading()
        mViewModel.updateCityWeather(mContext)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Calls smoothCloseMenu on the list before toggling edit mode.
     */
    override fun onTitleMenuClick() {
        super.onTitleMenuClick()
        MobClickAgentUtil.onEvent(this, "60", "点击编辑")
        mRecyclerView.smoothCloseMenu()
        toggleEditMode()
    }

    /**
     * On success every opt replaces the whole list, and "setDefaultCity" also sends the widget
     * broadcast first. On failure only "getCityWeather" replaces the list, and other failed opts
     * leave the rows as they are. Any other status is just logged. The data!! reads throw
     * NullPointerException if a success or failure result has no data.
     */
    private fun onChanged(stateData: StateData<List<CityWeather>>) {
        when (stateData.status) {
            StateData.Status.OPT_SUCCESS -> {
                val optName = stateData.opt
                if (optName == "setDefaultCity") {
                    // 刷新主屏幕
                    MessageUtil.sendBroadcastForCityChangeWidget(mContext)
                }
                val data = stateData.data!!
                mAdapter.allData = data
            }

            StateData.Status.OPT_FAIL -> {
                val optName = stateData.opt
                when (optName) {
                    "getCityWeather" -> {
                        val data = stateData.data!!
                        mAdapter.allData = data
                    }
                }
            }

            else -> { // unexpected
                Log.e(TAG, "Unexpected result.")
            }
        }
    }

    ////////////////////// LongClick event ////////////////////////

    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ): Boolean {
        return false
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    ///////////////// ListItem Click listener /////////////////
    override fun onItemClick(view: View, adapterPosition: Int) {
        // Outside edit mode a tap posts the adapter position on "refresh_home_city" and then
        // leaves through onTitleBackClick, which also posts "refresh_home_weather".
        if (!mEditMode) {
            LiveDataBus.get().with("refresh_home_city", Int::class.java)
                .postValue(adapterPosition)
            onTitleBackClick()
        }
    }

    /////////////// AbsListView.onScroll(...) ///////////////
    override fun onScroll(
        view: AbsListView?,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {

    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

    }

    /**
     * A city is added only when the request code is REQUEST_CODE_ADD_CITY, the result is RESULT_OK
     * and the "cinfo" extra is a CityIdentityInfo. A cancelled result or an extra of another type
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ADD_CITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val cinfoSerializable = data?.getSerializableExtra("cinfo")
                    if (cinfoSerializable != null && cinfoSerializable is CityIdentityInfo) {
                        mViewModel.addOneCity(mContext, cinfoSerializable)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * isResident is ignored; only the position goes to the view model.
     */
    override fun onResidentCityChange(view: View, position: Int, isResident: Boolean) {
        toggleDefaultCity(position)
    }

    override fun onDeleteCityClick(view: View, position: Int) {
        // Row 0 never opens its swipe menu, just as it is never bound in edit mode.
        if (position != 0) {
            mRecyclerView.smoothOpenRightMenu(position)
        }
    }

    /////////////////// private function /////////////////
    private val mSwipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
            // Every item gets this one width read from resources.
            val itemWidth = resources.getDimensionPixelSize(R.dimen.cm_item_delete_width)

            // Right menu.
            var item: SwipeMenuItem = SwipeMenuItem(mContext).setBackground(R.drawable.cm_color_default)
                .setImage(R.drawable.ic_city_defualt).setImageMargin(0f, 0f, 0f, 8f)
                .setText(R.string.set_resident_city).setTextSizeSP(12).setTextColor(Color.parseColor("#ccffffff"))
                .setWidth(itemWidth).setHeight(RecyclerView.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(item)
            item = SwipeMenuItem(mContext).setBackground(R.drawable.cm_color_default)
                .setImage(R.drawable.ic_city_home_remove).setImageMargin(0f, 0f, 0f, 8f)
                .setText(R.string.remove_resident_city).setTextSizeSP(12).setTextColor(Color.parseColor("#ccffffff"))
                .setWidth(itemWidth).setHeight(RecyclerView.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(item)
            item = SwipeMenuItem(mContext).setBackground(R.drawable.cm_color_delete)
                .setText(R.string.delete).setTextSizeSP(16).setTextColor(Color.parseColor("#ccffffff"))
                .setWidth(itemWidth).setHeight(RecyclerView.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(item)
        }
    }
    /**
     * Only the right menu, direction -1, is handled, and any other direction or menu index does
     * nothing. Indices 0 and 1 both call the same setResidentCity path, so which one is shown does
     * not change what is sent.
     */
    private val mItemMenuClickListener: OnItemMenuClickListener = object : OnItemMenuClickListener {
        override fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
            // The menu is closed before the view model is called, whichever item was tapped.
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val menuPosition = menuBridge.position

            // -1: right menu
            if (direction == -1) {
                when (menuPosition) {
                    0, 1 -> {
                        // 注意： 0为添加常驻城市，1为取消常驻城市
                        toggleDefaultCity(adapterPosition)
                    }
                    2 -> {
                        deleteCity(adapterPosition)
                    }
                }
            }
        }
    }
    /**
     * Keeps row 0 pinned: a move whose target is position 0 is refused, so no other row can take
     * its place. For example, a move from 3 to 2 swaps entries 3 and 2 in allData, notifies the
     * move and marks the order as changed. The view-type check never refuses a move here, because
     * getItemViewType returns one constant.
     */
    private val mItemMoveListener = object : OnItemMoveListener {
        override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
            val location = targetHolder.adapterPosition
            if (location == 0) return false
            val fromViewType = srcHolder.itemViewType
            val targetViewType = targetHolder.itemViewType
            if (fromViewType != targetViewType) {
                return false
            }
            mCityOrderHasChanged = true
            val fromPosition = srcHolder.adapterPosition
            val toPosition = targetHolder.adapterPosition
            // allData must be a mutable list at runtime, or Collections.swap throws
            // UnsupportedOperationException.
            Collections.swap(mAdapter.allData, fromPosition, toPosition)
            mAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
            val position = srcHolder.adapterPosition
            mAdapter.notifyItemRemoved(position)
        }

    }

    /**
     * The adapter and layout manager are built before they are attached.
     */
    private fun initView2() {
        mRecyclerView = binding.slideDragRecyclerView
        mLayoutManager = LinearLayoutManager(mContext)
        mAdapter = CityListAdapter()
        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView.layoutManager = mLayoutManager
        // Row taps reach onItemClick(view, adapterPosition) of this activity.
        mRecyclerView.setOnItemClickListener(this)
        mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener)
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.setOnItemMoveListener(mItemMoveListener)
        mRecyclerView.setOnItemMovementListener(MyCityItemMovementListener())
    }

    /**
     * 切换编辑模式.
     */
    private fun toggleEditMode() {
        // After the flag flips, the toolbar label switches. If edit mode is ending and a drag
        // changed the order, the current list is saved. Finally every row is rebound so each
        // holder picks up the new mode.
        mEditMode = !mEditMode
        if (mEditMode) {
            showToolbarTxtMenu(R.string.finish, null)
        } else {
            showToolbarTxtMenu(R.string.edit, null)
        }
        if (!mEditMode && mCityOrderHasChanged) {
            // 结束编辑模式，保存列表顺序
            mCityOrderHasChanged = false
            mViewModel.reorderMyCityList(mContext, mAdapter.allData as MutableList<CityWeather>)
        }
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
    }

    private fun toggleDefaultCity(position: Int) {
        mViewModel.setResidentCity(mContext, position)
    }

    private fun deleteCity(position: Int) {
        mViewModel.deleteCity(mContext, position)
    }

    /**
     * Keeps a reference to the list it is given, and reorders from drags swap entries in that same
     * list.
     */
    inner class CityListAdapter : RecyclerView.Adapter<SlideDragListItemHolder>() {
        private var mDataList: List<CityWeather> = ArrayList()

        var allData: List<CityWeather>
            get() = mDataList
            set(value) {
                mDataList = value
                // For example, setting a list of 5 cities rebinds rows 0 to 4.
                notifyItemRangeChanged(0, value.size)
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideDragListItemHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_city_list_item, parent, false)
            // The activity is passed twice because it implements both OnClickResidentCityListener
            // and OnClickDeleteCityListener.
            return SlideDragListItemHolder(
                itemView, mRecyclerView,
                this@CityManagerActivity, this@CityManagerActivity
            )
        }

        /**
         * Row 0 is always bound out of edit mode, which matches the drag and swipe-menu rules that
         * keep it fixed.
         */
        override fun onBindViewHolder(holder: SlideDragListItemHolder, position: Int) {
            // 第一项不进入编辑模式
            if (position != 0) {
                holder.setEditMode(mEditMode)
            } else {
                holder.setEditMode(false)
            }
            val item = mDataList[position]
            holder.setData(item)
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

        /**
         * A single view type is used for every row.
         */
        override fun getItemViewType(position: Int): Int {
            return CITY_LIST_ITEM_VIEW_TYPE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_edit_city
    }

    /**
     * The back key posts the same home refresh as the toolbar back button, before the default key
     * handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 通知主页面更新天气数据
            LiveDataBus.get().with("refresh_home_weather", Boolean::class.java).postValue(true)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTitleBackClick() {
        super.onTitleBackClick()
        LiveDataBus.get().with("refresh_home_weather", Boolean::class.java).postValue(true)
    }

    companion object {
        /**
         * The single view type returned by getItemViewType.
         */
        private const val CITY_LIST_ITEM_VIEW_TYPE = 0
        /**
         * Matched in onActivityResult to tell a result from the add-city screen apart from other
         * results.
         */
        private const val REQUEST_CODE_ADD_CITY = 1002
    }

}
