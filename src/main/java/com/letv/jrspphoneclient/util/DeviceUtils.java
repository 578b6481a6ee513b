/*
 * Static helpers. init stores DeviceId's id as text in AppConfig.uuid, and isAppInstalled asks the
 * package manager. The format methods turn counts, seconds and byte sizes into display text, with
 * sizes handed to DataUtils.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.letv.jrspphoneclient.R;
import com.letv.util.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Device facts and the display formats of counts, durations, times and sizes.
 */
public class DeviceUtils {

    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 86400;

    /** Resolves this device's id into AppConfig.uuid. */
    public static void init(Context context) {
        UUID uuid = new DeviceId(context).getUuid();
        // A null id leaves AppConfig.uuid null rather than the text null.
        AppConfig.uuid = uuid == null ? null : uuid.toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a package that is not installed; flags 0
            // asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A play count: as it is below ten thousand, else in units of ten thousand (12345 gives 1.2万). */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000f);
    }

    /** A duration in seconds as mm:ss, e.g. 95 gives 01:35. */
    public static String formatTime(long seconds) {
        // Minutes are not split into hours: 3700 gives 61:40.
        return String.format(Locale.US, "%02d:%02d", seconds / SECONDS_PER_MINUTE,
                seconds % SECONDS_PER_MINUTE);
    }

    /**
     * A moment in seconds since the epoch, told relative to now: just now, minutes, hours or days
     * ago, and the date once it is a month old.
     */
    public static String formatTime(Context context, long time) {
        // Both sides are in seconds. A time in the future gives a negative elapsed and reads as
        // just now. For example, 7200 s ago falls in the hour branch and gives 2.
        long elapsed = System.currentTimeMillis() / 1000 - time;
        if (elapsed < SECONDS_PER_MINUTE) {
            return context.getString(R.string.time_just_now);
        } else if (elapsed < SECONDS_PER_HOUR) {
            return context.getString(R.string.time_minutes_ago, elapsed / SECONDS_PER_MINUTE);
        } else if (elapsed < SECONDS_PER_DAY) {
            return context.getString(R.string.time_hours_ago, elapsed / SECONDS_PER_HOUR);
        } else if (elapsed < 30 * SECONDS_PER_DAY) {
            return context.getString(R.string.time_days_ago, elapsed / SECONDS_PER_DAY);
        }
        // Seconds become milliseconds for Date, and the date is shown in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time * 1000));
    }

    /** A size in bytes, e.g. 1536 gives 1.5KB. */
    public static String formatFileSize(int size) {
        return DataUtils.formatFileSize(size);
    }
}
