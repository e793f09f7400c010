/*
 * Serializable holder for the update time, URL and description that URLParser reads from
 * "user_agreement".
 */
package com.mivotec.common.network.weather.parser;

import java.io.Serializable;

public class UserAgreement implements Serializable{
    public String updateTime ;
    public String url ;
    public String desc ;
}
