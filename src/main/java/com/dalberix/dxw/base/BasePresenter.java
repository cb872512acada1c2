/*
 * Declares an empty interface with no methods, serving only as a common marker type.
 */
package com.dalberix.dxw.base;

public interface BasePresenter {

}
