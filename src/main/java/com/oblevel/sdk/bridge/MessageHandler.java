package com.oblevel.sdk.bridge;

/** Handles a message the page sends under a handler name; answers through the callback. */
public interface MessageHandler {
    void handler(String data, CallbackListener callback);
}
