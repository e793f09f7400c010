/*
 * Holds six string fields of one user, read from a JSON object or left empty.
 */
package com.mivotec.common.network.weather.scene;

import java.io.Serializable;

import weibo4j.org.json.JSONObject;

/**
 * A user as the scene server names one beside a share, comment or group.
 */
@SuppressWarnings("serial")
public class SimpleUser implements Serializable {
	private String id = "";
	private String name = "";
	private String real_name = "";
	private String headurl = "";
	private String ent_id = "";
	private String cul_cnt = "";

	/**
	 * Gives an empty user, which CommentsObject and ShareObject use as their default.
	 */
	public SimpleUser() {
	}

	public SimpleUser(JSONObject json) {
		// A null json is accepted and leaves every field an empty string, so SimpleUser(null)
		// matches SimpleUser().
		if (json != null) {
			id = json.optString("id");
			name = json.optString("name");
			real_name = json.optString("real_name");
			headurl = json.optString("headurl");
			ent_id = json.optString("ent_id");
			cul_cnt = json.optString("cul_cnt");
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public String getCul_cnt() {
		return cul_cnt;
	}
}
