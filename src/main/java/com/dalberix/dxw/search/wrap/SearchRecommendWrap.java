/*
 * Fills a search-page recommendation block from one SearchHotRecommendBean. The block has a
 * search-history strip that is saved between sessions, plus stock, bk, bangdan, yyb and topic
 * sections, and each section is shown only when its list has items. setData is the entry point: it
 * loads the history on its first run and then passes each list to its section setter. A click on
 * an item in any section or in the history strip records that item through addHistoryItem, which
 * reorders the list, redraws the strip and stores the list as JSON through SPUtils under a key
 * built from cacheTag. Topic follow and like actions are forwarded to the Event passed to the
 * constructor.
 */
package com.dalberix.dxw.search.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.community.common.adapter.TopicAdapter;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.search.adapter.RecomendBandangAdapter;
import com.dalberix.dxw.search.adapter.RecomendCommonAdapter;
import com.dalberix.dxw.search.adapter.SearchTopicAdapter;
import com.dalberix.dxw.search.bean.SearchTopicBean;
import com.dalberix.dxw.stock.adapter.SearchHotRecommendAdapter;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.SearchHotRecommendBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class SearchRecommendWrap {

    @BindView(R.id.vg_recommend_history)
    ViewGroup vgRecommendHistory;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.vg_recommend_stock)
    ViewGroup vgRecommendStock;
    @BindView(R.id.rv_recommend_stock)
    RecyclerView rvRecommendStock;
    @BindView(R.id.vg_recommend_bk)
    ViewGroup vgRecommendBk;
    @BindView(R.id.rv_recommend_bk)
    RecyclerView rvRecommendBk;
    @BindView(R.id.vg_recommend_bangdan)
    ViewGroup vgRecommendBangdan;
    @BindView(R.id.rv_recommend_bangdan)
    RecyclerView rvRecommendBangdan;
    @BindView(R.id.vg_recommend_yyb)
    ViewGroup vgRecommendYyb;
    @BindView(R.id.rv_recommend_yyb)
    RecyclerView rvRecommendYyb;
    @BindView(R.id.vg_recommend_topic)
    ViewGroup vgRecommendTopic;
    @BindView(R.id.rv_recommend_topic)
    RecyclerView rvRecommendTopic;
    private Context context;
    private View itemView;
    private String cacheTag;
    private Event eventListener;
    /**
     * Holds recent items, newest first, at most 8. It stays null until refreshHistory first runs,
     * and addHistoryItem ignores calls while it is null.
     */
    private List<SearchCommonItem> historyItems;

    /**
     * Receives topic actions from the topic section after SimpleTopicEventListener's own handling
     * has run. A null Event is allowed and simply gets nothing.
     */
    public interface Event {
        void onTopicLike(TopicItemCompactData dataBean, boolean praised, OperateListener listener);

        void onAuthFollow(final Map<String, String> param, final boolean follow, final OperateListener listener);
    }

    public SearchRecommendWrap(Context context, View itemView, String cacheTag, Event event) {
        this.context = context;
        this.itemView = itemView;
        this.cacheTag = cacheTag;
        this.eventListener = event;
        // Fills the @BindView fields from itemView through SearchRecommendWrap_ViewBinding, so
        // every one of those ids must exist in itemView's layout.
        ButterKnife.bind(this, itemView);
    }

    private void saveHistory() {
        // Serialises the whole history list to JSON with Gson and stores it under getSpKey(),
        // replacing the previous value.
        SPUtils.putString(context, getSpKey(), GsonHelper.getGson().toJson(historyItems));
    }

    private void refreshHistory() {
        // This branch runs on the first call only: it registers the clear handler once and loads
        // the stored list. Later calls just redraw from the list in memory.
        if(historyItems == null) {
            tvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing empties the list in place, then redraws, which hides the section
                    // because the list is now empty, and then stores the empty list.
                    historyItems.clear();
                    refreshHistory();
                    saveHistory();
                }
            });
            String history = SPUtils.getString(context, getSpKey(), "");
            historyItems = GsonHelper.getGson().fromJson(history, new TypeToken<List<SearchCommonItem>>(){}.getType());
            // If nothing is stored, or the JSON parses to null, an empty list is used, so the null
            // check above stays false from then on.
            if(historyItems == null) {
                historyItems = new ArrayList<>();
            }
        }
        // The strip is rebuilt from scratch on each call, with one inflated layout_flow_txt chip
        // per item, in list order.
        flHistory.removeAllViews();
        for (int i = 0; i < historyItems.size(); i++) {
            RelativeLayout rl = (RelativeLayout) (View.inflate(context, R.layout.layout_flow_txt, null));
            TextView txtView =  rl.findViewById(R.id.txt_flow);
            txtView.setText(historyItems.get(i).name);
            // The captured index is read at click time. Every change to the list calls
            // refreshHistory, so the chips are rebuilt and their indices stay in step with the
            // list.
            final int position = i;
            txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(historyItems.get(position).jump_param);
                    // Re-adding the clicked item moves it to the front; for example, clicking the
                    // third chip makes it the first.
                    addHistoryItem(historyItems.get(position));
                }
            });
            flHistory.addView(rl);
        }
        vgRecommendHistory.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void addHistoryItem(SearchCommonItem item) {
        // History is not loaded until setData has run refreshHistory with a non-null bean, so
        // items picked before that are not recorded.
        if (historyItems == null) {
            return;
        }
        // code is the identity used to remove duplicates, so items without a code are never
        // stored.
        if(TextUtils.isEmpty(item.code)) {
            return;
        }
        // Removes the first entry with the same code, so each code appears once; for example, [A,
        // B, C] plus B gives [B, A, C].
        if (historyItems.size() > 0) {
            for (int i = 0; i < historyItems.size(); i++) {
                if(item.code.equals(historyItems.get(i).code)) {
                    historyItems.remove(historyItems.get(i));
                    break;
                }
            }
        }
        historyItems.add(0, item);
        // Caps the list at 8 by dropping the oldest entry. With 8 stored, adding a new code gives
        // 9 and the ninth is removed; re-adding a code that is already stored never goes past 8.
        if (historyItems.size() > 8) {
            historyItems.remove(historyItems.size()-1);
        }
        // Redraws the chips and then stores the new order.
        refreshHistory();
        saveHistory();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Load and save share this key, so wraps with different cacheTag values keep separate
     * histories; for example, cacheTag "stock" gives "SearchCache-stock".
     */
    public String getSpKey() {
        return "SearchCache-" + cacheTag;
    }

    public void setBandanPart(List<SearchCommonItem> list) {
        if(list == null || list.size() == 0) {
            vgRecommendBangdan.setVisibility(View.GONE);
        } else {
            vgRecommendBangdan.setVisibility(View.VISIBLE);
            // The layout manager is created only once per RecyclerView, but the adapter is
            // replaced on every call with a non-empty list.
            if(null == rvRecommendBangdan.getLayoutManager()) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                rvRecommendBangdan.setLayoutManager(layoutManager);
            }
            BaseRVAdapter adapter = new RecomendBandangAdapter(context, list);
            // A click navigates with the item's jump_param and then records the item in history;
            // the bk and yyb sections use the same handler.
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {
                @Override
                public void onItemClick(View view, int position, SearchCommonItem data) {
                    ActivitySwitchCenter.switchByParam(data.jump_param);
                    addHistoryItem(data);
                }
            });
            rvRecommendBangdan.setAdapter(adapter);
        }
    }

    public void setBkPart(List<SearchCommonItem> list) {
        if(list == null || list.size() == 0) {
            vgRecommendBk.setVisibility(View.GONE);
        } else {
            vgRecommendBk.setVisibility(View.VISIBLE);
            if(null == rvRecommendBk.getLayoutManager()) {
                // Two-column grid; the layout manager is kept across calls just as in the bangdan
                // section.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                rvRecommendBk.setLayoutManager(layoutManager);
            }
            BaseRVAdapter adapter = new RecomendCommonAdapter(context, list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {

                @Override
                public void onItemClick(View view, int position, SearchCommonItem data) {
                    ActivitySwitchCenter.switchByParam(data.jump_param);
                    addHistoryItem(data);
                }
            });
            rvRecommendBk.setAdapter(adapter);
        }
    }

    public void setData(SearchHotRecommendBean bean) {
        // A null bean hides the whole item view and leaves every section and the history as they
        // were.
        if(bean == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            refreshHistory();
            // bean.list takes priority. lhb_list is used only when list is null, not when it is
            // empty, and it selects the two-column layout.
            if(bean.list != null) {
                setStockPart(bean.list, false);
            } else {
                setStockPart(bean.lhb_list, true);
            }
            setBkPart(bean.bankuai_list);
            setBandanPart(bean.bangdan_list);
            setYybPart(bean.yyb_list);
            setTopicPart(bean.topic_list);
        }
    }

    public void setStockPart(List<SearchCommonItem> list, boolean isLhb) {
        if(list == null || list.size() == 0) {
            vgRecommendStock.setVisibility(View.GONE);
        } else {
            vgRecommendStock.setVisibility(View.VISIBLE);
            // The layout manager, decoration and adapter are created together, and only when the
            // RecyclerView has no layout manager. So the first non-empty call fixes the 2- or
            // 4-column mode and the items shown, and later calls change only the section's
            // visibility.
            if (null == rvRecommendStock.getLayoutManager()) {
                if (isLhb) {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                    rvRecommendStock.setLayoutManager(layoutManager);
                    BaseRVAdapter adapter = new RecomendCommonAdapter(context, list);
                    adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {
                        @Override
                        public void onItemClick(View view, int position, SearchCommonItem data) {
                            ActivitySwitchCenter.switchByParam(data.jump_param);
                            addHistoryItem(data);
                        }
                    });
                    rvRecommendStock.setAdapter(adapter);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                    rvRecommendStock.setLayoutManager(layoutManager);
                    // 10 dp converted to pixels for the screen, passed as the middle argument of
                    // DividerGridItemDecoration.
                    int spacingInPixels = ScreenUtils.dip2px(context, 10);
                    rvRecommendStock.addItemDecoration(new DividerGridItemDecoration(0, spacingInPixels, 0));
                    SearchHotRecommendAdapter adapter = new SearchHotRecommendAdapter(context, list);
                    // This adapter reports clicks through its own Event. The handler only records
                    // history, and only for items with both a code and a name; it does not call
                    // switchByParam.
                    adapter.setmEventListener(new SearchHotRecommendAdapter.Event() {
                        @Override
                        public void onItemClick(SearchCommonItem item) {
                            if(!TextUtils.isEmpty(item.code) && !TextUtils.isEmpty(item.name)) {
                                addHistoryItem(item);
                            }
                        }
                    });
                    rvRecommendStock.setAdapter(adapter);
                }
            }
        }
    }

    public void setTopicPart(List<SearchTopicBean> list) {
        if(list == null || list.size() == 0) {
            vgRecommendTopic.setVisibility(View.GONE);
        } else {
            vgRecommendTopic.setVisibility(View.VISIBLE);
            if(null == rvRecommendTopic.getLayoutManager()) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                rvRecommendTopic.setLayoutManager(layoutManager);
            }
            // The cast requires context to be a BaseActivity; any other Context throws
            // ClassCastException here.
            TopicAdapter adapter = new SearchTopicAdapter<>((BaseActivity) context, list);
            adapter.setTopicListener(new SimpleTopicEventListener() {

                @Override
                public void onFollow(Map<String, String> param, boolean follow, OperateListener listener) {
                    // Default handling runs first, then the wrap's Event gets the same arguments.
                    super.onFollow(param, follow, listener);
                    if(eventListener != null) {
                        eventListener.onAuthFollow(param, follow, listener);
                    }
                }

                @Override
                public void onTopicLike(TopicItemCompactData dataBean, boolean praised, int position, OperateListener listener) {
                    // The like is forwarded without the adapter position, which the Event method
                    // does not take.
                    super.onTopicLike(dataBean, praised, position, listener);
                    if(eventListener != null) {
                        eventListener.onTopicLike(dataBean, praised, listener);
                    }
                }
            });
            adapter.setIsIndexMode(true);
            rvRecommendTopic.setAdapter(adapter);
        }
    }

    public void setYybPart(List<SearchCommonItem> list) {
        if(list == null || list.size() == 0) {
            vgRecommendYyb.setVisibility(View.GONE);
        } else {
            vgRecommendYyb.setVisibility(View.VISIBLE);
            if(null == rvRecommendYyb.getLayoutManager()) {
                // Single-column list; the layout manager is kept across calls while the adapter is
                // replaced each time.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                rvRecommendYyb.setLayoutManager(layoutManager);
            }
            BaseRVAdapter adapter = new RecomendCommonAdapter(context, list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SearchCommonItem>() {

                @Override
                public void onItemClick(View view, int position, SearchCommonItem data) {
                    ActivitySwitchCenter.switchByParam(data.jump_param);
                    addHistoryItem(data);
                }
            });
            rvRecommendYyb.setAdapter(adapter);
        }
    }
}
