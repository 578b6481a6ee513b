/*
 * Measures and formats storage use: getDirectorySize adds up a folder tree as it occupies the
 * disk, and formatSize turns a byte count into a short K or M label.
 */
package com.letv.jrspphoneclient.util;

import android.os.StatFs;

import java.io.File;

public class StorageUtil {

	public static String formatSize(long size) {
		// Integer division drops partial kilobytes, so 1536 bytes shows as 1K. 5242880 bytes
		// reaches 5120 KB and shows as 5.0M.
		long kiloByte = size / 1024;
		if (kiloByte < 1024) {
			return String.format("%dK", kiloByte);
		}

		float mByte = kiloByte / 1024f;
		return String.format("%.1fM", mByte);
	}

	private long getBlockSize(File file) {
		StatFs statFs = new StatFs(file.getAbsolutePath());
		return new BlockSizeReader(this).readBlockSize(statFs);
	}

	public long getDirectorySize(File folder) {
		long folderSize = 0;
		File[] files = folder.listFiles();
		// Block size is read again for each folder, including every nested folder visited by the
		// recursion.
		long blockSize = getBlockSize(folder);
		// listFiles returns null for a path that is not a readable directory, and that case adds
		// nothing to the total.
		if (files != null) {
			// With 4096-byte blocks, a 5000-byte file counts as 8192 bytes and an empty file
			// counts as 0.
			for (File file : files) {
				if (file.isDirectory()) {
					folderSize += getDirectorySize(file);
				} else {
					// round up each size to block size.
					folderSize += ((file.length() + blockSize - 1) / blockSize) * blockSize;
				}
			}
		}
		return folderSize;
	}
}
