package com.dalberix.library.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter that loads each &lt;img&gt; of an html text through Glide. Each image is told to
 * the ImageLoadEvent as it is asked for (in document order); it shows empty until loaded, then at
 * its own size, scaled down to maxWidth px when wider, and the text view lays out again.
 */
public class GlideImageGetter implements Html.ImageGetter {

    public interface ImageLoadEvent {
        void onImage(String source);
    }

    private final TextView mTextView;
    private final int mMaxWidth;
    private final ImageLoadEvent mEvent;

    public GlideImageGetter(TextView textView, int maxWidth, ImageLoadEvent event) {
        mTextView = textView;
        mMaxWidth = maxWidth;
        mEvent = event;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (mEvent != null) {
            mEvent.onImage(source);
        }
        final HolderDrawable holder = new HolderDrawable();
        Glide.with(mTextView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (mMaxWidth > 0 && width > mMaxWidth) {
                    height = (int) ((long) height * mMaxWidth / width);
                    width = mMaxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                holder.setDrawable(drawable);
                // lays the text out again with the image's size
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /**
     * Stands in the text for an image until it is loaded.
     */
    private static class HolderDrawable extends Drawable {
        private Drawable mDrawable;

        void setDrawable(Drawable drawable) {
            mDrawable = drawable;
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (mDrawable != null) {
                mDrawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (mDrawable != null) {
                mDrawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
