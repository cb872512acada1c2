/*
 * Plain data holder for an agreement's title, name and link address.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.library.bean.NoProguard;

public class AgreementText extends NoProguard {
    public String title;
    public String url;
    public String name;
}
