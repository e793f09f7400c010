package com.oblevel.sdk.bridge;

/** Receives the answer to a bridge call. */
public interface CallbackListener {
    void onCallBack(String data);
}
