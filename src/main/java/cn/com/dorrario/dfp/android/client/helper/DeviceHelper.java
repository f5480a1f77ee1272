/*
 * Stores and fetches a string by key in one of two places picked by slot: the app's private "dfp"
 * shared preferences, or a file named by the key under .dfp in external storage. The single
 * instance comes from getInstance, and getAndroidId reads the system's Android ID.
 */
package cn.com.dorrario.dfp.android.client.helper;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The device's stores of the identity: slot 33815 is the app's own preferences, slot 33816 a file
 * in shared storage, which outlives the app.
 */
public class DeviceHelper {

    private static final int SLOT_PREFERENCES = 33815;

    private static final DeviceHelper instance = new DeviceHelper();

    public static DeviceHelper getInstance() {
        return instance;
    }

    public String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The value kept under key in the slot, or null.
     */
    public String readValue(String key, Context ctx, int slot) {
        // Any slot other than SLOT_PREFERENCES takes the file path, not only 33816.
        if (slot == SLOT_PREFERENCES) {
            return ctx.getSharedPreferences("dfp", Context.MODE_PRIVATE).getString(key, null);
        }
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            // A missing or unreadable file gives null, the same result as an absent preference.
            return null;
        }
    }

    public void writeValue(String key, String value, Context ctx, int slot) throws IOException {
        if (slot == SLOT_PREFERENCES) {
            // apply() writes to disk in the background, but later reads in this process already
            // see the value.
            ctx.getSharedPreferences("dfp", Context.MODE_PRIVATE).edit().putString(key, value).apply();
            return;
        }
        File file = file(key);
        // The result of mkdirs is ignored; if the directory cannot be made, Files.write throws the
        // IOException.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
    }

    private static File file(String key) {
        return new File(Environment.getExternalStorageDirectory(), ".dfp/" + key);
    }
}
