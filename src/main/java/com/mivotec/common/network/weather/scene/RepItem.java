/*
 * Holds an id and its operate_res result string read from a JSON object, and prints itself as
 * JSON.
 */
package com.mivotec.common.network.weather.scene;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class RepItem {
	private String id = "";
	
	private String operate_res = "";
	
	public RepItem(){}

	/**
	 * A null argument leaves both strings empty; a missing key throws JSONException to the caller.
	 */
	public RepItem(JSONObject json) throws JSONException{
		if(json != null){
			this.id = json.getString("id");
			this.operate_res = json.getString("operate_res");
		}
	}

	@Override
	public String toString(){
		JSONObject json = new JSONObject(this);
		return json.toString();
	}
	
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOperate_res() {
		return operate_res;
	}

	public void setOperate_res(String operate_res) {
		this.operate_res = operate_res;
	}
	
}
