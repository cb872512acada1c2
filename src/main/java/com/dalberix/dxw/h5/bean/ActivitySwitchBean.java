package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Payload of the "openLhbDetail" bridge call, handed to QcgWebView.WebPageInterface
 * .qcgWebViewOpenLhbDetail; no present delegate reads its content.
 */
public class ActivitySwitchBean extends NoProguard {
}
