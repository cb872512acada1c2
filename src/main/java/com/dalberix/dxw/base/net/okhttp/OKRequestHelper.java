/*
 * Turns RequestAttributes into an OkHttp Request wrapped in a NetHandler. execute first parses the
 * URL, then picks the body by method and params. GET appends non-null params to the query; a POST
 * with files gets a multipart body wrapped for progress, and any other POST gets a form body.
 * OkHttpClientUtils.getInstance receives true only for bodies with files. Any ProgressRequestBody
 * is linked to its handler, which execute starts at once. executePostFileRequest builds a
 * multipart upload from a content Uri and leaves starting to the caller. An unparseable URL
 * becomes an onFailed posted to the main thread.
 */
package com.dalberix.dxw.base.net.okhttp;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 按 RequestAttributes 发送请求：地址、参数、转换器、请求类型与是否AJAX都取自其中。
 * GET 的参数拼在地址上；POST 的参数以表单发送，带文件时以multipart发送并回调上传进度。
 * 返回体由转换器解析后在主线程交给监听者，失败与取消也在主线程回调。
 */
public class OKRequestHelper {

    /**
     * Main-looper Handler used to report invalid URLs after the execute method has returned.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fallback type for parts whose content type cannot be guessed or parsed.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * 以Uri上传的文件：表单字段名、文件名、地址、大小与类型
     */
    public static class UriFileInfo {
        public String key;
        public String urifilename;
        public Uri uri;
        /**
         * A value of zero or less is sent as unknown (-1) by UriRequestBody.
         */
        public long length;
        /**
         * A null or unparseable value falls back to application/octet-stream.
         */
        public String mime;
    }

    /**
     * GET请求，所属页面已关闭时不发送
     */
    public static NetHandler executeGetRequest(RequestAttributes attributes, QuRequestListener listener) {
        // Starts the request immediately; returns null when the URL cannot be parsed.
        return execute(attributes, listener, "GET", true);
    }

    /**
     * POST请求，所属页面已关闭时不发送
     */
    public static NetHandler executePostRequest(RequestAttributes attributes, QuRequestListener listener) {
        return execute(attributes, listener, "POST", true);
    }

    /**
     * POST请求，不检查所属页面是否已关闭（如退出登录时页面正在关闭）
     */
    public static NetHandler executePostRequestNoActivityChecking(RequestAttributes attributes, QuRequestListener listener) {
        // Same as executePostRequest, except that a finishing Activity neither blocks the start
        // nor turns the result into onCancel.
        return execute(attributes, listener, "POST", false);
    }

    /**
     * 以multipart上传Uri指向的文件，返回的请求需调用startRequest发出
     */
    public static NetHandler executePostFileRequest(RequestAttributes attributes, UriFileInfo fileInfo,
                                                    QuRequestListener listener) {
        // Unlike execute, this path never starts the request itself.
        HttpUrl url = parseUrl(attributes);
        if (url == null) {
            // For a bad URL, a NetHandler with no Request is still returned, so the caller's
            // startRequest posts the failure instead of sending anything.
            return new NetHandler(OkHttpClientUtils.getInstance(true), null, attributes, listener, true) {
                @Override
                public synchronized void startRequest() {
                    notifyInvalidUrl(attributes, listener);
                }
            };
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormParts(builder, attributes.getParams());
        // The file part goes after the plain fields; getContext falls back to the application when
        // the attributes carry no context.
        builder.addFormDataPart(fileInfo.key, fileInfo.urifilename, new UriRequestBody(getContext(attributes), fileInfo));
        // The wrapper buffers the whole multipart body, Uri content included, in memory before
        // sending, so its exact length is known.
        ProgressRequestBody body = new ProgressRequestBody(builder.build());
        NetHandler handler = new NetHandler(OkHttpClientUtils.getInstance(true),
                buildRequest(attributes, url, "POST", body), attributes, listener, true);
        // Must be set before the caller's startRequest, because writeTo reports progress only
        // while handler is non-null.
        body.handler = handler;
        return handler;
    }

    private static NetHandler execute(RequestAttributes attributes, QuRequestListener listener,
                                      String method, boolean checkActivity) {
        HttpUrl url = parseUrl(attributes);
        // Returns null without a handler; the listener still receives the posted failure.
        if (url == null) {
            notifyInvalidUrl(attributes, listener);
            return null;
        }
        RequestParams params = attributes.getParams();
        RequestBody body = null;
        boolean upload = false;
        // The comparison is exact, so only "GET" takes the query path; every other method gets a
        // body.
        if ("GET".equals(method)) {
            if (params != null) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                    // Null values are skipped rather than sent as empty strings; the same rule
                    // applies to form and multipart fields.
                    if (entry.getValue() != null) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                // Example: code=X and last_time="" turn .../app/stock/info into
                // .../app/stock/info?code=X&last_time= .
                url = urlBuilder.build();
            }
        } else if (params != null && params.hasFiles()) {
            // Files switch the POST to multipart: text fields first, then one part per file, with
            // the whole body wrapped for progress.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            addFormParts(builder, params);
            for (Map.Entry<String, RequestParams.FileWrapper> entry : params.getFileParams().entrySet()) {
                RequestParams.FileWrapper file = entry.getValue();
                // The type is guessed from the file name's extension, such as .png; unknown
                // extensions give null and fall back to octet-stream.
                String contentType = URLConnection.guessContentTypeFromName(file.fileName);
                MediaType mediaType = contentType == null ? OCTET_STREAM : MediaType.parse(contentType);
                // RequestBody.create with a File reads the file only when written; the
                // ProgressRequestBody wrapper then reads it fully into memory.
                builder.addFormDataPart(entry.getKey(), file.fileName, RequestBody.create(mediaType, file.file));
            }
            body = new ProgressRequestBody(builder.build());
            upload = true;
        } else {
            // Without files, even a POST with no params sends an empty form body, because OkHttp
            // rejects a POST without a body.
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                    if (entry.getValue() != null) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            body = builder.build();
        }
        // true only on the multipart file path; form posts and GETs pass false.
        OkHttpClient client = OkHttpClientUtils.getInstance(upload);
        NetHandler handler = new NetHandler(client, buildRequest(attributes, url, method, body),
                attributes, listener, checkActivity);
        // Linked before startRequest so the first chunk written already reports to this handler.
        if (body instanceof ProgressRequestBody) {
            ((ProgressRequestBody) body).handler = handler;
        }
        // May return without sending when checkActivity is set and the page is already finishing;
        // the handler is returned either way.
        handler.startRequest();
        return handler;
    }

    private static Request buildRequest(RequestAttributes attributes, HttpUrl url, String method, RequestBody body) {
        // For GET the body is null, which OkHttp requires; for POST it must be non-null.
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        if (attributes.isAJAX()) {
            // Sent only when the attributes ask for AJAX, so a server can tell these requests
            // apart.
            builder.header("X-Requested-With", "XMLHttpRequest");
        }
        return builder.build();
    }

    private static void addFormParts(MultipartBody.Builder builder, RequestParams params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
    }

    private static HttpUrl parseUrl(RequestAttributes attributes) {
        String url = attributes.getUrl();
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
        // such as a relative path, so these become invalid-URL failures.
        return url == null ? null : HttpUrl.parse(url);
    }

    /**
     * 地址无法解析时直接回调失败
     */
    private static void notifyInvalidUrl(final RequestAttributes attributes, final QuRequestListener listener) {
        if (listener == null) {
            return;
        }
        // Always posted, even from the main thread, so the failure arrives after the caller has
        // its return value.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                String url = attributes.getUrl();
                // The method is reported as an empty string, and the exception message carries the
                // rejected URL.
                listener.onFailed(attributes.getType(), ResUtils.getStringResource(R.string.request_error),
                        null, url, "", new IllegalArgumentException("invalid url: " + url));
            }
        });
    }

    private static Context getContext(RequestAttributes attributes) {
        Context context = attributes.getContext();
        return context != null ? context : DxwApp.instance();
    }

    /**
     * 从ContentResolver读取Uri内容的请求体
     */
    private static class UriRequestBody extends RequestBody {
        private final ContentResolver resolver;
        private final UriFileInfo info;

        UriRequestBody(Context context, UriFileInfo info) {
            // Only the ContentResolver is kept, not the context.
            this.resolver = context.getContentResolver();
            this.info = info;
        }

        @Override
        public MediaType contentType() {
            MediaType type = info.mime == null ? null : MediaType.parse(info.mime);
            return type == null ? OCTET_STREAM : type;
        }

        @Override
        public long contentLength() {
            // -1 tells OkHttp the length is unknown; the ProgressRequestBody wrapper measures the
            // real size anyway.
            return info.length > 0 ? info.length : -1;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Opens a fresh stream on every write, so the body can be written more than once.
            InputStream inputStream = resolver.openInputStream(info.uri);
            if (inputStream == null) {
                throw new IOException("cannot open " + info.uri);
            }
            // try-with-resources closes the source, and with it the input stream, even when the
            // write fails.
            try (Source source = Okio.source(inputStream)) {
                sink.writeAll(source);
            }
        }
    }

    /**
     * 先把请求体读入内存（长度以实际内容为准），写出时统计字节数，通过NetHandler回调上传进度
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        /**
         * Cached copy of the whole delegate body, filled on first use inside the synchronized
         * content method.
         */
        private Buffer content;
        /**
         * Assigned after the NetHandler exists; while it is null, no progress is reported.
         */
        NetHandler handler;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        /**
         * Buffering lets contentLength return the true size, and a retry rewrites the same bytes
         * without reopening files or Uris.
         */
        private synchronized Buffer content() throws IOException {
            if (content == null) {
                Buffer buffer = new Buffer();
                delegate.writeTo(buffer);
                content = buffer;
            }
            return content;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // OkHttp may call this before writeTo; whichever runs first fills the cache, so the
            // delegate body is produced only once.
            return content().size();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Writes from a clone because sink.write consumes the buffer it reads; the cached
            // content stays intact for retries and contentLength.
            Buffer buffer = content().clone();
            long total = buffer.size();
            long written = 0;
            int lastPercent = -1;
            // 分段写出，进度每变化1%回调一次
            while (written < total) {
                // Writes in chunks of up to 8192 bytes; a 20000-byte body goes out as 8192, 8192
                // and 3616 bytes, reporting 40%, 81% and 100%.
                long count = Math.min(8192, total - written);
                sink.write(buffer, count);
                written += count;
                // Integer division floors, so 100 is reached only once written equals total.
                int percent = (int) (written * 100 / total);
                // Reports only when the whole percent changes; in a large body several 8192-byte
                // chunks can fall within one percent and report once.
                if (handler != null && percent != lastPercent) {
                    lastPercent = percent;
                    // Passes a fraction from 0 to 1 with the total byte count; an empty body never
                    // enters the loop, so it reports no progress and never divides by zero.
                    handler.notifyProgress((float) written / total, total);
                }
            }
            sink.flush();
        }
    }
}
