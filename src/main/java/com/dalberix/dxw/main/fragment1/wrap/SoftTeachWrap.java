/*
 * Shows a home-page list block of teaching topics in a RecyclerView, with the title icon, item
 * background and floating icon taken from one of two TeachStyle sets. setData first lets the base
 * list wrap handle the data, then picks the style. It creates the TopicTeachAdapter on the first
 * call and reuses it afterwards. Item clicks navigate by the item's param and report a click event
 * through the activity.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.adapter.TopicTeachAdapter;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.main.fragment1.bean.BlockListData;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;

import java.util.ArrayList;

public class SoftTeachWrap extends BaseListWrap<HomeTopicItem> {
    public SoftTeachWrap(View itemView, BaseActivity act) {
        super(itemView);
        activity = act;
    }

    public SoftTeachWrap(BaseActivity act) {
        super(act);
        activity = act;
    }

    @BindView(R.id.v_bottom_line)
    View vBottomLine;
    private TopicTeachAdapter adapter;
    private BaseActivity activity;

    @Override
    protected int getHorizontalSpace() {
        return 15;
    }

    @Override
    protected int getXmlId() {
        return R.layout.layout_teach_home_soft;
    }


    public void setBottomLineVisible(boolean visible){
        vBottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both styles are built once per wrap during field initialization; setData only switches
     * between them.
     */
    private TeachStyle defaultStyle = new DefaultStyle(this);
    private TeachStyle altStyle = new AltStyle(this);

    private TeachStyle currentStyle;

    /**
     * Subclasses set the three resource ids in applyStyle, which this constructor calls, so the
     * values are ready right after construction.
     */
    class TeachStyle {
        public int iconRes;
        public int bgRes;
        public int floatIconRes;

        public TeachStyle() {
            applyStyle();
        }
        protected void applyStyle(){

        }
    }

    @Override
    public void setData(BlockListData<HomeTopicItem> data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        // Style 0 picks the default set; any other value, such as 1 or 2, picks the alternate set.
        currentStyle = data.style == 0 ? defaultStyle : altStyle;

        tvTitle.setCompoundDrawablesWithIntrinsicBounds(currentStyle.iconRes, 0, 0, 0);

        // A new ArrayList is handed to the adapter, so the adapter does not hold the data object's
        // own list.
        ArrayList list = new ArrayList<>(data.list);

        // A reused adapter gets the new resources before refreshData, so the redraw uses the
        // current style.
        if(adapter == null){
            adapter = new TopicTeachAdapter(mContext, list);
            adapter.setmBg(currentStyle.bgRes);
            adapter.setmFloatIcon(currentStyle.floatIconRes);
            rvList.setAdapter(adapter);
        }else{
            adapter.setmBg(currentStyle.bgRes);
            adapter.setmFloatIcon(currentStyle.floatIconRes);
            adapter.refreshData(list);
        }
        // The listener is set again on every call; it depends only on the clicked item.
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TopicBaseData>() {
            @Override
            public void onItemClick(View v, int position, TopicBaseData item) {
                ActivitySwitchCenter.switchByParam(item.param);
                activity.reportClickEvent("index_teaching_article");
            }
        });

    }
}
