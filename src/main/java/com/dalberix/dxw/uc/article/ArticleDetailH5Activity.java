/*
 * Shows an article detail screen that loads its data through getVArticleDetailData. It hides the
 * collect and share icons, as well as the share, tips, coupon and view-all sections.
 * hideExtraViews runs after both fillData and changeUIStateBellowArticle, so these sections end
 * hidden whatever visibility the parent sets in those steps.
 */
package com.dalberix.dxw.uc.article;

import android.view.View;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.article.bean.ArticleDetailData;
import com.dalberix.library.bean.ResBean;

public class ArticleDetailH5Activity extends ArticleDetailActivity {

    @Override
    protected void buildContentView() {
        super.buildContentView();
        // Runs after super, so these visibility changes take effect over whatever the parent's
        // build step set.
        ivCollect.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
    }

    @Override
    protected void changeUIStateBellowArticle(boolean likeState) {
        super.changeUIStateBellowArticle(likeState);
        hideExtraViews();
    }

    private void hideExtraViews() {
        vgShare.setVisibility(View.GONE);
        vgDxwTips.setVisibility(View.GONE);
        vgCoupon.setVisibility(View.GONE);
        vgViewAll.setVisibility(View.GONE);
    }

    @Override
    protected void reqData() {
        HttpHelper.getInstance().getVArticleDetailData(mPara,
                new BaseSubscriber<ResBean<ArticleDetailData>>(this, false) {
            @Override
            public void onSuccess(ResBean<ArticleDetailData> bean) {
                // On a failed response the message is shown as a toast and the screen is not
                // filled.
                if (!bean.isSuccess()) {
                    ArticleDetailH5Activity.this.showBlankToast(bean.getMsg());
                    return;
                }
                ArticleDetailH5Activity.this.fillData(bean.getData());
            }
        });
    }

    @Override
    protected void fillData(ArticleDetailData bean) {
        super.fillData(bean);
        hideExtraViews();
    }

    @Override
    public String getPVUrl() {
        // Path reported for page-view tracking of this screen.
        return "/native_news/html_detail";
    }
}
