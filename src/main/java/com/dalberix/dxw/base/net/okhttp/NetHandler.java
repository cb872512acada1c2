/*
 * Wraps one OkHttp call built elsewhere and delivers its outcome to a QuRequestListener on the
 * main thread. startRequest posts onStart and enqueues the call at most once. When the response
 * arrives, handleResponse reads and closes the body, checks the HTTP status, parses the JSON and
 * runs the converter from the attributes, and every failure path goes through notifyFailed. The
 * volatile mCanceled flag, set once by cancleRequest, is checked before each later callback, so
 * cancelling suppresses success, failure and progress. With mCheckActivity set, a finished
 * Activity context blocks the start and turns a late result into onCancel.
 */
package com.dalberix.dxw.base.net.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.converter.BaseConverter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个已构建好的请求：startRequest 发出，cancleRequest 取消。
 * 返回体按 RequestAttributes 的转换器解析后交给监听者；所有回调都在主线程执行。
 * 失败时 onFailed(类型, 提示文字, 返回体, 请求地址, 请求方法, 异常)。
 * checkActivity 为true时，所属页面已关闭则不发请求，返回时页面已关闭则回调onCancel。
 */
public class NetHandler {

    /**
     * One main-looper Handler shared by every instance, used whenever a callback is produced off
     * the main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient mClient;
    private final Request mRequest;
    private final RequestAttributes mAttributes;
    private final QuRequestListener mListener;
    private final boolean mCheckActivity;

    /**
     * Set once in startRequest while holding the lock; non-null means the call has already been
     * issued.
     */
    private Call mCall;
    /**
     * volatile because OkHttp's callback threads read it while cancleRequest writes it from the
     * caller's thread.
     */
    private volatile boolean mCanceled = false;

    NetHandler(OkHttpClient client, Request request, RequestAttributes attributes,
               QuRequestListener listener, boolean checkActivity) {
        this.mClient = client;
        this.mRequest = request;
        this.mAttributes = attributes;
        this.mListener = listener;
        this.mCheckActivity = checkActivity;
    }

    /**
     * 发出请求，同一个请求只发一次
     */
    public synchronized void startRequest() {
        // Makes a repeated start, or a start after cancellation, a no-op, so one NetHandler never
        // issues two calls.
        if (mCall != null || mCanceled) {
            return;
        }
        // Returns quietly: the listener gets neither onStart nor any later callback.
        if (mCheckActivity && isActivityFinished()) {
            return;
        }
        // onStart is run or posted before the call is enqueued, and results are posted to the same
        // main queue, so onStart always comes first.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStart(mAttributes.getType());
                }
            }
        });
        mCall = mClient.newCall(mRequest);
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a cancelled call as an IOException; checking both flags keeps a
                // cancellation from turning into onFailed.
                if (mCanceled || call.isCanceled()) {
                    return;
                }
                // No response exists here, so the body argument is null.
                notifyFailed(ResUtils.getStringResource(R.string.net_connect_error), null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response);
            }
        });
    }

    /**
     * 取消请求，监听者收到onCancel
     */
    public void cancleRequest() {
        // Shares the lock with startRequest, so a start cannot create a call after the
        // cancellation has been recorded.
        synchronized (this) {
            if (mCanceled) {
                return;
            }
            mCanceled = true;
            if (mCall != null) {
                mCall.cancel();
            }
        }
        // Runs outside the lock; only the first cancleRequest gets here, so onCancel comes from
        // this method at most once.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onCancel(mAttributes.getType());
                }
            }
        });
    }

    int getType() {
        return mAttributes.getType();
    }

    QuRequestListener getListener() {
        return mListener;
    }

    private void handleResponse(Response response) {
        String body = null;
        try {
            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory and can throw if the connection drops
            // partway through.
            body = responseBody == null ? null : responseBody.string();
        } catch (IOException e) {
            if (!mCanceled) {
                notifyFailed(ResUtils.getStringResource(R.string.net_connect_error), null, e);
            }
            return;
        } finally {
            // Closing in finally releases the connection even when reading fails.
            response.close();
        }
        // A cancellation during the read drops the result here without another callback, because
        // cancleRequest has already sent onCancel.
        if (mCanceled) {
            return;
        }
        // Non-2xx codes fail before parsing; e.g. a 404 gives the request_error text followed by "
        // 404", and the raw body is passed along.
        if (!response.isSuccessful()) {
            notifyFailed(ResUtils.getStringResource(R.string.request_error) + " " + response.code(), body, null);
            return;
        }
        final Object result;
        try {
            // A null body is parsed as the empty string, which gives JsonNull.
            JsonElement json = JsonParser.parseString(body == null ? "" : body);
            BaseConverter converter = mAttributes.getConverter();
            // Without a converter the listener receives the raw JsonElement; with one, a body that
            // is not a JSON object makes getAsJsonObject throw. That exception, like any thrown by
            // convert, is reported as request_data_error.
            result = converter == null ? json : converter.convert(mAttributes.getType(), json.getAsJsonObject());
        } catch (Exception e) {
            notifyFailed(ResUtils.getStringResource(R.string.request_data_error), body, e);
            return;
        }
        runOnMain(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                // Checked again on the main thread because the request may be cancelled between
                // posting and running.
                if (mCanceled || mListener == null) {
                    return;
                }
                // A page that closed while the request was in flight gets onCancel instead of the
                // result.
                if (mCheckActivity && isActivityFinished()) {
                    mListener.onCancel(mAttributes.getType());
                    return;
                }
                mListener.onSuccess(mAttributes.getType(), result);
            }
        });
    }

    /**
     * Failures pass the same cancel and closed-page checks as the success path, so a listener sees
     * exactly one of onSuccess, onFailed or onCancel from the response.
     */
    private void notifyFailed(final String msg, final String body, final Throwable e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mCanceled || mListener == null) {
                    return;
                }
                if (mCheckActivity && isActivityFinished()) {
                    mListener.onCancel(mAttributes.getType());
                    return;
                }
                // The URL and method come from the built request, so for a GET the reported URL
                // includes its query string.
                mListener.onFailed(mAttributes.getType(), msg, body, mRequest.url().toString(), mRequest.method(), e);
            }
        });
    }

    /**
     * 上传进度，progress为0到1
     */
    void notifyProgress(final float progress, final long total) {
        // Only the cancel flag is checked here; progress is reported even if the page has closed.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mCanceled || mListener == null) {
                    return;
                }
                mListener.onProgress(mAttributes.getType(), progress, total);
            }
        });
    }

    private boolean isActivityFinished() {
        Context context = mAttributes.getContext();
        // Only an Activity context can count as closed; any other context, such as the
        // Application, never does.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed also catches an Activity torn down without isFinishing, such as on a
            // configuration change.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private static void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread, so a callback can run before the calling
        // method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
