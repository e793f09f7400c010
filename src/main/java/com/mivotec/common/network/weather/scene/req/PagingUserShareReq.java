/*
 * Carries the string parameters of a request for a user's shares. It is filled either by setters
 * after the no-argument constructor or from a JSONObject with same-named keys, and toString turns
 * it back into JSON through its public getters. Twelve fields start as empty strings and os_type
 * as "Android", while the last five have no initializer.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class PagingUserShareReq {
	private String proto_version = "";
	private String reso = "";
	private String uid = "";
	private String sesid = "";
	private String proto_code = "";
	private String from = "";
	private String share_ids = "";
	private String limit_count = "";
	private String app_ver = "";
	private String last_time = "";
	private String reply_ids = "";
	private String group_id = "";
	private String os_type = "Android";
	/**
	 * These five fields start null after the no-argument constructor, unlike the fields above.
	 * Code reading them from an instance not built from JSON must therefore handle null.
	 */
	private String app_id;
	private String ent_id;
	private String coc_id;
	private String browse_cnt;
	private String theme_id;

	public PagingUserShareReq() {

	}

	/**
	 * All eighteen keys, including from, browse_cnt and theme_id, are required, because getString
	 * throws JSONException on any absent one. getString returns a string for each present key, so
	 * an instance built from JSON has no null fields, unlike one from the no-argument constructor.
	 */
	public PagingUserShareReq(JSONObject jsObj) throws JSONException {
		if (null != jsObj) {
			proto_version = jsObj.getString("proto_version");
			proto_code = jsObj.getString("proto_code");
			reso = jsObj.getString("reso");
			uid = jsObj.getString("uid");
			sesid = jsObj.getString("sesid");
			from = jsObj.getString("from");
			last_time = jsObj.getString("last_time");
			share_ids = jsObj.getString("share_ids");
			limit_count = jsObj.getString("limit_count");
			reply_ids = jsObj.getString("reply_ids");
			group_id = jsObj.getString("group_id");
			app_ver = jsObj.getString("app_ver");
			app_id = jsObj.getString("app_id");
			os_type = jsObj.getString("os_type");
			ent_id = jsObj.getString("ent_id");
			coc_id = jsObj.getString("coc_id");
			browse_cnt = jsObj.getString("browse_cnt");
			theme_id = jsObj.getString("theme_id");
		}
	}

	/**
	 * Keys come from getter names, so getFrom gives "from" and getBrowse_cnt gives "browse_cnt",
	 * the same keys the constructor reads.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject(this);
		json.toString();
		return json.toString();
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

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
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

	public String getLast_time() {
		return last_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getReply_ids() {
		return reply_ids;
	}

	public void setReply_ids(String reply_ids) {
		this.reply_ids = reply_ids;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getBrowse_cnt() {
		return browse_cnt;
	}

	public void setBrowse_cnt(String browse_cnt) {
		this.browse_cnt = browse_cnt;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}

}
