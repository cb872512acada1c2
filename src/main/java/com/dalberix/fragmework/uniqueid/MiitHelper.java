/*
 * Fetches the device OAID and VAID through the MSA identifier SDK at most once per process and
 * delivers them to callbacks. getDeviceIds on the singleton checks shared state first. Once the
 * work is finished, callers get the stored values immediately; while a request is running, callers
 * are queued. The first request tries the values cached in preferences. If no OAID is cached, it
 * starts a thread that loads the native library, installs the asset certificate and starts the SDK
 * with this object as the listener. Results arrive in onSupport, which stores and caches them.
 * Every success or failure path ends in notifyUpdaters, which flushes the queue with the current
 * values, possibly empty.
 */
package com.dalberix.fragmework.uniqueid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 移动安全联盟sdk，获取oaid/vaid
 *
 */

public class MiitHelper implements IIdentifierListener {
    /**
     * Callback for the identifiers. Both arguments are empty strings, never null, when the
     * identifiers could not be obtained.
     */
    public interface AppIdsUpdater {
        void onResult(@NonNull String oaid, String vaid);
    }

    private String oaid = "";
    private String vaid = "";
    /**
     * Set by the first getDeviceIds call and never cleared, so the SDK is started at most once per
     * process.
     */
    private boolean requesting = false;
    /**
     * Once true, getDeviceIds answers directly from the oaid and vaid fields without queuing.
     */
    private boolean finished = false;

    private Context appContext;
    /**
     * Modified only inside the synchronized methods getDeviceIds and notifyUpdaters.
     */
    private List<AppIdsUpdater> pendingUpdaters = new ArrayList<>();

    private void initSdk(Context context) {
        try {
            long start = System.currentTimeMillis();

            KLog.i("start");

            // The native library is loaded before any MdidSdkHelper call. If it is missing, the
            // resulting Error is caught by the Throwable handler below.
            System.loadLibrary("msaoaidsec");
            // If the certificate asset cannot be read, readAssetText passes an empty string here.
            MdidSdkHelper.InitCert(context, readAssetText(context, "com.dalberix.dxw.cert.pem"));
            // The SDK timeout is set to 5000 ms.
            MdidSdkHelper.setGlobalTimeout(5000);
            int code = MdidSdkHelper.InitSdk(context, true, true, true, false, this);

            long end = System.currentTimeMillis();

            KLog.i("end");

            KLog.i("MiitHelper", "cost time:" + (end - start));
            KLog.i("MiitHelper", "value: " + code);
            // According to their log messages, 1008610 and 1008614 mean the result will come later
            // through onSupport, so the queue stays pending. Every other code finishes at once and
            // releases waiters with the current, still-empty values.
            switch (code) {
                case 1008610:
                    KLog.i("MiitHelper", "返回成功，回调在异步中返回");
                    break;
                case 1008611:
                    KLog.i("MiitHelper", "不支持的设备厂商");
                    notifyUpdaters();
                    finished = true;
                    break;
                case 1008612:
                    KLog.i("MiitHelper", "不支持的设备");
                    notifyUpdaters();
                    finished = true;
                    break;
                case 1008613:
                    KLog.i("MiitHelper", "加载配置文件出错");
                    notifyUpdaters();
                    finished = true;
                    break;
                case 1008614:
                    KLog.i("MiitHelper", "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
                    break;
                case 1008615:
                    KLog.i("MiitHelper", "接口内部错误");
                    notifyUpdaters();
                    finished = true;
                    break;
                case 1008616:
                    KLog.i("MiitHelper", "证书错误");
                    notifyUpdaters();
                    finished = true;
                    break;
                default:
                    notifyUpdaters();
                    KLog.i("MiitHelper", "其他值");
                    finished = true;
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finished = true;
            notifyUpdaters();
        }
    }

    /**
     * Appends a newline after every line, including the last. Returns an empty string if the asset
     * cannot be opened or read.
     */
    private String readAssetText(Context context, String fileName) {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }

            return builder.toString();
        } catch (Exception e) {
            Log.e("MiitHelper", "loadPemFromAssetFile failed");
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Marks the request finished, calls each queued updater once in insertion order, then empties
     * the queue. The updaters run on the calling thread, either the SDK thread or the getDeviceIds
     * caller, while this instance's lock is held.
     */
    private synchronized void notifyUpdaters() {
        finished = true;
        for (int i = 0; i < pendingUpdaters.size(); i++) {
            pendingUpdaters.get(i).onResult(oaid, vaid);
        }

        pendingUpdaters.clear();
    }

    private MiitHelper() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static MiitHelper instance = new MiitHelper();
    }

    public static MiitHelper getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void getDeviceIds(final Context context, @NonNull AppIdsUpdater updater) {
        if (finished) {
            updater.onResult(oaid, vaid);
            return;
        }

        if (requesting) {
            pendingUpdaters.add(updater);
            return;
        }

        requesting = true;
        pendingUpdaters.add(updater);
        KLog.i("MiitHelper", "thread id:" + Thread.currentThread().getId());
        // The application context is kept because onSupport writes the preference cache later,
        // after this call has returned.
        appContext = context.getApplicationContext();

        // These locals shadow the fields; they are copied into the fields only when there is a
        // cache hit.
        String oaid = SPUtils.getString(context, "KeyOaid", "");
        String vaid = SPUtils.getString(context, "KeyVaid", "");

        // A cache hit requires a non-empty OAID, while VAID may be empty. If the stored OAID is
        // empty, for example after the SDK reported "no", the SDK is queried again on the next
        // process start.
        if (!TextUtils.isEmpty(oaid)) {
            KLog.i("MiitHelper", "cache ovad:" + oaid);
            this.oaid = oaid;
            this.vaid = vaid;
            finished = true;
            notifyUpdaters();
            return;
        }

        //在子线程中初始化sdk
        Thread mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                initSdk(context);
            }
        };
        mThread.start();
    }

    public String getOaid() {
        return oaid == null ? "" : oaid;
    }

    public String getVaid() {
        return vaid == null ? "" : vaid;
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        KLog.i("MiitHelper", "");
        KLog.i("MiitHelper", "thread id:" + Thread.currentThread().getId());
        // Set before any branch so that later getDeviceIds calls answer directly, whichever path
        // this callback takes.
        finished = true;

        if (_supplier == null) {
            KLog.i("MiitHelper", "_supplier == null");
            notifyUpdaters();
            return;
        }

        try {
            if (!_supplier.isSupported()) {
                KLog.i("MiitHelper", "not support");
                notifyUpdaters();
                return;
            }

            oaid = _supplier.getOAID();

            // An OAID of "no", in any letter case, is treated as unavailable and stored as an
            // empty string.
            if ("no".equalsIgnoreCase(oaid)) {
                oaid = "";
            }

            oaid = oaid == null ? "" : oaid;
            vaid = _supplier.getVAID();
            vaid = vaid == null ? "" : vaid;

            KLog.i("MiitHelper", "get oa id:" + oaid);
            KLog.i("MiitHelper", "get va id:" + vaid);

            //缓存到本地，方便后续取缓存
            SPUtils.putString(appContext, "KeyOaid", oaid);
            SPUtils.putString(appContext, "KeyVaid", vaid);

            notifyUpdaters();
        } catch (Exception e) {
            e.printStackTrace();
            // Waiters are still released if the supplier throws, receiving whatever oaid and vaid
            // were assigned before the failure.
            notifyUpdaters();
        }
    }
}
