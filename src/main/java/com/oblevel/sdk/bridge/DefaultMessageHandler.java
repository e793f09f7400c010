package com.oblevel.sdk.bridge;

/** Takes the messages the page sends without a handler name; they need no answer. */
public class DefaultMessageHandler implements MessageHandler {
    @Override
    public void handler(String data, CallbackListener callback) {
    }
}
