/*
 * Adds access headers to each outgoing request. accessKey is a hash over the app's signing
 * certificate, the request body, the current time from CoreConfig and the fixed salt. accessTime
 * carries that same time, and eid carries the device id when one exists. If anything while
 * building the headers throws, the request proceeds unchanged.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.telnoren.sdk.login.core.config.CoreConfig;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.utils.MD5;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class BaseTinaInterceptor implements Interceptor {

    public static final String xxx = "YOUR_SIGN_SALT";

    private Application application;

    public BaseTinaInterceptor(Application application){
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // A null or empty device id leaves out the eid header and keeps the other two.
        String uuid = SDKDataManager.getDeviceId();

        Request newRequest;

        try{

            //获取post体
            RequestBody oldRequestBody = request.body();
            Buffer buffer = new Buffer();
            oldRequestBody.writeTo(buffer);
            // The body is written into a separate buffer and read as UTF-8 text so it can be part
            // of the hash.
            String postBodyString = buffer.readString(Charset.forName("UTF-8"));

            long time = CoreConfig.getCurrentTime();

            String signature = getSignature(application);
            // The key is md5 of md5(certificate) followed by body, time and salt, with time in
            // decimal. For body "a=1" and time 1700000000, the hashed text is the certificate
            // hash, then "a=11700000000", then the salt. The server must build the same string in
            // the same order.
            String accessKeyMD5 = MD5.md5(MD5.md5(signature)+postBodyString+time+xxx);
            if(TextUtils.isEmpty(uuid)){
                newRequest = request.newBuilder()
                        .addHeader("accessKey",accessKeyMD5)
                        .addHeader("accessTime",""+time)
                        .build();
            }else{
                newRequest = request.newBuilder()
                        .addHeader("eid",uuid)
                        .addHeader("accessKey",accessKeyMD5)
                        .addHeader("accessTime",""+time)
                        .build();
            }

        }catch (Exception ex){
            // A request without a body reaches here, since body() is null for it and writeTo
            // throws. So does any failure in reading the certificate or hashing; the original
            // request is then sent without access headers.
            return chain.proceed(request);
        }

        return chain.proceed(newRequest);


    }

    /**
     * Returns the first signing certificate of this app's own package as a character string. It
     * falls back to an empty string if the package is not found. An empty signatures array throws
     * out of this method instead.
     */
    private static String getSignature(Application application){
        String signature;
        String packName = application.getPackageName();
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo packInfo = application.getPackageManager().getPackageInfo(packName, PackageManager.GET_SIGNATURES);
            Signature[] sign = packInfo.signatures;
            signature = sign[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            signature = "";
        }

        return signature;
    }

    /**
     * Gives the same certificate hash that forms the first part of accessKey.
     */
    public static String getMD5Signature(Application application){
        return MD5.md5(getSignature(application));
    }

}
