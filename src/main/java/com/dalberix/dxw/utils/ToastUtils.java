/*
 * Shows short messages through one shared Toast created from the application instance, so a new
 * message replaces the text of the one already showing instead of queuing another.
 */
package com.dalberix.dxw.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalberix.dxw.app.DxwApp;

public class ToastUtils {
	private static Toast toast;

	public static void showErrorToast(String msg, boolean success) {
		if (success) {
			showSingleToast(msg);
		} else {
			showSingleToast(msg);
		}

	}

	public static void showSingleToast(String msg) {
		try {
			if (TextUtils.isEmpty(msg)) {
				return;
			}
			if (toast == null)
				toast = Toast.makeText(DxwApp.instance(), msg, Toast.LENGTH_SHORT);
			else {
				toast.setText(msg);
			}

			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void showSingleToast(String msg, int duration) {
		try {
			if (TextUtils.isEmpty(msg)) {
				return;
			}
			// duration takes effect only when the shared Toast is first created; later calls keep
			// its original duration.
			if (toast == null)
				toast = Toast.makeText(DxwApp.instance(), msg, duration);
			else {
				toast.setText(msg);
			}

			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
