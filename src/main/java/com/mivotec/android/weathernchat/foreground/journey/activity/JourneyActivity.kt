/*
 * Hosts an AMap map screen where the user picks an address. The camera starts at the city from the
 * intent, using either the stored location fix or the data layer's coordinates for cityId. Every
 * time the camera settles, an asynchronous reverse geocode runs, and its nearby POIs fill the
 * list. Typing in the query box runs a keyword POI search limited to cityName; this replaces the
 * list and moves the camera. Tapping a row moves the camera there and records its title in
 * clickPlace, so the next reverse-geocode result lists matching POIs first. The toolbar confirm
 * returns pois[0]; the map view's lifecycle calls are forwarded from the activity's own.
 */
package com.mivotec.android.weathernchat.foreground.journey.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.location.LocationBean
import com.mivotec.android.weathernchat.databinding.ActivityJourneyBinding
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.OnItemMenuClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SwipeMenuBridge
import com.mivotec.android.weathernchat.foreground.journey.adapter.PlaceAdapter
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.base.RecyclerItemClickListener
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil

/**
 * The activity registers itself as the listener for camera changes, reverse geocoding, POI search,
 * list taps and swipe-menu clicks, so every asynchronous result comes back through the overrides
 * below.
 */
class JourneyActivity : BaseActivity<ActivityJourneyBinding>(), AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, RecyclerItemClickListener.OnItemClickListener, PoiSearch.OnPoiSearchListener, OnItemMenuClickListener {

    private lateinit var mGeocodeSearch: GeocodeSearch
    private var cityId: String = ""
    lateinit var params : RelativeLayout.LayoutParams
    private var cityName: String = ""
    /**
     * Holds whatever the list currently shows: the latest reverse-geocode POIs or the latest
     * search results. onItemClick, onTitleMenuClick and sortPoi all index into or reorder this
     * same list.
     */
    private lateinit var pois: MutableList<PoiItem>
    private var aMap: AMap? = null
    private var isLocCity = false  //是否是当前定位城市
    /**
     * Overwritten field by field on each successful reverse geocode.
     */
    private val locBean: LocationBean = LocationBean()
    /**
     * Title of the last tapped row. It is consumed, and reset to empty, by the next
     * reverse-geocode result that contains POIs.
     */
    private var clickPlace = ""
    var mPlaceAdapter = PlaceAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            //布局完成后隐藏地图内部的第二个子视图
            mMapView!!.viewTreeObserver.addOnGlobalLayoutListener {
                (mMapView!!.getChildAt(0) as ViewGroup).getChildAt(1).visibility = View.GONE
                mMapView!!.viewTreeObserver.removeOnGlobalLayoutListener(EmptyGlobalLayoutListener)
            }
            // The map view needs the saved state here; the other lifecycle overrides below forward
            // pause, resume, save and destroy in the same way.
            mMapView!!.onCreate(savedInstanceState)
        }
        window.setBackgroundDrawable(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_journey
    }

    override fun initIntent() {
        // These are unchecked casts, so a missing extra makes the cast throw. cityName later
        // limits the POI search to that city.
        cityId = intent?.getSerializableExtra("INTENT_CONST_1") as String
        isLocCity = intent?.getSerializableExtra("INTENT_CONST_2") as Boolean
        cityName = intent?.getSerializableExtra("INTENT_CONST_3") as String

    }

    override fun initView() {
        setToolbarTitle("地址选择")
        setToolbarBackBtnImgResource(R.drawable.icon_back)
        showToolbarTxtMenu(R.string.confirm, Color.parseColor("#1F2127"))
        // The null check makes sure the map is fetched from the view only once.
        if (aMap == null) {
            aMap = binding.mMapView!!.map
            if (aMap?.uiSettings != null) {
                aMap?.uiSettings?.isZoomControlsEnabled = false
            }
        }
        binding.searchResultRl?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Routes row taps to onItemClick(view, position).
        binding.searchResultRl?.addOnItemTouchListener(RecyclerItemClickListener(this, this))
        binding.searchResultRl?.adapter = mPlaceAdapter
        // reset() moves the camera, and the camera-finish callback then reverse geocodes through
        // this searcher, so it has to exist before reset runs.
        mGeocodeSearch = GeocodeSearch(this)
        mGeocodeSearch!!.setOnGeocodeSearchListener(this)
        //跳转到默认定位到的数据
        reset()
    }

    override fun setListener() {
        if (aMap != null)
            aMap?.setOnCameraChangeListener(this)
        binding.queryCityText!!.setOnClickListener {
            params = binding.queryCityText!!.layoutParams as RelativeLayout.LayoutParams
            binding.queryCityExit!!.visibility = View.VISIBLE
            binding.citySearchImage!!.visibility = View.GONE
            params.setMargins(ScreenUtil.dp2px(this, 19f),0,0,0)
        }
        // Setting the text to empty also fires afterTextChanged with an empty string, which
        // repeats the 8dp and visibility changes but starts no search.
        binding.queryCityExit!!.setOnClickListener {
            params = binding.queryCityText!!.layoutParams as RelativeLayout.LayoutParams
            binding.queryCityText!!.setText("")
            binding.citySearchImage!!.visibility = View.VISIBLE
            binding.queryCityExit!!.visibility = View.GONE
            params.setMargins(ScreenUtil.dp2px(this, 8f),0,0,0)
        }
        binding.queryCityText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                params = binding.queryCityText!!.layoutParams as RelativeLayout.LayoutParams
                // Empty text only restores the icons and leaves the list as it is. Non-empty text
                // starts a new POI search on every edit, so typing three characters sends three
                // searches.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.citySearchImage!!.visibility = View.VISIBLE
                    binding.queryCityExit!!.visibility = View.GONE
                    params.setMargins(ScreenUtil.dp2px(this@JourneyActivity, 8f),0,0,0)
                } else {
                    binding.queryCityExit!!.visibility = View.VISIBLE
                    binding.citySearchImage!!.visibility = View.GONE
                    params.setMargins(ScreenUtil.dp2px(this@JourneyActivity, 19f),0,0,0)
                    // onRegeocodeSearched clears this value again when nearby POIs replace the
                    // search results.
                    mPlaceAdapter.searchPlace = s.toString()
                    searchPlace(s.toString())
                }
            }

        })
        binding.ivAddressReset!!.setOnClickListener {
            reset()
        }
    }

    /**
     * Does nothing when no coordinates can be found for the city.
     */
    private fun reset() {
        val cityLatLng = getCityLatLng(cityId)
        if (cityLatLng != null) {
            initCamera(cityLatLng)
        }
    }

    private fun initCamera(lnt: LatLng) {
        try {
            // CameraPosition takes target, zoom, tilt and bearing, so this means zoom 18, tilt 30°
            // and bearing 30°. moveCamera jumps there at once, and the camera-finish callback then
            // reverse geocodes the new center.
            val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    lnt,
                    18f,
                    30f,
                    30f
                )
            )
            changeCamera(update)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun changeCamera(update: CameraUpdate) {
        aMap?.moveCamera(update)
    }

    private fun getCityLatLng(cityId: String): LatLng? {
        val lnt: LatLng?
        val latitude = BaseData.getIns(this).latitude.toDouble()
        val longitude = BaseData.getIns(this).longitude.toDouble()
        // A coordinate of 0.0 counts as unset. For example, if isLocCity is true but the stored
        // latitude is 0.0, the city is looked up by cityId instead.
        if (isLocCity && latitude != 0.0 && longitude != 0.0) {
            lnt = LatLng(
                BaseData.getIns(this).latitude.toDouble(),
                BaseData.getIns(this).longitude.toDouble()
            )
        } else {
            val data = DataLayerService.dataService
                .getCityIdentification(contentResolver, cityId, "", null)
            // A null result, null cities or an empty city list gives null. Otherwise the first
            // city's coordinates are used.
            if (data == null || data.cities == null || data.cities
                    .isEmpty()
            ) {
                return null
            }
            Log.d(
                TAG,
                data.cities[0].latitude
            )
            lnt = LatLng(
                data.cities[0].latitude.toDouble(),
                data.cities[0].longitude.toDouble()
            )
        }
        return lnt
    }

    override fun initData() {

    }

    override fun onPause() {
        super.onPause()
        binding.mMapView!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mMapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mMapView!!.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mMapView!!.onDestroy()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * Runs after each move settles, including moves made by reset, row taps and search results.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition == null) {
            return
        }
        getAddress(
            LatLonPoint(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude
            )
        )
    }


    private fun getAddress(latLonPoint: LatLonPoint) {
        // Searches within 200 meters of the point, with the coordinates given in AMap's own
        // system.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        mGeocodeSearch?.getFromLocationAsyn(query)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        // Codes other than success are ignored, and the list keeps its old content.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result == null) return
            val regeocodeQuery = result.regeocodeQuery
            val regeocodeAddress = result.regeocodeAddress
            if (regeocodeQuery != null && regeocodeQuery.point != null) {
                locBean.latitude = regeocodeQuery.point.latitude
                locBean.longitude = regeocodeQuery.point.longitude
                val lntStr = locBean.latitude.toString() + "-" + locBean.longitude.toString()
                val map: MutableMap<String, String> = HashMap()
                map["longitude-latitude"] = lntStr
            }
            if (regeocodeAddress != null) {
                // The country is fixed to this value whatever the result contains.
                locBean.country = "中国"
                locBean.province = regeocodeAddress.province
                locBean.city= regeocodeAddress.city
                locBean.county= regeocodeAddress.district
                locBean.address = regeocodeAddress.formatAddress
                // When there are POIs, the list is replaced and the adapter leaves search mode.
                // When there are none, pois and the list stay unchanged.
                if (regeocodeAddress.pois.size > 0) {
                    locBean.dsInfo = regeocodeAddress.pois[0].title
                    pois = regeocodeAddress.pois
                    // After a row tap, POIs with the tapped title are moved to the front, so the
                    // tapped place becomes pois[0], which confirm returns.
                    if (!TextUtils.isEmpty(clickPlace)) {
                        sortPoi(clickPlace)
                        clickPlace = ""
                    }
                    mPlaceAdapter.setData(pois)
                    mPlaceAdapter.isSearch = false
                    mPlaceAdapter.searchPlace = ""
                    mPlaceAdapter.notifyDataSetChanged()
                    binding.searchResultRl?.scrollToPosition(0)
                } else {
                    locBean.dsInfo = regeocodeAddress.township
                }
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // A position past the end of the list is ignored. The camera move triggers a reverse
        // geocode, which uses clickPlace to reorder the results.
        if (pois.size>position){
            clickPlace = pois[position].title
            initCamera(LatLng(pois[position].latLonPoint.latitude,pois[position].latLonPoint.longitude))
        }
    }

    override fun onLongClick(view: View?, position: Int) {
    }

    /**
     * Returns the first list entry under the "address" extra. If pois is not yet set or is empty,
     * the exception is caught and the activity finishes without setting a result, which leaves
     * RESULT_CANCELED.
     */
    override fun onTitleMenuClick() {
        try {
                val intent = Intent()
                intent.putExtra("address", pois[0])
                setResult(RESULT_OK, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
    }

   /**
    * Keyword search with an empty type, limited to cityName. A new PoiSearch is built for each
    * call, and its results arrive in onPoiSearched.
    */
   public fun searchPlace(place : String){
        val query: PoiSearch.Query = PoiSearch.Query(
            place,
            "",
            cityName
        )
        query.pageSize = 10 // 设置每页最多返回多少条poiitem
        query.isDistanceSort = true //是否按照距离排序
        query.pageNum = 1 //设置查询页码
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }
    /**
     * Replaces pois with the search results, switches the adapter to search mode and moves the
     * camera to the first result. An empty result clears the list and leaves the camera where it
     * is.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS){
            if (result == null) return
            pois = result!!.pois
            mPlaceAdapter.setData(pois)
            mPlaceAdapter.isSearch = true
            if (pois.isNotEmpty()) {
                initCamera(LatLng(pois[0].latLonPoint.latitude,pois[0].latLonPoint.longitude))
            }
            mPlaceAdapter.notifyDataSetChanged()
            binding.searchResultRl?.scrollToPosition(0)
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {
    }
    /**
     * Reorders pois in place; the caller ignores the returned list. Matches are collected first so
     * the list is not changed while it is being iterated. Each match is then moved to index 0,
     * which reverses their order: [x, A1, y, A2] becomes [A2, A1, x, y].
     */
    private fun sortPoi(title : String): List<PoiItem> {
        val temPoi = ArrayList<PoiItem>()
        for (bean in pois){
            // The title must match exactly, including case.
            if (bean.title.equals(title)){
                temPoi.add(bean)
            }
        }
        for (bean1 in temPoi){
            pois.remove(bean1)
            pois.add(0,bean1)
        }
        return pois
    }
}
