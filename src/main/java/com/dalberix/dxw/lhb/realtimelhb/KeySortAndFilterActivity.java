/*
 * Lets the user edit one page's column layout and stock filter, then saves both to the server.
 * buildContentView reads the page id, tag and title from the intent, creates the two fragments and
 * calls loadPageSetting. On a successful load, applyData stores the result in sortData, gives each
 * non-null list to its fragment, builds the pager and attaches the restore and save listeners.
 * Both buttons add filter and fields strings to the shared mPara map and call savePageSetting. A
 * successful save posts CommonKeySortEvent with the page tag and closes the screen.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.commonkeysort.bean.KeySortData;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterListBean;
import com.dalberix.library.bean.ResBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时龙虎榜的字段设置和个股筛选
 */

public class KeySortAndFilterActivity extends BaseActivity {

    /**
     * Intent extra keys that actionStartWithPageId writes and buildContentView reads back; only
     * the page id is required.
     */
    public static final String INTENT_PAGE_ID = "page_id";
    public static final String INTENT_TAG = "tag";
    public static final String INTENT_TITLE = "title";
    /**
     * Request parameter keys: page_id names the page on both load and save, filter carries the
     * stock-filter JSON object and fields carries the column-settings JSON array.
     */
    public static final String KeyPageId = "page_id";
    public static final String KeyFilter = "filter"; //个股筛选
    public static final String KeyFields = "fields"; //字段设置

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_restore)
    TextView tvRestore;
    @BindView(R.id.tl_table)
    TabLayout tlTable;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_save_set)
    TextView tvSaveSet;
    /**
     * Tag sent in CommonKeySortEvent after a successful save; when it is empty, no event is
     * posted.
     */
    private String pageTag = "";
    private String pageId = "";
    private String[] tabTitles = {"字段设置", "个股筛选"};
    /**
     * Pager pages, filled only in applyData with whichever fragments have data; FilterPagerAdapter
     * reads its size and items directly.
     */
    private List<BaseFragment> fragments;
    private KeySortFragment sortFragment;
    private KeyFilterFragment filterFragment;
    /**
     * Last loaded settings. Its fields and filter lists are the same objects given to the
     * fragments, so a save serializes those lists as they stand at tap time.
     */
    private KeySortData sortData;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_key_sort_and_filter;
    }

    @Override
    protected void buildContentView() {
        pageTag = getIntent().getStringExtra(INTENT_TAG);
        pageId = getIntent().getStringExtra(INTENT_PAGE_ID);
        // Without a page id nothing can be loaded or saved, so the screen closes before any
        // listener or fragment is set up.
        if (TextUtils.isEmpty(pageId)) {
            finish();
            return;
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        String title = getIntent().getStringExtra(INTENT_TITLE);
        tvTitle.setText(title);
        // The fragments must exist before loadPageSetting, because applyData hands them the loaded
        // lists.
        initFragments();
        loadPageSetting();

    }

    private void loadPageSetting() {
        // mPara is the request map inherited from the base class; savePageSetting later adds
        // filter and fields to this same map.
        mPara.put(KeyPageId, pageId);
        HttpHelper.getInstance().getPageSettingData(mPara, new BaseSubscriber<ResBean<KeySortData>>(this, false) {
            @Override
            public void onSuccess(ResBean<KeySortData> sortDataResBean) {
                if (sortDataResBean == null) {
                    showBlankToast("请求失败");
                    return;
                }
                if (!sortDataResBean.isSuccess()) {
                    String msg = sortDataResBean.getMsg();
                    showBlankToast(msg);
                    return;
                }
                KeySortData data = sortDataResBean.getData();
                applyData(data);

            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        sortFragment = new KeySortFragment();
        filterFragment = new KeyFilterFragment();

    }

    /**
     * Called once per successful load. A null result is stored but leaves the buttons without
     * listeners and the pager without an adapter, so restore and save stay inert.
     */
    private void applyData(KeySortData resData) {
        sortData = resData;
        if (resData == null) {
            return;
        }

        // Restore sends empty filter and fields strings with the page id; save also sends an empty
        // filter string when the filter list is empty.
        tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortData == null) {
                    return;
                }
                mPara.put(KeyFilter, "");
                mPara.put(KeyFields, "");
                savePageSetting();
            }
        });

        tvSaveSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortData == null) {
                    return;
                }
                String mfilter = buildFilterJson(sortData.filter);
                String mfields = "";
                if (sortData.fields != null) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type, so Gson writes a JSON array of
                    // ListBean objects.
                    mfields = gson.toJson(sortData.fields, new TypeToken<ArrayList<TableSettingBean.ListBean>>() {
                    }.getType());
                }
                mPara.put(KeyFilter, mfilter);
                mPara.put(KeyFields, mfields);
                savePageSetting();
            }
        });


        // A section whose list is null gets no page. With only one page, fragments holds fewer
        // than two entries and the tab strip is hidden.
        List<TableSettingBean.ListBean> mSortItems = resData.fields;
        if (mSortItems != null) {
            sortFragment.seData(mSortItems);
            fragments.add(sortFragment);
        }
        List<RankListSetFilterListBean> filter = resData.filter;
        if (filter != null) {
            filterFragment.setData(filter);
            fragments.add(filterFragment);
        }
        // The adapter is created only after fragments is filled, because getCount and getItem read
        // that list.
        vpContent.setAdapter(new FilterPagerAdapter(getSupportFragmentManager()));
        tlTable.setupWithViewPager(vpContent);
        if (fragments.size() < 2) {
            tlTable.setVisibility(View.GONE);
        }
    }

    private void savePageSetting() {
        // Setting the page id again keeps the save request tied to this page, whichever button
        // triggered it.
        mPara.put(KeyPageId, pageId);
        HttpHelper.getInstance().savePageSettingData(mPara, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean == null) {
                    showBlankToast("请求失败");
                    return;
                }
                if (!resBean.isSuccess()) {
                    String msg = resBean.getMsg();
                    showBlankToast(msg);
                    return;
                }
                showBlankToast("保存设置成功");
                if (!TextUtils.isEmpty(pageTag)) {
                    BusProvider.getInstance().post(new CommonKeySortEvent(pageTag));
                }
                finish();
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    /**
     * An empty pageId makes the started screen close at once; see buildContentView.
     */
    public static void actionStartWithPageId(Context context, String pageId, String pageTag, String title) {
        Intent intent = new Intent(context, KeySortAndFilterActivity.class);
        intent.putExtra(INTENT_PAGE_ID, pageId);
        intent.putExtra(INTENT_TAG, pageTag);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);

    }

    private class FilterPagerAdapter extends FragmentPagerAdapter {

        public FilterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the server's tabs list by position, not by which fragment holds
            // that position, so if fields is null the filter page takes tabs[0]. Example: two
            // pages and a one-entry tabs list give the second page an empty title.
            if (sortData.tabs == null || sortData.tabs.size() == 0 || position >= sortData.tabs.size()) {
                return "";
            }
            return sortData.tabs.get(position);
        }
    }

    /**
     * Maps each filter item's key to its value in one JSON object, for example items a→1 and b→2
     * give {a:1, b:2}. A repeated key keeps the later value. A null or empty list, or a
     * JSONException, yields an empty string.
     */
    private String buildFilterJson(List<RankListSetFilterListBean> filter) {
        if (filter == null || filter.size() == 0) {
            return "";
        }

        try {
            JSONObject jobj = new JSONObject();
            int len = filter.size();
            for (int i = 0; i < len; i++) {
                jobj.put(filter.get(i).key, filter.get(i).value);
            }
            return jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
