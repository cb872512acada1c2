/*
 * Fills a GridLayout with one ImageView per topic image, sizing each cell from the available width
 * and a fixed width-to-height ratio. The caller's ImageListener loads each picture through
 * onDisplay with the final pixel size and handles taps. An image that carries a param is routed
 * through ActivitySwitchCenter instead of the listener. A single image keeps its own aspect ratio
 * under a height cap, while several images are cropped to fill equal cells.
 */
package com.dalberix.dxw.community.utils;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class TopicRenderHelper {
    public interface ImageListener {
        void onDisplay(ImageView imageCover, String url, int w, int h);
        void onImageClick(List<ImageInfo> list, int index);
    }
    /**
     * Uses the list-mode ratio and height cap.
     */
    public static void renderTopicImage(final Context context, final GridLayout lyImage, int availableWidth,
                                        final List<ImageInfo> images, final ImageListener listener) {
        renderTopicImage(context, lyImage, availableWidth, images, false, listener);
    }

    public static void renderTopicImage(final Context context, final GridLayout lyImage, int availableWidth,
                                        final List<ImageInfo> images, boolean isDetail, final ImageListener listener) {

        // Detail mode uses a wider ratio and a lower single-image height cap than list mode.
        final float whRatio = isDetail ? 2.0117648f : 1.5475113f;
        final int maxHeight = isDetail ? 260 : 520;

        try {
            lyImage.removeAllViews();
            // A null or empty list hides the grid entirely.
            if (images == null || images.size() == 0) {
                lyImage.removeAllViews();
                lyImage.setVisibility(View.GONE);
                return;
            }
            lyImage.setVisibility(View.VISIBLE);
            // One to three images sit in a single row of that many columns; four or more wrap into
            // two columns, so five images make three rows.
            final int colNum = images.size() <= 3 ? images.size() : 2;
            lyImage.setColumnCount(colNum);

            final int imagePadding = ScreenUtils.dip2px(context, 7);
            // Column gaps are removed from the width first so that cells plus right margins fill
            // it. For example, with an 8 px gap, width 700 and two columns give cells of 346.
            availableWidth -= (colNum - 1) * imagePadding;

            for (int i = 0; i < images.size(); i++) {
                ImageView imageCover = new ImageView(context);
                imageCover.setBackgroundResource(R.drawable.rectangle_transparent_stroke_1_e0);
                int padding = ScreenUtils.dip2px(context, 0.5f);
                imageCover.setPadding(padding, padding, padding, padding);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = availableWidth / lyImage.getColumnCount();
                lp.height = (int)(lp.width / whRatio);

                // 最后一列不需要边距
                if ((i + 1) % colNum != 0) {
                    lp.rightMargin = imagePadding;
                }
                // 最后一行不需要边距
                if (i + 1 > images.size() - colNum) {
                    lp.bottomMargin = 0;
                } else {
                    lp.bottomMargin = imagePadding;
                }

                if (images.size() == 1) {
                    final ImageInfo image = images.get(i);
                    imageCover.setScaleType(ImageView.ScaleType.FIT_START);
                    if (image.h > 0 && image.w > 0) {
                        // The image is never enlarged past its own width. For example, a 400x800
                        // image in a 600 cell becomes 400x800, then the 520 list cap shrinks it to
                        // 260x520.
                        lp.width = Math.min(lp.width, image.w);
                        lp.height = (int)((float)lp.width * ((float)image.h / image.w));
                        if (lp.height > maxHeight) {
                            lp.height = maxHeight;
                            lp.width = (int)(lp.height * ((float)image.w / image.h));
                        }
                    }
                } else {
                    imageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                if (listener != null) {
                    listener.onDisplay(imageCover, images.get(i).thumb, lp.width, lp.height);
                }
                lyImage.addView(imageCover, lp);
                final int position = i;
                imageCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A param on the image takes precedence: the tap navigates and
                        // onImageClick is skipped.
                        if (images.get(position).param != null) {
                            ActivitySwitchCenter.switchByParam(images.get(position).param);
                            return;
                        }
                        if (listener != null) {
                            listener.onImageClick(images, position);
                        }
                    }
                });
            }


        } catch (Exception e) {
            // Any exception is only printed, leaving the grid with whatever views were added
            // before it.
            e.printStackTrace();
        }
    }
}
