// Stand-in for ImageWatcher (com.github.iielse:ImageWatcher), not served by any registry: a full-screen pager of images loaded through the app's Loader.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hidden until show(); a tap on the image or handleBackPressed hides it again.
 */
public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ViewPager mPager;
    private final List<Uri> mUris = new ArrayList<>();
    private Loader mLoader;
    private int mErrorImageRes;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setAdapter(new ImageAdapter());
        setVisibility(INVISIBLE);
    }

    /** Keeps the images below a status bar of the given height. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setErrorImageRes(int resId) {
        mErrorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    /**
     * Shows {@code urlList}, starting at the entry whose key in {@code imageGroup} holds
     * {@code clicked} (the first entry if none does).
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        // The watcher just becomes visible at the chosen page. There is no opening animation from
        // the clicked ImageView, unlike the library, which grows the image out of it and shrinks
        // it back on close.
        mUris.clear();
        if (urlList != null) {
            mUris.addAll(urlList);
        }
        mPager.getAdapter().notifyDataSetChanged();
        int index = imageGroup == null ? -1 : imageGroup.indexOfValue(clicked);
        int position = index < 0 ? 0 : imageGroup.keyAt(index);
        mPager.setCurrentItem(Math.max(0, Math.min(position, mUris.size() - 1)), false);
        setVisibility(VISIBLE);
    }

    /** The Uri on screen, or null while nothing is shown. */
    public Uri getDisplayingUri() {
        int current = mPager.getCurrentItem();
        if (getVisibility() != VISIBLE || current >= mUris.size()) {
            return null;
        }
        return mUris.get(current);
    }

    /** Hides the watcher; false when it was not shown. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        return true;
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a plain FIT_CENTER ImageView with no pinch zoom or drag-to-close
            // gesture, both of which the library's image pages support.
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mLoader != null) {
                mLoader.load(getContext(), mUris.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (mErrorImageRes != 0) {
                            image.setImageResource(mErrorImageRes);
                        } else {
                            image.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
