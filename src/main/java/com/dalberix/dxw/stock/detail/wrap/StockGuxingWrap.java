/*
 * Loads and shows a header summary plus a foldable list of content items for one code inside a
 * supplied root view. The constructor binds the annotated views through ButterKnife and reads the
 * saved fold state. `refresh()` sends the code through `HttpHelper`. A successful response goes to
 * `setData`, which fills the header, creates or refreshes the content adapter, applies the fold
 * state and wires the fold toggle. A failed one shows the server message as a toast.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.stock.adapter.GuxingHeaderAdapter;
import com.dalberix.dxw.stock.detail.adapter.GuxingConentItemAdapter;
import com.dalberix.dxw.stock.detail.bean.GuxingData;
import com.dalberix.dxw.stock.detail.bean.GuxingHeaderInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;

/**
 * 个股页 的 标签页 股性 中 股性的 模块
 */
public class StockGuxingWrap {
    private Context context;
    private BaseFragment fragment;
    private View rootView;
    private String code;
    @BindView(R.id.tv_fold_guxing)
    TextView tvFoldGuxing;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_score)
    TextView tvHeaderScore;
    @BindView(R.id.tv_header_desc)
    TextView tvHeaderDesc;
    @BindView(R.id.rv_header_content)
    RecyclerView rvHeaderContent;
    @BindView(R.id.ll_content)
    ListLinearLayout llContent;
    private BaseWrap.onDataFinish dataFinishListener;
    private GuxingConentItemAdapter contentItemAdapter;
    /**
     * When true, `llContent` is hidden. The starting value comes from the shared preference
     * "KeyGuXingIsFold" and defaults to true, so the list starts collapsed until the user expands
     * it once.
     */
    private boolean fold;

    public StockGuxingWrap(View rootView, BaseFragment fragment, String code
            , BaseWrap.onDataFinish listener) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        this.fragment = fragment;
        this.code = code;
        this.dataFinishListener = listener;
        // Fills the `@BindView` fields from `rootView`, so it must run before any of those views
        // is touched by `setData` or `updateFold`.
        ButterKnife.bind(this, rootView);
        fold = SPUtils.getBoolean(context, "KeyGuXingIsFold", true);
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        HttpHelper.getInstance().getStockGuxing(map, new BaseSubscriber<ResBean<GuxingData>>(fragment, false) {
            @Override
            public void onCompleted() {
                if (dataFinishListener != null) {
                    dataFinishListener.onDataLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(ResBean<GuxingData> data) {
                // On a non-success response only a toast is shown, and the views keep whatever
                // they displayed before.
                if (data.isSuccess()) {
                    setData(data.getData());
                } else {
                    fragment.showBlankToast(data.getMsg());
                }
            }
        });
    }
    public View getView() {
        return rootView;
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }

    public void refresh() {
        loadData();
    }

    public void setData(GuxingData data) {
        GuxingHeaderInfo headerInfo = data.head_info;
        // The header is optional: with a null `head_info`, or a null `f_list`, the matching views
        // keep their previous contents instead of being cleared.
        if (headerInfo != null) {
            tvHeaderTitle.setText(headerInfo.t1);
            tvHeaderScore.setText(data.head_info.score);
            tvHeaderDesc.setText(data.head_info.t2);
            if (data.head_info.f_list != null) {
                // Two columns; a fresh layout manager and adapter are set on every call that
                // carries an `f_list`.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                rvHeaderContent.setLayoutManager(layoutManager);
                rvHeaderContent.setAdapter(new GuxingHeaderAdapter(context, data.head_info.f_list, null));
            }
        }
        // The adapter is created and attached once, together with the margin listener; later calls
        // only hand it the new list.
        if (contentItemAdapter == null) {
            contentItemAdapter = new GuxingConentItemAdapter(context, data.list);
            llContent.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams layoutParams, int index) {
                    // Gives every item view added to the list a 5dp top gap.
                    layoutParams.topMargin = ScreenUtils.dip2px(context, 5.0F);
                }
            });
            llContent.setAdapter(contentItemAdapter);
        } else {
            contentItemAdapter.refreshListData(data.list);
        }
        // Reapplies the current state so new content respects the collapsed or expanded choice.
        updateFold(fold);
        // Reassigned on each `setData`, replacing the previous listener. Each click flips the
        // state, updates the views and saves it, so a new instance restores the same choice.
        tvFoldGuxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fold = !fold;
                updateFold(fold);
                SPUtils.putBoolean(context, "KeyGuXingIsFold", fold);
            }
        });
    }

    public void showView() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Folded: list gone, label "展开" with the down arrow. Unfolded: list visible, label "收起" with
     * the up arrow. The zeros leave the other three drawable slots empty.
     */
    private void updateFold(boolean fold) {
        llContent.setVisibility(fold ? View.GONE : View.VISIBLE);
        tvFoldGuxing.setText(fold ? "展开" : "收起");
        tvFoldGuxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, fold ? R.drawable.ic_arrow_down_6 : R.drawable.ic_arrow_up_4, 0);
    }
}
