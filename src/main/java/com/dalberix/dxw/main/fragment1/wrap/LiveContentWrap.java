/*
 * Builds a home block with a title row, a horizontal list of live items and a bottom divider.
 * setData fills the title and subtitle, creates the list adapter on the first call and refreshes
 * it on later calls. It also installs the click listener again each time; a tap opens the item's
 * param and reports its ev. The whole view, the content parts and the top spacer each have their
 * own visibility switch.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.main.fragment1.adapter.LiveItemAdapter;
import com.dalberix.dxw.main.fragment1.bean.LiveHomeData;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;

public class LiveContentWrap extends BaseHomeUIBlockWrap {
    @BindView(R.id.v_top_space)
    View vTopSpace;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;

    private LiveItemAdapter adapter;

    private BaseActivity activity;
    private View view;

    public LiveContentWrap(BaseActivity activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.layout_home_content_live, null);
        ButterKnife.bind(this, view);
        // The list scrolls sideways, not reversed, with 15 dp of right-hand spacing per item.
        // Nested scrolling is off so it does not pass scroll to a scrolling parent.
        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> rect = new HashMap<>();
        rect.put("right_decoration", ScreenUtils.dip2px(activity, 15f));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(rect));

        rvList.setNestedScrollingEnabled(false);
    }

    @Override
    public View getItemView() {
        return view;
    }

    /**
     * 设置底部的分割view高度
     */
    public void setBottomLineHeight(int height) {
        // The height is written into the divider's existing LayoutParams in place, with no
        // setLayoutParams call. It applies when the view is next laid out.
        ViewGroup.LayoutParams params = vBottomLine.getLayoutParams();
        params.height = height;
    }

    /**
     * Shows or hides the title row, list and divider together. The top spacer and the root view
     * are left alone; setVisible handles the root.
     */
    public void setContentVisible(boolean bVisible) {
        int visible = bVisible ? View.VISIBLE : View.GONE;
        vgTitle.setVisibility(visible);
        rvList.setVisibility(visible);
        vBottomLine.setVisibility(visible);
    }

    public void setData(LiveHomeData data) {
        tvTitle.setText(data.title);
        tvTitleRight.setText(data.sub_title);
        // The adapter is made once and kept. Later calls hand the new list to refreshData instead
        // of replacing the adapter.
        if (adapter == null) {
            adapter = new LiveItemAdapter(activity, data.list);
            rvList.setAdapter(adapter);
        } else {
            adapter.refreshData(data.list);
        }
        // Set on every call, replacing the previous listener on the same adapter.
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LiveInfoItem>() {
            @Override
            public void onItemClick(View v, int viewType, LiveInfoItem data) {
                ActivitySwitchCenter.switchByParam(data.param);
                activity.reportClickEvent(data.ev);
            }
        });
    }

    public void setVisible(boolean bVisible) {
        view.setVisibility(bVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void switchTopSpaceViewVisible(boolean bVisible) {
        // The base class runs first, then this block's own spacer view follows the same flag.
        super.switchTopSpaceViewVisible(bVisible);

        int visible = bVisible ? View.VISIBLE : View.GONE;
        vTopSpace.setVisibility(visible);
    }
}
