/*
 * Serializable holder for a privacy policy's description, link and update time, all as strings.
 */
package com.mivotec.common.network.weather.parser;

import java.io.Serializable;

public class PrivacyPolicy implements Serializable{
	public String desc;
	public String url;
	public String updateTime;
}
