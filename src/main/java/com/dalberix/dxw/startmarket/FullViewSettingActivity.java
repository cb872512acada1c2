/*
 * Reads page_id from the merged launch parameters in buildContentView. With a page_id it forwards
 * to the sort-and-filter screen for that table and closes itself. Without one it hosts the
 * full-view fragment in its own content area.
 */
package com.dalberix.dxw.startmarket;

import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;

/**
 * 全景页表格的表头设置入口（调试页使用）：参数 page_id 指定表格，打开其表头排序与筛选设置后关闭自己；
 * 不带 page_id 时显示全景页，从各表格的表头进入其设置
 */
public class FullViewSettingActivity extends BaseActivity {
    public static final String KEY_PAGE_ID = "page_id";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_full_view_setting;
    }

    @Override
    protected void buildContentView() {
        // mergePara must run first so that mPara holds the launch extras before page_id is read.
        mergePara();
        String pageId = mPara.get(KEY_PAGE_ID);
        if (TextUtils.isEmpty(pageId)) {
            // 调试页不带 page_id 打开：显示全景页，各表格表头的设置入口打开该表格的字段设置与筛选
            loadFragment(new FullViewActivity.FragmentFullView(), getTransBundle(), R.id.vg_full_view_setting_content);
            return;
        }
        KeySortAndFilterActivity.actionStartWithPageId(mContext, pageId, toString(), "全景");
        // Finishing right after starting the target keeps this screen off the back stack.
        finish();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }
}
