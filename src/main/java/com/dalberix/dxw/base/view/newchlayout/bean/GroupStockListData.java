/*
 * A stock list whose rows come in groups: each row names its group (ListBean.group on one of its
 * cells), and consecutive rows of the same group form one group. process() works out the groups
 * into groupIndexInfos; call it after the data arrives and before an adapter reads it.
 */
package com.dalberix.dxw.base.view.newchlayout.bean;

import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.bean.StockListGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupStockListData extends StockListChLayoutBean {

    public List<GroupIndexInfo> groupIndexInfos = new ArrayList<>();

    public void process() {
        groupIndexInfos = new ArrayList<>();
        if (list == null) {
            return;
        }
        GroupIndexInfo current = null;
        for (int i = 0; i < list.size(); i++) {
            StockListGroupInfo group = findGroup(list.get(i));
            // A row without a group stays in the group above it; the first rows without one form
            // an untitled group.
            boolean newGroup = current == null
                    || (group != null && (current.group == null || current.group.name == null
                    || !current.group.isSameGroup(group)));
            if (newGroup) {
                current = new GroupIndexInfo();
                current.group = group;
                current.groupStart = i;
                groupIndexInfos.add(current);
            }
            current.groupEnd = i;
        }
    }

    private static StockListGroupInfo findGroup(List<ListBean> row) {
        if (row == null) {
            return null;
        }
        for (ListBean bean : row) {
            if (bean != null && bean.group != null) {
                return bean.group;
            }
        }
        return null;
    }
}
