/*
 * Singleton that reports click logs as HTTP GET requests. init resolves a persistent UUID, the
 * install time and a device id. excuteUrl flattens a ClickLog plus the shared ClickUser into a
 * query string, and sendLog runs the request on a single background thread. The result returns on
 * the handler's thread as message 0 for success, after which doNextLog sends the next stored
 * record, or as a delayed message 1, after which currentLog is resent. The UUID and install time
 * live in files under a zbjuuid folder on external storage.
 */
package com.telnoren.statistics.click;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.telnoren.statistics.database.ClientDBHelper;
import com.telnoren.statistics.database.data.Click;
import com.telnoren.toolkit.Base64;
import com.telnoren.toolkit.ZbjFileManager;
import com.telnoren.toolkit.cache.ZbjDataCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZbjClickManager {

    private static ZbjClickManager instance = null;

    private String uuid;

    private String versionName;

    private String imei;

    private String client = "";

    private String city;

    /**
     * When true, each request URL is logged and DEBUG=1 is added to every URL.
     */
    private boolean debug;
    // 当前执行任务
    private ClickLog currentLog;
    // 用户
    private ClickUser clickUser;

    private Context context;

    private ClientDBHelper dbHelper;

    /**
     * Static single-thread executor, so requests run one after another off the caller's thread.
     */
    private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor();

    private String clickUrl = "http://clicklog.example/";

    /**
     * Busy flag: sendLog proceeds only while it is false and then sets it to true, and onSuccess
     * and onFailed clear it. It starts true, so sendLog refuses until a handler message clears it.
     */
    private boolean run = true;

    /**
     * Cleared by init when getUUID yields an empty id, and sendLog then refuses every log.
     */
    boolean isSend = true;

    private ZbjClickManager() {
    }


    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from building two instances.
     */
    public static ZbjClickManager getInstance() {
        if (instance == null) {
            synchronized (ZbjClickManager.class) {
                if (instance == null) {
                    instance = new ZbjClickManager();
                }
            }
        }
        return instance;
    }


    /**
     * Uses the telephony device id when READ_PHONE_STATE is granted and the id is not null, and
     * otherwise the ANDROID_ID secure setting. Any exception leaves the result null.
     */
    public String getDeviceId(Context context) {
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String szImei = null;
        try {
            szImei = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && mTelephony.getDeviceId() != null ? mTelephony.getDeviceId() : Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
        }
        return szImei;
    }


    /**
     * Sets client, context and the database helper in every case, but builds clickUser only for a
     * non-empty UUID. source becomes the UC parameter, account is null so UID is omitted, and the
     * launch source is fixed to "icon".
     */
    public void init(@NonNull Context context, String source, String versionName, String ip, String client) {
        String uuid = getUUID(context);
        this.client = client;
        this.context = context;
        dbHelper = getDatabaseHelper(context);
        if (uuid == null || "".equals(uuid)) {
            isSend = false;
        } else {
            String installTime = getInstallTime(context);
            this.versionName = versionName;

            this.clickUser = new ClickUser(uuid,
                    null, source, installTime, "icon", ip);

            imei = getDeviceId(context);
            this.city = city;
        }
    }

    private ClientDBHelper getDatabaseHelper(final Context context) {
        return ClientDBHelper.getInstance(context);
    }

    /**
     * Returns at once while a request is in flight or no clickUrl is set. Otherwise it takes one
     * stored Click record, Base64-decodes it and deserializes it into a ClickLog. The record is
     * deleted as soon as sendLog queues it, before the server answers. A record that fails to
     * decode is deleted, and the next record is tried recursively.
     */
    private void doNextLog() {
        if (clickUrl == null || "".equals(clickUrl) || run) {
            return;
        }
        if (debug) {
            Log.d("-----------", "doNextLog");
        }
        Click object = Click.getInstance().getClick(null, null, dbHelper);
        if (object != null) {
            try {
                byte[] deClick = com.telnoren.toolkit.Base64.decode(object.getContent().getBytes());
                ByteArrayInputStream bais = new ByteArrayInputStream(deClick);
                ObjectInputStream ois = new ObjectInputStream(bais);
                // Kept so that onFailed can resend the same log.
                currentLog = (ClickLog) ois.readObject();
                if (sendLog(currentLog)) {
                    Click.getInstance().delete(object.getId(), dbHelper);
                }
            } catch (Exception e) {
                try {
                    Click.getInstance().delete(object.getId(), dbHelper);
                } catch (Exception e1) {
                }
                doNextLog();
            }
        }
    }

    /**
     * Clears the busy flag before calling doNextLog, which returns early while run is true.
     */
    private final void onSuccess() {
        run = false;
        doNextLog();
    }

    /**
     * Each failure schedules another failure message, so the same log is retried every minute
     * while requests keep failing.
     */
    private final void onFailed() {
        run = false;
        if (currentLog != null) {
            sendLog(currentLog);
        }
    }

    /**
     * Returns true when the request is queued, not when it succeeds. It returns false when sending
     * is disabled or another request is running.
     */
    private boolean sendLog(ClickLog clickLog) {
        if (!isSend) {
            return false;
        } else if (!run) {
            run = true;
        } else {
            return false;
        }
        sExecutorService.execute(new Runnable() {

            @Override
            public void run() {
                String url = excuteUrl(clickLog);
                HttpURLConnection conn = null;
                try {

                    URL urls = new URL(url);
                    conn = (HttpURLConnection) urls
                            .openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setRequestMethod("GET");
                    conn.getResponseCode();
                    if (conn.getResponseCode() == 200) {
                        if (debug) {
                            String decodeUrl = URLDecoder.decode(url, "utf-8");
                            Log.d("--sendLog--SUCCESS", decodeUrl);
                        }
                        handler.sendEmptyMessage(0);
                    } else {
                        // 1000 * 60 = 60 000 ms, so a non-200 status or an exception triggers
                        // onFailed after one minute.
                        handler.sendEmptyMessageDelayed(1, 1000 * 60);
                        if (debug) {
                            Log.d("--sendLog--FAILED",
                                    URLDecoder.decode(url, "utf-8"));
                        }
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessageDelayed(1, 1000 * 60);
                    try {
                        if (debug) {
                            Log.d("--sendLog--FAILED",
                                    URLDecoder.decode(url, "utf-8"));
                        }
                    } catch (Exception e1) {
                    }
                } finally {
                    // Disconnects in finally so the connection is released after success, an error
                    // status or an exception.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        return true;
    }

    /**
     * Builds "<clickUrl>?LCP=a&LCN=...&LTS=...&LCV=...", then optional IMEI and LCL, then the
     * user, page and element parameters, in that order. An exception while encoding, such as a
     * null version, stops appending, and the URL keeps only the parameters added before it.
     * DEBUG=1 is added outside the try either way.
     */
    private String excuteUrl(ClickLog clickLog) {
        String url = clickUrl;
        if (!url.startsWith("http://")) {
            url = "http://" + url;
        }
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("LCP=" + URLEncoder.encode("a", "utf-8"));
            sb.append("&LCN=" + URLEncoder.encode(client, "utf-8"));
            long time = clickLog.getTime();
            // Time is stored in milliseconds and sent in whole seconds, so 5500 becomes LTS=5.
            sb.append("&LTS=" + time / 1000);
            String version = clickLog.getVersion();
            sb.append("&LCV=" + URLEncoder.encode(version, "utf-8"));
            String imei = clickLog.getImei();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("&IMEI=" + URLEncoder.encode(imei, "utf-8"));
            }
            if (!TextUtils.isEmpty(city)) {
                sb.append("&LCL=" + URLEncoder.encode(city, "utf-8"));
            }
            if (clickUser != null) {
                sb.append(clickUser.createPath());
            }
            ZbjClickPage clickPage = clickLog.getClickPage();
            if (clickPage != null) {
                sb.append(clickPage.createPath());
            }

            ZbjClickElement clickElement = clickLog.getClickElement();
            if (clickElement != null) {
                sb.append(clickElement.createPath());
            }
        } catch (Exception e) {
        }
        if (debug) {
            sb.append("&DEBUG=1");
        }
        return url + "?" + sb.toString();
    }

    /**
     * Overwrites zbjuuid/zbj.txt with the UTF-8 UUID, creating the folder first. It does nothing
     * when storage is not mounted, and write errors are swallowed.
     */
    private void saveUUID(String uuid, Context context) {
        if (uuid == null) {
            return;
        }
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String sdDir = ZbjFileManager.getInstance().getDir();
            File FolderFile = new File(sdDir + "/zbjuuid");
            if (!FolderFile.exists()) {
                FolderFile.mkdirs();
            }
            File destDir = new File(sdDir + "/zbjuuid/zbj.txt");
            try {
                destDir.createNewFile();

                FileOutputStream outStream = new FileOutputStream(destDir);
                outStream.write(uuid.getBytes("utf-8"));
                outStream.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Looks in order at the field, then the ZbjDataCache key "zbjuuid" (copied back to the file),
     * then zbj.txt (copied back to the cache), and finally creates a new random UUID saved to
     * both. Keeping both stores in step lets the id outlive the loss of either.
     */
    public String getUUID(Context context) {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        uuid = ZbjDataCache.getInstance().getStringData("zbjuuid");
        if (!TextUtils.isEmpty(uuid)) {
            saveUUID(uuid, context);
            return uuid;
        }
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String sdDir = ZbjFileManager.getInstance().getDir();
            File destDir = new File(sdDir + "/zbjuuid/zbj.txt");
            if (destDir.exists()) {
                try {
                    FileInputStream inputStream = new FileInputStream(destDir);
                    // available() is used as the file size so the small file is read in one call,
                    // and the bytes are decoded with the platform default charset.
                    int length = inputStream.available();
                    byte[] bytes = new byte[length];
                    inputStream.read(bytes);// 将文件中的内容读入到数组中
                    inputStream.close();
                    uuid = new String(bytes);
                } catch (Exception e) {

                }
            }
        }
        if (!TextUtils.isEmpty(uuid)) {
            ZbjDataCache.getInstance().saveStringData("zbjuuid", uuid);
            return uuid;
        }
        uuid = UUID.randomUUID().toString();
        saveUUID(uuid, context);
        ZbjDataCache.getInstance().saveStringData("zbjuuid", uuid);
        return uuid;
    }

    /**
     * Returns the install time in seconds as a string and writes the current time on the first
     * call; for example, currentTimeMillis 1234567 gives "1234". It returns null when storage is
     * unmounted or the read fails.
     */
    public String getInstallTime(Context context) {

        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String sdDir = ZbjFileManager.getInstance().getDir();
            File destDir = new File(sdDir + "/zbjuuid/zbjtime.txt");
            if (!destDir.exists()) {
                String time = System.currentTimeMillis() / 1000 + "";
                saveInstallTime(time, context);
                return time;
            } else {
                try {
                    FileInputStream inputStream = new FileInputStream(destDir);
                    int length = inputStream.available();
                    byte[] bytes = new byte[length];
                    inputStream.read(bytes);
                    inputStream.close();
                    return new String(bytes);
                } catch (Exception e) {

                }
            }
        }

        return null;
    }

    private void saveInstallTime(String time, Context context) {
        if (time == null) {
            return;
        }
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String sdDir = ZbjFileManager.getInstance().getDir();
            File FolderFile = new File(sdDir + "/zbjuuid");
            if (!FolderFile.exists()) {
                FolderFile.mkdirs();
            }
            File destDir = new File(sdDir + "/zbjuuid/zbjtime.txt");
            try {
                destDir.createNewFile();

                FileOutputStream outStream = new FileOutputStream(destDir);
                outStream.write(time.getBytes("utf-8"));
                outStream.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Only code 0 means HTTP 200, and every other code is handled as a failure.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                onSuccess();
                break;
            default:
                onFailed();
                break;
        }
    }

    /**
     * Created with the instance, so it binds to the looper of the thread that first calls
     * getInstance.
     */
    private Handler handler = new MsgHandler(this);

    /**
     * Holds the manager weakly so that pending delayed messages do not keep it reachable, and a
     * message is dropped once the manager has been collected.
     */
    static class MsgHandler extends Handler {
        private WeakReference<ZbjClickManager> controller;

        MsgHandler(ZbjClickManager controller) {
            this.controller = new WeakReference<ZbjClickManager>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            ZbjClickManager controller = this.controller.get();
            if (controller != null) {
                controller.handleMessage(msg);
            }
        }
    }

    private List<ZbjClickPage> pageList = new ArrayList<ZbjClickPage>();

    private Map<String, String> pageMap = new HashMap<String, String>();

    private ArrayList<ClickLog> clickUrlList = new ArrayList<ClickLog>();

    /**
     * Returns the live list, so changes made by callers change this manager's list.
     */
    public ArrayList<ClickLog> getClickUrlList() {
        return clickUrlList;
    }

}
