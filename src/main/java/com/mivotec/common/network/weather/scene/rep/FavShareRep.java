/*
 * Parses a like or unlike reply from JSON. The constructor fills the inherited return fields, then
 * wraps each element of the data array as a RepItem that getData returns.
 */
package com.mivotec.common.network.weather.scene.rep;

import com.mivotec.common.network.weather.scene.RepItem;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * Answer to a like / unlike: the return fields and one RepItem (id, operate_res) per share.
 */
public class FavShareRep extends ShareRep {
	private ArrayList<RepItem> data = new ArrayList<RepItem>();

	public FavShareRep(JSONObject jsonObj) throws JSONException {
		// Only rtn_code is required; getString throws JSONException when it is absent.
		rtn_code = jsonObj.getString("rtn_code");
		rtn_msg = jsonObj.optString("rtn_msg");
		rtn_server_date = jsonObj.optString("rtn_server_date");
		JSONArray items = jsonObj.optJSONArray("data");
		// Without a data array, getData returns an empty list.
		if (items != null) {
			for (int i = 0; i < items.length(); i++) {
				data.add(new RepItem(items.getJSONObject(i)));
			}
		}
	}

	public ArrayList<RepItem> getData() {
		return data;
	}
}
