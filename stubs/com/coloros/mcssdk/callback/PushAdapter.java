// Stand-in for the OPPO (ColorOS) push SDK's empty callback adapter (not served).
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

public class PushAdapter implements PushCallback {
    public void onRegister(int code, String registerId) {}
    public void onUnRegister(int code) {}
    public void onGetAliases(int code, List<SubscribeResult> results) {}
    public void onSetAliases(int code, List<SubscribeResult> results) {}
    public void onUnsetAliases(int code, List<SubscribeResult> results) {}
    public void onGetTags(int code, List<SubscribeResult> results) {}
    public void onSetTags(int code, List<SubscribeResult> results) {}
    public void onUnsetTags(int code, List<SubscribeResult> results) {}
    public void onGetUserAccounts(int code, List<SubscribeResult> results) {}
    public void onSetUserAccounts(int code, List<SubscribeResult> results) {}
    public void onUnsetUserAccounts(int code, List<SubscribeResult> results) {}
    public void onGetPushStatus(int code, int status) {}
    public void onGetNotificationStatus(int code, int status) {}
    public void onSetPushTime(int code, String time) {}
}
