/*
 * Feeds the ai section of NewUserWelfareData into an AIProductAdapter for
 * FragmentNewUserWelfareBaseTab. The adapter is created and wired on the first call and refreshed
 * with the new list afterwards. Tapping a product routes through ActivitySwitchCenter with its
 * param.
 */
package com.dalberix.dxw.account.welfare;

import android.view.View;

import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.product.ai.adapter.AIProductAdapter;
import com.dalberix.dxw.product.ai.bean.AIProduct;
import com.dalberix.library.bean.ListData;

import java.util.List;

public class FragmentInnerProduct extends FragmentNewUserWelfareBaseTab<AIProductAdapter> {
    @Override
    protected AIProductAdapter getAdapter(AIProductAdapter adapter, NewUserWelfareData data) {
        ListData ai = data.ai;
        // A missing ai section gives a null list, which goes unchanged to the constructor or to
        // refreshData.
        List list = ai == null ? null : ai.list;

        if (adapter == null) {
            adapter = new AIProductAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<AIProduct>() {
                @Override
                public void onItemClick(View view, int position, AIProduct data) {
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
        // Counts 0 for a null section or list.
        List<AIProduct> list = data.ai == null ? null : data.ai.list;
        return list == null ? 0 : list.size();
    }
}
