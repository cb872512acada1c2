/*
 * Holds the push settings response; process() appends the optional big-V rows to list.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class PushSettingData extends NoProguard {
    public List<PushSettingListItem> list;
    public List<List<PushSettingListOtherItem>> radio;
    public BigSettingData bigv_list;
    //记录大V分割项位置
    public int position_bigv;


    public void process() {
        //大V信息处理
        if(bigv_list != null) {
            List<PushSettingListItem> item_list = bigv_list.list;
            if(item_list!=null && item_list.size()>0){
                item_list.get(0).title = bigv_list.text;
                // The big-V block's start index is taken before appending: with 3 rows already in
                // list it is 3. list must be non-null here.
                position_bigv = list.size();
                list.addAll(bigv_list.list);
            }
        }
    }

}
