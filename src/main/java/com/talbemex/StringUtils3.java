package com.talbemex;

abstract class StringUtils3 {
	/**
	 * Checks if a String is empty ("") or null.
	 *
	 * @param str the String to check, may be null
	 * @return {@code true} if the String is empty or null
	 */
	public static boolean isEmpty(CharSequence str) {
		// Only zero length counts as empty; a string of spaces is not.
		return str == null || str.length() == 0;
	}
}
