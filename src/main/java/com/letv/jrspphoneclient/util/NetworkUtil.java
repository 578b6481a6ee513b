/*
 * Answers connectivity questions using the system ConnectivityManager and TelephonyManager,
 * reached through the application instance. getActiveNetworkInfo is the common gate and returns a
 * network only when one exists and is available. On top of it, getNetworkTypeCode yields a string
 * code and getNetworkLevel maps to the TYPE_ constants. getNetworkQuality folds that level into a
 * coarse score that also reflects airplane mode.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.letv.jrspphoneclient.application.MyApplication;

public class NetworkUtil {
	/**
	 * Levels returned by getNetworkLevel; TYPE_NONE also triggers the airplane-mode check in
	 * getNetworkQuality.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_2G = 2;
	public static final int TYPE_3G = 3;
	public static final int TYPE_4G = 4;

	public static boolean isNetworkAvailable() {
		return getActiveNetworkInfo() != null;
	}

	static boolean isAirplaneModeOn(Context context) {
		// Reads the global airplane setting, treating any non-zero value as on and a missing value
		// as off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static boolean isFastMobileNetwork() {
		TelephonyManager telephonyManager = (TelephonyManager) MyApplication
				.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

		// Looks only at the radio type, not at whether mobile data is the active network. Anything
		// other than GPRS, EDGE or CDMA, including an unknown type, counts as fast.
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return false;
		default:
			return true;
		}
	}

	public static boolean isWifi() {
		NetworkInfo network = getActiveNetworkInfo();
		return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static NetworkInfo getActiveNetworkInfo() {
		NetworkInfo networkInfo;
		// Any failure while getting the service or its state is printed and reported as no
		// network.
		try {
			networkInfo = ((ConnectivityManager) MyApplication.getInstance()
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// A network that exists but is not available is treated the same as none, so callers only
		// ever get a usable network or null.
		if (networkInfo != null && networkInfo.isAvailable()) {
			return networkInfo;
		} else {
			return null;
		}
	}

	public static String getNetworkTypeCode() {
		// Stays empty when there is no network or when the active network is neither Wi-Fi nor
		// mobile.
		String networkType = "";
		NetworkInfo network = getActiveNetworkInfo();
		if (network != null) {
			if (network.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = "1";
			} else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
				TelephonyManager telephonyManager = (TelephonyManager) MyApplication
						.getInstance().getSystemService(
								Context.TELEPHONY_SERVICE);
				int mobileType = telephonyManager
						.getNetworkType();

				// Known mobile radios map to fixed codes, and any other type, LTE included, yields
				// -1.
				switch (mobileType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
					networkType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					networkType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					networkType = "4";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					networkType = "8";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					networkType = "9";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					networkType = "10";
					break;
				default:
					networkType = "-1";
					break;
				}
			}
		}
		return networkType;
	}

	public static int getNetworkLevel() {
		ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Queries the manager directly instead of going through getActiveNetworkInfo, and applies
		// the same availability test below.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		int level;
		if (networkInfo != null && networkInfo.isAvailable()) {
			if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
				level = TYPE_WIFI;
			} else {
				TelephonyManager telephonyManager = (TelephonyManager) MyApplication
						.getInstance().getSystemService(
								Context.TELEPHONY_SERVICE);
				switch (telephonyManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					level = TYPE_2G;
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					level = TYPE_4G;
					break;
				// Every radio type not listed above, including unknown, is reported as 3G.
				default:
					level = TYPE_3G;
				}
			}
		} else {
			level = TYPE_NONE;
		}
		return level;
	}

	/**
	 * Scores the connection as 2 for Wi-Fi, 1 for any mobile level, 3 when offline with airplane
	 * mode on, and 4 when offline otherwise. For example, an LTE link gives level TYPE_4G and
	 * quality 1.
	 */
	public static int getNetworkQuality() {
		int level = getNetworkLevel();
		int quality;
		switch (level) {
		case TYPE_WIFI:
			quality = 2;
			break;
		case TYPE_2G:
		case TYPE_3G:
		case TYPE_4G:
			quality = 1;
			break;
		case TYPE_NONE:
			if (isAirplaneModeOn(MyApplication.getInstance())) {
				quality = 3;
			} else {
				quality = 4;
			}
			break;
		default:
			quality = 4;
		}
		return quality;
	}
}
