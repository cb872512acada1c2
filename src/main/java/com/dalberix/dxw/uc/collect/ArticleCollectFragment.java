/*
 * Community-style list fragment that shows the user's collected articles. getData fetches pages
 * through HttpHelper, and each tab is drawn by InnerFragmentTopic, which turns on the collect
 * marker for every item. The fragment uses small topic mode, has no header, is not treated as
 * community, and reports page views under "/shoucang".
 */
package com.dalberix.dxw.uc.collect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.home.FragmentCommunityContent;
import com.dalberix.dxw.uc.collect.bean.ArticleCollectData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

public class ArticleCollectFragment extends FragmentBaseCommunity<ArticleCollectData> {

    @Override
    protected Observable<ResBean<ArticleCollectData>> getData() {
        // Sends the inherited mPara request parameters unchanged.
        return HttpHelper.getInstance().getAllArticleCollectDataSync(mPara);
    }

    @Override
    protected BaseTopicFragment<ArticleCollectData> getFragmentByTabReal(CommunityTabItem item) {
        return new InnerFragmentTopic();
    }

    @Override
    protected void fillHeaderData(ArticleCollectData res) {
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    /**
     * Content fragment that differs from its base only in showing the collect state on each item.
     */
    public static class InnerFragmentTopic extends FragmentCommunityContent<ArticleCollectData> {

        @Override
        protected boolean isItemShowCollect() {
            return true;
        }
    }

    @Override
    public String getPVUrl() {
        return "/shoucang";
    }

    @Override
    protected boolean isTopicSmallMode() {
        return true;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected boolean isCommuntity() {
        return false;
    }

    @Override
    protected View getScrollOutView() {
        // Returns a FrameLayout holding an empty TextView that is full width and one pixel high,
        // so the scroll-out area takes up almost no space.
        TextView view = new TextView(getContext());
        ViewGroup fParent = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        fParent.addView(view, lp);
        return fParent;
    }

}
