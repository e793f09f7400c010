/*
 * Keeps the cities stored in the data layer together with one selected city, and passes
 * card-setting data between the data service and the UI through LiveData. initCityList must
 * succeed first, because it fills mCityList, picks mSelectCity and posts the list. Only after that
 * can isSelectedCity and selectCity read the lateinit selection without throwing. Every result,
 * including the asynchronous service callbacks, is delivered with postValue. Service failures from
 * both settings calls end up in getWeatherException as a Throwable whose message is the error
 * code.
 */
package com.mivotec.android.moduleuser.setting.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.utils.GSonUtil

class SettingViewModel : BaseViewModel() {

    /**
     * Returns the backing LiveData itself, so observers receive the same mCityList instance on
     * each post.
     */
    val settingLiveData: MutableLiveData<List<CityIdentityInfo>>
            get() = mCityListLiveData

    private var mCityList: MutableList<CityIdentityInfo> =
        ArrayList<CityIdentityInfo>()
    private lateinit var mSelectCity: CityIdentityInfo
    private var mCityListLiveData =
        MutableLiveData<List<CityIdentityInfo>>()

    val mCardConfigurationsLiveData: MutableLiveData<List<BaseCardConfiguration>> =
        MutableLiveData()
    val mSettingJsonLiveData: MutableLiveData<CardConfigEntity> =
        MutableLiveData()
    val getWeatherException =
        MutableLiveData<Throwable>()

    fun getSelectedCity(): CityIdentityInfo? {
        return if (this@SettingViewModel::mSelectCity.isInitialized) {
            mSelectCity
        } else {
            null
        }
    }

    fun isSelectedCity(city: CityIdentityInfo): Boolean {
        // Compares by cityId only, so a different object with the same id counts as selected.
        return city.cityId == mSelectCity.cityId
    }

    fun selectCity(city: CityIdentityInfo) {
        // Selecting the id that is already selected does nothing. Otherwise the unchanged list is
        // posted again, so observers redraw with the new selection.
        if (city.cityId != mSelectCity.cityId) {
            mSelectCity = city
            mCityListLiveData.postValue(mCityList)
        }
    }

    fun initCityList(context: Context, cityId: String): Boolean {
        val dataCity =
            DataLayerService.getDataService().getAllCitiesInDB(context.contentResolver)

        // A null result, null cities or an empty list returns false and leaves the previous list
        // and selection as they were.
        if (dataCity?.cities?.isNotEmpty() == true) {
            mCityList.clear()
            mCityList.addAll(dataCity.cities)
            var hasCity = false
            for (city in mCityList) {
                if (cityId == city.cityId) {
                    hasCity = true
                    mSelectCity = city
                    break
                }
            }
            // Fall back to the first stored city when the requested one is absent
            if (!hasCity) {
                // Example: with stored ids "1" and "2" and a requested "3", the city with id "1"
                // is selected.
                mSelectCity = mCityList[0]
            }
            mCityListLiveData.postValue(mCityList)
            return true
        }

        return false
    }

    fun decodeConfigJson(json: String) {
        mCardConfigurationsLiveData.postValue(GSonUtil.configJsonToList(json))
    }

    fun getSettingJson(usrId: String) {

        // The entity arrives later in mSettingJsonLiveData rather than as a return value.
        DataLayerService.getDataService().getClassicThemeCardSettings(usrId,
            object : ViewDataCallback<CardConfigEntity> {
                override fun onCompleted(responseFromPersist: CardConfigEntity) {
                    mSettingJsonLiveData.postValue(responseFromPersist)
                }

                override fun onError(errorCode: String?) {
                    // A null error code still produces a Throwable, with a null message.
                    getWeatherException.postValue(Throwable(errorCode))
                }
            })
    }

    fun postSettingJson(usrId: String, json: String) {

        DataLayerService.getDataService().uploadClassicThemeCardSettings(usrId, json,
            object : ViewDataCallback<HttpResultAlias<String>> {
                // The upload result is ignored, and failures are posted to getWeatherException.
                override fun onCompleted(responseFromPersist: HttpResultAlias<String>) {}
                override fun onError(errorCode: String?) {
                    getWeatherException.postValue(Throwable(errorCode))
                }
            })
    }
}
