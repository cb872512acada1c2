/*
 * Loads the settings rows from the server on every resume and keeps the latest successful answer
 * in data. showData builds the adapter from that answer and wires the confirm text below the list.
 * A row click is looked up by its position in data.total_list and handed to onItemClicked, which
 * tests the row kinds in a fixed order. Clearing the cache runs on a worker thread and reports
 * back through runOnUiThread.
 */
package com.dalberix.dxw.uc.view;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.uc.setting.adapter.SysSettingAdapter;
import com.dalberix.dxw.uc.setting.bean.SysSettingData;
import com.dalberix.dxw.uc.setting.bean.SysSettingItem;
import com.dalberix.library.bean.ResBean;

import java.io.File;

/**
 * System settings (route /wd/xtsz, the gear in the user centre). The rows come from
 * user/center/mySetting in groups. Three rows act here: the upgrade row (shows the version or that
 * a new one is out, and opens the upgrade dialog), clearing the cache and the floating-player
 * permission (the system overlay setting); a row with a popup shows it, any other row opens its
 * param. The confirm text under the list opens its own param.
 */
public class SysSettingActivity extends BaseActivity {

    private ListView lvList;
    private TextView tvConfirm;
    /**
     * Latest successful settings answer. It stays null until the first load and is replaced on
     * each reload; the click listener reads it at click time.
     */
    private SysSettingData data;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_sys_setting;
    }

    @Override
    protected void buildContentView() {
        // mPara is the parameter map that getData sends with the settings request, so the intent's
        // parameters reach the server through it.
        mergePara(getTransMapFromIntent());
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
            }
        });
        lvList = (ListView) findViewById(R.id.lv_list);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a click that comes before the first load, while data is null, or whose
                // position lies outside total_list. On a five-row list, position 5 is dropped.
                if (data == null || position < 0 || position >= data.total_list.size()) return;
                onItemClicked(data.total_list.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so the floating-player row follows the system setting.
        getData();
    }

    private void getData() {
        // A failed answer only shows its message and keeps the rows already on screen.
        HttpHelper.getInstance().getSysSettingData(mPara, new BaseSubscriber<ResBean<SysSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<SysSettingData> bean) {
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }
                showData(bean.getData());
            }
        });
    }

    private void showData(SysSettingData settingData) {
        // A null payload leaves the previous data and list untouched.
        if (settingData == null) return;
        data = settingData;
        // Worked through: with no upgrade pending, the tip is "当前版本" with the version name
        // appended directly, with no separator.
        String updateTips = Config.checkNeedUpgrade() ? "发现新版本" : "当前版本" + DxwApp.instance().getVersionName();
        // The tip is handed to data.process before total_list reaches the adapter, so the adapter
        // gets the list as process leaves it.
        data.process(updateTips);
        lvList.setAdapter(new SysSettingAdapter(this, data.total_list));

        // The confirm text is hidden when the info is missing or its text is empty, and shown
        // otherwise.
        if (data.app_confirm_info == null || TextUtils.isEmpty(data.app_confirm_info.text)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(data.app_confirm_info.text);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data at click time, so it follows the most recently loaded confirm
                    // info.
                    ActivitySwitchCenter.switchByParam(data.app_confirm_info.param);
                }
            });
        }
    }

    private void onItemClicked(SysSettingItem item) {
        // The order decides the action. The upgrade, cache and overlay checks come before
        // popup_param and param. A row that matches none of them and has neither does nothing.
        if (item.isUpgrade()) {
            // The upgrade check runs again at click time; the tip computed in showData is not
            // reused.
            if (Config.checkNeedUpgrade()) {
                showUpdateDialogNew();
            } else {
                showBlankToast("已是最新版本");
            }
        } else if (item.isClearCache()) {
            clearCache();
        } else if (item.isVideoPermission()) {
            // Opens the overlay permission screen for this package. If starting it throws, the
            // activity falls back to switchSettingActivity.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                switchSettingActivity();
            }
        } else if (item.popup_param != null) {
            showEventAdvert(item.popup_param);
        } else if (item.param != null) {
            ActivitySwitchCenter.switchByParam(item.param);
        }
    }

    private void clearCache() {
        // The progress dialog is shown on the UI thread before the worker starts, and is dismissed
        // only from the posted runnable.
        showProgressDialog(true);
        new Thread() {
            @Override
            public void run() {
                deleteChildren(getCacheDir());
                // getExternalCacheDir can return null when external storage is unavailable;
                // deleteChildren returns early on null.
                deleteChildren(getExternalCacheDir());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showBlankToast("缓存已清除");
                    }
                });
            }
        }.start();
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself, because
     * File.delete fails on a non-empty directory. The directory passed in is kept. listFiles gives
     * null for a non-directory or on an I/O error, and a failed delete is ignored.
     */
    private static void deleteChildren(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    @Override
    public String getPVUrl() {
        return "/wd/xtsz";
    }
}
