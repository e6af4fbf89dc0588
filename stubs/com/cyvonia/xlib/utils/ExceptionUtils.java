/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
	private ExceptionUtils() {
	}

	/**
	 * The stack trace as text, headed by the message when one is given.
	 */
	public static String getStackTrace(Throwable t, String message) {
		StringWriter text = new StringWriter();
		PrintWriter out = new PrintWriter(text);
		if (message != null) {
			out.println(message);
		}
		t.printStackTrace(out);
		out.flush();
		return text.toString();
	}
}
