package com.dalberix.dxw.pay;

import java.math.BigDecimal;

/**
 * Amounts are kept in fen (1/100 yuan) as int; these convert to and from yuan.
 */
public class YuanFenTrans {

    /**
     * 500 gives "5", 550 gives "5.5", 505 gives "5.05".
     */
    public static String fenToYuanString(int fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    public static double fenToYuanDouble(int fen) {
        return BigDecimal.valueOf(fen, 2).doubleValue();
    }

    /**
     * "5.05" gives 505; fractions of a fen are dropped. Text that is not a number throws
     * NumberFormatException.
     */
    public static int yuanTofen(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).intValue();
    }
}
