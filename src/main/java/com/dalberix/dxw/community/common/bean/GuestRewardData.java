/*
 * Carries an avatar and name, a list of GuestRewardItem entries, an agreement text and a
 * confirmation string.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.common.bean.AgreementText;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GuestRewardData extends NoProguard {

    public String avatar;
    public String name;
    public List<GuestRewardItem> list;
    public AgreementText agreement;
    public String confirm_info;
}
