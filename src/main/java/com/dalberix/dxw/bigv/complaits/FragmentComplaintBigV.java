/*
 * Hosts the complaint screen as two tabs, the complaint form (FragmentComplaint) and the complaint
 * history (FragmentComplaintList), with the tab and pager handling left to FragmentTabPaperParent.
 * Each child gets an Event listener when it is initialised. Whenever either child loads data while
 * this fragment is visible, the complaint count is appended to the second tab's title.
 */
package com.dalberix.dxw.bigv.complaits;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintData;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintListData;
import com.dalberix.dxw.common.wrap.TabWrap;

import java.util.Map;

public class FragmentComplaintBigV extends FragmentTabPaperParent {

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_complaint_big_v;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected String[] getTitles() {
        return new String[]{"我要投诉", "投诉记录"};
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected void initPvPositionMap(Map<String, Integer> map) {
        // Page paths map to tab positions, 0 for the form and 1 for the history, in the same order
        // as getTitles and getFragments.
        map.put("/complaint/wyts", 0);
        map.put("/complaint/record", 1);
    }

    @Override
    protected View getCustomTabView(Context context, int index) {
        // Each tab uses a TabWrap view; setTabText and updateTabSelectState read the wrap back
        // from the view's tag and skip a view whose tag holds none.
        TabWrap wrap = new TabWrap(getContext());
        return wrap.getView();
    }

    @Override
    protected void setTabText(View customView, String tab) {
        super.setTabText(customView, tab);

        TabWrap wrap = (TabWrap) customView.getTag();
        if(wrap != null){
            wrap.setTabText(tab);
        }
    }

    @Override
    protected void updateTabSelectState(View customView, boolean isTabSelect) {
        super.updateTabSelectState(customView, isTabSelect);

        TabWrap wrap = (TabWrap) customView.getTag();
        if(wrap != null){
            wrap.setSelectState(isTabSelect);
        }
    }

    @Override
    protected int getDefaultTab() {
        return 0;
    }

    @Override
    protected BaseFragment[] getFragments() {
        return new BaseFragment[]{
                new FragmentComplaint(),
                new FragmentComplaintList(),
        };
    }

    @Override
    protected void initChildFragment(@NonNull BaseFragment fragment) {
        super.initChildFragment(fragment);
        if(fragment instanceof FragmentComplaint){
            ((FragmentComplaint) fragment).setmEventListener(new FragmentComplaint.Event() {
                @Override
                public void onGetData(ComplaintData data) {
                    // Count updates are dropped while this fragment is not visible.
                    if(isVisible()) {
                        setComplaintCount(data.complaint_count);
                    }
                }
            });
        }else if(fragment instanceof FragmentComplaintList){
            ((FragmentComplaintList) fragment).setmEventListener(new FragmentComplaintList.Event() {
                @Override
                public void onGetData(ComplaintListData data) {
                    if(isVisible()) {
                        setComplaintCount(data.complaint_count);
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        // The back button finishes the host returned by getContext.
        getContext().finish();
    }

    private void setComplaintCount(int count){
        // For a count of 3, the second tab reads as its base title from mTitleArray[1] followed by
        // "(3)".
        String text = "(" + count + ")";
        setTabText(tbLayout.getTabAt(1).getCustomView(),
                mTitleArray[1] + (text == null ? "" : text));
    }
}
