/*
 * Binds the article detail screen's views into fields of ArticleDetailActivity by resource id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor resolves each id under the given root with
 * Utils.findRequiredViewAsType, which casts the view to the field's type. unbind must run at most
 * once: it clears the target reference first and then nulls every bound field, so a second call
 * throws IllegalStateException.
 */
package com.dalberix.dxw.uc.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwScrollView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks that the bindings are already cleared.
     */
    private ArticleDetailActivity target;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        // Searching from the decor view covers the whole window, so the activity's layout must
        // already be set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class. The quoted field description names the offending field in that error, so one
        // missing view stops the whole binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // The layout must place a DxwScrollView, or a subclass of it, at this id, because the
        // lookup casts to that library class.
        target.vgConentParent = Utils.findRequiredViewAsType(source, R.id.vg_content_parent, "field 'vgConentParent'", DxwScrollView.class);
        target.vgArticleContainer = Utils.findRequiredViewAsType(source, R.id.vg_ariticle_container, "field 'vgArticleContainer'", LinearLayout.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        // Fields typed as ViewGroup accept any container in the layout, so the layout can change
        // the container class without changing the binding.
        target.vgArticleHead = Utils.findRequiredViewAsType(source, R.id.vg_article_head, "field 'vgArticleHead'", ViewGroup.class);
        target.tvArticleRead = Utils.findRequiredViewAsType(source, R.id.tv_article_read, "field 'tvArticleRead'", TextView.class);
        target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvArticleTime'", TextView.class);
        target.vgArticleAuthor = Utils.findRequiredViewAsType(source, R.id.vg_article_author, "field 'vgArticleAuthor'", ViewGroup.class);
        target.ivAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'ivAuthorIcon'", ImageView.class);
        target.ivGusetTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGusetTag'", ImageView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.ll_article_content, "field 'llArticleContent'", LinearLayout.class);
        target.vgViewAll = Utils.findRequiredViewAsType(source, R.id.vg_view_all, "field 'vgViewAll'", ViewGroup.class);
        target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
        target.vgDxwTips = Utils.findRequiredViewAsType(source, R.id.vg_dxw_tips, "field 'vgDxwTips'", ViewGroup.class);
        target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
        target.vgShare = Utils.findRequiredViewAsType(source, R.id.vg_share, "field 'vgShare'", ViewGroup.class);
        target.vgArticleLike = Utils.findRequiredViewAsType(source, R.id.vg_article_like, "field 'vgArticleLike'", ViewGroup.class);
        target.tvArticleLike = Utils.findRequiredViewAsType(source, R.id.tv_article_like, "field 'tvArticleLike'", TextView.class);
        target.vgArticleReward = Utils.findRequiredViewAsType(source, R.id.vg_article_reward, "field 'vgArticleReward'", ViewGroup.class);
        target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
        target.vgShareWx = Utils.findRequiredViewAsType(source, R.id.vg_share_wx, "field 'vgShareWx'", ViewGroup.class);
        target.vgSharePyq = Utils.findRequiredViewAsType(source, R.id.vg_share_pyq, "field 'vgSharePyq'", ViewGroup.class);
        target.llRelativeArticles = Utils.findRequiredViewAsType(source, R.id.ll_relative_articles, "field 'llRelativeArticles'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the fields can still be cleared after
        // this.target is set to null.
        ArticleDetailActivity target = this.target;
        // A repeated unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any code that
        // touches these fields after unbind sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivCollect = null;
        target.ivShare = null;
        target.vgConentParent = null;
        target.vgArticleContainer = null;
        target.tvArticleTitle = null;
        target.vgArticleHead = null;
        target.tvArticleRead = null;
        target.tvArticleTime = null;
        target.vgArticleAuthor = null;
        target.ivAuthorIcon = null;
        target.ivGusetTag = null;
        target.tvAuthorName = null;
        target.tvAuthorIntro = null;
        target.tvFollow = null;
        target.llArticleContent = null;
        target.vgViewAll = null;
        target.tvViewAll = null;
        target.vgDxwTips = null;
        target.vgCoupon = null;
        target.vgShare = null;
        target.vgArticleLike = null;
        target.tvArticleLike = null;
        target.vgArticleReward = null;
        target.ivArticleLike = null;
        target.vgShareWx = null;
        target.vgSharePyq = null;
        target.llRelativeArticles = null;
    }
}
