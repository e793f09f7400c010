/*
 * Pairs a share id with a group id, read from the share_id and group_id keys of a JSON object.
 */
package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class Item {
	private String share_id = "";
	private String group_id = "";
	public Item(){}
	
	/**
	 * A missing key is only printed: if share_id is absent, group_id is not read either, and both
	 * stay empty.
	 */
	public Item(JSONObject json){
		try {
			this.share_id = json.getString("share_id");
			this.group_id = json.getString("group_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}
	public String getShare_id() {
		return this.share_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGroup_id() {
		return this.group_id;
	}
}
