/*
 * Holds the parameters of a keyword search for topics as strings and renders them as JSON text.
 * Every field starts as an empty string and changes only through its setter. toString serialises
 * the whole object, so callers set what they need and call toString last. No value is checked
 * here, so ranges such as the 0 to 50 limit_count are left to the caller and to whatever reads the
 * JSON.
 */
package com.mivotec.common.network.weather.scene.req;

import weibo4j.org.json.JSONObject;

/**
 * 根据关键字搜索话题
 */
public class SearchTalkReq {
	private String last_time = "";// 0表示从最新的关键字查起
	private String limit_count = "";// 0-50 0表示全部，最大50
	private String reso = "";// 屏幕分辨率 提供尺寸缩放
	private String uid = "";// 用户id
	private String key = "";// 需要查询的关键字
	private String get_type = "";// 获取话题的类型 0:普通话题 1:预订户外话题 2:热点话题 3:我收藏话题
	private String ent_id = "";// 企业id
	private String coc_id = "";// 关联的合作方id
	private String sesid = "";// 登录时候从服务器返回
	private String proto_version = "";// 版本号，可为空
	private String proto_code = "";// 功能编码
	private String app_id = "";// app注册id
	private String app_ver = "";// 当前版本号
	private String os_type = "";// android还是IOS

	public void setGet_type(String get_type) {
		this.get_type = get_type;
	}

	public String getGet_type() {
		return get_type;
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

	public String getSesid() {
		return sesid;
	}

	public void setSesid(String sesid) {
		this.sesid = sesid;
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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	@Override
	public String toString() {
		// The JSONObject bean constructor walks the public getters. It takes the text after get
		// and lowercases its first letter, so getGet_type becomes the key get_type and
		// getLast_time becomes last_time. Every field here has a getter, so all fourteen appear,
		// empty strings included.
		JSONObject json = new JSONObject(this);
		return json.toString();
	}
}
