/*
 * Bundles a reminder response: return code, message, server date, two lists of RemindCard entries
 * and a list of RemindRule entries.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 智能提醒结果集
 *
 */
public class RemindResult implements Serializable {
    public String rtnCode;
    public String rtnMsg;
    public long serverDate;
    public ArrayList<RemindCard> remindCards;
    public ArrayList<RemindCard> userCards;
    public ArrayList<RemindRule> remindRules;

    /**
     * userCards is not printed, and remindRules appears under the label remindConfigs, so search
     * log output by that label.
     */
    @Override
    public String toString() {
        return "RemindResult{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", remindCards=" + remindCards +
                ", remindConfigs=" + remindRules  +
                '}';
    }
}
