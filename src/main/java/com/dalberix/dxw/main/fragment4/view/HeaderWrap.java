/*
 * Builds and refreshes the header area of a list screen from one FupanData object. The area has
 * one content block (course, live or carousel), a five-column grid of filter tabs with row
 * dividers, and an optional subscription box. The constructor inflates the layout and sets up the
 * grid; each setData call then runs updateHeader, updateFilter and updateSubscribe in that order
 * on the same data. Child wraps and the filter adapter are created on first need and reused
 * afterwards. User actions go out through the Event listener, which is read at click time, so it
 * may be set before or after setData.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.main.fragment1.FragmentHomeTeach;
import com.dalberix.dxw.main.fragment1.wrap.HomeBannerWrap;
import com.dalberix.dxw.main.fragment1.wrap.LiveContentWrap;
import com.dalberix.dxw.main.fragment4.bean.CompanionHeaderData;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.tougu.pay.TouguPayBoxWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

class HeaderWrap {
    /**
     * Callbacks to the owner: onFilter gets a tapped tab that was not already selected, and
     * onSubscribe fires when the subscription box is clicked.
     */
    public interface Event {
        void onFilter(TabItem item);
        void onSubscribe();
    }

    @BindView(R.id.vg_header)
    ViewGroup vgHeader;
    @BindView(R.id.vg_subscribe_container)
    ViewGroup vgSubscribeContainer;
    @BindView(R.id.vg_stick_header)
    ViewGroup vgStickHeader;
    @BindView(R.id.vg_stick_child)
    ViewGroup vgStickChild;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;

    private View rootView;
    /**
     * Null until the first non-empty filter list arrives; the divider decoration draws nothing
     * while it is null.
     */
    private FilterAdapter filterAdapter;
    private BaseActivity activity;
    private FragmentHomeTeach.BookTeachWrap bookTeachWrap;
    private LiveContentWrap liveContentWrap;
    private HomeBannerWrap homeBannerWrap;
    private TotalCommonSubscribeWrap subscribeWrap;
    private Event event;
    private FupanData fupanData;

    public HeaderWrap(BaseActivity activity, ViewGroup container) {
        this.activity = activity;
        // Inflated with attachToRoot false, so the caller must add getView() to its container
        // itself.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_daban_companion_header, container, false);
        // Must run before rvFilter or any other bound field is touched below.
        ButterKnife.bind(this, rootView);


        // The grid does not take part in nested scrolling; its height is set in updateFilter to
        // fit every row.
        rvFilter.setNestedScrollingEnabled(false);
        // Five columns; updateFilter computes its row count with the same 5, so the two values
        // must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        rvFilter.setLayoutManager(layoutManager);
        rvFilter.addItemDecoration(new RecyclerView.ItemDecoration() {
            private Paint paint = new Paint();

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                if (filterAdapter == null) {
                    return;
                }

                // Stroke is half a dip converted to pixels, and it is set again on every draw.
                paint.setStrokeWidth(ScreenUtils.dip2px(activity, 0.5f));
                paint.setColor(ResUtils.getColorResource(R.color.line_color));
                int itemCount = filterAdapter.getItemCount();
                // Rows are the item count divided by the span count, rounded up: 7 items in 5
                // columns give 1 full row plus 1 for the remainder, so 2 rows.
                int lineRowCount = itemCount / layoutManager.getSpanCount();
                if (itemCount % layoutManager.getSpanCount() != 0) {
                    lineRowCount++;
                }
                // Each row's band is the grid height split evenly. With a height of 140px and 2
                // rows, lines fall at y = 70 and y = 140, and the last line runs along the bottom
                // edge.
                int eleHeight = (int) parent.getHeight() / lineRowCount;

                for (int i = 0; i < lineRowCount; ++i) {
                    c.drawLine(
                            0,
                            eleHeight * (i + 1),
                            parent.getWidth() - 1,
                            eleHeight * (i + 1) - 1,
                            paint);
                }
            }
        });
    }

    /**
     * Hides the grid for an empty list and returns without touching the adapter. Otherwise it
     * sizes the grid to fit all rows and binds the list.
     */
    private void updateFilter(List<TabItem> filterList) {
        if (CollectionUtils.isEmtpy(filterList)) {
            rvFilter.setVisibility(View.GONE);
            return;
        }
        rvFilter.setVisibility(View.VISIBLE);

        // Row count is the ceiling of size / 5: 12 tabs give 2 full rows plus 1 partial row, so 3
        // rows and a height of 3 × 35dp.
        int rowCount = filterList.size() / 5;
        if (filterList.size() % 5 != 0) {
            ++rowCount;
        }
        int height = rowCount * ScreenUtils.dip2px(activity, 35);
        // Layout params and forceLayout are touched only when the height actually changes.
        if(rvFilter.getLayoutParams().height != height) {
            rvFilter.getLayoutParams().height = height;
            rvFilter.forceLayout();
        }
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(activity, filterList);
            filterAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem item) {
                    // Tapping the tab that is already selected does nothing.
                    if (item.isSelected()) {
                        return;
                    }

                    if (event != null) {
                        event.onFilter(item);
                    }
                }
            });
            rvFilter.setAdapter(filterAdapter);
        } else {
            // Later lists go to the existing adapter, so the click listener set at creation stays
            // in place.
            filterAdapter.refreshData(filterList);
        }
    }

    /**
     * Rebuilds the block only when the new data differs from what is shown. Both are compared as
     * Gson JSON strings, and the shown data is kept in vgHeader's tag.
     */
    private void updateHeader(CompanionHeaderData headerData) {
        // 判断数据变了没
        if (GsonHelper.getGson().toJson(vgHeader.getTag()).equals(GsonHelper.getGson().toJson(headerData))) {
            // Gson writes a null tag and null data as the same text, so a null header on the first
            // call, or after another null, stops here.
            return;
        }

        vgHeader.removeAllViews();
        // The tag is stored before the null check, so a null header is remembered and the next
        // null skips the rebuild.
        vgHeader.setTag(headerData);

        if (headerData == null) {
            return;
        }

        // 更新导头数据
        if(headerData.course_data != null) {
            // Only one block is shown, chosen in the order course, live, carousel; the first
            // non-null field wins and the others are ignored.
            if (bookTeachWrap == null) {
                bookTeachWrap = new FragmentHomeTeach.BookTeachWrap(activity);
                // The icon is set only when the wrap is first created, because later calls reuse
                // the same instance.
                bookTeachWrap.updateIcon(R.drawable.ic_daban);
            }
            bookTeachWrap.setData(headerData.course_data);
            vgHeader.addView(bookTeachWrap.getItemView());
        } else if(headerData.live_data != null) {
            if (liveContentWrap == null) {
                liveContentWrap = new LiveContentWrap(activity);
            }
            liveContentWrap.setBottomLineHeight(0);
            liveContentWrap.setData(headerData.live_data);
            vgHeader.addView(liveContentWrap.getItemView());
        } else if(headerData.lunbo_data != null) {
            if(homeBannerWrap == null) {
                homeBannerWrap = new HomeBannerWrap(activity);
            }
            homeBannerWrap.setBanner((List) headerData.lunbo_data.data, headerData.lunbo_data.isBannnerAutoLoop());
            vgHeader.addView(homeBannerWrap.getView());
        }
    }

    /**
     * Expects non-null fupanData, which setData guarantees. The container is emptied on every call
     * and refilled only when isShowSubscribe() is true and a subscribe object exists; otherwise it
     * is hidden.
     */
    private void updateSubscribe(FupanData fupanData) {
        // 更新通用订阅
        vgSubscribeContainer.removeAllViews();
        if(fupanData.isShowSubscribe() && fupanData.subscribe != null) {
            vgSubscribeContainer.setVisibility(View.VISIBLE);
            if(subscribeWrap == null) {
                subscribeWrap = new TotalCommonSubscribeWrap(activity) {
                    @Override
                    protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                        // The subscription box takes its pay box from TouguPayBoxWrap.getInstance
                        // for the hosting activity.
                        return TouguPayBoxWrap.getInstance(HeaderWrap.this.activity);
                    }
                };
            }
            // read_desc is overwritten on the shared subscribe object itself, so the caller's
            // FupanData sees the change too.
            fupanData.subscribe.read_desc = "";
            subscribeWrap.setData(fupanData.subscribe, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(event != null) {
                        event.onSubscribe();
                    }
                }
            });
            vgSubscribeContainer.addView(subscribeWrap.getView());
        } else {
            vgSubscribeContainer.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null argument is stored, but the method returns before any update, so the views keep
     * showing the previous data.
     */
    public void setData(FupanData data) {
        this.fupanData = data;

        if(fupanData == null) {
            return;
        }

        // Order is header, filter grid, then subscription box; each step reads fields of the same
        // stored data.
        updateHeader(this.fupanData.companion_header_data);
        updateFilter(this.fupanData.sub_tab_list);
        updateSubscribe(this.fupanData);
    }

    public void setEventListener(Event event) {
        this.event = event;
    }
}
