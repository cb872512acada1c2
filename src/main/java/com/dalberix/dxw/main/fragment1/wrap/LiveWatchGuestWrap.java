/*
 * Shows a horizontal list of guests with 15 dp spacing on both sides of each item. setData builds
 * a new GuestAdapter on every call, installs it and attaches a listener that opens the tapped
 * item's param. Any exception during that is printed and not rethrown. GuestAdapter keeps
 * FollowedGuestAdapter's binding and then sets the name text to 13 dp.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.main.fragment1.adapter.FollowedGuestAdapter;
import com.dalberix.dxw.main.fragment1.bean.VGuestItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

/**
 *
 *          观看直播明星优质老师
 */
public class LiveWatchGuestWrap extends BaseHomeUIBlockWrap {

    @BindView(R.id.rv_live_guest)
    RecyclerView rvLiveGuest;

    private Context context;

    private View view;

    public LiveWatchGuestWrap(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.layout_index_live_watch_guest, null);
        ButterKnife.bind(this, view);

        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvLiveGuest.setLayoutManager(layoutManager);

        // The same 15 dp value, converted to pixels once, is used for both the left and the right
        // decoration keys.
        HashMap<String, Integer> rect = new HashMap<>();
        int commonSpace = ScreenUtils.dip2px(context, 15f);
        rect.put("left_decoration", commonSpace);
        rect.put("right_decoration", commonSpace);
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(rect);
        rvLiveGuest.addItemDecoration(decoration);
    }

    @Override
    public View getItemView() {
        return view;
    }

    public void setData(List<VGuestItem> items) {
        // The adapter is replaced, not refreshed, each time. The catch stops a failure here from
        // reaching the caller.
        try {
            BaseRVAdapter adapter = new GuestAdapter(context, items);
            rvLiveGuest.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<VGuestItem>() {

                @Override
                public void onItemClick(View view, int position, VGuestItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GuestAdapter extends FollowedGuestAdapter {

        public GuestAdapter(Context context, List<VGuestItem> items) {
            super(context, items);
        }

        @Override
        public void onBindViewHolder(FollowedGuestAdapter.Holder holder, int position, VGuestItem data) {
            super.onBindViewHolder(holder, position, data);
            holder.tvGuestName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        }
    }
}
