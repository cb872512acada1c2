/*
 * Shows a list of securities-firm entries in a RecyclerView, plus one tips row at the end. Each
 * entry has an optional account-opening button and an optional trade entry. getItemCount,
 * getItemViewType and onCreateViewHolder agree on the row types: the last position is the tips row
 * (type 2), recommended items use type 1 and the rest use type 0. Types 0 and 1 share the
 * DefaultViewHolder fields, so onBindViewHolder fills both the same way. Taps are routed by item
 * key: some firms first need the user's mobile number or a login, and the others open the item's
 * URL in a web view. After opening, the item and its key are stored in TradeCache, and the
 * constructor's listeners are told of the tap.
 */
package com.dalberix.dxw.trade.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.h5.QcgTradeWebViewActivity;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.model.SecuritiesEnumType;
import com.dalberix.dxw.trade.model.TradeCache;
import com.dalberix.dxw.trade.util.LoginStatusHelper;
import com.dalberix.dxw.trade.util.TradeH5ParamUtils;
import com.dalberix.dxw.trade.view.TradeListActivity;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.LogUtils;

import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TradeBean.ListBean> list;
    /**
     * Receives the tapped open-account button, whose tag holds the OnKaiHuPermissionListener that
     * does the actual opening; may be null.
     */
    private View.OnClickListener kaihuClickListener;
    /**
     * Called with the tapped view after either kind of tap; may be null.
     */
    private View.OnClickListener tradeEntryClickListener;
    /**
     * Text for the tips row, set through setBottomTips.
     */
    private String bottomTips;

    private RecyclerView recyclerView;

    public TradeAdapter(Context context, List<TradeBean.ListBean> list,
                        View.OnClickListener kaihuClickListener,
                        View.OnClickListener tradeEntryClickListener) {
        this.context = context;
        this.list = list;
        this.kaihuClickListener = kaihuClickListener;
        this.tradeEntryClickListener = tradeEntryClickListener;
    }

    /**
     * A null or empty list gives 0, so no tips row appears then; otherwise the count is one more
     * than the list size, e.g. 3 entries give 4 rows with the tips at position 3.
     */
    @Override
    public int getItemCount() {
        // one extra item for the bottom tips
        return list==null||list.size()==0? 0:list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is checked before the list is indexed, since the tips row has no list
        // entry.
        if (position==getItemCount()-1){
            return 2;
        }
        // Recommended entries get type 1, so onCreateViewHolder inflates the recommend layout for
        // them.
        return list.get(position).isRecommend()?1:0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // This is the tips row: its holder is a BottomTipsViewHolder because getItemViewType
        // returned 2 for this position, and only its text is set.
        if (position==getItemCount()-1){
            ((BottomTipsViewHolder)holder).tvTips.setText(bottomTips);

            return;
        }

        final TradeBean.ListBean item = list.get(position);

        // Both type 0 and type 1 holders pass this cast, because RecommemdHolder extends
        // DefaultViewHolder.
        final DefaultViewHolder defaultHolder = ((DefaultViewHolder) holder);
        ImageUtils.loadImageByURL(defaultHolder.iv,item.getImg_url());
        defaultHolder.tvTitle.setText(item.getTitle());
        defaultHolder.tvDesc.setText(item.getDesc());
        // The open-account button shows only when getKaihu() is 1.
        defaultHolder.btnKaihu.setVisibility(1==item.getKaihu()?
            View.VISIBLE:View.GONE);
        LogUtils.e("View.VISIBLE --> " + (1==item.getKaihu()));
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so taps act on the item now shown.
        defaultHolder.btnKaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The opening is deferred into this callback: the tap handler only builds it and
                // passes it on through the view's tag.
                TradeListActivity.OnKaiHuPermissionListener l = new TradeListActivity.OnKaiHuPermissionListener() {

                    @Override
                    public void onPermissionsGranted() {
                        // xinshidai first obtains the user's mobile number through
                        // LoginStatusHelper; the URL is opened and the cache written only inside
                        // that callback.
                        if (SecuritiesEnumType.xinshidai.getType().equals(item.getKey())){
                            new LoginStatusHelper().operateWithMobile((BaseActivity)context, new LoginStatusHelper.OnMobileListener() {
                                @Override
                                public void getMobile(String mobile) {
                                    String url = item.getUrl_obj().getUrl_kaihu();
                                    QcgTradeWebViewActivity.actionStart(context, url, "TYPE_OPEN");

                                    if (!TextUtils.isEmpty(item.getKey())){
                                        TradeCache.saveKey(item.getKey());
                                        TradeCache.saveValue(item);
                                    }
                                }
                            });
                        }else{
                            if(SecuritiesEnumType.huaxi.getType().equals(item.getKey())){
                                // huaxi needs a logged-in user: without one, the login screen
                                // opens and the return skips the cache write below.
                                if (!DxwApp.instance().isLogin()){
                                    ActivitySwitchCenter.switchToLogin();
                                    return;
                                }
                                HuaxiApiWrap.openAccount((Activity) context);
                            }else{
                                String url = item.getUrl_obj().getUrl_kaihu();

                                QcgTradeWebViewActivity.actionStart(context, url, "TYPE_OPEN");
                            }

                            // The cache is written only for a non-empty key, in both the huaxi
                            // branch and the URL branch.
                            if (!TextUtils.isEmpty(item.getKey())){
                                TradeCache.saveKey(item.getKey());
                                TradeCache.saveValue(item);
                            }
                        }
                    }
                };

                ((BaseActivity)context).reportClickEvent("kaihu_" + item.getKey());
                // The callback travels as the view tag, so kaihuClickListener must read it from
                // the view it receives to carry out the opening.
                v.setTag(l);
                if (kaihuClickListener != null) {
                    kaihuClickListener.onClick(v);
                }

                // tradeEntryClickListener is also told of account-opening taps, after
                // kaihuClickListener.
                if (tradeEntryClickListener != null) {
                    tradeEntryClickListener.onClick(v);
                }
            }
        });

        // The trade entry shows only when the item has trade text.
        if (!TextUtils.isEmpty(item.getText_trade())) {
            defaultHolder.tvTradeEntry.setVisibility(View.VISIBLE);
            defaultHolder.tvTradeEntry.setText(item.getText_trade());
            defaultHolder.tvTradeEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // xinshidai waits for the mobile number, then adds its own trade parameters to
                    // the entry URL before opening it.
                    if (SecuritiesEnumType.xinshidai.getType().equals(item.getKey())) {
                        new LoginStatusHelper().operateWithMobile((BaseActivity)context, new LoginStatusHelper.OnMobileListener() {
                            @Override
                            public void getMobile(String mobile) {
                                String url = item.getUrl_obj().getUrl_trade_entry();
                                url = TradeH5ParamUtils.addXsdTradeParams(context, url);
                                QcgTradeWebViewActivity.actionStart(context, url);

                                if (!TextUtils.isEmpty(item.getKey())) {
                                    TradeCache.saveKey(item.getKey());
                                    TradeCache.saveValue(item);
                                }
                            }
                        });
                    } else if (SecuritiesEnumType.hualin.getType().equals(item.getKey())) {
                            // hualin appends the parameters from getHlzqParams to the entry URL
                            // through spliceParam.
                            String url = item.getUrl_obj().getUrl_trade_entry();
                            String hlzqParams = TradeH5ParamUtils.getHlzqParams(context);
                            url = TradeH5ParamUtils.spliceParam(url, hlzqParams);
                            QcgTradeWebViewActivity.actionStart(context, url);

                            if (!TextUtils.isEmpty(item.getKey())) {
                                TradeCache.saveKey(item.getKey());
                                TradeCache.saveValue(item);
                            }
                    } else if(SecuritiesEnumType.huaxi.getType().equals(item.getKey())){

                        // Without a login, the user goes to the login screen, and the return also
                        // skips the click report and tradeEntryClickListener below.
                        if (!DxwApp.instance().isLogin()){
                            ActivitySwitchCenter.switchToLogin();
                            return;
                        }
                        HuaxiApiWrap.openTradeIndex((BaseActivity) context);
                        if (!TextUtils.isEmpty(item.getKey())) {
                            TradeCache.saveKey(item.getKey());
                            TradeCache.saveValue(item);
                        }
                    }else {
                        String url = item.getUrl_obj().getUrl_trade_entry();
                        QcgTradeWebViewActivity.actionStart(context, url);

                        if (!TextUtils.isEmpty(item.getKey())) {
                            TradeCache.saveKey(item.getKey());
                            TradeCache.saveValue(item);
                        }
                    }
                    ((BaseActivity)context).reportClickEvent("jiaoyi_" + item.getKey());

                    // Every branch except a huaxi tap without login reaches this point; for
                    // xinshidai it does not depend on the mobile callback having run.
                    if (tradeEntryClickListener != null) {
                        tradeEntryClickListener.onClick(v);
                    }
                }
            });
        } else {
            // The entry is hidden when there is no trade text, so a recycled holder does not keep
            // a previous item's entry.
            defaultHolder.tvTradeEntry.setVisibility(View.GONE);
            defaultHolder.tvTradeEntry.setOnClickListener(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These types match getItemViewType: 2 is the tips row, 1 is a recommended entry, and
        // anything else is the default entry layout. Views are inflated without attaching, because
        // RecyclerView adds them itself.
        if (2 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trade_bottom, parent, false);
            return new BottomTipsViewHolder(view);
        }

        if (1 == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trade_recomend, parent, false);
            return new RecommemdHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trade, parent, false);
        return new DefaultViewHolder(view);
    }

    /**
     * No notify is issued here, so new text appears only when the last row is next bound.
     */
    public void setBottomTips(String text) {
        bottomTips = text;
    }

    /**
     * For a recommended entry, the whole vg_trade_entry area forwards taps to tvTradeEntry, so it
     * runs the same handler that onBindViewHolder set.
     */
    class RecommemdHolder extends DefaultViewHolder{
        @BindView(R.id.vg_trade_entry)
        ViewGroup vgTradeEntry;

        public RecommemdHolder(View view) {
            super(view);
            // vgTradeEntry is already bound here: super(view) calls ButterKnife.bind on this
            // holder, which binds the fields of its runtime class.
            vgTradeEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvTradeEntry.performClick();
                }
            });
        }
    }

    /**
     * ButterKnife fills these fields in the constructor from the ids in the annotations.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.btn_kaihu)
        Button btnKaihu;
        @BindView(R.id.tv_trade_entry)
        TextView tvTradeEntry;

        DefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BottomTipsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_tips)
        LinearLayout llTips;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public BottomTipsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
