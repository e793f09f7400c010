/*
 * Always routes reads to the persistent-side source, reading StrategyCenter's current value on
 * each call and ignoring the city id.
 */
package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy

import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.StrategyCenter

class PersistDataSourcePolicyImpl : IMemOrPersistDataSourcePolicy {

    companion object {
        private const val TAG = "PerReqWFDStrategyImpl"
    }

    override fun choseUpperDataStorage(cityId: String?): IDataLayerAPIs? {
        return StrategyCenter.pstSideDataSourcePolicy
    }
}
