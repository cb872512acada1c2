/*
 * Builds and caches the app's shared OkHttp clients, each created lazily on first request under
 * double-checked locking. The default client applies OKClient.getTimeOut() milliseconds to
 * connect, read and write, keeps cookies through MyCookieManager backed by the persistent cookie
 * store, and runs two application interceptors in the order added: the apiversion appender first,
 * then the logger. The long-timeout client is derived from the default one with newBuilder, so it
 * shares the connection pool, cookie jar and interceptors, and only its read and write timeouts
 * are longer. Logging can be switched at any time through setShowLog, because the logger reads the
 * flag on each request.
 */
package com.dalberix.dxw.base.net.okhttp;

import android.text.TextUtils;
import android.util.Log;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.http.RequestAttributes;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局共用的OkHttpClient：带持久化cookie，每个请求带上接口版本参数（apiversion）。
 * getInstance(true) 返回读写超时更长的客户端，用于上传文件。
 */
public class OkHttpClientUtils {

    private static final String TAG = "OkHttp";
    // 上传文件时的超时倍数
    private static final int LONG_TIME_OUT_TIMES = 3;

    /**
     * Volatile so that a change made by setShowLog on one thread is seen by the logger running on
     * OkHttp's threads.
     */
    private static volatile boolean sShowLog = false;
    /**
     * Volatile is required by the double-checked locking below: without it, another thread could
     * see a reference to a client that is not fully built.
     */
    private static volatile OkHttpClient sClient;
    private static volatile OkHttpClient sLongTimeOutClient;

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }

    /**
     * Always builds the default client first, even when the long-timeout one is asked for, because
     * the long-timeout client is made from it.
     */
    public static OkHttpClient getInstance(boolean isLongTimeOut) {
        if (sClient == null) {
            synchronized (OkHttpClientUtils.class) {
                if (sClient == null) {
                    sClient = buildClient();
                }
            }
        }
        if (!isLongTimeOut) {
            return sClient;
        }
        // sClient is non-null at this point, since the block above ran first.
        if (sLongTimeOutClient == null) {
            synchronized (OkHttpClientUtils.class) {
                if (sLongTimeOutClient == null) {
                    // The cast makes the multiplication run in long arithmetic; for example a base
                    // of 10000 ms gives 30000 ms. The connect timeout is not overridden, so it
                    // stays at the base value inherited from sClient.
                    long timeOut = (long) OKClient.getTimeOut() * LONG_TIME_OUT_TIMES;
                    // 共用连接池与cookie
                    sLongTimeOutClient = sClient.newBuilder()
                            .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                            .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return sLongTimeOutClient;
    }

    private static OkHttpClient buildClient() {
        // Read once when the client is built; a later change to the timeout does not reach the
        // cached clients.
        long timeOut = OKClient.getTimeOut();
        // Interceptors run in the order added, so the logger sees the URL after apiversion has
        // been appended.
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .cookieJar(new MyCookieManager(MyPersistentCookieStore.getInstance(DxwApp.instance())))
                .addInterceptor(new ApiVersionInterceptor())
                .addInterceptor(new LogInterceptor())
                .build();
    }

    /**
     * 请求地址中没有apiversion时加上
     */
    private static class ApiVersionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            // A URL that already carries the parameter passes through unchanged, so the value is
            // never duplicated or overridden.
            if (url.queryParameter(UrlConfig.Params.API_VERSION) != null) {
                return chain.proceed(request);
            }
            // A non-empty RequestAttributes.api_version wins, otherwise the constant default is
            // used; it is read on every request, so a change applies from the next call on.
            String apiVersion = TextUtils.isEmpty(RequestAttributes.api_version)
                    ? UrlConfig.Params.API_VERSION_VALUE : RequestAttributes.api_version;
            HttpUrl newUrl = url.newBuilder()
                    .addQueryParameter(UrlConfig.Params.API_VERSION, apiVersion)
                    .build();
            // Only the URL is replaced; method, headers and body are carried over by newBuilder.
            return chain.proceed(request.newBuilder().url(newUrl).build());
        }
    }

    /**
     * 开启日志时打印请求地址、返回码与耗时
     */
    private static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Checked per request, so turning logging on or off takes effect on the next call
            // without rebuilding the client.
            if (!sShowLog) {
                return chain.proceed(request);
            }
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            try {
                Response response = chain.proceed(request);
                // The time runs until proceed returns, before the caller reads the body; for
                // example 250,000,000 ns becomes 250 ms.
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
                return response;
            } catch (IOException e) {
                Log.d(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
                // Rethrown so callers and retry logic still see the failure; only IOExceptions are
                // logged here, other exceptions pass through unlogged.
                throw e;
            }
        }
    }
}
