/*
 * Compresses a string's default-charset bytes with GZipCompress and Base64-encodes them into text.
 * It also turns raw compressed bytes back into a string.
 */
package com.mivotec.common.basedata.utils;

public class DataCrypt {
	
	/**
	 * @param str
	 * 		压缩字符串
	 */
	public static String encode(String str) throws Exception
	{
		return strEncodeGzip(str);
	}

	/**
	 * @param ebts
	 * 		解压byte	
	 */
	public static String decode(byte[] ebts) throws Exception
	{
		// Does no Base64 decoding, so it expects raw compressed bytes rather than the text that
		// encode returns.
		return strDecodeGzip(ebts);
	}
	
	/**
	 * 字符串压缩并Base64编码
	 * @param str
	 * 		输入字符串
	 */
	private static String strEncodeGzip(String str) throws Exception
	{
		String encodeStr = "";
		try
		{
			encodeStr = new String(Base64Utils.encodeBase64(GZipCompress.compress(str.getBytes())),"utf-8");		
		}
		catch (Exception e)
		{
			// Any failure is printed and turned into "", so callers get an empty result instead of
			// an exception.
			encodeStr = "";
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

}
