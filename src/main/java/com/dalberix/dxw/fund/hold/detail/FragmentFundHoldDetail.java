/*
 * Builds a tabbed fund holding screen on BasePaperFragment by supplying the tab strip, the view
 * pager and a FundModel request, and each tab gets its own FragmentFundDetailTab. Every tab uses a
 * custom view whose TabItemHolder is stored in the view's tag, so a change of selection can
 * restyle the title and indicator without looking the views up again. The title text comes from
 * the response, and the back arrow closes the hosting activity.
 */
package com.dalberix.dxw.fund.hold.detail;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.socks.library.KLog;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentFundHoldDetail extends BasePaperFragment<FundHoldData, FragmentFundDetailTab> {

    @BindView(R.id.tl_layout)
    TabLayout tlLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_hold_detail;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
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
    public String getPVUrl() {
        return "/ggjj/list";
    }
    @OnClick(R.id.iv_back)
    public void onBack(){
        getActivity().finish();
    }
    @Override
    protected Observable<ResBean<FundHoldData>> getData(Map<String, String> para) {
        // para must not be null here, because toString() is called on it for logging.
        KLog.i("FragmentFundHoldDetail",para.toString());
        return FundModel.getFundHoldDetailDataSync(para);
    }

    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface item, int position) {
        TabItemHolder view;
        // The custom view is created once per tab and reused on later calls through its tag.
        View customView = tab.getCustomView();
        if (customView == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);
            customView = tab.getCustomView();
            view = new TabItemHolder(customView);
            customView.setTag(view);
        }else{
            view = (TabItemHolder) customView.getTag();
        }
        view.setText(tab.getText());
        view.updateSelectedStyle(item.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs that have no custom view, or whose tag holds no TabItemHolder, are left unstyled.
        if(customView == null){
            return;
        }
        TabItemHolder view = (TabItemHolder) customView.getTag();
        if(view == null){
            return;
        }
        view.updateSelectedStyle(isSelected);
    }

    @Override
    protected FragmentFundDetailTab getChildFragmentInstence(CommonTabInterface item) {
        // Every tab gets a new FragmentFundDetailTab; the item plays no part in choosing its type.
        return new FragmentFundDetailTab();
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(FundHoldData mData) {
        // A null response gives a null tab list rather than an empty one.
        return mData == null ? null: mData.tab_list;
    }

    @Override
    protected void setOtherPart(FundHoldData mData) {
        super.setOtherPart(mData);
        tvTitle.setText(mData.title);
    }
    private class TabItemHolder {
        private View rootView;
        private TextView titleView;
        private View indicatorView;
        public TabItemHolder(View itemView){
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_content);
            indicatorView = itemView.findViewById(R.id.v_indicator);
        }
        public void updateSelectedStyle(boolean isSelected){
            // A selected tab shows the indicator with 16dp bold main-colour text; any other tab
            // hides it and uses 14dp regular assist-colour text.
            indicatorView.setVisibility(isSelected? View.VISIBLE : View.GONE);
            titleView.setTextColor( ResUtils.getColorResource(isSelected ? R.color.font_main_1 : R.color.font_assist_2));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected? 16f : 14f);
            titleView.getPaint().setFakeBoldText(isSelected);
        }

        public void setText(CharSequence text){
            titleView.setText(text);
        }
    }
}
