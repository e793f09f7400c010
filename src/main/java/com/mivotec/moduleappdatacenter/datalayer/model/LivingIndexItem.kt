/*
 * Describes one living index entry that Gson reads and writes under exp_-prefixed JSON keys; it is
 * Serializable so it can be passed whole.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is a String that defaults to empty, so the order, edit, hidden and selected flags
 * are kept as text and callers must convert them.
 */
data class LivingIndexItem(
    @SerializedName("exp_id")
    var id : String = "",
//    /*指数id*/
    @SerializedName("exp_title")
    var name : String = "",
//    /*指数名称*/
    @SerializedName("exp_pic")
    var picLink : String = "",
//    /*指数图片链接*/
    @SerializedName("exp_desc")
    var description : String = "",
//    /*指数描述*/
    @SerializedName("exp_md5")
    var md5 : String = "",
    @SerializedName("exp_sorter")
    var sorter : String = "",
//    /*指数顺序*/
    @SerializedName("exp_isEdit")
    var isVariable : String = "",
//    /*是否可用户编辑指数*/
    @SerializedName("exp_is_hidden")
    var isInVisible : String = "",
//    /*是否隐藏指数*/
    @SerializedName("exp_is_selected")
    var isChecked : String = "",
//    /*是否选中*/
    @SerializedName("exp_extra_info")
    var extraInfo : String = "",
) : Serializable{

}
