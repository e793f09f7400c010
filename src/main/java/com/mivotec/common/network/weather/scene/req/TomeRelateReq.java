/*
 * Holds the parameters of one request as strings and converts them to and from JSON. Each field
 * defaults to an empty string, except os_type, which defaults to "Android". The no-argument
 * constructor plus setters builds a request, and toString serializes it through the JSON library's
 * bean constructor, which reads the public getters. The JSONObject constructor reads the same
 * sixteen values back, all as required keys.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class TomeRelateReq {
	/**
	 * These eleven fields start as empty strings rather than null, so their getters return a
	 * string until a setter or the JSON constructor is given null.
	 */
	private String proto_version = "", reso = "", uid = "", sesid = "",
			proto_code = "", get_mode = "", last_time = "", limit_count = "",
			group_id = "", relate_ids = "", app_ver = "";
	
	private String ent_id = "";
	private String app_id = "";
	private String coc_id = "";
	/**
	 * Stays "Android" unless setOs_type or the JSON constructor replaces it.
	 */
	private String os_type = "Android";
	
	private String get_type = "";
	
	public String getGet_type() {
		return get_type;
	}

	public void setGet_type(String get_type) {
		this.get_type = get_type;
	}

	@Override
	public String toString() {
		// Builds the JSON from this object's getters, so every get_ accessor contributes one entry
		// to the output.
		return new JSONObject(this).toString();
	}

	public String getProto_version() {
		return proto_version;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public void setProto_version(String proto_version) {
		this.proto_version = proto_version;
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

	public String getProto_code() {
		return proto_code;
	}

	public void setProto_code(String proto_code) {
		this.proto_code = proto_code;
	}

	public String getGet_mode() {
		return get_mode;
	}

	public void setGet_mode(String get_mode) {
		this.get_mode = get_mode;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getLimit_count() {
		return limit_count;
	}

	public void setLimit_count(String limit_count) {
		this.limit_count = limit_count;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getRelate_ids() {
		return relate_ids;
	}

	public void setRelate_ids(String relate_ids) {
		this.relate_ids = relate_ids;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}
	
	/**
	 * Leaves every field at its default; callers fill it through the setters before serializing.
	 */
	public TomeRelateReq() {
	}

	public TomeRelateReq(JSONObject json) throws JSONException {
		// A null object leaves the instance exactly as the no-argument constructor would.
		if (json != null) {
			try {
				// getString throws when a key is absent, so all sixteen keys must be present. The
				// first missing key stops parsing, and the exception leaves the constructor, so no
				// partly filled request reaches the caller.
				this.setProto_version(json.getString("proto_version"));
				this.setProto_code(json.getString("proto_code"));
				this.setReso(json.getString("reso"));
				this.setUid(json.getString("uid"));
				this.setSesid(json.getString("sesid"));
				this.setLast_time(json.getString("last_time"));
				this.setLimit_count(json.getString("limit_count"));
				this.setGroup_id(json.getString("group_id"));
				this.setRelate_ids(json.getString("relate_ids"));
				this.setGet_mode(json.getString("get_mode"));
				this.setApp_ver(json.getString("app_ver"));
				this.setApp_id(json.getString("app_id"));
				this.setEnt_id(json.getString("ent_id"));
				this.setCoc_id(json.getString("coc_id"));
				this.setOs_type(json.getString("os_type"));
				this.setGet_type(json.getString("get_type"));
			} catch (JSONException e) {
				throw e;
			}
		}
	}
}
