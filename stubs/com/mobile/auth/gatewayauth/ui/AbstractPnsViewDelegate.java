// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), shipped only as a local AAR: fills a custom layout of the authorization page (never shown here).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
