/*
 * Static fields that BigDataRequests reads on every request. Constants cover fixed wire values,
 * and the mutable fields are filled by init from the device and from the caller's BigDataInfo.
 * OS_VERSION, BRAND and MODEL are computed through DeviceUtils once, when the class is first
 * loaded, and need no Context.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.content.Context;

/**
 * Process-wide report settings. Non-final fields are overwritten by init. Before init runs,
 * CHANNEL, DEVICE_ID, MAC_ADDRESS, APP_VERSION and AUID are null.
 */
public class BigDataSettings {

    public static final String ALBUM = "ablum";
    public static final String THEME = "theme";
    public static final String PAGE = "page";
    public static final String VIDEO = "video";
    public static final String STATE_DEFAULT = "0";
    public static final String STATE_ONE = "1";
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ONE = "1";
    public static final String PLAY = "play";
    public static final String END = "end";
    public static final String TIME_EVENT = "time";
    public static final String LEVEL_ZERO = "0";
    public static final String LEVEL_THREE = "3";
    public static final String OFF = "off";
    public static final String PLATFORM = "android";
    /**
     * A static final set by a method call is fixed at class initialisation. It is not a
     * compile-time constant, so other classes do not inline it.
     */
    public static final String OS_VERSION = DeviceUtils.getOsVersion();
    public static final String API_VERSION = "2.0";
    public static String SWITCH = "0";
    public static String HOST = "0j";
    public static String PENDING_URL = "";
    public static String CHANNEL;
    public static String BRAND = DeviceUtils.getBrand();
    public static String MODEL = DeviceUtils.getModel();
    /**
     * Holds PLATFORM until init replaces it with the real screen resolution, so an env report sent
     * before init carries the platform name in that slot.
     */
    public static String SCREEN_RESOLUTION = BigDataSettings.PLATFORM;
    public static String DEVICE_ID;
    public static String MAC_ADDRESS;
    public static String APP_VERSION;
    public static String AUID;

    public static final String TYPE_11 = "11";
    public static final String TYPE_12 = "12";
    public static final String TYPE_33 = "33";

    public static final String PUSH = "push";
    public static final String USER = "user";
    public static final String BACK = "back";
    /**
     * TYPE_KEY and NAME_KEY build the "type=...&name=..." string in PushRecvTask.
     */
    public static final String TYPE_KEY = "type";
    public static final String TIME_KEY = "time";
    public static final String BACK_OFF = "backoff";

    public static final String TYPE_LABEL = "type";
    public static final String NAME_KEY = "name";

    /**
     * Must run before any report is built, since BigDataRequests reads these fields at send time;
     * a second call overwrites all nine fields. A null info throws NullPointerException after the
     * five device-derived fields are already set.
     */
    public static void init(Context context, BigDataInfo info) {
        DEVICE_ID = DeviceUtils.getUuid(context);
        MAC_ADDRESS = DeviceUtils.getMacAddress(context);
        APP_VERSION = DeviceUtils.getAppVersion(context);
        AUID = DeviceUtils.getAuid(context);
        SCREEN_RESOLUTION = DeviceUtils.getScreenResolution(context);
        // Values are copied from BigDataInfo as given. A null from a getter leaves that field
        // null, and the null is then put into every report's Bundle.
        SWITCH = info.getApType();
        HOST = info.getArea();
        PENDING_URL = info.getAcode();
        CHANNEL = info.getExtra();
    }

}
