/*
 * Receives results from the Meizu push SDK and forwards them through PushAgent. A registration
 * result goes to the agent's register callback, and a tag subscription status goes to the tag
 * callback kept by MeizuRegister.getTags. The receiver holds no state and looks up the agent on
 * every call, so callbacks must be installed on the agent before the SDK replies. The message and
 * alias callbacks only log what they receive.
 */
package com.selrelia.android.push.meizu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selrelia.android.push.PushAgent;
import com.selrelia.android.push.common.IPushRegister;
import com.selrelia.android.push.common.IPushRegisterCallback;
import com.selrelia.android.push.common.ITagCallback;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.ArrayList;
import java.util.List;

public class MeizuPushReceiver extends MzPushMessageReceiver {
	
	private static final String TAG = "MeizuPushReceiver";
	private static final String TOKEN = "MZ_TOKEN";
	
	/**
	 * 调用PushManager.register()方法后，会在此回调中返回当前手机的pushId
	 */
	@Override
	public void onRegisterStatus(Context context, RegisterStatus status) {
		IPushRegisterCallback registerCallback = PushAgent.getInstance(context).getRegisterCallback();
		// Success needs a non-null status carrying a non-empty push id, and that id is what
		// onSuccess receives.
		if(status != null && !TextUtils.isEmpty(status.getPushId())){
			Log.i(TAG, "onRegister status:" +status.getPushId());
			if(registerCallback != null){
				registerCallback.onSuccess(status.getPushId());
			}
		}else{
			// Failure passes whatever push id the status held, which may be empty, or null when
			// there was no status at all.
			if(registerCallback != null){
				registerCallback.onFailure(status != null ? status.getPushId() : null);
			}
			Log.e(TAG, "onRegisterStatus status: fail");
		}
	}

	/**
	 * 状态通知回调
	 */
	@Override
	public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
	}
	
	/**
	 * 调用PushManager.UnRegister()方法后，会在此回调中返回注销结果
	 */
	@Override
	public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
	}

	/**
	 * 标签订阅状态回调
	 */
	@Override
	public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
		try {
			IPushRegister register = PushAgent.getInstance(context).getRegister();
			if(register != null && register instanceof MeizuRegister){
				ITagCallback tagCallback = ((MeizuRegister) register).getTagCallback();
				// A reply is delivered only while a getTags request is pending. The flag is
				// cleared before delivery, so a later status, such as one following a setTag
				// subscription, is not handed to the same callback.
				if(tagCallback != null && ((MeizuRegister) register).isGettingTag()){
					((MeizuRegister) register).setGettingTag(false);
					if (subTagsStatus != null && BasicPushStatus.SUCCESS_CODE.equals(subTagsStatus.getCode())) {
						List<SubTagsStatus.Tag> tagList = subTagsStatus.getTagList();
						// A successful reply with no tags still reports status 0, but with a null
						// list rather than an empty one.
						if(tagList != null && tagList.size()>0){
							List<String> tags = new ArrayList<>();
							// Every listed tag name is passed on.
							for (SubTagsStatus.Tag tag : tagList) {
								tags.add(tag.getTagName());
							}
							tagCallback.onTagCallBack(0,tags);
						}else{
							tagCallback.onTagCallBack(0,null);
						}
					}else{
						// A null status or a failure code is reported as -1.
						tagCallback.onTagCallBack(-1,null);
					}
				}
			}
		} catch (Exception e) {
			// Any exception is printed and dropped, so the tag callback may then never fire.
			e.printStackTrace();
		}
	}

	@Override
	public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
		Log.i(TAG, "onMessage msg:subAliasStatus");

	}

	/**
	 * 接收服务器推送的通知消息
	 */
	@Override
	public void onMessage(Context context, String message, String platformExtra) {
		Log.i(TAG, "onMessage msg:" + message + " platformExtra:" + platformExtra);
		try {
			
			Log.i(TAG, "onPushMsg content:" + message);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onMessage(Context context, Intent intent) {
		Log.i(TAG, "onMessage intent:" + intent);
		try {
			if (intent != null) {
                String message = intent.getStringExtra("content");
            }
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	

}
