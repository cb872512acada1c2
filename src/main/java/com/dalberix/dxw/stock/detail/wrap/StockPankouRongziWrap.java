/*
 * Shows rongzi data in a table layout with two tabs and a "view more" area. setData renders the
 * list, marks tab type-1 as selected and rebinds the tab clicks. A click on an unselected tab asks
 * the listener for data of type index+1 through onFilter, and the callback it receives feeds the
 * result back into setData, so switching tabs loops through the same render path. Views are bound
 * in the constructor, and the listener field is read at click time, so it can be set before or
 * after setData.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.stock.detail.gudong.bean.StockRongZiData;
import com.dalberix.library.listener.SuccessOperateListener;

import java.util.List;

public class StockPankouRongziWrap {

    @BindView(R.id.ch_content)
    NewCHLayoutUnScroll chContent;
    @BindView(R.id.vg_view_more)
    ViewGroup vgViewMore;

    @BindViews({R.id.tv_rongzi, R.id.tv_rongquan})
    List<TextView> mListViewTab;

    private Event eventListener;

    public interface Event {
        void onFilter(int type, SuccessOperateListener<StockRongZiData> listener);

        void onViewMore(String zhibiao);
    }

    /**
     * Expects non-null data. type is 1-based: 1 selects the first tab, 2 the second, and any other
     * value leaves both tabs unselected.
     */
    public void setData(final StockRongZiData data) {
        chContent.notifyDataChange(data.list);
        updateTabs(data.type - 1);
        // The click handler captures this particular data's zhibiao and is replaced on every
        // setData.
        vgViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onViewMore(data.zhibiao);
                }
            }
        });
    }

    private void updateTabs(final int type) {
        for (int i = 0; i < mListViewTab.size(); i++) {
            mListViewTab.get(i).setSelected(i == type);
            final int index = i;
            final SuccessOperateListener<StockRongZiData> listener = new SuccessOperateListener<StockRongZiData>() {

                @Override
                public void onSuccess(StockRongZiData data) {
                    setData(data);
                }
            };
            mListViewTab.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected does nothing, so the current data
                    // is not requested again.
                    if (v.isSelected()) {
                        return;
                    }
                    if (eventListener != null) {
                        eventListener.onFilter(index + 1, listener);
                    }
                }
            });
        }
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Binds the annotated fields from the given view through ButterKnife, which throws if a
     * required view is missing.
     */
    public StockPankouRongziWrap(View view) {
        ButterKnife.bind(this, view);
    }
}
