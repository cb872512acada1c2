/*
 * Starts a Huawei, QQ or WeChat login and reports the result through one Event.onSuccess(code,
 * openid, accessToken). Huawei and QQ deliver openid and token with an empty code, while WeChat
 * delivers only a code with empty openid and token. Huawei and QQ failures are shown as toasts and
 * never reach the listener. The WeChat reply arrives on the event bus: wxLogin subscribes this
 * object and sends a request carrying tag, and weChatLoginCode accepts only an event with the same
 * tag, then unsubscribes.
 */
package com.dalberix.dxw.common.login;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.login.WeChatCodeEvent;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.sns.huawei.HuaweiApiWrap;
import com.dalberix.dxw.sns.huawei.HuaweiOperateResult;
import com.dalberix.dxw.sns.huawei.bean.HuaweiLoginResult;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginWrap {
    /**
     * The random suffix gives each instance its own tag, so a reply meant for another
     * ThirdLoginWrap is ignored; wxLogin sends the tag as the request state.
     */
    private final String tag = "ThirdLoginWrap" + new SecureRandom().nextDouble();

    private BaseActivity activity ;

    private Event listener;

    public ThirdLoginWrap(BaseActivity activity, Event listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void handleQqResult(JSONObject object) {
        // Reports only when ret is 0; any other ret, or a missing ret, openid or access_token (a
        // JSONException), ends without a callback.
        try {
            int ret = object.getInt("ret");
            if(ret == 0){
                String openid = object.getString("openid");
                String access_token = object.getString("access_token");
                if(listener != null)
                    listener.onSuccess("", openid, access_token);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface Event {
        void onSuccess(String code, String openid, String accessToken);
    }

    public void hxLogin() {
        HuaweiApiWrap.getInstance().login(new HuaweiOperateResult<HuaweiLoginResult>() {
            @Override
            public void onSuccess(HuaweiLoginResult hwLoginResult) {
                if (listener != null) {
                    listener.onSuccess("", hwLoginResult.openid, hwLoginResult.accessToken);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    public void qqLogin() {
        activity.qqLogin(new OperateListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                handleQqResult(object);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }


    @Subscribe
    public void weChatLoginCode(WeChatCodeEvent event) {
        KLog.i("receive wx login event");
        // Null or foreign-tagged events return before the unregister below, so this instance keeps
        // waiting for its own reply.
        if(event == null)return;

        if(!tag.equals(event.getTag()))return;

        // Only status 0 is forwarded, with the code and an empty openid and token; the other
        // statuses are only logged.
        switch (event.getStatus()) {
            case -1:
                KLog.i("");
                break;
            case 1:
                KLog.i("");
                break;
            case 0:
                KLog.i("");
                if(listener != null){
                    listener.onSuccess(event.getCode(), "", "");
                }
                break;
            default:
                KLog.i("");
                break;

        }
        // Any event that gets past the tag check unsubscribes, so one handled event ends the wait
        // started by wxLogin.
        try{
            BusProvider.getInstance().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void wxLogin(){
        // Subscribing before sendReq means the reply is received no matter how soon it is posted;
        // a failed registration is only logged and the request still goes out.
        try{
            BusProvider.getInstance().register(this);
        }catch (Exception e){
            KLog.i("register failed");
            e.printStackTrace();
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = tag;

        // When sendReq returns false no reply is expected, so the subscription is undone here.
        if(!PlatformManager.getInstance().getIwxApi().sendReq(req)){
            try{
                BusProvider.getInstance().unregister(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        KLog.i("");
    }
}
