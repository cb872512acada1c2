/*
 * Builds query strings that describe the app and the device for H5 trade pages, and appends them
 * to URLs. addXsdTradeParams adds the channel, access_token and op_station pairs through
 * spliceParam. getOp_Station packs the IP, IMEI, stored mobile, OS release, IMSI and Wi-Fi MAC
 * into one value, and getIpAddress picks the IP source by the active network type. getHlzqParams
 * and getHxzqParams return fixed pair sets used for other broker keys. All methods are static and
 * keep no state between calls.
 */
package com.dalberix.dxw.trade.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.library.utils.PhoneInfoUtils;
import com.dalberix.library.utils.SPUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class TradeH5ParamUtils {

    /**
     * Falls back to PhoneInfoUtils.getUniqueID() in two cases: when READ_PHONE_STATE is not
     * granted, which is checked before getSubscriberId is called, and when the subscriber ID comes
     * back null or empty.
     */
    private static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        // 返回惟一的用户ID；就是这张卡的编号神马的
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return PhoneInfoUtils.getUniqueID();
        }
        String imsi = tm.getSubscriberId();
        if(TextUtils.isEmpty(imsi)) {
            imsi = PhoneInfoUtils.getUniqueID();
        }
        return imsi;
    }

    /**
     * 以下是新时代证券交易的参数拼接
     */
    public static String addXsdTradeParams(Context context, String url) {
        // A null context or an empty URL gives an empty string rather than the input.
        if(TextUtils.isEmpty(url) || context == null) {
            return  "";
        }
        // Each check is a plain substring test, so the word anywhere in the URL, even in the path
        // or in a value, skips that pair. Pairs are added in the order channel, access_token,
        // op_station.
        if(!url.contains("channel")) {
            url = spliceParam(url, getChannel());
        }
        if(!url.contains("access_token")) {
            url = spliceParam(url, getAccess_token());
        }
        if(!url.contains("op_station")) {
            url = spliceParam(url, getOp_Station(context));
        }

        return url;

    }

    //获取本机IPv4地址
    private static String getLocalIpv4Address() {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in enumeration order; IPv6
                    // addresses are skipped.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        // Reached when no interface has such an address, or when listing the interfaces throws
        // SocketException.
        return "0.0.0.0";
    }

    /**
     * Reads the int low byte first, the way WifiInfo.getIpAddress packs it. For example,
     * 0x0100A8C0 gives 0xC0, 0xA8, 0x00 and 0x01, which is 192.168.0.1.
     */
    private static String intToIp(int ipInt){
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt&0xFF).append(".");
        sb.append((ipInt>>8)&0xFF).append(".");
        sb.append((ipInt>>16)&0xFF).append(".");
        sb.append((ipInt>>24)&0xFF);
        return sb.toString();
    }

    public static String getChannel() {
        return new StringBuffer().append("channel").append('=').append("zgdxwapp").toString();
    }

    public static String getAccess_token(){
        return new StringBuffer().append("access_token").append('=').append("YOUR_ACCESS_TOKEN").toString();
    }

    /**
     * Produces
     * op_station=MA:android;MIP:<ip>;IMEI:<imei>;MPN:<mobile>;OSV:Android<release>;IMSI:<imsi>;MAC:<mac>;
     * followed by the app tag, with each key:value field ended by ';'.
     */
    public static String getOp_Station(Context context){
        StringBuffer st = new StringBuffer();
        st.append("op_station").append('=');
        st.append("MA");
        st.append(':');
        st.append("android");
        st.append(';');
        st.append("MIP");
        st.append(':');
        // getIpAddress can return null, and StringBuffer.append then writes the text null into
        // this field.
        st.append(getIpAddress(context));
        st.append(';');
        st.append("IMEI");
        st.append(':');
        st.append(PhoneInfoUtils.getImei(context));
        st.append(';');
        st.append("MPN");
        st.append(':');
        // Reads the same MOBILE preference that LoginStatusHelper checks before a trade opens.
        st.append(SPUtils.getString(context, "MOBILE"));
        st.append(';');
        st.append("OSV");
        st.append(':');
        st.append("Android").append(Build.VERSION.RELEASE);
        st.append(';');
        st.append("IMSI");
        st.append(':');
        st.append(getImsi(context));
        st.append(';');
        st.append("MAC");
        st.append(':');
        st.append(DeviceInfo.getWIFIMacAddress());
        st.append(';');
        st.append("DxwApp");
        st.append('-').append('v').append("6.1.4");

        st.append(';');
        return st.toString();
    }

    /*拼接所有参数*/
    public static String getAllParams(Context context) {
        // Joins the three pairs with '&' but adds no leading '?', so the caller must splice the
        // result onto a URL.
        return new StringBuffer().append(getChannel()).append('&')
        .append(getAccess_token()).append('&')
        .append(getOp_Station(context)).toString();
    }

    /**
     * 以下是华林证券的参数拼接
     */
    public static String getHlzqParams(Context context) {
        // Yields source=201&ypxlh=<IMEI>&hardIdentifier=Android&mac=<Wi-Fi MAC>&dt=0 with no
        // leading separator; TradeSwitchHelper passes it through spliceParam.
        return new StringBuffer().append("source").append("=").append("201").append("&").append("ypxlh")
                .append("=").append(PhoneInfoUtils.getImei(context)).append("&").append("hardIdentifier")
                .append("=").append("Android").append("&").append("mac").append("=").append(DeviceInfo.getWIFIMacAddress())
                .append("&").append("dt").append("=").append("0").toString();
    }


    /**
     * 以下是华西证券的参数拼接
     */
    public static String getHxzqParams() {
        // Every value is a constant, so the string is the same on each call and needs no context.
        return new StringBuffer().append("source").append("=").append("dxw").append("&").append("channelid")
                .append("=").append("dxw").append("&").append("hide").append("=").append("footbar").append("&")
                .append("skin").append("=").append("blue").toString();
    }

    /**
     *  获取手机IP地址
     * */
    public static String getIpAddress(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // A null or disconnected network, or any type other than mobile, Wi-Fi or Ethernet, falls
        // through to the final null.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    // On mobile data the interfaces are scanned directly. If none yields a
                    // non-loopback IPv4 address, or the scan throws, control also reaches the null
                    // return.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()&&inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();}
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return intToIp(wifiInfo.getIpAddress());
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET){//当前使用以太网
                return getLocalIpv4Address();
            }
        }
        return null;
    }

    public static String spliceParam(String url, String param){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // Picks the separator by whether the URL already has a '?'. For example, trade plus a=1
        // gives trade?a=1, and trade?x=2 gives trade?x=2&a=1. The param is appended unchanged.
        if(url.contains("?")){
            url = new StringBuffer().append(url).append('&').append(param).toString();
        }else{
            url = new StringBuffer().append(url).append('?').append(param).toString();
        }
        return url;
    }
}
