/*
 * Holds the reply to a user sign-in call: status fields, the consecutive and total sign-in counts
 * as strings, and the "sign_item" array kept as JSON text. The JSON constructor is the only way to
 * build it, and toString turns it back into JSON.
 */
package com.mivotec.common.network.weather.scene.rep;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * @Description 用户签到接口返回字段
 * 
 */
public class SignInRep {
	private String rtn_code;
	private String rtn_msg;
	private String rtn_server_date;
	private String persist_sign_cnt;
	private String total_sign_cnt;
	private String sign_item;
	/**
	 * A null json leaves every field "". Otherwise the five string keys are required, and a
	 * missing one throws JSONException out of the constructor.
	 */
	public SignInRep(JSONObject json) throws JSONException {
		this.rtn_code = "";
		this.rtn_msg = "";
		this.rtn_server_date = "";
		this.persist_sign_cnt = "";
		this.total_sign_cnt = "";
		this.sign_item = "";
		if (json != null) {
			this.rtn_code = json.getString("rtn_code");
			this.rtn_msg = json.getString("rtn_msg");
			this.rtn_server_date = json.getString("rtn_server_date");
			this.persist_sign_cnt = json.getString("persist_sign_cnt");
			this.total_sign_cnt = json.getString("total_sign_cnt");
			try{
				// The array is stored as its text, e.g. an array of 1 and 2 becomes "[1,2]", so
				// callers must parse it again to reach the elements. A missing or non-array
				// "sign_item" is only printed, and sign_item keeps "".
				this.sign_item = json.getJSONArray("sign_item").toString();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	public String getSign_item() {
		return sign_item;
	}
	public void setSign_item(String sign_item) {
		this.sign_item = sign_item;
	}
	
	/**
	 * Keys come from the public getters. An OutOfMemoryError gives "".
	 */
	public String toString() {
		String str = null;
		try {
			str = new JSONObject(this).toString();
		} catch (OutOfMemoryError e) {
			return "";
		}
		

		return str;
	}

	public String getRtn_code() {
		return rtn_code;
	}

	public void setRtn_code(String rtn_code) {
		this.rtn_code = rtn_code;
	}

	public String getRtn_msg() {
		return rtn_msg;
	}

	public void setRtn_msg(String rtn_msg) {
		this.rtn_msg = rtn_msg;
	}

	public String getRtn_server_date() {
		return rtn_server_date;
	}

	public void setRtn_server_date(String rtn_server_date) {
		this.rtn_server_date = rtn_server_date;
	}

	public String getPersist_sign_cnt() {
		return persist_sign_cnt;
	}

	public void setPersist_sign_cnt(String persist_sign_cnt) {
		this.persist_sign_cnt = persist_sign_cnt;
	}

	public String getTotal_sign_cnt() {
		return total_sign_cnt;
	}

	public void setTotal_sign_cnt(String total_sign_cnt) {
		this.total_sign_cnt = total_sign_cnt;
	}
}
