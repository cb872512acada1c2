/*
 * A list adapter with one no-data row that, after layout, is resized to fill the list's height
 * below a header view. getView inflates or reuses the row, then registers a one-shot layout
 * listener on the list that sets the row's width and height.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.LogUtils;

public class EmptyDataHeaderAdapter extends android.widget.BaseAdapter {

    private Context context;

    private View headerView;

    public EmptyDataHeaderAdapter(Context context, View headerView){
        this.context = context;
        this.headerView = headerView;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        if(view == null){
            // A recycled row is reused; otherwise a new one is inflated without a parent.
            view = View.inflate(context, R.layout.layout_no_data_common,null);
        }
        final ViewGroup vgParent = view.findViewById(R.id.vg_parent);

        // 布局完成后让空视图填满列表中头部以外的区域
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int headerHeight = 0;
                if(headerView != null){
                    headerHeight = headerView.getHeight();
                }

                // For example, a 1200px list with a 300px header gives a 900px row. The size
                // changes only when it differs, which avoids a needless relayout; a null header
                // counts as height 0.
                if (vgParent.getLayoutParams() != null && vgParent.getLayoutParams().height != viewGroup.getHeight() - headerHeight) {
                    vgParent.getLayoutParams().width = viewGroup.getWidth();
                    vgParent.getLayoutParams().height = viewGroup.getHeight() - headerHeight;
                    vgParent.requestLayout();
                    LogUtils.i("EmptyDataAdapter","height:"+viewGroup.getHeight());
                }
                // The listener removes itself after its first run, so each getView call resizes at
                // most once.
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return view;
    }
}
