// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: keeps the message callbacks of the live room's IM channel by key (no channel delivers messages here).
package com.pelvador.business;

import com.pelvador.business.module.exam.ExamMessageCallBack;

import java.util.HashMap;
import java.util.Map;

public final class NewH5ImManager {

    private static final NewH5ImManager INSTANCE = new NewH5ImManager();

    private final Map<String, ExamMessageCallBack> mCallbacks = new HashMap<>();

    private NewH5ImManager() {
    }

    public static NewH5ImManager getInstance() {
        return INSTANCE;
    }

    public void setMessageCallBackMap(String key, ExamMessageCallBack callBack) {
        mCallbacks.put(key, callBack);
    }
}
