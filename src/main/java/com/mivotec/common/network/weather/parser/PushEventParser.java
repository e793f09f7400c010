/*
 * Parses a push message response into an EventBean with return code, message and time, plus one
 * EventDetails per element of the "rmd" array. It returns null for empty input, malformed JSON or
 * a non-object element, and leaves mEventList null when "rmd" is missing or empty.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.EventBean;
import com.mivotec.common.network.weather.model.EventDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推送消息解析
 */
public class PushEventParser implements IParser<EventBean> {

	@Override
	public EventBean parse(String json) {
		EventBean mEventBean = null;
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			mEventBean = new EventBean();
			JSONObject jObj = new JSONObject(json);
			mEventBean.mRetCode = jObj.optString("rtnCode");
			mEventBean.mRetMsg = jObj.optString("rtnMsg");
			mEventBean.mRetTime = jObj.optString("serverDate");
			JSONArray mPushEventDataArray = jObj.optJSONArray("rmd");
			if(mPushEventDataArray != null && mPushEventDataArray.length() > 0){
				mEventBean.mEventList = new ArrayList<EventDetails>();
				for (int i=0; i<mPushEventDataArray.length(); i++) {
					JSONObject mEventObject = (JSONObject)mPushEventDataArray.get(i);
					EventDetails mEventDetails = new EventDetails();
					mEventDetails.mEventId = mEventObject.optString("id");
					// The icon values set here are replaced below by "icon" and "im", which are
					// what the returned details hold.
					mEventDetails.mEventNotifyIcon = mEventObject.optString("imgUrlSmall");
					mEventDetails.mEventNotifyIconMd5 =  mEventObject.optString("imgUrlSmall");
					mEventDetails.mEventNotifyImage = mEventObject.optString("pic");
					mEventDetails.mEventNotifyImageMd5 = mEventObject.optString("pm");
					mEventDetails.mEventNotifyIcon = mEventObject.optString("icon");
					mEventDetails.mEventNotifyIconMd5 =  mEventObject.optString("im");
					mEventDetails.mEventNotifyType = mEventObject.optString("type");
					// Short server keys map onto named fields: t1 and t2 to title and subtitle,
					// ctm and ptm to event and publish time, msg to content and pst2 to mExtend1.
					mEventDetails.mEventTitle = mEventObject.optString("t1");
					mEventDetails.mEventSubTitle = mEventObject.optString("t2");
					mEventDetails.mEventImage =  mEventObject.optString("m_pic");
					mEventDetails.mEventUrl =  mEventObject.optString("url");
					mEventDetails.mEventTime =  mEventObject.optString("ctm");
					mEventDetails.mEventPublicTime =  mEventObject.optString("ptm");
					mEventDetails.mEventContent =  mEventObject.optString("msg");
					
					mEventDetails.mExtend1 = mEventObject.optString("pst2");
					
					// The list is created only when "rmd" has elements, so callers see null, never
					// an empty list.
					mEventBean.mEventList.add(mEventDetails);
				}
			}
			return mEventBean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
