/*
 * Stock pool detail screen: a tabbed page whose data comes from LiveModel.getAuthorStockPoolData,
 * with an advert strip above the tabs. The base FragmentStockDateListPaper drives loading and tab
 * creation. This class supplies the request, the fixed title, one FragmentAuthorStockPoolTab per
 * tab, and a setOtherPart that puts the server title and ad_book into the header. The nested tab
 * reloads when the wind-test flow finishes, on a sort event tagged with its own identity, and
 * after a mobile number is bound.
 */
package com.dalberix.dxw.community.author;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolDetailData;
import com.dalberix.dxw.community.author.wrap.AdvertWrap;
import com.dalberix.dxw.community.common.widget.TabMenuViewWrap;
import com.dalberix.dxw.homepage.base.FragmentStockDateListPaper;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateListPaperItem;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 个人主页 - 股池更多
 */

public class FragmentAuthorStockPoolDetail extends FragmentStockDateListPaper<AuthorStockPoolDetailData, FragmentAuthorStockPoolDetail.FragmentAuthorStockPoolTab>  {

    protected AdvertWrap mAdvertWrap;

    @Override
    protected boolean isTabHigh(TabMenuViewWrap tabViewWrap, CommonTabInterface tabInterface, int maxCount) {
        // No tab is ever shown as high.
        return false;
    }

    @Override
    protected boolean isTabVVip(TabBean tabInterface) {
        // No tab is ever treated as VVIP.
        return false;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);
        // The advert strip is added to vgTopExtra hidden; setOtherPart supplies its data after
        // each load.
        mAdvertWrap = new AdvertWrap(vgTopExtra, mInflater);
        vgTopExtra.addView(mAdvertWrap.getItemView());
        mAdvertWrap.setVisible(false);
    }

    @Override
    protected Observable<ResBean<AuthorStockPoolDetailData>> getData(Map<String, String> param) {
        return LiveModel.getAuthorStockPoolData(param);
    }

    @Override
    protected String getTitle() {
        return "股池";
    }

    @Override
    protected FragmentAuthorStockPoolTab getChildFragmentInstenceReal(CommonTabInterface tabInterface) {
        return new FragmentAuthorStockPoolTab();
    }

    @Override
    protected void setOtherPart(AuthorStockPoolDetailData data) {
        super.setOtherPart(data);
        // Replaces the header text with the server's title, and passes the response's ad_book to
        // the advert strip.
        tvTitle.setText(data.title);
        mAdvertWrap.setData(data.ad_book);
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/guchi";
    }

    public static class FragmentAuthorStockPoolTab extends TouguBaseFragmentStockDateListPaperItem<AuthorStockPoolDetailData> {
        @Subscribe
        public void windTestFinish(WindTestAndSignFinish finish) {
            // Reloads only if mWindTestWrap reports that a wind test is in process.
            if (mWindTestWrap.isProcessWindTest()) {
                resetRefreshData();
            }
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Only events whose tag equals this instance's toString trigger a refresh, so other
            // tabs ignore the sort.
            if (toString().equals(event.getTag())) {
                onRefresh();
            }
        }

        @Subscribe
        public void bindMobileSuccess(BindMobileSuccessEvent event) {
            resetRefreshData();
        }


        @Override
        public boolean needPV() {
            // Page views are counted by the parent screen under /guchi, not by each tab.
            return false;
        }

        @Override
        protected boolean isVVip(String listVipLevel) {
            // Every list VIP level is treated as satisfied in this tab.
            return true;
        }
    }

}
