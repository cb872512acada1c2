package com.dalberix.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验 (GB 11643): 18 digits, the last one may be X, with a real birth date (yyyyMMdd at
 * 7-14) not in the future and a matching check digit; or the old 15-digit form with a yyMMdd
 * birth date of the 1900s at 7-12.
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.US);
        if (card.length() == 18) {
            return validate18(card);
        }
        if (card.length() == 15) {
            return card.matches("\\d{15}") && isBirthday("19" + card.substring(6, 12));
        }
        return false;
    }

    private static boolean validate18(String card) {
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
