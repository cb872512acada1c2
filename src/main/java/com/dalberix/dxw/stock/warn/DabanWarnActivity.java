/*
 * Shows a list of setting rows from the server, each with several options, and lets the user
 * change which option of a row is current. buildContentView wires the back button and calls
 * loadDabanWarnList, whose data goes to setupList. setupList builds the adapter and attaches a
 * click listener that sends taps into saveOptionSetting. A row's local option flags change only
 * after the server accepts the new value, and then only that row is redrawn. If the app's
 * notifications are off when the list arrives, a dialog offers to open the notification settings,
 * and onDestroy dismisses it if it is still showing.
 */
package com.dalberix.dxw.stock.warn;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.stock.warn.adapter.SettingMenuAdapter;
import com.dalberix.dxw.stock.warn.bean.DabanListData;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingOptionItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DabanWarnActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_daban_setting)
    RecyclerView rvDabanSetting;

    /**
     * Created in setupList, so it stays null until the list has loaded; saveOptionSetting relies
     * on this order, since taps can only come from this adapter.
     */
    private SettingMenuAdapter settingAdapter;
    /**
     * Set only when notifications were found disabled; otherwise it stays null, which onDestroy
     * checks.
     */
    private TextViewDialog warnDialog;

    @Override
    public String getPVUrl() {
        return "/ztkp/yujing_shezhi";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_daban_warn;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Passes adapter taps to saveOptionSetting; parentPos is the row index and optionPos the index
     * within that row's option_value list.
     */
    private class DabanWarnItemClickListener implements SettingMenuAdapter.SettingItemClickListener {

        @Override
        public void onSettiongItemClick(int parentPos, int optionPos, PushSettingListItem listItem) {
            PushSettingOptionItem optionItem = listItem.option_value.get(optionPos);

            // Tapping the option already marked current sends no request.
            if (optionItem.current == 1) {
                return;
            }

            saveOptionSetting(listItem, optionPos, parentPos);
        }
    }

    /**
     * Sends the row's option_key with the chosen option's v; local flags are left untouched until
     * the server answers with success.
     */
    private void saveOptionSetting(final PushSettingListItem listItem, final int optionPos, final int parentPos) {
        Map<String, String> para = new HashMap<>();
        PushSettingOptionItem optionItem = listItem.option_value.get(optionPos);
        para.put("option_key", listItem.option_key);
        para.put("option_value", optionItem.v);

        HttpHelper.getInstance().saveDabanWarn(para, new BaseSubscriber<ResBean>(this, false) {
            /**
             * 网络请求开始前的准备操作
             */
            @Override
            public void onStart() {
                super.onStart();
                DabanWarnActivity.this.showProgressDialog(false);
            }


            @Override
            public void onSuccess(ResBean res) {
                // Null and unsuccessful responses both end here; the server message is shown if
                // there is one, otherwise a fixed fallback text.
                if (res == null || !res.isSuccess()) {
                    String msg = res == null ? "" : res.getMsg();
                    msg = TextUtils.isEmpty(msg) ? "设置更改失败" : msg;
                    DabanWarnActivity.this.showBlankToast(msg);
                    return;
                }

                // Marks exactly one option current: with three options and optionPos 1, the flags
                // become 0, 1, 0.
                int optionCount = listItem.option_value.size();
                for (int i = 0; i < optionCount; i ++) {
                    if (i != optionPos) {
                        listItem.option_value.get(i).current = 0;
                    } else {
                        listItem.option_value.get(i).current = 1;
                    }
                }

                // Redraws only the tapped row instead of the whole list.
                settingAdapter.notifyItemChanged(parentPos);
            }
        });
    }

    private void setupList(DabanListData warnList) {
        settingAdapter = new SettingMenuAdapter(this, warnList.list, null);
        settingAdapter.setItemOnClickListener(new DabanWarnItemClickListener());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvDabanSetting.setLayoutManager(manager);
        rvDabanSetting.setAdapter(settingAdapter);

        // Checked each time the list is set up, so the prompt appears on every load while
        // notifications stay off.
        if (!AppUtils.isNotificationEnabled(this)) {
            warnDialog = new TextViewDialog.Builder(mContext).setTitleStr("温馨提示")
                    .setDescStr1("你还没有开启推送，预警消息无法收到哦~ 现在开启吧！")
                    .setOkStr("开启推送")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivitySwitchCenter.goToNoticeSet(getContext());
                        }
                    }).build();

            warnDialog.showDialog(mContext);
        }
    }

    private void loadDabanWarnList() {
        HttpHelper.getInstance().getDabanWarnList(mPara, new BaseSubscriber<ResBean<DabanListData>>(this, false) {

            @Override
            public void onSuccess(ResBean<DabanListData> res) {
                // A null response and a failed one get different toasts; on failure the server's
                // own message is shown.
                if (res == null) {
                    DabanWarnActivity.this.showBlankToast("获取数据失败");
                    return;
                }

                if (!res.isSuccess()) {
                    String msg = res.getMsg();
                    DabanWarnActivity.this.showBlankToast(msg);
                    return;
                }

                setupList(res.getData());
            }
        });
    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadDabanWarnList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed only if it was created and is still showing.
        Dialog dialog = warnDialog;
        if (dialog != null && dialog.isShowing()) {
            warnDialog.dismiss();
        }
    }
}
