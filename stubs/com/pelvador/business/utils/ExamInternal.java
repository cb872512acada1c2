// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: builds exam page addresses; the exam pages are on the live-video service, which is not available here, so there is no address ("").
package com.pelvador.business.utils;

import com.pelvador.business.data.WebinarInfo;

public final class ExamInternal {

    private ExamInternal() {
    }

    public static String createExamUrl(WebinarInfo webinarInfo, String what, String type) {
        return "";
    }
}
