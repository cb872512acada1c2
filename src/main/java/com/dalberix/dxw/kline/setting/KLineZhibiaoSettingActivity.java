/*
 * Shows and edits the integer values of one K-line indicator, identified by the id in mPara.
 * Intent values are merged into mPara, and initViewData fetches the indicator data with it.
 * bindData fills the title, a container of value rows, an HTML description and the reset button.
 * Each value change is posted at once, and reset clears the values and reloads. A confirmed write
 * sets settingChanged, so onDestroy posts a KLineSettingChangeEvent with mPara's time_type.
 */
package com.dalberix.dxw.kline.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.kline.setting.adapter.ZhibiaoSettingAdapter;
import com.dalberix.dxw.kline.setting.bean.ZhibiaoSettingData;
import com.dalberix.dxw.kline.setting.bean.ZhibiaoSettingItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public class KLineZhibiaoSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_setting)
    ListLinearLayout llSetting;
    @BindView(R.id.wv_content)
    ContentQcgWebView wvContent;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    @Override
    protected void buildContentView() {
        mergePara(getTransMapFromIntent());
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_kline_zhibiao_setting;
    }

    @Override
    public String getPVUrl() {
        return "/kline/set_detail";
    }

    @Override
    protected void initViewData() {
        getSettingData();
    }
    /**
     * Becomes true only after a save or reset that the server accepts.
     */
    private boolean settingChanged = false;

    /**
     * Sends the new integer as text (12 becomes "12"), with the row id as id and the screen's own
     * id from mPara as parent_id. A rejected reply toasts the message and calls onError. An
     * accepted reply calls onSuccess and marks the change. The listener always receives null.
     */
    private void saveValue(ZhibiaoSettingItem item, int newValue, OperateListener callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", item.id);
        map.put("value", "" + newValue);
        map.put("parent_id", mPara.get("id"));
        HttpHelper.getInstance().postKLineZhibiaoModify(map, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    if (callback != null) {
                        callback.onError(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    settingChanged = true;
                }
            }
        });
    }

    private void bindData(ZhibiaoSettingData data) {
        // An empty title leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(data.title)) {
            tvTitle.setText(data.title);
        }
        // The adapter is built anew on every bind, so a reload after reset replaces all rows.
        ZhibiaoSettingAdapter adapter = new ZhibiaoSettingAdapter(getContext(), data.list);
        adapter.setmEventListener(new ZhibiaoSettingAdapter.Event() {
            @Override
            public void onValueChanged(int newValue, ZhibiaoSettingItem item, OperateListener listener) {
                saveValue(item, newValue, listener);
            }
        });
        llSetting.setAdapter(adapter);
        wvContent.loadHtmlData(data.desc);
        // Reset is hidden when there are no value rows, including when the list is null. The click
        // listener is set again on each bind, replacing the earlier one.
        tvReset.setVisibility(data.list != null && data.list.size() != 0 ? View.VISIBLE : View.GONE);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSettings();
            }
        });
    }

    private void resetSettings() {
        // Unlike the list screen, this sends all of mPara, so the reset request carries the
        // indicator id and any other intent values.
        HttpHelper.getInstance().postKLineResetSetting(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                } else {
                    settingChanged = true;
                    getSettingData();
                }
            }
        });
    }

    private void getSettingData() {
        // A rejected reply only shows the toast, and any rows already bound stay as they are.
        HttpHelper.getInstance().getKLineZhibiaoSettingData(mPara, new BaseSubscriber<ResBean<ZhibiaoSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ZhibiaoSettingData> bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                } else {
                    bindData(bean.getData());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time_type is null when the intent did not supply it.
        if (settingChanged) {
            BusProvider.getInstance().post(new KLineSettingChangeEvent(mPara.get("time_type")));
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
