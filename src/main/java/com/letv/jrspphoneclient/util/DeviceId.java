/*
 * Gives the process one stable UUID for this device. The constructor resolves it once into a
 * static field, trying in turn a preference value whose stored salted MD5 matches, then
 * ANDROID_ID, then the telephony device id, and finally a random UUID. A newly derived id is saved
 * to preferences with its checksum. If the hidden file on external storage is absent, the id and
 * its signature are also written there, and readStoredUuid later reads and verifies that file.
 * Every instance shares the static value, so getUuid returns the same id from any of them.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.mm.algorithm.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceId {
    protected static final String PREFS_FILE_NAME = "device_id.xml";
    protected static final String KEY_MD5_CHECK = "md5_chk";
    protected static final String KEY_DEVICE_ID = "device_id";
    /**
     * Static so every DeviceId shares it; it stays null until the first constructor call finishes.
     */
    protected static UUID deviceUuid;

    public DeviceId(final Context context) {
        // double-checked so the id is resolved only once per process
        if (deviceUuid == null) {
            synchronized (DeviceId.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(
                            PREFS_FILE_NAME, Context.MODE_PRIVATE);
                    final String id = prefs.getString(KEY_DEVICE_ID, null);
                    final String checkId = prefs.getString(KEY_MD5_CHECK, null);

                    // A stored id is accepted only when its checksum matches, so a missing or
                    // altered checksum forces the id to be derived again.
                    if (id != null && verifySignature(id, checkId)) {
                        deviceUuid = UUID.fromString(id);
                    } else {
                        try {
                            String androidId = Settings.Secure.getString(
                                    context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            // A null ANDROID_ID and one specific ANDROID_ID value are rejected
                            // here and fall through to the telephony device id.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // Name-based UUIDs built from the same bytes are always equal, so
                                // the same ANDROID_ID yields the same UUID even after preferences
                                // are cleared.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId
                                        .getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) context
                                        .getSystemService(Context.TELEPHONY_SERVICE))
                                        .getDeviceId();
                                if (deviceId != null) {
                                    deviceUuid = UUID.nameUUIDFromBytes(deviceId
                                            .getBytes("utf8"));
                                }
                            }
                            // Covers the case where neither hardware id was usable.
                            if (deviceUuid == null) {
                                deviceUuid = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        } catch (Exception e) {
                            e.printStackTrace();
                            deviceUuid = UUID.randomUUID();
                        }
                        if (deviceUuid != null) {
                            File sdCard = Environment.getExternalStorageDirectory();
                            File file = new File(sdCard, "/.mm/.ucf.dat");
                            // The external file is written only when absent, so an existing file
                            // is left untouched even if it holds a different id.
                            if (!file.exists()) {
                                writeDeviceFile(context, deviceUuid.toString());
                            }

                            // The id and its checksum are committed in two separate edits. Both
                            // must be present and matching for the next launch to reuse the id
                            // instead of deriving it again.
                            prefs.edit()
                                    .putString(KEY_DEVICE_ID,
                                            deviceUuid.toString()).commit();
                            prefs.edit().putString(
                                    KEY_MD5_CHECK,
                                    Md5Util.md5Salted(deviceUuid.toString(),
                                            "YOUR_SIGNATURE_SALT")).commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a JSON object with the uuid, its salted MD5 signature and one fixed extra field,
     * passed through FileContentEncoder, to .mm/.ucf.dat under external storage, replacing any old
     * content. It does nothing when storage is not mounted, and I/O and JSON errors are printed
     * and swallowed, so callers cannot tell whether the file exists.
     */
    private void writeDeviceFile(final Context context, String uuid) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            JSONObject json = new JSONObject();
            try {
                json.put("uuid", uuid);
                json.put(
                        "signature",
                        Md5Util.md5Salted(uuid,
                                "YOUR_SIGNATURE_SALT"));
                json.put("do_not_readme",
                        "SGkgdGhlcmUsIGdldCBubyByZXdhcmQgb3IgbGVhdmUgdGhpcyBmaWxlIGF3YXksIHBvb3IgbGl0dGxlIHRoaW5nLg==");

                // writing
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard.getCanonicalPath() + "/.mm/");
                if (!dir.exists()) {
                    dir.mkdirs();// 不存在文件夹就创建
                }
                File file = new File(dir, ".ucf.dat");
                // createNewFile has no effect when the file already exists, and the writer below
                // opens the file in overwrite mode.
                file.createNewFile();
                FileWriter writer = new FileWriter(file, false);
                try {
                    writer.write(FileContentEncoder.encode(json.toString()));
                    writer.flush();
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when either value is null; otherwise returns whether sign equals the salted
     * MD5 of data, computed with the same salt used when writing.
     */
    private static boolean verifySignature(String data, String sign) {
        return ((data == null) || (sign == null)) ? false : sign
                .equals(Md5Util.md5Salted(data,
                        "YOUR_SIGNATURE_SALT"));
    }

    /**
     * 读取存储在sdcard中的uuid，并校验其签名。
     */
    public static String readStoredUuid() {
        // Returns the verified uuid or one of several status strings in its place:
        // invalid_signature, write_failed when the file is missing, invalid_file on read or JSON
        // errors, unknown for anything else, or external_storage_unmounted. Callers must check for
        // these before treating the result as a UUID.
        String uuid = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdCard = Environment.getExternalStorageDirectory();
            File file = new File(sdCard, "/.mm/.ucf.dat");
            try {
                FileInputStream input = new FileInputStream(file);
                byte buf[];
                try {
                    // Sizes the buffer from available() and fills it with a single read call.
                    buf = new byte[input.available()];
                    input.read(buf);
                } finally {
                    input.close();
                }
                // The content is Base64-decoded before JSON parsing, so the file must hold Base64
                // text.
                byte[] decoded = Base64.decode(buf);

                JSONObject json = new JSONObject(new String(decoded));
                uuid = json.getString("uuid");
                String signature = json.getString("signature");

                if (!verifySignature(uuid, signature)) {
                    uuid = "invalid_signature";
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                uuid = "write_failed";
            } catch (IOException e) {
                e.printStackTrace();
                uuid = "invalid_file";
            } catch (JSONException e) {
                e.printStackTrace();
                uuid = "invalid_file";
            } catch (Exception e) {
                uuid = "unknown";
            }
        } else {
            uuid = "external_storage_unmounted";
        }
        return uuid;
    }

    /**
     * Returns the same static value from every instance; it is non-null once any constructor has
     * returned.
     */
    public UUID getUuid() {
        return deviceUuid;
    }

}
