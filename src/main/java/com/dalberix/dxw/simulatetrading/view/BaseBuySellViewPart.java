/*
 * Drives the buy side of a simulated-trading screen: one inflated layout is split among four inner
 * wraps. They cover the five-level order book, the stock search box, the price/volume/strategy
 * order form, and a pager holding a holdings list and a k-line page. All wraps share the outer
 * fields: mData (order book in pankou, trading rules in data, plus balance and list), the selected
 * stock and strategy id, and mEventListener. setData, onSelectStock and onClearStock push changes
 * to the wraps in a fixed order. Searches, orders, new strategy groups and sorting go out through
 * Event, whose callbacks bring results back.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.kline.adapter.WeituoAdapter;
import com.dalberix.dxw.kline.bean.WeituoItem;
import com.dalberix.dxw.simulatetrading.adapter.StockSearchAdapter2;
import com.dalberix.dxw.simulatetrading.adapter.StrategySelectAdapter;
import com.dalberix.dxw.simulatetrading.bean.HoldListItem;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.StockListData;
import com.dalberix.dxw.simulatetrading.bean.StrategyItem;
import com.dalberix.dxw.simulatetrading.bean.TradeConfitionData;
import com.dalberix.dxw.simulatetrading.bean.TradeInfoData;
import com.dalberix.dxw.simulatetrading.dialog.DialogTradeConfirm;
import com.dalberix.dxw.simulatetrading.dialog.DialogTradeInfo;
import com.dalberix.dxw.simulatetrading.ui.FragmentSimulateKLineMinite;
import com.dalberix.dxw.simulatetrading.ui.FragmentSimulateListData;
import com.dalberix.dxw.simulatetrading.ui.SimulateStrategyActivity;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.uc.zixuan.dialog.StragegyEditDialog;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 模拟交易买卖视图区域
 */
public class BaseBuySellViewPart {
    protected FragmentManager mFragmentManager;
    protected Context mContext;
    protected View mView;
    // 当前选中的股票,可以为空
    protected String mStockCode;
    protected String mStockName;
    /**
     * Read and then emptied by bindStrategy, so a group id passed with a selection preselects only
     * on the first bind that follows.
     */
    protected String mStrategyId;   // 选中股票时对应的策略组id
    // 交易期间的数据
    protected TradeInfoData mData;
    /**
     * Host callbacks. Every call site checks for null, so without a listener the panel still works
     * but never searches, orders or adds groups.
     */
    protected Event mEventListener;

    /**
     * While true, bindPankou copies the live price into etPrice. The price watcher clears it on
     * any change to etPrice once attached, whether typed or set by the limit labels, the +/-
     * buttons or an order-book row; onSelectStock sets it back to true.
     */
    protected boolean mIsPriceNotEdit = true;
    protected WeitoPartWrap mWeitoWrap;
    protected InputPartWrap mInputPartWrap;
    protected DealPartWrap mDealPartWrap;
    protected PaperPartWrap mPaperPartWrap;

    protected int mColorError;
    protected int mColorOk;
    protected int mColorGreen;
    protected int mColorRed;
    protected int mColorNormal;

    public BaseBuySellViewPart(Context context, ViewGroup parent, FragmentManager manager) {
        mContext = context;
        mFragmentManager = manager;
        // attachToRoot is false: parent only supplies layout params, and the panel is not added to
        // it here.
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_simulate_buy_and_sell, parent, false);
        ButterKnife.bind(this, mView);

        // 面版使用的颜色
        mColorError =  ColorUtils.parseColor("#ffc365");
        mColorOk = ResUtils.getColorResource(R.color.pure_white);
        mColorGreen = ResUtils.getColorResource(R.color.stock_green);
        mColorRed = ResUtils.getColorResource(R.color.stock_red);
        mColorNormal = ResUtils.getColorResource(R.color.font_main_1);

        // Every wrap must exist before setData(null) below, which calls into the order book, the
        // form and the pager; order-book row clicks call into the form.
        mWeitoWrap = new WeitoPartWrap(mView);
        // createInputPart and createDealPart run inside this constructor, so an override runs
        // before the subclass's own constructor body and field initializers.
        mInputPartWrap = createInputPart(mView);
        mDealPartWrap = createDealPart(mView);
        mPaperPartWrap = new PaperPartWrap(mView);

        // With null data the order book shows zeros, the form is cleared and disabled, and the
        // holdings list is not given any data.
        setData(null);
    }

    protected DealPartWrap createDealPart(View view) {
        return new DealPartWrap(view);
    }

    protected InputPartWrap createInputPart(View view) {
        return new InputPartWrap(view);
    }

    public View getView() {
        return mView;
    }

    /**
     * Empties the selection to empty strings, not null, and drops the order book and trading rules
     * from mData while keeping its balance and list, so the form falls back to clearAll. The host
     * is told through onSelectStock with two empty strings.
     */
    public void onClearStock() {
        mStockCode = "";
        mStockName = "";
        mStrategyId = "";

        if (mData != null) {
            mData.pankou = null;
            mData.data = null;
        }
        mWeitoWrap.refresh();
        // resetInput shows the search box again and re-registers its listeners; after that the
        // pager returns to the holdings page.
        mInputPartWrap.resetInput();
        mDealPartWrap.bind();
        mPaperPartWrap.resetToFirstPage();

        if (null != mEventListener) {
            mEventListener.onSelectStock(mStockCode, mStockName);
        }
    }

    /**
     * Closes the search and strategy popups; any exception is printed and swallowed so leaving the
     * screen goes on.
     */
    public void onExit() {
        try{
            mInputPartWrap.dismissPopup();
            mDealPartWrap.dismissPopup();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from search results with an empty groupId and from holdings rows with their group id.
     * The old order book and rules are cleared first, so the form stays blank until the host
     * supplies new data through setData.
     */
    public void onSelectStock(String code, String name, String groupId) {
        if (mData != null) {
            mData.pankou = null;
            mData.data = null;
        }
        mWeitoWrap.refresh();
        mDealPartWrap.bind();

        // These must be set before showSelectedStock and showStockKLine, which read the fields.
        mStockCode = code;
        mStockName = name;
        mStrategyId = groupId;
        mInputPartWrap.showSelectedStock();
        mPaperPartWrap.showStockKLine(mStockCode, mStockName);
        if (null != mEventListener) {
            mEventListener.onSelectStock(mStockCode, mStockName);
        }
        // Lets the next bindPankou copy the new stock's live price into the price box.
        mIsPriceNotEdit = true;

        // Hides the soft keyboard for this window; a failure there is printed and ignored.
        try{
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only the pager page now shown, and only if that fragment is already initialized.
     */
    public void refreshEnter() {
        mPaperPartWrap.refreshCurrentPage();
    }

    /**
     * The search box is not touched, so the chosen stock stays shown while the order book, form
     * and holdings follow the new data; null data clears the order book and form.
     */
    public void setData(TradeInfoData data) {
        mData = data;
        mWeitoWrap.refresh();
        mDealPartWrap.bind();
        mPaperPartWrap.bindData();
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    public void showToastMsg(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    /**
     * 委托区域
     */
    class WeitoPartWrap {
        @BindView(R.id.lv_weito)
        ListView lvWeito;

        /**
         * Ten fixed rows built once: indexes 0–4 are sell levels 5 down to 1, and indexes 5–9 are
         * buy levels 1 to 5, so sell 1 and buy 1 meet in the middle. fillFromPankou writes by
         * these indexes, so this order must not change.
         */
        private List<WeituoItem> items = new ArrayList<>();
        private WeituoAdapter adapter;

        public WeitoPartWrap(View parent) {
            ButterKnife.bind(this, parent);

            for (int i = 5; i > 0 ; --i) {
                WeituoItem item = new WeituoItem();
                item.desc = "卖" + i;
                items.add(item);
            }
            for (int i = 1; i <= 5 ; ++i) {
                WeituoItem item = new WeituoItem();
                item.desc = "买" + i;
                items.add(item);
            }

            // The anonymous subclass only swaps the row layout.
            adapter = new WeituoAdapter(mContext, items, 0f, false) {
                @Override
                protected int setViewResource() {
                    return R.layout.adapter_kline_weituo_2;
                }
            };
            // A tap copies the row's price into the form, but only while an order book is loaded
            // and the price is positive, so cleared rows with price 0 do nothing. The price set
            // this way fires the price watcher, so the live price stops overwriting it.
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<WeituoItem>() {
                @Override
                public void onItemClick(View view, int position, WeituoItem data) {
                    if (null != mData && null != mData.pankou) {
                        float price = data.price;
                        if (price > 0) {
                            mDealPartWrap.setPrice(price);
                        }
                    }
                }
            });
            lvWeito.setAdapter(adapter);
        }

        /**
         * Zeroes every row and the previous close, then redraws; refresh uses it when there is no
         * data or no order book.
         */
        private void clearPrices() {
            for (int i = 0; i < items.size(); ++i) {
                WeituoItem item = items.get(i);

                item.price = 0f;
                item.volumn = 0;
            }

            adapter.setPreClose(0f);
            adapter.notifyDataSetChanged();
        }

        /**
         * Level 1 sits nearest the middle: a1 goes to index 4 and b1 to index 5, while a5 lands in
         * top row 0 and b5 in bottom row 9. The caller must already have checked mData and pankou.
         */
        private void fillFromPankou() {
            StockDealInfo pankou = mData.pankou;
            // 卖五档
            items.get(4).price = pankou.a1_p;
            items.get(3).price = pankou.a2_p;
            items.get(2).price = pankou.a3_p;
            items.get(1).price = pankou.a4_p;
            items.get(0).price = pankou.a5_p;

            items.get(4).volumn = pankou.a1_v;
            items.get(3).volumn = pankou.a2_v;
            items.get(2).volumn = pankou.a3_v;
            items.get(1).volumn = pankou.a4_v;
            items.get(0).volumn = pankou.a5_v;

            // 买五档
            items.get(5).price = pankou.b1_p;
            items.get(6).price = pankou.b2_p;
            items.get(7).price = pankou.b3_p;
            items.get(8).price = pankou.b4_p;
            items.get(9).price = pankou.b5_p;

            items.get(5).volumn = pankou.b1_v;
            items.get(6).volumn = pankou.b2_v;
            items.get(7).volumn = pankou.b3_v;
            items.get(8).volumn = pankou.b4_v;
            items.get(9).volumn = pankou.b5_v;

            // The previous close and the three-digit flag reach the adapter before
            // notifyDataSetChanged, so the redraw uses them.
            adapter.setPreClose(pankou.pre_close);
            adapter.setThreeFormat(pankou.isThreeDigit());

            adapter.notifyDataSetChanged();
        }

        public void refresh() {
            if (null != mData && null != mData.pankou) {
                fillFromPankou();
            }
            else {
                clearPrices();
            }
        }
    }

    /**
     * 交易输入区域
     */
    class InputPartWrap {
        @BindView(R.id.vg_input)
        ViewGroup vgInput;
        @BindView(R.id.et_stock)
        EditText etStock;
        @BindView(R.id.iv_input_clear)
        ImageView ivInputClear;
        @BindView(R.id.vg_input_result)
        ViewGroup vgInputResult;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;

        /**
         * The watcher now on etStock, kept so resetInput can remove it before clearing the text
         * and adding a fresh one.
         */
        private TextWatcher textWatcher;
        /**
         * Created on the first search result and reused afterwards.
         */
        private StockSearchPopup stockPopup;

        public InputPartWrap(View parent) {
            ButterKnife.bind(this, parent);

            resetInput();
        }

        /**
         * 显示当前选中的股票
         */
        private void showSelectedStock() {
            // Swaps the search box for a row showing the chosen code and name. Tapping that row
            // clears the selection through onClearStock, which brings the search box back.
            vgInput.setVisibility(View.GONE);
            tvStockCode.setText(mStockCode);
            tvStockName.setText(mStockName);
            vgInputResult.setVisibility(View.VISIBLE);
            vgInputResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearStock();
                }
            });
        }

        /**
         * The old watcher comes off before the text is cleared, so clearing starts no search;
         * fresh listeners then replace the previous ones.
         */
        public void resetInput() {
            vgInput.setVisibility(View.VISIBLE);
            etStock.removeTextChangedListener(textWatcher);
            etStock.setText("");

            // One callback shared by the watcher, focus and click handlers: the host passes its
            // results here, and they go to the popup, which is created and wired on first use.
            final SuccessOperateListener<StockListData> searchListener = new SuccessOperateListener<StockListData>() {
                @Override
                public void onSuccess(final StockListData data) {
                    if (null == stockPopup) {
                        stockPopup = new StockSearchPopup();
                        stockPopup.setItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<StockBase>, StockSearchAdapter2.Holder>(){
                            @Override
                            public void onItemClick(StockSearchAdapter2.Holder holder, final List<StockBase> stockList, final int position) {
                                // The popup closes before the pick; the group id passed is empty,
                                // so no strategy is preselected for a searched stock.
                                stockPopup.dismiss();
                                // 选中某一只股票
                                onSelectStock(stockList.get(position).code, stockList.get(position).name, "");
                            }
                        });
                    }
                    stockPopup.show3(vgInput, data);
                }
            };
            // Every text change, including deleting the last character, sends the whole text as
            // the keyword, with no delay or length check.
            textWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String keyword = s.toString();
                    if (null != mEventListener) {
                        mEventListener.onSearchStock(keyword, searchListener);
                    }
                }
            };
            etStock.addTextChangedListener(textWatcher);

            // Only gaining focus counts, and only with an empty box, so focusing an empty box
            // still lists results from an empty-keyword search.
            etStock.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        return;
                    }
                    boolean emptyKeyword = TextUtils.isEmpty(etStock.getText().toString());
                    if (emptyKeyword) {
                        if (null != mEventListener) {
                            mEventListener.onSearchStock("", searchListener);
                        }
                    }
                }
            });
            // Tapping a box that already has focus raises no focus change, so the click handler
            // repeats the empty-keyword search.
            etStock.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    boolean emptyKeyword = TextUtils.isEmpty(etStock.getText().toString());
                    if (emptyKeyword) {
                        if (null != mEventListener) {// 输入框为空时也进行搜索
                            mEventListener.onSearchStock("", searchListener);
                        }
                    }
                }
            });
            // Clearing goes through setText, so the watcher fires and runs an empty-keyword
            // search; nothing happens if the box is already empty.
            ivInputClear.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    boolean emptyKeyword = TextUtils.isEmpty(etStock.getText().toString());
                    if (emptyKeyword) {
                        return;
                    }
                    etStock.setText("");
                }
            });
            // The result row is hidden last, leaving only the search box visible.
            vgInputResult.setVisibility(View.GONE);
        }

        public void dismissPopup() {
            if (null != stockPopup) {
                stockPopup.dismiss();
            }
        }
    }

    /**
     * 交易信息区域
     */
    class DealPartWrap {
        @BindView(R.id.vg_price)
        ViewGroup vgPrice;
        @BindView(R.id.tv_stock_price)
        TextView tvStockPrice;
        @BindView(R.id.iv_price_sub)
        ImageView ivPriceSub;
        @BindView(R.id.iv_price_add)
        ImageView ivPriceAdd;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.tv_price_tips)
        TextView tvPriceTips;
        @BindView(R.id.tv_price_up)
        TextView tvPriceUp;
        @BindView(R.id.tv_price_down)
        TextView tvPriceDown;
        @BindView(R.id.iv_price_tips)
        ImageView ivPriceTips;
        // 数量模块
        @BindView(R.id.vg_volumn)
        ViewGroup vgVolumn;
        @BindView(R.id.iv_volumn_add)
        ImageView ivVolumnAdd;
        @BindView(R.id.iv_volumn_sub)
        ImageView ivVolumnSub;
        @BindView(R.id.et_volumn)
        EditText etVolumn;
        @BindView(R.id.tv_volumn_total)
        TextView tvVolumnTotal;
        @BindView(R.id.tv_volumn_tips)
        TextView tvVolomnTips;
        // 策略分组
        @BindView(R.id.tv_strategy)
        TextView tvStrategy;
        @BindView(R.id.tv_strategy_tips)
        TextView tvStrategyTips;
        // 提交
        @BindView(R.id.tv_buy)
        TextView tvBuy;

        /**
         * Quick-fill views: position plus one is the divisor passed to calcMaxVolumn, so they fill
         * all, a half, a third and a quarter of the affordable volume.
         */
        @BindViews({R.id.tv_volumn_one, R.id.tv_volumn_two, R.id.tv_volumn_three, R.id.tv_volumn_four})
        List<TextView> listVolumnView;

        /**
         * Handler() binds to the constructing thread's looper, so the long-press repeats run on
         * that thread.
         */
        private Handler handler = new Handler(); // 用于长按时的连续加减
        protected int arrowDrawableRes;
        protected StrategyPopup strategyPopup;
        /**
         * Both watchers are kept so each bind and clearAll can remove the previous instance;
         * otherwise watchers would pile up and each text change would validate several times.
         */
        protected BaseTextWatcher priceWatcher;
        protected BaseTextWatcher volumnWatcher;

        // 策略列表相关数据
        protected StrategyItem selectedStrategy;

        public DealPartWrap(View parent) {
            ButterKnife.bind(this, parent);

            arrowDrawableRes = R.drawable.ic_arrow_down_13;
            strategyPopup = new StrategyPopup();

            // 买入提交
            tvBuy.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    submitBuy();
                }
            });
        }

        /**
         * Shown when no more groups may be created. The tip text is HTML from the trading rules,
         * and the confirm button opens the strategy activity.
         */
        private void showNoStrategyDialog(String text) {
            DialogUtils.showCommonFragmentDialog(mFragmentManager,
                    "温馨提示",
                    SpanUtils.htmlToText(text),
                    "立即前往",
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            ActivitySwitchCenter.activitySwitch(SimulateStrategyActivity.class);
                        }
                    },
                    "取消", null);
        }

        /**
         * Validates etPrice and writes the price tip; mData.data and mData.pankou must be
         * non-null. Empty input hides the tip and a non-positive or out-of-limit price shows a
         * warning; otherwise the tip shows the change against the previous close. E.g. price 10.5
         * with previous close 10 gives (0.5 / 10) × 100 = 5, shown as "+", the formatted 5, then
         * "%"; exactly 0 also gets "+".
         */
        private boolean checkPrice() {
            String content = etPrice.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                tvPriceTips.setVisibility(View.GONE);
                return false;
            }

            float price = NumberUtils.parsetFloat(content);
            TradeConfitionData data = mData.data;
            StockDealInfo pankou = mData.pankou;

            tvPriceTips.setVisibility(View.VISIBLE);
            if (price <= 0) {
                tvPriceTips.setText(SpanUtils.rightColor("", "价格必须大于0", mColorError));
                return false;
            }
            else if ((data.hasUpperLimit() && price > data.upper_limit) || data.hasLowerLimit() && price < data.lower_limit){
                tvPriceTips.setText(SpanUtils.rightColor("", "超过委托价限制", mColorError));
                return false;
            }
            else {
                float preClose = pankou.pre_close;
                float percent = (price - preClose) / preClose * 100;
                content = NumberUtils.formatNumberWithDigits(percent, pankou.isThreeDigit());
                if (percent >= 0) {
                    content = "+" + content + "%";
                }
                else {
                    content += "%";
                }
                tvPriceTips.setText(SpanUtils.rightColor("", content, mColorOk));
            }
            return true;
        }

        /**
         * Receives price and volume validity combined; when either failed it returns false with
         * the strategy tip hidden, so the strategy warning appears only once price and volume
         * pass.
         */
        private boolean checkStrategy(boolean hasPrice) {
            tvStrategyTips.setVisibility(View.GONE);

            if (!hasPrice) {
                return false;
            }

            boolean isValid = true;
            if (selectedStrategy == null) {
                tvStrategyTips.setVisibility(View.VISIBLE);
                tvStrategyTips.setText("选择策略分组后，才能委托买入");
                isValid = false;
            }
            else {
                tvStrategyTips.setVisibility(View.GONE);
                isValid = true;
            }
            return isValid;
        }

        /**
         * Validates the whole form again and enables or dims the buy button; it runs after each
         * price or volume change and each strategy pick. It returns false only when there is no
         * order book, leaving the button as it was, and callers ignore the result.
         */
        private boolean updateBuyButton() {
            if (null == mData || null == mData.pankou) {
                return false;
            }

            boolean isValid = true;
            // Order matters: the volume check needs the price result to compute the affordable
            // amount, and the strategy check needs both.
            boolean hasPrice = checkPrice();    // 检查委托价,同时展示tips
            boolean hasVolumn = checkVolumn(hasPrice);  // 检查委托量，同时显示tips
            isValid = checkStrategy(hasPrice && hasVolumn); // 检查操作是否能买入

            if (isValid) {
                tvBuy.setEnabled(true);
                tvBuy.setAlpha(1f);
            }
            else {
                tvBuy.setEnabled(false);
                tvBuy.setAlpha(0.5f);
            }
            return true;
        }

        /**
         * Blanks every control, detaches watchers and click handlers and stops any long-press
         * repeat, leaving the buy button disabled; bind uses it whenever the order book or rules
         * are missing.
         */
        private void clearAll() {
            tvStockPrice.setText("--");
            // The text is cleared before the watcher is removed, so the watcher fires once more:
            // updateBuyButton returns early with no order book, and mIsPriceNotEdit becomes false.
            etPrice.setText("");
            etPrice.removeTextChangedListener(priceWatcher);
            tvPriceTips.setVisibility(View.GONE);
            tvPriceTips.setOnClickListener(null);
            tvPriceUp.setText(SpanUtils.rightColor("上限 ", "--", mColorRed));
            tvPriceUp.setOnClickListener(null);
            tvPriceDown.setText(SpanUtils.rightColor("下限 ", "--", mColorGreen));
            tvPriceDown.setOnClickListener(null);

            ivPriceAdd.setOnClickListener(null);
            setLongPressEnabled(ivPriceAdd, false);
            ivPriceSub.setOnClickListener(null);
            setLongPressEnabled(ivPriceSub, false);

            // Here the watcher is removed first, so clearing the volume triggers nothing.
            etVolumn.removeTextChangedListener(volumnWatcher);
            etVolumn.setText("");
            tvVolomnTips.setVisibility(View.GONE);
            tvVolumnTotal.setText(SpanUtils.rightColor("可买 ", "--", mColorNormal));
            ivVolumnSub.setOnClickListener(null);
            setLongPressEnabled(ivVolumnAdd, false);
            ivVolumnAdd.setOnClickListener(null);
            setLongPressEnabled(ivVolumnSub, false);
            for (int i = 0 ; i < listVolumnView.size(); ++i) {
                listVolumnView.get(i).setOnClickListener(null);
            }

            selectedStrategy = null;
            tvStrategyTips.setVisibility(View.GONE);
            tvStrategy.setText("选择策略组");
            tvStrategy.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDrawableRes, 0);
            tvStrategy.setOnClickListener(null);

            tvBuy.setEnabled(false);
            tvBuy.setAlpha(0.5f);
        }

        /**
         * 绑定盘口数据
         */
        private void bindPankou() {
            // The header shows price, change and percent, colored against the previous close.
            // p_change is a fraction: 0.0123 becomes 1.23 before formatting, and "+" is prefixed
            // when it is not negative.
            final StockDealInfo pankou = mData.pankou;
            final TradeConfitionData data = mData.data;
            int color = priceColor(pankou.price, pankou.pre_close);
            String price = NumberUtils.formatNumberWithDigits(pankou.price, pankou.isThreeDigit());
            String change = NumberUtils.formatNumberWithDigits(pankou.price_change, pankou.isThreeDigit());
            String percent = pankou.p_change >= 0 ? "+" : "";
            percent += NumberUtils.formatNumberWith2Digits(pankou.p_change * 100) + "%";
            tvStockPrice.setText(SpanUtils.rightColor(price, String.format(" %s %s", change, percent), color));

            // 价格
            etPrice.removeTextChangedListener(priceWatcher);
            if (mIsPriceNotEdit) {
                // Writing only when the text differs avoids a needless text change.
                if (!price.equals(etPrice.getText().toString().trim())) {
                    etPrice.setText(price);
                }
            }
            // 上限
            if (data.hasUpperLimit()) {
                final String upperLimit =NumberUtils.formatNumberWithDigits(data.upper_limit, pankou.isThreeDigit());
                tvPriceUp.setText(SpanUtils.rightColor(data.upper_text, " " + upperLimit, mColorRed));
                // Tapping a limit copies it into the price box; once the watcher below is
                // attached, that counts as an edit.
                tvPriceUp.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        etPrice.setText(upperLimit);
                    }
                });
            }
            else {
                tvPriceUp.setText(SpanUtils.rightColor(data.upper_text, " --", mColorRed));
                tvPriceUp.setOnClickListener(null);
            }
            // 下限
            if (data.hasLowerLimit()) {
                final String lowerLimit = NumberUtils.formatNumberWithDigits(data.lower_limit, pankou.isThreeDigit());
                tvPriceDown.setText(SpanUtils.rightColor(data.lower_text, " " + lowerLimit, mColorGreen));
                tvPriceDown.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        etPrice.setText(lowerLimit);
                    }
                });
            }
            else {
                tvPriceDown.setText(SpanUtils.rightColor(data.lower_text, " --", mColorGreen));
                tvPriceDown.setOnClickListener(null);
            }
            if (TextUtils.isEmpty(data.price_tip)) {
                ivPriceTips.setVisibility(View.GONE);
            }
            else {
                ivPriceTips.setVisibility(View.VISIBLE);
            }
            // The handler is set even when the icon is hidden; it shows price_tip in a dialog.
            ivPriceTips.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    DialogUtils.showCommonFragmentDialog(mFragmentManager, "温馨提示", data.price_tip, "我知道了", null, null, null);
                }
            });
            // 价格人为改变监听,改变后不再用最新价格覆盖输入
            priceWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    mIsPriceNotEdit = false;
                    // 每次价格改变都触发更新委托
                    updateBuyButton();
                }
            };
            etPrice.addTextChangedListener(priceWatcher);

            // Steps by price_change_unit from the current text, clamped at the upper limit when
            // one exists. E.g. text 9.99, unit 0.01, limit 10.00: the first tap gives 10.00; the
            // next gives 10.01, which is clamped back to 10.00.
            ivPriceAdd.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    float price = NumberUtils.parsetFloat(etPrice.getText().toString().trim());
                    float changePrice = data.price_change_unit;
                    float newValue = price + changePrice;
                    if (data.hasUpperLimit() && newValue > data.upper_limit) {
                        newValue = data.upper_limit;
                        etPrice.setText(formatLimitPrice(newValue));
                    }
                    else {
                        etPrice.setText(formatPrice(newValue));
                    }

                    // 每次价格改变都触发更新委托
                    updateBuyButton();
                }
            });
            setLongPressEnabled(ivPriceAdd, true);

            // Mirror of the add button. With no lower limit nothing stops the value at zero, and
            // checkPrice then reports a non-positive price.
            ivPriceSub.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    float price = NumberUtils.parsetFloat(etPrice.getText().toString().trim());
                    float changePrice = data.price_change_unit;
                    float newValue = price - changePrice;
                    if (data.hasLowerLimit() && newValue < data.lower_limit) {
                        newValue = data.lower_limit;
                        etPrice.setText(formatLimitPrice(newValue));
                    }
                    else {
                        etPrice.setText(formatPrice(newValue));
                    }

                    // 每次价格改变都触发更新委托
                    updateBuyButton();
                }
            });
            setLongPressEnabled(ivPriceSub, true);
        }

        /**
         * Resolves the selected group for this data in order: a lone group is auto-selected;
         * otherwise a pending mStrategyId selects its match and is consumed. Next, a selection
         * from the previous bind is matched again by id, taking the new list's instance or
         * dropping out if it is gone. Only if none remains is the last item flagged selected
         * taken.
         */
        private void bindStrategy() {
            final TradeConfitionData data = mData.data;
            final List<StrategyItem> policies = data.policy_group_list;

            // 如果只有一个，默认选中
            if (policies.size() == 1) {
                policies.get(0).setSelect(true);
            }
            // 如指定了策略组id，默认选中对应策略组
            else if (!TextUtils.isEmpty(mStrategyId)){
                for (int i = 0; i < policies.size(); ++i) {
                    StrategyItem item = policies.get(i);
                    if (mStrategyId.equals(item.id)) {
                        item.setSelect(true);
                    }
                    else {
                        item.setSelect(false);
                    }
                }
                // Consumed so later refreshes keep the user's choice instead of reapplying the
                // group from the holdings row.
                mStrategyId = "";
            }

            // 防止数据刷新后，策略组有新的接口前端，取消前面选中的
            if (selectedStrategy != null) {
                boolean hasSelectedItem = false;
                for (int i = 0; i < policies.size(); ++i) {
                    StrategyItem item = policies.get(i);
                    if (selectedStrategy.id.equals(item.id)) {
                        item.setSelect(true);
                        hasSelectedItem = true;
                        // Switches to the new list's object, so selectListener's reference
                        // comparison and later reads see current data.
                        selectedStrategy = item;
                    }
                    else {
                        item.setSelect(false);
                    }
                }
                if (!hasSelectedItem) {
                    selectedStrategy = null;
                }
            }

            // 选择策略文案
            if (selectedStrategy != null) {
                tvStrategy.setText(selectedStrategy.name);
            }
            else {
                // No break: if several items arrive flagged, the last one wins.
                for (int i = 0; i < policies.size(); ++i) {
                    StrategyItem item = policies.get(i);
                    if (item.isSelected()) {
                        selectedStrategy = item;
                    }
                }
                if (selectedStrategy == null) {
                    tvStrategy.setText("选择策略组");
                }
                else {
                    tvStrategy.setText(selectedStrategy.name);
                }
            }

            // The new group name goes to the host with no callback, so the list here changes only
            // when bind runs with new data.
            final SuccessOperateListener addListener = new SuccessOperateListener<String>() {
                @Override
                public void onSuccess(String content) {
                    if (null != mEventListener) {
                        mEventListener.onAddStrategy(content, null);
                    }
                }
            };
            final SuccessOperateListener selectListener = new SuccessOperateListener<StrategyItem>(){
                @Override
                public void onSuccess(StrategyItem strategyItem) {
                    // 添加新策略组，如需要
                    if (strategyItem.isTypeAdd()) {
                        // The add entry never becomes the selection: it opens the name dialog when
                        // more groups are allowed, and the limit tip otherwise.
                        if (data.canCreateMorePolicy()) {
                            showAddStrategyDialog(addListener);
                        }
                        else {
                            showNoStrategyDialog(data.policy_group_max_tips);
                        }
                    }
                    // 修改选择策略组
                    else {
                        // Only the tapped object, compared by reference, stays flagged, so the
                        // popup's check mark moves to it.
                        for (int i = 0; i < policies.size(); ++i) {
                            StrategyItem item = policies.get(i);
                            if (item != strategyItem) {
                                item.setSelect(false);
                            }
                            else {
                                item.setSelect(true);
                            }
                        }
                        // 必须使用其它的变量来保存当前选中策略
                        selectedStrategy = strategyItem;
                        tvStrategy.setText(strategyItem.name);
                        updateBuyButton();
                    }
                }
            };

            // The add entry is appended to the rules' own list after the selection logic above, so
            // the single-group check above saw only the list as received.
            if (canAddStrategy() && data.canCreateMorePolicy()) {
                StrategyItem addItem = new StrategyItem();
                addItem.type = 1;
                policies.add(addItem);
            }

            // 策略组弹出框点击
            tvStrategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup width follows the buy button, and the list passed is the same
                    // object changed above.
                    strategyPopup.show2(tvStrategy, tvBuy.getWidth(), policies, selectListener);
                }
            });
            // 如果操作不允许添加策略组，且已经选择了一个策略组，则隐藏选择
            if (!canAddStrategy() && selectedStrategy != null && policies.size() == 1) {
                tvStrategy.setVisibility(View.INVISIBLE);
            } else {
                tvStrategy.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 绑定数量相关
         */
        private void bindVolumn() {
            StockDealInfo pankou = mData.pankou;
            final TradeConfitionData data = mData.data;

            // The previous watcher is removed before the new one is added; the watcher only
            // validates and never changes text, so it cannot loop.
            etVolumn.removeTextChangedListener(volumnWatcher);
            volumnWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    updateBuyButton();

                }
            };
            etVolumn.addTextChangedListener(volumnWatcher);

            ivVolumnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 注意没有检查价格，允许先输入数字，后输入价格
                    long value = NumberUtils.parsetLong(etVolumn.getText().toString().trim());
                    // E.g. 200 with num_change_unit 100 becomes 300; the text set here also fires
                    // the volume watcher.
                    value += data.num_change_unit;
                    etVolumn.setText(value + "");
                    updateBuyButton();
                }
            });
            setLongPressEnabled(ivVolumnAdd, true);

            ivVolumnSub.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // 注意没有检查价格，允许先输入数字，后输入价格
                    long value = NumberUtils.parsetLong(etVolumn.getText().toString().trim());
                    // Clamped at zero, e.g. 50 − 100 gives 0, which checkVolumn then flags as not
                    // positive.
                    value -= data.num_change_unit;
                    if (value < 0) {
                        value = 0;
                    }
                    etVolumn.setText(value + "");
                    updateBuyButton();
                }
            });
            setLongPressEnabled(ivVolumnSub, true);

            for (int i = 0 ; i < listVolumnView.size(); ++i) {
                final int index = i;
                listVolumnView.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //  必须检查了价格才能使用这功能
                        if (!checkPrice()) {
                            return ;
                        }
                        long maxVolumn = calcMaxVolumn(index + 1);
                        etVolumn.setText(maxVolumn + "");
                    }
                });
            }
        }

        private String formatPrice(float price) {
            return NumberUtils.formatNumberWithDigits(price, mData.pankou.isThreeDigit());
        }

        /**
         * A NaN on either side fails all three comparisons and yields 0.
         */
        private int priceColor(double cur, double base) {
            int color = 0;
            if (cur > base) {
                color = mColorRed;
            } else if (cur < base) {
                color = mColorGreen;
            } else if (cur == base) {
                color = mColorNormal;
            }
            return color;
        }

        /**
         * Bind as listener and onTouch for long press
         */
        private void setLongPressEnabled(View view, boolean isEnabled) {
            // The view's tag holds its LongPressListener. That makes enabling repeat-safe across
            // binds and lets disabling stop a running repeat; these views' tags must hold nothing
            // else, or the cast fails.
            LongPressListener listenerTag = (LongPressListener) view.getTag();
            boolean isListened = listenerTag != null;
            if (isEnabled) {
                if (!isListened) {
                    LongPressListener listener = new LongPressListener(view);
                    view.setOnTouchListener(listener);
                    view.setOnLongClickListener(listener);
                    view.setTag(listener);
                }
            }
            else {
                if (isListened) {
                    listenerTag.stopPressing();
                }
                view.setOnTouchListener(null);
                view.setOnLongClickListener(null);
                view.setTag(null);
            }
        }

        /**
         * A long press clicks once at once and then every 100 ms through the shared handler, until
         * the finger lifts or the gesture is cancelled. Each repeat is a plain performClick, so
         * the bound click handler does the stepping.
         */
        class LongPressListener implements View.OnLongClickListener, View.OnTouchListener {
            private boolean pressing = false;
            private View view;

            public LongPressListener(View view) {
                this.view = view;
            }

            private Runnable pressRunnable = new Runnable() {
                @Override
                public void run() {
                    // The flag is checked before each repeat, so clearing pressing ends the chain
                    // at the next tick.
                    KLog.i(tag(), "is pressing:" + pressing);
                    if (!pressing) {
                        return;
                    }
                    performRepeatClick();
                }
            };

            private void stopPressing() {
                pressing = false;
            }

            private String tag() {
                return "LongPressListener" + hashCode();
            }

            private void performRepeatClick() {
                view.performClick();
                // Removing before posting keeps only one chain pending even if a repeat starts
                // twice.
                handler.removeCallbacks(pressRunnable);
                handler.postDelayed(pressRunnable , 100);
            }

            @Override
            public boolean onLongClick(View v) {
                pressing = true;
                performRepeatClick();
                KLog.i(tag(), "on long click");
                // Returning false leaves the long press unconsumed, so the View still treats the
                // release as a tap and runs one more click.
                return false;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    KLog.i(tag(), "on up or cancle");
                    pressing = false;
                }
                // Returns false so the view's own touch handling, which detects the long press and
                // the click, still runs.
                return false;
            }
        }

        /**
         * 显示添加策略组对话框
         */
        private void showAddStrategyDialog(final SuccessOperateListener<String> addListener) {
            StragegyEditDialog.Event e =  new StragegyEditDialog.Event() {
                @Override
                public void onConfirm(String content) {
                    if (addListener != null) {
                        addListener.onSuccess(content);
                    }
                }
            };
            // Opens with an empty name; confirming passes the text to addListener.
            StragegyEditDialog dialog = new StragegyEditDialog("", e);
            dialog.show(mFragmentManager, "stragegy_add");
        }

        /**
         * 提交买入操作
         */
        protected void submitBuy() {
            // Reached only from the buy button, which updateBuyButton enables only with a valid
            // price, volume and strategy, so selectedStrategy is non-null. The summary amount is
            // price × volume, e.g. 10.5 × 300 = 3150, formatted like the price.
            final StockDealInfo pankou = mData.pankou;
            float price = getPrice();
            String priceStr = NumberUtils.formatNumberWithDigits(price, pankou.isThreeDigit());
            long volumn = getVolumn();
            String amount = NumberUtils.formatNumberWithDigits(price * volumn, pankou.isThreeDigit());

            List<SimpleKeyValue> data = new ArrayList<>();
            data.add(new SimpleKeyValue("名称代码", String.format("%s %s", pankou.name, pankou.code)));
            data.add(new SimpleKeyValue("委托价格", priceStr));
            data.add(new SimpleKeyValue("委托数量", volumn + ""));
            data.add(new SimpleKeyValue("委托金额", amount));
            data.add(new SimpleKeyValue("策略组名", selectedStrategy.name, "#ff7c41"));

            // The price text and volume are fixed when the dialog opens, while the strategy id is
            // read when confirm is tapped.
            final String finalPriceStr = priceStr;
            DialogTradeInfo dialog = new DialogTradeInfo();
            dialog.setData("委托买入确认", data, "确认买入", R.drawable.rectangle_f2233b_conor_bottom_right_5, R.color.pure_white, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 真正的操作
                    OperateListener weituoListener = new OperateListener() {
                        @Override
                        public void onError(String msg) {
                            showSubmitError(msg);
                        }
                        @Override
                        public void onSuccess(Object data) {
                            showSubmitSuccess();
                            // Clearing fires the volume watcher, which disables the buy button
                            // until a new volume is entered.
                            etVolumn.setText("");   // 清空数量
                        }
                    };
                    if (null != mEventListener) {
                        mEventListener.onDeal(mStockCode, finalPriceStr, volumn + "", selectedStrategy.id, weituoListener);
                    }
                }
            }, "取消", null);
            dialog.show(mFragmentManager, "trade_info");
        }

        protected void showSubmitError(String msg) {
            DialogUtils.showCommonFragmentDialog(mFragmentManager, "委托失败", SpanUtils.htmlToText(msg), "我知道了", null, null, null);
        }

        protected void showSubmitSuccess() {
            DialogTradeConfirm dialogConfirm = new DialogTradeConfirm();
            dialogConfirm.show(mFragmentManager, "confirm_buy");
        }

        /**
         * 检查数量
         */
        protected boolean checkVolumn(boolean hasPrice) {
            // Writes the available-volume label and the volume tip, and returns whether the volume
            // can be submitted. The volume must be a positive multiple of num_change_unit; a zero
            // unit would make the long % throw. E.g. with unit 100, 250 fails and 300 passes. With
            // a valid price it must also be at most calcMaxVolumn(1), and the tip then shows price
            // × volume as a plain float.
            TradeConfitionData data = mData.data;
            StockDealInfo pankou = mData.pankou;

            boolean isValid = true;
            float price = 0;
            long maxVolumn = 0;
            // 确保了3份：1.价格；2.可买；3.余额，才能算余额不足，情况都不同
            if (hasPrice) {
                price = getPrice();
                maxVolumn= calcMaxVolumn(1);
                tvVolumnTotal.setText(SpanUtils.rightColor("可买 ", maxVolumn + "股", mColorNormal));
            }
            else {
                tvVolumnTotal.setText(SpanUtils.rightColor("可买 ", "--", mColorNormal));
            }
            String content = etVolumn.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                tvVolomnTips.setVisibility(View.GONE);
                isValid =  false;
            }
            else {
                long value = NumberUtils.parsetLong(content);
                if (value % data.num_change_unit != 0 || value <= 0) {
                    tvVolomnTips.setVisibility(View.VISIBLE);
                    tvVolomnTips.setText(SpanUtils.rightColor("", "委托数必须是" + data.num_change_unit + "整数倍", mColorError));
                    isValid =  false;
                }else {
                    if (!hasPrice) {
                        tvVolomnTips.setVisibility(View.GONE);
                    }
                    else {
                        tvVolomnTips.setVisibility(View.VISIBLE);
                        // 不满足价格不足，就是余额不足，检查
                        if (0 < maxVolumn && value <= maxVolumn) {
                            tvVolomnTips.setText(SpanUtils.rightColor("", (price * value) + "", mColorOk));
                            isValid =  true;
                        }
                        else {
                            tvVolomnTips.setText(SpanUtils.rightColor("", "余额不足", mColorError));
                            isValid =  false;
                        }
                    }
                }
            }
            return isValid;
        }

        /**
         * `rate` divides the result. If buying the volume at which yongjin reaches min_yongjin
         * costs more than the balance, min_yongjin is taken off first and only guohufei is applied
         * per share; otherwise both rates apply. Example: balance 10000, price 10, yongjin 0.0003,
         * guohufei 0.00002, min_yongjin 5, unit 100. minCount is 16600, costing about 166053 >
         * 10000, so (10000 − 5) / 10.0002 ≈ 999, which rounds down to 900; with rate 2, 499 gives
         * 400.
         */
        protected long calcMaxVolumn( int rate) {
            TradeConfitionData data = mData.data;
            float price = getPrice();
            boolean isOverBalance = false;

            if (data.min_yongjin > 0) {
                // The share count is cut to whole units before it is priced.
                long minCount = (long) (data.min_yongjin / data.yongjin) / data.num_change_unit * data.num_change_unit;
                float minTotal = price * minCount * (1 + data.yongjin + data.guohufei);
                if (minTotal > mData.balance) {
                    isOverBalance = true;
                }
            }
            long maxTotal = 0;
            if (isOverBalance) {
                maxTotal = (long)((mData.balance - data.min_yongjin) / (price * (1 + data.guohufei)));
            }
            else {
                maxTotal = (long)(mData.balance / (price * (1 + data.yongjin + data.guohufei)));
            }
            maxTotal = (long)(maxTotal * (1.0f / rate)); // 参数 1,1/2,1/3,1/4
            // A negative result, possible when the balance is below min_yongjin, is set to zero
            // before rounding to whole units.
            if (maxTotal < 0) {
                maxTotal = 0;
            }
            maxTotal = maxTotal / data.num_change_unit * data.num_change_unit;
            return maxTotal;
        }

        protected String formatLimitPrice(float value) {
            return NumberUtils.formatNumberWithDigits(value, mData.pankou.isThreeDigit());
        }

        /**
         * A null text gives 0; anything else is left to parseStrToFloat.
         */
        protected float getPrice() {
            if (etPrice.getText() == null) {
                return 0f;
            }
            String value = etPrice.getText().toString().trim();
            return NumberUtils.parseStrToFloat(value);
        }

        protected long getVolumn() {
            return NumberUtils.parsetLong(etVolumn.getText().toString().trim());
        }

        public void dismissPopup() {
            strategyPopup.dismiss();
        }

        /**
         * 是否显示增加策略组，看操作类型
         */
        protected boolean canAddStrategy() {
            return true;
        }

        /**
         * mData, pankou and the rules must all exist, else the form is cleared. Order matters:
         * price controls and watchers come first, then volume, then strategy resolution, and last
         * the validation, which needs the chosen strategy.
         */
        public void bind() {
            if (null == mData || null == mData.pankou || mData.data == null) {
                clearAll();
                return ;
            }
            bindPankou();
            bindVolumn();
            bindStrategy();
            updateBuyButton();
        }

        /**
         * Needs a loaded order book; the text change fires the price watcher, so live prices stop
         * replacing this value.
         */
        public void setPrice(float price) {
            etPrice.setText(NumberUtils.formatNumberWithDigits(price, mData.pankou.isThreeDigit()));
        }
    }

    /**
     * 图表或列表的area区域
     */
    class PaperPartWrap {
        @BindView(R.id.vp_paper)
        ViewPager vpPaper;
        @BindView(R.id.ll_indicator)
        LinearLayout llIndicator;
        /**
         * Fixed order: index 0 is the holdings list and index 1 the k-line page. resetToFirstPage
         * and showStockKLine rely on these positions, and indicator dots match pages by the same
         * index.
         */
        private List<BaseFragment> pages = new ArrayList<>();
        private FragmentSimulateKLineMinite klineFragment;
        private FragmentSimulateListData<HoldListItem> holdListFragment;

        private PaperPagerAdapter pagerAdapter;

        public PaperPartWrap(View parent) {
            ButterKnife.bind(this, parent);

            klineFragment = new FragmentSimulateKLineMinite();
            holdListFragment = new FragmentSimulateListData<>();

            pages.add(holdListFragment);
            pages.add(klineFragment);
            pagerAdapter = new PaperPagerAdapter(mFragmentManager);
            // On each page switch the dot row is updated and an already initialized page is
            // refreshed.
            vpPaper.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updateIndicator(position);
                    BaseFragment fragment = pages.get(position);
                    if (fragment.isInited()) {
                        fragment.refreshExistedFragment(null);
                    }
                }
            });
            vpPaper.setAdapter(pagerAdapter);
        }

        private void updateIndicator(int activePosition) {
            for (int i = 0 ; i < llIndicator.getChildCount(); ++i) {
                // Each child of the indicator row is cast to ImageView, and child i stands for
                // page i.
                ImageView ivIcon = (ImageView) llIndicator.getChildAt(i);
                ivIcon.setImageResource(activePosition == i ? R.drawable.indicator_selected_red_2 : R.drawable.indicator_default_gray_2);
            }
        }

        public void refreshCurrentPage() {
            BaseFragment fragment = pages.get(vpPaper.getCurrentItem());
            if (fragment.isInited()) {
                fragment.refreshExistedFragment(null);
            }
        }

        /**
         * Null data leaves the list untouched; otherwise the holdings go to the list fragment with
         * a fresh handler that turns row taps into stock selection.
         */
        public void bindData() {
            if (null == mData) {
                return ;
            }
            holdListFragment.setData(mData.list, new HoldListEventHandler());
        }

        public void resetToFirstPage() {
            vpPaper.setCurrentItem(0);
        }

        /**
         * Switches to the k-line page with animation. An initialized fragment is refreshed from
         * the outer fields; otherwise the code and name are stored in its page parameters.
         */
        public void showStockKLine(String code, String name) {
            vpPaper.setCurrentItem(1, true);
            if (klineFragment.isInited()) {
                klineFragment.refresh(mStockCode, mStockName);
            }
            else {
                klineFragment.getPageParam().put("code", code);
                klineFragment.getPageParam().put("name", name);
            }
        }

        /**
         * Serves the prebuilt fragments from pages, and its count follows that list.
         */
        final class PaperPagerAdapter extends FragmentPagerAdapter {

            public PaperPagerAdapter(@NonNull FragmentManager fm) {
                super(fm);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        }
    }

    class StockSearchPopup {
        /**
         * Built on the first non-empty result and anchored to the view given then; its width is
         * read from that view only once.
         */
        private ListPopupWindow popupWindow;
        private StockSearchAdapter2 adapter;
        /**
         * Must be set before the first show3, because only the adapter created there receives it.
         */
        private BaseNewHolderAdapter.BaseOnItemClickListener<List<StockBase>, StockSearchAdapter2.Holder> itemClickListener;

        public StockSearchPopup(){
        }

        public void setItemClickListener(BaseNewHolderAdapter.BaseOnItemClickListener<List<StockBase>, StockSearchAdapter2.Holder> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        public boolean isShowing() {
            if(popupWindow != null && popupWindow.isShowing()) {
                return true;
            }
            return false;
        }

        /**
         * Null or empty results close the popup; otherwise the list is shown or refreshed in
         * place, keeping one popup and one adapter. Errors are printed and swallowed.
         */
        public void show3(View v, StockListData data){
            try {
                if(data == null || CollectionUtils.isEmtpy(data.list) ){
                    if (isShowing()) {
                        dismiss();
                    }
                    return;
                }
                if(popupWindow == null) {
                    popupWindow = new ListPopupWindow(mContext);

                    popupWindow.setBackgroundDrawable(DrawableUtils.getRectangleDrawable(mContext, ResUtils.getColorResource(R.color.white_bg),0.5f,
                            ResUtils.getColorResource(R.color.e0_2_w10), 2.5f));
                    popupWindow.setWidth(v.getWidth() );
                    popupWindow.setHeight(ScreenUtils.dip2px(mContext, 180f));
                    popupWindow.setAnchorView(v);
                }
                if (adapter == null){
                    adapter = new StockSearchAdapter2(mContext, data.list);
                    adapter.setOnItemClickListener(itemClickListener);
                    adapter.setmTitle(data.title);
                    popupWindow.setAdapter(adapter);
                } else {
                    adapter.setmTitle(data.title);
                    adapter.refreshListData(data.list, true);
                }
                // show is skipped when the popup is already visible, so a refresh does not reopen
                // it.
                if (!popupWindow.isShowing()) {
                    popupWindow.show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class StrategyPopup {
        private ListPopupWindow popupWindow;
        /**
         * The selection style for each new adapter; setSelectStyle takes effect at the next show2.
         */
        private int selectColor = R.color.color_f2233b;
        private int selectDrawable = R.drawable.ic_select_gou;

        public StrategyPopup(){
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        public void setSelectStyle(int selectColor, int selectDrawable) {
            this.selectColor = selectColor;
            this.selectDrawable = selectDrawable;
        }

        /**
         * A new adapter is made on each call, so the popup always shows the list passed in, and
         * width and anchor are set each time. The popup is modal, and an item tap closes it before
         * forwarding the item.
         */
        public void show2(View v, int width, List<StrategyItem> list, final SuccessOperateListener<StrategyItem> searchListener){
            try {
                if(popupWindow == null) {
                    popupWindow = new ListPopupWindow(mContext);
                    popupWindow.setBackgroundDrawable(DrawableUtils.getRectangleDrawable(mContext, ResUtils.getColorResource(R.color.white_bg),0.5f,
                            ResUtils.getColorResource(R.color.e0_2_w10), 2.5f));
                    popupWindow.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
                    popupWindow.setDropDownGravity(Gravity.RIGHT);
                    popupWindow.setModal(true);
                }
                StrategySelectAdapter strategyAdapter = new StrategySelectAdapter(mContext, list);
                strategyAdapter.setmSelectColor(selectColor);
                strategyAdapter.setmSelectDrawalbe(selectDrawable);
                strategyAdapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<StrategyItem>, StrategySelectAdapter.Holder>(){
                    @Override
                    public void onItemClick(StrategySelectAdapter.Holder holder, List<StrategyItem> stockList, int position) {
                        popupWindow.dismiss();
                        if (searchListener != null) {
                            searchListener.onSuccess(stockList.get(position));
                        }
                    }

                });
                popupWindow.setWidth(width);
                popupWindow.setAnchorView(v);
                popupWindow.setAdapter(strategyAdapter);
                popupWindow.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridges holdings-list events: a row tap selects its stock together with its group id, which
     * bindStrategy then preselects; header sorting goes to the host.
     */
    class HoldListEventHandler implements ListWrap.Event<HoldListItem> {
        @Override
        public void onContentItemClick(View view, List<HoldListItem> data, int position) {
            ListContentItem item = data.get(position);
            onSelectStock(item.code, item.name, item.group_id);
        }

        @Override
        public void onHeaderSort(View view, List<ListHeaderItem> header, int headerPosition, boolean isASC) {
            if (mEventListener != null) {
                mEventListener.onSortChange(header, headerPosition, isASC);
            }
        }
    }

    /**
     * Implemented by the host. onSearchStock must hand results to searchListener.onSuccess for the
     * popup to appear. onDeal reports through its listener: onError shows a failure dialog and
     * onSuccess a confirmation. onAddStrategy receives a null listener from this panel.
     */
    public interface Event {
        // 搜索股票
        void onSearchStock(String keyword, SuccessOperateListener<StockListData> searchListener);
        /**
         * Also called with two empty strings when the selection is cleared.
         */
        void onSelectStock(String stockCode, String stockName);
        // 下单
        void onDeal(String stockCode, String price, String volumn, String strategyGroupId, OperateListener listener);
        // 添加策略组
        void onAddStrategy(String content, OperateListener listener);
        // 列表排序
        void onSortChange(List<ListHeaderItem> allHeader, int position, boolean isASC);
    }
}
