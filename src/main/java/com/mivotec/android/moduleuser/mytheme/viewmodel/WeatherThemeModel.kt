/*
 * Loads the signed-in user's own background theme and the shared theme catalogue side by side,
 * merges them into one list with the user's theme first, and marks which entries are in use based
 * on the themes stored locally. A signed counter pairs the two asynchronous loads: a finished
 * user-theme load adds -1, a finished catalogue load adds +1, and the merged list is built only
 * when the sum returns to zero. Later calls switch themes on and off, keeping mInUseTheme, each
 * item's status field and the local theme store in step, and each change is posted through
 * mAllThemeListLiveData.
 */
package com.mivotec.android.moduleuser.mytheme.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.common.basedata.BaseData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.moduleappdatacenter.utils.ThemeInfo
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeItem
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.StateData

class WeatherThemeModel : BaseViewModel(){
    private var mMyThemeData: ThemeImages? = null
    private var mOtherThemeDataList: List<ThemeItem>? = null
    /**
     * Holds mixed types, so it is MutableList<Any>: after a full load, one ThemeImages for the
     * user's own theme sits at index 0 and ThemeItem catalogue entries follow.
     */
    private var mAllThemeList: MutableList<Any> = ArrayList()
    private val mAllThemeListLiveData = MutableLiveData<StateData<List<*>>>()
    /**
     * Holds the same object instances as mAllThemeList. Setting status on them therefore also
     * changes what the posted list shows.
     */
    private var mInUseTheme: MutableList<Any> = ArrayList()
    /**
     * Zero means no load is pending. A half-finished pair leaves it at -1 or +1.
     */
    private var mLoadFinishValue = 0

    /**
     * 初始化加载及更新所有主题数据
     */
    fun getAllThemeData(context: Context) {
        this.launch {
            // A new full load starts only when the previous pair of callbacks has balanced the
            // counter back to zero.
            if (mLoadFinishValue==0) {
                // When the user's theme is already held, its -1 is counted at once, so the
                // catalogue's +1 still brings the counter back to zero.
                if (mMyThemeData==null) getMyThemeData(context,false) else onLoadThemeDataFinish(context, -1)
                getCommonThemeData(context)
            }
        }
    }

    /**
     * 只更新我的主题数据, 不更新其它主题数据
     */
    fun updateMyThemeData(context: Context) {
        this.launch {
            getMyThemeData(context, true)
        }
    }

    /**
     * Both load callbacks and the logged-out path enter here and change the shared counter and
     * lists. The lock keeps those updates from interleaving.
     */
    @Synchronized
    private fun onLoadThemeDataFinish(context: Context, value: Int) {
        // User theme first gives -1 then 0; catalogue first gives +1 then 0. Only the second
        // arrival reaches the build below.
        mLoadFinishValue+=value

        if (mLoadFinishValue==0) {
            // Null in both fields means both loads failed. A catalogue that succeeded with no
            // entries is an empty list, not null.
            if (mMyThemeData ==null && mOtherThemeDataList ==null) {
                /** 我的主题、通用主题均加载失败，则无法获取主题列表数据, 显示数据加载失败 */
                mAllThemeListLiveData.postValue(StateData.fail("", null))

            } else {

                /** 将主题信息数据添加到列表中, 用于数据管理及界面显示 */
                mAllThemeList.clear()

                /** 若我的主题下载失败，则手动添加一个空的我的主题，用于本地更新 */
                if (mMyThemeData ==null) mMyThemeData = ThemeImages("0", ArrayList<ImgData>())
                // The user's entry is always placed first. Later code reads index 0 to find it.
                mAllThemeList.add(0, mMyThemeData!!)

                /** 将通用主题加入列表 */
                if (mOtherThemeDataList !=null) {
                    if (mOtherThemeDataList!!.size > 0) {
                        mAllThemeList.addAll(mOtherThemeDataList!!)
                    }
                }

                /** 获取本地缓存的实际正在使用的主题, 标记主题的状态为正在使用 */
                var allUseTheme = DataLayerService.getDataService().getThemes(context.contentResolver)

                /** 当本地无主题使用时, 默认使用主题[1] */
                if (allUseTheme==null || allUseTheme.isEmpty())
                    // With nothing stored, catalogue theme "1" is treated as the one in use.
                    allUseTheme = listOf(ThemeInfo("1"))

                val allUseThemeId = LinkedHashSet<String>()
                for (theme in allUseTheme) {
                    allUseThemeId.add(theme.themeId)
                }

                mInUseTheme.clear()
                for (item in mAllThemeList) {
                    if (item is ThemeItem && allUseThemeId.contains(item.themeId)) {
                        item.status = "1"
                        mInUseTheme.add(item)
                    }
                    // The local store records the user's own theme under id "-1", so that id marks
                    // the ThemeImages entry as in use.
                    if (item is ThemeImages && allUseThemeId.contains("-1")) {
                        item.status = "1"
                        mInUseTheme.add(item)
                    }
                }

                /** 发送更新完成的通知 */
                mAllThemeListLiveData.postValue(StateData.success(mAllThemeList))
            }
        }
    }

    private fun getCommonThemeData(context: Context) {
        DataLayerService.getDataService().getWeatherTheme(0, object: ViewDataCallback<ThemeListUpper> {
            override fun onCompleted(responseFromPersist: ThemeListUpper) {
                val themeList = responseFromPersist.themeList
                val isSuc = "0"==responseFromPersist.resultCode
                // Keeps failure (null) apart from a successful empty catalogue (empty list), which
                // the merge step treats differently.
                mOtherThemeDataList = if (!isSuc) null
                else if (themeList.isEmpty()) ArrayList<ThemeItem>()
                else themeList
                onLoadThemeDataFinish(context, 1)
            }

            override fun onError(errorCode: String?) {
                mOtherThemeDataList = null
                onLoadThemeDataFinish(context, 1)
            }
        })
    }

    fun getAllThemeLiveData(): MutableLiveData<StateData<List<*>>> {
        return mAllThemeListLiveData
    }

    fun getUserInfo(context: Context): UsrInfo? {
        return UserService.get(context).getUser()
    }

    private fun getMyThemeData(context: Context, onlyLoadMyTheme: Boolean) {
        // Signed out: the stored user pictures are cleared, an empty placeholder stands in, and
        // its half of the counter is settled immediately.
        if (!UserService.get(context).isLogin) {
            DataLayerService.getDataService().delAllHostThemePic(context.contentResolver)
            mMyThemeData = ThemeImages("0", ArrayList<ImgData>())
            onLoadThemeDataFinish(context, -1)
            return
        }
        DataLayerService.getDataService().getThemeImages(object : ViewDataCallback<HttpResult<ThemeImages>> {
            override fun onCompleted(responseFromPersist: HttpResult<ThemeImages>) {
                onGetMyThemeDataSuccess(context, onlyLoadMyTheme, responseFromPersist)
            }

            override fun onError(errorCode: String?) {
                onGetMyThemeDataFailed(context, errorCode)
            }
        })
    }

    private fun onGetMyThemeDataSuccess(context: Context, onlyLoadMyTheme: Boolean, responseFromPersist: HttpResult<ThemeImages>) {
        try {
            val isSuc = "0"== responseFromPersist.resultCode
            // If data is null, the !! throws, the catch below swallows it, and mMyThemeData keeps
            // its earlier value.
            val imgList = responseFromPersist.data!!.imgList
            if (isSuc) {
                if (imgList.isEmpty()) {
                    DataLayerService.getDataService().delAllHostThemePic(context.contentResolver)
                    mMyThemeData = responseFromPersist.data
                } else {
                    val localUsr = BaseData.getIns(context).userId

                    // Only the first image's owner is checked. If it is not the local user, an
                    // empty placeholder is used and the database is left untouched.
                    if (imgList[0].usrId!=localUsr) {
                        mMyThemeData = ThemeImages("0", ArrayList<ImgData>())
                    } else {
                        updateMyThemeImageInDB(context, imgList)
                        mMyThemeData = responseFromPersist.data
                    }
                }
            } else mMyThemeData = null
        } catch (e: Exception) {

        }

        // Partial refresh: the user's entry at index 0 is swapped in place and the catalogue part
        // is not rebuilt.
        if (onlyLoadMyTheme) {
            if (mMyThemeData ==null) mMyThemeData = ThemeImages("0", ArrayList<ImgData>())
            if (mAllThemeList.isNotEmpty() && mAllThemeList[0] is ThemeImages) {
                // The position is read before the swap because the new object replaces the old
                // one. An in-use old entry passes its mark and its slot on to the new one.
                val inUseIndex = mInUseTheme.indexOf(mAllThemeList[0])
                mAllThemeList[0] = mMyThemeData!!
                if (inUseIndex >= 0) {
                    mMyThemeData!!.status = "1"
                    mInUseTheme[inUseIndex] = mMyThemeData!!
                }
            }
            else mAllThemeList.add(0, mMyThemeData!!)
            // The "updateMyTheme" tag lets observers tell this partial update apart from a full
            // list load.
            mAllThemeListLiveData.postValue( StateData.optSuccess("updateMyTheme", mAllThemeList, "") )
        } else {
            onLoadThemeDataFinish(context, -1)
        }
    }

    private fun onGetMyThemeDataFailed(context: Context, errCode: String?) {
        mMyThemeData = null
        Log.e("WeatherThemeModel", "onGetMyThemeDataFailed, errCode = $errCode")
        onLoadThemeDataFinish(context, -1)
    }

    private fun updateMyThemeImageInDB(context: Context, imageList: ArrayList<ImgData>): Boolean {
        val hostPicRecordList = ArrayList<HostPicRecord>()
        for (imgData in imageList) {
            // Each image becomes one record under theme id "-1", the id the store uses for the
            // user's own theme.
            hostPicRecordList.add(HostPicRecord("-1", "我的背景", imgData.usrId, imgData.imgId, "", imgData.imgUrl, ""))
        }

        return DataLayerService.getDataService().updateAllHostThemePic(context.contentResolver, hostPicRecordList)
    }

    /**
     * A null list becomes an empty one. If index 0 is not a ThemeImages, a new entry is inserted
     * ahead of the existing items.
     */
    fun updateMyThemeImages(imageList: ArrayList<ImgData>?) {
        if (mAllThemeList.isNotEmpty()) {
            val item = mAllThemeList[0]
            when (item) {
                is ThemeImages -> item.imgList = imageList ?: ArrayList<ImgData>()
                else -> mAllThemeList.add(0, ThemeImages("0", imageList ?: ArrayList<ImgData>()))
            }
        } else mAllThemeList.add(0, ThemeImages("0", imageList ?: ArrayList<ImgData>()))

        mAllThemeListLiveData.postValue(StateData.success(mAllThemeList))
    }

    fun setThemeInUseState(context: Context, theme: Any, toUse: Boolean) {
        if (toUse) {
            if (theme is ThemeImages) {
                startUseMyTheme(context, theme)
            } else if (theme is ThemeItem) {
                startUseCommonTheme(context, theme)
            }
        } else {
            stopTheme(context, theme)
        }
    }

    private fun startUseMyTheme(context: Context, theme: ThemeImages) {
        // The user's theme is exclusive. Every theme now in use, common or personal, is unmarked
        // and deleted from the store before it is applied.
        val itr = mInUseTheme.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            if (item is ThemeItem) {
                item.status = "0"
                DataLayerService.getDataService().delTheme(context.contentResolver, item.themeId)
            } else if (item is ThemeImages) {
                item.status = "0"
                DataLayerService.getDataService().delTheme(context.contentResolver, "-1")
            }
            itr.remove()
        }

        theme.status = "1"
        mInUseTheme.add(theme)
        DataLayerService.getDataService().updateTheme(context.contentResolver, "-1", ThemeInfo("-1", "我的背景", "", "", "", "", "", "", "", BaseData.getIns(context).userId, ""))
        mAllThemeListLiveData.postValue(StateData.success(mAllThemeList))
    }

    private fun convertThemeInfo(theme: ThemeItem): ThemeInfo {
        return ThemeInfo(theme.themeId, theme.name, "", "", "", "", "", "", "", "", "")
    }

    private fun startUseCommonTheme(context: Context, theme: ThemeItem) {
        // Only index 0 is checked, because the user's theme sits first in mInUseTheme whenever it
        // is in use. Other common themes stay in use next to the new one.
        if (mInUseTheme.isNotEmpty()) {
            val item = mInUseTheme[0]

            if (item is ThemeImages) {
                item.status = "0"
                mInUseTheme.remove(item)
                DataLayerService.getDataService().delTheme(context.contentResolver, "-1")
            }
        }

        theme.status = "1"
        mInUseTheme.add(theme)

        DataLayerService.getDataService().updateTheme(context.contentResolver, theme.themeId, convertThemeInfo(theme))
        mAllThemeListLiveData.postValue(StateData.success(mAllThemeList))
    }

    private fun stopTheme(context: Context, theme: Any) {
        if (theme is ThemeItem) {
            theme.status = "0"
            DataLayerService.getDataService().delTheme(context.contentResolver, theme.themeId)
        } else if (theme is ThemeImages) {
            theme.status = "0"
            DataLayerService.getDataService().delTheme(context.contentResolver, "-1")
        }

        // Removal relies on the passed object being one of the instances held in mInUseTheme.
        mInUseTheme.remove(theme)
        mAllThemeListLiveData.postValue(StateData.success(mAllThemeList))
    }

    fun isThemeInUse(bean: Any): Boolean {
        return mInUseTheme.contains(bean)
    }

    fun getInUsingThemeNum(): Int {
        return mInUseTheme.size
    }

    /**
     * Null until a load of the user's theme has finished, and again after a failed load until the
     * next full merge fills in a placeholder.
     */
    fun getMyThemeImageList(): ThemeImages? {
        return mMyThemeData
    }

}
