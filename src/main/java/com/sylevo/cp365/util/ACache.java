/*
 * Stores and reads strings as UTF-8 files named after each key's hash, inside one folder owned by
 * a single static instance. get builds that instance and replaces it only when the folder changes.
 * put and getAsString lock on the instance so their calls do not interleave, and both log I/O
 * errors instead of throwing them.
 */
package com.sylevo.cp365.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A small file cache under the app's cache folder: each key is kept as one file holding its text.
 */
public class ACache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static ACache sInstance;

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    /** The cache in "ACache" under the context's cache folder. */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        // The application context gives the same cache folder whichever context is passed in, so
        // the instance is normally reused; a new one is built only if that folder differs.
        if (sInstance == null || !sInstance.mDir.equals(dir)) {
            sInstance = new ACache(dir);
        }
        return sInstance;
    }

    /** Stores value under key, replacing what was there. */
    public synchronized void put(String key, String value) {
        // Recreates the folder in case it was removed after the cache was built.
        mDir.mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            LogUtils.LOGD("ACache", "put " + key + ": " + e);
        } finally {
            close(out);
        }
    }

    /** The text stored under key, or null when nothing is. */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file's length. The loop keeps reading because one read
            // may return fewer bytes, and it stops early if the stream ends first.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            LogUtils.LOGD("ACache", "getAsString " + key + ": " + e);
            return null;
        } finally {
            close(in);
        }
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal, so key "a" is stored in file "97", and
        // negative hashes give names with a minus sign.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
