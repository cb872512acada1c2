/*
 * Binds the three text views of a related-article row into the Holder's fields, and nulls them
 * again on unbind. As with other such bindings, unbind may be called only once.
 */
package com.dalberix.dxw.uc.article.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ArticleRelativeAdapter$Holder_ViewBinding implements Unbinder {
    private ArticleRelativeAdapter.Holder target;

    @UiThread
    public ArticleRelativeAdapter$Holder_ViewBinding(ArticleRelativeAdapter.Holder target, View source) {
        this.target = target;

        target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
        target.tvArticleFrom = Utils.findRequiredViewAsType(source, R.id.tv_article_from, "field 'tvArticleFrom'", TextView.class);
        target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvArticleTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleRelativeAdapter.Holder target = this.target;
        // A second unbind throws, because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the row's views from the holder.
        target.tvArticleContent = null;
        target.tvArticleFrom = null;
        target.tvArticleTime = null;
    }
}
