/*
 * Money helpers: they turn fen into yuan by dividing by 100, format with thousands grouping and at
 * most two decimals, and shorten large round sums to 万 (ten thousand) units.
 */
package com.dalberix.library.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyUtils {
	/**
	 * 计算资金的百分比。 计算比率，等于总资金减去可用余额除以总资金乘以一百，然后向下取整，结果小于1的按1计算。
	 */
	public static int calcFundingPercent(long totalAccount, long balance) {
		// totalAccount must not be zero, or the division gives no meaningful percentage.
		double temp = (totalAccount - balance) * 100.0 / totalAccount;
		// A balance above the total gives a negative result, e.g. total 100 and balance 150 gives
		// -50.
		if (temp > 0 && temp < 1) {
			temp = 1;
		}
		return (int) Math.floor(temp);
	}

	/**
	 * 判断是否一个合法的金额字符串
	 */
	public static boolean checkMoney(String currency) {
		if (currency == null || currency.length() == 0)
			return false;
		return PatternUtils.isDecimalWithMaxTwoPoints(currency);
	}

	/**
	 * 将一个用分做单位金额数值格式化成一个千分位分割，两个小数位的金额字符串。
	 * <p>
	 * 该方法是转换一个用分做单位金额数值为一个元做单位的金额字符串，然后返回。
	 * 
	 * @param money 以分为单位的金额
	 * @return 一个转换过的带千分位分割的金额字符串，保留两位小数位。
	 */
	public static String formatMoneyFromFen(long money) {
		return formatMoneyFromYuan(money * 1.0 / 100);
	}

	/**
	 * 将元格式化成一个千分位分割，两个小数位的金额字符串。
	 * 
	 * @param money
	 *            以元为单位的金额
	 * @return 一个转换过的带千分位分割的金额字符串，保留两位小数位。
	 */
	public static String formatMoneyFromYuan(double money) {
		// The pattern drops trailing zeros, e.g. 1234.5 gives "1,234.5" and 1234 gives "1,234";
		// grouping and decimal symbols follow the default locale.
		DecimalFormat formator = new DecimalFormat(",##0.##");
		return formator.format(money);
	}

	/**
	 * 根据单位是“分”的金额格式化资金显示文案。
	 */
	public static String toWanStringFromFen(long account) {
		return toWanStringFromYuan(account * 1.0 / 100);
	}

	public static String toWanStringFromYuan(double account) {
		NumberFormat formator = new DecimalFormat(",##0.##");
		if (Math.abs(account) < 10000) {
			return formator.format(account);
		}

		// Only whole multiples of 100 yuan switch to 万: 123400 gives "12.34万", while 123450 stays
		// "123,450".
		double tmp = account / 100.0;
		if (Math.floor(tmp) == tmp) {
			double wan = account / 10000;
			String result = formator.format(wan);
			return result + "万";
		} else {
			return formator.format(account);
		}
	}
}
