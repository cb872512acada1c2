/*
 * Recovers a phone number from an encrypted string. The Base64 text is DES-decrypted and parsed as
 * a long. It is then changed arithmetically, zero-padded to 11 characters and reordered through
 * DIGIT_ORDER. Any failure gives an empty string.
 */
package com.dalberix.dxw.account.utils;

import android.util.Base64;

import com.dalberix.library.utils.NumberUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 手机号解密
 */
public class PhoneDecodeUtils {
    /**
     * Output position i takes the character at index DIGIT_ORDER[i] of the padded number, and each
     * index 0 to 10 appears exactly once.
     */
    private static int[] DIGIT_ORDER = {0,2,7,1,8,6,3,5,10,9,4};

    private static String decryptDes(String decryptString, String decryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        byte[] byteMi;
        byte[] byteKey = decryptKey.getBytes();
        byte[] realKey = new byte[byteKey.length];
        // key值sdk已经规定为8位，否则处理过程会出错
        System.arraycopy(byteKey, 0, realKey, 0, byteKey.length);
        SecretKeySpec keySpec = new SecretKeySpec( realKey, "DES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);

        byteMi = Base64.decode(decryptString, Base64.DEFAULT );
        byte[] decryptedData = cipher.doFinal(byteMi);

        return new String(decryptedData);
    }

    public static String decode(String encode) {
        try {
            String decodeSrc = decryptDes(encode, "YOUR_KEY");
            decodeSrc = decodeSrc.trim();
            // Integer division, then +2. For example, a parsed 36 gives 36/18+2 = 4, which is
            // padded to "00000000004".
            String phoneNum = "" + ((NumberUtils.parsetLong(decodeSrc)/18) + 2);

            // A result longer than 11 digits makes addLength negative, so there is no padding and
            // only its first 11 characters are read below.
            if(phoneNum.length() != 11) {
                int addLength = 11 - phoneNum.length();
                StringBuilder sb = new StringBuilder(phoneNum);
                for(int i=0; i<addLength; ++i) {
                    sb.insert(0,"0");
                }
                phoneNum = sb.toString();
            }
            StringBuilder result = new StringBuilder("");
            for(int i=0; i<11; ++i) {
                result.append(phoneNum.charAt(DIGIT_ORDER[i]));
            }
            return result.toString();
        } catch (Exception e) {
        }
        return "";
    }
}
