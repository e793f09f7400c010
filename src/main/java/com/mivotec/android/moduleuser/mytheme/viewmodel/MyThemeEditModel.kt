/*
 * Holds the user's own theme images in one mutable list and reports every change through a single
 * LiveData of StateData, tagged "init", "addImg" or "delImg". initMyThemeImages seeds the list.
 * Uploads and deletions go through DataLayerService callbacks, which change the list only after
 * the service answers and then post the same list instance again. A successful upload is also
 * stored through the content resolver as a HostPicRecord. Observers and getAllMyThemeImageList
 * share that one list, so lists they already hold keep changing.
 */
package com.mivotec.android.moduleuser.mytheme.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.HostPicRecord
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.StateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyThemeEditModel : BaseViewModel() {
    /**
     * Assigned only in init and never replaced, so every posted StateData refers to this same
     * list.
     */
    private var mThemeImageList: MutableList<ImgData>
    private var mMyThemeImageLiveData = MutableLiveData<StateData<List<ImgData>>>()

    init {
        mThemeImageList = mutableListOf()
    }

    /**
     * Appends to whatever the list already holds rather than replacing it, so a second call with
     * the same images leaves duplicates.
     */
    fun initMyThemeImages(imgList: List<ImgData>) {
        mThemeImageList.addAll(imgList)
        mMyThemeImageLiveData.postValue(StateData.optSuccess("init", mThemeImageList, null))
    }

    fun uploadMyThemeImage(context: Context, localPath: String) {
        launch {
            withContext(Dispatchers.IO) {
                DataLayerService.getDataService()
                    .uploadThemeImage(
                        localPath,
                        object : ViewDataCallback<HttpResult<ImgData>> {
                            override fun onCompleted(responseFromPersist: HttpResult<ImgData>) {
                                // A completed call without data counts as a failure: the list
                                // stays unchanged, "addImg" fails, and return exits onCompleted.
                                val data: ImgData = responseFromPersist.data ?: run {
                                    mMyThemeImageLiveData.postValue(
                                        StateData.optFail("addImg", mThemeImageList, null)
                                    )
                                    return
                                }
                                // The local record is written first, so observers hear of the new
                                // image only after storeHostThemePic returns.
                                DataLayerService.getDataService().storeHostThemePic(
                                    context.contentResolver,
                                    toHostPicRecord(data)
                                )
                                mThemeImageList.add(data)
                                mMyThemeImageLiveData.postValue(
                                    StateData.optSuccess(
                                        "addImg",
                                        mThemeImageList,
                                        null
                                    ))
                            }

                            override fun onError(errorCode: String) {
                                mMyThemeImageLiveData.postValue(
                                    StateData.optFail(
                                        "addImg",
                                        mThemeImageList,
                                        null
                                    ))
                            }
                        })
            }
        }
    }

    /**
     * Copies id, URL and user id from the server's ImgData into a fresh HostPicRecord; other
     * record fields keep their defaults.
     */
    internal fun toHostPicRecord(data: ImgData): HostPicRecord {
        val record = HostPicRecord()
        record.picId = data.imgId
        record.picUrl = data.imgUrl
        record.usrId = data.usrId
        return record
    }

    /**
     * Runs the service call on the caller's thread, unlike upload, which switches to
     * Dispatchers.IO; the list changes only when the result code is "0".
     */
    fun deleteMyThemeImage(data: ImgData) {
        DataLayerService.getDataService()
            .delThemeImage(
                data.imgId,
                object : ViewDataCallback<HttpResult<*>> {
                    override fun onCompleted(responseFromPersist: HttpResult<*>) {
                        if ("0" == responseFromPersist.resultCode) {
                            if (mThemeImageList.isNotEmpty()) {
                                // remove drops only the first element equal to data; if none
                                // matches, the list is unchanged but success is still posted.
                                mThemeImageList.remove(data)
                            }
                            mMyThemeImageLiveData.postValue(StateData.optSuccess("delImg", mThemeImageList, null))
                        }
                    }

                    // On an error the list is untouched, and "delImg" fails with the current
                    // contents.
                    override fun onError(errorCode: String) {
                        mMyThemeImageLiveData.postValue(StateData.optFail("delImg", mThemeImageList, null))
                    }
                })
    }

    /**
     * True when any theme row exists under that id, whatever its contents.
     */
    fun isMyThemeInUse(context: Context): Boolean {
        // The user's own theme is stored under the id "-1"
        val themeItem = DataLayerService.getDataService()
            .getTheme(context.contentResolver, "-1")
        return themeItem != null
    }

    fun getUserInfo(context: Context): UsrInfo? {
        return UserService.get(context).getUser()
    }

    fun getMyThemeImageLiveData(): MutableLiveData<StateData<List<ImgData>>> {
        return mMyThemeImageLiveData
    }

    fun getAllMyThemeImageList(): List<ImgData> {
        return mThemeImageList
    }
}
