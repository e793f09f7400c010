package com.mivotec.moduleappdatacenter.datalayer.persistlayer

import android.util.Log
import com.mivotec.moduleappdatacenter.datalayer.IDataLayerAPIs
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.strategy.DefaultPersistSideApiImpl
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.strategy.NetworkPersistSideApiImpl
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.strategy.ZiMiPstSideDataApiImpl
import com.mivotec.moduleappdatacenter.utils.Constant

object PersistSideManager {

    private const val TAG = "PersistSideManager"

    /**
     * Return the data interface of relative policy according to the requested policy.
     * If policy request does not exist, return the default policy.
     *
     * @param type The request policy type: 0 default, 1 ZiMi, 2 network.
     *
     * @return Return the data request policy. Default API is DefaultPersistSideApiImpl.
     */
    fun getPolicy(type: Int): IDataLayerAPIs {
        val result: IDataLayerAPIs
        // Each type maps to one shared instance, returned on every call. Any other value, e.g. 3
        // or -1, logs an error and falls back to the default policy.
        when (type) {
            Constant.TYPE_PERSIST_SIDE_POLICY_DEFAULT -> {
                result = mDefaultPolicy
            }
            Constant.TYPE_PERSIST_SIDE_POLICY_ZIMI -> {
                result = mZiMiPolicy
            }
            Constant.TYPE_PERSIST_SIDE_POLICY_NET -> {
                result = mNetPolicy
            }
            else -> {
                Log.e(TAG, "the type is wrong ==============> ")
                result = mDefaultPolicy
            }
        }

        return result
    }

    /**
     * All three policies are built eagerly on first use of the object, not per getPolicy call.
     * Declaring them below getPolicy is fine because object initialization finishes before any
     * call runs.
     */
    private val mNetPolicy = NetworkPersistSideApiImpl()

    private val mDefaultPolicy = DefaultPersistSideApiImpl()

    private val mZiMiPolicy = ZiMiPstSideDataApiImpl()
}
