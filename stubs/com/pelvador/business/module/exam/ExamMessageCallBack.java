// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: receiver of exam messages from the live room's IM channel (no such channel exists here).
package com.pelvador.business.module.exam;

public interface ExamMessageCallBack {
}
