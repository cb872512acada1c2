/*
 * Declares an empty class with no fields or methods.
 */
package com.dalberix.dxw.base.manage;

public class StartUpManager {
}
