package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 红包请求参数实体类
 * {
 "id":"<ID>", id如果传了就只返回对应id的红包
 "type":"cur"                           type如果传了就只返回该类型的红包  cur:实况贴  bst：提示贴  flm：明日预报贴
 }
 */

public class ExpInfo implements Serializable {

	public static final long serialVersionUID = 1L;
	
	/**
	 * This is the only constructor, so every instance is built with both values. Either value may
	 * be null.
	 */
	public ExpInfo(String id,String type){
		this.id = id;
		this.type = type;
	}
	
	public String id;       //生活指数id
	public String type; 

}
