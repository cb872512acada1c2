// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: exam data returned by the exam service (never returned here).
package com.pelvador.vhss.data;

public class ExamScoreInfoData {
}
