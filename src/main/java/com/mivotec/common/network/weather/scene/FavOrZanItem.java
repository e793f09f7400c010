/*
 * Holds the id and type of one share plus the operation to apply, built either from three strings
 * or from a JSON object with the same keys.
 */
package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONObject;

/**
 * One share to like or unlike (operate_type) in a like request.
 */
public class FavOrZanItem {
	private String share_id = "";
	private String share_type = "";
	private String operate_type = "";

	public FavOrZanItem(String share_id, String share_type, String operate_type) {
		this.share_id = share_id;
		this.share_type = share_type;
		this.operate_type = operate_type;
	}

	/**
	 * optString turns missing keys into empty strings before the three-string constructor runs.
	 */
	public FavOrZanItem(JSONObject json) {
		this(json.optString("share_id"), json.optString("share_type"), json.optString("operate_type"));
	}

	public String getShare_id() {
		return share_id;
	}

	public String getShare_type() {
		return share_type;
	}

	public String getOperate_type() {
		return operate_type;
	}
}
