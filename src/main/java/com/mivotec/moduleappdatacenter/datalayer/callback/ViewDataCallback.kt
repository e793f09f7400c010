package com.mivotec.moduleappdatacenter.datalayer.callback

/**
 * 数据回调
 * @param <T>   响应结果
 */
interface ViewDataCallback<T> {
    //完成
    fun onCompleted(responseFromPersist: T)

    //错误
    fun onError(errorCode: String)
}
