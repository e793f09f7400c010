/*
 * Obtains one location fix through the AMap SDK and hands it to an LBSListener as a LocationBean,
 * with every bean built here tagged with the Amap location type. An outer instance, built with the
 * no-argument constructor, runs startAmapLocation. That call creates an inner instance whose
 * context constructor starts a single-shot AMap client, then arms a 20-second timer. The client
 * callback and the timer both try to claim the shared mResultSent flag; whichever gets it first
 * goes on to report, and the other returns without reporting. A successful fix is checked for
 * usable city or district names and gets a scenic-spot flag from reverse geocoding; when the names
 * are unusable, the code falls back to Android's Geocoder.
 */
package com.mivotec.android.weathernchat.background.location

import android.content.Context
import android.location.Geocoder
import android.text.TextUtils
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AmapLocation {
    /**
     * Set only by the context constructor; stop() registers it on the client again before
     * stopping.
     */
    private lateinit var mListener: AMapLocationListener
    /**
     * Guards startAmapLocation against overlapping runs. It is set when a run starts and cleared
     * by pauseAmapLocation, which both reporting paths call before they report.
     */
    private var isAmapLocating = false
    /**
     * Non-null only in an instance built by the context constructor, which is the instance that
     * drives the AMap client.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * In the outer instance, this holds the inner AmapLocation that owns the running client;
     * pauseAmapLocation stops it and clears this to null.
     */
    private var amapLocation: AmapLocation? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Counts arrivals at the fallback block at the end of locationChanged; each startAmapLocation
     * resets it to 0.
     */
    private var mAmapRetryCount = 0
    private lateinit var mContext: Context
    /**
     * The 20-second timeout timer; whichever path claims the result cancels it, purges it and
     * clears it.
     */
    private var mTimer: Timer? = null
    /**
     * Claimed under a lock on the outer instance by whichever of the timer task and
     * locationChanged runs first, so the later one returns without reporting; each start resets
     * it.
     */
    private var mResultSent = false

    companion object {
        val TAG: String = AmapLocation::class.java.canonicalName ?: "AmapLocation"
        private const val MAX_RETRY_COUNT = 1
    }


    /**
     * Builds an inner instance and starts AMap locating at once. The client gets the listener and
     * the options before startLocation, so the callback is in place for the first fix, and
     * isOnceLocation requests a single fix.
     */
    constructor(context: Context, listener: AMapLocationListener) {
        mContext = context.applicationContext
        locationClient = AMapLocationClient(context.applicationContext)
        locationOption = AMapLocationClientOption()
        // If setting the mode throws, the catch falls back to Battery_Saving so the client still
        // receives a complete option.
        try {
            //判断是否开启高精度模式
            if (!TextUtils.isEmpty("1") && "1" == "1") {
                locationOption!!.locationMode = ( AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            } else {
                locationOption!!.locationMode = ( AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            }
        } catch (e:Exception) {
            e.printStackTrace()
            locationOption!!.locationMode = ( AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        }
        locationOption!!.isOnceLocation = ( true)
        locationClient!!.setLocationListener(listener)
        locationOption!!.interval = ( 60000)
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.startLocation()
        mListener = listener
    }

    /**
     * Creates the outer coordinating instance; its locationClient stays null, so stop() on it does
     * nothing.
     */
    constructor()

    /**
     * Called on the inner instance through pauseAmapLocation; it stops locating and then destroys
     * the client.
     */
    private fun stop() {
        if (locationClient != null) {
            locationClient!!.setLocationListener(mListener)
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
    }

    /**
     * 开启高德定位
     */
    fun startAmapLocation(context: Context, listener: LBSListener, locatedListener: OnLocatedListener) {
        LogUtils.d(TAG, "start AmapLocation isAmapLocating = $isAmapLocating")
        // A second call while a run is active is ignored, so the listeners passed to that call are
        // never notified.
        if (isAmapLocating) {
            Log.d(TAG, "Amap is locating")
            return
        }
        isAmapLocating = true
        mAmapRetryCount = 0
        mResultSent = false

        // The inner instance starts locating in its constructor. Its callback routes back to this
        // outer instance, so locationChanged and the timer share this instance's lock and flags.
        amapLocation = AmapLocation(context, object : com.amap.api.location.AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                onLocationFinished(context, location, listener, locatedListener)
            }
        })

        mTimer = Timer()
        val mTimerTask = object : TimerTask() {
            override fun run() {
                // Locks the outer instance, the same monitor that locationChanged uses, so only
                // the first of the two proceeds.
                synchronized(this@AmapLocation) {
                    if (mResultSent) return
                    mResultSent = true
                }
                try {
                    pauseAmapLocation()
                    LocationUtils.printCustomizeLogI(" Amalocation: mTimerTask start overtime")
                    if (mTimer != null) {
                        mTimer!!.cancel()
                        mTimer!!.purge()
                        mTimer = null
                    }
                    val locationBean = LocationBean()
                    locationBean.mLocationType = ( LocationBean.LocationType.Amap)
                    listener.onLocationNotified(context, locationBean, locatedListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // If no fix has been claimed 20 seconds after start, the task stops locating and reports
        // an empty Amap bean.
        mTimer!!.schedule(mTimerTask, 20 * 1000L)
    }

    /**
     * 暂停高德定位
     */
    fun pauseAmapLocation() {
        try {
            // Cleared before stopping so that a later start can proceed even if stop() throws; a
            // second call finds amapLocation null and does nothing more.
            isAmapLocating = false
            if (amapLocation != null) {
                amapLocation!!.stop()
                amapLocation = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLocationFinished(context: Context, location: AMapLocation?, listener: LBSListener, locatedListener: OnLocatedListener) {
        // Moves processing off the SDK callback thread onto the IO dispatcher, because
        // locationChanged makes blocking reverse-geocoding calls. GlobalScope ties this work to no
        // lifecycle.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                locationChanged(context, location, listener, locatedListener)
            }
        }

    }


    fun locationChanged(context: Context, amapLocation: AMapLocation?, locationListener: LBSListener
                        , locatedListener: OnLocatedListener) {
        try {
            // Claims the single result under the outer instance's lock; if the timeout has already
            // reported, this callback is dropped.
            synchronized(this) {
                if (mResultSent) return
                mResultSent = true
            }
            // Stops locating and cancels the timeout before any processing, so the timer cannot
            // report while the geocoding below runs.
            pauseAmapLocation()
            if (mTimer != null) {
                Log.d(TAG, "onLocationChanged: mTimerTask Amap cancel")
                mTimer!!.cancel()
                mTimer!!.purge()
                mTimer = null
            }
            if (amapLocation == null) {
                LogUtils.e(TAG, "onLocationChanged: AmapLocation location is null")
                pauseAmapLocation()
                val bean = LocationBean()
                bean.mLocationType = ( LocationBean.LocationType.Amap)
                locationListener.onLocationNotified(context, bean, locatedListener)
                return
            }

            if (amapLocation!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                LogUtils.d(TAG, "onLocationChanged:  AmapLocation result: "
                        + amapLocation.latitude + "//"
                        + amapLocation.longitude + "//"
                        + amapLocation.address + "//"
                        + amapLocation.country + "//"
                        + amapLocation.province + "//"
                        + amapLocation.district + "//"
                        + amapLocation.city + "//"
                        + amapLocation.poiName + "//"
                        + amapLocation.aoiName + "//"
                        + amapLocation.adCode)

                //处理风景名胜 start
                var cityScenic = false
                // Stays empty unless the first nearby POI is a scenic spot. In that case it holds
                // the fix's own poiName, not the POI item's name.
                var mScenicPoi = ""
                try {
                    val latLonPoint = LatLonPoint(amapLocation.latitude, amapLocation.longitude)
                    // Reverse-geocodes the fix with a search radius of 1000 in AMap coordinates;
                    // only the first returned POI is inspected.
                    val regeocodeQuery = RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP)

                    val geocodeSearch = GeocodeSearch(context)
                    // getFromLocation below returns its result directly, so these callbacks only
                    // log.
                    geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, rCode: Int) {
                            LogUtils.e(TAG, "code: $rCode" + "regeo result : $regeocodeResult")
                        }

                        override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
                            LogUtils.e(TAG, "code: $rCode" + "geo result : $geocodeResult")
                        }

                    })

                    val regeocodeAddress = geocodeSearch.getFromLocation(regeocodeQuery)
                    if(regeocodeAddress != null){
                        val poiItems = regeocodeAddress.pois

                        LogUtils.d(TAG, "get poi list: $poiItems")
                        if(poiItems != null && poiItems.size > 0){
                            val poiItem = poiItems[0]
                            LogUtils.e(TAG, "get poi first: ${poiItem.toString()} type:${poiItem.typeDes}")
                            val typeDes = poiItem.typeDes
                            // Matches the marker text named in the comment above against the POI
                            // type description. Any exception in this lookup leaves cityScenic
                            // false and mScenicPoi empty.
                            if (!TextUtils.isEmpty(typeDes) && typeDes.contains("风景名胜")) {
                                cityScenic = true
                                mScenicPoi = amapLocation.poiName
                                LogUtils.d(TAG, "get it: $mScenicPoi desc : ${poiItem.typeDes}")
                            }else{
                                cityScenic = false
                            }
                            LogUtils.d(TAG, "regeo desc : ${poiItem.typeDes}"
                                    + "name: ${poiItem.adName}")
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                //处理风景名胜 end

                var isSuccess: Boolean
                // A non-empty city decides alone; otherwise a non-empty district decides;
                // otherwise only the coordinate range counts. For example, an empty city with a
                // district that LocationUtils.isMessyCode accepts gives success. A non-empty city
                // it rejects gives failure even when the district is readable. With both names
                // empty, 0.0, 0.0 passes the range check and is reported without names.
                if (!TextUtils.isEmpty(amapLocation.city)) {
                    isSuccess = !LocationUtils.isMessyCode(amapLocation.city)
                    if (isSuccess) {
                        LocationUtils.printCustomizeLogI("AmapLocation success : "
                                + StringUtils.convert(amapLocation.city) + "not messy : " + amapLocation.city)
                    }
                } else if (!TextUtils.isEmpty(amapLocation.district)) {
                    isSuccess = !LocationUtils.isMessyCode(amapLocation.district)
                    if (isSuccess) {
                        LocationUtils.printCustomizeLogI("AmapLocation success : "
                                + StringUtils.convert(amapLocation.district) + "not messy : " + amapLocation.district)
                    }
                } else {
                    isSuccess = amapLocation.latitude >= -90 && amapLocation.latitude <= 90 && amapLocation.longitude >= -180 && amapLocation.longitude <= 180
                }

                if (isSuccess) {
                    val locationBean = LocationBean()
                    locationBean.address = amapLocation.address
                    locationBean.country = amapLocation.country
                    locationBean.city = amapLocation.city
                    locationBean.county = amapLocation.district
                    locationBean.province = amapLocation.province
                    locationBean.latitude = amapLocation.latitude
                    locationBean.longitude = amapLocation.longitude
                    locationBean.adCode = amapLocation.adCode

                    locationBean.isCityScenic = cityScenic
                    locationBean.mScenicPoi = mScenicPoi
                    // dsInfo prefers the area name and uses the POI name when the area name is
                    // null or empty.
                    if (!amapLocation.aoiName.isNullOrEmpty()) {
                        locationBean.dsInfo = amapLocation.aoiName
                    } else {
                        locationBean.dsInfo = amapLocation.poiName
                    }
                    locationBean.mLocationType = ( LocationBean.LocationType.Amap)
                    locationListener.onLocationNotified(context, locationBean, locatedListener)
                    pauseAmapLocation()
                    return
                }


                // 无对应地址请求到经纬度定位时，调用安卓原生定位地理编码服务
                if (LocationUtils.isDoubleLocate(amapLocation.latitude, amapLocation.longitude)) {
                    val lat = amapLocation.latitude
                    val log = amapLocation.longitude
                    val geocoder = Geocoder(context, Locale.getDefault())

                    //根据经纬度获取地址 最多10个
                    val list = geocoder.getFromLocation(lat, log, 10)
                    if (list != null && list.size > 0) {
                        val count = list.size
                        // The first address with a non-empty locality wins, and country and adCode
                        // are not assigned in this bean. If no address qualifies, control falls
                        // through to the fallback block below.
                        for (i in 0 until count) {
                            val address = list[i]
                            if (address != null && !TextUtils.isEmpty(address.locality)) {
                                LocationUtils.printCustomizeLogI("AmapLocation getAddress success : "
                                        + StringUtils.convert(address.locality + "/" + address.toString()))
                                val locationBean = LocationBean()
                                locationBean.address = address.getAddressLine(0)
                                locationBean.city = address.locality
                                locationBean.county = address.subLocality
                                locationBean.province = address.adminArea
                                locationBean.latitude = amapLocation.latitude
                                locationBean.longitude = amapLocation.longitude
                                locationBean.dsInfo = ( amapLocation.poiName)
                                if (!amapLocation.aoiName.isNullOrEmpty()) {
                                    locationBean.dsInfo = amapLocation.aoiName
                                } else {
                                    locationBean.dsInfo = amapLocation.poiName
                                }
                                locationBean.isCityScenic = cityScenic
                                locationBean.mScenicPoi = mScenicPoi
                                locationBean.mLocationType = LocationBean.LocationType.Amap
                                locationListener.onLocationNotified(context, locationBean, locatedListener)
                                pauseAmapLocation()
                                return
                            }
                        }
                    }
                }


            } else {
                val locationBean = LocationBean()
                locationBean.mLocationType = ( LocationBean.LocationType.Amap)
                locationListener.onLocationNotified(context, locationBean, locatedListener)
                // Failure is reported to the listener here, and the method returns without
                // reaching the retry block below.
                MobClickAgentUtil.onEvent(context, "31", "GPS定位失败")
                LocationUtils.printCustomizeLogE("AmapLocation failed " + amapLocation.errorCode
                        + " : " + amapLocation.errorInfo)
                return
            }
        } catch (e: Exception) {
            // Records the exception message as an analytics event when there is one, then
            // continues into the fallback block, which reports an empty bean.
            val message = e.message
            if (message != null) {
                MobClickAgentUtil.onEvent(context, "32", message)
            }
            e.printStackTrace()
        }

        // Reached whenever nothing above returned: an exception, or no usable
        // address from either source. The count is reset to 0 on each start, so with
        // MAX_RETRY_COUNT 1 the first arrival here stops locating and sends an empty Amap bean.
        try {
            mAmapRetryCount++
            if (mAmapRetryCount >= MAX_RETRY_COUNT) {
                LocationUtils.printCustomizeLogE("amap Location failed :$mAmapRetryCount times")
                Log.d(TAG, "amap stop for 3 tries locate")
                pauseAmapLocation()
                val locationBean = LocationBean()
                locationBean.mLocationType = ( LocationBean.LocationType.Amap)
                locationListener.onLocationNotified(context, locationBean, locatedListener)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
