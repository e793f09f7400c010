/*
 * Holds a header-picture reply: return code and message, a long server date, and the picture's id,
 * URL, type and level as strings starting empty. toString prints all of them on one line.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 头图数据
 */

public class IndexPicResult implements Serializable {

    public static final long serialVersionUID = 1L;
    public String rtnCode;
    public String rtnMsg;
    /**
     * This is a long here, while replies such as FlowResult keep their server date as a String.
     */
    public long serverDate;
    public String index_id = ""; //头图 id 城市id
    public String index_pic = ""; //头图url
    public String index_pic_type = ""; //天气次id
    public String index_level = ""; //头图等级。

    @Override
    public String toString() {
        return "IndexPicResult{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate='" + serverDate + '\'' +
                ", index_id='" + index_id + '\'' +
                ", index_pic='" + index_pic + '\'' +
                ", index_level='" + index_level + '\'' +
                ", index_pic_type='" + index_pic_type + '\'' +
                '}';
    }
}
