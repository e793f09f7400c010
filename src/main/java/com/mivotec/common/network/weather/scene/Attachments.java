package com.mivotec.common.network.weather.scene;

import java.io.Serializable;

import weibo4j.org.json.JSONObject;

/**
 * An attachment of a share or comment (a video: detail holds its download url and md5 as JSON).
 */
@SuppressWarnings("serial")
public class Attachments implements Serializable {
	private String index = "";
	private String type = "";
	private String detail = "";
	private String url = "";

	public Attachments(JSONObject json) {
		index = json.optString("index");
		type = json.optString("type");
		detail = json.optString("detail");
		url = json.optString("url");
	}

	public String getIndex() {
		return index;
	}

	public String getType() {
		return type;
	}

	public String getDetail() {
		return detail;
	}

	public String getUrl() {
		return url;
	}
}
