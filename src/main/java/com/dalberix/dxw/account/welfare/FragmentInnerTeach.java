/*
 * Feeds the teaching section of NewUserWelfareData into a SimpleTeachAdapter for
 * FragmentNewUserWelfareBaseTab. The first call builds the adapter and its click listener, and
 * later calls pass the new list to refreshData. A tap routes through ActivitySwitchCenter with the
 * item's param.
 */
package com.dalberix.dxw.account.welfare;

import android.view.View;

import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.teach.adapter.SimpleTeachAdapter;
import com.dalberix.dxw.teach.bean.SimpleTeachItem;
import com.dalberix.library.bean.ListData;

import java.util.List;

public class FragmentInnerTeach extends FragmentNewUserWelfareBaseTab<SimpleTeachAdapter> {
    @Override
    protected SimpleTeachAdapter getAdapter(SimpleTeachAdapter adapter, NewUserWelfareData data) {
        ListData teaching = data.teaching;
        List list = teaching == null ? null : teaching.list;
        // Only a null adapter gets the listener, so reuse depends on the caller passing back the
        // adapter this method returned.
        if (adapter == null) {
            adapter = new SimpleTeachAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SimpleTeachItem>() {
                @Override
                public void onItemClick(View view, int position, SimpleTeachItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
        } else {
            adapter.refreshData(list);
        }
        return adapter;
    }

    @Override
    protected int getDataListSize(NewUserWelfareData data) {
        // Reads the same teaching list as getAdapter and counts 0 when the list or its section is
        // null.
        List list = data.teaching == null ? null : data.teaching.list;
        return list == null ? 0 : list.size();
    }
}
