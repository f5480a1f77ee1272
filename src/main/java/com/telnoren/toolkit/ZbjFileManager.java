package com.telnoren.toolkit;

import android.os.Environment;

/**
 * The app's folder on external storage: the image cache and the click statistics' id files.
 */
public class ZbjFileManager {

    private static final ZbjFileManager instance = new ZbjFileManager();

    public static ZbjFileManager getInstance() {
        return instance;
    }

    public String getDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/zbj";
    }
}
