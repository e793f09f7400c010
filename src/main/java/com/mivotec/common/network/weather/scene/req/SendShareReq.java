/*
 * Carries a new share message as strings plus lists of pictures and attachments, and turns it back
 * into JSON text through toString. It is filled through setters or copied from a JSONObject. The
 * JSON constructor reads the scalar keys in a fixed order with getString, then rebuilds pic and
 * attachments element by element through the UploadPic and Attachments constructors. Some fields
 * depend on another in meaning, such as send_sms_num on send_sms or dep_id on opt_type. They are
 * stored as given, and no rule between them is enforced here.
 */
package com.mivotec.common.network.weather.scene.req;

import com.mivotec.common.network.weather.scene.Attachments;
import com.mivotec.common.network.weather.scene.UploadPic;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class SendShareReq {

	private String proto_version = "";// 协议版本号
	private String reso = "";// 屏幕分辨率
	private String app_ver = "";// 当前版本号
	private String uid = "";// 用户的uid编号
	private String sesid = "";// 会话id，必填
	private String msg_type = "";// 消息类型，用来识别不同种类的共享
	private String proto_code = "";// 功能号
	private String send_sms = "";// 是否发短信，0表示不发，1表示发
	private String send_sms_num = "";// 发短信的手机号，当send_sms为1的时候有效
	private String receiver = "";// 接收者，当send_sms为0的时候有效
	private String subject = "";// 消息主题，不能少于 3 个字符，不能大于 110长度一个字母数字是1，一个汉字是2
	private String content = "";// 当没有图片和附近的时候，填的是文本，如果有图片和附件，这个值是一个uri
	private String localid = "";// 客户端本地表示id，对于相册之类的功能可以用id的形式传过来。当有图片和附件的时候，表示客户端是用来查找图片id用的，当然如果你自己传的时候带了这个，返回的时候我们也会带回去给你。所以不一定要填，我们只负责传回去，在有图片和附件的时候是用来找数据的。（如包含本地图片，则在pic字段中填写本地图片路径，否则按普通图片处理，原格式回传）
	private String location = "";// 位置信息，选填
	private String msg_info_source = "";// 消息来源，1表示贴士消息，2表示温馨提醒，3表示闹钟和提醒消息
	private String third_part_extend = "";// 第三方扩展例如闹钟可以存放闹钟的信息
	private String org_share_id = "";// 引用原始共享来创建消息的字段
	private String type = "";// 事件类型，例如向左滑动1，底部上滑2，右部滑动3
	private String share_mode = "";// 是否合并，0表示不合并，1表示合并
	private String expire_date = "";// 过期时间，用于定时消息发送模块的传输过来的过期时间
	private String app_id = "";// app注册id
	private String encrypt_fd = "";// 是否加密，1加密,0表示不加密
	private ArrayList<UploadPic> pic = new ArrayList<UploadPic>();// 一个共享可能不只一张图，所以用这个数组
	private ArrayList<Attachments> attachments = new ArrayList<Attachments>();// 一个共享可能不只一个附件，所以用这个数组
	private String ent_id = "";// 企业用户id

	/**
	 * Defaults to Android when the no-argument constructor is used; a full JSON read overwrites
	 * it.
	 */
	private String os_type = "Android";// 操作系统类型，Android表示安卓，IOS表示IOS

	private String t_header = "";// 发往的组id，如果是一个组的话
	private String t_atten = "";// 是否强注
	private String t_level = "";// 任务等级 ，0普通，1紧急
	private String t_end_date = "";// 任务结束时间
	/**
	 * Starts as 0, a value outside the 1 to 3 codes listed. An object built without JSON therefore
	 * sends 0 unless setOpt_type is called.
	 */
	private String opt_type = "0";// 发给三种用户的操作类型，1发给集团，2发给组，3发给个人
	private String dep_id = "";// 接收者在的组ID，当发送消息给单人时，必须需要该字段
	private String coc_id = "";// 合作方id

	public SendShareReq() {

	}

	/**
	 * A missing key makes getString throw JSONException, and the catch only prints it. The object
	 * is still built, with every field read before that key filled and the rest left at their
	 * defaults. For example, JSON without subject fills proto_version, proto_code, reso, uid,
	 * sesid, msg_type, send_sms and receiver. Subject, all later strings, both lists and the
	 * Android and 0 defaults stay as initialised. A null argument throws NullPointerException,
	 * which this catch does not take.
	 */
	public SendShareReq(JSONObject jsonObject) {
		try {
			proto_version = jsonObject.getString("proto_version");
			proto_code = jsonObject.getString("proto_code");
			reso = jsonObject.getString("reso");
			uid = jsonObject.getString("uid");
			sesid = jsonObject.getString("sesid");
			msg_type = jsonObject.getString("msg_type");
			send_sms = jsonObject.getString("send_sms");
			receiver = jsonObject.getString("receiver");
			subject = jsonObject.getString("subject");
			content = jsonObject.getString("content");
			localid = jsonObject.getString("localid");
			location = jsonObject.getString("location");
			send_sms_num = jsonObject.getString("send_sms_num");
			msg_info_source = jsonObject.getString("msg_info_source");
			third_part_extend = jsonObject.getString("third_part_extend");
			org_share_id = jsonObject.getString("org_share_id");
			type = jsonObject.getString("type");
			expire_date = jsonObject.getString("expire_date");
			share_mode = jsonObject.getString("share_mode");
			app_id = jsonObject.getString("app_id");
			app_ver = jsonObject.getString("app_ver");
			ent_id = jsonObject.getString("ent_id");
			encrypt_fd = jsonObject.getString("encrypt_fd");
			// On a full read, os_type here and opt_type below replace their non-empty defaults
			// with whatever the JSON holds, even an empty string.
			os_type = jsonObject.getString("os_type");
			t_header = jsonObject.getString("t_header");
			t_atten = jsonObject.getString("t_atten");
			t_level = jsonObject.getString("t_level");
			t_end_date = jsonObject.getString("t_end_date");
			opt_type = jsonObject.getString("opt_type");
			coc_id = jsonObject.getString("coc_id");
			dep_id = jsonObject.getString("dep_id");

			// Read only after all strings have succeeded. Each element must be an object for
			// getJSONObject, and pictures added before a failing element remain.
			JSONArray jsonPictures = jsonObject.getJSONArray("pic");
			if (jsonPictures != null) {
				int num = jsonPictures.length();
				for (int i = 0; i < num; i++) {
					pic.add(new UploadPic(jsonPictures.getJSONObject(i)));
				}
			}

			// Same pattern as pic; never reached if the picture loop threw.
			JSONArray jsonAttachments = jsonObject.getJSONArray("attachments");
			if (jsonAttachments != null) {
				int num = jsonAttachments.length();
				for (int j = 0; j < num; j++) {
					attachments.add(new Attachments(jsonAttachments
							.getJSONObject(j)));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		// JSONObject's bean constructor reads each public getter, keeping the text after get with
		// its first letter lowercased: getT_header gives t_header and getType gives type. All
		// thirty-three fields have getters, so every one appears, empty strings included; a field
		// set to null is left out.
		JSONObject json = new JSONObject(this);
		return json.toString();
	}

	public String getCoc_id() {
		return coc_id;
	}

	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}

	public String getT_header() {
		return t_header;
	}

	public void setT_header(String t_header) {
		this.t_header = t_header;
	}

	public String getT_atten() {
		return t_atten;
	}

	public void setT_atten(String t_atten) {
		this.t_atten = t_atten;
	}

	public String getT_level() {
		return t_level;
	}

	public void setT_level(String t_level) {
		this.t_level = t_level;
	}

	public String getT_end_date() {
		return t_end_date;
	}

	public void setT_end_date(String t_end_date) {
		this.t_end_date = t_end_date;
	}

	public String getShare_mode() {
		return share_mode;
	}

	public void setShare_mode(String share_mode) {
		this.share_mode = share_mode;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getEncrypt_fd() {
		return encrypt_fd;
	}

	public void setEncrypt_fd(String encrypt_fd) {
		this.encrypt_fd = encrypt_fd;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

	public String getProto_version() {
		return proto_version;
	}

	public void setProto_version(String proto_version) {
		this.proto_version = proto_version;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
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

	public String getSend_sms() {
		return send_sms;
	}

	/**
	 * Only stores the flag; send_sms_num and receiver keep whatever they were set to, whatever
	 * this value is.
	 */
	public void setSend_sms(String send_sms) {
		this.send_sms = send_sms;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public String getDep_id() {
		return dep_id;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLocalid() {
		return localid;
	}

	public void setLocalid(String localid) {
		this.localid = localid;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Returns the live list, not a copy; pictures the caller adds go out with the next toString.
	 */
	public ArrayList<UploadPic> getPic() {
		return pic;
	}

	/**
	 * Replaces the list outright; null makes getPic return null and drops pic from toString.
	 */
	public void setPic(ArrayList<UploadPic> pic) {
		this.pic = pic;
	}

	/**
	 * Returns the live list, as getPic does.
	 */
	public ArrayList<Attachments> getAttachments() {
		return attachments;
	}

	/**
	 * Replaces the list; null drops attachments from toString.
	 */
	public void setAttachments(ArrayList<Attachments> attachments) {
		this.attachments = attachments;
	}

	public String getOpt_type() {
		return opt_type;
	}

	/**
	 * Stored as given; no check ties the value to dep_id or t_header.
	 */
	public void setOpt_type(String opt_type) {
		this.opt_type = opt_type;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getSend_sms_num() {
		return send_sms_num;
	}

	public void setSend_sms_num(String send_sms_num) {
		this.send_sms_num = send_sms_num;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getMsg_info_source() {
		return msg_info_source;
	}

	public void setMsg_info_source(String msg_info_source) {
		this.msg_info_source = msg_info_source;
	}

	public String getThird_part_extend() {
		return third_part_extend;
	}

	public void setThird_part_extend(String third_part_extend) {
		this.third_part_extend = third_part_extend;
	}

	public String getOrg_share_id() {
		return org_share_id;
	}

	public void setOrg_share_id(String org_share_id) {
		this.org_share_id = org_share_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getExpire_date() {
		return expire_date;
	}

	/**
	 * Kept as an opaque string; no date format is parsed or checked here.
	 */
	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

}
