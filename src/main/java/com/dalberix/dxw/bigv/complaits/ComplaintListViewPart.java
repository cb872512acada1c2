/*
 * Inflates the complaint-record layout, binds its list and empty text with ButterKnife, and fills
 * them from ComplaintListData. bindData may be called repeatedly: the first call with data creates
 * the ComplaintAdapter, and later calls refresh it.
 */
package com.dalberix.dxw.bigv.complaits;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.R;
import com.dalberix.dxw.bigv.complaits.adapter.ComplaintAdapter;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintListData;

/**
 * 投诉记录: the views of FragmentComplaintList, the user's complaints and how each was handled.
 */
class ComplaintListViewPart {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private final BaseActivity activity;
    private final View contentView;
    private ComplaintAdapter adapter;

    public ComplaintListViewPart(BaseActivity activity, FragmentManager fragmentManager, ViewGroup container) {
        this.activity = activity;
        // Inflated with attachToRoot false, so the caller must add getContentView to the container
        // itself.
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_complaint_list_part, container, false);
        ButterKnife.bind(this, contentView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * An empty or missing list shows the empty text instead of the list.
     */
    public void bindData(ComplaintListData data) {
        // Visibility is set before the null check, so a null result still swaps the list for the
        // empty text.
        boolean empty = data == null || data.list == null || data.list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        lvList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With null data the adapter is neither created nor refreshed, so old rows stay in the
        // hidden list.
        if (data == null) {
            return;
        }
        if (adapter == null) {
            adapter = new ComplaintAdapter(activity, data.list);
            lvList.setAdapter(adapter);
        } else {
            adapter.refreshListData(data.list, true);
        }
    }

    public void showMessage(String msg) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            activity.showBlankToast(msg);
        }
    }
}
