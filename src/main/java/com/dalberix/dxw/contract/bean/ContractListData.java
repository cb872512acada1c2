/*
 * Wraps the list of contract entries returned by the contract list request.
 */
package com.dalberix.dxw.contract.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ContractListData extends NoProguard {
    public List<ContractItem> list;
}
