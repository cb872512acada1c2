/*
 * Renders HTML with Glide-loaded images and routes taps on images and links. setHtml clears the
 * image list and renders through one shared GlideImageGetter. That getter reports each image
 * source back into the list, and a tapped image is found in the list by its source to open an
 * image viewer at that position. Link taps go to a native page when the URL contains the app page
 * path, and to a web page otherwise.
 */
package com.dalberix.dxw.common.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.DxwHtmlTextView;
import com.dalberix.library.widget.GlideImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class DxwSimpleHtmlTextView extends DxwHtmlTextView {

    private Html.ImageGetter imageGetter;
    /**
     * Filled only while images are reported during rendering; a tap before an image is reported
     * cannot find it.
     */
    private List<ImageInfo> images = new ArrayList<>();
    private IShowImageScreen imageShower;

    public DxwSimpleHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public DxwSimpleHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DxwSimpleHtmlTextView(Context context) {
        super(context);

        init();
    }

    private void init() {
        Event event = new Event() {
            @Override
            public void onImageClick(ImageSpan span) {
                String source = span.getSource();
                showImageAt(source);
            }
        };

        GlideImageGetter.ImageLoadEvent loadEvent = new GlideImageGetter.ImageLoadEvent() {
            @Override
            public void onImage(String source) {
                if (TextUtils.isEmpty(source)) {
                    return;
                }

                ImageInfo info = new ImageInfo();
                info.thumb = source;
                info.original = source;
                // The same source is added again for each report, so repeated images appear more
                // than once in the viewer.
                images.add(info);
            }
        };

        OnClickATagListener onTagClickListener = new OnClickATagListener() {
            @Override
            public void onClick(View widget, String spannedText) {
                if (TextUtils.isEmpty(spannedText))  {
                    return;
                }
                // Native-page links are parsed into an H5Bean; if parsing yields null, the tap is
                // ignored.
                if (spannedText.contains("/app/native/page")) {
                    H5Bean h5Bean = WebviewUtils.getNativeParamsFromUrl(spannedText);
                    if (null == h5Bean) return;

                    if (TextUtils.isEmpty(h5Bean.type)) {
                        h5Bean.type = "native";
                    }
                    ActivitySwitchCenter.switchByParam(h5Bean.type, h5Bean.url, h5Bean.param);
                } else {
                    ActivitySwitchCenter.switchToWeb(getContext(), spannedText);
                }
            }
        };

        // Images are capped at screen width minus 30 dp; on a 1080 px screen at density 3 this
        // gives 1080 - 90 = 990 px.
        int maxWidth = ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30);
        setOnClickATagListener(onTagClickListener);
        setListener(event);
        imageGetter = new GlideImageGetter(this, maxWidth, loadEvent);
    }

    private void showImageAt(String source) {
        int index = 0;
        // There is no break, so the last match wins: with sources [a, b, a], tapping a gives index
        // 2. With no match, the index stays 0.
        for (int i = 0; i < images.size(); i++) {
            ImageInfo image = images.get(i);
            if (image.thumb.equals(source)) {
                index = i;
            }
        }

        // Without a shower set, image taps do nothing.
        if (imageShower != null) {
            imageShower.showImages(images, index);
        }
    }

    @Override
    public void setHtml(String html) {
        // Clearing first keeps images from earlier HTML out of the viewer and out of index
        // lookups.
        images.clear();
        super.setHtml(html, imageGetter);
    }

    public void setImageShower(IShowImageScreen imageShower) {
        this.imageShower = imageShower;
    }
}
