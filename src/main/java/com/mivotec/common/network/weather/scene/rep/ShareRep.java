/*
 * Holds the rtn_code, rtn_msg and rtn_server_date return fields, which reply classes such as
 * FavShareRep fill in their constructors.
 */
package com.mivotec.common.network.weather.scene.rep;

import weibo4j.org.json.JSONObject;

/**
 * The return fields every scene response carries; the responses extend it.
 */
public class ShareRep {
	/**
	 * The fields start as empty strings, so the getters return non-null values until a setter
	 * changes them.
	 */
	protected String rtn_code = "";
	protected String rtn_msg = "";
	protected String rtn_server_date = "";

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

	@Override
	public String toString() {
		// JSONObject(this) builds the string from the object's public getters.
		return new JSONObject(this).toString();
	}
}
