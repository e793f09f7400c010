/*
 * Converts network-layer response models into the shared-module models the rest of the app reads,
 * and a few in the other direction. Most methods write the source to JSON with one shared Gson
 * instance and read that JSON back as the target class. Matching is therefore by JSON member name:
 * a source member with no like-named target member is dropped, and a target member with no source
 * value keeps whatever Gson leaves in it. Many methods then wrap the converted payload in an
 * HttpResult or HttpResultAlias, built from the source's own code, message and server time. The
 * city weather conversion also copies current and per-day readings by hand after the round trip
 * and picks sunrise and sunset times.
 */
package com.mivotec.moduleappdatacenter.utils

import android.util.Log

import com.google.gson.Gson
import com.mivotec.common.network.weather.model.AlmanacResult
import com.mivotec.common.network.weather.model.AppData
import com.mivotec.common.network.weather.model.BarrageResult
import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.model.CalendarExtraInfoBean
import com.mivotec.common.network.weather.model.CardSettingBean
import com.mivotec.common.network.weather.model.CityBgBean
import com.mivotec.common.network.weather.model.CityCompareResult
import com.mivotec.common.network.weather.model.CityRequest
import com.mivotec.common.network.weather.model.CityWeather
import com.mivotec.common.network.weather.model.CorrectionBean
import com.mivotec.common.network.weather.model.EventBean
import com.mivotec.common.network.weather.model.ExpData
import com.mivotec.common.network.weather.model.ExpItem
import com.mivotec.common.network.weather.model.ExpRequestBean
import com.mivotec.common.network.weather.model.FiveDayWeatherData
import com.mivotec.common.network.weather.model.FlowResult
import com.mivotec.common.network.weather.model.HotCity
import com.mivotec.common.network.weather.model.IndexPicResult
import com.mivotec.common.network.weather.model.MoreForecast
import com.mivotec.common.network.weather.model.MyFunc
import com.mivotec.common.network.weather.model.RadarBean
import com.mivotec.common.network.weather.model.RadarExtraInfo
import com.mivotec.common.network.weather.model.RadarImage
import com.mivotec.common.network.weather.model.RankBean
import com.mivotec.common.network.weather.model.RemindAIDataBean
import com.mivotec.common.network.weather.model.RemindCard
import com.mivotec.common.network.weather.model.RemindResult
import com.mivotec.common.network.weather.model.ReportAnswerBean
import com.mivotec.common.network.weather.model.ReportQuestionBean
import com.mivotec.common.network.weather.model.SatelliteImage
import com.mivotec.common.network.weather.model.SearchCity
import com.mivotec.common.network.weather.model.ShareCardPicBean
import com.mivotec.common.network.weather.model.TagResultBean
import com.mivotec.common.network.weather.model.ThemeImageResult
import com.mivotec.common.network.weather.model.ThemeList
import com.mivotec.common.network.weather.model.TtsBean
import com.mivotec.common.network.weather.model.UrlEntity
import com.mivotec.common.network.weather.model.ZM24DataBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.scene.CyPic
import com.mivotec.common.network.weather.scene.RelateItemEx
import com.mivotec.common.network.weather.scene.SimpleUser
import com.mivotec.common.network.weather.scene.UserShareObject
import com.mivotec.common.network.weather.scene.bean.QAMessage
import com.mivotec.common.network.weather.scene.bean.QAResBean
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.common.network.weather.scene.bean.RealGroupBean
import com.mivotec.common.network.weather.scene.bean.TopicBean
import com.mivotec.common.network.weather.scene.bean.WinnersResult
import com.mivotec.common.network.weather.scene.rep.FavShareRep
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep
import com.mivotec.common.network.weather.scene.rep.IdsUserShareRep
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep
import com.mivotec.common.network.weather.scene.rep.SendCommentsRep
import com.mivotec.common.network.weather.scene.rep.SendShareRep
import com.mivotec.common.network.weather.user.User
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBean
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.Author
import com.mivotec.weather.modulesharedsource.base.model.BarrageData
import com.mivotec.weather.modulesharedsource.base.model.BaseWFData
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CommentData
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.EventResult
import com.mivotec.weather.modulesharedsource.base.model.HotCities
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.base.model.QAMsg
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData
import com.mivotec.weather.modulesharedsource.base.model.RadarImages
import com.mivotec.weather.modulesharedsource.base.model.RealGroup
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse
import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.base.model.ServerMsg
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData
import com.mivotec.weather.modulesharedsource.base.model.Tag
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp
import com.mivotec.weather.modulesharedsource.base.model.TopicData
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.VisionUsr
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData
import com.mivotec.weather.modulesharedsource.base.model.WinnersList
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data

/**
 * Declared as a Kotlin object, so every caller shares one instance and one Gson. No method keeps
 * state between calls, so they can be called in any order.
 */
object BeansConverter {
    private const val TAG = "BeansConverter"
    /**
     * Every JSON round trip in this object uses this instance. It has default Gson settings, so
     * null members are left out of the written JSON, and the target then gets no value for them.
     */
    private var mGSonConverter: Gson = Gson()

    /**
     *
     * toRootBean
     * @param  src
     * @return
     */
    fun toRootBean(src: BaseResult): HttpResult<*> {
        // Reads the JSON as the raw HttpResult class, so Gson has no type argument. Any member
        // declared with the type parameter is read as plain maps, lists, strings, numbers or
        // booleans. BaseResult members whose JSON names differ from HttpResult's are not carried
        // over.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HttpResult::class.java)
    }

    /**
     *
     * toRootAliasBean
     * @param  src
     * @return
     */
    fun toRootAliasBean(src: BaseResult): HttpResultAlias<*> {
        // Same raw-class round trip as toRootBean, but read as HttpResultAlias.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HttpResultAlias::class.java)
    }
    /**
     *
     * toHotCitiesBean
     * @param  src 城市
     * @return
     */
    fun toHotCitiesBean(src: HotCity): HotCities {
        // HotCity and HotCities are linked only through their JSON member names. A field renamed
        // on either side gives an unset value, not an error.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HotCities::class.java
        )
    }

    /**
     *
     * toSearchCitiesBean
     * @param  src 城市
     * @return
     */
    fun toSearchCitiesBean(src: SearchCity): SearchCities {
        // Same name-based copy for search results. Nested lists are rebuilt element by element in
        // the target's element type when the member names line up.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), SearchCities::class.java
        )
    }

    /**
     *
     * toWeather144Data
     * @param  src
     * @return
     */
    fun toWeather144Data(src: FiveDayWeatherData): Weather144HrsData {
        // Only members that Weather144HrsData declares survive; the rest of FiveDayWeatherData is
        // dropped.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), Weather144HrsData::class.java
        )
    }

    /**
     *
     * toCityParams
     * @param  src
     * @return
     */
    fun toCityParams(src: SearchCityParams): Params {
        // Built by position, not through JSON, so the argument order must match Params: cityId,
        // lastUpdateTime, longitude, latitude.
        return Params(src.cityId, src.lastUpdateTime, src.longitude, src.latitude)
    }

    /**
     *
     * toStaticURLData
     * @param  src
     * @return
     */
    fun toStaticURLData(src: UrlEntity): StaticURLData {
        // Name-based copy of the static URL entity.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), StaticURLData::class.java
        )
    }

    /**
     *
     * toReportQuestionEntity
     * @param  src
     * @return
     */
    fun toReportQuestionEntity(src: ReportQuestionBean): List<ReportQuestionsEntity> {

        // Each question keeps only its name and type. The output follows the order of
        // src.questions, and an empty list gives an empty result.
        val result: MutableList<ReportQuestionsEntity> = mutableListOf()
        src.questions.forEach {
            result.add(ReportQuestionsEntity(it.name, it.type))
        }
        return result
    }

    /**
     *
     * toReportChatEntity
     * @param  src
     * @return
     */
    fun toReportChatEntity(src: ReportAnswerBean): List<ReportChatEntity> {

        val result: MutableList<ReportChatEntity> = mutableListOf()
        src.answers.forEach {
            // Every answer is marked false and given type 1, and createTime is passed by name as
            // timeStamp. The order of src.answers is kept.
            result.add(ReportChatEntity(false, it.content, timeStamp = it.createTime, type = 1))
        }
        return result
    }

    /**
     *
     * toCityWFDataBean
     * @param  src
     * @return
     */
    fun toCityWFDataBean(src: CityWeather): CityWFData {

        // The round trip fills the nested current and multi-day structures wherever CityWeather
        // shares member names with them. Everything after this overwrites specific readings from
        // src.mActual and src.mForecastBeans by hand, because those source member names differ
        // from the target ones.
        val mModuleWFData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CityWFData::class.java
        )  //带起CurrentBaseWF
        // Ten guarded copies follow, one per current reading. Each is skipped when currentWFData
        // or its baseWFData came back null, so a response without them leaves those readings unset
        // instead of throwing.
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.chinaCalendar = src.mActual.actual_lunar_calendar
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.highTemperature = src.mActual.actual_highTemp
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.lowTemperature = src.mActual.actual_lowTemp
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.humidity = src.mActual.actual_humidity
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                // actual_fell_temp fills senseTemperature. The forecast loop below pairs the same
                // target fields with the forecast_ members, so keep the two lists in step when
                // adding a reading.
                mModuleWFData.currentWFData!!.baseWFData!!.senseTemperature = src.mActual.actual_fell_temp
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.weatherType = src.mActual.actual_weather_type
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.week = src.mActual.actual_week
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                // actual_wind_degree goes to windDirection and, in the next block,
                // actual_wind_vane goes to windSpeed. The pairs follow meaning, not name.
                mModuleWFData.currentWFData!!.baseWFData!!.windDirection = src.mActual.actual_wind_degree
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.windSpeed = src.mActual.actual_wind_vane
            }
        }
        if (mModuleWFData.currentWFData != null) {
            if (mModuleWFData.currentWFData!!.baseWFData != null) {
                mModuleWFData.currentWFData!!.baseWFData!!.windPower = src.mActual.actual_wind_power
            }
        }
        // Chooses which day's sunrise and sunset become the current ones. An empty multipleDaysWF
        // makes index 0 throw. A single day whose sunset has passed makes index 1 throw. Either
        // way the catch below sets both times to "0".
        if (mModuleWFData.multipleDaysWF != null) {
            try {
                // compareTo is a plain string comparison of sunSetTime with receiveTime as text.
                // For example, if the two read "1830" and "1915", the result is negative, so
                // tomorrow's times at index 1 are used. Equal strings also pick tomorrow.
                if (mModuleWFData.multipleDaysWF!![0].sunSetTime.compareTo(mModuleWFData.receiveTime.toString()) <= 0) {//如果当前时间已过预报的日落时间，取明日日出日落
                    if (mModuleWFData.currentWFData != null) {
                        mModuleWFData.currentWFData!!.sunRiseTime = mModuleWFData.multipleDaysWF!![1].sunRiseTime
                    }
                    if (mModuleWFData.currentWFData != null) {
                        mModuleWFData.currentWFData!!.sunSetTime = mModuleWFData.multipleDaysWF!![1].sunSetTime
                    }

                } else {
                    // The sunset is still ahead of receiveTime, so today's times at index 0 are
                    // kept.
                    if (mModuleWFData.currentWFData != null) {
                        mModuleWFData.currentWFData!!.sunRiseTime = mModuleWFData.multipleDaysWF!![0].sunRiseTime
                    }
                    if (mModuleWFData.currentWFData != null) {
                        mModuleWFData.currentWFData!!.sunSetTime = mModuleWFData.multipleDaysWF!![0].sunSetTime
                    }
                }
            } catch (e: Exception) {
                // Any exception from the choice above lands here. Both times become the string
                // "0", and currentWFData is still checked because it may be null.
                e.printStackTrace()
                if (mModuleWFData.currentWFData != null) {
                    mModuleWFData.currentWFData!!.sunRiseTime ="0"
                }
                if (mModuleWFData.currentWFData != null) {
                    mModuleWFData.currentWFData!!.sunSetTime = "0"
                }
            }
        }

        // Every day gets a fresh BaseWFData, which discards any the round trip built, and is then
        // filled from the forecast bean at the same position. src.mForecastBeans needs at least as
        // many entries as multipleDaysWF. Otherwise the read throws, and unlike the sunrise block,
        // nothing here catches it.
        if (mModuleWFData.multipleDaysWF != null) {
            for (simpleDayWFData in mModuleWFData.multipleDaysWF!!) {
                simpleDayWFData.baseWFData = BaseWFData()
                // The position comes from indexOf, which returns the index of the first element
                // equal to this day, and each field lookup calls it again.
                simpleDayWFData.baseWFData!!.chinaCalendar = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_lunar_calendar
                simpleDayWFData.baseWFData!!.highTemperature = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_temp_high
                simpleDayWFData.baseWFData!!.lowTemperature = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_temp_low
                simpleDayWFData.baseWFData!!.humidity = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_humidity
                simpleDayWFData.baseWFData!!.senseTemperature = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_fell_temp
                // forecast_weather_code fills weatherType, which matches actual_weather_type for
                // the current reading above.
                simpleDayWFData.baseWFData!!.weatherType = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_weather_code
                simpleDayWFData.baseWFData!!.week = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_week
                simpleDayWFData.baseWFData!!.windDirection = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_wind_degree
                simpleDayWFData.baseWFData!!.windSpeed = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_wind_vane
                simpleDayWFData.baseWFData!!.windPower = src.mForecastBeans[mModuleWFData.multipleDaysWF!!.indexOf(simpleDayWFData)].forecast_wind_power
            }
        }
        // Returned even when nested parts were null and their copies were skipped, so callers can
        // get a partly filled object rather than an exception.
        return mModuleWFData
    }

    /**
     *  
     * toWfdJsonString
     * @param  src 城市天气数据
     * @return  string json
     */
    fun toWfdJsonString(src: CityWFData): String {
        // Paired with toWfdBean. Both use the same Gson settings, so a string written here reads
        // back with the same member names. Null members are not written and so come back unset.
        return mGSonConverter.toJson(src)
    }

    /**
     *  
     * toWfdBean
     * @param  src String
     * @return  CityWFData
     */
    fun toWfdBean(src: String): CityWFData {
        // Malformed text makes Gson throw JsonSyntaxException instead of returning a value.
        return mGSonConverter.fromJson(src, CityWFData::class.java)
    }

    /**
     *
     * toCityWFDataListBean
     * @param  src
     * @return
     */
    fun toCityWFDataListBean(src: List<CityWeather>): List<CityWFData> {

        val mCityWFDatas: MutableList<CityWFData> = mutableListOf()
        // Converts each city in order through toCityWFDataBean. An exception from any one city
        // stops the loop, and nothing is returned for the rest.
        for (citiesM in src) {
            mCityWFDatas.add(toCityWFDataBean(citiesM))
        }
        return mCityWFDatas


    }

    /**
     *
     * toThemeListBean
     * @param  src
     * @return
     */
    fun toThemeListBean(src: ThemeList): ThemeListUpper {
        // Name-based copy of the theme list.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ThemeListUpper::class.java
        )
    }

    /**
     *
     * toIndexItemListBean
     * @param  src
     * @return
     */
    fun toIndexItemListBean(src: List<ExpItem>): List<LivingIndexItem> {

        val result: MutableList<LivingIndexItem> = mutableListOf()
        for (expItem in src) {
            // Inverse of toExpItemListBean. A trip through both keeps only the members that both
            // classes name alike.
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(expItem), LivingIndexItem::class.java
            ))
        }
        return result
    }

    /**
     *
     * toExpItemListBean
     * @param  src
     * @return
     */
    fun toExpItemListBean(src: List<LivingIndexItem>): List<ExpItem> {

        val result: MutableList<ExpItem> = mutableListOf()
        for (livingIndexItem in src) {
            // Each LivingIndexItem becomes one ExpItem, and the input order is kept.
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(livingIndexItem), ExpItem::class.java
            ))
        }
        return result
    }

    /**
     *
     * toIndexDataListBean
     * @param  src
     * @return
     */
    fun toIndexDataListBean(src: List<ExpData>): List<LivingIndexData> {

        // Same per-element copy as toIndexItemListBean, applied to whole index data entries.
        val result: MutableList<LivingIndexData> = mutableListOf()
        for (expItem in src) {
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(expItem), LivingIndexData::class.java
            ))
        }
        return result
    }

    /**
     *
     * toExpRequestListBean
     * @param  src
     * @return
     */
    fun toExpRequestListBean(src: List<LivingIndexReq>): ArrayList<ExpRequestBean> {

        val result: ArrayList<ExpRequestBean> = ArrayList()
        for (livingIndexReq in src) {
            // Logs at error level for every item and writes its full JSON, then converts the item
            // by the same round trip. A long list therefore writes two log lines per item.
            Log.e(TAG, "List<LivingIndexReq> item is " +  mGSonConverter.toJson(livingIndexReq) + " ============> ")

            val singleExpReq = mGSonConverter.fromJson(
                    mGSonConverter.toJson(livingIndexReq), ExpRequestBean::class.java)
            Log.e(TAG, "singleExpReq is " + singleExpReq  + " ===========> ")
            result.add(singleExpReq)
        }
        // Logs only the first converted request, or null when src is empty.
        Log.e(TAG, "ArrayList<ExpRequestBean> is " + result.firstOrNull() + " ============> ")

        return result
    }


    /**
     *
     * toIndexBubblePicBean
     * @param  src
     * @return
     */
    fun toIndexBubblePicBean(src: IndexPicResult?): LivingIndexBubblePic {
        // src may be null. A null serializes to the JSON literal null, which Gson parses back to
        // null, so an empty bean is parsed from an empty JSON object instead.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), LivingIndexBubblePic::class.java
        ) ?: mGSonConverter.fromJson("{}", LivingIndexBubblePic::class.java)
    }

    /**
     *
     * toRadarBean
     * @param  src
     * @return
     */
    fun toRadarBean(src: RadarBean): RadarData {
        // Name-based copy of the radar bean.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), RadarData::class.java
        )
    }

    /**
     *
     * toDaysBean
     * @param  src
     * @return
     */
    fun toDaysBean(src: MoreForecast): MoreDaysWF {
        // Name-based copy of the extended forecast.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), MoreDaysWF::class.java
        )
    }

    /**
     *
     * toPmRankBean
     * @param  src
     * @return
     */
    fun toPmRankBean(src: List<RankBean>): List<PmRank> {

        val result: MutableList<PmRank> = mutableListOf()
        // The loop variable is named cityBgBean but holds a RankBean. Each one becomes a PmRank in
        // order.
        for (cityBgBean in src) {
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(cityBgBean), PmRank::class.java
            ))
        }
        return result
    }

    /**
     *
     * toCityBgBean
     * @param  src
     * @return
     */
    fun toCityBgBean(src: List<CityBgBean>): List<CityBg> {

        val result: MutableList<CityBg> = mutableListOf()
        // One CityBg per CityBgBean, order kept.
        for (cityBgBean in src) {
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(cityBgBean), CityBg::class.java
            ))
        }
        return result
    }

    /**
     *
     * toVoiceBean
     * @param  src
     * @return
     */
    fun toVoiceBean(src: TtsBean): TtsTheme {
        // Name-based copy of the voice theme.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), TtsTheme::class.java
        )
    }

    /**
     *
     * toCorrectBean
     * @param  src
     * @return
     */
    fun toCorrectBean(src: CorrectionBean): CorrectInfo {
        // Name-based copy of the correction bean.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CorrectInfo::class.java
        )
    }

    /**
     *
     * toImgDataBean
     * @param  src
     * @return
     */
    fun toImgDataBean(src: ThemeImageResult.ImageData): ImgData {
        // Converts only the nested ImageData, not a whole ThemeImageResult.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ImgData::class.java
        )
    }

    /**
     *
     * toDoCorrectBean
     * @param  src
     * @return
     */
    fun toDoCorrectBean(src: BaseResult): HttpResult<*> {
        // Does the same as toRootBean.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HttpResult::class.java
        )
    }

    /**
     *
     * toThemeImageResultBean
     * @param  src
     * @return
     */
    fun toThemeImageResultBean(src: ThemeImageResult): HttpResult<*> {
        // The whole ThemeImageResult is read as the raw envelope. For a non-null src the JSON is
        // an object, so the result is not null when the !! is applied.
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HttpResult::class.java
        )!!
    }

    /**
     *
     * toCityRequestBean
     * @param  src
     * @return
     */
    fun toCityRequestBean(src: List<CitiesReqWFDParam>): List<CityRequest> {

        val result: MutableList<CityRequest> = mutableListOf()
        for (bean in src) {
            // Built by constructor from cityId and lastUpdateTime only, unlike the reverse method
            // below, which uses the JSON round trip. No other CitiesReqWFDParam member reaches the
            // request.
            result.add(CityRequest(bean.cityId, bean.lastUpdateTime))
        }
        return result
    }

    /**
     *
     * toCityParamsBean
     * @param  src
     * @return
     */
    fun toCityParamsBean(src: List<CityRequest>): List<CitiesReqWFDParam> {

        val result: MutableList<CitiesReqWFDParam> = mutableListOf()
        for (bean in src) {
            // Reverse of toCityRequestBean. It goes through JSON, so it depends on CityRequest and
            // CitiesReqWFDParam sharing member names.
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(bean), CitiesReqWFDParam::class.java
            ))
        }
        return result
    }

    /**
     *
     * toRemindRspBean
     * @param  src
     * @return
     */
    fun toRemindRspBean(src: RemindResult): HttpResult<RemindResponse> {
        // The whole RemindResult, envelope members included, is read as RemindResponse. The
        // envelope is then rebuilt from src, with serverDate turned into text.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), RemindResponse::class.java
        )
        return HttpResult(src.rtnCode,
                src.rtnMsg,
                src.serverDate.toString(),
                target)
    }

    /**
     *
     * toRemindValueList
     * @param  src
     * @return
     */
    fun toRemindValueList(src: List<RemindValue>): ArrayList<RemindCard.RemindValue> {

        val result: ArrayList<RemindCard.RemindValue> = ArrayList()
        // The loop variable is a RemindValue item, and its name hides the BaseWFData class only
        // inside the loop. The output elements are the nested RemindCard.RemindValue type.
        for (BaseWFData in src) {
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(BaseWFData), RemindCard.RemindValue::class.java
            ))
        }
        return result
    }

    /**
     *
     * toInfoFlowBean
     * @param  src
     * @return
     */
    fun toInfoFlowBean(src: FlowResult): HttpResult<InfoFlow> {
        // Unlike the remind and block converters, serverDate is passed as it is, without toString.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), InfoFlow::class.java
        )
        return HttpResult(src.rtnCode,
                src.rtnMsg,
                src.serverDate,
                target)
    }

    /**
     *
     * toUsrBlockBean
     * @param  src
     * @return
     */
    fun toUsrBlockBean(src: MyFunc): HttpResult<UsrBlocks> {
        // The whole MyFunc is read as UsrBlocks, and its envelope fields are reused for the
        // HttpResult.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), UsrBlocks::class.java
        )
        return HttpResult(src.rtnCode,
                src.rtnMsg,
                src.serverDate.toString(),
                target)
    }

    /**
     *
     * toAppDataBean
     * @param  src
     * @return
     */
    fun toAppDataBean(src: AppData): UpperAppData {
        // Name-based copy; no envelope is added.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), UpperAppData::class.java
        )
        return target
    }

    /**
     *
     * toImgBean
     * @param  src
     * @return
     */
    fun toImgBean(src: ThemeImageResult): HttpResult<ThemeImages> {
        // Same shape as toRemindRspBean: the whole source becomes the payload, and serverDate is
        // passed as text.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ThemeImages::class.java
        )
        return HttpResult(src.rtnCode,
                src.rtnMsg,
                src.serverDate.toString(),
                target)
    }

    /**
     *
     * toUserBean
     * @param  src
     * @return
     */
    fun toUserBean(src: User?): UsrInfo {
        // A null user serializes to the JSON literal null, which Gson parses back to null, so an
        // empty UsrInfo is parsed from an empty JSON object instead.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), UsrInfo::class.java
        ) ?: mGSonConverter.fromJson("{}", UsrInfo::class.java)
        return target
    }

    /**
     *
     * toUpdateUsrBean
     * @param  src
     * @return
     */
    fun toUpdateUsrBean(src: String): HttpResult<String> {

        // Nothing is parsed. The raw string fills the code, message and data slots, and the server
        // date is empty.
        return HttpResult(src, src, "", src)
    }

    /**
     *
     * toPreUsrBean
     * @param  src
     * @return
     */
    fun toPreUsrBean(src: String): HttpResult<*> {

        // Same raw-string envelope as toUpdateUsrBean, typed as HttpResult<*>.
        return HttpResult(src,
                src,
                "",
                src)
    }

    /**
     *
     * toAlmanacBean
     * @param  src
     * @return
     */
    fun toAlmanacBean(src: AlmanacResult): HttpResult<AlmanacBeanData> {
        // Parsed as AlmanacBean first. Only its data member goes into the result, wrapped with the
        // source's resultCode and serverTime.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), AlmanacBean::class.java
        )
        return HttpResult(src.resultCode,
                src.resultCode,
                src.serverTime.toString(),
                target.data)
    }

    /**
     *
     * toStatisticsBean
     * @param  src
     * @return
     */
    fun toStatisticsBean(src: BaseResult): HttpResult<*> {
        // Does the same as toRootBean.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), HttpResult::class.java
        )
        return target
    }

    /**
     *
     * toRemindChartBean
     * @param  src
     * @return
     */
    fun toRemindChartBean(src: RemindAIDataBean): HttpResult<List<RemindAIDataOfChart>> {


        //提醒数据结构转换
        val mlist: MutableList<RemindAIDataOfChart> = mutableListOf()
        // Each element of src.data becomes one chart entry, in order. An empty data list gives a
        // result holding an empty list.
        for (aiData in src.data) {

            val singleData = mGSonConverter.fromJson(
                    mGSonConverter.toJson(aiData), RemindAIDataOfChart::class.java
            )

            mlist.add(singleData)
        }

        val target = mlist

        // The envelope comes from resultcode, resultifo and servertime, which are this source's
        // member names.
        return HttpResult(src.resultcode,
                src.resultifo,
                src.servertime.toString(),
                target)
    }

    /**
     *
     * toTagBean
     * @param  src
     * @return
     */
    fun toTagBean(src: TagResultBean): HttpResult<Tag> {


        // Only src.data is written, so the envelope fields never reach Tag. They are copied into
        // the HttpResult instead.
        val target = mGSonConverter.fromJson(
                mGSonConverter.toJson(src.data), Tag::class.java
        )

        return HttpResult(src.resultcode,
                src.resultifo,
                src.servertime.toString(),
                target)
    }

    /**
     *
     * toBarrageBean
     * @param  src
     * @return
     */
    fun toBarrageBean(src: BarrageResult): HttpResultAlias<List<BarrageData>> {
        //实体转换
        val mlist: MutableList<BarrageData> = mutableListOf()
        // Each barrage item is converted in order. An empty barrageList gives an empty payload.
        for (aiData in src.barrageList) {

            val singleData = mGSonConverter.fromJson(
                    mGSonConverter.toJson(aiData), BarrageData::class.java
            )

            mlist.add(singleData)
        }

        // serverDate passes through unchanged into the alias envelope.
        return HttpResultAlias(src.rtnCode,
                src.rtnMsg,
                src.serverDate,
                mlist)
    }

    /**
     *
     * toTopicListBean
     * @param  src
     * @return
     */
    fun toTopicListBean(src: List<TopicBean>): List<TopicData> {

        val result: MutableList<TopicData> = mutableListOf()
        for (topicBean in src) {
            // One TopicData per TopicBean, order kept.
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(topicBean), TopicData::class.java
            ))
        }
        return result
    }

    /**
     *
     * toRealGroupListBean
     * @param  src
     * @return
     */
    fun toRealGroupListBean(src: List<RealGroupBean>): List<RealGroup> {

        val result: MutableList<RealGroup> = mutableListOf()
        for (realGroupBean in src) {
            // One RealGroup per RealGroupBean, order kept.
            result.add(mGSonConverter.fromJson(
                    mGSonConverter.toJson(realGroupBean), RealGroup::class.java
            ))
        }
        return result
    }

    /**
     *
     * toCommentBean
     * @param  src
     * @return
     */
    fun toCommentBean(src: SendCommentsRep): CommentData {
        //实体转换
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CommentData::class.java
        )
        return singleData
    }

    /**
     *
     * toThumbUpBean
     * @param  src
     * @return
     */
    fun toThumbUpBean(src: FavShareRep): HttpResult<List<ThumbUp>> {


        val thumbUpList: MutableList<ThumbUp> = mutableListOf()
        // Each item of src.data becomes a ThumbUp, in order. The envelope uses this source's rtn_
        // member names.
        for (repItem in src.data) {

            val singleThumbUp = mGSonConverter.fromJson(
                    mGSonConverter.toJson(repItem), ThumbUp::class.java
            )

            thumbUpList.add(singleThumbUp)
        }

        val target = thumbUpList

        return HttpResult(src.rtn_code,
                src.rtn_msg,
                src.rtn_server_date,
                target)
    }

    /**
     *
     * toInteractBean
     * @param  src
     * @return
     */
    fun toInteractBean(src: List<RelateItemEx>): List<UsrInteractMsg> {

        //实体转换
        val mlist: MutableList<UsrInteractMsg> = mutableListOf()
        for (aiData in src) {

            // Each related item becomes one UsrInteractMsg. There is no envelope, and the input
            // order is kept.
            val singleData = mGSonConverter.fromJson(
                    mGSonConverter.toJson(aiData), UsrInteractMsg::class.java
            )

            mlist.add(singleData)
        }

        return mlist
    }

    /**
     *
     * toCommentShareBean
     * @param  src
     * @return
     */
    fun toCommentShareBean(src: PagingCommentsRep): PagingCommentRep {
        //实体转换
        return mGSonConverter.fromJson(
                mGSonConverter.toJson(src), PagingCommentRep::class.java
        )
    }

    /**
     *
     * toVisionBean
     * @param  src
     * @return
     */
    fun toVisionBean(src: List<RealBean>): List<WrappedShowData> {

        //实体转换
        val mlist: MutableList<WrappedShowData> = mutableListOf()
        // Uses the plain round trip, unlike toLifeSceneBean, which builds WrappedShowData field by
        // field from share objects.
        for (aiData in src) {

            val singleData = mGSonConverter.fromJson(
                    mGSonConverter.toJson(aiData), WrappedShowData::class.java
            )

            mlist.add(singleData)
        }

        return mlist
    }

    /**
     *
     * toVisionPicture
     * @param  src
     * @return
     */
    private fun toVisionPicture(src: CyPic): VisionPicture {

        // Only the original and thumbnail URLs and sizes are filled; the five other slots get
        // empty strings.
        return VisionPicture("",
                src.original.url,
                src.original.size,
                "",
                src.thumbnail.url,
                src.thumbnail.size,
                "",
                "",
                "")

    }

    /**
     *
     * toVisionUsr
     * @param  src
     * @return
     */
    private fun toVisionUsr(src: SimpleUser): VisionUsr {


        // Only id, name, real_name and headurl are copied; the seven remaining slots get empty
        // strings.
        return VisionUsr(src.id,
                src.name,
                src.real_name,
                src.headurl,
                "",
                "",
                "",
                "",
                "",
                "",
                "")
    }

    /**
     *
     * toLifeSceneBean
     * @param  src
     * @return
     */
    fun toLifeSceneBean(src: IdsUserShareRep): UsrDailyLife {
        // Flattens every share of every user object into one list, in source order.
        val wrapperShowDataList = mutableListOf<WrappedShowData>()

        // A null or empty data list skips the loop. The envelope and del_share_ids are still
        // returned, with an empty list.
        if (src.data.isNullOrEmpty().not()) {
            src.data?.forEach { data: UserShareObject ->
                data.shares?.forEach { shareObj ->
                    val visionPictures = mutableListOf<VisionPicture>()
                    // A null shares or pic list is treated as empty, so such a share still
                    // produces an entry, with no pictures.
                    shareObj.pic?.forEach { cyPic ->
                        visionPictures.add(toVisionPicture(cyPic))
                    }
                    // The author goes through the JSON round trip, while the user is mapped by
                    // hand through toVisionUsr.
                    val author = mGSonConverter.fromJson(mGSonConverter.toJson(shareObj.author), Author::class.java)

                    val visionUsr = toVisionUsr(shareObj.user)
                    // Arguments are positional. Apart from the copied share fields, ten slots get
                    // empty strings and one gets "0". The pictures, the user and the author come
                    // last.
                    wrapperShowDataList.add(WrappedShowData(shareObj.share_id,
                            shareObj.user.id,
                            "",
                            shareObj.content,
                            shareObj.date,
                            "",
                            shareObj.location,
                            shareObj.comments_count,
                            shareObj.good_count,
                            shareObj.type,
                            "",
                            "0",
                            shareObj.group_id,
                            "",
                            shareObj.browse_cnt,
                            "",
                            "",
                            "",
                            "",
                            shareObj.good_flag,
                            "",
                            shareObj.reposts_count,
                            "",
                            visionPictures,
                            visionUsr,
                            author))

                }
            }
        }
        // The envelope fields and deleted share ids are copied straight from src, next to the
        // flattened list.
        return UsrDailyLife(src.rtn_code,
                src.rtn_msg,
                src.rtn_server_date,
                src.del_share_ids,
                wrapperShowDataList)
    }

    /**
     *
     * toSendVideoRespBean
     * @param  src
     * @return
     */
    fun toSendVideoRespBean(src: SendShareRep): ResponseForShow {
        //实体转换
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ResponseForShow::class.java
        )

        // Name-based copy of the send response.
        return singleData
    }

    /**
     *
     * toServerMsgBean
     * @param  src
     * @return
     */
    fun toServerMsgBean(src: QAResBean): ServerMsg {
        //实体转换
        val serverMsg = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ServerMsg::class.java
        )
        // The whole QA response becomes one ServerMsg.
        return serverMsg

    }

    /**
     *
     * toQAMsgBean
     * @param  src
     * @return
     */
    fun toQAMsgBean(src: QAMsg): QAMessage {
        //实体转换

        val qAMessage = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), QAMessage::class.java
        )
        // Goes the other way from the others: a shared-module QAMsg becomes a network-layer
        // QAMessage.
        return qAMessage

    }

    /**
     *
     * toAdviceBean
     * @param  src
     * @return
     */
    fun toAdviceBean(src: String): HttpResult<*> {

        // Same raw-string envelope as toPreUsrBean: code, message and data all hold src.
        return HttpResult(src,
                src,
                "",
                src)
    }

    /**
     *
     * toConvokeBean
     * @param  src
     * @return
     */
    fun toConvokeBean(src: IdsPagingShareRep): HttpResult<List<AbstractConvoke>> {
        val convokeList: MutableList<AbstractConvoke> = mutableListOf()
        // Each item becomes one AbstractConvoke, in order. The background set next overrides
        // whatever the round trip put there.
        for (item in src.data) {
            val singleConvoke =
                    mGSonConverter.fromJson(
                            mGSonConverter.toJson(item), AbstractConvoke::class.java
                    )
            // The background is the original URL of the first picture. An item whose pic list is
            // empty gets an empty background.
            singleConvoke.convokeBg = if (item.pic.isEmpty()) "" else item.pic[0].original.url
            convokeList.add(singleConvoke)
        }
        // The envelope comes from the paged response's rtn_ members.
        return HttpResult(src.rtn_code,
                src.rtn_msg,
                src.rtn_server_date,
                convokeList)
    }

    /**
     *
     * toConvokeListBean
     * @param  src
     * @return
     */
    fun toConvokeListBean(src: IdsPagingShareRep): ConvokeList {
        // Reads the whole paged response, envelope included, as ConvokeList. It does not fill
        // backgrounds the way toConvokeBean does.
        val convokeList = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ConvokeList::class.java
        )
        return convokeList
    }

    /**
     *
     * toWinnerBean
     * @param  src
     * @return
     */
    fun toWinnerBean(src: WinnersResult): WinnersList {
        // Name-based copy of the winners result.
        val winnerList = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), WinnersList::class.java
        )
        return winnerList
    }

    /**
     *
     * toEventBean
     * @param  src
     * @return
     */
    fun toEventBean(src: EventBean): EventResult {
        //实体转换
        val eventList = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), EventResult::class.java
        )
        // The whole EventBean becomes one EventResult.
        return eventList
    }

    /**
     *
     * toRadarExtraInfoBean
     * @param  src
     * @return
     */
    fun toRadarExtraInfoBean(src: RadarExtraInfo): HttpResultAlias<RadarExtraData> {
        // The whole RadarExtraInfo becomes the payload, and its resultCode, resultInfo and
        // serverTime form the alias envelope.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), RadarExtraData::class.java
        )
        return HttpResultAlias(
                src.resultCode,
                src.resultInfo,
                src.serverTime,
                singleData
        )
    }

    /**
     *
     * toRadarImgBean
     * @param  src
     * @return
     */
    fun toRadarImgBean(src: RadarImage): HttpResultAlias<RadarImages> {
        // Same pattern as toRadarExtraInfoBean, for radar images.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), RadarImages::class.java
        )
        return HttpResultAlias(src.resultCode,
                src.resultInfo,
                src.serverTime,
                singleData)
    }

    /**
     *
     * toSatelliteImgBean
     * @param  src
     * @return
     */
    fun toSatelliteImgBean(src: SatelliteImage): HttpResultAlias<SatelliteImages> {
        // Same pattern again, for satellite images.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), SatelliteImages::class.java
        )
        return HttpResultAlias(src.resultCode,
                src.resultInfo,
                src.serverTime,
                singleData)
    }

    /**
     *
     * toComparisonBean
     * @param  src
     * @return
     */
    fun toComparisonBean(src: CityCompareResult): CityComparison {
        // Name-based copy; no envelope is added.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CityComparison::class.java
        )
        return singleData
    }

    /**
     *
     * toShareCardBean
     * @param  src
     * @return
     */
    fun toShareCardBean(src: ShareCardPicBean): HttpResultAlias<ShareCardPicList> {
        // The whole bean becomes the payload, and its rtnCode, rtnMsg and serverDate form the
        // envelope.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), ShareCardPicList::class.java
        )
        return HttpResultAlias(
                src.rtnCode,
                src.rtnMsg,
                src.serverDate,
                singleData
        )
    }

    /**
     *
     * toZM24DataBean
     * @param  src
     * @return
     */
    fun toZM24DataBean(src: ZM24DataBean): HttpResultAlias<ZM24Data> {
        // Only src.data is converted; code and msg come from the wrapper.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src.data), ZM24Data::class.java
        )
        // The server time is always 0L here.
        return HttpResultAlias(
                src.code,
                src.msg,
                0L,
                singleData
        )
    }

    /**
     *
     * toCalendarInfoBean
     * @param  src
     * @return
     */
    fun toCalendarInfoBean(src: CalendarExtraInfoBean): CalendarInfo {
        // Name-based copy of the calendar extra info.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CalendarInfo::class.java
        )
        return singleData
    }

    /**
     *
     * toCardConfigEntity
     * @param  src
     * @return
     */
    fun toCardConfigEntity(src: CardSettingBean): CardConfigEntity {
        // Name-based copy of the card settings into the card config entity.
        val singleData = mGSonConverter.fromJson(
                mGSonConverter.toJson(src), CardConfigEntity::class.java
        )
        return singleData
    }
}
