/*
 * Provides static helpers for lenient conversion, formatting and string checks. The parsers and
 * defaultIfEmpty turn their argument into text with String.valueOf and test it with isEmptyOrNull,
 * so null, "" and any casing of "null" give the default instead of throwing. The size, duration,
 * date and money helpers turn raw numbers or strings into display text or scaled values.
 */
package com.letv.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class DataUtils {
	
	/**
	 * Used by formatDouble. The pattern keeps at least one integer digit and exactly one decimal,
	 * so 3.14159 becomes "3.1".
	 */
	protected static DecimalFormat decimalFormat = new DecimalFormat("#0.0");

	public static final double toDouble(Object obj, double defaultValue) {
		if (!isEmptyOrNull(String.valueOf(obj))) {
			try {
				return Double.parseDouble(String.valueOf(obj));
			} catch (Exception ex) { 
				/**
				 * 此处不写任何的代码,由于函数默认返回为defaultValue，
				 */
			}
		}
		return defaultValue;
	}
	
	public static final float toFloat(Object obj, float defaultValue) {
		if (!isEmptyOrNull(String.valueOf(obj))) {
			try {
				return Float.parseFloat(String.valueOf(obj));
			} catch (Exception ex) { 
				/**
				 * 此处不写任何的代码,由于函数默认返回为defaultValue，
				 */
			}
		}
		return defaultValue;
	}

	public static int toInt(Object obj, int defaultValue) {
		// "1.5" is not an integer, so it gives defaultValue rather than a truncated 1; "12" gives
		// 12.
		if (!isEmptyOrNull(String.valueOf(obj))) {
			try {
				return Integer.parseInt(String.valueOf(obj));
			} catch (Exception ex) { 
				/**
				 * 此处不写任何的代码,由于函数默认返回为defaultValue，
				 */
			}
		}
		return defaultValue;
	}
	
	public static final long toLong(Object obj, long defaultValue) {
		if (!isEmptyOrNull(String.valueOf(obj))) {
			try {
				return Long.parseLong(String.valueOf(obj));
			} catch (Exception ex) { 
				/**
				 * 此处不写任何的代码,由于函数默认返回为defaultValue，
				 */
			}
		}
		return defaultValue;
	}

	/**
	 * Rounds half-up to 2 places and then divides by 100, e.g. "1234" gives 12.34. Empty
	 * input gives 0.0, and non-numeric text makes BigDecimal throw.
	 */
	public static Double parseYuan(String value, int scale){
		if(isEmptyOrNull(value))
			return 0.0D;
		return Double.valueOf((new BigDecimal(value)).setScale(2, RoundingMode.HALF_UP).doubleValue()/100);
	}

	/**
	 * method name: truncateToTwoDecimals() <BR>
	 * description: 保留两位小数 <BR>
	 */
	public static String truncateToTwoDecimals(float origin) {
		// Works on the float's decimal text and cuts it after two fractional digits without
		// rounding: 3.14159f gives "3.14" and 2.0f gives "2.0".
		String str = origin+"";
		int dot = str.indexOf(".");
		String prev = str.substring(0, dot+1);
		String suf = str.substring(dot+1);
		if(suf.length()>1){
			suf = suf.substring(0,2);
		}
		return prev+suf;
	}

	/**
	 * method name: formatDuration() <BR>
	 * description: 毫秒数转化为时:分:秒 <BR>
	 */
	public static String formatDuration(int milliSecond) {
		StringBuilder stringBuilder = new StringBuilder();
		Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
		// Milliseconds under one second are dropped and hours do not wrap. For example, 3725000 is
		// 3725 s, shown as 01:02:05, and 90000000 gives 25:00:00.
		int totalSeconds = milliSecond/1000;
		
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours   = totalSeconds / 3600;
		
		stringBuilder.setLength(0);
		return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
	}

	public static String formatFileSize(long size) {//转换文件大小
        // The thresholds are powers of 1024, from 2^10 to 2^40, and each scaled value is cut by
        // truncateToTwoDecimals. For example, 1536 gives "1.5KB" and 1100 gives "1.07KB". Values
        // under 1024, negatives included, and values of 2^40 or more are printed in plain bytes.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return truncateToTwoDecimals(size / 1024F) + "KB";
        } else if (size < 1073741824) {
            return truncateToTwoDecimals(size / 1048576F) + "MB";
        } else if (size < 1099511627776L) {
            return truncateToTwoDecimals(size / 1073741824F) + "GB";
        } else {
            return size + "B";
        }
	}
	
	public static String defaultIfEmpty(Object value, String string) {
		if(!isEmptyOrNull(String.valueOf(value))){
			return String.valueOf(value);
		}
		return string;
	}

	public static String urlEncode(String origin) {
		if(isEmptyOrNull(origin))
			return "";
		// Uses URLEncoder's single-argument form, which encodes with the platform default charset
		// and turns spaces into "+".
		return URLEncoder.encode(origin);
	}

	public static String formatDateTime(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDate(Date date, String pattern) {
		// Builds a new SimpleDateFormat with the default locale on each call; a null date gives
		// "".
		if(date == null) return "";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
	
	public static boolean isNull(Object obj) {
		return obj == null;
	}

	public static boolean isListEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}
	
	public static boolean isMapEmpty(Map<?,?> map) {
		return map == null || map.size() == 0;
	}
	
	public static boolean isArrayEmpty(Object[] arr) {
		return isArrayShorterThan(arr, 1);
	}

	public static boolean isArrayShorterThan(Object[] arr, int i) {
		return arr == null || arr.length < i;  
	}

	/**
	 * Splits text on the given delimiter. After each match only one character is skipped, so it is
	 * expected to be a single character. Example: (",", "a,b,c") gives {"a","b","c"}; with no
	 * match the result is {text}.
	 */
	public static String[] splitByDelimiter(String delimiter, String text) {
		if(delimiter == null || text == null)
			return null;
		Vector vector = new Vector();
		int i = text.indexOf(delimiter);
		// Each pass cuts off one piece. A final empty remainder is dropped, so (",", "a,b,") gives
		// {"a","b"}, while (",", ",a") keeps a leading "" and gives {"","a"}.
		if(i != -1)
		{
			do
			{
				if(i == -1)
					break;
				vector.addElement(text.substring(0, i));
				text = text.substring(i + 1, text.length());
				i = text.indexOf(delimiter);
			} while(true);
			if(i != text.length() - 1)
				vector.addElement(text);
		} else
		{
			vector.addElement(text);
		}
		String[] result = new String[vector.size()];
		vector.copyInto(result);
		return result;
	}
	
	public static Integer yuanToCents(String value, int scale){
		// Rounds half-up to scale places, then moves the point two places right and truncates to
		// int: ("1.235", 2) gives 1.24, then 124. A scale below 1 or empty input gives 0, and
		// non-numeric text makes BigDecimal throw.
		if(isEmptyOrNull(value) || scale < 1)
			return Integer.valueOf(0);
		return (new BigDecimal(value)).setScale(scale, RoundingMode.HALF_UP).movePointRight(2).intValue();
	}

	public static final String formatDouble(Object obj, double defaultValue) {
		// Unparseable input formats the default instead; for example, ("x", 0) gives "0.0".
		return decimalFormat.format(toDouble(obj, defaultValue));
	}

	public static String emptyIfNull(String origin) {
		// Returns "" for null, for "" and for any casing of "null". Other text, including blanks,
		// comes back unchanged.
		if(isEmptyOrNull(origin) || "NULL".equals(origin.toUpperCase())){
			return "";
		}
		return origin;
	}
	
	public static String formatDateString(String origin, String format){
		String ret = "";
		// The input must match yyyy-MM-dd HH:mm:ss. On a ParseException the stack trace is printed
		// and "" is returned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			ret = formatDate(sdf.parse(origin), format);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static final String normalizeUrl(String url) {
		if (isEmptyOrNull(url)) {
			return "";
		}
		url = url.trim().replaceAll("&amp;", "&")
				.replaceAll(" ", "%20").trim();
		if (isEmptyOrNull(url)) {
			return "";
		}
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		return url;
	}

	public static boolean isEmptyOrNull(String value) {
		// Also treats the text "null" in any letter case as empty, unlike isNullOrEmpty.
		return value == null || "".equals(value) || "NULL".equals(value.toUpperCase());
	}
	/**
	 * method name: isNullOrEmpty() <BR>
	 * description: 仅判断字符串是否为null或等于""<BR>
	 */
	public static boolean isNullOrEmpty(String value) {
		return (value == null || "".equals(value));
	}
	/**
	 * method name: removeTrailingChar() <BR>
	 * description: 截断末尾的“期”字 <BR>
	 */
	public static String removeTrailingChar(String origin) {
		if(origin != null && origin.length()>0){
			if(origin.endsWith("期")){
				origin = (String) origin.subSequence(0, origin.length()-1);
			}
		}
		return origin;
	}

	public static String firstWord(String text) {
		// Splits on single spaces, so a leading space yields "": " a b" gives "", and null or ""
		// come back unchanged.
		if (text != null && !text.equals(""))
			return text.split(" ")[0];
		else
			return text;
	}
	
	/**
	 * 删除换行符和制表符并去除首尾空白
	 */
	public static String stripLineBreaks(String content) {
		// Values that isEmptyOrNull rejects, such as null or "NULL", are returned unchanged.
		if(!isEmptyOrNull(content)){
			content = content.replace("\n", "");
			content = content.replace("\t", "");
			content = content.trim();
		}
		return content;
	}
}
