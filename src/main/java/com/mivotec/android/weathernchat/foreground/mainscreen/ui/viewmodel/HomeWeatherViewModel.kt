/*
 * Backs the home weather screen: each public request method asks the service from
 * DataLayerService.getDataService() for one kind of data (city and location weather, 144-hour
 * forecast, backgrounds, radar, living indexes, terms pages, info flow, city comparison) and
 * publishes the callback result to a MutableLiveData the screen observes. Failures of the weather,
 * forecast and setting-upload calls go to getWeatherException, background failures go to
 * cityBgFailLiveData, and the rest are logged or ignored. Living indexes move through a chain:
 * getIndexList loads the catalogue (from WeatherCacheManager when cached), getIndexListSuccess
 * picks the saved or default selection, getIndexDataBatch fetches their values, and
 * getTopIndexData fills the top slot when the batch lacked it. Receive times stored through
 * SPUtils are carried between calls so each request can send the last one. Two helpers run the
 * show and hide animations of the dress guide view.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HomeDressGuideView
import com.mivotec.common.basedata.BaseData
import com.mivotec.common.network.weather.utils.FileUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow
import com.mivotec.weather.modulesharedsource.base.model.InfoFlowData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsEntity
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager
import java.util.Random

/**
 * Results arrive through ViewDataCallback, so every LiveData here is written with postValue, which
 * may be called from any thread and hands the value to the main thread.
 */
class HomeWeatherViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HomeWeatherViewModel"

        //默认指数顺序
        val DEFAULT_LIVING_INDEX_IDS = intArrayOf(2, 100, 1, 6, 16, 3)

    }

    /** 首页天气 **/
    val weatherLiveData = MutableLiveData<CityWFData>()

    /** 定位城市天气 **/
    val homeWeatherLiveData = MutableLiveData<CityWFData>()

    /** 公司城市天气 **/
    val companyWeatherLiveData = MutableLiveData<CityWFData>()

    /** 首页雷达数据 **/
    val radarLiveData = MutableLiveData<RadarData>()

    /** 服务条款静态页面数据 **/
    val termsData = MutableLiveData<StaticURLData>()

    /**
     * Hourly entries from the last get144HrsWeather call; only the weatherData list of the
     * response is kept, and a failed call leaves the previous list in place.
     */
    val weather144HrsLiveData = MutableLiveData<List<Weather144HrsEntity>>()

    /** 全部指数 **/
    val allLivingIndexLiveData = MutableLiveData<List<LivingIndexItem>>()

    /** 滑动部分指数 **/
    val homeLivingIndexLiveData = MutableLiveData<List<LivingIndex>>()

    /** 顶部指数 **/
    val topLivingIndexLiveData = MutableLiveData<LivingIndex>()

    //背景图片
    val mCityBgLiveData = MutableLiveData<CityBg>()

    //背景图片获取失败
    val cityBgFailLiveData = MutableLiveData<String>()

    //主题背景
    val mThemeImageLiveData = MutableLiveData<String>()

    val mSettingJsonLiveData = MutableLiveData<String>()

    //信息流
    val mFlowLiveData = MutableLiveData<List<InfoFlowData>>()

    /**
     * Paging cursor for getInfoFlow: the mileStone of the last info-flow response, sent with every
     * call whose mode is not 1; it starts empty.
     */
    var flowLastTime = ""

    /**
     * Shared error channel for the weather, forecast and setting-upload calls; the error code
     * becomes the Throwable message, while a missing context or location posts a Throwable with no
     * message.
     */
    val getWeatherException = MutableLiveData<Throwable>()

    /**
     * Last result of compareCities; it is not touched when the comparison fails or an argument is
     * null.
     */
    val mCompareResult = MutableLiveData<CityComparison>()

    /**
     * 上传用户设置
     */
    fun postSettingJson(usrId: String, json: String) {
        println("cardList post")
        // The upload result is ignored on success; only an error is surfaced, through
        // getWeatherException, so observers of weather errors also see upload failures.
        DataLayerService.getDataService().uploadClassicThemeCardSettings(
            usrId,
            json,
            object : ViewDataCallback<HttpResultAlias<String>> {
                override fun onCompleted(responseFromPersist: HttpResultAlias<String>) {
                }

                override fun onError(errorCode: String) {
                    getWeatherException.postValue(Throwable(errorCode))
                }
            })

    }

    /**
     * 144小时天气
     */
    fun get144HrsWeather(cityCode: String) {
        DataLayerService.getDataService().get144HrsWeather(cityCode, object : ViewDataCallback<Weather144HrsData> {
            override fun onCompleted(response: Weather144HrsData) {
                weather144HrsLiveData.postValue(response.weatherData)
            }

            override fun onError(errorCode: String) {
                getWeatherException.postValue(Throwable(errorCode))
            }
        })
    }

    /**
     * 调用背景图片接口
     * @param cityId 源城市ID
     * @param themeId 主题ID，"-1" 时随机取一张本地主题图片
     */
    fun getCityBg(cityId: String, themeId: String, context: Context?) {
        // Without a context neither the content resolver nor the remote call can be used, so the
        // request is dropped and nothing is posted to any background LiveData.
        context ?: return
        // Theme id "-1" makes no remote call; the image comes from getHostPics and is delivered
        // through mThemeImageLiveData instead of mCityBgLiveData.
        if (themeId == "-1") {
            val list = DataLayerService.getDataService().getHostPics(context.contentResolver)
            var bitmap = ""
            if (!list.isNullOrEmpty()) {
                // Picks an index in 0 until list.size; for example with 4 pictures and nextInt
                // giving -10, abs gives 10 and 10 % 4 selects index 2.
                val random = Math.abs(Random().nextInt()) % list.size
                for ((index, entity) in list.withIndex()) {
                    if (random == index) {
                        // A local picPath is preferred when that file exists; otherwise the item's
                        // picUrl is used, so observers may receive either a file path or a URL.
                        bitmap = entity.picPath ?: ""
                        if (!FileUtils.isFileExists(bitmap)) {
                            bitmap = entity.picUrl
                        }
                        break
                    }
                }
            }
            // Posted even when the picture list is null or empty, in which case observers receive
            // an empty string.
            mThemeImageLiveData.postValue(bitmap)
        } else {
            DataLayerService.getDataService().getCityBg(
                cityId,
                themeId,
                object : ViewDataCallback<List<CityBg>> {
                    override fun onCompleted(responseFromPersist: List<CityBg>) {
                        Log.d(TAG, "getCityBg==，$responseFromPersist")
                        // Only the first background is used. An empty response is reported as a
                        // failure.
                        val cityBg = responseFromPersist.firstOrNull()
                        if (cityBg == null) {
                            cityBgFailLiveData.postValue("empty city background list")
                            return
                        }
                        mCityBgLiveData.postValue(cityBg)
                    }

                    override fun onError(errorCode: String) {
                        cityBgFailLiveData.postValue(errorCode)
                        Log.d(TAG, "getCityBg==onError==$errorCode")
                    }
                })
        }
    }

    /**
     * 获取服务条款静态页面
     */
    fun checkTermUpdate() {
        // Errors are ignored, so termsData keeps its previous value when the request fails.
        DataLayerService.getDataService().getStaticURLs(object : ViewDataCallback<StaticURLData> {
            override fun onCompleted(responseFromPersist: StaticURLData) {
                termsData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String) {

            }
        })
    }

    /**
     * 城市的天气
     */
    fun getWeather(cityId: String) {
        Log.d(TAG, "getWeather=cityId=，$cityId")
        // The city weather calls live on ICityWeatherSubAPIs, so the data service is cast to it;
        // getLocationWeather and getWeatherByLatLon use the same cast.
        val cityWeatherSubAPIs = DataLayerService.getDataService() as ICityWeatherSubAPIs
        cityWeatherSubAPIs.getWeatherData(cityId, object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                Log.d(TAG, "getWeatherData==，$responseFromPersist")
                // Both getWeather and getLocationWeather publish to weatherLiveData, so an
                // observer cannot tell which of the two requests produced a value.
                weatherLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String) {
                getWeatherException.postValue(Throwable(errorCode))
                Log.d(TAG, "getWeatherData==onError==$errorCode")
            }
        })
    }

    /**
     * 定位城市的天气
     */
    fun getLocationWeather(context: Context?) {
        if (context == null) {
            getWeatherException.postValue(Throwable())
            return
        }
        // The receive time saved by the previous successful location or lat/lon request is sent as
        // a string, so each request tells the service what it last received.
        val lastTime = SPUtils.getLong(context, "location_weather_last_time")
        Log.d(TAG, "location_weather_last_time==$lastTime")
        val cityWeatherSubAPIs = DataLayerService.getDataService() as ICityWeatherSubAPIs
        // The request is built from the located city id, the last time, and the longitude and
        // latitude held in BaseData, in that order.
        cityWeatherSubAPIs.getWeatherData(
            SearchCityParams(
                BaseData.getIns(context).locateCityId, lastTime.toString(), BaseData.getIns(context).longitude, BaseData.getIns(context).latitude
            ), object : ViewDataCallback<CityWFData> {
                override fun onCompleted(responseFromPersist: CityWFData) {
                    weatherLiveData.postValue(responseFromPersist)
                    // Saving receiveTime here feeds the next request's last-time value, and the
                    // current conditions are stored as their string form under info_weather.
                    SPUtils.put(context, "location_weather_last_time", responseFromPersist.receiveTime)
                    SPUtils.put(context, "info_weather", "${responseFromPersist.currentWFData}")
                }

                override fun onError(errorCode: String) {
                    getWeatherException.postValue(Throwable(errorCode))
                    Log.d(TAG, "getLocationWeather==onError==$errorCode")
                }
            })
    }

    /**
     * 根据lat,lon获取天气信息
     */
    fun getWeatherByLatLon(context: Context?, location: CitySelectInfo?, isUpdate: Boolean) {
        if (context == null || location == null) {
            getWeatherException.postValue(Throwable())
            return
        }
        val lastTime = SPUtils.getLong(context, "location_weather_last_time")
        val cityWeatherSubAPIs = DataLayerService.getDataService() as ICityWeatherSubAPIs
        // The city id is left empty and only the location's longitude and latitude fill the
        // request; the last-time key is shared with getLocationWeather, so either call updates
        // what the other sends.
        cityWeatherSubAPIs.getWeatherData(SearchCityParams("", lastTime.toString(), location.longitude, location.latitude), object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                // isUpdate true routes the result to homeWeatherLiveData, false to
                // companyWeatherLiveData; weatherLiveData is not touched by this call.
                if (isUpdate) {
                    homeWeatherLiveData.postValue(responseFromPersist)
                } else {
                    companyWeatherLiveData.postValue(responseFromPersist)
                }
                SPUtils.put(context, "location_weather_last_time", responseFromPersist.receiveTime)
            }

            override fun onError(errorCode: String) {
                getWeatherException.postValue(Throwable(errorCode))
                Log.d(TAG, "getLocationWeather==onError==$errorCode")
            }
        })
    }

    /**
     * 获取雷达信息
     */
    fun getRadarInfo(cityId: String) {
        // Failures are only logged, so radarLiveData keeps its last value.
        DataLayerService.getDataService().getRadarInfo(cityId, object : ViewDataCallback<RadarData> {
            override fun onCompleted(responseFromPersist: RadarData) {
                radarLiveData.postValue(responseFromPersist)
                Log.e(TAG, "getRadarInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "getRadarInfo onError, $errorCode")
            }
        })
    }

    /**
     * 获取指数列表
     */
    fun getIndexList(cityId: String, context: Context?) {
        // Nothing is loaded or posted without a context or with an empty city id.
        if (context == null || TextUtils.isEmpty(cityId)) {
            return
        }
        var list = WeatherCacheManager.livingIndexList
        // The catalogue is kept in WeatherCacheManager after the first non-empty response, so
        // later calls skip the remote request and go straight to the selection step.
        if (!list.isNullOrEmpty()) {
            Log.e(TAG, "缓存获取指数列表")
            getIndexListSuccess(WeatherCacheManager.livingIndexList, cityId, context)
            return
        }
        DataLayerService.getDataService().getIndexList(object : ViewDataCallback<List<LivingIndexItem>> {
            override fun onCompleted(responseFromPersist: List<LivingIndexItem>) {
                // An empty catalogue is neither cached nor passed on, leaving
                // allLivingIndexLiveData unchanged, so the next call asks the service again.
                if (responseFromPersist.isEmpty()) {
                    return
                }
                WeatherCacheManager.livingIndexList = responseFromPersist
                getIndexListSuccess(responseFromPersist, cityId, context)
                Log.v(TAG, "getIndexList onCompleted, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "getIndexList onError, $errorCode")
            }
        })
    }

    /**
     * Posts the full catalogue, then builds the list of items to request (the saved id selection
     * if one exists, otherwise the defaults), resolves the top item, and requests the values.
     */
    private fun getIndexListSuccess(responseFromPersist: List<LivingIndexItem>?, cityId: String, context: Context) {
        allLivingIndexLiveData.postValue(responseFromPersist)
        val savedIndexIds = GSonUtil.getIndexIdsFromJson(context)
        // A null or empty saved selection becomes an empty string, which chooses the default
        // branch below.
        val indexIdsFromJson = if (savedIndexIds.isNullOrEmpty()) "" else savedIndexIds.toString()
        //默认获取的指数ID
        val indexArray = if (TextUtils.isEmpty(indexIdsFromJson)) {
            // The default list is built from the ids alone as new LivingIndexItem objects, without
            // looking them up in the catalogue.
            val newArray = arrayListOf<LivingIndexItem>()
            for (index in DEFAULT_LIVING_INDEX_IDS) {
                if (index == 2) {
                    newArray.add(LivingIndexItem(index.toString(), extraInfo = "0"))
                }
                newArray.add(LivingIndexItem(index.toString()))
            }
            newArray
        } else {
            getSaveIndex(context, responseFromPersist!!, indexIdsFromJson)
        }

        //顶部指数
        var topIndexId = SPUtils.getString(context, "key_living_index_top")
        // With no stored top index, id 2 is used, which is also the first entry of
        // DEFAULT_LIVING_INDEX_IDS; topIndex stays null when the catalogue has no item with that
        // id.
        if (topIndexId.isEmpty()) {
            topIndexId = "2"
        }

        //顶部指数item
        val topIndex = responseFromPersist?.find { it.id == topIndexId }

        //获取数据
        getIndexDataBatch(context, cityId, indexArray, topIndex)
    }

    /**
     * 获取已保存的指数
     */
    fun getSaveIndex(context: Context?, allLivingIndex: List<LivingIndexItem>, myLivingIndex: String): List<LivingIndexItem> {
        // The saved ids are read again through GSonUtil and kept in their saved order; each one is
        // matched to the catalogue item with the same id.
        context ?: return arrayListOf()
        try {
            val indexList = GSonUtil.getIndexIdsFromJson(context)
            val selectList = arrayListOf<LivingIndexItem>()
            indexList.forEach { id ->
                for (indexItem in allLivingIndex) {
                    // Each saved id goes through toInt() and back to a string so it compares with
                    // the catalogue's string id; saved ids absent from the catalogue are dropped
                    // from the result.
                    if (id.toInt().toString() == indexItem.id) {
                        // The matched catalogue item itself receives extraInfo, so the object in
                        // the list passed in is changed rather than a new item being created.
                        if (indexItem.id == "2") {//性别指数
                            // A blank stored value is replaced by "0" and written back, so later
                            // reads of key_gender or key_constellation find a value; the
                            // constellation branch below follows the same rule.
                            var gender = SPUtils.getString(context, "key_gender", "0")
                            if (gender.isEmpty()) {
                                SPUtils.put(context, "key_gender", "0")
                                gender = "0"
                            }
                            indexItem.extraInfo = gender
                        } else if (indexItem.id == "100") {//星座指数
                            var constellation = SPUtils.getString(context, "key_constellation")
                            if (constellation.isEmpty()) {
                                SPUtils.put(context, "key_constellation", "0")
                                constellation = "0"
                            }
                            indexItem.extraInfo = constellation
                        }
                        selectList.add(indexItem)
                        // break stops at the first catalogue match, so each saved id yields at
                        // most one entry even if the catalogue repeats an id.
                        break
                    }
                }
            }
            return selectList
        } catch (ex: Exception) {
            // Any exception while reading or matching the saved ids falls through to the default
            // selection below.
            ex.printStackTrace()
        }

        return getDefaultIndex(allLivingIndex, context)
    }

    /**
     * Selects catalogue items in DEFAULT_LIVING_INDEX_IDS order, filling extraInfo for ids 2 and
     * 100 the same way as getSaveIndex, and stores the chosen ids as the list's string form, e.g.
     * "[2, 100, 1]" when only those three ids exist in the catalogue.
     */
    fun getDefaultIndex(allLivingIndex: List<LivingIndexItem>, context: Context?): List<LivingIndexItem> {
        val selectJson = arrayListOf<Int>()
        val selectList = arrayListOf<LivingIndexItem>()
        context ?: return selectList

        DEFAULT_LIVING_INDEX_IDS.forEach { id ->
            for (indexItem in allLivingIndex) {
                if (id.toString() != indexItem.id) {
                    continue
                }
                if (indexItem.id == "2") {//性别指数
                    var gender = SPUtils.getString(context, "key_gender", "0")
                    if (gender.isEmpty()) {
                        SPUtils.put(context, "key_gender", "0")
                        gender = "0"
                    }
                    indexItem.extraInfo = gender
                } else if (indexItem.id == "100") {//星座指数
                    var constellation = SPUtils.getString(context, "key_constellation")
                    if (constellation.isEmpty()) {
                        SPUtils.put(context, "key_constellation", "0")
                        constellation = "0"
                    }
                    indexItem.extraInfo = constellation
                }
                selectList.add(indexItem)
                selectJson.add(indexItem.id.toInt())
                break
            }
        }
        SPUtils.put(context, "key_home_living_index_ids2", selectJson.toList().toString())
        return selectList
    }

    /**
     * 获取多个生活指数
     */
    fun getIndexDataBatch(context: Context?, cityId: String, selectItems: List<LivingIndexItem>, topIndex: LivingIndexItem?) {
        context ?: return
        // Items are copied into a fresh list, so later changes to the caller's list do not alter
        // the request.
        val livingIndexList = arrayListOf<LivingIndexItem>()
        selectItems.forEach { entity ->
            livingIndexList.add(entity)
        }
        val refreshTime = SPUtils.getLong(context, "key_living_data_refresh_time")
        val livingIndexReq = arrayListOf<LivingIndexReq>()
        // All selected items go in one LivingIndexReq for the city, carrying the last receive time
        // stored under key_living_data_refresh_time; getTopIndexData reads and writes the same
        // key.
        livingIndexReq.add(LivingIndexReq(cityId, refreshTime.toString(), livingIndexList))
        DataLayerService.getDataService().getIndexDataBatch(livingIndexReq, object : ViewDataCallback<List<LivingIndexData>> {
            override fun onCompleted(responseFromPersist: List<LivingIndexData>) {
                // An empty response or an empty first index list leaves every index LiveData
                // unchanged and keeps the old refresh time; only the first LivingIndexData is
                // read, matching the single request built above.
                if (responseFromPersist.isEmpty()) {
                    return
                }
                if (responseFromPersist[0].indexList.isEmpty()) {
                    return
                }
                // receiveTime is converted with toLong() before storing, and the next batch or top
                // request sends it.
                SPUtils.put(context, "key_living_data_refresh_time", responseFromPersist[0].receiveTime.toLong())
                val indexList = responseFromPersist[0].indexList

                homeLivingIndexLiveData.postValue(indexList)

                // The top slot is only looked up when the catalogue held the top id; otherwise
                // topLivingIndexLiveData keeps its previous value.
                if (topIndex != null) {
                    var topIndexId = SPUtils.getString(context, "key_living_index_top")
                    if (topIndexId.isEmpty()) {
                        topIndexId = "2"
                    }
                    var hasTopIndexData = false
                    indexList.forEach {
                        // Batch entries are matched by their number field against the stored top
                        // id (default "2"); every match is posted, and LiveData may deliver only
                        // the last of several quick posts.
                        if (topIndexId == it.number) {
                            hasTopIndexData = true
                            topLivingIndexLiveData.postValue(it)
                        }
                    }
                    // When the batch lacked the top index, a second request for that single item
                    // fetches it.
                    if (!hasTopIndexData) {
                        getTopIndexData(context, cityId, topIndex)
                    }
                }
                Log.e(TAG, "getIndexDataBatch onCompleted, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "getIndexDataBatch onError, $errorCode")
            }
        })
    }

    /**
     * 单个数据刷新
     */
    fun getTopIndexData(context: Context?, cityId: String, topIndex: LivingIndexItem) {
        context ?: return
        val livingIndexList = arrayListOf<LivingIndexItem>()
        livingIndexList.add(topIndex)

        // Because the batch callback stores its receive time before calling this method, this
        // request sends the time just saved by that batch.
        val refreshTime = SPUtils.getLong(context, "key_living_data_refresh_time")

        val livingIndexReq = arrayListOf<LivingIndexReq>()
        livingIndexReq.add(LivingIndexReq(cityId, refreshTime.toString(), livingIndexList))
        DataLayerService.getDataService().getIndexDataBatch(livingIndexReq, object : ViewDataCallback<List<LivingIndexData>> {
            override fun onCompleted(responseFromPersist: List<LivingIndexData>) {
                if (responseFromPersist.isEmpty()) {
                    return
                }
                if (responseFromPersist[0].indexList.isNullOrEmpty()) {
                    return
                }
                SPUtils.put(context, "key_living_data_refresh_time", responseFromPersist[0].receiveTime.toLong())
                // Only the first entry of the first result is posted as the top index.
                topLivingIndexLiveData.postValue(responseFromPersist[0].indexList[0])
                Log.e(TAG, "getTopIndexData onCompleted, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "getTopIndexData onError, $errorCode")
            }
        })
    }


    fun hideHomeDressGuideView(context: Context?, view: HomeDressGuideView) {
        context ?: return
        // Plays a fade from 1 to 0, a shrink to zero about the view's centre and a shift of 60 dp
        // right and 120 dp down together, each lasting 1000 ms; AnimationSet(true) makes them
        // share one interpolator.
        val mAnimationSet = AnimationSet(true)
        val alpha = AlphaAnimation(1f, 0f)
        alpha.duration = 1000

        val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 1000

        val translateAnimation = TranslateAnimation(0f, ScreenUtil.dp2px(context, 60f).toFloat(), 0f, ScreenUtil.dp2px(context, 120f).toFloat())
        translateAnimation.duration = 1000

        mAnimationSet.addAnimation(alpha)
        mAnimationSet.addAnimation(scaleAnimation)
        mAnimationSet.addAnimation(translateAnimation)

        view.startAnimation(mAnimationSet)
        // The listener is attached just after starting, which is still before the end callback; on
        // end the view becomes GONE so it stays hidden and takes no layout space.
        mAnimationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }
        })
    }

    fun showHomeDressGuideView(context: Context?, view: HomeDressGuideView) {
        context ?: return
        // The view is made VISIBLE first so the animation can be drawn; it then fades in and grows
        // from zero scale with the pivot at its bottom-right corner while moving back from the 60
        // dp, 120 dp offset to its place, over 1000 ms.
        view.visibility = View.VISIBLE

        val mAnimationSet = AnimationSet(true)
        val alpha = AlphaAnimation(0f, 1f)
        alpha.duration = 1000

        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f)
        scaleAnimation.duration = 1000

        val translateAnimation = TranslateAnimation(ScreenUtil.dp2px(context, 60f).toFloat(), 0f, ScreenUtil.dp2px(context, 120f).toFloat(), 0f)
        translateAnimation.duration = 1000

        mAnimationSet.addAnimation(alpha)
        mAnimationSet.addAnimation(scaleAnimation)
        mAnimationSet.addAnimation(translateAnimation)

        view.startAnimation(mAnimationSet)
    }

    /**
     * 信息流接口
     */
    fun getInfoFlow(mode: Int, context: Context?) {
        context ?: return
        // Mode 1 sends an empty time, so the flow starts from the top; any other mode sends
        // flowLastTime to continue after the last page received.
        val time = if (mode == 1) "" else flowLastTime
        Log.d(TAG, "time==$time")
        DataLayerService.getDataService().getInfoFlow(time, mode, object : ViewDataCallback<HttpResult<InfoFlow>> {
            override fun onCompleted(responseFromPersist: HttpResult<InfoFlow>) {
                // The returned mileStone is stored both under info_flow_last_time and in
                // flowLastTime; the next getInfoFlow call reads only flowLastTime.
                SPUtils.put(context, "info_flow_last_time", responseFromPersist.data!!.mileStone)
                flowLastTime = responseFromPersist.data!!.mileStone
                mFlowLiveData.postValue(responseFromPersist.data!!.data)
                Log.e(TAG, "getInfoFlow onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "getInfoFlow onError, $errorCode")
            }
        })
    }

    fun compareCities(cityId1: String?, name1: String?, cityId2: String?, name2: String?) {
        // A null id or name ends the call with nothing posted, and errors from the service are
        // ignored, so mCompareResult changes only on success.
        if (cityId1 == null || cityId2 == null) return
        if (name1 == null || name2 == null) return
        DataLayerService.getDataService().compareCities(cityId1, name1, cityId2, name2, object : ViewDataCallback<CityComparison> {
            override fun onCompleted(responseFromPersist: CityComparison) {
                mCompareResult.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String) {

            }
        })
    }

}
