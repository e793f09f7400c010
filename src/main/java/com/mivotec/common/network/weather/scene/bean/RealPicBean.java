/*
 * Holds one picture or short video of a shared post: remote URLs and sizes for the original and
 * the thumbnail, their local storage paths, and two extension fields used by advert posts. Every
 * field is a string that starts empty and is read and written through plain accessors.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;

public class RealPicBean implements Serializable {
	/**
	 * Media type codes as strings; "2" is the micro-video code, matching the values documented for
	 * real_type.
	 */
	public static final String TYPE_PIC = "1";
	public static final String TYPE_MICRO_VIDEO = "2";

	/**
	 * Fixed serialization version; changing it breaks reading previously serialized pictures.
	 */
	private static final long serialVersionUID = 1L;
	
	private String pic_share_id = "";
	private String pic_original_url = "";
	/**
	 * Sizes are stored as opaque strings; nothing here splits them into width and height.
	 */
	private String pic_original_size = "";
	private String pic_thumb_url = "";
	private String pic_thumb_size = "";
	private String pic_original_local = "";
	private String pic_thumb_local = "";
	private String pic_extend1 = "";
	private String pic_extend2 = "";

    /**
     * 分享id
     */
	public String getPic_share_id() {
		return pic_share_id;
	}

	public void setPic_share_id(String pic_share_id) {
		this.pic_share_id = pic_share_id;
	}

    /**
     * 分享图片原图地址
     */
	public String getPic_original_url() {
		return pic_original_url;
	}

	public void setPic_original_url(String pic_original_url) {
		this.pic_original_url = pic_original_url;
	}

    /**
     * 分享图片缩略图地址
     */
	public String getPic_thumb_url() {
		return pic_thumb_url;
	}

	public void setPic_thumb_url(String pic_thumb_url) {
		this.pic_thumb_url = pic_thumb_url;
	}

	/**
	 * 分享图片原图本地存储地址
	 * 
	 * @return
	 */
	public String getPic_original_local() {
		return pic_original_local;
	}

	public void setPic_original_local(String pic_original_local) {
		this.pic_original_local = pic_original_local;
	}

    /**
     * 分享图片缩略图本地存储地址
     */
	public String getPic_thumb_local() {
		return pic_thumb_local;
	}

	public void setPic_thumb_local(String pic_thumb_local) {
		this.pic_thumb_local = pic_thumb_local;
	}

    /**
     * 保留项1：广告分享的广告任务id
     */
	public String getPic_extend1() {
		return pic_extend1;
	}

	/**
	 * Takes any string; the ad task id meaning applies only to advert posts.
	 */
	public void setPic_extend1(String pic_extend1) {
		this.pic_extend1 = pic_extend1;
	}

    /**
     * 保留项2：广告分享的广告类型（跳转到H5的才会存在）， 1跳转到浏览器 2跳转到H5 3跳转到下载 4跳转到应用宝下载 5跳转到应用宝详情
     */
	public String getPic_extend2() {
		return pic_extend2;
	}

	/**
	 * The value is one of the numeric codes from 1 to 5 listed above, stored as a string and not
	 * checked.
	 */
	public void setPic_extend2(String pic_extend2) {
		this.pic_extend2 = pic_extend2;
	}

	/**
	 * 分享图片原图尺寸
	 * 
	 * @return
	 */
	public String getPic_original_size() {
		return pic_original_size;
	}

	public void setPic_original_size(String pic_original_size) {
		this.pic_original_size = pic_original_size;
	}

    /**
     * 分享图片缩略图尺寸
     */
	public String getPic_thumb_size() {
		return pic_thumb_size;
	}

	public void setPic_thumb_size(String pic_thumb_size) {
		this.pic_thumb_size = pic_thumb_size;
	}

}
