/*
 * Abstract base for horizontal list blocks. It inflates the subclass layout, or wraps a given
 * view, then binds the title, more, tips and list views. It sets rvList to scroll horizontally
 * with a right gap converted from getHorizontalSpace dp. setData fills only the header texts and
 * visibility; the list adapter is left to subclasses.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.main.fragment1.bean.BlockListData;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;

public abstract class BaseListWrap<T> extends BaseHomeUIBlockWrap {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    protected Context mContext;
    private View rootView;

    /**
     * getXmlId and getHorizontalSpace are called here, before subclass fields are initialized, so
     * overrides must return values that do not depend on subclass fields.
     */
    public BaseListWrap(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(getXmlId(), null, false);
        initViews();
    }

    public BaseListWrap(View view) {
        rootView = view;
        mContext = view.getContext();
        initViews();
    }

    protected abstract int getXmlId();

    @Override
    public View getItemView() {
        return rootView;
    }

    private void initViews() {
        ButterKnife.bind(this, rootView);
        rvList.setNestedScrollingEnabled(false);

        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvList.setNestedScrollingEnabled(false);

        // RecyclerViewSpacesItemDecoration reads the gap under the "right_decoration" key. For
        // example, 8 dp at density 3 gives 24 px.
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("right_decoration", ScreenUtils.dip2px(mContext,
                getHorizontalSpace()));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
    }

    protected abstract int getHorizontalSpace();

    /**
     * Null data or a null list hides the whole block and returns early, leaving the old texts in
     * place. Otherwise the title and tips are converted from HTML, "more" appears only with a
     * non-null more_param, and an empty sub_title hides the tips.
     */
    public void setData(final BlockListData<T> data) {
        if (data == null || data.list == null) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(SpanUtils.htmlToText(data.title));

        tvMore.setVisibility(data.more_param == null ? View.GONE : View.VISIBLE);
        // The click listener is attached even when tvMore is gone; a gone view receives no clicks,
        // so it fires only when more_param is present.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchByParam(data.more_param);
            }
        });

        tvTips.setText(SpanUtils.htmlToText(data.sub_title));
        tvTips.setVisibility(TextUtils.isEmpty(data.sub_title) ? View.GONE : View.VISIBLE);
    }
}
