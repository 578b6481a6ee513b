/*
 * Static helpers that gather device, network, login and app facts as strings or ints for
 * statistics reports. Most methods read straight from Android system services or Build fields.
 * getAuid and getMacAddress instead go through BigDataPrefs: each computes its value once, stores
 * it, and later calls reuse the stored value. getAuid builds its id in buildDeviceId by joining
 * IMEI, IMSI, model, brand and Wi-Fi MAC, then hashes the result with md5. getUniqueId and getUuid
 * only read the "auid" preferences file and return an empty string when nothing was stored there.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class DeviceUtils {
	// 随机数
	public static String randomNumber() {
		// A new Random is made on each call, and the int may be negative, so the string can start
		// with a minus sign.
		return String.valueOf(new Random().nextInt());
	}
	public static String getUniqueId(Context con) {
		// Reads only: nothing in this class writes "uniqueId", so the result stays an empty string
		// until other code stores it.
		SharedPreferences share = con.getSharedPreferences("auid", Context.MODE_PRIVATE);
		String uniqueId = share.getString("uniqueId", "");
		LogUtil.error("auid", "getUniqueId " + uniqueId);
		return uniqueId;
	}

	// MD5加密
	public static String md5(final String content) {
		try {
			// Hashes the UTF-8 bytes and renders each of the 16 digest bytes as two lowercase hex
			// digits, giving a 32-character string.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(content.getBytes("UTF-8"));
			byte[] byteArray = md.digest();
			StringBuilder md5StrBuff = new StringBuilder();
			for (int i = 0; i < byteArray.length; i++) {
				// Masking with 0xFF maps a signed byte into 0..255, so -1 becomes 255 ("ff").
				// Values below 16 give a single digit, such as 10 giving "a", so a "0" is prefixed
				// to make "0a" and keep every byte two characters wide.
				if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
					md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
				} else {
					md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
				}
			}
			return md5StrBuff.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only after one of the two checked exceptions was caught, so callers get an
		// unchecked exception instead of a null hash.
		throw new RuntimeException("no device Id");
	}
	/**
	 * 是否为游客登陆(0：登陆，1：游客)
	 */
	public static String getLoginFlag() {
		// Reflects LoginManager's in-memory flag, which the QQ and Weixin login flows set to true
		// after a successful login.
		return LoginManager.getInstance().isLoggedIn() ? "0" : "1";
	}
	public static String getMacAddress(Context context) {
		String cacheMac = BigDataPrefs.getInstance().getValue("mac");
		// An empty cache entry counts as missing, so when no MAC could be read the empty result is
		// stored and the lookup runs again on the next call.
		if (TextUtils.isEmpty(cacheMac)) {
			cacheMac = getWifiMacAddress(context);
			BigDataPrefs.getInstance().putValue("mac", cacheMac);
		}
		return cacheMac;
	}
	/**
	 * 获取操作系统版本
	 * 
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
	/**
	 * 生成Auid
	 * 
	 */
	public static String getAuid(Context context) {
		String cacheAuid = BigDataPrefs.getInstance().getValue("auid");
		// Computed only when nothing is stored. After that, the stored hash is returned without
		// rereading IMEI, IMSI or MAC, even if those values change later.
		if (TextUtils.isEmpty(cacheAuid)) {
			cacheAuid = md5(buildDeviceId(context));
			BigDataPrefs.getInstance().putValue("auid", cacheAuid);
		}
		return cacheAuid;
	}
	/**
	 * 获取手机型号
	 * 
	 */
	public static String getModel() {
		return Build.MODEL;
	}
	public static String getUuid(Context con) {
		SharedPreferences share = con.getSharedPreferences("auid", Context.MODE_PRIVATE);
		String uuid = share.getString("uuid", "");
		return uuid;
	}
	/**
	 * 获取手机品牌
	 * 
	 */
	public static String getBrand() {
		return Build.BRAND;
	}
	/**
	 * 获取IMEI码
	 * 
	 */
	public static String getImei(Context context) {
		String imei = "";
		// Any exception from the telephony lookup is swallowed and turned into an empty string, as
		// is a null or empty id. Spaces are stripped from a non-empty id.
		try {
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (imei != null && imei.length() > 0) {
				imei = imei.replace(" ", "");
			} else {
				imei = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			imei = "";
		}
		return imei;
	}

	/**
	 * 获取IMSI码
	 * 
	 */
	public static String getImsi(Context context) {
		// Unlike getImei, this has no try/catch, and it returns the subscriber id as the service
		// gives it, which can be null.
		String subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		if (subscriberId != null && subscriberId.length() > 0) {
			subscriberId.replace(" ", "");
			if (TextUtils.isEmpty(subscriberId)) {
			}
		}
		return subscriberId;
	}

	/**
	 * 获取IPV4地址
	 * 
	 */
	public static int getIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// If Wi-Fi is off, it is switched on before the connection info is read. The result is the
		// IPv4 address packed into an int, as WifiInfo returns it.
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiinfo = wifiManager.getConnectionInfo();
		return wifiinfo.getIpAddress();
	}

	public static String getAppVersion(Context context) {
		String version = "";
		PackageManager manager = context.getPackageManager();
		try {
			// Looks up the application's own package through MyApplication rather than the passed
			// context. An unknown package leaves the version as an empty string.
			PackageInfo info = manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取网络类型(0:移动网络，1:wifi)
	 * 
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// -1 means there is no active network. Otherwise the ConnectivityManager type constant is
		// returned as is, so types other than mobile and Wi-Fi pass through unchanged.
		int netType = -1;
		if (netInfo == null) {
			return netType;
		}
		return netInfo.getType();
	}

	/**
	 * 获取屏幕分辨率
	 * 
	 */
	public static String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// For example, a 1080 by 1920 display gives "1080_1920". The pixel values follow the
		// current screen orientation.
		return String.format("%d_%d", width, height);
	}

	/**
	 * 获取DeviceId
	 * 
	 */
	private static String buildDeviceId(Context context) {
		// Parts are joined with no separator, so an empty part simply vanishes and a null IMSI is
		// appended as the text "null".
		StringBuilder deviceId = new StringBuilder();
		// IMEI（imei）
		deviceId.append(getImei(context));
		deviceId.append(getImsi(context));
		deviceId.append(getModel());
		deviceId.append(getBrand());
		deviceId.append(getWifiMacAddress(context));
		return deviceId.toString();
	}
	/**
	 * 获取wifi Mac地址
	 */
	private static String getWifiMacAddress(Context con) {
		WifiManager wifi = (WifiManager) con.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String wifiMac = "";
		// A null connection info and a null or empty MAC all collapse to an empty string, which
		// getMacAddress then treats as not cached.
		if (info != null) {
			wifiMac = info.getMacAddress();
			if (wifiMac != null && wifiMac.length() > 0) {
			} else {
				wifiMac = "";
			}
		}
		return wifiMac;
	}

	/**
	 * 获取网络类型(wifi,2g,3g,4g)
	 */
	public static String getNetworkName(Context context) {
		String networkType = "";
		// The connectivity service comes from the application instance, while the telephony
		// service comes from the passed context. A missing or unavailable network yields an empty
		// string.
		ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
			if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
				networkType = "wifi";
			} else {
				TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				int netSubType = teleManager.getNetworkType();
				switch (netSubType) {
				// An unknown radio type is reported as "3g", the same as every type not listed.
				// Only GPRS, EDGE and CDMA count as "2g", and only LTE counts as "4g".
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					networkType = "3g";
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					networkType = "2g";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					networkType = "4g";
					break;
				default:
					networkType = "3g";
				}
			}
		}
		return networkType;
	}
}
