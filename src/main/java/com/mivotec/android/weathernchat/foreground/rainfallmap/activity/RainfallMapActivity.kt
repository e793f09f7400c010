/*
 * Shows a rainfall screen made of an AMap view centred on a city, a weather summary and a
 * minute-by-minute precipitation chart built from the city's radar series. Each time the camera
 * settles, the map centre is reverse-geocoded asynchronously. A successful result updates locBean
 * and the location label, then asks the view model for radar data at that point. The radar
 * observer then requests weather, and the weather observer replaces mCityWFData, redraws the
 * summary and chart through updateRadarData, and loads a poem line. The activity's lifecycle
 * callbacks are forwarded to the map view.
 */
package com.mivotec.android.weathernchat.foreground.rainfallmap.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.AoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.location.LocationBean
import com.mivotec.android.weathernchat.databinding.ActivityRainMapBinding
import com.mivotec.android.weathernchat.foreground.rainfallmap.view.WeatherRadarLineView
import com.mivotec.android.weathernchat.foreground.rainfallmap.viewmodel.RainMapViewModel
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.utils.DateUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseVMActivity
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

class RainfallMapActivity : BaseVMActivity<RainMapViewModel, ActivityRainMapBinding>(),
    AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Taken from the map view once in initView and null until then, so camera calls made earlier
     * do nothing.
     */
    private var aMap: AMap? = null
    /**
     * True when the intent's city is the device-location city, in which case getCityLatLng prefers
     * the stored device coordinates.
     */
    private var isLocCity = false
    lateinit var mCityWFData: CityWFData
    private lateinit var mGeocodeSearch: GeocodeSearch

    private lateinit var radarData: RadarData

    /**
     * Chart scale thresholds: raw values up to 0.25 fill the first band and values up to 0.35 fill
     * the second. Each band is dataPeriod high on the chart.
     */
    private var rainSmallValue = 0.25f
    private var rainMiddleValue = 0.35f
    private var dataPeriod = 0.2f

    /**
     * Holds the last reverse-geocoded point and address. Its coordinates are sent with the radar
     * and weather requests.
     */
    var locBean = LocationBean()

    var cityId = ""

    /**
     * Limits the fallback weather request to one per radar result. It is cleared whenever new
     * radar data arrives.
     */
    private var weatherRetried = false

    /**
     * Largest value of the current series, set by createRadar before any point is scaled.
     * getDataValue reads it to size the top band.
     */
    private var maxValue = -1f

    override fun getLayoutId(): Int {
        return R.layout.activity_rain_map
    }

    override fun providerVMClass(): Class<RainMapViewModel> {
        return RainMapViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the map view is laid out, this hides the second child of the map view's first child
        // view group.
        binding.mMapView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val flGroupView = binding.mMapView.getChildAt(0) as ViewGroup
                val broderView = flGroupView.getChildAt(1)
                broderView.setVisibility(View.GONE)
                binding.mMapView.viewTreeObserver.removeOnGlobalLayoutListener(
                    EmptyGlobalLayoutListener
                )
            }
        })
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        binding.mMapView.onCreate(savedInstanceState)
        //移除window背景
        window.setBackgroundDrawable(null)
    }

    override fun initIntent() {
        // The city passed by the caller seeds the header, the starting camera and the first chart.
        mCityWFData = intent.getSerializableExtra("INTENT_CONST_1") as CityWFData
        isLocCity = mCityWFData.isLocationCity
        cityId = mCityWFData.cityId
    }

    override fun initView() {
        setToolbarTitle(R.string.title_rain_map)
        setToolbarBackBtnImgResource(R.drawable.icon_back)

        if (aMap == null) {
            aMap = binding.mMapView.map
            aMap?.uiSettings?.setZoomControlsEnabled(false)
        }
        mGeocodeSearch = GeocodeSearch(this)
        mGeocodeSearch.setOnGeocodeSearchListener(this)
        // Centres the camera on the city as soon as the map object exists.
        reset()
    }

    override fun setListener() {
        aMap?.setOnCameraChangeListener(this)
        binding.ivAddressReset.setOnClickListener {
            reset()
        }
    }

    override fun initData() {
        updateRadarData(mCityWFData)
    }

    private fun reset() {
        // Leaves the camera where it is when no coordinates can be found for the city.
        val cityLatLng = getCityLatLng(mCityWFData.cityId) ?: return
        initCamera(cityLatLng)
    }

    private fun initCamera(ll: LatLng) {
        try {
            // Uses zoom 18, tilt 30 and bearing 30 degrees around the given point.
            val mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    ll, 18f, 30f, 30f
                )
            )
            changeCamera(mCameraUpdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 改变相机位置
     */
    private fun changeCamera(update: CameraUpdate) {
        aMap?.moveCamera(update)
    }

    /**
     * Resolves the camera target. For the location city, the stored device coordinates are used
     * unless either one is exactly 0.0, which counts as unknown. Otherwise the first match from
     * the data service's city lookup is used, and null is returned when nothing matches.
     */
    private fun getCityLatLng(cityId: String): LatLng? {
        val baseData = BaseData.getIns(this)
        val latitude = baseData.latitude.toDouble()
        val longitude = baseData.longitude.toDouble()
        if (isLocCity && latitude != 0.0 && longitude != 0.0) {
            return LatLng(
                BaseData.getIns(this).latitude.toDouble(),
                BaseData.getIns(this).longitude.toDouble()
            )
        }

        val cityIdentification: SearchCities? =
            DataLayerService.getDataService().getCityIdentification(
                this.contentResolver,
                cityId,
                "",
                null
            )

        if (cityIdentification != null) {
            if (!cityIdentification.cities.isNullOrEmpty()) {
                Log.d(getTAG(), cityIdentification.cities!![0].latitude)
                return LatLng(
                    cityIdentification.cities!![0].latitude.toDouble(),
                    cityIdentification.cities!![0].longitude.toDouble()
                )
            }
        }
        return null
    }

    /**
     * Fills the header from the given data and redraws the chart. The chart series is read from
     * the mCityWFData field rather than the parameter, so callers assign the field first, as the
     * weather observer does.
     */
    fun updateRadarData(mCityWFData: CityWFData) {
        val baseWFData = mCityWFData.currentWFData?.baseWFData
            val weatherType = baseWFData?.weatherType
            val weatherIconDay: Int = WeatherResUtil.getForecastWeatherIconDay(weatherType)
            binding.ivWeather.setImageResource(weatherIconDay)
            val weatherTypeForA: String = WeatherResUtil.getWeatherDescFromResource(this, weatherType)
            val weatherInfo = StringBuffer()
            weatherInfo.append(baseWFData?.lowTemperature).append("/")
                .append(baseWFData?.highTemperature)
                .append("°")
            // For example, a low of 12 and a high of 20 give the description, then "  |  12/20°".
            binding.tvWeather.text = "$weatherTypeForA  |  $weatherInfo"

            if (TextUtils.isEmpty(mCityWFData.radarData?.description)) {
                binding.tvWeatherDesc.text = "雷达数据还在收集中"
            } else {
                binding.tvWeatherDesc.text = mCityWFData.radarData?.description
            }

            // The city name is shown only until reverse geocoding has produced a place name, so a
            // later weather refresh keeps the map location label.
            if (TextUtils.isEmpty(locBean.dsInfo)) {
                val cityName = mCityWFData.cityDisplayInfo?.cityName ?: ""
                binding.tvLocation.text = cityName
            }
        val radarData = mCityWFData.radarData
        initChart(radarData)
    }

    private fun initChart(mRadarData: RadarData?) {
        // Type 0 selects rain and 1 covers everything else. Any exception, such as absent radar
        // data, is printed and leaves the chart as it was.
        try {
            binding.mWeatherRadarLineView.setData(
                createRadar(),
                if ("RAIN" == mRadarData!!.badWeatherType) 0 else 1
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建雷达图表数据
     */
    private fun createRadar(): List<WeatherRadarLineView.Data>? {
        // Points are one minute apart, counted from refreshTime in milliseconds and labelled as
        // HH:mm. With refreshTime at 10:00 and three values, the labels are 10:00, 10:01 and
        // 10:02, plus an appended 10:03 that repeats the last value. maxValue is set before the
        // loop because getDataValue reads it.
        val dataList = ArrayList<WeatherRadarLineView.Data>()
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startTime = mCityWFData.radarData!!.refreshTime.toLong()
        maxValue = getMax(mCityWFData.radarData!!.dataSeries)
        val response = mCityWFData.radarData!!.dataSeries
        // A missing or empty series yields null rather than an empty list.
        if (response.isNullOrEmpty()) {
            return null
        } else {
            for (i in 0 until mCityWFData.radarData!!.dataSeries!!.size) {
                val mDataBean = WeatherRadarLineView.Data()
                val weather = mCityWFData.radarData!!.dataSeries!![i].toFloat()
                mDataBean.time = DateUtils.format(
                    startTime + 1 * i * 60 * 1000,
                    format
                )
                mDataBean.radarValue = getDataValue(weather)
                dataList.add(mDataBean)
            }

            // 末尾追加一个点，时间为最后一个数据之后一分钟，数值沿用最后一个数据
            val mDataBean = WeatherRadarLineView.Data()
            val weather = mCityWFData.radarData!!.dataSeries!![mCityWFData.radarData!!.dataSeries!!.size - 1].toFloat()
            mDataBean.time = DateUtils.format(
                startTime + 1 * mCityWFData.radarData!!.dataSeries!!.size * 60 * 1000,
                format
            )
            mDataBean.radarValue = getDataValue(weather)
            dataList.add(mDataBean)
            return dataList
        }
    }

    /**
     * 根据数值所在区间按比例转化值，以rainSmallValue、rainMiddleValue为分界，
     * 每个区间映射到长度为dataPeriod的一段
     */
    private fun getDataValue(value: Float): Float {
        // With the defaults, 0.1 maps to 0.08 and 0.3 maps to 0.3. Above 0.35, the band ends at
        // max(maxValue, 0.6). With maxValue 0.5, the value 0.5 maps to 0.4 + 0.15 × 0.2 / 0.25 =
        // 0.52, and a value equal to the band's end maps to 0.6.
        return if (value <= rainSmallValue) {
            ((value * dataPeriod) / rainSmallValue)
        } else if (value <= rainMiddleValue) {
            dataPeriod + ((value - rainSmallValue) * dataPeriod / (rainMiddleValue - rainSmallValue))
        } else {
            (dataPeriod * 2 + (value - rainMiddleValue) * dataPeriod / ((if (maxValue > (3f * dataPeriod)) maxValue else (3f * dataPeriod)) - rainMiddleValue))
        }
    }


    /**
     * 寻找最大值
     */
    private fun getMax(mDataSeries: List<Double>?): Float {
        // Starts at 0, so a series of only negative values also reports 0. A null or empty series
        // returns 0 without scanning.
        var maxF = 0f
        if (mDataSeries.isNullOrEmpty()) {
            return 0f
        } else {
            try {
                for (index in mDataSeries.indices){
                    val maxT = mDataSeries[index].toFloat()
                    if (maxF < maxT) {
                        maxF = maxT
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return maxF
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view depends on receiving these lifecycle calls to render, save its state and
        // release its resources.
        binding.mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mMapView.onDestroy()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition == null) return
        // Only a settled position triggers a lookup, so each drag causes one reverse geocode when
        // it stops.
        getAddress(LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude))
    }

    private fun getAddress(latLonPoint: LatLonPoint) {
        // Searches within 200 metres of the point in AMap's own coordinate system. The answer
        // arrives in onRegeocodeSearched.
        val query =
            RegeocodeQuery(latLonPoint, 200f, "autonavi")
        mGeocodeSearch.getFromLocationAsyn(query)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A failed search is ignored, leaving locBean and the label unchanged and requesting no
        // radar data.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result == null) {
                return
            }
            val poiList = result.regeocodeQuery
            val streetNumber = result.regeocodeAddress
            // locBean keeps its previous coordinates when the query carries no point.
            if (poiList != null && poiList.point != null) {
                locBean.latitude = poiList.point.latitude
                locBean.longitude = poiList.point.longitude
                val jsBean = HashMap<String, String?>()
                jsBean["longitude-latitude"] =
                    (locBean.latitude.toString() + "-" + locBean.longitude.toString())
            }

            if (streetNumber != null) {
                locBean.country = "中国"
                locBean.province = streetNumber.province
                locBean.city = streetNumber.city
                locBean.county = streetNumber.district
                locBean.address = streetNumber.formatAddress
                // The place label prefers the first area of interest, then the first point of
                // interest, then the township.
                if (streetNumber.aois.size > 0) {
                    locBean.dsInfo = (streetNumber.aois[0] as AoiItem).aoiName
                } else if (streetNumber.pois.size > 0) {
                    locBean.dsInfo = (streetNumber.pois[0] as PoiItem).title
                } else {
                    locBean.dsInfo = streetNumber.township
                }
            }
            if (!TextUtils.isEmpty(locBean.dsInfo)) {
                binding.tvLocation.text = locBean.dsInfo
            }
            // Radar data is requested with locBean's coordinates, which may come from an earlier
            // lookup if this result had no point.
            mViewModel.getRadarInfo(locBean.longitude, locBean.latitude)
        }
    }

    override fun startObserve() {
        // New radar data clears the retry flag and requests weather for the radar's cityId,
        // sending the last stored refresh time and the current coordinates.
        mViewModel.mRadarLiveData.observe(this, Observer {
            radarData = it
            weatherRetried = false
            val mLong = SPUtils.getLong(this, "key_param_weather_refresh_time")
            mViewModel.getWeather(SearchCityParams(radarData.cityId, mLong.toString(),
            locBean.longitude.toString(),locBean.latitude.toString()))
        })
        mViewModel.weatherLiveData.observe(this, Observer {
            // Without current weather, the request is repeated once for the activity's cityId.
            if (it.currentWFData == null) {
                if (!weatherRetried) {
                    weatherRetried = true
                    val mLong = SPUtils.getLong(this, "key_param_weather_refresh_time")
                    mViewModel.getWeather(SearchCityParams(cityId, mLong.toString(),
                        locBean.longitude.toString(),locBean.latitude.toString()))
                }
            } else {
                mCityWFData = it
                // The receive time is stored so that the next weather request sends it as the
                // refresh time.
                SPUtils.put(this,"key_param_weather_refresh_time", mCityWFData.receiveTime)
                updateRadarData(mCityWFData)
                // The poem lookup is keyed by the current weather type. Only the first poem is
                // shown, an empty list clears the text, and errors are ignored.
                DataLayerService.getDataService().getRadarPoemInfo(mCityWFData.currentWFData!!.baseWFData.weatherType,object :ViewDataCallback<HttpResultAlias<RadarExtraData>> {
                    override fun onError(errorCode: String) {

                    }

                    override fun onCompleted(responseFromPersist: HttpResultAlias<RadarExtraData>) {
                        binding.radarPoem.text=responseFromPersist.data?.poems?.firstOrNull()
                    }
                })
            }
        })
    }
}
