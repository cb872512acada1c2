/*
 * Binds the activity's views by id, casts each one to its field type, and routes clicks on the
 * back button and the subscribe layout through a debouncing listener to onViewClicked. unbind
 * clears those fields and detaches both listeners. It can run only once: a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class SalesDepartDetailActivity_ViewBinding implements Unbinder {
    private SalesDepartDetailActivity target;

    private View imgBackView;
    private View layoutDingyueView;

    @UiThread
    public SalesDepartDetailActivity_ViewBinding(SalesDepartDetailActivity target) {
        // Binds against the decor view, so the activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesDepartDetailActivity_ViewBinding(final SalesDepartDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field in its
        // message.
        view = Utils.findRequiredView(source, R.id.img_back_sales, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back_sales, "field 'imgBack'", RelativeLayout.class);
        // Kept so that unbind can remove the listener.
        imgBackView = view;
        // Debouncing drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue_sales, "field 'imgDingyue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_dingyue_sales, "field 'layoutDingyue' and method 'onViewClicked'");
        target.layoutDingyue = Utils.castView(view, R.id.layout_dingyue_sales, "field 'layoutDingyue'", RelativeLayout.class);
        layoutDingyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_center_sales, "field 'title'", TextView.class);
        target.tlTable = Utils.findRequiredViewAsType(source, R.id.tl_table, "field 'tlTable'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind fail the null check.
        SalesDepartDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.imgDingyue = null;
        target.layoutDingyue = null;
        target.title = null;
        target.tlTable = null;
        target.vpContent = null;

        // Listeners are detached so that the views no longer reference the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        layoutDingyueView.setOnClickListener(null);
        layoutDingyueView = null;
    }
}
