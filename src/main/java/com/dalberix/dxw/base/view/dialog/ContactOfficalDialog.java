/*
 * A one-button TextViewDialog that shows the title and description from ContactOfficalData, with
 * the OK text taken from the contact_offical_ok string resource.
 */
package com.dalberix.dxw.base.view.dialog;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.bean.ContactOfficalData;

/**
 * 联系官方提示框：显示接口给出的标题与联系方式，只有一个按钮
 */
public class ContactOfficalDialog extends TextViewDialog {

    public ContactOfficalDialog(BaseActivity activity, ContactOfficalData data) {
        super(new Builder(activity)
                .setTitleStr(data.title)
                .setDescStr1(data.desc)
                .setShowOneBtn(true)
                .setOkStr(activity.getString(R.string.contact_offical_ok)));
    }
}
