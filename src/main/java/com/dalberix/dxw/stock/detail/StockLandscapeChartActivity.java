/*
 * Shows a full-screen chart for one stock from a list cached in StockCacheManager, which is picked
 * by an index passed in the intent. Each selection builds a new FullScreenStockFragment from the
 * stock's fields, and that fragment replaces whatever fills the content container. The fragment's
 * arrow callbacks move the current index with wrap-around and rebuild it. The status bar is
 * hidden, and the activity finishes when stopped, so it does not stay in the back stack.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.cache.StockCacheManager;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockHeadInfoBean;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public class StockLandscapeChartActivity extends BaseActivity {
    /**
     * Looked up from the cache, not passed as a parcel; the intent carries only the cache key.
     */
    private List<StockBase> stockList;
    /**
     * Position in stockList of the stock now shown; the arrow handler keeps it within range by
     * wrapping.
     */
    private int currentIndex;

    private void showCurrentStock() {
        try {
            StockBase stockBase = stockList.get(currentIndex);
            Bundle b = new Bundle();
            // A null list entry yields empty strings for each argument.
            b.putString("stock_name", stockBase != null ? stockBase.getStockName() : "");
            b.putString("stock_code", stockBase != null ? stockBase.getStockCode() : "");
            b.putString("event_id", stockBase != null ? stockBase.getEventId() : "");
            b.putString("check_tab", stockBase != null ? stockBase.getCheckedTab() : "");
            b.putString("sub_id", stockBase != null ? stockBase.subID : "");

            HashMap<String, String> params = stockBase.param;
            // The parameter map is attached only when it has entries.
            if (params != null && params.size() > 0) {
                ParcelableMap param = new ParcelableMap();
                param.setMap(stockBase.param);
                b.putParcelable("MAP_PARAMS", param);
            }

            FullScreenStockFragment fragment = new FullScreenStockFragment();
            // The arrows are offered only when there is another stock to move to.
            fragment.setmIsShowLeftRightArrow(stockList.size() > 1);
            fragment.setmEventListener(new FullScreenStockFragment.Event() {
                @Override
                public void onArrowClick(boolean isLeft) {
                    // Moves wrap around: with 3 stocks, left from 0 gives -1 and becomes 2, and
                    // right from 2 gives 3 and becomes 0.
                    if (isLeft) {
                        currentIndex--;
                        if (currentIndex == -1)
                            currentIndex = stockList.size() - 1;
                    } else {
                        currentIndex++;
                        if (currentIndex == stockList.size())
                            currentIndex = 0;
                    }
                    // The whole fragment is rebuilt for the new stock instead of updating the
                    // existing one.
                    showCurrentStock();
                }
            });
            fragment.setArguments(b);
            FragmentTransaction ft = getFragmentTransaction();
            // replace keeps a single chart fragment in the container.
            ft.replace(R.id.vg_content, fragment);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_chart;
    }

    @Override
    protected void buildContentView() {
        StatusBarUtil.hideStatusBar(this);
        // STOCK_LIST is an int key into the stock cache, defaulting to 0.
        int listIndex = getIntent().getIntExtra("STOCK_LIST", 0);
        stockList = StockCacheManager.getInsance().get(listIndex);
        currentIndex = getIntent().getIntExtra("STOCK_INDEX", 0);
        showCurrentStock();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen in any way ends the activity.
        finish();
    }

    /**
     * A chart-only variant of the stock detail fragment: pull actions are off, the chart fills the
     * screen below the header, and arrow presses go to the owning activity.
     */
    public static class FullScreenStockFragment extends StockBaseFragment {
        private Event eventListener;
        private boolean showArrows;

        @Override
        protected void buildContentView(View contentView, Bundle savedInstance) {
            super.buildContentView(contentView, savedInstance);
            xview.setPullLoadEnable(false);
            xview.setPullRefreshEnable(false);
        }

        @Override
        protected int getChartHeight() {
            // The chart gets the full screen height minus the header, since nothing else shares
            // this screen.
            return ScreenUtils.getScreenH(mContext) - getHeaderHeight();
        }

        @Override
        public boolean isShowStockLeftRightArrow() {
            return showArrows;
        }

        @Override
        protected void onStockArrowLeft() {
            super.onStockArrowLeft();
            // Without a listener, an arrow press only runs the base behaviour.
            if (eventListener != null)
                eventListener.onArrowClick(true);
        }

        @Override
        protected void onStockArrowRight() {
            super.onStockArrowRight();
            if (eventListener != null)
                eventListener.onArrowClick(false);
        }

        @Override
        protected void setStockTips(StockHeadInfoBean headInfoBean) {
            super.setStockTips(headInfoBean);

            // The tip and extra header sections are hidden after the base class fills them;
            // failures, such as an unset header part, are printed and ignored.
            try {
                mHeaderPart.vgStockTips.setVisibility(View.GONE);
                mHeaderPart.vgExtraParent.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setmEventListener(Event eventListener) {
            this.eventListener = eventListener;
        }

        /**
         * Read by isShowStockLeftRightArrow.
         */
        public void setmIsShowLeftRightArrow(boolean showArrows) {
            this.showArrows = showArrows;
        }

        public interface Event {
            void onArrowClick(boolean isLeft);
        }
    }
}
