// Stand-in for Honor push (com.hihonor.push.sdk), not served by any registry: result of a push client call.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
