package com.dalberix.dxw.startmarket.ztkp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.startmarket.ztkp.adapter.MarketMoodIndicatorAdapter;
import com.dalberix.dxw.startmarket.ztkp.bean.BaopanBean;
import com.dalberix.dxw.startmarket.ztkp.bean.MarketMoodData;
import com.dalberix.dxw.startmarket.ztkp.bean.MarketMoodIndicatorItem;
import com.dalberix.dxw.startmarket.ztkp.bean.SumListBean;
import com.dalberix.dxw.startmarket.ztkp.bean.ZtkpBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paper fragment that hosts one FragmentZtkpTab per entry in the response's tabList, keyed by
 * "type". The header areas (date block, baopan flipper, sum row, market mood) are bound from the
 * same response in setOtherPart.
 */
public class FragmentPaperZtkp extends BasePaperFragment<ZtkpBean, FragmentZtkpTab> {

    public static final String PARA_TYPE = "type";

    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.tl_layout)
    TabLayout tlLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    private LinearLayout headLayout;
    private TextView warnSubscribeView;
    private TextView dateBlockView;
    private RelativeLayout baopanLayout;
    private ViewFlipper baopanFlipper;
    /**
     * Flipper children are created on the first bind and again whenever the item count changes.
     * Otherwise later responses reuse them and only update their text.
     */
    private boolean baopanInited;
    /**
     * Starts empty and is set only when the user picks a day other than the one shown.
     */
    private String selectedDay = "";

    private ViewGroup marketMoodGroup;
    private TextView moodTitleView;
    private TextView moodIconView;
    private GridView moodGrid;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_paper_ztkp;
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);

        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the existing child fragments with no extra params.
                refreshExistedFragment(null);
            }
        });

        initHeadViews(rootView);
        initBaopanViews(rootView);
        initMoodViews(rootView);
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        // slParent is null once the ButterKnife binding has been cleared.
        if (slParent != null) {
            slParent.autoRefresh();
        }
    }

    @Override
    protected Observable<ResBean<ZtkpBean>> getData(Map<String, String> para) {
        return HttpHelper.getInstance().getZtkpDataSync(para);
    }

    @Override
    protected String getTabKey() {
        return PARA_TYPE;
    }

    @Override
    protected FragmentZtkpTab getChildFragmentInstence(CommonTabInterface info) {
        return new FragmentZtkpTab();
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(ZtkpBean data) {
        // A null response yields no tabs.
        return data == null ? null : data.tabList;
    }

    @Override
    protected void onRequestEnd(FragmentZtkpTab fragment) {
        super.onRequestEnd(fragment);
        // Ends the refresh animation whether it was started by a pull or by manualRefresh.
        if (slParent != null) {
            slParent.finishRefresh();
        }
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
    public String getPVUrl() {
        return "/kp/" + 1 + "_tab";
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    private void initHeadViews(View rootView) {
        headLayout = (LinearLayout) rootView.findViewById(R.id.ll_head_ztkp);
    }

    private void initBaopanViews(View rootView) {
        baopanLayout = (RelativeLayout) rootView.findViewById(R.id.layout_baopan);
        baopanFlipper = (ViewFlipper) rootView.findViewById(R.id.vf_baopan);
        warnSubscribeView = (TextView) rootView.findViewById(R.id.tv_warn_subscribe);
        dateBlockView = (TextView) rootView.findViewById(R.id.tv_date_block);
    }

    private void initMoodViews(View rootView) {
        marketMoodGroup = (ViewGroup) rootView.findViewById(R.id.vg_market_mood);
        moodTitleView = (TextView) rootView.findViewById(R.id.tv_mood_title);
        moodIconView = (TextView) rootView.findViewById(R.id.tv_mood_icon);
        moodGrid = (GridView) rootView.findViewById(R.id.gv_mood);
    }

    /**
     * Rebuilds the flipper with one MyBaoPanView per bean, tagged with its index. baopanInited is
     * set even for a null or empty list; a later non-empty list with a different size rebuilds it.
     */
    private void fillBaopanViews(List<BaopanBean> list) {
        baopanFlipper.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MyBaoPanView view = new MyBaoPanView(mContext);
                view.setTag(i);
                baopanFlipper.addView(view);
            }
        }
        baopanInited = true;
    }

    /**
     * Type "1" shows only the third layout, with the percent p. Any other type shows the first two
     * layouts, with t, n1, the c icon and n2. A null bean leaves the holder as inflated.
     */
    private void bindSumItem(SumItemHolder holder, SumListBean sumListBean) {
        if (sumListBean != null) {
            if (!"1".equals(sumListBean.type)) {
                holder.firstLayout.setVisibility(View.VISIBLE);
                holder.secondLayout.setVisibility(View.VISIBLE);
                holder.thirdLayout.setVisibility(View.GONE);

                holder.titleView.setText(sumListBean.t);
                holder.n1View.setText(sumListBean.n1);
                holder.n2View.setText(sumListBean.n2);
                // Only "%" and "/" pick an icon. Any other c keeps the layout's default image.
                if ("%".equals(sumListBean.c)) {
                    holder.iconView.setImageResource(R.drawable.ic_harden_dish_percent);
                } else if ("/".equals(sumListBean.c)) {
                    holder.iconView.setImageResource(R.drawable.ic_harden_dish_slash);
                }

                // A title containing string_dt is coloured green, any other title red. An empty
                // title keeps the layout colours.
                if (!TextUtils.isEmpty(sumListBean.t)) {
                    if (sumListBean.t.contains(mContext.getString(R.string.string_dt))) {
                        holder.titleView.setTextColor(ContextCompat.getColor(mContext,R.color.font_green));
                        holder.n1View.setTextColor(ContextCompat.getColor(mContext,R.color.font_green));
                    } else {
                        holder.titleView.setTextColor(ContextCompat.getColor(mContext,R.color.font_red));
                        holder.n1View.setTextColor(ContextCompat.getColor(mContext,R.color.font_red));
                    }
                }
            } else {
                holder.firstLayout.setVisibility(View.GONE);
                holder.secondLayout.setVisibility(View.GONE);
                holder.thirdLayout.setVisibility(View.VISIBLE);

                holder.titleView.setText(sumListBean.t);
                if (!TextUtils.isEmpty(sumListBean.p)) {
                    // A leading "-" marks a negative value. For example "-2.3%" turns green and
                    // "1.5%" turns red.
                    if (sumListBean.p.startsWith("-")) {
                        holder.percentView.setText(sumListBean.p);
                        holder.percentView.setTextColor(ContextCompat.getColor(mContext,R.color.font_green));
                    } else {
                        holder.percentView.setText(sumListBean.p);
                        holder.percentView.setTextColor(ContextCompat.getColor(mContext,R.color.font_red));
                    }
                }
            }
        }
    }

    /**
     * Fills the baopan area. The layout is hidden when the list is null or empty.
     */
    private void bindBaopan(List<BaopanBean> baopanBeans, final TextParam baopanParam) {
        if (!baopanInited || (baopanBeans != null && baopanBeans.size() > 0 && baopanBeans.size() != baopanFlipper.getChildCount())) {
            fillBaopanViews(baopanBeans);
        }

        // With a null param, the previous text and click listeners stay in place. One listener is
        // shared by the text and the flipper.
        if (baopanParam != null) {
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.reportClickEvent("ztkp_bp_gd");
                    ActivitySwitchCenter.switchByParam(baopanParam.param);
                }
            };
            warnSubscribeView.setText(baopanParam.text);
            warnSubscribeView.setOnClickListener(l);
            baopanFlipper.setOnClickListener(l);
        }

        if (baopanBeans != null && baopanBeans.size() > 0) {
            baopanLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < baopanBeans.size(); i++) {
                BaopanBean baopanBean = baopanBeans.get(i);
                // Beans beyond the number of existing flipper children are skipped. A null bean
                // keeps its child's previous text.
                if (baopanBean != null && baopanFlipper != null && baopanFlipper.getChildCount() > i && baopanFlipper.getChildAt(i) != null) {
                    MyBaoPanView baopanView = (MyBaoPanView)baopanFlipper.getChildAt(i);
                    baopanView.getTxtBaopanTitle().setText(baopanBean.title);
                    baopanView.getTxtBaopanTime().setText(baopanBean.time);
                }
            }
        } else {
            baopanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The date is shown as month-day. The click listener captures this response's min, max and
     * date, so each response rebinds it.
     */
    private void bindDatePicker(final String minDay, final String maxDay, final String date) {
        dateBlockView.setVisibility(View.VISIBLE);
        dateBlockView.setText(TimeUtils.formatDateMonthDayWithSplit(date, "-"));
        dateBlockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(minDay, maxDay, date, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String formatString) {
                        // Re-picking the day already shown sends no request.
                        if (formatString.equals(date)) {
                            return;
                        }
                        mContext.reportClickEvent("xuanze_riqi");
                        FragmentPaperZtkp.this.selectedDay = formatString;
                        // The new day goes only to the currently selected child as "day". The
                        // child merges it into its own params, so it persists for that tab's later
                        // loads.
                        Map<String, String> para = new HashMap<>();
                        para.put("day", selectedDay);
                        BaseFragment fragment = getCurrentSelectFragment();
                        if (fragment != null) {
                            fragment.refreshExistedFragment(para);
                        }
                    }
                });
            }
        });
    }

    /**
     * A null or empty list leaves the previous items. A non-empty list replaces them all.
     */
    private void bindSumList(List<SumListBean> list) {
        if (list != null && list.size() > 0) {
            headLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // Inflated without a parent, so the XML root layout params are ignored and the
                // explicit params below apply.
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recycler_view_ztkp_sum, null, false);
                SumItemHolder holder = new SumItemHolder(view);
                bindSumItem(holder, list.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 on each item splits the head layout's extra space equally among them.
                layoutParams.weight = 1;
                headLayout.addView(view, layoutParams);
            }
        }
    }

    /**
     * A null mood hides the whole group. The adapter is created once; later responses only refresh
     * its list and keep the first click listener.
     */
    private void bindMarketMood(final MarketMoodData mood) {
        if (mood == null) {
            marketMoodGroup.setVisibility(View.GONE);
        } else {
            marketMoodGroup.setVisibility(View.VISIBLE);
            moodTitleView.setText(mood.title);
            moodIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showTipsDialog(getContext(), "提示", mood.help);
                }
            });

            if (moodGrid.getAdapter() == null) {
                MarketMoodIndicatorAdapter adapter = new MarketMoodIndicatorAdapter(getContext(), mood.list);
                adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketMoodIndicatorItem>() {
                    @Override
                    public void onItemClick(View view, int position, MarketMoodIndicatorItem item) {
                        ActivitySwitchCenter.switchByParam(item.param);
                    }
                });
                moodGrid.setAdapter(adapter);
            } else {
                ((MarketMoodIndicatorAdapter)moodGrid.getAdapter()).refreshListData(mood.list);
            }
        }
    }

    private void showDatePicker(String minDay, String maxDay, String selectedDay, DatePickerDialog.OnDatePickedListener onDatePickedListener) {
        // No dialog opens when there is no current day to start from.
        if (TextUtils.isEmpty(selectedDay)) {
            return;
        }

        DatePickerUtils.showDatePicker(getActivity(), minDay, maxDay, selectedDay, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                // Days that TradingDayManager does not report as trade days cannot be picked.
                return !TradingDayManager.getInstance().isTradeDay(year, month, day);
            }
        }, onDatePickedListener);
    }

    @Override
    protected void setOtherPart(ZtkpBean data) {
        super.setOtherPart(data);
        // data is dereferenced without a null check, so it must be non-null here. Each bind step
        // handles its own null fields.
        bindDatePicker(data.min_day, data.max_day, data.date);
        bindBaopan(data.baopan, data.baopan_param);
        bindSumList(data.sumList);
        bindMarketMood(data.mood_list);
    }

    /**
     * Views of one inflated sum item. All three layouts exist in every item; visibility selects
     * the one matching its type.
     */
    static class SumItemHolder {
        TextView titleView;
        TextView n1View;
        ImageView iconView;
        TextView n2View;

        TextView percentView;

        LinearLayout firstLayout;
        LinearLayout secondLayout;
        LinearLayout thirdLayout;

        public SumItemHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.txt_title);
            n1View = (TextView) view.findViewById(R.id.txt_n1);
            iconView = (ImageView) view.findViewById(R.id.img_c);
            n2View = (TextView) view.findViewById(R.id.txt_n2);

            percentView = (TextView) view.findViewById(R.id.txt_percent);

            firstLayout = (LinearLayout) view.findViewById(R.id.ll1);
            secondLayout = (LinearLayout) view.findViewById(R.id.ll2);
            thirdLayout = (LinearLayout) view.findViewById(R.id.ll3);
        }
    }
}
