/*
 * Receives getTags results: status 0 with the tags, or -1 on failure.
 */
package com.selrelia.android.push.common;

import java.util.List;

/**
 * 获取标签回调
 * */
public interface ITagCallback {
	public void onTagCallBack(int status,List<String> tags);
}
