/*
 * Logs each request and response that passes through an OkHttp client while the level is BODY, and
 * passes them on unchanged at NONE.
 */
package com.tianpeng.client.tina.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its answer, bodies included, at level BODY; NONE logs nothing.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BODY
    }

    private static final String TAG = "Tina";

    /**
     * Volatile because setLevel may run on one thread while calls go through the interceptor on
     * OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        String body = "";
        if (request.body() != null) {
            // The request body is copied into a buffer only to print it; the request is sent
            // unchanged.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readString(Charset.forName("UTF-8"));
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
        Response response = chain.proceed(request);
        // peekBody copies the answer's body, so the returned response still has its whole body for
        // the caller to read.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + "\n" + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
