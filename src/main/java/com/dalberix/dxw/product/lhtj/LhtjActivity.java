/*
 * Hosts the 龙虎淘金 stock list screen by loading FragmentLhtjStock into android.R.id.content along
 * with the bundle from getTransBundle(). That fragment supplies the title and the page-view path.
 * It also fetches pages through ProductModel and creates a FragmetLhtjPaperItem for each tab. Each
 * child subscribes to Otto events. It refreshes on a sort event tagged with its own toString(). It
 * resets its data on WindTestAndSignFinish, but only while mWindTestWrap is processing a wind
 * test. It also resets after a successful mobile binding.
 */
package com.dalberix.dxw.product.lhtj;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.homepage.base.FragmentStockDateListPaper;
import com.dalberix.dxw.homepage.stock.TouguBaseFragmentStockDateListPaperItem;
import com.dalberix.dxw.product.lhtj.bean.LhtjData;
import com.dalberix.dxw.product.net.ProductModel;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.Map;

public class LhtjActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentLhtjStock(), getTransBundle(), android.R.id.content);
    }

    public static class FragmentLhtjStock extends FragmentStockDateListPaper<LhtjData, FragmetLhtjPaperItem> {
        @Override
        public boolean needPV() {
            return true;
        }

        @Override
        public String getPVUrl() {
            return "/lhb/lhtj";
        }

        @Override
        protected String getTitle() {
            return "龙虎淘金";
        }

        @Override
        protected FragmetLhtjPaperItem getChildFragmentInstenceReal(CommonTabInterface cti) {
            return new FragmetLhtjPaperItem();
        }

        @Override
        protected Observable<ResBean<LhtjData>> getData(Map<String, String> param) {
            // Every page request builds a fresh Retrofit service through ProductModel. The param
            // map becomes the query string of GET /dxwapp/chance/lhtg, and nothing is sent until
            // the base class subscribes.
            return ProductModel.getLhtjDataSync(param);
        }
    }

    public static class FragmetLhtjPaperItem extends TouguBaseFragmentStockDateListPaperItem<LhtjData> {
        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            // Sort events reach every registered subscriber, so comparing the tag with this
            // instance's toString() lets only the item that raised the sort refresh itself.
            if(toString().equals(event.getTag())) {
                onRefresh();
            }
        }

        @Subscribe
        public void windTestFinish(WindTestAndSignFinish event) {
            // Only the item for which isProcessWindTest() is true resets; other items ignore the
            // event.
            if(mWindTestWrap.isProcessWindTest()) {
                resetRefreshData();
            }
        }

        @Subscribe
        public void bindMobileSuccess(BindMobileSuccessEvent event) {
            // Unlike the wind test handler, this one resets unconditionally on every mobile
            // binding success.
            resetRefreshData();
        }

        @Override
        protected boolean showBottomTextData() {
            // Returning false turns off the base item's bottom text data for this list.
            return false;
        }
    }
}
