/*
 * Shows a list of K-line indicator settings loaded from the server and writes each change back as
 * soon as it is made. Intent values are merged into mPara when the content view is built.
 * initViewData then loads the list with mPara, and bindSettingData hands it to a
 * SettingListAdapter whose events return through SettingEventHandler. Open toggles and value
 * choices each post a single change, and the reset button clears the settings and reloads the
 * list. Any confirmed write sets settingChanged, and when the screen is destroyed with that flag
 * set, a KLineSettingChangeEvent carrying mPara's time_type is posted on the bus.
 */
package com.dalberix.dxw.kline.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.kline.setting.adapter.SettingListAdapter;
import com.dalberix.dxw.kline.setting.bean.SettingData;
import com.dalberix.dxw.kline.setting.bean.SettingItem;
import com.dalberix.dxw.kline.setting.bean.SettingTabItem;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public class KLineSettingActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        // getSettingData, onParamSet and onDestroy all read mPara, so the intent values merged
        // here feed every request and the final event.
        mergePara(getTransMapFromIntent());
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_kline_setting;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_setting)
    ListView lvSetting;

    @Override
    public String getPVUrl() {
        return "/kline/set_list";
    }

    private SettingListAdapter listAdapter;

    @Override
    protected void initViewData() {
        super.initViewData();
        getSettingData();
    }

    /**
     * Set only after a write the server accepts. A rejected write leaves it unchanged, so the
     * change event is posted only when something was actually saved.
     */
    private boolean settingChanged = false;

    /**
     * Sends one option choice: id and value come from the chosen tab, and parent_id comes from the
     * setting row. A rejected reply toasts the server message and calls onError. An accepted one
     * calls onSuccess before the flag is set. The listener always receives null.
     */
    private void saveSelectValue(SettingItem item, SettingTabItem tabItem, OperateListener callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", tabItem.id);
        map.put("value", tabItem.v);
        map.put("parent_id", item.id);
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

    /**
     * Requests the opposite of the row's current open state. The row object is not changed here,
     * so the listener callbacks are the only signal that the toggle took effect.
     */
    private void toggleOpenState(SettingItem item, OperateListener callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", item.id);
        map.put("status", item.isOpen() ? "0" : "1"); // 当前是开，则设置为关。
        HttpHelper.getInstance().postKLineZhibiaoOpenState(map, new BaseSubscriber<ResBean>(this, false) {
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

    private void bindSettingData(SettingData data) {
        // process() runs before title and item_list are read, so the adapter receives the list
        // after processing.
        data.process();
        tvTitle.setText(data.title);
        // A new adapter replaces any earlier one, which is how a reload after reset rebuilds the
        // whole list.
        listAdapter = new SettingListAdapter(getContext(), data.item_list);
        listAdapter.setmEventListener(new SettingEventHandler());
        lvSetting.setAdapter(listAdapter);
    }

    /**
     * Turns adapter events into network writes or navigation. It is an inner class, so the write
     * helpers can update this activity's settingChanged flag.
     */
    private class SettingEventHandler implements SettingListAdapter.Event {

        @Override
        public void onParamSet(SettingItem item) {
            Param param = item.param;
            // Adds the screen's time_type only when the param map has none, so a target that
            // already names a time type keeps it. A missing time_type in mPara becomes "". For
            // example, a param map holding only id leaves this method with id and time_type "".
            if (param != null && param.param != null && !param.param.containsKey("time_type")) {
                String timeType = mPara.get("time_type");
                if (timeType == null) {
                    timeType = "";
                }
                param.param.put("time_type", timeType);
            }
            // Also reached when param or its map is null; in that case param is forwarded
            // unchanged.
            ActivitySwitchCenter.switchByParam(param);
        }

        @Override
        public void onOpenChange(View view, int position, SettingItem item, OperateListener listener) {
            toggleOpenState(item, listener);
        }

        @Override
        public void onSelectValueChange(View view, int position, SettingItem item, SettingTabItem selectValue, OperateListener listener) {
            saveSelectValue(item, selectValue, listener);
        }
    }

    private void resetSettings() {
        // Sends an empty parameter map, whereas the indicator detail screen sends mPara. On
        // success the list is fetched again so the rows show the reset values.
        HttpHelper.getInstance().postKLineResetSetting(new HashMap<String, String>(), new BaseSubscriber<ResBean>(this, false) {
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
        // mPara is sent as the query. A rejected reply only shows the toast and leaves any list
        // already shown in place.
        HttpHelper.getInstance().getKLineSettingList(mPara, new BaseSubscriber<ResBean<SettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<SettingData> bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                } else {
                    bindSettingData(bean.getData());
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tv_reset)
    public void onRest() {
        resetSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy. time_type is null when the intent did not supply it.
        if (settingChanged) {
            BusProvider.getInstance().post(new KLineSettingChangeEvent(mPara.get("time_type")));
        }
    }
}
