/*
 * Runs a search screen where one text field drives six result tabs hosted in a ViewPager, with a
 * custom tab strip kept in step with the pager. buildContentView wires the listeners, then the
 * keyboard helper bar, then builds the tab fragments, adapter and strip. Each text change, Enter
 * release, page change or view-more request reads the trimmed text and hands it to one tab's
 * search. A global-layout listener shows the helper bar while the keyboard covers the screen. The
 * chosen input mode is saved and restored on the next visit.
 */
package com.dalberix.dxw.search;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.view.ClearEditText;
import com.dalberix.dxw.search.ui.FragmentSearchTab;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import org.jetbrains.annotations.NotNull;

public class FragmentSearch extends BaseFragment {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.vg_soft_view)
    ViewGroup vgSoftView;
    @BindView(R.id.tv_soft_en)
    TextView tvSoftEn; // 英文，默认
    @BindView(R.id.tv_soft_number)
    TextView tvSoftNumber; // 数字
    @BindView(R.id.tv_soft_default)
    TextView tvSoftDefault; // 默认
    @BindView(R.id.tv_soft_finish)
    TextView tvSoftFinish;


    /**
     * Key read from mPara to choose the first tab; its value is compared against the search type
     * codes below.
     */
    public static final String KeyTab = "tab";

    /**
     * Mode ids used by setInputMode and stored under "KeyMode"; any other value gives an input
     * type of TYPE_NULL with no label highlighted.
     */
    public static final int KeyEnglish = 0;
    public static final int KeyNumber = 1;
    public static final int KeyDefault = 2;

    /**
     * Codes handed to each tab. The tab index is the position in searchTypes, not the code value,
     * so "5" is tab 2.
     */
    public static final String TypeAll = "0";
    public static final String TypeStock = "1";
    public static final String TypeContent = "5";
    public static final String TypeLhb = "6";
    public static final String TypeNorth = "7";
    public static final String TypeGudong = "8";

    // 输入模式
    private int inputMode = KeyEnglish;
    /**
     * Kept so that onDestroy removes the same listener instance that was registered.
     */
    private SoftKeyboardListener layoutListener;
    // 提示词
    private String[] hints = new String[]{"", "","请输入个股代码/简拼/讲师名称",
            "请输入个股代码/简拼/营业部名称","请输入个股代码/简拼","请输入个股股东、基金/基金经理名称"};
    // tab
    private String[] tabNames = new String[]{"综合", "股票", "内容", "龙虎榜", "北向资金", "股东"};
    /**
     * Index i of hints, tabNames, searchTypes and tabs all describe the same tab, so the arrays
     * must stay the same length and order; hint entries can be replaced at runtime by
     * onRecommendHot.
     */
    private String[] searchTypes = new String[]{TypeAll, TypeStock, TypeContent, TypeLhb, TypeNorth, TypeGudong};

    /**
     * Filled in setupTabs before the adapter is attached, because the adapter hands out these
     * instances directly.
     */
    private FragmentSearchTab[] tabs = new FragmentSearchTab[tabNames.length];
    /**
     * Last trimmed query, rewritten on every searchTab call.
     */
    private String keyword;

    /**
     * Detects the keyboard by subtracting the visible frame's bottom from the root height. With a
     * 2000 px root and r.bottom 1200, 800 px are covered and the bar shows; with r.bottom 1950,
     * only 50 px are covered and it hides. A gap of 300 px or less counts as no keyboard.
     */
    class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();//r will be populated with the coordinates of your view that area still visible.
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int heightInvisible = getActivity().getWindow().getDecorView().getRootView().getHeight() - r.bottom;
            if (heightInvisible > 300) {
                showSoftView(heightInvisible);
            } else {
                hideSoftView();
            }
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // mergePara runs before setupTabs, which reads mPara through getDefaultPosition.
        mergePara();
        setupListeners();
        setupSoftKeyboard();
        setupTabs();
    }

    @Override
    public int getHierarchys() {
        return super.getHierarchys();
    }

    @Override
    public String getPVUrl() {
        return "/lhb/ss";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Holder for one custom tab view. Its root carries this holder as its tag so that
     * updateTabSelection can find it again.
     */
    class TabItemWrap {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_indicator)
        View vIndicator;

        private View rootView;
        private boolean selected;
        public TabItemWrap() {
            // Inflated with no parent; setupTabs supplies the layout params when it adds the root
            // to llTabs.
            rootView = mInflater.inflate(R.layout.layout_common_tab_2, null);
            ButterKnife.bind(this, rootView);
            tvContent.getPaint().setFakeBoldText(true);
        }
        /**
         * A selected tab gets 16dp bold text in the main colour and a visible indicator. An
         * unselected tab gets 14dp normal-weight text in the assist colour, and its indicator is
         * removed from layout with GONE.
         */
        public void setSelected(boolean isSelected){
            if (isSelected) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                vIndicator.setVisibility(View.VISIBLE);
            }else{
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                vIndicator.setVisibility(View.GONE);
            }
            tvContent.getPaint().setFakeBoldText(isSelected);
            this.selected = isSelected;
        }

        public void setTitle(CharSequence title) {
            tvContent.setText(title);
        }
    }

    /**
     * Serves the fragments already built in tabs, with titles from tabNames, so the count and
     * titles follow those arrays.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull @NotNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            return tabs[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops.
        hideSoftInputKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the layout listener so that it stops running once the fragment is destroyed.
        vgSoftView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        hideSoftInputKeyboard();
    }

    /**
     * Resets all three mode labels, then marks the chosen one red and maps the mode to an input
     * type. English gives text with the URI variation, number gives numeric, and default gives
     * plain text.
     */
    private void setInputMode(int mode) {
        Context context = getContext();
        int redColor = context.getResources().getColor(R.color.color_main_text_red);
        int color = context.getResources().getColor(R.color.font_main_2);

        tvSoftEn.setTextColor(color);
        tvSoftNumber.setTextColor(color);
        tvSoftDefault.setTextColor(color);
        int inputType;
        switch (mode) {
            case KeyEnglish:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                tvSoftEn.setTextColor(redColor);

                break;

            case KeyNumber:
                inputType = InputType.TYPE_CLASS_NUMBER;
                tvSoftNumber.setTextColor(redColor);
                break;

            case KeyDefault:
                inputType = InputType.TYPE_CLASS_TEXT;
                tvSoftDefault.setTextColor(redColor);
                break;

            default:
                inputType = InputType.TYPE_NULL;
        }

        // Saved under "KeyMode" so that setupSoftKeyboard restores it on the next visit.
        SPUtils.putInt(getContext(), "KeyMode", mode);
        etSearch.setInputType(inputType);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Hiding and then showing the keyboard reopens it for the new input type.
        getInputMethodManager().hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        getInputMethodManager().showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Selects the page whose code equals type and searches it. The codes are distinct, so at most
     * one page matches, and an unknown code does nothing.
     */
    private void openTabBySearchType(String type) {
        for (int i = 0; i < searchTypes.length; ++i) {
            if (type.equals(searchTypes[i])) {
                vpContent.setCurrentItem(i);
                searchTab(i);
            }
        }
    }

    private void updateHint() {
        // Shows the hint of the page currently on screen, whichever tab's hint changed.
        etSearch.setHint(hints[vpContent.getCurrentItem()]);
    }

    private void updateTabSelection(int index) {
        for(int i=0; i<tabNames.length;++i){
            // Relies on llTabs holding exactly one child per tab, in tab order, each tagged with
            // its TabItemWrap by setupTabs.
            TabItemWrap item = (TabItemWrap) llTabs.getChildAt(i).getTag();
            item.setSelected(i==index);
        }
    }

    private void setupListeners() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        etSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit searches the current tab with the whole trimmed text, so clearing the
                // field searches with an empty keyword.
                searchCurrentTab();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter searches once per press, on release. Returning
                // false lets the editor still handle the key.
                if (event.getAction() == KeyEvent.ACTION_UP){
                    if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                        searchCurrentTab();
                    }
                }
                return false;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard. Every action returns false, so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    hideSoftInputKeyboard();
                }
                return false;
            }
        });
    }
    private void setupSoftKeyboard() {
        // Falls back to English when no mode was saved.
        inputMode = SPUtils.getInt(getContext(), "KeyMode", KeyEnglish);
        layoutListener = new SoftKeyboardListener();
        vgSoftView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        tvSoftDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(KeyDefault);
            }
        });
        tvSoftNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(KeyNumber);
            }
        });
        tvSoftEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(KeyEnglish);
            }
        });
        tvSoftFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputKeyboard();
            }
        });
        // Applies the saved mode 300 ms later, and skips it if the fragment is no longer added and
        // visible by then.
        tvSoftFinish.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAddedAndVisible()) {
                    return;
                }
                setInputMode(inputMode);
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's queue so that focus is requested after the current resume work
        // finishes.
        etSearch.post(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
            }
        });
    }

    private void setupTabs() {
        // For example, a tab parameter of "6" selects index 3 and shows that tab's hint.
        int defaultSelect = getDefaultPosition();

        etSearch.setHint(hints[defaultSelect]);
        // 创建tab
        for(int i=0; i<tabNames.length; ++i){
            FragmentSearchTab tab = new FragmentSearchTab();
            final int position = i;
            // position is captured on each loop pass, so each listener writes only its own hint
            // slot.
            tab.setmEventListener(new FragmentSearchTab.Event() {
                @Override
                public void onRecommendHot(String hot) {
                    if (!TextUtils.isEmpty(hot)) {
                        // An empty suggestion is ignored, which keeps the previous hint.
                        hints[position] = hot;
                        updateHint();
                    }
                }

                @Override
                public void onViewMore(String type) {
                    openTabBySearchType(type);
                }
            });
            tab.setSearchType(searchTypes[i]);
            // Only the tab shown first loads data on creation; searchTab flags the others when
            // they are first searched.
            tab.setmIsRequestDataOnInit(i == defaultSelect);

            tabs[i] = tab;
        }

        // A limit of 10 is above the six tabs, so every page stays created once it has loaded.
        vpContent.setOffscreenPageLimit(10);
        vpContent.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        vpContent.setCurrentItem(defaultSelect);
        // Added after the initial setCurrentItem, so the first selection starts no search. Later
        // page switches update the strip and the hint, then search.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
                updateHint();
                searchForTab(position);
            }
        });

        for(int i=0; i<tabNames.length;++i){
            final int position = i;
            TabItemWrap item = new TabItemWrap();
            item.rootView.setTag(item);
            item.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = vpContent.getCurrentItem();
                    // Tapping the tab already shown does nothing.
                    if (index == position) {
                        return;
                    }
                    vpContent.setCurrentItem(position);
                    searchForTab(defaultSelect);
                }
            });
            item.setTitle(tabNames[i]);
            item.setSelected(i==defaultSelect);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 on every tab shares the row's spare width equally among the tabs.
            lp.weight = 1;
            llTabs.addView(item.rootView, lp);
        }
    }

    protected int getDefaultPosition() {
        // Compares with searchTypes[i].equals(type), so a missing key (null) or an unknown code
        // falls back to tab 0.
        String type = mPara.get(KeyTab);
        int defaultPos = 0;
        for (int i = 0; i < searchTypes.length; ++i) {
            if (searchTypes[i].equals(type)) {
                defaultPos = i;
                break;
            }
        }

        return defaultPos;
    }

    private void searchForTab(int index) {
        searchTab(index);
    }

    private void searchCurrentTab() {
        int index = vpContent.getCurrentItem();
        searchTab(index);
    }
    /**
     * Reads the trimmed text on each call. A tab not yet initialised is flagged to request data on
     * init before search is called on it.
     */
    private void searchTab(int index) {
        keyword = etSearch.getText().toString().trim();
        FragmentSearchTab tab = tabs[index];
        if (!tab.isInited()) {
            tab.setmIsRequestDataOnInit(true);
        }
        tab.search(keyword);

    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    private void hideSoftView() {
        KLog.i("FragmentSearch","hideSoftView");
        vgSoftView.setVisibility(View.GONE);
    }

    /**
     * height is only logged; the bar's size is not changed.
     */
    private void showSoftView(int height) {
        KLog.i("FragmentSearch","showSoftView:"+height);
        vgSoftView.setVisibility(View.VISIBLE);
    }


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_search;
    }

}
