package com.dalberix.dxw.uc.zixuan;

import android.content.Intent;
import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;

import java.util.HashMap;

/**
 * The watchlist settings screen (routes /zixuan/canshu and /zixuan/fenzu): FragmentZixuanSetting
 * with the column setting of the watchlist table and the group management. The route, or the
 * showGroup flag, picks the tab that opens first.
 */
public class ZixuanSettingActivity extends BaseActivity {
    public static final String INTENT_BEAN = "INTENT_BEAN";
    public static final String INTENT_TAG = "tag";
    public static final String INTENT_SHOW_GROUP = "show_group";

    /**
     * @param tag       passed on with the saved column setting, so the watchlist that opened the
     *                  screen knows the change is its own
     * @param showGroup true opens the group tab, false the column tab
     */
    public static void actionStartWithDataWithTag(BaseActivity context, TableSettingBean tableSettingBean,
                                                  String tag, boolean showGroup) {
        Intent intent = new Intent(context, ZixuanSettingActivity.class);
        intent.putExtra(INTENT_BEAN, tableSettingBean);
        intent.putExtra(INTENT_TAG, tag);
        intent.putExtra(INTENT_SHOW_GROUP, showGroup);
        HashMap<String, String> map = new HashMap<>();
        map.put("KEY_ACTIVITY_TAB_PV", showGroup ? FragmentZixuanSetting.PV_GROUP : FragmentZixuanSetting.PV_PARAM);
        ParcelableMap parcelableMap = new ParcelableMap();
        parcelableMap.setMap(map);
        intent.putExtra("MAP_PARAMS", parcelableMap);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_zixuan_setting;
    }

    @Override
    protected void buildContentView() {
        Intent intent = getIntent();
        TableSettingBean tableSetting = intent.getParcelableExtra(INTENT_BEAN);
        String tag = intent.getStringExtra(INTENT_TAG);
        boolean showGroup = intent.getBooleanExtra(INTENT_SHOW_GROUP, false);

        FragmentZixuanSetting fragment = new FragmentZixuanSetting();
        fragment.setData(tag, tableSetting, showGroup);
        Bundle bundle = getTransBundle();
        loadFragment(fragment, bundle == null ? new Bundle() : bundle, R.id.vg_fragment_container);
    }
}
