/*
 * Dialog in which the user types a search key, picks a matching result from a popup list, and
 * confirms it. Each text change clears the current pick and calls searchByKey, which drops the
 * previous request and fills StockAdapter from the response before showing the popup under the
 * input. Clicking a row stores that item and writes its name into the input with the watcher
 * detached, so the pick survives. OK passes the stored item to the Event listener only when both
 * exist, and cancel dismisses the dialog.
 */
package com.dalberix.dxw.stock.rank.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.common.wrap.ListPopupwindowWrap;
import com.dalberix.dxw.stock.bean.SearchBkItem;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.dxw.stock.rank.bean.SearchBkData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBkSelect extends BaseDialogFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private ListPopupwindowWrap bkPopup;
    private StockAdapter adapter;
    private BaseSubscriber<ResBean<SearchBkData>> searchSubscriber;

    TextWatcher contentWatcher;
    /**
     * Set only by clicking a popup row; any typing resets it to null, so OK does nothing until a
     * row is picked again.
     */
    private SearchBkItem selectedItem;
    private DialogBkSelect.Event eventListener;

    /**
     * Sends the key, with null turned into an empty string, and hands the result list to listener;
     * on a failed response it only shows the message as a toast, so the popup keeps its old rows.
     * Returns the subscriber so the caller can dispose it.
     */
    private BaseSubscriber<ResBean<SearchBkData>> requestBkList(String key, final SuccessOperateListener<List<SearchBkItem>> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("key", key == null ? "" : key);

        BaseSubscriber<ResBean<SearchBkData>> subscriber = new BaseSubscriber<ResBean<SearchBkData>>(null, false) {
            @Override
            public void onSuccess(ResBean<SearchBkData> resBean) {
                if (!resBean.isSuccess()) {
                    ToastUtils.showSingleToast(resBean.getMsg());
                    return;
                }
                listener.onSuccess(resBean.getData().list);
            }
        };
        StockModel.getBkList(map, subscriber);

        return subscriber;
    }

    private void selectBkItem(SearchBkItem item) {
        this.selectedItem = item;
        // Detached while setting the text, because the watcher would otherwise clear selectedItem
        // and start a new search for the name just written.
        etContent.removeTextChangedListener(contentWatcher);
        etContent.setText(selectedItem.name);
        etContent.setSelection(selectedItem.name.length());
        etContent.addTextChangedListener(contentWatcher);
    }

    private void searchByKey(String key) {
        // The previous request is disposed first so that only the latest key's search is kept.
        if (searchSubscriber != null) {
            searchSubscriber.disPose();
        }
        // Built on the first search; its width comes from the input's width at that moment, and
        // its height is 138dp.
        if (bkPopup == null) {
            bkPopup = new ListPopupwindowWrap(getContext(), etContent.getWidth(), ScreenUtils.dip2px(getContext(), 138),
                    getContext().getResources().getDrawable(R.drawable.rectangle_white_stroke_1_b1_conor_5));
        }
        // An empty key makes no request and shows the popup with an empty list.
        if (TextUtils.isEmpty(key)) {
            adapter.refreshListData(new ArrayList<>(), true);
            bkPopup.show(etContent, adapter);
        } else {
            searchSubscriber = requestBkList(key, new SuccessOperateListener<List<SearchBkItem>>() {
                @Override
                public void onSuccess(List<SearchBkItem> bean) {
                    adapter.refreshListData(bean, true);
                    bkPopup.show(etContent, adapter);
                }
            });
        }
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bk_select, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        // The dialog is 240dp wide, as tall as its content, and centered.
        params.width = ScreenUtils.dip2px(getContext(), 240);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        contentWatcher = new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The text is trimmed, so a key of only spaces counts as empty.
                String key = etContent.getText().toString().trim();
                selectedItem = null;
                searchByKey(key);
            }
        };
        etContent.addTextChangedListener(contentWatcher);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the dialog.
                if (selectedItem != null && eventListener != null) {
                    eventListener.onSelect(selectedItem);
                }
            }
        });

        adapter = new StockAdapter(getContext(), null);
        adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<SearchBkItem>, StockAdapter.Holder>() {
            @Override
            public void onItemClick(StockAdapter.Holder holder, List<SearchBkItem> data, int pos) {
                selectBkItem(data.get(pos));
                bkPopup.hide();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late response from refreshing the adapter and showing the popup
        // after the views are gone.
        if (searchSubscriber != null) {
            searchSubscriber.disPose();
            searchSubscriber = null;
        }
        super.onDestroyView();
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    public interface Event {
        public void onSelect(SearchBkItem item);

    }
}
