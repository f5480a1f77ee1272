/*
 * Sends a list of request objects one at a time over OkHttp and delivers each parsed answer to its
 * matching callback on the main thread. Builder methods override parts of the default config for
 * one instance. request() starts send(0). send builds the HTTP request, may first serve a cached
 * answer, then enqueues the call. The success or failure path posts to the main handler, which
 * runs the callback and then calls send for the next index, so the requests never overlap. The
 * static cache holds the last accepted body for each URL and body text, and all instances share
 * it.
 */
package com.tianpeng.client.tina;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.telnoren.comm.ConfigId;
import com.tianpeng.client.tina.annotation.Post;
import com.tianpeng.client.tina.callback.TinaChainCallBack;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCacheCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.tianpeng.client.tina.enu.FilterCode;
import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.tianpeng.client.tina.utils.JSONHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts request objects and hands their parsed answers to callbacks on the main thread:
 * {@code Tina.build().call(request).callBack(callback).request()}.
 * <p>
 * The URL is the config's host (or {@link #host}) plus the request class's {@link Post} path; the
 * body is the request as JSON, or what the config's (or {@link #convert}'s) converter makes of it;
 * the answer goes through the config's (or {@link #filter}'s) filter into the callback's type.
 * <p>
 * Modes: {@link #build()} sends its requests one after another, each to its own callback;
 * {@code build(10010)} chains them: each step is sent after the previous callback has run, gets
 * what that callback returned, and a failure ends the chain. {@code build(10011)} and
 * {@code build(10009)} are the one-after-another mode.
 */
public class Tina {

    /**
     * The mode in which a failure ends the whole sequence; in every other mode a failure only
     * moves on to the next request.
     */
    private static final int CHAIN = 10010;

    private static final String JSON_TYPE = "application/json;charset=utf-8";

    /**
     * Set by initConfig and copied by the constructor, so it must be set before build; a later
     * initConfig does not change instances already built.
     */
    private static TinaConfig defaultConfig;

    /**
     * Read by config(String); an unknown id leaves this instance with a null config.
     */
    private static final Map<String, TinaConfig> configs = new HashMap<>();

    /**
     * Last successful answer of each request (URL and body), for {@link TinaSingleCacheCallBack#onCache}.
     */
    private static final Map<String, byte[]> cache = new HashMap<>();

    /**
     * Callbacks arrive on OkHttp's threads; posting them to this main-looper handler runs every
     * callback, and the end callback, on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final int mode;
    private TinaConfig config;
    private String host;
    private MediaType mediaType;
    private TinaConvert convert;
    private TinaFilter filter;
    private WeakReference<Activity> deamon;
    private TinaStartCallBack startCallBack;
    private TinaEndCallBack endCallBack;
    /**
     * Paired with callBacks by index: callback i handles request i. A request with no callback at
     * its index is still sent; its answer is parsed as Object and then dropped.
     */
    private final List<TinaBaseRequest> requests = new ArrayList<>();
    private final List<Object> callBacks = new ArrayList<>();

    private Tina(int mode) {
        this.mode = mode;
        this.config = defaultConfig;
    }

    public static void initConfig(TinaConfig config) {
        defaultConfig = config;
    }

    /**
     * Registers a further config under the name its class's {@link ConfigId} gives, for {@link #config(String)}.
     */
    public static void addConfig(TinaConfig config) {
        // The config's class must carry @ConfigId; getAnnotation returns null without it, and the
        // value() call then throws NullPointerException.
        configs.put(config.getClass().getAnnotation(ConfigId.class).value(), config);
    }

    public static Tina build() {
        return new Tina(0);
    }

    public static Tina build(int mode) {
        return new Tina(mode);
    }

    public Tina config(String configId) {
        config = configs.get(configId);
        return this;
    }

    public Tina host(String host) {
        this.host = host;
        return this;
    }

    public Tina mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public Tina convert(TinaConvert convert) {
        this.convert = convert;
        return this;
    }

    public Tina filter(TinaFilter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Callbacks are dropped once this activity is finishing.
     */
    public Tina deamon(Activity activity) {
        deamon = new WeakReference<>(activity);
        return this;
    }

    public Tina startCallBack(TinaStartCallBack startCallBack) {
        this.startCallBack = startCallBack;
        return this;
    }

    public Tina endCallBack(TinaEndCallBack endCallBack) {
        this.endCallBack = endCallBack;
        return this;
    }

    public Tina call(TinaBaseRequest request) {
        requests.add(request);
        return this;
    }

    public Tina callBack(TinaSingleCallBack<?> callBack) {
        callBacks.add(callBack);
        return this;
    }

    public Tina callBack(TinaChainCallBack<?> callBack) {
        callBacks.add(callBack);
        return this;
    }

    /**
     * A host set on this instance wins over the config's.
     */
    public String getHostUrl() {
        return host != null ? host : config.getHost();
    }

    public void request() {
        if (startCallBack != null) {
            startCallBack.start();
        }
        // The first step has no previous value; each later step is started from the main-thread
        // handling of the step before.
        send(0, null);
    }

    private void send(final int index, final Object previous) {
        // Past the last request, the end callback runs once, and only if the watched activity is
        // still alive.
        if (index >= requests.size()) {
            if (endCallBack != null && alive()) {
                endCallBack.end();
            }
            return;
        }
        final TinaBaseRequest request = requests.get(index);
        final Object callBack = index < callBacks.size() ? callBacks.get(index) : null;
        // Found before the call, so the cached answer and the fresh answer are both parsed into
        // the callback's own type.
        final Class<?> expect = expectedClass(callBack);
        final Request httpRequest;
        try {
            // A request class without @Post, or a converter that throws, is reported through
            // onFail with code -1, just as a network error is.
            httpRequest = buildRequest(request);
        } catch (RuntimeException e) {
            deliverFail(index, callBack, new TinaException(-1, e.getMessage()));
            return;
        }
        // The URL, a newline and the body text form the key, so two requests of one class with
        // different field values are cached apart.
        final String cacheKey = httpRequest.url() + "\n" + bodyText(httpRequest.body());
        // onCache runs on the thread that runs send: the caller's thread for the first request,
        // the main thread for later ones.
        if (callBack instanceof TinaSingleCacheCallBack) {
            byte[] cached;
            synchronized (cache) {
                cached = cache.get(cacheKey);
            }
            if (cached != null) {
                TinaFilterResult result = filter(request, cached, expect);
                // A cached body that the filter now rejects is skipped without notice; the network
                // call still goes out.
                if (result.code == FilterCode.SUCCESS && alive()) {
                    onCache((TinaSingleCacheCallBack) callBack, result.data);
                }
            }
        }
        config.getOkhttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFail(index, callBack, new TinaException(-1, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An absent body counts as empty; the bytes are read before the status check.
                byte[] body = response.body() != null ? response.body().bytes() : new byte[0];
                // A non-2xx status fails with the HTTP status as the error code, so a 404 gives
                // code 404.
                if (!response.isSuccessful()) {
                    deliverFail(index, callBack, new TinaException(response.code(), "网络请求失败(" + response.code() + ")"));
                    return;
                }
                final TinaFilterResult result = filter(request, body, expect);
                if (result.code != FilterCode.SUCCESS) {
                    deliverFail(index, callBack, new TinaException(result.errorCode, result.errorMsg));
                    return;
                }
                // Only bodies that passed the filter are cached, and the raw bytes are stored, so
                // they are filtered again each time they are served.
                synchronized (cache) {
                    cache.put(cacheKey, body);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the watched activity is gone or finishing, neither the callback nor
                        // the rest of the sequence runs, and the end callback is never called.
                        if (!alive()) {
                            return;
                        }
                        Object next = null;
                        if (callBack instanceof TinaChainCallBack) {
                            next = onChainSuccess((TinaChainCallBack) callBack, previous, result.data);
                        } else if (callBack instanceof TinaSingleCallBack) {
                            onSuccess((TinaSingleCallBack) callBack, result.data);
                        }
                        // A chain callback's return value goes to the next step in any mode; a
                        // single callback passes null.
                        send(index + 1, next);
                    }
                });
            }
        });
    }

    private void deliverFail(final int index, final Object callBack, final TinaException exception) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!alive()) {
                    return;
                }
                // Each kind of callback gets onFail; a step with no callback only moves the
                // sequence on.
                if (callBack instanceof TinaChainCallBack) {
                    ((TinaChainCallBack<?>) callBack).onFail(exception);
                } else if (callBack instanceof TinaSingleCallBack) {
                    ((TinaSingleCallBack<?>) callBack).onFail(exception);
                }
                // a failed step ends a chain; otherwise the next request goes on
                send(mode == CHAIN ? requests.size() : index + 1, null);
            }
        });
    }

    /**
     * The raw-type calls hand over data typed as Object; the data was parsed into the type
     * argument that expectedClass found for this same callback.
     */
    @SuppressWarnings("unchecked")
    private static Object onChainSuccess(TinaChainCallBack callBack, Object previous, Object data) {
        return callBack.onSuccess(previous, data);
    }

    @SuppressWarnings("unchecked")
    private static void onSuccess(TinaSingleCallBack callBack, Object data) {
        callBack.onSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private static void onCache(TinaSingleCacheCallBack callBack, Object data) {
        callBack.onCache(data);
    }

    /**
     * With no watched activity every callback runs; otherwise callbacks run only while the
     * activity is still referenced and not finishing.
     */
    private boolean alive() {
        if (deamon == null) {
            return true;
        }
        Activity activity = deamon.get();
        return activity != null && !activity.isFinishing();
    }

    private Request buildRequest(TinaBaseRequest request) {
        Post post = request.getClass().getAnnotation(Post.class);
        if (post == null) {
            throw new IllegalArgumentException(request.getClass().getName() + " has no @Post path");
        }
        // The media type comes from this instance, then from the config, and is JSON in UTF-8 when
        // both are null.
        MediaType type = mediaType != null ? mediaType : config.getMediaType();
        if (type == null) {
            type = MediaType.parse(JSON_TYPE);
        }
        // The converter comes from this instance, then from the config; with neither, fastjson
        // serialises the request's fields as the body.
        TinaConvert requestConvert = convert != null ? convert : config.getRequestConvert();
        RequestBody body = requestConvert != null ? requestConvert.convert(request, type)
                : RequestBody.create(type, JSON.toJSONString(request));
        return new Request.Builder().url(join(getHostUrl(), post.value())).post(body).build();
    }

    private static String join(String host, String path) {
        boolean slashEnd = host.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return host + path.substring(1);
        }
        return slashEnd || slashStart ? host + path : host + "/" + path;
    }

    /**
     * The body is written into a buffer and read back as text only to build the cache key; a body
     * that fails to write gives an empty text.
     */
    private static String bodyText(RequestBody body) {
        try {
            okio.Buffer buffer = new okio.Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The filter comes from this instance, then from the config. With neither, JSONHelper parses
     * the body into expect, and a null result fails with code 3.
     */
    private TinaFilterResult filter(TinaBaseRequest request, byte[] body, Class<?> expect) {
        TinaFilter tinaFilter = filter != null ? filter : config.getTinaFilter();
        if (tinaFilter != null) {
            return tinaFilter.filter(request, body, expect);
        }
        Object data = JSONHelper.jsonToObject(new String(body), expect);
        return data != null ? new TinaFilterResult(FilterCode.SUCCESS, data)
                : new TinaFilterResult(FilterCode.FAIL, 3, "数据格式错误", null);
    }

    /**
     * The type argument T of the callback's TinaSingleCallBack&lt;T&gt; or TinaChainCallBack&lt;T&gt;.
     */
    private static Class<?> expectedClass(Object callBack) {
        // Walks the callback's class and its superclasses, looking in the interfaces each class
        // declares for one of the three callback types. For a class implementing
        // TinaSingleCallBack<List<User>>, the argument is reduced to its raw type, List; a type
        // variable or wildcard gives Object.
        for (Class<?> c = callBack != null ? callBack.getClass() : null; c != null; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<>();
            for (Type t : c.getGenericInterfaces()) {
                types.add(t);
            }
            types.add(c.getGenericSuperclass());
            for (Type t : types) {
                if (t instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) t).getRawType();
                    if (raw == TinaSingleCallBack.class || raw == TinaSingleCacheCallBack.class || raw == TinaChainCallBack.class) {
                        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                        if (arg instanceof ParameterizedType) {
                            arg = ((ParameterizedType) arg).getRawType();
                        }
                        return arg instanceof Class ? (Class<?>) arg : Object.class;
                    }
                }
            }
        }
        // A null callback, or no match, gives Object as the parse target.
        return Object.class;
    }
}
