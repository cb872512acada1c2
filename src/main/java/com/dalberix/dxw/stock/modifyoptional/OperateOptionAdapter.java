/*
 * Gives every callback of OperateOptionalInterface an empty body, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package com.dalberix.dxw.stock.modifyoptional;

import java.util.Map;

public class OperateOptionAdapter implements OperateOptionalInterface {

    @Override
    public void addOptionalSuccess(Map<String, String> params) {

    }

    @Override
    public void deleteOptionalSuccess(Map<String, String> params) {

    }

    @Override
    public void showErrorMsg(String errMsg) {

    }

    @Override
    public void optionAdded(boolean isOptioned) {

    }
}
