/*
 * Binds the fragment's recycler view and save button to its fields. Clicks on the save button go
 * to onViewClicked through a debouncing listener. The button view is kept so unbind can remove
 * that listener and release both fields.
 */
package com.dalberix.dxw.stock.optionalsortset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class OptionalSortSetFragment_ViewBinding implements Unbinder {
    private OptionalSortSetFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View saveSetView;

    @UiThread
    public OptionalSortSetFragment_ViewBinding(final OptionalSortSetFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_optional_sort, "field 'mRecyclerView'", RecyclerView.class);
        // A single lookup serves both the txtSaveSet field and the click handler, so the id must
        // exist in the layout.
        View view = Utils.findRequiredView(source, R.id.txt_save_set, "field 'txtSaveSet' and method 'onViewClicked'");
        target.txtSaveSet = Utils.castView(view, R.id.txt_save_set, "field 'txtSaveSet'", TextView.class);
        saveSetView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its reset, so quick
        // double taps send one save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalSortSetFragment target = this.target;
        // Calling unbind twice throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.txtSaveSet = null;

        // Removing the listener drops the reference it holds to the fragment.
        saveSetView.setOnClickListener(null);
        saveSetView = null;
    }
}
