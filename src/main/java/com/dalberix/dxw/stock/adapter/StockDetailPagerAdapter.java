/*
 * Pager adapter that lets the user swipe between stock detail pages, building a fragment per page
 * from the StockBase list. With two or more entries getCount reports Integer.MAX_VALUE and
 * positions wrap by modulo, so paging seems endless; one entry gives one page and a null list
 * none. getFragment packs the entry's fields into arguments and picks the fragment class from the
 * entry's type checks. It then hands the fragment the shared StockContext and keeps a weak
 * reference to it.
 */
package com.dalberix.dxw.stock.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.detail.StockBaseFragment;
import com.dalberix.dxw.stock.detail.StockBlockIndexDetailFragment;
import com.dalberix.dxw.stock.detail.StockBondsFragment;
import com.dalberix.dxw.stock.detail.StockDetailFragment;
import com.dalberix.dxw.stock.detail.StockFundFragment;
import com.dalberix.dxw.stock.detail.StockIndexDetailFragment;
import com.dalberix.dxw.stock.detail.StockIndexOtherFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockDetailPagerAdapter extends FragmentStatePagerAdapter {

    protected List<StockBase> listStockBase;
    private StockBaseFragment.StockContext stockContext;
    /**
     * Weak references to every fragment created, so the list does not keep fragments alive after
     * the pager releases them.
     */
    private List<WeakReference<BaseFragment>> fragmentRefs;

    public StockDetailPagerAdapter(FragmentManager fm, List<StockBase> listStockBase, StockBaseFragment.StockContext stockContext) {
        super(fm);
        this.listStockBase = listStockBase;
        fragmentRefs = new ArrayList<>();
        this.stockContext = stockContext;
    }

    @Override
    public int getCount() {
        if (listStockBase == null) {
            return 0;
        } else if (listStockBase.size() == 1) {
            return 1; // 只有1个，则不循环
        } else {
            return Integer.MAX_VALUE;
        }
    }

    protected Fragment getFragment(int position) {
        // Wraps the large pager position onto the list; for example, with 3 entries position 7
        // maps to entry 1.
        int index = position % listStockBase.size();

        Bundle args = new Bundle();
        StockBase sb = listStockBase.get(index);
        args.putString("stock_name", sb != null ? sb.getStockName() : "");
        args.putString("stock_code", sb != null ? sb.getStockCode() : "");
        args.putString("event_id", sb != null ? sb.getEventId() : "");
        args.putString("check_tab", sb != null ? sb.getCheckedTab() : "");
        args.putString("sub_id", sb != null ? sb.subID  : "");
        HashMap<String,String> param = sb.param;
        // MAP_PARAMS is added only when the entry's map is non-empty.
        if (param!=null && param.size()>0){
            ParcelableMap parcelableMap = new ParcelableMap();
            parcelableMap.setMap(sb.param);
            args.putParcelable("MAP_PARAMS", parcelableMap);
        }

        StockBaseFragment fragment;
        //加载对应的详情类型
        if (sb.isIndex()) {
            fragment = new StockIndexDetailFragment();
        } else if (sb.isGN()) {
            fragment = new StockBlockIndexDetailFragment();
        } else if (sb.isStock()) {
            fragment = new StockDetailFragment();
        } else if(sb.isBonds()){
            fragment = new StockBondsFragment();
        } else if(sb.isFund()){
            fragment = new StockFundFragment();
        }else {
            fragment = new StockIndexOtherFragment();
        }

        fragment.setArguments(args);
        fragment.setStockContext(stockContext);
        fragmentRefs.add(new WeakReference<BaseFragment>(fragment));
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        // Every call builds a new fragment; FragmentStatePagerAdapter calls this whenever it needs
        // a page.
        return getFragment(position);
    }


}
