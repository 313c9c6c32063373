/*
 * Builds an MD5 hex signature: the arguments are concatenated in order, the SIGNATURE constant is
 * appended, and MD5Util hashes the result. With no arguments, a fixed constant is hashed instead.
 */
package com.cydetec.foreman.infrastructure.utils;

import com.cydetec.foreman.infrastructure.utils.md5.MD5Util;

public class SecurityUtil {

	private final static String SIGNATURE = "YOUR_SIGNATURE_SALT";

	public static String signature(String... str) {
		if (str.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (String s:str) {
				sb.append(s);
			}
			sb.append(SIGNATURE);
			return MD5Util.MD5Hex(sb.toString());
		} else {
			return MD5Util.MD5Hex("YOUR_DEFAULT_SIGNATURE_SECRET");
		}

	}

	private SecurityUtil() {
	}
}
