/*
 * Lets vendor push code report a registration's push id on success or failure.
 */
package com.selrelia.android.push.common;

import android.content.Context;

/**
 * 推送注册回调
 * */
public interface IPushRegisterCallback {
	public void onMsg(Context context ,boolean show ,String content);  
	public void onSuccess(String token);
	public void onFailure(String token);
}
