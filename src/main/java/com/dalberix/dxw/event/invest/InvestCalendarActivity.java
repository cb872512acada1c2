/*
 * Shows a horizontal date strip above a vertical event list, and fills both from one
 * EventModel.getEventCalendar response. buildContentView creates both adapters with empty lists,
 * then initViewData starts the first load. Tapping an unselected date writes a "date" entry into
 * the shared mPara and reloads, so that entry is sent with every later request. Each successful
 * response has process() run on it before both adapters get their new lists, which replace the old
 * contents. The nested EventAdapter also adds a clickable chip for each related stock and ticai
 * entry.
 */
package com.dalberix.dxw.event.invest;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.event.invest.bean.InvestCanendarData;
import com.dalberix.dxw.event.net.EventModel;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ResBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资日历（/rili）：上方日期条，下方按日列出事件及相关股票、题材（/dxwapp/event/calendar）；点日期按该日重新加载
 */
public class InvestCalendarActivity extends BaseActivity {
    /**
     * The three views are assigned by InvestCalendarActivity_ViewBinding, before buildContentView
     * runs.
     */
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.rv_invest_dates)
    RecyclerView rvDates;
    @BindView(R.id.rv_invest_events)
    RecyclerView rvEvents;

    /**
     * Each adapter is created once and refilled through refreshData on every load.
     */
    private DateAdapter dateAdapter;
    private EventAdapter eventAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_invest_calendar;
    }

    @Override
    protected void buildContentView() {
        // The left button closes the screen, and the right button is ignored.
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });
        rvDates.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvEvents.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the first successful load replaces the list.
        dateAdapter = new DateAdapter(this, new ArrayList<InvestCanendarData.DateItem>());
        dateAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<InvestCanendarData.DateItem>() {
            @Override
            public void onItemClick(View view, int position, InvestCanendarData.DateItem item) {
                // Tapping the date already selected does nothing, so it triggers no reload.
                if (item.isSelect()) {
                    return;
                }
                // The three strings are joined with hyphens exactly as the server gave them, with
                // no padding. Nothing is marked selected locally; the next response decides which
                // date isSelect.
                mPara.put("date", item.year + "-" + item.month + "-" + item.day);
                loadData();
            }
        });
        rvDates.setAdapter(dateAdapter);
        eventAdapter = new EventAdapter(this, new ArrayList<InvestCanendarData.EventItem>());
        rvEvents.setAdapter(eventAdapter);
    }

    @Override
    protected void initViewData() {
        // The first request goes out with mPara as it stands, so it has no date entry unless one
        // was set before.
        loadData();
    }

    @Override
    public String getPVUrl() {
        // The path reported for page views of this screen.
        return "/rili";
    }

    private void loadData() {
        EventModel.getEventCalendar(mPara, new BaseSubscriber<ResBean<InvestCanendarData>>(this, true) {
            @Override
            public void onSuccess(ResBean<InvestCanendarData> res) {
                // On a failed response the server message is shown and both lists keep their old
                // contents.
                if (!res.isSuccess()) {
                    showBlankToast(res.getMsg());
                    return;
                }
                InvestCanendarData data = res.getData();
                // A successful response with no data also leaves both lists unchanged.
                if (data == null) {
                    return;
                }
                // Runs before either list is handed on, so both adapters receive the data after
                // processing.
                data.process();
                dateAdapter.refreshData(data.date_list);
                eventAdapter.refreshData(data.event_list);
            }
        });
    }

    /**
     * Binds one date cell: the week and day text, with the selected state set on both the row and
     * the day text so their selectors can style them.
     */
    static class DateAdapter extends BaseRVAdapter<DateAdapter.Holder, InvestCanendarData.DateItem> {
        DateAdapter(BaseActivity context, List<InvestCanendarData.DateItem> list) {
            super(context, list);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position, InvestCanendarData.DateItem item) {
            holder.tvWeek.setText(item.week);
            holder.tvDay.setText(item.day);
            holder.itemView.setSelected(item.isSelect());
            holder.tvDay.setSelected(item.isSelect());
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.item_invest_date, parent, false));
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvWeek;
            TextView tvDay;

            Holder(View itemView) {
                super(itemView);
                tvWeek = itemView.findViewById(R.id.tv_invest_date_week);
                tvDay = itemView.findViewById(R.id.tv_invest_date_day);
            }
        }
    }

    /**
     * Binds one event row: an optional date header, the title, an optional coloured tag, and a
     * strip of chips.
     */
    static class EventAdapter extends BaseRVAdapter<EventAdapter.Holder, InvestCanendarData.EventItem> {
        EventAdapter(BaseActivity context, List<InvestCanendarData.EventItem> list) {
            super(context, list);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position, InvestCanendarData.EventItem item) {
            // Only a day's first row shows the date (and the day's tag).
            if (item.isShowDate() && item.date != null) {
                holder.tvDate.setVisibility(View.VISIBLE);
                // The header reads the date string, a space, the week (empty when null), then two
                // spaces and the tag when the tag is non-empty.
                holder.tvDate.setText(item.date.getDateString() + " " + (item.date.week == null ? "" : item.date.week)
                        + (TextUtils.isEmpty(item.tag) ? "" : "  " + item.tag));
            } else {
                holder.tvDate.setVisibility(View.GONE);
            }
            // A placeholder row marked isEmtpy shows the fixed text "暂无事件" instead of a title.
            holder.tvTitle.setText(item.isEmtpy ? "暂无事件" : item.title);
            if (item.tag_text != null && !TextUtils.isEmpty(item.tag_text.text)) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(item.tag_text.text);
                // A server colour is used when given; otherwise the layout's own colours are
                // restored, because a recycled holder may still carry an earlier row's colour.
                if (!TextUtils.isEmpty(item.tag_text.color_text)) {
                    holder.tvTag.setTextColor(ColorUtils.parseColor(item.tag_text.color_text));
                } else {
                    holder.tvTag.setTextColor(holder.tagTextColors);
                }
                if (!TextUtils.isEmpty(item.tag_text.color_bg)) {
                    holder.tvTag.setBackgroundColor(ColorUtils.parseColor(item.tag_text.color_bg));
                } else {
                    // A new drawable from the saved constant state brings back the layout's
                    // original background, which an earlier setBackgroundColor call may have
                    // replaced.
                    holder.tvTag.setBackground(holder.tagBgState == null ? null : holder.tagBgState.newDrawable());
                }
            } else {
                holder.tvTag.setVisibility(View.GONE);
            }
            // A recycled holder still holds the previous row's chips, so they are removed before
            // new ones are added.
            holder.llStocks.removeAllViews();
            addChips(holder.llStocks, item.stock_list);
            addChips(holder.llStocks, item.ticai_list);
            // The strip is hidden when neither list added a chip.
            holder.llStocks.setVisibility(holder.llStocks.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * 相关股票与题材，点击打开其参数页
         */
        private void addChips(LinearLayout container, List<InvestCanendarData.StockItem> items) {
            // A null list adds nothing, and null entries are skipped.
            if (items == null) {
                return;
            }
            for (final InvestCanendarData.StockItem stock : items) {
                if (stock == null) {
                    continue;
                }
                TextView chip = (TextView) mInflater.inflate(R.layout.item_invest_event_chip, container, false);
                chip.setText(stock.text);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own stock, so every chip opens its own param.
                        ActivitySwitchCenter.switchByParam(stock.param);
                    }
                });
                container.addView(chip);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.item_invest_event, parent, false));
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvDate;
            TextView tvTitle;
            TextView tvTag;
            LinearLayout llStocks;
            /**
             * Both are captured at creation, before any bind changes the tag, so they keep the
             * layout's default text colours and background.
             */
            ColorStateList tagTextColors;
            Drawable.ConstantState tagBgState;

            Holder(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_invest_event_date);
                tvTitle = itemView.findViewById(R.id.tv_invest_event_title);
                tvTag = itemView.findViewById(R.id.tv_invest_event_tag);
                tagTextColors = tvTag.getTextColors();
                // Stays null when the layout gives the tag no background; binding then sets no
                // background.
                tagBgState = tvTag.getBackground() == null ? null : tvTag.getBackground().getConstantState();
                llStocks = itemView.findViewById(R.id.ll_invest_event_stocks);
            }
        }
    }
}
