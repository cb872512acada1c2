/*
 * Generic fragment that shows one list with a header row and hands the rendering to a ListWrap
 * over the bound head layout and RecyclerView. The data and the event listener can arrive before
 * or after the view exists. setData stores them and fills the list at once only when isInited() is
 * true. Otherwise initViewData fills it later from the stored fields.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.SimpleListData;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;

public class FragmentSimulateListData<T extends ListContentItem> extends BaseFragment {

    @BindView(R.id.ll_head)
    ListLinearLayout llHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    protected SimpleListData<T> mListData;
    protected ListWrap.Event<T> mEventListener;
    protected ListWrap<T> mListWrap;

    @Override
    protected void buildContentView(View view, Bundle bundle) {
        mergePara();
        // mListWrap exists only after this point. That is why fillDataPart runs only from
        // initViewData, or from setData once isInited() is true.
        mListWrap = new ListWrap<>(mContext, getChildFragmentManager(), llHead, rvList);

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_simulate_list_data;
    }

    @Override
    protected void initViewData() {
        if(mListData != null){
            fillDataPart();
        }
    }

    protected void fillDataPart() {
        mListWrap.setData(mListData);
        mListWrap.setmEventListener(mEventListener);
    }

    public void setData(SimpleListData<T> mListData, ListWrap.Event<T> mEventListener) {
        this.mListData = mListData;
        this.mEventListener = mEventListener;
        if(isInited()){
            fillDataPart();
        }
    }

    public void updateData() {

    }

}
