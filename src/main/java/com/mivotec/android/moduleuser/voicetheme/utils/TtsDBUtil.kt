/*
 * Stateless helpers that move voice resource records between TtsListItemBean objects and the data
 * layer's content-resolver store. Writes go through toTtsRes in a one-element TtsTheme, reads come
 * back keyed by id, and the state setters change in-memory beans only when the data layer call
 * returns 0.
 */
package com.mivotec.android.moduleuser.voicetheme.utils

import android.content.Context
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.weather.modulesharedsource.base.model.TtsRes
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import java.util.HashMap

/**
 * 播报声音相关的数据库处理类
 *
 */
class TtsDBUtil {
    companion object {
        /**
         * 插入或者更新播报声音资源记录

         * @param bean 需要插入或者更新的对象
         * @return 是否更新或者插入成功
         */
        fun insertOrUpdateTTSRecord(context:Context,bean: TtsListItemBean): Boolean {
            val cr = context.contentResolver
            //封装数据对象
            val ttsResList = TtsTheme()
            val list = ArrayList<TtsRes>()
            list.add(bean.toTtsRes())
            // Because of the || below, updateTtsTheme runs only when storeTtsTheme returns
            // non-zero. A store result of 0 returns true at once, a store result of 1 followed by
            // an update result of 0 returns true, and two non-zero results return false.
            ttsResList.data = list
            //先尝试插入，如果返回值不为0再更新
            return (DataLayerService.getDataService().storeTtsTheme(cr, ttsResList) == 0
                    || DataLayerService.getDataService().updateTtsTheme(cr, bean.mId, ttsResList) == 0)

        }

        /**
         * 获取当前能获取到的所有播报音资源记录

         * @return 资源记录
         */
        fun getAllTtsResFromDB(context:Context): Map<String, TtsRes> {
            // A null list or null data yields an empty map, and records sharing an id keep only
            // the last one read.
            val map = HashMap<String, TtsRes>()
            val cr = context.contentResolver
            val list = DataLayerService.getDataService().getTtsThemes(cr)
            if (list?.data != null) {
                for (res in list.data) {
                    map.put(res.id, res)
                }
            }
            return map
        }

        /**
         * 设置数据库中某个播报音资源正在使用，包含自动更新内存中的数据状态

         * @param bean 数据库中当前需要更新的封装对象
         * @param ttsList 当前所有播报音资源内存list
         */
        fun setTtsResUsingState(context:Context,bean: TtsListItemBean, ttsList: List<TtsListItemBean>?) {
            val cr = context.contentResolver
            val result = DataLayerService
                    .getDataService()
                    .setTtsInUse(cr, bean.mId)
            // Every in-use item is demoted before bean is marked, so bean ends up using even if it
            // sits in ttsList and was already in use. A null list counts as empty, and a non-zero
            // result leaves memory unchanged.
            if (result == 0) {
                //直接遍历整个列表
                for (tmp in ttsList ?: ArrayList()) {
                    //如果为使用中的状态则换成下载完成的状态
                    if (tmp.isUsing) {
                        tmp.setDownloaded()
                    }
                }
                //更新当前资源在内存中的状态
                bean.setUsing()
            }
        }

        /**
         * 设置某个播报音资源还未下载，包含更新内存中的数据
         */
        fun setTtsResNotDownloadState(context:Context,bean: TtsListItemBean) {
            val cr = context.contentResolver
            val result = DataLayerService
                    .getDataService()
                    .delTtsTheme(cr, bean.mId)
            // The bean reverts to TTS_STATE_TO_DOWNLOAD only after delTtsTheme returns 0.
            if (result == 0) {
                bean.setUnDownload()
            }
        }
    }
}
