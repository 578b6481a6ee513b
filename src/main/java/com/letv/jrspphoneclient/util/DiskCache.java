/*
 * Keeps an access-ordered map of each file to its size, plus a running total, that mirror the
 * directory; file names come from Md5Util.md5 of the key. lookupFile and trackFile stamp a file's
 * modification time when they touch it, so after a restart the constructor rebuilds the same order
 * by sorting on that time. trackFile reads the file's length, so it is called after the file is
 * written; it then counts the file and evicts.
 */
package com.letv.jrspphoneclient.util;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The files of one DataCache directory, one per key, held within a total size and a file count.
 * When a new file passes either limit, the least recently used files are deleted. Use order
 * survives restarts through the files' modification times.
 */
public class DiskCache {

    private final File cacheDir;
    private final long maxSize;
    private final int maxCount;
    /** File to its size, least recently used first. */
    private final LinkedHashMap<File, Long> files = new LinkedHashMap<File, Long>(16, 0.75f, true);
    private long totalSize;

    /** The owner is the DataCache this store serves. */
    public DiskCache(DataCache owner, File cacheDir, long maxSize, int maxCount) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        File[] existing = cacheDir.listFiles();
        if (existing != null) {
            // Sorted oldest first, so inserting in this order rebuilds the use order from the last
            // run.
            Arrays.sort(existing, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            for (File file : existing) {
                files.put(file, file.length());
                totalSize += file.length();
            }
        }
    }

    /** The file that holds the key's value; it need not exist. */
    public File fileFor(String key) {
        return new File(cacheDir, Md5Util.md5(key));
    }

    /** Like fileFor, and counts as a use of the key when its file exists. */
    public synchronized File lookupFile(String key) {
        File file = fileFor(key);
        // get tests for the key and, under access order, also moves its entry to the end.
        if (files.get(file) != null) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    /** Registers a file just written, then deletes the least recently used ones over the limits. */
    public synchronized void trackFile(File file) {
        // Removing first takes any old size off the total, so a rewritten file is not counted
        // twice; the put below then places it last.
        Long old = files.remove(file);
        if (old != null) {
            totalSize -= old;
        }
        if (!file.exists()) {
            return;
        }
        file.setLastModified(System.currentTimeMillis());
        files.put(file, file.length());
        totalSize += file.length();
        Iterator<Map.Entry<File, Long>> oldest = files.entrySet().iterator();
        // Evicts from the front until both limits hold; for example, with maxCount 3 a fourth file
        // deletes the oldest. A single file larger than maxSize is itself deleted once all older
        // files are gone.
        while ((files.size() > maxCount || totalSize > maxSize) && oldest.hasNext()) {
            Map.Entry<File, Long> entry = oldest.next();
            entry.getKey().delete();
            totalSize -= entry.getValue();
            oldest.remove();
        }
    }

    public synchronized boolean remove(String key) {
        File file = fileFor(key);
        Long size = files.remove(file);
        if (size != null) {
            totalSize -= size;
        }
        return file.delete();
    }

    public synchronized void clear() {
        for (File file : files.keySet()) {
            file.delete();
        }
        files.clear();
        totalSize = 0;
    }
}
