/*
 * Holds a list of ShareObject entries. The JSON constructor wraps the single share parsed from the
 * given object, and the default constructor starts with an empty list.
 */
package com.mivotec.common.network.weather.scene;

import java.util.ArrayList;

import weibo4j.org.json.JSONException;
import weibo4j.org.json.JSONObject;

/**
 * 用户动态对象
 *
 */
public class AuthorShareObject {
    private ArrayList<ShareObject> shares;

    public AuthorShareObject() {
        shares = new ArrayList<ShareObject>();
    }

    /**
     * Always yields a one-element list; a JSONException thrown by ShareObject reaches the caller.
     */
    public AuthorShareObject(JSONObject jsonObject) throws JSONException {
        shares = new ArrayList<ShareObject>();

        ShareObject shareObject = new ShareObject(jsonObject);
        shares.add(shareObject);
    }

    public ArrayList<ShareObject> getShares() {
        return shares;
    }

    /**
     * Replaces the list reference itself, so later changes to the caller's list show up here.
     */
    public void setShares(ArrayList<ShareObject> shares) {
        this.shares = shares;
    }
}
