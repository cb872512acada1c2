/*
 * A single no-argument callback, doSome, that returns nothing.
 */
package com.dalberix.dxw.base.interfaces;

public interface iCallBack {
    void doSome();
}
