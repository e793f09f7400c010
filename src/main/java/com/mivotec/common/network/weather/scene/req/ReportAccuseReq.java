/*
 * Carries a report request made of session and app strings plus a list of AccuseItem entries. The
 * JSON constructor copies ten string keys, then builds one AccuseItem from each object in the
 * "data" array. toString serializes the request through its public getters, getData among them.
 * proto_version, uid, sesid, proto_code and user_account have no initializer and stay null until
 * set.
 */
package com.mivotec.common.network.weather.scene.req;

import com.mivotec.common.network.weather.scene.AccuseItem;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class ReportAccuseReq {
   
	private String proto_version;
	private String uid;
	private String sesid;
	private String proto_code;
	private String app_ver="";
	private String ent_id="";
	private String app_id="";
	private String coc_id="";
	private String os_type="Android";
	private String user_account;
	
	/**
	 * Created at field initialization, so a new instance never starts with a null list. getData
	 * returns this same list, so items a caller adds to it become part of the request. setData
	 * replaces it with the caller's list.
	 */
	private ArrayList<AccuseItem> data = new ArrayList<AccuseItem>();
	
	public ReportAccuseReq(){
		
	}
	
	/**
	 * Every key, "data" included, must be present, because getString and getJSONArray throw
	 * JSONException when a key is absent. getJSONObject also throws if an array element is not an
	 * object, so one bad item fails the whole construction. Items are appended in array order, and
	 * an empty array leaves data empty.
	 */
	public ReportAccuseReq(JSONObject jsObj) throws JSONException {
		if (null != jsObj) {
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			user_account = jsObj.getString("user_account");
			app_ver = jsObj.getString("app_ver");
			app_id =  jsObj.getString("app_id");
			ent_id = jsObj.getString("ent_id");
			coc_id =  jsObj.getString("coc_id");
			os_type = jsObj.getString("os_type");
			JSONArray array = jsObj.getJSONArray("data");
			if (array != null) {
				int size = array.length();
				for (int i = 0; i < size; i++) {
					data.add(new AccuseItem(array.getJSONObject(i)));
				}

			}
		}
	}
	
	@Override
	public String toString() {
		JSONObject json = new JSONObject(this);
		return json.toString();
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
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

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
	
	public ArrayList<AccuseItem> getData() {
		return data;
	}
	public void setData(ArrayList<AccuseItem> data) {
		this.data = data;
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
	
}
