// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), shipped only as a local AAR: the authorization page activity; it is never started here because one-key login is never available.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
