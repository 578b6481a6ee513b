/*
 * Small working replacement of the maker's upgrade library: its fixed values.
 */
package com.letv.android.client.upgrade.utils;

import android.os.Environment;

import java.io.File;

public class AppUpgradeConstants {

    /** Where upgrades download when external storage is mounted. */
    public static final String DOWLOAD_LOCATION = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "upgrade").getPath();
}
