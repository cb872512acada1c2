/*
 * Drives binding a mobile number, either by one-key binding through MobileOneKeyLoginWrap or
 * through BindMobileActivity. start picks the path: the bind page when one-key is disabled or
 * binding cannot be cancelled, otherwise one-key, from which the user may switch to the bind page.
 * Three flags record which path is active and whether it is still open, and isProcessing reads
 * them. Application lifecycle callbacks clear the flags when the one-key page or the bind page is
 * destroyed. Success on any path, including a merge through AccountBindResultWrap, reaches
 * successListener.
 */
package com.dalberix.dxw.account.account.wrap;

import android.app.Activity;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.common.login.BindWrap;
import com.dalberix.dxw.common.login.MobileOneKeyLoginWrap;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

public class MobileBindWrap {
    /**
     * Public key name; never read inside this class.
     */
    public static final String KeyShowTime = "PrevMobileBindTipsShowTime";

    private BaseActivity activity;
    private String bindTips;
    private SuccessOperateListener successListener;
    private AccountBindResultWrap resultWrap;

    /**是否处于绑定过程中*/
    private boolean bindingMobile;
    /**一键登录进行中*/
    private boolean oneKeyPending;
    /**是否已经切换到手机登录*/
    private boolean switchedToMobile;

    private boolean cancleable = true;

    private BaseActivityLifecycle loginAuthWatcher;


    public MobileBindWrap(BaseActivity activity,SuccessOperateListener listener) {
        this.activity = activity;
        successListener = listener;
        // A completed merge counts as a successful bind: the listener is told and the one-key flow
        // is quit.
        resultWrap = new AccountBindResultWrap(activity, new AccountBindResultWrap.Event() {
            @Override
            public void onMergeSuccess() {
                if(successListener != null) {
                    successListener.onSuccess(null);
                }
                MobileOneKeyLoginWrap.getInstance().quit();
            }
        });
    }

    /**
     * Clears oneKeyPending when a LoginAuthActivity is destroyed, then unregisters itself so it
     * fires once. A previous watcher is removed first, and a failure removes the watcher too.
     */
    private void watchLoginAuthActivity() {
        unwatchLoginAuthActivity();
        loginAuthWatcher = new BaseActivityLifecycle() {
            @Override
            public void onActivityDestroyed(Activity activity1) {
                super.onActivityDestroyed(activity1);
                if(activity1.getClass() == LoginAuthActivity.class) {
                    oneKeyPending = false;
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if(loginAuthWatcher == this) {
                        loginAuthWatcher = null;
                    }
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(loginAuthWatcher);
    }

    private void unwatchLoginAuthActivity() {
        if(loginAuthWatcher != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(loginAuthWatcher);
            loginAuthWatcher = null;
        }
    }

    private void bindOneKey(String token) {
        // The one-key result can arrive after the host is finishing; the token is then dropped.
        if (activity.isFinishing()) {
            return;
        }
        new BindWrap(activity).oneKeyBind(null, token, new OperateListener<ResBean<BindResultData>>() {
            @Override
            public void onSuccess(ResBean<BindResultData> res) {
                // A non-success response goes to the result wrap, which offers a merge, shows the
                // failure dialog or toasts the message.
                if (!res.isSuccess()) { // 如果需要合并，处理合并逻辑
                    resultWrap.proccessResult(res);
                } else {
                    activity.showBlankToast("绑定成功");
                    if(successListener != null) {
                        successListener.onSuccess(null);
                    }
                    MobileOneKeyLoginWrap.getInstance().quit();
                }
            }

            @Override
            public void onError(String exceptionString) {
                ToastUtils.showSingleToast(exceptionString);
            }
        });
    }

    /**
     * Exceptions from register or unregister are only printed, so a bus failure cannot break the
     * lifecycle callbacks.
     */
    private void setBusRegistered(Object object, boolean register) {
        try {
            if(register) {
                BusProvider.getInstance().register(object);
            } else {
                BusProvider.getInstance().unregister(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is registered before the activity starts, so onActivityCreated sees the new
     * bind page. Only the first BindMobileActivity created afterwards is tracked. While it lives,
     * it is on the bus and its swipe-back follows cancleable on each resume. Its destruction
     * unregisters both and clears bindingMobile.
     */
    private void startBindMobileActivity() {
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            private Activity bindActivity;
            @Subscribe
            public void bindMobileSuccess(BindMobileSuccessEvent event) {
                // Success events that arrive before a bind page was tracked are ignored.
                if(bindActivity == null) {
                    return;
                }
                if(successListener != null) {
                    successListener.onSuccess(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity1, Bundle savedInstanceState) {
                super.onActivityCreated(activity1, savedInstanceState);
                if(bindActivity != null) { // 只关注第一个绑定手机页面
                    return;
                }
                if (activity1.getClass() == BindMobileActivity.class) {
                    bindActivity =  activity1;
                    setBusRegistered(this, true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity1) {
                super.onActivityResumed(activity1);
                if(activity1 == bindActivity) {
                    ((BaseActivity)activity1).setSwipeBackEnable(isCancleable());
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if(bindActivity == activity) {
                    setBusRegistered(this, false);
                    // The parameter shadows the field, so the outer instance's activity is named
                    // explicitly.
                    MobileBindWrap.this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    bindingMobile = false;
                }
            }
        });
        BindMobileActivity.actionStart(false, cancleable, bindTips);
    }

    /**
     * Only drops the listener, so later successes go unreported. Registered callbacks and flags
     * are left as they are.
     */
    public void destory() {
        try {
            successListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可取消绑定
     */
    public boolean isCancleable() {
        return cancleable;
    }

    /**
     * True while the chosen path is still open. For example, after onSwitchMobile both
     * switchedToMobile and bindingMobile are true, so this returns true until the bind page is
     * destroyed. In one-key mode it returns true until LoginAuthActivity is destroyed.
     */
    public boolean isProcessing() {
        if(switchedToMobile && bindingMobile) {
            return true;
        }
        if(!switchedToMobile && oneKeyPending) {
            return true;
        }
        return false;
    }

    public void setmBindTips(String mBindTips) {
        this.bindTips = mBindTips;
    }

    public void setmIsCancleable(boolean mIsCancleable) {
        this.cancleable = mIsCancleable;
    }

    /**
     * Set tips and cancleable before calling this, because both are read here and handed to the
     * chosen flow.
     */
    public void start() {
        boolean oneKeyEnable = MobileOneKeyLoginWrap.getInstance().isEnable();
        KLog.i("onekey is enable:" + oneKeyEnable);
        // A non-cancelable bind always uses the bind page, even when one-key is enabled.
        if(!oneKeyEnable || !cancleable) {
            startBindMobileActivity();
            switchedToMobile = true;
            bindingMobile = true;
        } else {
            MobileOneKeyLoginWrap.SimpleEventAdapter listener = new MobileOneKeyLoginWrap.SimpleEventAdapter() {
                @Override
                public void onFailed(String desc) {
                    super.onFailed(desc);
                    oneKeyPending = false;
                    unwatchLoginAuthActivity();
                    ToastUtils.showSingleToast(desc);
                }

                @Override
                public void onSuccess(String token) {
                    bindOneKey(token);
                }

                @Override
                public void onSwitchMobile() {
                    // Flags are set before the bind page opens and the one-key flow quits, so
                    // isProcessing stays true across the switch.
                    switchedToMobile = true;
                    bindingMobile = true;
                    oneKeyPending = false;
                    startBindMobileActivity();
                    MobileOneKeyLoginWrap.getInstance().quit();
                }
            };
            // Flags are set and the destroy watcher is added before bind is called.
            switchedToMobile = false;
            oneKeyPending = true;
            watchLoginAuthActivity();
            MobileOneKeyLoginWrap.getInstance().bind(false, bindTips, listener);
        }
    }

}
