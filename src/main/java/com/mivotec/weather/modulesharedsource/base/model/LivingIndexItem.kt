/*
 * Describes one living-index entry as Gson reads it from JSON keys prefixed exp_, with every field
 * a String that defaults to empty.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flags such as isVariable, isInVisible and isChecked arrive as "0" or "1" text, and sorter is
 * also text, so ordering by it as a String puts "10" before "9" unless it is parsed first.
 */
data class LivingIndexItem(

	@SerializedName("exp_id")	
	var id:String="",								//生活指数类型id
	
	@SerializedName("exp_title")
	var name:String="",							//名称
	
	@SerializedName("exp_pic")
	var picLink:String="",						//生活指数小图标 传图片原链接
	
	@SerializedName("exp_desc")
	var description:String="",					//描述类
	
	@SerializedName("exp_md5")
	var md5:String="",							//图片MD5值
	
	@SerializedName("exp_sorter")  
	var sorter:String="",						//排序
	
	@SerializedName("exp_isEdit")
	var isVariable:String="", 					//0：可编辑，1不能编辑     (非必状态                                                 
	
	@SerializedName("exp_is_hidden") //隐藏/可见
	var isInVisible:String="", 					//1：表示隐藏，0：表示不隐藏 (非必状态                                                 
	
	@SerializedName("exp_is_selected") // 未选中/选中
	var isChecked:String="",					 //0：表示不选中， 1：表示选中(非必状态 )                                                
	
	@SerializedName("exp_extra_info")
	var extraInfo:String=""						//扩充字段
	
) : Serializable
