/*
 * Callback that an ad view uses to report that it was closed.
 */
package com.dalberix.dxw.sns.advert;

public interface ADEvent {
    void onClose();
}
