/*
 * Builds the submission form: a text box, a grid of picked images with an add slot, and back and
 * submit buttons, then passes user actions to an Event listener. The items list is shared with
 * ImageSelectAdapter, so every change to it is followed by notifyDataSetChanged. The add slot is a
 * mode-1 item kept at the end, and the third picked image replaces it. Without setEventListener,
 * back, image picking and commit do nothing.
 */
package com.dalberix.dxw.uc.supply;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.common.adapter.ImageSelectAdapter;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ImageSelectItem;
import com.dalberix.library.listener.OperateListener;

import java.util.ArrayList;
import java.util.List;

class SupplayViewPart {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private ImageSelectAdapter adapter;
    /**
     * Passed by reference to the adapter and to onCommit, so the host reads and edits these same
     * items, for example setting their url.
     */
    private List<ImageSelectItem> items = new ArrayList();
    private Context context;
    private FragmentManager fragmentManager;
    private View rootView;
    private LayoutInflater inflater;
    private Event listener;

    /**
     * Callbacks the host implements; onSelectImage must hand a Uri for the picked image back
     * through the callback.
     */
    public interface Event {
        void onSelectImage(OperateListener<Uri> callback);

        void onBack();

        void onCommit(String text, List<ImageSelectItem> images, final OperateListener callback);
    }

    public SupplayViewPart(Context context, ViewGroup container, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false; the host returns it through getRootView as the
        // fragment's view.
        rootView = inflater.inflate(R.layout.fragment_user_supply_data, container, false);

        initViews();
    }

    /**
     * Removes a picked image and, if the list now ends with an image-mode item, appends a new
     * mode-1 add slot. For example, removing one of three images gives two images plus the slot
     * again.
     */
    private void removeItem(ImageSelectItem item) {
        items.remove(item);
        ImageSelectItem last = items.get(items.size() - 1);
        if(last.isImageMode()) {
            item = new ImageSelectItem();
            item.mode = 1;
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves a single mode-1 item, the add slot, as the starting list for initViews and reset.
     */
    private void resetItems() {
        items.clear();
        ImageSelectItem selectItem = new ImageSelectItem();
        selectItem.mode = 1;
        items.add(selectItem);
    }

    private void initViews() {
        // Fills the @BindView fields, which must be set before the listeners below are attached.
        ButterKnife.bind(this, rootView);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBack();
            }
        });

        // The list must hold the add slot before the adapter is built on it.
        resetItems();

        adapter = new ImageSelectAdapter(context, items);
        adapter.setmEventListener(new ImageSelectAdapter.Event() {
            @Override
            public void onSelect(ImageSelectItem item) {
                selectImage(item);
            }

            @Override
            public void onClear(ImageSelectItem item) {
                removeItem(item);
            }
        });
        gvList.setAdapter(adapter);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The item argument is not used; each pick creates a new item from the returned Uri.
     */
    private void selectImage(ImageSelectItem item) {
        OperateListener callback = new OperateListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                ImageSelectItem item = new ImageSelectItem();
                item.path = uri;
                // At size 3 the last entry is removed and the image appended, so [img, img, slot]
                // becomes three images. Otherwise the image goes just before the last entry, so
                // [slot] becomes [img, slot].
                if(items.size() == 3) {
                    items.remove(items.size() - 1);
                    items.add(item);
                } else {
                    items.add(items.size() - 1, item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        };

        if(listener != null)
            listener.onSelectImage(callback);
    }

    private void commit() {
        // Text is trimmed, so input of only spaces counts as empty and is rejected with a toast.
        String text = etContent.getText().toString().trim();

        if(TextUtils.isEmpty(text)) {
            showToast("请输入内容");
            return;
        }

        if(listener != null)
            listener.onCommit(text, items, null);
    }


    public View getRootView() {
        return rootView;
    }

    /**
     * Called by the host after a successful post to clear the text and return the grid to just the
     * add slot.
     */
    public void reset() {
        etContent.setText("");
        resetItems();
        adapter.notifyDataSetChanged();
    }

    public void setEventListener(Event listener) {
        this.listener = listener;
    }

    public void showToast(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}
