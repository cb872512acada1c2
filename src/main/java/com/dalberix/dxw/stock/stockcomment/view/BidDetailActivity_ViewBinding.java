/*
 * Binds each @BindView field of BidDetailActivity from the given root view and clears them again
 * in unbind. Construction has to run first. unbind can run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Binds the views of BidDetailActivity; every id is required.
 */
public class BidDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards marks the binding as
     * cleared.
     */
    private BidDetailActivity target;

    @UiThread
    public BidDetailActivity_ViewBinding(BidDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description for ButterKnife's error message and a class that
        // the found view is checked against. A missing id or a wrong view class therefore fails
        // here, during binding, rather than at first use.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_stock, "field 'tvStock'", TextView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_header, "field 'tvHeader'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bid_detail_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_author, "field 'tvAuthor'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_date, "field 'tvDate'", TextView.class);
        target.tvAsker = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_asker, "field 'tvAsker'", TextView.class);
        target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_desc_title, "field 'tvDescTitle'", TextView.class);
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_bid_detail_desc, "field 'llDesc'", LinearLayout.class);
        // vgPay is declared as a plain View, so it uses findRequiredView with no type check.
        target.vgPay = Utils.findRequiredView(source, R.id.vg_bid_detail_pay, "field 'vgPay'");
        target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_pay_desc, "field 'tvPayDesc'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_pay, "field 'tvPay'", TextView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_bid_detail_reward, "field 'tvReward'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BidDetailActivity target = this.target;
        // target is copied into a local first, so the check and the clearing below use the same
        // reference after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field removes the activity's references to its views; any use of them
        // after unbinding finds null.
        target.titleBar = null;
        target.tvStock = null;
        target.tvHeader = null;
        target.ivAvatar = null;
        target.tvAuthor = null;
        target.tvDate = null;
        target.tvAsker = null;
        target.tvDescTitle = null;
        target.llDesc = null;
        target.vgPay = null;
        target.tvPayDesc = null;
        target.tvPay = null;
        target.tvReward = null;
    }
}
