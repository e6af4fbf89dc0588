/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib;

/**
 * The framework's message log; this stand-in writes each message to standard error.
 */
public class XSeriesMessageMonitor {
	private static final XSeriesMessageMonitor MONITOR = new XSeriesMessageMonitor();

	public static XSeriesMessageMonitor getMonitor() {
		return MONITOR;
	}

	public void message(String text, Object source) {
		String from = source == null ? "" : "[" + source.getClass().getName() + "] ";
		System.err.println(from + text);
	}
}
