/*
 * Thin wrapper over android.util.Log: only the e overloads write output, and only while the static
 * logEnabled flag is true; the d, w and i overloads discard their arguments. openLog changes the
 * flag for every caller.
 */
package com.dalberix.library.utils;

import android.util.Log;

public class LogUtils {
	private static boolean logEnabled = true;
	public static void d(String message){
	}
	public static void e(String message){
		if (logEnabled) {
			Log.e("DalbeRix_dxw", message);
		}
	}
	public static void w(String message){
	}
	public static void i(String message){
	}
	public static void d(String tag,String message){
	}
	public static void e(String tag ,String message){
		if (logEnabled) {
			Log.e(tag, message);
		}
	}
	public static void e(String tag ,String message ,Throwable ex){
		if (logEnabled) {
			Log.e(tag, message ,ex);
		}
	}
	public static void i(String tag ,String message){
	}
	public static boolean isOpenLog(){
		return logEnabled;
	}
	public static void openLog(boolean open){
		logEnabled = open;
	}
}
