/*
 * Holds one callback interface that signals the end of a data load.
 */
package com.dalberix.dxw.base.wrap;

public class BaseWrap {
    public interface onDataFinish {
        void onDataLoadFinish();
    }
}
