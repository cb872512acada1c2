/*
 * Drives a screen of ranked stock lists with one page per top-level tab. A RankStockData response
 * is fetched with the request map; its tab_list builds the tabs, and the rest fills the header
 * banner, the customer-service and tutorial buttons and the renewal banner. The last tab the user
 * picked is stored through SPUtils. When the caller passes no tab id, that stored tab is restored,
 * along with the sub tab last stored for it. Only the selected child page receives this screen's
 * request map, and banner subscribe taps are handed to whichever child is selected.
 */
package com.dalberix.dxw.stock.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.common.wrap.TotalBannerWrap;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.SubscribeButtonData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.rank.bean.RankStockData;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Responses are RankStockData and every tab page is a FragmentRankStockListTab.
 */
public class FragmentRankStockList extends BasePaperFragment<RankStockData, FragmentRankStockListTab>{
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.vg_header_banner_parent)
    ViewGroup vgHeaderBannerParent;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    /**
     * Created on the first response that carries tips and reused afterwards, so later responses
     * refresh the same banner.
     */
    private TotalBannerWrap bannerWrap;//续费提示

    //传呈参数
    private final String bangdanIdKey = "bangdan_id";
    private final String groupIdKey = "group_id";
    private final String conditionListKey = "condition_list";
    //存储历史字段
    private final String rankTabIdKey = "KeyRankRecordTabId";
    private final String rankSubTabIdKey = "KeyRankRecordSubabId";

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_rank_stock_list;
    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        // Tapping back finishes the object that getContext() returns, which closes the whole
        // screen.
        this.getContext().finish();
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected String getTabKey() {
        return bangdanIdKey;
    }

    @Override
    protected void onUserSelectTab(TabLayout.Tab tab, CommonTabInterface tabData) {
        // The base handling runs first, then the choice is stored so the next visit can restore
        // it.
        super.onUserSelectTab(tab, tabData);
        recordTab((RankTabItem)tabData);
    }

    /**
     * 将用户点击的tab记录到SP
     */
    public void recordTab(RankTabItem rankTabItem){
        // Only one tab id is kept, and each new tap overwrites the previous one.
        SPUtils.putString(getContext(), rankTabIdKey, rankTabItem.id);
    }

    @Override
    protected void buildContentView(View child, Bundle savedInstanceState) {
        super.buildContentView(child, savedInstanceState);
        //恢复用户上次选中tab
        if(TextUtils.isEmpty(mPara.get(bangdanIdKey))){
            String tabId = SPUtils.getString(getContext(), rankTabIdKey, "");
            if(!TextUtils.isEmpty(tabId)){
                //取该tab对应上一次select sub tab id
                String subId = getSubTabId(tabId);
                mPara.put(groupIdKey, subId);
            }
            // Puts the stored id, or "" when nothing was stored, so the key is present either way.
            mPara.put(bangdanIdKey, tabId);
        }
    }

    /**
     * 获取子tab的上次选择状态
     */
    private String getSubTabId(String tabId){
        // The key is the tab id joined to the suffix, so tab "12" reads "12-KeyRankRecordSubabId".
        return SPUtils.getString(getContext(), tabId  + "-" + rankSubTabIdKey, "");
    }

    @Override
    protected void setOtherPart(RankStockData response) {
        super.setOtherPart(response);
        // The header, the buttons and the renewal banner are refilled from every response after
        // the base class has handled it.
        fillHeaderBanner(response.header_banner);
        fillCustomAndTeach(response);
        fillBannerPart(response.xufei_tips);
    }

    //填充头部bannber信息
    private void fillHeaderBanner(IconTextBean headerBanner) {
        // A new wrap is built around the same parent on each response, unlike bannerWrap.
        HeaderBannerWrap headerBannerWrap = new HeaderBannerWrap(vgHeaderBannerParent);
        headerBannerWrap.setData(headerBanner);
    }

    protected void fillBannerPart(final BannerTipsInfo bannerTips) {
        // A response without tips leaves any banner already shown unchanged.
        if(bannerTips == null){
            return;
        }
        if(bannerWrap == null){
            bannerWrap = new TotalBannerWrap(getActivity(), vgBannerContainer);
        }
        bannerWrap.setData(bannerTips, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeInfo subscribeInfo = new SubscribeInfo();
                // The subscribe data is read from the captured tips when the tap happens.
                SubscribeButtonData buttonData = bannerTips.subscribe;
                subscribeInfo.id = buttonData.subscribe_id;
                subscribeInfo.subscribe_channel = buttonData.subscribe_channel;
                onSubscribe(subscribeInfo);
            }
        });
    }

    //填充客服与教程区域
    private void fillCustomAndTeach(final RankStockData data){
        // The button is shown and rewired only when the response has a ke_fu target; otherwise it
        // is hidden.
        if(data.ke_fu != null){
            tvCustom.setVisibility(View.VISIBLE);
            tvCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in are sent to login instead of to the
                    // customer-service target.
                    if(!DxwApp.instance().isLogin()){
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    ActivitySwitchCenter.switchByParam(data.ke_fu);
                }
            });
        }else{
            tvCustom.setVisibility(View.GONE);
        }

        if(data.usage_intro != null){
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Param param = data.usage_intro;
                    // The tutorial opens from its type, url and param with no login check.
                    ActivitySwitchCenter.switchByParam(getContext(), param.type, param.url, param.param);
                }
            });
        }else{
            tvTeach.setVisibility(View.GONE);
        }

    }

    @Override
    protected Observable<ResBean<RankStockData>> getData(Map<String, String> para) {
        return HttpHelper.getInstance().getRankStockIndexDataSync(para);
    }

    /**
     * 获取内部子tab信息
     */
    @Override
    protected List<? extends CommonTabInterface> getTabList(RankStockData response) {
        // A null response yields a null tab list rather than an empty one.
        return response == null ? null:response.tab_list;
    }

    @Override
    public String getPVUrl() {
        return "/bangdan/list";
    }

    @Override
    protected FragmentRankStockListTab getChildFragmentInstence(CommonTabInterface tabData) {
        // Every tab gets a fresh child of the same type, whatever tabData holds.
        return new FragmentRankStockListTab();
    }

    @Override
    protected void initFragmentParam(FragmentRankStockListTab child, boolean isSelect) {
        // Only the selected child receives the host's request map, which includes any restored tab
        // and group ids.
        if(isSelect){
            child.updateExternParam(mPara);
        }
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTabs;
    }

    //交由当前选中的子页面处理订阅
    private void onSubscribe(SubscribeInfo param){
        // Subscriptions run in the selected child so that its own list reloads after payment.
        FragmentRankStockListTab tab = getCurrentSelectFragment();
        tab.onSubscribe(param);
    }

}
