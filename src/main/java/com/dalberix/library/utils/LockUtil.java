/*
 * Persists per-phone gesture-lock data through SPUtils and supplies geometry for hit-testing. Each
 * phone gets two keys, each a prefix plus the phone string: one for an on/off flag, one for the
 * password kept as comma-separated integers. getDegrees uses switchDegrees to give the direction
 * from one point to another in degrees.
 */
package com.dalberix.library.utils;

import android.content.Context;

import com.dalberix.library.bean.Point;

public class LockUtil {
	private final static String KEY_prefix_pwd = "gspwd_";
	private final static String KEY_prefix_os = "gsos_";

	public static float switchDegrees(float opposite, float adjacent) {
		float value = (float) MathUtil.pointTotoDegrees(opposite, adjacent);
		return value;
	}

	public static boolean getPwdStatus(Context activity, String phone) {
		if (StrUtils.isBlank(phone)) {
			return false;
		}
		String key = KEY_prefix_os + phone;
		return SPUtils.getBoolean(activity, key, false);
	}

	public static void setPwdStatus(Context activity, String phone, boolean on) {
		if (StrUtils.isBlank(phone)) {
			return;
		}
		String key = KEY_prefix_os + phone;
		SPUtils.putBoolean(activity, key, on);
	}

	public static boolean checkInRound(float sourceX, float sourceY, float r, float targetX, float targetY) {
		// 开平方
		if (Math.sqrt(Math.abs(sourceX - targetX) * Math.abs(sourceX - targetX) + Math.abs(sourceY - targetY) * Math.abs(sourceY - targetY)) < r) {
			return true;
		} else {
			return false;
		}
	}

	public static float getDegrees(Point source, Point target) {
		float ax = source.x;
		float ay = source.y;
		float bx = target.x;
		float by = target.y;

		// 两点在同一竖直线上
		if (bx == ax) {
			if (by > ay) {
				return 90;
			} else if (by < ay) {
				return 270;
			}
			// 两点在同一水平线上
		} else if (by == ay) {
			if (bx > ax) {
				return 0;
			} else if (bx < ax) {
				return 180;
			}
		} else if (bx > ax) {
			if (by > ay) {
				return 0 + switchDegrees(Math.abs(by - ay), Math.abs(bx - ax));
			} else if (by < ay) {
				return 360 - switchDegrees(Math.abs(by - ay), Math.abs(bx - ax));
			}
		} else if (bx < ax) {
			if (by > ay) {
				return 90 + switchDegrees(Math.abs(bx - ax), Math.abs(by - ay));
			} else if (by < ay) {
				return 270 - switchDegrees(Math.abs(bx - ax), Math.abs(by - ay));
			}
		}
		return 0;
	}

	public static int[] getPwd(Context activity, String phone) {
		String key = KEY_prefix_pwd + phone;
		String pwdStr = SPUtils.getString(activity, key);
		if (StrUtils.isBlank(pwdStr) || StrUtils.isBlank(phone)) {
			return new int[0];
		}
		// setPwdToDisk leaves a trailing comma, e.g. {1,5,9} is stored as "1,5,9,"; split drops
		// the trailing empty piece, and a non-numeric entry throws NumberFormatException.
		String[] listStrPwd = pwdStr.split(",");
		int[] pwd = new int[listStrPwd.length];
		if (listStrPwd.length > 0) {
			for (int i = 0; i < listStrPwd.length; i++) {
				pwd[i] = Integer.valueOf(listStrPwd[i]);
			}
		}
		return pwd;
	}

	public static void setPwdToDisk(Context activity, String phone, int[] pwd) {
		if (StrUtils.isBlank(phone)) {
			return;
		}
		String key = KEY_prefix_pwd + phone;
		String pwdStr = "";
		for (int i : pwd) {
			pwdStr += i + ",";
		}
		SPUtils.putString(activity, key, pwdStr);
	}

	public static void clearPwd(Context activity, String phone) {
		if (StrUtils.isBlank(phone)) {
			return;
		}
		String key = KEY_prefix_pwd + phone;
		SPUtils.putString(activity, key, "");
	}

}
