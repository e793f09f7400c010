/*
 * Pairs a PrivacyPolicy and a UserAgreement with a server time string; since the class is
 * Serializable, Java serialization fails on a non-null member whose type is not serializable.
 */
package com.mivotec.common.network.weather.model;

import com.mivotec.common.network.weather.parser.PrivacyPolicy;
import com.mivotec.common.network.weather.parser.UserAgreement;

import java.io.Serializable;

public class UrlEntity implements Serializable {

    public PrivacyPolicy privacyPolicy;
    public UserAgreement userAgreement;
    public String serverTime;
}
