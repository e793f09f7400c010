/*
 * Always returns the shared in-memory store as the upper storage. When that store lacks valid data
 * for a non-null city id, it also starts a persistent-side read and copies the result into memory
 * once the read completes.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy

import android.util.Log
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.StrategyCenter
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata.WFDMemoryStorage
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

class MemoryUpperPolicyImpl : IMemOrPersistDataSourcePolicy {

    companion object {
        private const val TAG = "MemReqWFDStrategyImpl"
    }

    private val mMemoryStorage = WFDMemoryStorage

    private val mPersistStorage: IDataLayerAPIs = StrategyCenter.pstSideDataSourcePolicy

    override fun choseUpperDataStorage(cityId: String?): IDataLayerAPIs? {
        var result: IDataLayerAPIs? = mMemoryStorage
        // The caller may still get a store without the city, because the refill is only started
        // here and may finish later.
        if (!mMemoryStorage.isDataValid(cityId) && cityId != null) {
            mPersistStorage.getWeatherData(cityId, object:ViewDataCallback<CityWFData> {
                override fun onCompleted(responseFromPersist: CityWFData) {
                    WFDMemoryStorage.updateStorage(responseFromPersist)
                }

                // A failed read is only logged and leaves memory unchanged.
                override fun onError(errorCode: String?) {
                    Log.e(TAG, "getWeatherData from persistent storage met some error $errorCode")
                }

            })
        }
        return result
    }
}
