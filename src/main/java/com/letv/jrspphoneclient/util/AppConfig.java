/*
 * Holds constants fixed at build or load time and a Properties set built from them when the class
 * loads. uuid is the one value written later.
 */
package com.letv.jrspphoneclient.util;

import android.os.Build;

import java.util.Properties;

/**
 * The client's identity as the requests send it, the debug switch and the device id. DEBUG is the
 * one of com.letv.jrspphoneclient.AppConfig; uuid is set by DeviceUtils.init.
 */
public final class AppConfig {

    public static final boolean DEBUG = com.letv.jrspphoneclient.AppConfig.DEBUG;

    public static final String CLIENT_CODE = "YOUR_CLIENT_CODE";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_NAME = "jrsp";
    public static final String CLIENT_MODEL = Build.MODEL;
    /**
     * Joins the platform name and the release; for example, release 4.4 gives android4.4.
     */
    public static final String CLIENT_SYSTEM = "android" + Build.VERSION.RELEASE;

    /** This device's id, or null until DeviceUtils.init has run. */
    public static String uuid;

    /** The configuration handed to the request library at start-up. */
    public static final Properties config = new Properties();

    static {
        // Filled in a static block, so config is complete the first time AppConfig is touched.
        // debug is stored as the text true or false.
        config.setProperty("clientcode", CLIENT_CODE);
        config.setProperty("clientid", CLIENT_ID);
        config.setProperty("clientname", CLIENT_NAME);
        config.setProperty("debug", String.valueOf(DEBUG));
    }

    private AppConfig() {
    }
}
