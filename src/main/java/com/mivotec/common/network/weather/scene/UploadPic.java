package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONObject;

/**
 * A picture named in a share or comment request: its index on the file server, the original's
 * index and a detail text.
 */
public class UploadPic {
	private String org_index = "";
	private String index = "";
	private String detail = "";

	public UploadPic(JSONObject json) {
		org_index = json.optString("org_index");
		index = json.optString("index");
		detail = json.optString("detail");
	}

	public String getOrg_index() {
		return org_index;
	}

	public String getIndex() {
		return index;
	}

	public String getDetail() {
		return detail;
	}
}
