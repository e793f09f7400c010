/*
 * Keeps the data layer's two strategies: an upper-layer policy built as
 * PersistDataSourcePolicyImpl, and a persistence-side API set taken from PersistSideManager with
 * TYPE_PERSIST_SIDE_POLICY_ZIMI. Both are created once at object initialization and returned
 * unchanged.
 */
package com.mivotec.moduleappdatacenter.datalayer

import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy.IMemOrPersistDataSourcePolicy
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.strategy.PersistDataSourcePolicyImpl
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.PersistSideManager
import com.mivotec.moduleappdatacenter.utils.Constant

/**
 * 数据层调度
 * 提供上层数据源策略和持久层数据源接口
 */
object StrategyCenter {
    private const val TAG = "StrategyCenter"

    //优层数据源策略
    private val mUpperDataSourcePolicy: IMemOrPersistDataSourcePolicy = PersistDataSourcePolicyImpl()

    //持久层数据源策略
    private val mPersistSourcePolicy: IDataLayerAPIs =
        PersistSideManager.getPolicy(Constant.TYPE_PERSIST_SIDE_POLICY_ZIMI)

    //优层数据源
    fun getUpperDataSourcePolicy(): IMemOrPersistDataSourcePolicy {
        return mUpperDataSourcePolicy
    }

    val pstSideDataSourcePolicy: IDataLayerAPIs
        /**
         * The JvmName is needed because the default Java getter would clash with the explicit
         * getPstSideDataSourcePolicy function.
         */
        @JvmName("pstSideDataSourcePolicy") get() = mPersistSourcePolicy

    //底层数据源
    fun getPstSideDataSourcePolicy(): IDataLayerAPIs {
        // Obtained from PersistSideManager.getPolicy(TYPE_PERSIST_SIDE_POLICY_ZIMI) once at initialization, not per call.
        return mPersistSourcePolicy
    }

    fun release() {
    }
}
