package com.selrelia.android.push.common;

import android.app.Application;
import android.content.Context;

/**
 * 推送注册类型
 * 
 */
public interface IPushRegister {
	
	/**
	 * 注册
	 * */
	public void register(Application app);
	
	/**
	 * 检查设备
	 * */
	public boolean checkDevice(Context context);
	
	/**
	 * 设置标签
	 * */
	public void setTag(Context context ,String tag);
	
	/**
	 * 删除标签
	 * */
	public void deleteTag(Context context ,String tag);
	
	/**
	 * 获取标签列表
	 * */
	public void getTags(Context context,ITagCallback tagCallback);
	
	/**
	 * 获取推送来源
	 * */
	public String getPushSource();
}
