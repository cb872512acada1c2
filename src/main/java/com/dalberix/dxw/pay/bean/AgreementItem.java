/*
 * Holds one agreement entry whose selection is the int is_select. isChecked is true only for 1,
 * and setChecked writes 1 or 0.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AgreementItem extends NoProguard {

    public String title = "";
    public int is_select;
    public Param param;
    public String id;

    public boolean isChecked() {
        return is_select == 1;
    }

    public void setChecked(boolean checked) {
        is_select = checked ? 1 : 0;
    }
}
