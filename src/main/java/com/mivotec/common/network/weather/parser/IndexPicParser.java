/*
 * Parses the weather-index background response into an IndexPicResult with status fields and the
 * index id, level, picture and picture type. It returns null for empty input, for unparseable JSON
 * and also when the "data" object is missing, so a non-null result always has its index fields
 * read.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.model.IndexPicResult;

import org.json.JSONObject;

/** 解析天气指数背景数据 */

public class IndexPicParser implements IParser<IndexPicResult>{

	@Override
	public IndexPicResult parse(String json) {
		try {
			
			if(TextUtils.isEmpty(json)){
				return null;
			}
			
			IndexPicResult mResult = new IndexPicResult();
			JSONObject mRootObj = new JSONObject(json);
			String resultCode = mRootObj.optString("resultcode");
			// The message is read from the key "resultifo" as spelled here; optString gives an
			// empty string if the response lacks it.
			String resultInfo = mRootObj.optString("resultifo");
			
			mResult.rtnCode = resultCode;
			mResult.rtnMsg = resultInfo;
			mResult.serverDate = mRootObj.optLong("servertime");
			
			JSONObject dataObj = mRootObj.optJSONObject("data");
			if(dataObj != null){
	    		String index_id = dataObj.optString("indexId");
	    		String index_level = dataObj.optString("indexLevel");
	    		String index_pic = dataObj.optString("indexPic");
	    		String pic_type = dataObj.optString("picType");
	    		
	    		mResult.index_id = index_id;
	    		mResult.index_level = index_level;
	    		mResult.index_pic = index_pic;
	    		mResult.index_pic_type = pic_type;
	    		
	    		return mResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
