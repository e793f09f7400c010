/*
 * Reads only the rtn_code string from a chat send response; a parse failure gives an empty string
 * instead of null, so callers compare codes rather than null-check.
 */
package com.mivotec.common.network.weather.scene.parser;

import com.mivotec.common.network.weather.parser.IParser;

import weibo4j.org.json.JSONObject;

public class ChatSendContentParser implements IParser<String> {

	@Override
	public String parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return json.getString("rtn_code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
