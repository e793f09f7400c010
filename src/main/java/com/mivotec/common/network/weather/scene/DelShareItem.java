/*
 * Holds the id, type and group of one share, built either from three strings or from a JSON object
 * with the same keys.
 */
package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONObject;

/**
 * One share to delete in a delete request.
 */
public class DelShareItem {
	private String share_id = "";
	private String share_type = "";
	private String group_id = "";

	public DelShareItem(String share_id, String share_type, String group_id) {
		this.share_id = share_id;
		this.share_type = share_type;
		this.group_id = group_id;
	}

	/**
	 * optString turns missing keys into empty strings before the three-string constructor runs.
	 */
	public DelShareItem(JSONObject json) {
		this(json.optString("share_id"), json.optString("share_type"), json.optString("group_id"));
	}

	public String getShare_id() {
		return share_id;
	}

	public String getShare_type() {
		return share_type;
	}

	public String getGroup_id() {
		return group_id;
	}
}
