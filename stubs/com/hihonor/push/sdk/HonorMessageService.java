// Stand-in for Honor push (com.hihonor.push.sdk), not served by any registry: the service Honor push delivers to; no Honor push service runs here, so its callbacks are never called.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
