/*
 * Declares four callbacks: add success, delete success, an error message, and a boolean status for
 * an optional entry.
 */
package com.dalberix.dxw.stock.modifyoptional;

import java.util.Map;

public interface OperateOptionalInterface {
    void addOptionalSuccess(Map<String, String> params);

    void deleteOptionalSuccess(Map<String, String> params);

    void showErrorMsg(String errMsg);

    void optionAdded(boolean isOptioned);

}
