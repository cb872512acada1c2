/*
 * Requests contact data with an empty parameter map. On success it opens a ContactOfficalDialog
 * with the returned data; a failed response instead shows its message as a toast through the
 * activity.
 */
package com.dalberix.dxw.common.wrap;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.ContactOfficalDialog;
import com.dalberix.dxw.base.view.dialog.bean.ContactOfficalData;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;

public class ContactOfficalWrap {
    private BaseActivity activity;

    public ContactOfficalWrap(BaseActivity activity) {
        this.activity = activity;
    }

    private void showContactDialog(ContactOfficalData data) {
        // A null payload means no dialog appears.
        if (data == null) {
            return;
        }
        ContactOfficalDialog dialog = new ContactOfficalDialog(activity, data);
        dialog.show();
    }

    public void show() {
        HashMap<String, String> params = new HashMap<>();

        HttpHelper.getInstance().getContactOfficalData(params, new BaseSubscriber<ResBean<ContactOfficalData>>(activity, false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResBean<ContactOfficalData> t) {
                // A null response is ignored, with no toast or dialog.
                if (t == null) {
                    return;
                }
                if (!t.isSuccess()) {
                    activity.showBlankToast(t.getMsg());
                    return;
                }
                ContactOfficalData data = t.getData();

                showContactDialog(data);
            }
        });
    }
}
