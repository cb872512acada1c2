/*
 * Builds a home-page block of trading items: a title row, an optional tag image, a link for more,
 * a grid of items and an optional bottom text. The constructor fills two fixed DemonStyle sets,
 * inflates the layout and binds its views. setTradeDemonInfo then picks the event or normal set
 * from the data and applies its colors, backgrounds, padding and margin before building a new grid
 * adapter. Clicks on the link or on any grid item navigate with the block's type, more and param
 * values. They also report the event name from getClickEv, which subclasses override along with
 * showSplitLine.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment1.adapter.TradeDemonsAdapter;
import com.dalberix.dxw.main.fragment1.bean.ProductStockBean;
import com.dalberix.dxw.main.fragment1.bean.TradeDemonDataBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

public class TradeDemonWrap extends BaseHomeUIBlockWrap {

    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.v_top_space)
    View vTopSpace;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.v_bottom_text_split)
    View vBottomTextSplit;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;

    private View titleView;

    BaseActivity activity;

    View root;

    /**
     * Colors and drawables are resource ids. contentPadding is in dp and is converted when
     * applied, while topMargin is already in pixels.
     */
    class DemonStyle {
        public int bgRes;
        public int titleColor;
        public int moreColor;
        public int arrowRes;
        public int contentBgRes;
        public int contentPadding;
        public int topMargin;
    }

    private DemonStyle eventStyle = new DemonStyle();
    private DemonStyle normalStyle;

    public TradeDemonWrap(BaseActivity act) {
        // Event set; its top margin is converted from 6 dp to pixels here through the application
        // context.
        eventStyle.bgRes = R.drawable.rectangle_fa6a3f_2_ffbf9b;
        eventStyle.titleColor = R.color.tv_white;
        eventStyle.moreColor = R.color.tv_white;
        eventStyle.arrowRes = R.drawable.ic_arrow_right_4;
        eventStyle.contentBgRes = R.drawable.rectangle_ffffff_2_faf2f0_corner_5;
        eventStyle.contentPadding = 7;
        eventStyle.topMargin = ScreenUtils.dip2px(DxwApp.instance(), 6);

        // Normal set: plain backgrounds, no content padding and no bottom-line margin.
        normalStyle = new DemonStyle();
        normalStyle.bgRes = R.color.white_bg;
        normalStyle.titleColor = R.color.font_main_1;
        normalStyle.moreColor = R.color.font_assist_2;
        normalStyle.arrowRes = R.drawable.index_more_arrow;
        normalStyle.contentBgRes = R.color.white_bg;
        normalStyle.contentPadding = 0;
        normalStyle.topMargin = 0;

        activity = act;
        // The views are null until bind runs, so the rvList setup has to follow it.
        root = inflateContent();
        ButterKnife.bind(this, root);

        // Nested scrolling is off, so the grid takes no part in a parent's nested scroll.
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Event name with the block's inherited position appended; for example, position 2 ends the
     * name with no=2.
     */
    protected String getClickEv(){
        return "shouye_jjzy?no=" + positionInList;
    }

    private View inflateContent() {
        return View.inflate(activity, R.layout.layout_home_trading_demons, null);
    }

    @Override
    public View getItemView() {
        return root;
    }

    protected boolean showSplitLine(){
        return true;
    }

    protected int getHorizonCount(){
        return 3;
    }

    public void setTradeDemonInfo(TradeDemonDataBean info) {

        DemonStyle style = info.isEvent() ? eventStyle : normalStyle;

        vgParent.setBackgroundResource(style.bgRes);
        tvTitle.setTextColor(ResUtils.getColorResource(style.titleColor));
        llContent.setBackgroundResource(style.contentBgRes);

        // Only the top padding changes: 7 dp at density 3 gives 21 px. Left and right become 0,
        // and the bottom keeps its current value.
        int padding = ScreenUtils.dip2px(activity, style.contentPadding);
        llContent.setPadding(0, padding, 0, llContent.getPaddingBottom());

        tvTitle.setText(info.title);
        tvTitleSub.setText(SpanUtils.htmlToText(info.left_text));

        if (TextUtils.isEmpty(info.tag)) {
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(activity, info.tag, ivTag);
        }

        // Without right text, a fixed label is shown with the style's color and arrow. With right
        // text, the HTML text is shown with no arrow, and the current text color is left as it is.
        if (TextUtils.isEmpty(info.right_text)) {
            tvMore.setText("更多");
            tvMore.setTextColor(ResUtils.getColorResource(style.moreColor));
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, style.arrowRes, 0);
        } else {
            tvMore.setText(SpanUtils.htmlToText(info.right_text));
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(info.type, info.more, info.param);
                activity.reportClickEvent(getClickEv());
            }
        });
        // Columns equal the item count, so all items sit in one row. Five items give 5 columns, a
        // null list gives 3, and an empty list falls back from 0 to 3, since GridLayoutManager
        // rejects a span count below 1.
        int horizonCount = getHorizonCount();
        horizonCount = info.list != null ? info.list.size() : horizonCount;
        horizonCount = horizonCount == 0 ? getHorizonCount() : horizonCount;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, horizonCount);
        rvList.setLayoutManager(gridLayoutManager);
        // A new adapter is built on every call. In event style, item names use a fixed dark color;
        // otherwise they use the adapter's own color.
        TradeDemonsAdapter adapter = new TradeDemonsAdapter(activity, info.list, null){
            @Override
            protected int getNameColor() {
                if(info.isEvent()){
                    return ResUtils.getColorResource(R.color.color_333333);
                }else{
                    return super.getNameColor();
                }
            }
        };
        adapter.setShowSplitLine(showSplitLine());
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<ProductStockBean>() {
            @Override
            public void onItemClick(View v, int position, ProductStockBean item) {
                ActivitySwitchCenter.switchByParam(info.type, info.more, info.param);
                activity.reportClickEvent(getClickEv());
            }
        });

        rvList.setAdapter(adapter);

        // The bottom text and its split line show only when bottom_text is present. Its click uses
        // only its own param and reports no event.
        if (info.bottom_text != null) {
            vBottomTextSplit.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(SpanUtils.htmlToText(info.bottom_text.text));
            tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(info.bottom_text.param);
                }
            });
        } else {
            tvBottom.setVisibility(View.GONE);
            vBottomTextSplit.setVisibility(View.GONE);
        }

        // The style's margin is applied only when the layout params carry margins.
        if (vBottomLine.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) vBottomLine.getLayoutParams()).topMargin = style.topMargin;
        }
    }

    @Override
    public void switchTopSpaceViewVisible(boolean visible) {
        super.switchTopSpaceViewVisible(visible);
        int visi = visible ? View.VISIBLE : View.GONE;
        vTopSpace.setVisibility(visi);
    }
    /**
     * The previous title view is removed, and the new one is added at index 1, after vgParent's
     * first child, so vgParent must already hold a child. The new view first goes through
     * ViewUtils.removeFromParent, since addView throws for a child that still has a parent. A null
     * newView only removes the old one.
     */
    @Override
    public void updateTitleView(View newView) {
        super.updateTitleView(newView);

        if(titleView != null){
            vgParent.removeView(titleView);
        }
        titleView = newView;
        ViewUtils.removeFromParent(titleView);

        if (titleView != null) {

            vgParent.addView(titleView, 1);
        }
    }

}
