/*
 * Measures how much of a ListView is left below its header and feeds that height to an
 * AdjustHeaderViewEmptyAdapter, which it installs as the list's adapter when empty data is to be
 * shown. Measurement is posted to the views' message queues so it runs after layout. The result is
 * pushed to the adapter only when it changes, and the first push also makes the hidden placeholder
 * visible.
 */
package com.dalberix.dxw.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

public class AdjustHeaderViewHandler {
    // 列表
    private ListView listView;
    // header 头部
    private View headerView;
    private Context context;
    // 空数据 adpter
    private AdjustHeaderViewEmptyAdapter adapter;
    private int emptyHeight = -1;
    /**
     * Starts unequal to emptyHeight so the first measured value always reaches the adapter.
     */
    private int lastEmptyHeight = -2;
    private AdjustHeaderViewEmptyAdapter.EmptyType emptyType;
    // USER 类型的空视图
    private View userEmptyView;

    /**
     * 默认传参
     *
     * @param context
     * @param listView
     * @param headerView
     */
    public AdjustHeaderViewHandler(Context context, ListView listView, View headerView, AdjustHeaderViewEmptyAdapter.EmptyType type) {
        this.context = context;
        this.listView = listView;
        this.headerView = headerView;
        emptyType = type;
        // No adapter exists yet, so this only records emptyHeight; it is pushed once showEmptyView
        // creates the adapter and measures again.
        refreshEmptyViewHeight();
    }

    /**
     * 同步空视图的高度
     */
    private void updateEmptyViewHeight() {
        if (adapter != null && lastEmptyHeight != emptyHeight) {
            adapter.setContentViewHeight(emptyHeight);
            // 如果是隐藏状态，则主动执行一次切换
            if (!adapter.isShowContent()) {
                adapter.setShowContent(true);
            }

            lastEmptyHeight = emptyHeight;
        }
    }

    public void refreshEmptyViewHeight() {
        if( listView == null ) {
            return;
        }
        listView.post(new Runnable() {
            @Override
            public void run() {
                final int listHeight = listView.getHeight();
                if( headerView != null ) {
                    headerView.post(new Runnable() {
                        @Override
                        public void run() {
                            int headerHeight = headerView.getHeight();
                            // Example: a 1200px list under a 400px header gives 800; a header
                            // taller than the list gives a negative value, which the adapter
                            // replaces with its default height.
                            emptyHeight = listHeight - headerHeight;
                            updateEmptyViewHeight();
                        }
                    });
                } else {
                    emptyHeight = listHeight;
                    updateEmptyViewHeight();
                }
            }
        });
    }

    /**
     * The view shown for the USER empty type; it reaches the adapter on the next showEmptyView.
     */
    public void setUserEmptyView(View userEmptyView) {
        this.userEmptyView = userEmptyView;
    }

    public void showEmptyView() {
        if (adapter == null) {
            String[] data = {"optional"};
            // One dummy entry so the adapter produces exactly one placeholder row, starting
            // hidden.
            adapter = new AdjustHeaderViewEmptyAdapter(context, Arrays.asList(data), emptyType, false);
        }
        adapter.setUserView(userEmptyView);

        refreshEmptyViewHeight();

        // The adapter is attached at once; the posted measurement later sets its height and shows
        // it.
        listView.setAdapter(adapter);
    }
}
