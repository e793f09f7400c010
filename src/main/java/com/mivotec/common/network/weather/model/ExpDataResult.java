/*
 * Extends Result with a list of ExpData, each tagged with its city code, so one reply can carry
 * index entries for several cities.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

public class ExpDataResult extends Result implements Serializable{
    public static final long serialVersionUID = 1L;
    public List<ExpData> ExpDataLsit;

}
