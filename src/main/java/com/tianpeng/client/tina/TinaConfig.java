package com.tianpeng.client.tina;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Where and how a group of requests is sent: the client, the host the @Post paths are added to,
 * the body's media type, the body converter (null: the request as JSON) and the response filter.
 */
public interface TinaConfig {

    @NonNull
    OkHttpClient getOkhttpClient();

    @Nullable
    MediaType getMediaType();

    @NonNull
    String getHost();

    @Nullable
    TinaFilter getTinaFilter();

    @Nullable
    TinaConvert getRequestConvert();
}
