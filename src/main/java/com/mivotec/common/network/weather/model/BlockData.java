/*
 * Serializable description of one block: name, icon, id, type and URL as strings, plus an int sort
 * value.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

public class BlockData implements Serializable {
	public String block_name ;    // 板块名称
	public String block_icon;  // 板块图标
	public String block_id ;     // 板块id
	/**
	 * Defaults to 0 when not set, so entries without a sort value all share 0.
	 */
	public int block_sort;     // 板块排序
	public String block_type;  // 板块类型
	public String block_url ;   // 板块url

	@Override
	public String toString() {
		return "BlockData{" +
				"block_name='" + block_name + '\'' +
				", block_icon='" + block_icon + '\'' +
				", block_id='" + block_id + '\'' +
				", block_sort=" + block_sort +
				", block_type='" + block_type + '\'' +
				", block_url='" + block_url + '\'' +
				'}';
	}
}
