/*
 * Holds one city's ranking entry in public fields that start as empty strings and zeros rather
 * than null, so reads and toString never meet null unless a caller assigns it.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 排行榜实体
 *
 */
public class RankBean implements Serializable {

    /**
     * A fixed serial id lets serialized instances stay readable after compatible field changes
     * instead of failing on an id mismatch.
     */
    public static final long serialVersionUID = 1L;

    public String rank_city_id = "";//city_id
    public String rank_city = "";//city
    public String rank_province = "";//省
    public int rank_aqi = 0;//aqi
    public String rank_level = "";//空气质量
    public long rank_time = 0;//时间
    public String rank_extend = "";//补充信息

    /**
     * Appends each field after a space-separated label; a default instance gives RankBean:
     * rank_city_id: rank_city: rank_province: rank_aqi:0 and so on.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RankBean:");
        sb.append(" rank_city_id:").append(rank_city_id)
                .append(" rank_city:").append(rank_city)
                .append(" rank_province:").append(rank_province)
                .append(" rank_aqi:").append(rank_aqi)
                .append(" rank_level:").append(rank_level)
                .append(" rank_time:").append(rank_time)
                .append(" rank_extend:").append(rank_extend);
        return sb.toString();
    }

}
