/*
 * OPPO implementation of IPushRegister built on the ColorOS push SDK. The static register(Context,
 * appKey, appSecret) keeps the credentials in static fields and installs a new instance on
 * PushAgent when the device supports the push. register(Application) on that instance registers
 * with the SDK and passes mPushCallback, which receives the asynchronous results. Registration
 * results go to PushAgent's register callback, and getTags replies go to the callback stored by
 * the last getTags call.
 */
package com.selrelia.android.push.oppo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.selrelia.android.push.PushAgent;
import com.selrelia.android.push.common.IPushRegister;
import com.selrelia.android.push.common.IPushRegisterCallback;
import com.selrelia.android.push.common.ITagCallback;
import com.selrelia.android.push.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class OppoRegister implements IPushRegister {
	
	public static final String TAG = "OppoPush";
	private static final String OPPO_TOKEN = "oppo_token";
	private static String AppSecret;
	private static String AppKey;
	/**
	 * Assigned in register(Application) before the SDK is called. onRegister uses it to reach
	 * PushAgent, so registration results depend on that order.
	 */
	private Context mContext;
	private ITagCallback tagCallback;

	public static void register(Context context, String appKey, String appSecret){
		AppSecret = appSecret;
		AppKey = appKey;
		IPushRegister push = new OppoRegister();
		if(push.checkDevice(context)){
			PushAgent.getInstance(context).setRegister(push);
		}
	}
	
	public OppoRegister(){
	}
	
	@Override
	public void register(Application application) {
		try {
			// A null application throws here and is caught below, so registration is skipped and
			// only a stack trace is printed.
			mContext = application.getApplicationContext();
			if(Utils.isMainProcess(mContext)){
				if(checkDevice(mContext)){
					// Makes this instance the agent's register, the object whose mContext and
					// tagCallback the SDK callback reads.
					PushAgent.getInstance(mContext).setRegister(this);
					PushCallback pushCallback = mPushCallback;
					Log.i(TAG,"register oppo begin ");
					PushManager.getInstance().register(mContext, AppKey, AppSecret, pushCallback);
				}else{
					Log.i(TAG,"not support oppo push");
				}
			}else{
				Log.i(TAG,"not in main process, return");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}



	@Override
	public boolean checkDevice(Context context) {
		return PushManager.isSupportPush(context);
	}

	@Override
	public void setTag(Context context, String tag) {
		// The SDK takes a list, so the single tag is wrapped in a one-element list; deleteTag does
		// the same.
		List<String> tags = new ArrayList<>();
		tags.add(tag);
		PushManager.getInstance().setTags(tags);
	}

	@Override
	public void deleteTag(Context context, String tag) {
		List<String> tags = new ArrayList<>();
		tags.add(tag);
		PushManager.getInstance().unsetTags(tags);
	}

	@Override
	public void getTags(Context context,ITagCallback tagCallback) {
		try {
			// Nothing clears the callback, so every later onGetTags reply also reaches it until
			// the next getTags call replaces it.
			this.tagCallback = tagCallback;
			PushManager.getInstance().getTags();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getPushSource() {
		return OPPO_TOKEN;
	}
	
	/**
	 * Anonymous adapter created with each instance, reading that instance's mContext and
	 * tagCallback. Only onRegister and onGetTags forward results; the other overrides do nothing
	 * or just log.
	 */
	private PushCallback mPushCallback = new PushAdapter() {
		
		@Override
		public void onUnRegister(int code) {
			Log.i(TAG, "onUnRegister code=" + code);
		}
		
		@Override
		public void onUnsetUserAccounts(int code, List<SubscribeResult> subscribeAccountResults) {
		}
		
		@Override
		public void onUnsetTags(int code, List<SubscribeResult> subscribeTagResults) {
		}
		
		@Override
		public void onUnsetAliases(int code, List<SubscribeResult> subscribeAliasResults) {
		}
		
		@Override
		public void onSetUserAccounts(int code, List<SubscribeResult> subscribeAccountResults) {
		}

		@Override
		public void onSetTags(int code, List<SubscribeResult> subscribeTagResults) {
		}
		
		@Override
		public void onSetPushTime(int code, String time) {
		}
		
		@Override
		public void onSetAliases(int code, List<SubscribeResult> subscribeAliasResults) {
		}
		
		@Override
		public void onRegister(int code, String registerId) {
			try {
				IPushRegisterCallback registerCallback = PushAgent.getInstance(mContext).getRegisterCallback();
				// Code 0 means success, and the register id goes to onSuccess. Any other code
				// passes the same id to onFailure and logs the code.
				if(code == 0){
					if(registerCallback != null){
						registerCallback.onSuccess(registerId);
					}
					Log.i(TAG, "onRegister regid=" + registerId);
				}else{
					if(registerCallback != null){
						registerCallback.onFailure(registerId);
					}
					Log.e(TAG, "onRegister code=" + code + ",regid=" + registerId);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onGetUserAccounts(int code, List<SubscribeResult> subscribeAccountResults) {
		}

		@Override
		public void onGetTags(int code, List<SubscribeResult> subscribeTagResults) {
			try {
				if(tagCallback != null && tagCallback != null){
					// Every tag is passed on. Unlike the Meizu path, an empty list is reported as -1.
					if(subscribeTagResults != null && subscribeTagResults.size()>0){
						List<String> tags = new ArrayList<>();
						for (SubscribeResult subscribeTagResult : subscribeTagResults) {
							tags.add(subscribeTagResult.getContent());
						}
						tagCallback.onTagCallBack(0,tags);
					}else{
						tagCallback.onTagCallBack(-1,null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onGetPushStatus(int code, int status) {
		}
		
		@Override
		public void onGetNotificationStatus(int code, int status) {
		}
		
		@Override
		public void onGetAliases(int code, List<SubscribeResult> subscribeAliasResults) {
		}
	};
}
