package com.mivotec.android.weathernchat.background.location

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.mivotec.android.push.zmpush.ZmPushManager
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.model.CityDisplayInfo
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Singleton with a private constructor; callers get the shared instance through getInstance().
 */
class LocationUtils private constructor() {
    /**
     * The lookup runs on a new thread, so the returned value does not report its outcome; the
     * result reaches onLocatedListener from that thread.
     */
    fun getCityInfoFromServer(context: Context,bean: LocationBean,onLocatedListener:OnLocatedListener):Long {
        var errorCode:Long=-1
        try{
            LogUtils.wtf(TAG, "QueryService");
            try{
                object : Thread() {
                 override   fun run() {
                        var cityName = bean.city
                        // County is preferred over city as the search name.
                        if (!TextUtils.isEmpty(bean.county)) {
                            cityName = bean.county
                        }else if(!TextUtils.isEmpty(bean.city)){
                            cityName = bean.city
                        }else{
                            // With neither name set, the listener gets null, and the empty-name
                            // check below then ends the thread.
                            onGetCityInfoResult(context, null, onLocatedListener)
                        }
                    // Latitude must lie in [-90, 90] and longitude in [-180, 180], bounds
                    // inclusive.
                    if (TextUtils.isEmpty(cityName) || bean.latitude < -90 || bean.latitude > 90 || bean.longitude < -180 || bean.longitude > 180) {
                    return
                    }
                        var cityWeatherSubAPIs: ICityWeatherSubAPIs? = null
                        cityWeatherSubAPIs = DataLayerService.getDataService()
                        // Longitude goes before latitude, both as strings; a missing cityCode is
                        // sent as "".
                        cityWeatherSubAPIs?.getWeatherData(SearchCityParams(bean.cityCode?:"", "1", bean.longitude.toString(), bean.latitude.toString()),
                                object : ViewDataCallback<CityWFData> {
                                    override fun onCompleted(responseFromPersist: CityWFData) {
                                      val cityDisplayInfo= responseFromPersist.cityDisplayInfo
                                        onGetCityInfoResult(context,cityDisplayInfo?.let { convertCityInfo(it,bean) },onLocatedListener)
                                    }
                                    override fun onError(errorCode: String?) {
                                        onGetCityInfoResult(context, null, onLocatedListener)
                                    }
                                })
                    }

                }.start();

            }catch (e:Exception){
                e.printStackTrace()
            }catch (e:Error){
                e.printStackTrace()
            }

        }catch (e:Exception){
            errorCode=0;
            e.printStackTrace()
        }

        return errorCode
    }
    /**
     * dsInfo wins over the server city name when non-null. Country and province each fill two
     * slots, and coordinates come from the bean as strings.
     */
    internal fun convertCityInfo(src: CityDisplayInfo,bean: LocationBean):CityIdentityInfo{
        return CityIdentityInfo(src.cityId, src.cityBgUpdateTime, bean.address?:"", bean.dsInfo?: src.cityName,bean.country?:"",bean.country?:"",src.province,src.province,bean.county?:"","",src.sourceId,"","","","",src.timeZone,bean.longitude.toString(),bean.latitude.toString())
    }
    /**
     * 根据市区查询城市ID的结果
     */
    internal fun onGetCityInfoResult(context: Context,cInfo: CityIdentityInfo?,onLocatedListener:OnLocatedListener?) {
        // Failures while updating are swallowed so the listener call below still runs.
        try {
            // A null result or one without a city id goes to the listener as is, and no cache is
            // touched.
            if (null == cInfo || StringUtils.stringIsNull(cInfo.cityId)) {
                onLocatedListener?.onLocated(context,cInfo)
                return
            }
            val oldCityId: String = BaseData.getIns(context).getLocateCityId()

            // Storage, push report, cache and analytics change only when the located city id
            // differs from the cached one.
            if (!StringUtils.stringIsEqual(cInfo.cityId, oldCityId)) {
                val dataLayerService: IDataLayerAPIs = DataLayerService.getDataService()
                dataLayerService.updateLocationCity(context.getContentResolver(), cInfo)
                if (cInfo.cityId.length > 0) {
                    // 上报定位城市
                    ZmPushManager.getPushManagerHelper(context).reportPushCity(cInfo.cityId)
                }
                // 更新缓存信息
               BaseData.getIns(context).setLocateCityId(cInfo.cityId);
                BaseData.getIns(context).setLocateCityName(cInfo.cityName);
                BaseData.getIns(context).setLocateProvinceName(cInfo.provinceName);
                BaseData.getIns(context).setLatitude(cInfo.latitude.toDouble(),cInfo.longitude.toDouble())
                MobClickAgentUtil.onEvent(context, "30", cInfo.cityId + "-"+cInfo.provinceAb);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is called exactly once here, whether or not the update above succeeded.
        try {
            onLocatedListener?.onLocated(context,cInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object{

        private const val TAG = "location"
        private val instance=LocationUtils();
        fun getInstance():LocationUtils{
            return instance
        }
        /**
         * Each log call has its own try so a failure in one does not suppress the other.
         */
        fun printCustomizeLogI(logStr: String) {
            try {
                LogUtils.i(TAG, "LocationUtil " + logStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                LogUtils.wtf(TAG, logStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun printCustomizeLogE(logStr: String) {
            try {
                LogUtils.e(TAG, "LocationUtil " + logStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                LogUtils.wtf(TAG, logStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun isOPen(context: Context): Boolean {
            val locationManager = context
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 通过GPS卫星定位
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // 通过WLAN或移动网络确定的位置
            val network = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Either provider being enabled counts as location on.
            if (gps || network) {
                return true
            }
            return false
        }


        fun openGPS(context: Context) {
            // The match is case-sensitive; on other brands this does nothing.
            if (Build.BRAND.contains("lephone")) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            }
        }
        fun getAddress(context: Context?, latitude: Double, longitude: Double): String {
            var searchAddrStr = ""
            if (context == null) {
                return searchAddrStr
            }
            var addresses: List<Address>? = null
            try {
                // Geocoder.getFromLocation is synchronous and returns at most one result here.
                addresses = Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1)

            } catch (e: IOException) {
                // An I/O failure leaves addresses null, so the result is "".
                e.printStackTrace()
            }

            if (addresses != null && addresses.size > 0) {
                // Null entries are skipped and the last featureName wins.
                for (address in addresses) {
                    if (address == null) {
                        continue
                    }
                    val featureName = address.featureName
                    val thoroughfare = address.thoroughfare
                    // 取最后一个地址的 featureName
                    searchAddrStr = featureName
                }

            }
            return searchAddrStr
        }
        private fun isChinese(c: Char): Boolean {
            val ub = Character.UnicodeBlock.of(c)
            // The punctuation blocks are included so that full-width and CJK punctuation do not
            // count as garbled.
            return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
        }
        // 去掉空白和标点后，非字母数字且非中文的字符占比超过 0.4 视为乱码
        fun isMessyCode(strName: String): Boolean {
            // \s already covers tab, CR and LF; every alternative can match empty, so replaceAll
            // only deletes whitespace.
            val p = Pattern.compile("\\s*|\t*|\r*|\n*")
            val m = p.matcher(strName)
            val after = m.replaceAll("")

            // Unicode punctuation is removed so it never counts toward the ratio.
            var temp = after.replace("\\p{P}".toRegex(), "")

            temp = temp.trim({it <= ' '})

            var size = 0f;
            val charArray = temp.toCharArray()

            for (c in charArray) {
                if (Character.isLetterOrDigit(c) || isChinese(c))
                    continue
                else{
                    size++;
                    print(c);
                }
            }
            // "ab©©©" gives 3/5 = 0.6 and is garbled; "abc©©" gives 0.4 and is not. An empty
            // remainder gives NaN, which is not garbled.
            return size / charArray.size > 0.4
        }

        fun isDoubleLocate(latitude: Double, longitude: Double): Boolean {
            // Both coordinates use the same inclusive [-180, 180] bound.
            if (latitude >= -180 && latitude <= 180) {
                if (longitude >= -180 && longitude <= 180) {
                    return true
                }
            }
            return false
        }
    }


}
