/*
 * Loads the prize winner list for one subject and reports the outcome through a LiveData.
 * initSubjectId stores the subject id, and getPrizeWinnerListData passes it to the data layer
 * inside BaseViewModel's launch. The result is posted as an optSuccess or optFail StateData tagged
 * "getWinnerList".
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.WinnersList
import com.mivotec.weather.modulesharedsource.utils.StateData

class PrizeWinnerViewModel:BaseViewModel() {
    var mWinnerList:WinnersList?=null
    var mPrizeWinnerLiveData = MutableLiveData<StateData<WinnersList>>()
    var mSubjectId = ""
    /**
     * Must run before getPrizeWinnerListData, which reads mSubjectId when the request is made.
     */
    fun initSubjectId(subjectId:String){
        mSubjectId = subjectId
    }
    fun getPrizeWinnerListData(){
        launch {

            DataLayerService.getDataService().getWinnersList("",mSubjectId,object : ViewDataCallback<WinnersList>{
                override fun onCompleted(res: WinnersList) {
                    // A null or empty winnerMap counts as no winners: optFail is posted with no
                    // data, and mWinnerList keeps any earlier result.
                    if(!res.winnerMap.isNullOrEmpty()){
                        mWinnerList = res
                        mPrizeWinnerLiveData.postValue(StateData.optSuccess("getWinnerList",mWinnerList,""))
                    }else{
                        mPrizeWinnerLiveData.postValue(StateData.optFail("getWinnerList",null,""))
                        //无获奖名单
                    }
                }

                override fun onError(errorCode: String) {
                    // The data layer's error code is passed on as the third optFail argument.
                    mPrizeWinnerLiveData.postValue(StateData.optFail("getWinnerList",null,errorCode))
                }

            })
        }

    }
    /**
     * Returns the same object as mPrizeWinnerLiveData.
     */
    val prizeWinnerLiveData:MutableLiveData<StateData<WinnersList>>
        get() = mPrizeWinnerLiveData
}
