/*
 * Shows a home-page block whose grid content depends on a status code: statuses 1, 2 and 3 each
 * build a different lottery stock adapter over the same stock list. The adapter is never attached
 * to a RecyclerView. Instead, fillGrid asks it to create and bind one holder per item and places
 * each item view in a four-column GridLayout. Every click, whether on the link for more, on any
 * item or on a vote action, goes through openMore, which navigates by the block's more tag and
 * param and reports an event carrying the block's position.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryAfterVoteRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryResultRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryVoteRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;
import com.dalberix.dxw.main.fragment1.bean.WonTreasure;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class WonTreasureWrap extends BaseHomeUIBlockWrap {

    View root;

    @BindView(R.id.v_top_space)
    View vTopSpace;

    @BindView(R.id.tv_title)
    TextView tvTreasrueTitle;
    @BindView(R.id.tv_more)
    TextView tvTreasrueMore;

    @BindView(R.id.gl_treasrue)
    GridLayout glTreasure;

    BaseActivity activity;

    public WonTreasureWrap(BaseActivity act) {
        activity = act;
        root = inflateView();
        ButterKnife.bind(this, root);
        initGrid();
    }

    private View inflateView() {
        return View.inflate(activity, R.layout.layout_home_treasrue, null);
    }

    /**
     * Four columns are filled left to right; fillGrid sizes each cell to a quarter of the usable
     * width.
     */
    private void initGrid() {
        glTreasure.setColumnCount(4);
        glTreasure.setRowCount(1);
        glTreasure.setOrientation(GridLayout.HORIZONTAL);
    }

    /**
     * Single route for every click in this block, so navigation and reporting always happen
     * together.
     */
    private void openMore(WonTreasure wonTreasure) {
        ActivitySwitchCenter.switchAllActivityByTag(wonTreasure.more, wonTreasure.param);
        reportClick();
    }

    private void reportClick(){
        activity.reportClickEvent( "shouye_ztdb?no=" + positionInList);
    }
    /**
     * Each item view is created and bound once and is never recycled, so later adapter changes
     * don't reach the grid; setTresarueInfo has to call this method again.
     */
    private void fillGrid(RecyclerView.Adapter adapter) {

        int size = adapter.getItemCount();
        int parentPadding = ScreenUtils.dip2px(activity, 15);
        // Cell width example: a 1080 px screen at density 3 has 45 px of padding on each side, so
        // (1080 - 90) / 4 = 247 px.
        int w = (ScreenUtils.getScreenW(activity) - parentPadding * 2) / glTreasure.getColumnCount();

        // Clearing first keeps repeated calls from stacking the old items before the new ones.
        glTreasure.removeAllViews();

        for (int i = 0; i < size; i++) {

            // No parent is passed, so the adapter must inflate item views without relying on one.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(null, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = w;
            layoutParams.setGravity(Gravity.CENTER);

            glTreasure.addView(holder.itemView, layoutParams);
        }
    }

    @Override
    public View getItemView() {
        return root;
    }

    public void setTresarueInfo(WonTreasure info) {

        // Null data returns early and leaves the block as it was.
        if(info == null){
            return;
        }
        tvTreasrueTitle.setText(SpanUtils.htmlToText(info.title));
        tvTreasrueMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMore(info);
            }
        });

        activity.getResources().getDimensionPixelSize(R.dimen.activity_space_15);
        // A status other than 1, 2 or 3 skips fillGrid, so the grid keeps whatever the last call
        // put there.
        switch(info.status){
            case 1:
            {
                // Both vote callbacks open the page for more instead of acting in place.
                LotteryVoteRVAdapter adapter = new LotteryVoteRVAdapter(activity, info.stock_list, info.sur_vote, new LotteryVoteRVAdapter.VoteListener() {
                    @Override
                    public void actionToStock(List<LotteryStock> params, int position) {
                        openMore(info);
                    }

                    @Override
                    public void vote(LotteryStock stockData) {
                        openMore(info);
                    }
                });
                adapter.setShowStockCode(false);
                adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {
                    @Override
                    public void onItemClick(View v, int position, LotteryStock item) {
                        openMore(info);
                    }
                });
                fillGrid(adapter);
            }

                break;
            case 2:
            {
                LotteryResultRVAdapter adapter = new LotteryResultRVAdapter(activity, info.stock_list, null);
                adapter.setShowStockCode(false);
                adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {
                    @Override
                    public void onItemClick(View v, int position, LotteryStock item) {
                        openMore(info);
                    }
                });
                fillGrid(adapter);

            }

                break;
            case 3:
            {
                LotteryAfterVoteRVAdapter adapter = new LotteryAfterVoteRVAdapter(activity, info.stock_list, null);
                adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {
                    @Override
                    public void onItemClick(View v, int position, LotteryStock item) {
                        openMore(info);
                    }
                });
                adapter.setShowStockCode(false);
                fillGrid(adapter);

            }
                break;
        }


    }

    @Override
    public void switchTopSpaceViewVisible(boolean visible) {
        super.switchTopSpaceViewVisible(visible);
        int visi = visible ? View.VISIBLE : View.GONE;
        vTopSpace.setVisibility(visi);
    }
}
