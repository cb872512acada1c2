/*
 * Binds each indicator setting row in one of two forms, chosen by whether the item has a
 * value_list. Rows with a value_list show a bar of single-choice options that is rebuilt on every
 * bind. Rows without one show an on/off switch and, when the item has params, a parameter button.
 * Every click goes to the Event listener together with an OperateListener, and the row changes its
 * item and views only when that callback's onSuccess runs, so the listener decides whether and
 * when a change takes effect.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.kline.setting.bean.SettingItem;
import com.dalberix.dxw.kline.setting.bean.SettingTabItem;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

/**
 * 指标设置列表适配器
 */
public class SettingListAdapter extends BaseHolderAdapter<SettingItem, SettingListAdapter.Holder> {
    /**
     * Read at click time rather than at bind time, so a listener set after rows are drawn still
     * receives their clicks; while it is null, clicks do nothing.
     */
    private Event eventListener;

    public SettingListAdapter(Context context, List<SettingItem> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_kline_setting_item;
    }

    public void setmEventListener(Event l) {
        eventListener = l;
    }

    @Override
    public View bindConvertView(final int position, final View convertView, final SettingItem item, final Holder holder) {
        holder.tvTitle.setText(item.title);
        holder.tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        holder.tvName.setText(item.name);
        holder.vwDot.setVisibility(item.is_new == 1 ? View.VISIBLE : View.GONE);
        if (item.value_list != null) {
            holder.llOptions.setVisibility(View.VISIBLE);
            holder.vgCheck.setVisibility(View.GONE);

            // 清除选项，重新根据数据创建
            holder.llOptions.removeAllViews();
            int padding = ScreenUtils.dip2px(context, 15);
            // count is captured for the callbacks below, which loop over value_list assuming it
            // still has this size when onSuccess runs.
            final int count = item.value_list.size();
            for(int i=0; i<count; i++) {
                final SettingTabItem option = item.value_list.get(i);
                final View optionView = createOptionView(option, count, i);
                optionView.setPadding(padding, 0, padding, 0);

                // Runs only when the Event implementation reports success. It flips off every
                // option that reports selected, then flips the chosen one. Example: with A
                // selected and C tapped, A goes off and C on. syncOptionSelection then pushes the
                // states to the option views.
                final OperateListener listener = new OperateListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // 单选，清除已选中的
                        for(int j=0; j<count; j++) {
                            TabItem temp = item.value_list.get(j);
                            if (temp.isSelected()) {
                                temp.reverseSelect();
                            }
                        }
                        // 选中当前项
                        option.reverseSelect();
                        syncOptionSelection(holder.llOptions, item);
                    }

                    @Override
                    public void onError(String errinfo) {
                    }
                };

                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the option that is already selected sends no event.
                        if (option.isSelected()) {
                            return;
                        }
                        if (eventListener != null) {
                            eventListener.onSelectValueChange(convertView, position, item, option, listener);
                        }
                    }
                });
                // Width wraps each label and height fills the bar.
                LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT);
                holder.llOptions.addView(optionView, lp);
            }
        } else {
            holder.llOptions.setVisibility(View.GONE);
            holder.vgCheck.setVisibility(View.VISIBLE);
            // INVISIBLE instead of GONE keeps the switch's space in the layout when it cannot be
            // used.
            if (item.isEnableOpen()) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.INVISIBLE);
            }
            final OperateListener listener = new OperateListener() {
                @Override
                public void onSuccess(Object data) {
                    // The stored open state flips only after the listener confirms, and the icon
                    // is then redrawn from it; onError leaves both unchanged.
                    item.reverseOpen();
                    holder.ivCheck.setImageResource(item.isOpen() ? R.drawable.k_seting_open : R.drawable.k_seting_close);
                }

                @Override
                public void onError(String errinfo) {
                }
            };
            // The icon is also set on every bind, because a recycled row may still show the
            // previous item's state.
            holder.ivCheck.setImageResource(item.isOpen() ? R.drawable.k_seting_open : R.drawable.k_seting_close);
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onOpenChange(convertView, position, item, listener);
                    }
                }
            });
            // One listener is shared by the text and the image, so tapping either reports the same
            // onParamSet(item).
            View.OnClickListener onParamSetListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onParamSet(item);
                    }
                }
            };
            holder.tvSetParam.setOnClickListener(onParamSetListener);
            holder.ivSetParam.setOnClickListener(onParamSetListener);
            // When the item has params, exactly one of the two controls is visible: the text when
            // isEnableSetting() is true, otherwise the image. With no params, both are hidden but
            // keep their space.
            if (item.param != null) {
                if (item.isEnableSetting()) {
                    holder.tvSetParam.setVisibility(View.VISIBLE);
                    holder.ivSetParam.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvSetParam.setVisibility(View.INVISIBLE);
                    holder.ivSetParam.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivSetParam.setVisibility(View.INVISIBLE);
                holder.tvSetParam.setVisibility(View.INVISIBLE);
            }
            // Example: in a list of 5 rows, only position 4 hides its divider.
            holder.vBottomLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * 同步选项选中状态
     */
    private void syncOptionSelection(LinearLayoutCompat optionLayout, SettingItem item) {
        // Child i is matched to value_list.get(i). This holds because bindConvertView clears the
        // bar and then adds one child per option in list order.
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            optionLayout.getChildAt(i).setSelected(item.value_list.get(i).isSelected());
        }
    }

    /**
     * Builds one segment with 14dp centered text, a color state list and a background chosen by
     * position; the first check wins, so a single option gets the left background. Example with 3
     * options: 0 gets left, 1 gets center, 2 gets right.
     */
    private View createOptionView(SettingTabItem option, int count, int position) {
        TextView text = new TextView(context);
        text.setText(option.t);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        text.setTextColor(context.getResources().getColorStateList(R.color.sel_white_2_fa2));
        if (position == 0) {
            text.setBackgroundResource(R.drawable.sel_red_left);
        } else if (position == count - 1) {
            text.setBackgroundResource(R.drawable.sel_red_right);
        } else {
            text.setBackgroundResource(R.drawable.sel_red_center);
        }
        // The initial selected flag drives the color state list; syncOptionSelection updates it
        // after a confirmed change.
        text.setSelected(option.isSelected());
        return text;
    }

    public interface Event {
        /**
         * Called when the switch icon is tapped; calling listener.onSuccess flips the item's open
         * state and icon, while onError leaves the row unchanged.
         */
        void onOpenChange(View view, int position, SettingItem item, OperateListener listener);
        /**
         * 点击了设置参数按钮
         *
         * @param item 点击的指标
         */
        void onParamSet(SettingItem item);

        /**
         * 选项改变事件
         *
         * @param view 点击的行
         * @param position 点击的行
         * @param item 点击的指标
         * @param option 选中的选项
         */
        void onSelectValueChange(View view, int position, SettingItem item, SettingTabItem option, OperateListener listener);
    }

    /**
     * Row views, assigned by ButterKnife.bind through SettingListAdapter$Holder_ViewBinding when
     * the holder is created.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.vw_dot)
        View vwDot;
        @BindView(R.id.ll_options)
        LinearLayoutCompat llOptions;
        @BindView(R.id.vg_check)
        ViewGroup vgCheck;
        @BindView(R.id.tv_set_param)
        TextView tvSetParam;
        @BindView(R.id.iv_set_param)
        ImageView ivSetParam;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
