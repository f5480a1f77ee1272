/*
 * Provides a static debug entry point taking a tag and message; its body does nothing.
 */
package com.telnoren.toolkit;

public class ZbjLog {

	public static final void d(String tag, String msg) {
	}
}
