/*
 * Reads a related-to-me answer: the return code, message and server date go into fields of
 * ShareRep, then each relate_info element becomes a RelateItemEx.
 */
package com.mivotec.common.network.weather.scene;

import com.mivotec.common.network.weather.scene.rep.ShareRep;

import java.util.ArrayList;
import java.util.List;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * Answer to "related to me": the return fields and the related items in relate_info.
 */
public class TomeRelateRepEx extends ShareRep {
	private List<RelateItemEx> relate_info = new ArrayList<RelateItemEx>();

	public TomeRelateRepEx(JSONObject jsonObj) throws JSONException {
		// rtn_code is the one required key. getString throws JSONException if it is missing, while
		// the other keys fall back through opt calls.
		rtn_code = jsonObj.getString("rtn_code");
		rtn_msg = jsonObj.optString("rtn_msg");
		rtn_server_date = jsonObj.optString("rtn_server_date");
		JSONArray items = jsonObj.optJSONArray("relate_info");
		if (items != null) {
			for (int i = 0; i < items.length(); i++) {
				relate_info.add(new RelateItemEx(items.getJSONObject(i)));
			}
		}
	}

	public List<RelateItemEx> getRelate_info() {
		return relate_info;
	}
}
