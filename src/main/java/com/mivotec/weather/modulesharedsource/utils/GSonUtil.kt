/*
 * Converts between JSON and objects through one shared Gson set to the yyyy-MM-dd HH:mm:ss date
 * format. Most helpers wrap fromJson with a list TypeToken. getCityList feeds
 * FileUtil.getCitiesJson into the city parser. getIndexIdsFromJson parses the card configuration
 * saved under card_local_config in SPUtils and picks out the checked life index ids.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.ConfigurableItem
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo
import com.mivotec.weather.modulesharedsource.base.model.WarningMsgEntity

object GSonUtil {
    private var gson: Gson? = GsonBuilder()
        //设置时间输出格式：yyyy-MM-dd HH:mm:ss
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    fun gSonString(obj: Any?): String? {
        var gsonString: String? = null
        // gson is private and is assigned only at its declaration, so these null checks always
        // pass.
        if (null != gson) {
            gsonString = gson!!.toJson(obj)
        }
        return gsonString
    }

    fun <T> gSonToBean(gsonString: String?, cls: Class<T>): T? {
        var t: T? = null
        if (null != gson) {
            t = gson!!.fromJson(gsonString, cls)
        }
        return t
    }

    fun gSonToList(gSonString: String?): MutableList<Int> {
        var list = mutableListOf<Int>()
        if (null != gson) {
            // The anonymous TypeToken subclass keeps the List<Int> element type at runtime, so
            // Gson builds Integer elements.
            list = gson!!.fromJson(
                gSonString,
                object : TypeToken<List<Int>>() {}.type
            )
        }
        return list
    }

    fun configJsonToList(json: String?): MutableList<BaseCardConfiguration> {
        var list = mutableListOf<BaseCardConfiguration>()
        if (null != gson) {
            // Nothing stored yet reads as no cards.
            list = gson!!.fromJson(
                json,
                object : TypeToken<List<BaseCardConfiguration>>() {}.type
            ) ?: list
        }
        return list
    }

    private fun cityJsonToList(json: String?): MutableList<ProvinceSelectInfo> {
        var list = mutableListOf<ProvinceSelectInfo>()
        if (null != gson) {
            list = gson!!.fromJson(
                json,
                object : TypeToken<List<ProvinceSelectInfo>>() {}.type
            )
        }
        return list
    }

    fun getIndexIdsFromJson(context: Context): MutableList<Int> {
        val list =
            configJsonToList(SPUtils.getString(context, "card_local_config"))
        var indexList: MutableList<ConfigurableItem> = mutableListOf()
        // If several cards carry this title, the last one wins. If none does, the result is an
        // empty list.
        list.forEach {
            if ("生活指数" == it.title) {
                indexList = it.configurableItems
            }
        }
        val indexIdList = mutableListOf<Int>()
        // Ids keep the order of configurableItems and include only checked items. For example,
        // items with ids 3 and 5 where only 5 is checked give [5].
        indexList.forEach {
            if (it.isChecked) {
                indexIdList.add(it.liveIndexId)
            }
        }
        return indexIdList
    }

    fun getCityList(context: Context): MutableList<ProvinceSelectInfo> {
        return cityJsonToList(FileUtil.getCitiesJson(context))
    }

    fun warningJsonToList(context: Context, json: String): MutableList<WarningMsgEntity> {
        var list = mutableListOf<WarningMsgEntity>()
        if (null != gson) {
            list = gson!!.fromJson(
                json,
                object : TypeToken<List<WarningMsgEntity>>() {}.type
            )
        }
        return list
    }
}
