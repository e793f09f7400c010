/*
 * Parses one share from a scene-server JSON object. About thirty text fields are copied as
 * strings, followed by the sender, the author, any original share it forwards, and lists of
 * pictures, attachments, comments and liking users. Each nested part is handed to its own class,
 * and comments and forwarded shares call back into CommentsObject or ShareObject, so one
 * constructor call builds the whole tree the JSON holds. The result is read through getters only.
 */
package com.mivotec.common.network.weather.scene;

import com.mivotec.common.network.weather.scene.bean.AuthorBean;

import java.io.Serializable;
import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * A share (post) as the scene server sends it: its texts and counts, pictures, attachments, author,
 * sender, comments and liking users.
 */
@SuppressWarnings("serial")
public class ShareObject implements Serializable {
	/**
	 * String fields start empty, and optString keeps them non-null. Counts and flags such as
	 * good_count or top_time stay text and are not parsed to numbers here.
	 */
	private String share_id = "";
	private String task_id = "";
	private String from = "";
	private String subject = "";
	private String content = "";
	private String istransmit = "";
	private String date = "";
	private String share_mode = "";
	private String id = "";
	private String localid = "";
	private String location = "";
	private String reposts_count = "";
	private String comments_count = "";
	private String good_count = "";
	private String good_flag = "";
	private String group_id = "";
	private String group_name = "";
	private String group_icon = "";
	private String msg_type = "";
	private String third_part_extend = "";
	private String tc_flag = "";
	private String top_time = "";
	private String ent_id = "";
	private String reply_id = "";
	private String task_status = "";
	private String type = "";
	private String expire_date = "";
	private String coc_id = "";
	private String browse_cnt = "";
	private String theme_id = "";
	private String burn_flag = "";
	/**
	 * user defaults to an empty SimpleUser, while author and org_share stay null unless the JSON
	 * holds an object for them.
	 */
	private SimpleUser user = new SimpleUser();
	private AuthorBean author;
	private ShareObject org_share;
	/**
	 * The four lists start empty and are only appended to, in JSON array order.
	 */
	private ArrayList<CyPic> pic = new ArrayList<CyPic>();
	private ArrayList<Attachments> attachments = new ArrayList<Attachments>();
	private ArrayList<CommentsObject> comments = new ArrayList<CommentsObject>();
	private ArrayList<SimpleUser> good_user = new ArrayList<SimpleUser>();

	/**
	 * Leaves every field at its default: user empty, author and org_share null, and every list
	 * empty.
	 */
	public ShareObject() {
	}

	/**
	 * Throws JSONException when an element under pic, attachments, comments or good_user is not an
	 * object, or when a nested comment or forwarded share fails the same way.
	 */
	public ShareObject(JSONObject json) throws JSONException {
		share_id = json.optString("share_id");
		task_id = json.optString("task_id");
		from = json.optString("from");
		subject = json.optString("subject");
		content = json.optString("content");
		istransmit = json.optString("istransmit");
		date = json.optString("date");
		share_mode = json.optString("share_mode");
		id = json.optString("id");
		localid = json.optString("localid");
		location = json.optString("location");
		reposts_count = json.optString("reposts_count");
		comments_count = json.optString("comments_count");
		good_count = json.optString("good_count");
		good_flag = json.optString("good_flag");
		group_id = json.optString("group_id");
		group_name = json.optString("group_name");
		group_icon = json.optString("group_icon");
		msg_type = json.optString("msg_type");
		third_part_extend = json.optString("third_part_extend");
		tc_flag = json.optString("tc_flag");
		top_time = json.optString("top_time");
		ent_id = json.optString("ent_id");
		reply_id = json.optString("reply_id");
		task_status = json.optString("task_status");
		type = json.optString("type");
		expire_date = json.optString("expire_date");
		coc_id = json.optString("coc_id");
		browse_cnt = json.optString("browse_cnt");
		theme_id = json.optString("theme_id");
		burn_flag = json.optString("burn_flag");
		// Checking with optJSONObject before getJSONObject means a missing or non-object user
		// keeps the empty default instead of throwing.
		if (json.optJSONObject("user") != null) {
			user = new SimpleUser(json.getJSONObject("user"));
		}
		// author is built only when the key holds an object, so getAuthor can return null.
		if (json.optJSONObject("author") != null) {
			author = new AuthorBean(json.getJSONObject("author"));
		}
		// A forwarded share carries its original under org_share, parsed recursively by this
		// constructor. For a chain where A forwards B and B forwards C,
		// getOrg_share().getOrg_share() on A is C.
		if (json.optJSONObject("org_share") != null) {
			org_share = new ShareObject(json.getJSONObject("org_share"));
		}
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
		// Each comment goes through CommentsObject, which in turn parses its own replies and
		// referenced shares.
		JSONArray commentsArray = json.optJSONArray("comments");
		if (commentsArray != null) {
			for (int i = 0; i < commentsArray.length(); i++) {
				comments.add(new CommentsObject(commentsArray.getJSONObject(i)));
			}
		}
		// good_user entries become SimpleUser objects. good_count is kept as sent and is not
		// checked against this list's size.
		JSONArray good_userArray = json.optJSONArray("good_user");
		if (good_userArray != null) {
			for (int i = 0; i < good_userArray.length(); i++) {
				good_user.add(new SimpleUser(good_userArray.getJSONObject(i)));
			}
		}
	}

	public String getShare_id() {
		return share_id;
	}

	public String getTask_id() {
		return task_id;
	}

	public String getFrom() {
		return from;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getIstransmit() {
		return istransmit;
	}

	public String getDate() {
		return date;
	}

	public String getShare_mode() {
		return share_mode;
	}

	public String getId() {
		return id;
	}

	public String getLocalid() {
		return localid;
	}

	public String getLocation() {
		return location;
	}

	public String getReposts_count() {
		return reposts_count;
	}

	public String getComments_count() {
		return comments_count;
	}

	public String getGood_count() {
		return good_count;
	}

	public String getGood_flag() {
		return good_flag;
	}

	public String getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public String getGroup_icon() {
		return group_icon;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getThird_part_extend() {
		return third_part_extend;
	}

	public String getTc_flag() {
		return tc_flag;
	}

	public String getTop_time() {
		return top_time;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public String getReply_id() {
		return reply_id;
	}

	public String getTask_status() {
		return task_status;
	}

	public String getType() {
		return type;
	}

	public String getExpire_date() {
		return expire_date;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public String getBrowse_cnt() {
		return browse_cnt;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public SimpleUser getUser() {
		return user;
	}

	public AuthorBean getAuthor() {
		return author;
	}

	public ShareObject getOrg_share() {
		return org_share;
	}

	/**
	 * Like the other list getters, this hands back the list the object holds, not a copy.
	 */
	public ArrayList<CyPic> getPic() {
		return pic;
	}

	public ArrayList<Attachments> getAttachments() {
		return attachments;
	}

	public ArrayList<CommentsObject> getComments() {
		return comments;
	}

	public ArrayList<SimpleUser> getGood_user() {
		return good_user;
	}
}
