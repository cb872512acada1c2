/*
 * Fills one row per WarnItemInfo in an alert-settings list, with three row shapes chosen by
 * value_type: "input" shows a numeric text field checked against the item's min and max, "select"
 * shows a read-only field filled from a popup list of options, and any other type shows only an
 * on/off checkbox. Edits and toggles are written straight back into the WarnItemInfo (value,
 * status, isOk), and each change is reported through the SettingWatch so the page can react. Rows
 * for a VIP item with enable 0 are locked: their controls call onVip instead of editing. The
 * checkbox is clickable only while the row holds a usable value, and typing a valid number checks
 * it automatically.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.bean.WarnItemInfo;

import java.util.List;

public class WarnTypeItemAdapter extends BaseHolderAdapter<WarnItemInfo,WarnTypeItemAdapter.Holder> {

    /**
     * Receives onSettingChange after edits and toggles and onVip for locked or VIP taps; stays
     * null until setSettingWatch is called, and most callers below test it before use.
     */
    private WarnTypeListAdapter.SettingWatch settingWatch;
    /**
     * Created on first use and then reused for every option popup this adapter shows.
     */
    private ListPopupWindow popupWindow;

    public WarnTypeItemAdapter(Context context, List<WarnItemInfo> list) {
        super(context, list);
    }

    /**
     * Used when the input becomes empty. Listeners are notified first, then the checkbox is
     * unchecked and disabled and the range tip is cleared. If the box was checked,
     * setChecked(false) also fires the change listener attached in bindConvertView, which sets
     * status to 0 and notifies again.
     */
    private void resetHolderState(Holder holder) {
        if (settingWatch != null) {
            settingWatch.onSettingChange();
        }

        holder.cbWarnState.setChecked(false);
        holder.cbWarnState.setClickable(false);
        holder.tvWarnTips.setText("");
    }

    /**
     * An empty value counts as valid, so a cleared field is accepted. Otherwise the value is
     * parsed as a float and compared with min and max, both inclusive. With min 0 and max 100,
     * "150" returns false with the above-range tip, "-1" returns false with the below-range tip,
     * and "abc" returns false with the format-error tip. isInput only decides whether tvTips is
     * written, so the focus-loss check can validate without touching the tip.
     */
    private boolean validateValue(WarnItemInfo itemInfo, String value, TextView tvTips, boolean isInput) {
        try {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
            float floatValue = Float.parseFloat(value);
            if (floatValue < itemInfo.min) {
                if (isInput) {
                    tvTips.setText("小于范围值");
                }
                return false;
            }
            if (floatValue > itemInfo.max) {
                if (isInput) {
                    tvTips.setText("大于范围值");
                }
                return false;
            }
            if (isInput) {
                tvTips.setText("");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (isInput) {
                tvTips.setText("输入格式错误");
            }
            return false;
        }

        return true;
    }

    /**
     * Any popup already showing is dismissed before it is re-anchored. Width is copied from the
     * anchor so the list lines up under the field. A new InputTextAdapter is built on each call
     * from the given option list.
     */
    private void showOptionPopup(View view, List<String> list, BaseOnItemClickListener<String> itemListener) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.dismiss();
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        InputTextAdapter adapter = new InputTextAdapter(context, list);
        adapter.setOnItemClickListener(new BaseOnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                // The popup closes before the caller's listener runs, even when no listener was
                // passed.
                popupWindow.dismiss();
                if (itemListener == null) {
                    return;
                }
                itemListener.onItemClick(view, position, item);
            }
        });
        popupWindow.setAdapter(adapter);
        popupWindow.show();
    }

    /**
     * The checkbox follows the value alone: a non-empty value shows checked and clickable, an
     * empty one unchecked and disabled, whatever status holds.
     */
    private void updateCheckState(WarnItemInfo item, Holder holder) {
        if (TextUtils.isEmpty(item.value)) {
            holder.cbWarnState.setChecked(false);
            holder.cbWarnState.setClickable(false);
        }
        else {
            holder.cbWarnState.setChecked(true);
            holder.cbWarnState.setClickable(true);
        }
    }

    /**
     * 设置页面状态监听
     */
    public void setSettingWatch(WarnTypeListAdapter.SettingWatch settingWatch) {
        this.settingWatch = settingWatch;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_type_input;
    }

    @Override
    public View bindConvertView(final int position, View view, final WarnItemInfo item, final Holder holder) {
        holder.tvWarnName.setText(item.intro);

        holder.cbWarnState.setChecked(item.status==1?true:false);
        // For VIP items both the name and the icon open the VIP prompt. Other items get a no-op
        // name listener, so a name tap does nothing.
        if (item.is_vip == 1) {
            holder.ivVip.setBackgroundResource(R.drawable.warning_vip_icon);
            holder.tvWarnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (settingWatch != null) {
                        settingWatch.onVip();
                    }
                }
            });
        }
        else {
            holder.ivVip.setBackgroundResource(0);
            holder.tvWarnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        // The icon listener is set for every row, so the icon area still reports onVip on non-VIP
        // rows even though no background is shown there.
        holder.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settingWatch != null) {
                    settingWatch.onVip();
                }
            }
        });

        switch (item.value_type) {
            case "input":
                holder.ivSelect.setVisibility(View.GONE);

                // Validation runs on the stored value before the field is filled, which also
                // writes or clears the range tip shown under it.
                item.isOk = validateValue(item, item.value, holder.tvWarnTips, true);

                if (TextUtils.isEmpty(item.value)) {
                    holder.cbWarnState.setChecked(false);
                    holder.cbWarnState.setClickable(false);

                    // With no value but a recommended one, the recommendation becomes the value.
                    // It is left unchecked but clickable, so the user must switch it on.
                    if (!TextUtils.isEmpty(item.recommend)) {
                        item.value = item.recommend;
                        holder.cbWarnState.setChecked(false);
                        holder.cbWarnState.setClickable(true);
                    }
                }
                else if (item.isOk) {
                    // A valid stored value keeps the checked state taken from status and only
                    // enables the box.
                    holder.cbWarnState.setClickable(true);
                }
                else {
                    holder.cbWarnState.setChecked(false);
                    holder.cbWarnState.setClickable(false);
                }

                holder.vgWarnInput.setVisibility(View.VISIBLE);
                holder.tvWarnTips.setVisibility(View.VISIBLE);
                holder.tvWarnUnit.setText(item.unit);
                // The text is set before this bind's watcher is added, so filling the field does
                // not run that watcher.
                holder.etWarnContent.setText(item.value);

                holder.etWarnContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed text is stored even when it turns out invalid, so item.value
                        // always mirrors what the user typed, and isOk records whether it passed.
                        String value = s.toString().trim();
                        item.value = value;
                        if (TextUtils.isEmpty(s)) {
                            item.isOk = true;
                            resetHolderState(holder);
                            return;
                        }
                        else if (value.length() == 1 && ".".equals(value)) {
                            s.delete(0, 1);
                            item.isOk = true;
                            resetHolderState(holder);
                            return;
                        }

                        // keep at most two decimal places
                        int decimalIndex = value.indexOf(".");
                        // A point at index 0, as in ".125", is not trimmed by this check, since
                        // decimalIndex must be above 0.
                        if (decimalIndex > 0 && value.length() - decimalIndex - 1 > 2) {
                            // For "12.345", index 2 and 6 - 2 - 1 = 3 > 2, so the char at 5 is
                            // removed, giving "12.34". The delete re-enters this watcher with the
                            // shorter text, which runs the checks below on it.
                            s.delete(decimalIndex + 3, decimalIndex + 4);
                            return;
                        }

                        // A value inside the range checks and enables the box at once, turning the
                        // alert on. Out-of-range or badly formatted text unchecks and disables it.
                        // Both paths notify below.
                        if (validateValue(item, value, holder.tvWarnTips, true)) {
                            holder.cbWarnState.setChecked(true);
                            holder.cbWarnState.setClickable(true);
                            item.isOk = true;
                        }
                        else {
                            holder.cbWarnState.setChecked(false);
                            holder.cbWarnState.setClickable(false);
                            item.isOk = false;
                        }

                        if (settingWatch != null) {
                            settingWatch.onSettingChange();
                        }
                    }
                });

                holder.etWarnContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus the text is validated without writing a tip. Invalid
                        // text is cleared, and that setText("") runs the watcher's empty branch,
                        // so the item ends valid and switched off with a blank tip.
                        if (!hasFocus) {
                            String content = holder.etWarnContent.getText().toString();
                            if (!validateValue(item, content, holder.tvWarnTips, false)) {
                                holder.etWarnContent.setText("");
                                holder.tvWarnTips.setText("");
                            }
                        }
                    }
                });

                // Locked VIP rows get no checked-change listener, so status cannot change from
                // here. The field is made non-focusable so a tap runs the click listener and
                // reports onVip instead of opening the keyboard.
                if (item.is_vip == 1 && item.enable == 0) {
                    holder.cbWarnState.setClickable(false);
                    holder.vgWarnStateParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingWatch != null) {
                                settingWatch.onVip();
                            }
                        }
                    });
                    holder.etWarnContent.setFocusable(false);
                    holder.etWarnContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingWatch != null) {
                                settingWatch.onVip();
                            }
                        }
                    });
                }
                else {
                    holder.cbWarnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Writes the toggle back as 1 or 0; only this listener changes status
                            // on input rows.
                            item.status = isChecked?1:0;
                            if (settingWatch != null) {
                                settingWatch.onSettingChange();
                            }
                        }
                    });
                }
                break;

            case "select":
                holder.etWarnContent.setText(item.value);
                holder.tvWarnUnit.setText(item.unit);
                // Select values come from a fixed option list, so no range check is made and the
                // row always counts as valid.
                item.isOk = true;

                updateCheckState(item, holder);
                // updateCheckState above has just disabled the empty row. A recommendation then
                // fills it in, unchecked but clickable, as in the input branch.
                if (TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.recommend)) {
                    item.value = item.recommend;
                    holder.etWarnContent.setText(item.recommend);
                    holder.cbWarnState.setClickable(true);
                    holder.cbWarnState.setChecked(false);
                }

                if (item.is_vip == 1 && item.enable == 0) {
                    holder.cbWarnState.setClickable(false);
                    holder.vgWarnStateParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingWatch != null) {
                                settingWatch.onVip();
                            }
                        }
                    });
                    holder.etWarnContent.setFocusable(false);
                    holder.etWarnContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingWatch != null) {
                                settingWatch.onVip();
                            }
                        }
                    });
                }
                else {
                    holder.cbWarnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            item.status = isChecked?1:0;
                            if (settingWatch != null) {
                                settingWatch.onSettingChange();
                            }
                        }
                    });

                    BaseOnItemClickListener<String> itemClickListener = new BaseOnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, int position, String value) {
                            // Choosing an option writes the text and value, then checks and
                            // enables the box. If the box was unchecked, the change listener above
                            // also sets status to 1 and notifies, before the notify that follows
                            // here.
                            holder.etWarnContent.setText(value);
                            WarnItemInfo target = item;
                            target.value = value;

                            updateCheckState(target, holder);
                            settingWatch.onSettingChange();
                        }
                    };

                    // The field is non-focusable so taps open the option popup rather than the
                    // keyboard.
                    holder.etWarnContent.setFocusable(false);
                    holder.etWarnContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showOptionPopup(holder.etWarnContent, item.value_option, itemClickListener);
                        }
                    });
                }

                // The dropdown indicator is shown for select rows only; the other branches hide
                // it.
                holder.ivSelect.setVisibility(View.VISIBLE);
                break;

            default:
                    // Toggle-only rows have no value to check, so they always count as valid and
                    // hide the input, tip and dropdown views.
                    item.isOk = true;
                    holder.vgWarnInput.setVisibility(View.GONE);
                    holder.tvWarnTips.setVisibility(View.GONE);
                    holder.ivSelect.setVisibility(View.GONE);

                    if (item.is_vip == 1 && item.enable == 0) {
                        holder.cbWarnState.setClickable(false);
                        holder.vgWarnStateParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (settingWatch != null) {
                                    settingWatch.onVip();
                                }
                            }
                        });
                    }
                    else {
                        holder.cbWarnState.setClickable(true);
                        holder.cbWarnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                item.status = isChecked?1:0;
                                if (settingWatch != null) {
                                    settingWatch.onSettingChange();
                                }
                            }
                        });
                    }
                    break;
        }

        // The divider is hidden under the last row only. With getCount() of 3, position 2 hides it
        // and positions 0 and 1 show it.
        if (position == getCount()-1) {
            holder.vBottomLine.setVisibility(View.GONE);
        }
        else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_warn_name)
        TextView tvWarnName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.vg_warn_input)
        ViewGroup vgWarnInput;
        @BindView(R.id.et_warn_content)
        EditText etWarnContent;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_warn_unit)
        TextView tvWarnUnit;
        @BindView(R.id.tv_warn_tips)
        TextView tvWarnTips;
        @BindView(R.id.vg_warn_state_parent)
        ViewGroup vgWarnStateParent;
        @BindView(R.id.cb_warn_state)
        CheckBox cbWarnState;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares only a VIP callback; the adapter itself reports through
     * WarnTypeListAdapter.SettingWatch instead.
     */
    public interface Event {
        void onVip();
    }
}
