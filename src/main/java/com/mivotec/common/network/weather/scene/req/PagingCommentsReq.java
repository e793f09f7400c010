/*
 * Holds the string parameters of a comments paging request. Every field starts as an empty string
 * except os_type, which starts as "Android". An instance is either built empty and filled through
 * setters, or built from a JSONObject whose keys match the field names. toString turns it back
 * into JSON by reflecting over the public getters, so a field travels both ways only while it has
 * a getter and a matching key read in the constructor.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingCommentsReq {
	private String proto_version="";
	private String reso="";
	private String uid="";
	private String sesid="";
	private String proto_code="";
	private String reply_ids="";
	private String share_ids="";
	private String task_ids="";
	private String limit_count="";
	private String group_id="";
	private String get_mode="";
	private String get_type="";
	private String sort="";
	private String last_time="";
	private String app_ver="";
	private String ent_id="";
	private String app_id="";
	private String coc_id="";
	/**
	 * The "Android" default survives only the no-argument constructor, because the JSON
	 * constructor overwrites it with the input's os_type.
	 */
	private String os_type="Android";
	private String orgi_reply_id="";
	

	/**
	 * Leaves every field at its initializer until setters run.
	 */
	public PagingCommentsReq(){
		
	}
	
	/**
	 * Reads all twenty keys with getString, which throws JSONException when a key is absent. The
	 * input must therefore carry every key, and one missing key abandons construction with no
	 * instance returned. A null argument skips the block and gives the same defaults as the
	 * no-argument constructor.
	 */
	public PagingCommentsReq(JSONObject jsObj) throws JSONException
	{
		if(null != jsObj)
		{
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			reso = jsObj.getString("reso");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			get_mode = jsObj.getString("get_mode");
			get_type = jsObj.getString("get_type");
			share_ids = jsObj.getString("share_ids");
			reply_ids = jsObj.getString("reply_ids");
			limit_count = jsObj.getString("limit_count");
			group_id =  jsObj.getString("group_id");
			sort = jsObj.getString("sort");
			task_ids = jsObj.getString("task_ids");
			app_ver = jsObj.getString("app_ver");
			last_time=jsObj.getString("last_time");
			app_id =  jsObj.getString("app_id");
			ent_id = jsObj.getString("ent_id");
			coc_id =  jsObj.getString("coc_id");
			os_type = jsObj.getString("os_type");
			orgi_reply_id = jsObj.getString("orgi_reply_id");
		}
	}

	/**
	 * new JSONObject(this) takes its keys from the public getters. For example, getGet_mode gives
	 * "Get_mode", and because its second letter is not uppercase the first is lowered, producing
	 * "get_mode", the key the constructor reads. A field without a getter is left out of the
	 * output.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject(this);
		return json.toString();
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
	public String getReply_ids() {
		return reply_ids;
	}
	public void setReply_ids(String reply_ids) {
		this.reply_ids = reply_ids;
	}
	public String getLimit_count() {
		return limit_count;
	}
	public void setLimit_count(String limit_count) {
		this.limit_count = limit_count;
	}
	public String getReso() {
		return reso;
	}
	public void setReso(String reso) {
		this.reso = reso;
	}
	public String getShare_ids() {
		return share_ids;
	}
	public void setShare_ids(String share_ids) {
		this.share_ids = share_ids;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGet_mode() {
		return get_mode;
	}
	public void setGet_mode(String get_mode) {
		this.get_mode = get_mode;
	}
	public String getGet_type() {
		return get_type;
	}
	public void setGet_type(String get_type) {
		this.get_type = get_type;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getApp_ver() {
		return app_ver;
	}
	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}
	public String getTask_ids() {
		return task_ids;
	}
	public void setTask_ids(String task_ids) {
		this.task_ids = task_ids;
	}
	public String getLast_time() {
		return last_time;
	}
	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	/**
	 * The getter name yields the key "orgi_reply_id" in toString, and the constructor reads that
	 * same key, so renaming only one side breaks the match.
	 */
	public String getOrgi_reply_id() {
		return orgi_reply_id;
	}

	public void setOrgi_reply_id(String orgi_reply_id) {
		this.orgi_reply_id = orgi_reply_id;
	}
	
	
	
}
