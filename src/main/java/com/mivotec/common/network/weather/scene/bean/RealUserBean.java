/*
 * Holds the account record of the user on a shared post: ids, names, icon URL and local path, two
 * tokens, a login flag and two extension fields. Every field is a string that starts empty, with
 * plain getters and setters.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;

public class RealUserBean implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading previously serialized users.
	 */
	private static final long serialVersionUID = 1L;
	
	private String user_id = "";
	private String user_nick = "";
	private String user_name = "";
	private String user_icon_url = "";
	private String user_icon_local = "";
	private String user_other_id = "";
	/**
	 * The tokens are serialized with the rest of the bean, since no field here is marked
	 * transient.
	 */
	private String user_token = "";
	private String user_other_token = "";
	/**
	 * Login state is the string "1" or "0". The empty default matches neither, so check
	 * equals("1") rather than testing for "0".
	 */
	private String user_is_login = "";
	private String user_extend1 = "";
	private String user_extend2 = "";

    /**
     * 用户ID
     */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

    /**
     * 昵称
     */
	public String getUser_nick() {
		return user_nick;
	}

	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

	/**
	 * 姓名
	 * @return
	 */
	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * 用户头像URL地址
	 * @return
	 */
	public String getUser_icon_url() {
		return user_icon_url;
	}

	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}

    /**
     * 用户头像本地地址
     */
	public String getUser_icon_local() {
		return user_icon_local;
	}

	/**
	 * Independent of user_icon_url; setting one leaves the other unchanged.
	 */
	public void setUser_icon_local(String user_icon_local) {
		this.user_icon_local = user_icon_local;
	}

    /**
     * 用户其他ID
     */
	public String getUser_other_id() {
		return user_other_id;
	}

	public void setUser_other_id(String user_other_id) {
		this.user_other_id = user_other_id;
	}

    /**
     * 用户token
     */
	public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

    /**
     * 用户其他token
     */
	public String getUser_other_token() {
		return user_other_token;
	}

	public void setUser_other_token(String user_other_token) {
		this.user_other_token = user_other_token;
	}

    /**
     * 用户登录状态“1”：登录   “0”:未登录
     */
	public String getUser_is_login() {
		return user_is_login;
	}

	/**
	 * Any string is accepted; values other than "1" and "0" are not rejected.
	 */
	public void setUser_is_login(String user_is_login) {
		this.user_is_login = user_is_login;
	}

    /**
     * 保留项1
     */
	public String getUser_extend1() {
		return user_extend1;
	}

	public void setUser_extend1(String user_extend1) {
		this.user_extend1 = user_extend1;
	}

    /**
     * 保留项2
     */
	public String getUser_extend2() {
		return user_extend2;
	}

	public void setUser_extend2(String user_extend2) {
		this.user_extend2 = user_extend2;
	}

}
