/*
 * Builds a tappable bar from the guess layout. The constructor inflates the layout and looks up
 * the two text views, and the caller attaches getView(). setData then fills both texts and
 * installs one shared click listener on the bar and on its button. Each call to setData replaces
 * that listener, so a tap opens the param of the newest data.
 */
package com.dalberix.dxw.startmarket.guess.wrap;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.guess.bean.GuessSimpleData;
import com.dalberix.library.utils.SpanUtils;

/**
 * 指数详情页底部的大盘竞猜条：文字与按钮，点击打开竞猜页
 */
public class GuessBottomWrap {
    private View rootView;
    private TextView tvText;
    private TextView tvButton;

    /**
     * Inflated against container for its layout params, not attached: the caller adds getView().
     */
    public GuessBottomWrap(BaseActivity activity, FrameLayout container) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_guess_bottom, container, false);
        tvText = rootView.findViewById(R.id.tv_guess_bottom_text);
        tvButton = rootView.findViewById(R.id.tv_guess_bottom_btn);
    }

    public View getView() {
        return rootView;
    }

    public void setData(final GuessSimpleData data) {
        if (data == null) {
            return;
        }
        tvText.setText(SpanUtils.htmlToText(data.text));
        // A null or empty btn_text falls back to the default label.
        tvButton.setText(TextUtils.isEmpty(data.btn_text) ? "去竞猜" : data.btn_text);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.param);
            }
        };
        rootView.setOnClickListener(listener);
        // Both views open the same param, so a tap on the button or anywhere else on the bar does
        // the same thing.
        tvButton.setOnClickListener(listener);
    }
}
