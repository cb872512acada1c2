/*
 * Serves as the shared base for fund pages: a back button, a title, a header supplied by the
 * subclass, and a TabLayout over a ViewPager of FragmentFundDetailTab children. The base class
 * fetches data of type T. This class then styles each tab through a reusable TabItemWrap and wires
 * the optional right-hand title link from title_param. Title tags are shown in two steps: the
 * plain title first, then TagImageLoader fetches the images on a worker thread and posts back
 * through the handler, so that TitleBitmapsUpdater can redraw the title with the images appended.
 */
package com.dalberix.dxw.fund.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.fund.ui.bean.FundManagerDetailBaseData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public abstract class FragmentFundBase<T extends FundManagerDetailBaseData> extends BasePaperFragment<T, FragmentFundDetailTab<T>> {

    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;

    @BindView(R.id.vg_top_header)
    FrameLayout vgTopHeader;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * TitleBitmapsUpdater is posted through it, so the title is rebuilt on that thread and not on
     * the loader thread.
     */
    Handler handler = new Handler();

    protected abstract String getTitle();

    @Override
    protected String getTabKey() {
        return "type";
    }

    protected abstract View getTopHeader(ViewGroup parent);

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // getTopHeader runs only after super.buildContentView has bound the views, since
        // vgTopHeader must already be set.
        vgTopHeader.addView(getTopHeader(vgTopHeader));
        tvTitle.setText(getTitle());
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface item, int position) {
        TabItemWrap tabItemWrap;
        View customView = tab.getCustomView();
        // On the first call for a tab, the custom layout is inflated and its TabItemWrap is stored
        // in the view tag. Later calls reuse the wrapper from the tag instead of inflating again.
        if(customView == null){
            tab.setCustomView(R.layout.layout_common_tab_2);
            customView = tab.getCustomView();
            tabItemWrap = new TabItemWrap(customView);
            customView.setTag(tabItemWrap);
        } else {
            tabItemWrap = (TabItemWrap) customView.getTag();
        }
        tabItemWrap.setText(tab.getText());
        tabItemWrap.updateSelectedState(item.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean selectStatus) {
        // A tab that has not gone through setTabText has no custom view or tag, so it is left
        // unstyled here.
        View customView = tab.getCustomView();
        if(customView == null){
            return;
        }
        TabItemWrap tabItemWrap = (TabItemWrap)customView.getTag();
        if(tabItemWrap == null){
            return;
        }
        tabItemWrap.updateSelectedState(selectStatus);
    }

    @Override
    protected FragmentFundDetailTab getChildFragmentInstence(CommonTabInterface item) {
        return new FragmentFundDetailTab();
    }

    @Override
    protected void fillData(T data, FragmentFundDetailTab<T> currentDetailFragment) {
        // A lone tab is marked selected before the base class fills the data, so its isSelected()
        // reports true when setTabText styles it.
        if(data != null && data.tabs != null && data.tabs.size() == 1){
            data.tabs.get(0).setSelect(true);
        }
        super.fillData(data, currentDetailFragment);
        tbLayout.setVisibility(View.VISIBLE);
        // When title_param is null, the right-hand title keeps any text and listener it already
        // had.
        if(data.title_param != null){
            tvTitleRight.setText(data.title_param.text);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures data and reads title_param.param only at click time.
                    ActivitySwitchCenter.switchByParam(data.title_param.param);
                }
            });
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_manager_base;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(T data) {
        // Null data yields a null tab list for the base class.
        return data == null ? null : data.tabs;
    }

    protected void setTitleWithBitmaps(TextView textView, String title, List<Bitmap> bitmaps){
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // Each bitmap is appended as its own " " span with a 3dp gap converted to pixels. For
        // example, the title "ABC" with two bitmaps becomes "ABC" followed by two image spans.
        for(int i = 0; i < bitmaps.size(); i++){
            ssb.append(SpanUtils.appendImage(" ", bitmaps.get(i), ScreenUtils.dip2px(getContext(), 3)));
        }
        textView.setText(ssb);
    }

    protected void setTitleWithTags(final TextView textView, final String title, final List<String> tags){
        textView.setText(title);
        // With null or empty tags, only the plain title is shown and no loader thread is started.
        if(tags == null || tags.size() == 0){
            return;
        }
        // tag images are loaded off the main thread, then appended to the title
        new Thread(new TagImageLoader(this, tags, textView, title)).start();
    }

    class TabItemWrap {

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.v_indicator)
        View vIndicator;

        public TabItemWrap(View view) {
            ButterKnife.bind(this, view);
            // Fake bold is set on the paint once, so it stays the same whichever size or colour
            // the tab later takes.
            tvContent.getPaint().setFakeBoldText(true);
        }

        public void updateSelectedState(boolean isSelected){
            if(isSelected){
                // A selected tab gets 16dp text in the main font colour with the indicator shown.
                // An unselected tab gets 14dp text in the assist colour with the indicator removed
                // from layout.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                vIndicator.setVisibility(View.GONE);
            }
        }

        public void setText(CharSequence text){
            tvContent.setText(text);
        }
    }
}
