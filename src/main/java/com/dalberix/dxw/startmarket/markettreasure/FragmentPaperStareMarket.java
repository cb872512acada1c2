/*
 * Hosts the AI watch screen for one stock: a tab strip and pager of FragmentStarePaperItem pages,
 * under a header with a settings link and coupon, banner and reminder areas. buildContentView
 * resolves the stock code from the arguments or mPara and stores it in mPara as "code", which
 * getData then sends to HttpHelper; the base class turns the response's tab_list into pages.
 * setOtherPart fills the header from a response, and purchases started from the subscribe group
 * end by reloading the selected page. A WindTestDialogWrap built at setup is shared by the tip
 * dialog, the payment callbacks and the resume path.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureData;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentPaperStareMarket extends BasePaperFragment<MarketTreasureData, FragmentStarePaperItem> {

    /**
     * Created on the first setOtherPart and reused afterwards, so the header views are wrapped
     * only once.
     */
    SubscribeGroupWrap subscribeGroup;
    protected String mStockCode, mStockName;
    /**
     * Built in buildContentView; setOtherPart and refreshExistedFragmentOnResume read it, so
     * neither may run before the build step.
     */
    protected WindTestDialogWrap mWindTestWrap;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;

    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stare_market_treasrue;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);

        mWindTestWrap = new WindTestDialogWrap(mContext);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        if (isStock()){
            Bundle bundle = getArguments();
            if (bundle != null) {
                mStockName = bundle.getString("stock_name");
                mStockCode = bundle.getString("stock_code");
            }
            // The arguments win; mPara is consulted only when they give no code, first under
            // stock_name/stock_code and then under name/code. Example: empty arguments and mPara
            // {name: N, code: C} end with mStockName N and mStockCode C.
            if (TextUtils.isEmpty(mStockCode)) {
                mStockName = mPara.get("stock_name");
                mStockCode = mPara.get("stock_code");
                if (TextUtils.isEmpty(mStockName)) {
                    mStockName = mPara.get("name");
                }
                if (TextUtils.isEmpty(mStockCode)) {
                    mStockCode = mPara.get("code");
                }
            }
            // Without a code there is nothing to query, so the hosting activity is closed and the
            // rest of the setup is skipped.
            if (TextUtils.isEmpty(mStockCode)) {
                getActivity().finish();
                return;
            }

            if (!TextUtils.isEmpty(mStockName)) {
                tvTitle.setText(mStockName + "－AI盯盘");
            }
            // getData sends mPara, so the resolved code must be stored here before the first
            // request.
            mPara.put("code", mStockCode);
        }

    }

    @Override
    protected Observable<ResBean<MarketTreasureData>> getData(Map<String, String> para) {
        // Sends mPara rather than the para argument, so the request carries the code written in
        // buildContentView.
        return HttpHelper.getInstance().getMarketData(mPara);
    }

    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTabs;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    /**
     * Gates the stock-code lookup in buildContentView; both here and in StockFragmentStareMarket
     * it returns true.
     */
    protected boolean isStock() {
        return true;
    }

    @Override
    protected FragmentStarePaperItem getChildFragmentInstence(CommonTabInterface tab) {
        return new FragmentStarePaperItem();
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(MarketTreasureData data) {
        // A null response yields a null tab list rather than an empty one.
        return data == null ? null : data.tab_list;
    }

    @Override
    protected void onRefreshExistChildFragment(FragmentStarePaperItem child, boolean isTypeRefresh) {
        super.onRefreshExistChildFragment(child, isTypeRefresh);

        // On a plain re-show of a page that already holds data and will not fetch again, the
        // header is rebuilt from that page's data so it matches the visible tab.
        // FragmentStarePaperItem answers false, so this applies whenever it has data.
        if (child != null && !isTypeRefresh && child.getmData() != null) {
            if (!child.isRequestDataOnRefreshExist()){
                setOtherPart(child.getmData());
            }
        }
    }

    @Override
    protected void setOtherPart(final MarketTreasureData data) {
        super.setOtherPart(data);

        // The settings text is hidden when set_param is null; the click handler reads
        // set_param.param, which is reachable only while the text is visible.
        tvSet.setVisibility(data.set_param == null ? View.GONE : View.VISIBLE);
        tvSet.setText(data.set_param == null ? "" : data.set_param.text);
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.set_param.param);
            }
        });

        if (subscribeGroup == null) {
            subscribeGroup = new SubscribeGroupWrap(getContext(), vgCoupon, vgBannerContainer, vgRemind);
        }
        subscribeGroup.setData(data.coupon, data.remind, data.xufei_tips, "");
        // The listener is replaced on each call, so a single handler forwards subscribe taps to
        // onSubscribe.
        subscribeGroup.setmEventListener(new SubscribeGroupWrap.Event() {
            @Override
            public void onSubscribe(SubscribeInfo subscribeInfo) {
                FragmentPaperStareMarket.this.onSubscribe(subscribeInfo);
            }
        });

        mWindTestWrap.showTipDialog(data.tips);
    }

    /**
     * Routes a purchase by channel: ordinary items open the activity's pay option dialog, tougu
     * items go through TouguUtil.startPay; a null info is ignored. Payment, recharge and tougu
     * success each reload the selected page so it reflects the new subscription.
     */
    private void onSubscribe(SubscribeInfo subscribeInfo) {
        if (subscribeInfo == null) {
            return;
        }
        if (!subscribeInfo.isChannelTougu()) {
            PayWrap.PayEvent event = new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips tips) {
                    refreshCurrentChild();
                }

                @Override
                public void rechargeSuccess() {
                    refreshCurrentChild();
                }
            };
            mContext.showPayOptionDialog(subscribeInfo.id, event);
        } else {
            TouguUtil.startPay(getContext(), subscribeInfo.id, new TouguPayWrap.Event() {
                @Override
                public void onContinueWindTestAndSign() {
                    // Marks that the user left for the wind test, so the next resume reloads the
                    // page instead of using the base resume behaviour.
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onSuccess() {
                    refreshCurrentChild();
                }
            });
        }
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        // While a wind test runs or was just started from a payment, the selected page is reloaded
        // and the flag cleared, so later resumes fall back to the base behaviour.
        if (mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            refreshCurrentChild();
            mWindTestWrap.setmIsGotoWindTest(false);
        } else {
            super.refreshExistedFragmentOnResume();
        }

    }

    /**
     * Reloads only the selected page and does nothing when no page is selected yet.
     */
    private void refreshCurrentChild() {
        FragmentStarePaperItem currentPage = getCurrentSelectFragment();
        if (currentPage == null) {
            return;
        }
        currentPage.resetRefreshData();
    }
}
