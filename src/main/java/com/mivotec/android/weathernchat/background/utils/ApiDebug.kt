/*
 * Exercises the app's data layer by hand. Each private method sends one request through
 * DataLayerService.dataService with fixed arguments and logs what comes back. Apart from
 * testGetCityInDB, which reads a returned value directly, each of them passes an anonymous
 * ViewDataCallback. Its onCompleted prints the typed result and its onError prints the error code,
 * both at error priority under one tag. The methods share no state except that tag and need no
 * call order among themselves, so any one can run alone. Several cast the service to
 * ICityWeatherSubAPIs first, so they depend on the runtime service implementing that interface.
 */
package com.mivotec.android.weathernchat.background.utils

import android.util.Log

import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo
import com.mivotec.weather.modulesharedsource.base.model.CityBg
import com.mivotec.weather.modulesharedsource.base.model.CityComparison
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.EventResult
import com.mivotec.weather.modulesharedsource.base.model.HotCities
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData
import com.mivotec.weather.modulesharedsource.base.model.RadarImages
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse
import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages
import com.mivotec.weather.modulesharedsource.base.model.SearchCities
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList
import com.mivotec.weather.modulesharedsource.base.model.Tag
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.base.model.ImgData

/**
 * A Kotlin object is a single lazily created instance, so these helpers are reached as ApiDebug.x
 * without construction; its only member state is the constant tag.
 */
object ApiDebug {

    /**
     * Every Log.e call below uses this tag, so filtering logcat by it collects the output of all
     * the requests and nothing else from this object.
     */
    private const val TAG = "ApiDebug"

    /**
     * Looks up a city by a literal name through getCityInfo; the answer arrives through the
     * callback rather than as a return value.
     */
    private fun testSearchCity() {
        DataLayerService.dataService.getCityInfo("西安", object :
            ViewDataCallback<SearchCities> {
            override fun onCompleted(responseFromPersist: SearchCities) {
                // The template calls the result's toString, so how much detail the line shows
                // depends entirely on how SearchCities renders itself.
                Log.e(TAG, "main activity getCityInfo onCompleted, $responseFromPersist ===========>")
            }

            // errorCode is declared nullable; when the data layer reports a failure without a
            // code, the template prints the text "null".
            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getCityInfo onError, $errorCode")
            }

        })
    }

    fun debugNetworkAbility() {
    }

    /**
     * Uses the overload of getWeatherData that takes a plain ID string. The `as` cast is unchecked
     * at compile time and throws ClassCastException at runtime if dataService does not implement
     * ICityWeatherSubAPIs, before any request is sent.
     */
    private fun testWeather() {
        (DataLayerService.dataService as ICityWeatherSubAPIs).getWeatherData("01010101",
            object : ViewDataCallback<CityWFData> {

                override fun onCompleted(responseFromPersist: CityWFData) {
                    Log.e(TAG, "main activity getWeatherData onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getWeatherData onError, $errorCode")
                }

            })

    }

    /**
     * Calls the other getWeatherData overload, chosen by the static type SearchCityParams. The
     * parameters are an empty string, "0" and two decimal strings, passed positionally in that
     * order.
     */
    private fun testWeatherParams() {
        val params = SearchCityParams(
            "",
            "0",
            "121.253347",
            "31.09978"
        )
        (DataLayerService.dataService as ICityWeatherSubAPIs).getWeatherData(params,
            object : ViewDataCallback<CityWFData> {

                override fun onCompleted(responseFromPersist: CityWFData) {
                    // The message says getWeatherData2, which separates it from the ID-based call
                    // in testWeather. testWeatherParams2 prints the same text, so output from the
                    // two parameter tests can only be told apart by the printed result.
                    Log.e(TAG, "main activity getWeatherData2 onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getWeatherData2 onError, $errorCode")
                }

            })
    }

    /**
     * Same request as testWeatherParams with only the last two decimal strings changed, giving a
     * second data point through the identical code path.
     */
    private fun testWeatherParams2() {
        val params = SearchCityParams(
            "",
            "0",
            "121.416652",
            "31.177335"
        )
        (DataLayerService.dataService as ICityWeatherSubAPIs).getWeatherData(params,
            object : ViewDataCallback<CityWFData> {

                override fun onCompleted(responseFromPersist: CityWFData) {
                    Log.e(TAG, "main activity getWeatherData2 onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getWeatherData2 onError, $errorCode")
                }

            })
    }

    /**
     * Batch request for two IDs, each paired with "0". Unlike the single-city calls,
     * getWeatherDataBatch is called without a cast, so it is available on dataService's declared
     * type.
     */
    private fun testCitiesWeather() {
        // A MutableList is built so entries can be appended one by one; the call only needs it as
        // a list of CitiesReqWFDParam.
        val citiesData: MutableList<CitiesReqWFDParam> = mutableListOf()
        citiesData.add(CitiesReqWFDParam("01010101", "0"))
        citiesData.add(CitiesReqWFDParam("01012507", "0"))
        DataLayerService.dataService.getWeatherDataBatch(citiesData,
            object : ViewDataCallback<List<CityWFData?>> {

                // The element type is CityWFData?, so a city in the batch can come back as a null
                // entry; the list's toString then shows "null" in that position.
                override fun onCompleted(responseFromPersist: List<CityWFData?>) {
                    Log.e(TAG, "main activity getWeatherDataBatch onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getWeatherDataBatch onError, $errorCode")
                }

            })
    }

    /**
     * Requests the weather theme list with 0 as the only non-callback argument.
     */
    private fun testTheme() {
        DataLayerService.dataService.getWeatherTheme(0, object : ViewDataCallback<ThemeListUpper> {
            override fun onCompleted(responseFromPersist: ThemeListUpper) {
                // The size of themeList is printed ahead of the full dump, so the count reads at a
                // glance even when the rest of the line is long.
                Log.e(TAG, "main activity getWeatherTheme onCompleted, size is ${responseFromPersist.themeList.size}, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getWeatherTheme onError, $errorCode")
            }

        })
    }

    /**
     * getIndexList takes only the callback; its items are nullable, so null entries can appear in
     * the logged list.
     */
    private fun testIndexList() {
        DataLayerService.dataService.getIndexList(object : ViewDataCallback<List<LivingIndexItem?>> {
            override fun onCompleted(responseFromPersist: List<LivingIndexItem?>) {
                Log.e(TAG, "main activity getIndexList onCompleted, $responseFromPersist ===========>")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getIndexList onError, $errorCode")
            }

        })
    }

    /**
     * Requests index data for one city using a single LivingIndexItem. The item carries "100"
     * first and "3" last, with eight empty strings between them.
     */
    private fun testIndexData() {
        val livingItemsReq = mutableListOf(LivingIndexItem("100", "", "", "", "", "", "", "", "", "3"))

        // The second argument is the Long literal 0L; the L suffix is needed when the parameter is
        // a Long, since an Int literal would not be accepted there.
        DataLayerService.dataService.getIndexData("01012507",0L,
            livingItemsReq,
            object : ViewDataCallback<List<LivingIndexData?>> {
                override fun onCompleted(responseFromPersist: List<LivingIndexData?>) {
                    Log.e(TAG, "main activity getIndexData onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getIndexData onError, $errorCode")
                }

            })
    }

    /**
     * Batch form of the index request: the item list is wrapped in a LivingIndexReq together with
     * a city ID and an empty string. This item ends in "1", where testIndexData's ends in "3".
     */
    private fun testIndexDataBatch() {
        val livingItemsReq =
            arrayListOf(LivingIndexItem("100", "", "", "", "", "", "", "", "", "1"))

        // Only one LivingIndexReq goes into the batch, so at most one city's worth of index data
        // is expected back, though the result is still a list of nullable entries.
        val livingBatchReq = mutableListOf(LivingIndexReq("01010101", "", livingItemsReq))

        DataLayerService.dataService.getIndexDataBatch(
            livingBatchReq,
            object : ViewDataCallback<List<LivingIndexData?>> {
                override fun onCompleted(responseFromPersist: List<LivingIndexData?>) {
                    Log.e(TAG, "main activity getIndexDataBatch onCompleted, $responseFromPersist ===========>")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getIndexDataBatch onError, $errorCode")
                }

            })
    }

    /**
     * getHotCity needs no input; the whole HotCities result is logged through its toString.
     */
    private fun testHotCity() {
        DataLayerService.dataService.getHotCity(object : ViewDataCallback<HotCities> {
            override fun onCompleted(responseFromPersist: HotCities) {
                Log.e(TAG, "main activity getHotCity onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getHotCity onError, $errorCode")
            }

        })
    }

    /**
     * Asks for radar data for one ID and logs the RadarData object as returned.
     */
    private fun testRadar() {
        DataLayerService.dataService.getRadarInfo("01011204", object : ViewDataCallback<RadarData> {
            override fun onCompleted(responseFromPersist: RadarData) {
                Log.e(TAG, "main activity getRadarInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getRadarInfo onError, $errorCode")
            }

        })
    }

    /**
     * This call takes a ten-character ID, longer than the eight-character IDs used by the other
     * requests here.
     */
    private fun testMoreWFD() {
        DataLayerService.dataService.getMoreForecast("0101071905", object : ViewDataCallback<MoreDaysWF> {
            override fun onCompleted(responseFromPersist: MoreDaysWF) {
                Log.e(TAG, "main activity getMoreForecast onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getMoreForecast onError, $errorCode")
            }

        })
    }

    /**
     * The PM ranking takes only a callback and comes back as a list with nullable elements.
     */
    private fun testPmRank() {
        DataLayerService.dataService.getPmRank(object : ViewDataCallback<List<PmRank?>> {
            override fun onCompleted(responseFromPersist: List<PmRank?>) {
                Log.e(TAG, "main activity getPmRank onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getPmRank onError, $errorCode")
            }

        })
    }

    /**
     * The second argument is one comma-separated string, "1,2,3", rather than a list, so the
     * separator format must match what getCityBg expects.
     */
    private fun testCityBg() {
        val data: MutableList<String> = mutableListOf()
        data.add("")
        val bgCodes: MutableList<String> = mutableListOf()
        bgCodes.add("0")

        // The result is a list of nullable CityBg, logged whole.
        DataLayerService.dataService.getCityBg("01010101", "1,2,3", object : ViewDataCallback<List<CityBg?>> {
            override fun onCompleted(responseFromPersist: List<CityBg?>) {
                Log.e(TAG, "main activity getCityBg onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getCityBg onError, $errorCode")
            }

        })
    }

    /**
     * Voice theme request with "0". testVoiceTheme makes the same call with "1" and prints
     * identical log text, so only the printed result separates their output.
     */
    private fun testTts() {
        DataLayerService.dataService.getVoiceTheme("0", object : ViewDataCallback<TtsTheme> {
            override fun onCompleted(responseFromPersist: TtsTheme) {
                Log.e(TAG, "main activity getVoiceTheme onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getVoiceTheme onError, $errorCode")
            }

        })
    }

    /**
     * Reads correction info for one ID; testDoCorrect sends a correction for the same ID.
     */
    private fun testCorrect() {
        DataLayerService.dataService.getCorrectInfo("01010101", object : ViewDataCallback<CorrectInfo> {
            override fun onCompleted(responseFromPersist: CorrectInfo) {
                Log.e(TAG, "main activity getCorrectInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getCorrectInfo onError, $errorCode")
            }

        })
    }

    /**
     * doCorrectInfo sends "0" along with the ID. The payload type is HttpResult<Any>, so the
     * callback can do no more with the body than print it.
     */
    private fun testDoCorrect() {
        DataLayerService.dataService.doCorrectInfo("01010101", "0",object :
            ViewDataCallback<HttpResult<Any>> {
            override fun onCompleted(responseFromPersist: HttpResult<Any>) {
                Log.e(TAG, "main activity doCorrectInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity doCorrectInfo onError, $errorCode")
            }

        })
    }

    /**
     * getAIRemind returns its RemindResponse wrapped in HttpResult, so the log shows the wrapper
     * as well as the payload.
     */
    private fun testRemind() {
        DataLayerService.dataService.getAIRemind(object :
            ViewDataCallback<HttpResult<RemindResponse>> {
            override fun onCompleted(responseFromPersist: HttpResult<RemindResponse>) {
                Log.e(TAG, "main activity getAIRemind onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getAIRemind onError, $errorCode")
            }

        })
    }

    /**
     * Builds one RemindValue from three strings: "1" and two comma-joined pairs of numbers.
     */
    private fun testSetAIRemind() {
        val value = RemindValue(
            "1",
            "20,60",
            "10,80"
        )
        // setAIRemindCard gets an empty first string, a literal card name, a one-element list
        // holding the value above, and "1" twice. The callback is typed HttpResult<*>, so the body
        // is only readable as Any?.
        DataLayerService.dataService.setAIRemindCard("", "测试卡片", arrayListOf(value), "1", "1", object : ViewDataCallback<HttpResult<*>> {
                override fun onCompleted(responseFromPersist: HttpResult<*>) {
                    Log.e(TAG, "main activity setAIRemindCard onCompleted, $responseFromPersist =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity setAIRemindCard onError, $errorCode")
                }

            })

    }

    /**
     * The info flow request takes an empty string and the Int 1 ahead of the callback.
     */
    private fun testInfoFlow() {
        DataLayerService.dataService.getInfoFlow("", 1, object : ViewDataCallback<HttpResult<InfoFlow>> {
            override fun onCompleted(responseFromPersist: HttpResult<InfoFlow>) {
                Log.e(TAG, "main activity getInfoFlow onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getInfoFlow onError, $errorCode")
            }

        })
    }

    /**
     * Requests the user block data. testUsrData further down makes the same call with the same log
     * text.
     */
    private fun testUsrBlocks() {
        DataLayerService.dataService.getUsrModelData(object : ViewDataCallback<HttpResult<UsrBlocks>> {
            override fun onCompleted(responseFromPersist: HttpResult<UsrBlocks>) {
                Log.e(TAG, "main activity getUsrModelData onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getUsrModelData onError, $errorCode")
            }

        })
    }

    /**
     * getAppData hands back UpperAppData directly, not wrapped in HttpResult.
     */
    private fun testAppData() {
        DataLayerService.dataService.getAppData(object : ViewDataCallback<UpperAppData> {
            override fun onCompleted(responseFromPersist: UpperAppData) {
                Log.e(TAG, "main activity getAppData onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getAppData onError, $errorCode")
            }

        })
    }

    /**
     * uploadThemeImage receives an empty string as its only non-callback argument; the reply is an
     * HttpResult carrying ImgData.
     */
    private fun testUploadImg() {
        DataLayerService.dataService.uploadThemeImage("", object : ViewDataCallback<HttpResult<ImgData>> {
            override fun onCompleted(responseFromPersist: HttpResult<ImgData>) {
                Log.e(TAG, "main activity uploadThemeImage onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity uploadThemeImage onError, $errorCode")
            }

        })
    }

    /**
     * Fetches theme images; the wrapped ThemeImages result is logged whole.
     */
    private fun testThemeImgs() {
        DataLayerService.dataService.getThemeImages(object : ViewDataCallback<HttpResult<ThemeImages>> {
            override fun onCompleted(responseFromPersist: HttpResult<ThemeImages>) {
                Log.e(TAG, "main activity getThemeImages onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getThemeImages onError, $errorCode")
            }

        })
    }

    /**
     * login is given an Int, then five strings: the same literal in the second and fourth
     * positions, another literal in the third, and two empty strings. Unlike most account calls
     * here, the result is a bare UsrInfo.
     */
    private fun testLogin() {
        DataLayerService.dataService.login(
            1,
            "19900000000",
            "PASSWORD_PLACEHOLDER",
            "19900000000",
            "",
            "",
            object : ViewDataCallback<UsrInfo> {
                override fun onCompleted(responseFromPersist: UsrInfo) {
                    Log.e(TAG, "main activity login onCompleted, $responseFromPersist =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity login onError, $errorCode")
                }

            })
    }

    /**
     * getPreId uses a star-projected HttpResult, so only the wrapper's toString is available to
     * the callback.
     */
    private fun testPreId() {
        DataLayerService.dataService.getPreId(object : ViewDataCallback<HttpResult<*>> {
            override fun onCompleted(responseFromPersist: HttpResult<*>) {
                Log.e(TAG, "main activity getPreId onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getPreId onError, $errorCode")
            }

        })
    }

    /**
     * Requests almanac data, wrapped in HttpResult, with no arguments besides the callback.
     */
    private fun testAlmanac() {
        DataLayerService.dataService.getAlmanacInfo(object : ViewDataCallback<HttpResult<AlmanacBeanData>> {
            override fun onCompleted(responseFromPersist: HttpResult<AlmanacBeanData>) {
                Log.e(TAG, "main activity getAlmanacInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getAlmanacInfo onError, $errorCode")
            }

        })
    }

    /**
     * The tag list comes back as HttpResult<Tag>, a single Tag payload rather than a list.
     */
    private fun testTag() {
        DataLayerService.dataService.getTagList(object : ViewDataCallback<HttpResult<Tag>> {
            override fun onCompleted(responseFromPersist: HttpResult<Tag>) {
                Log.e(TAG, "main activity getTagList onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getTagList onError, $errorCode")
            }

        })
    }

    /**
     * The payload type is a nullable list inside HttpResult, so a successful reply can still carry
     * no list; the template then prints "null" for it.
     */
    private fun testRemindAIData() {
        DataLayerService.dataService.getAIRemindData(object :
            ViewDataCallback<HttpResult<List<RemindAIDataOfChart>?>> {
            override fun onCompleted(responseFromPersist: HttpResult<List<RemindAIDataOfChart>?>) {
                Log.e(TAG, "main activity getAIRemindData onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getAIRemindData onError, $errorCode")
            }


        })
    }

    /**
     * Passing null as the first argument shows that parameter is declared nullable; the cities
     * come back as SearchCities, the same type getCityInfo returns.
     */
    private fun testGetAllCitesInDB() {
        DataLayerService.dataService.getAllCitiesInDB(null, object :
            ViewDataCallback<SearchCities> {
            override fun onCompleted(responseFromPersist: SearchCities) {
                Log.e(TAG, "main activity getAllCitiesInDB onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getAllCitiesInDB onError, $errorCode")
            }

        })
    }

    /**
     * Same API as testTts, but with "1" instead of "0".
     */
    private fun testVoiceTheme() {
        DataLayerService.dataService.getVoiceTheme("1", object : ViewDataCallback<TtsTheme> {
            override fun onCompleted(responseFromPersist: TtsTheme) {
                Log.e(TAG, "main activity getVoiceTheme onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getVoiceTheme onError, $errorCode")
            }

        })
    }

    /**
     * The arguments are an ID, "0", an empty string, false and 5. The log text uses the test's own
     * name rather than getPeopleLife.
     */
    private fun testPeopleLife() {
        DataLayerService.dataService.getPeopleLife("01010101", "0", "", false, 5, object : ViewDataCallback<List<WrappedShowData?>> {
            override fun onCompleted(responseFromPersist: List<WrappedShowData?>) {
                Log.e(TAG, "main activity testPeopleLife onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity testPeopleLife onError, $errorCode")
            }

        })
    }

    /**
     * The only synchronous call here: getCityIdentification returns its value directly, so the log
     * runs on the calling thread only after the call has returned. Its first and last parameters
     * accept null.
     */
    private fun testGetCityInDB() {
        val data =
            DataLayerService.dataService.getCityIdentification(null, "", "北京", null)
        Log.e(TAG, "testGetCityInDB() cityInfo = $data =============> ")
    }

    /**
     * Repeats the getUsrModelData request from testUsrBlocks with the same message text, so logcat
     * output from the two cannot be told apart.
     */
    private fun testUsrData() {
        DataLayerService.dataService.getUsrModelData(object : ViewDataCallback<HttpResult<UsrBlocks>> {
            override fun onCompleted(responseFromPersist: HttpResult<UsrBlocks>) {
                Log.e(TAG, "main activity getUsrModelData onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getUsrModelData onError, $errorCode")
            }

        })
    }

    /**
     * getConvokeShowList receives two empty strings, "0" and the Int 18 before the callback.
     */
    private fun testConvokeShowList() {
        DataLayerService.dataService.getConvokeShowList("", "","0", 18, object : ViewDataCallback<ConvokeList> {
            override fun onCompleted(responseFromPersist: ConvokeList) {
                Log.e(TAG, "main activity getConvokeShowList onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getConvokeShowList onError, $errorCode")
            }

        })
    }

    /**
     * Comment request with an empty string, a show ID literal, two more empty strings, and then
     * the Ints 20 and 1 in that order.
     */
    private fun testComments() {
        DataLayerService.dataService.getCommentsByShowId("", "15796036", "", "", 20, 1, object : ViewDataCallback<PagingCommentRep> {
            override fun onCompleted(responseFromPersist: PagingCommentRep) {
                Log.e(TAG, "main activity getCommentsByShowId onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getCommentsByShowId onError, $errorCode")
            }

        })
    }

    /**
     * getNotificationList takes 20, an empty string and false, and replies with an EventResult.
     */
    private fun testNotification() {
        DataLayerService.dataService.getNotificationList(20, "", false, object : ViewDataCallback<EventResult> {
            override fun onCompleted(responseFromPersist: EventResult) {
                Log.e(TAG, "main activity getNotificationList onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getNotificationList onError, $errorCode")
            }

        })
    }

    /**
     * getLifeShowByUser accepts null for its third parameter; 18 and 0L follow, Int then Long.
     */
    private fun testLifeShowByUsrId() {
        DataLayerService.dataService.getLifeShowByUser("79238531", "", null, 18, 0L,
            object : ViewDataCallback<UsrDailyLife> {
                override fun onCompleted(responseFromPersist: UsrDailyLife) {
                    Log.e(TAG, "main activity getLifeShowByUser onCompleted, $responseFromPersist =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getLifeShowByUser onError, $errorCode")
                }

            })
    }

    /**
     * The only request that also logs before it is sent, so the logcat timestamps of the start
     * line and the completion line bracket the whole round trip.
     */
    private fun testGetShowById() {
        Log.e(TAG, "main activity getShowInfoById start ==========> ")
        // The second argument is a one-element ArrayList of show IDs, so several IDs could be
        // requested in one call.
        DataLayerService.dataService.getShowInfoById("198932001", arrayListOf("15756529"), object : ViewDataCallback<List<WrappedShowData?>> {
            override fun onCompleted(responseFromPersist: List<WrappedShowData?>) {
                Log.e(TAG, "main activity getShowInfoById onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getShowInfoById onError, $errorCode")
            }

        })
    }

    /**
     * getUsrInteractList takes an empty string, a user ID literal, 20, 0 and 0L, then a list and
     * "0"; the result list has nullable entries.
     */
    private fun testUsrInteractList() {
        // An empty list is passed for the list parameter.
        DataLayerService.dataService.getUsrInteractList("", "198829927", 20, 0, 0L,
            arrayListOf(), "0", object : ViewDataCallback<List<UsrInteractMsg?>> {
                override fun onCompleted(responseFromPersist: List<UsrInteractMsg?>) {
                    Log.e(TAG, "main activity getUsrInteractList onCompleted, $responseFromPersist =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity getUsrInteractList onError, $errorCode")
                }

            })
    }

    /**
     * getShowListInTalk is given a literal topic string, "0" and 20; the log line uses the API
     * name.
     */
    private fun testGetShowInTopic() {
        DataLayerService.dataService.getShowListInTalk("风景", "0", 20, object :
            ViewDataCallback<List<WrappedShowData?>> {
            override fun onCompleted(responseFromPersist: List<WrappedShowData?>) {
                Log.e(TAG, "main activity getShowListInTalk onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getShowListInTalk onError, $errorCode")
            }

        })
    }

    /**
     * setActiveInfo takes only a callback, and its star-projected reply is printed as is.
     */
    private fun testActive() {
        DataLayerService.dataService.setActiveInfo(object : ViewDataCallback<HttpResult<*>> {
            override fun onCompleted(responseFromPersist: HttpResult<*>) {
                Log.e(TAG, "main activity testActive onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity testActive onError, $errorCode")
            }

        })
    }

    /**
     * Uses HttpResultAlias rather than HttpResult as the wrapper type, with "1" as the only
     * argument.
     */
    private fun testRadarPoemInfo() {
        DataLayerService.dataService.getRadarPoemInfo("1", object : ViewDataCallback<HttpResultAlias<RadarExtraData>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<RadarExtraData>) {
                Log.e(TAG, "main activity getRadarPoemInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getRadarPoemInfo onError, $errorCode")
            }

        })
    }

    /**
     * Radar images are returned in HttpResultAlias; no input is needed.
     */
    private fun testRadarImages() {
        DataLayerService.dataService.getRadarImages(object : ViewDataCallback<HttpResultAlias<RadarImages>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<RadarImages>) {
                Log.e(TAG, "main activity getRadarImages onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getRadarImages onError, $errorCode")
            }

        })
    }

    /**
     * The payload is declared SatelliteImages?, so a successful reply may hold no images and print
     * "null" inside the wrapper.
     */
    private fun testSatelliteImages() {
        DataLayerService.dataService.getSatelliteImages(object :
            ViewDataCallback<HttpResultAlias<SatelliteImages?>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<SatelliteImages?>) {
                Log.e(TAG, "main activity getSatelliteImages onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getSatelliteImages onError, $errorCode")
            }

        })
    }

    /**
     * compareCities takes two ID and name pairs in the order ID, name, ID, name; swapping the
     * pairs would swap the sides of the comparison.
     */
    private fun testCompareCities() {
        DataLayerService.dataService.compareCities("01010101", "北京", "01012601", "上海",
            object : ViewDataCallback<CityComparison> {
                override fun onCompleted(responseFromPersist: CityComparison) {
                    Log.e(TAG, "main activity compareCities onCompleted, $responseFromPersist =============> ")
                }

                override fun onError(errorCode: String?) {
                    Log.e(TAG, "main activity compareCities onError, $errorCode")
                }

            })
    }

    /**
     * The share card pictures come wrapped in HttpResultAlias with a nullable payload.
     */
    private fun testShareCardPics() {
        DataLayerService.dataService.getPicsOfShareCard(object :
            ViewDataCallback<HttpResultAlias<ShareCardPicList?>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<ShareCardPicList?>) {
                Log.e(TAG, "main activity getPicsOfShareCard onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity getPicsOfShareCard onError, $errorCode")
            }

        })
    }

    /**
     * getCalendarExtraInfo is passed a numeric string, not a number, so any conversion is left to
     * the data layer; the log text uses the test's own name.
     */
    private fun testCalendarInfo() {
        DataLayerService.dataService.getCalendarExtraInfo("1617897600", object : ViewDataCallback<CalendarInfo> {
            override fun onCompleted(responseFromPersist: CalendarInfo) {
                Log.e(TAG, "main activity testCalendarInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.e(TAG, "main activity testCalendarInfo onError, $errorCode")
            }

        })
    }

}
