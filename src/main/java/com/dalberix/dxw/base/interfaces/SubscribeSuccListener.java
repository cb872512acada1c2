/*
 * Two no-argument callbacks, recharge and success, that the implementer handles separately.
 */
package com.dalberix.dxw.base.interfaces;

/**
 * 充值
 */
public interface SubscribeSuccListener {
    void recharge();
    void success();
}
