/*
 * Wraps the shares array of one JSON object as a list of ShareObject, each parsed with its full
 * nested tree.
 */
package com.mivotec.common.network.weather.scene;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * One entry of a user's share list: the shares in it.
 */
public class UserShareObject {
	private ArrayList<ShareObject> shares = new ArrayList<ShareObject>();

	public UserShareObject(JSONObject json) throws JSONException {
		// A missing shares key leaves the list empty rather than failing.
		JSONArray array = json.optJSONArray("shares");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				shares.add(new ShareObject(array.getJSONObject(i)));
			}
		}
	}

	public ArrayList<ShareObject> getShares() {
		return shares;
	}
}
