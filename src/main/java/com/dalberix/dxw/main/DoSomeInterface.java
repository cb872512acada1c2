/*
 * Single-method contract whose implementers carry out one action when doSome is called.
 */
package com.dalberix.dxw.main;

public interface DoSomeInterface {
    void doSome();
}
