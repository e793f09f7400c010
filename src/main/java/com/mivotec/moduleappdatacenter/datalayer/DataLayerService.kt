/*
 * Hands callers one data-layer interface, chosen once at first use by StrategyCenter's upper
 * policy.
 */
package com.mivotec.moduleappdatacenter.datalayer

/**
 * 数据层服务
 * 作用：统一数据存取接口，供外部调用
 */
object DataLayerService {

    /**
     * Chosen with null; the !! makes a null result fail object initialization.
     */
    private var mDataLayerAPIs: IDataLayerAPIs =
            StrategyCenter.getUpperDataSourcePolicy().choseUpperDataStorage(null)!!

    //获取数据层服务接口
    val dataService: IDataLayerAPIs
        @JvmName("dataService") get() = mDataLayerAPIs

    fun getDataService(): IDataLayerAPIs = mDataLayerAPIs

    /**
     * 数据层资源释放
     */
    private fun release() {
        StrategyCenter.release()
    }
}
