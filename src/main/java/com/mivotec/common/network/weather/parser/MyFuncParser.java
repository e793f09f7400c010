/*
 * Parses the function-module response into a MyFunc with status fields and a list of BlockData
 * entries from the "data" array. Null comes back only for empty input or unparseable JSON; errors
 * inside the data array are swallowed silently, so the result may hold a partial list.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.BlockData;
import com.mivotec.common.network.weather.model.MyFunc;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 云平台功能模块解析
 */
public class MyFuncParser implements IParser<MyFunc> {

	@Override
	public MyFunc parse(String json) {
		try {
			if(TextUtils.isEmpty(json)){
				return null;
			}
			MyFunc mMyFunc = new MyFunc();
			JSONObject rootObj = new JSONObject(json);
			String resultCode = rootObj.optString("resultcode");
			String resultInfo = rootObj.optString("resultifo");
			
			mMyFunc.rtnCode = resultCode;
			mMyFunc.rtnMsg = resultInfo;
			mMyFunc.serverDate = rootObj.optLong("servertime");
			try {
				// mFuncList is created as soon as "data" exists, so it stays null when the key is
				// absent and is empty when the array is empty or "data" is not an array, since
				// getJSONArray then throws into the silent catch.
				if(rootObj.has("data")){
					mMyFunc.mFuncList = new ArrayList<BlockData>();
					JSONArray mFuncArray =rootObj.getJSONArray("data");
					if(mFuncArray != null && mFuncArray.length() > 0){
						for(int i=0; i < mFuncArray.length(); i++){
							JSONObject mFuncJSONObj = (JSONObject)mFuncArray.get(i);
							BlockData mFunc = new BlockData();
							mFunc.block_icon = mFuncJSONObj.optString("icon");
							mFunc.block_id = mFuncJSONObj.optString("id");
							mFunc.block_name = mFuncJSONObj.optString("name");
							// optInt gives 0 for a missing or non-numeric sort value.
							mFunc.block_sort = mFuncJSONObj.optInt("sort");
							mFunc.block_type = mFuncJSONObj.optString("type");
							mFunc.block_url = mFuncJSONObj.optString("url");
							mMyFunc.mFuncList.add(mFunc);
						}
					}
				}
			} catch (Exception e) {
			}
			
			return mMyFunc;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
