/*
 * Fills the rows of an event list from HomeItemList models and wires their clicks. bindConvertView
 * reuses a Holder cached in each row view's tag and resets and re-applies all visibility, text,
 * margins and listeners on every call. The mode field (MODE_1, MODE_6, MODE_7 or MODE_9) picks
 * between a timeline layout and a compact one. bindHeadTitle joins the model's heads into one
 * coloured, clickable title, then addTagImages adds as many tag images as fit beside it, using
 * getTitleMaxWidth and measureTextWidth to find the free width. Every click path first calls
 * handleAlertClick, which sends alert items to login or to a pay dialog and stops the normal
 * action. The item_ids of opened rows are kept in clickedIds and stored through SPUtils as one
 * comma-joined string, so rows already read show in normal weight instead of bold.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.interfaces.StockSubChartListener;
import com.dalberix.dxw.base.view.DividerView;
import com.dalberix.dxw.event.bean.EventPayInfo;
import com.dalberix.dxw.event.utils.ItemListSwitchUtils;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.PayType;
import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.dxw.stock.bean.ItemHeadList;
import com.dalberix.dxw.stock.interfaces.LocationListener;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TimeUtils;
import com.dalberix.library.widget.CommonLinkMovementMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row views are recycled, so nothing set on a Holder may be assumed to persist from an earlier
 * bind. modelList is the same list that was handed to BaseAdapter.
 */
public class HomeItemListAdapter extends BaseAdapter<HomeItemList> {
    private View.OnClickListener clickListener;
    /**
     * When set, a row click reports its position here instead of navigating by the model's param.
     */
    private OnHomeItemClickListener itemClickListener;
    /**
     * Passed on to the navigation helpers when a row or a head segment is clicked.
     */
    private StockSubChartListener subChartListener;
    /**
     * Runs on each row click after the read state is updated and before navigation.
     */
    private View.OnClickListener eventDetailClickListener;

    /**
     * Receives the model whose location icon was tapped in MODE_6.
     */
    private LocationListener locationListener;
    private String pageTag;
    /**
     * Decides padding, text sizes, margins, which date and time views show, and the dot and line
     * views. With a value other than the four constants, most of the mode switches have no
     * matching case and leave those views as they were.
     */
    private int mode;

    public static final int MODE_1 = 1;
    public static final int MODE_6 = 6;
    public static final int MODE_9 = 9;
    public static final int MODE_7 = 7;
    /**
     * Only one pay dialog is kept, and a showing one is dismissed before a new one replaces it.
     */
    private CommonPayDialog payDialog;
    /**
     * Asked to reload the list after a payment succeeds or when recharge is chosen.
     */
    private OnHomeItemListRefreshListener refreshListener;
    
    /**
     * item_id values of rows the user has opened. They are read from storage in the constructor,
     * and a row whose id is listed renders its title and content in normal weight.
     */
    private List<String> clickedIds;
    /**
     * Storage key for the ids, which are saved as a single comma-separated string.
     */
    private String clickedItemsKey = "SP_CLICKED_ITEM_LIST";

    /**
     * Defaults to MODE_1 with no sub-chart, location or refresh listener. Each shorter constructor
     * passes nulls down until the eight-argument one runs.
     */
    public HomeItemListAdapter(Context context, List<HomeItemList> modelList, View.OnClickListener clickListener){
        this(context, modelList,clickListener, null, HomeItemListAdapter.MODE_1);
    }

    public HomeItemListAdapter(Context context, List<HomeItemList> modelList, StockSubChartListener listener, int mode){
        this(context, modelList,null, listener, mode);
    }

    public HomeItemListAdapter(Context context,  List<HomeItemList> modelList, View.OnClickListener clickListener, StockSubChartListener subChartListener,int mode){
        this(context, modelList, clickListener, subChartListener,null, mode);
    }

    public HomeItemListAdapter(Context context,  List<HomeItemList> modelList, View.OnClickListener clickListener, StockSubChartListener subChartListener, String pageTag, int mode){
        this(context, modelList, clickListener, subChartListener, null, pageTag, mode);
    }

    public HomeItemListAdapter(Context context,  List<HomeItemList> modelList, View.OnClickListener clickListener, StockSubChartListener subChartListener, LocationListener locationListener, String pageTag, int mode){
        this(context, modelList, clickListener, subChartListener, locationListener, pageTag, mode, null);
    }

    /**
     * loadClickedIds runs at the end, so the read state is already in memory for the first bind.
     */
    public HomeItemListAdapter(Context context,  List<HomeItemList> modelList, View.OnClickListener clickListener, StockSubChartListener subChartListener, LocationListener locationListener, String pageTag, int mode, OnHomeItemListRefreshListener refreshListener){
        super(context, modelList);
        this.modelList = modelList;
        this.clickListener = clickListener;
        this.subChartListener = subChartListener;
        this.locationListener = locationListener;
        this.pageTag = pageTag;
        this.mode = mode;
        this.refreshListener = refreshListener;
        loadClickedIds();
    }

    public void setEventDetailClick(View.OnClickListener listener) {
        eventDetailClickListener = listener;
    }

    /**
     * Row layout for this adapter. It must contain every id that Holder binds.
     */
    @Override
    protected int setViewResource() {
        return R.layout.adapter_home_item_list;
    }

    public void setOnItemClickListener(OnHomeItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    /**
     * eventPayInfo.param must contain both 'type' and 'reward_id', because toString is called on
     * their values directly. The context must be a BaseActivity, since it is cast to one here and
     * in the callbacks.
     */
    private void showPayDialog(EventPayInfo eventPayInfo) {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        String type = eventPayInfo.param.get("type").toString();
        String reward_id = eventPayInfo.param.get("reward_id").toString();
        payDialog = new CommonPayDialog((BaseActivity)context, "精选事件", PayType.PayTypeLongbi, eventPayInfo.amount, eventPayInfo.balance, "", type, reward_id,
                new PayResultListener<PaySuccessTips>() {
                    // Choosing to recharge only asks the owner to refresh the list. The dialog
                    // itself is not dismissed here.
                    @Override
                    public void gotoCharge() {

                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }

                    // Refreshes before dismissing, so the paid item is reloaded even though the
                    // dialog closes right after.
                    @Override
                    public void paySuccess(PaySuccessTips bean) {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                        payDialog.dismiss();
                    }

                    // Shows a failure toast and hides the progress dialog. The dialog stays open
                    // and no refresh is asked for.
                    @Override
                    public void payFailed(String msg) {
                        ((BaseActivity)context).showBlankToast("支付失败");
                        ((BaseActivity)context).dismissProgressDialog();
                    }
                });

                // The dialog is shown only after it is fully built with its result listener.
                payDialog.show();
    }

    /**
     * Steps run in a fixed order: restore or create the holder, reset the lines, apply the read
     * state, apply the mode layout, fill the child grid, set date and time, build the listeners,
     * colour by future, bind the title, set the lines, margins and the date_line header. Later
     * steps read values set by earlier ones. For example, the top-line check reads txtDate's
     * visibility set by the mode switch, and the listeners capture the grid adapter built above.
     */
    @Override
    public View bindConvertView(final int position, View convertView, final HomeItemList model) {
        // The Holder lives in the view's tag, so ButterKnife lookups happen only the first time a
        // view is used and are reused afterwards.
        Holder holder;
        // 优化list效果，重用convertView
        if(convertView.getTag() == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.txtTitleNew.setHighlightColor(Color.TRANSPARENT);//点击链接后的背景色透明

        // All separator lines and the MODE_9 date start hidden. Later branches switch on only the
        // ones their mode needs.
        holder.lineTop.setVisibility(View.GONE);
        holder.lineBottom.setVisibility(View.GONE);
        holder.lineBottomRight.setVisibility(View.GONE);
        holder.txtDateMode8.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.avatar)) {
            holder.ivHeader.setVisibility(View.VISIBLE);
            ImageUtils.loadImageByURL(holder.ivHeader, model.avatar);
        } else {
            holder.ivHeader.setVisibility(View.GONE);
        }
        // Only choice 1 shows the featured icon. The line colour is the same in both branches.
        if (model.choice == 1) {
            holder.ivFeatured.setVisibility(View.VISIBLE);
            holder.lineBottomRight.setBackgroundColor(context.getResources().getColor(R.color.menu_split));
        } else {
            holder.ivFeatured.setVisibility(View.GONE);
            holder.lineBottomRight.setBackgroundColor(context.getResources().getColor(R.color.menu_split));
        }
        // A stored id marks the model and each of its fList children as clicked, so read state
        // survives a new adapter. For example, stored 'a,b' and a param item_id of 'b' give
        // isClicked = true.
        if (clickedIds != null && clickedIds.size() > 0) {
            if (clickedIds.contains(MapUtils.getValueByKey(model.param, "item_id"))) {
                model.isClicked = true;
                if (model.fList != null && model.fList.size() > 0) {
                    for (HomeFListBean item : model.fList) {
                        item.isClicked = true;
                    }
                }
            }
        }
        // Both branches are set on every bind, so a recycled view never keeps the bold state of
        // another row.
        if (model.isClicked) {
            holder.txtTitleNew.getPaint().setFakeBoldText(false);
            holder.txtItemContent.getPaint().setFakeBoldText(false);
        } else {
            holder.txtTitleNew.getPaint().setFakeBoldText(true);
            holder.txtItemContent.getPaint().setFakeBoldText(true);
        }
        // MODE_9 drops the timeline column (divider, date, top line, dot and both time views) and
        // shows the bottom-right line instead.
        if (mode != MODE_9) {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.imgDot.setVisibility(View.VISIBLE);
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTimeSub.setVisibility(View.VISIBLE);
            holder.lineBottomRight.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
            holder.txtDate.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.GONE);
            holder.imgDot.setVisibility(View.GONE);
            holder.txtTime.setVisibility(View.GONE);
            holder.txtTimeSub.setVisibility(View.GONE);
            holder.lineBottomRight.setVisibility(View.VISIBLE);
        }

        // Bottom padding is 20dp for MODE_1 and MODE_7, 10dp for MODE_6 and none for MODE_9. Any
        // other mode keeps whatever padding the view had.
        if (mode == MODE_1) {
            holder.rlMain.setPadding(0, 0, 0, ScreenUtils.dip2px(context, 20.0f));
        } else if (mode == MODE_9) {
            holder.rlMain.setPadding(0, 0, 0, 0);
        } else if (mode == MODE_6) {
            holder.rlMain.setPadding(0, 0, 0, ScreenUtils.dip2px(context, 10.0f));
        } else if (mode == MODE_7) {
            holder.rlMain.setPadding(0, 0, 0, ScreenUtils.dip2px(context, 20.0f));
        }
        holder.gvFList.setFocusable(false);
        // Every child entry is flagged needBold on each bind, whatever its clicked state.
        if (model.fList != null && model.fList.size() > 0) {
            for (int i = 0; i < model.fList.size(); i++) {
                model.fList.get(i).needBold = true;
            }
        }
        // adapter stays null when choice_text replaces the grid. contentClickListener checks for
        // null before refreshing it.
        HomeItemFListAdapter adapter = null;
        if (!TextUtils.isEmpty(model.choice_text)) {
            holder.tvChoiceText.setVisibility(View.VISIBLE);
            holder.gvFList.setVisibility(View.GONE);
            holder.tvChoiceText.setText(model.choice_text);
        } else {
            holder.tvChoiceText.setVisibility(View.GONE);
            holder.gvFList.setVisibility(View.VISIBLE);
            adapter = new HomeItemFListAdapter(context, model.fList);
            // With more than one child the grid uses two columns. A single child or none uses one
            // column, so a lone child takes the full width.
            if(adapter.getCount() > 1) {
                holder.gvFList.setNumColumns(2);
            } else {
                holder.gvFList.setNumColumns(1);
            }
            holder.gvFList.setAdapter(adapter);
        }

        // These are the dot's own layout params, changed in place by the mode cases below.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)holder.imgDot.getLayoutParams());
        int leftMargin = (int)context.getResources().getDimension(R.dimen.img_item_list_left_margin);
        int dateleftMargin = (int)context.getResources().getDimension(R.dimen.txt_date_item_list_left_margin);
        switch (mode) {
            case MODE_9:
                holder.txtDate.setVisibility(View.GONE);
                break;
            case MODE_6:
                if (model.chart_param == null) {
                    holder.location.setVisibility(View.GONE);
                } else {
                    holder.location.setVisibility(View.VISIBLE);
                }

                // Only '1' shows the selected icon. '0' and any other value fall to the normal
                // icon.
                switch (model.locationPostion) {
                    case "1":
                        holder.location.setImageResource(R.drawable.btn_locate_selected);
                        break;
                    case "0":
                    default:
                        holder.location.setImageResource(R.drawable.btn_locate_normal);
                        break;
                }

                ViewUtils.setTouchDelegate(context, holder.location);
                holder.location.setOnClickListener(new View.OnClickListener() {
                    // Moves the selected mark to this row. Every row is reset to '0', the bound
                    // position is set to '1', and notifyDataSetChanged rebinds the list. For
                    // example, tapping position 2 of four rows leaves 0, 0, 1, 0.
                    @Override
                    public void onClick(View v) {
                        if (handleAlertClick(model)) {
                            return;
                        }
                        if (HomeItemListAdapter.this.locationListener != null) {
                            HomeItemListAdapter.this.locationListener.locate(model);
                        }
                        for (int i=0; i < modelList.size(); i++) {
                            modelList.get(i).locationPostion = "0";
                            if (i == position) {
                                modelList.get(i).locationPostion = "1";
                            }
                        }
                        HomeItemListAdapter.this.notifyDataSetChanged();
                    }
                });
                holder.txtDate.setVisibility(View.GONE);
                // Only the first row gets a 10dp top margin on the dot. Later rows get zero, which
                // also clears any margin left by a recycled view.
                if (position == 0) {
                    params.setMargins(leftMargin, ScreenUtils.dip2px(context, 10.0f), 0, 0);
                } else {
                    params.setMargins(leftMargin, 0, 0, 0);
                }
                break;
            case MODE_1:
            case MODE_7:
                // When showDate is false the date stays hidden and its text is not updated.
                if (!model.showDate) {
                    holder.txtDate.setVisibility(View.GONE);
                } else {
                    // The current date with '-' removed is compared to model.date. On a match the
                    // date is hidden and showDate is cleared, so later binds of this model skip
                    // the check.
                    final String currentDate = TimeUtils.getCurrentDate();
                    // 今天的事件不显示日期
                    if (!model.date.equals(currentDate.replace("-", ""))) {
                        holder.txtDate.setVisibility(View.VISIBLE);
                        String date = "";
                        // An 8-character date drops its first four characters and gets a dash
                        // after the next two, so '12345678' becomes '5678' and then '56-78'. Any
                        // other length shows an empty text.
                        if (!TextUtils.isEmpty(model.date) && model.date.length() == 8) {
                            date = model.date.substring(4);
                            date = date.substring(0, 2) + "-" + date.substring(2);
                        }
                        holder.txtDate.setText(date);
                    } else {
                        model.showDate = false;
                        holder.txtDate.setVisibility(View.GONE);
                    }
                }
                // The first row gets 20dp above the dot and no date margin. Other rows get no dot
                // margin and 20dp below the date.
                RelativeLayout.LayoutParams paramsDate = ((RelativeLayout.LayoutParams)holder.txtDate.getLayoutParams());
                if (position == 0) {
                    params.setMargins(leftMargin, ScreenUtils.dip2px(context, 20.0f), 0, 0);
                    paramsDate.setMargins(dateleftMargin, ScreenUtils.dip2px(context, 0.0f), 0, 0);
                } else {
                    params.setMargins(leftMargin, 0, 0, 0);
                    paramsDate.setMargins(dateleftMargin, 0, 0, ScreenUtils.dip2px(context, 20.0f));
                }
                break;
        }

        // MODE_1 and MODE_7 show time in the main slot, and MODE_6 shows date there with time in
        // the sub slot. MODE_9 hides both.
        switch (mode) {
            case MODE_1:
                holder.txtTime.setText(model.time);
                break;
            case MODE_9:
                holder.txtTime.setVisibility(View.GONE);
                holder.txtTimeSub.setVisibility(View.GONE);
                break;
            case MODE_6:
                holder.txtTime.setText(model.date);
                // Dates longer than five characters use 11 (sp by default for this call), others
                // 12.
                if (model.date.length() > 5) {
                    holder.txtTime.setTextSize(11.0f);
                } else {
                    holder.txtTime.setTextSize(12.0f);
                }
                if (!TextUtils.isEmpty(model.time)) {
                    holder.txtTimeSub.setVisibility(View.VISIBLE);
                    holder.txtTimeSub.setText(model.time);
                } else {
                    holder.txtTimeSub.setVisibility(View.GONE);
                }
                break;
            case MODE_7:
                holder.txtTime.setText(model.time);
                break;
        }

        // Only MODE_9 shows the item's time in txtDateMode8, and it hides that view when the time
        // is empty.
        if (mode != MODE_9) {
            holder.txtDateMode8.setVisibility(View.GONE);
        } else {
            final String date = getItemDate(model);
            if (!TextUtils.isEmpty(date)) {
                holder.txtDateMode8.setVisibility(View.VISIBLE);
                holder.txtDateMode8.setText(date);
            } else {
                holder.txtDateMode8.setVisibility(View.GONE);
            }
        }
        
        // Copied to a final local so the listener below can capture the grid adapter, which may be
        // null.
        final HomeItemFListAdapter finalAdapter = adapter;
        // Unbolds the content, marks every child clicked and refreshes the grid with the same
        // list. It does not store the id; headClickListener does.
        final View.OnClickListener contentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleAlertClick(model)) {
                    return;
                }
                holder.txtItemContent.getPaint().setFakeBoldText(false);
                holder.txtItemContent.invalidate();
                if (model.fList != null && model.fList.size() > 0) {
                    for (int i = 0; i < model.fList.size(); i++) {
                        model.fList.get(i).isClicked = true;
                    }
                    if (finalAdapter != null) {
                        finalAdapter.refreshListView(model.fList);
                    }
                }
            }
        };

        // Marks the model read, unbolds the title and stores its item_id, so the row also shows as
        // read in later sessions.
        final View.OnClickListener headClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleAlertClick(model)) {
                    return;
                }
                model.isClicked = true;
                holder.txtTitleNew.getPaint().setFakeBoldText(false);
                holder.txtTitleNew.invalidate();
                saveClickedId(model);
            }
        };
        // When notDetail is '1', a row click does nothing past the alert check. Otherwise it marks
        // head and content read, runs the detail listener, then reports the position if a row
        // listener is set. With no row listener it navigates: switchByParam when param holds both
        // 'type' and 'url', else ItemListSwitchUtils.
        final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handleAlertClick(model)) {
                    return;
                }
                if (!"1".equals(model.notDetail)) {
                    if (headClickListener != null) {
                        headClickListener.onClick(v);
                    }
                    if (contentClickListener != null) {
                        contentClickListener.onClick(v);
                    }
                    if (eventDetailClickListener != null) {
                        eventDetailClickListener.onClick(v);
                    }
                    if (HomeItemListAdapter.this.itemClickListener != null) {
                        HomeItemListAdapter.this.itemClickListener.onItemClick(position);
                    } else {
                        if (model.param != null && model.param.containsKey("type") && model.param.containsKey("url")) {
                            ActivitySwitchCenter.switchByParam(model.param);
                        } else {
                            ItemListSwitchUtils.activitySwitch(((BaseActivity)context), model.param, subChartListener, null, null);
                        }
                    }
                }
            }
        };

        // Future items ('1') get an orange title and divider. All others get a blue title and a
        // grey divider.
        if ("1".equals(model.future)) {
            holder.txtTitleNew.setTextColor(ContextCompat.getColor(context, R.color.orange_ff6f00));
            holder.dividerView.setBgColor(ContextCompat.getColor(context, R.color.orange_ff6f00));
        } else {
            holder.txtTitleNew.setTextColor(ContextCompat.getColor(context, R.color.blue_3d4eae));
            holder.dividerView.setBgColor(ContextCompat.getColor(context, R.color.txt_normal_gray));
        }

        // The dot colour follows future in the timeline modes. The background is transparent
        // either way, and MODE_9 hides the dot.
        switch (mode) {
            case MODE_1:
            case MODE_6:
            case MODE_7:
                if ("1".equals(model.future)) {
                    holder.imgDot.setImageResource(R.drawable.ic_timeline_circle_solid_orange);
                    holder.layoutBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                } else {
                    holder.imgDot.setImageResource(R.drawable.ic_timeline_circle_solid_blue);
                    holder.layoutBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                }
                break;
            case MODE_9:
                holder.imgDot.setVisibility(View.GONE);
                break;
        }

        // Tapping a child in the grid counts as a row click on this row. The grid's own position
        // argument is not used.
        holder.gvFList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (handleAlertClick(model)) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
        holder.layoutRight.setOnClickListener(itemClickListener);
        holder.txtItemContent.setText(model.title);

        // The title is cleared and its click listener removed before bindHeadTitle, so a recycled
        // row never shows old heads. bindHeadTitle may then hide the title.
        holder.layoutTitleNew.setVisibility(View.VISIBLE);
        holder.txtTitleNew.setText("");
        holder.txtTitleNew.setOnClickListener(null);
        bindHeadTitle(model, holder, headClickListener, itemClickListener);


        // The top line shows only when showTopLine is set and the date is visible: 30dp down in
        // MODE_7 and 10dp in MODE_1. Other modes hide it and leave the bottom line hidden from the
        // reset at the top.
        switch (mode) {
            case MODE_7:
                if (!model.showTopLine || holder.txtDate.getVisibility() != View.VISIBLE) {
                    holder.lineTop.setVisibility(View.GONE);
                } else {
                    holder.lineTop.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams topParams = ((RelativeLayout.LayoutParams)holder.lineTop.getLayoutParams());
                    topParams.setMargins(0, ScreenUtils.dip2px(context, 30.0f), 0, 0);
                }
                if (!model.showBottomLine) {
                    holder.lineBottom.setVisibility(View.GONE);
                } else {
                    holder.lineBottom.setVisibility(View.VISIBLE);
                }
                break;
            case MODE_1:
                if (!model.showTopLine || holder.txtDate.getVisibility() != View.VISIBLE) {
                    holder.lineTop.setVisibility(View.GONE);
                } else {
                    holder.lineTop.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams topParams = ((RelativeLayout.LayoutParams)holder.lineTop.getLayoutParams());
                    topParams.setMargins(0, ScreenUtils.dip2px(context, 10.0f), 0, 0);
                }
                if (!model.showBottomLine) {
                    holder.lineBottom.setVisibility(View.GONE);
                } else {
                    holder.lineBottom.setVisibility(View.VISIBLE);
                }
                break;
            default:
                holder.lineTop.setVisibility(View.GONE);
                break;
        }
        int mright = (int)context.getResources().getDimension(R.dimen.home_item_right_ml);
        int mr15 = (int)context.getResources().getDimension(R.dimen.activity_space_15);
        int layoutMarginTop = (int)context.getResources().getDimension(R.dimen.layout_right_margin_top);
        int mrl15 = (int)context.getResources().getDimension(R.dimen.activity_space_15);
        int mrright = (int)context.getResources().getDimension(R.dimen.home_item_right_mr);
        RelativeLayout.LayoutParams rightParams = ((RelativeLayout.LayoutParams)holder.layoutRight.getLayoutParams());

        // MODE_9 uses 15-space side margins and a top margin. The timeline modes use the
        // right-column margins with a -1dp top.
        if (MODE_9 == mode) {
            rightParams.setMargins(mr15, layoutMarginTop, mrl15, 0);
        } else {
            rightParams.setMargins(mright, ScreenUtils.dip2px(context, -1.0f), mrright, 0);
        }
        // Text sizes: 18 and 16 for MODE_1 and MODE_9, 14 and 16 for MODE_6 and MODE_7. Other
        // modes keep the previous sizes.
        switch (mode) {
            case MODE_1:
            case MODE_9:
                holder.txtTitleNew.setTextSize(18.0f);
                holder.txtItemContent.setTextSize(16.0f);
                break;
            case MODE_6:
            case MODE_7:
                holder.txtTitleNew.setTextSize(16.0f);
                holder.txtItemContent.setTextSize(14.0f);
                break;
        }

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)holder.txtItemContent.getLayoutParams();
        LinearLayout.LayoutParams flistParams = (LinearLayout.LayoutParams)holder.gvFList.getLayoutParams();
        // margin is the width of the add image plus its two side margins, minus one 15-space. For
        // example, 40px minus 30px gives 10px, which MODE_9 uses as the grid's right margin.
        float addSpace = context.getResources().getDimension(R.dimen.img_add_width) + context.getResources().getDimension(R.dimen.img_add_margin_right)
                         + context.getResources().getDimension(R.dimen.img_add_margin_left);
        float txtTitlePd = context.getResources().getDimension(R.dimen.txt_title_padding_right);
        int margin = (int)(addSpace - mrl15);
        if (mode != MODE_9) {
            contentParams.setMargins(0, 0, 0, 0);
            flistParams.setMargins(0, 0, 0, 0);
        } else {
            contentParams.setMargins(0, 0, 0, 0);
            flistParams.setMargins(0, 0, margin, 0);
            holder.txtItemContent.setPadding(0, 0, 0, 0);
        }
        // The params were changed in place. Setting them back asks the views for a new layout
        // pass.
        holder.txtItemContent.setLayoutParams(contentParams);
        holder.gvFList.setLayoutParams(flistParams);

        // The date_line header shows only when that text is non-empty.
        if (TextUtils.isEmpty(model.date_line)) {
            holder.vgDateLine.setVisibility(View.GONE);
        } else {
            holder.vgDateLine.setVisibility(View.VISIBLE);
            holder.tvDateLine.setText(model.date_line);
        }

        return convertView;
    }


    /**
     * Tags are taken in order while the running width still fits in maxWidth minus the title
     * width. Each tag is dotSizeDp high, w / h times that wide, plus a 5dp gap. For example, with
     * 100px free, a 39px height and a 15px gap, tags with w/h of 2 and 1 give 93, which fits, and
     * then 147, which does not, so only the first is added.
     */
    private void addTagImages(HomeItemList model, LinearLayout layoutTags, TextView txtTitle, String title, TextView txtDate) {
        //清除之前添加的所有图片子View
        layoutTags.removeAllViews();
        if (model.tags != null && model.tags.size() > 0) {
            layoutTags.setVisibility(View.VISIBLE);
            layoutTags.removeAllViews();
            float maxWidth = getTitleMaxWidth(model, txtDate);
            float txtTitleWidth = measureTextWidth(txtTitle, title);
            int index  = -1;        //标签显示到那个index
            int imgTagWidth = 0;
            float imgTagMarginLeft = ScreenUtils.dip2px(context, 5.0f);   //图片之间的间距
            if (model.tags != null && model.tags.size() > 0) {
                for (int j = 0; j < model.tags.size(); j++) {
                    int imgHeightView = ScreenUtils.dip2px(context, dotSizeDp);
                    float width = (imgTagWidth + ((float) model.tags.get(j).w / model.tags.get(j).h * imgHeightView + imgTagMarginLeft));
                    if (width <= maxWidth - txtTitleWidth) {
                        imgTagWidth = (int) width;
                        index = j;
                    } else {
                        break;
                    }
                }
            }
            // 判断标题是否能够放得下
            if (maxWidth - txtTitleWidth <= 0 || imgTagWidth <= 0) {
                // Returns with the container already emptied, so no tag is shown.
                return;
            }
            if (model.tags == null || model.tags.size() <= 0 || index >= model.tags.size()) {
                return;
            }
            // Tags 0 to index are added with the same height, width and 5dp left margin that the
            // fitting loop measured, so together they fill the space counted above.
            for (int i = 0; i <= index; i++) {
                ImageView imgTag = new ImageView(context);
                int imgHeight = ScreenUtils.dip2px(context, dotSizeDp);
                int imgWidth = (int)((float) model.tags.get(i).w / model.tags.get(i).h * imgHeight);
                LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                        imgWidth,
                        imgHeight
                );
                imageParam.setMargins(ScreenUtils.dip2px(context, 5), 0, 0, 0);
                imgTag.setLayoutParams(imageParam);
                ImageLoaderUtil.displayImage(imgTag, model.tags.get(i).url);
                layoutTags.addView(imgTag);
            }
        }


    }

    /**
     * An empty or missing stored value leaves an empty list. Otherwise 'a,b' becomes a mutable [a,
     * b], so saveClickedId can append to it.
     */
    private void loadClickedIds() {
        String ids = SPUtils.getString(context, clickedItemsKey);
        clickedIds = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            String[] split = TextUtils.split(ids, ",");
            clickedIds = new ArrayList<>(Arrays.asList(split));
        }
    }

    /**
     * Returns "" for a null item or an empty time, which callers treat as no date to show.
     */
    private String getItemDate(HomeItemList item) {
        if (item == null || TextUtils.isEmpty(item.time)) {
            return "";
        }
        return item.time;
    }

    /**
     * Returns the screen width minus the space used next to the title. In MODE_9 that is a
     * 15-space plus the add image's right margin, plus the time's measured width and another
     * 15-space when a time exists. MODE_6 adds the left margin, dot, both side margins and the
     * location icon; other modes use the same without the icon. The result may be negative, which
     * addTagImages treats as no room.
     */
    private float getTitleMaxWidth(HomeItemList model, TextView txtDate) {
        float maxWidth;
        int leftMargin = (int)context.getResources().getDimension(R.dimen.img_item_list_left_margin);
        int imgDotWidth = (int)context.getResources().getDimension(R.dimen.width_home_item_img_dot);
        int middleMargin = (int)context.getResources().getDimension(R.dimen.home_item_right_ml);
        int margin = (int)context.getResources().getDimension(R.dimen.home_item_right_mr);
        int marginRight = (int)context.getResources().getDimension(R.dimen.home_item_right_mr_mode1);
        int locationWidth = (int)context.getResources().getDimension(R.dimen.width_img_location);
        if (MODE_9 == mode) {
            maxWidth = (int)context.getResources().getDimension(R.dimen.activity_space_15)
                    + context.getResources().getDimension(R.dimen.img_add_margin_right);
            if (!TextUtils.isEmpty(getItemDate(model))) {
                maxWidth += measureTextWidth(txtDate, getItemDate(model)) + (int) context.getResources().getDimension(R.dimen.activity_space_15);
            }
        } else if (MODE_6 == mode){
            maxWidth = leftMargin + imgDotWidth + middleMargin + margin + locationWidth;
        } else {
            maxWidth = leftMargin + imgDotWidth + middleMargin + margin;
        }
        return ScreenUtils.getScreenW(context) - maxWidth;
    }

    /**
     * The pattern is compiled on each call. The result counts non-overlapping matches and is 0
     * when there are none.
     */
    private int countMatches(String regex, String txt) {
        int count = 0;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(txt);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Adds 12dp for each '、' on top of the paint width. For example, a paint width of 100px at
     * density 2 with one '、' and one '：' gives 100 + 24 + 24 = 148.
     */
    private float measureTextWidth(TextView txtView, String title){
        float txtTitleWidth = txtView.getPaint().measureText(title);
        int count = countMatches("、", title);
        if(count > 0){
            txtTitleWidth += (count * ScreenUtils.dip2px(context, 12));
        }
        // 全角冒号额外加宽
        count = countMatches("：", title);
        if(count > 0){
            txtTitleWidth += (count * ScreenUtils.dip2px(context, 12));
        }
        return txtTitleWidth;
    }

    /**
     * Shared by the fitting loop and the adding loop, so both size tags the same way.
     */
    private int dotSizeDp = 13;       //标签图片高度 dp

    // 需要付费的条目：未登录时跳转登录，已登录时显示支付框
    private boolean handleAlertClick(HomeItemList model) {
        // Applies only when alert is '1' and alert_info is present. In that case it returns true
        // whether login or the dialog follows, so every caller stops its normal click action.
        // Login failures are printed and swallowed.
        if (model != null && "1".equals(model.alert) && model.alert_info != null) {
            if (!DxwApp.instance().isLogin()) {
                try {
                    ActivitySwitchCenter.switchToLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showPayDialog(model.alert_info);
            }
            return true;
        }
        return false;
    }

    /**
     * True when any non-null head has a non-empty param map. The head spans act on taps only then,
     * and the check covers all heads of the model, not just the tapped one.
     */
    private boolean hasHeadParams(HomeItemList model) {
        if (model != null && model.headList != null && model.headList.size() > 0) {
            for (int j = 0; j < model.headList.size(); j++) {
                if (model.headList.get(j) != null) {
                    ItemHeadList itemHeadList = model.headList.get(j);
                    if (itemHeadList.param != null && itemHeadList.param.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void bindHeadTitle(final HomeItemList model, final Holder holder, final View.OnClickListener headClickListener, final View.OnClickListener itemClickListener) {
        // With no heads, the title view is hidden, no tag images are added, and the tag container
        // is cleared.
        if (model.headList == null || model.headList.size() <= 0) {
            // The tag container is cleared here as well, because addTagImages is not reached on
            // this path.
            holder.layoutTagsNew.removeAllViews();
            holder.txtTitleNew.setOnClickListener(null);
            holder.txtTitleNew.setVisibility(View.GONE);
            return;
        } else {
            // headList keeps the raw pieces with '^' for the colouring pass, while headString is
            // the shown text with each '^' turned into a space. The two therefore have the same
            // length and the offsets line up.
            List<String> headList = new ArrayList<>();
            String headString = "";
            for (int i = 0; i < model.headList.size(); i++) {       //拼接标题
                final ItemHeadList itemHeadList = model.headList.get(i);
                if (itemHeadList == null || TextUtils.isEmpty(itemHeadList.t)) {
                    continue;
                }
                if (i == 0) {
                    headList.add(itemHeadList.t);
                    headString += itemHeadList.t.replace("^", " ");
                } else {
                    headList.add(" | " + itemHeadList.t);
                    headString += " | " + itemHeadList.t.replace("^", " ");
                }
            }
            SpannableString headSpannableString = null;      //拼接标题
            if (headList.size() > 0) {
                headSpannableString = new SpannableString(headString);
                int start = 0;
                int headIndex = 0;
                // Walks the heads again in the same order, skipping empty ones as the first pass
                // did. headIndex picks the matching raw piece and start holds its offset in
                // headString.
                for (int i = 0; i < model.headList.size(); i++) {
                    ForegroundColorSpan colorSpan;
                    final ItemHeadList itemHeadList = model.headList.get(i);
                    if (itemHeadList == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(itemHeadList.t)) {
                        continue;
                    }
                    String txt = headList.get(headIndex++);

                    // Future items colour every head orange. Otherwise heads with params are blue
                    // and the rest use the main font colour.
                    if (("1").equals(model.future)) {
                        colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_ff6f00));
                    } else if (itemHeadList.param != null && itemHeadList.param.size() > 0) {
                        colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d4eae));
                    } else {
                        colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_main_1));
                    }
                    // A '^' splits a piece into a label and a value. For example, 'Up^+5%' at
                    // start 0 colours 0..2 as the label and 3..6 red for '+'; a value starting
                    // with '-' is green and any other value grey. The space left in place of '^'
                    // gets neither colour.
                    if (!TextUtils.isEmpty(txt) && txt.contains("^")) {
                        String[] split = txt.split("\\^");
                        if (split != null && split.length > 1) {
                            ForegroundColorSpan foreSpan;
                            if (!TextUtils.isEmpty(split[1]) && split[1].startsWith("+")) {
                                foreSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.txt_red_f2233b));
                            } else if (!TextUtils.isEmpty(split[1]) && split[1].startsWith("-")) {
                                foreSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_green));
                            } else {
                                foreSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.txt_normal_566677));
                            }
                            headSpannableString.setSpan(colorSpan, start, start + split[0].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            headSpannableString.setSpan(foreSpan, start + split[0].length() + 1, start + txt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else {
                        headSpannableString.setSpan(colorSpan, start, start + txt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    // After the alert check, the span acts only when some head has params. It
                    // calls switchByParam when this head has both 'type' and 'url', else
                    // ItemListSwitchUtils, and then marks the row read through headClickListener.
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (handleAlertClick(model)) {
                                return;
                            }

                            if (hasHeadParams(model)) {
                                if (itemHeadList.param != null && itemHeadList.param.containsKey("type")
                                        && itemHeadList.param.containsKey("url")) {
                                    ActivitySwitchCenter.switchByParam(itemHeadList.param);
                                } else {
                                    ItemListSwitchUtils.switchMethod(((BaseActivity)context), itemHeadList, itemClickListener, widget, subChartListener);
                                }
                                if (headClickListener != null) {
                                    headClickListener.onClick(widget);
                                }
                            }
                        }

                        // Kept empty so the default link underline and link colour are not drawn
                        // and the colour spans above show as set.
                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }
                    };
                    // The clickable range covers the whole piece, including its leading ' | '
                    // separator.
                    headSpannableString.setSpan(clickSpan, start, start + txt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (holder.txtTitleNew != null) {
                        // A movement method is needed for the ClickableSpans to receive taps on
                        // the text.
                        holder.txtTitleNew.setMovementMethod(CommonLinkMovementMethod.getInstance());        //开启连接效果
                    }
                    // Advances by the raw piece length, which equals the shown length because each
                    // '^' became exactly one space.
                    start += txt.length();
                }
            } else {
                holder.txtTitleNew.setOnClickListener(null);
            }

            // Any earlier click listener on the title is cleared so only the spans react to taps.
            if (headSpannableString != null) {
                holder.txtTitleNew.setOnClickListener(null);
                holder.txtTitleNew.setText(headSpannableString);
                holder.txtTitleNew.setVisibility(View.VISIBLE);
            }

            // Tags are measured against the shown title and, in MODE_9, against the time shown in
            // txtDateMode8.
            addTagImages(model, holder.layoutTagsNew, holder.txtTitleNew, headString, holder.txtDateMode8);

        }
    }

    /**
     * Models without param are ignored, and so are empty item_ids. Each new id is appended once,
     * and the whole comma-joined list is written back on every addition.
     */
    private void saveClickedId(HomeItemList model) {
        if (clickedIds == null) {
            clickedIds = new ArrayList<>();
        }
        if (model.param == null) {
            return;
        }
        String itemId = MapUtils.getValueByKey(model.param, "item_id");
        if (!TextUtils.isEmpty(itemId) && !clickedIds.contains(MapUtils.getValueByKey(model.param, "item_id"))) {
            clickedIds.add(MapUtils.getValueByKey(model.param, "item_id"));
            SPUtils.putString(context, clickedItemsKey, TextUtils.join(",", clickedIds));
        }
    }

    public static class Holder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.txt_date_home_item)
        TextView txtDate;
        @BindView(R.id.txt_date_mode8)
        TextView txtDateMode8;
        @BindView(R.id.img_dot_event_item)
        ImageView imgDot;
        @BindView(R.id.txt_item_list_time)
        TextView txtTime;
        @BindView(R.id.txt_left_sub)
        TextView txtTimeSub;
        @BindView(R.id.divider_home_item)
        DividerView dividerView;
        @BindView(R.id.txt_item_title)
        TextView txtTitleNew;
        @BindView(R.id.layout_item_list_right)
        LinearLayout layoutRight;
        @BindView(R.id.layout_item_title_new)
        LinearLayout layoutTitleNew;
        @BindView(R.id.layout_item_tag_new)
        LinearLayout layoutTagsNew;
        @BindView(R.id.txt_item_content)
        TextView txtItemContent;//事件标题
        @BindView(R.id.gv_item_list_flist)
        GridView gvFList;
        @BindView(R.id.layout_main_bg)
        ViewGroup layoutBg;
        @BindView(R.id.char_loaction)
        ImageView location;
        @BindView(R.id.line_h_top)
        View lineTop;
        @BindView(R.id.line_h_bottom)
        View lineBottom;
        @BindView(R.id.line_bottom_right)
        View lineBottomRight;
        @BindView(R.id.iv_featured)
        ImageView ivFeatured;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_choice_text)
        TextView tvChoiceText;
        @BindView(R.id.vg_date_line)
        ViewGroup vgDateLine;
        @BindView(R.id.tv_date_line)
        TextView tvDateLine;

        public Holder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * When set, this replaces the built-in navigation on row clicks and receives the row position.
     */
    public interface OnHomeItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called after a payment succeeds or when recharge is chosen in the pay dialog.
     */
    public interface OnHomeItemListRefreshListener {
        void onRefresh();
    }

}
