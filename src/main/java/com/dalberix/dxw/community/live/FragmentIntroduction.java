package com.dalberix.dxw.community.live;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;

/**
 * 介绍 tab of the course live page: the course introduction, an html text shown in a web view.
 */
public class FragmentIntroduction extends BaseFragment {
    @BindView(R.id.wv_content)
    ContentQcgWebView wvContent;

    private String mHtmlContent;

    /**
     * May be called before the view exists; the text is then shown when the view is built.
     */
    public void setmHtmlContent(String htmlContent) {
        this.mHtmlContent = htmlContent;
        if (isInited() && wvContent != null) {
            wvContent.loadHtmlData(mHtmlContent);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_introduction;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        wvContent.loadHtmlData(mHtmlContent);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebviewUtils.desotry(wvContent);
    }
}
