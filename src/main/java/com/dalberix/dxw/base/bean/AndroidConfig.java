/*
 * Carries client configuration values: a crash-report flag, the latest APK, its version and
 * release notes, a progress-dialog cancel flag and a scale flag, with the integer flags defaulting
 * to 0 or 1.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class AndroidConfig extends NoProguard {
	public int crash_report = 0;
	public String latest_apk = "";  
	public String latest_version; 
	
	public int progress_dlg_cancelable = 1;
	public int enable_scale_array = 0;
	public String apk_release_notes = "";
}
