/*
 * Carries the string parameters of a group display request. It is built empty for setters or from
 * a JSONObject, and toString serializes it through its public getters. Unlike the other fields,
 * group_type and city_id have no initializer, so they are null after the no-argument constructor.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingGroupDispalyReq {
	private String proto_version = "";
	private String uid = "";
	private String sesid = "";
	private String proto_code = "";
	/**
	 * ent_id starts as "0" here rather than as an empty string; the JSON constructor replaces it
	 * with the input's value.
	 */
	private String ent_id = "0";
	private String app_ver = "";
	private String lan = "";
	private String app_id = "";
	private String coc_id = "";
	private String os_type = "Android";
	private String group_type;
	private String city_id;

	public PagingGroupDispalyReq() {

	}

	/**
	 * Ten of the twelve keys go through getString, so an absent one among them throws
	 * JSONException and no instance is produced. group_type and city_id use optString instead, so
	 * input without city_id gives city_id "" rather than failing. A null argument leaves the
	 * defaults, including null group_type and city_id.
	 */
	public PagingGroupDispalyReq(JSONObject jsObj) throws JSONException {
		if (null != jsObj) {
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			ent_id = jsObj.getString("ent_id");
			app_ver = jsObj.getString("app_ver");
			app_id = jsObj.getString("app_id");
			coc_id = jsObj.getString("coc_id");
			os_type = jsObj.getString("os_type");
			lan = jsObj.getString("lan");
			group_type = jsObj.optString("group_type");
			city_id = jsObj.optString("city_id");

		}

	}

	/**
	 * Getter names become the keys, so getCity_id gives "city_id" and getGroup_type gives
	 * "group_type", matching the keys the constructor reads.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject(this);
		return json.toString();
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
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

	public String getProto_version() {
		return proto_version;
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

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public String getGroup_type() {
		return group_type;
	}

	public void setGroup_type(String group_type) {
		this.group_type = group_type;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

}
