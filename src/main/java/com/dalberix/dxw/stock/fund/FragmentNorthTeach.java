/*
 * Shows teaching content as a community-style list page with no header. getData sends the request
 * built from mPara, and the header hooks return nothing. The header container is hidden once the
 * base class has built the view. refreshExistedFragment merges new parameters and starts a load
 * only when nothing has been loaded yet.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.stock.fund.bean.NorthTeachData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentNorthTeach extends FragmentBaseCommunity<NorthTeachData> {

    @Override
    protected Observable<ResBean<NorthTeachData>> getData() {
        return HttpHelper.getInstance().getNorthTeachSync(mPara);
    }

    @Override
    protected void fillHeaderData(NorthTeachData northTeachData) {

    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected View getScrollOutView() {
        return null;
    }


    @Override
    protected boolean isCommuntity() {
        return false;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> map) {
        // The merged parameters only take effect on a later request; if data is already shown,
        // nothing is reloaded here.
        if (map != null) mPara.putAll(map);
        if (mData == null) {
            initViewData();
        }
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        // INVISIBLE rather than GONE keeps the header's space in the layout while hiding its
        // content.
        blHeader.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/jiaoxue";
    }
}
