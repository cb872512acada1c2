/*
 * Huawei-side name for OperateListener; raw uses receive null on success.
 */
package com.dalberix.dxw.sns.huawei;

import com.dalberix.library.listener.OperateListener;

public interface HuaweiOperateResult<T> extends OperateListener<T> {
}
