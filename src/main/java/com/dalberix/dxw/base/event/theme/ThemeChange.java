/*
 * An empty marker type with no state; only its class carries meaning.
 */
package com.dalberix.dxw.base.event.theme;

public class ThemeChange {
}
