/*
 * Drives the main screen's data. Each public method starts one request on
 * DataLayerService.getDataService() and, through a ViewDataCallback, publishes the result to its
 * own MutableLiveData with postValue. Because of postValue, callbacks may run on any thread while
 * observers receive values on the main thread. The requests are independent, so no call order is
 * required and results can arrive in any order. Some paths also persist state through SPUtils,
 * namely the first stored city and the first-launch flag. Failures either become Throwables on
 * mException or getWeatherException, or are only logged.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData
import com.mivotec.weather.modulesharedsource.utils.AppUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class MainViewModel : BaseViewModel() {

    companion object{
        private const val TAG = "MainViewModel"
    }

    /**
     * Only onCompleted in getAppData posts here; a failed request is only logged, so observers
     * keep whatever value they last saw.
     */
    val appLiveData: MutableLiveData<UpperAppData?> = MutableLiveData()
    //定位城市
    val cityInfoListLiveData = MutableLiveData<List<CityIdentityInfo>>()

    val indexBubbleLiveData = MutableLiveData<LivingIndexBubblePic>()

    val termsData = MutableLiveData<StaticURLData>()

    val mSettingJsonLiveData = MutableLiveData<CardConfigEntity>()
    /**
     * Carries failures from the card-settings calls only; failures from getAllCitiesInDB go to
     * mException instead, so observers must watch both.
     */
    val getWeatherException = MutableLiveData<Throwable>()
    /**
     * 检测协议更新
     * 就询问服务器更新协议地址
     *
     */
    fun checkTermUpdate() {
        // Nothing is posted on failure, so termsData observers only ever see successful responses.
        DataLayerService.getDataService().getStaticURLs(object : ViewDataCallback<StaticURLData> {
            override fun onCompleted(responseFromPersist: StaticURLData) {
                termsData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String?) {
            }
        })
    }

    /**
     * 获取底部气泡点图标
     */
    fun getIndexBubblePic(context: Context){

        var gender = SPUtils.getString(context, "key_gender", "0")
        // A missing or empty stored gender falls back to "0" before the request is built.
        if (gender.isNullOrEmpty()) {
            gender = "0"
        }
        if (gender.equals("0")) {
            gender = "0"
        } else {
            gender = gender
        }
        // Errors are only logged here, so indexBubbleLiveData keeps its last value when a request
        // fails.
        DataLayerService.getDataService().getIndexBubblePic("2",
            gender,"0", object: ViewDataCallback<LivingIndexBubblePic>{
            override fun onCompleted(responseFromPersist: LivingIndexBubblePic) {
                Log.d(TAG,"getIndexBubblePic==，" + responseFromPersist)
                indexBubbleLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String?) {
                Log.d(TAG,"getIndexBubblePic==onError==" + errorCode)
            }
        })
    }

    /**
     * 请求获取应用配置
     * 访问配置相关
     */
    fun getAppData() {
        DataLayerService.getDataService().getAppData(object : ViewDataCallback<UpperAppData> {
            override fun onCompleted(responseFromPersist: UpperAppData) {
                Log.d(TAG,"getAppData==，" + responseFromPersist)
                appLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String?) {
                Log.d(TAG,"getAppData==onError==" + errorCode)
            }
        })
    }

    fun getAllCitiesInDB(context: Context) {
        DataLayerService.getDataService().getAllCitiesInDB(context.contentResolver, object : ViewDataCallback<SearchCities> {
            override fun onCompleted(responseFromPersist: SearchCities) {
                // A null or empty city list returns early. Nothing is posted and info_location is
                // not overwritten, and this also guarantees that index 0 exists for get(0) below.
                if (responseFromPersist.cities.isNullOrEmpty()) {
                    return
                } else {
                    cityInfoListLiveData.postValue(responseFromPersist.cities)
                }
                // Only the first city is persisted, as its toString() text. For example, a
                // three-city result stores cities[0] and ignores the other two.
                SPUtils.put(context, "info_location",
                    responseFromPersist.cities!!.get(0).toString())
                Log.e("MainViewModel", "getAllCitiesInDB onCompleted, " + responseFromPersist);
            }

            override fun onError(errorCode: String?) {
                mException.postValue(Throwable(errorCode))
                Log.e("MainViewModel", "getAllCitiesInDB onError, " + errorCode);
            }
        })
    }

    private fun saveLocCityInfo(info: CityIdentityInfo?) {
    }

    /**
     * 首次启动时上报激活信息
     * @param context
     */
    fun verifyActiveChannel(context: Context) {
        if (AppUtil.appIsFirstLaunch(context, true)) {

            DataLayerService.getDataService().setActiveInfo(object : ViewDataCallback<HttpResult<*>> {
                override fun onCompleted(responseFromPersist: HttpResult<*>) {
                    // The not-first-launch flag is written only after the report succeeds. onError
                    // writes nothing, so the stored flag stays as it was.
                    SPUtils.put(
                        context,
                        "key_is_app_first_launch",
                        AppUtil.APP_NOT_FIRST_LAUNCH
                    )
                    Log.e("MainViewModel","verifyActiveChannel onCompleted, " + responseFromPersist + " =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e("MainViewModel","verifyActiveChannel onError, " + errorCode + " ==========> ")
                }
            })
        }
    }

    /**
     * Sends one event per setting switch, reading each boolean with default true, so a switch that
     * was never set is reported as "on". Then it reports the login state and one event per theme.
     * Everything here runs on the calling thread, including the getThemes query through the
     * content resolver.
     */
    fun initAnalytics(context: Context) {
        //上报各项设置开关状态
        MobClickAgentUtil.onEvent(
            context,
            "22",
            (if (SPUtils.getBoolean(
                    context,
                    "setting_version_remind",
                    true
                )
            ) "on" else "off")
        )
        MobClickAgentUtil.onEvent(
            context,
            "23",
            (if (SPUtils.getBoolean(
                    context,
                    "setting_update_enable",
                    true
                )
            ) "on" else "off")
        )
        MobClickAgentUtil.onEvent(
            context,
            "24",
            (if (SPUtils.getBoolean(
                    context,
                    "setting_notification_wf_enable",
                    true
                )
            ) "on" else "off")
        )
        MobClickAgentUtil.onEvent(
            context,
            "25",
            (if (SPUtils.getBoolean(
                    context,
                    "setting_voice_enable",
                    true
                )
            ) "on" else "off")
        )
        MobClickAgentUtil.onEvent(
            context,
            "27",
            (if (SPUtils.getBoolean(
                    context,
                    "setting_homepage_bubble",
                    true
                )
            ) "on" else "off")
        )
        MobClickAgentUtil.onEvent(
            context,
            "26",
            (if (BaseData.getIns(context).isLogin()) "login" else "unlogin")
        ) //用户登录状态
        //上报当前所有主题
        val themes = DataLayerService.getDataService().getThemes(context.contentResolver)
        // A null or empty theme list sends no theme events. Otherwise each theme sends
        // "themeId-name"; for example, themeId 5 named "Rain" sends "5-Rain".
        if (themes != null && !themes.isEmpty()) {
            for (info in themes) {
                MobClickAgentUtil.onEvent(context, "20", info.themeId.toString() + "-" + info.name)
            }
        }
    }

    /**
     * Success goes to mSettingJsonLiveData, and failure goes to getWeatherException with errorCode
     * as the message. A null code gives a Throwable whose message is null.
     */
    fun getSettingJson(usrId: String) {
        DataLayerService.getDataService().getClassicThemeCardSettings(usrId, object : ViewDataCallback<CardConfigEntity> {
            override fun onCompleted(responseFromPersist: CardConfigEntity) {
                mSettingJsonLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String?) {
                getWeatherException.postValue(Throwable(errorCode))
            }
        })
    }

    /**
     * The json is uploaded as given. The success response is discarded, so callers learn only of
     * failures, through getWeatherException.
     */
    fun postSettingJson(usrId: String, json: String) {
        DataLayerService.getDataService().uploadClassicThemeCardSettings(usrId, json, object : ViewDataCallback<HttpResultAlias<String>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<String>) {

            }

            override fun onError(errorCode: String?) {
                getWeatherException.postValue(Throwable(errorCode))
            }
        })
    }
}
