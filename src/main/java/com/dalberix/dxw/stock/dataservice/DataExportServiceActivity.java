/*
 * Shows a data-export service page: it loads page data for the requested type, draws tips, user
 * info, type tabs and a list of paid items, and leads the user through email setup and payment.
 * buildContentView fills mPara from the intent and either sends the user to login or fetches data.
 * getData runs again after a tab tap, a payment result, an email change event or a login event.
 * Each successful load goes through showExportData, which stores the result in exportData and
 * redraws the page. tipsDialog is shared with the helper listener classes, which set it, read the
 * selected date from it and dismiss it.
 */
package com.dalberix.dxw.stock.dataservice;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginActivityStopEvent;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.uc.EmailModifiedEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.DataExportTipsDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.dataservice.adapter.DataPayItemAdapter;
import com.dalberix.dxw.stock.dataservice.bean.DataAlertInfo;
import com.dalberix.dxw.stock.dataservice.bean.DataExportData;
import com.dalberix.dxw.uc.view.EmailModifyActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 *数据导出服务
 */

public class DataExportServiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_set_email)
    TextView tvSetEmail;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.ll_pay_list)
    LinearLayout llPayList;

    /**
     * Package-visible so BuyClickHandler and the listeners can replace, read and dismiss it; it
     * holds the last dialog shown and is null until the first buy tap.
     */
    DataExportTipsDialog tipsDialog;

    /**
     * Last successfully loaded data; it stays null until a load succeeds, so redrawLastData and
     * openEmailModify do nothing before then.
     */
    private DataExportData exportData;

    /**
     * Stays empty unless the intent carries KeyDataExportType.
     */
    private String exportType = "";
    /**
     * Kept in a field so the pay callbacks and onDestroy can dismiss it; each showPayDialog3 call
     * replaces it.
     */
    private  CommonPayDialog payDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_data_export_service;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // mPara is reused by every later getData call, and tab taps change its type entry.
        mergePara(getTransMapFromIntent());

        if (getIntent() != null && getIntent().hasExtra("KeyDataExportType")) {
            exportType = getIntent().getStringExtra("KeyDataExportType");
            mPara.put("type",exportType);
        }

        // Without a login no request is sent here; onUserLogin fetches once login succeeds, and
        // loginActivityStop closes the page if login ends without one.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
        } else {
            getData();
        }

    }

    @Override
    public String getPVUrl() {
        return "/sjdc";
    }

    /**
     * module travels as the KeyDataExportType extra and is read back in buildContentView as the
     * request type.
     */
    public static void actionStart(BaseActivity activity, String module) {
        Intent intent = new Intent(activity, DataExportServiceActivity.class);
        intent.putExtra("KeyDataExportType",module);
        activity.startActivity(intent);
    }


    /** Redraws the last loaded data, so a tapped tab does not stay marked after a failed load. */
    private void redrawLastData() {
        if (exportData != null) {
            showExportData(exportData);
        }
    }

    /**
     * Fetches with the current mPara; only a successful result reaches showExportData, so every
     * failure leaves exportData unchanged.
     */
    private void getData() {
        HttpHelper.getInstance().getExportData(mPara, new BaseSubscriber<ResBean<DataExportData>>(DataExportServiceActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResBean<DataExportData> dataExportDataResBean) {

                // A null body and a failed result both toast. The page is redrawn from the last
                // loaded data, so a tapped tab does not stay marked.
                if (dataExportDataResBean == null) {
                    showBlankToast("请求失败");
                    redrawLastData();
                } else {
                    if (!dataExportDataResBean.isSuccess()) {
                        String msg = dataExportDataResBean.getMsg();
                        showBlankToast(msg);
                        redrawLastData();
                    } else {
                        showExportData(dataExportDataResBean.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A request that fails outright also redraws the last loaded data.
                redrawLastData();
            }
        });
    }

    /**
     * Stores data first, then redraws each section whose part is non-null; a null part leaves that
     * section as it was, except the tips, which are hidden.
     */
    private void showExportData(DataExportData data) {
        exportData = data;
        // 数据导出提示
        if (data.intro != null) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(data.intro.text);
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(getContext(), data.intro.type, data.intro.url,data.intro.param);
                }
            });
        } else {
            tvTips.setVisibility(View.GONE);
        }

        if (data.user_info != null) {
            //用户信息
            ImageUtils.loadImageByURL(ivUserHeader, data.user_info.avatar);
            tvUserName.setText(data.user_info.nickname);
            tvUserEmail.setText(data.user_info.email);
            tvSetEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEmailModify();
                }
            });
        }


        // Ends up as the text of the last tab with current == 1, or empty if none; for tabs A (0)
        // and B (1) it becomes "B". It is passed to BuyClickHandler and later used as the pay
        // dialog's type.
        String type = "";
        if (data.item_type != null && data.item_type.size() > 0) {
            llTabs.removeAllViews();
            List<TextView> viewList = new ArrayList<>();
            // Each tab gets an equal share of the bar through zero width and weight 1; the tab
            // marked current is selected and bold.
            for (int i = 0; i < data.item_type.size(); i++) {
                TabItem tabItem = data.item_type.get(i);
                TextView tabView = new TextView(this);
                tabView.setBackgroundResource(R.drawable.sel_bg_data_import);
                tabView.setTextColor(getResources().getColorStateList(R.color.sel_color_data_import));
                tabView.setTextSize(16);
                tabView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                llTabs.addView(tabView, lp);
                viewList.add(tabView);

                tabView.setText(tabItem.t);
                tabView.setSelected(tabItem.current == 1);
                if(tabItem.current == 1) {
                    type = tabItem.t;
                    tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            // Listeners are attached in a second loop over the same indices, so viewList.get(i)
            // pairs each view with its own TabItem.
            for (int i = 0; i < data.item_type.size(); i++) {
                TextView tabView = viewList.get(i);
                TabItem tabItem = data.item_type.get(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current tab does nothing. Another tab is marked selected at
                        // once and its v value is sent as the new type, until the response redraws
                        // the bar.
                        if(tabItem.current == 1) return;
                        tabView.setSelected(true);
                        mPara.put("type", tabItem.v);
                        getData();
                    }
                });
            }
        }

        if (data.item_info != null) {
            tvPayTitle.setText(data.item_info.desc);

            llPayList.removeAllViews();

            // The adapter only builds item views here; every item is created at once and added
            // straight to llPayList.
            DataPayItemAdapter adapter = new DataPayItemAdapter(getContext(), data.item_info.list);
            if (data.item_info.list != null && data.item_info.list.size() >= 0) {
                int size = data.item_info.list.size();
                for (int i = 0; i < size; i++) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    View itemView = adapter.getView(i, null, null);
                    llPayList.addView(itemView,lp);
                }
            }

            // Buys are bound to this load's data and to the current tab text found above.
            adapter.setBuyListener(new BuyClickHandler(this, data,type));
        }

    }

    /**
     * Passes the current email to the edit screen only when email_status is 1 and the email is
     * non-empty; otherwise the screen opens with an empty bundle. It does nothing until data with
     * user info has loaded.
     */
    final void openEmailModify() {
        if (exportData != null && exportData.user_info != null) {
            Bundle bundle = new Bundle();
            String email = "";
            if (exportData.email_status == 1) {
                email = exportData.user_info.email;
            }
            if (!TextUtils.isEmpty(email)) {
                bundle.putString("EMAIL", email);
            }
            activitySwitchWithBundle(EmailModifyActivity.class, bundle);
        }
    }

    /**
     * Dashes are stripped from the date, so a value in the form yyyy-MM-dd becomes yyyyMMdd; a
     * null or empty date is passed on unchanged.
     */
    final void showPayDialog3(DataAlertInfo alert, String selectDate, String type) {
        String newestDay = selectDate;
        if(!TextUtils.isEmpty(newestDay)) {
            newestDay = newestDay.replace("-", "");
        }

        payDialog = new CommonPayDialog(this, type,alert.pay_type,
                alert.amount, alert.cash, "", alert.type, newestDay,
                new PayResultListener<PaySuccessTips>() {
                    @Override
                    public void paySuccess(PaySuccessTips data) {
                        // Both success and going to charge reload the page and close the dialog; a
                        // failure only shows the message and leaves the dialog open.
                        getData();
                        payDialog.dismiss();
                        showBlankToast("支付成功");
                    }

                    @Override
                    public void gotoCharge() {
                        getData();
                        payDialog.dismiss();
                    }

                    @Override
                    public void payFailed(String msg) {
                        showErrorMessage(msg);
                    }
                });

        payDialog.show();
    }

    @Subscribe
    public void emailModified(EmailModifiedEvent event) {
        if (event != null) {
            getData();
        }
    }

    @Subscribe
    public void onUserLogin(LoginSuccEvent event) {
        getData();
    }

    @Subscribe
    public void loginActivityStop(LoginActivityStopEvent event) {
        // Fires when the login screen stops; if the user is still not logged in, this page closes
        // instead of staying empty.
        if (!DxwApp.instance().isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed here, so neither outlives the activity's window.
        if(tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        if(payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }
}
