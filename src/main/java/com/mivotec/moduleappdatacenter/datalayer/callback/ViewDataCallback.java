package com.mivotec.moduleappdatacenter.datalayer.callback;

/**
 * 数据回调
 * @param <T>   响应结果
 */
public interface ViewDataCallback<T> {
    //完成
    void onCompleted(T responseFromPersist);

    //错误
    void onError(String errorCode);
}
