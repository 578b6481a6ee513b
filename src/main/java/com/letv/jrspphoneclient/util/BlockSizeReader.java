/*
 * Reads a file system's block size from a StatFs snapshot so StorageUtil can round file sizes to
 * whole blocks.
 */
package com.letv.jrspphoneclient.util;

import android.os.StatFs;

class BlockSizeReader {
	final StorageUtil storageUtil;

	BlockSizeReader(StorageUtil storageUtil) {
		this.storageUtil = storageUtil;
	}

	public long readBlockSize(StatFs statFs) {
		return statFs.getBlockSize();
	}
}
