/*
 * Runs the teaching center screen. It fetches the whole menu tree using the intent's parameters,
 * shows the main items in one list, and shows the selected item's children in a second list.
 * Choosing a child opens a DialogTeach for it. A child's content is fetched the first time it is
 * opened and cached on the MenuItem's teach_content, so later opens show the dialog without a
 * request. On load, the selected main item and any selected child come from the server's select
 * flags, and that child's dialog is opened right away.
 */
package com.dalberix.dxw.teach.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.teach.adapter.MainMenuAdapter;
import com.dalberix.dxw.teach.adapter.SubMenuAdapter;
import com.dalberix.dxw.teach.bean.MenuItem;
import com.dalberix.dxw.teach.bean.TeachAllData;
import com.dalberix.dxw.teach.bean.TeachItemData;
import com.dalberix.dxw.teach.dialog.DialogTeach;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

/**
 * 新手教学
 */
public class TeachCenterActivity extends BaseActivity {
    @BindView(R.id.lv_main)
    ListView lvMain;
    @BindView(R.id.lv_sub)
    ListView lvSub;
    /**
     * Holds the most recently shown dialog; each open replaces it with a new instance.
     */
    private DialogTeach teachDialog;
    /**
     * Created on the first showSubMenu call and reused afterwards; later main-menu changes only
     * swap its list.
     */
    private SubMenuAdapter subMenuAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_teach_center;
    }

    @Override
    protected void buildContentView() {
        // Copies the launching intent's parameters into mPara, which initViewData sends with the
        // menu request.
        mergePara(getTransMapFromIntent());
    }

    @Override
    public String getPVUrl() {
        return "/jiaoxue/list";
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        HttpHelper.getInstance().getTeachAllData(mPara, new BaseSubscriber<ResBean<TeachAllData>>(this, false) {
            @Override
            public void onSuccess(ResBean<TeachAllData> resBean) {
                // On a failed response the server message is toasted and both lists stay empty.
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }

                initMenus(resBean.getData());
            }
        });
    }

    private void initMenus(final TeachAllData allData) {
        final MainMenuAdapter mainAdapter = new MainMenuAdapter(getContext(), allData.list);
        mainAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(View parent, int position, MenuItem item) {
                // Tapping the main item that is already selected does nothing, so the sub list is
                // not rebuilt needlessly.
                if (item.isSelect()) {
                    return;
                }

                // Flips the flag on each main item currently marked selected, then flips the
                // tapped item's flag, so the highlight moves to the tap.
                for (int i = 0; i < allData.list.size(); i++) {
                    MenuItem menuItem = allData.list.get(i);
                    if (menuItem.isSelect()) {
                        menuItem.reverseSelect();
                    }
                }
                item.reverseSelect();
                mainAdapter.notifyDataSetChanged();
                showSubMenu(item);
            }
        });
        lvMain.setAdapter(mainAdapter);

        // 展示选中的菜单和子菜单
        MenuItem selectItem = null;
        // The code below reads selectItem.list, so the server data must flag a main item as
        // selected.
        for (MenuItem menuItem : allData.list) {
            if (menuItem.isSelect()) {
                selectItem = menuItem;
                break;
            }
        }

        showSubMenu(selectItem);

        MenuItem subSelectItem = null;
        for (MenuItem menuItem : selectItem.list) {
            if (menuItem.isSelect()) {
                subSelectItem = menuItem;
                break;
            }
        }

        // A child is opened on load only when the server flags one as selected; otherwise the user
        // picks one.
        if (null != subSelectItem) {
            // 展示选中的子menu的弹框
            openTeachItem(subSelectItem);
        }

    }

    /**
     * Requests one item's content by its param. The result goes to listener: onError with the
     * server message when the response is not a success, onSuccess with the data otherwise.
     */
    private void loadTeachContent(final MenuItem menuItem, final OperateListener<TeachItemData> listener) {
        HttpHelper.getInstance().getTeachContentData(menuItem.param, new BaseSubscriber<ResBean<TeachItemData>>(this, false) {
            @Override
            public void onSuccess(ResBean<TeachItemData> resBean) {
                if (!resBean.isSuccess()) {
                    listener.onError(resBean.getMsg());
                    return;
                }

                listener.onSuccess(resBean.getData());
            }
        });
    }

    /**
     * A new dialog is built for each open and added to the fragment manager under the tag "teach".
     */
    private void showTeachDialog(MenuItem menuItem) {
        teachDialog = new DialogTeach();
        teachDialog.setmData(menuItem.teach_content);
        teachDialog.show(getSupportFragmentManager(), "teach");
    }

    /**
     * Shows mainItem's children in the second list. The adapter and its click listener are set up
     * only once; later calls just refresh the data.
     */
    private void showSubMenu(MenuItem mainItem) {
        if (subMenuAdapter == null) {
            subMenuAdapter = new SubMenuAdapter(getContext(), mainItem.list);
            subMenuAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MenuItem>() {
                @Override
                public void onItemClick(View parent, int position, MenuItem item) {
                    openTeachItem(item);
                }
            });
            lvSub.setAdapter(subMenuAdapter);
        } else {
            subMenuAdapter.refreshListData(mainItem.list);
        }
    }

    private void openTeachItem(final MenuItem menuItem) {
        // Content already cached on the item skips the network request.
        if (menuItem.teach_content != null) {
            showTeachDialog(menuItem);
            return;
        }
        loadTeachContent(menuItem, new OperateListener<TeachItemData>() {
            @Override
            public void onSuccess(TeachItemData teachItemData) {
                // Storing the result on the menu item caches it, so later taps on the same child
                // open at once.
                menuItem.teach_content = teachItemData;
                showTeachDialog(menuItem);
            }

            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
