/*
 * Carries the string parameters of a request keyed by a single share_id. Every field defaults to
 * an empty string except os_type, which defaults to "Android". It is filled either by setters
 * after the no-argument constructor or from a JSONObject. toString serializes it back through its
 * public getters, whose names give the same keys the JSON constructor reads.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingGoodUsersReq {
	private String proto_version="";
	private String uid="";
	private String sesid="";
	private String proto_code="";
	private String share_id="";
	private String get_mode="";
	private String last_time="";
	private String limit_count="";
	private String get_type="";
	private String app_ver="";
	private String ent_id="";
	private String app_id="";
	private String coc_id="";
	private String os_type="Android";
	
	public String getGet_type() {
		return get_type;
	}

	public void setGet_type(String get_type) {
		this.get_type = get_type;
	}

	/**
	 * Leaves every field at its default until setters run.
	 */
	public PagingGoodUsersReq(){
		
	}
	
	/**
	 * All fourteen keys are read with getString, which throws JSONException for any absent key.
	 * Partial input therefore fails the whole construction rather than keeping defaults for the
	 * missing fields. A null argument keeps every default.
	 */
	public PagingGoodUsersReq(JSONObject jsObj) throws JSONException
	{
		if(null != jsObj)
		{
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			share_id = jsObj.getString("share_id");
			get_mode = jsObj.getString("get_mode");
			last_time = jsObj.getString("last_time");
			limit_count = jsObj.getString("limit_count");
			get_type = jsObj.getString("get_type");
			app_ver = jsObj.getString("app_ver");
			app_id =  jsObj.getString("app_id");
			ent_id = jsObj.getString("ent_id");
			coc_id =  jsObj.getString("coc_id");
			os_type = jsObj.getString("os_type");

		}
		

	}

	/**
	 * Keys come from getter names by reflection, so getShare_id gives "share_id" and
	 * getLimit_count gives "limit_count". A new field appears in the output only once it has a
	 * public getter.
	 */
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
	public String getShare_id() {
		return share_id;
	}
	public void setShare_id(String share_id) {
		this.share_id = share_id;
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
	
}
