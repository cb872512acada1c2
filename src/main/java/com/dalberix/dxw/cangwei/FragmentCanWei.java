/*
 * Hosts a tabbed pager whose tab list and top banner come from one request made through NetModel.
 * BasePaperFragment receives the layout, the tab widgets and the data source from here, and
 * getChildFragmentInstence supplies the FragmentCanWeiTab pages. Each tab title uses a custom view
 * wrapped by TabItemWrap: setTabText creates it once, and tabSelectStatus restyles it later. When
 * data arrives, setOtherPart also fills the clickable top text.
 */
package com.dalberix.dxw.cangwei;

import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.cangwei.bean.CangWeiData;
import com.dalberix.dxw.cangwei.net.NetModel;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentCanWei extends BasePaperFragment<CangWeiData,FragmentCanWeiTab> {

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @OnClick(R.id.rl_search)
    public void onSearch() {
        ActivitySwitchCenter.switchToSearch("8");
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_cangwei;
    }

    @Override
    protected String getTabKey() {
        // Tabs are keyed by the "type" parameter, which is the same key FragmentCanWeiTab returns.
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
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface entry, int position) {
        // The custom view is inflated only on the first call for a tab, and its TabItemWrap is
        // stored as the view's tag. getCustomView is read again after setCustomView because the
        // layout is inflated inside that call. Later calls reuse the stored wrap.
        View tabView = tab.getCustomView();
        TabItemWrap wrap;
        if (tabView == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);
            tabView = tab.getCustomView();
            wrap = new TabItemWrap(tabView);
            tabView.setTag(wrap);
        } else {
            wrap = (TabItemWrap) tabView.getTag();
        }
        // The title comes from the tab's own text. Only the selected state is read from entry.
        wrap.setTitle(tab.getText());
        wrap.setSelectedState(entry.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        // Tabs that have no custom view or tag, because they have not yet passed through
        // setTabText, are left unstyled.
        if (tabView == null) {
            return;
        }
        TabItemWrap tag;
        if ((tag = (TabItemWrap) tabView.getTag()) == null) {
            return;
        }
        tag.setSelectedState(selected);
    }

    @Override
    protected FragmentCanWeiTab getChildFragmentInstence(CommonTabInterface defaultTab) {
        return new FragmentCanWeiTab();
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return super.getPVUrl();
    }

    @Override
    protected Observable<ResBean<CangWeiData>> getData(Map<String, String> paramMap) {
        return NetModel.getCangWeiDataSync(paramMap);
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(CangWeiData cangWeiData) {
        // A null response yields a null tab list rather than an empty one.
        return cangWeiData == null ? null : cangWeiData.tabs;
    }

    @Override
    protected void setOtherPart(final CangWeiData cangWeiData) {
        super.setOtherPart(cangWeiData);
        bindTopText(cangWeiData);

    }

    private void bindTopText(final CangWeiData cangWeiData) {
        // top_text is converted from HTML. The view is hidden when the raw string is null or
        // empty, but the click listener is set in either case.
        tvTop.setText(SpanUtils.htmlToText(cangWeiData.top_text));
        tvTop.setVisibility(TextUtils.isEmpty(cangWeiData.top_text) ? View.GONE : View.VISIBLE);
        // The listener captures this response's cangWeiData. Each new response sets a fresh
        // listener, so a click opens the latest top_text_param.
        tvTop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivitySwitchCenter.switchByParam(cangWeiData.top_text_param);
            }
        });
    }
    /**
     * Holds one tab's title and indicator views and is kept in the tab view's tag, so restyling a
     * tab needs no new view lookups.
     */
    class TabItemWrap{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_indicator)
        View vIndicator;


        public TabItemWrap(View itemView) {
            ButterKnife.bind(this, itemView);
            // Bold is turned on here, but setSelectedState sets it again from the selection state.
            // setTabText calls setSelectedState right after construction, so this value lasts only
            // until then.
            TextPaint paint = tvContent.getPaint();
            paint.setFakeBoldText(true);
        }

        public void setSelectedState(boolean isSelected) {
            // Selected tabs get 15dip text in font_main_1, a visible indicator and bold text.
            // Unselected tabs get 14dip text in font_assist_2, a hidden indicator and no bold.
            // Sizes are in dip, so the user's font scale does not change them.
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

        public void setTitle(CharSequence title) {
            tvContent.setText(title);
        }
    }
}
