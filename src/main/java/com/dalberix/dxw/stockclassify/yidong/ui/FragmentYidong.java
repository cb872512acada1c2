/*
 * Parent screen with two tabs, each holding a child fragment in a ViewPager, plus back, tutorial
 * and screenshot-share buttons. When a child loads data, the listener set in initChildFragment
 * writes yd_num into the second tab's title suffix and points the tutorial button at teach_param.
 * The share button captures the title bar and tab strip and asks the selected child to combine
 * them with its content and a QR footer. It then saves the image and opens the share dialog.
 * updateDcydCount finds its tab through the positions registered in initPvPositionMap.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.common.wrap.TabWrap;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStockData;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStopData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentYidong extends FragmentTabPaperParent {

    @BindView(R.id.iv_screen_shot)
    ImageView ivScreenShot;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_yidong_parent;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // The click only starts the capture; the capture itself runs on a separate thread.
        ivScreenShot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                shareScreenshotAsync();
            }
        });
    }

    private void shareScreenshotAsync() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                shareScreenshot();
            }
        }.start();
    }

    /**
     * Runs on the thread started by shareScreenshotAsync. Header bitmaps are added top to bottom,
     * title bar first and then the tab strip. The footer list holds only the QR code, widened to
     * the screen width. Any exception during capture, composing or saving is printed, and the
     * share is dropped.
     */
    private void shareScreenshot() {
        try {
            int screenW = ScreenUtils.getScreenW(getContext());
            Bitmap topBitmap = ScreenShotUtils.getNewBitmap(vgTitle);
            Bitmap tabBitmap = ScreenShotUtils.getNewBitmap(tbLayout);
            Bitmap qrBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_qr_code);
            qrBitmap = ScreenShotUtils.getExtendWidthBitmap(getContext(), qrBitmap, screenW);

            List<Bitmap> bitmapList = new ArrayList<>();
            bitmapList.add(topBitmap);
            bitmapList.add(tabBitmap);
            List<Bitmap> footBitmapList = new ArrayList<>();
            footBitmapList.add(qrBitmap);
            // The selected child is cast to FragmentYidongBase and builds the final image; a null
            // result ends the share before anything is saved.
            Bitmap shareBitmap = ((FragmentYidongBase)getCurrentSelectFragment()).getShareBitmap(bitmapList, footBitmapList);
            if (shareBitmap == null) {
                return;
            }
            // The millisecond timestamp gives each saved picture its own file name.
            final String picName = ScreenShotUtils.savePic(shareBitmap, "lhb_pic_" + System.currentTimeMillis());
            if (getContext() instanceof BaseShareActivity) {
                final Bitmap bitmap = shareBitmap;
                // The dialog is shown through runOnUiThread, with the bitmap and file name passed
                // in final locals. Only a BaseShareActivity host gets the dialog; with any other
                // host the picture is saved but not shown.
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseShareActivity)getContext()).showSharePicDialog(bitmap, picName);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected BaseFragment[] getFragments() {
        // Array order sets the tab order: the first entry is tab 0 and the second is tab 1,
        // matching getTitles and the positions put in initPvPositionMap.
        return new BaseFragment[]
                {
                        new FragmentYidongStopInspect(),
                        new FragmentYidongStock()
                };
    }

    @Override
    protected void initChildFragment(BaseFragment fragment) {
        super.initChildFragment(fragment);
        // Both listeners do the same work, so the most recent callback from either child sets the
        // badge and the tutorial target.
        if (fragment instanceof FragmentYidongStopInspect) {
            ((FragmentYidongStopInspect)fragment).setmEventListener(new FragmentYidongBase.Event<YidongStopData>() {
                @Override
                public void onGetData(YidongStopData data) {
                    updateDcydCount(data.yd_num);
                    bindTeachButton(data.teach_param);
                }
            });
        } else if (fragment instanceof FragmentYidongStock){
            ((FragmentYidongStock)fragment).setmEventListener(new FragmentYidongBase.Event<YidongStockData>() {
                @Override
                public void onGetData(YidongStockData data) {
                    updateDcydCount(data.yd_num);
                    bindTeachButton(data.teach_param);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener, so the button opens the teach_param from the latest load.
     */
    private void bindTeachButton(final Param teachParam) {
        ivTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(teachParam);
            }
        });
    }

    /**
     * Always writes to the tab registered as "/ydtp/dcyd", whichever child reported. Example:
     * ydNum 4 gives "(4)"; the key maps to 1, so tab 1 shows "多次异动个股" followed by "(4)" in main
     * red.
     */
    private void updateDcydCount(int ydNum) {
        String text = "(" + ydNum +")";
        int stockLibPosition = mPvPositonMap.get("/ydtp/dcyd");
        setTabText(tbLayout.getTabAt(stockLibPosition).getCustomView(), mTitleArray[stockLibPosition], text);
    }

    @Override
    protected void initPvPositionMap(Map<String, Integer> pvPositonMap) {
        pvPositonMap.put("/ydtp/jiance", 0);
        pvPositonMap.put("/ydtp/dcyd", 1);
    }

    @Override
    protected String[] getTitles() {
        return new String[] {
                "异动停牌监测",
                "多次异动个股",
        };
    }

    @Override
    protected View getCustomTabView(Context context, int position) {
        // Every tab gets a fresh TabWrap view whatever its position; updateTabSelectState and
        // setTabText read it back from the view's tag.
        return new TabWrap(getContext()).getView();
    }

    @Override
    protected void updateTabSelectState(View customTabView, boolean isSelect) {
        super.updateTabSelectState(customTabView, isSelect);

        TabWrap tabWrap = (TabWrap)(customTabView.getTag());
        if (tabWrap != null) {
            tabWrap.setSelectState(isSelect);
        }
    }

    @Override
    protected void setTabText(View customTabView, String title) {
        super.setTabText(customTabView, title);
        // The plain title path reuses the three-argument version with an empty suffix, so tabs
        // start without a count.
        setTabText(customTabView, title, "");
    }

    protected void setTabText(View customTabView, String title, String text) {
        super.setTabText(customTabView, title);
        TabWrap tabWrap = (TabWrap)(customTabView.getTag());
        if (tabWrap != null) {
            // The title and its suffix go to SpanUtils.rightColor with main red. If the view has
            // no TabWrap tag, only the base title update applies.
            tabWrap.setTabText(SpanUtils.rightColor(title, text, ResUtils.getColorResource(R.color.color_main_red)));
        }
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does nothing extra; every later resume refreshes the child fragments
        // that already exist.
        if (isFirstEnter()) {
            return;
        }
        refreshExistedFragmentOnResume();
    }
}
