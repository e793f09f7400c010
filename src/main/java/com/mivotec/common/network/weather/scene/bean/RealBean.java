/*
 * Holds one shared post as string fields plus its picture list, user record and author record,
 * exposed through plain getters and setters. Counts, times, types and categories are all kept as
 * strings, so comparisons against the MSG_TYPE and CATEGORY constants must use string equality.
 * Every string starts empty and each nested object starts non-null, but the setters store whatever
 * reference they receive, including null.
 */
package com.mivotec.common.network.weather.scene.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RealBean implements Serializable {
    /**
     * Both codes are strings, matching the String type of real_type.
     */
    public static final String MSG_TYPE_PIC="1";//图片
    public static final String MSG_TYPE_VIDEO="10";//小视频

    //来源分类，	“0”真实分享
    public static final String CATEGORY_REAL="0";//真实分享
    /**
     * These category codes match the values listed on getReal_category. CATEGORY_ADVERT is the
     * case where, per their getters, extend1 and extend2 carry ad reporting numbers.
     */
    public static final String CATEGORY_AROUND="100";//周边分享
    public static final String CATEGORY_ADVERT="200";//广告分享

    /**
     * Fixed serialization version; changing it breaks reading of RealBean objects serialized
     * before the change.
     */
    private static final long serialVersionUID = 1L;
	 
	 private String real_share_id = "";
	 private String real_user_id = "";
	 private String real_wea_content = "";
	 private String real_share_content = "";
	 private String real_share_time = "";
	 private String real_phone_id = "";
	 private String real_geo = "";
	 private String real_comments = "";
	 private String real_likes = "";
	 private String real_type = "";
	 private String real_city_id = "";
	 private String real_category = "";
	 private String real_group_id = "";
     /**
      * real_hot and real_browse, the view count, are strings that start empty rather than "0", so
      * parse them with care.
      */
     private String real_hot = "";
     private String real_browse = "";//浏览数
     
	 private String real_extend1 = "";
	 private String real_extend2 = "";
	 private String real_extend3 = "";
	 private String real_extend4 = "";
	 private String real_extend5 = "";
     private String real_extend6 = "";
     private String real_extend7 = "";
     private String real_extend8 = "";

	 /**
	  * The nested objects are created eagerly, so a new bean never returns null from their getters
	  * until a setter passes null.
	  */
	 private ArrayList<RealPicBean> mRealPicBean = new ArrayList<RealPicBean>();
	 private RealUserBean mRealUserBean = new RealUserBean();
	 private AuthorBean authorBean = new AuthorBean();



    public String getReal_browse() {
        return real_browse;
    }



    public void setReal_browse(String real_browse) {
        this.real_browse = real_browse;
    }



    /**
     * Returns the live list, not a copy, so adding to it changes this bean's pictures.
     */
    public ArrayList<RealPicBean> getmRealPicBean() {
		return mRealPicBean;
	}


	/**
	 * Stores the given list reference as is, so later changes by the caller show up here.
	 */
	public void setmRealPicBean(ArrayList<RealPicBean> mRealPicBean) {
		this.mRealPicBean = mRealPicBean;
	}


	/**
	 * Returns the held RealUserBean itself, so edits made through it change this post's user
	 * record.
	 */
	public RealUserBean getmRealUserBean() {
		return mRealUserBean;
	}


	public void setmRealUserBean(RealUserBean mRealUserBean) {
		this.mRealUserBean = mRealUserBean;
	}


	/**
	 * Returns the held author object itself, so field changes made through it affect this bean.
	 */
	public AuthorBean getAuthorBean() {
		return authorBean;
	}


	/**
	 * Replaces the author reference; passing null makes getAuthorBean return null.
	 */
	public void setAuthorBean(AuthorBean authorBean) {
		this.authorBean = authorBean;
	}

    /**
     * 分享ID
     */
	public String getReal_share_id() {
		return real_share_id;
	}
	public void setReal_share_id(String real_share_id) {
		this.real_share_id = real_share_id;
	}
    /**
     * 用户ID(真实用户）
     */
	public String getReal_user_id() {
		return real_user_id;
	}
	public void setReal_user_id(String real_user_id) {
		this.real_user_id = real_user_id;
	}
    /**
     * 天气描述和分享时温度，例如：”晴转多云，10度“
     */
	public String getReal_wea_content() {
		return real_wea_content;
	}
	public void setReal_wea_content(String real_wea_content) {
		this.real_wea_content = real_wea_content;
	}
	/**
     * 分享说的话
     */
    public String getReal_share_content() {
        return real_share_content;
    }
    public void setReal_share_content(String real_share_content) {
        this.real_share_content = real_share_content;
    }
    /**
     *  分享时间
     */
    public String getReal_share_time() {
        return real_share_time;
    }
    public void setReal_share_time(String real_share_time) {
        this.real_share_time = real_share_time;
    }
    /**
     *  手机ID
     */
    public String getReal_phone_id() {
        return real_phone_id;
    }
    public void setReal_phone_id(String real_phone_id) {
        this.real_phone_id = real_phone_id;
    }
    /**
     * 地理信息,WGS84（纬度，经度）
     * 
     * @return
     */
    public String getReal_geo() {
        return real_geo;
    }
    /**
     * Expects latitude, then longitude, in WGS84 as one string. Nothing here parses or checks the
     * format.
     */
    public void setReal_geo(String real_geo) {
        this.real_geo = real_geo;
    }
    /**
     *  评论数
     */
    public String getReal_comments() {
        return real_comments;
    }
    public void setReal_comments(String real_comments) {
        this.real_comments = real_comments;
    }

    /**
     *   １：表示图片；  ２：表示微视频; 3:表示GIF图片
     */
    public String getReal_type() {
        return real_type;
    }
    /**
     * Any string is accepted; nothing here limits it to the documented codes.
     */
    public void setReal_type(String real_type) {
        this.real_type = real_type;
    }
    /**
     *  分享城市ID
     */
    public String getReal_city_id() {
        return real_city_id;
    }
    public void setReal_city_id(String real_city_id) {
        this.real_city_id = real_city_id;
    }
    /**
     *  分类，	“0”真实分享            “100”周边
     */
    public String getReal_category() {
        return real_category;
    }
    /**
     * The setter accepts any string; only "0", "100" and "200" have constants in this class.
     */
    public void setReal_category(String real_category) {
        this.real_category = real_category;
    }
    /**
     * 圈子ID
     */
    public String getReal_group_id() {
        return real_group_id;
    }
    public void setReal_group_id(String real_group_id) {
        this.real_group_id = real_group_id;
    }
    /**
     *  获赞数
     */
    public String getReal_likes() {
        return real_likes;
    }

    /**
     * Like the other counts, likes are a string, so incrementing means parsing, adding and writing
     * the result back.
     */
    public void setReal_likes(String real_likes) {
        this.real_likes = real_likes;
    }
    /**
     *  保留项1  ：广告分享中设置上报链接编号
     */
    public String getReal_extend1() {
        return real_extend1;
    }
    public void setReal_extend1(String real_extend1) {
        this.real_extend1 = real_extend1;
    }
    /**
     * 保留项2  ：广告分享中设置点赞上报编号
     */
    public String getReal_extend2() {
        return real_extend2;
    }
    public void setReal_extend2(String real_extend2) {
        this.real_extend2 = real_extend2;
    }
    /**
     *  保留项3
     */
    public String getReal_extend3() {
        return real_extend3;
    }
    public void setReal_extend3(String real_extend3) {
        this.real_extend3 = real_extend3;
    }
    /**
     *   保留项4
     */
    public String getReal_extend4() {
        return real_extend4;
    }
    public void setReal_extend4(String real_extend4) {
        this.real_extend4 = real_extend4;
    }
    /**
     *  保留项5
     */
    public String getReal_extend5() {
        return real_extend5;
    }
    public void setReal_extend5(String real_extend5) {
        this.real_extend5 = real_extend5;
    }
    public String getReal_hot() {
        return real_hot;
    }

    public void setReal_hot(String real_hot) {
        this.real_hot = real_hot;
    }

    /**
     *  保留项6
     */
    public String getReal_extend6() {
        // Extend6 to extend8 have no documented meaning here and, like the others, default to
        // empty strings.
        return real_extend6;
    }
    public void setReal_extend6(String real_extend6) {
        this.real_extend6 = real_extend6;
    }
    /**
     * 保留项7
     */

    public String getReal_extend7() {
        return real_extend7;
    }

    public void setReal_extend7(String real_extend7) {
        this.real_extend7 = real_extend7;
    }

    /**
     * 保留项8
     */

    public String getReal_extend8() {
        return real_extend8;
    }

    public void setReal_extend8(String real_extend8) {
        this.real_extend8 = real_extend8;
    }


}
