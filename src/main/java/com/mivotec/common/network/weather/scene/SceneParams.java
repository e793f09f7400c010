/*
 * Holds the city, group, group type, share and user identifiers for a scene query, with chained
 * setters that return this so one can be built in a single expression.
 */
package com.mivotec.common.network.weather.scene;

public class SceneParams {
    // 城市id
    String cityCode = "";
    // 群ID
    String groupId = "";
    // 群组类型
    String groupType = "";
    /**
     * Like the other fields, starts as an empty string rather than null, so getters return empty
     * text until a setter runs.
     */
    String shareId = "";
    String userId = "";

    public String getCityCode() {
        return cityCode;
    }

    public SceneParams setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public SceneParams setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupType() {
        return groupType;
    }

    public SceneParams setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    public String getShareId() {
        return shareId;
    }

    public SceneParams setShareId(String shareId) {
        this.shareId = shareId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public SceneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
