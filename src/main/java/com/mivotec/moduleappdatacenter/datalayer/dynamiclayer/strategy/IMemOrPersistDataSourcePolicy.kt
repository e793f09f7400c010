package com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy

import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs

/**
 * The search policy interface for memory or persistent storage.
 * Determine which upper layer data the memory policy or persistent storage file is based on.
 */
interface IMemOrPersistDataSourcePolicy {
    /**
     * Return the default policy storage.
     */
    fun choseUpperDataStorage(cityId: String?): IDataLayerAPIs?
}
