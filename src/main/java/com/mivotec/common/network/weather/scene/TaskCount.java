package com.mivotec.common.network.weather.scene;

import java.util.HashMap;
import java.util.Iterator;

import weibo4j.org.json.JSONObject;

/**
 * The task_data of a group list answer, its values kept by key as the server sends them.
 */
public class TaskCount {
	private HashMap<String, String> values = new HashMap<String, String>();

	public TaskCount() {
	}

	public TaskCount(JSONObject json) {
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
