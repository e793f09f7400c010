/*
 * String helpers used across the utilities: null-safe comparison and search, lenient number
 * parsing that yields 0 instead of throwing, stripping or escaping of characters, conversion
 * between full-width and half-width forms, and format checks. Most methods first call
 * stringIsNull, so null, "" and the single NUL string "\0" are all treated as empty and get each
 * method's default result. The parsing helpers build on one another: getKBValueFromString and
 * getNumberFromString filter characters and then delegate to convertStringToFloat or
 * convertStringToInt. isAllZero combines isNumeric with convertStringToLong, and
 * convertURLName2Utf8 relies on isChineseChar.
 */
package com.mivotec.common.basedata.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	private static final String LOG_FILE_NAME = "StringUtils";
	public StringUtils(){
	}
	
	/**
	 * 将大于0xFF的字符转为 \\u 十六进制形式
	 */
	public static String convert(String utfString){
		if(stringIsNull(utfString)){
			return "";
		}
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < utfString.length(); i++) {
            char c = utfString.charAt(i);
            if (c > 255) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        
        return sb.toString();
    }
	
	public static String unConvert(String utfString){
		if(stringIsNull(utfString)){
			return "";
		}
        byte[] bytes = null ;
        String decoded = null ;
		// Encodes to UTF-8 and decodes back, then turns four-digit escapes into chars; null
		// comes back only if UTF-8 is reported unsupported.
		try {
			bytes = utfString.getBytes("UTF-8");
			decoded = new String(bytes,"UTF-8");
			Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(decoded);
			StringBuffer sb = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
			}
			m.appendTail(sb);
			return sb.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return null ;
    }
	
	public static boolean stringIsEqual( String strOne, String strTwo ){
		
		// Two nulls compare as unequal here, so callers cannot use this to detect that both values
		// are absent.
		if( strOne == null && strTwo != null ){
			return false;
		}else if( strOne != null && strTwo == null ){
			return false;
		}else if( strOne == null && strTwo == null ){
			return false;
		}else{
			return strOne.equals( strTwo );
		}
	}
	/**
	 * 字符串包含操作
	 * @param source
	 * @param key
	 * @return 如果包含返回位置值  没找到 返回0
	 */
	public static int indexOfString(String source, String key){
		if(source != null && key != null){
			if(source.contains(key)){
				// The result is 1-based so that 0 can mean "not found": source "abc" with key "c"
				// gives 3, and key "" gives 1.
				return source.indexOf(key)+1;
			}
		}
		return 0;
	}
	
	
	/**
	 * 字符串忽略大小写比较
	 * @param strOne
	 * @param strTwo
	 * @return
	 */
	public static boolean stringIsEqualInsensitive( String strOne, String strTwo ){
		
		if( strOne == null && strTwo != null ){
			return false;
		}else if( strOne != null && strTwo == null ){
			return false;
		}else if( strOne == null && strTwo == null ){
			return false;
		}else{
			// Both sides are lowercased with the default locale before comparing.
			return strOne.toLowerCase().equals( strTwo.toLowerCase() );
		}		
	}
	
	
	public static boolean stringIsContainsInsensitive( String sourceString, String searchString ){
		if( sourceString == null && searchString != null ){
			return false;
		}else if( sourceString != null && searchString == null ){
			return false;
		}else if( sourceString == null && searchString == null ){
			return false;
		}else{
			return sourceString.toLowerCase().contains( searchString.toLowerCase() );
		}			
	}
	
	public static boolean stringIsNull( String src ){
		if( src == null ){
			return true;
		}else{
			// A string holding only one NUL char counts as empty, as well as "".
			if( src.equals("") ){
				return true;
			}else if( src.equals("\0"))
			{
				return true;
			}
		}
		return false;
	}
	
	
	public static boolean stringTrimSpaceIsNull( String src ){
		if( src == null ){
			return true;
		}else{
			if( src.trim().equals("") ){
				return true;
			}
		}
		return false;
	}
	
	public static int convertStringToInt( String src ){
		if( stringIsNull( src ) ){
			return 0;
		}
		
		int result = 0;
		try
		{
			// Any unparsable text gives 0, including values that overflow int, such as
			// "3000000000", and text with trailing letters, such as "12a". A result of 0 therefore
			// cannot be told apart from a real "0".
			result = Integer.parseInt( src );
		}
		catch( NumberFormatException ex )
		{
		}
		return result;
	}
	
	public static long convertStringToLong( String src ){
		if( stringIsNull( src ) ){
			return 0;
		}
		
		long result = 0;
		try
		{
			result = Long.parseLong( src );
		}
		catch( NumberFormatException ex )
		{
		}
		return result;
	}

	public static float convertStringToFloat( String src )
	{
		if( stringIsNull( src ) ){
			return 0;
		}
		
		float result = 0;
		try
		{
			result = Float.parseFloat( src );
		}
		catch( NumberFormatException ex )
		{
		}
		return result;
	}
	
	public static String deleteSpecialChar( String oriStr ){
		if( stringIsNull( oriStr ) ){
			return oriStr;
		}
		String result = oriStr.replace( "\n" , "");
		result = result.replace( "\t", "");
		result = result.replace( "\r", "");
		return result;
	}
	
	/**
	 * 删除字符串中的空格
	 */
    public static String deleteSpaceChar(String oriStr){
    	if(stringIsNull(oriStr)){
    		return oriStr;
    	}
    	return oriStr.replace(" ", "");
    }
	
	public static String trim(String string) {
		if (stringIsNull(string)) {
			return string;
		}

		return string.trim();
	}
	
	public static int getKBValueFromString( String src ){
		if( stringIsNull( src ) ){
			return 0;
		}
		String str = "";
		for(int i=0; i<src.length(); i++){
			char c = src.charAt(i);
			// Digits and dots are kept and everything else is dropped, so "12.7KB" becomes "12.7"
			// and then 12, because the cast truncates. "1.2.3" fails to parse and gives 0.
			if(c >= '0' && c <= '9'){
				str += c;
			}else if(c == '.'){
				str += c;
			}
		}
		return (int)convertStringToFloat(str);
	}
	
	public static int getNumberFromString( String src ){
		if( stringIsNull( src ) ){
			return 0;
		}
		String str = "";
		for(int i=0; i<src.length(); i++){
			char c = src.charAt(i);
			// Only digits survive, so "v1.2.3" gives 123. More than ten digits overflow int and
			// give 0.
			if(c >= '0' && c <= '9'){
				str += c;
			}
		}
		return convertStringToInt(str);
	}
	
	public static boolean stirngIsEnglish(String string){
		if(stringIsNull(string)){
			return false;
		}
		// The byte count comes from the platform default charset, so the result is true only when
		// every char encodes to a single byte.
		int byteStrLength = string.getBytes().length;
		int strLength = string.length();
		if(byteStrLength==strLength){
			return true;
		}
		return false;
	}
	/**
	 * 全角转半角
	 * @param input String.
	 * @return 半角字符串.
	 */
	public static String SBC2DBC(String input) {
		if(input==null){
			return null;
		}
		StringBuilder sb = new StringBuilder("");
		try {
			for (int i = 0; i < input.length(); i++) {
				String str = input.substring(i, i + 1);
				//数字、字母不做转换
				boolean isAlphanumeric=Pattern.matches("[0-9a-zA-Z]", str);
				if(!isAlphanumeric){
					// The ideographic full stop is mapped to '.' by hand because its code point is
					// not in the 0xFF page that the byte shift below handles.
					if(!str.equals("。")){
						byte[] bytes = str.getBytes("unicode");
						// Expects a two-byte byte-order mark, then bytes[2] as the high byte and
						// bytes[3] as the low byte. Example: '！' U+FF01 has low 0x01 and high
						// 0xFF; 0x01 + 32 = 0x21 with high 0 gives '!' U+0021.
						if (bytes[2] == -1) {
							bytes[3] = (byte) (bytes[3] + 32);
							bytes[2] = 0;
						}
						sb.append(new String(bytes, "unicode"));
					}else {
						sb.append(".");
					}
				}else {
					sb.append(str);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * 半角转全角
	 * @param input String.
	 * @return 全角字符串
	 */
	public static String DBC2SBC(String input) {
		if(input==null){
			return null;
		}
		StringBuilder sb = new StringBuilder("");
		try {
			for (int i = 0; i < input.length(); i++) {
				String str = input.substring(i, i + 1);
				boolean isAlphanumeric=Pattern.matches("[0-9a-zA-Z]", str);
				if(!isAlphanumeric){
					byte[] bytes = str.getBytes("unicode");
					// This is the reverse of SBC2DBC: a char with high byte 0 moves to the 0xFF
					// page with its low byte minus 32. For example, '!' U+0021 has low byte 0x21,
					// which becomes 0x01, giving '！' U+FF01.
					if (bytes[2] == 0) {
						bytes[3] = (byte) (bytes[3] - 32);
						bytes[2] = (byte) 255;
					}
					sb.append(new String(bytes, "unicode"));
				
				}else {
					sb.append(str);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	public static boolean isChineseChar(String str)
	{
		if( stringIsNull( str ) ){
			return false;
		}
		
		boolean result = false;
		try
		{
			// [\u4e00-\u9fa5] //中文范围
			java.util.regex.Pattern p = java.util.regex.Pattern
					.compile("[\u4e00-\u9fa5]");
			java.util.regex.Matcher m = p.matcher(str);
			// find() is used, so one CJK ideograph anywhere in the string is enough to return
			// true.
			result = m.find();
		}
		catch (Exception e)
		{
		}
		return result;
	}
	
	public static String convertURLName2Utf8( String urlName )
	{
		if(stringIsNull(urlName)){
			return "";
		}
		String result = urlName;
        try
        {
        	int spotPosition = urlName.lastIndexOf( "/" );
        	int dotPosition = urlName.lastIndexOf( "." );
        	if( spotPosition!=-1 && dotPosition!=-1 && spotPosition<dotPosition )
    		{
        		String fileName = urlName.substring( spotPosition + 1, dotPosition );
        		if( isChineseChar( fileName) )
        		{
        			// replace swaps every occurrence of the name in the URL, not just the last
        			// path segment. Any failure leaves the URL unchanged.
        			result = urlName.replace( fileName, URLEncoder.encode( fileName, "UTF-8" ) );
        		}
            }
        }
        catch ( Exception e ) { }
		return result;
	}
	
	/**
	 * 是否是数字
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str)
	{
		if( stringIsNull( str ) ){
			return false;
		}
		int len = str.length();
		// The string is scanned from the end, and any char outside '0'..'9' fails the check, so
		// signs, dots and spaces are rejected.
		while( --len >= 0)
		{
			
			char c = str.charAt(len);
			if(  c>'9' || c<'0')
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 是否全是0
	 * @param src
	 * @return
	 */
	public static boolean isAllZero( String src )
	{
		try
		{
			if( stringIsNull( src ) ){
				return false;
			}
			String trimedSrc = src.trim();
			// The string is trimmed before the digit check, so " 000 " counts as all zeros, while
			// "0.0" and "-0" do not.
			if( isNumeric( trimedSrc ) )
			{
				if( convertStringToLong( trimedSrc ) == 0 )
				{
					return true;
				}
			}
		}
		catch( Exception ex )
		{
		}
		return false;
	}
	
	/**
	 * 转义空格
	 * @param icon_path
	 * @return
	 */
	public static String convertUrlSpecialChar(String icon_path) 
	{
		if( stringIsNull( icon_path ) ){
			return "";
		}
		String convertResult = "";
		try
        {
			convertResult = icon_path.replaceAll(" ", "%20");
        }
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
		
		return convertResult;
	}
	
	public static boolean isNumber( String src )
	{
		boolean isNumber = false;
		try
		{
			if( stringIsNull( src ) ){
				return false;
			}
			String checkStr = src;
			if (checkStr.contains(" ")) {
				checkStr = checkStr.trim();   
			}
			// The pattern allows an optional minus, digits, an optional dot and at most one digit
			// after it. For example, "-3.5" and "3." match, while "3.55" and ".5" do not.
			isNumber = checkStr.matches( "^\\-?\\d+\\.?\\d?$" );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
		return isNumber;
	}
	
	/**
	 * 四舍五入取整
	 * @param src 原值
	 * @return
	 */
	public static int getDicimal(double src)
	{
		BigDecimal b1 = null, b2 = null;
		double intValue = 0.0f;
		int result = 0;
		try {
			b1 = new BigDecimal(Double.toString(src));// 创建BigDecimal对象.
			b2 = new BigDecimal("1");
			// Dividing by 1 at scale 0 with HALF_UP rounds halves away from zero, so 2.5 gives 3
			// and -2.5 gives -3. NaN or infinity makes the BigDecimal constructor throw, and the
			// code then falls back to plain truncation with (int)src.
			intValue = b1.divide(b2, 0, BigDecimal.ROUND_HALF_UP).doubleValue();
			result = (int) intValue;
		} catch (Exception e) {
			e.printStackTrace();
			result = (int)src;
		}
		return result;
	}
	/**
	 * @param mobiles
	 * @return 验证手机号
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = null ;
		Matcher m = null ;
		boolean isMatch = false ; 
		try {
			// The number must be exactly 11 digits and start with 13, 15 or 18. A null argument
			// throws inside the try and yields false.
			p = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$") ;
			m = p.matcher(mobiles) ;
			isMatch = m.matches() ; 
		} catch (Exception e) {
		}
		return isMatch;
	}
	
	/**
	 * @return 获取系统时间  小时分钟
	 */
	public static String getSystemHM()
	{
		String hmTime = "00:00";
		SimpleDateFormat simpleDateFormat = null;
		try {
			// The time uses a 24-hour clock. "00:00" is returned only if formatting throws.
			simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());  
			hmTime = simpleDateFormat.format(new Date());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("time", hmTime);
		return hmTime;
	}
}
