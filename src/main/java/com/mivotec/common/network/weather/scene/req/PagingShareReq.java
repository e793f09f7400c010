/*
 * Carries the string parameters of a share listing request: twenty-seven fields, all empty strings
 * by default except os_type, which starts as "Android". An instance is built empty and filled by
 * setters, or built from a JSONObject with same-named keys. toString serializes it through its
 * public getters. Each of the twenty-seven fields has a getter, so the keys toString emits line up
 * with the names the constructor uses.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingShareReq {
	private String proto_version = "";
	private String reso = "";
	private String uid = "";
	private String sesid = "";
	private String proto_code = "";
	private String get_mode = "";
	private String get_type = "";
	private String last_time = "";
	private String share_ids = "";
	private String task_ids = "";
	private String reply_ids = "";
	private String limit_count = "";
	private String city_id = "";
	private String group_id = "";
	private String from_id = "";
	private String status = "";
	private String app_ver = "";
	private String sort = "";
	private String app_id = "";
	private String msg_type = "";
	private String coc_id = "";
	private String os_type = "Android";
	private String ent_id = "";
	private String dep_id = "";
	/**
	 * The JSON constructor never reads last_idx_id, mod_id or group_type. An instance built from
	 * JSON keeps them as empty strings even when the input contains those keys, and only their
	 * setters change them.
	 */
	private String last_idx_id ="";
	private String mod_id ="";
	private String group_type="";
	
	/**
	 * Leaves every field at its default, os_type included, until setters run.
	 */
	public PagingShareReq() {

	}

	/**
	 * Reads twenty-four keys with getString, and any one missing throws JSONException, so the
	 * construction fails as a whole. Each call added here makes its key mandatory for every input,
	 * whereas optString would return "" for an absent key. A null argument gives the same defaults
	 * as the no-argument constructor.
	 */
	public PagingShareReq(JSONObject jsObj) throws JSONException {
		if (null != jsObj) {
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			reso = jsObj.getString("reso");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			get_mode = jsObj.getString("get_mode");
			get_type = jsObj.getString("get_type");
			last_time = jsObj.getString("last_time");
			share_ids = jsObj.getString("share_ids");
			reply_ids = jsObj.getString("reply_ids");
			limit_count = jsObj.getString("limit_count");
			group_id = jsObj.getString("group_id");
			sort = jsObj.getString("sort");
			task_ids = jsObj.getString("task_ids");
			from_id = jsObj.getString("from_id");
			status = jsObj.getString("status");
			app_ver = jsObj.getString("app_ver");
			app_id = jsObj.getString("app_id");
			msg_type = jsObj.getString("msg_type");
			os_type = jsObj.getString("os_type");
			ent_id = jsObj.getString("ent_id");
			coc_id = jsObj.getString("coc_id");
			dep_id = jsObj.getString("dep_id");
			city_id = jsObj.getString("city_id");
		}
	}

	/**
	 * Keys are derived from getter names. getLast_idx_id gives "Last_idx_id"; its second letter is
	 * not uppercase, so the first is lowered to "last_idx_id". The three fields the constructor
	 * ignores therefore still appear under their field names.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject(this);
		json.toString();
		return json.toString();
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

	public String getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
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

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getLast_time() {
		return last_time;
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

	public String getShare_ids() {
		return share_ids;
	}

	public void setShare_ids(String share_ids) {
		this.share_ids = share_ids;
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

	public String getFrom_id() {
		return from_id;
	}

	public void setFrom_id(String from_id) {
		this.from_id = from_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getReply_ids() {
		return reply_ids;
	}

	public void setReply_ids(String reply_ids) {
		this.reply_ids = reply_ids;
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

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getDep_id() {
		return dep_id;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getLast_idx_id() {
		return last_idx_id;
	}

	public void setLast_idx_id(String last_idx_id) {
		this.last_idx_id = last_idx_id;
	}

	public String getMod_id() {
		return mod_id;
	}

	public void setMod_id(String mod_id) {
		this.mod_id = mod_id;
	}

	public String getGroup_type() {
		return group_type;
	}

	public void setGroup_type(String group_type) {
		this.group_type = group_type;
	}

}
