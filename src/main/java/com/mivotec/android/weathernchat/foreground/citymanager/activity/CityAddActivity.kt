/*
 * Lets the user pick a city by tapping a hot city or scenic spot, by typing a keyword into a
 * delayed search, or from the device location. The "city_option" intent extra sets the view
 * model's action type. That type decides what the screen shows and what a picked city leads to: a
 * post on the "search_city_result" bus channel, a saved located city followed by opening
 * MainActivity, or a Serializable "cinfo" activity result. Location, hot-city, hot-scenic and
 * search results arrive through view-model LiveData observed in startObserve. Each text change
 * posts a delayed message to a weakly referencing Handler, and onDestroy empties that Handler.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.push.zmpush.ZmPushManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutAddSearchCityBinding
import com.mivotec.android.weathernchat.foreground.citymanager.binder.HotCitySceneBinder
import com.mivotec.android.weathernchat.foreground.citymanager.binder.SearchCityBinder
import com.mivotec.android.weathernchat.foreground.citymanager.callback.CityAddedChecker
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnHotCityClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnSearchCityClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.viewmodel.CityModel
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.MainActivity
import com.mivotec.common.basedata.BaseData
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.utils.CategoryDividerDecoration
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.GridItemDecoration
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.ToastUtils
import me.drakeet.multitype.MultiTypeAdapter
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The generic arguments tie the screen to CityModel and the layout binding, and providerVMClass
 * returns the same CityModel class.
 */
class CityAddActivity : BaseVMActivity<CityModel, LayoutAddSearchCityBinding>() {

    /**
     * Holds the application context, set in initOperate, and is used for toasts, location,
     * preferences and adapters, so it does not hold this activity.
     */
    private lateinit var mContext: Context
    private lateinit var mHotCityRecyclerView: RecyclerView
    private lateinit var mHotScenicRecyclerView: RecyclerView
    private lateinit var mSearchRecyclerView: RecyclerView
    private lateinit var mSearchBinder: SearchCityBinder
    private lateinit var mHotCitySceneBinder: HotCitySceneBinder
    /**
     * Three separate adapters exist, but the hot-city and hot-scenic adapters share one
     * HotCitySceneBinder instance.
     */
    private val mHotCityAdapter = MultiTypeAdapter()
    private val mHotScenicAdapter = MultiTypeAdapter()
    private val mSearchCityAdapter = MultiTypeAdapter()
    /**
     * Trimmed current input, updated on every text change and read when results arrive so the list
     * highlights what the field holds at that moment.
     */
    private var mSearchKeyword = ""
    private var mCityOption = ""

    companion object {
        /**
         * Message code for the delayed search, also used to find and drop a pending search before
         * posting a new one.
         */
        private const val REQUEST_SEARCH_CITY = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window background drawable, so only the layout's own background is drawn.
        window.setBackgroundDrawable(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_add_search_city
    }

    override fun initOperate() {
        super.initOperate()
        mContext = applicationContext
        // A missing extra becomes an empty string, which closes the screen before the action type
        // is set.
        mCityOption = intent.getStringExtra("city_option") ?: ""
        if (mCityOption.isEmpty()) {
            finish()
            return
        }
        // The action type drives every isTypeSearchCity and isTypeFirstLocation branch below.
        mViewModel.actionType = mCityOption
    }

    override fun initView() {
        // In search mode only the title and hint change here; the location row is hidden in
        // initLocationView.
        if (mViewModel.isTypeSearchCity()) {
            setToolbarTitle(R.string.change_city)
            binding.inputCityView.setHint(R.string.change_city_input_hint)
        } else {
            setToolbarTitle(R.string.add_city)
        }
        // The checker forwards to the view model so a hot-city cell can ask whether its city is
        // already in the user's list.
        mHotCitySceneBinder = HotCitySceneBinder(mHotCityClickListener, object: CityAddedChecker {
            override fun isCityAdded(cityId: String): Boolean {
                return mViewModel.isCityAdded(cityId)
            }
        })
        mHotCityAdapter.register(CityIdentityInfo::class.java, mHotCitySceneBinder)
        mHotScenicAdapter.register(CityIdentityInfo::class.java, mHotCitySceneBinder)
        initCitySceneInput()
        initLocationView()
        initHotCityScene()
        initSearchCityScene()
    }

    override fun initData() {
        mViewModel.loadMyCityList(mContext)
        // Only first-location mode locates automatically; other modes locate only when the
        // relocate button is tapped.
        if (mViewModel.isTypeFirstLocation()) {
            startLocation()
        }
        mViewModel.getHotCityAndScenic(mContext)
    }

    override fun providerVMClass(): Class<CityModel>? {
        return CityModel::class.java
    }

    override fun onBackPressed() {
        // A back press first closes an open search panel and leaves the screen only when none is
        // open.
        if (!quitSearchCityIfNecessary()) {
            super.onBackPressed()
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Success passes the located city and failure passes null, so onLocationResult shows the
        // failure toast for null.
        mViewModel.mLocationLiveData.observe(this, Observer { value ->
            when (value.status) {
                StateData.Status.OPT_SUCCESS -> onLocationResult(value.data)
                StateData.Status.OPT_FAIL -> onLocationResult(null)
                else -> Log.e(getTAG(), "Unexpected result.")
            }
        })
        mViewModel.mHotCityLiveData.observe(this, Observer { dataList ->
            onLoadHotCity(dataList)
        })
        mViewModel.mHotSceneLiveData.observe(this, Observer { dataList ->
            onLoadHotScene(dataList)
        })
        mViewModel.mSearchCityLiveData.observe(this, Observer { value ->
            onLoadResult(value)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending search message and the weak reference, so no delayed search runs after
        // destruction.
        mSearchAttachHandler.onDestroy()
    }

    private fun startLocation() {
        // The loading dialog stays up until onLocationResult or onGetCityInfoSuccess hides it.
        showDialogLoading()
        mViewModel.reLocation(mContext)
    }

    private fun initCitySceneInput() {
        // Gaining focus swaps the add-city content for the search panel; losing focus does not
        // swap back.
        binding.inputCityView.onFocusChangeListener = object: View.OnFocusChangeListener {
            override fun onFocusChange(_view: View?, focus: Boolean) {
                if (focus) {
                    showSearchCityIfNecessary()
                }
            }
        }
        try {
            // Caps input at 12 characters; any exception while setting the filter is printed and
            // the field stays unfiltered.
            binding.inputCityView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        } catch (exp:Exception) {
            exp.printStackTrace()
        }
        // The watcher rejects pasted or inserted emoji. beforeTextChanged saves the cursor and
        // trimmed text, onTextChanged checks the inserted chunk, and resetText keeps the restoring
        // setText from being handled as new input.
        binding.inputCityView.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!resetText) {
                    // Restore the previous text when the inserted chunk contains emoji
                    if (count >= 2) {
                        // Skips the check when the chunk would run past the new text, so
                        // subSequence cannot go out of range.
                        if (s.length < cursorPos + count) {
                            return
                        }
                        // Example: with "abc" and the cursor at 3, inserting 2 characters gives s
                        // of length 5, and subSequence(3, 5) is exactly the inserted pair.
                        val sequence = s.subSequence(cursorPos, cursorPos + count)
                        if (StringUtils.containsEmoji(sequence.toString())) {
                            resetText = true
                            // setText calls this watcher again; with resetText set, the nested
                            // beforeTextChanged skips its capture and the nested onTextChanged
                            // clears the flag.
                            binding.inputCityView.setText(inputAfterText)
                            binding.inputCityView.setSelection(inputAfterText.length)
                        }
                    }
                } else {
                    resetText = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!resetText) {
                    // The cursor and text are captured only outside a restore, so a restore never
                    // overwrites the saved previous text.
                    cursorPos = binding.inputCityView.selectionEnd
                    inputAfterText = s.toString().trim()
                }
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    val personName = s.toString().trim()
                    mSearchKeyword = s.toString().trim()
                    // Whitespace-only input counts as empty; it hides the clear button and shows
                    // the hint state instead of searching.
                    if (TextUtils.isEmpty(personName)) {
                        binding.inputCityClear.visibility = View.INVISIBLE
                        showSearchResultEmpty()
                        showOrHideSoftInput(this@CityAddActivity, binding.inputCityClear, true)
                    } else {
                        binding.inputCityClear.visibility = View.VISIBLE
                        // Debounces the search: each change cancels the pending message and posts
                        // a new one for 500 ms later. Example: typing three letters 200 ms apart
                        // gives one search, 500 ms after the last letter, reading the field at
                        // that time.
                        if (mSearchAttachHandler.hasMessages(REQUEST_SEARCH_CITY)) {
                            mSearchAttachHandler.removeMessages(REQUEST_SEARCH_CITY)
                        }
                        val msg = mSearchAttachHandler.obtainMessage()
                        msg.what = REQUEST_SEARCH_CITY
                        mSearchAttachHandler.sendMessageDelayed(msg, 500)
                    }
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }

            // Watcher state: the cursor position and trimmed text from before the latest change,
            // and whether a restore is in progress.
            var cursorPos = 0
            var inputAfterText: String = ""
            var resetText = false
        })

        binding.inputCityClear.setOnClickListener {
            // Clearing goes through afterTextChanged, which hides the clear button and shows the
            // input hint.
            binding.inputCityView.setText("")
        }
    }

    /**
     * Hot-city taps pass the capacity check before onGetCityInfoSuccess, while search-result taps
     * go straight to it.
     */
    private val mHotCityClickListener = object : OnHotCityClickListener {
        override fun onHotCityClick(cInfo: CityIdentityInfo) {
            addCityIfNecessary(cInfo)
        }
    }

    private fun initLocationView() {
        binding.addCityContainer.clickLocBtn.setOnClickListener {
            // Reports analytics event "50" when the user taps relocate.
            MobClickAgentUtil.onEvent(this, "50", "\u70b9\u51fb\u91cd\u65b0\u5b9a\u4f4d")
            startLocation()
        }
        // Search mode has no location row.
        if (mViewModel.isTypeSearchCity()) {
            binding.addCityContainer.locContainer.visibility = View.GONE
        } else {
            binding.addCityContainer.locContainer.visibility = View.VISIBLE
        }
    }

    private fun initHotCityScene() {
        mHotCityRecyclerView = binding.addCityContainer.hotCityListView
        // Both grids use three columns, the same span count passed to GridItemDecoration.
        mHotCityRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mHotCityRecyclerView.addItemDecoration(GridItemDecoration(mContext, 16, 10, true, true, 3))
        mHotCityRecyclerView.adapter = mHotCityAdapter

        mHotScenicRecyclerView = binding.addCityContainer.hotScenicListView
        mHotScenicRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mHotScenicRecyclerView.addItemDecoration(GridItemDecoration(mContext, 16, 10, true, true, 3))
        mHotScenicRecyclerView.adapter = mHotScenicAdapter
    }

    private fun onLoadHotCity(dataList: List<CityIdentityInfo>) {
        mHotCityAdapter.items = dataList
        mHotCityAdapter.notifyDataSetChanged()
        // The location label is filled here only when the view model already has a located city;
        // otherwise onLocationResult fills it later.
        if (mViewModel.getLocationCity() != null) {
            val locationCity = mViewModel.getLocationCity()!!
            binding.addCityContainer.locateCity.text = getString(R.string.current_location_success, locationCity.cityName)
        }
    }

    private fun onLoadHotScene(dataList: List<CityIdentityInfo>) {
        // An empty list hides the whole scenic section and leaves its adapter unchanged.
        if (dataList.isNullOrEmpty()) {
            binding.addCityContainer.hotSceneContainer.visibility = View.GONE
        } else {
            mHotScenicAdapter.items = dataList
            mHotScenicAdapter.notifyDataSetChanged()
            binding.addCityContainer.hotSceneContainer.visibility = View.VISIBLE
        }
    }

    private fun showSearchCityIfNecessary() {
        val searchCityContainerBinding = binding.searchCityContainer
        // The add-city content is made INVISIBLE rather than GONE, so it keeps its layout space
        // under the search panel.
        if (searchCityContainerBinding.root.visibility != View.VISIBLE) {
            binding.addCityContainer.root.visibility = View.INVISIBLE
            searchCityContainerBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true when it closed the panel, which consumes the back press. Clearing the text
     * triggers the watcher's hint state, and clearing focus lets the next tap on the field reopen
     * the panel.
     */
    private fun quitSearchCityIfNecessary(): Boolean {
        val searchCityContainerBinding = binding.searchCityContainer
        if (searchCityContainerBinding.root.visibility == View.VISIBLE) {
            binding.addCityContainer.root.visibility = View.VISIBLE
            searchCityContainerBinding.root.visibility = View.INVISIBLE
            binding.inputCityView.setText("")
            showOrHideSoftInput(this, binding.inputCityView, false)
            binding.inputCityView.clearFocus()
            return true
        }
        return false
    }

    private fun addCityIfNecessary(cInfo: CityIdentityInfo) {
        // Hot-city taps stop here with a toast when the list is full.
        if (!mViewModel.canAddCity()) {
            ToastUtils.makeFailed(mContext, getString(R.string.city_list_is_full)).show()
            return
        }
        onGetCityInfoSuccess(cInfo)
    }

    private val mSearchCityClickListener = object : OnSearchCityClickListener {
        override fun onSearchCityClick(cInfo: CityIdentityInfo) {
            onGetCityInfoSuccess(cInfo)
        }
    }

    /**
     * Handles a picked city according to the action type. Search mode posts it on the bus,
     * first-location mode saves it and opens MainActivity, and add mode returns it as the result.
     * Only add mode checks for duplicates, and its early returns keep the screen open. Every other
     * path ends in finish.
     */
    private fun onGetCityInfoSuccess(cInfo: CityIdentityInfo) {
        hideDialogLoading()
        if (mViewModel.isTypeSearchCity()) {
            LiveDataBus.get().with("search_city_result", CityIdentityInfo::class.java)
                .postValue(cInfo)
        } else if (mViewModel.isTypeFirstLocation()) {
            mViewModel.saveLocateCity(mContext, cInfo)
            // Compares against the stored locate-city id before the next line overwrites it, so
            // the push city is reported only on a real, non-empty change.
            if (BaseData.getIns(mContext).getLocateCityId() != cInfo.cityId
                && !cInfo.cityId.isEmpty()
            ) {
                ZmPushManager.getPushManagerHelper(mContext).reportPushCity(cInfo.cityId)
            }
            BaseData.getIns(mContext).setLocateCityId(cInfo.cityId)
            BaseData.getIns(mContext).setLocateCityName(cInfo.cityName)
            BaseData.getIns(mContext).setLocateProvinceName(cInfo.provinceName)
            BaseData.getIns(mContext).setLatitude(
                cInfo.latitude.toDouble(),
                cInfo.longitude.toDouble()
            )
            storeLocatedCity(cInfo)
            val intent = Intent()
            intent.setClass(mContext, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            if (mViewModel.isCityAdded(cInfo.cityId)) {
                ToastUtils.makeFailed(mContext, getString(R.string.city_exist)).show()
                return
            }
            if (!mViewModel.canAddCity()) {
                ToastUtils.makeFailed(mContext, getString(R.string.city_list_is_full)).show()
                return
            }
            val result = Intent()
            // The caller reads the city from the "cinfo" extra.
            result.putExtra("cinfo", cInfo as Serializable)
            setResult(Activity.RESULT_OK, result)
        }
        finish()
    }

    /** The located city as the homes and other screens read it (as the card home stores it). */
    private fun storeLocatedCity(cInfo: CityIdentityInfo) {
        // Stores the city as a CitySelectInfo JSON under "location_city_json", flagged as located
        // and not IP-based; the !! throws if serialization returns null.
        SPUtils.put(mContext, "location_city_json", GSonUtil.gSonString(CitySelectInfo(cInfo.latitude, cInfo.longitude,
            cInfo.cityName, cInfo.cityId, cInfo.provinceName, isLocate = true, isByIp = false))!!)
    }

    private fun initSearchCityScene() {
        // The search binder reports taps through mSearchCityClickListener and gets its highlight
        // keyword on each successful result.
        mSearchBinder = SearchCityBinder(mSearchCityClickListener)
        mSearchRecyclerView = binding.searchCityContainer.searchCityResultList
        mSearchCityAdapter.register(CityIdentityInfo::class.java, mSearchBinder)
        mSearchRecyclerView.adapter = mSearchCityAdapter
        mSearchRecyclerView.layoutManager = LinearLayoutManager(
            mContext, LinearLayoutManager.VERTICAL, false
        )
        val splitLineColor = ColorUtil.getColor(mContext, R.color.split_line_color)
        // Every position gets a divider offset of 1.
        mSearchRecyclerView.addItemDecoration(
            CategoryDividerDecoration(
                mContext, 1, 1, splitLineColor,
                object :CategoryDividerDecoration.OnGetItemOffsetListener {
                    override fun getItemOffsetDP(position: Int): Int {
                        return 1
                    }
                })
        )
    }

    /**
     * Returns silently when the activity is null or its decor view is not created yet. Showing
     * targets the given view, while hiding uses the decor window token, so any view in the window
     * loses the keyboard.
     */
    fun showOrHideSoftInput(
        activity: Activity?,
        editView: View,
        isShow: Boolean
    ) {
        if (activity == null) {
            return
        }
        val decorView = activity.window.peekDecorView() ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    /**
     * Covers two states: empty input shows the input hint with its drawables removed, and
     * non-empty input with no results shows the empty-result view.
     */
    private fun showSearchResultEmpty() {
        val searchCityContainerBinding = binding.searchCityContainer
        searchCityContainerBinding.searchCityResultList.visibility = View.INVISIBLE
        searchCityContainerBinding.searchCityProgress.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(binding.inputCityView.text)) {
            searchCityContainerBinding.searchCityResultEmpty.visibility = View.INVISIBLE
            searchCityContainerBinding.searchCityHint.setCompoundDrawables(null,null,null,null)
            searchCityContainerBinding.searchCityHint.setText(R.string.search_city_input_hint_detail)
            searchCityContainerBinding.searchCityHint.visibility = View.VISIBLE
        } else {
            searchCityContainerBinding.searchCityResultEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves only the progress indicator visible while a search runs.
     */
    private fun onSearching() {
        val searchCityContainerBinding = binding.searchCityContainer
        searchCityContainerBinding.searchCityHint.visibility = View.INVISIBLE
        searchCityContainerBinding.searchCityResultEmpty.visibility = View.INVISIBLE
        searchCityContainerBinding.searchCityResultList.visibility = View.INVISIBLE
        searchCityContainerBinding.searchCityProgress.visibility = View.VISIBLE
    }

    private fun showSearchResultSuccess(dataList: List<CityIdentityInfo>) {
        binding.searchCityContainer.searchCityHint.visibility = View.INVISIBLE
        binding.searchCityContainer.searchCityResultEmpty.visibility = View.INVISIBLE
        binding.searchCityContainer.searchCityProgress.visibility = View.INVISIBLE
        binding.searchCityContainer.searchCityResultList.visibility = View.VISIBLE
        mSearchCityAdapter.items = dataList
        // The keyword is set before notifyDataSetChanged so rebound rows highlight the current
        // input.
        mSearchBinder.setHighlightText(mSearchKeyword)
        mSearchCityAdapter.notifyDataSetChanged()
    }

    private fun onLoadResult(value: StateData<List<CityIdentityInfo>>) {
        when (value.status) {
            StateData.Status.OPT_SUCCESS -> {
                // The success state requires non-null data; a null list throws here.
                showSearchResultSuccess(value.data!!)
            }
            StateData.Status.OPT_FAIL -> {
                showSearchResultEmpty()
            }
            else -> {
                Log.e(getTAG(), "Unexpected result.")
            }
        }
    }

    /**
     * The UI work is posted with runOnUiThread. A failure only shows a toast and keeps the screen
     * open, while a success updates the label and closes it. In first-location mode it also stores
     * the JSON city and opens MainActivity.
     */
    private fun onLocationResult(cInfo: CityIdentityInfo?) {
        hideDialogLoading()
        runOnUiThread {
            hideDialogLoading()
            if (cInfo == null) {
                ToastUtils.makeFailed(mContext, getString(R.string.locate_failed), getString(R.string.manual_locate_hint)).show()
            } else {
                binding.addCityContainer.locateCity.text = getString(R.string.current_location_success, cInfo.cityName)
                ToastUtils.makeSucceed(mContext, getString(R.string.locate_success), cInfo.cityName).show()
                if (mViewModel.isTypeFirstLocation()) {
                    storeLocatedCity(cInfo)
                    val intent = Intent()
                    intent.setClass(mContext, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    private fun startSearchCity() {
        // Reads the field when the delayed message fires, not when the text changed, and does
        // nothing if the trimmed text is empty.
        val strCityName = binding.inputCityView.text.toString().trim()
        if (TextUtils.isEmpty(strCityName)) {
            return
        }
        onSearching()
        mViewModel.searchCityByKeywords("searchCity", strCityName)
    }

    /**
     * Created when the activity is constructed, so the no-argument Handler uses the looper of the
     * thread building the activity.
     */
    private val mSearchAttachHandler = AssociateSearchHandler(this)
    /**
     * A nested class that holds only a WeakReference, so queued messages do not keep the activity
     * alive.
     */
    private class AssociateSearchHandler(activity: CityAddActivity): Handler() {
        private val reference: WeakReference<CityAddActivity> = WeakReference(activity)

        fun onDestroy() {
            reference.clear()
            removeCallbacksAndMessages(null)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == REQUEST_SEARCH_CITY) {
                val activity = reference.get()
                // Starts the search only for a live activity, so a message delivered after
                // finishing or destruction does nothing.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.startSearchCity()
                }
            }
        }
    }
}
