package com.mivotec.common.network.weather.scene;

import java.util.HashMap;
import java.util.Iterator;

import weibo4j.org.json.JSONObject;

/**
 * A group's entry of a user-count answer, its values kept by key as the server sends them.
 */
public class GroupCountObject {
	private HashMap<String, String> values = new HashMap<String, String>();

	public GroupCountObject(JSONObject json) {
		Iterator keys = json.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			values.put(key, json.optString(key));
		}
	}

	public HashMap<String, String> getValues() {
		return values;
	}
}
