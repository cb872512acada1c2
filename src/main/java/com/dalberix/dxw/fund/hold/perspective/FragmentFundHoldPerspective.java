/*
 * Shows a screen of fund-holding data as tabs over a ViewPager, with one
 * FragmentFundHoldPerspectiveTab page per tab. FundModel loads the data, and the base class gets
 * its tab entries from data.tab_list along with the TabLayout and ViewPager returned here. Each
 * tab uses a custom view whose TabViewHolder is kept in the view's tag. setTabText creates that
 * holder, and tabSelectStatus reuses it to restyle the tab whenever the selection changes.
 */
package com.dalberix.dxw.fund.hold.perspective;

import android.text.TextPaint;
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
import com.dalberix.dxw.fund.hold.perspective.bean.HoldPerspectiveData;
import com.dalberix.dxw.fund.net.FundModel;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentFundHoldPerspective extends BasePaperFragment<HoldPerspectiveData, FragmentFundHoldPerspectiveTab> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_layout)
    TabLayout tlLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    @OnClick({R.id.iv_back})
    public void onBack() {
        getContext().finish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_hold_persprective;
    }


    /**
     * Needs tvTitle to be bound already, so subclasses call it only after super.buildContentView.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    protected Observable<ResBean<HoldPerspectiveData>> getData(Map<String, String> para) {
        return FundModel.getFundHoldPerspectiveDataSync(para);
    }

    @Override
    protected String getTabKey() {
        return "tab_type";
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(HoldPerspectiveData data) {
        // Returns null, not an empty list, when no data has arrived.
        return data==null?null:data.tab_list;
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
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface item, int position) {
        TabViewHolder holder;
        View root = tab.getCustomView();
        if (root == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);//设置Tab的自定义View
            root = tab.getCustomView();
            holder = new TabViewHolder(root);
            root.setTag(holder);
        } else {
            holder = (TabViewHolder) (root.getTag());
        }
        holder.setText(tab.getText());
        holder.applySelected(item.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean select) {
        // Does nothing if setTabText has not yet given this tab a custom view or holder.
        View root = tab.getCustomView();
        if (root == null) {
            return;
        }
        TabViewHolder holder = (TabViewHolder) (root.getTag());
        if (holder == null) {
            return;
        }
        holder.applySelected(select);
    }

    @Override
    protected FragmentFundHoldPerspectiveTab getChildFragmentInstence(CommonTabInterface item) {
        return new FragmentFundHoldPerspectiveTab();
    }

    @Override
    public String getPVUrl() {
        return "/jjcc/list";
    }

    /**
     * Holds the text view and indicator view of one custom tab, so they are not looked up again on
     * each restyle.
     */
    private class TabViewHolder {
        private View rootView;
        private TextView contentText;
        private View indicatorView;

        public TabViewHolder(View root) {
            rootView = root;
            contentText = rootView.findViewById(R.id.tv_content);
            indicatorView = rootView.findViewById(R.id.v_indicator);
        }

        public void applySelected(boolean select) {
            // Selected tabs get a visible indicator, the main font colour, 16 and fake bold.
            // Unselected tabs get GONE, the assist colour, 14 and normal weight. GONE means the
            // indicator takes up no space.
            indicatorView.setVisibility(select ?  View.VISIBLE : View.GONE);
            contentText.setTextColor(ResUtils.getColorResource(select ? R.color.font_main_1 : R.color.font_assist_2));
            // The size is in dip, so unlike sp it does not follow the user's font-scale setting.
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,select ?  16 : 14);
            TextPaint paint = contentText.getPaint();
            paint.setFakeBoldText(select);
        }

        public void setText(CharSequence text) {
            contentText.setText(text);
        }
    }
}
