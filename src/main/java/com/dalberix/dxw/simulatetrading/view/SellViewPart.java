/*
 * Sell-side trading panel built on BaseBuySellViewPart, whose deal-part and input-part factory
 * methods it overrides to return sell versions. SellDealPart restyles the inherited controls in
 * blue and caps the quantity at the selected strategy's can_sell_num. It checks entries against
 * the lot unit, allowing an odd-lot remainder, and asks for confirmation in a dialog before it
 * hands the order to the event listener. SellInputPart only changes the backgrounds of its two
 * input containers.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.simulatetrading.bean.StrategyItem;
import com.dalberix.dxw.simulatetrading.bean.TradeConfitionData;
import com.dalberix.dxw.simulatetrading.dialog.DialogTradeInfo;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class SellViewPart extends BaseBuySellViewPart {

    public SellViewPart(Context itemView, ViewGroup view, FragmentManager fragmentManager) {
        super(itemView, view, fragmentManager);
    }

    @Override
    protected DealPartWrap createDealPart(View view) {
        return new SellDealPart(view);
    }

    @Override
    protected InputPartWrap createInputPart(View view) {
        return new SellInputPart(view);
    }

    class SellDealPart extends DealPartWrap {

        public SellDealPart(View view) {
            super(view);
            // Swaps the inherited price and volume boxes, their plus and minus buttons, the
            // strategy text and popup selection style, and the submit button to blue resources,
            // and relabels the submit button as 卖出 (sell).
            vgPrice.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2371e9_1_conor_5);
            ivPriceAdd.setBackgroundResource(R.drawable.rectangle_e6f0ff_conor_right_5);
            ivPriceAdd.setImageResource(R.drawable.ic_price_add_2);
            ivPriceSub.setBackgroundResource(R.drawable.rectangle_e6f0ff_conor_left_5);
            ivPriceSub.setImageResource(R.drawable.ic_price_sub_2);

            vgVolumn.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2371e9_1_conor_5);
            ivVolumnAdd.setBackgroundResource(R.drawable.rectangle_e6f0ff_conor_right_5);
            ivVolumnAdd.setImageResource(R.drawable.ic_price_add_2);
            ivVolumnSub.setBackgroundResource(R.drawable.rectangle_e6f0ff_conor_left_5);
            ivVolumnSub.setImageResource(R.drawable.ic_price_sub_2);

            arrowDrawableRes = R.drawable.ic_arrow_down_17;
            tvStrategy.setTextColor(ColorUtils.parseColor("#4e86e2"));
            strategyPopup.setSelectStyle(R.color.color_4e86e2, R.drawable.ic_select_gou_2);
            tvBuy.setBackgroundResource(R.drawable.rectangle_4e86e2_conor_5);
            tvBuy.setText("卖出");
        }

        @Override
        protected void submitBuy() {
            // Despite the inherited name, this submits a sell order: it collects price and
            // quantity, builds a summary list for the confirmation dialog and sends the order only
            // from the dialog's confirm button.
            final StockDealInfo dealInfo = mData.pankou;
            float price = getPrice();
            final String priceStr = NumberUtils.formatNumberWithDigits(price, dealInfo.isThreeDigit());

            long volumn = getVolumn();
            // Amount is price times quantity, formatted with the same digit rule as the price,
            // e.g. 12.5 × 300 gives 3750 shown with two or three decimals depending on
            // isThreeDigit.
            String moneyStr = NumberUtils.formatNumberWithDigits(price * volumn, dealInfo.isThreeDigit());

            List<SimpleKeyValue> list = new ArrayList<>();
            list.add(new SimpleKeyValue("名称代码", String.format("%s %s", dealInfo.name, dealInfo.code)));
            list.add(new SimpleKeyValue("卖出价格", priceStr));
            list.add(new SimpleKeyValue("卖出数量", volumn + ""));
            list.add(new SimpleKeyValue("卖出金额", moneyStr));
            list.add(new SimpleKeyValue("策略组名", selectedStrategy.name, "#ff7c41"));
            DialogTradeInfo dialogTradeInfo = new DialogTradeInfo();
            dialogTradeInfo.setData("委托卖出确认",
                    list, "确认卖出",
                    R.drawable.rectangle_4e86e2_conor_bottom_right_5,
                    R.color.pure_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final OperateListener operateListener = new OperateListener() {
                        @Override
                        public void onError(String msg) {
                            showSubmitError(msg);
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            // After a successful order the quantity field is emptied so the same
                            // amount cannot be resent by accident.
                            showSubmitSuccess();
                            etVolumn.setText("");
                        }
                    };
                    // With no event listener set, pressing confirm sends nothing.
                    if (mEventListener != null) {
                        // The price goes out as the formatted string shown in the dialog, so the
                        // submitted price matches what the user confirmed.
                        mEventListener.onDeal(mStockCode, priceStr, volumn + "", selectedStrategy.id, operateListener);
                    }
                }
            }, "取消", null);
            dialogTradeInfo.show(mFragmentManager, "trade_info_sell");
        }

        @Override
        protected boolean checkVolumn(boolean needCheckPrice) {
            TradeConfitionData dealInfo = mData.data;
            // Ratio 1 asks for the full can_sell_num of the selected strategy, or 0 when none is
            // selected.
            long maxVolumn = calcMaxVolumn(1);

            float price = 0;
            if (needCheckPrice) {
                price = getPrice();
            }

            // The sellable-quantity label is refreshed on every check, even when the input is
            // empty.
            tvVolumnTotal.setText(SpanUtils.rightColor("可卖 ", maxVolumn + "股", mColorNormal));

            String volumnStr = etVolumn.getText().toString().trim();
            // An empty entry hides the tip and counts as invalid without showing an error.
            if (TextUtils.isEmpty(volumnStr)) {
                tvVolomnTips.setVisibility(View.GONE);
                return false;
            } else {
                long volumn = NumberUtils.parsetLong(volumnStr);
                tvVolomnTips.setVisibility(View.VISIBLE);
                if (volumn <= 0) {
                    tvVolomnTips.setText(SpanUtils.rightColor("", "委托数必须大于0", mColorError));
                } else if (volumn > maxVolumn) {
                    tvVolomnTips.setText(SpanUtils.rightColor("", "委托数超出了最大卖出量", mColorError));
                } else {
                    long unitVolumn = dealInfo.num_change_unit;
                    // A quantity passes when it is a whole multiple of the unit or leaves the same
                    // remainder as the maximum. With unit 100 and maximum 1250, 300 and 1250 pass,
                    // while 330 fails because 30 differs from 50.
                    if(volumn % unitVolumn == 0 || volumn % unitVolumn == (maxVolumn % unitVolumn)) {
                        // 检查通过
                        if (needCheckPrice) {
                            // The amount is shown as the raw float product, not run through
                            // NumberUtils formatting.
                            String amount = price * volumn + "";
                            tvVolomnTips.setText(SpanUtils.rightColor("", amount, mColorOk));
                        } else {
                            tvVolomnTips.setVisibility(View.GONE);
                        }
                        return true;
                    } else if (maxVolumn % unitVolumn == 0) {
                        tvVolomnTips.setText(SpanUtils.rightColor("",  "委托数必须是" + dealInfo.num_change_unit + "整数倍", mColorError));
                    } else {
                        tvVolomnTips.setText(SpanUtils.rightColor("",  "零股须一次性卖出", mColorError));
                    }
                }
                return false;
            }
        }

        @Override
        protected long calcMaxVolumn(int ratio) {
            StrategyItem strategy = selectedStrategy;
            if (strategy == null) {
                return 0;
            }

            long sellNum = strategy.can_sell_num;
            // Any ratio other than 1 takes that fraction of the sellable quantity and rounds down
            // to whole units: 1250 with ratio 3 and unit 100 gives 416.67, then 4 units, so 400.
            if (ratio == 1) {
                return sellNum;
            }

            long unit = mData.data.num_change_unit;
            return (long) (sellNum * (1.0/ratio) / unit) * unit;
        }

        @Override
        protected boolean canAddStrategy() {
            return false;
        }
    }

    /**
     * Input part that keeps all inherited behavior and only gives its input and result containers
     * the blue stroked background.
     */
    class SellInputPart extends InputPartWrap {

        public SellInputPart(View view) {
            super(view);
            vgInput.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2371e9_1_conor_5);
            vgInputResult.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2371e9_1_conor_5);
        }
    }
}
