/*
 * Callback for a request: on success it receives the request's Params and the parsed data, on
 * failure an error message.
 */
package com.mivotec.common.network.weather.request;

public interface ZmCallBack<T> {
    void requestSuccess(Params mParams, T mData);

    void requestFailure(String errorMessage);
}
