/*
 * Keeps the user's saved cities in two forms: a list in display order and a map keyed by cityId.
 * Every load, add and delete keeps both in step. updateCityWeather rebuilds them from at most nine
 * stored cities, then asks the data layer for weather in one batch and copies sunrise, sunset,
 * weather type and temperatures into each entry. Add, delete, reorder and resident-city changes
 * run inside launch blocks and write to the data service first; they change the in-memory entries
 * only when that call reports success. Results reach observers through two LiveData streams: one
 * carries the whole city list, the other carries the positions an operation touched.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.foreground.citymanager.bean.CityWeather
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.StateData
import kotlin.math.min

class CityManageModel : BaseViewModel() {

    /**
     * Posted with mCityWeatherList as its data, tagged getCityWeather after a batch load or
     * getOneCityWeather after a single-city fetch.
     */
    val mCityWeatherLiveData: MutableLiveData<StateData<List<CityWeather>>> = MutableLiveData()

    /**
     * Stringified into every CitiesReqWFDParam; it starts at 0 and no method here assigns it.
     */
    private var mLastRefreshTime: Long = 0

    /**
     * The entry whose city is flagged resident; set while loading, then replaced or cleared by
     * setResidentCity, which also uses it to unflag the previous city.
     */
    private var mDefaultCity: CityWeather? = null
    /**
     * The list gives display order and positions; the map gives lookup by cityId for matching
     * weather responses and for duplicate checks, so both must hold the same CityWeather objects.
     */
    private var mCityWeatherList = mutableListOf<CityWeather>()
    private var mCityWeatherMap: MutableMap<String, CityWeather> = mutableMapOf()

    /**
     * The payload depends on the operation: addCity sends [new list size], delCity sends [removed
     * index], and setResidentCity sends [old index, new index], where -1 means none.
     */
    val mCityOperationLiveData: MutableLiveData<StateData<Array<Int>>> = MutableLiveData()//设为常用城市，删除城市；index0:优先更新设置常用城市的角标，1:设为常用城市的角标


    /**
     * 加载城市天气信息，从第0个开始，最多加载前9个城市
     * @param context
     */
    fun updateCityWeather(context: Context) {
        // A null result, a null city list or an empty one goes to the else branch, which posts a
        // failure carrying whatever list is currently held.
        val citiesReturned = DataLayerService.getDataService().getAllCitiesInDB(context.contentResolver)
        if (citiesReturned != null && citiesReturned.cities != null && citiesReturned.cities
                .isNotEmpty()
        ) {
            val citiesInfo = citiesReturned.cities
            // For example, 12 stored cities give itemCount 9, and 4 stored cities give 4.
            val itemCount = min(citiesInfo.size, 9)

            // Both containers are emptied before refilling so repeated calls do not duplicate
            // entries; mDefaultCity is not reset, so it keeps its earlier value if no loaded city
            // is resident.
            mCityWeatherList.clear()
            mCityWeatherMap.clear()


            //仅加载前9个城市
            for (position in 0 until itemCount) {
                val city = citiesInfo[position]//获得一个城市
                val cityWeather =
                    CityWeather(city)//将城市实例里面的一些信息都拿出来放进CityWeather
                // Only the exact text "true" counts as resident; if several cities carry it, the
                // last one in the loop ends up as mDefaultCity.
                if ("true" == city.isResident) {
                    mDefaultCity = cityWeather
                }
                mCityWeatherList.add(cityWeather)
                // A repeated cityId overwrites the map entry while the list keeps both, so the map
                // then points at the later object.
                mCityWeatherMap[city.cityId] = cityWeather
            }

            // Builds one request per loaded city, in list order, each paired with mLastRefreshTime
            // as a string.
            val citiesReqWFDParams = mutableListOf<CitiesReqWFDParam>()
            for (i in mCityWeatherList.indices) {
                val city = mCityWeatherList[i].city
                citiesReqWFDParams.add(
                    CitiesReqWFDParam(
                        city.cityId,
                        mLastRefreshTime.toString()
                    )
                )
            }

            DataLayerService.getDataService()
                .getWeatherDataBatch(citiesReqWFDParams, object :
                    ViewDataCallback<List<CityWFData>> {
                    // An empty response is treated as failure; the posted list still holds the
                    // cities, with their weather fields left as built.
                    override fun onCompleted(responseFromPersist: List<CityWFData>) {
                        if (responseFromPersist.isEmpty()) {
                            mCityWeatherLiveData.postValue(
                                StateData.optFail(
                                    "getCityWeather",
                                    mCityWeatherList,
                                    null
                                )
                            )
                        } else {
                            // Responses are matched by cityId, so their order does not matter; ids
                            // missing from the map are skipped, and cities with no response keep
                            // their current weather fields.
                            for (cityWfData in responseFromPersist) {
                                val cityWeather = mCityWeatherMap[cityWfData.cityId]
                                if (cityWeather != null) {
                                    parseWeatherData(
                                        mCityWeatherMap[cityWfData.cityId]!!,
                                        cityWfData
                                    )
                                }
                            }
                            mCityWeatherLiveData.postValue(
                                StateData.optSuccess(
                                    "getCityWeather",
                                    mCityWeatherList,
                                    null
                                )
                            )
                        }
                    }

                    // Any error posts the same failure state as an empty response, carrying the
                    // entries built above.
                    override fun onError(errorCode: String) {
                        mCityWeatherLiveData.postValue(
                            StateData.optFail(
                                "getCityWeather",
                                mCityWeatherList,
                                null
                            )
                        )
                    }
                })
        } else {
            //No city item
            mCityWeatherLiveData.postValue(
                StateData.optFail(
                    "getCityWeather",
                    mCityWeatherList,
                    null
                )
            )
        }
    }

    /**
     * 添加城市到我的城市中，并且获取该城市天气信息
     * @param context
     */
    fun addOneCity(context: Context, cInfo: CityIdentityInfo) {
        // The storeCities call and all list changes happen inside this launch block rather than
        // directly in the caller.
        launch {
            val cityId = cInfo.cityId


            //查重
            if (!mCityWeatherMap.containsKey(cityId)) {
                val city =
                    DataLayerService.getDataService()
                        .storeCities(
                            context.contentResolver,
                            cInfo
                        )
                // A null return from storeCities means nothing is added and no event is posted.
                if (city != null) {
                    val cityWeather = CityWeather(cInfo)
                    // The new city goes at the end, so the posted size is its position plus one;
                    // for example, adding a fourth city posts [4].
                    mCityWeatherList.add(cityWeather)
                    mCityWeatherMap[cInfo.cityId] = cityWeather

                    mCityOperationLiveData.postValue(
                        StateData.optSuccess(
                            "addCity",
                            arrayOf(mCityWeatherList.size),
                            "success"
                        )
                    )

                    // The addCity event is posted before this request starts, so weather arrives
                    // later as a separate getOneCityWeather update.
                    getCityWeather(cityId)

                }

            }
        }
    }


    /**
     * 加入城市之后，再添加城市天气到CityWeather中
     * @param cId
     */
    private fun getCityWeather(cId: String) {
        // Empty ids and ids with no map entry are skipped; the cast to ICityWeatherSubAPIs throws
        // if the data service does not implement it.
        if (cId.isNotEmpty() && mCityWeatherMap[cId] != null) {
            (DataLayerService.getDataService() as ICityWeatherSubAPIs).getWeatherData(
                cId,
                object : ViewDataCallback<CityWFData> {
                    override fun onCompleted(respFromPersist: CityWFData) {
                        parseWeatherData(
                            mCityWeatherMap[cId]!!,
                            respFromPersist
                        )

                        // Posts the whole list rather than just the updated city.
                        mCityWeatherLiveData.postValue(
                            StateData.optSuccess(
                                "getOneCityWeather",
                                mCityWeatherList,
                                null
                            )
                        )
                    }

                    override fun onError(errorCode: String) {

                    }
                })
        }
    }

    /**
     * Fills the entry in place; fields whose source data is missing keep their previous values.
     */
    private fun parseWeatherData(cityWeather: CityWeather, srcData: CityWFData) {

        val simpleDaysWF: List<SimpleDayWFData>? = srcData.multipleDaysWF
        // Needs at least two days because sunrise and sunset come from index 1; a one-day list
        // leaves those fields unchanged.
        if (!simpleDaysWF.isNullOrEmpty() && simpleDaysWF.size >= 2) {
            //日出日落信息
            val simpleDayWFData = simpleDaysWF[1]
            cityWeather.sunRiseTime = simpleDayWFData.sunRiseTime
            cityWeather.sunSetTime = simpleDayWFData.sunSetTime
        }

        // Type and high and low temperatures are copied only when both currentWFData and its
        // baseWFData are present.
        if (srcData.currentWFData?.baseWFData != null) {//当前天气
            val currWeather = srcData.currentWFData?.baseWFData!!
            cityWeather.weatherType = currWeather.weatherType
            cityWeather.highTemperature = currWeather.highTemperature
            cityWeather.lowTemperature = currWeather.lowTemperature
        }
    }

    /**
     * 更新我的城市排序
     * @param context
     * @param cityList
     */
    fun reorderMyCityList(context: Context, cityList: MutableList<CityWeather>) {
        // Persists the given order by mapping each entry to its CityIdentityInfo in sequence;
        // mCityWeatherList itself is not reordered here, and an empty list returns without a call.
        launch {
            if (cityList.isEmpty()) return@launch
            val cities = mutableListOf<CityIdentityInfo>()
            for (city in cityList) {
                cities.add(city.city)
            }
            DataLayerService.getDataService().editCities(
                context.contentResolver, SearchCities(
                    "", "", ArrayList(cities)
                )
            )

        }
    }


    /**
     * 设置常用城市
     * @param context
     * @param position
     */
    fun setResidentCity(context: Context, position: Int) {
        launch {

            // Only positions 1 to size - 1 are accepted; position 0 and anything out of range
            // return without any call.
            if (position <= 0 || position >= mCityWeatherList.size) return@launch

            val newDefaultCity = mCityWeatherList[position]

            // The event is logged with cityId and provinceAb joined by a hyphen, before the stored
            // change and whatever its result.
            MobClickAgentUtil.onEvent(
                context,
                "61",
                newDefaultCity.city.cityId + "-" + newDefaultCity.city.provinceAb
            )

            val setDefault: Boolean
            val city = newDefaultCity.city
            // Works as a toggle: a city that is not resident gets set, and one that is already
            // resident gets cleared.
            setDefault = "true" != city.isResident

            val useResult =
                DataLayerService.getDataService().setResidentCity(
                    context.contentResolver,
                    newDefaultCity.city.cityId, setDefault
                )
            // In-memory flags, mDefaultCity and the posted event change only after the data
            // service reports success.
            if (useResult) {
                var newDefaultIndex = -1
                var oldDefaultIndex = -1
                if (setDefault) {
                    //设为常用城市
                    newDefaultCity.city.isResident = "true"
                    // Unflags the previous resident city so that only one entry shows as resident.
                    if (mDefaultCity != null && mDefaultCity?.city != null) {
                        mDefaultCity?.city?.isResident = "false"
                    }

                    // Indexes are read before mDefaultCity is replaced, and indexOf(null) gives -1
                    // when there was no resident; for example, moving the resident from position 2
                    // to 4 posts [2, 4].
                    oldDefaultIndex = mCityWeatherList.indexOf(mDefaultCity)
                    newDefaultIndex = mCityWeatherList.indexOf(newDefaultCity)
                    mDefaultCity = newDefaultCity
                } else {//取消设为常用城市
                    // When clearing, newDefaultIndex stays -1 and the city's own index goes in the
                    // first slot; clearing position 3 posts [3, -1].
                    newDefaultCity.city.isResident = "false"
                    mDefaultCity = null
                    oldDefaultIndex = mCityWeatherList.indexOf(newDefaultCity)
                }
                mCityOperationLiveData.postValue(
                    StateData.optSuccess(
                        "setResidentCity",
                        arrayOf(
                            oldDefaultIndex,//oldDefaultIndex优先更新，角标需要处理
                            newDefaultIndex
                        ),
                        "success"
                    )
                )
            }
        }
    }

    /**
     * 移除城市
     * @param context Context
     * @param position 要删除城市的位置，用来通知相关页面
     */
    fun deleteCity(context: Context, position: Int) {
        launch {
            // Uses the same range rule as setResidentCity, so position 0 is never deleted through
            // this method.
            if (position in 1..<mCityWeatherList.size) {

                val cityWeather = mCityWeatherList[position]

                val isSucc =
                    DataLayerService.getDataService().deleteCity(
                        context.contentResolver,
                        cityWeather.city.cityId
                    )

                // The stored city is deleted before any in-memory change; a failed delete leaves
                // both containers and the stream untouched.
                if (isSucc) {
                    if ("true" == cityWeather.city.isResident) {
                        //如果删除的是常用城市需要刷新widget
                        MessageUtil.sendBroadcastForCityChangeWidget(context)
                    }

                    // The index is looked up again instead of reusing position; both are equal
                    // while each entry appears once in the list.
                    val index = mCityWeatherList.indexOf(cityWeather)
                    // Removing the entry from the map as well lets a later addOneCity add the same
                    // id again.
                    mCityWeatherMap.remove(cityWeather.city.cityId)
                    mCityWeatherList.remove(cityWeather)
                    mCityOperationLiveData.postValue(
                        StateData.optSuccess("delCity", arrayOf(index), "success")
                    )
                }
            }
        }
    }

    /**
     * Performs the same deletion as deleteCity but finds the entry by cityId, so unlike deleteCity
     * it can remove position 0.
     */
    fun deleteCityById(context: Context, cityId: String) {
        launch {
            var position = -1
            // The scan does not stop at a match, so if an id appears twice, the last position is
            // used.
            for (i in mCityWeatherList.indices) {
                val cityInWeather = mCityWeatherList[i]
                if (cityId == cityInWeather.city.cityId) {
                    position = i
                }
            }

            // An id not found leaves position at -1, and nothing is deleted or posted.
            if (position != -1) {

                val cityWeather = mCityWeatherList[position]

                val isSucc = DataLayerService.getDataService().deleteCity(
                    context.contentResolver,
                    cityWeather.city.cityId
                )

                if (isSucc) {
                    if ("true" == cityWeather.city.isResident) {
                        //如果删除的是常用城市需要刷新widget
                        MessageUtil.sendBroadcastForCityChangeWidget(context)
                    }

                    val index = mCityWeatherList.indexOf(cityWeather)
                    mCityWeatherMap.remove(cityWeather.city.cityId)
                    mCityWeatherList.remove(cityWeather)

                    mCityOperationLiveData.postValue(
                        StateData.optSuccess("delCity", arrayOf(index), "success")
                    )

                }
            }
        }
    }

    //获取当前我的城市表地区ID
    fun getCurrCityIds(): String {
        // Joins ids in list order with a comma between each pair and none at the end; ids a, b, c
        // give "a,b,c".
        val ids: StringBuilder = StringBuilder()
        for (i in mCityWeatherList.indices) {
            val `val` = mCityWeatherList[i]
            ids.append(`val`.city.cityId)
            if (i != mCityWeatherList.size - 1) {
                ids.append(",")
            }
        }
        return ids.toString()
    }
}
