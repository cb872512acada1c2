/*
 * H5 dialog fragment for an advert that reports one display event each time it is shown. It
 * reports under the "kaiji_pod_template_ad" key with the param it was built with.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.DialogFragmentH5;
import com.dalberix.library.bean.Param;

public class DialogH5Advert extends DialogFragmentH5 {
    private BaseActivity activity;
    private Param advertParam;

    /**
     * This leaves activity null, so show() displays the dialog but reports nothing.
     */
    public DialogH5Advert() {
    }

    public DialogH5Advert(BaseActivity context, Param advert) {
        super(context.getSupportFragmentManager());
        this.activity = context;
        this.advertParam = advert;
    }

    @Override
    public void show() {
        super.show();
        if (activity == null) return;
        // It passes true, the same flag DxwAdvertiseWrapper passes when its ad is displayed, as
        // opposed to false on a click.
        activity.reportAdvertClick(true, "kaiji_pod_template_ad", advertParam);
    }
}
