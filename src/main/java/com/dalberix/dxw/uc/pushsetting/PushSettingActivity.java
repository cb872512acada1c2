/*
 * Shows and edits push-notification settings. buildContentView merges the intent's parameters into
 * mPara, wires the header views and starts loadPushSetting. When that request succeeds,
 * bindSettingData builds two adapters, a toggle list placed as a header row and a grouped option
 * list, and attaches both to the RecyclerView through one header wrapper. A click on either list
 * sends a change request built from a copy of mPara. The local item changes only after the server
 * reports success, and then the list is refreshed. Each onResume re-reads whether system
 * notifications are enabled for the app.
 */
package com.dalberix.dxw.uc.pushsetting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.uc.pushsetting.adapter.PushSettingMenuAdapter;
import com.dalberix.dxw.uc.pushsetting.adapter.PushSettingOtherAdapter;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingData;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListOtherItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingOptionItem;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.HashMap;
import java.util.List;

public class PushSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vg_push_state)
    ViewGroup vgPushState;

    private ImageView backButton;
    private RecyclerView recyclerView;
    private ListLinearLayout otherListLayout;
    private TextView noticeStateView;
    private TextView noticeDescView;
    private TextView noticeOpenView;
    /**
     * Wraps menuAdapter with otherListLayout as its header. It is the adapter set on the
     * RecyclerView, so refreshes after a menu selection go through it. It stays null until the
     * first load succeeds.
     */
    private HeaderAndFooterWrapper headerWrapper;

    private PushSettingMenuAdapter menuAdapter;
    /**
     * Both adapters are created only in bindSettingData, and the click listeners that use them are
     * attached there too, so the listeners can't fire before the adapters exist.
     */
    private PushSettingOtherAdapter otherAdapter;

    private class OtherItemClickListener implements PushSettingOtherAdapter.SettingItemClickListener {

        @Override
        public void onSettiongItemClick(View itemView, View iconView, int position, List<PushSettingListOtherItem> itemList) {
            updateOtherOption(itemList.get(position));
        }
    }

    /**
     * Toggles one on/off option. A current option_value of 0 requests 1, and any other value, e.g.
     * 1 or 2, requests 0. The item keeps its old value until the server confirms.
     */
    private void updateOtherOption(final PushSettingListOtherItem item) {
        // Copies mPara so the per-request keys added below don't leak into the shared parameters
        // used by later requests.
        HashMap<String, String> params = new HashMap<>(mPara);

        params.put("option_key", item.option_key);
        int newValue = item.option_value==0?1:0;
        params.put("option_value", "" + newValue);
        final int reqValue = newValue;

        HttpHelper.getInstance().changePushSetting(params, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                // A null response, or one not flagged successful, shows the server message. It
                // falls back to a fixed failure text when that message is empty or there is no
                // response.
                if (resBean == null || !resBean.isSuccess()) {
                    String msg = resBean == null ? "" : resBean.getMsg();
                    ToastUtils.showSingleToast(TextUtils.isEmpty(msg) ? "设置更改失败" : msg);
                } else {
                    item.option_value = reqValue;
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * If the chosen option carries notice text, the change is sent only when the user presses OK
     * in a confirmation dialog. Options with an empty or null notice are selected straight away.
     */
    private void showNoticeThenSelect(final PushSettingListItem item, final int position) {
        if (!TextUtils.isEmpty(item.option_value.get(position).notice)) {
            new TextViewDialog.Builder(mContext)
                    .setTitleStr("温馨提示")
                    .setDescStr1(item.option_value.get(position).notice)
                    .setOkListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           selectOption(item, position);
                                       }
                                   }
                    )
                    .build()
                    .showDialog(mContext);
        } else {
            selectOption(item, position);
        }
    }

    /**
     * Sends the chosen option's v as the new value for item.option_key. author_id is sent as an
     * empty string when the item has none.
     */
    private void selectOption(final PushSettingListItem item, final int position) {
        HashMap<String, String> params = new HashMap<>(mPara);
        PushSettingOptionItem selectItem = item.option_value.get(position);

        params.put("author_id", item.author_id == null ? "" : item.author_id);
        params.put("option_key", item.option_key);
        params.put("option_value", selectItem.v);

        HttpHelper.getInstance().changePushSetting(params, new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(false);
            }

            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean == null || !resBean.isSuccess()) {
                    String msg = resBean == null ? "" : resBean.getMsg();
                    showBlankToast(TextUtils.isEmpty(msg) ? "设置更改失败" : msg);
                } else {
                    // On success the group is made single-choice again: the chosen index gets
                    // current 1 and every other option gets 0. E.g. with three options and
                    // position 2, the currents end as 0, 0, 1.
                    int size = item.option_value.size();
                    for (int i = 0; i < size; i++) {
                        if (i != position) {
                            LogUtils.i(BaseSubscriber.TAG, "position restore no select:" + position);
                            item.option_value.get(i).current = 0;
                        } else {
                            LogUtils.i(BaseSubscriber.TAG, "position restore select:" + position);
                            item.option_value.get(i).current = 1;
                        }
                    }

                    // Refreshes through the header wrapper rather than menuAdapter, since the
                    // wrapper is what the RecyclerView displays.
                    headerWrapper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Page-view path for this screen; WXPushSettingActivity returns its own.
     */
    @Override
    public String getPVUrl() {
        return "/wd/tssz";
    }

    /**
     * Title hook; subclasses override it to change the heading set in buildContentView.
     */
    protected String getPageTitle() {
        return "推送设置";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void buildContentView() {
        // Intent parameters must be merged before loadPushSetting and the change requests, which
        // all build on mPara.
        mergePara(getTransMapFromIntent());

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getPageTitle());

        recyclerView = findViewById(R.id.rv_push_setting);
        // Anonymous subclass that gives every row it adds a 10dp bottom margin, converted to
        // pixels for the device density, before the normal add.
        otherListLayout = new ListLinearLayout(getContext()) {
            @Override
            protected void onAddView(View itemView, LinearLayout.LayoutParams params, int index) {
                params.bottomMargin = ScreenUtils.dip2px(getContext(), 10.0F);
                super.onAddView(itemView, params, index);
            }
        };

        noticeStateView = findViewById(R.id.tv_notice_state);
        noticeDescView = findViewById(R.id.tv_notice_desc);
        noticeOpenView = findViewById(R.id.tv_notice_open);
        // Leaves through ActivitySwitchCenter.goToNoticeSet; coming back triggers onResume, which
        // re-checks the notification state.
        noticeOpenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.goToNoticeSet(getContext());
            }
        });

        // Subclasses can hide the whole notification-state block by returning false from
        // isShowPushState.
        vgPushState.setVisibility(isShowPushState()?View.VISIBLE:View.GONE);

        loadPushSetting();
    }

    @Override
    protected void initViewData() {
    }

    protected boolean isShowPushState() {
        return true;
    }

    /**
     * Fetches the settings with mPara as is. A null response is ignored silently, and an
     * unsuccessful one or one without data shows the server message. Otherwise the data is bound.
     */
    private void loadPushSetting() {
        LogUtils.i("PushSettingActivity", "get push setting data");

        HttpHelper.getInstance().getPushSetting(mPara, new BaseSubscriber<ResBean<PushSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<PushSettingData> data) {
                if (data == null) {
                    return;
                }
                if (!data.isSuccess() || data.getData() == null) {
                    showBlankToast(data.getMsg());
                } else {
                    bindSettingData(data.getData());
                }

            }
        });
    }

    /**
     * Called on each successful load, it rebuilds both adapters and the wrapper from scratch.
     * process() runs first, before radio and list are read. The toggles from radio fill
     * otherListLayout, which becomes the wrapper's header, so they sit above the grouped options
     * from list.
     */
    private void bindSettingData(PushSettingData data) {

        data.process();

        otherAdapter = new PushSettingOtherAdapter(this, data.radio);
        otherAdapter.setPushItemOnClickListener(new OtherItemClickListener());
        otherListLayout.setAdapter(otherAdapter);

        menuAdapter = new PushSettingMenuAdapter(this, data.list, null);
        menuAdapter.setPushItemOnClickListener(new MenuItemClickListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        headerWrapper = new HeaderAndFooterWrapper(menuAdapter);
        headerWrapper.addHeaderView(otherListLayout);
        recyclerView.setAdapter(headerWrapper);
    }

    private class MenuItemClickListener implements PushSettingMenuAdapter.SettingItemClickListener {

        @Override
        public void onSettiongItemClick(int groupPosition, int optionPosition, PushSettingListItem item) {
            // Tapping the option that is already current does nothing, so no request is sent.
            if (item.option_value.get(optionPosition).current == 1) {
                LogUtils.i("PushSettingActivity", "current has selected");
                return;
            }

            showNoticeThenSelect(item, optionPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not just once, so the text follows changes the user makes in
        // system settings while away.
        refreshNoticeState();
    }

    private void refreshNoticeState() {
        // When notifications are enabled, the button that opens settings is hidden. When they are
        // disabled, it is shown so the user can turn them on.
        if (AppUtils.isNotificationEnabled(this)) {
            noticeDescView.setText("你已经在系统中开启短线王的通知");
            noticeStateView.setText("已开启");

            noticeOpenView.setVisibility(View.GONE);
        } else {
            noticeDescView.setText("你已经在系统中关闭短线王的通知");
            noticeStateView.setText("已关闭");

            noticeOpenView.setVisibility(View.VISIBLE);
        }
    }
}
