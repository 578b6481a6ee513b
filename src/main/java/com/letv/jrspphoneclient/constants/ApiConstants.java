/*
 * Collects the string constants used to build requests: action names such as getchannel, pullup,
 * playinfo and comment, short codes and levels, the platform and version tags, and client identity
 * values taken from AppConfig. Every member is a static final String with no behavior. LEVEL_ONE
 * is package-private and the rest are public.
 */
package com.letv.jrspphoneclient.constants;

import com.letv.jrspphoneclient.util.AppConfig;

public class ApiConstants {

    public static final String REC_0303 = "rec_0303";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0 = "0";
    public static final String CODE_0g = "0g";
    /**
     * Equal in value to CODE_0, so an equals comparison treats the two names alike.
     */
    public static final String CODE_0_ALT = "0";
    /**
     * Same hyphen that ChannelSetParser splits channel id lists on, though that parser uses its
     * own literal.
     */
    public static final String SEPARATOR = "-";
    static final String LEVEL_ONE = "1";
    public static final String REC_0301 = "rec_0301";
    /**
     * Equal in value to LEVEL_ONE but public.
     */
    public static final String LEVEL_ONE_ALT = "1";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String PLATFORM = "aphone";
    public static final String VERSION = "1.0.0";
    public static final String CODE_17 = "17";
    public static final String CODE_3 = "3";
    public static final String CODE_19 = "19";
    public static final String CODE_24 = "24";
    public static final String GET_CHANNEL = "getchannel";
    /**
     * Deprecated, like GET_DETAIL, yet still compiled in, so any reference draws a deprecation
     * warning.
     */
    @Deprecated
    public static final String GET_IDS = "getids";
    @Deprecated
    public static final String GET_DETAIL = "getdetail";
    public static final String PULL_UP = "pullup";
    public static final String PULL_DOWN = "pulldown";
    public static final String PLAY_INFO = "playinfo";
    public static final String STORE = "store";
    public static final String USER_INFO = "userinfo";
    public static final String PLAY_FAIL = "playfail";
    public static final String FAVOR = "favor";
    public static final String INTEREST_SURVEY = "interestsurvey";
    public static final String SET_USER_TAG = "setusertag";
    public static final String SHARE = "share";
    public static final String EXPOSURE = "exposure";
    public static final String GET_MY_CHANNEL = "getmychannel";
    public static final String SET_MY_CHANNEL = "setmychannel";
    public static final String PUSH = "push";
    public static final String GET_COMMENT = "getcomment";
    public static final String COMMENT = "comment";
    public static final String Z_DETAIL = "zdetail";
    public static final String REC_0302 = "rec_0302";
    /**
     * These client fields take their values from AppConfig, so callers can read everything from
     * this one class.
     */
    public static final String CLIENT_CODE = AppConfig.CLIENT_CODE;
    public static final String CLIENT_ID = AppConfig.CLIENT_ID;
    public static final String CLIENT_NAME = AppConfig.CLIENT_NAME;
    public static final String CLIENT_MODEL = AppConfig.CLIENT_MODEL;
    public static final String CLIENT_SYSTEM = AppConfig.CLIENT_SYSTEM;

}
