/*
 * Splits an int into four bytes, most significant first, e.g. 258 becomes {0, 0, 1, 2}; negatives
 * work too, since each byte cast keeps the low eight bits.
 */
package com.dalberix.library.utils;

public class IntUtils {

	public static byte[] getBytes(int data){
		byte[] bytes = new byte[4];
		bytes [3] = (byte) (data % 256);
		data >>= 8;
		bytes [2] = (byte) (data % 256);
		data >>= 8;
		bytes [1] = (byte) (data % 256);
		data >>= 8;
		bytes [0] = (byte) (data % 256);
		return bytes;
	}

	/**
	 * Writes into the caller's array in place; any length other than 4 returns null and leaves the
	 * array untouched.
	 */
	public static byte[] getBytes(byte[] bytes,int data){
		if (bytes.length == 4) {
			bytes [3] = (byte) (data % 256);
			data >>= 8;
			bytes [2] = (byte) (data % 256);
			data >>= 8;
			bytes [1] = (byte) (data % 256);
			data >>= 8;
			bytes [0] = (byte) (data % 256);
		}else {
			return null;
		}
		return bytes;
	}
}
