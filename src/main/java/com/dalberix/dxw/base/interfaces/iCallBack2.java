/*
 * A no-result callback whose doSome receives one untyped Object argument.
 */
package com.dalberix.dxw.base.interfaces;

public interface iCallBack2 {
    void doSome(Object obj);
}
