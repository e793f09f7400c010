/*
 * Parses one comment-thread record from a weibo4j JSONObject. It reads about a dozen and a half
 * string fields, then the "item" array into CommentsObject entries and the "good_user" array into
 * SimpleUser entries. Every key is read with a throwing getter, so a response missing any one of
 * them makes the constructor fail with JSONException instead of leaving that field at "". Built
 * with the default constructor, the object has "" for every string and empty lists, never null.
 */
package com.mivotec.common.network.weather.scene;

import java.io.Serializable;
import java.util.ArrayList;

import weibo4j.org.json.JSONArray;
import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 评论内容对象
 *
 */
@SuppressWarnings("serial")
public class Comments implements Serializable {

    private String ref_share_id = "";//引用的主分享ID
    private String ref_task_id = "";
    private String pre_reply_id = "";//预回复ID
    private String del_reply_ids = "";//本次删除回复ID集
    private String comments_count = "";//评论数量
    private String tc_flag = "";//跟评标识
    private String top_time = "";//置顶分享的置顶时间
    private String isfrom = "";
    private String type = "";//秘愿类型
    private String expire_date = "";//秘愿到期时间
    /**
     * The fields from main_type to good_flag below take the values of the JSON keys with the same
     * names; they are kept as strings, with no numeric or boolean conversion.
     */
    private String main_type = "";
    private String task_status = "";
    private String vote_count = "";
    private String vote_user_count = "";
    private String good_flag = "";

    /**
     * Initialised at declaration so both lists exist before either constructor runs; the JSON
     * constructor appends to them rather than replacing them.
     */
    private ArrayList<CommentsObject> item = new ArrayList<CommentsObject>();
    /**
     * As a Serializable field, this list is written out with the object, so serialization also
     * depends on its element type being serializable.
     */
    private ArrayList<SimpleUser> good_user = new ArrayList<SimpleUser>();
    private String good_count = "";

    /**
     * Leaves every string as "" and both lists empty, for building an instance field by field
     * through the setters.
     */
    public Comments() {
    }


    public Comments(JSONObject jsonObject) throws JSONException {
        // A null object produces the same empty state as the default constructor.
        if (jsonObject != null) {
            // The fields are assigned one after another, so an exception partway through aborts
            // the constructor, and no instance is returned to the caller.
            task_status = jsonObject.getString("task_status");
            ref_share_id = jsonObject.getString("ref_share_id");
            ref_task_id = jsonObject.getString("ref_task_id");
            pre_reply_id = jsonObject.getString("pre_reply_id");
            del_reply_ids = jsonObject.getString("del_reply_ids");
            comments_count = jsonObject.getString("comments_count");
            isfrom = jsonObject.getString("isfrom");
            tc_flag = jsonObject.getString("tc_flag");
            top_time = jsonObject.getString("top_time");
            main_type = jsonObject.getString("main_type");
            type = jsonObject.getString("type");
            expire_date = jsonObject.getString("expire_date");
            vote_user_count = jsonObject.getString("vote_user_count");
            vote_count = jsonObject.getString("vote_count");
            good_flag = jsonObject.getString("good_flag");

            // getJSONArray throws when "item" is missing or not an array, so that case fails
            // before the null check is reached.
            JSONArray jsonArray = jsonObject.getJSONArray("item");
            if (jsonArray != null) {
                int length = jsonArray.length();
                JSONObject jsonItem;
                for (int i = 0; i < length; i++) {
                    // Each element must be a JSON object; a non-object element, or a JSONException
                    // from CommentsObject, aborts the whole constructor.
                    jsonItem = jsonArray.getJSONObject(i);
                    CommentsObject obj = new CommentsObject(jsonItem);
                    item.add(obj);
                }
            }
            // Read between the two arrays, so a missing "good_count" aborts parsing after the
            // items have been added but before any liking users are read.
            good_count = jsonObject.getString("good_count");

            // Like "item", a missing or non-array "good_user" throws here.
            JSONArray likeArray = jsonObject.getJSONArray("good_user");
            if (likeArray != null) {
                int length = likeArray.length();
                for (int k = 0; k < length; k++) {
                    // One SimpleUser per element, added in array order.
                    SimpleUser obj = new SimpleUser(likeArray.getJSONObject(k));
                    good_user.add(obj);
                }
            }
        }
    }

    public String getVote_user_count() {
        return vote_user_count;
    }


    public void setVote_user_count(String vote_user_count) {
        this.vote_user_count = vote_user_count;
    }


    public String getVote_count() {
        return vote_count;
    }


    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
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


    public String getDel_reply_ids() {
        return del_reply_ids;
    }


    public void setDel_reply_ids(String del_reply_ids) {
        this.del_reply_ids = del_reply_ids;
    }


    public String getIsfrom() {
        return isfrom;
    }


    public void setIsfrom(String isfrom) {
        this.isfrom = isfrom;
    }


    /**
     * Returns the field itself, so adding to or removing from the returned list changes this
     * object.
     */
    public ArrayList<CommentsObject> getItem() {
        return item;
    }


    /**
     * Replaces the list reference; passing null would make later getItem callers receive null.
     */
    public void setItem(ArrayList<CommentsObject> item) {
        this.item = item;
    }


    /**
     * Also returns the live list rather than a copy.
     */
    public ArrayList<SimpleUser> getGood_user() {
        return good_user;
    }


    /**
     * Replaces the list reference, so the caller and this object share the same list afterwards.
     */
    public void setGood_user(ArrayList<SimpleUser> good_user) {
        this.good_user = good_user;
    }


    public String getGood_count() {
        return good_count;
    }


    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }


    public String getComments_count() {
        return comments_count;
    }


    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }


    public String getTc_flag() {
        return tc_flag;
    }


    public void setTc_flag(String tc_flag) {
        this.tc_flag = tc_flag;
    }


    public String getTop_time() {
        return top_time;
    }


    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }


    public String getRef_task_id() {
        return ref_task_id;
    }


    public void setRef_task_id(String ref_task_id) {
        this.ref_task_id = ref_task_id;
    }


    public String getMain_type() {
        return main_type;
    }


    public void setMain_type(String main_type) {
        this.main_type = main_type;
    }


    public String getTask_status() {
        return task_status;
    }


    public void setTask_status(String task_status) {
        this.task_status = task_status;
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


    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }


    public String getGood_flag() {
        return good_flag;
    }


    public void setGood_flag(String good_flag) {
        this.good_flag = good_flag;
    }

}
