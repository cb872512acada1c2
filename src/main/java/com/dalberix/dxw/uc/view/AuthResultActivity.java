/*
 * Shows the result screen that AuthRealNameActivity opens after a successful submission. The left
 * title button and the bottom back button only close the screen, and the right title button does
 * nothing.
 */
package com.dalberix.dxw.uc.view;

import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Title:实名认证结果
 */
public class AuthResultActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void buildContentView() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar_auth_result);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int i, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int i, View view) {

            }
        });
        // Needs no logic of its own: the form screen finished itself before opening this one, so
        // closing returns to whatever screen lies below.
        findViewById(R.id.btn_auth_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViewData() {

    }
}
