/*
 * Opens the sort-settings screen and hosts FragmentCommonKeySortParent over the whole content
 * area. Each start method packs its input, a TableSettingBean or a page id, into intent extras
 * along with a tag. buildContentView reads all three extras back and hands them to the parent
 * fragment, which passes them on to FragmentCommonKeySort.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.content.Context;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;

public class CommonKeySortActivity extends BaseActivity {
    public static final String INTENT_BEAN = "INTENT_BEAN";
    public static final String INTENT_TAG = "tag";
    public static final String INTENT_PAGE_ID = "page_id";

    /**
     * 跳转入口
     */
    public static void actionStartWithDataWithTag(Context context,
                                                  TableSettingBean tableSettingBean,
                                                  String tag) {
        // Only the bean and the tag are set here; if the bean is null, no page id arrives either,
        // and the child fragment shows an error toast and stops.
        Intent it = new Intent(context, CommonKeySortActivity.class);
        it.putExtra(INTENT_BEAN, tableSettingBean);
        it.putExtra(INTENT_TAG, tag);
        context.startActivity(it);
    }

    /**
     * 跳转入口
     */
    public static void actionStartWithPageId(Context context, String pageId, String tag) {
        Intent it = new Intent(context, CommonKeySortActivity.class);
        it.putExtra(INTENT_PAGE_ID, pageId);
        it.putExtra(INTENT_TAG, tag);
        context.startActivity(it);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_key_sort;
    }


    @Override
    protected void buildContentView() {
        // An extra that was never put comes back null, so each start leaves either the bean or the
        // page id null; a null tag later means no CommonKeySortEvent is posted.
        String tag = getIntent().getStringExtra(INTENT_TAG);
        TableSettingBean tableSetting = getIntent().getParcelableExtra(INTENT_BEAN);
        String pageId = getIntent().getStringExtra(INTENT_PAGE_ID);

        // 构建排序参数界面逻辑
        FragmentCommonKeySortParent fragment = new FragmentCommonKeySortParent();
        fragment.setData(tag, pageId, tableSetting);
        loadFragment(fragment, getTransBundle(), android.R.id.content);
    }
}
