package com.dalberix.dxw.app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.device.Installation;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Device facts for reports, request headers and the broker H5 parameters. Values that need a
 * permission the app does not hold, or that the system no longer gives out, come back as "".
 */
public class DeviceInfo {

    /**
     * The installation id (a random UUID kept in the app's files dir, see Installation).
     */
    public static String getDeviceId(Context context) {
        return Installation.id(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Extra device facts as a JSON object text, sent as "ext" with the device report.
     */
    public static String getExtInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_id", getDeviceId(context));
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("network", NetWorkUtils.getNetworkInfo(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The Wi-Fi address when on Wi-Fi, otherwise the first non-loopback IPv4 address.
     */
    public static String getIp(Context context) {
        try {
            if (NetWorkUtils.isWifiConnected(context)) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
                if (info != null && info.getIpAddress() != 0) {
                    int ip = info.getIpAddress();
                    return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NetWorkUtils.getPhoneIp();
    }

    /**
     * The MAC address that WifiManager reports (a fixed placeholder on Android 6 and later).
     */
    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The hardware address of the wlan0 interface, as "aa:bb:cc:dd:ee:ff".
     */
    public static String getWIFIMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) continue;
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format(Locale.US, "%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The IMEI; needs READ_PHONE_STATE and is refused to ordinary apps from Android 10 on.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        if (tm == null) return "";
        try {
            String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The telephony device id (IMEI or MEID); same permission rule as getImei.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getTelephoneDeviceId(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        if (tm == null) return "";
        try {
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
