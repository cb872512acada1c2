// Stand-in for OPPO/HeyTap push (com.heytap.msp.push), not served by any registry: the service HeyTap push delivers messages to; no HeyTap push service runs here, so processMessage is never called.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
