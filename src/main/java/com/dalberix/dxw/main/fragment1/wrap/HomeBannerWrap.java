/*
 * Inflates a banner layout, binds its carousel through ButterKnife, and fixes the carousel height
 * in the constructor, before any data arrives. The host adds getView() to its own layout and then
 * calls setBanner. Each item's img_url becomes one page, drawn by the inner holder class. A tap on
 * a page opens that item's link and reports the click. startTurning and stopTurning let the host
 * pause and resume auto-scrolling; each checks the current turning state first, so a repeated call
 * does nothing.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment1.bean.BannerItem;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *          Banner广告
 */
public class HomeBannerWrap {
    /**
     * Filled by ButterKnife.bind in the constructor from the view with id cb_banner; it stays null
     * until then.
     */
    @BindView(R.id.cb_banner)
    ConvenientBanner convenientBanner;
    BaseActivity activity;
    View view;
    /**
     * The order is required: the view must exist before bind fills convenientBanner, and
     * initBanner uses that field, so it runs last.
     */
    public HomeBannerWrap(BaseActivity activity) {
        this.activity = activity;
        view = createBannerView();
        ButterKnife.bind(this, view);
        initBanner();
    }

    private View createBannerView() {
        return View.inflate(activity, R.layout.layout_home_content_banner, null);
    }

    private void initBanner() {
        // Focus is turned off on both the carousel and its inner ViewPager, in touch mode and
        // otherwise, so neither can take focus.
        convenientBanner.setFocusable(false);
        convenientBanner.setFocusableInTouchMode(false);
        convenientBanner.getViewPager().setFocusable(false);
        convenientBanner.getViewPager().setFocusableInTouchMode(false);

        // The height is 20% of the screen width, truncated to an int: a 1080 px-wide screen gives
        // 216 px. The width matches the parent.
        int height = (int) (ScreenUtils.getScreenW(activity) * 0.2f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        convenientBanner.setLayoutParams(layoutParams);
    }

    public View getView() {
        return view;
    }

    /**
     * 设置Banner数据
     */
    public void setBanner(final List<BannerItem> items, boolean autoTurn) {
        // A null list hides the banner and returns without touching the pages. An empty list is
        // also hidden, through the last else branch.
        if (items == null) {
            convenientBanner.setVisibility(View.GONE);
            return;
        } else {
            convenientBanner.setVisibility(View.VISIBLE);
        }
        // A single item turns looping off. Two or more loop. Zero items reach this line too, but
        // the banner is hidden just below.
        if (items.size() == 1) {
            convenientBanner.setCanLoop(false);
        } else {
            convenientBanner.setCanLoop(true);
        }
        // URLs are collected in item order, so page index equals list index. The click listener
        // depends on this.
        List<String> icUrls = new ArrayList<>();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                icUrls.add(items.get(i).img_url);
            }
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, icUrls)
                    .setPageIndicator(new int[]{R.drawable.ic_gray_line, R.drawable.ic_white_line})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Auto-turning at a 5000 ms interval starts only when the caller asks for it and the
            // carousel is not already turning.
            if (autoTurn && !convenientBanner.isTurning()) {
                convenientBanner.startTurning(5000L);
            }

            convenientBanner.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // The position indexes the same final items list the pages were built from, so
                    // it maps back to the tapped item.
                    BannerItem item = items.get(position);
                    ActivitySwitchCenter.switchByParam(item.link);
                    activity.reportAdvertClick(false, "shouye_banner_ad", item.link);
                }
            });
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
    }

    public void startTurning() {
        if (convenientBanner != null && !convenientBanner.isTurning()) {
            convenientBanner.startTurning(5000L);
        }
    }

    public void stopTurning() {
        if (convenientBanner != null && convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }


    /**
     * One holder is created per page by the creator above. It is an inner class so UpdateUI can
     * reach the outer activity for image loading.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;
        public NetworkImageHolderView() {

        }

        /**
         * Builds a bare ImageView. FIT_XY stretches the image to fill the page bounds, ignoring
         * its aspect ratio.
         */
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * Loads the page's URL into the ImageView made in createView, using the activity as the
         * loading context.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideImageUtils.loadImageNoOption(activity, imageView, data);
        }
    }

}
