/*
 * onStartCommand records the requested URL in downloadingUrl and starts a worker thread. download
 * streams the response into a .tmp file in the update folder and renames it to the apk name.
 * finishDownload then opens the installer on the result and stops the service if that URL is still
 * the current one. downloadingUrl is the only state shared between the main thread and the
 * workers.
 */
package com.dalberix.dxw.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dalberix.library.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update apk named by the "url" extra (BaseActivity.downLoadApk) and opens the
 * system installer on it. The file goes to the external cache dir ("update/"), which the
 * "${applicationId}.provider" FileProvider shares with the installer. A start for a URL that is
 * already downloading is ignored; the service stops when no download is left.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Null while nothing is downloading; it is written on the main thread and cleared on a worker
     * thread, hence volatile.
     */
    private volatile String downloadingUrl;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A null intent, an empty URL or the URL already being fetched starts no new thread.
        if (TextUtils.isEmpty(url) || url.equals(downloadingUrl)) {
            // Stopping only when idle keeps a duplicate start from ending a running download.
            if (downloadingUrl == null) stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Set before the thread starts, so a repeat start right after is already seen as a
        // duplicate.
        downloadingUrl = url;
        new Thread() {
            @Override
            public void run() {
                File apk = download(url);
                finishDownload(url, apk);
            }
        }.start();
        return START_NOT_STICKY;
    }

    /**
     * If a second URL was started meanwhile, downloadingUrl names it, so the first thread installs
     * its apk but leaves the service running until the second finishes.
     */
    private synchronized void finishDownload(String url, File apk) {
        if (apk != null) {
            install(apk);
        }
        if (url.equals(downloadingUrl)) {
            downloadingUrl = null;
            stopSelf();
        }
    }

    private File download(String url) {
        File dir = getExternalCacheDir();
        if (dir == null) dir = getCacheDir();
        dir = new File(dir, "update");
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dir);
            return null;
        }
        // Example: .../app-release.apk?v=2 gives app-release.apk, while .../download?id=3 gives
        // download and falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) name = "update.apk";
        File target = new File(dir, name);
        // Data goes to the .tmp file first, so the target name only appears once the copy is
        // complete.
        File temp = new File(dir, name + ".tmp");
        Response response = null;
        try {
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                LogUtils.e(TAG, "download failed: " + response.code());
                return null;
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) return null;
            return target;
        } catch (Exception e) {
            LogUtils.e(TAG, "download failed", e);
            temp.delete();
            return null;
        } finally {
            // Closing the response frees the connection on every path, including the early
            // returns.
            if (response != null) response.close();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "cannot open installer", e);
        }
    }
}
