/*
 * Static validation and formatting helpers that share no state: bank-account and name checks,
 * card-number masking, a funding percentage, a greeting chosen by hour, an all-letters test and an
 * MD5 hex string.
 */
package com.dalberix.library.utils;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;

public class Common {

	public static boolean checkBankAccount(String account){
		if (!NumberUtils.checkAllDigits(account)) {
			return false;
		}
		// Bounds are inclusive: 16 and 30 characters pass, while 15 or 31 fail.
		if (account.length() < 16 || account.length() > 30) {
			return false;
		}
		return true;
	}

	public static boolean checkName(String name){
		if (name.length() == 0) {
			return false;
		}
		// Each UTF-16 char is tested on its own against U+4E00 to U+9FA5, so a single character
		// outside that range, a space included, rejects the whole name.
		for (int i = 0; i < name.length(); i++) {
			if(!name.substring(i, i+1).matches("[\\u4E00-\\u9FA5]+")){
				return false;
			}
		}
		return true;
	}

	/**
	 * 加密银行卡
	 * 
	 * @param cardNo
	 *            银行卡号
	 * @param starNum
	 *            星号的数量
	 */
	public static String encryptBankCard(final String cardNo, int starNum) {
		if (starNum <= 0) {
			starNum = 6;
		}
		char[] cs = new char[starNum];
		Arrays.fill(cs, '*');
		// Strings under 8 chars come back unmasked; longer ones keep their first and last 4 chars
		// around the stars, e.g. "6222021234567890" with 4 gives "6222****7890".
		if (cardNo.length() < 8) {
			return cardNo;
		}
		return cardNo.substring(0, 4) + new String(cs) + cardNo.substring(cardNo.length() - 4);
	}

	public static int getFundingPercent(long totalAccount, long balance) {
		// totalAccount must not be zero, or the division yields no meaningful percentage.
		double temp = (totalAccount - balance) * 100.0 / totalAccount;
		// A used share above 0 but under 1 percent is raised to 1, e.g. total 1000 and balance 995
		// gives 0.5, reported as 1.
		if (temp > 0 && temp < 1) {
			temp = 1;
		}
		return (int) Math.floor(temp);
	}

	public static String getGreetingWord() {
		
		// Uses the hour in the default time zone: 0–10 morning, 11–12 noon, 13–18 afternoon, 19–23
		// evening.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		if (hour >= 0 && hour < 11) {
			return "早上好";
		} else if (hour >= 11 && hour < 13) {
			return "中午好";
		} else if (hour >= 13 && hour < 19) {
			return "下午好";
		} else {
			return "晚上好";
		}
	}

	/**
	 * 判断所有字符是否是字母
	 */
	public static boolean isPasswordAllLetter(String text) {
		return text.matches("^[a-zA-Z]+$");
	}

	public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit values so each byte gives two lowercase hex digits, e.g. 0x0A
                // becomes "0a".
                while (h.length() < 2){
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        }catch (Exception e){
            // getBytes uses the platform default charset; any exception yields an empty string
            // instead of propagating.
            return "";
        }
	}

}
