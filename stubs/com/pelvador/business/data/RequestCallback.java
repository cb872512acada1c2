// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: result callback of an SDK request.
package com.pelvador.business.data;

public interface RequestCallback {
    void onError(int errorCode, String errorMsg);
}
