// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: where webinar information comes from.
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {

    interface LoadWebinarInfoCallback {
        void onError(int errorCode, String errorMsg);

        void onWebinarInfoLoaded(String roomId, WebinarInfo webinarInfo);
    }
}
