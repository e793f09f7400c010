/*
 * Parses one comment from a scene-server JSON object into flat string fields plus nested users,
 * shares, pictures, attachments and replies, and exposes them through getters only. Replies go
 * through this same constructor and referenced shares through ShareObject, whose own comments come
 * back here, so one call walks the whole nested tree. Fields are only filled at construction,
 * since there are no setters.
 */
package com.mivotec.common.network.weather.scene;

import java.io.Serializable;
import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * A comment or reply as the scene server sends it, with its sender, receiver, pictures, attachments
 * and the replies to it.
 */
@SuppressWarnings("serial")
public class CommentsObject implements Serializable {
	/**
	 * Every string field starts empty, and optString in the JSON constructor keeps a missing key
	 * from leaving one null.
	 */
	private String ref_share_id = "";
	private String ref_task_id = "";
	private String orgi_reply_id = "";
	private String pre_reply_id = "";
	private String reply_id = "";
	private String id = "";
	private String reply_status = "";
	private String content = "";
	private String favourited = "";
	private String date = "";
	private String subject = "";
	private String localid = "";
	private String location = "";
	private String share_mode = "";
	private String main_type = "";
	private String coc_id = "";
	private String groupid = "";
	private String encrypt_fd = "";
	private String comm_good_cnt = "";
	private String second_comm_cnt = "";
	/**
	 * user and receive default to empty SimpleUser objects, so callers can read their fields
	 * without a null check. ref_share and ref_task stay null when absent.
	 */
	private SimpleUser user = new SimpleUser();
	private SimpleUser receive = new SimpleUser();
	private ShareObject ref_share;
	private ShareObject ref_task;
	private ArrayList<CyPic> pic = new ArrayList<CyPic>();
	private ArrayList<Attachments> attachments = new ArrayList<Attachments>();
	private ArrayList<CommentsObject> comments = new ArrayList<CommentsObject>();

	/**
	 * Leaves every field at its default: empty strings, empty users and lists, and null shares.
	 */
	public CommentsObject() {
	}

	/**
	 * JSONException comes from the getJSONObject calls, so an array element that is not an object
	 * fails the whole parse.
	 */
	public CommentsObject(JSONObject json) throws JSONException {
		ref_share_id = json.optString("ref_share_id");
		ref_task_id = json.optString("ref_task_id");
		orgi_reply_id = json.optString("orgi_reply_id");
		pre_reply_id = json.optString("pre_reply_id");
		reply_id = json.optString("reply_id");
		id = json.optString("id");
		reply_status = json.optString("reply_status");
		content = json.optString("content");
		favourited = json.optString("favourited");
		date = json.optString("date");
		subject = json.optString("subject");
		localid = json.optString("localid");
		location = json.optString("location");
		share_mode = json.optString("share_mode");
		main_type = json.optString("main_type");
		coc_id = json.optString("coc_id");
		groupid = json.optString("groupid");
		encrypt_fd = json.optString("encrypt_fd");
		comm_good_cnt = json.optString("comm_good_cnt");
		second_comm_cnt = json.optString("second_comm_cnt");
		// optJSONObject checks that the key holds an object before getJSONObject reads it, so a
		// missing or non-object user keeps the default instead of throwing.
		if (json.optJSONObject("user") != null) {
			user = new SimpleUser(json.getJSONObject("user"));
		}
		if (json.optJSONObject("receive") != null) {
			receive = new SimpleUser(json.getJSONObject("receive"));
		}
		// Only an object under ref_share builds a ShareObject; otherwise the field stays null, and
		// callers of getRef_share must check for that.
		if (json.optJSONObject("ref_share") != null) {
			ref_share = new ShareObject(json.getJSONObject("ref_share"));
		}
		if (json.optJSONObject("ref_task") != null) {
			ref_task = new ShareObject(json.getJSONObject("ref_task"));
		}
		// A missing pic key leaves the list empty; otherwise each element becomes a CyPic, in
		// array order.
		JSONArray picArray = json.optJSONArray("pic");
		if (picArray != null) {
			for (int i = 0; i < picArray.length(); i++) {
				pic.add(new CyPic(picArray.getJSONObject(i)));
			}
		}
		JSONArray attachmentsArray = json.optJSONArray("attachments");
		if (attachmentsArray != null) {
			for (int i = 0; i < attachmentsArray.length(); i++) {
				attachments.add(new Attachments(attachmentsArray.getJSONObject(i)));
			}
		}
		JSONArray commentsArray = json.optJSONArray("comments");
		if (commentsArray != null) {
			for (int i = 0; i < commentsArray.length(); i++) {
				// Each reply is built by this same constructor, so a reply to a reply nests one
				// level deeper: comments[0].comments[1] ends up at
				// getComments().get(0).getComments().get(1).
				comments.add(new CommentsObject(commentsArray.getJSONObject(i)));
			}
		}
	}

	public String getRef_share_id() {
		return ref_share_id;
	}

	public String getRef_task_id() {
		return ref_task_id;
	}

	public String getOrgi_reply_id() {
		return orgi_reply_id;
	}

	public String getPre_reply_id() {
		return pre_reply_id;
	}

	public String getReply_id() {
		return reply_id;
	}

	public String getId() {
		return id;
	}

	public String getReply_status() {
		return reply_status;
	}

	public String getContent() {
		return content;
	}

	public String getFavourited() {
		return favourited;
	}

	public String getDate() {
		return date;
	}

	public String getSubject() {
		return subject;
	}

	public String getLocalid() {
		return localid;
	}

	public String getLocation() {
		return location;
	}

	public String getShare_mode() {
		return share_mode;
	}

	public String getMain_type() {
		return main_type;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getEncrypt_fd() {
		return encrypt_fd;
	}

	public String getComm_good_cnt() {
		return comm_good_cnt;
	}

	public String getSecond_comm_cnt() {
		return second_comm_cnt;
	}

	public SimpleUser getUser() {
		return user;
	}

	public SimpleUser getReceive() {
		return receive;
	}

	public ShareObject getRef_share() {
		return ref_share;
	}

	public ShareObject getRef_task() {
		return ref_task;
	}

	public ArrayList<CyPic> getPic() {
		return pic;
	}

	public ArrayList<Attachments> getAttachments() {
		return attachments;
	}

	/**
	 * Returns the list this object holds, so changes a caller makes show up in later calls.
	 */
	public ArrayList<CommentsObject> getComments() {
		return comments;
	}
}
