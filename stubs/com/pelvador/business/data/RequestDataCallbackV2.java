// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: result callback of an SDK request that returns data of type T.
package com.pelvador.business.data;

public interface RequestDataCallbackV2<T> {
    void onError(int errorCode, String errorMsg);
}
