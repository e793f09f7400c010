/*
 * Holds one message sender's profile as Gson parses it from JSON, with each property bound to the
 * key named in its SerializedName annotation.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable allows Java object serialization of instances; every field is a mutable, non-null
 * String.
 */
data class Sender(
    @SerializedName(value = "id")
    var usrId: String,
    @SerializedName(value = "name")
    var name: String,
    @SerializedName(value = "headurl")
    var headUrl: String,
    @SerializedName(value = "real_name")
    var realName: String,
    @SerializedName(value = "ent_id")
    var enterpriseId: String,
    @SerializedName(value = "cul_cnt")
    var culCnt: String,
) : Serializable
