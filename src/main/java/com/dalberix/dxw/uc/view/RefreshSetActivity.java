/*
 * Lets the user pick one auto-refresh setting for mobile data and one for Wi-Fi. The choices are
 * stored as long values in the SP_SETTINGS_NET_STATUS preferences under SP_MOBILE_STATUS and
 * SP_WIFI_STATUS. Each option row is a RelativeLayout whose click goes to onClick, and its check
 * image marks the current choice. Every selection first hides all checks in its group and then
 * shows one, so at most one check per group is visible, and the choice is saved at once. On
 * opening, the stored values, defaulting to 5000, decide which checks start visible.
 */
package com.dalberix.dxw.uc.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class RefreshSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One check image per option row: five for mobile (none, 5, 15, 30, 60) and two for Wi-Fi
     * (none, 5).
     */
    private ImageView mobileNoRefreshCheck, mobile5sCheck, mobile15sCheck, mobile30sCheck, mobile60sCheck, wifiNoRefreshCheck, wifi5sCheck;
    private SharedPreferences settingsPrefs;

    /**
     * INVISIBLE keeps each check's space in the layout, so rows do not shift when the selection
     * changes.
     */
    private void clearMobileChecks() {
            mobileNoRefreshCheck.setVisibility(View.INVISIBLE);
            mobile5sCheck.setVisibility(View.INVISIBLE);
            mobile15sCheck.setVisibility(View.INVISIBLE);
            mobile30sCheck.setVisibility(View.INVISIBLE);
            mobile60sCheck.setVisibility(View.INVISIBLE);

    }
    /**
     * Hides both Wi-Fi checks; used the same way as clearMobileChecks, before the selected one is
     * shown.
     */
    private void clearWifiChecks() {
            wifiNoRefreshCheck.setVisibility(View.INVISIBLE);
            wifi5sCheck.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void buildContentView() {
        ((TitleBarLayout)findViewById(R.id.title_bar_settings)).setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View v) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View v) {

            }
        });

        // MODE_PRIVATE keeps the file to this app; any reader of these settings must use the same
        // file name and keys.
        settingsPrefs = getSharedPreferences(
                "SP_SETTINGS_NET_STATUS", Context.MODE_PRIVATE);
        RelativeLayout noUpdateForMobile = (RelativeLayout) findViewById(R.id.rl_setting_G_no_refresh);
        noUpdateForMobile.setOnClickListener(this);
        mobileNoRefreshCheck = (ImageView)findViewById(R.id.img_setting_2G_no_refresh);

        RelativeLayout updateTime5Mobile = (RelativeLayout) findViewById(R.id.rl_setting_G_second_five);
        updateTime5Mobile.setOnClickListener(this);
        mobile5sCheck = (ImageView)findViewById(R.id.img_setting_G_second_five);

        RelativeLayout updateTime15MobileContainer = (RelativeLayout) findViewById(R.id.rl_setting_G_second_fifteen);
        updateTime15MobileContainer.setOnClickListener(this);
        mobile15sCheck = (ImageView)findViewById(R.id.img_setting_G_second_fifteen);

        RelativeLayout updateTime30MobileContainer = (RelativeLayout) findViewById(R.id.rl_setting_G_second_thirty);
        updateTime30MobileContainer.setOnClickListener(this);
        mobile30sCheck = (ImageView)findViewById(R.id.img_setting_G_second_thirty);

        RelativeLayout updateTime60MobileContainer = (RelativeLayout) findViewById(R.id.rl_setting_G_second_sixty);
        updateTime60MobileContainer.setOnClickListener(this);
        mobile60sCheck = (ImageView)findViewById(R.id.img_setting_G_second_sixty);

        RelativeLayout noUpdateForWifi = (RelativeLayout) findViewById(R.id.rl_setting_wifi_no_refresh);
        noUpdateForWifi.setOnClickListener(this);
        wifiNoRefreshCheck = (ImageView) findViewById(R.id.img_setting_wifi_no_refresh);

        RelativeLayout updateTime5Wifi = (RelativeLayout) findViewById(R.id.rl_setting_wifi_second_five);
        updateTime5Wifi.setOnClickListener(this);
        wifi5sCheck = (ImageView) findViewById(R.id.img_setting_wifi_second_five);

        // Start from no checks, then show only the one matching the stored value.
        clearMobileChecks();
        clearWifiChecks();
        // A missing key reads as 5000, so a first visit marks the 5 s row. A stored value other
        // than 0, 5000, 15000, 30000 or 60000 leaves every mobile check hidden.
        Long mobileStatus = settingsPrefs.getLong("SP_MOBILE_STATUS", 5000L);
        if(mobileStatus == 5000L) {
            mobile5sCheck.setVisibility(View.VISIBLE);
        } else if(mobileStatus == 15000L) {
            mobile15sCheck.setVisibility(View.VISIBLE);
        } else if(mobileStatus == 30000L) {
            mobile30sCheck.setVisibility(View.VISIBLE);
        } else if(mobileStatus == 60000L) {
            mobile60sCheck.setVisibility(View.VISIBLE);
        } else if(mobileStatus == 0L) {
            mobileNoRefreshCheck.setVisibility(View.VISIBLE);
        }

        // Wi-Fi has only 5000 and 0; any other stored value shows no Wi-Fi check.
        Long wifiStatus = settingsPrefs.getLong("SP_WIFI_STATUS", 5000L);
        if(wifiStatus == 5000L) {
            wifi5sCheck.setVisibility(View.VISIBLE);
        } else if(wifiStatus == 0L) {
            wifiNoRefreshCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPVUrl() {
        return "/wode/shuaxin_shezhi";
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Maps each row id to its group's value: mobile rows store 0, 5000, 15000, 30000 or 60000, and
     * Wi-Fi rows store 0 or 5000. apply writes asynchronously, so the check changes at once and
     * the file is written in the background.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_setting_G_no_refresh:
                clearMobileChecks();
                mobileNoRefreshCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_MOBILE_STATUS", 0L).apply();
                break;
            case R.id.rl_setting_G_second_five:
                clearMobileChecks();
                mobile5sCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_MOBILE_STATUS", 5000L).apply();
                break;
            case R.id.rl_setting_wifi_second_five:
                clearWifiChecks();
                wifi5sCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_WIFI_STATUS", 5000L).apply();
                break;
            case R.id.rl_setting_G_second_fifteen:
                clearMobileChecks();
                mobile15sCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_MOBILE_STATUS", 15000L).apply();
                break;
            case R.id.rl_setting_G_second_thirty:
                clearMobileChecks();
                mobile30sCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_MOBILE_STATUS", 30000L).apply();
                break;
            case R.id.rl_setting_G_second_sixty:
                clearMobileChecks();
                mobile60sCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_MOBILE_STATUS", 60000L).apply();
                break;
            case R.id.rl_setting_wifi_no_refresh:
                clearWifiChecks();
                wifiNoRefreshCheck.setVisibility(View.VISIBLE);
                settingsPrefs.edit().putLong("SP_WIFI_STATUS", 0L).apply();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_refresh_setting;
    }
}
