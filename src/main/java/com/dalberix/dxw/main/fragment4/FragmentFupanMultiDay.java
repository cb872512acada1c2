/*
 * Loads one response with the request parameters in mPara and shows it in two parts: the fire list
 * on top and, below, one inflated column per day with that day's items. Every list gets its own
 * FupanMultiItemAdapter with this fragment as event listener, so a tap on any item's description
 * reaches onDescClick, which routes by the item's param. The back image finishes the host
 * activity.
 */
package com.dalberix.dxw.main.fragment4;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.main.fragment4.adapter.FupanMultiItemAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanMultiData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.widget.UnScrollListView;

import java.util.List;

/**
 * 多日题材（/drtc）：上方为持续火热的题材，下方按日一列显示当日的题材方块；点击说明打开其参数页
 */
public class FragmentFupanMultiDay extends BaseFragment implements FupanMultiItemAdapter.Event {
    @BindView(R.id.iv_fupan_multi_back)
    ImageView ivBack;
    @BindView(R.id.lv_fupan_multi_fire)
    UnScrollListView lvFire;
    @BindView(R.id.ll_fupan_multi_days)
    LinearLayout llDays;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fupan_multi_day;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so this check keeps a
                // late click from throwing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        HttpHelper.getInstance().getFupanMultiData(mPara, new BaseSubscriber<ResBean<FupanMultiData>>(this, true) {
            @Override
            public void onSuccess(ResBean<FupanMultiData> res) {
                // An unsuccessful answer only shows its message as a toast and leaves the views as
                // they were.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                fillData(res.getData());
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/drtc";
    }

    private void fillData(FupanMultiData data) {
        // Columns are cleared before the null check, so a null payload empties the day area; the
        // fire list then keeps its previous adapter.
        llDays.removeAllViews();
        if (data == null) {
            return;
        }
        FupanMultiItemAdapter fireAdapter = new FupanMultiItemAdapter(mContext, data.fire_list);
        fireAdapter.setmEventListener(this);
        lvFire.setAdapter(fireAdapter);
        // The adapter is set even for a null or empty list; only visibility hides the list then.
        lvFire.setVisibility(data.fire_list == null || data.fire_list.isEmpty() ? View.GONE : View.VISIBLE);

        // One column per day: day_list[i] heads the items of live_list[i].
        if (data.day_list == null || data.live_list == null) {
            return;
        }
        // Days and item lists are paired by index, so extra entries in the longer list are
        // dropped; e.g. 5 days and 4 item lists give 4 columns.
        int count = Math.min(data.day_list.size(), data.live_list.size());
        for (int i = 0; i < count; i++) {
            // Inflated with a null parent, so the root's XML layout params are dropped and llDays
            // supplies default ones in addView.
            View column = View.inflate(mContext, R.layout.item_fupan_multi_day_column, null);
            TextView tvDay = column.findViewById(R.id.tv_fupan_multi_day);
            UnScrollListView lvItems = column.findViewById(R.id.lv_fupan_multi_items);
            tvDay.setText(data.day_list.get(i));
            List<FupanMultiData.FupanItem> items = data.live_list.get(i);
            FupanMultiItemAdapter adapter = new FupanMultiItemAdapter(mContext, items);
            adapter.setmEventListener(this);
            lvItems.setAdapter(adapter);
            llDays.addView(column);
        }
    }

    @Override
    public void onDescClick(FupanMultiData.FupanItem item) {
        // item.param is handed on without a null check.
        ActivitySwitchCenter.switchByParam(item.param);
    }
}
