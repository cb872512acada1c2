/*
 * Wraps Android runtime-permission checks and requests around a fixed table of permission names
 * whose array positions double as request codes. A single request looks up its permission by code,
 * then either shows a rationale dialog (when the system says the user denied it before) or asks
 * directly. The system's answer comes back through requestPermissionsResult, which calls the
 * PermissionGrant callback. The batch path checks only the startup list, asks for permissions
 * without a rationale flag before flagged ones, and tags its requests with CODE_MULTI_PERMISSION.
 */
package com.dalberix.dxw.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
	/**
	 * Kept outside the 0–3 range of the per-permission codes so requestPermissionsResult can tell
	 * a batch result from a single one.
	 */
	public static final int CODE_MULTI_PERMISSION = 100;
	public final static String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	public final static String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	public final static String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
	public final static String PERMISSION_CAMERA = "android.permission.CAMERA";


	/**
	 * Each code equals the index of its permission in requestPermissions and of its rationale text
	 * in R.array.permissions, e.g. CODE_CAMERA 3 selects PERMISSION_CAMERA.
	 */
	public final static int CODE_WRITE_EXTERNAL_STORAGE = 0;
	public final static int CODE_READ_EXTERNAL_STORAGE = 1;
	public final static int CODE_READ_PHONE_STATE = 2;
	public final static int CODE_CAMERA = 3;

	/**
	 * 启动时涉及权限
	 */
	public final static String[] requestPermissionsStart = new String[]{
			PERMISSION_READ_PHONE_STATE,
	};

	/***
	 * 所有权限
	 */
	public final static String[] requestPermissions = new String[]{
			PERMISSION_WRITE_EXTERNAL_STORAGE,
			PERMISSION_READ_EXTERNAL_STORAGE,
			PERMISSION_READ_PHONE_STATE,
			PERMISSION_CAMERA,
	};

	/**检测是否可以申请权限*/
	public static boolean canMakesMores() {
		// Returns true unconditionally, so the guards in requestMultiPermissions and
		// requestPermission never stop a request.
		return true;
	}

	@TargetApi(23)
	public static boolean hasPermission(Activity activity, String permission) {
		// Only PERMISSION_GRANTED gives true; any other result gives false.
		int hasPermission = ContextCompat.checkSelfPermission(activity, permission);
		if (hasPermission == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

	public static boolean hasFloatDialogPermission(Context context) {
		boolean granted = Settings.canDrawOverlays(context);
		return granted;
	}

	public static boolean isCameraCanUse() {
		boolean isCanUse = true;
		Camera mCamera = null;
		// Opens the default camera and writes its own parameters back; an exception from the open
		// or from either parameter call marks the camera unusable.
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			isCanUse = false;
		}
		// The release runs after the try, so a camera that opened before a parameter call failed
		// is still freed.
		if (mCamera != null) {
			mCamera.release();
		}
		return isCanUse;
	}

	public static void requestFloatPermission(BaseActivity activity, int requestFloatCode) {
		// Opens the system overlay-permission screen for this package; the outcome arrives in the
		// activity's onActivityResult under requestFloatCode, where hasFloatDialogPermission can
		// recheck it.
		Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + activity.getPackageName()));
		activity.startActivityForResult(intent, requestFloatCode);
	}

	/**
	 * Filters requestPermissionsStart by grant state and rationale flag. With isRequested false it
	 * returns denied permissions without a rationale flag; with isRequested true it returns denied
	 * ones the system flags for a rationale. It returns null if a permission check throws.
	 */
	public static ArrayList<String> getNoGrantedPermission(Activity context, boolean isRequested) {
		ArrayList<String> result = new ArrayList<>();
		for (int i = 0; i < requestPermissionsStart.length; i++) {
			String permission = requestPermissionsStart[i];
			//如果没有授予该权限，就去提示用户请求
			int hasPermission = 0;
			try {
				hasPermission = ContextCompat.checkSelfPermission(context, permission);
			} catch (RuntimeException e) {
				LogUtils.d("RuntimeException:" + e.getMessage());
				return null;
			}
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(context,permission)) {
					if (isRequested) {
						result.add(permission);
					}
				} else {
					if (!isRequested) {
						result.add(permission);
					}
				}
			}
		}
		return result;
	}

	/**
	 * 请求多个权限
	 * 
	 * @return true 为有新申请权限，false 为无新申请
	 */
	public static boolean requestMultiPermissions(Activity activity, PermissionGrant grant) {
		if (!canMakesMores()) {
			return false;
		}
		// Both lists are built before either null check, so each call makes its own pass over the
		// permissions.
		List<String> notRequestPermission = getNoGrantedPermission(activity, false);
		List<String> requestPermission = getNoGrantedPermission(activity, true);
		if (notRequestPermission == null) {
			return false;
		}
		if (requestPermission == null) {
			return false;
		}

		// Unflagged permissions are requested first and flagged ones only when none are unflagged;
		// when both lists are empty the callback fires at once and false is returned.
		if (notRequestPermission.size() > 0) {
			ActivityCompat.requestPermissions(activity, notRequestPermission.toArray(new String[notRequestPermission.size()]), CODE_MULTI_PERMISSION);
			return true;
		} else if (requestPermission.size() > 0) {
			ActivityCompat.requestPermissions(activity, requestPermission.toArray(new String[requestPermission.size()]), CODE_MULTI_PERMISSION);
			return true;
		} else {
			grant.onPermissionGranted(CODE_MULTI_PERMISSION);
		}
		return false;
	}

	/**
	 * 请求单个权限
	 */
	public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {

		if (!canMakesMores()) {
			return;
		}


		if (activity == null) {
			return;
		}

		// requestCode is used as an array index, so a code outside requestPermissions is ignored
		// without calling grant.
		if (requestCode < 0 || requestCode >= requestPermissions.length) {
			return;
		}
		String requestPermission = requestPermissions[requestCode];
		int hasPermission = 0;
		try {
			hasPermission = ContextCompat.checkSelfPermission(activity, requestPermission);
		} catch (RuntimeException e) {
			return;
		}
		if (hasPermission != PackageManager.PERMISSION_GRANTED) {
			// When the user denied before, the request waits behind the rationale dialog's OK
			// button instead of being issued now.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,requestPermission)) {
				shouldShowRationale(activity, requestCode, requestPermission);
			} else {
				ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, requestCode);
			}

		} else {
			grant.onPermissionGranted(requestCode);
		}

	}

	/**
	 * 请求权限结果
	 * 
	 * @param requestCode
	 *            请求码
	 * @param permissions
	 *            请求的权限
	 * @param grantResults
	 *            结果
	 */
	public static void requestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults, PermissionGrant grant) {
		if (activity == null) {
			return;
		}

		// 多权限
		if (requestCode == CODE_MULTI_PERMISSION) {
			handleMultiPermissionResult(activity, permissions, grantResults, grant);
			return;
		}

		if (requestCode < 0 || requestCode >= requestPermissions.length) {
			return;
		}
		// A single-permission answer counts as granted only when exactly one result came back and
		// it is PERMISSION_GRANTED; otherwise grant is not called.
		if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			grant.onPermissionGranted(requestCode);
		} else {
			String[] mPermissions = activity.getResources().getStringArray(R.array.permissions);
		}
	}

	/**
	 * 多权限请求结果 1.都通过 2.都不通过 3.部分通过
	 */
	private static void handleMultiPermissionResult(Activity activity, String[] permissions,
			int[] grantResults, PermissionGrant grant) {
		if (activity == null) {
			return;
		}

		Map<String, Integer> map = new HashMap<>();
		ArrayList<String> permissionList = new ArrayList<>();
		// permissions and grantResults are read in parallel, so grantResults must be at least as
		// long as permissions.
		for (int i = 0; i < permissions.length; i++) {
			map.put(permissions[i], grantResults[i]);
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				permissionList.add(permissions[i]);
			}
		}
		// Whichever branch runs, the callback receives CODE_MULTI_PERMISSION, so it is called
		// after every batch result whether or not something was denied.
		if (permissionList.size() == 0) {
			grant.onPermissionGranted(CODE_MULTI_PERMISSION);
		} else {
			grant.onPermissionGranted(CODE_MULTI_PERMISSION);
		}

	}

	private static void showWarningDialog(Activity activity, String info, View.OnClickListener okListener) {
		TextViewDialog dialog = new TextViewDialog.Builder(activity)
				.setTitleStr("温馨提示")
				.setDescStr1(info)
				.setOkListener(okListener)
				.build();
		dialog.showDialog(activity);
	}


	public static void shouldShowRationale(final Activity activity, final int requestCode, final String permission) {
		// Takes the dialog text from R.array.permissions at index requestCode, so that array needs
		// an entry for every code passed here.
		String[] permissions = activity.getResources().getStringArray(R.array.permissions);
		showWarningDialog(activity, permissions[requestCode], new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reissues the request with the same code, so the answer returns through the
				// single-permission path of requestPermissionsResult.
				ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
			}
		});

	}

	/**
	 * Receives either a per-permission code (0–3) or CODE_MULTI_PERMISSION, depending on which
	 * path reported success.
	 */
	public interface PermissionGrant {
		void onPermissionGranted(int requestCode);
	}
}
