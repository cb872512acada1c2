/*
 * Receives the WeChat SDK's callbacks when WeChat returns to the app after a login or share
 * request. onCreate and onNewIntent hand the intent to the SDK's handleIntent, which calls back
 * onReq or onResp; onResp sends auth responses to handleLoginResp and message-send responses to
 * handleShareResp, then finishes the activity. Results are passed on through the event bus,
 * PayEvent and ShareManager and shown as toasts, and share handling reads static flags on
 * QcgWebViewActivity and InviteGiftActivity, clearing the invite flag.
 */
package com.dalberix.dxw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.lhbmoney.ExtBean;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.login.WeChatCodeEvent;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.common.ShareManager;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.pay.observer.PayEvent;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;
import com.dalberix.dxw.uc.invite.InviteGiftActivity;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Overwritten from QcgWebViewActivity.isChart on every share response, and only used to choose
     * which platform tag the gain report carries.
     */
    private boolean shareToChat = true;

    private void handleLoginResp(BaseResp resp) {
        SendAuth.Resp loginResp = (SendAuth.Resp) resp;
        String txt = "";

        String code = loginResp.code;
        String state = loginResp.state;

        // A non-empty state sends the result over the bus as a WeChatCodeEvent carrying code and
        // state; an empty state sends it through PayEvent instead.
        if(!TextUtils.isEmpty(state)){
            // Error codes other than these three post no event and leave txt empty, so no toast
            // follows.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    BusProvider.getInstance().post(new WeChatCodeEvent(WeChatCodeEvent.WX_STATUS_SUCCESS, loginResp.code, state));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    BusProvider.getInstance().post(new WeChatCodeEvent(WeChatCodeEvent.WX_STATUS_CANCEL, loginResp.code, state));
                    txt = ResUtils.getStringResource(R.string.wechart_login_canceled);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    BusProvider.getInstance().post(new WeChatCodeEvent(WeChatCodeEvent.WX_STATUS_FAILED, loginResp.code, state));
                    txt = ResUtils.getStringResource(R.string.wechart_login_failed);
                    break;
            }

        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PayEvent.getDefault().postSuccess(code, LoginPlatform.PLATFORM_WECHAT, null);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PayEvent.getDefault().postCancel(LoginPlatform.PLATFORM_WECHAT);
                    break;
                // Every error code other than OK and cancel, sent-failed included, is posted as
                // failed.
                default:
                    PayEvent.getDefault().postFailed(resp, LoginPlatform.PLATFORM_WECHAT);
                    break;
            }
        }

        // Only the cancel and sent-failed cases of the state branch set txt, so success and the
        // PayEvent branch show no toast.
        if(!TextUtils.isEmpty(txt))
            ToastUtils.showSingleToast(txt);
    }

    private void handleShareResp(BaseResp resp) {
        String result = "";

        // isChart equal to 1 selects the wxhy tag; any other value selects wxpyq.
        if (QcgWebViewActivity.isChart == 1) {
            shareToChat = true;
        } else {
            shareToChat = false;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An invite share resets the static isInvite flag to 0 and skips the gain report,
                // so the next share is reported again.
                if (InviteGiftActivity.isInvite == 1) {
                    InviteGiftActivity.isInvite = 0;
                } else {
                    if (shareToChat) {
                        reportShareGain("wxhy");
                    } else {
                        reportShareGain("wxpyq");
                    }
                }

                result = getResources().getString(R.string.share3_success);
                ShareManager.getInstance().postSuccessEvent();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getResources().getString(R.string.share3_canceled);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = getResources().getString(R.string.share3_failed);
                break;
        }

        ToastUtils.showSingleToast(result);
    }

    /**
     * 分享
     */
    private void reportShareGain(String share_platform) {
        //分享流向
        ExtBean extBean = new ExtBean();
        extBean.share_platform = share_platform;
        // The shared URL is read from a static field on QcgWebViewActivity, so it holds whatever
        // value was stored there last.
        extBean.share_url = QcgWebViewActivity.wxSuccessUrl;
        String extStr = new Gson().toJson(extBean);
        // The report needs an activity from the lifecycle stack; when none is current, nothing is
        // reported.
        BaseActivity activity = LifeStackManager.getCurrentActivity();
        if(activity != null){
            SubscribeManager.reportGainLhbMoney(activity, "share_fupan_article", extStr, true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from the SDK lookup or handleIntent are caught and printed, so activity
        // creation continues even if intent handling fails.
        try {
            PlatformManager.getInstance().getIwxApi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent passed to handleIntent.
        setIntent(intent);
        PlatformManager.getInstance().getIwxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that WeChat sends to the app are only logged with an empty message.
        KLog.i("");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleLoginResp(baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                handleShareResp(baseResp);
                break;
            default:
                break;
        }
        // The activity shows nothing of its own and finishes after every non-null response,
        // whatever its type; a null response returns early without finishing.
        finish();
    }
}
