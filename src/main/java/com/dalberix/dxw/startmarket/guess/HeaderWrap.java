/*
 * Inflates the header of the guess list and binds its views. setData fills the title, the digit
 * row and the ratio row through ListLinearLayout adapters, sets the HTML tips, and enables or
 * disables the vote buttons. The adapters are created on the first setData and refreshed on later
 * calls. Button taps go to the listeners given through setVoteListeners, and data.canGuess()
 * decides on every setData whether those buttons are enabled.
 */
package com.dalberix.dxw.startmarket.guess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.startmarket.guess.adapter.GuessSummaryAdapter;
import com.dalberix.dxw.startmarket.guess.adapter.NumberAdapter;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.library.utils.SpanUtils;

/**
 * 竞猜页列表的头部：标题、参与人数、看涨/看平/看跌的比例与三个竞猜按钮（不能竞猜时按钮不可点）
 */
class HeaderWrap {
    @BindView(R.id.tv_guess_header_title)
    TextView tvTitle;
    @BindView(R.id.ll_guess_header_numbers)
    ListLinearLayout llNumbers;
    @BindView(R.id.ll_guess_header_summary)
    ListLinearLayout llSummary;
    @BindView(R.id.tv_guess_header_tips)
    TextView tvTips;
    @BindView(R.id.tv_guess_up)
    TextView tvUp;
    @BindView(R.id.tv_guess_ping)
    TextView tvPing;
    @BindView(R.id.tv_guess_down)
    TextView tvDown;

    /**
     * Kept so the adapters can be created on the first setData.
     */
    private Context context;
    private View rootView;
    private NumberAdapter numberAdapter;
    private GuessSummaryAdapter summaryAdapter;

    /**
     * Inflated against the list for its layout params; MarketViewPart adds getView() as the list header.
     */
    HeaderWrap(Context context, RecyclerView parent) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_guess_market_header, parent, false);
        ButterKnife.bind(this, rootView);
        // Both rows lay their items side by side.
        llNumbers.setOrientation(ListLinearLayout.HORIZONTAL);
        llSummary.setOrientation(ListLinearLayout.HORIZONTAL);
    }

    View getView() {
        return rootView;
    }

    void setData(GuessMarketData data) {
        // A null response leaves the header as it was.
        if (data == null) {
            return;
        }
        tvTitle.setText(data.title);
        // The first call creates and sets the adapter. Later calls refresh that same adapter
        // instead of setting a new one.
        if (numberAdapter == null) {
            numberAdapter = new NumberAdapter(context, data.num_list);
            llNumbers.setAdapter(numberAdapter);
        } else {
            numberAdapter.refreshListData(data.num_list, true);
        }
        if (summaryAdapter == null) {
            summaryAdapter = new GuessSummaryAdapter(context, data.summary_list);
            llSummary.setAdapter(summaryAdapter);
        } else {
            summaryAdapter.refreshListData(data.summary_list, true);
        }
        // guess_tips arrives as HTML and is shown as styled text.
        tvTips.setText(SpanUtils.htmlToText(data.guess_tips));
        // can_guess is 1 only while guessing is still open today. Any other value disables all
        // three buttons, and disabled buttons do not deliver taps to their listeners.
        boolean canGuess = data.canGuess();
        tvUp.setEnabled(canGuess);
        tvPing.setEnabled(canGuess);
        tvDown.setEnabled(canGuess);
    }

    /**
     * 三个竞猜按钮：看涨、看平、看跌
     */
    void setVoteListeners(View.OnClickListener upListener, View.OnClickListener pingListener, View.OnClickListener downListener) {
        tvUp.setOnClickListener(upListener);
        tvPing.setOnClickListener(pingListener);
        tvDown.setOnClickListener(downListener);
    }
}
