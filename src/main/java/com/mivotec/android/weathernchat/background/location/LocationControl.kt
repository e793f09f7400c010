/*
 * Runs a location request through AmapLocation and filters the results through one listener before
 * they reach the caller. startLocation records the mode and passes the application context,
 * mListener and the caller's OnLocatedListener to AmapLocation. The listener accepts only the
 * first fix that LocationUtils.isDoubleLocate approves and that is not at (0,0). For an Amap fix
 * it stores the coordinates in BaseData, broadcasts a widget city change and asks LocationUtils to
 * resolve the city. The callback of that lookup writes any non-null result to the data layer and
 * then gives the result to the caller.
 */
package com.mivotec.android.weathernchat.background.location

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

/**
 * 控制定位各种方案
 */
class LocationControl : Location {
    private val mAmapLocation = AmapLocation()

    private var mLocationMode: LocationMode? = null
    /**
     * Set to true on the first accepted fix, and nothing in this class clears it, so one instance
     * delivers at most one accepted fix.
     */
    private var isListenerCalled:Boolean = false

    companion object {
        private val TAG = "LocationControl"
        /**
         * 判断是否在国外
         * @param context
         * @return true 表示在国外
         */
        fun atOversea(context: Context): Boolean {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = manager.networkOperator
            try {
                if (!TextUtils.isEmpty(operator)) {
                    // Takes the first three digits of the operator code, which form the mobile
                    // country code. For example, "46000" gives "460" and returns false, while
                    // "31026" gives "310" and returns true. An empty operator returns false, and a
                    // failure such as a code shorter than three characters prints the trace and
                    // also returns false.
                    val operatorId = operator.substring(0, 3)
                    if (operatorId != "460") {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    }

    /**
     * 定位监听器
     */
    private val mListener = object : LBSListener {
        override fun onLocationNotified(context: Context, bean: LocationBean, listener: OnLocatedListener?) {
            try {
                if (!isListenerCalled) {
                    try {
                        // A fix at exactly (0,0) is rejected even when isDoubleLocate accepts it.
                        if (LocationUtils.isDoubleLocate(bean.latitude, bean.longitude)
                                && (bean.latitude.toDouble() != 0.0 || bean.longitude.toDouble() != 0.0)) {
                            isListenerCalled = true
                            if (bean.getLocationType() == LocationBean.LocationType.Amap) {
                                BaseData.getIns(context).setLatitude(bean.latitude, bean.longitude)
                                MessageUtil.sendBroadcastForCityChangeWidget(context)
                                // The city lookup starts while this log message is built, and its
                                // return value becomes part of the message. The callback forwards
                                // cInfo to the caller even when it is null.
                                Log.e(TAG, "insertLocatedCity:${LocationUtils.getInstance().getCityInfoFromServer(context,bean, object : OnLocatedListener {
                                        override fun onLocated(context: Context, cInfo: CityIdentityInfo?) {
                                            if (cInfo != null) {
                                                if (!DataLayerService.getDataService().updateLocationCity(context.contentResolver, cInfo)) {
                                                    LogUtils.wtf(TAG, "update location city in db fail.")
                                                }
                                            }
                                            listener?.onLocated(context, cInfo)
                                        }
                                    })}")
                            } else {
                                Log.e(TAG, "insertLocatedCity:${0}")
                            }
                        } else {
                            // A rejected fix leaves isListenerCalled false, so a later
                            // notification can still be accepted. In AmapLocation mode the caller
                            // is told null right away.
                            if(null!=mLocationMode){
                                when(mLocationMode){
                                    LocationMode.AmapLocation-> listener?.onLocated(context, null)
                                    else -> {}
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun startLocation(context: Context, onLocatedListener: OnLocatedListener, locationMode: LocationMode) {
        mLocationMode = locationMode
        // Only the application context is passed on, so the provider does not hold the caller's
        // context.
        val mContext = context.applicationContext
        when(locationMode){
            LocationMode.AmapLocation->{
                mAmapLocation.startAmapLocation(mContext,mListener,onLocatedListener)
            }
        }
    }

    override fun stopLocation() {
    }

    enum class LocationMode {
        AmapLocation
    }

}
