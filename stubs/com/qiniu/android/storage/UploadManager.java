/*
 * Stand-in for Qiniu's cloud storage SDK (com.qiniu.android), whose cloud cannot be reached here:
 * the upload manager. An upload reads the whole file off the main thread, as the upload would, and
 * answers on the main thread: OK with the key, or an error for a missing token or an unreadable
 * file. Nothing leaves the device.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UploadManager {

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler,
            UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            if (token == null || token.isEmpty()) {
                info = new ResponseInfo(ResponseInfo.INVALID_TOKEN, "invalid token");
            } else {
                try {
                    Files.readAllBytes(Paths.get(filePath));
                    info = new ResponseInfo(200, null);
                } catch (IOException | RuntimeException e) {
                    info = new ResponseInfo(ResponseInfo.INVALID_FILE, e.toString());
                }
            }
            final ResponseInfo answer = info;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, answer, null));
        }).start();
    }
}
