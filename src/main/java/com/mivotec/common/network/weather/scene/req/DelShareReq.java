/*
 * Carries the parameters of a delete-share request: protocol and session fields, app and client
 * identifiers, and a list of DelShareItem entries. It is either filled through setters after the
 * no-argument constructor or parsed from a JSON object. toString produces the JSON text from its
 * getters, using the same key names the JSON constructor reads.
 */
package com.mivotec.common.network.weather.scene.req;

import com.mivotec.common.network.weather.scene.DelShareItem;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * @Description 删除分享接口参数
 * 
 */
public class DelShareReq {
	private String proto_version;
	private String uid;
	private String sesid;
	private String proto_code;
	private ArrayList<DelShareItem> data;
	private String app_id;
	private String app_ver;
	private String ent_id;
	private String coc_id;
	private String os_type;

	/**
	 * os_type alone defaults to "Android". Every other string starts as "", and data starts as an
	 * empty list.
	 */
	public DelShareReq() {
		this.proto_version = "";
		this.uid = "";
		this.sesid = "";
		this.proto_code = "";
		this.data = new ArrayList<DelShareItem>();
		this.app_id = "";
		this.app_ver = "";
		this.ent_id = "";
		this.coc_id = "";
		this.os_type = "Android";
	}

	/**
	 * A null argument keeps the defaults. Otherwise every key, including "data", is required, and
	 * any missing one throws JSONException out of the constructor. The half-filled object is never
	 * returned, so the order of reads does not change what a caller sees.
	 */
	public DelShareReq(JSONObject jsonObject) throws JSONException {
		this.proto_version = "";
		this.uid = "";
		this.sesid = "";
		this.proto_code = "";
		this.data = new ArrayList<DelShareItem>();
		this.app_id = "";
		this.app_ver = "";
		this.ent_id = "";
		this.coc_id = "";
		this.os_type = "Android";
		if (jsonObject != null) {
			this.proto_version = jsonObject.getString("proto_version");
			this.proto_code = jsonObject.getString("proto_code");
			this.uid = jsonObject.getString("uid");
			this.sesid = jsonObject.getString("sesid");
			JSONArray datas = jsonObject.getJSONArray("data");
			if (datas != null) {
				int length = datas.length();
				for (int i = 0; i < length; i++) {
					this.data.add(new DelShareItem(datas.getJSONObject(i)));
				}
			}
			this.app_id = jsonObject.getString("app_id");
			this.app_ver = jsonObject.getString("app_ver");
			// A value read from the JSON replaces the "Android" default.
			this.os_type = jsonObject.getString("os_type");
			this.ent_id = jsonObject.getString("ent_id");
			this.coc_id = jsonObject.getString("coc_id");
		}
	}

	/**
	 * Getter names become keys, e.g. getProto_code gives "proto_code", and data is written as an
	 * array of its items. No error is caught here.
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

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}


	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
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

	public ArrayList<DelShareItem> getData() {
		return data;
	}

	/**
	 * The given list is stored as is, not copied.
	 */
	public void setData(ArrayList<DelShareItem> data) {
		this.data = data;
	}

}
