/*
 * Compresses a string with GZipCompress, Base64-encodes it and, by default, URL-encodes the result
 * so it can travel as a request value. The decode side turns bytes back into a string: decode64
 * first undoes the Base64 step, while decode expects raw compressed bytes.
 */
package com.mivotec.common.basedata.utils;

import java.net.URLEncoder;

public class DataEncoder {

	/**
	 * @param str
	 * 		压缩字符串
	 */
	public static String encode(String str) throws Exception
	{
		return encode(str, true);
	}

	/**
	 * @param str
	 * 		压缩字符串
	 * @param isEncoder
	 * 		是否URLEncoder
	 */
	public static String encode(String str, boolean isEncoder) throws Exception
	{
		return strEncodeGzip(str, isEncoder);
	}

	/**
	 * @param ebts
	 * 		解压byte	
	 */
	public static String decode(byte[] ebts) throws Exception
	{
		return strDecodeGzip(ebts);
	}
	
	/**
	 * @param ebts
	 * 		解码解压byte	，并且过程中Base64Utils.decodeBase64
	 */
	public static String decode64(byte[] ebts) throws Exception
	{
		return strDecodeGzipBase64(ebts);
	}
	
	/**
	 * 字符串压缩并Base64编码
	 * @param str
	 * 		输入字符串,
	 * @param isEncoder
	 * 		是否URLEncoder
	 */
	private static String strEncodeGzip(String str, boolean isEncoder) throws Exception
	{
		String encodeStr = "";
		try
		{
			encodeStr = new String(Base64Utils.encodeBase64(GZipCompress.compress(str.getBytes())),"utf-8");
			// URL encoding escapes the Base64 characters '+', '/' and '=', so '+' becomes "%2B".
			if(isEncoder)
			{
				encodeStr = URLEncoder.encode(encodeStr, "utf-8");
			}
		}
		catch (Exception e)
		{
			// The error is swallowed, and the result is whatever was built before the failure,
			// which is "" if compression or Base64 failed.
			e.printStackTrace();
		}
		return encodeStr;  	
	}
	
	/**
	 * 转化
	 */
	private static String strDecodeGzip(byte[] ebts) throws Exception
	{
		return new String(GZipCompress.decompress(ebts));
	}
	
	/**
	 * 解码转化
	 */
	private static String strDecodeGzipBase64(byte[] ebts) throws Exception
	{
		// Null input returns null, while decompression or Base64 failures are printed and then
		// rethrown, unlike on the encode side.
		if(ebts==null)
			return null;

		String encodeStr = "";
		try
		{
			encodeStr = new String(GZipCompress.decompress(Base64Utils.decodeBase64(ebts)),"utf-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		return encodeStr;
	}

}
