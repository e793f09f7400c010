package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * How a group's or around item's page title bar shows: back, close and share buttons, title type
 * and default title. toString gives it as JSON.
 */
public class TitleInfo {
	public boolean enableBack = true;
	public boolean enableClose = true;
	public boolean enableShare = true;
	public int titleType = 2;
	public String defaultTitle = "";

	@Override
	public String toString() {
		try {
			JSONObject json = new JSONObject();
			json.put("enableBack", enableBack);
			json.put("enableClose", enableClose);
			json.put("enableShare", enableShare);
			json.put("titleType", titleType);
			json.put("defaultTitle", defaultTitle);
			return json.toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
