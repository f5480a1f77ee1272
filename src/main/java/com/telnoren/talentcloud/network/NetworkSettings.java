/*
 * Sets up networking at startup. init builds one OkHttpClient and registers it with Tina together
 * with the JSON media type, the API host and the status-code filter. It then writes two Config
 * values and initializes HermesEventBus. The client is kept in the static mOkhttp, which the
 * TinaConfig hands back on each call, so init has to run before Tina sends anything. get returns
 * the single lazily created instance.
 */
package com.telnoren.talentcloud.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaConfig;
import com.tianpeng.client.tina.TinaConvert;
import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.interceptor.HttpLoggingInterceptor;
import com.telnoren.talentcloud.config.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class NetworkSettings {

    public static NetworkSettings get() {
        return Singleton.INSTANCE;
    }

    /**
     * HermesEventBus is initialized here because ZbjStatusCodeFilter posts a LogoutEvent through
     * it when a response carries errCode 5002.
     */
    public void init(Context context) {
        iniTina(context);
        initCloudStorage();
        HermesEventBus.getDefault().init(context);
    }

    private void iniTina(Context context) {
        ZbjHeadersInterceptor headersInterceptor = new ZbjHeadersInterceptor(context);

        // 20 MB disk cache (1024 * 1024 * 20 = 20,971,520 bytes) in the app cache directory, and
        // 30-second connect and read timeouts. Application interceptors run in the order they are
        // added, so the header interceptor rewrites the request before Chuck and the logger
        // receive it.
        mOkhttp = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "tina_request_cache"), 1024 * 1024 * 20))
                .connectTimeout(1 * 30000L, TimeUnit.MILLISECONDS)
                .readTimeout(1 * 30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(headersInterceptor)
                .addInterceptor(new ChuckInterceptor(context)
                        .showNotification(false))
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
        Tina.initConfig(new TinaConfig() {
            @NonNull
            @Override
            public OkHttpClient getOkhttpClient() {
                // Returns the static client built just above, so every Tina call shares its cache,
                // timeouts and interceptors.
                return mOkhttp;
            }

            @Nullable
            @Override
            public MediaType getMediaType() {
                return MediaType.parse("application/json;charset=utf-8");
            }

            @NonNull
            @Override
            public String getHost() {
                return Config.API_HOST;
            }

            @Nullable
            @Override
            public TinaFilter getTinaFilter() {
                // Each call returns a new filter; ZbjStatusCodeFilter holds no fields, so
                // instances are interchangeable.
                return new ZbjStatusCodeFilter();
            }

            @Nullable
            @Override
            public TinaConvert getRequestConvert() {
                return null;
            }
        });
    }

    /**
     * Writes fixed values into the static Config.system and Config.domain fields.
     */
    private void initCloudStorage() {
        Config.system = "mobile";
        Config.domain = "zbjpartner";
    }

    private static class Singleton {
        private static final NetworkSettings INSTANCE = new NetworkSettings();
    }

    /**
     * Stays null until init has run iniTina.
     */
    public static OkHttpClient mOkhttp;


}
