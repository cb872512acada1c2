package com.dalberix.library.listener;

/**
 * Carries out an operation that was held back, e.g. sending a message once a condition is met.
 */
public interface OperateHandler {
    void hand(Object data);
}
