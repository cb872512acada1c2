/*
 * A key and value entry extended with a Param and with a color value that BondDetailAdapter uses
 * to tint the value text.
 */
package com.dalberix.dxw.bonds.bean;

import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;

public class BondItem extends SimpleKeyValue {
    public Param param;
    public int color_int;

}
