/*
 * A callback that receives one KVBean through doFilted and returns nothing.
 */
package com.dalberix.dxw.base.interfaces;

import com.dalberix.dxw.base.bean.KVBean;

public interface iMenuFilter {
    public void doFilted(KVBean bean);
}
