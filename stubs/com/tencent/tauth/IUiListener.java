// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), not served by any registry: result listener of login and share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
