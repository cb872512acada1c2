/*
 * Shows a block with a title, a "more" text and a four-column grid. setMasukuraInfo sets the title
 * and builds a new MasukuraAdapter on each call. The "more" text and every grid cell report the
 * same event with positionInList and open the same destination from info.more and info.param, so
 * tapping any cell acts like tapping "more". switchTopSpaceViewVisible toggles this block's spacer
 * after the base class runs.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.adapter.MasukuraAdapter;
import com.dalberix.dxw.main.fragment1.bean.MasukuraItem;
import com.dalberix.dxw.main.fragment1.bean.MasukuraRealTime;

/**
 *
 *          实时龙虎榜
 */
public class MasukuraWrap extends BaseHomeUIBlockWrap {
    @BindView(R.id.v_top_space)
    View vTopSpace;
    @BindView(R.id.tv_title)
    TextView tvMasukuraTitle;
    @BindView(R.id.tv_more)
    TextView tvMasukuraMore;
    @BindView(R.id.rv_masukura)
    RecyclerView rvMasukura;

    BaseActivity activity;

    View view;

    public MasukuraWrap(BaseActivity activity) {
        this.activity = activity;
        view = createView();
        ButterKnife.bind(this, view);
        initRecyclerView(view);
    }

    private View createView() {
        return View.inflate(activity, R.layout.layout_home_masukura_real_time, null);
    }

    private void initRecyclerView(View containerView) {
        // Four cells per row. Nested scrolling is off so the grid does not pass scroll to a
        // scrolling parent.
        GridLayoutManager grid = new GridLayoutManager(activity, 4);
        rvMasukura.setLayoutManager(grid);
        rvMasukura.setNestedScrollingEnabled(false);
    }

    @Override
    public View getItemView() {
        return view;
    }

    /**
     * 实时龙虎榜
     */
    public void setMasukuraInfo(MasukuraRealTime info) {
        tvMasukuraTitle.setText(info.title);

        tvMasukuraMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positionInList is read when the tap happens, not when the listener is set. A
                // value of 3 gives "shouye_sslhb?no=3".
                activity.reportClickEvent("shouye_sslhb?no=" + positionInList);
                ActivitySwitchCenter.switchAllActivityByTag(info.more, info.param);
            }
        });


        // A new adapter is built on every call, replacing the earlier one rather than refreshing
        // it.
        MasukuraAdapter adapter = new MasukuraAdapter(activity, info.list, null);
        rvMasukura.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<MasukuraItem>() {
            @Override
            public void onItemClick(View v, int viewType, MasukuraItem data) {
                activity.reportClickEvent("shouye_sslhb?no=" + positionInList);
                ActivitySwitchCenter.switchAllActivityByTag(info.more, info.param);
            }
        });
    }

    @Override
    public void switchTopSpaceViewVisible(boolean isVisible) {
        // The base class runs first, then this block's spacer follows the same flag.
        super.switchTopSpaceViewVisible(isVisible);

        int visible = isVisible ? View.VISIBLE : View.GONE;
        vTopSpace.setVisibility(visible);
    }

}
