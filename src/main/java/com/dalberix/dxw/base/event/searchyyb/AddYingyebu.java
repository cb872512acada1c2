/*
 * Wraps a List of XiweiList passed to the constructor. The getter returns that same list
 * reference, so the creator and any reader share later changes to it.
 */
package com.dalberix.dxw.base.event.searchyyb;

import com.dalberix.dxw.uc.group.detail.bean.XiweiList;

import java.util.List;

public class AddYingyebu {
    private List<XiweiList> lists;

    public AddYingyebu(List<XiweiList> lists) {
        this.lists = lists;
    }

    public List<XiweiList> getLists() {
        return lists;
    }
}
