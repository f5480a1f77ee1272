/*
 * Adds signing and identity headers to each outgoing request. It reads the body as UTF-8 text and
 * hashes it together with an MD5 of the app signature, a timestamp from Config and a fixed salt.
 * The result is added as accessKey, alongside accessTime, eid, a User-Agent and a JSON
 * Content-Type. If any step throws, the original request is sent without these headers.
 */
package com.telnoren.talentcloud.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telnoren.statistics.click.ZbjClickManager;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.utils.MD5;
import com.telnoren.toolkit.ZbjPackageUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ZbjHeadersInterceptor implements Interceptor {
    public static String TYPE_JSON = "application/json;charset=utf-8";
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Context context;

    public ZbjHeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request request;

        // eid comes from the click-statistics UUID. When that is empty, a fresh random UUID is
        // used, so such requests each carry a different eid.
        String eid = ZbjClickManager.getInstance().getUUID(context);
        if (TextUtils.isEmpty(eid)) {
            eid = UUID.randomUUID().toString();

        }
        try {
            RequestBody requestBody = originRequest.body();
            Buffer buffer = new Buffer();
            // The body is copied into a buffer to read it as text. For a request without a body,
            // requestBody is null, writeTo throws, and the catch sends the original request.
            requestBody.writeTo(buffer);
            String body = buffer.readString(Charset.forName("UTF-8"));
            long currentTimeMillis = Config.getCurrentTime();
            String appKey = ZbjPackageUtils.getSignature(context, "com.telnoren.talentcloud");
            // accessKey = MD5(MD5(appKey) + body + time + salt). For example, body "{}" at time
            // 1000 hashes the appKey digest, then "{}1000", then the salt string. The same
            // currentTimeMillis is sent as accessTime so both values match.
            String s = MD5.Md5(appKey) + body + currentTimeMillis + "YOUR_ACCESS_SALT";
            String accessKey = MD5.Md5(s);

            // URL-encoding keeps spaces and other special characters out of the header; for
            // example, a model "Pixel 3" becomes "Pixel+3".
            String NAME = URLEncoder.encode(Build.MODEL);
            String userAgent = "Android" + Build.VERSION.RELEASE + "/" + NAME + "/" +ZbjPackageUtils.getVersionName(context);
            // addHeader appends rather than replaces, so a header the request already has, such as
            // Content-Type, ends up listed twice.
            request = originRequest.newBuilder()
                    .addHeader("Content-Type", TYPE_JSON)
                    .addHeader("eid", eid)
                    .addHeader("User-Agent", userAgent)
                    .addHeader("accessKey", accessKey)
                    .addHeader("accessTime", currentTimeMillis + "")
                    .build();
        } catch (Exception e) {
            return chain.proceed(originRequest);
        }
        return chain.proceed(request);
    }

}
