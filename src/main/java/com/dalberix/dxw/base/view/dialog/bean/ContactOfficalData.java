/*
 * Server-provided title and description, both defaulting to empty strings.
 */
package com.dalberix.dxw.base.view.dialog.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 联系官方/申请试用的提示内容
 */
public class ContactOfficalData extends NoProguard {
    public String title = "";
    public String desc = "";
}
