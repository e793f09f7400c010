/*
 * Obscures a string by XORing its UTF-8 bytes with a repeating key, then Base64-encoding the
 * result without line breaks. decrypt runs the same steps in reverse order, so decrypt(encrypt(s,
 * k), k) returns s.
 */
package com.mivotec.common.basedata.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class BaseEncode {

	private static final String CHARSET_NAME_UTF_8 = "UTF-8";

	public static String encrypt(String str, String sign) {

		String encodeString = "";

		try {
			// 先异或一次，再加密
			encodeString = new String(Base64.encode(
					xor(str.getBytes(CHARSET_NAME_UTF_8), sign), Base64.NO_WRAP));
		} catch (UnsupportedEncodingException e) {
			encodeString = new String(Base64.encode(
					xor(str.getBytes(), sign), Base64.NO_WRAP));
		}
		return encodeString;
	}

	public static String decrypt(String str, String sign) {
		String finalString = "";

		try {
			// 先解密，再异或一次
			finalString = new String(xor(
					Base64.decode(str, Base64.NO_WRAP), sign), CHARSET_NAME_UTF_8);
		} catch (UnsupportedEncodingException e) {
			finalString = new String(xor(
					Base64.decode(str, Base64.NO_WRAP), sign));
		}
		return finalString;
	}


	public static boolean overflow(String str,String sign)
	{
		// Estimates the size as length*4/3: 49151 characters gives 65534 (false), while 49152
		// gives 65536 (true).
		if(str!=null && (str.length()*4/3)>=65535){
			return true;
		}
		return false;
	}

	/**
	 * 异或运算
	 */
	private static byte[] xor(byte[] str, String code) {
		int l = str.length; // str 长度
		int ll = code.length(); // code 长度
		// The array is changed in place, and j wraps to 0 at the end of the key, so key "ab" is
		// applied as a,b,a,b. Only the low byte of each char takes effect, and an empty key with
		// non-empty input makes charAt(0) throw.
		for (int i = 0, j = 0; i < l; i++, j++) {
			if (j >= ll)
				j = 0;
			str[i] = (byte) (str[i] ^ code.charAt(j));
		}
		return str;
	}

}
