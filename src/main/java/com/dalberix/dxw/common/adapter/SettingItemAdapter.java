/*
 * Lists SettingItem rows, each showing a name and its currently selected option; tapping the
 * option area opens a popup list of all options. Choosing a different option does not change
 * anything at once. The choice goes up through SelectHolder.Event to the adapter's Event with the
 * row's item, the option index and a callback. Only when that callback's onSuccess runs does the
 * row update its text, mark the chosen option selected and hide the popup. Every row is created as
 * a SelectHolder, whatever the view type.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.common.bean.SettingItem;
import com.dalberix.dxw.common.wrap.ListPopupwindowWrap;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.utils.CollectionUtils;

import java.util.List;

public class SettingItemAdapter extends BaseNewHolderAdapter<List<SettingItem>, SettingItemAdapter.BaseHolder> {

    private Event eventListener;
    public SettingItemAdapter(Context context, List<SettingItem> data) {
        super(context, data);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    protected int getItemCount(List<SettingItem> data) {
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(BaseHolder holder, int position) {
        // Only SelectHolder rows receive data; any other BaseHolder would be left unbound.
        if (holder instanceof SelectHolder) {
            SelectHolder temp = (SelectHolder) holder;
            final SettingItem item = mData.get(position);
            temp.setData(item);
            // A new listener is attached on every bind so that it captures the item this recycled
            // holder now shows.
            temp.setmEventListener(new SelectHolder.Event() {
                @Override
                public void onOptionSelectChange(int index, OperateListener listener) {
                    if (eventListener != null) {
                        eventListener.onOptionSelectChange(item, index, listener);
                    }
                }
            });
        }
    }

    @Override
    protected BaseHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SelectHolder(parent, mInflater);
    }

    public abstract static class BaseHolder<T> extends ButterCommonHolder<T> {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SelectHolder extends BaseHolder<SettingItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.vg_option)
        ViewGroup vgOptioin;

        @BindView(R.id.tv_option)
        TextView tvOption;
        private PopTextAdapter optionAdapter; // 弹框选项适配器
        private ListPopupwindowWrap popupWindow;
        private Event eventListener;

        public SelectHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_setting_select_item, parent, false));
        }

        private TabItem getSelectedOption() {
            // Returns the first option flagged as selected, or null when the options are empty or
            // none is selected.
            if (CollectionUtils.isEmtpy(mBean.options)) {
                return null;
            }
            for (TabItem option : mBean.options) {
                if (option.isSelected()) {
                    return option;
                }
            }
            return null;
        }

        private void selectOption(TabItem temp) {
            for (TabItem option : mBean.options) {
                // Options are compared by identity, so exactly the given instance ends up selected
                // and every other option is cleared, including copies that look equal.
                if (option == temp) {
                    option.setSelect(true);
                } else {
                    option.setSelect(false);
                }
            }
        }

        private void showPopup() {
            if (popupWindow == null) {
                // The popup is built once per holder, taking its width from the option area at
                // that moment, and is reused for later shows.
                popupWindow = new ListPopupwindowWrap(mContext, vgOptioin.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, null);
            }
            popupWindow.show(vgOptioin, optionAdapter);
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvName.setText(mBean.name);

            final TabItem selectedOption = getSelectedOption();
            if (selectedOption == null) {
                // Without a selected option, the row shows no option text and the option area
                // ignores taps.
                vgOptioin.setOnClickListener(null);
                tvOption.setText(null);
                return;
            }

            tvOption.setText(selectedOption.t);
            vgOptioin.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    showPopup();
                }
            });

            // Each holder keeps one option adapter and refills it with the new item's options when
            // the holder is recycled.
            if (optionAdapter == null) {
                optionAdapter = new PopTextAdapter(mContext, mBean.options);
            } else {
                optionAdapter.refreshListData(mBean.options);
            }
            // The click listener is replaced on each fill so that it refers to the current item's
            // options.
            optionAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, final int position, final TabItem item) {
                    // Tapping the option that is already selected does nothing and leaves the
                    // popup open.
                    if (item.isSelected()) {
                        return;
                    }

                    SimpleOperateListenerAdapter listener = new SimpleOperateListenerAdapter() {
                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            tvOption.setText(item.t);
                            selectOption(item);
                            popupWindow.hide();
                        }
                    };

                    // With no listener set, nothing ever calls onSuccess, so the selection cannot
                    // change.
                    if (eventListener != null) {
                        eventListener.onOptionSelectChange(position, listener);
                    }
                }
            });
        }

        public void setmEventListener(Event eventListener) {
            this.eventListener = eventListener;
        }

        /**
         * Passes the tapped option's position and the callback; the adapter adds the row's
         * SettingItem before forwarding them.
         */
        public interface Event {
            void onOptionSelectChange(int index, OperateListener listener);
        }
    }

    public interface Event {
        void onOptionSelectChange(SettingItem item, int optionIndex, OperateListener listener);
    }
}
