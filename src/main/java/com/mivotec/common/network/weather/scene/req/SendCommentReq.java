/*
 * Carries a reply to a share as strings plus two lists, and turns itself back into JSON text in
 * toString. It is either filled through the setters or copied from a JSONObject. The JSON
 * constructor reads the scalar keys one by one with getString, then rebuilds the pic and
 * attachments lists element by element through the UploadPic and Attachments constructors. Both
 * lists belong to this object: their getters hand out the live list, while setPic and
 * setAttachments swap in a different one. Nothing checks how the reply fields relate to each
 * other; they are stored as given.
 */
package com.mivotec.common.network.weather.scene.req;

import com.mivotec.common.network.weather.scene.Attachments;
import com.mivotec.common.network.weather.scene.UploadPic;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class SendCommentReq {
	private String proto_version = "";// 协议版本号，可不填
	private String reso = "";// 屏幕分辨率 提供尺寸缩放
	private String proto_code = "";// 功能编码
	private String uid = "";// 用户id
	private String sesid = "";// 会话id
	private String msg_type = "";// 用于表示哪种共享类型的回复
	private String share_mode = "";// 可为留空，用于表示回复出去后，是作为普通回复还是转发后作为回复。
	private String receiver = "";// 只能为某，回复普通共享时有效，表示只回复给发起共享的人。
	private String sharer = "";// 用户在转发的列表里面对呀的原作者的id，只有跨层回复的时候才需要填写这项
	private String ref_share_id = "";// 如果是转发后作为回复的话，需要填共享的id，普通的话需要填原始共享的id，即reply_join_key字段
	private String tasker = "";// 如果是返回给上一层回复者的话，需要填写表示上一层人的id
	private String ref_task_id = "";// 如果是普通共享，则填原始共享的id，否则奋斗填上一层人对应的共享id。即是上级级的review_base_task_id
	private String orgi_reply_id = "";// 上一级回复的id，即上一级回复的review_sub_task_id
	private String pre_reply_id = "";// 上一级回复的id，即上一级回复的review_sub_task_id
	private String reply_status = "";// 共享状态，如果是直接回复普通共享，则不填，如果是返回给上一层回复者的，则需要告诉对方清闲起对应与表示状态的编码信息，具体见表【共享状态】
	private String subject = "";
	private String content = "";
	private String location = "";// 上传坐标，经纬度用逗号分开
	private String localid = "";// 客户端本地表示id，对于相册之类的功能可以用id的形式传过来。当有图片和附件的时候，表示客户端是用来查找图片id用的，当然如果你自己传的时候带了这个，返回的时候我们也会带回去给你。所以不一定要填，我们只负责传回去，在有图片和附件的时候是用来找数据的。（如包含本地图片，则在pic字段中填写本地图片路径，否则按普通图片处理，原格式回传）
	private String send_sms_num = "";
	private String app_ver = "";// 当前版本号
	private String main_type = "";// 主类型
	/**
	 * Starts empty, and the JSON constructor appends to it rather than replacing it; it stays
	 * non-null unless setPic is given null.
	 */
	private ArrayList<UploadPic> pic = new ArrayList<UploadPic>();
	private String encrypt_fd = "";// 是否加密，0不加，1加
	/**
	 * Defaults to Android for objects made with the no-argument constructor; a full JSON read
	 * replaces it with the os_type key.
	 */
	private String os_type = "Android";
	private String coc_id = "";// 关联的合作方id
	private ArrayList<Attachments> attachments = new ArrayList<Attachments>();
	private String app_id = "";//app注册id
	/**
	 * The only string without an initial value, so it is null until set. JSONObject's bean
	 * constructor skips getters that return null, so ent_id is left out of the toString output in
	 * that case.
	 */
	private String ent_id;
	private String group_id = "";// 用户所在的组id

	public SendCommentReq() {

	}

	/**
	 * Any key that getString cannot find raises JSONException, and the catch below only prints it.
	 * The object is still built, with every field before the failing key filled and the rest at
	 * their defaults. For example, JSON without receiver fills proto_version through share_mode,
	 * then leaves receiver, sharer, all later strings and both lists untouched. A null argument
	 * throws NullPointerException, which this catch does not take.
	 */
	public SendCommentReq(JSONObject jsonObject) {
		try {
			proto_version = jsonObject.getString("proto_version");
			reso = jsonObject.getString("reso");
			proto_code = jsonObject.getString("proto_code");
			uid = jsonObject.getString("uid");
			sesid = jsonObject.getString("sesid");
			msg_type = jsonObject.getString("msg_type");
			main_type = jsonObject.getString("main_type");
			share_mode = jsonObject.getString("share_mode");
			receiver = jsonObject.getString("receiver");
			sharer = jsonObject.getString("sharer");
			ref_task_id = jsonObject.getString("ref_task_id");
			orgi_reply_id = jsonObject.getString("orgi_reply_id");
			pre_reply_id = jsonObject.getString("pre_reply_id");
			reply_status = jsonObject.getString("reply_status");
			subject = jsonObject.getString("subject");
			content = jsonObject.getString("content");
			location = jsonObject.getString("location");
			localid = jsonObject.getString("localid");
			send_sms_num = jsonObject.getString("send_sms_num");

			tasker = jsonObject.getString("tasker");
			ref_share_id = jsonObject.getString("ref_share_id");
			app_ver = jsonObject.getString("app_ver");
			encrypt_fd = jsonObject.getString("encrypt_fd");
			os_type = jsonObject.getString("os_type");

			ent_id = jsonObject.getString("ent_id");
			coc_id = jsonObject.getString("coc_id");

			app_id = jsonObject.getString("app_id");
			group_id = jsonObject.getString("group_id");

			// Pictures are read only after every string has succeeded. Each element must be an
			// object, since getJSONObject throws otherwise, and pictures added before that element
			// stay in the list.
			JSONArray jsonPictures = jsonObject.getJSONArray("pic");
			if (jsonPictures != null) {
				int num = jsonPictures.length();
				for (int i = 0; i < num; i++) {
					pic.add(new UploadPic(jsonPictures.getJSONObject(i)));
				}
			}

			// Same pattern as pic; if the picture loop threw, this list is never filled.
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
		// Keys come from the public getters: the text after get with its first letter lowercased,
		// so getOrgi_reply_id gives orgi_reply_id. Every field has a getter, so empty strings
		// appear in the output, while a null value such as an unset ent_id is left out.
		JSONObject json = new JSONObject(this);
		json.toString();
		return json.toString();
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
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

	public String getShare_mode() {
		return share_mode;
	}

	public void setShare_mode(String share_mode) {
		this.share_mode = share_mode;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getRef_share_id() {
		return ref_share_id;
	}

	public void setRef_share_id(String ref_share_id) {
		this.ref_share_id = ref_share_id;
	}

	public String getPre_reply_id() {
		return pre_reply_id;
	}

	public void setPre_reply_id(String pre_reply_id) {
		this.pre_reply_id = pre_reply_id;
	}

	public String getReply_status() {
		return reply_status;
	}

	public void setReply_status(String reply_status) {
		this.reply_status = reply_status;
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

	public void setContent(String content) {
		this.content = content;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocalid() {
		return localid;
	}

	public void setLocalid(String localid) {
		this.localid = localid;
	}

	/**
	 * Returns the live list, not a copy, so pictures the caller adds become part of this object
	 * and of the next toString.
	 */
	public ArrayList<UploadPic> getPic() {
		return pic;
	}

	/**
	 * Replaces the list outright; after setPic(null), getPic returns null and toString omits pic.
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
	 * Replaces the list; null drops attachments from the toString output.
	 */
	public void setAttachments(ArrayList<Attachments> attachments) {
		this.attachments = attachments;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getSharer() {
		return sharer;
	}

	public void setSharer(String sharer) {
		this.sharer = sharer;
	}

	public String getOrgi_reply_id() {
		return orgi_reply_id;
	}

	public void setOrgi_reply_id(String orgi_reply_id) {
		this.orgi_reply_id = orgi_reply_id;
	}

	public String getReso() {
		return reso;
	}

	public void setReso(String reso) {
		this.reso = reso;
	}

	public String getSend_sms_num() {
		return send_sms_num;
	}

	public void setSend_sms_num(String send_sms_num) {
		this.send_sms_num = send_sms_num;
	}

	public String getTasker() {
		return tasker;
	}

	public void setTasker(String tasker) {
		this.tasker = tasker;
	}

	public String getRef_task_id() {
		return ref_task_id;
	}

	public void setRef_task_id(String ref_task_id) {
		this.ref_task_id = ref_task_id;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getMain_type() {
		return main_type;
	}

	public void setMain_type(String main_type) {
		this.main_type = main_type;
	}

}
