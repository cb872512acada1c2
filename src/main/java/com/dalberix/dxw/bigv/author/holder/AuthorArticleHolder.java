/*
 * Row holder for one AuthorArticleItem. getHolder inflates the row layout, and the overridden
 * fillData fills the cover, the title with its tag, the time and a view link from the inherited
 * mBean. A click on that link is passed to the optional Event listener. That listener is read only
 * when the click happens, so it can be set before or after binding.
 */
package com.dalberix.dxw.bigv.author.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.author.bean.AuthorArticleItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

public class AuthorArticleHolder extends ButterCommonHolder<AuthorArticleItem>{
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_view)
    TextView tvView;

    /**
     * Optional; while it is null, clicks on tvView do nothing.
     */
    private Event eventListener;

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public AuthorArticleHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static AuthorArticleHolder getHolder(LayoutInflater inflater, ViewGroup parent){
        // attachToRoot is false, so the view gets the parent's layout params without being added
        // to it.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new AuthorArticleHolder(view);
    }

    public static int getLayoutId(){
        return R.layout.adapter_author_article_item;
    }

    @Override
    protected void fillData() {
        super.fillData();
        GlideImageUtils.loadImage(mContext, mBean.cover, ScreenUtils.dip2px(mContext, 5.5F), ivImage);
        // The plain title is set first, so tvTitle holds it whatever loadTailSpanIcon then does
        // with the same view, title and tag.
        tvTitle.setText(mBean.topic_title);
        ImageLoaderUtil.loadTailSpanIcon(mContext, tvTitle, mBean.topic_title, mBean.tag, 14);
        tvTime.setText(mBean.time);
        tvView.setText("立即查看>");
        // A fresh listener is attached on each fill; it reads mBean at click time, so it reports
        // the item currently bound.
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null){
                    eventListener.onViewClick(mBean);
                }
            }
        });
    }

    public interface Event{
        void onViewClick(AuthorArticleItem item);
    }
}
