/*
 * Shows the convertible bond list as a tab bar over a view pager, with the base paper fragment
 * driving the loading. It fetches bond list data through the network model, takes the tab list
 * from it, and supplies a new bond tab fragment whenever the base asks for one. Each tab gets a
 * custom view whose wrapper is stored as that view's tag, so later selection changes restyle the
 * same views instead of inflating new ones. Tabs are keyed by the "type" parameter and the tab
 * menu is turned off.
 */
package com.dalberix.dxw.bonds;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.bonds.bean.BondListData;
import com.dalberix.dxw.bonds.net.NetModel;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 可转债
 */

public class FragmentBonds extends BasePaperFragment<BondListData,FragmentBondsTab> {

    /**
     * Holds one tab's text and indicator; the constructor binds them against the custom view and
     * starts the text bold.
     */
    class TabItemWrap {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_indicator)
        View vIndicator;

        public TabItemWrap(View rootView) {
            ButterKnife.bind(this, rootView);
            tvContent.getPaint().setFakeBoldText(true);
        }

        /**
         * Selected tabs show 15dp bold text in the main font colour with the indicator visible;
         * unselected tabs show 14dp plain text in the assist colour, and the indicator is set to
         * GONE so it takes no space.
         */
        public void updateSelectState(boolean isSelected){
            if (isSelected) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                vIndicator.setVisibility(View.GONE);
            }
            tvContent.getPaint().setFakeBoldText(isSelected);
        }

        public void setText(CharSequence text){
            tvContent.setText(text);
        }
    }

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_bond_list;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/zhuanzhai/list";
    }

    @Override
    protected Observable<ResBean<BondListData>> getData(Map<String, String> mPara) {
        return NetModel.getBindListDataSync(mPara);
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(BondListData o) {
        // A null response yields a null tab list rather than an exception.
        return o == null ?  null: o.tab_list ;
    }

    @Override
    protected FragmentBondsTab getChildFragmentInstence(CommonTabInterface tabBean) {
        // The tab bean is not used here; every tab gets a new fragment instance of the same type.
        return new FragmentBondsTab();
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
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
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface tabBean, int position) {
        TabItemWrap tabItemWrap;
        View customView = tab.getCustomView();
        // The first call for a tab inflates the custom layout and stores its wrapper as the view's
        // tag; later calls reuse that tag, so text and selection state are refreshed without
        // re-inflating.
        if (customView == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);
            customView = tab.getCustomView();
            tabItemWrap = new TabItemWrap(customView);
            customView.setTag(tabItemWrap);
        } else {
            tabItemWrap = (TabItemWrap) customView.getTag();
        }
        // The label comes from the tab itself, while the selection state comes from the bean.
        tabItemWrap. setText(tab.getText());
        tabItemWrap.updateSelectState(tabBean.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        // Tabs with no custom view or no wrapper tag, such as ones not yet passed through
        // setTabText, are skipped rather than cast and dereferenced.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TabItemWrap tabItemWrap = (TabItemWrap) customView.getTag();
        if (tabItemWrap == null) {
            return;
        }
        tabItemWrap.updateSelectState(isSelected);
    }

}
