/*
 * Describes one related event parsed from a JSON object: identifier strings, the sending user, the
 * attached share and a list of comments, the last three each built by their own JSON constructor.
 * All parsing runs in one try block in the constructor. A JSONException is printed rather than
 * thrown, so the caller gets an object that may be only partly filled. The comments list is
 * exposed directly through its getter and setter.
 */
package com.mivotec.common.network.weather.scene;

import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class RelateItemEx {
	private String coc_id = "";
	private String relate_id = "";
	private String type = "";
	private String content="";
	private String share_id="";
	private String task_id = "";
	private String comm_id = "";
	private String org_comm_id="";
	private String group_id="";
	private String time = "";
	private String is_task_flag = "";
	private SimpleUser from_user = new SimpleUser();
	private ShareObject share = new ShareObject();
	/**
	 * Starts empty and the JSON constructor appends to it, so a parse that stops early yields an
	 * empty or shorter list rather than null.
	 */
	private ArrayList<CommentsObject> comments = new ArrayList<CommentsObject>();

	
	public ArrayList<CommentsObject> getComments() {
		return comments;
	}

	public void setComments(ArrayList<CommentsObject> comments) {
		this.comments = comments;
	}

	public RelateItemEx(){
		
	}
	/**
	 * Keys are read in order, and the first missing string key stops the parse, so that field and
	 * every later one, including the user, share and comments, keep their defaults. A null
	 * argument throws NullPointerException, which this catch does not handle.
	 */
	public RelateItemEx(JSONObject json){
		try {
			this.time = json.getString("time");
			this.relate_id = json.getString("relate_id");
			this.type = json.getString("type");
			this.content = json.getString("content");
			this.share_id = json.getString("share_id");
			this.task_id = json.getString("task_id");
			this.comm_id = json.getString("comm_id");
			this.org_comm_id = json.getString("org_comm_id");
			this.group_id = json.getString("group_id");
			this.coc_id = json.getString("coc_id");
			this.is_task_flag = json.getString("is_task_flag");
			JSONObject userjson = null;
			// An absent or non-object from_user is tolerated here and keeps the default empty
			// SimpleUser, unlike the shares and comments keys below.
			try {
				userjson = json.getJSONObject("from_user");
			} catch (JSONException e) {
				userjson = null;
			}
			if(userjson != null){
				this.from_user = new SimpleUser(userjson);				
			}
			// getJSONObject throws when shares is missing; that jumps to the outer catch and also
			// skips the comments below.
			JSONObject sharejson = json.getJSONObject("shares");
			if(sharejson != null){
				this.setShare(new ShareObject(sharejson));
			}
			JSONArray jsonarray = json.getJSONArray("comments");
			if(jsonarray !=null){
				int arrlen = jsonarray.length();
				// Each element must be a JSON object; a failing element ends the loop, keeping
				// only the comments already added.
				for(int i =0;i<arrlen;++i){
					this.comments.add(new CommentsObject(jsonarray.getJSONObject(i)));
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String getRelate_id() {
		return relate_id;
	}
	public void setRelate_id(String relate_id) {
		this.relate_id = relate_id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getShare_id() {
		return share_id;
	}
	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}
	public String getOrg_comm_id() {
		return org_comm_id;
	}
	public void setOrg_comm_id(String org_comm_id) {
		this.org_comm_id = org_comm_id;
	}
	
	
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public SimpleUser getFrom_user() {
		return from_user;
	}
	public void setFrom_user(SimpleUser from_user) {
		this.from_user = from_user;
	}
	public String getComm_id() {
		return comm_id;
	}
	public void setComm_id(String comm_id) {
		this.comm_id = comm_id;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public ShareObject getShare() {
		return share;
	}
	public void setShare(ShareObject share) {
		this.share = share;
	}
	public String getTask_id() {
		return task_id;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public String getIs_task_flag() {
		return is_task_flag;
	}

	public String getCoc_id() {
		return coc_id;
	}

	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}

	public void setIs_task_flag(String is_task_flag) {
		this.is_task_flag = is_task_flag;
	}
	
	
	
}
