/*
 * Holds player constants and two helpers: a check for whether two positions lie close together and
 * a minutes:seconds formatter.
 */
package com.letv.jrspphoneclient.media;

import com.letv.player.core.VideoViewBuilder;

import java.util.Formatter;
import java.util.Locale;

public class PlayerUtils {

    public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String PRODUCT_TYPE = "9";
    public static final String PRODUCT_ID = "252009";

    public static final int MILLIS_PER_SECOND = 1000;

    public static VideoViewBuilder.Type DEFAULT_VIDEO_TYPE = VideoViewBuilder.Type.MOBILE_H264_MP4;

    public static String CODE_M300 = "M300";
    public static String CODE_M301 = "M301";
    public static String CODE_M400 = "M400";
    public static String CODE_M401 = "M401";
    public static String CODE_M310 = "M310";
    public static String CODE_M311 = "M311";
    public static String CODE_M410 = "M410";
    public static String CODE_M411 = "M411";

    public static String APP_NAME = "letv";

    public static final String TEXT_PREFIX = "第";
    public static final String TEXT_SUFFIX = "集";
    public static final String SPACE = " ";

    /**
     * Whether a positive last position lies within 500 of the current position.
     */
    public static boolean isWithinTolerance(final int lastPos, final int currentPos) {
        // A non-positive lastPos always yields false. Otherwise the difference must lie strictly
        // between -500 and 500: 1000 and 1499 pass, while 1000 and 1500 fail.
        return (lastPos <= 0) ? false : (currentPos - lastPos < 500 && currentPos - lastPos > -500);
    }

    public static String formatTime(final long milliSeconds) {
        final StringBuilder formattedTime = new StringBuilder();
        final Formatter formatter = new Formatter(formattedTime, Locale.getDefault());
        try {
            // The int cast truncates partial seconds. Minutes never wrap into hours, so 3725000 ms
            // gives 3725 s and formats as 62:05.
            final int seconds = (int) (milliSeconds / PlayerUtils.MILLIS_PER_SECOND);
            final int totalSeconds = seconds % 60;
            final int totalMinutes = (seconds / 60);
            formattedTime.setLength(0);
            return formatter.format("%02d:%02d", totalMinutes, totalSeconds).toString();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            formatter.close();
        }
        // Reached only if formatting throws, so callers must handle null.
        return null;
    }

}
