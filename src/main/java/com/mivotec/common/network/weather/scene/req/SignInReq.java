/*
 * Holds a sign-in request as strings, built empty or copied from a JSONObject, and renders itself
 * as JSON text through toString.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class SignInReq {

	private String proto_version = "";
	private String proto_code = "";// 功能号
	private String uid = "";// 登录后从服务器返回
	private String sesid = "";// 登录后从服务器返回
	private String type = "";// 签到类型，详见表【签到类型】
	private String sign_time = "";// 签到时间
	private String app_ver = "";// 程序版本号
	private String app_id = "";// app注册id
	private String coc_id = "";// 关联的合作方id
	/**
	 * Defaults to Android; the JSON constructor overwrites it when given a non-null object.
	 */
	private String os_type = "Android";// android  or IOS
	private String ent_id = "";// 用户企业id

	public SignInReq() {

	}

	/**
	 * Unlike the reply and share requests, a missing key is not caught here: getString's
	 * JSONException reaches the caller and no object is returned. A null argument is accepted and
	 * leaves every default in place: os_type is Android and the rest are empty.
	 */
	public SignInReq(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			proto_version = jsonObject.getString("proto_version");
			proto_code = jsonObject.getString("proto_code");
			uid = jsonObject.getString("uid");
			sesid = jsonObject.getString("sesid");
			// Keeps the sign-in code as a string; nothing here interprets it.
			type = jsonObject.getString("type");
			sign_time = jsonObject.getString("sign_time");
			app_ver = jsonObject.getString("app_ver");
			app_id = jsonObject.getString("app_id");
			os_type = jsonObject.getString("os_type");
			ent_id = jsonObject.getString("ent_id");
			coc_id = jsonObject.getString("coc_id");
		}

	}

	@Override
	public String toString() {
		// Keys come from the public getters with the first letter after get lowercased, so
		// getSign_time gives sign_time. Each of the eleven fields has a getter, so all appear,
		// empty ones included.
		JSONObject json = new JSONObject(this);
		json.toString();
		return json.toString();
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSign_time() {
		return sign_time;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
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

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

}
