/*
 * Keeps strings as files, one per key, in a named folder of the app's cache directory. getInstance
 * returns one shared object per folder path and creates the folder the first time. put writes a
 * value's UTF-8 bytes to the key's file, replacing what was there, and getString reads them back.
 */
package com.telnoren.toolkit.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Strings kept on disk, one file per key, in a folder of the app's cache directory.
 */
public class CacheUtils {

    /**
     * Keyed by folder path, so two calls with the same cache name get the same object, and its
     * synchronized reads and writes lock on one monitor.
     */
    private static final Map<String, CacheUtils> instances = new HashMap<>();

    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    public static CacheUtils getInstance(Context context) {
        return getInstance(context, "CacheUtils");
    }

    public static synchronized CacheUtils getInstance(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        CacheUtils cache = instances.get(dir.getPath());
        if (cache == null) {
            dir.mkdirs();
            cache = new CacheUtils(dir);
            instances.put(dir.getPath(), cache);
        }
        return cache;
    }

    /**
     * A failed write is only printed; the caller gets no signal.
     */
    public synchronized void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public synchronized String getString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // Loops because one read call may return fewer bytes than asked; the buffer is sized
            // from the file length.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    private File file(String key) {
        try {
            // URL-encoding turns characters such as '/' into escapes, so any key becomes one file
            // name inside the folder: "a/b" is stored as "a%2Fb".
            return new File(dir, URLEncoder.encode(key, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
