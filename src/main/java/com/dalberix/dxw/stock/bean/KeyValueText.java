/*
 * Key-value text with an int bold field; isBold is true only when bold equals 1.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.SimpleKeyValue;

public class KeyValueText extends SimpleKeyValue {
    public int bold;

    public boolean isBold() {
        return bold == 1;
    }
}
