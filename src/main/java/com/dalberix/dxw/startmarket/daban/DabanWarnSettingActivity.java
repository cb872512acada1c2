/*
 * Settings screen for daban warnings. buildContentView wires the back button, wraps the subscribe
 * bar in YellowBannerWrap, merges intent params into mPara and loads settings; each successful
 * load binds the banner and a grouped list. Save gathers selected item values into mPara as JSON
 * and posts them, closing the screen on success. The order in buildContentView matters: the banner
 * wrap must exist before a load result reaches bindRecommend, and mPara must be merged before
 * getData sends it.
 */
package com.dalberix.dxw.startmarket.daban;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.YellowBannerWrap;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.startmarket.daban.adapter.SettingGroupAdapter;
import com.dalberix.dxw.startmarket.daban.bean.DabanSettingGroupInfo;
import com.dalberix.dxw.startmarket.daban.bean.DabanWarnSettingData;
import com.dalberix.library.bean.ResBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 打板预警设置
 */
public class DabanWarnSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vg_vip_subscribe)
    ViewGroup vgVipSubscribe;//订阅栏
    @BindView(R.id.lv_daban_warn)
    ListView lvDabanWarn;
    @BindView(R.id.tv_setting_save)
    TextView tvSettingSave;

    /**
     * Created in buildContentView before the first load; bindRecommend dereferences it on every
     * result.
     */
    YellowBannerWrap yellowBannerWrap;

    /**
     * 设置设置显示
     */
    private void showSettings(final DabanWarnSettingData data) {
        // A null payload leaves the screen as it was.
        if (data == null) {
            return;
        }
        bindRecommend(data);

        //设置设置选项展示
        SettingGroupAdapter adapter = new SettingGroupAdapter(mContext, data.list);
        // Save later reads isSelected() from the same group items given to this adapter.
        lvDabanWarn.setAdapter(adapter);

        // Replaced on each reload and capturing that load's data, so save always works on the
        // latest response.
        tvSettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-subscribers get a toast and nothing is sent.
                if (!data.isSubscribed()) {
                    showBlankToast("仅订阅用户才能使用打板预警，请订阅后使用");
                    return;
                }
                if (data.list == null) {
                    return;
                }

                List<String> selectTypes = new ArrayList<>();
                // Groups with a null list are skipped; values keep group then item order, e.g.
                // group one selecting "a" and "c" and group two "b" gives ["a","c","b"],
                // serialized by Gson into a JSON array string.
                for (int i = 0 ; i < data.list.size(); i++) {//大组
                    DabanSettingGroupInfo group = data.list.get(i);
                    if (group.list == null) {
                        continue;
                    }

                    for (int j = 0; j < group.list.size(); j++) {
                        if (group.list.get(j).isSelected()) {
                            selectTypes.add(group.list.get(j).v);
                        }
                    }
                }
                // Stored in the shared mPara, which getData also sends, so later reloads carry
                // setting_list too.
                mPara.put("setting_list", GsonHelper.getGson().toJson(selectTypes));
                saveSettings();
            }
        });
    }
    /**
     * 显示推荐
     */
    private void bindRecommend(final DabanWarnSettingData data) {
        yellowBannerWrap.fillData(data.recommend);

        yellowBannerWrap.setSubscribeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeInfo subscribe = data.subscribe;
                // Missing subscribe info is reported to CrashManager and the tap does nothing
                // more.
                if (subscribe == null) {
                    CrashManager.reportError(new Exception("打板预警订阅信息为空"));
                    return;
                }
                showPayOptionDialog(subscribe.id, subscribe.param, new PayWrap.PayEvent() {
                    @Override
                    public void paySuccess(PaySuccessTips tips) {
                        // Reloads after payment or recharge so the subscription state and the list
                        // reflect the new purchase.
                        getData();
                    }

                    @Override
                    public void rechargeSuccess() {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_daban_setting;
    }

    @Override
    protected void buildContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yellowBannerWrap = new YellowBannerWrap(vgVipSubscribe);

        mergePara(getTransMapFromIntent());
        getData();
    }

    private void saveSettings() {
        // Posts the whole mPara: the intent params plus setting_list.
        HttpHelper.getInstance().postDabanWarnSettingData(mPara, new BaseSubscriber<ResBean>(DabanWarnSettingActivity.this, false) {
            @Override
            public void onSuccess(ResBean bean) {
                // A null or failed response keeps the screen open, with the failure message shown
                // as a toast.
                if (bean == null) {
                    return;
                }
                if (!bean.isSuccess()) {
                    DabanWarnSettingActivity.this.showBlankToast(bean.getMsg());
                    return;
                }
                DabanWarnSettingActivity.this.finish();
            }
        });
    }

    /**
     * 从服务器获取数据
     */
    private void getData() {
        HttpHelper.getInstance().getDabanWarnSettingData(mPara, new BaseSubscriber<ResBean<DabanWarnSettingData>>(DabanWarnSettingActivity.this, false) {
            @Override
            public void onSuccess(ResBean<DabanWarnSettingData> bean) {
                // A null or failed response leaves the previous settings on screen.
                if (bean == null) {
                    return;
                }
                if (!bean.isSuccess()) {
                    DabanWarnSettingActivity.this.showBlankToast(bean.getMsg());
                    return;
                }
                showSettings(bean.getData());
            }
        });
    }


    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/ztkp/yujing_shezhi";
    }
}
