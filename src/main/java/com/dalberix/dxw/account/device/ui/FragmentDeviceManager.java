/*
 * Shows the device-management page and runs two flows: removing another device when this one is
 * the main device, and making this device the main one otherwise. initViewData loads the list.
 * handleDeviceData decodes the data, stores it in deviceData, and shows either the main view or
 * the sub view. Later click handlers read their texts and parameters from that field. Every
 * successful change reloads the list and posts a DeviceChangeEvent on the bus. A failed reply or
 * error is shown as a toast. Setting the main device first requires a bound and verified mobile.
 */
package com.dalberix.dxw.account.device.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.wrap.MobileBindWrap;
import com.dalberix.dxw.account.device.adapter.DeviceAdapter;
import com.dalberix.dxw.account.device.bean.DeviceData;
import com.dalberix.dxw.account.device.bean.DeviceItem;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.device.DeviceChangeEvent;
import com.dalberix.dxw.base.event.uc.VerifyMobileSuccessEvent;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class FragmentDeviceManager extends BaseFragment {
    @BindView(R.id.vg_sub) ViewGroup vgSub;
    @BindView(R.id.tv_text) TextView tvText;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_set_main) TextView tvSetMain;

    @BindView(R.id.vg_main) ViewGroup vgMain;
    @BindView(R.id.tv_device_desc) TextView tvDeviceDesc;
    @BindView(R.id.tv_device_tips) TextView tvDeviceTips;
    @BindView(R.id.ll_list) ListLinearLayout llList;

    /**
     * Replaced on each load. Dialogs and click handlers read it when they run, so they always use
     * the latest response.
     */
    DeviceData deviceData;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_device_manager;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    public String getPVUrl() {
        return "/wd/sbgl";
    }

    @Override
    protected void initViewData() {
        loadDeviceList();
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }
    
    private void loadDeviceList() {
        AccountModel.getDeviceList(mPara, new BaseSubscriber<ResBean<DeviceData>>(this, false) {
            @Override
            public void onSuccess(ResBean<DeviceData> resBean) {
                // A reply that arrives but reports failure is only shown as a toast, and the views
                // keep their previous state.
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }
                handleDeviceData(resBean.getData());
            }
        });
    }

    private void handleDeviceData(DeviceData data) {
        // Decodes before storing, so deviceData.mobile is already decoded when it is passed to
        // phone verification.
        data.process();
        this.deviceData = data;

        // Exactly one of the two groups is visible at a time. A reload can switch between them
        // once the main device has changed.
        if (data.isMainDevice()) {
            vgMain.setVisibility(View.VISIBLE);
            vgSub.setVisibility(View.GONE);

            showMainDeviceView();
        } else {
            vgMain.setVisibility(View.GONE);
            vgSub.setVisibility(View.VISIBLE);

            showSubDeviceView();
        }
    }

    private void showMainDeviceView() {
        tvDeviceDesc.setText(deviceData.text);
        tvDeviceTips.setText(deviceData.tips);

        // A fresh adapter is built on every reload, so the list always mirrors the newest
        // response.
        DeviceAdapter adapter = new DeviceAdapter(getContext(), deviceData.list);
        // Shared by every row's remove action. On success it fetches the list again and tells
        // other listeners through DeviceChangeEvent. A reply flagged as failed only shows its
        // message.
        OperateListener<ResBean> refreshListener = new OperateListener<ResBean>() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    loadDeviceList();
                    BusProvider.getInstance().post(new DeviceChangeEvent());
                } else {
                    showBlankToast(resBean.getMsg());
                }
            }
        };

        // A move tap goes through MoveEventListener, which shows a confirm dialog before
        // removeDevice sends the request.
        adapter.setmEventListener(new MoveEventListener(FragmentDeviceManager.this, refreshListener));
        llList.setAdapter(adapter);
    }

    private void showSubDeviceView() {
        tvText.setText(deviceData.text);
        tvDesc.setText(deviceData.tips);
        // Same refresh handling as in the main view, used after the main device has been set.
        OperateListener<ResBean> refreshListener = new OperateListener<ResBean>() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    loadDeviceList();
                    BusProvider.getInstance().post(new DeviceChangeEvent());
                } else {
                    showBlankToast(resBean.getMsg());
                }
            }
        };

        // Set again on every reload. setOnClickListener replaces the earlier handler, so only one
        // stays active.
        tvSetMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开启手机号验证
                SuccessOperateListener listener = new SuccessOperateListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // 验证成功, 修改主设备
                        Map<String, String> request = new HashMap<>();
                        // Runs only after verification reports success. The request map is sent
                        // with no entries.
                        setMainDevice(request, refreshListener);
                    }
                };

                // With a bound mobile, verification starts at once. Otherwise the user must
                // confirm the bind dialog, and MobileBindWrap is then started with the same
                // set-main listener.
                if (deviceData.isBindMobile()) {
                    verifyMobileThenSetMain(deviceData.mobile, listener);
                } else {
                    SuccessOperateListener bindListener = new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object data) {
                            startMobileBind(listener);
                        }
                    };
                    showBindMobileDialog(deviceData.bind_mobile_tips, bindListener);
                }
            }
        });
    }

    private void startMobileBind(SuccessOperateListener listener) {
        MobileBindWrap bindWrap = new MobileBindWrap(getContext(), listener);
        bindWrap.start();
    }
    
    /**
     * Network errors reach the listener as a message, which is empty when the throwable is null.
     * Every server reply, successful or not, goes to listener.onSuccess, which checks isSuccess
     * itself.
     */
    final void removeDevice(Map<String, String> request, OperateListener<ResBean> listener) {
        AccountModel.postRemoveDevice(request, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e != null ? e.getMessage() : "");
            }

            @Override
            public void onSuccess(ResBean resBean) {
                listener.onSuccess(resBean);
            }
        });
    }


    /**
     * Maps errors and replies the same way removeDevice does, but for the set-main request.
     */
    private void setMainDevice(Map<String, String> request, OperateListener<ResBean> listener) {
        AccountModel.postSetMainDevice(request, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e != null ? e.getMessage() : "");
            }

            @Override
            public void onSuccess(ResBean resBean) {
                listener.onSuccess(resBean);
            }
        });
    }

    /**
     * Confirming calls the listener with null as its data. Cancelling passes no handler, so
     * nothing follows.
     */
    final void showRemoveDeviceDialog(String tips, SuccessOperateListener listener) {
        DialogUtils.showCommonDialog(getContext(), "移除设备", tips, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(null);
            }
        }, "取消", null, true);
    }

    /**
     * Same dialog pattern as the remove dialog. Tapping the bind button leads to the mobile bind
     * flow.
     */
    private void showBindMobileDialog(String tips, SuccessOperateListener listener) {
        DialogUtils.showCommonDialog(getContext(), "绑定手机号", tips, "绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(null);
            }
        }, "取消", null, true);
    }

    // 更改主设备流程
    // 1. 监听页面生命周期, 手机绑定页创建时订阅手机验证成功事件
    // 2. 启动手机绑定页进行手机号验证
    // 3. 收到验证成功事件后, 执行验证成功回调
    // 4. 手机绑定页销毁时, 取消事件订阅及生命周期监听
    private void verifyMobileThenSetMain(String mobile, SuccessOperateListener listener) {
        // Registered before BindMobileActivity is launched below, so the callback is already
        // listening when that page is created.
        mContext.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            private Activity activity;

            // Bus errors are caught and printed, so a duplicate or missing registration does not
            // break the page lifecycle.
            private void toggleBusRegistration(Object object, boolean registed) {
                try {
                    if (registed) {
                        BusProvider.getInstance().register(object);
                    } else {
                        BusProvider.getInstance().unregister(object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityCreated(Activity activity1, Bundle savedInstanceState) {
                super.onActivityCreated(activity1, savedInstanceState);
                if (activity != null) {
                    // 已记录手机绑定页, 忽略之后创建的页面
                    return;
                }

                // 记录手机绑定页并订阅事件
                if (activity1.getClass() == BindMobileActivity.class) {
                    // Compared by exact class, so only a BindMobileActivity itself is tracked and
                    // a subclass would not be.
                    activity = activity1;
                    toggleBusRegistration(this, true);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity1) {
                super.onActivityDestroyed(activity1);
                // Destruction of other pages is ignored. Only the tracked page ends the
                // subscription and removes this callback.
                if (activity == activity1) {
                    // 手机绑定页关闭后, 关闭事件订阅
                    toggleBusRegistration(this, false);
                    mContext.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Subscribe
            public void verifyMobileSuccess(VerifyMobileSuccessEvent event) {
                // The subscriber is registered only after a page is recorded, so this check is a
                // second guard against events that arrive too early.
                if (activity == null) {
                    return;
                }

                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });

        // The mobile passed here is the number already decoded by DeviceData.process.
        BindMobileActivity.actionStart(
                null, false,
                true, "更改主设备，需要进行手机号验证", "设置主设备",
                "1", mobile);
    }
    
    /**
     * Holds the fragment and the refresh listener for the remove flow. A tap shows the remove
     * dialog, and confirming hands off to MoveConfirmListener.
     */
    private static class MoveEventListener implements DeviceAdapter.Event {
        final FragmentDeviceManager fragment;
        final OperateListener listener;

        MoveEventListener(FragmentDeviceManager fragment, OperateListener listener) {
            this.fragment = fragment;
            this.listener = listener;
        }

        @Override
        public void onMove(DeviceItem item) {
            SuccessOperateListener successOperateListener = new MoveConfirmListener(this, item);

            // Reads deviceData when the tap happens, so the remove tips come from the latest load.
            fragment.showRemoveDeviceDialog(fragment.deviceData.remove_tips, successOperateListener);
        }
    }

    /**
     * Ties one device item to the confirm action. The request sends that item's request_param, and
     * the reply goes to the refresh listener held by MoveEventListener.
     */
    private static class MoveConfirmListener implements SuccessOperateListener {
        final MoveEventListener eventListener;
        final DeviceItem item;

        MoveConfirmListener(MoveEventListener eventListener, DeviceItem item) {
            this.eventListener = eventListener;
            this.item = item;
        }

        @Override
        public void onSuccess(Object data) {
            eventListener.fragment.removeDevice(item.request_param, eventListener.listener);
        }
    }
}
