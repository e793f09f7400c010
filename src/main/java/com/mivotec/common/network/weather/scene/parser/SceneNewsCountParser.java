/*
 * Reads the new message count from a response, returning 0 for empty input, a non-"0" rtn_code, a
 * missing count or any parse failure.
 */
package com.mivotec.common.network.weather.scene.parser;

import android.text.TextUtils;

import com.mivotec.common.network.weather.parser.IParser;

import weibo4j.org.json.JSONObject;

public class SceneNewsCountParser implements IParser<Integer> {

	@Override
	public Integer parse(String jsonString) {
		// An empty or null body skips parsing and counts as no new messages.
		if (TextUtils.isEmpty(jsonString)) {
			return 0;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			String rtnCode = json.optString("rtn_code");
			boolean isSuccess = "0".equals(rtnCode);
			if (isSuccess) {
				return json.optInt("new_msg_count", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
