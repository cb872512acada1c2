// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: HMS Core is not available here, so every call reports HMSAgent.RESULT_NOT_AVAILABLE to its handler.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Non-zero result: HMS is not available on this device. */
    public static final int RESULT_NOT_AVAILABLE = -1000;

    private HMSAgent() {
    }

    /** Nothing to set up without HMS; false says it did not start. */
    public static boolean init(Application app) {
        return false;
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        if (handler != null) {
            handler.onResult(RESULT_NOT_AVAILABLE);
        }
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(RESULT_NOT_AVAILABLE);
        }
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_NOT_AVAILABLE);
            }
        }
    }

    public static final class Hwid {
        private Hwid() {
        }

        public static void signIn(boolean forceLogin, SignInHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_NOT_AVAILABLE, null);
            }
        }

        public static void signOut(SignOutHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_NOT_AVAILABLE, null);
            }
        }
    }
}
