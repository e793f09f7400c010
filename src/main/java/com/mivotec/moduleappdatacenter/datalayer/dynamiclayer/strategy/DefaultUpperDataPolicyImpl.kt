/*
 * Chooses which storage serves a city's weather data: the shared in-memory store when it reports
 * valid data for the city id, otherwise the persistent-side source from StrategyCenter. Because
 * the memory store is a shared object, the answer depends on whatever other code last wrote into
 * it.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy

import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.StrategyCenter
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata.WFDMemoryStorage
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

class DefaultUpperDataPolicyImpl : IMemOrPersistDataSourcePolicy {

    companion object {
        private const val TAG = "DefaultReqWFDImpl"
    }

    /**
     * Get the memory storage
     */
    private val mWFDMemoryStorage = WFDMemoryStorage

    /**
     * Read once when the instance is built, so later changes to StrategyCenter's persistent policy
     * are not seen here.
     */
    private val mWFDPersistStorage: IDataLayerAPIs = StrategyCenter.pstSideDataSourcePolicy

    override fun choseUpperDataStorage(cityId: String?): IDataLayerAPIs {
        var result: IDataLayerAPIs = mWFDPersistStorage
        if (mWFDMemoryStorage.isDataValid(cityId)) {
            result = mWFDMemoryStorage
        }
        return result
    }

    /**
     * Initiative update
     */
    private fun updateMemoryStorage(newData: CityWFData) {
        mWFDMemoryStorage.updateStorage(newData)
    }
}
