/*
 * Plain address record whose six string fields, coordinates included, start as "" and are printed
 * quoted by toString.
 */
package com.mivotec.common.network.weather.model;

/**
 * 地址信息
 */
public class AddressBean {
	public String addressId = "";
	public String cityId = "";
	public String address = "";
	public String lat = "";
	public String lng = "";
	public String fullAddress = "";

	@Override
	public String toString() {
		return "AddressBean{" +
				"addressId='" + addressId + '\'' +
				", cityId='" + cityId + '\'' +
				", address='" + address + '\'' +
				", lat='" + lat + '\'' +
				", lng='" + lng + '\'' +
				", fullAddress='" + fullAddress + '\'' +
				'}';
	}
}
