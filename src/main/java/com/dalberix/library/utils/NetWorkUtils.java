/*
 * Reads connectivity state from the system ConnectivityManager. getNetworkInfo builds a diagnostic
 * string, and getPhoneIp scans interfaces for an IPv4 address. The boolean checks ask different
 * questions: the active network's type or availability, a fixed network type's connection, or
 * whether any network is connected.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetWorkUtils {
	private static ConnectivityManager getConnectivityManager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static String getNetworkInfo(Context context){
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            StringBuilder builderNetworkInfo = new StringBuilder();
            // With no active network, only the unavailable marker (网络不可用, network unavailable) is
            // appended.
            if (info != null) {
                // Only connected mobile or Wi-Fi networks add type details, mobile adding the
                // subtype name and Wi-Fi adding getExtraInfo; other types get just the
                // availability marker. E.g. connected Wi-Fi gives "&TypeName = <type>&WifiName =
                // <extra>&&------<type>网络可用".
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (info.isConnected()) {
                        builderNetworkInfo.append("&TypeName = "
                                + info.getTypeName());
                        builderNetworkInfo.append("&SubtypeName = "
                                + info.getSubtypeName());
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (info.isConnected()) {
                        builderNetworkInfo.append("&TypeName = "
                                + info.getTypeName());
                        builderNetworkInfo.append("&WifiName = "
                                + info.getExtraInfo());
                    }
                }
                // Comparing ordinals gives the same answer as comparing the enum constants
                // directly.
                if (info.getState().ordinal() == NetworkInfo.State.CONNECTED.ordinal()) {
                    builderNetworkInfo.append("&&------" + info.getTypeName()
                            + "网络可用");
                }
            } else {
                builderNetworkInfo.append("&&------"
                        + "网络不可用");
            }
            return builderNetworkInfo.toString();
        } catch (Exception e) {
            // Any exception becomes a readable error string instead of propagating.
            return "获取网络信息错误：" + e.getMessage();
        }
	}
	
	public static String getPhoneIp(){
        try {  
            // Returns the first non-loopback IPv4 address in enumeration order; IPv6 addresses are
            // skipped, and "" comes back when none is found or the lookup throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {  
                NetworkInterface intf = en.nextElement();  
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {  
                    InetAddress inetAddress = enumIpAddr.nextElement();  
                    if (!inetAddress.isLoopbackAddress()) {  
                        if (inetAddress instanceof Inet4Address) { 
                            return inetAddress.getHostAddress().toString();  
                        }                      
                    }  
                }  
            }  
		} catch (Exception e) {
		}  
        return "";
	}
	
	public static boolean isCurrrentWifi(Context context){
		try {  
    			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);  
    			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo(); 
    			// With no active network activeNetInfo is null; the resulting NullPointerException
    			// is caught and false is returned.
    			int type = activeNetInfo .getType();
    			if (type == ConnectivityManager.TYPE_WIFI) {
					return true;
				}else {
					return false;
				}
		} catch (Exception e) {
		}  
        return false;
	}
	
	public static boolean isMobileConnected(Context context) {
		// Asks about the mobile network by type, whether or not it is the active one.
		NetworkInfo networkInfo = getConnectivityManager(context).getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		return (networkInfo == null) ? false : networkInfo.isConnected();
	}

	public static boolean isNetWorkAvaliable(Context context) {
		// True if any network, active or not, is in the CONNECTED state.
		NetworkInfo[] allInfo = getConnectivityManager(context).getAllNetworkInfo();
		for (NetworkInfo info : allInfo) {
			if (info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNetWorkConnected(Context context) {
		NetworkInfo activeNetworkInfo = getConnectivityManager(context).getActiveNetworkInfo();
		// Reports isAvailable, not isConnected, of the active network.
		return (activeNetworkInfo == null) ? false : activeNetworkInfo
				.isAvailable();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo networkInfo = getConnectivityManager(context).getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		return (networkInfo == null) ? false : networkInfo.isConnected();
	}
	
}
