/*
 * Wraps the HMS agent so callers can sign in to or out of a Huawei ID. login and loginOut first
 * call connect, and only when its handler reports result code 0 do they go on to signIn or
 * signOut, whose outcome reaches the caller's HuaweiOperateResult. Each successful connect also
 * requests a push token until one getToken call has reported 0, which is tracked in tokenObtained
 * on the single lazily created instance. Failures reach the listener through onError, and each
 * callback checks for a null listener first.
 */
package com.dalberix.dxw.sns.huawei;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.sns.huawei.bean.HuaweiLoginResult;
import com.socks.library.KLog;

public class HuaweiApiWrap {

    /**
     * Set only by requestPushToken's handler on code 0 and never reset, so after the first success
     * later connects skip the token request.
     */
    private boolean tokenObtained = false;
    private static HuaweiApiWrap instance;

    private HuaweiApiWrap(){

    }

    /**
     * Creates the instance on first call, so every caller shares one tokenObtained flag.
     */
    public static HuaweiApiWrap getInstance(){
        if( instance == null ){
            instance = new HuaweiApiWrap();
        }
        return instance;
    }

    /**
     * The update-check result code is only logged; nothing is reported back to the caller.
     */
    public void checkUpdate(BaseActivity activity){
        HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
            @Override
            public void onResult(int rst) {
                KLog.i("HuaweiApiWrap","result:" + rst);
            }
        });
    }

    public void connect(final HuaweiOperateResult listener) {
        HMSAgent.connect(null, new ConnectHandler() {

            @Override
            public void onConnect(int rst) {
                KLog.i("HuaweiApiWrap", "result:" + rst);
                // 0 is the success code; any other code goes to onError with an empty message,
                // which login and loginOut forward unchanged.
                if (rst == 0) {
                    if (listener != null) {
                        // The listener is told of success before the token request is issued, so
                        // sign-in or sign-out does not wait for the token.
                        listener.onSuccess(null);
                    }
                    if( !tokenObtained ){
                        requestPushToken();
                    }
                } else {
                    if (listener != null) {
                        listener.onError("");
                    }
                }
            }
        });
    }

    /**
     * A non-zero rtnCode leaves tokenObtained false, so the next successful connect asks again.
     */
    private void requestPushToken() {
        KLog.i("get token: begin");
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                KLog.i("get token result:" + rtnCode);
                if (rtnCode == 0) {
                    tokenObtained = true;
                }
            }
        });
    }

    /**
     * Reached only from login after connect succeeded; a code 0 with a null account still counts
     * as failure, and on success the access token, open id and photo URL are copied into a new
     * HuaweiLoginResult.
     */
    private void signIn( final HuaweiOperateResult<HuaweiLoginResult> listener ) {
        HMSAgent.Hwid.signIn(true, new SignInHandler() {

            @Override
            public void onResult(int rst, SignInHuaweiId signInHuaweiId) {
                KLog.i("HuaweiApiWrap","login rt Code:" + rst);
                if (rst == 0 && signInHuaweiId != null) {
                    if( listener != null ) {
                        HuaweiLoginResult bean = new HuaweiLoginResult();
                        bean.accessToken = signInHuaweiId.getAccessToken();
                        bean.openid = signInHuaweiId.getOpenId();
                        bean.photoUrl = signInHuaweiId.getPhotoUrl();
                        listener.onSuccess(bean);
                    }
                } else {
                    if( listener != null ) {
                        listener.onError("登录失败");
                    }
                }
            }
        });
    }

    /**
     * Success needs code 0 and a non-null SignOutResult; the listener then receives null, since no
     * result value is passed on.
     */
    private void signOut(final HuaweiOperateResult listener) {
        HMSAgent.Hwid.signOut(new SignOutHandler() {
            @Override
            public void onResult(int rst, SignOutResult signOutResult) {
                KLog.i("HuaweiApiWrap","loginOut rt Code:" + rst);
                if (rst == 0 && signOutResult != null) {
                    if( listener != null ){
                        listener.onSuccess(null);
                    }
                }else{
                    if( listener != null ) {
                        listener.onError("退出登录失败");
                    }
                }
            }
        });
    }

    /**
     * Connect failure is forwarded with connect's empty message; after a successful connect the
     * same listener receives the sign-in outcome directly.
     */
    public void login( final HuaweiOperateResult<HuaweiLoginResult> listener ){
        connect(new HuaweiOperateResult() {
            @Override
            public void onError(String msg) {
                if( listener != null ){
                    listener.onError(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                signIn(listener);
            }
        });
    }

    /**
     * Same sequence as login, ending in signOut instead of signIn.
     */
    public void loginOut( final HuaweiOperateResult listener ){
        connect(new HuaweiOperateResult() {
            @Override
            public void onError(String msg) {
                if( listener != null ){
                    listener.onError(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                signOut(listener);
            }
        });
    }
}
