/*
 * Carries the parameters for asking for a user's Weibo count: protocol and session fields plus
 * app, client and enterprise identifiers, all as strings. It is either created with defaults and
 * filled by setters, or parsed from a JSON object. toString writes the current values as JSON text
 * through the getters.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * @Description 获取用户微博总数接口参数
 * 
 */
public class GetUserCountReq {
	private String proto_version;
	private String proto_code;
	private String uid;
	private String sesid;
	private String app_ver;
	private String app_id;
	private String coc_id;
	private String ent_id;
	private String os_type;

	/**
	 * ent_id defaults to "0" and os_type to "Android". The other strings start as "".
	 */
	public GetUserCountReq() {
		this.proto_version = "";
		this.proto_code = "";
		this.uid = "";
		this.sesid = "";
		this.app_ver = "";
		this.app_id = "";
		this.coc_id = "";
		this.ent_id = "0";
		this.os_type = "Android";
		
	}

	/**
	 * No defaults and no null check: null throws NullPointerException, and each of the nine keys
	 * must be present or JSONException is thrown. The "0" and "Android" defaults never apply on
	 * this path.
	 */
	public GetUserCountReq(JSONObject jsonObject) throws JSONException {
		this.proto_version = jsonObject.getString("proto_version");
		this.proto_code = jsonObject.getString("proto_code");
		this.uid = jsonObject.getString("uid");
		this.sesid = jsonObject.getString("sesid");
		this.app_ver = jsonObject.getString("app_ver");
		this.app_id = jsonObject.getString("app_id");
		this.coc_id = jsonObject.getString("coc_id");
		this.ent_id = jsonObject.getString("ent_id");
		this.os_type = jsonObject.getString("os_type");
	}

	/**
	 * Keys come from the getter names, e.g. getCoc_id gives "coc_id". No error is caught here.
	 */
	public String toString() {
		return new JSONObject(this).toString();
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getProto_version() {
		return proto_version;
	}

	public void setProto_version(String proto_version) {
		this.proto_version = proto_version;
	}

	public String getProto_code() {
		return proto_code;
	}

	public void setProto_code(String proto_code) {
		this.proto_code = proto_code;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSesid() {
		return sesid;
	}

	public void setSesid(String sesid) {
		this.sesid = sesid;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

}
