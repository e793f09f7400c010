/*
 * Holds an author profile as strings, filled either through the setters or from a JSON object by
 * the constructor that calls init. Every field starts as an empty string. The getters and setters
 * read and write the public fields directly, with no checks.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

public class AuthorBean implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized AuthorBean data
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	

	/**
	 * "uid":"12345_1",      //string   作者UID(检索键)
	 */
	public String uid = "";

	
	/**
	 * "nickname":"",        //string   用户昵称
	 */
	public String nickname = "";

	
	/**
	 *	"head_url":"",       //string   用户头像URL
	 */
	public String head_url = "";
	
	
	/**
	 * "sex":"0",             //string   性别（1表示男性，0表示女性）
	 */
	public String sex = "";
	
	
	/**
	 *  "city":"",            //string   所在城市
	 */
	public String city = "";
	
	
	/**
	 * "desc":"乐观大方",     //string   个人介绍
	 */
	public String desc = "";
	/**
	 * "blog_url":"",        //string   用户微博链接
	 */
	public String blog_url = "";
	
	
	/**
	 * "bg_pic_url":"",      //string   用户背景图片地址
	 */
	public String bg_pic_url = "";
	
	
	/**
	 * "pic_cnt":"4",        //string   图片数量
	 */
	public String pic_cnt = "";
	
	
	/**
	 * "extend1":"",         //string   保留项1
	 */
	public String extend1 = "";
	
	
	/**
	 * "extend2":"",         //string   保留项2
	 */
	public String extend2 = "";
	
	
	/**
	 * "extend3":"",         //string   保留项3
	 */
	public String extend3 = "";
	
	
	/**
	 * "extend4":"",         //string   保留项4
	 */
	public String extend4 = "";
	
	

	/**
	 * "extend5":"",         //string   保留项5

	 */
	public String extend5 = "";


	public AuthorBean() {
		super();
	}

	/**
	 * Delegates to init, which catches its own JSON errors, so a malformed object yields a partly
	 * filled bean instead of an exception from here.
	 */
	public AuthorBean(JSONObject json) throws JSONException {
		super();
		init(json);
	}


	public String getUid() {
		return uid;
	}


	public String getNickname() {
		return nickname;
	}


	public String getHead_url() {
		return head_url;
	}

	public String getSex() {
		return sex;
	}


	public String getCity() {
		return city;
	}


	public String getDesc() {
		return desc;
	}


	public String getBlog_url() {
		return blog_url;
	}


	public String getBg_pic_url() {
		return bg_pic_url;
	}


	public String getPic_cnt() {
		return pic_cnt;
	}


	public String getExtend1() {
		return extend1;
	}


	public String getExtend2() {
		return extend2;
	}


	public String getExtend3() {
		return extend3;
	}


	public String getExtend4() {
		return extend4;
	}


	public String getExtend5() {
		return extend5;
	}


	public void setUid(String uid) {
		this.uid = uid;
	}


	public void setNickname(String nickname) {
		this.nickname = nickname;
	}


	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}


	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setCity(String city) {
		this.city = city;
	}


	public void setDesc(String desc) {
		this.desc = desc;
	}


	public void setBlog_url(String blog_url) {
		this.blog_url = blog_url;
	}


	public void setBg_pic_url(String bg_pic_url) {
		this.bg_pic_url = bg_pic_url;
	}


	public void setPic_cnt(String pic_cnt) {
		this.pic_cnt = pic_cnt;
	}


	public void setExtend1(String extend1) {
		this.extend1 = extend1;
	}


	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}


	public void setExtend3(String extend3) {
		this.extend3 = extend3;
	}


	public void setExtend4(String extend4) {
		this.extend4 = extend4;
	}


	public void setExtend5(String extend5) {
		this.extend5 = extend5;
	}


	/**
	 * Reads eight keys with getString, which throws when a key is missing. Because all the reads
	 * share one try block, the first missing key stops the rest. For example, if city is absent,
	 * uid, nickname, head_url and sex are set, while city, desc, blog_url and bg_pic_url keep
	 * their previous values.
	 */
	private void init(JSONObject json){
		// A null object is ignored and leaves every field unchanged.
		if(json != null) {
			try {
				uid = json.getString("uid");
				nickname = json.getString("nickname");
				head_url = json.getString("head_url");
				sex = json.getString("sex");
				city = json.getString("city");
				desc = json.getString("desc");
				blog_url = json.getString("blog_url");
				// pic_cnt and extend1 to extend5 are never read from JSON here; only their setters
				// change them.
				bg_pic_url = json.getString("bg_pic_url");
			} catch (JSONException e) {
				// The exception is printed and swallowed, and the bean keeps whatever was read
				// before it.
				e.printStackTrace();
			}
		}

	}
	
	


}
