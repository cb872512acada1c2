/*
 * One community guest with a host flag, an id, an avatar URL, a name, and the selection state
 * shown by the guest list checkbox.
 */
package com.dalberix.dxw.community.question.bean;

import com.dalberix.library.bean.NoProguard;

public class CommunityGuest extends NoProguard{
    public int compere;
    public String id;
    public String avatar = "";
    public String name = "";
    public boolean select;
}
