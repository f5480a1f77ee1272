/*
 * Supplies the network settings for the client library under config id LoginSdk: the HTTP client,
 * the form-encoded media type, the server host, the response filter and the request converter. The
 * host comes from the HostType given at construction unless the app.server system property is set.
 * The client's interceptors depend on CoreConfig.isDebug at the moment getOkhttpClient is called.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.tianpeng.client.tina.TinaConfig;
import com.tianpeng.client.tina.TinaConvert;
import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.interceptor.HttpLoggingInterceptor;
import com.telnoren.comm.ConfigId;
import com.telnoren.sdk.login.core.HostType;
import com.telnoren.sdk.login.core.config.CoreConfig;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@ConfigId("LoginSdk")
public class BaseTinaConfig implements TinaConfig {

    private HostType hostType;
    private Application application;

    public BaseTinaConfig(Application application,HostType hostType){
        this.hostType = hostType;
        this.application = application;
    }

    @NonNull
    @Override
    public OkHttpClient getOkhttpClient() {
        // Each call builds a new client. In both branches BaseTinaInterceptor is added first, so
        // its access headers are on the request before the debug Chuck inspector and the
        // body-level network logger see it.
        OkHttpClient okHttpClient = null;
        if(CoreConfig.isDebug){
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BaseTinaInterceptor(application))
                    .addInterceptor(new ChuckInterceptor(application).showNotification(true))
                    .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
        }else{
            // 正式环境不记录请求体，避免密码等敏感信息写入日志
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BaseTinaInterceptor(application))
                    .build();
        }
        return okHttpClient;
    }

    @NonNull
    @Override
    public MediaType getMediaType() {
        return MediaType.parse("application/x-www-form-urlencoded");
    }

    @NonNull
    @Override
    public String getHost() {
        // A sign-in server of this machine, given as the system property app.server, takes the
        // place of these hosts; the start command and the tests set it.
        if (System.getProperty("app.server") != null) {
            return System.getProperty("app.server");
        }
        // Test and MainTest get their own hosts, while Public and any other HostType value fall
        // through to the same production host. hostType must not be null, since equals is called
        // on it.
        return hostType.equals(HostType.Test)?"http://login.test.example":
                (hostType.equals(HostType.MainTest)?"http://login.maintest.example":
                        (hostType.equals(HostType.Public)?"https://login.example":"https://login.example"));
    }

    @Nullable
    @Override
    public TinaFilter getTinaFilter() {
        // A new BaseTinaFilter is returned per call, so responses are judged by errCode 0 unless a
        // request uses one of the other filters.
        return new BaseTinaFilter();
    }

    @Nullable
    @Override
    public TinaConvert getRequestConvert() {
        return new BaseTinaConvert();
    }
}
