/*
 * Holds the state behind a city picker screen: saved cities, hot cities and scenic spots, keyword
 * search results and the located city, each published to observers through LiveData.
 * loadMyCityList reads saved cities from the content provider into an ordered map, and its first
 * entry also seeds the current location city, so it should run before isCityAdded, canAddCity or
 * getLocationCity are relied on. Hot cities come from a bundled JSON asset parsed on the IO
 * dispatcher, while scenic spots, search results and location arrive through callbacks that post
 * their results. Two flags drop repeat hot-list and location requests while one is still pending.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mivotec.android.weathernchat.background.location.LocationControl
import com.mivotec.android.weathernchat.background.location.OnLocatedListener
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.HotCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.utils.StateData
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityModel : BaseViewModel() {

    /**
     * Set when a hot-list fetch starts and cleared in both getHotCity callbacks, so a second call
     * made before either callback arrives does nothing.
     */
    private var mIsGettingHotCity = false
    private var mIsLocating = false
    /**
     * 当前定位城市
     */
    private var mCurLocationCity: CityIdentityInfo? = null
        get() = field
    /**
     * 热门城市
     */
    val mHotCityLiveData = MutableLiveData<List<CityIdentityInfo>>()
    /**
     * 热门景点
     */
    val mHotSceneLiveData = MutableLiveData<List<CityIdentityInfo>>()

    /**
     * 搜索的结果
     */
    val mSearchCityLiveData = MutableLiveData<StateData<List<CityIdentityInfo>>>()

    /**
     * 已经添加的城市的id
     */
    private val mAddCityIdMap = LinkedHashMap<String, CityIdentityInfo>()

    /**
     * 当前页面的来源
     *
     * 第一次定位 为first_location
     * 搜索城市 为change_city
     * 添加城市 为add_city
     */
    private var mCityActionType = ""

    /**
     * 设置或获取当前页面功能
     */
    var actionType: String
        get() = mCityActionType
        set(value) {
            mCityActionType = value
        }

    /**
     * Each check compares against a literal stored through actionType, so the default value or any
     * other string makes all three return false.
     */
    fun isTypeFirstLocation(): Boolean = "first_location" == mCityActionType
    fun isTypeSearchCity(): Boolean = "change_city" == mCityActionType
    fun isTypeAddCity(): Boolean = "add_city" == mCityActionType


    /**
     * 定位的结果
     */
    val mLocationLiveData = MutableLiveData<StateData<CityIdentityInfo>>()

    fun loadMyCityList(context: Context) {
        val contentResolver = context.contentResolver
        // The first saved city is taken as the current location city, and every city is keyed by
        // cityId, so duplicate ids collapse to the later entry while the map keeps database order.
        var citysResponse = DataLayerService.getDataService().getAllCitiesInDB(contentResolver)
        var cities: List<CityIdentityInfo>? = citysResponse?.cities
        if(!cities.isNullOrEmpty()){
            mCurLocationCity = cities[0]
            for(info in cities){
                mAddCityIdMap.put(info.cityId,info)
            }
        }
    }


    /**
     * 判断该城市是否已经添加
     */
    fun isCityAdded(cityId: String):Boolean{
        return mAddCityIdMap.containsKey(cityId)
    }

    /**
     * 是否还能添加城市
     */
    fun canAddCity():Boolean{
        // Caps saved cities at nine: with nine ids in the map this returns false, with eight it
        // returns true.
        return mAddCityIdMap.size < 9
    }

    //获取热门城市和风景
    fun getHotCityAndScenic(context: Context) {
        launch {
            // The flag is checked inside the launched coroutine, so overlapping calls are filtered
            // when each coroutine runs, not at call time.
            if(mIsGettingHotCity) return@launch
            mIsGettingHotCity = true
            // The asset-based hot city list is requested on every accepted call, separately from
            // the network scenic list, so mHotCityLiveData can be posted even if getHotCity fails.
            getDefaultHotCityList(context)
            DataLayerService.getDataService().getHotCity(object : ViewDataCallback<HotCities> {
                override fun onCompleted(responseFromPersist: HotCities) {
                    val scenicList = responseFromPersist.scenicList
                    // An empty or null scenic list leaves the previous LiveData value unchanged
                    // rather than posting an empty list.
                    if (null != scenicList && !scenicList.isEmpty()) {
                        mHotSceneLiveData.postValue(responseFromPersist.scenicList)
                    }
                    mIsGettingHotCity = false
                }

                override fun onError(errorCode: String?) {
                    mIsGettingHotCity = false
                }
            })
        }
    }

    internal fun getDefaultHotCityList(context: Context) {
        launch {
            withContext(Dispatchers.IO) {
                val hotCitys =readDefaultHotCity(context)
                val gson = Gson()
                // Gson parses the whole asset text as a JSON array of cities; the array is then
                // copied into a list before being posted from the IO thread.
                val arrayCityIdentity :  Array<CityIdentityInfo> = gson.fromJson<Array<CityIdentityInfo>>(hotCitys, Array<CityIdentityInfo>::class.java)
                val list = ArrayList<CityIdentityInfo>()
                for(ci in arrayCityIdentity){
                    list.add(ci);
                }
                mHotCityLiveData.postValue(list)
            }
        }
    }

     /**
      * Reads the asset line by line and joins the lines without separators; on any exception it
      * prints the stack trace and returns whatever text was read before the failure.
      */
     internal fun readDefaultHotCity(context : Context) : String{
        var bufferedReader: BufferedReader? = null
        val stringBuilder = StringBuilder()
        try {
            bufferedReader = BufferedReader(InputStreamReader(context.assets.open("defaultHotCity.json")))
            var line: String? = null
            do {
                line = bufferedReader.readLine()
                if (null != line) {
                    stringBuilder.append(line)
                }
            }while (null != line)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the asset stream whether reading succeeded or threw.
            bufferedReader?.close()
        }
        return stringBuilder.toString()
    }

    /**
     * mCurLocationCity is overwritten even with null, so a failed location clears any city taken
     * earlier from loadMyCityList.
     */
    private var mLocationListener = object : OnLocatedListener{
        override fun onLocated(context: Context, cInfo: CityIdentityInfo?) {
            mIsLocating = false
            mCurLocationCity = cInfo
            if(null != cInfo){
                mLocationLiveData.postValue(StateData.optSuccess("locate",cInfo,"success"))
            }else{
                mLocationLiveData.postValue(StateData.optFail("locate",null,"failed"))
            }
        }
    }

    fun reLocation(context : Context){
        // The flag is cleared only by the listener, so further calls are ignored until a location
        // result arrives.
        if(mIsLocating) return
        mIsLocating = true
        var lc = LocationControl()
        lc.startLocation(context,mLocationListener,LocationControl.LocationMode.AmapLocation)
    }

    fun searchCityByKeywords(opt:String,keyword:String){
        launch {
            DataLayerService.getDataService().getCityInfo(keyword, object:ViewDataCallback<SearchCities>{

                override fun onCompleted(responseFromPersist: SearchCities) {
                    // Only result code "0" with a non-empty list is a success; any other code, an
                    // empty list or onError all post optFail tagged with opt, letting observers
                    // match the failure to its request.
                    if("0" == responseFromPersist.resultCode){
                        val cities = responseFromPersist.cities
                        if (cities.isNullOrEmpty()) {
                            mSearchCityLiveData.postValue(StateData.optFail(opt, null, ""))
                        } else {
                            mSearchCityLiveData.postValue(StateData.optSuccess(opt, cities, ""))
                        }
                    }else{
                        mSearchCityLiveData.postValue(StateData.optFail(opt, null, ""))
                    }
                }

                override fun onError(errorCode: String?) {
                    mSearchCityLiveData.postValue(StateData.optFail(opt, null, ""))
                }
            })
        }
    }

    fun getLocationCity(): CityIdentityInfo? {
        return mCurLocationCity
    }

    /**
     * Returns the data service's Boolean result unchanged and does not update mCurLocationCity.
     */
    fun saveLocateCity(context: Context,cInfo: CityIdentityInfo): Boolean {
        return DataLayerService.getDataService().updateLocationCity(context.contentResolver,cInfo)
    }
}
