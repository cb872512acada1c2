/*
 * A two-tab parent that places one of two child fragments under the tab views and shows the
 * matching header views above them. initViewData loads the auto-add switch. initFragment sets up
 * each child as it is created and stores the header views it gives, keyed by its tab view.
 * showDetailFragment moves the stored headers of the selected tab into the two header containers.
 * After a payment, notifySubscribeChange reloads the switch and notifies the children. setData
 * must run before the fragment is shown, because the tab choice and the children's data read those
 * fields.
 */
package com.dalberix.dxw.uc.zixuan;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.commonkeysort.FragmentCommonKeySort;
import com.dalberix.dxw.stock.commonkeysort.FragmentCommonKeySortParent;
import com.dalberix.dxw.uc.zixuan.bean.ZixuanAutoAddSettingData;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The watchlist settings (ZixuanSettingActivity) with two tabs: the column settings
 * (FragmentCommonKeySort, "/zixuan/canshu") and the group management (FragmentGroupSetting,
 * "/zixuan/fenzu"). Each child may give a header and a content header, which are swapped in with
 * its tab. When a paid subscription changes in one child, every child hears of it
 * (KeySortChild.onSubscirbeChange). Above the tabs' content sits the auto-add switch
 * (getAutoAddStockStting / autoAddSetting); turning it on needs a subscription.
 */
public class FragmentZixuanSetting extends FragmentTabParent {
    /**
     * The two routes serve as route values and as the keys of pvToTabMap; the tab choice depends
     * on matching them exactly.
     */
    public static final String PV_PARAM = "/zixuan/canshu";
    public static final String PV_GROUP = "/zixuan/fenzu";

    private TextView tvParamSet;
    private TextView tvGroupSet;
    private ViewGroup vgHeader;
    private ViewGroup vgContentHeader;
    /**
     * Set visible only after the auto-add setting has loaded successfully.
     */
    private ViewGroup vgAutoAdd;
    private ImageView ivAutoAdd;
    /**
     * Replaced by each successful load and flipped locally after a successful post.
     */
    private ZixuanAutoAddSettingData autoAddSetting;

    /**
     * Starts as "" so children get a non-null tag when setData has not given one.
     */
    private String tag = "";
    private TableSettingBean tableSetting;
    private boolean showGroup;

    /**
     * Both maps are keyed by tab view. They are filled in initFragment and read in
     * showDetailFragment; a child may leave a null value.
     */
    private final Map<View, View> headerViews = new HashMap<>();
    private final Map<View, View> contentHeaderViews = new HashMap<>();

    /**
     * The children that take part in the subscription notice.
     */
    public interface KeySortChild {
        View getHeader(ViewGroup parent);

        View getContentHeader(ViewGroup parent);

        void onSubscirbeChange();
    }

    /**
     * Call before the fragment is shown: the column setting and the tag its changes are posted
     * with, and whether the group tab opens first.
     */
    public void setData(String tag, TableSettingBean tableSetting, boolean showGroup) {
        this.tag = tag;
        this.tableSetting = tableSetting;
        this.showGroup = showGroup;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zixuan_setting;
    }

    @Override
    protected void initView() {
        View root = mContentView;
        tvParamSet = (TextView) root.findViewById(R.id.tv_param_set);
        tvGroupSet = (TextView) root.findViewById(R.id.tv_group_set);
        vgHeader = (ViewGroup) root.findViewById(R.id.vg_header);
        vgContentHeader = (ViewGroup) root.findViewById(R.id.vg_content_header);
        vgAutoAdd = (ViewGroup) root.findViewById(R.id.vg_auto_add);
        ivAutoAdd = (ImageView) root.findViewById(R.id.iv_auto_add);
        ivAutoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAutoAddClick();
            }
        });
    }

    @Override
    protected void initViewData() {
        loadAutoAddSetting();
    }

    private void loadAutoAddSetting() {
        // The request sends an empty parameter map.
        HttpHelper.getInstance().getZixuanAutoAddSettingData(new HashMap<String, String>(), new BaseSubscriber<ResBean<ZixuanAutoAddSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ZixuanAutoAddSettingData> result) {
                if (!result.isSuccess()) {
                    showBlankToast(result.getMsg());
                    return;
                }
                autoAddSetting = result.getData();
                vgAutoAdd.setVisibility(View.VISIBLE);
                showAutoAddState();
            }
        });
    }

    private void showAutoAddState() {
        // The icon follows isAutoAdd: the open image when it is on, the closed one when it is off.
        ivAutoAdd.setImageResource(autoAddSetting.isAutoAdd() ? R.drawable.k_seting_open : R.drawable.k_seting_close);
    }

    private void onAutoAddClick() {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        // Turning it on needs a subscription; turning it off is always sent.
        if (!autoAddSetting.isAutoAdd() && !autoAddSetting.isSubscribe()) {
            showSubscribePayDialog();
            return;
        }
        Map<String, String> para = new HashMap<>();
        // Sends the opposite of the current state: "0" when it is on, "1" when it is off.
        para.put("auto_add_zixuan", autoAddSetting.isAutoAdd() ? "0" : "1");
        HttpHelper.getInstance().postZixuanAutoAdd(para, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean result) {
                if (!result.isSuccess()) {
                    showBlankToast(result.getMsg());
                    return;
                }
                // The switch flips only after the server accepts the change.
                autoAddSetting.reverseAutoAdd();
                showAutoAddState();
            }
        });
    }

    private void showSubscribePayDialog() {
        // Without subscription info the tap does nothing.
        if (autoAddSetting.subscribe == null) {
            return;
        }
        getContext().showPayOptionDialog(autoAddSetting.subscribe.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                super.paySuccess(tips);
                // After payment only the setting is reloaded, so isSubscribe is refreshed; the
                // switch turns on only when the user taps it again.
                notifySubscribeChange();
            }
        });
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected String getDetaultTabPv() {
        // The route (/zixuan/canshu or /zixuan/fenzu) picks the tab; without one, showGroup does.
        String routePv = mPara == null ? null : mPara.get("KEY_ACTIVITY_TAB_PV");
        if (PV_PARAM.equals(routePv) || PV_GROUP.equals(routePv)) {
            return routePv;
        }
        return showGroup ? PV_GROUP : PV_PARAM;
    }

    @Override
    protected void initPvToTabMap(Map<String, View> pvToTabMap) {
        // Route maps to tab view, and tab view maps to fragment class; the same two TextViews tie
        // the maps together.
        pvToTabMap.put(PV_PARAM, tvParamSet);
        pvToTabMap.put(PV_GROUP, tvGroupSet);
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> tabToFragmentMap) {
        tabToFragmentMap.put(tvParamSet, FragmentCommonKeySort.class);
        tabToFragmentMap.put(tvGroupSet, FragmentGroupSetting.class);
    }

    @Override
    protected void initFragment(View view, BaseFragment instance) {
        super.initFragment(view, instance);
        if (instance instanceof FragmentCommonKeySort) {
            ((FragmentCommonKeySort) instance).setData(tag, "", tableSetting);
        }
        if (instance instanceof FragmentGroupSetting) {
            ((FragmentGroupSetting) instance).setmEventListener(new FragmentGroupSetting.Event() {
                @Override
                public void onPaySucess() {
                    notifySubscribeChange();
                }
            });
        }
        // This class's KeySortChild is tested first. A child that implements both interfaces has
        // its headers taken through this one, and the headers are created once per tab.
        if (instance instanceof KeySortChild) {
            headerViews.put(view, ((KeySortChild) instance).getHeader(vgHeader));
            contentHeaderViews.put(view, ((KeySortChild) instance).getContentHeader(vgContentHeader));
        } else if (instance instanceof FragmentCommonKeySortParent.KeySortChild) {
            headerViews.put(view, ((FragmentCommonKeySortParent.KeySortChild) instance).getHeader(vgHeader));
            contentHeaderViews.put(view, ((FragmentCommonKeySortParent.KeySortChild) instance).getContentHeader(vgContentHeader));
        }
    }

    private void notifySubscribeChange() {
        loadAutoAddSetting();
        // Only children that implement this class's KeySortChild hear onSubscirbeChange. Those
        // that implement only FragmentCommonKeySortParent.KeySortChild are skipped.
        for (BaseFragment fragment : mMapFragments.values()) {
            if (fragment instanceof KeySortChild) {
                ((KeySortChild) fragment).onSubscirbeChange();
            }
        }
    }

    @Override
    protected void onViewSelectedChanged(View vSelected, boolean isSelected) {
        super.onViewSelectedChanged(vSelected, isSelected);
        // The cast holds because both registered tab views are TextViews.
        TextView tvTitle = (TextView) vSelected;
        tvTitle.getPaint().setFakeBoldText(isSelected);
        // The selected tab is bold at 16dp; the other tab is 14dp and not bold.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 16 : 14);
    }

    @Override
    protected void showDetailFragment(View tab, Map<String, String> para) {
        super.showDetailFragment(tab, para);
        // Both containers are cleared first, so a tab without headers leaves them empty.
        vgHeader.removeAllViews();
        View headerView = headerViews.get(tab);
        if (headerView != null) {
            // A view that still has a parent cannot be added elsewhere (addView throws), so it is
            // removed from any old parent first.
            detach(headerView);
            vgHeader.addView(headerView);
        }
        vgContentHeader.removeAllViews();
        View contentHeaderView = contentHeaderViews.get(tab);
        if (contentHeaderView != null) {
            detach(contentHeaderView);
            vgContentHeader.addView(contentHeaderView);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public String getPVUrl() {
        // Reports the PV from showGroup, not from the route-chosen tab.
        return showGroup ? PV_GROUP : PV_PARAM;
    }
}
