/*
 * Describes one index as configured for a city: id, title, picture with its Md5 string,
 * description, sort key and display flags, all strings starting empty. ExpRequestBean keeps a list
 * of these and sends only their id and extra info when building a request.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 生活指数属性,从红包请求那里获取
 */

public class ExpItem implements Serializable {

	public static final long serialVersionUID = 1L;
	
	public String exp_id = "";   //指数id
	public String exp_title = "";   //指数标题
	public String exp_pic = "";			//指数图片
	public String exp_desc = "";		//指数描述
	public String exp_md5 = ""; //指数icon的MD5
	public String exp_sorter = "";	//指数排序
	public String exp_isEdit = "";	//指数是否显示
	public String exp_is_hidden = "";	//指数是否隐藏
	public String exp_is_selected = "";	//指数是否选中
	/**
	 * ExpRequestBean.toJsonString sends this value as the item's type, next to exp_id sent as id.
	 */
	public String exp_extra_info = ""; 

	
	@Override
	public String toString() {
		return "ExpItem{" +
				"exp_id='" + exp_id + '\'' +
				", exp_title='" + exp_title + '\'' +
				", exp_pic='" + exp_pic + '\'' +
				", exp_desc='" + exp_desc + '\'' +
				", exp_md5='" + exp_md5 + '\'' +
				", exp_sorter='" + exp_sorter + '\'' +
				", exp_isEdit='" + exp_isEdit + '\'' +
				", exp_extra_info='" + exp_extra_info + '\'' +
				'}';
	}
}
