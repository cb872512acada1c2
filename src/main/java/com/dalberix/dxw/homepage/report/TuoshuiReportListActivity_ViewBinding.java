/*
 * Butter Knife binding for TuoshuiReportListActivity. The constructor looks up ten views in
 * source, including the refresh container and the report list, and stores each in the activity's
 * matching package-private field. unbind releases all of them and its own reference to the
 * activity, and may run only once.
 */
package com.dalberix.dxw.homepage.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of TuoshuiReportListActivity; every id is required.
 */
public class TuoshuiReportListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private TuoshuiReportListActivity target;

    @UiThread
    public TuoshuiReportListActivity_ViewBinding(TuoshuiReportListActivity target, View source) {
        this.target = target;

        // Each lookup checks both the id and the class, so a layout without one of these views, or
        // with a view of another type under its id, fails here rather than on first use.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_tuoshui, "field 'slParent'", SmartRefreshLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_tuoshui_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_desc, "field 'tvDesc'", TextView.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_expired, "field 'tvExpired'", TextView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_subscribe, "field 'tvSubscribe'", TextView.class);
        target.tvRecommendLeft = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_recommend_left, "field 'tvRecommendLeft'", TextView.class);
        target.tvRecommendRight = Utils.findRequiredViewAsType(source, R.id.tv_tuoshui_recommend_right, "field 'tvRecommendRight'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_tuoshui_list, "field 'rvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TuoshuiReportListActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on an activity this binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the views so the binding stops pointing at the activity.
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity keeps no views after
        // unbinding.
        target.titleBar = null;
        target.slParent = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvExpired = null;
        target.tvSubscribe = null;
        target.tvRecommendLeft = null;
        target.tvRecommendRight = null;
        target.rvList = null;
    }
}
