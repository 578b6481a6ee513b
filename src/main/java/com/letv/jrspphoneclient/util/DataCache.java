/*
 * Stores strings, bytes, JSON, bitmaps, drawables and serialized objects as one file per key in a
 * cache directory, and leaves file lookup, tracking and removal to a DiskCache. Instances are
 * shared per directory and process through a static map, so every getter for the same directory
 * returns one object. The *WithTtl writers wrap the value through CacheHelper with a lifetime in
 * seconds. The readers ask CacheHelper whether stored data has expired and delete the entry if so;
 * otherwise they strip the wrapper before returning the value. A missing, expired or unreadable
 * entry reads as null.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCache {
    /**
     * Lifetime helpers in seconds for the saveTime arguments: SECONDS_PER_DAY is 3600 × 24 =
     * 86400.
     */
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    /**
     * Default limits handed to DiskCache by getDefault, getNamed and getForFile.
     */
    private static final int MAX_SIZE = 50000000;
    private static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Instances keyed by absolute directory path plus "_" and the process id; only getForFileSized
     * reads or writes this map.
     */
    private static Map<String, DataCache> instances = new HashMap<String, DataCache>();

    /**
     * Same as getNamed with the ACache directory, so it shares its instance with getSized.
     */
    public static DataCache getDefault(Context context) {
        return getNamed(context, "ACache");
    }

    /**
     * Always uses the ACache directory. maxSize and maxCount take effect only if this process
     * has no instance for that directory yet.
     */
    public static DataCache getSized(Context context, long maxSize, int maxCount) {
        File f = new File(context.getCacheDir(), "ACache");
        return getForFileSized(f, maxSize, maxCount);
    }

    public static DataCache getNamed(Context context, String name) {
        File f = new File(context.getCacheDir(), name);
        return getForFileSized(f, MAX_SIZE, MAX_COUNT);
    }

    public static DataCache getForFile(File file) {
        return getForFileSized(file, MAX_SIZE, MAX_COUNT);
    }

    /**
     * Returns the existing instance for this directory and process if there is one, and then
     * maxSize and maxCount are ignored. Otherwise it builds a new one, which throws if the
     * directory can't be created. Lookup and insert build the same key, because concatenating a
     * File uses its path, which for the absolute file equals getAbsolutePath(). For example, a
     * directory ACache under the cache dir, in process 1234, is stored under that path followed by
     * _1234.
     */
    public static DataCache getForFileSized(File file, long maxSize, int maxCount) {
        DataCache manager = instances.get(file.getAbsoluteFile() + processSuffix());
        if (null == manager) {
            manager = new DataCache(file, maxSize, maxCount);
            instances.put(file.getAbsolutePath() + processSuffix(), manager);
        }
        return manager;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private DiskCache cache;

    private DataCache(File cacheDir, long maxSize, int maxCount) {
        // An existing directory is reused; otherwise mkdirs must succeed, or construction fails
        // with a RuntimeException that names the path.
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            this.cache = new DiskCache(this, cacheDir, maxSize, maxCount);
            return;
        }
        throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
    }

    /**
     * Returns null when the file is missing, expired or fails to read; an expired file is closed
     * before remove deletes it.
     */
    public String getAsString(String key) {
        String value = null;
        File file = this.cache.lookupFile(key);
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                // Read in blocks of characters, so line breaks in a stored string are kept.
                String readString = "";
                char[] buffer = new char[1024];
                bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    int count = bufferedReader.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    // Each read appends only count chars, so a short final block adds no stale
                    // buffer contents.
                    readString = readString + new String(buffer, 0, count);
                }
                // CacheHelper decides expiry from the stored text, so a value saved by plain
                // putString, with no lifetime wrapper, goes through the same check.
                if (CacheHelper.isExpired(readString)) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    remove(key);
                } else {
                    value = CacheHelper.getValue(readString);
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Errors other than exceptions are rethrown after the reader is closed.
                throw t;
            }
        }
        return value;
    }

    /**
     * Empties the cache through DiskCache; the shared instance stays in the map.
     */
    public void clear() {
        this.cache.clear();
    }

    public void putBitmap(String key, Bitmap value) {
        // Stores the bytes that CacheHelper.toBytes makes from the bitmap, with no lifetime.
        putBytes(key, CacheHelper.toBytes(value));
    }

    public void putBitmapWithTtl(String key, Bitmap value, int saveTime) {
        putBytesWithTtl(key, CacheHelper.toBytes(value), saveTime);
    }

    public void putDrawable(String key, Drawable value) {
        putBytes(key, CacheHelper.toBytes(value));
    }

    public void putDrawableWithTtl(String key, Drawable value, int saveTime) {
        putBytesWithTtl(key, CacheHelper.toBytes(value), saveTime);
    }

    /**
     * -1 is the marker for no lifetime, which takes the plain putBytes path below.
     */
    public void putSerializable(String key, Serializable value) {
        putSerializableWithTtl(key, value, -1);
    }

    /**
     * Serializes value into memory first, so nothing is written for an object that fails to
     * serialize; such a failure is logged and the key keeps its old contents.
     */
    public void putSerializableWithTtl(String key, Serializable value, int saveTime) {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            byte[] data = baos.toByteArray();
            // Any saveTime other than -1, including 0 or other negatives, goes through the
            // lifetime wrapper.
            if (saveTime != -1) {
                putBytesWithTtl(key, data, saveTime);
            } else {
                putBytes(key, data);
            }
            try {
                oos.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                oos.close();
            } catch (IOException closeError) {
            }
        } catch (Throwable t) {
            try {
                oos.close();
            } catch (IOException e) {
            }
            throw t;
        }
    }

    /**
     * Writes value as-is with no lifetime wrapper, replacing any earlier file for the key; on an
     * I/O failure the file is deleted.
     */
    public void putString(String key, String value) {
        BufferedWriter bufferedWriter = null;
        File file = this.cache.fileFor(key);
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferedWriter.write(value);
            if (bufferedWriter != null) {
                // A failed flush goes on to the catch below, after the writer is closed.
                try {
                    bufferedWriter.flush();
                } finally {
                    bufferedWriter.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                try {
                    bufferedWriter.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            // The part written is no value: the file goes, and trackFile below forgets it.
            file.delete();
        } catch (Throwable t) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.cache.trackFile(file);
            throw t;
        }
        // Tracking runs after success and after a handled failure alike, and also before an Error
        // is rethrown.
        this.cache.trackFile(file);
    }

    public void putStringWithTtl(String key, String value, int saveTime) {
        // Wraps value with its lifetime in seconds before the plain write; for one day pass
        // SECONDS_PER_DAY.
        putString(key, CacheHelper.wrapString(saveTime, value));
    }

    public void putJsonArray(String key, JSONArray value) {
        putString(key, value.toString());
    }

    public void putJsonArrayWithTtl(String key, JSONArray value, int saveTime) {
        putStringWithTtl(key, value.toString(), saveTime);
    }

    public void putJsonObject(String key, JSONObject value) {
        putString(key, value.toString());
    }

    public void putJsonObjectWithTtl(String key, JSONObject value, int saveTime) {
        putStringWithTtl(key, value.toString(), saveTime);
    }

    /**
     * Uses the same write pattern as putString, for raw bytes: any Exception, including one from a
     * null value, is logged and the partial file deleted.
     */
    public void putBytes(String key, byte[] value) {
        FileOutputStream fileOutputStream = null;
        File file = this.cache.fileFor(key);
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(value);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            file.delete();
        } catch (Throwable t) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.cache.trackFile(file);
            throw t;
        }
        this.cache.trackFile(file);
    }

    public void putBytesWithTtl(String key, byte[] value, int saveTime) {
        // The wrapped array is what goes to disk; getBytes removes the header again through
        // stripHeader.
        putBytes(key, CacheHelper.wrapBytes(saveTime, value));
    }

    /**
     * A missing or expired entry gives a null string; that, or text that isn't a JSON object, ends
     * in the catch and returns null.
     */
    public JSONObject getJsonObject(String key) {
        String string = getAsString(key);
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public JSONArray getJsonArray(String key) {
        String string = getAsString(key);
        try {
            return new JSONArray(string);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole file into one array sized from its length, then asks CacheHelper about
     * expiry: an expired entry is removed and null returned, otherwise the header is stripped. Any
     * Exception, inside or around the read, is logged and gives null.
     */
    public byte[] getBytes(String key) {
        RandomAccessFile raf;
        byte[] value = null;
        try {
            File file = this.cache.lookupFile(key);
            if (file.exists()) {
                raf = new RandomAccessFile(file, "r");
                try {
                    // 文件中的原始数据，过期时不返回
                    byte[] fileData = new byte[((int) raf.length())];
                    raf.read(fileData);
                    if (CacheHelper.isExpired(fileData)) {
                        if (raf != null) {
                            try {
                                raf.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The file is closed first, so removal runs with no handle open on it.
                        remove(key);
                    } else {
                        value = CacheHelper.stripHeader(fileData);
                        if (raf != null) {
                            try {
                                raf.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (Throwable t) {
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    throw t;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
        return value;
    }

    /**
     * Reads bytes through getBytes, so expiry applies. Returns null for a missing or expired entry
     * or when deserialization fails, and otherwise the object as read, which callers must cast.
     */
    public Object getSerializable(String key) {
        Object readObject = null;
        byte[] data = getBytes(key);
        if (data != null) {
            ObjectInputStream ois = null;
            ByteArrayInputStream bai = null;
            try {
                bai = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bai);
                // The ObjectInputStream is built before readObject, so data that fails the stream
                // header also ends in the catch.
                readObject = ois.readObject();
                if (bai != null) {
                    try {
                        bai.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (bai != null) {
                    try {
                        bai.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                if (bai != null) {
                    try {
                        bai.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                throw t;
            }
        }
        return readObject;
    }

    public Bitmap getBitmap(String key) {
        // getBytes is called a second time for the decode, so the file is read and checked for
        // expiry twice.
        return getBytes(key) == null ? null : CacheHelper.toBitmap(getBytes(key));
    }

    public Drawable getDrawable(String key) {
        return getBytes(key) == null ? null : CacheHelper.toDrawable(CacheHelper.toBitmap(getBytes(key)));
    }

    public File getFile(String key) {
        // Uses fileFor rather than lookupFile and returns null only when the file does not exist;
        // no expiry check is made.
        File f = this.cache.fileFor(key);
        return f.exists() ? f : null;
    }

    public boolean remove(String key) {
        // Delegates to DiskCache; the readers above call this to drop expired entries.
        return this.cache.remove(key);
    }
}
