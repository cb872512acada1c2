/*
 * Hosts two pages in a ViewPager under a TabLayout through FragmentTabPaperParent, which pulls the
 * views, pages, titles and page-view paths from the overrides here. The arrays from getFragments
 * and getTitles are matched by index, and initPvPositionMap maps each page's path to that same
 * index. Reordering pages therefore means changing all three together. The back button finishes
 * the hosting activity.
 */
package com.dalberix.dxw.lhb.zhuli.ui;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.lhb.similarity.FragmentSimilarityList;

import java.util.Map;

public class FragmentZhuli extends FragmentTabPaperParent{


    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zhuli;
    }

    @Override
    protected void initViewData() {


    }


    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    /**
     * Index 0 is the similarity list and index 1 the tab list; titles at the same indices label
     * them.
     */
    @Override
    protected BaseFragment[] getFragments() {
        return new BaseFragment[]{new InnerFragmentSimilarityList(),new FragmentZhuliTab()};
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"相似主力","主力持仓"};
    }

    @Override
    protected View getCustomTabView(Context context, int position) {
        return null;
    }

    /**
     * These paths equal the getPVUrl values of the two pages, the InnerFragmentSimilarityList
     * override and FragmentZhuliTab, so each index lines up with its page.
     */
    @Override
    protected void initPvPositionMap(Map<String, Integer> mPvUrls) {
        mPvUrls.put("/lhb/lhbzl/xszl",0);
        mPvUrls.put("/lhb/lhbzl/zlcc",1);
    }

    /**
     * Reused inside this pager, so it reports the path mapped to index 0 and turns its own title
     * off.
     */
    public static class InnerFragmentSimilarityList extends FragmentSimilarityList{

        @Override
        public String getPVUrl() {
            return "/lhb/lhbzl/xszl";
        }

        @Override
        protected boolean isShowTitle() {
            return false;
        }
    }


    /**
     * Wired through FragmentZhuli_ViewBinding with a debounced click listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onBack(){
        getActivity().finish();
    }


    class TabItemWrap{

    }
}
