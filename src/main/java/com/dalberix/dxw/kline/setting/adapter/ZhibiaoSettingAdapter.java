/*
 * Binds rows that let the user set one integer parameter through an EditText and a SeekBar
 * covering min to max. Either control proposes a new value to the Event listener along with a
 * callback. Only that callback's onSuccess writes item.value and moves the other control to match,
 * so both controls follow the confirmed value. Values equal to the current one or outside min..max
 * are never proposed.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.kline.setting.bean.ZhibiaoSettingItem;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.NumberUtils;

import java.util.List;

/**
 * 指标参数设置列表适配器
 */
public class ZhibiaoSettingAdapter extends BaseHolderAdapter<ZhibiaoSettingItem, ZhibiaoSettingAdapter.Holder> {
    /**
     * Package-private and read when a change is proposed; while it is null, edits and drags move
     * the controls but never change item.value.
     */
    Event eventListener;

    public ZhibiaoSettingAdapter(Context context, List<ZhibiaoSettingItem> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_kline_zhibiao_setting_item;
    }

    public void setmEventListener(Event l) {
        eventListener = l;
    }

    @Override
    public View bindConvertView(int position, View convertView, final ZhibiaoSettingItem item, final Holder holder) {
        holder.tvName.setText(item.name);
        holder.tvName.setVisibility(TextUtils.isEmpty(item.name) ? View.GONE : View.VISIBLE);
        // The previous watcher belongs to whatever item this recycled row showed before; removing
        // it first stops setText below from proposing a change for that item.
        if (holder.valueWatcher != null) {
            holder.etValue.removeTextChangedListener(holder.valueWatcher);
        }
        holder.etValue.setText("" + item.value);
        holder.tvUnit.setText(item.unit);
        // The bar runs from 0 to max - min, and progress is offset by min. Example: min 5, max 60
        // and value 12 give a bar max of 55 and progress 7.
        holder.sbValue.setMax(item.max - item.min);
        holder.sbValue.setProgress(item.value - item.min);
        holder.tvValueMin.setText("" + item.min);
        holder.tvValueMax.setText("" + item.max);
        ValueTextWatcher watcher = new ValueTextWatcher(item, holder);
        holder.valueWatcher = watcher;
        // Added after setText, so filling the field does not itself trigger a proposal.
        holder.etValue.addTextChangedListener(watcher);
        // setOnSeekBarChangeListener replaces the previous listener, so no removal is needed.
        // setProgress above runs while the old one is still attached, and its onProgressChanged
        // does nothing.
        holder.sbValue.setOnSeekBarChangeListener(new ProgressChangeListener(item, holder));
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public interface Event {
        /**
         * 指标值改变事件
         *
         * @param value 指标新值
         * @param item 点击的指标
         * @param callback 设置结果回调
         */
        void onValueChanged(int value, ZhibiaoSettingItem item, OperateListener callback);
    }

    private class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
        private Holder holder;
        private ZhibiaoSettingItem item;

        public ProgressChangeListener(ZhibiaoSettingItem item, Holder holder) {
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Only the released position counts, mapped back by adding min: progress 7 with min 5
         * proposes 12.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            final int newValue = seekBar.getProgress() + item.min;
            if (newValue != item.value && newValue >= item.min && newValue <= item.max) {
                OperateListener callback = new ProgressApplyCallback(newValue);
                if (eventListener != null) {
                    eventListener.onValueChanged(newValue, item, callback);
                }
            }
        }

        private class ProgressApplyCallback implements OperateListener {
            private final int value;

            public ProgressApplyCallback(final int newValue) {
                value = newValue;
            }

            @Override
            public void onSuccess(Object data) {
                // item.value is set before setText, so the ValueTextWatcher fired by setText sees
                // no difference and proposes nothing.
                item.value = value;
                holder.etValue.setText("" + item.value);
            }

            @Override
            public void onError(String errinfo) {
            }
        }
    }

    private class ValueTextWatcher extends BaseTextWatcher {
        private Holder holder;
        private ZhibiaoSettingItem item;

        public ValueTextWatcher(ZhibiaoSettingItem item, Holder holder) {
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            // Runs on every edit, so each keystroke can propose a value. Example with min 5 and
            // max 60: typing 1 then 2 ignores 1, which is below min, and proposes 12.
            final int newValue = NumberUtils.parsetInteger(s.toString().trim());
            if (newValue != item.value && newValue >= item.min && newValue <= item.max) {
                OperateListener callback = new ValueApplyCallback(newValue);
                if (eventListener != null) {
                    eventListener.onValueChanged(newValue, item, callback);
                }
            }
        }

        private class ValueApplyCallback implements OperateListener {
            private final int value;

            public ValueApplyCallback(final int newValue) {
                value = newValue;
            }

            @Override
            public void onSuccess(Object data) {
                // setProgress only reaches onProgressChanged, which is empty, so confirming a
                // typed value does not loop back into a new proposal.
                item.value = value;
                holder.sbValue.setProgress(item.value - item.min);
            }

            @Override
            public void onError(String errinfo) {
            }
        }
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.et_value)
        EditText etValue;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.sb_value)
        AppCompatSeekBar sbValue;
        @BindView(R.id.tv_value_min)
        TextView tvValueMin;
        @BindView(R.id.tv_value_max)
        TextView tvValueMax;
        /**
         * Remembers the watcher attached to etValue so the next bind can remove it; it is null
         * until the first bind.
         */
        ValueTextWatcher valueWatcher;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
