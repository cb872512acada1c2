/*
 * Builds a horizontal strip of followed guests and fills it in setData with the given items plus
 * one trailing entry that has is_add set to 1 and a fixed label. The constructor inflates the
 * layout, binds the RecyclerView and sets its layout manager, spacing and scrolling once. Each
 * setData call then builds a new adapter and click listener. Ordinary items open their own param,
 * and the add entry first requires login.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.main.fragment1.adapter.FollowedGuestAdapter;
import com.dalberix.dxw.main.fragment1.bean.VGuestItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowedGuestWrap extends BaseHomeUIBlockWrap {

    private Context context;
    private View rootView;

    @BindView(R.id.rv_followed_guest)
    RecyclerView rvFollowedGuest;

    public FollowedGuestWrap(Context context) {
        super();
        this.context = context;
        // The view is inflated without a parent, so the caller must get it from getItemView and
        // attach it.
        rootView = View.inflate(context, R.layout.layout_index_followed_guest, null);
        // Binding has to happen before any use of rvFollowedGuest below, which is null until then.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvFollowedGuest.setLayoutManager(layoutManager);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        // The same 15dp value, converted with ScreenUtils.dip2px, is used for both the left and
        // right spacing of every item.
        int decoration = ScreenUtils.dip2px(context, 15);
        decorationMap.put("left_decoration", decoration);
        decorationMap.put("right_decoration", decoration);
        RecyclerViewSpacesItemDecoration itemDecoration = new RecyclerViewSpacesItemDecoration(decorationMap);
        rvFollowedGuest.addItemDecoration(itemDecoration);
        // With nested scrolling off, a fling on the strip is not passed on to an enclosing
        // scrolling parent.
        rvFollowedGuest.setNestedScrollingEnabled(false);
    }

    @Override
    public View getItemView() {
        return rootView;
    }

    public void setData(List<VGuestItem> data) {
        try {
            // A null list becomes an empty one, so the strip then shows only the add entry.
            if(data == null){
                data = new ArrayList<>();
            }
            VGuestItem vgi = new VGuestItem();
            vgi.is_add = 1;
            vgi.name = "关注更多";
            // The entry is appended to the caller's own list, so passing the same list again
            // appends a second add entry.
            data.add(vgi);
            // Each call replaces the previous adapter instead of updating it.
            BaseRVAdapter<FollowedGuestAdapter.Holder, VGuestItem> rvAdapter = new FollowedGuestAdapter(context, data);
            rvFollowedGuest.setAdapter(rvAdapter);
            rvAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<VGuestItem>() {
                @Override
                public void onItemClick(View view, int position, VGuestItem vGuestItem) {
                    // When isAdd is true and no user is logged in, the login screen opens and the
                    // fixed route is not opened.
                    if(vGuestItem.isAdd()){
                        if(!DxwApp.instance().isLogin()){
                            ActivitySwitchCenter.switchToLogin();
                            return;
                        }
                        ActivitySwitchCenter.switchAllActivityByTag("/guanzhu/tuijian", null);
                    }else {
                        ActivitySwitchCenter.switchByParam(vGuestItem.param);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
