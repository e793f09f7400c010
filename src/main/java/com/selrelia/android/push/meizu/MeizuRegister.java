/*
 * Meizu implementation of IPushRegister. The static register(Context, appId, appKey) keeps the
 * credentials in static fields and installs a new instance on PushAgent only on a Meizu-brand
 * device. That instance's register(Application) then registers with the SDK. Tag calls use the
 * push id obtained by that registration, and getTags works with MeizuPushReceiver, which delivers
 * the reply through tagCallback.
 */
package com.selrelia.android.push.meizu;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selrelia.android.push.PushAgent;
import com.selrelia.android.push.common.IPushRegister;
import com.selrelia.android.push.common.ITagCallback;
import com.selrelia.android.push.common.Utils;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;

public class MeizuRegister implements IPushRegister {
	
	public static final String TAG = "MeizuPush";
	private static Context mContext = null;
	private static final String MEIZU_TOKEN = "meizu_token";
	private static String AppId;
	private static String AppKey;
	private ITagCallback tagCallback;
	/**
	 * True between a getTags request and the receiver's handling of its reply.
	 */
	private boolean isGettingTag;

	public boolean isGettingTag() {
		return isGettingTag;
	}

	public void setGettingTag(boolean gettingTag) {
		isGettingTag = gettingTag;
	}

	public ITagCallback getTagCallback(){
		return tagCallback;
	}

	public static void register(Context context ,String appId ,String appKey){
		AppId = appId;
		AppKey = appKey;
		IPushRegister push = new MeizuRegister(context);
		if(push.checkDevice(context)){
			PushAgent.getInstance(context).setRegister(push);
		}
	}

	public MeizuRegister(Context context){
		mContext = context;
		isGettingTag = false;
	}

	@Override
	public void register(Application application) {
		// Does nothing unless the static register stored both credentials first and application is
		// non-null.
		if(application != null &&
				!TextUtils.isEmpty(AppId) &&
				!TextUtils.isEmpty(AppKey)){
			try {
				mContext = application.getApplicationContext();
				// Other processes of the app skip SDK registration, and only a Meizu device
				// registers.
				if(Utils.isMainProcess(mContext)){
					if(checkDevice(application)){
						PushManager.register(mContext, AppId, AppKey);
					}else{
						Log.i(TAG,"not meizu return");
					}
				}else{
					Log.i(TAG,"not in main process, return");
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean checkDevice(Context context) {
		return MzSystemUtils.isBrandMeizu(context);
	}

	@Override
	public void setTag(Context context, String tag) {
		PushManager.subScribeTags(context  ,  AppId,  AppKey, PushManager.getPushId(context), tag);
	}

	@Override
	public void deleteTag(Context context, String tag) {
		// Removes only the given tag.
		PushManager.unSubScribeTags(context  ,  AppId,  AppKey, PushManager.getPushId(context), tag);
	}

	@Override
	public void getTags(Context context, ITagCallback tagCallback) {
		try {
			// The callback is kept until it is replaced; only the pending flag decides whether a
			// reply reaches it.
			this.tagCallback = tagCallback;
			PushManager.checkSubScribeTags(context, AppId, AppKey, PushManager.getPushId(context));
			setGettingTag(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getPushSource() {
		return MEIZU_TOKEN;
	}

}
