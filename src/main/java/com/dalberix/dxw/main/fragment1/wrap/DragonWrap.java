/*
 * Shows a row of equal-width tabs over a horizontal strip of stock items and an optional bottom
 * link, restyled by whether the selected tab is an event. setTailDagonInfo builds one TabHolder
 * per tab_list entry and calls bindTailDragon. That call applies the style and tab texts, marks
 * the selected tab, places the indicator and binds that tab's item into one reused
 * DragonStockAdapter. Tab clicks store the new index in the same TailDragon's current field and
 * rebind. Tab, item and strip clicks report an event made from the item type and positionInList.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.main.fragment1.adapter.DragonStockAdapter;
import com.dalberix.dxw.main.fragment1.bean.AIDragonListItem;
import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;
import com.dalberix.dxw.main.fragment1.bean.TailDragon;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class DragonWrap extends BaseHomeUIBlockWrap {

    @BindView(R.id.ll_dragon_tabs)
    LinearLayout llDragonTabs;

    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;

    @BindView(R.id.ll_dragon_parent)
    LinearLayout llDragonParent;

    @BindView(R.id.ll_dragons)
    ListLinearLayout llDragons;

    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    @BindView(R.id.v_top_space)
    View vTopSpace;

    @BindView(R.id.vg_parent)
    ViewGroup vgParent;

    /**
     * One holder per entry of the latest tab_list, in order; applyTabStyle and highlightTab index
     * both lists with the same i.
     */
    List<TabHolder> tabHolders;
    BaseActivity activity;
    private DragonStockAdapter adapter;
    /**
     * Margin before each stock item after the first, recomputed per bind and read as views are
     * added.
     */
    private int leftMargin;

    View rootView;
    LayoutInflater inflater;
    private View titleView;

    /**
     * Inflates with the outer activity, so holders can only be built after the constructor sets
     * it.
     */
    class TabHolder {
        public View rootView;

        public TextView textView;
        public ImageView tagView;

        public TabHolder() {
            rootView = View.inflate(activity, R.layout.layout_home_content_dragon_tab, null);
            textView = rootView.findViewById(R.id.tv_text);
            tagView = rootView.findViewById(R.id.iv_tag);
        }
    }

    private StyleConfig currentStyle;
    private StyleConfig eventStyle = new StyleConfig();
    private StyleConfig normalStyle;
    {
        // Runs after eventStyle's initializer and before the constructor body. Values are resource
        // ids, except that a textColorOverride of 0xffffffff means no override and an
        // indicatorImage of 0 leaves the indicator without an image.
        eventStyle.parentBackground = R.drawable.rectangle_ffbf9b_2_fa6a3f;
        eventStyle.tabsBackground = R.color.transparent;
        eventStyle.tabTextColor = R.color.tv_white;
        eventStyle.textColorOverride = R.color.tv_white;
        eventStyle.tabBackground = R.color.transparent;
        eventStyle.indicatorImage = R.drawable.ic_arrow_up_3;
        eventStyle.parentRowBackground = R.drawable.rectangle_ffffff_2_faf2f0_corner_5;

        normalStyle = new StyleConfig();
        normalStyle.parentBackground = R.color.white_bg;
        normalStyle.tabsBackground = R.drawable.bg_retangcle_coner_0_gray;
        normalStyle.tabTextColor = R.color.sel_color_66_2_33;
        normalStyle.textColorOverride = 0xffffffff;
        normalStyle.tabBackground = R.drawable.sel_bg_data_import;
        normalStyle.indicatorImage = 0;
        normalStyle.parentRowBackground = R.color.transparent;
    }

    /**
     * activity must be set before inflateRoot uses it, and bind must run before initTabList
     * touches llDragons.
     */
    public DragonWrap(BaseActivity activity) {
        this.activity = activity;
        rootView = inflateRoot();
        inflater = LayoutInflater.from(activity);
        ButterKnife.bind(this, rootView);

        initTabList();
    }

    /**
     * Centers the indicator under tab current of total equal screen slices: with a 1080 px screen,
     * 3 tabs, current 1 and a 40 px drawable, 360 × 1.5 − 20 = 520. Without a drawable nothing
     * moves.
     */
    private void updateIndicator(int total, int current) {
        Drawable drawable = ivIndicator.getDrawable();
        if (drawable == null) {
            return;
        }
        int width = ScreenUtils.getScreenW(activity) / total;
        int offset = (int) (width * (current +0.5f) - (drawable.getIntrinsicWidth() / 2));
        ivIndicator.setTranslationX(offset);
    }

    private View inflateRoot() {
        return View.inflate(activity, R.layout.layout_home_content_dragon, null);
    }

    private void bindDragonList(final AIDragonListItem item) {
        // Resetting the cache makes the next applyTabStyle rewrite tab texts and tags even when
        // the style kind is unchanged, which its early return would otherwise skip.
        currentStyle = null;
        llDragons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(item.param);
                activity.reportClickEvent("shouye_" + item.type + "?no=" + positionInList);
            }
        });
        final int count = item.list.size();
        // Spreads the width left after 270 dp over the count − 1 gaps, minus 1 px: with a 1080 px
        // screen at density 3 (810 px for 270 dp) and 4 items, 270 / 3 − 1 = 89; one item gives 0.
        leftMargin = count > 1 ? (ScreenUtils.getScreenW(activity) - ScreenUtils.dip2px(activity, 270)) / (count - 1) - 1 : 0;
        if (adapter == null) {
            adapter = new DragonStockAdapter(activity, item.list);
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<ProductStockBean>, DragonStockAdapter.Holder>() {

                @Override
                public void onItemClick(DragonStockAdapter.Holder holder, List<ProductStockBean> data, int position) {
                    ActivitySwitchCenter.switchByParam(item.param);
                    activity.reportClickEvent("shouye_" + item.type + "?no=" + positionInList);
                }
            });
            // The first item keeps its own margin; each later one takes leftMargin as it is when
            // added.
            llDragons.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams params, int index) {
                    if (index != 0) {
                        params.leftMargin = leftMargin;
                    }
                }
            });
            llDragons.setAdapter(adapter);
        } else {
            // Replaced on every rebind because the listener captures item; the old one would still
            // open the earlier tab's param.
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<ProductStockBean>, DragonStockAdapter.Holder>() {

                @Override
                public void onItemClick(DragonStockAdapter.Holder holder, List<ProductStockBean> data, int position) {
                    ActivitySwitchCenter.switchByParam(item.param);
                    activity.reportClickEvent("shouye_" + item.type + "?no=" + positionInList);
                }
            });
            adapter.refreshListData(item.list, true);
        }
        // Shown only when bottom_text exists; its text is parsed as HTML and its click opens
        // bottom_text.param without reporting.
        if (item.bottom_text != null) {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(SpanUtils.htmlToText(item.bottom_text.text));
            tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(item.bottom_text.param);
                }
            });
        } else {
            tvBottom.setVisibility(View.GONE);
        }
    }

    private void initTabList() {
        tabHolders = new ArrayList<>();
        llDragons.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Only the holder at current is selected, so state-based colors switch, with bold 14 dp text
     * against normal 13 dp elsewhere; the indicator is then placed using the holder count.
     */
    private void highlightTab(int current) {
        for (int i = 0; i < tabHolders.size(); i++) {
            TabHolder holder = tabHolders.get(i);
            boolean isSel = (i == current);
            if (isSel) {
                holder.rootView.setSelected(true);
                holder.textView.setSelected(true);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                holder.rootView.setSelected(false);
                holder.textView.setSelected(false);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
        }
        updateIndicator(tabHolders.size(), current);
    }

    /**
     * Returns early when the chosen style was applied last and not reset since; otherwise rewrites
     * backgrounds, the indicator image and every tab. tailDragon.current must index tab_list, and
     * tab_list must be at least as long as tabHolders.
     */
    private void applyTabStyle(TailDragon tailDragon) {
        AIDragonListItem targetItem = tailDragon.tab_list.get(tailDragon.current);
        StyleConfig targetStyle = null;
        if (targetItem.isEvent()) {
            targetStyle = eventStyle;
        } else {
            targetStyle = normalStyle;
        }
        if (currentStyle == targetStyle) {
            return;
        }
        vgParent.setBackgroundResource(targetStyle.parentBackground);
        llDragonTabs.setBackgroundResource(targetStyle.tabsBackground);
        llDragonParent.setBackgroundResource(targetStyle.parentRowBackground);
        ivIndicator.setImageResource(targetStyle.indicatorImage);

        //update each tab's background, text and tag
        for (int i = 0; i < tabHolders.size(); i++) {
            AIDragonListItem item = tailDragon.tab_list.get(i);
            TabHolder holder = tabHolders.get(i);
            holder.rootView.setBackgroundResource(targetStyle.tabBackground);

            ColorStateList colorList = activity.getResources().getColorStateList(targetStyle.tabTextColor);
            holder.textView.setTextColor(colorList);

            // Without an override, a tab_p starting with + uses font_red, one starting with - uses
            // font_green, and anything else font_assist_1; tab_p must be non-null here.
            int contentColor = ResUtils.getColorResource(R.color.font_assist_1);
            if (targetStyle.textColorOverride != 0xffffffff) {
                contentColor = ResUtils.getColorResource(targetStyle.textColorOverride);
            } else {
                if (item.tab_p.startsWith("+")) {
                    contentColor = ResUtils.getColorResource(R.color.font_red);
                } else if (item.tab_p.startsWith("-")) {
                    contentColor = ResUtils.getColorResource(R.color.font_green);
                }
            }
            // The label is tab_name, a space and tab_p, with contentColor passed to
            // SpanUtils.rightColor.
            holder.textView.setText(SpanUtils.rightColor(item.tab_name + ' ', item.tab_p, contentColor));
            // A null or empty tag hides the tag image; otherwise the image is loaded from the tag
            // value.
            if (TextUtils.isEmpty(item.tag)) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImage(activity, item.tag, holder.tagView);
            }
        }
        currentStyle = targetStyle;
    }

    /**
     * Style comes first, so highlightTab positions the indicator using the image just set.
     */
    private void bindTailDragon(TailDragon tailDragon) {
        applyTabStyle(tailDragon);
        highlightTab(tailDragon.current);

        bindDragonList(tailDragon.tab_list.get(tailDragon.current));
    }

    @Override
    public View getItemView() {
        return rootView;
    }

    public void setTailDagonInfo(final TailDragon tailDragon) {
        // Null or empty input hides both rows and returns, leaving the old tabs in place.
        if (tailDragon == null || tailDragon.tab_list == null || tailDragon.tab_list.size() == 0) {
            llDragonTabs.setVisibility(View.GONE);
            llDragonParent.setVisibility(View.GONE);
            return;
        }
        final List<AIDragonListItem> tabs = tailDragon.tab_list;

        llDragonTabs.setVisibility(View.VISIBLE);
        llDragonParent.setVisibility(View.VISIBLE);
        llDragonTabs.removeAllViews();
        tabHolders.clear();
        int count = tabs.size();
        for (int i = 0; i < count; i++) {
            TabHolder holder = new TabHolder();
            // Zero width with weight 1 gives every tab an equal share, matching updateIndicator's
            // equal slices.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            final int index = i;
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reselecting the current tab does nothing.
                    if (tailDragon.current == index) {
                        return;
                    }
                    tailDragon.current = index;
                    bindTailDragon(tailDragon);
                    activity.reportClickEvent("tab_" + tabs.get(index).type + "?no=" + positionInList);
                }
            });
            llDragonTabs.addView(holder.rootView, params);
            tabHolders.add(holder);
        }

        bindTailDragon(tailDragon);
    }

    @Override
    public void switchTopSpaceViewVisible(boolean isShow) {
        super.switchTopSpaceViewVisible(isShow);
        // The top spacer follows isShow after the base handling.
        int visible = isShow ? View.VISIBLE : View.GONE;
        vTopSpace.setVisibility(visible);
    }

    /**
     * Removes the previous title from vgParent and detaches the new one from any parent, since
     * Android refuses to add a view that already has one. It then inserts the new title as
     * vgParent's second child; null adds nothing.
     */
    @Override
    public void updateTitleView(View titleParentView) {
        super.updateTitleView(titleParentView);
        if (titleView != null) {
            vgParent.removeView(titleView);
        }
        titleView = titleParentView;
        ViewUtils.removeFromParent(titleParentView);
        if (titleView != null) {
            vgParent.addView(titleView, 1);
        }
    }

    class StyleConfig {
        int parentBackground;
        int tabsBackground;
        int tabTextColor;
        int textColorOverride;
        int tabBackground;
        int indicatorImage;
        int parentRowBackground;
    }
}
