package com.dalberix.dxw.account.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.base.BaseFragment;

/**
 * One tab of the new-user welfare page (NewUserWelfareActivity): a list of one section of the
 * page data (courses, big Vs, AI products, teaching). The page hands the data in with setData; the
 * subclass makes or refreshes its adapter from it and tells how many rows the section has. An empty
 * section shows the empty text.
 */
public abstract class FragmentNewUserWelfareBaseTab<T extends RecyclerView.Adapter> extends BaseFragment {

    private RecyclerView rvList;
    private View tvEmpty;
    private T adapter;
    private NewUserWelfareData data;

    /**
     * Makes the adapter on the first call (adapter is null) and refreshes it with the data later.
     */
    protected abstract T getAdapter(T adapter, NewUserWelfareData data);

    protected abstract int getDataListSize(NewUserWelfareData data);

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_new_user_welfare_tab;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        bindData();
    }

    @Override
    protected void initViewData() {
    }

    public void setData(NewUserWelfareData data) {
        this.data = data;
        bindData();
    }

    private void bindData() {
        if (rvList == null || data == null) return;
        boolean first = adapter == null;
        adapter = getAdapter(adapter, data);
        if (first) {
            rvList.setAdapter(adapter);
        }
        boolean empty = getDataListSize(data) == 0;
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
