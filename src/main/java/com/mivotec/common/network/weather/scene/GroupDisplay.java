/*
 * Holds one group entry decoded from a JSON object, mostly as strings, plus activity details
 * (participant count, prize text and pictures, start, end and publish times) and a TitleInfo
 * saying which title-bar buttons to enable. Only the JSON constructor fills the prize, time and
 * publish fields, which have getters but no setters; the other fields also have setters. Keys read
 * with getString are required, and a missing one throws JSONException out of the constructor. The
 * user object, the activity keys and the title flags are optional and fall back to defaults.
 * toString turns the bean's getters back into JSON.
 */
package com.mivotec.common.network.weather.scene;

import java.util.ArrayList;
import java.util.List;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class GroupDisplay {

	private String share_mode ="";
	private String group_id ="";
	private String group_name ="";
	private String group_icon = "";
	private String group_type = "";
	private String content = "";
	private String content_type = "";
	private String creator_id = "";
	private String group_order = "";
	/**
	 * Starts as an empty SimpleUser, so getUser is non-null unless setUser(null) is called; the
	 * JSON constructor replaces it only when a user object is present.
	 */
	private SimpleUser user = new SimpleUser();
	private String last_update="";
	private String display="";
	private String weight = "";
	private String share_count ="";
	private String comments_count ="";
	private String share_at_count = "";
	private String comment_at_count = "";
	private String partake_count = ""; 
	private String good_count = "";
	private String comment_share_count = ""; 
	private String reply_comment_count = "";
	private String wacs_count = "";
	
	/**
	 * Defaults to "0" rather than empty, but the JSON constructor overwrites it from the required
	 * ent_id key, so the default only shows after the no-argument constructor or a null JSON
	 * argument.
	 */
	private String ent_id = "0";
	
	/**
	 * Same "0" default as ent_id, overwritten from the required coc_id key.
	 */
	private String coc_id = "0";
	
	private String encrypt_fd="";
		
	private int active_status = 0;
	private int part_count = 0;//参与的人数
	private String prize_info;//奖品信息
	private long start_time;//活动开始时间
	private long end_time;//活动结束时间
	private String prize_rule;//奖品获得规则
	private long publish_time;
	private int publish_status;
	/**
	 * Filled from the get_type key, not a source_type key; 1 is both the field default and the
	 * fallback when get_type is absent.
	 */
	private int source_type = 1;
	
	private List<String> prize_pics = new ArrayList<>();
	
	/**
	 * Created only by the JSON constructor with a non-null argument; after the no-argument
	 * constructor or a null JSON object it stays null, so callers must check it.
	 */
	public TitleInfo titleInfo;
	
	public GroupDisplay(){
		
	}
	/**
	 * A null argument leaves every field at its default. Otherwise every getString key must be
	 * present, and the first missing one throws JSONException, so no object is returned.
	 */
	public GroupDisplay(JSONObject json) throws JSONException {
		if(json != null){
			this.share_mode = json.getString("share_mode");
			this.group_id = json.getString("group_id");
			this.group_name = json.getString("group_name");
			this.group_type = json.getString("group_type");
			this.content = json.getString("content");
			this.content_type = json.getString("content_type");
			this.group_icon = json.getString("group_icon");
			// The order value comes from the group_index key.
			this.group_order = json.getString("group_index");
			this.creator_id = json.getString("creator_id");
			JSONObject  userjson =null;
			//用户信息可能不存在
			try {
				userjson = json.getJSONObject("user");
			} catch (JSONException e) {
				userjson = null;
			}
			if(userjson != null){
				this.user = new SimpleUser(userjson);				
			}
			this.weight = json.getString("weight");
			this.last_update = json.getString("last_update");
			this.display = json.getString("display");
			this.share_count = json.getString("share_count");
			this.comments_count = json.getString("comments_count");
			this.share_at_count = json.getString("share_at_count");
			this.comment_at_count = json.getString("comment_at_count");
			this.partake_count = json.getString("partake_count"); 
			this.good_count = json.getString("good_count");
			this.comment_share_count = json.getString("comment_share_count"); 
			this.reply_comment_count = json.getString("reply_comment_count");
			this.wacs_count = json.getString("wacs_count");
			this.ent_id = json.getString("ent_id");
			this.coc_id = json.getString("coc_id");
			this.encrypt_fd = json.getString("encrypt_fd");
			
			//活动
			this.active_status = json.optInt("active_status");
			this.part_count = json.optInt("part_count");
			this.source_type = json.optInt("get_type", 1);
			this.prize_info = json.optString("prize_info");
			this.start_time = json.optLong("start_time", 0);
			this.end_time = json.optLong("end_time", 0);
			this.prize_rule = json.optString("prize_rule");
			this.publish_time = json.optLong("publish_time");
			this.publish_status = json.optInt("publish_status");
			
			// Each prize_pics element is cast to String, so a non-string element throws
			// ClassCastException out of the constructor; an absent array leaves the list empty.
			JSONArray pics = json.optJSONArray("prize_pics");
			for(int i = 0; pics != null && i < pics.length(); i++) {
				prize_pics.add((String) pics.get(i));
			}
			
			titleInfo = new TitleInfo();
			// A flag enables its button when the key is absent or equals 1; any other value, such
			// as 0, disables it.
			titleInfo.enableBack = (!json.has("back_flag") || json.getInt("back_flag") == 1);
			titleInfo.enableClose = (!json.has("close_flag") || json.getInt("close_flag") == 1);
			titleInfo.enableShare = (!json.has("share_flag") || json.getInt("share_flag")== 1);
			// Title type defaults to 2 when title_flag is absent.
			titleInfo.titleType = json.has("title_flag")?json.getInt("title_flag"):2;
			titleInfo.defaultTitle = json.optString("title_default");
			
			//返回和关闭不能同时禁用
			if(!titleInfo.enableBack && !titleInfo.enableClose) {
				titleInfo.enableBack = true;
			}
		}
	}
	
	

	public String getCoc_id() {
		return coc_id;
	}
	public void setCoc_id(String coc_id) {
		this.coc_id = coc_id;
	}
	public String getEncrypt_fd() {
		return encrypt_fd;
	}
	public void setEncrypt_fd(String encrypt_fd) {
		this.encrypt_fd = encrypt_fd;
	}
	@Override
	public String toString(){
		// JSONObject's bean constructor builds the JSON from this class's getters.
		JSONObject json = new JSONObject(this);
		return json.toString();
	}
	public String getShare_mode() {
		return share_mode;
	}
	public void setShare_mode(String share_mode) {
		this.share_mode = share_mode;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	
	
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	
	public String getGroup_type() {
		return group_type;
	}
	public void setGroup_type(String group_type) {
		this.group_type = group_type;
	}
	public String getCreator_id() {
		return creator_id;
	}
	public void setCreator_id(String creator_id) {
		this.creator_id = creator_id;
	}
	
	public SimpleUser getUser() {
		return user;
	}
	public void setUser(SimpleUser user) {
		this.user = user;
	}
	
	public String getShare_count() {
		return share_count;
	}
	public void setShare_count(String share_count) {
		this.share_count = share_count;
	}
	public String getLast_update() {
		return last_update;
	}
	public void setLast_update(String last_update) {
		this.last_update = last_update;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public String getComments_count() {
		return comments_count;
	}
	public void setComments_count(String comments_count) {
		this.comments_count = comments_count;
	}


	public String getGroup_icon() {
		return group_icon;
	}


	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getShare_at_count() {
		return share_at_count;
	}
	public void setShare_at_count(String share_at_count) {
		this.share_at_count = share_at_count;
	}
	public String getComment_at_count() {
		return comment_at_count;
	}
	public void setComment_at_count(String comment_at_count) {
		this.comment_at_count = comment_at_count;
	}
	
	public String getPartake_count() {
		return partake_count;
	}
	public void setPartake_count(String partake_count) {
		this.partake_count = partake_count;
	}
	public String getGood_count() {
		return good_count;
	}
	public void setGood_count(String good_count) {
		this.good_count = good_count;
	}
	public String getComment_share_count() {
		return comment_share_count;
	}
	public void setComment_share_count(String comment_share_count) {
		this.comment_share_count = comment_share_count;
	}
	public String getReply_comment_count() {
		return reply_comment_count;
	}
	public void setReply_comment_count(String reply_comment_count) {
		this.reply_comment_count = reply_comment_count;
	}
	public String getWacs_count() {
		return wacs_count;
	}
	public void setWacs_count(String wacs_count) {
		this.wacs_count = wacs_count;
	}
	public String getEnt_id() {
		return ent_id;
	}
	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}
	public String getGroup_order() {
		return group_order;
	}
	public void setGroup_order(String group_order) {
		this.group_order = group_order;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent_type() {
		return content_type;
	}
	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}
	public int getActive_status() {
		return active_status;
	}
	public void setActive_status(int active_status) {
		this.active_status = active_status;
	}
	
	public int getPart_count() {
		return part_count;
	}
	public void setPart_count(int part_count) {
		this.part_count = part_count;
	}
	public int getSource_type() {
		return source_type;
	}
	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}
	public String getPrize_info() {
		return prize_info;
	}
	/**
	 * Returns the live list, so a caller's changes alter this object's prize pictures.
	 */
	public List<String> getPrize_pics() {
		return prize_pics;
	}
	public long getStart_time() {
		return start_time;
	}
	public long getEnd_time() {
		return end_time;
	}
	public String getPrize_rule() {
		return prize_rule;
	}
	public long getPublish_time() {
		return publish_time;
	}
	public int getPublish_status() {
		return publish_status;
	}
	
	
}
