/*
 * Feeds an AdapterView timeline of similarity rows and picks one of two row layouts per item. A
 * row whose subscribe data has non-empty text gets the head layout with a subscribe button. Every
 * other row, including a null entry, gets the normal layout, which shows a similarity percent and
 * up to two stocks. Reused views keep their child views in a holder stored as the view tag, so
 * each bind overwrites the texts and listeners a recycled view may still carry. Clicks either lead
 * to login or a payment dialog that reports back through SubscribeSuccListener, or open
 * SimilarityActivity with the row's parameters; both paths cast the context to BaseActivity.
 */
package com.dalberix.dxw.lhb.similarity.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.lhb.similarity.detail.SimilarityActivity;
import com.dalberix.dxw.lhb.similarity.list.bean.SimilarZhuliStock;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.utils.MapUtils;

import java.util.List;

/**
 * 相似知力列表adapter
 */

public class SimilarListAdapter extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1, here 0 and 1.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Used to inflate rows and cast to BaseActivity inside click handlers, so it must be a
     * BaseActivity instance or clicks throw ClassCastException.
     */
    private Context context;

    /**
     * Backing rows, replaced by refreshData; may be null, which getCount treats as empty.
     */
    private List<SimilarZhuliStock> stocks;

    /**
     * Optional callback told when the user chooses to recharge or when payment succeeds; null is
     * tolerated at both call sites.
     */
    private SubscribeSuccListener subscribeListener;


    /**
     * Keeps the given list by reference, so later changes to that list appear only after
     * notifyDataSetChanged.
     */
    public SimilarListAdapter(Context context, List<SimilarZhuliStock> stocks, SubscribeSuccListener subscribeListener) {
        this.context = context;
        this.stocks = stocks;
        this.subscribeListener = subscribeListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItemViewType, which index stocks without
        // a null check, are not called for it.
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item for any position, and getItemId returns 0 for all, so callers cannot
        // fetch rows or stable ids through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Head layout only when the row exists, has subscribe data and its subscribe_text is
        // non-empty; a row whose subscribe text is blank falls to TYPE_NORMAL.
        if (null != stocks.get(position) && null != stocks.get(position).subscribe && !TextUtils.isEmpty(stocks.get(position).subscribe.subscribe_text)) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct types so the list recycles head and normal views
        // separately and the tag cast in getView gets the matching holder class.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // May be null; getItemViewType then picks TYPE_NORMAL and the else branch there blanks the
        // row.
        final SimilarZhuliStock stock = stocks.get(position);
        // The type is recomputed from the same row, so a convertView passed in was built for this
        // type and carries the matching holder tag.
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEAD:
                HeadViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_similar_list_head, null);
                    holder = new HeadViewHolder();

                    holder.lineLeftTop = convertView.findViewById(R.id.line_left_top_head);
                    holder.lineLeftMiddle = convertView.findViewById(R.id.line_left_middle_head);
                    holder.imgSimiList = (ImageView) convertView.findViewById(R.id.img_simi_list_normal_head);
                    holder.lineLeftBottom = convertView.findViewById(R.id.line_left_bottom_head);
                    holder.txtDateSimilar = (TextView) convertView.findViewById(R.id.txt_date_simal_list_head);
                    holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_title_simal_list_head);
                    holder.txtSubscribe = (TextView) convertView.findViewById(R.id.txt_subscribe_head);


                    // Storing the holder as the tag lets a reused view skip the findViewById
                    // lookups.
                    convertView.setTag(holder);
                } else {
                    holder = (HeadViewHolder) convertView.getTag();
                }


                // For a head row this always holds, since getItemViewType already required a
                // non-null stock and subscribe.
                if (null != stock && null != stock.subscribe) {
                    // The first row hides the upper connector line so the timeline starts at the
                    // top item; other head rows show it.
                    if (position == 0) {
                        holder.lineLeftTop.setVisibility(View.GONE);
                    } else {
                        holder.lineLeftTop.setVisibility(View.VISIBLE);
                    }
                    holder.txtDateSimilar.setText(stock.date);
                    holder.txtTitle.setText(stock.subscribe.subscribe_text);
                    // A new listener is set on every bind and captures this row's final stock, so
                    // a recycled button never triggers an earlier row's subscription.
                    holder.txtSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) context).reportClickEvent("xszl_dy");
                            // Logged-out users are sent to login instead; no payment dialog opens
                            // and the listener is not called.
                            if (!DxwApp.instance().isLogin()) {
                                ActivitySwitchCenter.switchToLogin();
                            } else {
                                // Opens the payment dialog on the topmost activity from the stack
                                // manager, not on the adapter's context, passing the row's tips
                                // and pay info.
                                new PayTipsWrap(ActivityStackManager.getInstance().getLast1(), stock.subscribe.subscribe_tips, stock.subscribe.zx_pay, new PayResultListener() {
                                    @Override
                                    public void gotoCharge() {
                                        // Each override calls super first; gotoCharge then
                                        // forwards to recharge and paySuccess to success when a
                                        // listener is present, while payFailed only calls super.
                                        super.gotoCharge();
                                        if (null != subscribeListener) {
                                            subscribeListener.recharge();
                                        }

                                    }

                                    @Override
                                    public void payFailed(String msg) {
                                        super.payFailed(msg);
                                    }

                                    @Override
                                    public void paySuccess(Object info) {
                                        super.paySuccess(info);
                                        if (null != subscribeListener) {
                                            subscribeListener.success();
                                        }
                                    }
                                }).start();
                            }
                        }
                    });
                }


                break;
            case TYPE_NORMAL:
                NormalViewHolder2 normalViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_similar_list_normal, null);
                    normalViewHolder = new NormalViewHolder2();

                    normalViewHolder.lineLeftTop = convertView.findViewById(R.id.line_left_top);
                    normalViewHolder.rlLeftMiddle = (RelativeLayout) convertView.findViewById(R.id.rl_left_middle);
                    normalViewHolder.lineLeftMiddle = convertView.findViewById(R.id.line_left_middle);
                    normalViewHolder.imgSimiList = (ImageView) convertView.findViewById(R.id.img_simi_list_normal);
                    normalViewHolder.lineLeftBottom = convertView.findViewById(R.id.line_left_bottom);
                    normalViewHolder.txtDateSimilar = (TextView) convertView.findViewById(R.id.txt_date_simal_list);
                    normalViewHolder.layoutMainSimi = (LinearLayout) convertView.findViewById(R.id.layout_main_simi_list);
                    normalViewHolder.txtPercent = (TextView) convertView.findViewById(R.id.txt_percent);
                    normalViewHolder.txtNameLeft = (TextView) convertView.findViewById(R.id.txt_name_left);
                    normalViewHolder.txtCodeLeft = (TextView) convertView.findViewById(R.id.txt_code_left);
                    normalViewHolder.txtDateLeft = (TextView) convertView.findViewById(R.id.txt_date_left);
                    normalViewHolder.txtNameRight = (TextView) convertView.findViewById(R.id.txt_name_right);
                    normalViewHolder.txtCodeRight = (TextView) convertView.findViewById(R.id.txt_code_right);
                    normalViewHolder.txtDateRight = (TextView) convertView.findViewById(R.id.txt_date_right);

                    convertView.setTag(normalViewHolder);
                } else {
                    normalViewHolder = (NormalViewHolder2) convertView.getTag();
                }
                // A null stock, a null stock list or an empty one goes to the else branch, which
                // blanks all texts and removes the click listener.
                if (null != stock && null != stock.stock_list && stock.stock_list.size() > 0) {
                    // Timeline markers: a row with isFirst shows the dot, side area and date and
                    // hides the middle line, and only position 0 also hides the top line. For
                    // example rows [A first, B, C first] render A with dot and date but no top
                    // line, B with top and middle lines only, and C with top line, dot and date;
                    // position 0 without isFirst takes the middle style.
                    if (position == 0 && stock.isFirst) { //第一个Item
                        normalViewHolder.lineLeftTop.setVisibility(View.GONE);
                        normalViewHolder.imgSimiList.setVisibility(View.VISIBLE);
                        normalViewHolder.lineLeftMiddle.setVisibility(View.GONE);
                        normalViewHolder.rlLeftMiddle.setVisibility(View.VISIBLE);
                        normalViewHolder.txtDateSimilar.setVisibility(View.VISIBLE);

                    } else {
                        if (stock.isFirst) { //按照月份分栏
                            normalViewHolder.lineLeftTop.setVisibility(View.VISIBLE);
                            normalViewHolder.imgSimiList.setVisibility(View.VISIBLE);
                            normalViewHolder.lineLeftMiddle.setVisibility(View.GONE);
                            normalViewHolder.rlLeftMiddle.setVisibility(View.VISIBLE);
                            normalViewHolder.txtDateSimilar.setVisibility(View.VISIBLE);
                        } else { //中间


                            normalViewHolder.lineLeftTop.setVisibility(View.VISIBLE);
                            normalViewHolder.imgSimiList.setVisibility(View.GONE);
                            normalViewHolder.lineLeftMiddle.setVisibility(View.VISIBLE);
                            normalViewHolder.rlLeftMiddle.setVisibility(View.GONE);
                            normalViewHolder.txtDateSimilar.setVisibility(View.GONE);
                        }
                    }
                    normalViewHolder.txtDateSimilar.setText(stock.date);
                    normalViewHolder.txtPercent.setText(stock.similar_percent);

                    // The left slot always shows stock_list element 0, which exists because the
                    // guard above required a non-empty list.
                    normalViewHolder.txtNameLeft.setText(stock.stock_list.get(0).name);
                    normalViewHolder.txtCodeLeft.setText(stock.stock_list.get(0).code);
                    normalViewHolder.txtDateLeft.setText(stock.stock_list.get(0).date_desc);

                    //stock.stock_list.size() < 2的时候现在没有数据
                    if (stock.stock_list.size() >= 2) {
                        normalViewHolder.txtNameRight.setText(stock.stock_list.get(1).name);
                        normalViewHolder.txtCodeRight.setText(stock.stock_list.get(1).code);
                        normalViewHolder.txtDateRight.setText(stock.stock_list.get(1).date_desc);
                    } else {
                        // With a single stock the right slot is cleared, because a recycled view
                        // may still show an earlier row's second stock.
                        normalViewHolder.txtNameRight.setText("");
                        normalViewHolder.txtCodeRight.setText("");
                        normalViewHolder.txtDateRight.setText("");
                    }

                    // Clicking the main area opens SimilarityActivity only when para is non-null
                    // and non-empty; the map is converted to a Bundle for the new screen.
                    normalViewHolder.layoutMainSimi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != stock.para && null != stock.para) {
                                if (stock.para.size() > 0) {
                                    ((BaseActivity) context).activitySwitchWithBundle(SimilarityActivity.class, MapUtils.transMapToBundle(stock.para));
                                }
                            }
                        }
                    });

                } else {
                    // Blanks a reused view and drops its listener so tapping it cannot open
                    // another row's detail.
                    normalViewHolder.txtDateSimilar.setText("");
                    normalViewHolder.txtPercent.setText("");
                    normalViewHolder.txtNameLeft.setText("");
                    normalViewHolder.txtCodeLeft.setText("");
                    normalViewHolder.txtDateLeft.setText("");
                    normalViewHolder.txtNameRight.setText("");
                    normalViewHolder.txtCodeRight.setText("");
                    normalViewHolder.txtDateRight.setText("");
                    normalViewHolder.layoutMainSimi.setOnClickListener(null);
                }
                break;
        }

        return convertView;
    }

    /**
     * Swaps in a new list by reference and redraws; passing null shows an empty list because
     * getCount then returns 0.
     */
    public void refreshData(List<SimilarZhuliStock> stocks) {
        this.stocks = stocks;
        notifyDataSetChanged();
    }


    /**
     * View cache for the normal layout, filled once at inflation and kept in the view tag.
     */
    class NormalViewHolder2 {

        View lineLeftTop;
        RelativeLayout rlLeftMiddle;
        View lineLeftMiddle;
        ImageView imgSimiList;
        View lineLeftBottom;
        TextView txtDateSimilar;
        LinearLayout layoutMainSimi;
        TextView txtNameLeft;
        TextView txtCodeLeft;
        TextView txtDateLeft;
        TextView txtNameRight;
        TextView txtCodeRight;
        TextView txtDateRight;

        TextView txtPercent;
    }

    /**
     * View cache for the head layout; binding updates only the top line, date, title and subscribe
     * button.
     */
    class HeadViewHolder {

        View lineLeftTop;
        View lineLeftMiddle;
        ImageView imgSimiList;
        View lineLeftBottom;
        TextView txtDateSimilar;
        TextView txtTitle;
        TextView txtSubscribe;
    }
}
